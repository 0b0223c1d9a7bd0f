/*
 * Launches the main screen, with the StubApi rule serving data, and checks the featured page of
 * the home tab: the banner, the channel row, and the category rows with their ad rows. It also
 * checks that tapping a channel or a title opens the channel list or the detail screen with the
 * right extras.
 */
package com.velvinia.app.movie.ui.main.home.featured

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.calmeno.fphh.movie.R
import com.calmeno.fphh.movie.StubApi
import com.calmeno.fphh.movie.idleUntil
import com.calmeno.fphh.movie.model.MovieEntity
import com.calmeno.fphh.movie.ui.channellist.ChannelListActivity
import com.calmeno.fphh.movie.ui.detail.MovieDetailActivity
import com.calmeno.fphh.movie.ui.main.launchMain
import com.calmeno.fphh.movie.ui.main.home.featured.adapter.CategoryAdapter
import com.zhpan.bannerview.BannerViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FeaturedFragmentTest {
    @get:Rule
    val api = StubApi()

    @Test
    fun homeShowsBannerChannelsAndCategoriesAndTheirTapsOpenTheirScreens() {
        val activity = launchMain()
        // The home fragment and, inside it, the featured fragment are both found by the tag f0,
        // each in its own fragment manager.
        val home = activity.supportFragmentManager.findFragmentByTag("f0")!!
        val featured = home.childFragmentManager.findFragmentByTag("f0") as FeaturedFragment
        val list = featured.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The third adapter of the list's ConcatAdapter holds the category rows.
        val categories = (list.adapter as ConcatAdapter).adapters[2] as CategoryAdapter
        idleUntil { categories.itemCount > 0 }
        // the four categories of the stand-in's data, with an ad row at every third place
        assertEquals(listOf("New Movies", "Top Series", "", "Anime", "Classics", ""), categories.items.map { it.title })
        // Indices 2 and 5 are the ad rows, the ones with empty titles in the list above.
        assertEquals(listOf(2, 5), categories.items.indices.filter { categories.items[it].isAd })

        // Waits until the first row's banner holds five titles.
        idleUntil { (list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<BannerViewPager<MovieEntity>>(R.id.banner_view)?.data?.size ?: 0) == 5 }

        val channels = list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<RecyclerView>(R.id.recyclerView)
        channels.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val channel = shadowOf(activity).nextStartedActivity
        assertEquals(ChannelListActivity::class.java.name, channel.component!!.className)
        // Tapping the first channel passes its name as the title extra.
        assertEquals("Netflix", channel.getStringExtra("title"))

        val firstRow = list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<RecyclerView>(R.id.recyclerView)
        firstRow.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val title = shadowOf(activity).nextStartedActivity
        assertEquals(MovieDetailActivity::class.java.name, title.component!!.className)
        assertTrue(title.getStringExtra("data")!!.contains("The Long Road Home"))
        // The detail intent carries the title's data as a string that contains its name, and
        // entrance is set to "Feature".
        assertEquals("Feature", title.getStringExtra("entrance"))
    }
}
