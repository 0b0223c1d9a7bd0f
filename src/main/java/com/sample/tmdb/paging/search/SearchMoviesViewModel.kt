/*
 * Paging view model for movie search results; all search and paging behavior is inherited from
 * BaseSearchPagingViewModel, using the given repository and saved state.
 */
package com.sample.tmdb.paging.search

import androidx.lifecycle.SavedStateHandle
import com.sample.tmdb.domain.model.MovieDomainModel
import com.sample.tmdb.domain.repository.BasePagingRepository

class SearchMoviesViewModel(
    repository: BasePagingRepository<MovieDomainModel>,
    savedStateHandle: SavedStateHandle
) : BaseSearchPagingViewModel<MovieDomainModel>(repository, savedStateHandle)
