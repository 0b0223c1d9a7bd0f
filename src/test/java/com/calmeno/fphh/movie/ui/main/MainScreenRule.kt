package com.calmeno.fphh.movie.ui.main

import android.content.Intent
import android.os.Looper
import apistub.ApiStubServer
import com.google.firebase.FirebaseApp
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Runs the API stand-in for a test, points the app at it and opens the main screen. */
class MainScreenRule : ExternalResource() {
    lateinit var server: ApiStubServer

    override fun before() {
        server = ApiStubServer(0)
        System.setProperty("movie.api.url", "http://127.0.0.1:${server.port()}/")
        // what the manifest's FirebaseInitProvider does on a device
        val app = RuntimeEnvironment.getApplication()
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
    }

    override fun after() {
        System.clearProperty("movie.api.url")
        server.stop()
    }

    fun launch(intent: Intent? = null): MainActivity2 =
        Robolectric.buildActivity(MainActivity2::class.java, intent).setup().get()

    /** Runs the main looper until done() holds, while the answers come in from the server. */
    fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
