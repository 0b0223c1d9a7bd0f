package com.velvinia.app.movie.ui.main.home.featured;

import unnamed.up1;
import unnamed.w52;

/**
 * Sets the repository on an existing FeaturedViewModel. FeaturedViewModel_Factory calls the static
 * injectRepository directly instead of using this class.
 */
public final class FeaturedViewModel_MembersInjector implements up1<FeaturedViewModel> {
    private final w52 repositoryProvider;

    public FeaturedViewModel_MembersInjector(w52 repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static up1<FeaturedViewModel> create(w52 repositoryProvider) {
        return new FeaturedViewModel_MembersInjector(repositoryProvider);
    }

    @Override // unnamed.up1
    public void injectMembers(FeaturedViewModel featuredViewModel) {
        injectRepository(featuredViewModel, (FeaturedRepository) this.repositoryProvider.get());
    }

    /**
     * A direct field write that replaces any repository already set.
     */
    public static void injectRepository(FeaturedViewModel featuredViewModel, FeaturedRepository featuredRepository) {
        featuredViewModel.repository = featuredRepository;
    }
}
