package com.calmeno.fphh.movie.ui.search;

import com.calmeno.fphh.movie.data.api.ApiService;

import javax.inject.Provider;

public final class SearchViewModel_Factory implements Provider {
  private final Provider apiServiceProvider;

  public SearchViewModel_Factory(Provider apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  /**
   * Each call builds a new SearchViewModel, then sets apiService via this package's injector.
   */
  @Override
  public SearchViewModel get() {
    SearchViewModel instance = newInstance();
    // Unlike HotMoviesViewModel, the field is on SearchViewModel's side, not the base list.
    SearchViewModel_MembersInjector.injectApiService(instance, (ApiService) apiServiceProvider.get());
    return instance;
  }

  public static SearchViewModel_Factory create(Provider apiServiceProvider) {
    return new SearchViewModel_Factory(apiServiceProvider);
  }

  public static SearchViewModel newInstance() {
    return new SearchViewModel();
  }
}
