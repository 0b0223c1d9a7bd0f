package com.calmeno.fphh.movie.data.api

import com.calmeno.fphh.movie.data.MyTypeAdapterFactory
import com.calmeno.fphh.movie.data.interceptor.RequestInterceptor
import com.calmeno.fphh.movie.data.interceptor.ResponseInterceptor
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class MyRetrofit {
    /**
     * The client, Gson and retrofit instance are built on first access and reused. Each new
     * MyRetrofit builds its own copy.
     */
    val retrofit: Retrofit by lazy {
        val client = OkHttpClient.Builder().apply {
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

        // Builder chain: HTTP client, Gson-backed factory, base URL (system property movie.api.url,
        // else the given host), build. Every ApiService call is suspend, so no adapter factory is
        // consulted.
        Retrofit.Builder()
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .baseUrl(System.getProperty("movie.api.url", "https://movie-api.example/"))
            .build()
    }

}
