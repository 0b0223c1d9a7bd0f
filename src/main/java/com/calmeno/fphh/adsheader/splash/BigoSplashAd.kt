/*
 * Wraps a Bigo splash slot as an Ad that serves both as the loader's AdLoadListener and as the
 * shown ad's interaction listener. loadAd destroys any previous SplashAd, then requests a new one.
 * onAdLoaded stores the ad with its bid price as per-impression revenue, while onError reports
 * failure and schedules a back-off reload. showAd attaches this object as the interaction listener
 * before showing, and closing destroys the ad. notifyWin and notifyLoss pass bidding results to
 * the stored ad's bid, and notifyLoss also discards the ad, so afterwards it is no longer ready.
 */
package com.calmeno.fphh.adsheader.splash

import android.app.Activity
import com.blankj.utilcode.util.LogUtils
import com.sample.tmdb.setting2.Ad
import com.sample.tmdb.setting2.AdFormat
import com.sample.tmdb.setting2.AdSource
import com.sample.tmdb.setting2.HeaderBiddingUtils
import com.calmeno.fphh.adsheader.listener.AdShowListener
import com.calmeno.fphh.adsheader.report.RevReportHelper
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlin.math.pow
import sg.bigo.ads.BigoAdSdk
import sg.bigo.ads.api.AdError
import sg.bigo.ads.api.AdLoadListener
import sg.bigo.ads.api.SplashAd
import sg.bigo.ads.api.SplashAdInteractionListener
import sg.bigo.ads.api.SplashAdLoader
import sg.bigo.ads.api.SplashAdRequest
import unnamed.HandlerUtils

class BigoSplashAd(unitId: String) : Ad(), AdLoadListener<SplashAd>, SplashAdInteractionListener {

    private var retryTimer: Timer? = null

    /**
     * Set only in onAdLoaded and cleared on reload, close or loss; while it is null, isReady is
     * false and showing and bid notifications do nothing.
     */
    private var mSplashAd: SplashAd? = null

    init {
        this.unitId = unitId
        adSource = AdSource.BIGO
        adFormat = AdFormat.SPLASH
    }

    /**
     * The delay is 2^min(6, retryAttempt) seconds: 2 gives 4 s, and 10 gives 64 s.
     */
    private fun startRetryTimer() {
        // 重试延迟为 2 的 retryAttempt 次方秒，指数最多为 6
        val delayMillis = TimeUnit.SECONDS.toMillis(
            2.0.pow(min(6, retryAttempt).toDouble()).toLong()
        )
        retryTimer?.cancel()
        retryTimer = Timer()
        retryTimer?.schedule(object : TimerTask() {
            override fun run() {
                // Reloads with the activity and listener kept in the Ad fields, through
                // HandlerUtils.runOnUiThread rather than on the Timer thread.
                HandlerUtils.runOnUiThread { loadAd(activity, adLoadListener) }
            }
        }, delayMillis)
    }

    override fun onAdLoaded(splashAd: SplashAd) {
        retryAttempt = 0
        // The bid price is treated as per thousand, so 3.0 becomes 0.003; notifyLoss and notifyWin
        // multiply their prices by 1000 the same way.
        revenue = (splashAd.bid?.price ?: 0.0) / 1000
        loadedMillis = System.currentTimeMillis()
        this.mSplashAd = splashAd
        adLoadListener?.onLoaded(true)
        LogUtils.dTag("AdsHeaderBidding", "$this onAdLoaded")
    }

    override fun onError(adError: AdError) {
        LogUtils.eTag("AdsHeaderBidding", "$this onError:" + adError.message)
        adLoadListener?.onLoaded(false)
        // The count rises after the listener call, so the first retry waits 2 s.
        ++retryAttempt
        startRetryTimer()
    }


    override fun isReady(): Boolean {
            val expireInSec = HeaderBiddingUtils.adsConfig?.ad_expire_in_sec ?: 0
            val notExpired = System.currentTimeMillis() - loadedMillis < expireInSec * 1000L
            // Comparing to false makes a null ad count as not ready, and the config age limit must
            // also hold; with no config that limit is 0 s.
            return mSplashAd?.isExpired == false && notExpired
        }


    override fun loadAd(
        activity: Activity?,
        adLoadListener: com.calmeno.fphh.adsheader.listener.AdLoadListener?
    ) {
        super.loadAd(activity, adLoadListener)
        // Without an initialized SDK this returns after super.loadAd, keeping the old ad and
        // starting no retry.
        if (!BigoAdSdk.isInitialized()) return
        retryTimer?.cancel()
        // Destroying the old ad before the request means a failed load leaves nothing showable.
        mSplashAd?.destroy()
        mSplashAd = null
        val request = SplashAdRequest.Builder()
            .withSlotId(unitId)
            .build()
        SplashAdLoader.Builder()
            .withAdLoadListener(this@BigoSplashAd)
            .build()
            .loadAd(request)
    }

    override fun onAdImpression() {
        isDisplaying = true
        adShowListener?.onDisplayed()
        // Revenue is reported at impression, using the load-time value.
        RevReportHelper.reportToAdjByConf(this, revenue)
        RevReportHelper.reportToFirByConf(this, revenue)
    }

    override fun onAdClicked() {
    }

    override fun onAdOpened() {
    }

    override fun onAdClosed() {
        isDisplaying = false
        adShowListener?.onClose(true)
        // The ad is single-use: after it closes, a new loadAd is needed before isReady can be
        // true.
        mSplashAd?.destroy()
        mSplashAd = null
    }

    override fun onAdFinished() {
    }

    override fun onAdSkipped() {
    }

    override fun onAdError(adError: AdError) {
        // A show error closes with false without clearing isDisplaying or destroying the ad.
        adShowListener?.onClose(false)
    }


    override fun showAd(activity: Activity, adShowListener: AdShowListener?) {
        super.showAd(activity, adShowListener)
        mSplashAd?.setAdInteractionListener(this@BigoSplashAd)
        mSplashAd?.show()
    }

    fun notifyLoss(firstPrice: Double, firstBidder: String?) {
        // 竞价失败原因码：仍可展示时为 101，否则为 2
        val lossReason = if (isReady()) 101 else 2
        mSplashAd?.bid?.notifyLoss(
            firstPrice * 1000,
            firstBidder,
            lossReason
        )
        mSplashAd?.destroy()
        mSplashAd = null
    }

    fun notifyWin(secPrice: Double, secBidder: String?) {
        // Keeps the ad after a win so that showAd can still display it.
        mSplashAd?.bid?.notifyWin(secPrice * 1000, secBidder)
    }


}
