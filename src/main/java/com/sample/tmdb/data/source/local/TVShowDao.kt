/*
 * Lists, saves and removes bookmarked TV shows in the TVShows table, keyed by id.
 */
package com.sample.tmdb.data.source.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.sample.tmdb.data.source.entity.TVShowEntity

/** The bookmarked TV shows (unnamed.TVShowDaoImpl); calls block, so they run off the main thread. */
@Dao
interface TVShowDao {
    @Query("SELECT * FROM TVShows")
    fun getBookmarks(): List<TVShowEntity>

    /**
     * REPLACE makes saving an id that is already bookmarked overwrite its row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(tvShow: TVShowEntity)

    /**
     * Deleting an id that is not bookmarked changes no rows.
     */
    @Query("DELETE FROM TVShows WHERE id = :id")
    fun delete(id: Int)
}
