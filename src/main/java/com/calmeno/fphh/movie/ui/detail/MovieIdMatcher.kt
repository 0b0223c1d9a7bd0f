/*
 * Predicate matching an entity whose id equals the activity's data id.
 */
package com.calmeno.fphh.movie.ui.detail

import com.calmeno.fphh.movie.model.MovieEntity

internal class MovieIdMatcher(
    private val activity: MovieDetailActivity
) : (MovieEntity) -> Boolean {
    override fun invoke(it: MovieEntity) = it.id == activity.data.id
}
