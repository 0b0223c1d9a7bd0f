package com.calmeno.fphh.movie;

import com.calmeno.fphh.movie.data.api.ApiService2;
import com.calmeno.fphh.movie.data.api.MyRetrofit;

import unnamed.t32;
import unnamed.w52;

/**
 * get() calls provideApiService2 with whatever retrofitProvider supplies. This class caches
 * nothing, so each get() asks the provider again.
 */
public final class AppModule_Companion_ProvideApiService2Factory implements w52 {
  private final w52 retrofitProvider;

  public AppModule_Companion_ProvideApiService2Factory(w52 retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService2 get() {
    // Throws ClassCastException if retrofitProvider yields anything other than a MyRetrofit.
    return provideApiService2((MyRetrofit) retrofitProvider.get());
  }

  public static AppModule_Companion_ProvideApiService2Factory create(
      w52 retrofitProvider) {
    return new AppModule_Companion_ProvideApiService2Factory(retrofitProvider);
  }

  public static ApiService2 provideApiService2(MyRetrofit retrofit) {
    return (ApiService2) t32.c(AppModule.Companion.provideApiService2(retrofit));
  }
}
