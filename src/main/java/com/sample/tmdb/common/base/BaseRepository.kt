package com.sample.tmdb.common.base

/** A repository that loads one set of data for a screen. */
abstract class BaseRepository
