package com.calmeno.fphh

import android.app.ActivityManager
import android.os.Process
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.calmeno.fphh.movie.InitUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyAppStartTest {
    private val app = RuntimeEnvironment.getApplication() as MyApp

    private fun worker() = WorkManager.getInstance(app).getWorkInfosForUniqueWork("NotificationWorker").get()

    @Test
    fun startBuildsTheGraphAndSchedulesTheWorkerOnce() {
        assertTrue(app.generatedComponent() is MyApp_HiltComponents.SingletonC)
        assertEquals(listOf(WorkInfo.State.ENQUEUED), worker().map { it.state })
        // A second start neither initializes WorkManager again nor adds a worker.
        InitUtils.init(app)
        assertEquals(listOf(WorkInfo.State.ENQUEUED), worker().map { it.state })
    }

    @Test
    fun outsideTheMainProcessTheGateStartsNothing() {
        WorkManager.getInstance(app).cancelAllWork().result.get()
        WorkManager.getInstance(app).pruneWork().result.get()
        shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(listOf(
            ActivityManager.RunningAppProcessInfo("${app.packageName}:push", Process.myPid(), null)))
        InitUtils.init(app)
        assertTrue(worker().isEmpty())
    }
}
