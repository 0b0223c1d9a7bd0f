package com.calmeno.fphh.movie.ui.main.hot

import androidx.collection.ArrayMap
import com.calmeno.fphh.movie.baselist.BaseListViewModel
import com.calmeno.fphh.movie.data.HttpResponseList
import com.calmeno.fphh.movie.model.MovieEntity

class HotMoviesViewModel : BaseListViewModel<MovieEntity>() {
    override suspend fun getListApi(params: ArrayMap<String, String>): List<MovieEntity> {
        val result = apiService.movieList(params)
        // This assumes data is an HttpResponseList; any other type throws ClassCastException out
        // of this call.
        return (result.data as HttpResponseList<MovieEntity>).items
    }
}
