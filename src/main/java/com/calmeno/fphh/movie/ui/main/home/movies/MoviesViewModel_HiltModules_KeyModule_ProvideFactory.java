/*
 * Offers KeyModule's key string as a Provider. create() always returns the one shared instance
 * held in InstanceHolder. get() delegates to the static provide(), which passes the key through
 * Dagger's null check before returning it.
 */
package com.calmeno.fphh.movie.ui.main.home.movies;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MoviesViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static MoviesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    return (String) Preconditions.checkNotNullFromProvides(MoviesViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    /**
     * By Java class-loading rules, this is built the first time InstanceHolder is used.
     */
    private static final MoviesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MoviesViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}

    public static MoviesViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
