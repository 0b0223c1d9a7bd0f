package com.sample.tmdb.data.response

import com.squareup.moshi.JsonClass

/**
 * TMDb's movie details; MovieDetailResponseJsonAdapter maps the JSON keys (snake case) to these.
 */
@JsonClass(generateAdapter = true)
data class MovieDetailResponse(
    val backdropPath: String?,
    val genres: List<GenreResponse>,
    val homepage: String?,
    val id: Int,
    val originalLanguage: String,
    val originalTitle: String,
    val overview: String,
    val popularity: Double,
    val posterPath: String?,
    val releaseDate: String?,
    val spokenLanguages: List<SpokenLanguageResponse>,
    val status: String,
    val tagline: String,
    val title: String,
    val voteAverage: Double,
    val voteCount: Int,
)
