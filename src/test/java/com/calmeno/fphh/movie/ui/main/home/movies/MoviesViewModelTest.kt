package com.calmeno.fphh.movie.ui.main.home.movies

import android.os.Looper
import apistub.ApiStubServer
import com.calmeno.fphh.movie.AppModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MoviesViewModelTest {
    private lateinit var server: ApiStubServer

    @Before
    fun start() {
        server = ApiStubServer(0)
        System.setProperty("movie.api.url", "http://127.0.0.1:${server.port()}/")
    }

    @After
    fun stop() {
        System.clearProperty("movie.api.url")
        server.stop()
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun aShortPageIsTheLastAndAFilterStartsAgainFromPageOne() {
        val viewModel = MoviesViewModel()
        viewModel.apiService = AppModule.provideApiService(AppModule.provideRetrofit(RuntimeEnvironment.getApplication()))
        viewModel.refresh()
        idleUntil { viewModel.listLiveData.value != null }
        assertEquals(18, viewModel.listLiveData.value!!.getOrThrow().size)

        // 25 movies: the second page holds the last 7
        viewModel.loadMore()
        idleUntil { viewModel.moreLiveData.value != null }
        assertEquals(7, viewModel.moreLiveData.value!!.getOrThrow().size)

        viewModel.genre = "animation"
        viewModel.refresh()
        idleUntil { viewModel.listLiveData.value!!.getOrThrow().size != 18 }
        val anime = viewModel.listLiveData.value!!.getOrThrow()
        assertEquals(4, anime.size)
        assertTrue(anime.all { it.genre.contains("animation") })
    }
}
