/*
 * Wraps one AppLovin MAX medium-rectangle banner view for one ad unit, and starts loading and
 * auto-refreshing it as soon as it is constructed. The SDK calls back into the class as the view's
 * ad and revenue listener. Load results update the shared Ad fields and notify the load listener,
 * failures schedule a delayed reload on a private Timer, and display events go to the show
 * listener. Listeners are attached after construction, so callbacks fired before setOnLoadListener
 * or setOnShowListener are dropped. onDestroy tears down the view and any pending retry.
 */
package com.calmeno.fphh.adsheader.mrec

import android.content.Context
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkUtils
import com.blankj.utilcode.util.LogUtils
import com.sample.tmdb.setting2.Ad
import com.sample.tmdb.setting2.AdFormat
import com.sample.tmdb.setting2.AdSource
import com.calmeno.fphh.adsheader.listener.AdLoadListener
import com.calmeno.fphh.adsheader.listener.AdShowListener
import com.calmeno.fphh.adsheader.report.RevReportHelper
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlin.math.pow

class MrecAd(
    unitId: String, appLovinSdk: AppLovinSdk, context: Context
) : Ad(), MaxAdViewAdListener, MaxAdRevenueListener, DefaultLifecycleObserver {
    override fun isReady(): Boolean = true

    val mMaxAdView: MaxAdView

    init {
        this.unitId = unitId
        adSource = AdSource.MAX
        adFormat = AdFormat.MREC
        mMaxAdView = MaxAdView(unitId, MaxAdFormat.MREC, appLovinSdk, context)
        // The MREC slot is 300x250 dp, converted to device pixels for the layout size.
        val widthPx = AppLovinSdkUtils.dpToPx(context, 300)
        val heightPx = AppLovinSdkUtils.dpToPx(context, 250)
        mMaxAdView.layoutParams = FrameLayout.LayoutParams(widthPx, heightPx)
        // Listeners go on before loadAd so the first load's callbacks reach this object.
        mMaxAdView.setListener(this)
        mMaxAdView.setRevenueListener(this)
        mMaxAdView.loadAd()
        mMaxAdView.startAutoRefresh()
        LogUtils.dTag("AdsHeaderBidding", "$this created ")
    }

    /**
     * Turns true on the first successful load and is not reset by later failures.
     */
    var isLoaded = false
        private set

    private var mTimerRetry: Timer? = null
    private fun cancelRetryTimer() {
        mTimerRetry?.cancel()
        mTimerRetry = null
    }

    /**
     * Cancels any pending retry first, so at most one delayed reload is queued per ad.
     */
    private fun retryLoad(delay: Long) {
        cancelRetryTimer()
        mTimerRetry = Timer()
        mTimerRetry!!.schedule(object : TimerTask() {
            override fun run() {
                mMaxAdView.loadAd()
            }
        }, delay)
    }

    override fun onAdClicked(ad: MaxAd) {}
    override fun onAdCollapsed(ad: MaxAd) {}
    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        LogUtils.eTag("AdsHeaderBidding", "$this onAdDisplayFailed=${error.message}")
        adShowListener?.onClose(false)
    }

    override fun onAdDisplayed(ad: MaxAd) {
        adShowListener?.onDisplayed()
    }

    override fun onAdExpanded(ad: MaxAd) {}
    override fun onAdHidden(ad: MaxAd) {
        adShowListener?.onClose(true)
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        LogUtils.eTag("AdsHeaderBidding", "$this onAdLoadFailed=${error.message}")
        adLoadListener?.onLoaded(false)
        // The delay doubles with each consecutive failure: 2 s after the first, 8 s after the
        // third, and capped at 64 s from the sixth on. A successful load resets the count.
        retryAttempt++
        val delay = TimeUnit.SECONDS.toMillis(2.0.pow(min(6, retryAttempt).toDouble()).toLong())
        retryLoad(delay)
    }

    override fun onAdLoaded(ad: MaxAd) {
        isLoaded = true
        retryAttempt = 0
        revenue = ad.revenue
        maxNetworkName = ad.networkName ?: ""
        maxPlacement = ad.placement ?: ""
        loadedMillis = System.currentTimeMillis()
        adLoadListener?.onLoaded(true)
        LogUtils.dTag(ADTAG, "$this onAdLoaded")
    }

    /**
     * Reports the revenue stored at the latest onAdLoaded, not the value carried by the paid ad.
     */
    override fun onAdRevenuePaid(ad: MaxAd) {
        // Ad revenue paid. Use this callback to track user revenue.
        RevReportHelper.reportToAdjByConf(this, revenue)
        RevReportHelper.reportToFirByConf(this, revenue)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        mMaxAdView.destroy()
        // Cancelling the timer stops a queued reload from running against the destroyed view.
        cancelRetryTimer()
    }

    fun setOnShowListener(listener: AdShowListener) {
        adShowListener = listener
    }

    fun setOnLoadListener(listener: AdLoadListener) {
        adLoadListener = listener
    }
}
