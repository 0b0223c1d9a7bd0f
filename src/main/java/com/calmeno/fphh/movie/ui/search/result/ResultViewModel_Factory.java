package com.calmeno.fphh.movie.ui.search.result;

import com.calmeno.fphh.movie.baselist.BaseListViewModel_MembersInjector;
import com.calmeno.fphh.movie.data.api.ApiService;

import unnamed.InstanceProvider;

/**
 * Every get() call builds a new ResultViewModel, and none is cached here.
 */
public final class ResultViewModel_Factory implements InstanceProvider {
  private final InstanceProvider apiServiceProvider;

  public ResultViewModel_Factory(InstanceProvider apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ResultViewModel get() {
    ResultViewModel instance = newInstance();
    // Field injection runs after construction, so the constructor cannot rely on apiService being
    // set.
    BaseListViewModel_MembersInjector.injectApiService(instance, (ApiService) apiServiceProvider.get());
    return instance;
  }

  public static ResultViewModel_Factory create(InstanceProvider apiServiceProvider) {
    return new ResultViewModel_Factory(apiServiceProvider);
  }

  /**
   * Builds the view model with no dependencies; the caller must inject apiService afterwards.
   */
  public static ResultViewModel newInstance() {
    return new ResultViewModel();
  }
}
