/*
 * Opens the Room file TMDb.db for a Context and hands out the movie and TV show DAOs held by the
 * built database.
 */
package com.sample.tmdb.data.di

import android.content.Context
import androidx.room.Room
import com.sample.tmdb.data.source.local.MovieDao
import com.sample.tmdb.data.source.local.TMDbDatabase
import com.sample.tmdb.data.source.local.TVShowDao

/** The bookmark database and its two DAOs. */
class DatabaseModule {
    /**
     * Each call opens a new database instance over the same file.
     */
    fun provideDatabase(context: Context): TMDbDatabase =
        Room.databaseBuilder(context, TMDbDatabase::class.java, "TMDb.db").build()

    fun provideMovieDao(database: TMDbDatabase): MovieDao = database.movieDao

    fun provideTVShowDao(database: TMDbDatabase): TVShowDao = database.tvShowDao
}
