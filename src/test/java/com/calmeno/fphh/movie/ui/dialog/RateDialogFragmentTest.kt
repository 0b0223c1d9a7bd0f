/*
 * Checks RateDialogFragment's showing limit and rating actions on a plain AppCompatActivity. The
 * showing counter lives in MMKV under RateDialogDisplayTimes and is reset to 0 for each test
 * instance, so every test starts with no showings. shownSheet idles the looper so pending fragment
 * transactions commit before the fragment list is read.
 */
package com.calmeno.fphh.movie.ui.dialog

import android.content.Intent
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.calmeno.fphh.movie.R
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RateDialogFragmentTest {
    /**
     * MMKV is initialised before the counter is written. The initialiser runs once per test
     * because JUnit creates a new instance for each.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().also {
        MMKV.initialize(it)
        MMKV.defaultMMKV().putInt("RateDialogDisplayTimes", 0)
    }

    private fun shownSheet(): RateDialogFragment? {
        ShadowLooper.idleMainLooper()
        return activity.supportFragmentManager.fragments.filterIsInstance<RateDialogFragment>().lastOrNull()
    }

    /** blankj's ToastUtils shows its text in its own toast view. */
    private fun toastText() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    @Test
    fun topRatingOpensTheStoreAndEndsTheShowings() {
        assertFalse(RateDialogFragment.isShowed())
        RateDialogFragment.show(activity.supportFragmentManager)
        val sheet = shownSheet()!!
        assertTrue(RateDialogFragment.isShowed())

        sheet.requireView().findViewById<RatingBar>(R.id.ratingBar).rating = 5f
        val intent = shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("market://details?id=${activity.packageName}", intent.dataString)
        // After the top rating the counter holds 4, past the three showings, so the next show call
        // adds nothing.
        assertEquals(4, MMKV.defaultMMKV().getInt("RateDialogDisplayTimes", 0))

        RateDialogFragment.show(activity.supportFragmentManager)
        assertNull(shownSheet())
    }

    @Test
    fun lowRatingThanksAndAtMostThreeShowings() {
        RateDialogFragment.show(activity.supportFragmentManager)
        shownSheet()!!.requireView().findViewById<RatingBar>(R.id.ratingBar).rating = 3f
        ShadowLooper.idleMainLooper()
        assertEquals(activity.getString(R.string.thanks_feedback), toastText())
        // The sheet is only checked after one more second of looper time, once the toast has been
        // shown.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        assertTrue(activity.supportFragmentManager.fragments.none { it is RateDialogFragment })

        // After one showing, three more calls add only two sheets, so showings stop at three in
        // all.
        repeat(3) { RateDialogFragment.show(activity.supportFragmentManager) }
        ShadowLooper.idleMainLooper()
        assertEquals(2, activity.supportFragmentManager.fragments.count { it is RateDialogFragment })
    }
}
