/*
 * Stores the app id, registers ActivityLifecycleTracker with the application, then calls
 * onInitSuccess synchronously. The listener only ever gets success here.
 */
package com.syremex.sdk

import android.app.Application
import com.syremex.sdk.api.SdkInitListener

object VaCatSdk {
    @JvmStatic
    fun initialize(application: Application, appId: String, listener: SdkInitListener) {
        CommonParams.INSTANCE.setAppId(appId)
        application.registerActivityLifecycleCallbacks(ActivityLifecycleTracker)
        listener.onInitSuccess()
    }
}
