/*
 * Tests SubscribeActivity: it lists four plans, passes the chosen one to SubscribeWebActivity, and
 * bases the paid check on the plan stored under "subscribeData". Each open() builds and resumes a
 * new screen, which reads the stored plan again, so a plan saved between two opens changes
 * isSubscribing().
 */
package com.calmeno.fphh.movie.ui.subscribe

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.calmeno.fphh.movie.R
import com.calmeno.fphh.movie.utils.saveDataByLocal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SubscribeActivityTest {
    private fun open() = Robolectric.buildActivity(SubscribeActivity::class.java).setup().get()

    /**
     * Searches the view tree depth-first for the first WebView and returns null if there is none.
     */
    private fun firstWebView(v: View): WebView? =
        v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { firstWebView(g.getChildAt(it)) } }

    @Test
    fun fourPlansAndTheChosenOneOpensItsPayPage() {
        val activity = open()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // 4000 px tall so all four plan rows get holders.
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        assertEquals(4, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        activity.findViewById<View>(R.id.btnSubscribe).performClick()

        val intent = shadowOf(activity).nextStartedActivity
        // The plan travels as a Serializable extra.
        val plan = intent.getSerializableExtra("data") as SubscriptionPlan
        // The plan at position 3 is the 30-day one.
        assertEquals(30, plan.days)
        val web = Robolectric.buildActivity(SubscribeWebActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        // The web screen loads the plan's payUrl; idling first lets a posted load run.
        assertEquals(plan.payUrl, shadowOf(firstWebView(web.window.decorView)).lastLoadedUrl)
        // Opening the pay page does not by itself make the user paid.
        assertFalse(SubscribeActivity.isSubscribing())
    }

    /** The stored plan is read again when the screen resumes; only its expiry decides. */
    @Test
    fun paidCheckFollowsTheStoredPlanAndItsExpiry() {
        open()
        // No plan is stored yet, so the user is not paid.
        assertFalse(SubscribeActivity.isSubscribing())
        val plan = SubscriptionPlan(7, "week", 2.99, 7.0, 56, "https://pay.example/7", true)
        // One minute ahead, so the plan is still valid when the next open reads it.
        plan.expiredTime = System.currentTimeMillis() + 60_000
        saveDataByLocal("subscribeData", plan)
        var activity = open()
        assertTrue(SubscribeActivity.isSubscribing())
        // A paid user gets no subscribe button.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.btnSubscribe).visibility)

        // One millisecond in the past is enough to count as expired.
        plan.expiredTime = System.currentTimeMillis() - 1
        saveDataByLocal("subscribeData", plan)
        activity = open()
        assertFalse(SubscribeActivity.isSubscribing())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.btnSubscribe).visibility)
    }
}
