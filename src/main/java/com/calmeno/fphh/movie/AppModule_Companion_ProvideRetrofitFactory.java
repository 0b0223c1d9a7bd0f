package com.calmeno.fphh.movie;

import android.content.Context;

import com.calmeno.fphh.movie.data.api.MyRetrofit;

import unnamed.t32;
import unnamed.w52;

/**
 * Each get() pulls a Context from contextProvider and builds through provideRetrofit. Nothing is
 * cached here.
 */
public final class AppModule_Companion_ProvideRetrofitFactory implements w52 {
  private final w52 contextProvider;

  public AppModule_Companion_ProvideRetrofitFactory(w52 contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MyRetrofit get() {
    // Throws ClassCastException if contextProvider yields anything that is not an android Context.
    return provideRetrofit((Context) contextProvider.get());
  }

  public static AppModule_Companion_ProvideRetrofitFactory create(
      w52 contextProvider) {
    return new AppModule_Companion_ProvideRetrofitFactory(contextProvider);
  }

  public static MyRetrofit provideRetrofit(Context context) {
    return (MyRetrofit) t32.c(AppModule.Companion.provideRetrofit(context));
  }
}
