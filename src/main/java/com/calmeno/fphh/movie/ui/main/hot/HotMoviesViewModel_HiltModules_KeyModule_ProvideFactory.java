package com.calmeno.fphh.movie.ui.main.hot;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HotMoviesViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  /**
   * All callers share this one instance.
   */
  public static HotMoviesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    return (String) Preconditions.checkNotNullFromProvides(HotMoviesViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder creates the one instance lazily, and the JVM keeps that thread-safe.
   */
  public static final class InstanceHolder {
    private static final HotMoviesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HotMoviesViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}

    public static HotMoviesViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
