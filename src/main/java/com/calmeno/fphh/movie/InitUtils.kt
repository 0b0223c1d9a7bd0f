/*
 * Runs app startup. It sets up the utility library, turns off its logging and initializes MMKV.
 * All SDK work after that happens only when LaunchChecker allows it: SDK bootstrap, ads, a remote
 * config fetch and scheduling of the notification worker. Analytics, remote URL setup and the
 * next-day event wait until the fetch completes with values, because they read remote config. MMKV
 * must be ready before that callback, because reportEventToAdjust reads from it.
 */
package com.calmeno.fphh.movie

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.work.Configuration
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.calmeno.fphh.commo2.firebase.AdjustAnalytics
import com.calmeno.fphh.commo2.firebase.MyFirebaseAnalytics
import com.calmeno.fphh.movie.ads.MyAdsUtils
import com.calmeno.fphh.movie.ads.MyRemoteConfig
import com.calmeno.fphh.movie.notification.NotificationWorker
import com.tencent.mmkv.MMKV
import java.util.concurrent.TimeUnit
import unnamed.LaunchChecker
import unnamed.RemoteConfigUtils
import unnamed.RemoteUrlSetup
import unnamed.SdkBootstrap

object InitUtils {

    /**
     * Initializes WorkManager with INFO logging if needed, then schedules NotificationWorker.
     */
    private fun scheduleNotificationWork(context: Context, delayMills: Float = 0f) {
        val configuration = Configuration.Builder()
            .setMinimumLoggingLevel(Log.INFO)
            .build()

        // WorkManager.initialize may run only once per process. A second call throws
        // IllegalStateException, so it is skipped once WorkManager is set up.
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(context, configuration)
        }

        // Repeats every 30 minutes. The empty constraints add no network, charging or battery
        // conditions.
        val workRequest = PeriodicWorkRequest.Builder(
            NotificationWorker::class.java,
            30,
            TimeUnit.MINUTES
        ).setConstraints(Constraints.Builder().build())
            .build()

        // Unique by name: a later start keeps the scheduled worker instead of adding another.
        WorkManager.getInstance(context)
            .enqueueUniquePeriodicWork("NotificationWorker", ExistingPeriodicWorkPolicy.KEEP, workRequest)
    }

    /**
     * Stores the first-open time once, then tracks next_day_login when the time since that moment
     * is between one and two days.
     */
    private fun reportEventToAdjust() {
        val firstTime = MMKV.defaultMMKV().getLong("firstOpenAppTime", 0)
        if (firstTime == 0L) {
            MMKV.defaultMMKV().putLong("firstOpenAppTime", System.currentTimeMillis())
        }

        val currentTime = System.currentTimeMillis()
        // On the very first run firstTime is still the 0 read above, so delay equals the current
        // epoch time and falls outside the window.
        val delay = currentTime - firstTime
        // The inclusive range is 24 to 48 hours in milliseconds. Example: first open at T, a
        // launch at T + 30 h gives 108_000_000 ms, so the event is tracked.
        if (delay in 86_400_000..172_800_000) {
            AdjustAnalytics.trackEvent("next_day_login", "next_day_login")
        }
    }

    fun init(app: Application, isDebug: Boolean = false) {
        Utils.init(app)
        // All three logging outputs are off: the log switch, console output and log files.
        LogUtils.getConfig().setLogSwitch(false)
        LogUtils.getConfig().setConsoleSwitch(false)
        LogUtils.getConfig().setLog2FileSwitch(false)

        // Must come before any MMKV.defaultMMKV() call, including the one in reportEventToAdjust.
        MMKV.initialize(app)

        if (LaunchChecker.canProceed()) {
            SdkBootstrap.init(app)
            MyAdsUtils.init(app)
            // The listener runs after the fetch finishes. If the fetch fails or returns no values,
            // analytics, remote URL setup and the next-day check are skipped for this launch.
            RemoteConfigUtils.getInstance().fetchAndActivate().addOnCompleteListener { task ->
                val values = RemoteConfigUtils.getInstance().getAll()
                if (task.isSuccessful && values.isNotEmpty()) {

                    MyFirebaseAnalytics.init(app, MyRemoteConfig.getTRACKING_ID())
                    RemoteUrlSetup.init(app, MyRemoteConfig.getGGBOY_URL())
                    reportEventToAdjust()

                }
            }

            // Scheduled right away, without waiting for remote config.
            scheduleNotificationWork(app)
        }

    }

}
