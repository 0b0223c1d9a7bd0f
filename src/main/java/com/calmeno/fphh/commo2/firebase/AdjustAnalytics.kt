/*
 * Maps event names to Adjust event tokens from a remote-config JSON object and reports each event
 * to Adjust with an optional order id.
 */
package com.calmeno.fphh.commo2.firebase

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.blankj.utilcode.util.LogUtils
import com.google.gson.reflect.TypeToken
import unnamed.JsonUtils

object AdjustAnalytics {
    private var eventTokens: Map<String, String> = HashMap()
        get() {
            // An empty map, whether never loaded, parsed as empty or set after a failure, triggers
            // a fresh load on the next access.
            if (field.isEmpty()) {
                field = try {
                    val type = object : TypeToken<Map<String, String>>() {}.type
                    // A null parse result fails the !! check and, like malformed JSON, falls back
                    // to an empty map.
                    JsonUtils.fromJson<Map<String, String>>(FBVal.getString("ADJUST_EVENT_MAP", "{}"), type)!!
                } catch (ex: Exception) {
                    emptyMap()
                }
            }
            return field
        }

    fun trackEvent(eventName: String, orderId: String = "") {
        // An event name missing from the map produces an event with an empty token.
        val event = AdjustEvent(eventTokens[eventName]?:"")
        event.orderId = orderId
        Adjust.trackEvent(event)
        LogUtils.dTag("AdjustAnalytics", "埋点事件上报Adjust: $eventName:" + eventTokens[eventName])
    }
}
