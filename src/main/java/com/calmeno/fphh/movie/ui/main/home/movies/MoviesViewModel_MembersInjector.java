/*
 * Fills an existing MoviesViewModel's ApiService from the stored provider. The Object overload
 * casts and forwards to the typed one. The typed overload sets the field through the base list
 * injector, so the field belongs to MoviesViewModel's base list type.
 */
package com.calmeno.fphh.movie.ui.main.home.movies;

import com.calmeno.fphh.movie.baselist.BaseListViewModel_MembersInjector;
import com.calmeno.fphh.movie.data.api.ApiService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MoviesViewModel_MembersInjector implements MembersInjector {
  private final Provider apiServiceProvider;

  public MoviesViewModel_MembersInjector(Provider apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector create(Provider apiServiceProvider) {
    return new MoviesViewModel_MembersInjector(apiServiceProvider);
  }

  public void injectMembers(Object instance) {
    injectMembers((MoviesViewModel) instance);
  }

  public void injectMembers(MoviesViewModel instance) {
    // The provider is queried again on every injection, so each call may receive a different
    // service instance.
    BaseListViewModel_MembersInjector.injectApiService(instance, (ApiService) apiServiceProvider.get());
  }
}
