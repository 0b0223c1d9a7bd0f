/*
 * Checks FeedbackActivity against the StubApi rule. An empty submit only shows a toast and keeps
 * the screen open. Filled text is posted, thanked in a toast, and the screen finishes.
 */
package com.calmeno.fphh.movie.ui.feedback

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.calmeno.fphh.movie.R
import com.calmeno.fphh.movie.StubApi
import com.calmeno.fphh.movie.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FeedbackActivityTest {
    @get:Rule
    val stub = StubApi()

    /** blankj's ToastUtils shows its text in its own toast view. */
    private fun toastText() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    @Test
    fun anEmptyTextStaysThenATextIsPostedThankedAndTheScreenCloses() {
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        val submit = activity.findViewById<View>(R.id.btnSubmit)
        submit.performClick()
        assertEquals("Please enter suggestions", toastText())
        assertFalse(activity.isFinishing)

        activity.findViewById<EditText>(R.id.etInput).setText("More anime, please")
        submit.performClick()
        // The post is asynchronous, so the test waits for the activity to finish before reading
        // the toast.
        idleUntil { activity.isFinishing }
        assertEquals("Thanks for the feedback", toastText())
        // The server's private feedback field is read by reflection and holds each text received
        // in order. A single entry shows the empty submit posted nothing.
        val received = stub.server.javaClass.getDeclaredField("feedback").apply { isAccessible = true }.get(stub.server)
        assertEquals(listOf("More anime, please"), received)
    }
}
