/*
 * Retrofit turns each suspend method into a GET on the base URL plus its path. It sends the page
 * as a query parameter and decodes the body into a TMDbWrapper of NetworkMovie. A non-2xx status
 * throws HttpException and a network failure throws IOException.
 */
package com.sample.tmdb.data.network

import com.sample.tmdb.data.response.NetworkMovie
import com.sample.tmdb.data.response.TMDbWrapper
import retrofit2.http.GET
import retrofit2.http.Query

/** TMDb's movie lists, one page at a time. */
interface MovieService {
    @GET("3/trending/movie/day")
    suspend fun trendingMovies(@Query("page") page: Int): TMDbWrapper<NetworkMovie>

    @GET("3/movie/popular")
    suspend fun popularMovies(@Query("page") page: Int): TMDbWrapper<NetworkMovie>

    @GET("3/movie/now_playing")
    suspend fun nowPlayingMovies(@Query("page") page: Int): TMDbWrapper<NetworkMovie>

    @GET("3/movie/upcoming")
    suspend fun upcomingMovies(@Query("page") page: Int): TMDbWrapper<NetworkMovie>

    @GET("3/movie/top_rated")
    suspend fun topRatedMovies(@Query("page") page: Int): TMDbWrapper<NetworkMovie>

    @GET("3/discover/movie")
    suspend fun discoverMovies(@Query("page") page: Int): TMDbWrapper<NetworkMovie>

    /**
     * For example, searchMovies(2, "dune") requests 3/search/movie?page=2&query=dune, with the
     * parameters in declaration order.
     */
    @GET("3/search/movie")
    suspend fun searchMovies(@Query("page") page: Int, @Query("query") query: String): TMDbWrapper<NetworkMovie>
}
