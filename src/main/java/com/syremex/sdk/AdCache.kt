/*
 * Holds at most one CachedAd per AdType under the object's lock. get drops an expired ad and
 * reports it as absent.
 */
package com.syremex.sdk

import com.syremex.sdk.api.AdType

/** The newest loaded ad of each type, until it expires or is shown. */
internal object AdCache {
    private val ads = HashMap<AdType, CachedAd>()

    @Synchronized
    fun put(type: AdType, ad: CachedAd) {
        ads[type] = ad
    }

    @Synchronized
    fun get(type: AdType): CachedAd? {
        val ad = ads[type] ?: return null
        if (ad.isExpired) {
            ads.remove(type)
            return null
        }
        return ad
    }

    @Synchronized
    fun remove(type: AdType, ad: CachedAd) {
        // The identity check means removing an ad that a newer put already replaced leaves the
        // newer ad cached.
        if (ads[type] === ad) ads.remove(type)
    }
}
