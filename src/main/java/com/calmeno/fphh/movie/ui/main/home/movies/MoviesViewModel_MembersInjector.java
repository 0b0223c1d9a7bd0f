package com.calmeno.fphh.movie.ui.main.home.movies;

import com.calmeno.fphh.movie.baselist.BaseListViewModel_MembersInjector;
import com.calmeno.fphh.movie.data.api.ApiService;

import unnamed.up1;
import unnamed.w52;

public final class MoviesViewModel_MembersInjector implements up1 {
  private final w52 apiServiceProvider;

  public MoviesViewModel_MembersInjector(w52 apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static up1 create(w52 apiServiceProvider) {
    return new MoviesViewModel_MembersInjector(apiServiceProvider);
  }

  /**
   * The untyped overload casts, so anything other than a MoviesViewModel throws
   * ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((MoviesViewModel) instance);
  }

  /**
   * The field lives on the base list view model, so the base injector sets it.
   */
  public void injectMembers(MoviesViewModel instance) {
    BaseListViewModel_MembersInjector.injectApiService(instance, (ApiService) apiServiceProvider.get());
  }
}
