/*
 * Checks MyRemoteConfig's reads of the run's config file, the round trip of FBVal.RCEncryptUtil
 * names, and how MyFirebaseAnalytics.logEvent rewrites an event name and adds days-since-install
 * flags. AdsTestStart.start in the constructor captures the Adjust packages and Firebase events
 * that the assertions search, and stop runs after each test.
 */
package com.calmeno.fphh.commo2.firebase

import android.os.Bundle
import com.adjust.sdk.ActivityKind
import com.calmeno.fphh.movie.ads.MyRemoteConfig
import com.sample.tmdb.setting2.AdsTestStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.json.JSONObject
import java.io.File
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class MyFirebaseAnalyticsTest {
    init {
        AdsTestStart.start()
    }

    @After
    fun stop() = AdsTestStart.stop()

    @Test
    fun remoteConfigReadsDecryptTheRunFileAndEventsGoOut() {
        // The tests' config shortens SPTime and HotTime to 1 s.
        assertEquals(1L, MyRemoteConfig.getSPTime())
        assertEquals("J", MyRemoteConfig.getGrouping())
        assertEquals("local0adjust", MyRemoteConfig.getADJUST_ID())
        // Absent from the file: the default.
        assertEquals("", MyRemoteConfig.getGGBOY_URL())
        // Events go to Adjust under their ADJUST_EVENT_MAP tokens.
        AdjustAnalytics.trackEvent("Iv_Show", "order-1")
        assertNotNull(AdsTestStart.adjustPackage(ActivityKind.EVENT) { it["event_token"] == "ivs001" })
    }

    @Test
    fun remoteConfigNamesAndValuesRoundTrip() {
        val name = FBVal.RCEncryptUtil.encryptByPName("ButtonExit")
        // Encoded names begin with ccb; decryptByPName accepts them with or without that prefix,
        // and an empty name gives an empty result.
        assertTrue(name.startsWith("ccb"))
        assertEquals("ButtonExit", FBVal.RCEncryptUtil.decryptByPName(name))
        assertEquals("ButtonExit", FBVal.RCEncryptUtil.decryptByPName(name.substring(3)))
        assertEquals("", FBVal.RCEncryptUtil.decryptByPName(""))
        // The run's file was written with this code.
        val runFile = JSONObject(File("config/remote-config.json").readText())
        // Both the key and the value are stored encoded in the file.
        assertEquals("90", FBVal.RCEncryptUtil.decryptByPName(runFile.getString(FBVal.RCEncryptUtil.encryptByPName("SPTime"))))
    }

    @Test
    fun eventNamesAreCleanedAndDaysSinceInstallAdded() {
        val app = RuntimeEnvironment.getApplication()
        // Moves the install time three days back; the flags then read N for D_2 and Y for D_3
        // through D_60.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).firstInstallTime =
            Date().time - 3 * 86_400_000L
        val params = Bundle()
        // The space, hyphen, ! and both full-width brackets each become an underscore, giving
        // Sp_Show_1__auto_ of 16 characters, and the x's are cut so the name ends at 40
        // characters.
        MyFirebaseAnalytics.logEvent("Sp Show-1!（auto）" + "x".repeat(40), params)
        assertNotNull(AdsTestStart.firebaseEvent("Sp_Show_1__auto_" + "x".repeat(24)))
        assertEquals(listOf("N", "Y", "Y", "Y", "Y", "Y", "Y"),
            listOf("D_2", "D_3", "D_7", "D_15", "D_30", "D_45", "D_60").map { params.getString(it) })
    }
}
