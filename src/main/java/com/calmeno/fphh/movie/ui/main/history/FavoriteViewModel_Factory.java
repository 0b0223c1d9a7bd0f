/*
 * Builds FavoriteViewModel instances by passing a Context from the supplied provider to the
 * constructor. create() wraps a context provider in a factory, and newInstance() builds one view
 * model directly from a given Context.
 */
package com.calmeno.fphh.movie.ui.main.history;

import android.content.Context;

import javax.inject.Provider;

public final class FavoriteViewModel_Factory implements Provider {
    private final Provider contextProvider;

    public FavoriteViewModel_Factory(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    /**
     * The context is fetched on every call, and each call constructs a separate FavoriteViewModel.
     */
    @Override // javax.inject.Provider
    public FavoriteViewModel get() {
        return newInstance((Context) this.contextProvider.get());
    }

    public static FavoriteViewModel_Factory create(Provider contextProvider) {
        return new FavoriteViewModel_Factory(contextProvider);
    }

    /**
     * Passes the given context straight to the constructor. It does no caching and no null check
     * of its own.
     */
    public static FavoriteViewModel newInstance(Context context) {
        return new FavoriteViewModel(context);
    }
}
