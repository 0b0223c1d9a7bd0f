/*
 * Sets the ApiService and ApiService2 fields of an existing MovieDetailRepository2. It takes them
 * either from the stored providers through injectMembers, or from given values through the static
 * helpers, which the factory also calls. Each injectMembers call asks each provider once,
 * apiService first.
 */
package com.calmeno.fphh.movie.ui.detail;

import com.calmeno.fphh.movie.data.api.ApiService;
import com.calmeno.fphh.movie.data.api.ApiService2;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class MovieDetailRepository2_MembersInjector implements MembersInjector {
  private final Provider apiServiceProvider;

  private final Provider apiService2Provider;

  public MovieDetailRepository2_MembersInjector(Provider apiServiceProvider,
      Provider apiService2Provider) {
    this.apiServiceProvider = apiServiceProvider;
    this.apiService2Provider = apiService2Provider;
  }

  public static MembersInjector create(
      Provider apiServiceProvider, Provider apiService2Provider) {
    return new MovieDetailRepository2_MembersInjector(apiServiceProvider, apiService2Provider);
  }

  /**
   * Passing anything other than a MovieDetailRepository2 fails with ClassCastException at this
   * cast.
   */
  public void injectMembers(Object instance) {
    injectMembers((MovieDetailRepository2) instance);
  }

  public void injectMembers(MovieDetailRepository2 instance) {
    injectApiService(instance, (ApiService) apiServiceProvider.get());
    injectApiService2(instance, (ApiService2) apiService2Provider.get());
  }

  public static void injectApiService(MovieDetailRepository2 instance, ApiService apiService) {
    // Writes the field directly from another class, so apiService and apiService2 must be visible
    // within this package, not private.
    instance.apiService = apiService;
  }

  public static void injectApiService2(MovieDetailRepository2 instance, ApiService2 apiService2) {
    instance.apiService2 = apiService2;
  }
}
