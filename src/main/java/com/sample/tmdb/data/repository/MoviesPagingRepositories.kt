/*
 * Each repository hands BasePagingRepository a factory lambda that builds its paging source from
 * the Context and MovieService. The repository calls the factory with the query on every
 * fetchPage, so each page load gets a fresh source. The non-search lambdas ignore their single
 * implicit parameter, so a query passed to those lists has no effect.
 */
package com.sample.tmdb.data.repository

import android.content.Context
import com.sample.tmdb.data.network.MovieService
import com.sample.tmdb.data.paging.movie.DiscoverMoviesPagingSource
import com.sample.tmdb.data.paging.movie.NowPlayingMoviesPagingSource
import com.sample.tmdb.data.paging.movie.PopularMoviesPagingSource
import com.sample.tmdb.data.paging.movie.SearchMoviesPagingSource
import com.sample.tmdb.data.paging.movie.TopRatedMoviesPagingSource
import com.sample.tmdb.data.paging.movie.TrendingMoviesPagingSource
import com.sample.tmdb.data.paging.movie.UpcomingMoviesPagingSource
import com.sample.tmdb.domain.model.MovieDomainModel
import com.sample.tmdb.domain.repository.BasePagingRepository

// The movie lists, each paged through its own paging source.

class DiscoverMoviesPagingRepository(context: Context, movieApi: MovieService) :
    BasePagingRepository<MovieDomainModel>({ DiscoverMoviesPagingSource(context, movieApi) })

/**
 * The type argument must match what the source's fetchItems returns. BasePagingRepository casts
 * the untyped page to PageResult<T> without a check, so a mismatch would only show when an item is
 * read.
 */
class NowPlayingMoviesPagingRepository(context: Context, movieApi: MovieService) :
    BasePagingRepository<MovieDomainModel>({ NowPlayingMoviesPagingSource(context, movieApi) })

class PopularMoviesPagingRepository(context: Context, movieApi: MovieService) :
    BasePagingRepository<MovieDomainModel>({ PopularMoviesPagingSource(context, movieApi) })

class TopRatedMoviesPagingRepository(context: Context, movieApi: MovieService) :
    BasePagingRepository<MovieDomainModel>({ TopRatedMoviesPagingSource(context, movieApi) })

class TrendingMoviesPagingRepository(context: Context, movieApi: MovieService) :
    BasePagingRepository<MovieDomainModel>({ TrendingMoviesPagingSource(context, movieApi) })

class UpcomingMoviesPagingRepository(context: Context, movieApi: MovieService) :
    BasePagingRepository<MovieDomainModel>({ UpcomingMoviesPagingSource(context, movieApi) })

/**
 * Only here does the query reach a source. fetchPage(3, "alien") builds a SearchMoviesPagingSource
 * for "alien" and loads page 3. With the default empty query, an empty search term is sent.
 */
class SearchMoviesPagingRepository(context: Context, movieApi: MovieService) :
    BasePagingRepository<MovieDomainModel>({ query -> SearchMoviesPagingSource(context, movieApi, query) })
