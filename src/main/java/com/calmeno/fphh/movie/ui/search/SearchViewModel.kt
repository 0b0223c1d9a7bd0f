/*
 * Holds the search screen's shared state: the current keyword and the hot-word data fetched
 * through ApiService.
 */
package com.calmeno.fphh.movie.ui.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calmeno.fphh.movie.data.HttpResponse
import com.calmeno.fphh.movie.data.api.ApiService
import com.calmeno.fphh.movie.model.SearchWordEntity
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class SearchViewModel @Inject constructor() : ViewModel() {
    @Inject
    lateinit var apiService: ApiService

    val mSearchHotWordEntityLiveData = MutableLiveData<SearchWordEntity>()
    var mSearchWordLiveData = MutableLiveData<String>()

    /**
     * The request runs in viewModelScope, so it is cancelled when the view model is cleared.
     */
    fun hotWords() {
        viewModelScope.launch {
            var baseResponse:HttpResponse<SearchWordEntity>? = null
            try {
                baseResponse = apiService.hotWords()
            }catch (e:Exception){
            }
            // If the request threw, baseResponse is still null, the dereference throws, and the
            // LiveData keeps its previous value.
            try {
                mSearchHotWordEntityLiveData.value = baseResponse!!.data
            } catch (e:Exception){
            }
        }
    }

}
