package com.calmeno.fphh.movie.ui.detail;

import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Holds no state, so one shared instance is returned to all callers.
 */
public final class N41_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static N41_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class defers building INSTANCE until first use.
    return InstanceHolder.instance();
  }

  public static String provide() {
    // Throws at once if the key method returns null.
    return (String) Preconditions.checkNotNullFromProvides(N41_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final N41_HiltModules_KeyModule_ProvideFactory INSTANCE = new N41_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static N41_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
