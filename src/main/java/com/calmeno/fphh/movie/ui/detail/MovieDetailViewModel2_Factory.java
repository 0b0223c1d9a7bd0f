/*
 * Builds MovieDetailViewModel2 instances. get creates a bare view model, then pulls a
 * MovieDetailRepository2 from the stored provider and writes it in through the static
 * injectRepository, so each call returns a new, filled-in instance.
 */
package com.calmeno.fphh.movie.ui.detail;

import javax.inject.Provider;

/**
 * Creates MovieDetailViewModel2 instances with the repository field filled in.
 */
public final class MovieDetailViewModel2_Factory implements Provider {
  private final Provider repositoryProvider;

  public MovieDetailViewModel2_Factory(Provider repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MovieDetailViewModel2 get() {
    // The repository is set only after construction, so the constructor must not use it.
    MovieDetailViewModel2 instance = newInstance();
    // The provider must yield a MovieDetailRepository2, or the cast throws.
    MovieDetailViewModel2_MembersInjector.injectRepository(instance, (MovieDetailRepository2) repositoryProvider.get());
    return instance;
  }

  /**
   * Only wraps the provider; no view model is made until get is called.
   */
  public static MovieDetailViewModel2_Factory create(
      Provider repositoryProvider) {
    return new MovieDetailViewModel2_Factory(repositoryProvider);
  }

  /**
   * The result has no repository until injectRepository runs.
   */
  public static MovieDetailViewModel2 newInstance() {
    return new MovieDetailViewModel2();
  }
}
