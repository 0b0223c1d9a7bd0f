package com.calmeno.fphh.movie.ui.search;

import com.calmeno.fphh.movie.data.api.ApiService;

import unnamed.up1;
import unnamed.w52;

public final class ac3db_MembersInjector implements up1 {
  private final w52 apiServiceProvider;

  public ac3db_MembersInjector(w52 apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static up1 create(w52 apiServiceProvider) {
    return new ac3db_MembersInjector(apiServiceProvider);
  }

  /**
   * Anything other than an ac3db throws ClassCastException here.
   */
  public void injectMembers(Object instance) {
    injectMembers((ac3db) instance);
  }

  public void injectMembers(ac3db instance) {
    injectApiService(instance, (ApiService) apiServiceProvider.get());
  }

  /**
   * Static so the factory can reuse it, which means apiService must stay visible within this
   * package.
   */
  public static void injectApiService(ac3db instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
