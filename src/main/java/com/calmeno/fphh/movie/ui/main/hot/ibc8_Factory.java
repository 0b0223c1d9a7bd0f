package com.calmeno.fphh.movie.ui.main.hot;

import com.calmeno.fphh.movie.baselist.BaseListViewModel_MembersInjector;
import com.calmeno.fphh.movie.data.api.ApiService;

import unnamed.w52;

public final class ibc8_Factory implements w52 {
  private final w52 apiServiceProvider;

  public ibc8_Factory(w52 apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  /**
   * Returns a new ibc8 on every call, with apiService filled after construction.
   */
  @Override
  public ibc8 get() {
    ibc8 instance = newInstance();
    // The base list injector sets the service, so ibc8 must extend that base.
    BaseListViewModel_MembersInjector.injectApiService(instance, (ApiService) apiServiceProvider.get());
    return instance;
  }

  public static ibc8_Factory create(w52 apiServiceProvider) {
    return new ibc8_Factory(apiServiceProvider);
  }

  public static ibc8 newInstance() {
    return new ibc8();
  }
}
