/*
 * Results build up in _results, one page per loadMore. nextPage and job are the shared state that
 * keep loads in order.
 */
package com.sample.tmdb.paging.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sample.tmdb.domain.repository.BasePagingRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Pages the results of the search term kept in the SavedStateHandle: a new term starts again at
 * page 1, loadMore appends the next page until an empty page ends the list. A failed page leaves
 * its message in error and is loaded again by the next loadMore.
 */
open class BaseSearchPagingViewModel<T>(
    private val repository: BasePagingRepository<T>,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {
    private val _results = MutableLiveData<List<T>>(emptyList())
    val results: LiveData<List<T>> = _results

    private val _error = MutableLiveData<String?>()
    val error: LiveData<String?> = _error

    /**
     * null means no search has started or the list has ended, and loadMore returns early then.
     */
    private var nextPage: Int? = null
    private var job: Job? = null

    val query: String
        get() = savedStateHandle[SEARCH_QUERY] ?: ""

    fun onSearchQueryChanged(query: String) {
        savedStateHandle[SEARCH_QUERY] = query
        // Cancelling the old load and clearing the list before page 1 keeps a response for the old
        // term out of the new list.
        job?.cancel()
        _results.value = emptyList()
        nextPage = 1
        loadMore()
    }

    fun loadMore() {
        val page = nextPage ?: return
        // While a page is loading, further calls do nothing, so fast scrolling cannot request the
        // same page twice.
        if (job?.isActive == true) return
        job = viewModelScope.launch {
            // The query is read from the SavedStateHandle when the load starts, so it is the
            // latest term.
            val result = repository.fetchPage(page, query)
            _error.value = result.error
            _results.value = _results.value.orEmpty() + result.items
            // After a failure, nextPage stays at the failed page, so the next loadMore retries it.
            // For example, if page 2 fails, nextPage stays 2. The error stays set until a later
            // result clears it.
            nextPage = result.nextPage
        }
    }

    private companion object {
        const val SEARCH_QUERY = "search_query"
    }
}
