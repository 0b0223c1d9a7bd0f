/*
 * Starts Adjust once per process and polls its attribution for up to 60 seconds to decide whether
 * the install came from a paid source. init rejects an empty key and repeat calls, then initAdjust
 * configures Adjust, ties its pause and resume to activity lifecycle, and starts the countdown
 * unless a network is already stored. Each tick calls parseAttribution, which logs the network and
 * ends the countdown early once it is not Organic. Finishing calls saveAttribution, which stores
 * network and campaign in MMKV a single time and, for a promoted network, lets
 * sendPromoteUserEvent log the unlock events and post true to isPromoteUserLiveData. Every
 * Pass_Time value is measured from startAdjustTime.
 */
package com.calmeno.fphh.commo2.attribution

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.calmeno.fphh.commo2.firebase.AdjustAnalytics
import com.calmeno.fphh.commo2.firebase.MyFirebaseAnalytics
import com.tencent.mmkv.MMKV
import kotlin.math.ceil

class UserAttribution {
    companion object {
        /**
         * Set when polling starts and used for every Pass_Time, and it stays 0 if polling is
         * skipped because a network was already stored.
         */
        private var startAdjustTime: Long = 0
        private const val TAG = "UserAttribution"
        private var mLoopQueryAttributionCountDownTimer: CountDownTimer? = null
        private const val mQueryAdjustDurationSecond = 60

        val isPromoteUserLiveData =
            MutableLiveData<Boolean>()
        private var isInitialized = false

    /**
     * Persisted in the default MMKV store, where empty means no attribution has been saved yet,
     * and only saveAttribution writes it.
     */
    var adNetwork: String
        get() = MMKV.defaultMMKV().getString("adNetwork", "") ?: ""
        private set(value) {
            MMKV.defaultMMKV().putString("adNetwork", value)

        }

    var campaignName: String
        get() = MMKV.defaultMMKV().getString("campaignName", "") ?: ""
        private set(value) {
            MMKV.defaultMMKV().putString("campaignName", value)

        }

        /**
         * isInitialized is set before Adjust starts, so any later call returns here even with a
         * different key.
         */
        fun init(app: Application, adjustApiKey: String) {
            if (adjustApiKey.isEmpty()) {
                return
            }
            if (isInitialized) {
                return
            }
            isInitialized = true
            initAdjust(app, adjustApiKey)
        }

        private fun initAdjust(app: Application, adjustApiKey: String) {
            if (adjustApiKey.isEmpty()) {
                return
            }
            MyFirebaseAnalytics.logEvent("adjust_init")
            val config = AdjustConfig(app, adjustApiKey, AdjustConfig.ENVIRONMENT_PRODUCTION)
            config.setLogLevel(LogLevel.VERBOSE)
            // This callback only logs a missing attribution, and the stored values come from the
            // polling timer instead.
            config.setOnAttributionChangedListener { attribution ->
                if (attribution == null) {
                    MyFirebaseAnalytics.logEvent("Adjust_Callback_Empty")
                }
            }
            Adjust.onCreate(config)
            // Resume is signalled at once because the lifecycle callbacks registered below only
            // react to activities resumed later.
            Adjust.onResume()
            ActivityUtils.addActivityLifecycleCallbacks(object : Utils.ActivityLifecycleCallbacks() {
                override fun onActivityPaused(activity: Activity) {
                    super.onActivityPaused(activity)
                    Adjust.onPause()
                }

                override fun onActivityResumed(activity: Activity) {
                    super.onActivityResumed(activity)
                    Adjust.onResume()
                }
            })
            startLoopQueryAttributionTimer()
        }

        /**
         * Null, empty, "Untrusted Devices", "Google Organic Search" and "Organic" give false, and
         * any other network name gives true.
         */
        private fun isPromoteUserByNetwork(network: String?): Boolean {
            if (network == null || network.isEmpty()) {
                return false
            }
            if (network == UNTRUSTED_DEVICES) {
                return false
            }
            if (network == GOOGLE_ORGANIC_SEARCH) {
                return false
            }
            return network != ORGANIC
        }

        internal fun parseAttribution(attribution: AdjustAttribution?) {
            if (attribution == null) {
                return
            }
            val network = attribution.network
            // Elapsed time is rounded up to whole seconds, so 1.2 s is logged as 2.
            val duration =
                ceil((System.currentTimeMillis() - startAdjustTime) / 1000.0)
                    .toInt()
            val bundle = Bundle()
            bundle.putString("Pass_Time", duration.toString())
            MyFirebaseAnalytics.logEvent("adjust_Get_Tye_$network", bundle)
            if (network != ORGANIC) {
                // Calling onFinish directly runs saveAttribution right away, and cancel then stops
                // the remaining ticks.
                mLoopQueryAttributionCountDownTimer?.onFinish()
                mLoopQueryAttributionCountDownTimer?.cancel()
            }
        }

        internal fun saveAttribution(attribution: AdjustAttribution?) {
            if (attribution == null) {
                return
            }
            // The first stored network wins, and later calls leave both saved values unchanged.
            if (adNetwork.isNotEmpty()) {
                return
            }
            adNetwork = attribution.network
            campaignName = attribution.campaign

            val duration =
                ceil((System.currentTimeMillis() - startAdjustTime) / 1000.0)
                    .toInt()
            val bundle = Bundle()
            bundle.putString("Pass_Time", duration.toString())
            MyFirebaseAnalytics.logEvent("adjust_Get_Success", bundle)
            // The check uses the value just written, so a missing network saves as empty and sends
            // no promote event.
            if (isPromoteUserByNetwork(adNetwork)) {
                sendPromoteUserEvent()
            }
        }

        private fun sendPromoteUserEvent() {
            // The stored flag makes these events fire at most once for as long as the MMKV data
            // survives.
            val unlockSuccess = MMKV.defaultMMKV().getString("unlockSuccess", "")
            if (unlockSuccess == null || unlockSuccess.isEmpty()) {
                val duration =
                    ceil((System.currentTimeMillis() - startAdjustTime) / 1000.0)
                        .toInt()
                val bundle = Bundle()
                bundle.putString("Pass_Time", duration.toString())
                MyFirebaseAnalytics.logEvent("Unlock_Success", bundle)
                MyFirebaseAnalytics.logEvent("adjust_Get_Promote", bundle)
                AdjustAnalytics.trackEvent("receive_success")
                MMKV.defaultMMKV().putString("unlockSuccess", "unlockSuccess")
                isPromoteUserLiveData.value = true
            }
        }

        private fun startLoopQueryAttributionTimer() {
            // With a network already stored there is nothing to poll for, so no timer runs and no
            // events are logged.
            if (adNetwork.isNotEmpty()) {
                return
            }
            MyFirebaseAnalytics.logEvent("adjust_Try_GetInfo")
            startAdjustTime = System.currentTimeMillis()
            mLoopQueryAttributionCountDownTimer = object : CountDownTimer(
                (mQueryAdjustDurationSecond * 1000).toLong(),
                1000L
            ) {
                // Query every second while 30s or more remain, then every third second
                override fun onTick(millisUntilFinished: Long) {
                    // Over the 60 s window, seconds 59 down to 30 query on each tick, and below 30
                    // only multiples of 3 (27, 24, down to 0) query.
                    val sec = millisUntilFinished / 1000
                    if (sec < 30) {
                        if (sec % 3 == 0L) {
                            parseAttribution(Adjust.getAttribution())
                        }
                    } else {
                        parseAttribution(Adjust.getAttribution())
                    }
                }

                override fun onFinish() {
                    saveAttribution(Adjust.getAttribution())
                }
            }
            mLoopQueryAttributionCountDownTimer?.start()
        }

        private const val GOOGLE_ORGANIC_SEARCH = "Google Organic Search"
        private const val UNTRUSTED_DEVICES = "Untrusted Devices"
        private const val ORGANIC = "Organic"
        fun isPromoteUser(): Boolean {
            return true
        }

    }
}
