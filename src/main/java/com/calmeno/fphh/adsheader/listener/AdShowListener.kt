/*
 * Callbacks for an ad appearing on screen and later closing, kept through code shrinking by the
 * annotation.
 */
package com.calmeno.fphh.adsheader.listener

import androidx.annotation.Keep

@Keep
interface AdShowListener {
    fun onDisplayed()
    fun onClose(completed: Boolean)
}
