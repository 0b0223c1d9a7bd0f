/*
 * Wraps a Bigo interstitial as an Ad that can take part in header bidding. loadAd drops any held
 * ad and sends a new request with this object as load listener. onAdLoaded keeps the ad, its
 * scaled bid price as revenue and the load time, while onError reports failure and schedules a
 * reload with growing delay. isReady combines the SDK's expiry flag with a configured age limit.
 * notifyWin and notifyLoss pass auction results back to the held bid, and showAd registers this
 * object for the interaction callbacks that report display, close and revenue.
 */
package com.calmeno.fphh.adsheader.interstitial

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
import sg.bigo.ads.api.AdInteractionListener
import sg.bigo.ads.api.AdLoadListener
import sg.bigo.ads.api.InterstitialAd
import sg.bigo.ads.api.InterstitialAdLoader
import sg.bigo.ads.api.InterstitialAdRequest

import unnamed.HandlerUtils

class BigoInterstitialAd(unitId: String) : Ad(), AdLoadListener<InterstitialAd>, AdInteractionListener {

    private var mInterstitialAd: InterstitialAd? = null

    init {
        this.unitId = unitId
        adSource = AdSource.BIGO
        adFormat = AdFormat.INTERSTITIAL
    }

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        // Resetting the counter means the next failure waits only 2 seconds again.
        retryAttempt = 0
        // The bid price is divided by 1000, so a price of 2.5 gives a revenue of 0.0025, and a
        // missing bid gives 0.
        revenue = (interstitialAd.bid?.price ?: 0.0) / 1000
        loadedMillis = System.currentTimeMillis()
        mInterstitialAd = interstitialAd
        adLoadListener?.onLoaded(true)
        LogUtils.dTag(ADTAG, "$this Load success")
    }

    override fun onError(adError: AdError) {
        LogUtils.eTag(ADTAG, "$this onError=code:${adError.code}, message:${adError.message}")
        adLoadListener?.onLoaded(false)
        // The counter is raised before the timer starts, so the first failure waits 2^1 = 2 s and
        // the sixth and later failures wait 64 s.
        retryAttempt++
        startRetryTimer()
    }

    private var retryTimer: Timer? = null

    // Exponential backoff: 2^attempt seconds, capped at 2^6
    private fun startRetryTimer() {
        // For example, retryAttempt 3 gives 2^3 = 8 s, or 8000 ms, and retryAttempt 9 is capped to
        // 2^6, or 64000 ms.
        val delayMillis = TimeUnit.SECONDS.toMillis(2.0.pow(min(6, retryAttempt)).toLong())
        // Any pending timer is cancelled so that only one delayed reload is ever queued.
        retryTimer?.cancel()
        retryTimer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    // TimerTask runs on the Timer's background thread, so the reload is handed to
                    // HandlerUtils.runOnUiThread.
                    HandlerUtils.runOnUiThread {
                        // This reuses the activity and listener that the last loadAd call stored
                        // on Ad.
                        loadAd(activity, adLoadListener)
                    }
                }
            }, delayMillis)
        }
    }

    override fun isReady(): Boolean {
        // This is true only while the ad's age is below ad_expire_in_sec, so 3600 allows 3,600,000
        // ms. With no config the limit is 0 and the ad is never ready.
        val expiredTime =
            System.currentTimeMillis() - loadedMillis < (HeaderBiddingUtils.adsConfig?.ad_expire_in_sec
                ?: 0) * 1000L
        // Comparing with false makes a null ad count as not ready.
        return mInterstitialAd?.isExpired == false && expiredTime
    }

    override fun loadAd(
        activity: Activity?,
        adLoadListener: com.calmeno.fphh.adsheader.listener.AdLoadListener?
    ) {
        super.loadAd(activity, adLoadListener)
        // When the SDK is not initialized, the method returns without a request, a listener call
        // or a retry.
        if (!BigoAdSdk.isInitialized) return
        retryTimer?.cancel()
        // The previous ad is destroyed before a new request replaces it, and no longer counts.
        mInterstitialAd?.destroy()
        mInterstitialAd = null
        val request = InterstitialAdRequest.Builder()
            .withSlotId(unitId)
            .build()
        InterstitialAdLoader.Builder()
            .withAdLoadListener(this)
            .build()
            .loadAd(request)
    }

    fun notifyLoss(firstPrice: Double, firstBidder: String?) {
        val reason = if (isReady()) 101 else 2
        // Prices are multiplied by 1000, the reverse of the division in onAdLoaded. If no ad or
        // bid is held, nothing is sent.
        mInterstitialAd?.bid?.notifyLoss(firstPrice * 1000, firstBidder, reason)
    }

    fun notifyWin(secPrice: Double, secBidder: String?) {
        mInterstitialAd?.bid?.notifyWin(secPrice * 1000, secBidder)
    }

    /**
     * An error at show time is reported as a close that did not succeed.
     */
    override fun onAdError(adError: AdError) {
        adShowListener?.onClose(false)
    }

    override fun onAdImpression() {
        isDisplaying = true
        adShowListener?.onDisplayed()
        // Revenue is reported once per impression, using the value stored at load time.
        RevReportHelper.reportToAdjByConf(this@BigoInterstitialAd, revenue)
        RevReportHelper.reportToFirByConf(this@BigoInterstitialAd, revenue)
    }

    override fun onAdClicked() {
    }

    override fun onAdOpened() {
    }

    override fun onAdClosed() {
        isDisplaying = false
        adShowListener?.onClose(true)
    }

    override fun showAd(activity: Activity, adShowListener: AdShowListener?) {
        super.showAd(activity, adShowListener)
        // The listener must be set before show() so that the impression and close callbacks reach
        // this object.
        mInterstitialAd?.setAdInteractionListener(this)
        mInterstitialAd?.show()
    }

}
