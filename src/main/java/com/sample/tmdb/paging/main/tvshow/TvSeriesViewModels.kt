/*
 * Six TV series list view models with the same shape, each taking a BasePagingRepository of
 * TVShowDomainModel as a plain constructor parameter that is not kept. Nothing in the types ties a
 * view model to its list, so the caller decides which repository each one gets.
 */
package com.sample.tmdb.paging.main.tvshow

import androidx.lifecycle.ViewModel
import com.sample.tmdb.domain.model.TVShowDomainModel
import com.sample.tmdb.domain.repository.BasePagingRepository

// The TV series list screens' view models; only the DI graph builds them, no screen shows them yet.

class AiringTodayTvSeriesViewModel(repository: BasePagingRepository<TVShowDomainModel>) : ViewModel()

class DiscoverTvSeriesViewModel(repository: BasePagingRepository<TVShowDomainModel>) : ViewModel()

class OnTheAirTvSeriesViewModel(repository: BasePagingRepository<TVShowDomainModel>) : ViewModel()

class PopularTvSeriesViewModel(repository: BasePagingRepository<TVShowDomainModel>) : ViewModel()

class TopRatedTvSeriesViewModel(repository: BasePagingRepository<TVShowDomainModel>) : ViewModel()

class TrendingTvSeriesViewModel(repository: BasePagingRepository<TVShowDomainModel>) : ViewModel()
