/*
 * Wraps an AppLovin MAX app-open unit as a splash Ad, receiving load, display and revenue events
 * on itself. The MaxAppOpenAd is created on the first loadAd after MaxAdSdk.appLovinSdk is
 * available and is reused for later loads. A load stores MAX's reported revenue, network name,
 * placement and time, while a failure schedules an exponential back-off reload. Revenue reporting
 * waits for onAdRevenuePaid, and the revenue listener is attached only in showAd, so reporting
 * happens only for ads shown through this class.
 */
package com.calmeno.fphh.adsheader.splash

import android.app.Activity
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAppOpenAd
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

/**
 * MAX AppOpen 广告
 */
class MaxSplashAd(unitId: String) : Ad(), MaxAdListener, MaxAdRevenueListener {

    private var retryTimer: Timer? = null

    /**
     * Created once and reused, so later loads keep the same listener.
     */
    private var maxAppOpenAd: MaxAppOpenAd? = null

    init {
        this.unitId = unitId
        adSource = AdSource.MAX
        adFormat = AdFormat.SPLASH
    }

    /**
     * The delay is 2^min(6, retryAttempt) seconds: 4 gives 16 s, and anything from 6 upward gives
     * 64 s.
     */
    private fun startRetryTimer() {
        // 重试延迟为 2 的 retryAttempt 次方秒，指数最多为 6
        val delayMillis = TimeUnit.SECONDS.toMillis(
            2.0.pow(min(6, retryAttempt).toDouble()).toLong()
        )
        // Only one reload is pending at a time.
        retryTimer?.cancel()
        retryTimer = Timer()
        retryTimer?.schedule(object : TimerTask() {
            override fun run() {
                // Timer callbacks run off the main thread, so the reload goes through
                // HandlerUtils.runOnUiThread with the stored activity and listener.
                HandlerUtils.runOnUiThread { loadAd(activity, adLoadListener) }
            }
        }, delayMillis)
    }

    override fun isReady(): Boolean {
            // A missing config gives a 0 s limit, which any non-negative age fails.
            val expireInSec = HeaderBiddingUtils.adsConfig?.ad_expire_in_sec ?: 0
            val notExpired = System.currentTimeMillis() - loadedMillis < expireInSec * 1000L
            // Elvis binds tighter than &&, so a null ad gives false, and a ready ad must still be
            // within the age limit.
            return maxAppOpenAd?.isReady ?: false && notExpired
        }


    override fun loadAd(activity: Activity?, adLoadListener: AdLoadListener?) {
        super.loadAd(activity, adLoadListener)
        // Returns after super.loadAd if the AppLovin SDK is not set, so nothing is requested and
        // no retry starts.
        val appLovinSdk = MaxAdSdk.appLovinSdk ?: return

        retryTimer?.cancel()
        if (maxAppOpenAd == null) {
            maxAppOpenAd = MaxAppOpenAd(unitId, appLovinSdk)
            maxAppOpenAd?.setListener(this)
        }
        maxAppOpenAd?.loadAd()
    }

    override fun onAdLoaded(maxAd: MaxAd) {
        retryAttempt = 0
        // MAX revenue is stored as reported, without the per-thousand division used in the TopOn
        // and Bigo classes.
        revenue = maxAd.revenue
        maxNetworkName = maxAd.networkName
        maxPlacement = maxAd.placement
        loadedMillis = System.currentTimeMillis()
        adLoadListener?.onLoaded(true)
        LogUtils.dTag("AdsHeaderBidding", "$this  onAdLoaded")
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        LogUtils.eTag("AdsHeaderBidding", "$this onAdLoadFailed=${error.message}")
        adLoadListener?.onLoaded(false)
        // The count rises after notifying, so the first retry waits 2 s.
        ++retryAttempt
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

    override fun onAdClicked(maxAd: MaxAd) {
    }

    override fun onAdDisplayFailed(maxAd: MaxAd, error: MaxError) {
        LogUtils.eTag("AdsHeaderBidding", "$this onAdDisplayFailed=${error.message}")
        // isDisplaying is left unchanged when display fails.
        adShowListener?.onClose(false)
    }

    override fun onAdRevenuePaid(maxAd: MaxAd) {
        // Reports the revenue saved at load, not a value read from the maxAd passed in.
        RevReportHelper.reportToAdjByConf(this, revenue)
        RevReportHelper.reportToFirByConf(this, revenue)
    }


    override fun showAd(activity: Activity, adShowListener: AdShowListener?) {
        super.showAd(activity, adShowListener)
        maxAppOpenAd?.setRevenueListener(this)
        maxAppOpenAd?.showAd()
    }


}
