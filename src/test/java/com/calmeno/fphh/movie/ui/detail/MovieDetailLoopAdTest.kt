/*
 * Runs the detail screen with the ad SDKs started through AdsTestStart to check the loop
 * interstitial. Once the player runs an interstitial is loaded, and a shown ad must report
 * position Player_Show. After that, lastShowAdTime must restart within 1..3 and keep falling.
 * @After calls AdsTestStart.stop, so the SDKs are torn down even when an assertion fails.
 */
package com.calmeno.fphh.movie.ui.detail

import com.calmeno.fphh.adsheader.interstitial.InterstitialAdHelper
import com.calmeno.fphh.movie.StubApi
import com.sample.tmdb.setting2.AdsTestStart
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The detail page's loop interstitial with the ad SDKs started (PlayTime is 3 s in the tests' config). */
@RunWith(RobolectricTestRunner::class)
class MovieDetailLoopAdTest {
    @get:Rule
    val stub = StubApi()

    @After
    fun stop() = AdsTestStart.stop()

    @Test
    fun theLoopInterstitialShowsAfterPlayTimeIsReportedAndStartsTheCountdownAgain() {
        val ads = AdsTestStart.start()
        val page = open(stub.title(101))
        page.get().player()
        InterstitialAdHelper.loadAd(ads)
        AdsTestStart.idleUntil { AdsTestStart.firebaseEvent("IV_Show")?.contains("position=Player_Show") == true }
        assertTrue(AdsTestStart.firebaseEvent("IV_Show")!!.contains("position=Player_Show"))
        // Closed: the countdown starts again from the play time and runs on.
        val reset = page.get().lastShowAdTime
        assertTrue(reset in 1..3)
        // A smaller value later proves the countdown keeps running after the reset instead of
        // staying still.
        AdsTestStart.idleUntil { page.get().lastShowAdTime < reset }
        assertTrue(page.get().lastShowAdTime < reset)
        page.pause().stop().destroy()
    }
}
