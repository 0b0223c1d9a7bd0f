package com.calmeno.fphh.movie.ui.main.my;

import android.content.Context;

import unnamed.w52;

public final class T309_Factory implements w52 {
  private final w52 contextProvider;

  public T309_Factory(w52 contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * The Context goes in through the constructor, and nothing is injected after construction.
   */
  @Override
  public T309 get() {
    return newInstance((Context) contextProvider.get());
  }

  public static T309_Factory create(w52 contextProvider) {
    return new T309_Factory(contextProvider);
  }

  public static T309 newInstance(Context context) {
    return new T309(context);
  }
}
