package com.calmeno.fphh.movie.ui.detail

import android.os.Bundle
import com.calmeno.fphh.adsheader.listener.AdShowListener
import com.calmeno.fphh.commo2.firebase.MyFirebaseAnalytics
import com.calmeno.fphh.movie.ads.MyRemoteConfig

internal class LoopAdListener(
    private val activity: MovieDetailActivity
) : AdShowListener {
    override fun onDisplayed() {
        val bundle = Bundle()
        bundle.putString("position", "Player_Show")
        MyFirebaseAnalytics.logEvent("IV_Show", bundle)
    }

    override fun onClose(completed: Boolean) {
        // Without a completed ad the loop ends here: the time is not updated and no further ad is
        // started.
        if (!completed) return
        activity.apply {
            // The time is set before startLoopAd, so that call already sees the new value.
            lastShowAdTime = MyRemoteConfig.getPlayTime()
            startLoopAd()
        }
    }
}
