/*
 * Lets other code set apiService on a BaseListViewModel of any element type.
 */
package com.calmeno.fphh.movie.baselist;

import com.calmeno.fphh.movie.data.api.ApiService;

/**
 * Sets apiService on any BaseListViewModel; the list view models' factories call it after construction.
 */
public final class BaseListViewModel_MembersInjector {
  private BaseListViewModel_MembersInjector() {
  }

  public static void injectApiService(BaseListViewModel<?> instance, ApiService apiService) {
    // A lateinit property's backing field is as visible as its setter, so Java can assign it
    // directly.
    instance.apiService = apiService;
  }
}
