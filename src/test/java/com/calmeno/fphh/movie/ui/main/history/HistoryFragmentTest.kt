/*
 * Exercises the History tab of the main screen under Robolectric. Records are saved under the
 * "historyRecord" key before the screen is built, and the tests read that key again to see what
 * swipes, deletions and playback leave behind. historyTab builds the main screen, picks tab 2 and
 * lays its RecyclerView out by hand, because view holders exist only after a layout pass. Every
 * test calls it first, which also sets page for the teardown. The last test drives the real detail
 * screen against the stubbed API to check how the record order changes.
 */
package com.calmeno.fphh.movie.ui.main.history

import android.content.DialogInterface
import com.brilatia.movie.player.SubtitlePlayerView
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.calmeno.fphh.movie.R
import com.calmeno.fphh.movie.StubApi
import com.calmeno.fphh.movie.idleUntil
import com.calmeno.fphh.movie.model.MovieEntity
import com.calmeno.fphh.movie.ui.detail.MovieDetailActivity
import com.calmeno.fphh.movie.ui.main.MainActivity2
import com.calmeno.fphh.movie.ui.main.buildMain
import com.calmeno.fphh.movie.ui.main.selectTab
import com.calmeno.fphh.movie.utils.loadDataByLocal
import com.calmeno.fphh.movie.utils.saveDataByLocal
import com.calmeno.fphh.movie.widgets.PageStatus
import com.calmeno.fphh.movie.widgets.PageStatusView
import com.chad.library.adapter.base.dragswipe.listener.DragAndSwipeDataCallback
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import kotlinx.coroutines.runBlocking
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class HistoryFragmentTest {
    @get:Rule
    val stub = StubApi()
    /**
     * Set by historyTab and read by close() after each test, so every test must call historyTab
     * before teardown or the lateinit access fails.
     */
    private lateinit var page: ActivityController<MainActivity2>

    /** A main screen left open would stay the top screen that MyAdsUtils' splash timer shows ads on in later tests. */
    @After
    fun close() = page.pause().stop().destroy().let {}

    private fun record(id: Int, title: String, type: Int) = MovieEntity().apply {
        this.id = id; this.title = title; this.type = type
        // With season position 0 and episode position 2, a series row reads "S1-E3": both counts
        // are shown one higher than stored. The first test also checks that the progress bar shows
        // playPosition, 50.
        playPosition = 50; playTotalSize = 99; playSeasonPosition = 0; playEpisodePosition = 2
    }

    /**
     * Only titles are compared. A missing key counts as an empty list, so a cleared history
     * compares equal to emptyList rather than failing on null.
     */
    private fun stored() = (loadDataByLocal<ArrayList<MovieEntity>>("historyRecord") ?: arrayListOf()).map { it.title }

    /** The main screen with its History tab chosen, and that tab's list laid out. */
    private fun historyTab(): Pair<MainActivity2, RecyclerView> {
        page = buildMain()
        val main = page.get()
        main.selectTab(2)
        val fragment = main.supportFragmentManager.fragments.filterIsInstance<HistoryFragment>().single()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // measure(0, 0) passes unspecified specs. The fixed 1080×2000 layout then binds enough
        // rows for findViewHolderForAdapterPosition to return non-null holders.
        list.measure(0, 0); list.layout(0, 0, 1080, 2000)
        return main to list
    }

    @Test
    fun listsRecordsWithProgressAndEpisodeASwipeDeletesOneAndATapOpensIt() {
        // Saved before the screen is built so the fragment's first load sees both records, in this
        // order.
        saveDataByLocal("historyRecord", arrayListOf(record(1, "Show", 2), record(2, "Film", 1)))
        val (main, list) = historyTab()
        val show = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Show", show.findViewById<TextView>(R.id.tvTitle).text)
        assertEquals(50, show.findViewById<ProgressBar>(R.id.progressBar).progress)
        // Type 2 gives the row a season-episode label, while the type 1 row below keeps that view
        // INVISIBLE.
        assertEquals("S1-E3", show.findViewById<TextView>(R.id.tvSE).text)
        assertEquals(View.VISIBLE, show.findViewById<View>(R.id.tvSE).visibility)
        val film = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals(View.INVISIBLE, film.findViewById<View>(R.id.tvSE).visibility)

        (list.adapter as DragAndSwipeDataCallback).dataRemoveAt(0)
        // Removal through the drag-and-swipe callback reaches storage at once, with no looper
        // idling.
        assertEquals(listOf("Film"), stored())

        // The removal changes the adapter, so a new layout pass is needed before position 0, now
        // Film, has a holder.
        list.layout(0, 0, 1080, 2000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(MovieDetailActivity::class.java.name, opened.component!!.className)
        // The entrance extra names the tab that opened the detail screen.
        assertEquals("History", opened.getStringExtra("entrance"))
    }

    @Test
    fun deleteAllAsksFirstAndThenLeavesTheEmptyState() {
        saveDataByLocal("historyRecord", arrayListOf(record(1, "Show", 2)))
        val (main, list) = historyTab()
        val delete = main.findViewById<View>(R.id.btnDelete)

        delete.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // Cancelling the dialog leaves both storage and the shown row untouched.
        assertEquals(listOf("Show"), stored())
        assertEquals("Show", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvTitle).text)

        delete.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling runs the work the confirm button posted before storage and list are checked.
        ShadowLooper.idleMainLooper()
        assertEquals(emptyList<String>(), stored())
        list.layout(0, 0, 1080, 2000)
        // With no records the list holds a single row whose first child is a PageStatusView set to
        // NO_DATA.
        val empty = (list.findViewHolderForAdapterPosition(0)!!.itemView as ViewGroup).getChildAt(0) as PageStatusView
        assertEquals(PageStatus.NO_DATA, empty.getStatus())
    }

    /** The detail page writes the record: the title watched last comes first, and a title is kept once. */
    @Test
    fun watchingARecordedTitleAgainMovesItsRecordToTheFront() {
        // Real titles from the stub API, so the detail screen can load and play the one that is
        // tapped.
        val titles = runBlocking { stub.api.movieList(mapOf("limit" to "100")).data.items }
        saveDataByLocal("historyRecord", arrayListOf(titles[0], titles[1]))
        val (main, list) = historyTab()
        // Position 1 holds titles[1], because the list keeps the stored order.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The detail activity is built from the intent the tap started, so it receives the same
        // extras.
        val detail = Robolectric.buildActivity(MovieDetailActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        val player = detail.get().findViewById<SubtitlePlayerView>(R.id.player)
        idleUntil { player.isInPlayingState }
        // Two more seconds of main-looper time after playback starts, before pause writes the
        // record.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        detail.pause()
        // titles[1] now comes ahead of titles[0] and there are still two entries, so watching it
        // again moved the record instead of adding a duplicate.
        assertEquals(listOf(titles[1].title, titles[0].title), stored())
        detail.stop().destroy()
    }
}
