/*
 * Checks the Discover tab, found under tag "f1". Its list pages from the stub API with an ad after
 * every five titles, counted across pages, and a tap opens the detail screen with the tapped title
 * in its data extra.
 */
package com.calmeno.fphh.movie.ui.main.hot

import com.calmeno.fphh.movie.StubApi
import com.calmeno.fphh.movie.idleUntil
import com.calmeno.fphh.movie.ui.detail.MovieDetailActivity
import com.calmeno.fphh.movie.ui.main.launchMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HotMoviesFragmentTest {
    @get:Rule
    val api = StubApi()

    @Test
    fun hotListPagesWithAnAdRowAfterEveryFiveTitlesAndATapOpensTheTitle() {
        val activity = launchMain()
        val hot = activity.supportFragmentManager.findFragmentByTag("f1") as HotMoviesFragment
        // A lambda, so each call reads the adapter's current items after more pages arrive.
        val items = { (hot.mAdapterHelper.contentAdapter as HotMovieAdapter).items }
        idleUntil { items().isNotEmpty() }
        // An ad follows every five titles, so ad indices are 6k − 1: 5, 11, 17.
        assertEquals(listOf(5, 11, 17), items().indices.filter { items()[it].isAd })

        val list = hot.mRecyclerView!!
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        idleUntil { items().count { !it.isAd } == 25 }
        // the count of titles goes on across pages: 20 and 25 are followed by ads too
        assertEquals(listOf(5, 11, 17, 23, 29), items().indices.filter { items()[it].isAd })

        list.scrollToPosition(0)
        idleUntil { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MovieDetailActivity::class.java.name, started.component!!.className)
        assertEquals("Discover", started.getStringExtra("entrance"))
        // The data extra is a string that contains the title.
        assertTrue(started.getStringExtra("data")!!.contains(items()[0].title))
    }
}
