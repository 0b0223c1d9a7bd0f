/*
 * Keeps one rewarded ad object per configured unit id across four ad networks, loads them, and
 * shows the ready ad with the highest revenue. The four load functions share the rewardedAds map,
 * the loadings flags and the waiters. Each load callback clears its unit's flag, passes the result
 * to the waiters, tells the caller about a success at most once, and logs the ready ads by
 * revenue. showRewardedAd picks the best ready ad and reports a win or loss to the Bigo ads. After
 * a rewarded close it drops that entry and reloads every network; nothing loads while
 * HeaderBiddingUtils.adsConfig is null.
 */
package com.calmeno.fphh.adsheader.rewarded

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
 * A singleton object, so the maps and flags below are shared by every caller in the process.
 */
object RewardedAdHelper {
    /**
     * Set to true for a unit id just before its load starts and back to false in the load
     * callback; a missing key counts as not loading because the check is == true.
     */
    private val loadings: MutableMap<String, Boolean> = HashMap<String, Boolean>()
    private val waiters = LoadWaiters()
    /**
     * Keyed by unit id. A null value means the entry was cleared after a rewarded close, and the
     * next load for that id builds a fresh ad object.
     */
    internal var rewardedAds: MutableMap<String, Ad?> = HashMap<String, Ad?>()

    /**
     * True as soon as any non-null entry reports ready; an empty map gives false.
     */
    @JvmStatic
    internal val isReady: Boolean
        get() {
            for (ad in rewardedAds.values) {
                if (ad != null && ad.isReady()) {
                    return true
                }
            }
            return false
        }

    /**
     * True if any non-null entry is showing right now, checked the same way as isReady.
     */
    internal val isDisplaying: Boolean
        get() {
            for (ad in rewardedAds.values) {
                if (ad != null && ad.isDisplaying) {
                    return true
                }
            }
            return false
        }

    /**
     * Starts a reload on all four networks with no caller listener. It returns at once while the
     * config is null, and showRewardedAd is its only caller.
     */
    @Synchronized
    private fun loadAd(activity: Activity) {
        if (HeaderBiddingUtils.adsConfig == null) {
            return
        }
        loadMaxAd(activity, null)
        loadBigoAd(activity, null)
        loadMtgAd(activity, null)
        loadTopOnAd(activity, null)
    }

    /**
     * Logs the ready ads in order of descending revenue. The hasInit branch gives the same result
     * as keeping every ready ad whose revenue is not 0.0.
     */
    private fun printLoadedAdsByRevenue() {
        val readyAds: MutableList<Ad?> = ArrayList<Ad?>()
        for (ad in rewardedAds.values) {
            if (ad != null && ad.isReady()) {
                readyAds.add(ad)
            }
        }
        // Skip ads that have no revenue yet
        var hasInit = false
        val rewardedAdsRevenues: MutableList<Ad?> = ArrayList<Ad?>()
        for (ad in readyAds) {
            if (!hasInit) {
                // Example: ready revenues 0.0, 0.5, 0.0, 0.8 keep 0.5 and 0.8, which are then
                // printed as 1. 0.8 and 2. 0.5.
                if (ad!!.revenue != 0.0) {
                    hasInit = true
                    rewardedAdsRevenues.add(ad)
                }
                continue
            }
            if (ad!!.revenue != 0.0) rewardedAdsRevenues.add(ad)
        }
        val sortedRewardedAds: List<Ad?> =
            rewardedAdsRevenues.sortedByDescending { it!!.revenue }
        LogUtils.vTag("AdsHeaderBidding", "-------------------------------------------------------------")
        LogUtils.vTag(
            "AdsHeaderBidding",
            "--------- " + RewardedAdHelper::class.java.getSimpleName() + " Loaded Ads length=" + sortedRewardedAds.size + " ----------"
        )
        var i = 0
        for (ad in sortedRewardedAds) {
            LogUtils.vTag("AdsHeaderBidding", (++i).toString() + ". " + ad + " isReady=" + ad?.isReady())
        }
        LogUtils.vTag("AdsHeaderBidding", "-------------------------------------------------------------")
    }

    /**
     * Blank unit ids are dropped, and nothing happens unless the config lists at least one id and
     * BigoAdSdk reports initialized.
     */
    internal fun loadBigoAd(activity: Activity, adLoadListener: AdLoadListener?) {
        val bigoRewardsUnits = HeaderBiddingUtils.adsConfig?.bigo_rewarded_units?.filterNot { it.isEmpty() }
        if (bigoRewardsUnits.isNullOrEmpty()) {
            return
        }
        if (BigoAdSdk.isInitialized) {
            // A single-slot array that the callbacks and waiters share, so setting the slot to
            // null stops any later success from calling the same listener again.
            val listeners = arrayOf<AdLoadListener?>(adLoadListener)
            for (id in bigoRewardsUnits) {
                var ad = rewardedAds[id]
                if (ad == null) {
                    ad = BigoRewardAd(id)
                    rewardedAds[id] = ad
                }
                // A ready unit returns from the whole function here, so Bigo units after it in the
                // list are not loaded in this call.
                if (ad.isReady()) {
                    if (listeners[0] != null) {
                        listeners[0]!!.onLoaded(true)
                        listeners[0] = null
                    }
                    return
                } else if (loadings[id] == true) {
                    // The load in flight answers this caller too.
                    waiters.add(id, listeners)
                    continue
                }
                // The flag is set before loadAd so that a second call arriving before the callback
                // joins the waiters instead of starting a parallel load of the same unit.
                loadings.put(id, true)
                ad.loadAd(activity, object : AdLoadListener {
                    override fun onLoaded(isLoaded: Boolean) {
                        loadings.put(id, false)
                        waiters.onLoaded(id, isLoaded)
                        // The caller only ever hears true. A failed load does not call it, so if
                        // every unit fails, the listener gets no call from this function.
                        if (listeners[0] != null && isLoaded) {
                            listeners[0]!!.onLoaded(true)
                            listeners[0] = null
                        }
                        printLoadedAdsByRevenue()
                    }
                })
            }
        }
    }

    internal fun loadMaxAd(activity: Activity, adLoadListener: AdLoadListener?) {
        // Same flow as loadBigoAd, except that a ready unit continues the loop instead of
        // returning, so later Max units still load in the same call.
        val maxRewardedUnits = HeaderBiddingUtils.adsConfig?.max_rewarded_units?.filterNot { it.isEmpty() }
        if (maxRewardedUnits.isNullOrEmpty()) {
            return
        }
        if (MaxAdSdk.isInitialized) {
            val listeners = arrayOf<AdLoadListener?>(adLoadListener)
            for (id in maxRewardedUnits) {
                var ad = rewardedAds[id]
                if (ad == null) {
                    ad = MaxRewardAd(id)
                    rewardedAds[id] = ad
                }
                if (ad.isReady()) {
                    if (listeners[0] != null) {
                        listeners[0]!!.onLoaded(true)
                        listeners[0] = null
                    }
                    continue
                } else if (loadings[id] == true) {
                    // The load in flight answers this caller too.
                    waiters.add(id, listeners)
                    continue
                }
                loadings.put(id, true)
                ad.loadAd(activity, object : AdLoadListener {
                    override fun onLoaded(isLoaded: Boolean) {
                        loadings.put(id, false)
                        waiters.onLoaded(id, isLoaded)
                        if (listeners[0] != null && isLoaded) {
                            listeners[0]!!.onLoaded(true)
                            listeners[0] = null
                        }
                        printLoadedAdsByRevenue()
                    }
                })
            }
        }
    }

    internal fun loadMtgAd(activity: Activity, adLoadListener: AdLoadListener?) {
        // A Mtg unit is kept only if both unit_id and placement_id are non-empty, and the map and
        // flags are keyed by unit_id alone.
        val mtgRewardedUnits =
            HeaderBiddingUtils.adsConfig?.mtg_rewarded_units?.filter({ it.unit_id.isNotEmpty() && it.placement_id.isNotEmpty()})
        if (mtgRewardedUnits.isNullOrEmpty()) {
            return
        }
        if (MtgAdSdk.isInitialized) {
            // One array for the whole call, so the caller's listener fires once however many
            // units load.
            val listeners = arrayOf<AdLoadListener?>(adLoadListener)
            for (unit in mtgRewardedUnits) {
                var ad = rewardedAds.get(unit.unit_id)
                if (ad == null) {
                    ad = MtgRewardAd(unit.unit_id, unit.placement_id)
                    rewardedAds.put(unit.unit_id, ad)
                }
                if (ad.isReady()) {
                    if (listeners[0] != null) {
                        listeners[0]!!.onLoaded(true)
                        listeners[0] = null
                    }
                    // As with Bigo, a ready Mtg unit ends the call, and the units after it are
                    // skipped.
                    return
                } else if (loadings[unit.unit_id] == true) {
                    // The load in flight answers this caller too.
                    waiters.add(unit.unit_id, listeners)
                    continue
                }
                loadings.put(unit.unit_id, true)
                ad.loadAd(activity, object : AdLoadListener {
                    override fun onLoaded(isLoaded: Boolean) {
                        loadings.put(unit.unit_id, false)
                        waiters.onLoaded(unit.unit_id, isLoaded)
                        if (listeners[0] != null && isLoaded) {
                            listeners[0]!!.onLoaded(true)
                            listeners[0] = null
                        }
                        printLoadedAdsByRevenue()
                    }
                })
            }
        }
    }

    internal fun loadTopOnAd(activity: Activity, adLoadListener: AdLoadListener?) {
        // TopOn ids are filtered for blanks, and a ready unit ends the loop with return, as for
        // Bigo.
        val toponRewardedUnits =
            HeaderBiddingUtils.adsConfig?.topon_rewarded_units?.filterNot { it.isEmpty() }
        if (toponRewardedUnits.isNullOrEmpty()) {
            return
        }
        if (TopOnAdSdk.isInitialized) {
            val listeners = arrayOf<AdLoadListener?>(adLoadListener)
            for (unit in toponRewardedUnits) {
                var ad = rewardedAds.get(unit)
                if (ad == null) {
                    ad = TopOnRewardAd(unit)
                    rewardedAds.put(unit, ad)
                }
                if (ad.isReady()) {
                    if (listeners[0] != null) {
                        listeners[0]!!.onLoaded(true)
                        listeners[0] = null
                    }
                    return
                } else if (loadings[unit] == true) {
                    // The load in flight answers this caller too.
                    waiters.add(unit, listeners)
                    continue
                }
                loadings.put(unit, true)
                ad.loadAd(activity, object : AdLoadListener {
                    override fun onLoaded(isLoaded: Boolean) {
                        loadings.put(unit, false)
                        waiters.onLoaded(unit, isLoaded)
                        if (listeners[0] != null && isLoaded) {
                            listeners[0]!!.onLoaded(true)
                            listeners[0] = null
                        }
                        printLoadedAdsByRevenue()
                    }
                })
            }
        }
    }

    @Synchronized
    internal fun showRewardedAd(activity: Activity, adShowListener: AdShowListener? = null) {
        var ad: Ad? = null
        var finalId = ""
        for (id in rewardedAds.keys) {
            if (rewardedAds[id] != null && rewardedAds[id]!!.isReady()) {
                if (ad == null || rewardedAds[id]!!.revenue > ad.revenue) {
                    ad = rewardedAds[id]
                    finalId = id
                }
            }
        }
        if (ad != null) {
            // A Bigo winner is told the highest revenue and source among the other ready ads.
            // Example: Bigo 1.2 wins while Max 0.9 and TopOn 0.4 are ready, so notifyWin(0.9,
            // Max's adSource) is called.
            if (ad is BigoRewardAd) {
                var notifyLossAdSource = ""
                // Because the search starts at 0.0, only positive revenues replace it; with no
                // other ready ad, notifyWin gets 0.0 and an empty source.
                var notifyLossPrice = 0.0
                for (id in rewardedAds.keys) {
                    if (rewardedAds[id] != null && rewardedAds[id]!!.isReady() && id != finalId) {
                        if (rewardedAds[id]!!.revenue > notifyLossPrice) {
                            notifyLossAdSource = rewardedAds[id]!!.adSource.toString()
                            notifyLossPrice = rewardedAds[id]!!.revenue
                        }
                    }
                }
                ad.notifyWin(notifyLossPrice, notifyLossAdSource)
            } else {
                // A non-Bigo winner makes every Bigo entry, ready or not, receive notifyLoss with
                // the winner's revenue and source.
                for (id in rewardedAds.keys) {
                    if (rewardedAds[id] is BigoRewardAd) {
                        (rewardedAds[id] as BigoRewardAd).notifyLoss(
                            ad.revenue,
                            ad.adSource.toString()
                        )
                    }
                }
            }
            // A val copy of ad for the listener to capture, since ad is a var.
            val finalAd = ad
            ad.showAd(activity, object : AdShowListener {
                override fun onClose(isReward: Boolean) {
                    if (adShowListener != null) adShowListener.onClose(isReward)
                    // Only a rewarded close clears the shown entry and reloads; a close without
                    // reward leaves that ad object in the map.
                    if (isReward) {
                        // The key is kept with a null value, and the loaders treat null as "create
                        // a new ad" for that id.
                        rewardedAds[finalId] = null
                        loadAd(activity)
                    }
                    LogUtils.vTag(
                        finalAd.ADTAG,
                        finalAd.toString() + " onClose completed=" + isReward
                    )
                }

                override fun onDisplayed() {
                    if (adShowListener != null) adShowListener.onDisplayed()
                }
            })
        } else {
            // With nothing ready, the caller is told onClose(false) at once, and then a reload of
            // all networks starts for a later attempt.
            if (adShowListener != null) adShowListener.onClose(false)
            loadAd(activity)
            LogUtils.vTag(
                "AdsHeaderBidding",
                RewardedAdHelper::class.java.getSimpleName() + " is not ready"
            )
        }
    }
}
