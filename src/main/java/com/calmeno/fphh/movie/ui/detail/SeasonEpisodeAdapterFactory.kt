/*
 * Zero-argument factory returning a new SeasonEpisodeAdapter on each invoke.
 */
package com.calmeno.fphh.movie.ui.detail

internal object SeasonEpisodeAdapterFactory : Function0<SeasonEpisodeAdapter> {
    override fun invoke() = SeasonEpisodeAdapter()
}
