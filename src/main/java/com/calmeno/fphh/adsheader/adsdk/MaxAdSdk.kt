/*
 * Configures and starts the AppLovin SDK with MAX as mediation provider, and keeps the created
 * instance in appLovinSdk for other code. Before starting, it turns on the terms and privacy flow
 * with URLs read through FBVal. On completion it stores an isCMPAgreed flag in the default MMKV
 * store, which outlives the process, unlike initState.
 */
package com.calmeno.fphh.adsheader.adsdk

import android.content.Context
import android.net.Uri
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkSettings
import com.blankj.utilcode.util.LogUtils
import com.calmeno.fphh.adsheader.listener.AdInitializeListener
import com.calmeno.fphh.commo2.firebase.FBVal
import com.tencent.mmkv.MMKV

object MaxAdSdk {
    @JvmStatic
    var appLovinSdk: AppLovinSdk? = null
        private set

    private var initState = 0

    private val privacyPolicyUrl: String
        get() {
            return FBVal.getString("PRIVACY_POLICY_URL","")
        }

    private val termsOfServiceUrl: String
        get() {
            return FBVal.getString("TERMS_OF_SERVICE_URL","")
        }

    @JvmStatic
    internal fun init(context: Context?, maxAppKey: String?, adInitializeListener: AdInitializeListener?) {
        if (maxAppKey.isNullOrEmpty())
            return
        if (initState == 1)
            return

        // Readiness here comes from the SDK instance rather than from initState, so a kept
        // instance that reports itself initialized answers the listener at once.
        if (appLovinSdk?.isInitialized == true) {
            adInitializeListener?.onSdkInitialized()
            return
        }

        initState = 1

        val settings = AppLovinSdkSettings(context)
        settings.termsAndPrivacyPolicyFlowSettings.isEnabled = true
        settings.termsAndPrivacyPolicyFlowSettings.privacyPolicyUri = Uri.parse(privacyPolicyUrl)

        // The terms of service URI is set only when a value was read, while the privacy policy URI
        // is always set.
        if (termsOfServiceUrl.isNotEmpty()) {
            settings.termsAndPrivacyPolicyFlowSettings.termsOfServiceUri = Uri.parse(termsOfServiceUrl)
        }

        appLovinSdk = AppLovinSdk.getInstance(maxAppKey, settings, context)
        appLovinSdk!!.mediationProvider = "max"
        appLovinSdk!!.initializeSdk {
            initState = 2
            // This is written on every successful start, and isCMPAgreed reads it back with false
            // as the default.
            MMKV.defaultMMKV().putBoolean("isCMPAgreed", true)
            LogUtils.dTag("AdsHeaderBidding","Max onSdkInitialized")

            adInitializeListener?.onSdkInitialized()
        }
    }

    @JvmStatic
    val isInitialized: Boolean
        get() {
            return initState == 2
        }

    // 用户协议相关设置完成
    @JvmStatic
    val isCMPAgreed: Boolean
        get() {
            return MMKV.defaultMMKV().getBoolean("isCMPAgreed", false)
        }

}
