/*
 * Logs an "IV_Show" analytics event tagged with position "Enter_Player" when an ad is displayed.
 */
package com.calmeno.fphh.movie.ui.detail

import android.os.Bundle
import com.calmeno.fphh.adsheader.listener.AdShowListener
import com.calmeno.fphh.commo2.firebase.MyFirebaseAnalytics

class EnterPlayerAdListener: AdShowListener {
    override fun onDisplayed() {
        val bundle = Bundle()
        bundle.putString("position", "Enter_Player")
        MyFirebaseAnalytics.logEvent("IV_Show", bundle)
    }

    /**
     * Closing records nothing, whether or not the ad completed.
     */
    override fun onClose(completed: Boolean) {

    }
}
