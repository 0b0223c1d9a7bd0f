/*
 * Logs an IV_Show analytics event tagged with the Story_Click position each time the interstitial
 * ad is displayed, while closing the ad triggers nothing.
 */
package com.calmeno.fphh.movie.ui.browser

import android.os.Bundle
import com.calmeno.fphh.adsheader.listener.AdShowListener
import com.calmeno.fphh.commo2.firebase.MyFirebaseAnalytics

class InterstitialAdListener : AdShowListener {
    override fun onClose(completed: Boolean) {

    }

    override fun onDisplayed() {
        val bundle = Bundle()
        bundle.putString("position", "Story_Click")
        MyFirebaseAnalytics.logEvent("IV_Show", bundle)
    }
}
