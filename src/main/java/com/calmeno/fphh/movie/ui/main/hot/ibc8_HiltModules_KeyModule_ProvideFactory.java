package com.calmeno.fphh.movie.ui.main.hot;

import unnamed.t32;
import unnamed.w52;

public final class ibc8_HiltModules_KeyModule_ProvideFactory implements w52 {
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
    return (String) t32.c(ibc8_HiltModules.KeyModule.provide());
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
