/*
 * Home row; the list cast checks only the List type, so a wrong element fails when it is read.
 */
package com.calmeno.fphh.movie.model

import java.io.Serializable

/**
 * One home row: a title and its movies, or an ad slot when isAd is set.
 */
class HomeCategoryEntity(val title: String, list: List<*>) : AdEntity(), Serializable {
    @Suppress("UNCHECKED_CAST")
    val list: List<MovieEntity> = list as List<MovieEntity>
}
