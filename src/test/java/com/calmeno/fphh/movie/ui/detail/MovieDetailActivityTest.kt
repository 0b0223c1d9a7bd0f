/*
 * Runs the detail screen under Robolectric with the StubApi rule. title looks a title up by id
 * across the movie and series lists, open starts the screen the way another screen would, and
 * player waits until playback runs. The tests check qualities, subtitles, related titles, the
 * season and episode chosen, the history record written on pause, and the pro gate that needs an
 * unlock unless a subscription is active. Play time is advanced by idling the main looper. History
 * and the subscription plan live in local storage, so each test saves or clears what it needs.
 */
package com.calmeno.fphh.movie.ui.detail

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brilatia.movie.player.SubtitlePlayerView
import com.calmeno.fphh.commo2.firebase.FBVal
import com.calmeno.fphh.movie.R
import com.calmeno.fphh.movie.StubApi
import com.calmeno.fphh.movie.adapter.GridMovieItemAdapter
import com.calmeno.fphh.movie.idleUntil
import com.calmeno.fphh.movie.model.MovieEntity
import com.calmeno.fphh.movie.ui.subscribe.SubscribeActivity
import com.calmeno.fphh.movie.ui.subscribe.SubscriptionPlan
import com.calmeno.fphh.movie.utils.loadDataByLocal
import com.calmeno.fphh.movie.utils.saveDataByLocal
import com.google.android.material.tabs.TabLayout
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/** A title the API stand-in lists, movie or series. */
fun StubApi.title(id: Int): MovieEntity = runBlocking {
    // A limit of 100 asks for both lists in one page each, so first can find any listed title; an
    // id on neither list throws NoSuchElementException.
    val all = mapOf("limit" to "100")
    (api.movieList(all).data.items + api.tvList(all).data.items).first { it.id == id }
}

/** Opens the detail page as the app does, from another screen with the title and its entrance. */
fun open(title: MovieEntity): ActivityController<MovieDetailActivity> {
    val from = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    // Home is passed as the entrance, and the intent this fires is replayed to build the detail
    // activity.
    MovieDetailActivity.startActivity(from, title, "Home")
    return Robolectric.buildActivity(MovieDetailActivity::class.java, shadowOf(from).nextStartedActivity).setup()
}

/** The page's player, once it plays. */
fun MovieDetailActivity.player() = findViewById<SubtitlePlayerView>(R.id.player).also { p -> idleUntil { p.isInPlayingState } }

/** The detail page under the real app, against the API stand-in: play info, qualities, subtitles, episodes, history, pro gate. */
@RunWith(RobolectricTestRunner::class)
class MovieDetailActivityTest {
    @get:Rule
    val stub = StubApi()

    @Before
    fun firebase() {
        val app = RuntimeEnvironment.getApplication()
        // initializeApp is called only when no app exists yet, since initialising the default app
        // a second time throws.
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
    }

    /**
     * ViewModelProvider returns the activity's existing instance, so the tests read the same
     * LiveData the screen observes.
     */
    private fun MovieDetailActivity.model() = ViewModelProvider(this)[MovieDetailViewModel2::class.java]

    private fun MovieDetailActivity.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    private fun history() = loadDataByLocal<ArrayList<MovieEntity>>("historyRecord")!!

    /**
     * Idling the main looper for the given seconds advances the clock, so posted playback ticks
     * and timers run as if that much had played.
     */
    private fun play(seconds: Long) = ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS)

    @Test
    fun aMovieReachesThePlayerWithItsQualitiesSubtitlesAndRelatedTitlesAndIsSavedOnPause() {
        val page = open(stub.title(101))
        val activity = page.get()
        val player = activity.player()
        assertEquals(listOf("1080", "720", "480", "360"), player.mQualityInfoList.map { it.name })
        idleUntil { activity.model().subtitleContentLiveData.value != null && activity.model().relatedMovieLiveData.value != null }
        // Two seconds of play puts the position near 2 000 ms, which the history check after pause
        // expects within 2 000 to 3 000.
        play(2)
        val subtitle = activity.findViewById<TextView>(com.calmeno.fphh.cutplayer.R.id.tvSubtitleContent)
        assertEquals("[English] The Long Road Home, 00:00", subtitle.text.toString())
        val grid = activity.findViewById<RecyclerView>(R.id.recyclerView).adapter as ConcatAdapter
        val related = (grid.adapters[1] as GridMovieItemAdapter).items
        // Related titles must leave out the open title itself and share one of its genres.
        assertTrue(related.isNotEmpty() && related.none { it.id == 101 } && related.all { "drama" in it.genre || "adventure" in it.genre })
        assertFalse(activity.shown(R.id.btnFullVideo))

        // Pausing writes the history record, so the id and position are checked before stop and
        // destroy.
        page.pause()
        assertEquals(101, history()[0].id)
        assertTrue(history()[0].playPosition in 2_000L..3_000L)
        page.stop().destroy()
    }

    @Test
    fun aSeriesWithoutARecordPlaysTheLastSeasonsFirstEpisode() {
        val page = open(stub.title(201))
        val activity = page.get()
        assertEquals(4, activity.player().mQualityInfoList.size)
        // With no record, series 201 starts on the line ending 201-2-1, and the tabs list the
        // newer season first.
        assertTrue(activity.model().lines[0].endsWith("line/201-2-1/1"))
        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(listOf("Season 2", "Season 1"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals("Season 2", tabs.getTabAt(tabs.selectedTabPosition)!!.text)
        page.pause().stop().destroy()
    }

    /** The saved season and episode are restored, a watched S1E1 included; one no longer listed falls back. */
    @Test
    fun theLastSeasonAndEpisodeAreRestored() {
        val series = stub.title(201)
        // Each case holds a season index, an episode index and a position in ms, with the line it
        // should play. Indices 0 and 3 give 201-1-4, and 0 and 0 give 201-1-1, so a watched first
        // episode is kept. Season index 4 is not listed, so playback falls back to 201-2-1 as with
        // no record.
        for ((saved, line) in listOf(listOf(0, 3, 5_000) to "201-1-4", listOf(0, 0, 7_000) to "201-1-1", listOf(4, 0, 3_000) to "201-2-1")) {
            series.playSeasonPosition = saved[0]
            series.playEpisodePosition = saved[1]
            series.playPosition = saved[2].toLong()
            // The record is written before open so the screen finds it when it starts.
            saveDataByLocal("historyRecord", arrayListOf(series))
            val page = open(series)
            val player = page.get().player()
            assertTrue(line, page.get().model().lines[0].endsWith("line/$line/1"))
            // The restored position must land within half a second of the saved one.
            assertTrue(Math.abs(saved[2] - player.currentPositionWhenPlaying) < 500)
            page.pause().stop().destroy()
        }
    }

    /** Activates the stand-in remote config with RV_SWITCH on for the block, then puts the previous values back. */
    private fun withProSwitch(block: () -> Unit) {
        val config = FirebaseRemoteConfig.getInstance()
        // Every current value is kept as a string so the finally branch can write the same set
        // back.
        val before = config.all.mapValues { it.value.asString() }
        // The key and both switch values go through FBVal.RCEncryptUtil.encryptByPName, so the
        // file holds them in that encoded form.
        val key = FBVal.RCEncryptUtil.encryptByPName("RV_SWITCH")
        val file = File.createTempFile("remote-config", ".json").apply { deleteOnExit() }
        val setting = System.getProperty(FirebaseRemoteConfig.FILE_PROPERTY)
        // Writes the earlier values plus RV_SWITCH to the temp file, points the FILE_PROPERTY
        // property at it for one fetchAndActivate, then restores the property, or clears it if it
        // was unset.
        fun activate(rvSwitch: String) {
            file.writeText(Gson().toJson(before + (key to rvSwitch)))
            System.setProperty(FirebaseRemoteConfig.FILE_PROPERTY, file.path)
            config.fetchAndActivate()
            if (setting == null) System.clearProperty(FirebaseRemoteConfig.FILE_PROPERTY) else System.setProperty(FirebaseRemoteConfig.FILE_PROPERTY, setting)
        }
        activate(FBVal.RCEncryptUtil.encryptByPName("1"))
        try {
            block()
        } finally {
            // RV_SWITCH goes back to its earlier value, or to the encoded "0" when there was none,
            // even if the block threw.
            activate(before[key] ?: FBVal.RCEncryptUtil.encryptByPName("0"))
        }
    }

    /** Stores a plan ending in the given time and lets the subscription screen read it, as the app does. */
    private fun planEndingIn(millis: Long) {
        val plan = SubscriptionPlan(7, "week", 2.99, 7.0, 56, "https://pay.example/7", true)
        // expiredTime is an absolute time in ms: 60 000 gives a plan running for another minute,
        // and -1 gives one that has just ended.
        plan.expiredTime = System.currentTimeMillis() + millis
        saveDataByLocal("subscribeData", plan)
        // The subscription screen is created and torn down so it reads the stored plan before
        // isSubscribing is checked.
        Robolectric.buildActivity(SubscribeActivity::class.java).setup().pause().stop().destroy()
    }

    @Test
    fun aProTitleAsksForAnAdAfterSixFreeMinutesUnlessUnlockedOrPaid() = withProSwitch {
        val pro = stub.title(102)
        assertTrue(pro.isPro)
        var page = open(pro)
        var player = page.get().player()
        assertTrue(page.get().shown(R.id.btnFullVideo))
        // Six minutes and one second passes the free limit, so the unlock panel must show and
        // playback must stop.
        play(6 * 60 + 1)
        assertTrue(page.get().shown(R.id.llUnlock))
        assertFalse(player.isInPlayingState)
        // The tap is followed by a looper idle so its result is posted before the panel, button
        // and player are checked.
        page.get().findViewById<View>(R.id.btnUnlock).performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(page.get().shown(R.id.llUnlock) || page.get().shown(R.id.btnFullVideo))
        assertTrue(player.isInPlayingState)
        page.pause().stop().destroy()
        // The unlock is kept on the history record written at pause, and the next visit relies on
        // it.
        assertTrue(history()[0].isWatchedRewardedAd)

        // unlocked for good: a later visit passes the six minutes
        page = open(pro)
        page.get().player()
        play(7 * 60)
        assertFalse(page.get().shown(R.id.llUnlock) || page.get().shown(R.id.btnFullVideo))
        page.pause().stop().destroy()

        // a paid user never meets the gate
        saveDataByLocal("historyRecord", arrayListOf<MovieEntity>())
        planEndingIn(60_000)
        try {
            assertTrue(SubscribeActivity.isSubscribing())
            page = open(pro)
            player = page.get().player()
            play(7 * 60)
            assertFalse(page.get().shown(R.id.llUnlock) || page.get().shown(R.id.btnFullVideo))
            assertTrue(player.isInPlayingState)
            page.pause().stop().destroy()
        } finally {
            // An expiry 1 ms in the past ends the plan, so later code does not see a subscriber.
            planEndingIn(-1)
        }
        assertFalse(SubscribeActivity.isSubscribing())
    }
}
