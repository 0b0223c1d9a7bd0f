/*
 * Declares the injection entry point that fills a SearchFragment's dependencies.
 */
package com.calmeno.fphh.movie.ui.search;

public interface SearchFragment_GeneratedInjector {
  void injectSearchFragment(SearchFragment searchFragment);
}
