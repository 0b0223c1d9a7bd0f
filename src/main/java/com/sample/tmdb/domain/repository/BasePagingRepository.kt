/*
 * fetchPage builds a fresh source from the factory on every call and passes it the query, which
 * defaults to empty. It then casts the untyped PageResult to T without a check.
 */
package com.sample.tmdb.domain.repository

import com.sample.tmdb.domain.paging.BasePagingSource
import com.sample.tmdb.domain.paging.PageResult

/**
 * Pages one list through a paging source made per query (a search source keeps its query; the
 * other lists take none and ignore it).
 */
abstract class BasePagingRepository<T>(private val pagingSource: (query: String) -> BasePagingSource) {
    @Suppress("UNCHECKED_CAST")
    suspend fun fetchPage(page: Int, query: String = ""): PageResult<T> =
        pagingSource(query).load(page) as PageResult<T>
}
