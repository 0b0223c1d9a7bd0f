package com.calmeno.fphh.movie.data.api

import com.calmeno.fphh.movie.data.HttpResponse
import com.calmeno.fphh.movie.data.HttpResponseList
import com.calmeno.fphh.movie.model.ChannelEntity
import com.calmeno.fphh.movie.model.EpisodeItemEntity
import com.calmeno.fphh.movie.model.GenreEntity
import com.calmeno.fphh.movie.model.MovieEntity
import com.calmeno.fphh.movie.model.PlayInfoEntity
import com.calmeno.fphh.movie.model.SearchWordEntity

import unnamed.as0
import unnamed.cp0
import unnamed.cz1
import unnamed.fi
import unnamed.i72
import unnamed.n62
import unnamed.nk
import unnamed.z23
import unnamed.zb2

/**
 * Paths are resolved against the base URL set in MyRetrofit. Only HttpResponse results carry a
 * status to check through isSucceed. The country, genre and channel calls return bare lists with
 * no status.
 */
interface ApiService {

    @cp0("mo/li")
    suspend fun movieList(@i72 params: Map<String, String>): HttpResponse<HttpResponseList<MovieEntity>>

    @cp0("pr/tv/li")
    suspend fun providerTvAndMovieList(@i72 params: Map<String, String>): HttpResponse<HttpResponseList<MovieEntity>>

    @cp0("tv/li")
    suspend fun tvList(@i72 params: Map<String, String>): HttpResponse<HttpResponseList<MovieEntity>>

    @cp0("mo/al/co")
    suspend fun movieCountry(): List<String>

    @cp0("tv/al/co")
    suspend fun tvCountry(): List<String>

    @cp0("mo/al/ge/la")
    suspend fun movieGenre(): List<GenreEntity>

    @cp0("tv/al/ge/la")
    suspend fun tvGenre(): List<GenreEntity>

    @cp0("pr/al/pr")
    suspend fun homeChannel(): List<ChannelEntity>

    @cp0("in/re/wo")
    suspend fun hotWords(): HttpResponse<SearchWordEntity>

    @cp0("se")
    suspend fun searchList(@i72 params: Map<String, String>): HttpResponse<HttpResponseList<MovieEntity>>

    @cp0("in/ba")
    suspend fun homeBanner(): HttpResponse<HttpResponseList<MovieEntity>>

    /**
     * Each key maps to its own list. The key set comes from the server.
     */
    @cp0("in/ca")
    suspend fun homeCategory(): HttpResponse<Map<String, List<MovieEntity>>>

    @cp0("tv/ep/li")
    suspend fun tvEpisodeList(@n62("movie_id") movieId: String): HttpResponse<Map<String, List<EpisodeItemEntity>>>

    @cp0("pl/ad")
    suspend fun playInfo(@n62("url") url: String): HttpResponse<PlayInfoEntity>


    @cp0
    suspend fun getRaw(@z23 url: String): zb2

    @cz1("fe")
    suspend fun feedback(@fi text: String): zb2

    /**
     * This returns nk, while ApiService2.downloadFile returns zb2, so pick the interface by the
     * result type needed.
     */
    @cp0
    suspend fun downloadFile(
        @z23 url: String,
        @as0 map: Map<String, String>
    ): nk


}
