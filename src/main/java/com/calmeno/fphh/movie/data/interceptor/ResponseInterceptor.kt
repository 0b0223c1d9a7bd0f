/*
 * Lets every request continue as built and hands the resulting response back as received.
 */
package com.calmeno.fphh.movie.data.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Second in the client's chain: sees each response first. The tree gives it nothing to change, so
 * the response is returned as received.
 */
class ResponseInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
