/*
 * Supplies the loader for the base list view model: it sends the given parameters to movieList and
 * returns the response's data items.
 */
package com.calmeno.fphh.movie.ui.main.hot

import androidx.collection.ArrayMap
import com.calmeno.fphh.movie.baselist.BaseListViewModel
import com.calmeno.fphh.movie.model.MovieEntity

class HotMoviesViewModel : BaseListViewModel<MovieEntity>() {
    override suspend fun getListApi(params: ArrayMap<String, String>): List<MovieEntity> {
        return apiService.movieList(params).data.items
    }
}
