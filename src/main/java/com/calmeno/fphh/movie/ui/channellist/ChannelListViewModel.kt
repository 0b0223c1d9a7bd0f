package com.calmeno.fphh.movie.ui.channellist

import androidx.collection.ArrayMap
import com.calmeno.fphh.movie.baselist.BaseListViewModel

class ChannelListViewModel : BaseListViewModel() {
    var provider = ""

    override suspend fun getListApi(params: ArrayMap<String, Any>): Any? {
        // Written on every request, so a changed provider takes effect on the next load.
        params["provider"] = provider
        return getApiService().providerTvAndMovieList(params).data.items
    }
}
