/*
 * Pairs a Hilt binding that exposes ResultViewModel as a ViewModel with a key module whose provide
 * returns ResultViewModel's fully qualified class name as a string.
 */
package com.calmeno.fphh.movie.ui.search.result;

import androidx.lifecycle.ViewModel;

public final class ResultViewModel_HiltModules {
  private ResultViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ResultViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.calmeno.fphh.movie.ui.search.result.ResultViewModel";
    }
  }
}
