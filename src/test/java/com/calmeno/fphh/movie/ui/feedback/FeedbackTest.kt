package com.calmeno.fphh.movie.ui.feedback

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
class FeedbackTest {
    @get:Rule
    val stub = StubApi()

    @Test
    fun theTextIsPostedAndTheReplyRead() {
        val viewModel = Q42774_Factory.create(Provider { stub.api }).get()
        viewModel.feedback("More anime, please")
        idleUntil { viewModel.resultLiveData.value != null }
        assertEquals(true, viewModel.resultLiveData.value)
        val received = stub.server.javaClass.getDeclaredField("feedback").apply { isAccessible = true }.get(stub.server)
        assertEquals(listOf("More anime, please"), received)
    }
}
