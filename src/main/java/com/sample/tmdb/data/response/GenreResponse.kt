/*
 * Genre and spoken-language entries nested in the movie and TV detail responses.
 */
package com.sample.tmdb.data.response

import com.squareup.moshi.Json

data class GenreResponse(@Json(name = "id") val id: Int, @Json(name = "name") val name: String)

data class SpokenLanguageResponse(@Json(name = "iso_639_1") val iso: String, @Json(name = "name") val name: String)
