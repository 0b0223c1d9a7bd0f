/*
 * Builds a FeedbackActivity and asks its ViewModelProvider for view models belonging to several
 * screens, checking that each arrives with its service or repository field set.
 */
package com.calmeno.fphh

import androidx.lifecycle.ViewModelProvider
import com.calmeno.fphh.movie.ui.channellist.ChannelListViewModel
import com.calmeno.fphh.movie.ui.detail.MovieDetailViewModel2
import com.calmeno.fphh.movie.ui.feedback.FeedbackActivity
import com.calmeno.fphh.movie.ui.feedback.FeedbackViewModel
import com.calmeno.fphh.movie.ui.main.hot.HotMoviesViewModel
import com.calmeno.fphh.movie.ui.search.SearchViewModel
import com.velvinia.app.movie.ui.main.home.featured.FeaturedViewModel
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A Hilt screen's view models come from the graph under their real class names, with their fields injected. */
@RunWith(RobolectricTestRunner::class)
class ViewModelGraphTest {
    @Test
    fun viewModelsAreBuiltByTheGraph() {
        // The one-argument ViewModelProvider uses the activity's default factory.
        val provider = ViewModelProvider(Robolectric.buildActivity(FeedbackActivity::class.java).setup().get())
        assertNotNull(provider[FeedbackViewModel::class.java].apiService)
        assertNotNull(provider[SearchViewModel::class.java].apiService)
        assertNotNull(provider[ChannelListViewModel::class.java].apiService)
        assertNotNull(provider[HotMoviesViewModel::class.java].apiService)
        // For these two the service is reached through the repository field.
        assertNotNull(provider[MovieDetailViewModel2::class.java].repository.apiService2)
        assertNotNull(provider[FeaturedViewModel::class.java].repository.apiService)
        // Built with the application context: the default factory could not make it.
        assertNotNull(provider[com.calmeno.fphh.movie.ui.main.my.FavoriteViewModel::class.java])
    }
}
