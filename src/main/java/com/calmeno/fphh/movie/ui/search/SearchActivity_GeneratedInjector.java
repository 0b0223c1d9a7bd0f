/*
 * Declares the injection entry point that fills a SearchActivity's dependencies.
 */
package com.calmeno.fphh.movie.ui.search;

public interface SearchActivity_GeneratedInjector {
  void injectSearchActivity(SearchActivity searchActivity);
}
