package com.calmeno.fphh.movie.ui.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies the [CreationExtras] from [extrasProducer], falling back to the
 * default creation extras of the given [activity].
 */
private class ActivityViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // The activity defaults are used only when no extrasProducer was given. A given producer
        // always supplies the extras.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
