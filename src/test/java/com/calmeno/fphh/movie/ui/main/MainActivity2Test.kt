/*
 * Checks MainActivity2 with the StubApi rule. The bottom bar must show four tab labels, and a back
 * press must ask in a dialog before finishing. A movie extra in the launch intent must open the
 * detail screen once, even across recreation.
 */
package com.calmeno.fphh.movie.ui.main

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.calmeno.fphh.movie.R
import com.calmeno.fphh.movie.StubApi
import com.calmeno.fphh.movie.ui.detail.MovieDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainActivity2Test {
    @get:Rule
    val api = StubApi()

    @Test
    fun fourTabsAndBackAsksBeforeLeaving() {
        val activity = launchMain()
        val tabs = activity.bottomBar()
        assertEquals(listOf("Home", "Hot", "History", "My"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tvTitle).text.toString() })

        activity.onBackPressedDispatcher.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertFalse(activity.isFinishing)
        // The back press alone leaves the activity running; only the confirm button finishes it.
        dialog.findViewById<View>(R.id.btnConfirm)!!.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aNotificationOpensItsTitle() {
        val json = """{"id":101,"type":1,"title":"The Long Road Home"}"""
        // The extra carries the title as JSON with its id, type and title.
        val controller = buildMain(Intent().putExtra("movie", json))
        val started = shadowOf(controller.get()).nextStartedActivity
        assertEquals(MovieDetailActivity::class.java.name, started.component!!.className)
        assertTrue(started.getStringExtra("data")!!.contains("The Long Road Home"))
        // Rotated, the screen keeps its intent but does not open the title again.
        val again = shadowOf(controller.recreate().get())
        // generateSequence drains every intent started after recreate, and none may target the
        // detail screen.
        assertFalse(generateSequence { again.nextStartedActivity }.any { it.component?.className == MovieDetailActivity::class.java.name })
    }
}
