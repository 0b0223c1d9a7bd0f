/*
 * Provides FeaturedViewModel's key string through a single shared factory instance. Both get() and
 * the static provide() return the result of KeyModule.provide() after a null check.
 */
package com.velvinia.app.movie.ui.main.home.featured;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FeaturedViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {

    /**
     * Holder-class idiom. INSTANCE is created when InstanceHolder is first loaded, so create()
     * always returns the same factory without any explicit locking.
     */
    public static final class InstanceHolder {
        private static final FeaturedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FeaturedViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }

        public static FeaturedViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
            return INSTANCE;
        }
    }

    @Override // javax.inject.Provider
    public String get() {
        return provide();
    }

    public static FeaturedViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.getInstance();
    }

    public static String provide() {
        // Dagger's checkNotNullFromProvides throws if the module method returns null, so callers
        // never receive a null key.
        return (String) Preconditions.checkNotNullFromProvides(FeaturedViewModel_HiltModules.KeyModule.provide());
    }
}
