/*
 * Callback reporting either successful SDK initialisation or a failure with an error message.
 */
package com.fennovio.webad

import androidx.annotation.Keep

@Keep
interface SdkInitListener {
    // 成功
    fun onSdkInitSuccess()

    // 失败
    fun onSdkInitFailure(errorMessage: String)
}
