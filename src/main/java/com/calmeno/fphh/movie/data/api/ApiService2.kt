package com.calmeno.fphh.movie.data.api

import unnamed.as0
import unnamed.cp0
import unnamed.z23
import unnamed.zb2

/**
 * Same calls as in ApiService, except downloadFile returns zb2 here.
 */
interface ApiService2 {

    @cp0
    suspend fun getRaw(@z23 url: String): zb2

    @cp0
    suspend fun downloadFile(
        @z23 url: String,
        @as0 map: Map<String, String>
    ): zb2


}
