/*
 * Wraps a TopOn rewarded video unit as a header-bidding Ad: loadAd builds a fresh ATRewardVideoAd
 * with this object as its listener, and the SDK then calls back into the ATRewardVideoListener
 * methods. A successful load resets the retry count, stores revenue and the load time, and tells
 * adLoadListener. A failure also tells the listener and schedules a reload with exponential
 * back-off. isReady combines the SDK's readiness with an age limit from HeaderBiddingUtils config,
 * and showAd shows the instance kept from the last load.
 */
package com.calmeno.fphh.adsheader.rewarded

import android.app.Activity
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.anythink.rewardvideo.api.ATRewardVideoListener
import com.blankj.utilcode.util.LogUtils
import com.sample.tmdb.setting2.Ad
import com.sample.tmdb.setting2.AdFormat
import com.sample.tmdb.setting2.AdSource
import com.sample.tmdb.setting2.HeaderBiddingUtils
import com.calmeno.fphh.adsheader.adsdk.TopOnAdSdk
import com.calmeno.fphh.adsheader.listener.AdLoadListener
import com.calmeno.fphh.adsheader.listener.AdShowListener
import com.calmeno.fphh.adsheader.report.RevReportHelper
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlin.math.pow
import unnamed.HandlerUtils

/**
 * TopOn 激励广告
 */
class TopOnRewardAd(unitId: String) : Ad(), ATRewardVideoListener {

    /**
     * Holds only the pending back-off reload; it is replaced on each schedule and cancelled by
     * loadAd.
     */
    private var retryTimer: Timer? = null

    private var mATRewardVideoAd: ATRewardVideoAd? = null

    init {
        this.unitId = unitId
        adSource = AdSource.TOPON
        adFormat = AdFormat.REWARDED
    }

    /**
     * The delay grows with retryAttempt: 1 gives 2 s, 3 gives 8 s, and 6 or more caps at 64 s.
     */
    private fun startRetryTimer() {
        // 重试延迟为 2 的 retryAttempt 次方秒，指数最多为 6
        val delayMillis = TimeUnit.SECONDS.toMillis(
            2.0.pow(min(6, retryAttempt).toDouble()).toLong()
        )
        // Cancelling first keeps at most one pending reload per instance.
        retryTimer?.cancel()
        retryTimer = Timer()
        retryTimer?.schedule(object : TimerTask() {
            override fun run() {
                // This runs on the Timer's thread, so the reload is handed to
                // HandlerUtils.runOnUiThread, reusing the activity and listener kept in the Ad
                // fields.
                HandlerUtils.runOnUiThread { loadAd(activity, adLoadListener) }
            }
        }, delayMillis)
    }

    override fun isReady(): Boolean {
            // With no config the limit is 0 seconds, so any non-negative age fails the check and
            // the ad is not ready.
            val expireInSec = HeaderBiddingUtils.adsConfig?.ad_expire_in_sec ?: 0
            val notExpired = System.currentTimeMillis() - loadedMillis < expireInSec * 1000L
            return mATRewardVideoAd?.isAdReady ?: false && notExpired
        }


    override fun loadAd(activity: Activity?, adLoadListener: AdLoadListener?) {
        super.loadAd(activity, adLoadListener)
        // Returns after super.loadAd when the SDK is not initialized, so no request is made and no
        // retry starts.
        if (!TopOnAdSdk.isInitialized) return

        // Cancels any pending back-off so a direct load and a timed reload do not overlap.
        retryTimer?.cancel()
        mATRewardVideoAd = ATRewardVideoAd(activity, unitId)
        mATRewardVideoAd?.setAdListener(this@TopOnRewardAd)
        mATRewardVideoAd?.load()
    }

    override fun onRewardedVideoAdLoaded() {
        retryAttempt = 0
        // ecpm is per thousand impressions, so dividing by 1000 gives per-impression revenue (for
        // example, 5.0 becomes 0.005); missing info yields 0.0.
        val ecpm = mATRewardVideoAd?.checkAdStatus()?.atTopAdInfo?.ecpm ?: 0.0
        revenue = ecpm / 1000
        loadedMillis = System.currentTimeMillis()
        adLoadListener?.onLoaded(true)
        LogUtils.dTag("AdsHeaderBidding", "$this onRewardedVideoAdLoaded")
    }

    override fun onRewardedVideoAdFailed(error: AdError?) {
        LogUtils.eTag("AdsHeaderBidding", "$this onRewardedVideoAdFailed=" + error?.platformMSG)
        adLoadListener?.onLoaded(false)
        // The count rises after the listener call, so the first failure waits 2 s.
        ++retryAttempt
        startRetryTimer()
    }

    override fun onRewardedVideoAdPlayStart(adInfo: ATAdInfo?) {
        isDisplaying = true
        adShowListener?.onDisplayed()
        // Revenue is reported when playback starts, using the value stored at load.
        RevReportHelper.reportToAdjByConf(this, revenue)
        RevReportHelper.reportToFirByConf(this, revenue)
    }

    override fun onRewardedVideoAdPlayEnd(adInfo: ATAdInfo?) {
    }

    override fun onRewardedVideoAdPlayFailed(error: AdError?, adInfo: ATAdInfo?) {
        // A play failure closes with false and leaves isDisplaying unchanged.
        adShowListener?.onClose(false)
    }

    override fun onRewardedVideoAdClosed(adInfo: ATAdInfo?) {
        isDisplaying = false
        adShowListener?.onClose(true)
    }

    override fun onRewardedVideoAdPlayClicked(adInfo: ATAdInfo?) {
    }

    override fun onReward(adInfo: ATAdInfo?) {
    }


    override fun showAd(activity: Activity, adShowListener: AdShowListener?) {
        super.showAd(activity, adShowListener)
        mATRewardVideoAd?.show(activity)
    }


}
