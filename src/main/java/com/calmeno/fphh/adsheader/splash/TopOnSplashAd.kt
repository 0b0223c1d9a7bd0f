/*
 * Wraps a TopOn splash ad in the shared Ad type, with this object registered as the SDK listener
 * for every ATSplashAd it creates. loadAd builds a fresh ATSplashAd and starts loading it, and the
 * SDK callbacks then update state inherited from Ad (retryAttempt, revenue, loadedMillis,
 * isDisplaying) and forward results to the stored load and show listeners. A failed load schedules
 * a reload after an exponential delay, and a successful load resets that delay. isReady needs both
 * SDK readiness and a load younger than the configured expiry.
 */
package com.calmeno.fphh.adsheader.splash

import android.app.Activity
import android.view.ViewGroup
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashAdListener
import com.blankj.utilcode.util.LogUtils
import com.sample.tmdb.setting2.Ad
import com.sample.tmdb.setting2.AdFormat
import com.sample.tmdb.setting2.AdSource
import com.sample.tmdb.setting2.HeaderBiddingUtils
import com.sample.tmdb.setting2.R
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

class TopOnSplashAd(
    unitId: String
) : Ad(), ATSplashAdListener {

    private var retryTimer: Timer? = null
    private var mSplashAd: ATSplashAd? = null

    init {
        this.unitId = unitId
        adSource = AdSource.TOPON
        adFormat = AdFormat.SPLASH
    }

    /**
     * The load must be younger than ad_expire_in_sec: with 30 configured, a load 25 s ago passes
     * and one 31 s ago fails, and with no config the limit is 0 ms, so the ad is not counted as
     * ready.
     */
    override fun isReady(): Boolean {
        val available =
            System.currentTimeMillis() - loadedMillis < (HeaderBiddingUtils.adsConfig?.ad_expire_in_sec
                ?: 0) * 1000L
        return mSplashAd?.isAdReady == true && available
    }

    override fun loadAd(activity: Activity?, adLoadListener: AdLoadListener?) {
        super.loadAd(activity, adLoadListener)
        // Without an initialized SDK, no ad object is created and no retry is scheduled, so
        // nothing reloads on its own.
        if (!TopOnAdSdk.isInitialized) {
            return
        }

        // A pending backoff reload is cancelled so it cannot start a second load on top of this
        // one.
        retryTimer?.cancel()

        // Each load replaces any earlier ad object, so isReady and showAd only ever see the latest
        // one.
        mSplashAd = ATSplashAd(activity, unitId, this).apply {
            loadAd()
        }
    }

    override fun showAd(activity: Activity, adShowListener: AdShowListener?) {
        super.showAd(activity, adShowListener)
        // Nothing is shown if no ad was created, and the activity's layout must contain the
        // adContent container.
        mSplashAd?.show(activity, activity.findViewById<ViewGroup>(R.id.adContent))
    }

    override fun onAdLoaded(isTimeout: Boolean) {
        retryAttempt = 0
        val adInfo = mSplashAd?.checkAdStatus()?.atTopAdInfo
        val ecpm = adInfo?.ecpm ?: 0.0
        // eCPM is revenue per thousand impressions, so an eCPM of 2.5 gives 0.0025 for this single
        // impression.
        revenue = ecpm / 1000
        loadedMillis = System.currentTimeMillis()
        adLoadListener?.onLoaded(true)
        LogUtils.dTag("AdsHeaderBidding", "$this onAdLoaded")
    }

    override fun onNoAdError(adError: AdError?) {
        LogUtils.eTag("AdsHeaderBidding", "$this onNoAdError:${adError?.platformMSG}")
        adLoadListener?.onLoaded(false)
        // The count rises before scheduling, so the first retry waits 2^1 = 2 s rather than 1 s.
        retryAttempt++
        startRetryTimer()
    }

    private fun startRetryTimer() {
        // Exponential backoff, capped at 2^6 seconds
        val delaySec = 2.0.pow(min(6, retryAttempt)).toLong()
        val millis = TimeUnit.SECONDS.toMillis(delaySec)

        retryTimer?.cancel()
        retryTimer = Timer()
        retryTimer?.schedule(object : TimerTask() {
            override fun run() {
                // Timer tasks run on a background thread, so the reload is posted to the UI
                // thread.
                HandlerUtils.runOnUiThread { loadAd(activity, adLoadListener) }
            }
        }, millis)
    }

    override fun onAdShow(adInfo: ATAdInfo?) {
        isDisplaying = true
        adShowListener?.onDisplayed()
        // The reported revenue is the value computed in the most recent onAdLoaded.
        RevReportHelper.reportToAdjByConf(this, revenue)
        RevReportHelper.reportToFirByConf(this, revenue)
    }

    override fun onAdClick(adInfo: ATAdInfo?) {
    }

    override fun onAdDismiss(adInfo: ATAdInfo?, extraInfo: ATSplashAdExtraInfo?) {
        isDisplaying = false
        adShowListener?.onClose(true)
    }

    override fun onAdLoadTimeout() {
    }
}
