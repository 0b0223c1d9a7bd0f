/*
 * Defines how a component injects dependencies into a ChannelListActivity instance.
 */
package com.calmeno.fphh.movie.ui.channellist;

public interface ChannelListActivity_GeneratedInjector {
  void injectChannelListActivity(ChannelListActivity channelListActivity);
}
