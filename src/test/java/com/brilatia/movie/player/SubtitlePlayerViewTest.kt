/*
 * Drives SubtitlePlayerView inside a Robolectric activity and checks that its control buttons
 * change what the player holds. Each test hands setupPlay a list of QualityInfo entries backed by
 * temporary HLS playlists, then waits until the proxy callback has recorded onPrepared. Playback
 * time moves by advancing the main looper's virtual clock. Controls are used through choose, which
 * clicks a button, takes the newest DialogFragment sheet and taps one row of its RecyclerView.
 * Results are read back from the player's TextViews and its position.
 */
package com.brilatia.movie.player

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.calmeno.fphh.cutplayer.R
import com.calmeno.fphh.movie.model.QualityInfo
import com.calmeno.fphh.movie.model.SubtitleInfo
import com.calmeno.fphh.movie.model.SubtitleItemEntity
import com.google.gson.Gson
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SubtitlePlayerViewTest {
    /**
     * Created as the test instance is built, so every test gets a fresh, resumed activity to host
     * the player.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    /**
     * The player becomes the activity's content view, so it is attached to a window before any
     * test body runs.
     */
    private val player = SubtitlePlayerView(activity).also { activity.setContentView(it) }
    /**
     * URLs passed to onPrepared, in call order; awaitPrepared counts them and the tests compare
     * them with the playlists given to setupPlay.
     */
    private val prepared = mutableListOf<String>()

    init {
        // Every VideoAllCallBack method lands in this one handler and returns null; only
        // onPrepared is recorded, and its first argument is taken as the URL.
        player.setVideoAllCallBack(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(VideoAllCallBack::class.java)) { _, m, args ->
            if (m.name == "onPrepared") prepared += args[0] as String
            null
        } as VideoAllCallBack)
    }

    /** A ten-minute HLS playlist on disk: the stand-in engine reads its length. */
    private fun playlist(name: String) = File.createTempFile("play-$name", ".m3u8").apply {
        // One 600-second segment followed by the end tag makes a finished ten-minute playlist;
        // seg.ts itself is not written here.
        writeText("#EXTM3U\n#EXTINF:600.0,\nseg.ts\n#EXT-X-ENDLIST\n")
        // The temp file goes when the JVM exits, not after each test.
        deleteOnExit()
    }.toURI().toString()

    /**
     * Polls up to 500 rounds; each round drains the main looper so queued callbacks reach
     * prepared, and the 10 ms sleep lets work on other threads progress.
     */
    private fun awaitPrepared(count: Int) {
        repeat(500) {
            ShadowLooper.idleMainLooper()
            if (prepared.size >= count) return
            Thread.sleep(10)
        }
        // Reached only when all 500 rounds pass with fewer than count onPrepared calls.
        throw AssertionError("player not prepared")
    }

    /** The virtual clock moves a few frames while views and sheets settle. */
    private fun assertNear(expected: Long, actual: Long) = assertTrue("$actual", Math.abs(expected - actual) < 500)

    /**
     * Advances the paused main looper's clock and runs everything that falls due, which is how
     * playback time moves in these tests.
     */
    private fun play(seconds: Long) = ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS)

    /** Opens a control's sheet and taps one of its rows. */
    private fun choose(button: Int, row: Int) {
        // The click opens the control's sheet; idling lets the fragment transaction commit before
        // the sheet is looked up.
        player.findViewById<View>(button).performClick()
        ShadowLooper.idleMainLooper()
        // The last DialogFragment in the manager's list is the one added most recently.
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
        val list = sheet.requireView().findViewById<RecyclerView>(com.calmeno.fphh.movie.R.id.recyclerView)
        // The list is measured and laid out at 1080x1920 by hand; RecyclerView only creates view
        // holders in layout, and without one the !! below throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        // Lets work posted by the row's click handler run before the caller asserts.
        ShadowLooper.idleMainLooper()
    }

    private fun text(id: Int) = player.findViewById<TextView>(id).text.toString()

    @Test
    fun speedQualityAndScaleChangeWhatThePlayerHolds() {
        val hd = playlist("hd")
        val sd = playlist("sd")
        // The 1080 entry comes first and is the one prepared first; the 720 entry also carries a
        // header map.
        player.setupPlay(listOf(QualityInfo("1080", hd), QualityInfo("720", sd, mapOf("Referer" to "x"))))
        awaitPrepared(1)
        assertEquals(listOf(hd), prepared)
        assertEquals("1080", text(R.id.btnQuality))
        play(10)
        // Ten seconds of clock at normal speed puts the position near 10 000 ms.
        assertNear(10_000L, player.currentPositionWhenPlaying)

        // Row 4 of the speed sheet is 1.5x, as the label check confirms; ten more seconds at 1.5x
        // add 15 s, so 10 + 15 = 25 s.
        choose(R.id.btnSpeed, 4)
        assertEquals("1.5", text(R.id.btnSpeed))
        play(10)
        assertNear(25_000L, player.currentPositionWhenPlaying)

        // Row 1 switches to 720, which prepares the second playlist and keeps the 25 s position.
        choose(R.id.btnQuality, 1)
        awaitPrepared(2)
        assertEquals(sd, prepared[1])
        assertEquals("720", text(R.id.btnQuality))
        assertNear(25_000L, player.currentPositionWhenPlaying)

        choose(R.id.btnScreenScale, 3)
        assertEquals("FULL", text(R.id.btnScreenScale))
        // GSYVideoType holds the show type statically, so FULL's value 4 is reset to the default
        // to keep it out of other tests.
        assertEquals(4, GSYVideoType.getShowType())
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT)
    }

    @Test
    fun subtitleTrackAndShift() {
        // Gson fills only label and file for the two tracks.
        val tracks = Gson().fromJson("""[{"label":"English","file":"en.srt"},{"label":"French","file":"fr.vtt"}]""", Array<SubtitleInfo>::class.java).toList()
        val chosen = mutableListOf<String>()
        player.setSubtitleUrlList(tracks)
        player.setSelectedSubtitle(tracks[0])
        player.setOnSubtitleSelectedListener { chosen += it.file }
        // One cue shown from 2 000 to 4 000 ms.
        player.setSubtitleContent(listOf(SubtitleItemEntity(2_000, 4_000, "Hello")))
        player.setupPlay(listOf(QualityInfo("1080", playlist("hd"))))
        awaitPrepared(1)

        play(3)   // progress comes every 300 ms: the cue (2-4 s) shows at 2.7-3 s
        assertEquals("Hello", text(R.id.tvSubtitleContent))
        ShadowLooper.idleMainLooper(1150, TimeUnit.MILLISECONDS)   // shown until 3.8 s, so gone by 3.85-4.15 s
        assertEquals("", text(R.id.tvSubtitleContent))

        choose(R.id.btnSubtitle, 0)   // "later by 500 ms", twice: the cue now runs 3-5 s
        choose(R.id.btnSubtitle, 0)
        // The clock is now near 4.15 s, and 300 ms more makes about 4.45 s, inside the shifted 3
        // to 5 s cue.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        assertEquals("Hello", text(R.id.tvSubtitleContent))
        // The shift rows are not track choices, so the listener has not fired.
        assertEquals(listOf<String>(), chosen)

        choose(R.id.btnSubtitle, 3)   // the second track
        // Only the tapped track's file reaches the listener.
        assertEquals(listOf("fr.vtt"), chosen)
    }
}
