package com.calmeno.fphh.movie.ui.main.history;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Has no state, so create() always hands back the same lazily created instance.
 */
public final class FavoriteViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {

    public static final class InstanceHolder {
        private static final FavoriteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FavoriteViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }

        public static FavoriteViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
            return INSTANCE;
        }
    }

    @Override // javax.inject.Provider
    public String get() {
        return provide();
    }

    public static FavoriteViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.getInstance();
    }

    public static String provide() {
        return (String) Preconditions.checkNotNullFromProvides(FavoriteViewModel_HiltModules.KeyModule.provide());
    }
}
