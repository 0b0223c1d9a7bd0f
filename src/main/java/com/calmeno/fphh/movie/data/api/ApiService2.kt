package com.calmeno.fphh.movie.data.api

import retrofit2.http.HeaderMap
import retrofit2.http.GET
import retrofit2.http.Url
import okhttp3.ResponseBody

/**
 * Same calls as in ApiService, except downloadFile returns ResponseBody here.
 */
interface ApiService2 {

    @GET
    suspend fun getRaw(@Url url: String): ResponseBody

    @GET
    suspend fun downloadFile(
        @Url url: String,
        @HeaderMap map: Map<String, String>
    ): ResponseBody


}
