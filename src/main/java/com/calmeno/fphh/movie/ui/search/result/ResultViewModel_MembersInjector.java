/*
 * Fills the ApiService field of a ResultViewModel that has already been constructed, by handing it
 * to BaseListViewModel_MembersInjector. A value is pulled from the stored provider on every
 * injection call.
 */
package com.calmeno.fphh.movie.ui.search.result;

import com.calmeno.fphh.movie.baselist.BaseListViewModel_MembersInjector;
import com.calmeno.fphh.movie.data.api.ApiService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ResultViewModel_MembersInjector implements MembersInjector {
  private final Provider apiServiceProvider;

  public ResultViewModel_MembersInjector(Provider apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector create(Provider apiServiceProvider) {
    return new ResultViewModel_MembersInjector(apiServiceProvider);
  }

  /**
   * Untyped entry point required by MembersInjector; passing anything but a ResultViewModel throws
   * ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((ResultViewModel) instance);
  }

  public void injectMembers(ResultViewModel model) {
    BaseListViewModel_MembersInjector.injectApiService(model, (ApiService) apiServiceProvider.get());
  }
}
