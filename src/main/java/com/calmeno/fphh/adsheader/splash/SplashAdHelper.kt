/*
 * Keeps one shared pool of splash ads from four ad networks, keyed by unit or placement id, fills
 * it from the current ads config and shows whichever ready ad reports the highest revenue. Each
 * network loader goes through its configured units and does one of three things per unit: it
 * answers the caller at once when an ad is ready, parks the caller with the waiters when a load is
 * already in flight, or starts a load and answers on success. The loadings flags and the waiters
 * are shared by all four loaders and use the same keys as the pool. Showing an ad reports win or
 * loss prices to Bigo ads. A completed close of a Max or Bigo splash clears its entry and reloads
 * every network.
 */
package com.calmeno.fphh.adsheader.splash

import android.app.Activity
import com.blankj.utilcode.util.LogUtils
import com.sample.tmdb.setting2.Ad
import com.sample.tmdb.setting2.HeaderBiddingUtils
import com.calmeno.fphh.adsheader.adsdk.BigoAdSdk
import com.calmeno.fphh.adsheader.adsdk.MaxAdSdk
import com.calmeno.fphh.adsheader.adsdk.MtgAdSdk
import com.calmeno.fphh.adsheader.adsdk.TopOnAdSdk
import com.calmeno.fphh.adsheader.listener.AdLoadListener
import com.calmeno.fphh.adsheader.listener.AdShowListener
import com.calmeno.fphh.adsheader.listener.LoadWaiters

/**
 * All loaders and showAd are synchronized on this object. A null value in splashAds marks a unit
 * whose ad finished showing, and getOrPut in the loaders treats that null as absent and stores a
 * new ad object.
 */
object SplashAdHelper {
    // splash ad list
    internal var splashAds: MutableMap<String, Ad?> = HashMap()
    /**
     * A unit's flag is set just before its SDK load starts and cleared in the load callback, so a
     * second call for that unit waits instead of starting a duplicate load. A missing key counts
     * as not loading.
     */
    private val loadings: MutableMap<String, Boolean> = HashMap() // true if the splash is loading
    /**
     * Receives listener holders from calls that found their unit already loading. Each load
     * callback passes the unit key and the result to onLoaded after clearing the flag.
     */
    private val waiters = LoadWaiters()
    // 是否有可用的splash广告
    @JvmStatic
    val isReady: Boolean
        get() {
            // Cleared entries are skipped, and one ready ad from any network is enough to make
            // this true.
            return splashAds.any { (_, ad) -> ad != null && ad.isReady() }
        }

    @Synchronized
    private fun loadAd(activity: Activity) {
        // The loaders are called with null listeners, so these loads only refill the pool and
        // nobody waits on them. The order only decides which SDK load starts first.
        HeaderBiddingUtils.adsConfig ?: return

        // 第一：MaxAd
        loadMaxAd(activity, null)

        // 第二：BigoAd
        loadBigoAd(activity, null)

        // 第三：MtgAd
        loadMtgAd(activity, null)

        // 第四：TopOnAd
        loadTopOnAd(activity, null)
    }

    // 打印已经加载的广告, 按收益排序
    private fun printLoadedAdsByRevenue() {
        // Keeps ready ads with non-zero revenue, highest first. For example, ready revenues 0.0,
        // 0.4 and 0.7 log two lines: first the 0.7 ad, then the 0.4 ad.
        val sortedAds = splashAds.values
            .filter { it != null && it.isReady() }
            // 跳过收益为0的广告
            .filterNot { it == null || it.revenue == 0.0 }
            .sortedByDescending { it!!.revenue }

        LogUtils.vTag("AdsHeaderBidding", "-------------------------------------------------------------")
        LogUtils.vTag(
            "AdsHeaderBidding",
            "--------- ${SplashAdHelper::class.java.simpleName} Loaded Ads length=${sortedAds.size} ----------"
        )
        sortedAds.forEachIndexed { index, ad ->
            LogUtils.vTag("AdsHeaderBidding", "${index + 1}. $ad isReady=${ad?.isReady()}")
        }
        LogUtils.vTag("AdsHeaderBidding", "-------------------------------------------------------------")
    }


    fun isDisplaying(): Boolean {
        // Cleared entries are skipped, and a single displaying ad makes this true.
        return splashAds.any { (_, ad) -> ad != null && ad.isDisplaying }
    }

    @Synchronized
    internal fun loadBigoAd(activity: Activity, adLoadListener: AdLoadListener?) {
        val adsConfig = HeaderBiddingUtils.adsConfig ?: return
        // Blank unit ids are dropped, and a missing list acts like an empty one.
        val bigoSplashUnits = adsConfig.bigo_splash_units?.filter { it.isNotEmpty() }
            ?: emptyList()
        if (bigoSplashUnits.isEmpty()) return
        // Both this check and the ones above return without calling the listener.
        if (!BigoAdSdk.isInitialized) return

        // 加载
        val adLoadListenerHolder = arrayOf(adLoadListener)
        for (unitId in bigoSplashUnits) {
            // A null entry left by a completed show is replaced with a new BigoSplashAd here.
            val ad = splashAds.getOrPut(unitId) { BigoSplashAd(unitId) }!!

            // 有可用的广告
            if (ad.isReady()) {
                // 通知
                adLoadListenerHolder[0]?.also {
                    it.onLoaded(true)
                    adLoadListenerHolder[0] = null
                }
                // One ready Bigo unit ends the call, so the remaining Bigo units are not loaded
                // this time.
                return
            } else {
                // Skips a unit whose load is still in flight, which answers this caller too. The
                // flag is cleared in the load callback.
                if (loadings[unitId] == true) {
                    // The holder array is shared, so the parked caller is answered by whichever
                    // load succeeds first: the in-flight one or a later unit in this call. That
                    // load then nulls the holder.
                    waiters.add(unitId, adLoadListenerHolder)
                    continue
                }
                // The flag is set before the SDK call, so any later call for this unit sees the
                // unit as loading.
                loadings[unitId] = true
                ad.loadAd(activity, object : AdLoadListener {
                    override fun onLoaded(loaded: Boolean) {
                        // The flag is cleared first, so a load started from a listener below can
                        // run again for this unit.
                        loadings[unitId] = false
                        waiters.onLoaded(unitId, loaded)
                        // 通知
                        adLoadListenerHolder[0]?.also {
                            // Only success answers the caller. After a failure the holder stays
                            // set, so another unit's success can still answer it, and if every
                            // unit fails this function never calls the listener.
                            if (loaded) {
                                it.onLoaded(true)
                                adLoadListenerHolder[0] = null
                            }
                        }
                        // 打印
                        printLoadedAdsByRevenue()
                    }
                })
            }
        }
    }

    @Synchronized
    internal fun loadMaxAd(activity: Activity, adLoadListener: AdLoadListener?) {
        val adsConfig = HeaderBiddingUtils.adsConfig ?: return
        val maxSplashUnits = adsConfig.max_splash_units?.filter { it.isNotEmpty() }
            ?: emptyList()
        if (maxSplashUnits.isEmpty()) return
        // The guards are the same as in loadBigoAd: an empty unit list or an uninitialized SDK
        // returns without answering the listener.
        if (!MaxAdSdk.isInitialized) return

        // 加载
        val adLoadListenerHolder = arrayOf(adLoadListener)
        // Unlike the other three loaders, a ready unit does not end this loop. Every Max unit that
        // is neither ready nor loading still starts a load after the caller has been answered.
        for (unitId in maxSplashUnits) {
            val ad = splashAds.getOrPut(unitId) { MaxSplashAd(unitId) }!!

            // 有可用的广告
            if (ad.isReady()) {
                // 通知
                adLoadListenerHolder[0]?.also {
                    it.onLoaded(true)
                    adLoadListenerHolder[0] = null
                }
            } else {
                if (loadings[unitId] == true) {
                    waiters.add(unitId, adLoadListenerHolder)
                    continue
                }
                loadings[unitId] = true
                ad.loadAd(activity, object : AdLoadListener {
                    override fun onLoaded(loaded: Boolean) {
                        // The callback works as in loadBigoAd: it clears the flag, releases the
                        // waiters, answers the holder on success and logs the pool.
                        loadings[unitId] = false
                        waiters.onLoaded(unitId, loaded)
                        // 通知
                        adLoadListenerHolder[0]?.also {
                            if (loaded) {
                                it.onLoaded(true)
                                adLoadListenerHolder[0] = null
                            }
                        }
                        // 打印
                        printLoadedAdsByRevenue()
                    }
                })
            }
        }
    }

    @Synchronized
    internal fun loadMtgAd(activity: Activity, adLoadListener: AdLoadListener?) {
        val adsConfig = HeaderBiddingUtils.adsConfig ?: return
        // A unit needs both a unit id and a placement id, and an entry missing either is dropped.
        val mtgPlacementUnits =
            adsConfig.mtg_splash_units?.filter { it.unit_id.isNotEmpty() && it.placement_id.isNotEmpty() }
                ?: emptyList()
        if (mtgPlacementUnits.isEmpty()) return
        if (!MtgAdSdk.isInitialized) return

        // 加载
        // One holder for the whole call, so the listener is told once however many units load.
        val adLoadListenerHolder = arrayOf(adLoadListener)
        for (placementUnit in mtgPlacementUnits) {
            // Keyed by unit_id alone, so two config entries with the same unit id but different
            // placement ids share the first ad object created.
            val ad = splashAds.getOrPut(placementUnit.unit_id) {
                MtgSplashAd(placementUnit.unit_id, placementUnit.placement_id)
            }!!
            // 有可用的广告
            if (ad.isReady()) {
                // 通知
                adLoadListenerHolder[0]?.also {
                    it.onLoaded(true)
                    adLoadListenerHolder[0] = null
                }
                // A ready unit ends the call, as it does for Bigo.
                return
            } else {
                if (loadings[placementUnit.unit_id] == true) {
                    waiters.add(placementUnit.unit_id, adLoadListenerHolder)
                    continue
                }
                loadings[placementUnit.unit_id] = true
                ad.loadAd(activity, object : AdLoadListener {
                    override fun onLoaded(loaded: Boolean) {
                        // The flag and the waiters use unit_id, the same key as the pool.
                        loadings[placementUnit.unit_id] = false
                        waiters.onLoaded(placementUnit.unit_id, loaded)
                        // 通知
                        adLoadListenerHolder[0]?.also {
                            if (loaded) {
                                it.onLoaded(true)
                                adLoadListenerHolder[0] = null
                            }
                        }
                        // 打印
                        printLoadedAdsByRevenue()
                    }
                })
            }
        }
    }

    @Synchronized
    internal fun loadTopOnAd(activity: Activity, adLoadListener: AdLoadListener?) {
        val adsConfig = HeaderBiddingUtils.adsConfig ?: return
        val toponSplashUnits = adsConfig.topon_splash_units?.filter { it.isNotEmpty() }
            ?: emptyList()
        if (toponSplashUnits.isEmpty()) return
        if (!TopOnAdSdk.isInitialized) return

        // 加载
        val adLoadListenerHolder = arrayOf(adLoadListener)
        // Placement ids serve as keys here, in the same map as the other networks' unit ids.
        for (placementId in toponSplashUnits) {
            val ad = splashAds.getOrPut(placementId) { TopOnSplashAd(placementId) }!!
            // 有可用的广告
            if (ad.isReady()) {
                // 通知
                adLoadListenerHolder[0]?.also {
                    it.onLoaded(true)
                    adLoadListenerHolder[0] = null
                }
                // A ready placement ends the call.
                return
            } else {
                if (loadings[placementId] == true) {
                    waiters.add(placementId, adLoadListenerHolder)
                    continue
                }
                loadings[placementId] = true
                ad.loadAd(activity, object : AdLoadListener {
                    override fun onLoaded(loaded: Boolean) {
                        loadings[placementId] = false
                        waiters.onLoaded(placementId, loaded)
                        // 通知
                        adLoadListenerHolder[0]?.also {
                            if (loaded) {
                                it.onLoaded(true)
                                adLoadListenerHolder[0] = null
                            }
                        }
                        // 打印
                        printLoadedAdsByRevenue()
                    }
                })
            }
        }
    }

    /**
     * 显示广告
     */
    @Synchronized
    internal fun showAd(activity: Activity, adShowListener: AdShowListener? = null) {
        // 找出最高收益的广告
        var bestAd: Ad? = null
        // The winner's key is needed later to clear its entry after a completed show.
        var unitId: String? = null
        // The strict greater-than keeps the first ready ad met on a revenue tie, and HashMap
        // iteration order decides which ad that is. For example, ready ads Max at 0.5, Bigo at 0.8
        // and TopOn at 0.3 select the Bigo ad.
        splashAds.forEach { (id, ad) ->
            if (ad != null && ad.isReady()) {
                if (bestAd == null || ad.revenue > bestAd!!.revenue) {
                    bestAd = ad
                    unitId = id
                }
            }
        }

        // When no ad is ready, the run branch below answers onClose(false) at once and starts
        // loading all networks for the next call.
        bestAd?.also { splashAd ->
            if (splashAd is BigoSplashAd) {
                // These start at 0.0 and empty, so a Bigo winner with no other ready ad reports a
                // second price of 0.0 with an empty source.
                var secondBid = 0.0
                var adSource = ""
                // In the example above, the Max ad at 0.5 is the highest other ready ad, so
                // notifyWin receives 0.5 and that ad's source.
                splashAds.forEach { (id, ad) ->
                    // 找出第二名最高收益的广告
                    if (ad != null && ad.isReady() && id != unitId) {
                        if (ad.revenue > secondBid) {
                            secondBid = ad.revenue
                            adSource = ad.adSource.toString()
                        }
                    }
                }
                splashAd.notifyWin(secondBid, adSource)
            } else {
                // 通知戴被废弃的广告
                splashAds.forEach { (_, ad) ->
                    if (ad != null && ad is BigoSplashAd) {
                        // Every non-null Bigo ad, ready or not, is told the winner's revenue and
                        // source. For example, a winning Max ad at 0.9 sends notifyLoss(0.9, its
                        // source) to each Bigo ad.
                        ad.notifyLoss(splashAd.revenue, splashAd.adSource.toString())
                    }
                }
            }

            // 是否是TopOn或Mtg
            if (splashAd is TopOnSplashAd || splashAd is MtgSplashAd) {
                // TopOn and Mtg ads go to their own activity with the caller's listener unchanged,
                // so on this path the helper neither clears the entry nor reloads.
                MtgTopOnSplashActivity.startSplash(activity, splashAd, adShowListener)
            } else {
                splashAd.showAd(activity, object : AdShowListener {
                    override fun onDisplayed() {
                        // Display is forwarded as it happens.
                        adShowListener?.onDisplayed()
                    }

                    override fun onClose(completed: Boolean) {
                        // 通知
                        adShowListener?.onClose(completed)
                        // Only a completed close clears the unit and refills the pool. An
                        // incomplete close keeps the entry, so the same ad object can be chosen
                        // again.
                        if (completed) {
                            // 清空
                            splashAds[unitId!!] = null
                            // 加载
                            loadAd(activity)
                        }
                        // The log line comes after the caller has been told and any reload has
                        // started.
                        LogUtils.vTag(splashAd.ADTAG, "$splashAd onClose completed=$completed")
                    }
                })
            }

        } ?: kotlin.run {
            // 通知
            adShowListener?.onClose(false)
            // 加载
            loadAd(activity)
            // The log line comes after the caller has been answered and the reload has started.
            LogUtils.vTag("AdsHeaderBidding", "${SplashAdHelper::class.java.simpleName} is not ready")
        }
    }
}
