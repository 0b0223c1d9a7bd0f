/*
 * linkRequest is a fixed main-frame GET request with a gesture, which the browser test also uses.
 * The test checks that WebGameActivity loads its portal page. Its WebViewClient must keep https
 * links in the web view and hand other schemes to an app through an ACTION_VIEW intent.
 */
package com.calmeno.fphh.movie.ui.game

import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.calmeno.fphh.movie.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A tap on a link in a page, as the web view hands it to its client. */
fun linkRequest(url: String) = object : WebResourceRequest {
    // Only the URL varies. The other values mimic a user tap on a top-level link, so
    // shouldOverrideUrlLoading treats it as a click.
    override fun getUrl() = Uri.parse(url)
    override fun isForMainFrame() = true
    override fun isRedirect() = false
    override fun hasGesture() = true
    override fun getMethod() = "GET"
    override fun getRequestHeaders() = emptyMap<String, String>()
}

@RunWith(RobolectricTestRunner::class)
class WebGameActivityTest {
    @Test
    fun opensTheGamePageAndHandsOtherSchemesToApps() {
        val controller = Robolectric.buildActivity(WebGameActivity::class.java).setup()
        val game = controller.get()
        // The web view is looked up as the first child of the first child under R.id.content, so a
        // changed layout breaks this lookup.
        val web = (game.findViewById<ViewGroup>(R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as WebView
        assertEquals("https://game-portal.example/", shadowOf(web).lastLoadedUrl)

        val client = shadowOf(web).webViewClient
        assertFalse(client.shouldOverrideUrlLoading(web, linkRequest("https://game-portal.example/play")))
        // Handed to an app, so the web view keeps its page instead of loading the link.
        assertTrue(client.shouldOverrideUrlLoading(web, linkRequest("market://details?id=game")))
        val opened = shadowOf(game).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("market://details?id=game", opened.dataString)
        controller.pause().stop().destroy()
    }
}
