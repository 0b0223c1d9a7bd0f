/*
 * Each view model takes a bookmark repository, a detail repository and a SavedStateHandle as plain
 * constructor parameters, so none is kept. The movie and TV classes differ only in their names.
 */
package com.sample.tmdb.detail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.sample.tmdb.domain.repository.BaseDetailRepository
import com.sample.tmdb.domain.repository.BookmarkItemDetailsRepository

// The detail screens' view models; only the DI graph builds them, no screen shows them yet.

class MovieDetailViewModel(
    bookmarkRepository: BookmarkItemDetailsRepository,
    detailRepository: BaseDetailRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel()

class TVShowDetailViewModel(
    bookmarkRepository: BookmarkItemDetailsRepository,
    detailRepository: BaseDetailRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel()
