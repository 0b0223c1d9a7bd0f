/*
 * Mirrors the MREC pool for native ads. It builds NativeAd instances for the configured non-empty
 * MAX unit ids once the SDK is initialized. Each createNativeAd call hands out the oldest ad, or
 * null if there is none, and then tops the pool up.
 */
package com.calmeno.fphh.adsheader.native_

import android.app.Application
import com.sample.tmdb.setting2.HeaderBiddingUtils
import com.calmeno.fphh.adsheader.adsdk.MaxAdSdk

object NativeAdHelper {
    private var nativeAds = arrayListOf<NativeAd>()

    private fun loadMaxAd(app: Application) {
        val maxNativeUnits = HeaderBiddingUtils.adsConfig?.max_native_units
            ?.filter { it.isNotEmpty() }
        if (maxNativeUnits.isNullOrEmpty()) return
        if (!MaxAdSdk.isInitialized) return
        // A short pool gets a full set of units added per call, not just the missing count.
        if (nativeAds.size < maxNativeUnits.size) {
            maxNativeUnits.forEach { unitId ->
                nativeAds.add(NativeAd(unitId, app, MaxAdSdk.appLovinSdk!!))
            }
        }
    }

    internal fun createNativeAd(app: Application): NativeAd? {
        val ad = nativeAds.removeFirstOrNull()
        loadMaxAd(app)
        return ad
    }

    internal fun loadAds(app: Application) {
        HeaderBiddingUtils.adsConfig ?: return
        loadMaxAd(app)
    }

}
