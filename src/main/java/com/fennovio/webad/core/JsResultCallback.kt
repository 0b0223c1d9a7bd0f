package com.fennovio.webad.core

import android.webkit.ValueCallback
import com.fennovio.webad.StringFog
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Bridge between WebView's asynchronous JS-evaluation callback and our coroutine.
 *
 * The result string is cleaned, parsed by the activity and the coroutine is resumed
 * with the parsed value. A null result or any exception resumes it with `null`.
 */
internal class JsResultCallback(
    private val continuation: Continuation<Any?>,
    private val activity: AdActivity
) : ValueCallback<String> {

    override fun onReceiveValue(result: String?) {
        try {
            val cleaned = result!!.replace(StringFog.a(byteArrayOf(), byteArrayOf()), "")
            val rect = activity.parseElement(cleaned)
            continuation.resume(rect)
        } catch (e: Exception) {
            continuation.resume(null)
        }
    }
}
