/*
 * Supplies the ChannelListViewModel key string. The static provide reads it from KeyModule and
 * rejects null, get forwards to provide, and create hands out the single instance kept in
 * InstanceHolder.
 */
package com.calmeno.fphh.movie.ui.channellist;

import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Holds no state, so one shared instance serves every caller.
 */
public final class ChannelListViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  /**
   * Gives the same result as the static provide, so instance and static callers always get the
   * same key.
   */
  @Override
  public String get() {
    return provide();
  }

  public static ChannelListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class loads lazily, so INSTANCE is built on first use.
    return InstanceHolder.instance();
  }

  public static String provide() {
    // Fails fast if the key method ever returns null.
    return (String) Preconditions.checkNotNullFromProvides(ChannelListViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final ChannelListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChannelListViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    /**
     * Every call returns the same object.
     */
    public static ChannelListViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
