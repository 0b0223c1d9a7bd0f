package com.sample.tmdb.domain.model

/**
 * A movie as the lists and the bookmarks show it; the fields are the columns of a bookmark row.
 */
data class MovieDomainModel(
    val id: Int,
    val overview: String,
    val releaseDate: String?,
    val posterUrl: String?,
    val backdropUrl: String?,
    val name: String,
    val voteAverage: Double,
    val voteCount: Int,
)
