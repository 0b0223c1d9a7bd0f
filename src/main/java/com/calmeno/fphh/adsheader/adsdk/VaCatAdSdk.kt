/*
 * Starts the VaCat SDK with the Application and an app id, and passes success on to an optional
 * listener. initState moves from 0 to 1 on the start call, then to 2 on success or back to 0 on
 * failure, which lets a later init retry.
 */
package com.calmeno.fphh.adsheader.adsdk

import android.app.Application
import com.blankj.utilcode.util.LogUtils
import com.calmeno.fphh.adsheader.listener.AdInitializeListener
import com.syremex.sdk.VaCatSdk
import com.syremex.sdk.api.SdkInitListener

object VaCatAdSdk {
    // 初始化状态：0-未开始，1-初始化中，2-已完成
    private var initState = 0

    @JvmStatic
    internal fun init(application: Application?, appId: String?, adInitializeListener: AdInitializeListener?) {
        // A null Application or an empty app id skips the start entirely without notifying the
        // listener.
        if (application == null)
            return
        if (appId.isNullOrEmpty())
            return
        // Calls that arrive during a start are dropped, and only the listener passed to the first
        // call is notified.
        if (initState == 1)
            return
        
        if (isInitialized) {
            adInitializeListener?.onSdkInitialized()
            return
        }
        
        initState = 1
        VaCatSdk.initialize(application, appId, object : SdkInitListener {
            override fun onInitSuccess() {
                initState = 2
                LogUtils.dTag("AdsHeaderBidding","VaCat onSdkInitialized")
                adInitializeListener?.onSdkInitialized()
            }

            override fun onInitFail(errMsg: String) {
                LogUtils.dTag("AdsHeaderBidding","VaCat onInitFail: $errMsg")
                initState = 0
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
