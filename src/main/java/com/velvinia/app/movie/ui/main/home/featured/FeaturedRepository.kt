/*
 * Wraps three home-screen calls on apiService into Result values, so callers receive failures as
 * data instead of exceptions. apiService is accessed inside each try, so if it was never assigned,
 * that access also comes back as a failure rather than crashing.
 */
package com.velvinia.app.movie.ui.main.home.featured

import com.calmeno.fphh.movie.data.api.ApiService
import com.calmeno.fphh.movie.model.ChannelEntity
import com.calmeno.fphh.movie.model.HomeCategoryEntity
import com.calmeno.fphh.movie.model.MovieEntity

class FeaturedRepository {
    lateinit var apiService: ApiService
    suspend fun requestBanner(): Result<List<MovieEntity>> {
        return try {
            Result.success(apiService.homeBanner().data.items)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun requestCategory(): Result<List<HomeCategoryEntity>> {
        return try {
            val result = apiService.homeCategory()
            // The data payload must be a map: each key becomes a category name and each value its
            // row list; a non-map payload or a non-string key throws and is returned as a failure.
            val map = (result.data as Map<*, *>).entries
            Result.success(map.map {
                HomeCategoryEntity(it.key as String,it.value as List<*>)
            })
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun requestChannel(): Result<List<ChannelEntity>> {
        return try {
            Result.success(apiService.homeChannel())
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
