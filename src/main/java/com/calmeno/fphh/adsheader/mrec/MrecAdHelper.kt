/*
 * Keeps an app-wide pool of preloaded MREC ads built from the configured MAX unit ids, hands out
 * the oldest one and tops the pool back up on each request.
 */
package com.calmeno.fphh.adsheader.mrec

import android.app.Application
import com.blankj.utilcode.util.LogUtils
import com.sample.tmdb.setting2.HeaderBiddingUtils
import com.calmeno.fphh.adsheader.adsdk.MaxAdSdk

object MrecAdHelper {
    private var mrecAds = arrayListOf<MrecAd>()

    private fun loadMaxAd(app: Application) {
        val maxMrecUnits = HeaderBiddingUtils.adsConfig?.max_mrec_units
            ?.filter { it.isNotEmpty() }
        if (maxMrecUnits.isNullOrEmpty()) return
        if (!MaxAdSdk.isInitialized) return
        // Whenever the pool is short it adds one ad per unit, so with 3 units and 1 pooled ad the
        // pool grows to 4.
        if (mrecAds.size < maxMrecUnits.size) {
            maxMrecUnits.forEach { unitId ->
                mrecAds.add(MrecAd(unitId, MaxAdSdk.appLovinSdk!!, app))
            }
        }
    }

    internal fun createMrec(app: Application): MrecAd? {
        // Null when the pool is empty; the refill still runs so a later call can succeed.
        val ad = mrecAds.removeFirstOrNull()
        loadMaxAd(app)
        return ad
    }

    internal fun loadAds(app: Application) {
        HeaderBiddingUtils.adsConfig ?: return
        LogUtils.dTag("AdsHeaderBidding", "Mrec LoadAds begin....")
        loadMaxAd(app)
    }

}
