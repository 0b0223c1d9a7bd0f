package com.calmeno.fphh.movie.data.api

import com.calmeno.fphh.movie.data.MyTypeAdapterFactory
import com.calmeno.fphh.movie.data.interceptor.RequestInterceptor
import com.calmeno.fphh.movie.data.interceptor.ResponseInterceptor
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import unnamed.fr0
import unnamed.hc2
import unnamed.ud2
import java.util.concurrent.TimeUnit

class MyRetrofit {
    /**
     * The client, Gson and retrofit instance are built on first access and reused. Each new
     * MyRetrofit builds its own copy.
     */
    val retrofit: hc2 by lazy {
        val req = OkHttpClient.Builder().apply {
            connectTimeout(20, TimeUnit.SECONDS)
            // The call timeout bounds the whole exchange, body included, so a long download fails
            // after 20 seconds in total.
            callTimeout(20, TimeUnit.SECONDS)
            // Interceptors run in the order added, so RequestInterceptor sees each request before
            // ResponseInterceptor.
            addInterceptor(RequestInterceptor())
            addInterceptor(ResponseInterceptor())
        }.build()

        // Lenient parsing plus the null-default factory keeps loosely formed responses from
        // failing to decode.
        val gson = GsonBuilder()
            .setLenient()
            .registerTypeAdapterFactory(MyTypeAdapterFactory())
            .create()

        // Builder chain: HTTP client, Gson-backed factory, adapter factory, base URL, build
        hc2.b()
            .g(req)
            .b(fr0.b(gson))
            .a(ud2.d())
            .c("https://movie-api.example/")
            .e()
    }

}
