package com.calmeno.fphh.movie.ui.channellist;

import com.calmeno.fphh.movie.baselist.BaseListViewModel_MembersInjector;
import com.calmeno.fphh.movie.data.api.ApiService;

import unnamed.DependencyProvider;
import unnamed.FieldInjector;

/**
 * Sets the ApiService field on an existing O73e, using the shared base-list injector.
 */
public final class O73e_MembersInjector implements FieldInjector {
  private final DependencyProvider apiServiceProvider;

  public O73e_MembersInjector(DependencyProvider apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static FieldInjector create(
      DependencyProvider apiServiceProvider) {
    return new O73e_MembersInjector(apiServiceProvider);
  }

  public void injectMembers(Object instance) {
    // Any object that is not an O73e makes this cast throw ClassCastException.
    injectMembers((O73e) instance);
  }

  public void injectMembers(O73e instance) {
    // Queries the provider on every call. Whether callers share one ApiService depends on that
    // provider.
    BaseListViewModel_MembersInjector.injectApiService(instance, (ApiService) apiServiceProvider.get());
  }
}
