/*
 * Holds the shared state and show/load flow for a single ad. Subclasses decide readiness. loadAd
 * and showAd store the activity and listener and log the ad before subclass work. The fields hold
 * the ad's identity (unit, placement, source, format), its revenue, load time and retry count.
 * toString builds the log label from these fields.
 */
package com.sample.tmdb.setting2

import android.app.Activity
import com.blankj.utilcode.util.LogUtils
import com.calmeno.fphh.adsheader.listener.AdLoadListener
import com.calmeno.fphh.adsheader.listener.AdShowListener

public abstract class Ad {

    val ADTAG: String = "AdsHeaderBidding"

    var maxPlacement: String? = null
    @JvmField
    protected var activity: Activity? = null

    /**adunit*/
    @JvmField
    var unitId: String = ""

    @JvmField
    var placementId: String = ""
    @JvmField
    var adSource: AdSource = AdSource.MAX
    var maxNetworkName: String? = null
    @JvmField
    var adFormat: AdFormat = AdFormat.SPLASH
    var adLoadListener: AdLoadListener? = null
    @JvmField
    protected var adShowListener: AdShowListener? = null
    @JvmField
    var isDisplaying = false
    @JvmField
    var revenue: Double = 0.0
    @JvmField
    var loadedMillis: Long = 0

    var retryAttempt = 0

    abstract fun isReady(): Boolean

    open fun loadAd(activity: Activity?, adLoadListener: AdLoadListener?) {
        this.activity = activity
        this.adLoadListener = adLoadListener
        LogUtils.dTag(ADTAG, "$this loading... ")
    }

    open fun showAd(activity: Activity, adShowListener: AdShowListener?) {
        // A second show while one is already displaying is refused: the new listener gets
        // onClose(false), and the stored activity and listener stay unchanged.
        if (isDisplaying) {
            adShowListener?.onClose(false)
            return
        }
        this.activity = activity
        this.adShowListener = adShowListener
        LogUtils.dTag(ADTAG, "$this displaying...")
    }

    fun getAdSourceByLog(): String {
        return if (this.adSource == AdSource.MAX) AdSource.MAX.toString() else this.adSource.toString()
    }

    /**
     * For example, a NATIVE ad from MAX with maxNetworkName "Foo" and unitId "u1" prints as:
     * Native Max-Foo, unitId='u1', revenue=0.0.
     */
    override fun toString(): String {
        var mediationName = adSource.toString()
        if (!maxNetworkName.isNullOrEmpty()) {
            mediationName += "-$maxNetworkName"
        }
        return "$adFormat $mediationName, unitId='$unitId', revenue=$revenue"
    }
}
