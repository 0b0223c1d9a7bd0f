/*
 * Tracks the current AdActivity through application-wide lifecycle callbacks, so other code can
 * close the ad screen without holding the activity. Creation stores a weak reference, destruction
 * clears it, and closeAdActivity requests a close and then drops the reference.
 */
package com.syremex.sdk

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

internal object ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {

    /**
     * Weak so the activity can still be garbage-collected; null when no ad activity is tracked.
     */
    private var activityRef: WeakReference<Activity>? = null

    fun closeAdActivity() {
        activityRef?.get()?.let {
            try {
                if (!it.isFinishing && !it.isDestroyed) {
                    (it as AdActivity).requestClose()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        activityRef = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Exact class match, so subclasses of AdActivity are not tracked.
        if (activity.javaClass == AdActivity::class.java) {
            activityRef = WeakReference(activity)
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (activity.javaClass == AdActivity::class.java) {
            activityRef = null
        }
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
