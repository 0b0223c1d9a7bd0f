package com.calmeno.fphh.movie.ui.search;

import com.calmeno.fphh.movie.data.api.ApiService;

import unnamed.w52;

public final class ac3db_Factory implements w52 {
  private final w52 apiServiceProvider;

  public ac3db_Factory(w52 apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  /**
   * Each call builds a new ac3db, then sets apiService via this package's injector.
   */
  @Override
  public ac3db get() {
    ac3db instance = newInstance();
    // Unlike ibc8, the field is on ac3db's side, not the base list.
    ac3db_MembersInjector.injectApiService(instance, (ApiService) apiServiceProvider.get());
    return instance;
  }

  public static ac3db_Factory create(w52 apiServiceProvider) {
    return new ac3db_Factory(apiServiceProvider);
  }

  public static ac3db newInstance() {
    return new ac3db();
  }
}
