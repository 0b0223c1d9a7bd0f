/*
 * Chooses the event name under which ad revenue is sent to Adjust and to Firebase, following a
 * separate JSON rev_conf for each. An update call parses the JSON into a rule list, fills a
 * weighted selector with the names and builds a map from pinned ad sources to names. Each report
 * call then uses the name pinned to the ad's source, else a weighted draw, else a fixed default
 * when no rules are loaded. Until the first successful update, every report uses the defaults.
 */
package com.calmeno.fphh.adsheader.report

import android.os.Bundle
import android.text.TextUtils
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.sample.tmdb.setting2.Ad
import com.sample.tmdb.setting2.AdSource
import com.calmeno.fphh.commo2.firebase.MyFirebaseAnalytics
import org.json.JSONArray

object RevReportHelper {
    /**
     * Adjust rules, refilled only by updateAdjConf; with the selector and pinned map below it
     * forms one set that updateConf rebuilds together.
     */
    private val mRevAdj: ArrayList<RevConfItem> = ArrayList()
    private val mRevAdjSelector: WeightSelector<String?> = WeightSelector()
    private val mRevAdjFixedToNameMap: MutableMap<String?, String?> = mutableMapOf()

    /**
     * The Firebase set mirrors the Adjust set but is updated and read independently, so the two
     * can pin or weight names differently.
     */
    private val mRevFir: ArrayList<RevConfItem> = ArrayList()
    private val mRevFirSelector: WeightSelector<String?> = WeightSelector()
    private val mRevFirFixedToNameMap: MutableMap<String?, String?> = mutableMapOf()

    /**
     * Returns null for empty text or JSON that fails to parse, which tells updateConf to keep the
     * current rules; a valid "[]" returns an empty list.
     */
    private fun parseRev(rev: String?): List<RevConfItem>? {
        if (TextUtils.isEmpty(rev)) {
            return null
        }
        try {
            val revJson = JSONArray(rev)
            val ls = ArrayList<RevConfItem>()
            for (i in 0 until revJson.length()) {
                val item = revJson.optJSONObject(i)
                // Entries that are not objects are skipped; a missing name becomes an empty
                // string, which reportByConf never reports as an event.
                if (item != null) {
                    val name = item.optString("name")
                    // A missing "rate" gives 0, so the item is never drawn (it may still be fixed).
                    val rate = item.optDouble("rate", 0.0)
                    val fixedArray = item.optJSONArray("fixed")
                    var fixed: ArrayList<String>? = null
                    // An absent or empty fixed array leaves fixed null, so the item pins no
                    // source.
                    if (fixedArray != null && fixedArray.length() > 0) {
                        fixed = ArrayList()
                        for (j in 0 until fixedArray.length()) {
                            val itemFixed = fixedArray.optString(j)
                            fixed.add(itemFixed)
                        }
                    }
                    ls.add(RevConfItem(name, rate, fixed))
                }
            }
            return ls
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Picks one event name in order: the default when no rules are loaded, then a name pinned to
     * adSource, then a weighted draw; if the draw yields an empty name or the text "null", nothing
     * is reported for this impression.
     */
    private fun reportByConf(adSource: String, ls: ArrayList<RevConfItem>, selector: WeightSelector<String?>, fixedMap: Map<String?, String?>, defaultEventName: String, report: (String) -> Unit) {
        if (ls.isEmpty()) {
            report.invoke(defaultEventName)
            return
        }
        val fixedEventName = fixedMap[adSource]
        if (!TextUtils.isEmpty(fixedEventName) && fixedEventName != "null") {
            report.invoke(fixedEventName!!)
            return
        }
        val eventName = selector.select()
        if (!TextUtils.isEmpty(eventName) && eventName != "null") {
            report.invoke(eventName!!)
        }
    }

    internal fun reportToAdj(ad: Ad, revenue: Double, eventName: String) {
        // For MAX ads the mediated network name is sent, or an empty string if unknown; other
        // sources send their own string form. Revenue is always labelled USD.
        val adSource = if (ad.adSource == AdSource.MAX) ad.maxNetworkName ?: "" else ad.adSource.toString()
        val adjRevenue = AdjustAdRevenue(eventName)
        adjRevenue.setRevenue(revenue, "USD")
        adjRevenue.setAdRevenueNetwork(adSource)
        adjRevenue.setAdRevenueUnit(ad.unitId)
        adjRevenue.setAdRevenuePlacement(ad.maxPlacement)
        Adjust.trackAdRevenue(adjRevenue)
    }

    internal fun reportToFir(ad: Ad, revenue: Double, eventName: String) {
        val adSource = if (ad.adSource == AdSource.MAX) ad.maxNetworkName ?: "" else ad.adSource.toString()
        val firBundle = Bundle()
        // The platform is hard-coded, and the keys follow the parameter names of Firebase's
        // ad_impression event.
        firBundle.putString("ad_platform", "appLovin")
        firBundle.putString("ad_source", adSource)
        firBundle.putString("ad_format", ad.adFormat.toString())
        firBundle.putString("ad_unit_name", ad.unitId)
        firBundle.putDouble("value", revenue)
        firBundle.putString("currency", "USD")
        MyFirebaseAnalytics.logEvent(eventName, firBundle)
    }

    /*      按 rev_conf 规则上报事件         */

    fun reportToAdjByConf(ad: Ad, revenue: Double) {
        // The lookup key is adSource.toString() even for MAX, so pinning works per source type,
        // while reportToAdj reports the MAX network name.
        reportByConf(ad.adSource.toString(), mRevAdj, mRevAdjSelector, mRevAdjFixedToNameMap, "applovin_max_sdk") { eventName ->
            reportToAdj(ad, revenue, eventName)
        }
    }

    fun reportToFirByConf(ad: Ad, revenue: Double) {
        reportByConf(ad.adSource.toString(), mRevFir, mRevFirSelector, mRevFirFixedToNameMap, "ad_impression") { eventName ->
            reportToFir(ad, revenue, eventName)
        }
    }

    // ===== 跟rev_conf配置相关 ===
    /*       更新数据集      */

    private fun updateConf(config: String?, ls: ArrayList<RevConfItem>, selector: WeightSelector<String?>, fixedMap: MutableMap<String?, String?>) {
        // A null result from empty or malformed config returns early and leaves every current
        // rule, weight and pin untouched.
        val newLs = parseRev(config)
        if (newLs != null) {
            ls.clear()
            ls.addAll(newLs)
            selector.clear()
            // Selector and map are cleared and rebuilt together so they always match the new list.
            fixedMap.clear()
            val multiFixed: MutableSet<String> = mutableSetOf()
            for (item in ls) {
                // Every item is added with its rate as weight, including items whose rate is 0.
                selector.add(item.name, item.rate)
                if (item.fixed != null) {
                    for (fixed in item.fixed) {
                        // A source pinned more than once, whether by two items or twice in one
                        // item, is collected here.
                        if (fixedMap.containsKey(fixed)) {
                            multiFixed.add(fixed)
                        } else {
                            fixedMap[fixed] = item.name
                        }
                    }
                }
            }
            // Conflicting pins are dropped rather than resolved: with A fixed [s1] and B fixed
            // [s1, s2], s1 is unpinned and goes to the weighted draw, while s2 stays on B.
            for (key in multiFixed) {
                fixedMap.remove(key)
            }
        }
    }

    fun updateAdjConf(rev: String?) {
        updateConf(rev, mRevAdj, mRevAdjSelector, mRevAdjFixedToNameMap)
    }

    fun updateFirConf(rev: String?) {
        updateConf(rev, mRevFir, mRevFirSelector, mRevFirFixedToNameMap)
    }

}
