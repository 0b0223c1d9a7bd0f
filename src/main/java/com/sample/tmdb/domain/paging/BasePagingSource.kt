/*
 * Subclasses supply only fetchItems. load turns its result or failure into a PageResult, which
 * BasePagingRepository returns to BaseSearchPagingViewModel.
 */
package com.sample.tmdb.domain.paging

import android.content.Context
import com.calmeno.fphh.R
import java.io.IOException
import retrofit2.HttpException

/**
 * Loads one page of a list through fetchItems. A page with items points at the next page number;
 * an empty page ends the list. A network or HTTP failure becomes the failed-loading message.
 */
abstract class BasePagingSource(private val context: Context) {
    abstract suspend fun fetchItems(page: Int): List<Any>

    suspend fun load(page: Int): PageResult<Any> = try {
        val items = fetchItems(page)
        // For example, page 3 with 20 items gives nextPage 4, while page 7 with no items gives
        // null, which stops loadMore.
        PageResult(items, if (items.isEmpty()) null else page + 1)
    } catch (e: IOException) {
        // Only IOException and HttpException are caught. Any other exception, including coroutine
        // cancellation, passes up to the caller.
        PageResult(emptyList(), page, context.getString(R.string.failed_loading_msg))
    } catch (e: HttpException) {
        PageResult(emptyList(), page, context.getString(R.string.failed_loading_msg))
    }
}

/**
 * One loaded page: its items and the page to load next (null at the end). After a failure, error
 * holds the message and nextPage is the page that failed, so loading it again retries.
 */
class PageResult<out T>(val items: List<T>, val nextPage: Int?, val error: String? = null)
