/*
 * Room database holding the Movies and TVShows tables at schema version 1. Changing either entity
 * requires raising the version.
 */
package com.sample.tmdb.data.source.local

import androidx.room.Database
import androidx.room.RoomDatabase
import com.sample.tmdb.data.source.entity.MovieEntity
import com.sample.tmdb.data.source.entity.TVShowEntity

/** The bookmarks; Room builds the checked-in TMDbDatabase_Impl for it. */
@Database(entities = [MovieEntity::class, TVShowEntity::class], version = 1, exportSchema = false)
abstract class TMDbDatabase : RoomDatabase() {
    /**
     * Room implements these getters, and each returns the DAO for its table.
     */
    abstract val movieDao: MovieDao
    abstract val tvShowDao: TVShowDao
}
