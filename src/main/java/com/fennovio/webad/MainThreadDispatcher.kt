/*
 * Coroutine dispatcher that runs each block by posting it to one shared Handler on the main
 * looper. Work is queued even when the caller is already on the main thread.
 */
package com.fennovio.webad

import android.os.Handler
import android.os.Looper
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

class MainThreadDispatcher : CoroutineDispatcher() {
    override fun dispatch(context: CoroutineContext, block: Runnable) {
        mainHandler.post(block)
    }

    companion object {
        val mainHandler: Handler = Handler(Looper.getMainLooper())
    }
}
