/*
 * Background work that posts one notification per movie stored as JSON in MMKV, but only at
 * certain hours. doWork calls processMovieData, which checks the local hour, decodes the stored
 * list and passes each movie to loadImages. Coil loads the poster asynchronously. Either callback
 * ends in createNotification: with the bitmap on success, or without a large icon on error. doWork
 * reports success without waiting for those loads.
 */
package com.calmeno.fphh.movie.notification

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Log
import androidx.core.graphics.drawable.toBitmap
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import coil.ImageLoader
import coil.request.ImageRequest
import coil.target.Target
import com.blankj.utilcode.util.NotificationUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.calmeno.fphh.movie.R
import com.calmeno.fphh.movie.model.MovieEntity
import com.calmeno.fphh.movie.ui.main.MainActivity2
import com.tencent.mmkv.MMKV
import java.util.Calendar
import kotlin.random.Random
import unnamed.JsonUtils

class NotificationWorker(private val context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    private fun createNotification(
        context: Context,
        model: MovieEntity,
        bitmap: Bitmap?
    ) {
        // Every notification uses channel "1024" at default importance. The movie id is passed as
        // the notification id.
        val channelConfig = NotificationUtils.ChannelConfig("1024", "movie push", NotificationManager.IMPORTANCE_DEFAULT)
        NotificationUtils.notify(model.id, channelConfig) {
            it.apply {
                setContentTitle(model.title)
                setSubText(model.desc)
                setSmallIcon(R.mipmap.ic_launcher)
                bitmap?.let { setLargeIcon(it) }
                setAutoCancel(true)
                setContentIntent(
                    PendingIntent.getActivity(
                        context,
                        Random.nextInt(),
                        Intent(context, MainActivity2::class.java).apply {
                            // MainActivity2 receives the whole movie as JSON under "movie".
                            putExtra("movie", JsonUtils.toJson(model))
                        },
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                )
            }
        }
    }

    private fun loadImages(context: Context, model: MovieEntity) {
        val request = ImageRequest.Builder(context)
            .data(model.img) // 图片地址
            .target(object : Target {
                override fun onSuccess(result: Drawable) {
                    createNotification(context, model, result.toBitmap())
                }

                override fun onError(error: Drawable?) {
                    createNotification(context, model, null)
                }

                override fun onStart(placeholder: Drawable?) {}
            })
            .build()
        // enqueue returns at once, and the notification is posted later from the target callbacks.
        ImageLoader(context).enqueue(request)
    }

    private fun processMovieData(context: Context) {
        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        // Only hours 12, 18 and 21 by the device clock post anything; any other hour shows
        // nothing.
        if (hour == 12 || hour == 18 || hour == 21) {
            // A missing key yields the empty default, so decoding is skipped.
            val str = MMKV.defaultMMKV().getString("MovieNotificationData", "")
            if (str.isNullOrEmpty().not()) {
                val data = Gson().fromJson<ArrayList<MovieEntity>>(
                    str,
                    object : TypeToken<List<MovieEntity>>() {}.type
                )
                data!!.forEach { movie ->
                    loadImages(context, movie)
                }
            }
        }
    }

    /**
     * Returns success even when no hour matched or image loads are still pending.
     */
    override suspend fun doWork(): Result {
        Log.d("xxx","NotificationWorker我要开始工作了")
        processMovieData(context)
        Log.d("xxx","NotificationWorker我运行完了")
        return Result.success()
    }
}
