package com.sample.tmdb.paging.search

import androidx.lifecycle.SavedStateHandle
import com.sample.tmdb.domain.model.Movie
import com.sample.tmdb.domain.repository.BasePagingRepository

/**
 * Binds the shared search paging logic to Movie results; all behaviour comes from the base class.
 */
class SearchMoviesViewModel(
    repository: BasePagingRepository<Movie>,
    savedStateHandle: SavedStateHandle
) : BaseSearchPagingViewModel<Movie>(repository, savedStateHandle)
