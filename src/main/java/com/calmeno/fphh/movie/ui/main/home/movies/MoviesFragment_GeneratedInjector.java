/*
 * Declares the injection entry point that fills a MoviesFragment's dependencies.
 */
package com.calmeno.fphh.movie.ui.main.home.movies;

public interface MoviesFragment_GeneratedInjector {
  void injectMoviesFragment(MoviesFragment moviesFragment);
}
