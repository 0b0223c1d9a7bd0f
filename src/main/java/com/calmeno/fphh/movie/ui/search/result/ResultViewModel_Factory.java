/*
 * Builds ResultViewModel instances for Dagger. get creates the object through the no-argument
 * constructor, then fills its ApiService field through BaseListViewModel_MembersInjector, so each
 * get call returns a new, already injected view model.
 */
package com.calmeno.fphh.movie.ui.search.result;

import com.calmeno.fphh.movie.baselist.BaseListViewModel_MembersInjector;
import com.calmeno.fphh.movie.data.api.ApiService;

import javax.inject.Provider;

public final class ResultViewModel_Factory implements Provider {
  private final Provider apiServiceProvider;

  public ResultViewModel_Factory(Provider apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ResultViewModel get() {
    ResultViewModel instance = newInstance();
    // The cast assumes the provider yields an ApiService; any other object type throws
    // ClassCastException here.
    BaseListViewModel_MembersInjector.injectApiService(instance, (ApiService) apiServiceProvider.get());
    return instance;
  }

  public static ResultViewModel_Factory create(Provider apiServiceProvider) {
    return new ResultViewModel_Factory(apiServiceProvider);
  }

  public static ResultViewModel newInstance() {
    return new ResultViewModel();
  }
}
