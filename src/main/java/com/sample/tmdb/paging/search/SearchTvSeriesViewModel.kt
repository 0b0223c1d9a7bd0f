/*
 * Paging view model for TV series search results; all search and paging behavior is inherited from
 * BaseSearchPagingViewModel, using the given repository and saved state.
 */
package com.sample.tmdb.paging.search

import androidx.lifecycle.SavedStateHandle
import com.sample.tmdb.domain.model.TVShowDomainModel
import com.sample.tmdb.domain.repository.BasePagingRepository

class SearchTvSeriesViewModel(
    repository: BasePagingRepository<TVShowDomainModel>,
    savedStateHandle: SavedStateHandle
) : BaseSearchPagingViewModel<TVShowDomainModel>(repository, savedStateHandle)
