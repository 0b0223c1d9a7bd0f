package com.calmeno.fphh.commo2.common

import android.content.pm.PackageManager
import com.blankj.utilcode.util.b
import com.blankj.utilcode.util.g

/**
 * Falls back to the current time if the lookup fails, which makes the install look as if it
 * happened now.
 */
fun b.a.firstInstallTime(): Long {
    return try {
        g.a().packageManager.getPackageInfo(
            g.a().packageName, 0
        ).firstInstallTime
    } catch (pae: PackageManager.NameNotFoundException) {
        pae.printStackTrace()
        System.currentTimeMillis()
    }
}
