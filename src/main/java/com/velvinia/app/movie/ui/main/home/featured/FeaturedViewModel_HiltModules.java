/*
 * Groups two nested modules. One binds FeaturedViewModel as a ViewModel, and the other supplies
 * its string key.
 */
package com.velvinia.app.movie.ui.main.home.featured;

import androidx.lifecycle.ViewModel;

public final class FeaturedViewModel_HiltModules {

    /**
     * Abstract, with a private constructor. It exists only to declare the binds method.
     */
    public static abstract class BindsModule {
        public abstract ViewModel binds(FeaturedViewModel featuredViewModel);

        private BindsModule() {
        }
    }

    public static final class KeyModule {
        // Key is the view model's class name
        public static String provide() {
            return "com.velvinia.app.movie.ui.main.home.featured.FeaturedViewModel";
        }

        private KeyModule() {
        }
    }

    private FeaturedViewModel_HiltModules() {
    }
}
