/*
 * Sets the ApiService field of an existing SearchViewModel. The Object overload casts and forwards
 * to the typed overload. That overload asks the provider for a service and passes it to the static
 * injectApiService. SearchViewModel_Factory calls the same static setter.
 */
package com.calmeno.fphh.movie.ui.search;

import com.calmeno.fphh.movie.data.api.ApiService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SearchViewModel_MembersInjector implements MembersInjector {
  private final Provider apiServiceProvider;

  public SearchViewModel_MembersInjector(Provider apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector create(Provider apiServiceProvider) {
    return new SearchViewModel_MembersInjector(apiServiceProvider);
  }

  /**
   * Anything other than an SearchViewModel throws ClassCastException here.
   */
  public void injectMembers(Object instance) {
    injectMembers((SearchViewModel) instance);
  }

  public void injectMembers(SearchViewModel instance) {
    // The provider is queried on each injection, not once at construction.
    injectApiService(instance, (ApiService) apiServiceProvider.get());
  }

  public static void injectApiService(SearchViewModel instance, ApiService apiService) {
    // Direct field assignment requires apiService to be accessible from this package.
    instance.apiService = apiService;
  }
}
