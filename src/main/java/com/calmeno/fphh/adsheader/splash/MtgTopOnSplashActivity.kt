/*
 * Shows a splash ad inside its own Activity. startSplash stores the ad and the caller's listener
 * in static companion fields and then launches the activity, and onCreate shows the ad with a
 * wrapping listener. When the ad closes, the wrapper passes the result on, clears both fields and
 * finishes.
 */
package com.calmeno.fphh.adsheader.splash

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sample.tmdb.setting2.Ad
import com.sample.tmdb.setting2.R
import com.calmeno.fphh.adsheader.listener.AdShowListener

/**
 * Mintegral Splash
 *
 *
 */
class MtgTopOnSplashActivity : Activity() {
    companion object {
        @SuppressLint("StaticFieldLeak")
        private var mSplashAd: Ad? = null
        private var adShowListener: AdShowListener? = null
        /**
         * This must run before the activity starts. A second call before the first ad closes
         * overwrites both stored fields.
         */
        fun startSplash(context: Context, splashAd: Ad?, adShowListener: AdShowListener?) {
            Companion.mSplashAd = splashAd
            Companion.adShowListener = adShowListener
            val intent = Intent(context, MtgTopOnSplashActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated (rotation, restore), the ad was shown already; with none, nothing would close.
        if (savedInstanceState != null || mSplashAd == null) {
            finish()
            return
        }
        setContentView(R.layout.activity_mtg_and_topon_splash)
        // The activity itself is handed to the ad as the host to show in.
        mSplashAd?.showAd(this, object : AdShowListener {
            override fun onClose(isCompleted: Boolean) {
                adShowListener?.onClose(isCompleted)
                // Clearing the fields means a later launch that skips startSplash finishes at
                // once.
                mSplashAd = null
                adShowListener = null
                finish()
            }

            override fun onDisplayed() {
                adShowListener?.onDisplayed()
            }
        })
    }
}
