/*
 * Supplies an ApiService for Dagger injection. get() obtains a MyRetrofit from the wrapped
 * provider and hands it to AppModule.Companion.provideApiService. This factory keeps no result, so
 * every get() calls the module method again.
 */
package com.calmeno.fphh.movie;

import com.calmeno.fphh.movie.data.api.ApiService;
import com.calmeno.fphh.movie.data.api.MyRetrofit;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_Companion_ProvideApiServiceFactory implements Provider {
  private final Provider retrofitProvider;

  public AppModule_Companion_ProvideApiServiceFactory(Provider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {
    // The raw Provider returns Object, so this cast fails if the bound provider supplies something
    // other than a MyRetrofit.
    return provideApiService((MyRetrofit) retrofitProvider.get());
  }

  public static AppModule_Companion_ProvideApiServiceFactory create(
      Provider retrofitProvider) {
    return new AppModule_Companion_ProvideApiServiceFactory(retrofitProvider);
  }

  public static ApiService provideApiService(MyRetrofit retrofit) {
    return (ApiService) Preconditions.checkNotNullFromProvides(AppModule.Companion.provideApiService(retrofit));
  }
}
