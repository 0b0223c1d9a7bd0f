/*
 * Six movie list view models with the same shape, each taking a BasePagingRepository of
 * MovieDomainModel as a plain constructor parameter that is not kept. The type does not tie a view
 * model to a list, so which list it serves depends only on the repository the caller passes.
 */
package com.sample.tmdb.paging.main.movie

import androidx.lifecycle.ViewModel
import com.sample.tmdb.domain.model.MovieDomainModel
import com.sample.tmdb.domain.repository.BasePagingRepository

// The movie list screens' view models; only the DI graph builds them, no screen shows them yet.

class DiscoverMoviesViewModel(repository: BasePagingRepository<MovieDomainModel>) : ViewModel()

class NowPlayingMoviesViewModel(repository: BasePagingRepository<MovieDomainModel>) : ViewModel()

class PopularMoviesViewModel(repository: BasePagingRepository<MovieDomainModel>) : ViewModel()

class TopRatedMoviesViewModel(repository: BasePagingRepository<MovieDomainModel>) : ViewModel()

class TrendingMoviesViewModel(repository: BasePagingRepository<MovieDomainModel>) : ViewModel()

class UpcomingMoviesViewModel(repository: BasePagingRepository<MovieDomainModel>) : ViewModel()
