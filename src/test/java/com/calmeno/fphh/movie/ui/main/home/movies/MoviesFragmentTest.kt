/*
 * Drives the Movies grid inside the home tab. The grids are found by tag in the home fragment's
 * child manager: page 1 is the movie grid, and pages 2 and 3 hold TV and anime titles. Each check
 * waits with idleUntil for the stub API's paged responses. It checks the first page with its ad
 * rows, then the next page on scrolling to the end, then a genre filter that reloads the list from
 * scratch.
 */
package com.calmeno.fphh.movie.ui.main.home.movies

import androidx.recyclerview.widget.RecyclerView
import com.calmeno.fphh.movie.R
import com.calmeno.fphh.movie.StubApi
import com.calmeno.fphh.movie.idleUntil
import com.calmeno.fphh.movie.adapter.GridMovieItemAdapter
import com.calmeno.fphh.movie.ui.detail.MovieDetailActivity
import com.calmeno.fphh.movie.ui.main.launchMain
import com.chad.library.adapter.base.loadState.LoadState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MoviesFragmentTest {
    @get:Rule
    val api = StubApi()

    @Test
    fun gridsPageToTheEndWithAdRowsAndAFilterReplacesTheList() {
        val activity = launchMain()
        val home = activity.supportFragmentManager.findFragmentByTag("f0")!!
        // Pages are looked up by the tag "f" followed by their index.
        fun grid(page: Int) = home.childFragmentManager.findFragmentByTag("f$page") as MoviesFragment
        fun titles(page: Int) = (grid(page).mAdapterHelper.contentAdapter as GridMovieItemAdapter).items
        val movies = grid(1)
        idleUntil { titles(1).isNotEmpty() }
        // a page of 18 titles, an ad row after every 9
        assertEquals(20, titles(1).size)
        // Titles 0–8, an ad at 9, titles 10–18, an ad at 19: 18 titles and 2 ads make the 20
        // items.
        assertEquals(listOf(9, 19), titles(1).indices.filter { titles(1)[it].isAd })
        // the first title, below the four filter rows, opens with the movies tab as its entrance
        val list = movies.mRecyclerView!!
        list.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MovieDetailActivity::class.java.name, started.component!!.className)
        assertEquals("Movies", started.getStringExtra("entrance"))

        // the end of the list asks for the next page: the last 7 of the 25 movies, and no more
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        idleUntil { titles(1).size > 20 }
        // 18 + 7 = 25 titles, not counting ad rows.
        assertEquals(25, titles(1).count { !it.isAd })
        // NotLoading(true) marks the end of pagination, so no further page is requested.
        assertEquals(LoadState.NotLoading(true), movies.mAdapterHelper.trailingLoadState)

        // a genre chosen in the first filter row starts the list over with that genre only
        list.scrollToPosition(0)
        idleUntil { list.findViewHolderForAdapterPosition(0) != null }
        // The genre row is itself a RecyclerView inside list position 0.
        val genres = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.recyclerView)
        idleUntil { genres.findViewHolderForAdapterPosition(1) != null }
        genres.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Read after the tap, so it holds whatever genre the tap selected.
        val genre = movies.viewModel.genre
        // Fewer than 20 items shows the old list was replaced, not appended to.
        idleUntil { titles(1).size < 20 }
        assertTrue(genre.isNotEmpty() && titles(1).filter { !it.isAd }.all { it.isMovie && it.genre.contains(genre) })

        // The other two grids load on their own; their items are checked by type only.
        idleUntil { titles(2).isNotEmpty() && titles(3).isNotEmpty() }
        assertTrue(titles(2).filter { !it.isAd }.all { it.isTv })
        assertTrue(titles(3).filter { !it.isAd }.all { it.isAnime })
    }
}
