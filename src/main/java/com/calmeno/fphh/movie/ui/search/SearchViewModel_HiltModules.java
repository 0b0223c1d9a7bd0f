package com.calmeno.fphh.movie.ui.search;

import androidx.lifecycle.ViewModel;

public final class SearchViewModel_HiltModules {
  private SearchViewModel_HiltModules() {}

  public abstract static class BindsModule {
    private BindsModule() {}

    public abstract ViewModel binds(SearchViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {}

    /**
     * Must equal SearchViewModel's fully qualified name; moving or renaming the class needs this changed.
     */
    public static String provide() {
      return "com.calmeno.fphh.movie.ui.search.SearchViewModel";
    }
  }
}
