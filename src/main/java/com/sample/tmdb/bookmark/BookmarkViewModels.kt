/*
 * Two view models that take a BaseRepository only as a constructor parameter, so neither keeps or
 * reads it.
 */
package com.sample.tmdb.bookmark

import androidx.lifecycle.ViewModel
import com.sample.tmdb.common.base.BaseRepository

// The bookmark screens' view models; only the DI graph builds them, no screen shows them yet.

class BookmarkMovieViewModel(repository: BaseRepository) : ViewModel()

class BookmarkTVShowViewModel(repository: BaseRepository) : ViewModel()
