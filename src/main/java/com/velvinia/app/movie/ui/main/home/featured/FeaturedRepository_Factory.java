/*
 * Builds FeaturedRepository instances through the no-argument constructor, then sets the
 * apiService field through FeaturedRepository_MembersInjector.
 */
package com.velvinia.app.movie.ui.main.home.featured;

import com.calmeno.fphh.movie.data.api.ApiService;

import javax.inject.Provider;

public final class FeaturedRepository_Factory implements Provider {
    private final Provider apiServiceProvider;

    public FeaturedRepository_Factory(Provider apiServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override // javax.inject.Provider
    public FeaturedRepository get() {
        // Construction and field injection are separate steps, so the instance's apiService stays
        // unset until the next line runs. Each get() call fetches a fresh value from the provider.
        FeaturedRepository instance = newInstance();
        FeaturedRepository_MembersInjector.injectApiService(instance, (ApiService) this.apiServiceProvider.get());
        return instance;
    }

    public static FeaturedRepository_Factory create(Provider apiServiceProvider) {
        return new FeaturedRepository_Factory(apiServiceProvider);
    }

    public static FeaturedRepository newInstance() {
        return new FeaturedRepository();
    }
}
