/*
 * Builds a new MoviesViewModel on each get() call: it constructs one with no arguments, then sets
 * its ApiService through the base list injector, taking the service from the provider given at
 * creation.
 */
package com.calmeno.fphh.movie.ui.main.home.movies;

import com.calmeno.fphh.movie.baselist.BaseListViewModel_MembersInjector;
import com.calmeno.fphh.movie.data.api.ApiService;

import javax.inject.Provider;

public final class MoviesViewModel_Factory implements Provider {
  private final Provider apiServiceProvider;

  public MoviesViewModel_Factory(Provider apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public MoviesViewModel get() {
    MoviesViewModel instance = newInstance();
    // The service is set only after the constructor returns, so the MoviesViewModel constructor
    // cannot use apiService yet.
    BaseListViewModel_MembersInjector.injectApiService(instance, (ApiService) apiServiceProvider.get());
    return instance;
  }

  public static MoviesViewModel_Factory create(Provider apiServiceProvider) {
    return new MoviesViewModel_Factory(apiServiceProvider);
  }

  public static MoviesViewModel newInstance() {
    return new MoviesViewModel();
  }
}
