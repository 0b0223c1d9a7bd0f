package com.velvinia.app.movie.ui.main.home.featured;

import com.calmeno.fphh.movie.data.api.ApiService;

import unnamed.w52;

public final class FeaturedRepository_Factory implements w52 {
    private final w52 apiServiceProvider;

    public FeaturedRepository_Factory(w52 apiServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
    }

    /**
     * Builds a new FeaturedRepository with the no-arg constructor, then sets apiService. The
     * service is read from the provider on each call.
     */
    @Override // unnamed.w52
    public FeaturedRepository get() {
        FeaturedRepository instance = newInstance();
        FeaturedRepository_MembersInjector.injectApiService(instance, (ApiService) this.apiServiceProvider.get());
        return instance;
    }

    public static FeaturedRepository_Factory create(w52 apiServiceProvider) {
        return new FeaturedRepository_Factory(apiServiceProvider);
    }

    public static FeaturedRepository newInstance() {
        return new FeaturedRepository();
    }
}
