/*
 * Tests HeaderBiddingUtils and the splash, interstitial and rewarded helpers on top of the SDKs
 * that AdsTestStart brings up. It covers which ad wins each show, the win and loss notices sent to
 * the networks, slot refills, the expiry rule, and the MREC and native pools. Each test instance
 * gets the activity that start returns and records what the shared listener hears in events.
 * AdNetworkSettings.NOTICES collects notices across tests, so checks either search for a notice or
 * look only at those added after a mark.
 */
package com.sample.tmdb.setting2

import android.widget.FrameLayout
import adstub.AdNetworkSettings
import com.calmeno.fphh.adsheader.adsdk.BigoAdSdk
import com.calmeno.fphh.adsheader.adsdk.H5WebAdSdk
import com.calmeno.fphh.adsheader.adsdk.MaxAdSdk
import com.calmeno.fphh.adsheader.adsdk.MtgAdSdk
import com.calmeno.fphh.adsheader.adsdk.TopOnAdSdk
import com.calmeno.fphh.adsheader.interstitial.InterstitialAdHelper
import com.calmeno.fphh.adsheader.interstitial.MtgInterstitialAd
import com.calmeno.fphh.adsheader.listener.AdShowListener
import com.calmeno.fphh.adsheader.rewarded.MtgRewardAd
import com.calmeno.fphh.adsheader.rewarded.RewardedAdHelper
import com.calmeno.fphh.adsheader.splash.BigoSplashAd
import com.calmeno.fphh.adsheader.splash.SplashAdHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HeaderBiddingUtilsTest {
    private val activity = AdsTestStart.start()
    private val events = mutableListOf<String>()
    private val listener = object : AdShowListener {
        override fun onDisplayed() { events += "displayed" }
        override fun onClose(completed: Boolean) { events += "closed $completed" }
    }

    @After
    fun stop() = AdsTestStart.stop()

    @Test
    fun sdksStartFromTheRemoteConfigMaxFirst() {
        // These values come from the run's remote config, which AdsTestStart encrypts and hands to
        // FirebaseRemoteConfig.
        val config = HeaderBiddingUtils.adsConfig!!
        assertEquals(listOf("max-inter-1"), config.max_interstitial_units)
        assertEquals("mtg-place-1", config.mtg_interstitial_units[0].placement_id)
        assertEquals(3600, config.ad_expire_in_sec)
        // Without stored consent the other networks wait for MAX's start, which waits for its terms dialog.
        assertEquals(listOf(false, false, false), AdsTestStart.startedBeforeMax)
        // isCMPAgreed is true because AdsTestStart.start answered the terms dialog with its
        // positive button.
        assertTrue(MaxAdSdk.isCMPAgreed)
        assertTrue(BigoAdSdk.isInitialized && MtgAdSdk.isInitialized && TopOnAdSdk.isInitialized)
        assertTrue(H5WebAdSdk.isInitialized)
    }

    @Test
    fun splashShowsTheHighestRevenueAdAndTellsBigoItWon() {
        SplashAdHelper.loadBigoAd(activity, null)
        SplashAdHelper.loadMtgAd(activity, null)
        AdsTestStart.idleUntil { HeaderBiddingUtils.isReadyBySplashAd() }
        AdsTestStart.idle()
        // Bigo's 2.6 beats Mintegral's 1.2 bid, which is told it lost; TopOn has no fill.
        assertTrue(SplashAdHelper.splashAds["bigo-splash-1"] is BigoSplashAd)
        assertTrue(AdNetworkSettings.NOTICES.contains("mintegral loss mtg-splash-1 1.2 bidPriceNotHighest"))
        // Marks the notice count so that only notices from the show below are searched.
        val noticed = AdNetworkSettings.NOTICES.size
        HeaderBiddingUtils.showSplashAd(activity, listener)
        AdsTestStart.idle()
        // Showing the winner sends Bigo its win notice, and the listener hears displayed, then a
        // completed close.
        assertTrue(AdNetworkSettings.NOTICES.drop(noticed).any { it.startsWith("bigo win bigo-splash-1 ") })
        assertEquals(listOf("displayed", "closed true"), events)
    }

    @Test
    fun aCallerAskingWhileTheSplashIsLoadingIsToldOfThatLoad() {
        var told = 0
        // The slot as a completed show leaves it, so the next load starts anew.
        SplashAdHelper.splashAds["bigo-splash-1"] = null
        SplashAdHelper.loadBigoAd(activity, null)
        // This callback, given while the first load is still running, is not called at once; it is
        // called a single time, with true, when the splash is ready.
        SplashAdHelper.loadBigoAd(activity) { if (it) told++ }
        assertEquals(0, told)
        AdsTestStart.idleUntil { HeaderBiddingUtils.isReadyBySplashAd() }
        assertEquals(1, told)
    }

    @Test
    fun interstitialShowsTheHighestRevenueAdAndTellsBigoItLost() {
        InterstitialAdHelper.loadAd(activity)
        AdsTestStart.idleUntil { InterstitialAdHelper.interstitialAds["mtg-inter-1"]?.isReady() == true }
        // Kept so that, after the show, the test can check the slot holds a new ad.
        val shown = InterstitialAdHelper.interstitialAds["mtg-inter-1"]
        assertTrue(shown is MtgInterstitialAd)
        HeaderBiddingUtils.showInterstitialAd(activity, listener)
        AdsTestStart.idle()
        // The loser gets its notice when the interstitial is shown, and the notice names the
        // winning network.
        assertTrue(AdNetworkSettings.NOTICES.contains("bigo loss bigo-inter-1 2.4 Mintegral 101"))
        assertEquals(listOf("displayed", "closed true"), events)
        // The shown ad's slot is refilled by a new load.
        AdsTestStart.idleUntil { InterstitialAdHelper.interstitialAds["mtg-inter-1"]?.isReady() == true }
        assertNotSame(shown, InterstitialAdHelper.interstitialAds["mtg-inter-1"])
    }

    @Test
    fun rewardedShowsTheHighestRevenueAdAndCloses() {
        RewardedAdHelper.loadMtgAd(activity, null)
        RewardedAdHelper.loadTopOnAd(activity, null)
        AdsTestStart.idleUntil { RewardedAdHelper.rewardedAds["mtg-reward-1"]?.isReady() == true }
        assertTrue(RewardedAdHelper.rewardedAds["topon-reward-1"]!!.isReady())
        val shown = RewardedAdHelper.rewardedAds["mtg-reward-1"]
        assertTrue(shown is MtgRewardAd)
        // Mintegral's 3.1 beats TopOn's 2.2; TopOn's ad stays for a later show.
        HeaderBiddingUtils.showRewardedAd(activity, listener)
        AdsTestStart.idle()
        assertEquals(listOf("displayed", "closed true"), events)
        // The shown Mintegral ad is replaced in its slot, while TopOn's ad stays ready.
        assertNotSame(shown, RewardedAdHelper.rewardedAds["mtg-reward-1"])
        assertTrue(RewardedAdHelper.rewardedAds["topon-reward-1"]!!.isReady())
    }

    @Test
    fun loadedAdExpiresAfterAdExpireInSec() {
        RewardedAdHelper.loadTopOnAd(activity, null)
        AdsTestStart.idleUntil { RewardedAdHelper.rewardedAds["topon-reward-1"]?.isReady() == true }
        val ad = RewardedAdHelper.rewardedAds["topon-reward-1"]!!
        // With ad_expire_in_sec at 3600, an ad loaded 3,599,000 ms ago is 3599 s old and still
        // ready, while 3,600,000 ms, exactly 3600 s, makes it expired.
        ad.loadedMillis = System.currentTimeMillis() - 3_599_000
        assertTrue(ad.isReady())
        ad.loadedMillis = System.currentTimeMillis() - 3_600_000
        assertFalse(ad.isReady())
        // Resets the load time so the ad counts as ready again for later tests in this JVM.
        ad.loadedMillis = System.currentTimeMillis()
    }

    @Test
    fun mrecAndNativePoolsRefillThroughMax() {
        val mrec = HeaderBiddingUtils.createMrec()
        assertNotNull(mrec)
        // Taking the pool's one ad refills it with a new MAX view for the unit.
        val next = HeaderBiddingUtils.createMrec()
        assertNotNull(next)
        assertNotSame(mrec, next)
        // The refilled view uses the MREC unit from the remote config.
        assertEquals("max-mrec-1", next!!.mMaxAdView.adUnitId)

        val native = HeaderBiddingUtils.createNativeAd()!!
        assertNotNull(HeaderBiddingUtils.createNativeAd())
        // MAX loads fail offline, so there is nothing to fill in.
        var filled: Boolean? = null
        // fillAd reports through its callback, and false means nothing was put into the layout.
        native.fillAd(FrameLayout(activity)) { filled = it }
        assertEquals(false, filled)
        assertFalse(native.isReady())
    }
}
