package com.sample.tmdb.credit

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.sample.tmdb.common.base.BaseRepository

/** The person screen's view model; only the DI graph builds it, no screen shows it yet. */
class PersonViewModel(repository: BaseRepository, savedStateHandle: SavedStateHandle) : ViewModel()
