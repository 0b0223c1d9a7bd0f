/*
 * Declares the injection entry point that fills a HotMoviesFragment's dependencies.
 */
package com.calmeno.fphh.movie.ui.main.hot;

public interface HotMoviesFragment_GeneratedInjector {
  void injectHotMoviesFragment(HotMoviesFragment hotMoviesFragment);
}
