package com.calmeno.fphh.movie.ui.channellist;

import com.calmeno.fphh.movie.baselist.BaseListViewModel_MembersInjector;
import com.calmeno.fphh.movie.data.api.ApiService;

import unnamed.DependencyProvider;

/**
 * Creates O73e instances with the ApiService field already filled in.
 */
public final class O73e_Factory implements DependencyProvider {
  private final DependencyProvider apiServiceProvider;

  public O73e_Factory(DependencyProvider apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public O73e get() {
    // The field is set only after construction, so the constructor must not use ApiService.
    O73e instance = newInstance();
    // The provider must yield an ApiService, or the cast throws.
    BaseListViewModel_MembersInjector.injectApiService(instance, (ApiService) apiServiceProvider.get());
    return instance;
  }

  public static O73e_Factory create(DependencyProvider apiServiceProvider) {
    return new O73e_Factory(apiServiceProvider);
  }

  public static O73e newInstance() {
    return new O73e();
  }
}
