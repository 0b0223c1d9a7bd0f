/*
 * Builds the app's network API objects from companion factory functions. ApiService comes from the
 * Retrofit held by a MyRetrofit wrapper. ApiService2 gets its own Retrofit on a separate OkHttp
 * client, with 20-second timeouts, request and response interceptors, Gson conversion and the base
 * URL below.
 */
package com.calmeno.fphh.movie

import android.content.Context
import com.calmeno.fphh.movie.data.api.ApiService
import com.calmeno.fphh.movie.data.api.ApiService2
import com.calmeno.fphh.movie.data.api.MyRetrofit
import com.calmeno.fphh.movie.data.interceptor.RequestInterceptor
import com.calmeno.fphh.movie.data.interceptor.ResponseInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

interface AppModule {

    companion object {
        /**
         * The system property movie.api.url overrides the built-in default base URL.
         */
        val baseUrl: String = System.getProperty("movie.api.url", "https://movies-api.example/")

        fun provideRetrofit(context: Context): MyRetrofit {
            return MyRetrofit()
        }

        fun provideApiService(retrofit: MyRetrofit): ApiService {
            return retrofit.retrofit.create(ApiService::class.java)
        }

        fun provideApiService2(retrofit: MyRetrofit): ApiService2 {
            // connectTimeout limits only connection setup. callTimeout limits the whole call from
            // start to the end of the response body.
            val okHttpClientBuilder = OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .callTimeout(20, TimeUnit.SECONDS)
            // OkHttp runs application interceptors in the order they are added. RequestInterceptor
            // sees each request before ResponseInterceptor and gets the response after it.
            okHttpClientBuilder.addInterceptor(RequestInterceptor())
            okHttpClientBuilder.addInterceptor(ResponseInterceptor())
            val retrofit2 = Retrofit.Builder()
                .client(okHttpClientBuilder.build()).addConverterFactory(
                    GsonConverterFactory.create()
                ).baseUrl(baseUrl)
                .build()

            // Each call builds a new OkHttp client and Retrofit instance.
            return retrofit2.create<ApiService2>(ApiService2::class.java)
        }

    }

}
