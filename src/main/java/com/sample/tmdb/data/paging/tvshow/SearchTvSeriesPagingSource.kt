/*
 * Loads one page of TV series search results for the shared paging base and maps them into TV show
 * domain models.
 */
package com.sample.tmdb.data.paging.tvshow

import android.content.Context
import com.sample.tmdb.data.network.TVShowService
import com.sample.tmdb.data.response.asTVShowDomainModel
import com.sample.tmdb.domain.model.TVShowDomainModel
import com.sample.tmdb.domain.paging.BasePagingSource

class SearchTvSeriesPagingSource(
    context: Context,
    private val tvShowApi: TVShowService,
    private val query: String,
) : BasePagingSource(context) {
    override suspend fun fetchItems(page: Int): List<TVShowDomainModel> {
        // The query is fixed for this instance, so every page repeats the same search, and a new
        // query needs a new source.
        return tvShowApi.searchTVSeries(page, query).items.asTVShowDomainModel()
    }
}
