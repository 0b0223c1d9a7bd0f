package com.sample.tmdb.data.source.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A bookmarked movie: one row of the Movies table. */
@Entity(tableName = "Movies")
data class MovieEntity(
    @PrimaryKey val id: Int,
    val overview: String,
    val releaseDate: String?,
    val posterUrl: String?,
    val backdropUrl: String?,
    val name: String,
    val voteAverage: Double,
    val voteCount: Int,
)
