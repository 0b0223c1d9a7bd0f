package com.sample.tmdb.domain.repository

/** The bookmark state of the title a detail screen shows. */
interface BookmarkItemDetailsRepository

/** The details of one title. */
interface BaseDetailRepository

/** The feed: several short lists of titles. */
interface BaseFeedRepository
