package com.calmeno.fphh.movie.ui.search;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ac3db_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  /**
   * All callers share this single instance.
   */
  public static ac3db_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    return (String) Preconditions.checkNotNullFromProvides(ac3db_HiltModules.KeyModule.provide());
  }

  /**
   * The holder creates the one instance on first use, and the JVM makes that thread-safe.
   */
  public static final class InstanceHolder {
    private static final ac3db_HiltModules_KeyModule_ProvideFactory INSTANCE = new ac3db_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}

    public static ac3db_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
