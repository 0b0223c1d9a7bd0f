/*
 * Returns the MovieDetailViewModel2 key string. provide reads KeyModule's value and checks it is
 * non-null, get forwards to provide, and create always returns the single instance from
 * InstanceHolder.
 */
package com.calmeno.fphh.movie.ui.detail;

import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Holds no state, so one shared instance is returned to all callers.
 */
public final class MovieDetailViewModel2_HiltModules_KeyModule_ProvideFactory implements Provider {
  /**
   * Instance form of provide, giving the same string.
   */
  @Override
  public String get() {
    return provide();
  }

  public static MovieDetailViewModel2_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class defers building INSTANCE until first use.
    return InstanceHolder.instance();
  }

  public static String provide() {
    // Throws at once if the key method returns null.
    return (String) Preconditions.checkNotNullFromProvides(MovieDetailViewModel2_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final MovieDetailViewModel2_HiltModules_KeyModule_ProvideFactory INSTANCE = new MovieDetailViewModel2_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    /**
     * Returns the same object on every call.
     */
    public static MovieDetailViewModel2_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
