/*
 * Build a task by setting the unit id and an optional listener. The listener gets a CachedAd or an
 * AdError.
 */
package com.syremex.sdk.api

import com.syremex.sdk.CachedAd

interface AdLoadTask {
    /** Requests the ad; blocks on the network, so it runs off the main thread. */
    fun load()

    interface Builder {
        fun withAdUnitId(adUnitId: String): Builder

        fun withAdLoadListener(listener: AdLoadListener<CachedAd>?): Builder

        fun build(): AdLoadTask
    }
}
