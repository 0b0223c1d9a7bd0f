package com.calmeno.fphh.movie.ui.detail;

import unnamed.DependencyProvider;
import unnamed.FieldInjector;

/**
 * Sets the repository field on an N41 that already exists.
 */
public final class N41_MembersInjector implements FieldInjector {
  private final DependencyProvider repositoryProvider;

  public N41_MembersInjector(
      DependencyProvider repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static FieldInjector create(
      DependencyProvider repositoryProvider) {
    return new N41_MembersInjector(repositoryProvider);
  }

  public void injectMembers(Object instance) {
    // Any object that is not an N41 makes this cast throw ClassCastException.
    injectMembers((N41) instance);
  }

  public void injectMembers(N41 instance) {
    injectRepository(instance, (MovieDetailRepository2) repositoryProvider.get());
  }

  /**
   * Static so N41_Factory can set the field without an injector instance.
   */
  public static void injectRepository(N41 instance,
      MovieDetailRepository2 repository) {
    // Writes the field directly, so it must stay visible within this package.
    instance.repository = repository;
  }
}
