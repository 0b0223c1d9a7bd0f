/*
 * Starts an ApiStubServer for each test through a JUnit rule, points the movie.api.url system
 * property at it and builds ApiService through AppModule; afterwards it clears the property and
 * stops the server. idleUntil pumps the main looper while a condition waits on work from other
 * threads.
 */
package com.calmeno.fphh.movie

import android.os.Looper
import apistub.ApiStubServer
import com.calmeno.fphh.movie.data.api.ApiService
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The API stand-in on a free port with movie.api.url pointed at it, and the ApiService the graph builds for it. */
class StubApi : ExternalResource() {
    lateinit var server: ApiStubServer
    lateinit var api: ApiService

    override fun before() {
        // Port 0 lets the server pick a free port, read back through port().
        server = ApiStubServer(0)
        System.setProperty("movie.api.url", "http://127.0.0.1:${server.port()}/")
        // Built after the property is set, so the Retrofit it uses is made while movie.api.url
        // names this server.
        api = AppModule.provideApiService(AppModule.provideRetrofit(RuntimeEnvironment.getApplication()))
    }

    override fun after() {
        System.clearProperty("movie.api.url")
        server.stop()
    }
}

/** Runs the main looper until done() holds: replies come back from OkHttp's threads. */
fun idleUntil(done: () -> Boolean) {
    // Gives up after ten seconds of wall time, not looper time.
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}
