/*
 * Injects the repository into an existing MovieDetailViewModel2. The Object overload casts, the
 * typed overload takes a repository from the provider, and the static injectRepository writes the
 * field; the factory also calls injectRepository directly.
 */
package com.calmeno.fphh.movie.ui.detail;

import javax.inject.Provider;
import dagger.MembersInjector;

/**
 * Sets the repository field on an MovieDetailViewModel2 that already exists.
 */
public final class MovieDetailViewModel2_MembersInjector implements MembersInjector {
  /**
   * Asked for a repository on every injectMembers call.
   */
  private final Provider repositoryProvider;

  public MovieDetailViewModel2_MembersInjector(
      Provider repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector create(
      Provider repositoryProvider) {
    return new MovieDetailViewModel2_MembersInjector(repositoryProvider);
  }

  public void injectMembers(Object instance) {
    // Any object that is not an MovieDetailViewModel2 makes this cast throw ClassCastException.
    injectMembers((MovieDetailViewModel2) instance);
  }

  public void injectMembers(MovieDetailViewModel2 instance) {
    // The provider must return a MovieDetailRepository2 or this cast throws ClassCastException; a
    // null passes through and is written as is.
    injectRepository(instance, (MovieDetailRepository2) repositoryProvider.get());
  }

  /**
   * Static so MovieDetailViewModel2_Factory can set the field without an injector instance.
   */
  public static void injectRepository(MovieDetailViewModel2 instance,
      MovieDetailRepository2 repository) {
    // Writes the field directly, so it must stay visible within this package.
    instance.repository = repository;
  }
}
