package com.calmeno.fphh.movie.ui.detail;

import com.calmeno.fphh.movie.data.api.ApiService;
import com.calmeno.fphh.movie.data.api.ApiService2;

import unnamed.DependencyProvider;
import unnamed.FieldInjector;

/**
 * Fills both API service fields of an existing MovieDetailRepository2.
 */
public final class MovieDetailRepository2_MembersInjector implements FieldInjector {
  private final DependencyProvider apiServiceProvider;

  private final DependencyProvider apiService2Provider;

  public MovieDetailRepository2_MembersInjector(DependencyProvider apiServiceProvider,
      DependencyProvider apiService2Provider) {
    this.apiServiceProvider = apiServiceProvider;
    this.apiService2Provider = apiService2Provider;
  }

  public static FieldInjector create(
      DependencyProvider apiServiceProvider, DependencyProvider apiService2Provider) {
    return new MovieDetailRepository2_MembersInjector(apiServiceProvider, apiService2Provider);
  }

  public void injectMembers(Object instance) {
    // Any object that is not a MovieDetailRepository2 makes this cast throw ClassCastException.
    injectMembers((MovieDetailRepository2) instance);
  }

  public void injectMembers(MovieDetailRepository2 instance) {
    // Each provider must yield the matching service type, or its cast throws.
    injectApiService(instance, (ApiService) apiServiceProvider.get());
    injectApiService2(instance, (ApiService2) apiService2Provider.get());
  }

  /**
   * Static so MovieDetailRepository2_Factory can reuse it. The field must remain package-visible.
   */
  public static void injectApiService(MovieDetailRepository2 instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  /**
   * Same rule as injectApiService: called by the factory and writes the field directly.
   */
  public static void injectApiService2(MovieDetailRepository2 instance, ApiService2 apiService2) {
    instance.apiService2 = apiService2;
  }
}
