/*
 * Application entry point: after the base setup it passes itself to InitUtils.init.
 */
package com.calmeno.fphh

import com.calmeno.fphh.movie.InitUtils
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class MyApp: Hilt_MyApp() {

    override fun onCreate() {
        super.onCreate()
        InitUtils.init(this);
    }
}
