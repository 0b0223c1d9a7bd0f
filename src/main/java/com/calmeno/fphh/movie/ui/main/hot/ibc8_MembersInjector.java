package com.calmeno.fphh.movie.ui.main.hot;

import com.calmeno.fphh.movie.baselist.BaseListViewModel_MembersInjector;
import com.calmeno.fphh.movie.data.api.ApiService;

import unnamed.up1;
import unnamed.w52;

public final class ibc8_MembersInjector implements up1 {
  private final w52 apiServiceProvider;

  public ibc8_MembersInjector(w52 apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static up1 create(w52 apiServiceProvider) {
    return new ibc8_MembersInjector(apiServiceProvider);
  }

  /**
   * The cast throws ClassCastException for any object that is not an ibc8.
   */
  public void injectMembers(Object instance) {
    injectMembers((ibc8) instance);
  }

  /**
   * Only apiService is injected, through the base list view model's injector.
   */
  public void injectMembers(ibc8 instance) {
    BaseListViewModel_MembersInjector.injectApiService(instance, (ApiService) apiServiceProvider.get());
  }
}
