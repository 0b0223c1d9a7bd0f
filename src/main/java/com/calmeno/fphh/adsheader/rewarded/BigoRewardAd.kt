/*
 * Wraps one Bigo rewarded video slot as an Ad for header bidding. loadAd requests a new ad, and
 * the SDK calls back onAdLoaded or onError. Errors schedule reloads with growing delays. showAd
 * routes playback callbacks back here, where an impression triggers revenue reports. Bid prices
 * are divided by 1000 when stored as revenue and multiplied by 1000 again in notifyWin and
 * notifyLoss.
 */
package com.calmeno.fphh.adsheader.rewarded

import android.app.Activity
import com.blankj.utilcode.util.LogUtils
import com.sample.tmdb.setting2.Ad
import com.sample.tmdb.setting2.AdFormat
import com.sample.tmdb.setting2.AdSource
import com.sample.tmdb.setting2.HeaderBiddingUtils
import com.calmeno.fphh.adsheader.adsdk.BigoAdSdk
import com.calmeno.fphh.adsheader.listener.AdShowListener
import com.calmeno.fphh.adsheader.report.RevReportHelper
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlin.math.pow
import sg.bigo.ads.api.AdError
import sg.bigo.ads.api.AdLoadListener
import sg.bigo.ads.api.RewardAdInteractionListener
import sg.bigo.ads.api.RewardVideoAd
import sg.bigo.ads.api.RewardVideoAdLoader
import sg.bigo.ads.api.RewardVideoAdRequest
import unnamed.HandlerUtils

class BigoRewardAd private constructor() : Ad(), AdLoadListener<RewardVideoAd>, RewardAdInteractionListener {
    private var mRewardVideoAd: RewardVideoAd? = null

    /**
     * Allows at most one pending retry, because each new schedule or load cancels the previous
     * timer.
     */
    private var retryTimer: Timer? = null

    /**
     * The only public way to build one; the slot id is also the unitId used in reports.
     */
    constructor(unitId: String) : this() {
        this.unitId = unitId
        adSource = AdSource.BIGO
        adFormat = AdFormat.REWARDED
    }

    override fun onAdLoaded(rewardVideoAd: RewardVideoAd) {
        retryAttempt = 0
        val bid = rewardVideoAd.bid
        // The bid price divided by 1000 is stored as revenue, e.g. a price of 4.0 gives 0.004; a
        // missing bid gives 0.0.
        revenue = bid?.price?.div(1000) ?: 0.0
        loadedMillis = System.currentTimeMillis()
        mRewardVideoAd = rewardVideoAd
        adLoadListener?.onLoaded(true)
        LogUtils.dTag("AdsHeaderBidding", "onAdLoaded ${this}")
    }

    /**
     * 加载失败后指定时间后重新加载广告
     */
    private fun startRetryTimer() {
        // The delay is 2^min(6, retryAttempt) seconds: attempt 1 waits 2 s, attempt 3 waits 8 s,
        // and attempt 6 or more caps at 64 s; onAdLoaded resets the count.
        val retryDelay = TimeUnit.SECONDS.toMillis(2.0.pow(min(6, retryAttempt)).toLong())
        retryTimer?.cancel()
        retryTimer = Timer()
        retryTimer!!.schedule(object : TimerTask() {
            override fun run() {
                // TimerTask runs on the timer's background thread, so the reload is posted to the
                // UI thread with the same activity and listener.
                HandlerUtils.runOnUiThread { loadAd(activity, adLoadListener) }
            }
        }, retryDelay)
    }

    override fun isReady(): Boolean {
        val adsConfig = HeaderBiddingUtils.adsConfig
        val expireInSec = adsConfig?.ad_expire_in_sec ?: 0
        // Without adsConfig the limit is 0 seconds, so the ad is never ready; with 3600 it must
        // have loaded less than an hour ago.
        val checkLoadedTime = (System.currentTimeMillis() - loadedMillis) < (expireInSec * 1000L)
        // A slot with no loaded ad counts as expired.
        return !(mRewardVideoAd?.isExpired ?: true) && checkLoadedTime
    }

    override fun loadAd(activity: Activity?, adLoadListener: com.calmeno.fphh.adsheader.listener.AdLoadListener?) {
        super.loadAd(activity, adLoadListener)
        // When the Bigo SDK is not initialized, this method requests nothing and no retry is
        // scheduled.
        if (BigoAdSdk.isInitialized) {
            retryTimer?.cancel()
            // The previous ad is released before it is replaced, and no longer counts.
            mRewardVideoAd?.destroy()
            mRewardVideoAd = null
            val request = RewardVideoAdRequest.Builder().withSlotId(unitId).build()
            val loader = RewardVideoAdLoader.Builder().withAdLoadListener(this).build()
            loader.loadAd(request)
        }
    }

    /**
     *
     * @param firstPrice 第一名价格
     * @param firstBidder 第一名参与者
     */
    fun notifyLoss(firstPrice: Double, firstBidder: String?) {
        // The reason code sent depends only on whether this ad is still ready.
        val reason: Int = if (isReady()) 101 else 2

        // Prices are multiplied back by 1000, undoing the division in onAdLoaded.
        mRewardVideoAd?.bid?.notifyLoss(firstPrice * 1000, firstBidder, reason)
    }

    //中标告知
    fun notifyWin(secPrice: Double, secBidder: String?) {
        mRewardVideoAd?.bid?.notifyWin(secPrice * 1000, secBidder)
    }

    override fun onAdImpression() {
        isDisplaying = true
        adShowListener?.onDisplayed()
        //广告收益价值上报
        // Revenue goes to both Adjust and Firebase, each under its own rev_conf rules.
        RevReportHelper.reportToAdjByConf(this, revenue)
        RevReportHelper.reportToFirByConf(this, revenue)
    }

    override fun onAdClicked() {

    }

    override fun onAdRewarded() {

    }

    override fun onAdOpened() {

    }

    override fun onAdClosed() {
        isDisplaying = false
        adShowListener?.onClose(true)
    }

    /**
     * A failure while showing closes with false and leaves isDisplaying unchanged.
     */
    override fun onAdError(adError: AdError) {
        adShowListener?.onClose(false)
    }

    override fun onError(adError: AdError) {
        LogUtils.eTag("AdsHeaderBidding", "${this} ${adError.message}")
        adLoadListener?.onLoaded(false)

        // The counter grows until a load succeeds, lengthening each next delay up to the cap.
        retryAttempt++
        startRetryTimer()
    }

    override fun showAd(activity: Activity, adShowListener: AdShowListener?) {
        super.showAd(activity, adShowListener)
        // The listener is set before show so that impression, close and show-error callbacks reach
        // this object.
        mRewardVideoAd?.setAdInteractionListener(this)
        mRewardVideoAd?.show()
    }
}
