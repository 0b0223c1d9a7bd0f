/*
 * Fills the ApiService field of an existing ChannelListViewModel. The Object overload casts and
 * forwards to the typed one, which takes an ApiService from the stored provider and passes it to
 * BaseListViewModel_MembersInjector.injectApiService.
 */
package com.calmeno.fphh.movie.ui.channellist;

import com.calmeno.fphh.movie.baselist.BaseListViewModel_MembersInjector;
import com.calmeno.fphh.movie.data.api.ApiService;

import javax.inject.Provider;
import dagger.MembersInjector;

/**
 * Sets the ApiService field on an existing ChannelListViewModel, using the shared base-list injector.
 */
public final class ChannelListViewModel_MembersInjector implements MembersInjector {
  /**
   * Read on every injectMembers call and never cached here.
   */
  private final Provider apiServiceProvider;

  public ChannelListViewModel_MembersInjector(Provider apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  /**
   * Returned as the raw MembersInjector type, so callers get no compile-time check on the instance
   * type.
   */
  public static MembersInjector create(
      Provider apiServiceProvider) {
    return new ChannelListViewModel_MembersInjector(apiServiceProvider);
  }

  public void injectMembers(Object instance) {
    // Any object that is not an ChannelListViewModel makes this cast throw ClassCastException.
    injectMembers((ChannelListViewModel) instance);
  }

  public void injectMembers(ChannelListViewModel instance) {
    // Queries the provider on every call. Whether callers share one ApiService depends on that
    // provider.
    BaseListViewModel_MembersInjector.injectApiService(instance, (ApiService) apiServiceProvider.get());
  }
}
