package com.calmeno.fphh.movie.ui.welcome

import android.os.CountDownTimer
import com.sample.tmdb.setting2.HeaderBiddingUtils

class WelcomeCountDownTimer(private val millisInFuture: Long, private val activity: WelcomeActivity) :
    CountDownTimer(millisInFuture, 1000) {

    override fun onFinish() {
        activity.startMainActivity()
    }

    override fun onTick(millisUntilFinished: Long) {
        // Finish early once at least two seconds have passed and the splash ad is ready
        if (millisUntilFinished <= (millisInFuture - 2000) && HeaderBiddingUtils.isReadyBySplashAd()) {
            // cancel() suppresses the timer's own onFinish, so it is called here directly. This
            // relies on activity.mTimer being this timer.
            activity.mTimer!!.cancel()
            activity.mTimer!!.onFinish()
        }
    }
}
