/*
 * Builds MovieDetailRepository2 instances for Dagger. It calls the no-argument constructor, then
 * sets both API fields through the members-injector helpers. Each get call creates a new
 * repository and asks each provider once, ApiService first and then ApiService2. The static create
 * method does the same as the constructor.
 */
package com.calmeno.fphh.movie.ui.detail;

import com.calmeno.fphh.movie.data.api.ApiService;
import com.calmeno.fphh.movie.data.api.ApiService2;

import javax.inject.Provider;

public final class MovieDetailRepository2_Factory implements Provider {
  private final Provider apiServiceProvider;

  private final Provider apiService2Provider;

  public MovieDetailRepository2_Factory(Provider apiServiceProvider,
      Provider apiService2Provider) {
    this.apiServiceProvider = apiServiceProvider;
    this.apiService2Provider = apiService2Provider;
  }

  @Override
  public MovieDetailRepository2 get() {
    MovieDetailRepository2 instance = newInstance();
    // Fields are set only after construction, so the repository's constructor cannot use them.
    MovieDetailRepository2_MembersInjector.injectApiService(instance, (ApiService) apiServiceProvider.get());
    MovieDetailRepository2_MembersInjector.injectApiService2(instance, (ApiService2) apiService2Provider.get());
    return instance;
  }

  public static MovieDetailRepository2_Factory create(Provider apiServiceProvider,
      Provider apiService2Provider) {
    return new MovieDetailRepository2_Factory(apiServiceProvider, apiService2Provider);
  }

  public static MovieDetailRepository2 newInstance() {
    return new MovieDetailRepository2();
  }
}
