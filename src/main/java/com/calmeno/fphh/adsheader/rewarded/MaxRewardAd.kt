/*
 * Wraps an AppLovin MAX rewarded ad as a header-bidding Ad. loadAd builds a fresh MaxRewardedAd
 * with this object as its listener, and the load callbacks either record revenue, network,
 * placement and load time or schedule a retry. Failed loads back off exponentially through a Timer
 * that calls loadAd again on the UI thread, and a success resets the attempt count. isReady
 * combines the SDK's readiness with a configured expiry counted from loadedMillis. showAd attaches
 * the revenue listener, so revenue is reported only for ads that are actually shown.
 */
package com.calmeno.fphh.adsheader.rewarded

import android.app.Activity
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import com.blankj.utilcode.util.LogUtils
import com.sample.tmdb.setting2.Ad
import com.sample.tmdb.setting2.AdFormat
import com.sample.tmdb.setting2.AdSource
import com.sample.tmdb.setting2.HeaderBiddingUtils
import com.calmeno.fphh.adsheader.adsdk.MaxAdSdk
import com.calmeno.fphh.adsheader.listener.AdLoadListener
import com.calmeno.fphh.adsheader.listener.AdShowListener
import com.calmeno.fphh.adsheader.report.RevReportHelper
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlin.math.pow
import unnamed.HandlerUtils

class MaxRewardAd private constructor() : Ad(), MaxRewardedAdListener, MaxAdRevenueListener {

    private var maxRewardedAd: MaxRewardedAd? = null

    constructor(unitId: String) : this() {
        this.unitId = unitId
        this.adSource = AdSource.MAX
        this.adFormat = AdFormat.REWARDED
    }

    private var retryTimer: Timer? = null

    // Exponential backoff: 2^attempt seconds, capped at 2^6
    private fun startRetryTimer() {
        // Example: after the third failure retryAttempt is 3, so the delay is 2^3 = 8 s = 8000 ms.
        // From the sixth failure on, the delay stays at 64 s.
        val delay = TimeUnit.SECONDS.toMillis(2.0.pow(min(6, retryAttempt).toDouble()).toLong())
        // Cancelling first keeps at most one pending retry for each instance.
        retryTimer?.cancel()
        retryTimer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    // TimerTask runs on the Timer's own background thread, so the reload is posted
                    // to the UI thread.
                    HandlerUtils.runOnUiThread { loadAd(activity, adLoadListener) }
                }
            }, delay)
        }
    }

    override fun isReady(): Boolean {
        // With no config the window is 0 ms, so every loaded ad counts as expired. Example: 3600 s
        // gives 3,600,000 ms, and an ad loaded exactly that long ago is already expired because
        // the test uses >=.
        val expireAfter = (HeaderBiddingUtils.adsConfig?.ad_expire_in_sec ?: 0) * 1000L
        val expire = System.currentTimeMillis() - loadedMillis >= expireAfter
        return maxRewardedAd != null && maxRewardedAd!!.isReady && !expire
    }

    override fun loadAd(activity: Activity?, adLoadListener: AdLoadListener?) {
        super.loadAd(activity, adLoadListener)
        // Without an SDK instance the call returns quietly, with no listener callback and no
        // retry.
        val appLovinSdk = MaxAdSdk.appLovinSdk ?: return
        // A direct load replaces any backoff retry that is still pending.
        retryTimer?.cancel()
        maxRewardedAd?.destroy()
        maxRewardedAd = MaxRewardedAd.getInstance(unitId, appLovinSdk, activity).apply {
            setListener(this@MaxRewardAd)
            loadAd()
        }
    }

    override fun showAd(activity: Activity, adShowListener: AdShowListener?) {
        super.showAd(activity, adShowListener)
        maxRewardedAd?.setRevenueListener(this)
        maxRewardedAd?.showAd()
    }

    override fun onAdRevenuePaid(ad: MaxAd) {
        // Reports the revenue captured in onAdLoaded, not the revenue carried by this callback's
        // ad.
        RevReportHelper.reportToAdjByConf(this, revenue)
        RevReportHelper.reportToFirByConf(this, revenue)
    }

    override fun onAdLoaded(ad: MaxAd) {
        retryAttempt = 0
        revenue = ad.revenue
        maxNetworkName = ad.networkName
        maxPlacement = ad.placement
        loadedMillis = System.currentTimeMillis()
        adLoadListener?.onLoaded(true)
        LogUtils.dTag(ADTAG, "$this Load success")
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        LogUtils.eTag("AdsHeaderBidding", "$this onAdLoadFailed=${error.message}")
        adLoadListener?.onLoaded(false)
        // The count goes up before the timer is scheduled, so the first retry waits 2 s and not 1
        // s.
        retryAttempt++
        startRetryTimer()
    }

    override fun onAdDisplayed(ad: MaxAd) {
        isDisplaying = true
        adShowListener?.onDisplayed()
    }

    override fun onAdHidden(ad: MaxAd) {
        isDisplaying = false
        adShowListener?.onClose(true)
    }

    override fun onAdClicked(ad: MaxAd) {
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        LogUtils.eTag("AdsHeaderBidding", "$this onAdDisplayFailed=${error.message}")
        adShowListener?.onClose(false)
    }

    override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
    }
}
