/*
 * Sends feedback text through apiService inside viewModelScope and reports the outcome as a
 * Boolean on resultLiveData, which FeedbackActivity observes.
 */
package com.calmeno.fphh.movie.ui.feedback

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calmeno.fphh.movie.data.api.ApiService
import kotlinx.coroutines.launch
import unnamed.FeedbackResponse

class FeedbackViewModel : ViewModel() {

    lateinit var apiService: ApiService


    /**
     * Assigned with value rather than postValue because viewModelScope runs its coroutines on the
     * main thread.
     */
    val resultLiveData = MutableLiveData<Boolean>()

    fun feedback(text: String) {
        viewModelScope.launch {
            try {
                val response: FeedbackResponse = apiService.feedback(text)
                // A failure while reading isSuccess is also turned into false, so a request that
                // returns still posts a value.
                try {
                    resultLiveData.value = response.isSuccess()
                } catch (ex: Exception) {
                    resultLiveData.value = false
                }
            } catch (ex: Exception) {
                // Any failure of the request is reported as an unsuccessful submission
                resultLiveData.value = false
            }
        }
    }
}
