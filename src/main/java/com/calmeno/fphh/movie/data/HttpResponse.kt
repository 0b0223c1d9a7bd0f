/*
 * Wraps a decoded body with its status code; only status 200 counts as success.
 */
package com.calmeno.fphh.movie.data

data class HttpResponse<out T>(
    val status: Int,
    val data: T
) {
    val isSucceed: Boolean get() = status == 200
}
