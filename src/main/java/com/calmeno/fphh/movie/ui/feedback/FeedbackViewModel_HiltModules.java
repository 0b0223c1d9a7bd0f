/*
 * Registration holder for FeedbackViewModel that pairs an abstract ViewModel binding with a string
 * key.
 */
package com.calmeno.fphh.movie.ui.feedback;

import androidx.lifecycle.ViewModel;

/**
 * Only holds the two nested modules; the private constructors mean none of the three can be
 * instantiated.
 */
public final class FeedbackViewModel_HiltModules {

    public static abstract class BindsModule {
        /**
         * Has no body, so only its signature carries information.
         */
        public abstract ViewModel binds(FeedbackViewModel viewModel);

        private BindsModule() {
        }
    }

    public static final class KeyModule {
        // Key is the view model's class name
        public static String provide() {
            // Renaming or moving FeedbackViewModel means this string must change too.
            return "com.calmeno.fphh.movie.ui.feedback.FeedbackViewModel";
        }

        private KeyModule() {
        }
    }

    private FeedbackViewModel_HiltModules() {
    }
}
