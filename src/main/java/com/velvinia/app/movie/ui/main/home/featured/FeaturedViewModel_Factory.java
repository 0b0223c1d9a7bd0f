package com.velvinia.app.movie.ui.main.home.featured;

import unnamed.w52;

public final class FeaturedViewModel_Factory implements w52 {
    private final w52 repositoryProvider;

    public FeaturedViewModel_Factory(w52 repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Each call constructs a new FeaturedViewModel. Whether it shares a repository with other
     * instances depends on what the repository provider returns.
     */
    @Override // unnamed.w52
    public FeaturedViewModel get() {
        FeaturedViewModel instance = newInstance();
        FeaturedViewModel_MembersInjector.injectRepository(instance, (FeaturedRepository) this.repositoryProvider.get());
        return instance;
    }

    public static FeaturedViewModel_Factory create(w52 repositoryProvider) {
        return new FeaturedViewModel_Factory(repositoryProvider);
    }

    public static FeaturedViewModel newInstance() {
        return new FeaturedViewModel();
    }
}
