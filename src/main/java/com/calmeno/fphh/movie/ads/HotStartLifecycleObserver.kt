/*
 * Stores the wall-clock time of each pause of the observed lifecycle owner in a private field;
 * onStart only defers to the default implementation.
 */
package com.calmeno.fphh.movie.ads

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class HotStartLifecycleObserver : DefaultLifecycleObserver {

    private var enterBackgroundTime = 0L

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // 在失去焦点的时候记录时间节点
        enterBackgroundTime = System.currentTimeMillis()
    }
}
