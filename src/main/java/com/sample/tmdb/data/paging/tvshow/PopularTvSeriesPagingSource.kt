/*
 * Loads one page of popular TV series for the shared paging base and turns the raw items into TV
 * show domain models.
 */
package com.sample.tmdb.data.paging.tvshow

import android.content.Context
import com.sample.tmdb.data.network.TVShowService
import com.sample.tmdb.data.response.asTVShowDomainModel
import com.sample.tmdb.domain.model.TVShowDomainModel
import com.sample.tmdb.domain.paging.BasePagingSource

class PopularTvSeriesPagingSource(
    context: Context,
    private val tvShowApi: TVShowService,
) : BasePagingSource(context) {
    override suspend fun fetchItems(page: Int): List<TVShowDomainModel> {
        // The page number goes to the service unchanged, and only the response's items list is
        // kept and mapped.
        return tvShowApi.popularTVSeries(page).items.asTVShowDomainModel()
    }
}
