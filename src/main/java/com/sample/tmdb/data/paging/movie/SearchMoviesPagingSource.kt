/*
 * Pages movie search results for one query. fetchItems sends the page and that query to
 * searchMovies and maps the results to MovieDomainModel. A different query needs a new source, and
 * BasePagingRepository builds one on every fetchPage.
 */
package com.sample.tmdb.data.paging.movie

import android.content.Context
import com.sample.tmdb.data.network.MovieService
import com.sample.tmdb.data.response.asMovieDomainModel
import com.sample.tmdb.domain.model.MovieDomainModel
import com.sample.tmdb.domain.paging.BasePagingSource

/** The query is fixed at construction, as in SearchTvSeriesPagingSource. */
class SearchMoviesPagingSource(
    context: Context,
    private val movieApi: MovieService,
    private val query: String,
) : BasePagingSource(context) {
    override suspend fun fetchItems(page: Int): List<MovieDomainModel> =
        movieApi.searchMovies(page, query).items.asMovieDomainModel()
}
