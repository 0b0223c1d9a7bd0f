/*
 * Callbacks for a shown ad: clicked, shown, closed, or failed to show.
 */
package com.syremex.sdk.api

interface AdShowListener<T> {
    fun onAdClick(ad: T)

    fun onAdShowed(ad: T)

    fun onAdClose(ad: T)

    fun onAdShowFail(ad: T, adError: AdError)
}
