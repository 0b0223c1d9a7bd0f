package com.sample.tmdb.data.response

import com.squareup.moshi.Json

/** A TMDb page response; only its results are read. */
data class TMDbWrapper<T>(@Json(name = "results") val items: List<T>)

/** Poster and backdrop paths are relative to TMDb's image host. */
internal const val IMAGE_URL = "https://image.tmdb.org/t/p/w500"
