package com.calmeno.fphh.movie.ui.main.hot;

import androidx.lifecycle.ViewModel;

public final class HotMoviesViewModel_HiltModules {
  private HotMoviesViewModel_HiltModules() {}

  public abstract static class BindsModule {
    private BindsModule() {}

    public abstract ViewModel binds(HotMoviesViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {}

    /**
     * Must equal HotMoviesViewModel's fully qualified name; moving or renaming the class needs this changed.
     */
    public static String provide() {
      return "com.calmeno.fphh.movie.ui.main.hot.HotMoviesViewModel";
    }
  }
}
