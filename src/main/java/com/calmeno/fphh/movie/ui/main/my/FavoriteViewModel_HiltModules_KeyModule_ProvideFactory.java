/*
 * Offers FavoriteViewModel's key string as a Provider. create() always returns the single instance
 * held in InstanceHolder. get() and the static provide() both return KeyModule's literal after
 * Dagger's null check.
 */
package com.calmeno.fphh.movie.ui.main.my;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FavoriteViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static FavoriteViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    return (String) Preconditions.checkNotNullFromProvides(FavoriteViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    /**
     * Created lazily when InstanceHolder is first touched, because class initialization runs on
     * first use.
     */
    private static final FavoriteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FavoriteViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}

    public static FavoriteViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
