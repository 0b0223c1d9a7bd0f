/*
 * Runs the channel list screen end to end against the StubApi rule. ChannelListActivity.start
 * opens it, and its fragment shows a three-column grid with one page of titles and ad cells mixed
 * in. The list loads the first page again on pull, and a tapped cell opens the detail screen.
 * idleUntil waits out the asynchronous loads between steps.
 */
package com.calmeno.fphh.movie.ui.channellist

import android.app.Activity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.calmeno.fphh.movie.R
import com.calmeno.fphh.movie.StubApi
import com.calmeno.fphh.movie.idleUntil
import com.calmeno.fphh.movie.model.MovieEntity
import com.calmeno.fphh.movie.ui.detail.MovieDetailActivity
import com.chad.library.adapter.base.loadState.LoadState
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChannelListActivityTest {
    @get:Rule
    val stub = StubApi()

    @Test
    fun aProvidersTitlesInAThreeColumnGridThatRefreshesAndOpensATitle() {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        ChannelListActivity.start(caller, "netflix")
        val activity = Robolectric.buildActivity(ChannelListActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        assertEquals("Netflix", activity.title)

        val fragment = activity.supportFragmentManager.findFragmentById(R.id.container) as ChannelListFragment
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(3, (list.layoutManager as GridLayoutManager).spanCount)
        idleUntil { fragment.mAdapterHelper.contentAdapter.items.isNotEmpty() }
        // data.json gives Netflix 9 titles: one short page, so no further page, and an MREC cell after every third
        val items = fragment.mAdapterHelper.contentAdapter.items.map { it as MovieEntity }
        // Nine titles with an ad after every third give 9 + 3 = 12 items, the count the refresh
        // check below expects again.
        assertEquals(listOf(9, 3), listOf(items.count { !it.isAd }, items.count { it.isAd }))
        // NotLoading(true) marks the end of the list, so no load-more request follows the short
        // page.
        assertEquals(LoadState.NotLoading(true), fragment.mAdapterHelper.trailingLoadState)

        // pulling down loads the first page again
        val loaded = fragment.viewModel.listLiveData.value
        // SwipeRefreshLayout keeps its listener in the private mListener field, so the test reads
        // it by reflection and calls onRefresh directly instead of simulating a drag.
        val pull = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (pull.get(fragment.requireView().findViewById(R.id.swipe_refresh)) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The wait ends on a new LiveData value by identity, so a reload that yields equal content
        // still counts as done.
        idleUntil { fragment.viewModel.listLiveData.value !== loaded }
        assertEquals(12, fragment.mAdapterHelper.contentAdapter.items.size)

        idleUntil { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(MovieDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("Theme", detail.getStringExtra("entrance"))
    }
}
