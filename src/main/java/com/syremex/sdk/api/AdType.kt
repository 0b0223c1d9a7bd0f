/*
 * AdType keys AdCache, and with only INTERSTITIAL, the cache holds one ad.
 */
package com.syremex.sdk.api

enum class AdType {
    INTERSTITIAL
}
