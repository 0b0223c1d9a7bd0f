package com.calmeno.fphh.movie.ui.feedback;

import com.calmeno.fphh.movie.data.api.ApiService;

import javax.inject.Provider;

public final class Q42774_Factory implements Provider {
    private final Provider apiServiceProvider;

    public Q42774_Factory(Provider apiServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
    }

    /**
     * Each call builds a new FeedbackViewModel with the no-arg constructor, then sets apiService from a fresh
     * provider lookup.
     */
    @Override // javax.inject.Provider
    public FeedbackViewModel get() {
        FeedbackViewModel instance = newInstance();
        Q42774_MembersInjector.injectApiService(instance, (ApiService) this.apiServiceProvider.get());
        return instance;
    }

    public static Q42774_Factory create(Provider apiServiceProvider) {
        return new Q42774_Factory(apiServiceProvider);
    }

    public static FeedbackViewModel newInstance() {
        return new FeedbackViewModel();
    }
}
