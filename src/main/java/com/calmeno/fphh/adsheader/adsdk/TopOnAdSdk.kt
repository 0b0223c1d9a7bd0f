/*
 * Starts the TopOn SDK through ATSDK.init and reports completion to an optional listener within
 * the same call.
 */
package com.calmeno.fphh.adsheader.adsdk

import android.content.Context
import com.anythink.core.api.ATSDK
import com.blankj.utilcode.util.LogUtils
import com.calmeno.fphh.adsheader.listener.AdInitializeListener

object TopOnAdSdk {
    // 初始化状态：0-未开始，1-初始化中，2-已完成
    private var initState = 0

    @JvmStatic
    internal fun init(context: Context?, appId: String?, appKey: String?, adInitializeListener: AdInitializeListener?) {
        if (appId.isNullOrEmpty() || appKey.isNullOrEmpty())
            return
        if (initState == 1)
            return

        if (isInitialized) {
            adInitializeListener?.onSdkInitialized()
            return
        }

        initState = 1
        // ATSDK.init is called with no callback here, so the state is set to 2 and the listener is
        // notified right after it returns. State 1 lasts only while this call runs.
        ATSDK.init(context, appId, appKey)

        initState = 2
        LogUtils.dTag("AdsHeaderBidding","TopOn onSdkInitialized")
        adInitializeListener?.onSdkInitialized()
    }
    
    // 提供外部检查初始化状态的方法
    @JvmStatic
    val isInitialized: Boolean
        get() {
            return initState == 2
        }
}
