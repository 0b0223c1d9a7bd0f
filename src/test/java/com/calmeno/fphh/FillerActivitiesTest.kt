/*
 * Starts three filler activities with Robolectric and checks that each one has set a content view.
 */
package com.calmeno.fphh

import android.app.Activity
import com.app.demo.LayoutActivity
import com.app.main.filler.PlaceholderActivity
import com.calmeno.fphh.demo.DemoActivity
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FillerActivitiesTest {
    @Test
    fun fillerActivitiesOpenWithTheirLayouts() {
        for (cls in listOf<Class<out Activity>>(DemoActivity::class.java, LayoutActivity::class.java, PlaceholderActivity::class.java)) {
            val activity = Robolectric.buildActivity(cls).setup().get()
            // getChildAt(0) is null when no content view was set, so assertNotNull catches an
            // empty screen; the !! fails if the content frame is missing.
            assertNotNull(activity.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0))
        }
    }
}
