/*
 * Wraps the activity's defaultViewModelProviderFactory as a no-argument function, reading the
 * property again on every invoke rather than holding a factory itself.
 */
package com.calmeno.fphh.movie.ui.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Supplies the default [ViewModelProvider.Factory] of the given [activity].
 */
private class ActivityViewModelFactoryProducer(
    private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
