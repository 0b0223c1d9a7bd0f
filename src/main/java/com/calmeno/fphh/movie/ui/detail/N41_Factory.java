package com.calmeno.fphh.movie.ui.detail;

import unnamed.DependencyProvider;

/**
 * Creates N41 instances with the repository field filled in.
 */
public final class N41_Factory implements DependencyProvider {
  private final DependencyProvider repositoryProvider;

  public N41_Factory(DependencyProvider repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public N41 get() {
    // The repository is set only after construction, so the constructor must not use it.
    N41 instance = newInstance();
    // The provider must yield a MovieDetailRepository2, or the cast throws.
    N41_MembersInjector.injectRepository(instance, (MovieDetailRepository2) repositoryProvider.get());
    return instance;
  }

  public static N41_Factory create(
      DependencyProvider repositoryProvider) {
    return new N41_Factory(repositoryProvider);
  }

  public static N41 newInstance() {
    return new N41();
  }
}
