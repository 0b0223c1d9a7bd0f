/*
 * Sets the apiService field on an existing FeaturedRepository. injectMembers takes the value from
 * the stored provider, while the static injectApiService takes it as an argument, which is how
 * FeaturedRepository_Factory uses it.
 */
package com.velvinia.app.movie.ui.main.home.featured;

import com.calmeno.fphh.movie.data.api.ApiService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FeaturedRepository_MembersInjector implements MembersInjector<FeaturedRepository> {
    private final Provider apiServiceProvider;

    public FeaturedRepository_MembersInjector(Provider apiServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
    }

    public static MembersInjector<FeaturedRepository> create(Provider apiServiceProvider) {
        return new FeaturedRepository_MembersInjector(apiServiceProvider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(FeaturedRepository featuredRepository) {
        injectApiService(featuredRepository, (ApiService) this.apiServiceProvider.get());
    }

    public static void injectApiService(FeaturedRepository featuredRepository, ApiService apiService) {
        // Writes the field directly, so the field must be accessible from this package. Whatever
        // value is passed, including null, is stored as is.
        featuredRepository.apiService = apiService;
    }
}
