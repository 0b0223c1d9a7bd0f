/*
 * Tests the web ad flow end to end. useConfig writes a JSON ad list and points
 * SnoopyWebAd.CONFIG_PROPERTY at it, and the SDK is then started. showAd calls showWebAd from a
 * plain host activity and builds AdActivity from the intent that call started. Every event reaches
 * the listener as "code message" in events, so each test compares the whole sequence. The property
 * is cleared after each test.
 */
package com.fennovio.webad

import android.app.Activity
import android.app.Application
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import com.calmeno.fphh.adsheader.adsdk.H5WebAdSdk
import com.calmeno.fphh.adsheader.listener.AdInitializeListener
import com.fennovio.webad.core.AdActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SnoopyWebAdTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Filled by the listener in showAd, one string per event in arrival order.
     */
    private val events = mutableListOf<String>()

    private fun useConfig(json: String) {
        // Written to the app's files directory; the property holds only its path.
        val config = File(app.filesDir, "webad.json").apply { writeText(json) }
        System.setProperty(SnoopyWebAd.CONFIG_PROPERTY, config.path)
    }

    private fun showAd(): ActivityController<AdActivity> {
        // A bare Activity is enough to host the call, since the ad itself runs in AdActivity.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        SnoopyWebAd.showWebAd(host, object : AdEventListener {
            override fun onAdEvent(eventCode: AdEventCode) { events += "${eventCode.getCode()} ${eventCode.getMessage()}" }
        })
        // Building from the started intent gives AdActivity the extras showWebAd put there.
        return Robolectric.buildActivity(AdActivity::class.java, shadowOf(host).nextStartedActivity).setup()
    }

    @After
    fun clearConfig() {
        System.clearProperty(SnoopyWebAd.CONFIG_PROPERTY)
    }

    @Test
    fun h5SdkReportsReadyRevenueShownAndClosed() {
        // A local HTML file, so the WebView gets a real URI without any network.
        val page = Uri.fromFile(File(app.filesDir, "h5.html").apply { writeText("<html><body>ad</body></html>") }).toString()
        // One ad with revenue 0.02 and maxTimes 1.
        useConfig("""{"ads":[{"adId":"h5-1","adName":"H5","timeoutMs":5000,"urls":["$page"],"revenue":0.02,"maxTimes":1}]}""")
        var initialized = false
        // The app's ad start may have run in this process already: start the wrapper anew, as a new process would.
        H5WebAdSdk::class.java.getDeclaredField("initState").apply { isAccessible = true }.setInt(null, 0)
        H5WebAdSdk.init(app, object : AdInitializeListener {
            override fun onSdkInitialized() { initialized = true }
        })
        // init reports success before it returns, so the flag is already set here.
        assertTrue(initialized)
        assertTrue(SnoopyWebAd.isWebAdReady())
        // The revenue comes straight from the config entry.
        assertEquals(0.02, SnoopyWebAd.getRevenueForCurrentAd(), 0.0)

        val controller = showAd()
        val ad = controller.get()
        assertEquals(page, shadowOf(ad.findViewById<WebView>(R.id.wv)).lastLoadedUrl)
        val close = ad.findViewById<View>(R.id.btn_close)!!
        assertEquals(View.GONE, close.visibility)
        // The close button stays GONE until five seconds of main-looper time have passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(View.VISIBLE, close.visibility)
        close.performClick()
        controller.pause().stop().destroy()
        // Two events, both with the ad id as their message: one from showing and one from closing.
        assertEquals(listOf("1000 h5-1", "1002 h5-1"), events)
        // Its one allowed show is used up.
        assertFalse(SnoopyWebAd.isWebAdReady())
    }

    @Test
    fun touchInsideAPlacementElementReportsItsClick() {
        // The position names the selector "#slot"; this ad sets neither revenue nor maxTimes.
        useConfig("""{"ads":[{"adId":"h5-2","timeoutMs":5000,"urls":["file:///ad.html"],"positions":[{"category":"#slot"}]}]}""")
        SnoopyWebAd.initSdk(app, object : SdkInitListener {
            override fun onSdkInitSuccess() {}
            override fun onSdkInitFailure(errorMessage: String) {}
        })
        SnoopyWebAd.isWebAdReady()
        val ad = showAd().get()
        val web = shadowOf(ad.findViewById<WebView>(R.id.wv))
        // The rect the page script would return, covering x from 10 to 110 and y from 10 to 60.
        val slot = """[{"left":10,"top":10,"width":100,"height":50}]"""
        fun touch(x: Float, y: Float) {
            // Coordinates are page units multiplied by ad.scale, which turns them into screen
            // pixels.
            ad.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_UP, x * ad.scale, y * ad.scale, 0))
        }

        // Outside the placement's element, and nothing found for the fallback lookup: no click.
        touch(500f, 500f)
        // Each touch evaluates JavaScript, and the test answers its callback by hand.
        web.lastEvaluatedJavascriptCallback.onReceiveValue(slot)
        web.lastEvaluatedJavascriptCallback.onReceiveValue("null")
        // (50, 20) falls inside the 10–110 by 10–60 rect.
        touch(50f, 20f)
        web.lastEvaluatedJavascriptCallback.onReceiveValue(slot)
        // Idling runs any work the click left on the main looper before events are checked.
        shadowOf(Looper.getMainLooper()).idle()
        // Only the inner touch produced a click, reported with the selector as its message after
        // the show event.
        assertEquals(listOf("1000 h5-2", "1003 #slot"), events)
    }
}
