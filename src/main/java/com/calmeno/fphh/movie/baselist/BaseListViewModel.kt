/*
 * Loads a list one page at a time through the subclass's suspend call and publishes each outcome
 * as a Result, failures included. The first page goes to listLiveData and later pages go to
 * moreLiveData. Every load runs as one coroutine in viewModelScope, whose Main dispatcher keeps
 * the writes to page and the LiveData on the main thread. Only a successful load moves page
 * forward, so the next loadMore asks for the page after the last good one.
 */
package com.calmeno.fphh.movie.baselist

import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calmeno.fphh.movie.data.api.ApiService
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

/**
 * Paged list: refresh() loads page 1 into listLiveData, loadMore() the next page into moreLiveData.
 * A page shorter than PAGE_SIZE is the last one.
 */
abstract class BaseListViewModel<T> : ViewModel() {
    /** Set by the graph through BaseListViewModel_MembersInjector. */
    lateinit var apiService: ApiService

    /**
     * Receives the first page from refresh; an exception thrown by getListApi arrives here as
     * Result.failure.
     */
    val listLiveData = MutableLiveData<Result<List<T>>>()
    val moreLiveData = MutableLiveData<Result<List<T>>>()

    /**
     * The last page that loaded successfully. It starts at 1, so a loadMore before any refresh
     * asks for page 2. After a failure it stays put, so the same page is asked for again.
     */
    private var page = 1
    /**
     * Holds the most recent launch and is never cleared. Once that coroutine ends, isActive is
     * false and loadMore runs again.
     */
    private var job: Job? = null

    /** Adds the subclass's own parameters to the paging ones and returns that page's items. */
    abstract suspend fun getListApi(params: ArrayMap<String, String>): List<T>

    /** Drops any load in flight, so a late older page cannot land after the new first page. */
    fun refresh() {
        job?.cancel()
        load(1, listLiveData)
    }

    /** Ignored while a load is running. */
    fun loadMore() {
        if (job?.isActive == true) return
        // For example, after page 3 succeeds, this asks for page 4.
        load(page + 1, moreLiveData)
    }

    private fun load(page: Int, target: MutableLiveData<Result<List<T>>>) {
        job = viewModelScope.launch {
            val params = ArrayMap<String, String>()
            // The parameter, not the field. For example, load(4, ...) sends "page"="4" and
            // "limit"="18".
            params["page"] = page.toString()
            params["limit"] = PAGE_SIZE.toString()
            val result = runCatching { getListApi(params) }
            // runCatching also catches the CancellationException of a load that refresh cancelled.
            // This call throws it again, so a superseded load never changes page or publishes a
            // result.
            ensureActive()
            // The qualifier is needed because the parameter hides the field.
            if (result.isSuccess) this@BaseListViewModel.page = page
            target.value = result
        }
    }

    companion object {
        const val PAGE_SIZE = 18
    }
}
