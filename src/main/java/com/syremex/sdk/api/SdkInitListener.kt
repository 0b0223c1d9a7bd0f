/*
 * Callback pair for start-up: a success signal, or a failure with its message.
 */
package com.syremex.sdk.api

interface SdkInitListener {
    fun onInitSuccess()

    fun onInitFail(errMsg: String)
}
