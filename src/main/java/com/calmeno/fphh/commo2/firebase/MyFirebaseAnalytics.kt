/*
 * Logs events to Firebase Analytics and, when init received a tracking id, to a Google Analytics
 * tracker. logEvent cleans the name, adds install-age and attribution params, then sends; before
 * init both senders are null, so events only reach the local log.
 */
package com.calmeno.fphh.commo2.firebase

import android.app.Application
import android.os.Bundle
import android.text.format.DateUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import com.google.firebase.analytics.FirebaseAnalytics
import com.calmeno.fphh.commo2.common.CommonUtils
import com.calmeno.fphh.commo2.common.firstInstallTime
import com.tencent.mmkv.MMKV
import java.util.Date
import java.util.regex.Pattern
import kotlin.jvm.JvmOverloads

object MyFirebaseAnalytics {
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    private var mTracker: Tracker? = null

    private var initialized = false
    const val ADNETWORK: String = "adNetwork"
    const val CAMPAIGNNAME: String = "campaignName"

    @JvmOverloads
    fun logEvent(event: String, params: Bundle? = null) {
        // Each listed punctuation mark or space becomes an underscore and the name is cut to 40
        // characters, the Firebase event-name limit; e.g. "level up!" becomes "level_up_".
        val matcher = Pattern.compile("[`~!@#\$%^&*()\\-+={}':;,\\[\\].<>/?￥…（）|【】‘；：”“\"’。，、？ ]").matcher(event)
        var eventRes: String = matcher.replaceAll("_")
        if (eventRes.length > 40) {
            eventRes = eventRes.substring(0, 40)
        }

        // A caller-supplied Bundle is written to directly, so it keeps the added keys after the
        // call.
        val bnd = params ?: Bundle();
        // With no app info, installTime is 0, which marks the user "old" and makes differentDays
        // so large that every D_ flag is "N".
        val installTime = AppUtils.getAppInfo()?.firstInstallTime() ?: 0L;
        bnd.putString("is_new", if (DateUtils.isToday(installTime)) "new" else "old")

        bnd.putString("ad_network", MMKV.defaultMMKV().getString(ADNETWORK, ""))
        bnd.putString("campaign", MMKV.defaultMMKV().getString(CAMPAIGNNAME, ""))
        val differentDays = CommonUtils.differentDays(Date(installTime), Date())
        // e.g. an install 5 calendar days ago gives D_2 and D_3 "N" and D_7 through D_60 "Y".
        bnd.putString("D_2", if (differentDays<=2) "Y" else "N")
        bnd.putString("D_3", if (differentDays<=3) "Y" else "N")
        bnd.putString("D_7", if (differentDays<=7) "Y" else "N")
        bnd.putString("D_15", if (differentDays<=15) "Y" else "N")
        bnd.putString("D_30", if (differentDays<=30) "Y" else "N")
        bnd.putString("D_45", if (differentDays<=45) "Y" else "N")
        bnd.putString("D_60", if (differentDays<=60) "Y" else "N")

        LogUtils.dTag("MyFirebaseAnalytics", "埋点事件上报: ${eventRes} params=$params")
        mFirebaseAnalytics?.logEvent(eventRes, bnd)

        mTracker?.send(
            HitBuilders.EventBuilder()
                .setCategory(eventRes)
                .build()
        )
    }

    fun init(app: Application, trackingId: String? = null) {
        // Only the first call takes effect; later calls, even with a different tracking id, are
        // ignored.
        if(initialized) return;
        initialized = true;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(app)
        if(trackingId!=null&&trackingId.isNotEmpty()) {
            val analytics = GoogleAnalytics.getInstance(app)
            mTracker = analytics.newTracker(trackingId)
        }
    }
}
