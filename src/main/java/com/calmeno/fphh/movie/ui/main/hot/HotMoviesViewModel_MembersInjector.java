/*
 * Fills an already-built HotMoviesViewModel's ApiService from the provider passed to create() or
 * the constructor. The Object overload exists for the MembersInjector contract and forwards to the
 * typed overload. That overload queries the provider on each call and hands the result to the base
 * list injector's setter.
 */
package com.calmeno.fphh.movie.ui.main.hot;

import com.calmeno.fphh.movie.baselist.BaseListViewModel_MembersInjector;
import com.calmeno.fphh.movie.data.api.ApiService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class HotMoviesViewModel_MembersInjector implements MembersInjector {
  private final Provider apiServiceProvider;

  public HotMoviesViewModel_MembersInjector(Provider apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector create(Provider apiServiceProvider) {
    return new HotMoviesViewModel_MembersInjector(apiServiceProvider);
  }

  /**
   * The cast throws ClassCastException for any object that is not an HotMoviesViewModel.
   */
  public void injectMembers(Object instance) {
    injectMembers((HotMoviesViewModel) instance);
  }

  public void injectMembers(HotMoviesViewModel instance) {
    // The setter is in the base list injector, so this works only while HotMoviesViewModel extends
    // that base.
    BaseListViewModel_MembersInjector.injectApiService(instance, (ApiService) apiServiceProvider.get());
  }
}
