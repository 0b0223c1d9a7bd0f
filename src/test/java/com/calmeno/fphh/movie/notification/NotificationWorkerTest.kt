/*
 * Runs NotificationWorker.doWork directly with hand-built WorkerParameters, after shifting the
 * default time zone so that the local hour is the one wanted. It then reads what was posted
 * through NotificationManager's shadow. storeMovies writes two MovieEntity records to MMKV under
 * MovieNotificationData. At 18:00 both are posted and open MainActivity2 with the movie as JSON;
 * at 13:00 none are. The @After step restores the zone saved when the instance was made.
 */
package com.calmeno.fphh.movie.notification

import android.app.Notification
import android.app.NotificationManager
import androidx.core.app.NotificationCompat
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.calmeno.fphh.movie.idleUntil
import com.calmeno.fphh.movie.model.MovieEntity
import com.calmeno.fphh.movie.ui.main.MainActivity2
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.JsonUtils
import java.util.Calendar
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
class NotificationWorkerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val zone = TimeZone.getDefault()

    @After
    fun restoreZone() = TimeZone.setDefault(zone)

    /** Puts the local clock at [hour] (by time zone), runs the worker's doWork, waits for [posts] notifications. */
    private fun runAt(hour: Int, posts: Int): List<Notification> {
        // The current UTC hour, from which an offset is chosen that turns it into hour.
        val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY)
        // floorMod keeps the offset within -12 to +11: with UTC hour 20 and hour 18, floorMod(10,
        // 24) - 12 = -2, giving GMT-02:00.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", Math.floorMod(hour - utc + 12, 24) - 12)))
        // Would fail if the UTC hour turned between the two clock reads.
        assertEquals(hour, Calendar.getInstance().get(Calendar.HOUR_OF_DAY))
        // Runs every task on the calling thread.
        val direct = Executor { it.run() }
        // Empty input, no tags, zero run attempts; both updaters return futures that are never
        // completed.
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, direct,
            WorkManagerTaskExecutor(direct), WorkerFactory.getDefaultWorkerFactory(),
            { _, _, _ -> SettableFuture.create() }, { _, _, _ -> SettableFuture.create() }
        )
        // doWork must report success at any hour, and posting can finish later, hence the wait
        // below.
        assertEquals(ListenableWorker.Result.success(), runBlocking { NotificationWorker(app, params).doWork() })
        val nm = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Waits until at least posts notifications exist; with posts 0 it returns at once.
        idleUntil { nm.allNotifications.size >= posts }
        return nm.allNotifications
    }

    private fun storeMovies() {
        // The first movie's image names a file that does not exist; the second has no image.
        val first = MovieEntity().apply { id = 11; title = "First"; img = "file:///missing.png" }
        val second = MovieEntity().apply { id = 12; title = "Second" }
        MMKV.defaultMMKV().putString("MovieNotificationData", Gson().toJson(listOf(first, second)))
    }

    @Test
    fun atANamedHourEachStoredMoviePostsANotificationThatOpensTheMainScreen() {
        storeMovies()
        val posted = runAt(18, 2)
        assertEquals(setOf("First", "Second"), posted.map { it.extras.getString(NotificationCompat.EXTRA_TITLE) }.toSet())
        // savedIntent is the intent the PendingIntent wraps.
        val intent = shadowOf(posted[0].contentIntent).savedIntent
        assertEquals(MainActivity2::class.java.name, intent.component!!.className)
        // The movie extra holds the MovieEntity as JSON, and its title must match the
        // notification's.
        val movie = JsonUtils.fromJson(intent.getStringExtra("movie"), MovieEntity::class.java)!!
        assertEquals(posted[0].extras.getString(NotificationCompat.EXTRA_TITLE), movie.title)
    }

    @Test
    fun atOtherHoursNothingIsPosted() {
        storeMovies()
        assertTrue(runAt(13, 0).isEmpty())
    }
}
