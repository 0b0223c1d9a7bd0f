/*
 * Sets the repository field on an existing FeaturedViewModel. injectMembers pulls the value from
 * the stored provider, and the static injectRepository is also called directly by
 * FeaturedViewModel_Factory.
 */
package com.velvinia.app.movie.ui.main.home.featured;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FeaturedViewModel_MembersInjector implements MembersInjector<FeaturedViewModel> {
    private final Provider repositoryProvider;

    public FeaturedViewModel_MembersInjector(Provider repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<FeaturedViewModel> create(Provider repositoryProvider) {
        return new FeaturedViewModel_MembersInjector(repositoryProvider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(FeaturedViewModel featuredViewModel) {
        injectRepository(featuredViewModel, (FeaturedRepository) this.repositoryProvider.get());
    }

    public static void injectRepository(FeaturedViewModel featuredViewModel, FeaturedRepository featuredRepository) {
        // Direct field assignment with no null check, so it needs the field to be visible within
        // this package.
        featuredViewModel.repository = featuredRepository;
    }
}
