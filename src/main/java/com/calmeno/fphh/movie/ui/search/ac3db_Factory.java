package com.calmeno.fphh.movie.ui.search;

import com.calmeno.fphh.movie.data.api.ApiService;

import javax.inject.Provider;

public final class ac3db_Factory implements Provider {
  private final Provider apiServiceProvider;

  public ac3db_Factory(Provider apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  /**
   * Each call builds a new SearchViewModel, then sets apiService via this package's injector.
   */
  @Override
  public SearchViewModel get() {
    SearchViewModel instance = newInstance();
    // Unlike HotMoviesViewModel, the field is on SearchViewModel's side, not the base list.
    ac3db_MembersInjector.injectApiService(instance, (ApiService) apiServiceProvider.get());
    return instance;
  }

  public static ac3db_Factory create(Provider apiServiceProvider) {
    return new ac3db_Factory(apiServiceProvider);
  }

  public static SearchViewModel newInstance() {
    return new SearchViewModel();
  }
}
