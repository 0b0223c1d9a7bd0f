/*
 * Calls ApiService against an ApiStubServer started on a free port before each test, with
 * movie.api.url pointed at it, and checks that the catalogue, home, TV, play-info and feedback
 * answers decode into the app's models. The plain Application config keeps MyApp's start-up out of
 * these tests. runBlocking runs the suspend calls on the test thread.
 */
package com.calmeno.fphh.movie.data.api

import apistub.ApiStubServer
import com.calmeno.fphh.movie.AppModule
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ApiServiceTest {
    private lateinit var server: ApiStubServer
    private lateinit var api: ApiService

    @Before
    fun start() {
        server = ApiStubServer(0)
        System.setProperty("movie.api.url", "http://127.0.0.1:${server.port()}/")
        api = AppModule.provideApiService(AppModule.provideRetrofit(RuntimeEnvironment.getApplication()))
    }

    @After
    fun stop() {
        System.clearProperty("movie.api.url")
        server.stop()
    }

    @Test
    fun aPageOfMoviesWithTheCatalogueFilters() = runBlocking {
        // Empty filters are sent as empty strings; limit 4 asks for a page of four.
        val params = mapOf("page" to "1", "limit" to "4", "genre" to "", "country" to "", "release_year" to "", "rating" to "7")
        val response = api.movieList(params)
        assertTrue(response.isSucceed)
        assertEquals(4, response.data.items.size)
        assertTrue(response.data.total > 4)
        val movie = response.data.items[0]
        // The first item must be a movie rated at least 3.5 with at least one line.
        assertTrue(movie.isMovie && movie.rating >= 3.5F && movie.getMovieLines.isNotEmpty())
    }

    @Test
    fun homeDetailAndFeedbackAnswersDecode() = runBlocking {
        assertTrue(api.homeCategory().data.values.all { it.isNotEmpty() })
        assertTrue(api.homeChannel().all { !it.name.isNullOrEmpty() })
        val tv = api.tvList(mapOf("limit" to "1")).data.items[0]
        // Answers are chained: the first show's id gives its episodes, and the first episode's
        // first line gives the play info.
        val episode = api.tvEpisodeList(tv.movie_id).data.values.first().first()
        val info = api.playInfo(episode.getEpisodeLines.first())
        assertTrue(info.data.getPlayFile.file.endsWith(".m3u8") && info.data.getSubtitleUrlList.size == 2)
        // an unknown line: the envelope's status is what the detail page checks
        assertFalse(api.playInfo("http://127.0.0.1/line/0/1").isSucceed)
        assertTrue(api.feedback("Subtitles are late").isSuccess())
    }
}
