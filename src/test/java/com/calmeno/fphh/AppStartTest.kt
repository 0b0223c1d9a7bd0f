/*
 * Runs the app's cold start under Robolectric from the packaged manifest. It grants every
 * requested permission, creates each declared content provider, launches the activity the package
 * manager names as launcher, waits out the splash countdown, then builds the main activity the
 * splash hands off to. AdsTestStart.beforeAppStart runs in the constructor, before the lazily
 * loaded application is first requested, and the StubApi rule answers the main screen's API calls.
 * Each screen's visible text and the kept Adjust packages are printed rather than asserted.
 */
package com.calmeno.fphh

import android.app.Activity
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.calmeno.fphh.movie.StubApi
import com.calmeno.fphh.movie.ui.main.MainActivity2
import com.sample.tmdb.setting2.AdsTestStart
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The app's start as a device runs it: the install-time network permissions, then MyApp (DI graph, InitUtils with the
 * run's config files, Adjust kept on this machine) and the manifest's providers, then the manifest's launcher activity,
 * its countdown and splash ad, then the main screen, with the app's API answered by the stand-in server.
 */
@LazyApplication(LazyApplication.LazyLoad.ON)
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    /**
     * With LazyApplication ON the application is created on first access, here
     * RuntimeEnvironment.getApplication in the test body, so this runs before any of its start-up.
     */
    init {
        AdsTestStart.beforeAppStart()
    }

    /**
     * As a JUnit rule the server is up before the test body and stopped after it.
     */
    @get:Rule
    val api = StubApi()

    /**
     * Collects non-blank texts depth-first; isShown is false when the view or any ancestor is not
     * visible, so a hidden group drops its whole subtree.
     */
    private fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOf(v.text.toString()).filter { it.isNotBlank() }
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun show(activity: Activity) =
        println("${activity.javaClass.name} shows: ${texts(activity.window.decorView)}")

    @Test
    fun launcherGoesThroughTheSplashToTheMainScreen() {
        val app = RuntimeEnvironment.getApplication()
        // GET_PROVIDERS and GET_PERMISSIONS fill the providers and requestedPermissions fields
        // read below.
        val pkg = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS or PackageManager.GET_PERMISSIONS)
        // The !! fails the test when the manifest requests no permissions.
        shadowOf(app).grantPermissions(*pkg.requestedPermissions!!)
        // Providers are created before any activity, in manifest order; orEmpty covers a manifest
        // that declares none.
        for (provider in pkg.providers.orEmpty()) {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(provider.name) as Class<ContentProvider>).create(provider)
        }
        // Taken from the manifest, so the test follows whichever activity is marked as launcher.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val splash = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup().get()
        show(splash)
        // No attribution yet, so the countdown runs its full 12 s; the splash ad then closes.
        ShadowLooper.idleMainLooper(12, TimeUnit.SECONDS)
        // Robolectric records the started intent but does not start the activity, so the main
        // screen is built from this intent next.
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity2::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)
        // Built from next so it receives whatever extras the splash put in.
        val main = Robolectric.buildActivity(MainActivity2::class.java, next).setup().get()
        // The home tab's replies come back on OkHttp's threads.
        repeat(20) {
            // Twenty rounds of 50 ms real sleep and 100 ms of looper time give replies about a
            // second to land and be delivered.
            Thread.sleep(50)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
        show(main)
        // Only two parameters of each package are printed.
        for (kept in AdsTestStart.adjustPackages) {
            println("Adjust made its ${kept.activityKind} package, kept on this machine: " +
                kept.parameters.filterKeys { it == "app_token" || it == "granular_third_party_sharing_options" })
        }
    }
}
