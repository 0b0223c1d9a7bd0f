package com.calmeno.fphh.movie.ui.main.hot;

import com.calmeno.fphh.movie.baselist.BaseListViewModel_MembersInjector;
import com.calmeno.fphh.movie.data.api.ApiService;

import javax.inject.Provider;

public final class HotMoviesViewModel_Factory implements Provider {
  private final Provider apiServiceProvider;

  public HotMoviesViewModel_Factory(Provider apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  /**
   * Returns a new HotMoviesViewModel on every call, with apiService filled after construction.
   */
  @Override
  public HotMoviesViewModel get() {
    HotMoviesViewModel instance = newInstance();
    // The base list injector sets the service, so HotMoviesViewModel must extend that base.
    BaseListViewModel_MembersInjector.injectApiService(instance, (ApiService) apiServiceProvider.get());
    return instance;
  }

  public static HotMoviesViewModel_Factory create(Provider apiServiceProvider) {
    return new HotMoviesViewModel_Factory(apiServiceProvider);
  }

  public static HotMoviesViewModel newInstance() {
    return new HotMoviesViewModel();
  }
}
