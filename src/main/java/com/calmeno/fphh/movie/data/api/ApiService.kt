/*
 * Declares the Retrofit endpoints as suspend functions whose paths resolve against the base URL
 * and whose results are decoded by the configured converter. List and search calls take their
 * whole query string from a map and return a status-wrapped page of movies. Country, genre and
 * channel lookups return bare lists. getRaw and downloadFile take a full URL and return the body
 * undecoded.
 */
package com.calmeno.fphh.movie.data.api

import com.calmeno.fphh.movie.data.HttpResponse
import com.calmeno.fphh.movie.data.HttpResponseList
import com.calmeno.fphh.movie.model.ChannelEntity
import com.calmeno.fphh.movie.model.EpisodeItemEntity
import com.calmeno.fphh.movie.model.GenreEntity
import com.calmeno.fphh.movie.model.MovieEntity
import com.calmeno.fphh.movie.model.PlayInfoEntity
import com.calmeno.fphh.movie.model.SearchWordEntity

import retrofit2.http.HeaderMap
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Body
import retrofit2.http.QueryMap
import retrofit2.http.Query
import retrofit2.Response
import retrofit2.http.Url
import okhttp3.ResponseBody
import unnamed.FeedbackResponse

interface ApiService {

    /**
     * Each map entry becomes a query parameter, so {"page" to "2"} requests mo/li?page=2.
     */
    @GET("mo/li")
    suspend fun movieList(@QueryMap params: Map<String, String>): HttpResponse<HttpResponseList<MovieEntity>>

    @GET("pr/tv/li")
    suspend fun providerTvAndMovieList(@QueryMap params: Map<String, String>): HttpResponse<HttpResponseList<MovieEntity>>

    @GET("tv/li")
    suspend fun tvList(@QueryMap params: Map<String, String>): HttpResponse<HttpResponseList<MovieEntity>>

    @GET("mo/al/co")
    suspend fun movieCountry(): List<String>

    @GET("tv/al/co")
    suspend fun tvCountry(): List<String>

    @GET("mo/al/ge/la")
    suspend fun movieGenre(): List<GenreEntity>

    @GET("tv/al/ge/la")
    suspend fun tvGenre(): List<GenreEntity>

    @GET("pr/al/pr")
    suspend fun homeChannel(): List<ChannelEntity>

    @GET("in/re/wo")
    suspend fun hotWords(): HttpResponse<SearchWordEntity>

    @GET("se")
    suspend fun searchList(@QueryMap params: Map<String, String>): HttpResponse<HttpResponseList<MovieEntity>>

    @GET("in/ba")
    suspend fun homeBanner(): HttpResponse<HttpResponseList<MovieEntity>>

    /**
     * The response maps server-given string keys to lists of movies.
     */
    @GET("in/ca")
    suspend fun homeCategory(): HttpResponse<Map<String, List<MovieEntity>>>

    @GET("tv/ep/li")
    suspend fun tvEpisodeList(@Query("movie_id") movieId: String): HttpResponse<Map<String, List<EpisodeItemEntity>>>

    /**
     * The target URL is sent as a query parameter and encoded by Retrofit, not requested directly.
     */
    @GET("pl/ad")
    suspend fun playInfo(@Query("url") url: String): HttpResponse<PlayInfoEntity>


    @GET
    suspend fun getRaw(@Url url: String): ResponseBody

    /**
     * The string is written by the configured converter as the request body.
     */
    @POST("fe")
    suspend fun feedback(@Body text: String): FeedbackResponse

    /**
     * This returns Response<ResponseBody>, while ApiService2.downloadFile returns ResponseBody, so
     * pick the interface by the result type needed.
     */
    @GET
    suspend fun downloadFile(
        @Url url: String,
        @HeaderMap map: Map<String, String>
    ): Response<ResponseBody>


}
