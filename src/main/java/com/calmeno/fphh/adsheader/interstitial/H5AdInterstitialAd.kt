/*
 * Adapts a web ad managed by SnoopyWebAd to the Ad interface. loadAd sends no request: it only
 * checks whether a web ad is ready now, then records revenue and time or reports failure to the
 * listener before returning. There is no retry on failure. showAd passes this object as event
 * listener, and onAdEvent turns the shown, show-failed and closed codes into listener calls and
 * revenue reports.
 */
package com.calmeno.fphh.adsheader.interstitial

import android.app.Activity

import com.blankj.utilcode.util.LogUtils
import com.sample.tmdb.setting2.Ad
import com.sample.tmdb.setting2.AdFormat
import com.sample.tmdb.setting2.AdSource
import com.sample.tmdb.setting2.HeaderBiddingUtils
import com.calmeno.fphh.adsheader.adsdk.H5WebAdSdk
import com.calmeno.fphh.adsheader.listener.AdLoadListener
import com.calmeno.fphh.adsheader.listener.AdShowListener
import com.calmeno.fphh.adsheader.report.RevReportHelper
import com.fennovio.webad.AdEventCode
import com.fennovio.webad.AdEventListener
import com.fennovio.webad.SnoopyWebAd

class H5AdInterstitialAd(unitId: String) : Ad(), AdEventListener {


    init {
        this.unitId = unitId
        adSource = AdSource.H5AD
        adFormat = AdFormat.INTERSTITIAL
    }

    override fun isReady(): Boolean {
        val expiredTime =
            System.currentTimeMillis() - loadedMillis < (HeaderBiddingUtils.adsConfig?.ad_expire_in_sec
                ?: 0) * 1000L
        // Readiness is asked of SnoopyWebAd again, and the same age limit as at load time applies.
        return SnoopyWebAd.isWebAdReady() && expiredTime
    }

    override fun loadAd(activity: Activity?, adLoadListener: AdLoadListener?) {
        super.loadAd(activity, adLoadListener)
        // When the SDK is not initialized, the listener is never called.
        if (!H5WebAdSdk.isInitialized) return
        if (SnoopyWebAd.isWebAdReady()) {
            // Revenue is read as SnoopyWebAd returns it, with no scaling.
            revenue = SnoopyWebAd.getRevenueForCurrentAd()
            loadedMillis = System.currentTimeMillis()
            adLoadListener?.onLoaded(true)
            LogUtils.dTag("AdsHeaderBidding", "Load success $this")
        } else {
            adLoadListener?.onLoaded(false)
            LogUtils.eTag("AdsHeaderBidding", "$this onAdLoadFail:isCanShow==false")
        }
    }

    override fun onAdEvent(eventCode: AdEventCode) {
        // Event codes other than these three are ignored.
        when (eventCode.getCode()) {
            // displayed
            AdEventCode.CODE_AD_SHOWN -> {
                isDisplaying = true
                adShowListener?.onDisplayed()
                // Revenue is reported when the ad is shown, using the value stored by loadAd.
                RevReportHelper.reportToAdjByConf(this@H5AdInterstitialAd, revenue)
                RevReportHelper.reportToFirByConf(this@H5AdInterstitialAd, revenue)
            }
            // display failed
            AdEventCode.CODE_AD_SHOW_FAIL -> {
                adShowListener?.onClose(false)
            }
            // closed
            AdEventCode.CODE_AD_CLOSE -> {
                isDisplaying = false
                adShowListener?.onClose(true)
            }
        }
    }

    override fun showAd(activity: Activity, adShowListener: AdShowListener?) {
        super.showAd(activity, adShowListener)
        SnoopyWebAd.showWebAd(activity, this)
    }
}
