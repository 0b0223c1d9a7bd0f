/*
 * Every class takes its DAO, service, Context and CoroutineDispatcher as plain constructor
 * parameters, not properties, so nothing is kept after construction. The bookmark list and person
 * repositories extend BaseRepository. The others implement the empty
 * BookmarkItemDetailsRepository, BaseDetailRepository or BaseFeedRepository, the types the detail
 * and feed view models take.
 */
package com.sample.tmdb.data.repository

import android.content.Context
import com.sample.tmdb.common.base.BaseRepository
import com.sample.tmdb.data.network.MovieService
import com.sample.tmdb.data.network.PersonService
import com.sample.tmdb.data.network.TVShowService
import com.sample.tmdb.data.source.local.MovieDao
import com.sample.tmdb.data.source.local.TVShowDao
import com.sample.tmdb.domain.repository.BaseDetailRepository
import com.sample.tmdb.domain.repository.BaseFeedRepository
import com.sample.tmdb.domain.repository.BookmarkItemDetailsRepository
import kotlinx.coroutines.CoroutineDispatcher

// The repositories that only the DI graph builds; no screen reads them yet, so they take their
// sources and do nothing more.

class BookmarkMovieRepository(movieDao: MovieDao, context: Context, ioDispatcher: CoroutineDispatcher) :
    BaseRepository()

class BookmarkTVShowRepository(tvShowDao: TVShowDao, context: Context, ioDispatcher: CoroutineDispatcher) :
    BaseRepository()

/**
 * The movie and TV show bookmark detail repositories differ only in the DAO type they accept.
 */
class BookmarkMovieDetailsRepositoryImpl(movieDao: MovieDao) : BookmarkItemDetailsRepository

class BookmarkTVShowDetailsRepositoryImpl(tvShowDao: TVShowDao) : BookmarkItemDetailsRepository

/**
 * The detail repositories take the service first, while the feed repositories take it last, so
 * positional calls must follow each signature.
 */
class MovieDetailRepository(movieApi: MovieService, context: Context, ioDispatcher: CoroutineDispatcher) :
    BaseDetailRepository

class TVShowDetailRepository(tvShowApi: TVShowService, context: Context, ioDispatcher: CoroutineDispatcher) :
    BaseDetailRepository

/**
 * Here the service comes after the Context and dispatcher, unlike the detail repositories.
 */
class MovieFeedRepository(context: Context, ioDispatcher: CoroutineDispatcher, movieApi: MovieService) :
    BaseFeedRepository

class TVShowFeedRepository(context: Context, ioDispatcher: CoroutineDispatcher, tvShowApi: TVShowService) :
    BaseFeedRepository

class PersonRepository(personApi: PersonService, context: Context, ioDispatcher: CoroutineDispatcher) :
    BaseRepository()
