/*
 * Holds one AppLovin MAX native ad unit whose loader starts fetching on construction and keeps the
 * latest filled ad and its optional prebuilt view in private fields. fillAd puts that ad into a
 * caller's container, using either the loader's view or one built from the layout binder and
 * rendered here, then requests the next fill. Load failures and expiry schedule delayed reloads on
 * a single Timer, and paid revenue is reported through RevReportHelper. onDestroy cancels the
 * timer, releases the ad and the loader, and clears the held references so isReady turns false.
 */
package com.calmeno.fphh.adsheader.native_

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.applovin.sdk.AppLovinSdk
import com.blankj.utilcode.util.LogUtils
import com.sample.tmdb.setting2.Ad
import com.sample.tmdb.setting2.AdFormat
import com.sample.tmdb.setting2.AdSource
import com.sample.tmdb.setting2.R
import com.calmeno.fphh.adsheader.report.RevReportHelper
import com.calmeno.fphh.commo2.firebase.AdjustAnalytics
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlin.math.pow
import unnamed.PeekMetrics

class NativeAd(
    unitId: String, context: Context, appLovinSdk: AppLovinSdk
) : Ad(), DefaultLifecycleObserver {
    private val mNativeAdLoader: MaxNativeAdLoader

    init {
        this.unitId = unitId
        adSource = AdSource.MAX
        adFormat = AdFormat.NATIVE
        mNativeAdLoader = MaxNativeAdLoader(unitId, appLovinSdk, context)
        // The listener is set before the first loadAd so that fill is captured.
        mNativeAdLoader.setNativeAdListener(object : MaxNativeAdListener() {
            override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {
                // Keep the latest fill; isReady and fillAd rely on mMaxAd being non-null. A fill
                // starts the next failure series again from the shortest delay.
                retryAttempt = 0
                mNativeAdView = nativeAdView
                mMaxAd = ad
                revenue = ad.revenue
                maxNetworkName = ad.networkName
                maxPlacement = ad.placement
            }

            override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
                // Retry with exponentially higher delays up to a maximum delay
                retryAttempt++
                val delayMillis =
                    TimeUnit.SECONDS.toMillis(2.0.pow(min(6, retryAttempt)).toLong())
                // The delay runs 2 s after the first failure, 8 s after the third, and 64 s from
                // the sixth on.
                retryLoad(delayMillis)
                LogUtils.eTag("AdsHeaderBidding", "${this@NativeAd} onNativeAdLoadFailed:${error.message}")
            }

            override fun onNativeAdClicked(ad: MaxAd) {}
            override fun onNativeAdExpired(ad: MaxAd) {
                super.onNativeAdExpired(ad)
                // An expired ad is reloaded after 1 s on the shared retry timer, which replaces
                // any pending failure retry. mMaxAd keeps the expired ad until the next fill
                // arrives.
                retryLoad(1000)
                LogUtils.eTag("AdsHeaderBidding", "${this@NativeAd} onNativeAdExpired")
            }
        })
        mNativeAdLoader.loadAd()
        mNativeAdLoader.setRevenueListener { ad ->
            // The paid ad's own revenue: a newer fill may already have replaced the field.
            RevReportHelper.reportToAdjByConf(this, ad.revenue)
            RevReportHelper.reportToFirByConf(this, ad.revenue)
        }
        LogUtils.dTag("AdsHeaderBidding", "$this created")
    }

    /**
     * Pending delayed reload; only one is kept, since retryLoad cancels the previous one.
     */
    private var mTimerRetry: Timer? = null
    /**
     * View supplied with the fill; when it is null, fillAd builds and renders its own view.
     */
    private var mNativeAdView: MaxNativeAdView? = null
    private var mMaxAd: MaxAd? = null

    private fun cancelRetryTimer() {
        mTimerRetry?.cancel()
        mTimerRetry = null
    }

    private fun createNativeAdView(context: Context): MaxNativeAdView {
        // Maps each part of the native ad to a view id in the layout_max_native_ad_view layout.
        val binder = MaxNativeAdViewBinder.Builder(R.layout.layout_max_native_ad_view)
            .setTitleTextViewId(R.id.applovin_native_title_text_view)
            .setBodyTextViewId(R.id.applovin_native_body_text_view)
            .setAdvertiserTextViewId(R.id.applovin_native_advertiser_text_view)
            .setIconImageViewId(R.id.applovin_native_icon_image_view)
            .setMediaContentViewGroupId(R.id.applovin_native_media_content_view)
            .setOptionsContentViewGroupId(R.id.applovin_native_options_view)
            .setCallToActionButtonId(R.id.applovin_native_cta_button).build()
        return MaxNativeAdView(binder, context)
    }

    private fun retryLoad(delay: Long) {
        cancelRetryTimer()
        mTimerRetry = Timer()
        mTimerRetry!!.schedule(object : TimerTask() {
            override fun run() {
                mNativeAdLoader.loadAd()
            }
        }, delay)
    }

    /**
     * Before any fill it leaves the container untouched, but it still calls back with false and
     * asks for another load.
     */
    fun fillAd(container: ViewGroup, call: ((Boolean) -> Unit)? = null) {
        if (mMaxAd != null) {
            container.removeAllViews()
            if (mNativeAdView == null) {
                val view = createNativeAdView(container.context)
                container.addView(view)
                mMaxAd!!.nativeAd?.let {
                    val aspectRatio = it.mediaContentAspectRatio
                    val lp = view.mediaContentViewGroup.layoutParams
                    // Media height follows the ad's aspect ratio across the full screen width; for
                    // example, 1080 px / 1.78 gives 606 px.
                    // An ad without media reports 0 and keeps the layout's own height.
                    if (aspectRatio > 0) lp.height = (PeekMetrics.getScreenWidth() / aspectRatio).toInt()
                }
                // The close button, if the layout has one, notifies the listener and then requests
                // a fresh ad.
                view.findViewById<View>(R.id.ivClose)?.setOnClickListener {
                    mOnCloseClickListener?.onClick(it)
                    mNativeAdLoader.loadAd()
                }
                // Binds the held ad's assets into the subviews named by the binder.
                mNativeAdLoader.render(view, mMaxAd)
            }
            else
                container.addView(mNativeAdView)
            AdjustAnalytics.trackEvent("Native_Show")
        }
        call?.invoke(mMaxAd != null)
        // Every call asks for another load so a new ad can replace the shown one; until it arrives
        // the same ad stays held.
        mNativeAdLoader.loadAd()

    }

    /**
     * True from the first fill until onDestroy; an ad already shown or expired still counts.
     */
    override fun isReady(): Boolean {
        return mMaxAd != null
    }

    fun loadNext() {
        mNativeAdLoader.loadAd()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        cancelRetryTimer()
        if (mMaxAd != null)
            // Release the held ad, then the loader itself.
            mNativeAdLoader.destroy(mMaxAd)
        mNativeAdLoader.destroy()
        // Clearing the references makes isReady false and stops fillAd from adding views after
        // destroy.
        mNativeAdView = null
        mMaxAd = null
    }

    /**
     * Set by the caller; while it is null the close button only triggers a reload.
     */
    private var mOnCloseClickListener: View.OnClickListener? = null
    fun setOnCloseClickListener(listener: View.OnClickListener) {
        mOnCloseClickListener = listener
    }
}
