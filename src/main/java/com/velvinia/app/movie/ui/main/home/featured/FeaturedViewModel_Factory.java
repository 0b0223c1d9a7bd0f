/*
 * Builds FeaturedViewModel instances through the no-argument constructor and then sets the
 * repository field through FeaturedViewModel_MembersInjector.
 */
package com.velvinia.app.movie.ui.main.home.featured;

import javax.inject.Provider;

public final class FeaturedViewModel_Factory implements Provider {
    private final Provider repositoryProvider;

    public FeaturedViewModel_Factory(Provider repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override // javax.inject.Provider
    public FeaturedViewModel get() {
        FeaturedViewModel instance = newInstance();
        // Every get() call produces a new view model and asks the provider for a repository.
        // Whether that repository is shared depends on how the provider is scoped.
        FeaturedViewModel_MembersInjector.injectRepository(instance, (FeaturedRepository) this.repositoryProvider.get());
        return instance;
    }

    public static FeaturedViewModel_Factory create(Provider repositoryProvider) {
        return new FeaturedViewModel_Factory(repositoryProvider);
    }

    public static FeaturedViewModel newInstance() {
        return new FeaturedViewModel();
    }
}
