package com.calmeno.fphh.movie.ui.feedback;

import com.calmeno.fphh.movie.data.api.ApiService;

import unnamed.w52;

public final class Q42774_Factory implements w52 {
    private final w52 apiServiceProvider;

    public Q42774_Factory(w52 apiServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
    }

    /**
     * Each call builds a new Q42774 with the no-arg constructor, then sets apiService from a fresh
     * provider lookup.
     */
    @Override // unnamed.w52
    public Q42774 get() {
        Q42774 instance = newInstance();
        Q42774_MembersInjector.injectApiService(instance, (ApiService) this.apiServiceProvider.get());
        return instance;
    }

    public static Q42774_Factory create(w52 apiServiceProvider) {
        return new Q42774_Factory(apiServiceProvider);
    }

    public static Q42774 newInstance() {
        return new Q42774();
    }
}
