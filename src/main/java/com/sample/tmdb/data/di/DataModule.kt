/*
 * Builds one Retrofit client that decodes JSON with Moshi and its Kotlin reflection adapter, then
 * turns that client into the movie, TV and person service proxies. Build the client first and pass
 * it to each provider.
 */
package com.sample.tmdb.data.di

import com.sample.tmdb.data.network.MovieService
import com.sample.tmdb.data.network.PersonService
import com.sample.tmdb.data.network.TVShowService
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * TMDb's network client and services. The base URL is the system property tmdb.api.url when set
 * (a server on this machine), else TMDb's host.
 */
class DataModule {
    /**
     * Each call builds a new client. Retrofit needs the base URL to end in "/" because the service
     * paths, such as 3/movie/popular, are relative to it, so a tmdb.api.url value without the
     * slash makes build throw.
     */
    fun provideNetworkClient(): Retrofit = Retrofit.Builder()
        .baseUrl(System.getProperty("tmdb.api.url", "https://api.themoviedb.org/"))
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
        .build()

    fun provideMovieService(retrofit: Retrofit): MovieService = retrofit.create(MovieService::class.java)

    fun provideTVShowService(retrofit: Retrofit): TVShowService = retrofit.create(TVShowService::class.java)

    fun providePersonService(retrofit: Retrofit): PersonService = retrofit.create(PersonService::class.java)
}
