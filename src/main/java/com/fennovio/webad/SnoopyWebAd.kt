package com.fennovio.webad

import android.app.Activity
import android.app.Application
import android.content.Intent
import com.fennovio.webad.core.AdActivity
import org.json.JSONArray
import org.json.JSONObject
import java.io.File

/**
 * The H5 web-ad SDK. Its ads come from the JSON file the `webad.config.file` setting names:
 * `{"ads": [{adId, adName, width, height, ratio, timeoutMs, adType, urls, extras, revenue, weight, maxTimes,
 * priority, positions}]}`, where `positions` lists the page's ad placements (`category` is the element selector).
 */
object SnoopyWebAd {
    const val CONFIG_PROPERTY = "webad.config.file"

    /** For Java callers. */
    @JvmField
    val instance: SnoopyWebAd = this

    internal class WebAd(val info: AdInfo, val revenue: Double, val positions: String)

    private var enabled = false
    private var picker = WeightedPicker()
    private var currentAd: WebAd? = null
    internal var showingAd: WebAd? = null
        private set
    private var eventListener: AdEventListener? = null

    fun isEnabled(): Boolean = enabled

    fun initSdk(application: Application, listener: SdkInitListener) {
        try {
            val ads = WeightedPicker()
            val path = System.getProperty(CONFIG_PROPERTY)
            if (!path.isNullOrEmpty()) {
                val array = JSONObject(File(path).readText()).optJSONArray("ads") ?: JSONArray()
                for (i in 0 until array.length()) {
                    val json = array.getJSONObject(i)
                    ads.add(parseAd(json), json.optDouble("weight", 1.0), json.optInt("maxTimes", Int.MAX_VALUE), json.optDouble("priority", 0.0))
                }
            }
            picker = ads
            currentAd = null
            enabled = true
            listener.onSdkInitSuccess()
        } catch (e: Exception) {
            listener.onSdkInitFailure(e.toString())
        }
    }

    private fun parseAd(json: JSONObject): WebAd {
        val builder = AdInfo.Builder()
        builder.setAdId(json.optString("adId"))
        builder.setAdName(json.optString("adName"))
        builder.setWidth(json.optInt("width"))
        builder.setHeight(json.optInt("height"))
        builder.setRatio(json.optDouble("ratio", 0.0))
        builder.setTimeoutMs(json.optInt("timeoutMs"))
        builder.setAdType(json.optString("adType"))
        builder.setUrls(json.optJSONArray("urls").toList())
        builder.setExtras(json.optJSONArray("extras").toList())
        return WebAd(builder.build(), json.optDouble("revenue", 0.0), (json.optJSONArray("positions") ?: JSONArray()).toString())
    }

    private fun JSONArray?.toList(): List<Any> = if (this == null) emptyList() else (0 until length()).map { get(it) }

    /** Whether an ad waits to be shown; draws the next one while none does. */
    fun isWebAdReady(): Boolean {
        if (currentAd == null) currentAd = picker.pick() as WebAd?
        return currentAd != null
    }

    fun getRevenueForCurrentAd(): Double = currentAd?.revenue ?: 0.0

    fun showWebAd(activity: Activity, listener: AdEventListener) {
        val ad = currentAd
        if (ad == null) {
            listener.onAdEvent(AdEventCode(AdEventCode.CODE_AD_SHOW_FAIL, "no web ad ready"))
            return
        }
        currentAd = null
        showingAd = ad
        eventListener = listener
        activity.startActivity(Intent(activity, AdActivity::class.java))
    }

    /** The placements a positions list names. */
    fun matchPositions(positionsJson: String): List<AdConfig2> {
        val array = JSONArray(positionsJson)
        return (0 until array.length()).map { i ->
            val json = array.getJSONObject(i)
            val builder = AdConfig2.AdConfigBuilder()
            builder.setCategory(json.optString("category"))
            builder.setWeight(json.optInt("weight"))
            builder.setPriority(json.optInt("priority"))
            builder.build()
        }
    }

    internal fun onAdShown(adInfo: AdInfo) {
        AdLogger.instance.info(adInfo.adName, "shown")
        eventListener?.onAdEvent(AdEventCode(AdEventCode.CODE_AD_SHOWN, adInfo.adId))
    }

    internal fun onAdClosed(adInfo: AdInfo) {
        AdLogger.instance.info(adInfo.adName, "closed")
        showingAd = null
        eventListener?.onAdEvent(AdEventCode(AdEventCode.CODE_AD_CLOSE, adInfo.adId))
        eventListener = null
    }

    /** A placement's element has shown on the page. */
    fun reportShow(adInfo: AdInfo, placement: AdConfig2) {
        AdLogger.instance.info(adInfo.adName, "placement shown: " + placement.category)
    }

    /** A touch hit a placement's element ([placement] null: an element outside the placements) [seconds] into the show. */
    fun reportClick(adInfo: AdInfo, placement: AdConfig2?, seconds: Int, auto: Boolean) {
        AdLogger.instance.info(adInfo.adName, "click " + placement?.category + " after " + seconds + "s, auto " + auto)
        eventListener?.onAdEvent(AdEventCode(AdEventCode.CODE_AD_CLICK, placement?.category ?: ""))
    }
}
