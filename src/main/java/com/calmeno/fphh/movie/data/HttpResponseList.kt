/*
 * Holds one page of decoded items together with the reported total count.
 */
package com.calmeno.fphh.movie.data

data class HttpResponseList<D>(
    val items: List<D>,
    val total: Int
)
