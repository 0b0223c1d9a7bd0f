package com.sample.tmdb.paging.search

import androidx.lifecycle.SavedStateHandle
import com.sample.tmdb.domain.model.TVShow
import com.sample.tmdb.domain.repository.BasePagingRepository

/**
 * Same search paging as the movie screen, typed for TVShow results.
 */
class SearchTvSeriesViewModel(
    repository: BasePagingRepository<TVShow>,
    savedStateHandle: SavedStateHandle
) : BaseSearchPagingViewModel<TVShow>(repository, savedStateHandle)
