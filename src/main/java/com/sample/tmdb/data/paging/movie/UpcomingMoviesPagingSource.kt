/*
 * Loads one page of upcoming movies for the shared paging base and turns the raw items into movie
 * domain models.
 */
package com.sample.tmdb.data.paging.movie

import android.content.Context
import com.sample.tmdb.data.network.MovieService
import com.sample.tmdb.data.response.asMovieDomainModel
import com.sample.tmdb.domain.model.MovieDomainModel
import com.sample.tmdb.domain.paging.BasePagingSource

class UpcomingMoviesPagingSource(
    context: Context,
    private val movieApi: MovieService,
) : BasePagingSource(context) {
    override suspend fun fetchItems(page: Int): List<MovieDomainModel> {
        // The page number goes to the service unchanged, and only the response's items list is
        // kept and mapped.
        return movieApi.upcomingMovies(page).items.asMovieDomainModel()
    }
}
