/*
 * Retrofit turns each suspend method into a GET on the base URL plus its path. It sends the page
 * as a query parameter and decodes the body into a TMDbWrapper of NetworkTVShow. Failures are
 * thrown as HttpException or IOException.
 */
package com.sample.tmdb.data.network

import com.sample.tmdb.data.response.NetworkTVShow
import com.sample.tmdb.data.response.TMDbWrapper
import retrofit2.http.GET
import retrofit2.http.Query

/** TMDb's TV series lists, one page at a time. */
interface TVShowService {
    @GET("3/trending/tv/day")
    suspend fun trendingTVSeries(@Query("page") page: Int): TMDbWrapper<NetworkTVShow>

    @GET("3/tv/popular")
    suspend fun popularTVSeries(@Query("page") page: Int): TMDbWrapper<NetworkTVShow>

    @GET("3/tv/airing_today")
    suspend fun airingTodayTVSeries(@Query("page") page: Int): TMDbWrapper<NetworkTVShow>

    @GET("3/tv/on_the_air")
    suspend fun onTheAirTVSeries(@Query("page") page: Int): TMDbWrapper<NetworkTVShow>

    @GET("3/tv/top_rated")
    suspend fun topRatedTVSeries(@Query("page") page: Int): TMDbWrapper<NetworkTVShow>

    @GET("3/discover/tv")
    suspend fun discoverTVSeries(@Query("page") page: Int): TMDbWrapper<NetworkTVShow>

    /**
     * For example, searchTVSeries(1, "lost") requests 3/search/tv?page=1&query=lost.
     */
    @GET("3/search/tv")
    suspend fun searchTVSeries(@Query("page") page: Int, @Query("query") query: String): TMDbWrapper<NetworkTVShow>
}
