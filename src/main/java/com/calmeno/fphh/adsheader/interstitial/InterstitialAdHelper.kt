/*
 * Loads interstitial ads from several ad networks into one shared map keyed by unit id, and shows
 * whichever ready ad reports the highest revenue. Each network's load function reads its unit ids
 * from HeaderBiddingUtils.adsConfig, creates an ad object for each id not yet in the map, and
 * starts a load unless the ad is ready or already loading. A caller's listener sits in a one-slot
 * holder that is cleared on the first success, so the listener hears at most one success per call.
 * loadAd runs every network in turn. showInterstitialAd picks the top-revenue ready ad, tells Bigo
 * ads the auction result, then shows the winner and reloads after a completed show.
 */
package com.calmeno.fphh.adsheader.interstitial

import android.app.Activity
import com.blankj.utilcode.util.LogUtils
import com.sample.tmdb.setting2.Ad
import com.sample.tmdb.setting2.HeaderBiddingUtils
import com.calmeno.fphh.adsheader.adsdk.BigoAdSdk
import com.calmeno.fphh.adsheader.adsdk.H5WebAdSdk
import com.calmeno.fphh.adsheader.adsdk.MaxAdSdk
import com.calmeno.fphh.adsheader.adsdk.MtgAdSdk
import com.calmeno.fphh.adsheader.adsdk.TopOnAdSdk
import com.calmeno.fphh.adsheader.adsdk.VaCatAdSdk
import com.calmeno.fphh.adsheader.listener.AdLoadListener
import com.calmeno.fphh.adsheader.listener.AdShowListener
import com.calmeno.fphh.adsheader.listener.LoadWaiters

/**
 * 插屏广告工具
 */
object InterstitialAdHelper {
    /**
     * Keys are the configured unit ids; Mtg uses unit_id, and H5 uses a fixed key. A value becomes
     * null after its ad is shown to completion, and the next load call for that id builds a fresh
     * ad object.
     */
    internal var interstitialAds: MutableMap<String, Ad?> = HashMap()
    /**
     * Marks which unit ids have a load in flight. A missing entry counts as false, and each load
     * callback sets its entry back to false.
     */
    private val loadings: MutableMap<String, Boolean> = HashMap()
    /**
     * Holds listener holders for callers that arrived while their unit was already loading. Each
     * is keyed by unit id and handed the result through waiters.onLoaded when that load ends.
     */
    private val waiters = LoadWaiters()

    internal fun loadBigoAd(activity: Activity, adLoadListener: AdLoadListener?) {
        // Blank ids are dropped. A null config, a null list or a list with only blanks makes the
        // call return without touching the listener.
        val unitIds = HeaderBiddingUtils.adsConfig?.bigo_interstitial_units?.filter { it.isNotEmpty() }
        if (unitIds.isNullOrEmpty()) {
            return
        }
        // If the SDK is not initialized, nothing is loaded and the listener is never called.
        if (BigoAdSdk.isInitialized) {
            // A one-element array shared by every unit in this call and by the callbacks. Nulling
            // its slot after the first success stops later units from reporting again. For
            // example, with units A and B both loading, A succeeding calls onLoaded(true) once,
            // and B's later success finds the slot empty.
            val adLoadListenerHolder = arrayOfNulls<AdLoadListener?>(1)
            adLoadListenerHolder[0] = adLoadListener
            unitIds.forEach { unitId ->
                var ad = interstitialAds[unitId]
                if (ad == null) {
                    ad = BigoInterstitialAd(unitId)
                    interstitialAds[unitId] = ad
                }
                // A ready ad reports success at once and ends the whole call, so no other unit is
                // loaded.
                if (ad.isReady()) {
                    adLoadListenerHolder[0]?.let {
                        it.onLoaded(true)
                        adLoadListenerHolder[0] = null
                    }
                    return
                }
                // When a load is already running, no second load is started; the holder is only
                // registered with waiters.
                val loading = loadings[unitId] ?: false
                if (loading) {
                    // The load in flight answers this caller too.
                    waiters.add(unitId, adLoadListenerHolder)
                    return@forEach
                }
                loadings[unitId] = true
                ad.loadAd(activity) {
                    // The flag is cleared before waiters and the listener are told. Anyone they
                    // trigger to load this unit again therefore finds it idle.
                    loadings[unitId] = false
                    waiters.onLoaded(unitId, it)
                    // A failed load leaves the holder filled, so a later success from another unit
                    // in the same call can still notify the listener.
                    adLoadListenerHolder[0]?.let { l ->
                        if (it) {
                            l.onLoaded(true)
                            adLoadListenerHolder[0] = null
                        }
                    }
                    // Logs after every finished load, whether it succeeded or failed.
                    printLoadedAdsByRevenue()
                }
            }
        }
    }

    internal fun loadMaxAd(activity: Activity, adLoadListener: AdLoadListener?) {
        val unitIds = HeaderBiddingUtils.adsConfig?.max_interstitial_units?.filter { it.isNotEmpty() }
        if (unitIds.isNullOrEmpty()) {
            return
        }
        if (MaxAdSdk.isInitialized) {
            val adLoadListenerHolder = arrayOfNulls<AdLoadListener?>(1)
            adLoadListenerHolder[0] = adLoadListener
            unitIds.forEach { unitId ->
                var ad = interstitialAds[unitId]
                if (ad == null) {
                    ad = MaxInterstitialAd(unitId)
                    interstitialAds[unitId] = ad
                }
                // Unlike Bigo, a ready Max ad only skips to the next unit, so the remaining Max
                // units still start loading.
                if (ad.isReady()) {
                    adLoadListenerHolder[0]?.let {
                        it.onLoaded(true)
                        adLoadListenerHolder[0] = null
                    }
                    return@forEach
                }
                val loading = loadings[unitId] ?: false
                if (loading) {
                    // The load in flight answers this caller too.
                    waiters.add(unitId, adLoadListenerHolder)
                    return@forEach
                }
                loadings[unitId] = true
                ad.loadAd(activity) {
                    loadings[unitId] = false
                    waiters.onLoaded(unitId, it)
                    adLoadListenerHolder[0]?.let { l ->
                        if (it) {
                            l.onLoaded(true)
                            adLoadListenerHolder[0] = null
                        }
                    }
                    printLoadedAdsByRevenue()
                }
            }
        }
    }

    internal fun loadMtgAd(activity: Activity, adLoadListener: AdLoadListener?) {
        // Both unit_id and placement_id must be non-blank. Such a unit is keyed in the map by
        // unit_id alone.
        val units = HeaderBiddingUtils.adsConfig?.mtg_interstitial_units?.filter { it.unit_id.isNotEmpty() && it.placement_id.isNotEmpty() }
        if (units.isNullOrEmpty()) {
            return
        }
        if (MtgAdSdk.isInitialized) {
            // One holder for the whole call, as for Bigo.
            val adLoadListenerHolder = arrayOfNulls<AdLoadListener?>(1)
            adLoadListenerHolder[0] = adLoadListener
            units.forEach { unit ->
                var ad = interstitialAds[unit.unit_id]
                if (ad == null) {
                    ad = MtgInterstitialAd(unit.unit_id, unit.placement_id)
                    interstitialAds[unit.unit_id] = ad
                }
                if (ad.isReady()) {
                    adLoadListenerHolder[0]?.let {
                        it.onLoaded(true)
                        adLoadListenerHolder[0] = null
                    }
                    return
                }
                val loading = loadings[unit.unit_id] ?: false
                if (loading) {
                    waiters.add(unit.unit_id, adLoadListenerHolder)
                    return@forEach
                }
                loadings[unit.unit_id] = true
                ad.loadAd(activity) {
                    loadings[unit.unit_id] = false
                    waiters.onLoaded(unit.unit_id, it)
                    adLoadListenerHolder[0]?.let { l ->
                        if (it) {
                            l.onLoaded(true)
                            adLoadListenerHolder[0] = null
                        }
                    }
                    printLoadedAdsByRevenue()
                }
            }
        }
    }

    internal fun loadTopOnAd(activity: Activity, adLoadListener: AdLoadListener?) {
        val unitIds = HeaderBiddingUtils.adsConfig?.topon_interstitial_units?.filter { it.isNotEmpty() }
        if (unitIds.isNullOrEmpty()) {
            return
        }
        if (TopOnAdSdk.isInitialized) {
            val adLoadListenerHolder = arrayOfNulls<AdLoadListener?>(1)
            adLoadListenerHolder[0] = adLoadListener
            unitIds.forEach { unitId ->
                var ad = interstitialAds[unitId]
                if (ad == null) {
                    ad = TopOnInterstitialAd(unitId)
                    interstitialAds[unitId] = ad
                }
                if (ad.isReady()) {
                    adLoadListenerHolder[0]?.let {
                        it.onLoaded(true)
                        adLoadListenerHolder[0] = null
                    }
                    return
                }
                val loading = loadings[unitId] ?: false
                if (loading) {
                    // The load in flight answers this caller too.
                    waiters.add(unitId, adLoadListenerHolder)
                    return@forEach
                }
                loadings[unitId] = true
                ad.loadAd(activity) {
                    loadings[unitId] = false
                    waiters.onLoaded(unitId, it)
                    adLoadListenerHolder[0]?.let { l ->
                        if (it) {
                            l.onLoaded(true)
                            adLoadListenerHolder[0] = null
                        }
                    }
                    printLoadedAdsByRevenue()
                }
            }
        }
    }

    internal fun loadVaCatAd(activity: Activity, adLoadListener: AdLoadListener?) {
        // Always yields at most one id. The configured app id is used as the single unit id, and a
        // null config or blank id gives an empty list and an early return.
        val unitIds = listOf(HeaderBiddingUtils.adsConfig?.vacat_app_id ?: "").filter { it.isNotEmpty() }
        if (unitIds.isEmpty()) {
            return
        }
        if (VaCatAdSdk.isInitialized) {
            unitIds.forEach { unitId ->
                val adLoadListenerHolder = arrayOfNulls<AdLoadListener?>(1)
                adLoadListenerHolder[0] = adLoadListener
                var ad = interstitialAds[unitId]
                if (ad == null) {
                    ad = VaCatInterstitialAd(unitId)
                    interstitialAds[unitId] = ad
                }
                if (ad.isReady()) {
                    adLoadListenerHolder[0]?.let {
                        it.onLoaded(true)
                        adLoadListenerHolder[0] = null
                    }
                    return
                }
                val loading = loadings[unitId] ?: false
                if (loading) {
                    // The load in flight answers this caller too.
                    waiters.add(unitId, adLoadListenerHolder)
                    return@forEach
                }
                loadings[unitId] = true
                ad.loadAd(activity) {
                    loadings[unitId] = false
                    waiters.onLoaded(unitId, it)
                    adLoadListenerHolder[0]?.let { l ->
                        if (it) {
                            l.onLoaded(true)
                            adLoadListenerHolder[0] = null
                        }
                    }
                    printLoadedAdsByRevenue()
                }
            }
        }
    }

    internal fun loadH5Ad(activity: Activity, adLoadListener: AdLoadListener?) {
        if (H5WebAdSdk.isInitialized) {
            val adLoadListenerHolder = arrayOfNulls<AdLoadListener?>(1)
            adLoadListenerHolder[0] = adLoadListener;
            // H5 has no configured units, so one fixed key stands in for its single ad in the map
            // and the loading flags.
            val vid = "virtualId001"
            var ad = interstitialAds[vid]
            if (ad == null) {
                ad = H5AdInterstitialAd(vid)
                interstitialAds[vid] = ad
            }
            if (ad.isReady()) {
                adLoadListenerHolder[0]?.let {
                    it.onLoaded(true)
                    adLoadListenerHolder[0] = null
                }
                return
            }
            val loading = loadings[vid] ?: false
            if (loading) {
                waiters.add(vid, adLoadListenerHolder)
                return
            }
            loadings[vid] = true
            ad.loadAd(activity) {
                loadings[vid] = false
                waiters.onLoaded(vid, it)
                adLoadListenerHolder[0]?.let { l ->
                    if (it) {
                        l.onLoaded(true)
                        adLoadListenerHolder[0] = null
                    }
                }
                printLoadedAdsByRevenue()
            }
        }
    }

    /**
     * True when any stored ad, from any network, is ready; null entries count as not ready.
     */
    @JvmStatic
    internal val isReady: Boolean
        get() = interstitialAds.values.any { it?.isReady() ?: false }

    @Synchronized
    fun loadAd(activity: Activity) {
        // Without config, none of the networks is tried.
        if (HeaderBiddingUtils.adsConfig == null) {
            return
        }
        // Calls every network with no listener, so these loads only fill the map. The order fixes
        // which networks start loading first.
        loadMaxAd(activity, null)
        loadBigoAd(activity, null)
        loadMtgAd(activity, null)
        loadTopOnAd(activity, null)
        loadVaCatAd(activity, null)
        loadH5Ad(activity, null)
    }

    private fun printLoadedAdsByRevenue() {
        // Keeps ready ads with nonzero revenue, highest first. For example, ready revenues 0.0,
        // 1.2 and 0.8 log as 1. the 1.2 ad, 2. the 0.8 ad.
        val loadedAds = interstitialAds.values.filterNotNull().filter { it.isReady() }.filterNot { it.revenue == 0.0 }
            .sortedByDescending { it.revenue }

        LogUtils.vTag(
            "AdsHeaderBidding",
            "-------------------------------------------------------------"
        )
        LogUtils.vTag(
            "AdsHeaderBidding",
            "--------- ${InterstitialAdHelper::class.java.simpleName} Loaded Ads length=${loadedAds.size} ----------"
        )
        loadedAds.forEachIndexed { index, ad ->
            LogUtils.vTag(
                "AdsHeaderBidding",
                "${index + 1}. $ad isReady=${ad?.isReady()}"
            )
        }
        LogUtils.vTag(
            "AdsHeaderBidding",
            "-------------------------------------------------------------"
        )
    }

    /**
     * True while any stored ad reports that it is on screen.
     */
    internal val isDisplaying: Boolean
        get() = interstitialAds.values.any { it?.isDisplaying ?: false }

    /**
     * 展示收益最高的已就绪广告，并通知Bigo竞价结果
     */
    @Synchronized
    internal fun showInterstitialAd(activity: Activity, adShowListener: AdShowListener? = null) {
        // Scans the whole map for the ready ad with the highest revenue. Because the test is
        // strictly greater, a tie keeps whichever ad the map yields first.
        var adWithMaxRevenue: Ad? = null
        var idWithMaxRevenue: String? = null
        interstitialAds.forEach { (id, ad) ->
            if (ad?.isReady() == true && (adWithMaxRevenue == null || ad.revenue > adWithMaxRevenue!!.revenue)) {
                adWithMaxRevenue = ad
                idWithMaxRevenue = id
            }
        }
        if (adWithMaxRevenue != null) {
            // When Bigo wins, it gets the best revenue among the other ready ads as the second
            // price. For example, Bigo at 2.0, Max at 1.5 and TopOn at 1.0 give notifyWin(1.5,
            // Max's source). If no other ready ad has positive revenue, the call is notifyWin(0.0,
            // "").
            if (adWithMaxRevenue is BigoInterstitialAd) {
                var secondRevenue = 0.0
                var secondSource = ""
                interstitialAds.forEach { (id, ad) ->
                    if (ad?.isReady() == true && id != idWithMaxRevenue) {
                        if (ad.revenue > secondRevenue) {
                            secondRevenue = ad.revenue
                            secondSource = ad.adSource.toString()
                        }
                    }
                }
                (adWithMaxRevenue as BigoInterstitialAd).notifyWin(secondRevenue, secondSource)
            } else {
                // When another network wins, every Bigo ad in the map, ready or not, is sent
                // notifyLoss with the winner's revenue and source.
                interstitialAds.values.forEach {
                    if (it is BigoInterstitialAd) {
                        it.notifyLoss(adWithMaxRevenue!!.revenue, adWithMaxRevenue!!.adSource.toString())
                    }
                }
            }
            val finalId = idWithMaxRevenue ?: ""
            adWithMaxRevenue?.showAd(activity, object : AdShowListener {

                override fun onDisplayed() {
                    adShowListener?.onDisplayed()
                }

                // The caller's listener is told first. Only a completed show clears the winner's
                // map slot and starts a full reload, while an incomplete close leaves the ad in
                // place.
                override fun onClose(completed: Boolean) {
                    adShowListener?.onClose(completed)
                    if (completed) {
                        interstitialAds[finalId] = null
                        loadAd(activity)
                    }
                    LogUtils.vTag(adWithMaxRevenue!!.ADTAG, "$adWithMaxRevenue onClose completed=$completed")
                }
            })
        } else {
            // With nothing ready, the caller gets onClose(false) right away and loading starts for
            // every network.
            adShowListener?.onClose(false)
            loadAd(activity)
            LogUtils.vTag("AdsHeaderBidding", "${InterstitialAdHelper::class.java.simpleName} is not ready")
        }
    }
}
