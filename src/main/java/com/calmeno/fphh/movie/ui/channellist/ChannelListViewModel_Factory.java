/*
 * Builds ChannelListViewModel instances. get makes a bare instance with the no-arg constructor,
 * then asks the stored provider for an ApiService and sets it through
 * BaseListViewModel_MembersInjector, so each call returns a new view model.
 */
package com.calmeno.fphh.movie.ui.channellist;

import com.calmeno.fphh.movie.baselist.BaseListViewModel_MembersInjector;
import com.calmeno.fphh.movie.data.api.ApiService;

import javax.inject.Provider;

/**
 * Creates ChannelListViewModel instances with the ApiService field already filled in.
 */
public final class ChannelListViewModel_Factory implements Provider {
  private final Provider apiServiceProvider;

  public ChannelListViewModel_Factory(Provider apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ChannelListViewModel get() {
    // The field is set only after construction, so the constructor must not use ApiService.
    ChannelListViewModel instance = newInstance();
    // The provider must yield an ApiService, or the cast throws.
    BaseListViewModel_MembersInjector.injectApiService(instance, (ApiService) apiServiceProvider.get());
    return instance;
  }

  /**
   * Only stores the provider; nothing is built until get is called.
   */
  public static ChannelListViewModel_Factory create(Provider apiServiceProvider) {
    return new ChannelListViewModel_Factory(apiServiceProvider);
  }

  /**
   * Returns a view model whose ApiService is still unset.
   */
  public static ChannelListViewModel newInstance() {
    return new ChannelListViewModel();
  }
}
