/*
 * Lists, saves and removes bookmarked movies in the Movies table, keyed by id.
 */
package com.sample.tmdb.data.source.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.sample.tmdb.data.source.entity.MovieEntity

/** The bookmarked movies (unnamed.MovieDaoImpl); calls block, so they run off the main thread. */
@Dao
interface MovieDao {
    @Query("SELECT * FROM Movies")
    fun getBookmarks(): List<MovieEntity>

    /**
     * REPLACE makes saving an id that is already bookmarked overwrite its row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(movie: MovieEntity)

    /**
     * Deleting an id that is not bookmarked changes no rows.
     */
    @Query("DELETE FROM Movies WHERE id = :id")
    fun delete(id: Int)
}
