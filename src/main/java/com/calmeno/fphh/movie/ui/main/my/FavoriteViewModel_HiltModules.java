package com.calmeno.fphh.movie.ui.main.my;

import androidx.lifecycle.ViewModel;

public final class FavoriteViewModel_HiltModules {
  private FavoriteViewModel_HiltModules() {}

  public abstract static class BindsModule {
    private BindsModule() {}

    public abstract ViewModel binds(FavoriteViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {}

    /**
     * Must equal FavoriteViewModel's fully qualified name; a rename or move must update it.
     */
    public static String provide() {
      return "com.calmeno.fphh.movie.ui.main.my.FavoriteViewModel";
    }
  }
}
