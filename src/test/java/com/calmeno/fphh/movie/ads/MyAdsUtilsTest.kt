/*
 * Checks MyAdsUtils's hot-start interstitial and automatic splash. Each test loads an ad, waits
 * until HeaderBiddingUtils reports it ready, then moves ProcessLifecycleOwner's registry through
 * ON_START and ON_STOP. AdsTestStart.start supplies the activity to load into and captures
 * Firebase events. MyAdsUtils.init runs in the init block, after both fields, since Kotlin runs
 * initializers and init blocks in declaration order.
 */
package com.calmeno.fphh.movie.ads

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.calmeno.fphh.adsheader.interstitial.InterstitialAdHelper
import com.calmeno.fphh.adsheader.splash.SplashAdHelper
import com.calmeno.fphh.movie.ui.game.WebGameActivity
import com.sample.tmdb.setting2.AdsTestStart
import com.sample.tmdb.setting2.HeaderBiddingUtils
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MyAdsUtilsTest {
    private val activity = AdsTestStart.start()
    /** The app's process lifecycle, moved here as the app going to and from the background would. */
    private val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry

    init {
        MyAdsUtils.init(RuntimeEnvironment.getApplication())
    }

    @After
    fun stop() {
        // Each test ends with the process moved to stopped before capture stops.
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        AdsTestStart.stop()
    }

    @Test
    fun hotStartShowsAnInterstitialOnlyAfterHotTimeInTheBackground() {
        InterstitialAdHelper.loadAd(activity)
        AdsTestStart.idleUntil { HeaderBiddingUtils.isReadyByInterstitialAd() }
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        // The first start and stop only put the app into the background.
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        // Back within HotTime (1 s in the tests' config): no ad.
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        AdsTestStart.idle()
        assertNull(AdsTestStart.firebaseEvent("IV_Show"))
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        // Real time passes here, not looper time, to get past the 1 s HotTime.
        Thread.sleep(1_100)
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        AdsTestStart.idle()
        assertTrue(AdsTestStart.firebaseEvent("IV_Show")!!.contains("position=Hot_Open"))
    }

    @Test
    fun autoSplashShowsAfterSPTimeOnAListedScreen() {
        SplashAdHelper.loadBigoAd(activity, null)
        AdsTestStart.idleUntil { HeaderBiddingUtils.isReadyBySplashAd() }
        // Opens WebGameActivity as the screen the test name calls listed.
        Robolectric.buildActivity(WebGameActivity::class.java).setup()
        // The timer starts with the app in front; SPTime is 1 s in the tests' config.
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        AdsTestStart.idleUntil { AdsTestStart.firebaseEvent("Sp_Show") != null }
        assertTrue(AdsTestStart.firebaseEvent("Sp_Show")!!.contains("position=Auto"))
    }
}
