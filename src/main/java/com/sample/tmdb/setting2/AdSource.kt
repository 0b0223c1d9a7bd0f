/*
 * Ad sources; each constant's toString returns its alias instead of its enum name.
 */
package com.sample.tmdb.setting2

enum class AdSource (private val alias: String) {
    MAX("Max"),
    MTG("Mintegral"),
    BIGO("BigoAds"),
    TOPON("TopOn"),
    VA_CAT("VaCat"),
    H5AD("H5Ad"),
    ;

    override fun toString(): String {
        return alias
    }

}
