package com.calmeno.fphh.movie.ui.game

import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.calmeno.fphh.adsheader.interstitial.InterstitialAdHelper
import com.sample.tmdb.setting2.AdsTestStart
import com.sample.tmdb.setting2.HeaderBiddingUtils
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
class WebGameActivityTest {
    private val host = AdsTestStart.start()

    @After
    fun stop() = AdsTestStart.stop()

    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun opensTheGamePageWithAnInterstitialAndHandsOtherSchemesToApps() {
        InterstitialAdHelper.loadAd(host)
        AdsTestStart.idleUntil { HeaderBiddingUtils.isReadyByInterstitialAd() }
        val game = Robolectric.buildActivity(WebGameActivity::class.java).setup().get()
        AdsTestStart.idle()
        assertTrue(AdsTestStart.firebaseEvent("IV_Show")!!.contains("Game_Click"))

        val frame = game.findViewById<ViewGroup>(com.calmeno.fphh.movie.R.id.content).getChildAt(0) as ViewGroup
        val web = frame.getChildAt(0) as WebView
        assertEquals("https://game-portal.example/", shadowOf(web).lastLoadedUrl)
        val client = shadowOf(web).webViewClient
        assertFalse(client.shouldOverrideUrlLoading(web, request("https://game-portal.example/play")))
        assertFalse(client.shouldOverrideUrlLoading(web, request("market://details?id=game")))
        val opened = shadowOf(game).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("market://details?id=game", opened.dataString)
    }
}
