package com.sample.tmdb.data.response

import com.squareup.moshi.JsonClass

/**
 * TMDb's TV series details under the movie names: TvDetailResponseJsonAdapter reads "name" into
 * title, "original_name" into originalTitle and "first_air_date" into releaseDate.
 */
@JsonClass(generateAdapter = true)
data class TvDetailResponse(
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
