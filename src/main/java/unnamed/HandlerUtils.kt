/*
 * Sends blocks to the main thread through one shared main-looper Handler. runOnUiThread runs the
 * block at once when it is already on the main thread, while postDelayed always queues it.
 */
package unnamed

import android.os.Handler
import android.os.Looper

/** Runs blocks on the main thread. */
object HandlerUtils {
    private val handler = Handler(Looper.getMainLooper())

    fun runOnUiThread(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else handler.post(block)
    }

    fun postDelayed(block: () -> Unit, delayMillis: Long) {
        handler.postDelayed(block, delayMillis)
    }
}
