/*
 * Runs the paging repositories against the local server from startTmdbServer, with services built
 * by the DI providers. It checks that a page is mapped to domain models, that page numbers advance
 * until an empty page ends the list, and that a failed load returns the message resource without
 * losing the page number.
 */
package com.sample.tmdb.data.repository

import apistub.startTmdbServer
import com.sample.tmdb.data.di.DataModule
import com.sample.tmdb.domain.model.MovieDomainModel
import com.sample.tmdb.domain.model.TVShowDomainModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.MovieServiceProvider
import unnamed.NetworkClientProvider
import unnamed.TVShowServiceProvider

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PagingRepositoryTest {
    /**
     * Each test gets a new test instance and so a new server, which stop shuts down after the
     * test.
     */
    private val server = startTmdbServer()
    private val context = RuntimeEnvironment.getApplication()
    private val module = DataModule()

    // Built as the DI graph builds them: one network client, the services made from it.
    private fun movieApi() = MovieServiceProvider.provide(module, NetworkClientProvider.provide(module))
    private fun tvShowApi() = TVShowServiceProvider.provide(module, NetworkClientProvider.provide(module))

    @After
    fun stop() = server.stop(0)

    @Test
    fun aPageIsFetchedAndMappedToDomainModels() = runBlocking {
        val movies = UpcomingMoviesPagingRepository(context, movieApi()).fetchPage(1)
        // Relative image paths come back prefixed with the w500 image base URL.
        assertEquals(MovieDomainModel(1001, "The Quiet Harbor: a made-up film for the local TMDb stand-in.", "2020-01-01",
            "https://image.tmdb.org/t/p/w500/movie1001p.jpg", "https://image.tmdb.org/t/p/w500/movie1001b.jpg",
            "The Quiet Harbor", 5.0, 100), movies.items.first())
        assertEquals(2, movies.nextPage)
        val shows = PopularTvSeriesPagingRepository(context, tvShowApi()).fetchPage(1)
        assertEquals(TVShowDomainModel(2001, "Harbor Lights: a made-up series for the local TMDb stand-in.", "2020-01-01",
            "https://image.tmdb.org/t/p/w500/tv2001p.jpg", "https://image.tmdb.org/t/p/w500/tv2001b.jpg",
            "Harbor Lights", 5.0, 100), shows.items.first())
        assertNull(shows.error)
    }

    @Test
    fun anEmptyPageEndsTheListAndAFailureKeepsThePage() = runBlocking {
        val repository = DiscoverMoviesPagingRepository(context, movieApi())
        // Discover pages 1, 2 and 3 hold 10, 4 and 0 items, and the empty third page gives no next
        // page.
        assertEquals(listOf(10, 4, 0), (1..3).map { repository.fetchPage(it).items.size })
        assertNull(repository.fetchPage(3).nextPage)

        // Once the server is stopped the next fetch fails: the result is empty, keeps 2 as
        // nextPage so the same page can be asked for again, and carries the failed_loading_msg
        // string as its error.
        server.stop(0)
        val failed = repository.fetchPage(2)
        assertTrue(failed.items.isEmpty())
        assertEquals(2, failed.nextPage)
        assertEquals(context.getString(com.calmeno.fphh.R.string.failed_loading_msg), failed.error)
    }
}
