/*
 * Callback interface with a single method that receives an AdEventCode.
 */
package com.fennovio.webad

import androidx.annotation.Keep

@Keep
interface AdEventListener {
    fun onAdEvent(eventCode: AdEventCode)
}
