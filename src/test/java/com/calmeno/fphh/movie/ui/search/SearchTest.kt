package com.calmeno.fphh.movie.ui.search

import com.calmeno.fphh.movie.StubApi
import com.calmeno.fphh.movie.idleUntil
import com.calmeno.fphh.movie.ui.search.result.ResultViewModel_Factory
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SearchTest {
    @get:Rule
    val stub = StubApi()

    @Test
    fun hotWordsComeFromTheServerAndAWordGivesItsResults() {
        val apiService = Provider { stub.api }
        val search = ac3db_Factory.create(apiService).get()
        search.hotWords()
        idleUntil { search.mSearchHotWordEntityLiveData.value != null }
        assertEquals(listOf("Harbor", "Steel", "Sakura", "Night"), search.mSearchHotWordEntityLiveData.value!!.hotWords)
        assertEquals(listOf("Dragon", "Moon", "Road", "Code"), search.mSearchHotWordEntityLiveData.value!!.popularWords)

        val result = ResultViewModel_Factory.create(apiService).get()
        result.word = "night"
        result.refresh()
        idleUntil { result.listLiveData.value != null }
        assertEquals(listOf("Night Shift", "Seoul Nights"), result.listLiveData.value!!.getOrThrow().map { it.title })
    }
}
