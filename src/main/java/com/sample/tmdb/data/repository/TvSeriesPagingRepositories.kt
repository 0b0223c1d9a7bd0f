/*
 * Each repository hands BasePagingRepository a factory lambda that builds its TV series paging
 * source from the Context and TVShowService. The factory runs with the query on every fetchPage,
 * so each page load gets a fresh source. The non-search lambdas ignore their implicit parameter,
 * so a query has no effect on those lists.
 */
package com.sample.tmdb.data.repository

import android.content.Context
import com.sample.tmdb.data.network.TVShowService
import com.sample.tmdb.data.paging.tvshow.AiringTodayTvSeriesPagingSource
import com.sample.tmdb.data.paging.tvshow.DiscoverTvSeriesPagingSource
import com.sample.tmdb.data.paging.tvshow.OnTheAirTvSeriesPagingSource
import com.sample.tmdb.data.paging.tvshow.PopularTvSeriesPagingSource
import com.sample.tmdb.data.paging.tvshow.SearchTvSeriesPagingSource
import com.sample.tmdb.data.paging.tvshow.TopRatedTvSeriesPagingSource
import com.sample.tmdb.data.paging.tvshow.TrendingTvSeriesPagingSource
import com.sample.tmdb.domain.model.TVShowDomainModel
import com.sample.tmdb.domain.repository.BasePagingRepository

// The TV series lists, each paged through its own paging source.

class AiringTodayTvSeriesPagingRepository(context: Context, tvShowApi: TVShowService) :
    BasePagingRepository<TVShowDomainModel>({ AiringTodayTvSeriesPagingSource(context, tvShowApi) })

/**
 * The TVShowDomainModel type argument must match the source's items, because BasePagingRepository
 * casts the untyped page to PageResult<T> without a check.
 */
class DiscoverTvSeriesPagingRepository(context: Context, tvShowApi: TVShowService) :
    BasePagingRepository<TVShowDomainModel>({ DiscoverTvSeriesPagingSource(context, tvShowApi) })

class OnTheAirTvSeriesPagingRepository(context: Context, tvShowApi: TVShowService) :
    BasePagingRepository<TVShowDomainModel>({ OnTheAirTvSeriesPagingSource(context, tvShowApi) })

class PopularTvSeriesPagingRepository(context: Context, tvShowApi: TVShowService) :
    BasePagingRepository<TVShowDomainModel>({ PopularTvSeriesPagingSource(context, tvShowApi) })

class TopRatedTvSeriesPagingRepository(context: Context, tvShowApi: TVShowService) :
    BasePagingRepository<TVShowDomainModel>({ TopRatedTvSeriesPagingSource(context, tvShowApi) })

class TrendingTvSeriesPagingRepository(context: Context, tvShowApi: TVShowService) :
    BasePagingRepository<TVShowDomainModel>({ TrendingTvSeriesPagingSource(context, tvShowApi) })

/**
 * Only the search source receives the query. fetchPage(2, "lost") builds
 * SearchTvSeriesPagingSource for "lost" and loads page 2, while the default empty query sends an
 * empty search term.
 */
class SearchTvSeriesPagingRepository(context: Context, tvShowApi: TVShowService) :
    BasePagingRepository<TVShowDomainModel>({ query -> SearchTvSeriesPagingSource(context, tvShowApi, query) })
