package com.velvinia.app.movie.ui.main.home.featured;

import com.calmeno.fphh.movie.data.api.ApiService;

import unnamed.up1;
import unnamed.w52;

/**
 * Sets apiService on an existing FeaturedRepository. The factory calls the static injectApiService
 * directly instead of using an instance of this class.
 */
public final class FeaturedRepository_MembersInjector implements up1<FeaturedRepository> {
    private final w52 apiServiceProvider;

    public FeaturedRepository_MembersInjector(w52 apiServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
    }

    public static up1<FeaturedRepository> create(w52 apiServiceProvider) {
        return new FeaturedRepository_MembersInjector(apiServiceProvider);
    }

    @Override // unnamed.up1
    public void injectMembers(FeaturedRepository featuredRepository) {
        injectApiService(featuredRepository, (ApiService) this.apiServiceProvider.get());
    }

    /**
     * Overwrites apiService with the argument, even when the argument is null.
     */
    public static void injectApiService(FeaturedRepository featuredRepository, ApiService apiService) {
        featuredRepository.apiService = apiService;
    }
}
