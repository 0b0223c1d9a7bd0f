/*
 * Checks that SMActivity starts nothing while UserAttribution's promoted flag is false, then opens
 * MainActivity2 and finishes once the flag turns true. The flag is shared LiveData, so the test
 * saves its value first and restores it at the end.
 */
package com.calmeno.fphh.movie.ui.shell

import com.calmeno.fphh.commo2.attribution.UserAttribution
import com.calmeno.fphh.movie.ui.main.MainActivity2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SMActivityTest {
    @Test
    fun waitsUntilTheUserIsPromotedThenOpensTheMainScreen() {
        val promoted = UserAttribution.isPromoteUserLiveData
        val before = promoted.value
        promoted.value = false
        val controller = Robolectric.buildActivity(SMActivity::class.java).setup()
        val shell = controller.get()
        assertNull(shadowOf(shell).nextStartedActivity)
        assertFalse(shell.isFinishing)
        // Setting the value on the test thread reaches the resumed activity's observer right away,
        // so the start can be checked without idling.
        promoted.value = true
        assertEquals(MainActivity2::class.java.name, shadowOf(shell).nextStartedActivity.component!!.className)
        assertTrue(shell.isFinishing)
        controller.destroy()
        promoted.value = before
    }
}
