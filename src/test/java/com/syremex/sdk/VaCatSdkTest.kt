/*
 * Tests VaCatAdSdk's start and the interstitial flow. init reports to its listener and stores the
 * app id in CommonParams, and a load with no reachable endpoint fails with code -1. An ad put into
 * AdCache is shown through AdActivity or, once an hour has passed, fails to show. cachePage
 * supplies the cached ad that both show checks need.
 */
package com.syremex.sdk

import android.app.Activity
import android.app.Application
import android.os.Looper
import com.calmeno.fphh.adsheader.adsdk.VaCatAdSdk
import com.calmeno.fphh.adsheader.listener.AdInitializeListener
import com.syremex.sdk.api.AdError
import com.syremex.sdk.api.AdLoadListener
import com.syremex.sdk.api.AdShowListener
import com.syremex.sdk.api.AdType
import com.syremex.sdk.api.InterstitialAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VaCatSdkTest {
    private val events = mutableListOf<String>()
    private val showListener = object : AdShowListener<InterstitialAd> {
        override fun onAdClick(ad: InterstitialAd) { events += "click" }
        override fun onAdShowed(ad: InterstitialAd) { events += "showed" }
        override fun onAdClose(ad: InterstitialAd) { events += "close" }
        override fun onAdShowFail(ad: InterstitialAd, adError: AdError) { events += "fail" }
    }

    /**
     * Writes a small HTML page under filesDir and caches it as an interstitial for unit-1 at 2.0,
     * which InterstitialAd.obtain then returns.
     */
    private fun cachePage(app: Application): File {
        val page = File(app.filesDir, "ad.html").apply { writeText("<html><body>ad</body></html>") }
        AdCache.put(AdType.INTERSTITIAL, CachedAd("unit-1", 2.0, page))
        return page
    }

    @Test
    fun initAndLoadReachTheListenersAndShowOpensAdActivity() {
        val app = RuntimeEnvironment.getApplication()
        var initialized = false
        VaCatAdSdk.init(app, "vacat-app", object : AdInitializeListener {
            override fun onSdkInitialized() { initialized = true }
        })
        // Checked right after init returns, so the listener has already been called by then.
        assertTrue(initialized)
        assertEquals("vacat-app", CommonParams.appId)

        // The device has no advertising-id service; the request's endpoint is hidden, so the load fails.
        shadowOf(app).declareActionUnbindable("")
        var error: AdError? = null
        InterstitialAd.load("unit-1", object : AdLoadListener<InterstitialAd> {
            override fun onAdLoaded(ad: InterstitialAd) { events += "loaded" }
            override fun onAdLoadFail(adError: AdError) { error = adError }
        })
        // Waits up to 20 s of real time, running the main looper every 20 ms until the failure
        // arrives.
        val deadline = System.nanoTime() + 20_000_000_000L
        while (error == null && System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(-1, error!!.code)

        val page = cachePage(app)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // obtain takes the cached ad out; show starts AdActivity with the page path in one of its
        // string extras and reports showed, and a second obtain returns null.
        InterstitialAd.obtain()!!.show(activity, showListener)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(AdActivity::class.java.name, started.component!!.className)
        assertTrue(started.extras!!.keySet().any { started.getStringExtra(it)!!.endsWith(page.path) })
        assertEquals(listOf("showed"), events)
        assertNull(InterstitialAd.obtain())
    }

    @Test
    fun cachedAdExpiresAfterAnHour() {
        val app = RuntimeEnvironment.getApplication()
        cachePage(app)
        val ad = InterstitialAd.obtain()!!
        // Moving the looper clock forward 61 minutes marks the ad expired and leaves nothing for
        // obtain.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(61))
        assertTrue(ad.isExpired)
        assertNull(InterstitialAd.obtain())
        // Showing the expired ad reports only a show failure.
        ad.show(Robolectric.buildActivity(Activity::class.java).setup().get(), showListener)
        assertEquals(listOf("fail"), events)
    }
}
