/*
 * Runs BrowserActivity under Robolectric. A plain host activity calls BrowserActivity.start, and
 * the intent it fires is replayed to build the browser. The WebView inside its content view is
 * then checked through its shadow. Back presses must walk page history while the view can go back,
 * finish the screen once it cannot, and tearing the controller down must destroy the web view.
 */
package com.calmeno.fphh.movie.ui.browser

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.calmeno.fphh.movie.ui.game.linkRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BrowserActivityTest {
    /**
     * Depth-first search of the view tree for the first WebView. A view that is one is returned, a
     * group is searched child by child in order, and any other view yields null.
     */
    private fun webView(v: View): WebView? =
        v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }

    @Test
    fun opensThePageAndBackWalksThePageHistoryBeforeClosing() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        BrowserActivity.start(host, "https://stories.example/")
        val controller = Robolectric.buildActivity(BrowserActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        val browser = controller.get()
        val web = webView(browser.findViewById(android.R.id.content))!!
        assertEquals("https://stories.example/", shadowOf(web).lastLoadedUrl)
        // A link of another scheme goes to an app, and the web view keeps its page.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, linkRequest("tg://resolve?domain=stories")))
        assertEquals("tg://resolve?domain=stories", shadowOf(browser).nextStartedActivity.dataString)

        shadowOf(web).setCanGoBack(true)
        browser.onBackPressedDispatcher.onBackPressed()
        assertEquals(1, shadowOf(web).goBackInvocations)
        assertFalse(browser.isFinishing)
        shadowOf(web).setCanGoBack(false)
        browser.onBackPressedDispatcher.onBackPressed()
        assertTrue(browser.isFinishing)
        controller.pause().stop().destroy()
        assertTrue(shadowOf(web).wasDestroyCalled())
    }
}
