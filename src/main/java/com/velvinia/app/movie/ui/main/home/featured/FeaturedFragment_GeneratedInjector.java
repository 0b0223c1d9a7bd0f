/*
 * Lets the component inject dependencies into a FeaturedFragment instance.
 */
package com.velvinia.app.movie.ui.main.home.featured;

public interface FeaturedFragment_GeneratedInjector {
    void injectFeaturedFragment(FeaturedFragment featuredFragment);
}
