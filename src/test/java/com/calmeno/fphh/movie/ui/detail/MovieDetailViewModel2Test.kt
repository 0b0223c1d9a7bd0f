/*
 * Tests MovieDetailViewModel2 directly against an ApiStubServer on a free local port, with a
 * repository built through AppModule. Play info, line fallback and subtitle cues are checked by
 * polling LiveData while idling the main looper. For cancellation, a second socket accepts
 * connections and never answers, so loads stay open until cancelAll. @After cancels loads, clears
 * the URL property and closes both servers.
 */
package com.calmeno.fphh.movie.ui.detail

import androidx.lifecycle.LiveData
import apistub.ApiStubServer
import com.calmeno.fphh.movie.AppModule
import com.calmeno.fphh.movie.data.api.ApiService
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.net.ServerSocket
import java.net.Socket
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MovieDetailViewModel2Test {
    private val server = ApiStubServer(0)
    private val base = "http://127.0.0.1:${server.port()}/"
    private val vm = MovieDetailViewModel2().apply {
        // The property is set inside this initialiser before provideRetrofit is called, so keep
        // this order.
        System.setProperty("movie.api.url", base)
        repository = MovieDetailRepository2().apply {
            apiService = AppModule.provideApiService(AppModule.provideRetrofit(RuntimeEnvironment.getApplication()))
        }
    }

    /** A playlist or subtitle host that takes each connection and never answers. */
    private val hanging = ServerSocket(0)
    private val held = LinkedBlockingQueue<Socket>()

    init {
        // A daemon thread queues every accepted socket, so each request that reaches the hanging
        // host appears in held. Closing the server socket makes accept throw, which runCatching
        // absorbs to end the loop.
        thread(isDaemon = true) { runCatching { while (true) held.put(hanging.accept()) } }
    }

    @After
    fun stop() {
        vm.cancelAll()
        System.clearProperty("movie.api.url")
        server.stop()
        hanging.close()
    }

    /**
     * Tries up to 500 times, about 5 s, to take one new connection, idling the looper each round
     * so main-thread work can send it; each call consumes exactly one socket.
     */
    private fun awaitHeld() {
        repeat(500) {
            ShadowLooper.idleMainLooper()
            held.poll(10, TimeUnit.MILLISECONDS)?.let { return }
        }
        throw AssertionError("no request reached the hanging host")
    }

    /** The app's API at [url], through [client]. */
    private fun api(url: String, client: OkHttpClient = OkHttpClient()) = Retrofit.Builder().baseUrl(url)
        .addConverterFactory(GsonConverterFactory.create()).client(client).build().create(ApiService::class.java)

    /**
     * Tries up to 1500 times, about 15 s, for a non-null value that passes until, idling the
     * looper and sleeping 10 ms between tries.
     */
    private fun <T> await(data: LiveData<T>, until: (T) -> Boolean = { true }): T {
        repeat(1500) {
            ShadowLooper.idleMainLooper()
            data.value?.takeIf(until)?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no value")
    }

    @Test
    fun qualitiesFromTheMasterPlaylistAndSubtitleCues() {
        // Only lines[0] is requested; the second entry is there for fallback.
        vm.lines = listOf("${base}line/101/1", "${base}line/101/2")
        vm.requestPlayInfoByTry(vm.lines[0])
        val info = await(vm.playInfoLiveData).getOrThrow()
        assertEquals(listOf("1080", "720", "480", "360"), info.qualityPlayInfo.map { it.name })
        assertTrue(info.qualityPlayInfo.all { it.url == "${base}hls/101/${it.name}/index.m3u8" })

        val vtt = info.getSubtitleUrlList.first { it.file.endsWith(".vtt") }
        vm.requestSubtitleContentByTry(vtt.file)
        val first = await(vm.subtitleContentLiveData).first()
        assertEquals(listOf(1_000L, 5_000L, "[Spanish] The Long Road Home, 00:00"), listOf(first.startTime, first.endTime, first.text))
    }

    @Test
    fun aFailedLineFallsBackToTheNextUntilAllHaveFailed() {
        vm.lines = listOf("${base}line/999/1", "${base}line/102/1")
        vm.requestPlayInfoByTry(vm.lines[0])
        assertEquals("${base}hls/102/1080/index.m3u8", await(vm.playInfoLiveData).getOrThrow().qualityPlayInfo[0].url)
        assertEquals("Line1 fail, Try Line2", vm.toastLiveData.value)

        vm.lines = listOf("${base}line/998/1", "${base}line/999/1")
        // Starting from the last line leaves nothing to fall back to, so the result is a failure
        // and the all-lines toast.
        vm.requestPlayInfoByTry(vm.lines[1])
        assertTrue(await(vm.playInfoLiveData) { it.isFailure }.isFailure)
        assertEquals("All lines play error!!!", vm.toastLiveData.value)
    }

    @Test
    fun loadsCancelledByCancelAllAreNotRetried() {
        // The API now points at the hanging host, so the episode list request stays open until
        // cancelled.
        vm.repository.apiService = api("http://127.0.0.1:${hanging.localPort}/")
        vm.requestTvEpisodeListByTry("201")
        awaitHeld()
        vm.requestSubtitleContentByTry("http://127.0.0.1:${hanging.localPort}/sub/101.en.srt")
        awaitHeld()
        vm.cancelAll()
        ShadowLooper.idleMainLooper()
        // Any retry of a cancelled load would open a new connection within this second; none may
        // arrive.
        assertNull(held.poll(1, TimeUnit.SECONDS))
    }

    @Test
    fun aPlaylistLookupCancelledByCancelAllPostsNothing() {
        // The stand-in names the playlist on the host the request was sent to: here the hanging one.
        vm.repository.apiService = api(base, OkHttpClient.Builder()
            .addInterceptor { it.proceed(it.request().newBuilder().header("Host", "127.0.0.1:${hanging.localPort}").build()) }.build())
        vm.lines = listOf("${base}line/101/1")
        vm.requestPlayInfoByTry(vm.lines[0])
        awaitHeld()
        vm.cancelAll()
        // The sleep and idle give a late result time to be posted before checking that none was.
        Thread.sleep(500)
        ShadowLooper.idleMainLooper()
        assertNull(vm.playInfoLiveData.value)
    }
}
