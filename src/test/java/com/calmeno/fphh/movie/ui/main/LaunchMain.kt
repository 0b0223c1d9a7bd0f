/*
 * Shared helpers for MainActivity2 tests: building the screen once a FirebaseApp exists, finding
 * the bottom bar, and selecting a tab with looper time for its page to appear.
 */
package com.calmeno.fphh.movie.ui.main

import android.content.Intent
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout
import com.google.firebase.FirebaseApp
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Builds the main screen, after the FirebaseApp that the manifest's FirebaseInitProvider makes on a device; the controller closes it. */
fun buildMain(intent: Intent? = null): ActivityController<MainActivity2> {
    val app = RuntimeEnvironment.getApplication()
    if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
    return Robolectric.buildActivity(MainActivity2::class.java, intent).setup()
}

/** Opens the main screen. */
fun launchMain(intent: Intent? = null): MainActivity2 = buildMain(intent).get()

/** The bottom bar: the root's own TabLayout (the home tab holds another under the same id). */
fun MainActivity2.bottomBar(): TabLayout {
    val root = findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
    // Only the root's direct children are searched, and single throws unless exactly one is a
    // TabLayout, so the home tab's nested bar cannot match.
    return (0 until root.childCount).map { root.getChildAt(it) }.filterIsInstance<TabLayout>().single()
}

/** Chooses a tab of the bottom bar and lets its page show. */
fun MainActivity2.selectTab(index: Int) {
    bottomBar().getTabAt(index)!!.select()
    // One second of idle looper time lets the page transaction and any posted work run before
    // callers check the page.
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
}
