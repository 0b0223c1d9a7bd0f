/*
 * Supplies the FeedbackViewModel key. provide reads KeyModule.provide and rejects null, get
 * forwards to provide, and create returns the one instance held by InstanceHolder.
 */
package com.calmeno.fphh.movie.ui.feedback;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Stateless, so every create() call returns one shared instance.
 */
public final class FeedbackViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {

    /**
     * The instance is created when InstanceHolder is first loaded, which is on the first create()
     * or getInstance() call.
     */
    public static final class InstanceHolder {
        private static final FeedbackViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FeedbackViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }

        public static FeedbackViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
            return INSTANCE;
        }
    }

    @Override // javax.inject.Provider
    public String get() {
        // Returns the same value as the static provide.
        return provide();
    }

    public static FeedbackViewModel_HiltModules_KeyModule_ProvideFactory create() {
        // Every call yields the same object.
        return InstanceHolder.getInstance();
    }

    public static String provide() {
        // A null key makes checkNotNullFromProvides throw NullPointerException instead of
        // returning.
        return (String) Preconditions.checkNotNullFromProvides(FeedbackViewModel_HiltModules.KeyModule.provide());
    }
}
