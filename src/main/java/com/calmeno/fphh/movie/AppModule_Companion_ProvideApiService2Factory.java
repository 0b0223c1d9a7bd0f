/*
 * Supplies an ApiService2 for Dagger injection. get() takes a MyRetrofit from the wrapped provider
 * and passes it to AppModule.Companion.provideApiService2, whose result is checked for null.
 * Nothing is cached here, so each get() repeats the whole call.
 */
package com.calmeno.fphh.movie;

import com.calmeno.fphh.movie.data.api.ApiService2;
import com.calmeno.fphh.movie.data.api.MyRetrofit;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_Companion_ProvideApiService2Factory implements Provider {
  private final Provider retrofitProvider;

  public AppModule_Companion_ProvideApiService2Factory(Provider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService2 get() {
    return provideApiService2((MyRetrofit) retrofitProvider.get());
  }

  public static AppModule_Companion_ProvideApiService2Factory create(
      Provider retrofitProvider) {
    return new AppModule_Companion_ProvideApiService2Factory(retrofitProvider);
  }

  public static ApiService2 provideApiService2(MyRetrofit retrofit) {
    // A null returned by the module method is rejected here with an exception rather than
    // injected.
    return (ApiService2) Preconditions.checkNotNullFromProvides(AppModule.Companion.provideApiService2(retrofit));
  }
}
