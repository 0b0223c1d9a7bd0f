/*
 * Defines how a component injects dependencies into a ChannelListFragment instance.
 */
package com.calmeno.fphh.movie.ui.channellist;

public interface ChannelListFragment_GeneratedInjector {
  void injectChannelListFragment(ChannelListFragment channelListFragment);
}
