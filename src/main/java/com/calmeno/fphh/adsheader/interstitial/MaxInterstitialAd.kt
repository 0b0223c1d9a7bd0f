/*
 * Wraps an AppLovin MAX interstitial as an Ad for header bidding. Each loadAd destroys the
 * previous MAX object and builds a new one that reports back to this class. A failed load notifies
 * the listener and schedules a reload with exponential backoff, while a successful load records
 * revenue, network name, placement and time. isReady combines MAX's own isReady with a configured
 * age limit. showAd registers this object as revenue listener before showing, so revenue is
 * reported from onAdRevenuePaid rather than at display.
 */
package com.calmeno.fphh.adsheader.interstitial

import android.app.Activity

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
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

class MaxInterstitialAd(unitId: String) : Ad(), MaxAdListener, MaxAdRevenueListener {

    private var maxInterstitialAd: com.applovin.mediation.ads.MaxInterstitialAd? = null

    init {
        this.unitId = unitId
        adSource = AdSource.MAX
        adFormat = AdFormat.INTERSTITIAL
    }

    private var retryTimer: Timer? = null

    // Exponential backoff: 2^attempt seconds, capped at 2^6
    private fun startRetryTimer() {
        // For example, retryAttempt 2 gives 4000 ms, and any value of 6 or more gives 64000 ms.
        val delayMillis = TimeUnit.SECONDS.toMillis(2.0.pow(min(6, retryAttempt)).toLong())
        retryTimer?.cancel()
        retryTimer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    // The reload leaves the Timer thread through HandlerUtils.runOnUiThread and
                    // reuses the activity and listener stored on Ad.
                    HandlerUtils.runOnUiThread {
                        loadAd(activity, adLoadListener)
                    }
                }
            }, delayMillis)
        }
    }

    override fun isReady(): Boolean {
        // With no config the limit is 0, so isReady is false. Otherwise the ad must be younger
        // than ad_expire_in_sec seconds.
        val expiredTime =
            System.currentTimeMillis() - loadedMillis < (HeaderBiddingUtils.adsConfig?.ad_expire_in_sec
                ?: 0) * 1000L
        return maxInterstitialAd?.isReady == true && expiredTime
    }

    override fun loadAd(activity: Activity?, adLoadListener: AdLoadListener?) {
        super.loadAd(activity, adLoadListener)
        // Without an AppLovin SDK instance, the method returns silently and no retry is scheduled.
        val applovinSdk = MaxAdSdk.appLovinSdk ?: return
        // Cancelling the timer stops a queued reload from replacing the ad this call creates.
        retryTimer?.cancel()
        // The old object is destroyed before its field is overwritten, so only one MAX
        // interstitial is held at a time.
        maxInterstitialAd?.destroy()
        maxInterstitialAd = com.applovin.mediation.ads.MaxInterstitialAd(unitId, applovinSdk, activity).apply {
            //设置广告挂栏
            setExtraParameter("container_view_ads", "true")
            //设置监听
            setListener(this@MaxInterstitialAd)
            // 开始加载广告
            loadAd()
        }
    }

    override fun onAdClicked(maxAd: MaxAd) {
    }

    override fun onAdLoadFailed(adUnitId: String, maxError: MaxError) {
        LogUtils.eTag("AdsHeaderBidding", "$this onError:${maxError.message}")
        adLoadListener?.onLoaded(false)
        // The counter is raised first, so the first failure waits 2 s.
        retryAttempt++
        startRetryTimer()
    }

    override fun onAdDisplayed(maxAd: MaxAd) {
        isDisplaying = true
        adShowListener?.onDisplayed()
    }

    override fun onAdHidden(maxAd: MaxAd) {
        isDisplaying = false
        adShowListener?.onClose(true)
    }

    override fun onAdDisplayFailed(maxAd: MaxAd, maxError: MaxError) {
        LogUtils.eTag("AdsHeaderBidding", "onAdDisplayFailed $this onError:${maxError.message}")
        adShowListener?.onClose(false)
    }

    override fun onAdLoaded(maxAd: MaxAd) {
        retryAttempt = 0
        // maxAd.revenue is stored as given, without the division by 1000 that the Bigo ad applies.
        revenue = maxAd.revenue
        maxNetworkName = maxAd.networkName
        maxPlacement = maxAd.placement
        loadedMillis = System.currentTimeMillis()
        adLoadListener?.onLoaded(true)
        LogUtils.dTag("AdsHeaderBidding", "Load success $this")
    }

    override fun onAdRevenuePaid(maxAd: MaxAd) {
        // This reports the revenue stored at load time, not a value read from the maxAd passed
        // here.
        RevReportHelper.reportToAdjByConf(this@MaxInterstitialAd, revenue)
        RevReportHelper.reportToFirByConf(this@MaxInterstitialAd, revenue)
    }

    override fun showAd(activity: Activity, adShowListener: AdShowListener?) {
        super.showAd(activity, adShowListener)
        // The revenue listener is attached only when the ad is shown.
        maxInterstitialAd?.setRevenueListener(this)
        maxInterstitialAd?.showAd()
    }
}
