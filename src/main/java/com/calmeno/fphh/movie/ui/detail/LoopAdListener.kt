package com.calmeno.fphh.movie.ui.detail

import android.os.Bundle
import com.calmeno.fphh.adsheader.listener.AdShowListener
import com.calmeno.fphh.commo2.firebase.MyFirebaseAnalytics
import com.calmeno.fphh.movie.ads.MyRemoteConfig

internal class LoopAdListener(
    private val activity: MovieDetailActivity
) : AdShowListener {
    override fun onDisplayed() {
        val be = Bundle()
        be.putString("position", "Player_Show")
        MyFirebaseAnalytics.logEvent("IV_Show", be)
    }

    override fun onClose(hasSurplus: Boolean) {
        // Without surplus the loop ends here: the time is not updated and no further ad is
        // started.
        if (!hasSurplus) return
        activity.apply {
            // The time is set before startLoopAd, so that call already sees the new value.
            lastShowAdTime = MyRemoteConfig.getPlayTime()
            startLoopAd()
        }
    }
}
