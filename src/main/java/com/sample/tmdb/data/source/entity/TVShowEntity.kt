package com.sample.tmdb.data.source.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A bookmarked TV show: one row of the TVShows table. */
@Entity(tableName = "TVShows")
data class TVShowEntity(
    @PrimaryKey val id: Int,
    val overview: String,
    val releaseDate: String?,
    val posterUrl: String?,
    val backdropUrl: String?,
    val name: String,
    val voteAverage: Double,
    val voteCount: Int,
)
