/*
 * Groups two nested holders for MoviesViewModel: BindsModule exposes it as a ViewModel, and
 * KeyModule supplies its fully qualified class name as the lookup key.
 */
package com.calmeno.fphh.movie.ui.main.home.movies;

import androidx.lifecycle.ViewModel;

public final class MoviesViewModel_HiltModules {
  private MoviesViewModel_HiltModules() {}

  public abstract static class BindsModule {
    private BindsModule() {}

    public abstract ViewModel binds(MoviesViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {}

    public static String provide() {
      // This must stay equal to MoviesViewModel's fully qualified name.
      return "com.calmeno.fphh.movie.ui.main.home.movies.MoviesViewModel";
    }
  }
}
