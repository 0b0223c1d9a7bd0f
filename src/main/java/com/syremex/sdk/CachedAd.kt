/*
 * Stamps its load time on the elapsed-realtime clock, which ignores wall-clock changes. isExpired
 * becomes true only after more than one hour, which is 3,600,000 ms.
 */
package com.syremex.sdk

import android.os.SystemClock
import java.io.File
import java.util.concurrent.TimeUnit

/** A loaded ad: its page in [file], its price, and when it was loaded. */
class CachedAd(val unitId: String, val price: Double, val file: File) {
    val loadedAt: Long = SystemClock.elapsedRealtime()

    val isExpired: Boolean
        get() = SystemClock.elapsedRealtime() - loadedAt > EXPIRE_MILLIS

    companion object {
        val EXPIRE_MILLIS: Long = TimeUnit.HOURS.toMillis(1)
    }
}
