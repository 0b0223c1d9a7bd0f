/*
 * Checks the splash screen's wait when adNetwork is set to "Organic": nothing starts within four
 * seconds of main-looper time, and MainActivity2 starts by the fifth. The earlier adNetwork value
 * is put back in finally.
 */
package com.calmeno.fphh.movie.ui.welcome

import com.calmeno.fphh.movie.ui.main.MainActivity2
import com.tencent.mmkv.MMKV
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class WelcomeActivityTest {
    @Test
    fun anAttributedUserWaitsFiveSecondsNotTwelve() {
        val mmkv = MMKV.defaultMMKV()
        val before = mmkv.getString("adNetwork", "")
        mmkv.putString("adNetwork", "Organic")
        try {
            val splash = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
            // The paused looper's clock moves only when idled, so these two calls decide when the
            // splash timers fire.
            ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS)
            assertNull(shadowOf(splash).nextStartedActivity)
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            assertEquals(MainActivity2::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        } finally {
            mmkv.putString("adNetwork", before)
        }
    }
}
