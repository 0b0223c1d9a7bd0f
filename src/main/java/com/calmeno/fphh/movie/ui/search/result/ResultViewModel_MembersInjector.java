package com.calmeno.fphh.movie.ui.search.result;

import com.calmeno.fphh.movie.baselist.BaseListViewModel_MembersInjector;
import com.calmeno.fphh.movie.data.api.ApiService;

import unnamed.FieldInjector;
import unnamed.InstanceProvider;

public final class ResultViewModel_MembersInjector implements FieldInjector {
  private final InstanceProvider apiServiceProvider;

  public ResultViewModel_MembersInjector(InstanceProvider apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static FieldInjector create(InstanceProvider apiServiceProvider) {
    return new ResultViewModel_MembersInjector(apiServiceProvider);
  }

  /**
   * Casts first, so passing anything other than a ResultViewModel throws ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((ResultViewModel) instance);
  }

  public void injectMembers(ResultViewModel model) {
    // Only apiService is injected, through the base list injector, and the provider is queried on
    // every call.
    BaseListViewModel_MembersInjector.injectApiService(model, (ApiService) apiServiceProvider.get());
  }
}
