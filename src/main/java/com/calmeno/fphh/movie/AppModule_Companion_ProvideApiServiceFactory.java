package com.calmeno.fphh.movie;

import com.calmeno.fphh.movie.data.api.ApiService;
import com.calmeno.fphh.movie.data.api.MyRetrofit;

import unnamed.t32;
import unnamed.w52;

/**
 * Each get() pulls a MyRetrofit from retrofitProvider and hands it to provideApiService. No result
 * is kept here.
 */
public final class AppModule_Companion_ProvideApiServiceFactory implements w52 {
  private final w52 retrofitProvider;

  public AppModule_Companion_ProvideApiServiceFactory(w52 retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {
    // Throws ClassCastException if retrofitProvider returns something other than MyRetrofit.
    return provideApiService((MyRetrofit) retrofitProvider.get());
  }

  public static AppModule_Companion_ProvideApiServiceFactory create(
      w52 retrofitProvider) {
    return new AppModule_Companion_ProvideApiServiceFactory(retrofitProvider);
  }

  public static ApiService provideApiService(MyRetrofit retrofit) {
    return (ApiService) t32.c(AppModule.Companion.provideApiService(retrofit));
  }
}
