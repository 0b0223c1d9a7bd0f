/*
 * Injects ApiService into FeedbackViewModel. injectMembers takes a fresh ApiService from the
 * stored provider and hands it to the static injectApiService, which writes the field.
 */
package com.calmeno.fphh.movie.ui.feedback;

import com.calmeno.fphh.movie.data.api.ApiService;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets apiService on a FeedbackViewModel that already exists. FeedbackViewModel_Factory calls the static
 * injectApiService directly rather than going through this class.
 */
public final class FeedbackViewModel_MembersInjector implements MembersInjector<FeedbackViewModel> {
    private final Provider apiServiceProvider;

    public FeedbackViewModel_MembersInjector(Provider apiServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
    }

    /**
     * Typed as MembersInjector<FeedbackViewModel>, so callers need no Object overload or cast.
     */
    public static MembersInjector<FeedbackViewModel> create(Provider apiServiceProvider) {
        return new FeedbackViewModel_MembersInjector(apiServiceProvider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(FeedbackViewModel viewModel) {
        // A provider result that is not an ApiService makes this cast throw ClassCastException.
        injectApiService(viewModel, (ApiService) this.apiServiceProvider.get());
    }

    /**
     * A plain field write: whatever is passed, null included, replaces the current value.
     */
    public static void injectApiService(FeedbackViewModel viewModel, ApiService apiService) {
        viewModel.apiService = apiService;
    }
}
