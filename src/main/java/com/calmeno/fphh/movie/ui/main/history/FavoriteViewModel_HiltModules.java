/*
 * Groups two nested modules. One binds FavoriteViewModel as a ViewModel, and the other supplies
 * its string key.
 */
package com.calmeno.fphh.movie.ui.main.history;

import androidx.lifecycle.ViewModel;

public final class FavoriteViewModel_HiltModules {

    /**
     * Abstract with a private constructor, so it can be neither subclassed from outside nor
     * instantiated. It only declares the binding.
     */
    public static abstract class BindsModule {
        public abstract ViewModel binds(FavoriteViewModel viewModel);

        private BindsModule() {
        }
    }

    public static final class KeyModule {
        // Key is the view model's class name
        public static String provide() {
            return "com.calmeno.fphh.movie.ui.main.history.FavoriteViewModel";
        }

        private KeyModule() {
        }
    }

    private FavoriteViewModel_HiltModules() {
    }
}
