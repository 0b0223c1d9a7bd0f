/*
 * Exposes remote config values as typed getters that read through FBVal with local defaults. It
 * also starts one fetch of Firebase Remote Config when the object is first initialised. The fetch
 * runs asynchronously; on success it reports the user's Grouping value to Firebase Analytics and,
 * for groups J and K only, to Adjust as well. Durations such as HotTime and SPTime are in seconds
 * and are scaled to milliseconds by their callers.
 */
package com.calmeno.fphh.movie.ads

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.calmeno.fphh.commo2.firebase.AdjustAnalytics
import com.calmeno.fphh.commo2.firebase.FBVal
import com.calmeno.fphh.commo2.firebase.MyFirebaseAnalytics

object MyRemoteConfig {

    /**
     * 视频播放时间
     */
    fun getPlayTime() = FBVal.getLong("PlayTime", 600L)

    /**
     * 用户分组
     */
    fun getGrouping() = FBVal.getString("Grouping", "A")

    /**
     * 热启动时间
     */
    fun getHotTime() = FBVal.getLong("HotTime", 15)

    /**
     * 闪屏间隔时间
     */
    fun getSPTime() = FBVal.getLong("SPTime", 120)

    /**
     * 按钮闪屏开关
     */
    fun getButtonSP() = FBVal.getLong("ButtonSP", 1)

    /**
     * 按钮 exit 开关
     */
    fun getButtonExit() = FBVal.getLong("ButtonExit", 1)

    fun getIVEnterFree() = FBVal.getLong("IVEnterFree", 0)

    fun getADJUST_ID(): String = FBVal.getString("ADJUST_ID", "")

    fun getTRACKING_ID(): String = FBVal.getString("TRACKING_ID", "")

    /**
     * gg boy url
     */
    fun getGGBOY_URL(): String = FBVal.getString("GGBOY_URL", "")

    /**
     * 获取 rv 激励视频开关
     */
    fun getRV_SWITCH() = FBVal.getLong("RV_SWITCH", 0)

    private fun getRemoteConfig(): FirebaseRemoteConfig = Firebase.remoteConfig
    private fun getAllKeys(): Set<String> = getRemoteConfig().getAll().keys

    /**
     * Runs once, the first time any member of this object is touched; a failed fetch logs nothing.
     */
    init {
        getRemoteConfig().fetchAndActivate().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                MyFirebaseAnalytics.logEvent("Grouping_${getGrouping()}")
                if (getGrouping() == "J") {
                    AdjustAnalytics.trackEvent("User_Group_J")
                }
                if (getGrouping() == "K") {
                    AdjustAnalytics.trackEvent("User_Group_K")
                }
            }
        }
    }
}
