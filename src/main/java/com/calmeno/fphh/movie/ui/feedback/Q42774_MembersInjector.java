package com.calmeno.fphh.movie.ui.feedback;

import com.calmeno.fphh.movie.data.api.ApiService;

import unnamed.up1;
import unnamed.w52;

/**
 * Sets apiService on a Q42774 that already exists. Q42774_Factory calls the static
 * injectApiService directly rather than going through this class.
 */
public final class Q42774_MembersInjector implements up1<Q42774> {
    private final w52 apiServiceProvider;

    public Q42774_MembersInjector(w52 apiServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
    }

    public static up1<Q42774> create(w52 apiServiceProvider) {
        return new Q42774_MembersInjector(apiServiceProvider);
    }

    @Override // unnamed.up1
    public void injectMembers(Q42774 viewModel) {
        injectApiService(viewModel, (ApiService) this.apiServiceProvider.get());
    }

    /**
     * A plain field write: whatever is passed, null included, replaces the current value.
     */
    public static void injectApiService(Q42774 viewModel, ApiService apiService) {
        viewModel.apiService = apiService;
    }
}
