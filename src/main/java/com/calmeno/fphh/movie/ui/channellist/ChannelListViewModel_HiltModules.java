/*
 * Groups two holders for registering ChannelListViewModel, an abstract binding method and a key
 * string; the outer class has no members of its own and cannot be instantiated.
 */
package com.calmeno.fphh.movie.ui.channellist;

import androidx.lifecycle.ViewModel;

public final class ChannelListViewModel_HiltModules {
  private ChannelListViewModel_HiltModules() {
  }

  /**
   * Binds ChannelListViewModel as a ViewModel. The private constructor keeps it from being instantiated.
   */
  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ChannelListViewModel vm);
  }

  /**
   * Supplies the string key that pairs with the binding above.
   */
  public static final class KeyModule {
    private KeyModule() {
    }

    // Key under which the view model class is registered.
    public static String provide() {
      // Must match ChannelListViewModel's fully qualified name, so moving or renaming that class
      // means changing this string.
      return "com.calmeno.fphh.movie.ui.channellist.ChannelListViewModel";
    }
  }
}
