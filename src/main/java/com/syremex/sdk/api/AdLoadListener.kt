/*
 * Load callbacks: one for success carrying the ad, and one for failure.
 */
package com.syremex.sdk.api

interface AdLoadListener<T> {
    fun onAdLoaded(ad: T)

    fun onAdLoadFail(adError: AdError)
}
