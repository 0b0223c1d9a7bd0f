/*
 * Starts the Bigo ad SDK at most once per process and reports completion through the caller's
 * AdInitializeListener. The private initState moves from 0 to 1 when a start call is issued and to
 * 2 in the SDK's completion callback, and isInitialized reads that value.
 */
package com.calmeno.fphh.adsheader.adsdk

import android.content.Context
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.calmeno.fphh.adsheader.listener.AdInitializeListener
import sg.bigo.ads.api.AdConfig

object BigoAdSdk {
    // 初始化状态：0-未开始，1-初始化中，2-已完成
    private var initState = 0
    
    @JvmStatic
    internal fun init(context: Context?, bigoAppId: String?, adInitializeListener: AdInitializeListener) {
        if (bigoAppId.isNullOrEmpty())
            return
        // A call made while a start is in flight returns silently, so its listener is never
        // notified.
        if (initState == 1)
            return

        if (isInitialized) {
            adInitializeListener.onSdkInitialized()
            return
        }

        initState = 1
        val config = AdConfig.Builder()
            .setAppId(bigoAppId)
            .setDebug(AppUtils.isAppDebug())
            .build()

        sg.bigo.ads.BigoAdSdk.initialize(context!!, config) {
            initState = 2
            LogUtils.dTag("AdsHeaderBidding","Bigo onSdkInitialized")
            adInitializeListener.onSdkInitialized()
        }
    }
    
    // 提供外部检查初始化状态的方法
    @JvmStatic
    val isInitialized: Boolean
        get() {
            return initState == 2
        }
}
