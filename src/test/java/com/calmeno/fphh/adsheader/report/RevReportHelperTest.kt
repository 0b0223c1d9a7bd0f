/*
 * Checks how RevReportHelper turns an ad's revenue into Adjust ad-revenue packages and Firebase
 * events under the rev_adj and rev_fir configurations, and how WeightSelector draws.
 * AdsTestStart.start in the constructor begins the capture that adjustPackage and firebaseEvent
 * search. The @After step reloads both configurations from FBVal before stopping it, so a
 * configuration set by one test does not carry into the next.
 */
package com.calmeno.fphh.adsheader.report

import com.adjust.sdk.ActivityKind
import com.calmeno.fphh.adsheader.interstitial.BigoInterstitialAd
import com.calmeno.fphh.adsheader.interstitial.MaxInterstitialAd
import com.calmeno.fphh.adsheader.splash.TopOnSplashAd
import com.calmeno.fphh.commo2.firebase.FBVal
import com.sample.tmdb.setting2.AdsTestStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RevReportHelperTest {
    init {
        AdsTestStart.start()
    }

    @After
    fun stop() {
        RevReportHelper.updateAdjConf(FBVal.getString("rev_adj", ""))
        RevReportHelper.updateFirConf(FBVal.getString("rev_fir", ""))
        AdsTestStart.stop()
    }

    @Test
    fun revenueReachesAdjustAndFirebaseUnderTheConfiguredNames() {
        val bigo = BigoInterstitialAd("bigo-rev-1").apply { revenue = 0.0018 }
        RevReportHelper.reportToAdjByConf(bigo, bigo.revenue)
        // rev_adj names BigoAds as fixed to publisher_sdk.
        val adj = AdsTestStart.adjustPackage(ActivityKind.AD_REVENUE) { it["ad_revenue_unit"] == "bigo-rev-1" }!!
        assertEquals("publisher_sdk", adj["source"])
        // The revenue is sent as the decimal text 0.0018.
        assertEquals("0.0018", adj["revenue"])
        assertEquals("BigoAds", adj["ad_revenue_network"])

        // rev_fir names TopOn as fixed to ad_impression_x; every source is reported as AppLovin's.
        val topOn = TopOnSplashAd("topon-rev-1").apply { revenue = 0.0011 }
        RevReportHelper.reportToFirByConf(topOn, topOn.revenue)
        val fir = AdsTestStart.firebaseEvent("ad_impression_x")!!
        // The event is matched by substrings of its text form.
        assertTrue(fir.contains("ad_platform=appLovin") && fir.contains("ad_source=TopOn") && fir.contains("ad_unit_name=topon-rev-1"))

        // MAX is fixed nowhere: its name is drawn by weight from the two configured.
        val max = MaxInterstitialAd("max-rev-1").apply { revenue = 0.002 }
        RevReportHelper.reportToAdjByConf(max, max.revenue)
        val drawn = AdsTestStart.adjustPackage(ActivityKind.AD_REVENUE) { it["ad_revenue_unit"] == "max-rev-1" }!!
        // Either configured name may be drawn, so only membership is checked.
        assertTrue(drawn["source"] in setOf("applovin_max_sdk", "publisher_sdk"))
    }

    @Test
    fun fixedNameClaimedTwiceFallsBackToTheDraw() {
        // only_weighted has rate 5 and fixes BigoAds; fixed_only has no rate and fixes BigoAds and
        // TopOn.
        RevReportHelper.updateFirConf("""[{"name":"only_weighted","rate":5,"fixed":["BigoAds"]},{"name":"fixed_only","fixed":["BigoAds","TopOn"]}]""")
        RevReportHelper.reportToFirByConf(BigoInterstitialAd("bigo-rev-2"), 0.001)
        RevReportHelper.reportToFirByConf(TopOnSplashAd("topon-rev-2"), 0.001)
        // BigoAds is claimed by both entries, so it is drawn; fixed_only has no rate and is never drawn.
        assertTrue(AdsTestStart.firebaseEvent("only_weighted")!!.contains("bigo-rev-2"))
        // TopOn is fixed by fixed_only alone, so its event goes there.
        assertTrue(AdsTestStart.firebaseEvent("fixed_only")!!.contains("topon-rev-2"))
    }

    @Test
    fun weightSelectorDrawsUseUpCounts() {
        val selector = WeightSelector<String>()
        // a has weight 3 and count 1, b weight 1 and count 2, so three draws use every count and
        // sort to a, b, b whatever the order.
        selector.add("a", 3.0, 1)
        selector.add("b", 1.0, 2)
        // Zero, negative and null weights are never drawn, so the fourth draw below returns null.
        selector.add("zero", 0.0)
        selector.add("negative", -1.0)
        selector.add("none", null)
        assertEquals(listOf("a", "b", "b"), List(3) { selector.select() }.sorted())
        assertNull(selector.select())
        // clear empties the selector; c, added without a count, can then be drawn.
        selector.clear()
        selector.add("c", 1.0)
        assertNotNull(selector.select())
    }
}
