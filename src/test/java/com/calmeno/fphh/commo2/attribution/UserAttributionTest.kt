/*
 * Checks UserAttribution and EEAUtils against the Adjust packages and Firebase events that
 * AdsTestStart captures. Saving an attribution records its network and campaign, marks a promoted
 * user and sends the unlock and receive events, and a later save keeps the first network. A second
 * test moves the locale into Germany and checks the consent report. AdsTestStart.start runs in the
 * constructor and stop after each test.
 */
package com.calmeno.fphh.commo2.attribution

import com.adjust.sdk.ActivityKind
import com.adjust.sdk.AdjustAttribution
import com.calmeno.fphh.commo2.common.EEAUtils
import com.sample.tmdb.setting2.AdsTestStart
import com.tencent.mmkv.MMKV
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UserAttributionTest {
    init {
        AdsTestStart.start()
    }

    @After
    fun stop() = AdsTestStart.stop()

    @Test
    fun adjustStartsAndAPromotedNetworkIsSavedOnce() {
        // Adjust has already sent a session with the tests' app token before anything is saved.
        assertNotNull(AdsTestStart.adjustPackage(ActivityKind.SESSION) { it["app_token"] == "local0adjust" })
        val attribution = AdjustAttribution().apply { network = "Facebook Installs"; campaign = "spring" }
        UserAttribution.saveAttribution(attribution)
        assertEquals("Facebook Installs", UserAttribution.adNetwork)
        // The campaign is read back from MMKV's default store under campaignName.
        assertEquals("spring", MMKV.defaultMMKV().getString("campaignName", ""))
        assertEquals(true, UserAttribution.isPromoteUserLiveData.value)
        assertNotNull(AdsTestStart.firebaseEvent("Unlock_Success"))
        // receive_success goes to Adjust under its ADJUST_EVENT_MAP token.
        assertNotNull(AdsTestStart.adjustPackage(ActivityKind.EVENT) { it["event_token"] == "rcs001" })

        // The first saved network stays.
        UserAttribution.saveAttribution(AdjustAttribution().apply { network = "Organic" })
        assertEquals("Facebook Installs", UserAttribution.adNetwork)
    }

    @Test
    fun eeaConsentIsReportedToAdjustByLocale() {
        // Changes the configuration's locale, which EEAUtils reads when reporting.
        RuntimeEnvironment.setQualifiers("de-rDE")
        EEAUtils.reportToAdjust()
        // MyApp's start already reported the first locale (en-US, outside the EEA): the German report is the one with eea 1.
        val sharing = AdsTestStart.adjustPackage(ActivityKind.THIRD_PARTY_SHARING) {
            "\"eea\":\"1\"" in it["granular_third_party_sharing_options"].orEmpty()
        }!!
        val dma = JSONObject(sharing["granular_third_party_sharing_options"]!!).getJSONObject("google_dma")
        // Both consent flags are 1 in the EEA report.
        assertEquals("1", dma.getString("ad_personalization"))
        assertEquals("1", dma.getString("ad_user_data"))
    }
}
