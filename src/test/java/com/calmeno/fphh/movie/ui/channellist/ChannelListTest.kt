package com.calmeno.fphh.movie.ui.channellist

import com.calmeno.fphh.movie.StubApi
import com.calmeno.fphh.movie.idleUntil
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChannelListTest {
    @get:Rule
    val stub = StubApi()

    @Test
    fun theListHoldsTheProvidersTitles() {
        val viewModel = O73e_Factory.create(Provider { stub.api }).get()
        viewModel.provider = "Netflix"
        viewModel.refresh()
        idleUntil { viewModel.listLiveData.value != null }
        // data.json gives Netflix 9 of its 37 titles
        assertEquals(9, viewModel.listLiveData.value!!.getOrThrow().size)
    }
}
