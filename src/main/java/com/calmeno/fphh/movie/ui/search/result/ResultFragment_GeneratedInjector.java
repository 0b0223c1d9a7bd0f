/*
 * Declares the single hook through which a ResultFragment receives its injected dependencies.
 */
package com.calmeno.fphh.movie.ui.search.result;

public interface ResultFragment_GeneratedInjector {
  void injectResultFragment(ResultFragment resultFragment);
}
