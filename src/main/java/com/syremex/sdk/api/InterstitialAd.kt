/*
 * Wraps one cached interstitial for the app. load runs a load task on a new thread and wraps the
 * CachedAd it delivers before passing it to the caller's listener. obtain wraps whatever AdCache
 * still holds. show opens the ad's local file in AdActivity. Price and expiry are read live from
 * the cached ad on each access.
 */
package com.syremex.sdk.api

import android.app.Activity
import android.net.Uri
import com.syremex.sdk.AdActivity
import com.syremex.sdk.AdCache
import com.syremex.sdk.CachedAd
import com.syremex.sdk.InterstitialAdLoadTask

class InterstitialAd private constructor(private val cachedAd: CachedAd) {
    val price: Double
        get() = cachedAd.price

    val isExpired: Boolean
        get() = cachedAd.isExpired

    /** Opens the ad page; a page leaving its first address counts as a click. */
    fun show(activity: Activity, listener: AdShowListener<InterstitialAd>?) {
        // An expired ad is refused before it is taken out of the cache or opened.
        if (isExpired) {
            listener?.onAdShowFail(this, AdError(-1, "ad expired"))
            return
        }
        // Taken out of the cache before opening, so obtain does not hand this ad out again.
        AdCache.remove(AdType.INTERSTITIAL, cachedAd)
        AdActivity.start(activity, Uri.fromFile(cachedAd.file).toString(), { listener?.onAdClick(this) }, { listener?.onAdClose(this) })
        // Reported as soon as AdActivity.start returns; click and close arrive later through the
        // two callbacks passed to it.
        listener?.onAdShowed(this)
    }

    companion object {
        /** The cached interstitial that is not expired or shown yet, if any. */
        @JvmStatic
        fun obtain(): InterstitialAd? = AdCache.get(AdType.INTERSTITIAL)?.let { InterstitialAd(it) }

        @JvmStatic
        fun load(adUnitId: String, listener: AdLoadListener<InterstitialAd>) {
            val task = InterstitialAdLoadTask.Builder().withAdUnitId(adUnitId).withAdLoadListener(object : AdLoadListener<CachedAd> {
                override fun onAdLoaded(ad: CachedAd) = listener.onAdLoaded(InterstitialAd(ad))

                override fun onAdLoadFail(adError: AdError) = listener.onAdLoadFail(adError)
            }).build()
            // Each load gets its own thread, and nothing here moves the listener calls back to the
            // main thread.
            Thread { task.load() }.start()
        }
    }
}
