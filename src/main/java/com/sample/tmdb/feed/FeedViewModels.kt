/*
 * Movie and TV feed view models that take a BaseFeedRepository as a constructor parameter only, so
 * nothing is stored.
 */
package com.sample.tmdb.feed

import androidx.lifecycle.ViewModel
import com.sample.tmdb.domain.repository.BaseFeedRepository

// The feed screens' view models; only the DI graph builds them, no screen shows them yet.

class MovieFeedViewModel(repository: BaseFeedRepository) : ViewModel()

class TVShowFeedViewModel(repository: BaseFeedRepository) : ViewModel()
