package com.calmeno.fphh.movie.ui.main.home.movies;

import com.calmeno.fphh.movie.baselist.BaseListViewModel_MembersInjector;
import com.calmeno.fphh.movie.data.api.ApiService;

import unnamed.w52;

public final class MoviesViewModel_Factory implements w52 {
  private final w52 apiServiceProvider;

  public MoviesViewModel_Factory(w52 apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  /**
   * Each call builds a new view model and asks the provider for the service again.
   */
  @Override
  public MoviesViewModel get() {
    MoviesViewModel instance = newInstance();
    // apiService is set only after construction, so the constructor must not use it.
    BaseListViewModel_MembersInjector.injectApiService(instance, (ApiService) apiServiceProvider.get());
    return instance;
  }

  public static MoviesViewModel_Factory create(w52 apiServiceProvider) {
    return new MoviesViewModel_Factory(apiServiceProvider);
  }

  public static MoviesViewModel newInstance() {
    return new MoviesViewModel();
  }
}
