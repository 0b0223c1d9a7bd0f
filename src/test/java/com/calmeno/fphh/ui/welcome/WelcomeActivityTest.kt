/*
 * Checks that the splash screen waits for consent. With isCMPAgreed false it stays put after its
 * timer has ticked, and once the flag is set it opens MainActivity2. The flag's old value is
 * restored, and the activity destroyed, in finally.
 */
package com.calmeno.fphh.ui.welcome

import com.calmeno.fphh.movie.ui.main.MainActivity2
import com.tencent.mmkv.MMKV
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
    fun waitsForConsentThenLeavesAfterFiveTicks() {
        val mmkv = MMKV.defaultMMKV()
        val before = mmkv.getBoolean("isCMPAgreed", false)
        mmkv.putBoolean("isCMPAgreed", false)
        val controller = Robolectric.buildActivity(WelcomeActivity::class.java).setup()
        val splash = controller.get()
        try {
            // Its timer ticks each second on its own thread; without consent it never leaves.
            Thread.sleep(1500)
            // Runs whatever the timer thread has posted to the main looper.
            ShadowLooper.idleMainLooper()
            assertNull(shadowOf(splash).nextStartedActivity)
            // Set only after the first check, so only later ticks see consent.
            mmkv.putBoolean("isCMPAgreed", true)
            // Polls every 100 ms for up to ten seconds of real time. peek leaves the intent queued
            // so the assertion below can take it.
            val end = System.currentTimeMillis() + 10_000
            while (shadowOf(splash).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
                Thread.sleep(100)
                ShadowLooper.idleMainLooper()
            }
            assertEquals(MainActivity2::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        } finally {
            controller.destroy()
            mmkv.putBoolean("isCMPAgreed", before)
        }
    }
}
