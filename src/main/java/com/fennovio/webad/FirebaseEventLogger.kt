/*
 * Sends events to Firebase Analytics through the app context from Utils.getApp, writing an
 * AdLogger debug line before each send. logEvent first sends the bare event name, then flattens
 * each bundle entry into a separate event of its own. The CONST fields are strings from
 * StringFog.a, computed once when the object is first used.
 */
package com.fennovio.webad

import android.os.Bundle
import com.blankj.utilcode.util.Utils
import com.google.firebase.analytics.FirebaseAnalytics

object FirebaseEventLogger {
    @JvmField
    val LOG_TAG: String = StringFog.a(byteArrayOf(), byteArrayOf())
    @JvmField
    val CONST_C: String = StringFog.a(byteArrayOf(), byteArrayOf())
    @JvmField
    val CONST_D: String = StringFog.a(byteArrayOf(), byteArrayOf())
    @JvmField
    val CONST_E: String = StringFog.a(byteArrayOf(), byteArrayOf())
    @JvmField
    val CONST_F: String = StringFog.a(byteArrayOf(), byteArrayOf())
    @JvmField
    val CONST_G: String = StringFog.a(byteArrayOf(), byteArrayOf())
    @JvmField
    val CONST_H: String = StringFog.a(byteArrayOf(), byteArrayOf())
    @JvmField
    val CONST_I: String = StringFog.a(byteArrayOf(), byteArrayOf())
    @JvmField
    val CONST_J: String = StringFog.a(byteArrayOf(), byteArrayOf())
    @JvmField
    val CONST_K: String = StringFog.a(byteArrayOf(), byteArrayOf())
    @JvmField
    val CONST_L: String = StringFog.a(byteArrayOf(), byteArrayOf())
    @JvmField
    val CONST_M: String = StringFog.a(byteArrayOf(), byteArrayOf())
    @JvmField
    val CONST_N: String = StringFog.a(byteArrayOf(), byteArrayOf())
    @JvmField
    val CONST_O: String = StringFog.a(byteArrayOf(), byteArrayOf())
    @JvmField
    val CONST_P: String = StringFog.a(byteArrayOf(), byteArrayOf())

    @JvmStatic
    @Suppress("unused")
    fun logEvent(eventName: String, bundle: Bundle? = null) {
        AdLogger.instance.debug(LOG_TAG, StringFog.a(byteArrayOf(), byteArrayOf()) + eventName)
        // No parameters are attached here. The bundle is passed as null, and its entries are sent
        // only as parts of event names.
        FirebaseAnalytics.getInstance(Utils.getApp())
            .logEvent(eventName, null)
        if (bundle != null) {
            // keySet is typed as nullable, so a null set simply skips the per-entry events.
            val bundleKey: MutableSet<String>? = bundle.keySet()
            if (bundleKey != null) {
                for (key in bundleKey) {
                    // Each bundle entry is logged as its own event named "<event>_<key>_<value>"
                    val eventNameExt: String = eventName + "_" + key + "_" + bundle.get(key)
                    AdLogger.instance.debug(LOG_TAG, StringFog.a(byteArrayOf(), byteArrayOf()) + eventNameExt)
                    FirebaseAnalytics.getInstance(Utils.getApp())
                        .logEvent(eventNameExt, null)
                }
            }
        }
    }
}
