/*
 * Callback contract for being told that an ad SDK finished initializing.
 */
package com.calmeno.fphh.adsheader.listener

interface AdInitializeListener {
    fun onSdkInitialized()
}
