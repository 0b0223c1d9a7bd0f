/*
 * Stores, replaces, reads and deletes movie and TV show bookmarks in the database built by
 * DatabaseModule's providers, running on the dispatcher that DispatcherProvider gives.
 */
package com.sample.tmdb.data.source.local

import com.sample.tmdb.data.di.DatabaseModule
import com.sample.tmdb.data.source.entity.MovieEntity
import com.sample.tmdb.data.source.entity.TVShowEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.DispatcherProvider
import unnamed.MovieDaoProvider
import unnamed.TMDbDatabaseProvider
import unnamed.TVShowDaoProvider

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BookmarkDatabaseTest {
    @Test
    fun bookmarksAreStoredReplacedReadAndDeleted() = runBlocking(DispatcherProvider.provide()) {
        val module = DatabaseModule()
        val database = TMDbDatabaseProvider.provide(module, RuntimeEnvironment.getApplication())
        val movies = MovieDaoProvider.provide(module, database)
        val shows = TVShowDaoProvider.provide(module, database)
        val movie = MovieEntity(7, "overview", null, "poster", null, "Movie", 7.5, 12)

        movies.insert(movie)
        movies.insert(movie.copy(id = 8))
        // A second insert with id 7 replaces the stored row instead of adding one, as the list
        // read below holds only one entry with id 7.
        movies.insert(movie.copy(name = "Renamed"))
        // A TV show with the same id 7 goes to its own table and leaves the movie rows untouched.
        shows.insert(TVShowEntity(7, "show", "2024-01-01", null, "backdrop", "Show", 6.0, 3))
        assertEquals(listOf(movie.copy(name = "Renamed"), movie.copy(id = 8)), movies.getBookmarks())

        // delete takes an id; the TV show with id 7 is still there afterwards.
        movies.delete(7)
        assertEquals(listOf(8), movies.getBookmarks().map { it.id })
        assertEquals(listOf(TVShowEntity(7, "show", "2024-01-01", null, "backdrop", "Show", 6.0, 3)), shows.getBookmarks())
        database.close()
    }
}
