package com.calmeno.fphh.movie.ui.detail;

/**
 * The activity's component is cast to this type to inject MovieDetailActivity.
 */
public interface MovieDetailActivity_GeneratedInjector {
  void injectMovieDetailActivity(MovieDetailActivity movieDetailActivity);
}
