/*
 * Starts the MBridge SDK with an app id and key pair and passes success on to an optional
 * listener. initState moves from 0 to 1 when the start call is issued, to 2 on success, and back
 * to 0 on failure so a later call can retry.
 */
package com.calmeno.fphh.adsheader.adsdk

import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.mbridge.msdk.out.MBridgeSDKFactory
import com.mbridge.msdk.out.SDKInitStatusListener
import com.calmeno.fphh.adsheader.listener.AdInitializeListener

object MtgAdSdk {
    // 初始化状态：0-未开始，1-初始化中，2-已完成
    private var initState = 0

    @JvmStatic
    internal fun init(
        context: Context?,
        appId: String?,
        appKey: String?,
        adInitializeListener: AdInitializeListener?
    ) {
        // Both id and key must be non-empty, or nothing starts and the listener is not called.
        if (appId.isNullOrEmpty() || appKey.isNullOrEmpty())
            return
        if (initState == 1)
            return
        
        if (isInitialized) {
            adInitializeListener?.onSdkInitialized()
            return
        }
        
        initState = 1
        val sdk = MBridgeSDKFactory.getMBridgeSDK()
        sdk.init(sdk.getMBConfigurationMap(appId, appKey), context, object :
            SDKInitStatusListener {
            override fun onInitFail(s: String) {
                LogUtils.dTag("AdsHeaderBidding","Mtg onInitFail: $s")
                initState = 0
            }

            override fun onInitSuccess() {
                // If success is reported again after the state has reached 2, the listener is not
                // notified a second time.
                if (isInitialized) return
                
                initState = 2
                LogUtils.dTag("AdsHeaderBidding","Mtg onSdkInitialized")
                adInitializeListener?.onSdkInitialized()
            }
        })
    }
    
    // 提供外部检查初始化状态的方法
    @JvmStatic
    val isInitialized: Boolean
        get() {
            return initState == 2
        }
}
