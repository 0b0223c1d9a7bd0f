/*
 * Holds the home screen's banner, channel and category lists in LiveData, seeds them from local
 * cache at construction and refreshes them from FeaturedRepository through requestData. Each
 * request cancels its previous job and launches in viewModelScope. On success it publishes the
 * result and saves it under the same key the init block reads. Only categories expose failures, as
 * a Result; a failed banner or channel request leaves the last value in place. repository must be
 * set before requestData is called.
 */
package com.velvinia.app.movie.ui.main.home.featured

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.calmeno.fphh.movie.model.ChannelEntity
import com.calmeno.fphh.movie.model.HomeCategoryEntity
import com.calmeno.fphh.movie.model.MovieEntity
import com.calmeno.fphh.movie.utils.loadDataByLocal
import com.calmeno.fphh.movie.utils.saveDataByLocal

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FeaturedViewModel : ViewModel() {
    private var bannerJob: Job? = null
    private var channelJob: Job? = null
    private var categoryJob: Job? = null
    private val bannerLiveData = MutableLiveData<List<MovieEntity>>()
    private val channelLiveData = MutableLiveData<List<ChannelEntity>>()
    private val categoryLiveData = MutableLiveData<Result<List<HomeCategoryEntity>>>()
    lateinit var repository: FeaturedRepository
    init {
        // A missing or empty cache entry leaves that LiveData unset, so observers see nothing
        // until the network answers.
        val bannerCacheData = loadDataByLocal("bannerLiveData") as List<MovieEntity>?
        if (!bannerCacheData.isNullOrEmpty()){
            bannerLiveData.value = bannerCacheData
        }
        val channelCacheData = loadDataByLocal("channelLiveData") as List<ChannelEntity>?
        if (!channelCacheData.isNullOrEmpty()){
            channelLiveData.value = channelCacheData
        }
        val categoryCacheData = loadDataByLocal("categoryLiveData") as List<HomeCategoryEntity>?
        if (!categoryCacheData.isNullOrEmpty()){
            // Wrapped in runCatching so the cached list arrives in the same Result shape as a
            // network success.
            categoryLiveData.value = kotlin.runCatching { categoryCacheData }
        }
    }
    fun getBannerLiveData(): MutableLiveData<List<MovieEntity>> = bannerLiveData
    fun getCategoryLiveData(): MutableLiveData<Result<List<HomeCategoryEntity>>> = categoryLiveData
    fun getChannelLiveData(): MutableLiveData<List<ChannelEntity>> = channelLiveData

    private fun requestCategory() {
        // Cancelling the earlier job stops a slower, older response from overwriting a newer one.
        categoryJob?.cancel()
        categoryJob = viewModelScope.launch {
            val result = repository.requestCategory()
            if (result.isSuccess) {
                val list = result.getOrThrow().toMutableList()
                // Insert an ad placeholder at every third position unless one is already there
                // The bound is read on every pass, so rows past the first ones get their ads too.
                var i = 2
                // With four categories, an ad goes in at 2, then at 5, which is the end because
                // the size grew to 5, giving six rows. An empty list gets no ads.
                while (i <= list.size) {
                    if (list.getOrNull(i)?.isAd != true) {
                        list.add(i, HomeCategoryEntity("", listOf<Any>()).apply {
                            isAd = true
                        })
                    }
                    i += 3
                }
                categoryLiveData.value = kotlin.runCatching { list }
                // The saved list already includes the ad rows, so the next start from cache shows
                // them as well.
                saveDataByLocal("categoryLiveData", list)
            }else{
                categoryLiveData.value = result
            }
        }
    }

    private fun requestChannel(){
        channelJob?.cancel()
        channelJob = viewModelScope.launch {
            val result = repository.requestChannel()
            if (result.isSuccess){
                channelLiveData.value = result.getOrThrow()
                saveDataByLocal("channelLiveData",result.getOrThrow())
            }
        }
    }

    private fun requestBanner(){
        bannerJob?.cancel()
        bannerJob = viewModelScope.launch {
            val result = repository.requestBanner()
            if (result.isSuccess){
                bannerLiveData.value = result.getOrThrow()
                saveDataByLocal("bannerLiveData",result.getOrThrow())
            }
        }
    }

    /**
     * Each request is launched without waiting for the others, so the three results can arrive in
     * any order.
     */
    fun requestData() {
        requestBanner()
        requestChannel()
        requestCategory()
    }
}
