/*
 * Starts the SnoopyWebAd SDK with the Application and passes success on to an optional listener.
 * initState moves from 0 to 1 on the start call, then to 2 on success or back to 0 on failure, so
 * a later init call can retry.
 */
package com.calmeno.fphh.adsheader.adsdk

import android.app.Application
import com.blankj.utilcode.util.LogUtils
import com.calmeno.fphh.adsheader.listener.AdInitializeListener
import com.fennovio.webad.SdkInitListener
import com.fennovio.webad.SnoopyWebAd

object H5WebAdSdk {
    // 初始化状态：0-未开始，1-初始化中，2-已完成
    private var initState = 0

    /**
     * 初始化H5WebAd SDK
     */
    @JvmStatic
    internal fun init(application: Application?, adInitializeListener: AdInitializeListener?) {
        if (application == null) {
            return
        }

        if (initState == 1) {
            return
        }

        // Once the SDK has started, each later caller is notified at once instead of waiting for a
        // callback.
        if (isInitialized) {
            adInitializeListener?.onSdkInitialized()
            return
        }

        initState = 1

        SnoopyWebAd.initSdk(application, object : SdkInitListener {
            override fun onSdkInitSuccess() {
                initState = 2
                LogUtils.dTag("AdsHeaderBidding","H5WebAdSdk onSdkInitialized")
                adInitializeListener?.onSdkInitialized()
            }

            // Failure is only logged, and the listener hears nothing.
            override fun onSdkInitFailure(errorMessage: String) {
                LogUtils.dTag("AdsHeaderBidding", "H5WebAdSdk onInitFail: $errorMessage")
                initState = 0
            }
        })
    }

    /**
     * 检查SDK是否已初始化
     */
    @JvmStatic
    val isInitialized: Boolean
        get() {
            return initState == 2
        }
}
