/*
 * Shows the splash screen and decides when to leave it. Each onResume starts a fresh countdown.
 * When WelcomeCountDownTimer finishes, early or on time, it calls startMainActivity. That method
 * shows the splash ad and, once the ad closes, opens MainActivity2 or SMActivity and finishes this
 * screen. The timer is cancelled before every restart and again in onDestroy.
 */
package com.calmeno.fphh.movie.ui.welcome

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import com.calmeno.fphh.adsheader.listener.AdShowListener
import com.calmeno.fphh.commo2.attribution.UserAttribution
import com.calmeno.fphh.commo2.firebase.MyFirebaseAnalytics
import com.calmeno.fphh.movie.R
import com.calmeno.fphh.movie.ads.MyAdsUtils
import com.calmeno.fphh.movie.ui.main.MainActivity2
import com.calmeno.fphh.movie.ui.shell.SMActivity

class WelcomeActivity : AppCompatActivity() {

    var mTimer: CountDownTimer? = null

    private fun cancelTimer() {
        mTimer?.cancel()
        mTimer = null
    }

    private fun countDownTimer() {
        // Users with an empty adNetwork wait up to 12 seconds, others 5, so an attributed user
        // gets 5 * 1000 = 5000 ms.
        val seconds = if (UserAttribution.adNetwork.isEmpty()) 12 else 5
        // Cancelling first means a second resume replaces the running countdown instead of adding
        // another.
        cancelTimer()
        mTimer = WelcomeCountDownTimer((seconds * 1000).toLong(), this)
        mTimer?.start()
    }

    fun startMainActivity() {
        MyAdsUtils.showSplashAd(this, object : AdShowListener {
            // Navigation waits for the ad to close, whether or not it completed, and then finishes
            // this screen so back does not return to the splash.
            override fun onClose(completed: Boolean) {
                if (UserAttribution.isPromoteUser()) {
                    startActivity(Intent(this@WelcomeActivity, MainActivity2::class.java))
                } else {
                    startActivity(Intent(this@WelcomeActivity, SMActivity::class.java))
                }
                finish()
            }

            override fun onDisplayed() {
                val bundle = Bundle()
                bundle.putString("position", "Cold_Open")
                MyFirebaseAnalytics.logEvent("Sp_Show", bundle)
            }

        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContentView(R.layout.zfilm_activity_welcome)
    }

    override fun onDestroy() {
        cancelTimer()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        countDownTimer()
    }
}
