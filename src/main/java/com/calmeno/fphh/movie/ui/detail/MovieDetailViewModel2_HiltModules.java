/*
 * Holds the two registration pieces of MovieDetailViewModel2, an abstract ViewModel binding and
 * its string key; none of these classes can be instantiated.
 */
package com.calmeno.fphh.movie.ui.detail;

import androidx.lifecycle.ViewModel;

public final class MovieDetailViewModel2_HiltModules {
  private MovieDetailViewModel2_HiltModules() {
  }

  /**
   * Binds MovieDetailViewModel2 as a ViewModel. The private constructor prevents instances.
   */
  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(MovieDetailViewModel2 vm);
  }

  /**
   * Supplies the string key that pairs with the binding above.
   */
  public static final class KeyModule {
    private KeyModule() {
    }

    // Key under which the view model class is registered.
    public static String provide() {
      // Equals MovieDetailViewModel2's fully qualified name and must change if that class is
      // renamed or moved.
      return "com.calmeno.fphh.movie.ui.detail.MovieDetailViewModel2";
    }
  }
}
