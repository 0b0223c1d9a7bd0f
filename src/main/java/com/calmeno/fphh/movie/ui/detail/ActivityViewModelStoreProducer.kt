/*
 * Wraps the activity's viewModelStore as a no-argument function, so each invoke reads the
 * activity's current store.
 */
package com.calmeno.fphh.movie.ui.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Supplies the [ViewModelStore] of the given [activity].
 */
private class ActivityViewModelStoreProducer(
    private val activity: ComponentActivity
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
