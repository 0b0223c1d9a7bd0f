/*
 * Creates a new FavoriteViewModel on each get(), passing the Context from the provider into its
 * constructor rather than setting a field afterwards.
 */
package com.calmeno.fphh.movie.ui.main.my;

import android.content.Context;

import javax.inject.Provider;

public final class FavoriteViewModel_Factory implements Provider {
  private final Provider contextProvider;

  public FavoriteViewModel_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FavoriteViewModel get() {
    // If the provider returns something that is not a Context, this cast throws
    // ClassCastException.
    return newInstance((Context) contextProvider.get());
  }

  public static FavoriteViewModel_Factory create(Provider contextProvider) {
    return new FavoriteViewModel_Factory(contextProvider);
  }

  public static FavoriteViewModel newInstance(Context context) {
    return new FavoriteViewModel(context);
  }
}
