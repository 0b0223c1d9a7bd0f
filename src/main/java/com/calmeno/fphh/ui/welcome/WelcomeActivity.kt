/*
 * Shows a welcome screen that checks once a second, on a background timer thread, whether ad
 * consent is agreed and either a splash ad is ready or five ticks have passed. When both hold, it
 * shows the splash ad and then opens one of two main screens. onCreate calls startTimer, and the
 * timer task hands control to startMainActivity on the UI thread. The ad listener's close callback
 * picks the next screen and finishes this activity. mTimer and mTimerCount are shared by the timer
 * thread and the main thread, and onDestroy cancels the timer so that no further ticks are
 * scheduled.
 */
package com.calmeno.fphh.ui.welcome

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import com.calmeno.fphh.R
import com.sample.tmdb.setting2.HeaderBiddingUtils
import com.calmeno.fphh.adsheader.adsdk.MaxAdSdk
import com.calmeno.fphh.adsheader.listener.AdShowListener
import com.calmeno.fphh.commo2.attribution.UserAttribution
import com.calmeno.fphh.commo2.firebase.MyFirebaseAnalytics
import com.calmeno.fphh.movie.ads.MyAdsUtils
import com.calmeno.fphh.movie.ui.main.MainActivity2
import com.calmeno.fphh.ui.MainActivity
import java.util.Timer
import java.util.TimerTask

class WelcomeActivity : AppCompatActivity() {

    private var mTimer: Timer? = null
    /**
     * Tick counter: with a 1000 ms delay and period, it reaches 5 about five seconds after start.
     * After that the ad-ready check no longer matters, but only once consent is agreed.
     */
    private var mTimerCount = 0

    private fun cancelTimer() {
        mTimer?.cancel()
        mTimer = null
    }

    private fun startMainActivity() {
        // Cancelled again here so that a tick cannot start the ad a second time while it is
        // showing.
        cancelTimer()
        MyAdsUtils.showSplashAd(this, object : AdShowListener {
            override fun onDisplayed() {
                val bundle = Bundle()
                // The event is logged only when the ad actually displays, with its position
                // recorded as a bundle entry.
                bundle.putString("position", "Cold_Open")
                MyFirebaseAnalytics.logEvent("Sp_Show", bundle)
            }

            override fun onClose(completed: Boolean) {
                // Promoted users go to MainActivity2, and everyone else goes to MainActivity,
                // whether or not the ad completed.
                if (UserAttribution.isPromoteUser()) {
                    startActivity(
                        Intent(
                            this@WelcomeActivity,
                            MainActivity2::class.java
                        )
                    )
                } else {
                    startActivity(
                        Intent(
                            this@WelcomeActivity,
                            MainActivity::class.java
                        )
                    )
                }
                // Finishing removes the welcome screen, so pressing back from the main screen does
                // not return here.
                finish()
            }
        })
    }

    private fun startTimer() {
        mTimer = Timer()
        mTimer?.schedule(object : TimerTask() {
            override fun run() {
                mTimerCount++
                if (MaxAdSdk.isCMPAgreed && (mTimerCount >= 5 || HeaderBiddingUtils.isReadyBySplashAd())) {
                    // The ad is shown and the next screen started on the main thread, not the timer's.
                    cancelTimer()
                    runOnUiThread { startMainActivity() }
                }
            }
        }, 1000, 1000)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContentView(R.layout.activity_welcome)

        startTimer()
    }

    override fun onDestroy() {
        cancelTimer()
        super.onDestroy()
    }
}
