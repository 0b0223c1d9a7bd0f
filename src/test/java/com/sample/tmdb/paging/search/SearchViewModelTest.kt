/*
 * Drives SearchTvSeriesViewModel with a repository built on the local server's TV service. It
 * checks the results for one search term, their replacement when the term changes, and that the
 * term is kept in the SavedStateHandle.
 */
package com.sample.tmdb.paging.search

import android.os.Looper
import apistub.startTmdbServer
import androidx.lifecycle.SavedStateHandle
import com.sample.tmdb.data.di.DataModule
import com.sample.tmdb.data.repository.SearchTvSeriesPagingRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.NetworkClientProvider
import unnamed.TVShowServiceProvider

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SearchViewModelTest {
    private val server = startTmdbServer()

    @After
    fun stop() = server.stop(0)

    /**
     * Runs the main looper every 10 ms until done holds or 10 s pass; on timeout it returns
     * quietly and leaves the assertion after it to fail.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun aSearchShowsTheMatchingTitlesAndANewTermStartsOver() {
        val module = DataModule()
        val repository = SearchTvSeriesPagingRepository(RuntimeEnvironment.getApplication(),
            TVShowServiceProvider.provide(module, NetworkClientProvider.provide(module)))
        val handle = SavedStateHandle()
        val viewModel = SearchTvSeriesViewModel(repository, handle)

        viewModel.onSearchQueryChanged("LANTERN")
        idleUntil { viewModel.results.value!!.isNotEmpty() }
        // The upper-case term LANTERN still finds "Lantern Row".
        assertEquals(listOf("Lantern Row"), viewModel.results.value!!.map { it.name })
        assertEquals("LANTERN", viewModel.query)

        viewModel.onSearchQueryChanged("harbor")
        idleUntil { viewModel.results.value!!.isNotEmpty() }
        // Only the new term's title is listed, so the earlier results were dropped rather than
        // kept ahead of the new ones.
        assertEquals(listOf("Harbor Lights"), viewModel.results.value!!.map { it.name })
        // A second view model on the same handle reads the last term back from it.
        assertEquals("harbor", SearchTvSeriesViewModel(repository, handle).query)
    }
}
