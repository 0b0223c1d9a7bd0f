/*
 * Single-method callback that reports whether an ad load attempt succeeded or failed.
 */
package com.calmeno.fphh.adsheader.listener

fun interface AdLoadListener {
    fun onLoaded(loaded: Boolean)
}
