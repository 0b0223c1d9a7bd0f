/*
 * Supplies a MyRetrofit for Dagger injection. get() asks the wrapped provider for a Context and
 * passes it to AppModule.Companion.provideRetrofit. The result is checked for null, and nothing is
 * cached between calls.
 */
package com.calmeno.fphh.movie;

import android.content.Context;

import com.calmeno.fphh.movie.data.api.MyRetrofit;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_Companion_ProvideRetrofitFactory implements Provider {
  private final Provider contextProvider;

  public AppModule_Companion_ProvideRetrofitFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MyRetrofit get() {
    // The cast is needed because the raw Provider yields Object. A provider bound to another type
    // fails here.
    return provideRetrofit((Context) contextProvider.get());
  }

  public static AppModule_Companion_ProvideRetrofitFactory create(
      Provider contextProvider) {
    return new AppModule_Companion_ProvideRetrofitFactory(contextProvider);
  }

  public static MyRetrofit provideRetrofit(Context context) {
    return (MyRetrofit) Preconditions.checkNotNullFromProvides(AppModule.Companion.provideRetrofit(context));
  }
}
