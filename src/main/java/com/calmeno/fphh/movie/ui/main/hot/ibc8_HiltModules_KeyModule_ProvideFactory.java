package com.calmeno.fphh.movie.ui.main.hot;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ibc8_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  /**
   * All callers share this one instance.
   */
  public static ibc8_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    return (String) Preconditions.checkNotNullFromProvides(ibc8_HiltModules.KeyModule.provide());
  }

  /**
   * The holder creates the one instance lazily, and the JVM keeps that thread-safe.
   */
  public static final class InstanceHolder {
    private static final ibc8_HiltModules_KeyModule_ProvideFactory INSTANCE = new ibc8_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}

    public static ibc8_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
