/*
 * Builds FeedbackViewModel instances. get pairs a no-arg construction with the static
 * injectApiService, so the view model receives its ApiService right after it is created.
 */
package com.calmeno.fphh.movie.ui.feedback;

import com.calmeno.fphh.movie.data.api.ApiService;

import javax.inject.Provider;

public final class FeedbackViewModel_Factory implements Provider {
    private final Provider apiServiceProvider;

    public FeedbackViewModel_Factory(Provider apiServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
    }

    /**
     * Each call builds a new FeedbackViewModel with the no-arg constructor, then sets apiService from a fresh
     * provider lookup.
     */
    @Override // javax.inject.Provider
    public FeedbackViewModel get() {
        FeedbackViewModel instance = newInstance();
        // The provider must yield an ApiService or this cast throws ClassCastException.
        FeedbackViewModel_MembersInjector.injectApiService(instance, (ApiService) this.apiServiceProvider.get());
        return instance;
    }

    public static FeedbackViewModel_Factory create(Provider apiServiceProvider) {
        return new FeedbackViewModel_Factory(apiServiceProvider);
    }

    /**
     * apiService is still unset on the returned object.
     */
    public static FeedbackViewModel newInstance() {
        return new FeedbackViewModel();
    }
}
