/*
 * Passes every request on unchanged and returns the response it gets back untouched.
 */
package com.calmeno.fphh.movie.data.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * First in the client's chain: sees each request before it is sent. The tree gives it nothing to
 * change, so the request goes on as built.
 */
class RequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
