package com.sample.tmdb.setting2

import android.app.Application
import com.blankj.utilcode.util.Utils
import com.tencent.mmkv.MMKV
import unnamed.LaunchChecker

class DemoApplication :Application(){

    val TAG="InitApplication"
    override fun onCreate() {
        super.onCreate()

        Utils.init(this)

        // Only initialize storage and ad bidding when the startup check allows it
        if (LaunchChecker.canProceed()) {
            // MMKV is initialized before HeaderBiddingUtils.init; when the check fails neither
            // runs.
            MMKV.initialize(this)
            HeaderBiddingUtils.init(this)
        }
    }
}
