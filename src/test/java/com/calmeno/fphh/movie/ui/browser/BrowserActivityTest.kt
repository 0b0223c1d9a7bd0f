package com.calmeno.fphh.movie.ui.browser

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.calmeno.fphh.adsheader.interstitial.InterstitialAdHelper
import com.sample.tmdb.setting2.HeaderBiddingUtils
import com.sample.tmdb.setting2.AdsTestStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BrowserActivityTest {
    private val host = AdsTestStart.start()

    @After
    fun stop() = AdsTestStart.stop()

    private fun webView(v: View): WebView? =
        v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }

    @Test
    fun opensThePageShowsAnInterstitialAndBackWalksThePageHistory() {
        InterstitialAdHelper.loadAd(host)
        AdsTestStart.idleUntil { HeaderBiddingUtils.isReadyByInterstitialAd() }
        BrowserActivity.start(host, "https://stories.example/")
        val browser = Robolectric.buildActivity(BrowserActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        AdsTestStart.idle()
        assertTrue(AdsTestStart.firebaseEvent("IV_Show")!!.contains("Story_Click"))

        val web = webView(browser.findViewById(android.R.id.content))!!
        assertEquals("https://stories.example/", shadowOf(web).lastLoadedUrl)
        shadowOf(web).setCanGoBack(true)
        browser.onBackPressedDispatcher.onBackPressed()
        assertEquals(1, shadowOf(web).goBackInvocations)
        assertFalse(browser.isFinishing)
        shadowOf(web).setCanGoBack(false)
        browser.onBackPressedDispatcher.onBackPressed()
        assertTrue(browser.isFinishing)
    }
}
