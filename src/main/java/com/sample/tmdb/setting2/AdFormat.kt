/*
 * Ad format kinds; toString returns a readable alias, which Ad.toString uses in log labels.
 */
package com.sample.tmdb.setting2

import androidx.annotation.Keep

/**
 * 广告格式
 */
@Keep
enum class AdFormat(private val alias: String) {
    MREC("Mrec"),
    NATIVE("Native"),
    SPLASH("Splash"),
    INTERSTITIAL("Interstitial"),
    REWARDED("Rewarded"),
    ;

    override fun toString(): String {
        return alias
    }
}
