/*
 * Reads this app's first install time in milliseconds from PackageManager, falling back to the
 * current time when the package cannot be found.
 */
package com.calmeno.fphh.commo2.common

import android.content.pm.PackageManager
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils

fun AppUtils.AppInfo.firstInstallTime(): Long {
    return try {
        Utils.getApp().packageManager.getPackageInfo(
            Utils.getApp().packageName, 0
        ).firstInstallTime
    } catch (pae: PackageManager.NameNotFoundException) {
        pae.printStackTrace()
        System.currentTimeMillis()
    }
}
