/*
 * Loads search results for the shared list view model: each request adds the current word as "q"
 * and returns the response's items.
 */
package com.calmeno.fphh.movie.ui.search.result

import androidx.collection.ArrayMap
import com.calmeno.fphh.movie.baselist.BaseListViewModel
import com.calmeno.fphh.movie.model.MovieEntity

class ResultViewModel : BaseListViewModel<MovieEntity>() {
    var word: String = ""

    override suspend fun getListApi(params: ArrayMap<String, String>): List<MovieEntity> {
        params["q"] = word
        return apiService.searchList(params).data.items
    }
}
