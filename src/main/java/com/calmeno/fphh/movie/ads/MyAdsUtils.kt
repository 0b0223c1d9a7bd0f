/*
 * Shows rewarded, splash and interstitial ads through HeaderBiddingUtils and ties them to the
 * process lifecycle. init must run once with the Application. Each process start may show a
 * hot-start interstitial, then arms a one-shot timer that shows a splash ad on selected screens
 * after SPTime seconds. Every closed ad re-arms that timer, so splash ads repeat while the app
 * stays in the foreground. Each process stop cancels the timer and records the background time
 * read on the next start.
 */
package com.calmeno.fphh.movie.ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.blankj.utilcode.util.ActivityUtils
import com.sample.tmdb.setting2.HeaderBiddingUtils
import com.calmeno.fphh.adsheader.listener.AdShowListener
import com.calmeno.fphh.commo2.attribution.UserAttribution
import com.calmeno.fphh.commo2.firebase.AdjustAnalytics
import com.calmeno.fphh.commo2.firebase.MyFirebaseAnalytics
import com.calmeno.fphh.movie.ui.main.MainActivity2
import com.calmeno.fphh.movie.ui.search.SearchActivity
import com.calmeno.fphh.movie.ui.subscribe.SubscribeActivity
import unnamed.HandlerUtils
import java.util.Timer
import java.util.TimerTask

object MyAdsUtils {

    /**
     * The observer is added only here, so without this call no hot-start ads or splash timer run.
     */
    fun init(app: Application) {
        HeaderBiddingUtils.init(app)
        ProcessLifecycleOwner.get().lifecycle.addObserver(appLifecycleObserver)
    }

    /**
     * Attached to ProcessLifecycleOwner, so onStart fires when the first activity becomes visible
     * and onStop after the last one stops, not on each activity switch.
     */
    private val appLifecycleObserver: DefaultLifecycleObserver =
        object : DefaultLifecycleObserver {

            override fun onStart(owner: LifecycleOwner) {
                super.onStart(owner)
                // 显示 app hot 启动插屏广告
                showInterstitialAdByHotStart()
                // 开启 ads 闪屏定时器
                startLoopSplashAdTimer()
            }

            override fun onStop(owner: LifecycleOwner) {
                super.onStop(owner)
                // 取消 ads 闪屏定时器
                cancelLoopSplashAdTimer()
                enterBackgroundTime = System.currentTimeMillis()
                // No activities left means the app is closing rather than going to the background;
                // zero makes the next start count as cold, which showInterstitialAdByHotStart
                // skips.
                if (ActivityUtils.getActivityList().isEmpty()) {
                    enterBackgroundTime = 0L
                }
            }
        }
    /**
     * Milliseconds since the epoch at the last process stop, or 0 before any stop and after a stop
     * with no activities.
     */
    private var enterBackgroundTime = 0L
    /**
     * Holds the only pending timer so cancelLoopSplashAdTimer can stop it; null when none is
     * armed.
     */
    private var loopSplashAdTimer: Timer? = null

    /**
     * While a pop ad is on screen or a subscription is in progress, the caller gets onClose(false)
     * at once and nothing is shown; otherwise close re-arms the splash timer.
     */
    fun showRewardedAd(activity: Activity, adShowListener: AdShowListener? = null) {
        if (HeaderBiddingUtils.isPopAdDisplaying()) {
            adShowListener?.onClose(false)
            return
        }
        if (SubscribeActivity.isSubscribing()) {
            adShowListener?.onClose(false)
            return
        }
        HeaderBiddingUtils.showRewardedAd(
            activity,
            object : AdShowListener {
                override fun onDisplayed() {
                    adShowListener?.onDisplayed()
                    AdjustAnalytics.trackEvent("Rv_Show")
                }

                override fun onClose(completed: Boolean) {
                    adShowListener?.onClose(completed)
                    startLoopSplashAdTimer()
                }
            }
        )
    }

    /**
     * Same guards as showRewardedAd; the timer task also calls this, and its own close re-arms the
     * timer, which keeps the automatic splash loop going.
     */
    fun showSplashAd(activity: Activity, adShowListener: AdShowListener? = null) {
        if (HeaderBiddingUtils.isPopAdDisplaying()) {
            adShowListener?.onClose(false)
            return
        }
        if (SubscribeActivity.isSubscribing()) {
            adShowListener?.onClose(false)
            return
        }
        HeaderBiddingUtils.showSplashAd(
            activity,
            object : AdShowListener {
                override fun onDisplayed() {
                    adShowListener?.onDisplayed()
                    // adjust
                    AdjustAnalytics.trackEvent("Splash_Show")
                }

                override fun onClose(completed: Boolean) {
                    adShowListener?.onClose(completed)
                    startLoopSplashAdTimer()
                }
            }
        )
    }

    fun showInterstitialAd(activity: Activity, adShowListener: AdShowListener? = null) {
        if (HeaderBiddingUtils.isPopAdDisplaying()) {
            adShowListener?.onClose(false)
            return
        }
        if (SubscribeActivity.isSubscribing()) {
            adShowListener?.onClose(false)
            return
        }

        HeaderBiddingUtils.showInterstitialAd(
            activity,
            object : AdShowListener {
                override fun onDisplayed() {
                    adShowListener?.onDisplayed()
                    // adjust
                    AdjustAnalytics.trackEvent("Iv_Show")
                }

                override fun onClose(completed: Boolean) {
                    adShowListener?.onClose(completed)
                    startLoopSplashAdTimer()
                }
            }
        )
    }

    private fun startLoopSplashAdTimer() {
        // Cancelling first keeps at most one timer alive, so repeated close callbacks do not stack
        // countdowns.
        cancelLoopSplashAdTimer()
        val timer = Timer()
        loopSplashAdTimer = timer
        // The delay is SPTime seconds in milliseconds, so the default 120 gives 120000 ms;
        // schedule with only a delay fires once.
        timer.schedule(
            object : TimerTask() {
                // Runs on the Timer's own background thread, not the main thread.
                override fun run() {
                    // 显示闪屏广告
                    val activity = ActivityUtils.getTopActivity() ?: return
                    // An exact class match is needed, so subclasses and other top activities get
                    // no ad, and the timer is not re-armed until another ad closes or the process
                    // starts again.
                    if (listOf<Class<out Activity>>(
                            MainActivity2::class.java,
                            SearchActivity::class.java,
                            com.calmeno.fphh.movie.ui.game.WebGameActivity::class.java,
                            com.calmeno.fphh.movie.ui.feedback.FeedbackActivity::class.java,
                            com.calmeno.fphh.movie.ui.channellist.ChannelListActivity::class.java
                        ).contains(activity.javaClass)
                    ) {
                        // ButtonSP set to 0 turns off the automatic splash, and because no ad
                        // closes, the loop stops here.
                        if (MyRemoteConfig.getButtonSP() == 0L) return
                        showSplashAd(activity, object : AdShowListener {
                            override fun onDisplayed() {
                                val bundle = Bundle()
                                bundle.putString("position", "Auto")
                                MyFirebaseAnalytics.logEvent("Sp_Show", bundle)
                            }

                            override fun onClose(completed: Boolean) {
                            }
                        })
                    }
                }
            },
            MyRemoteConfig.getSPTime() * 1000
        )
    }

    private fun cancelLoopSplashAdTimer() {
        loopSplashAdTimer?.cancel()
        loopSplashAdTimer = null
    }

    /**
     * With HotTime 15, returning after 10 s gives 10000 < 15000 and stops here, while returning
     * after 20 s passes; a zero enterBackgroundTime always stops here.
     */
    private fun showInterstitialAdByHotStart() {
        // 冷启动不执行；离开后台超过热启动时间且为推广用户时才显示
        if (System.currentTimeMillis() - enterBackgroundTime < MyRemoteConfig.getHotTime() * 1000 || enterBackgroundTime == 0L) {
            return
        }
        // Only users that UserAttribution reports as promoted get the hot-start interstitial.
        if (!UserAttribution.isPromoteUser()) {
            return
        }
        val activity = ActivityUtils.getTopActivity()
        // The top activity is captured now, and the ad is shown 600 ms later through HandlerUtils.
        HandlerUtils.postDelayed(
            {
                showInterstitialAd(
                    activity!!,
                    object : AdShowListener {
                        override fun onDisplayed() {
                            val bundle = Bundle()
                            bundle.putString("position", "Hot_Open")
                            MyFirebaseAnalytics.logEvent("IV_Show", bundle)
                        }

                        // This runs after showInterstitialAd's own close has re-armed the timer;
                        // the cancel inside startLoopSplashAdTimer leaves a single timer.
                        override fun onClose(completed: Boolean) {
                            startLoopSplashAdTimer()
                        }
                    }
                )
            },
            600
        )
    }
}
