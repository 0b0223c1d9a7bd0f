/*
 * Supplies the channel screen's list loader: each request gets the provider parameter added and
 * returns the items from the response data.
 */
package com.calmeno.fphh.movie.ui.channellist

import androidx.collection.ArrayMap
import com.calmeno.fphh.movie.baselist.BaseListViewModel
import com.calmeno.fphh.movie.model.MovieEntity

class ChannelListViewModel : BaseListViewModel<MovieEntity>() {
    var provider = ""

    override suspend fun getListApi(params: ArrayMap<String, String>): List<MovieEntity> {
        // Overwrites any provider entry already in the map passed in.
        params["provider"] = provider
        return apiService.providerTvAndMovieList(params).data.items
    }
}
