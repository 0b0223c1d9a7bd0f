package com.calmeno.fphh.adsheader.listener

/**
 * Callers that asked the ad helpers for a unit whose load was already in flight: that load answers
 * them too. Each caller's holder (one a call, as in the helpers) is told of a success once.
 */
internal class LoadWaiters {
    private val waiting = HashMap<String, MutableList<Array<AdLoadListener?>>>()

    fun add(unitId: String, holder: Array<AdLoadListener?>) {
        if (holder[0] != null) waiting.getOrPut(unitId) { mutableListOf() }.add(holder)
    }

    fun onLoaded(unitId: String, loaded: Boolean) {
        if (!loaded) return
        waiting.remove(unitId)?.forEach { holder ->
            holder[0]?.onLoaded(true)
            holder[0] = null
        }
    }
}
