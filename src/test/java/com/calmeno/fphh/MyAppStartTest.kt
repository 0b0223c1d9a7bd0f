/*
 * Checks what MyApp's start-up does under a lazily created application: the Hilt graph, a single
 * NotificationWorker unique work, the Adjust consent report, and the process gate in
 * InitUtils.init. AdsTestStart.beforeAppStart runs in the constructor, before the app field first
 * requests the application, so start-up sees what it prepares.
 */
package com.calmeno.fphh

import android.app.ActivityManager
import android.os.Process
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.adjust.sdk.ActivityKind
import com.calmeno.fphh.movie.InitUtils
import com.sample.tmdb.setting2.AdsTestStart
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

@LazyApplication(LazyApplication.LazyLoad.ON)
@RunWith(RobolectricTestRunner::class)
class MyAppStartTest {
    init {
        AdsTestStart.beforeAppStart()
    }

    /**
     * This first access creates MyApp and runs its start-up.
     */
    private val app = RuntimeEnvironment.getApplication() as MyApp

    /**
     * Blocks on the future for the unique work's infos; an empty list means nothing is scheduled
     * under that name.
     */
    private fun worker() = WorkManager.getInstance(app).getWorkInfosForUniqueWork("NotificationWorker").get()

    @Test
    fun startBuildsTheGraphAndSchedulesTheWorkerOnce() {
        assertTrue(app.generatedComponent() is MyApp_HiltComponents.SingletonC)
        // Exactly one entry, and it is enqueued.
        assertEquals(listOf(WorkInfo.State.ENQUEUED), worker().map { it.state })
        // A second start neither initializes WorkManager again nor adds a worker.
        InitUtils.init(app)
        assertEquals(listOf(WorkInfo.State.ENQUEUED), worker().map { it.state })
    }

    @Test
    fun startSendsTheConsentReportOnceAdjustHasStarted() {
        // The !! fails when no third-party sharing package carries that app token.
        val sharing = AdsTestStart.adjustPackage(ActivityKind.THIRD_PARTY_SHARING) { it["app_token"] == "local0adjust" }!!
        val kinds = AdsTestStart.adjustPackages.map { it.activityKind }
        // indexOf gives -1 for a missing kind, which falls outside 0 until the sharing index, so
        // this needs a SESSION recorded before the sharing package.
        assertTrue(kinds.indexOf(ActivityKind.SESSION) in 0 until kinds.indexOf(ActivityKind.THIRD_PARTY_SHARING))
        val dma = JSONObject(sharing["granular_third_party_sharing_options"]!!).getJSONObject("google_dma")
        // An en-US locale is outside the EEA; the default rates of 100 always send 1.
        assertEquals(listOf("0", "1", "1"), listOf("eea", "ad_personalization", "ad_user_data").map { dma.getString(it) })
    }

    @Test
    fun outsideTheMainProcessTheGateStartsNothing() {
        // Cancelling and then pruning removes the worker left by start-up, so the list starts
        // empty.
        WorkManager.getInstance(app).cancelAllWork().result.get()
        WorkManager.getInstance(app).pruneWork().result.get()
        // The only process listed for this pid is the push process, so InitUtils.init finds itself
        // outside the main process.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(listOf(
            ActivityManager.RunningAppProcessInfo("${app.packageName}:push", Process.myPid(), null)))
        InitUtils.init(app)
        assertTrue(worker().isEmpty())
    }
}
