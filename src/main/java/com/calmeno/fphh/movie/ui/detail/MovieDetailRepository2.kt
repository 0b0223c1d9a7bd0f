/*
 * Wraps network calls for the detail screen in Result values. Each method calls the API and
 * returns Result.success with the payload, and any thrown exception becomes Result.failure instead
 * of propagating. Both API service fields are lateinit and must be assigned before any request, or
 * accessing them throws. Play info and related movies also turn a response that did not succeed
 * into a failure carrying its status code.
 */
package com.calmeno.fphh.movie.ui.detail

import android.util.ArrayMap
import com.calmeno.fphh.movie.data.api.ApiService
import com.calmeno.fphh.movie.data.api.ApiService2
import com.calmeno.fphh.movie.model.EpisodeItemEntity
import com.calmeno.fphh.movie.model.MovieEntity
import com.calmeno.fphh.movie.model.PlayInfoEntity

class MovieDetailRepository2 {
    lateinit var apiService: ApiService
    lateinit var apiService2: ApiService2
    suspend fun requestPlayInfo(url: String): Result<PlayInfoEntity> {
        return try {
            val response = apiService.playInfo(url)
            if (response.isSucceed) {
                val data = response.data
                Result.success(data)
            } else {
                Result.failure(Exception("error code= " + response.status))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun requestRelatedMovie(genreList: List<String>): Result<List<MovieEntity>> {
        return try {
            // only the first 2 genres are sent
            val genres =
                genreList.subList(0, if (genreList.size <= 2) genreList.size else 2)
            val maps: MutableMap<String, String> = ArrayMap()
            maps["page"] = "1"
            // Related movies are requested as the first page of at most 19 items.
            maps["limit"] = "19"
            maps["genre"] = genres.joinToString(",")
            val response = apiService.movieList(maps)
            if (response.isSucceed) {
                return Result.success(response.data.items)
            } else {
                return Result.failure(Exception("error code= " + response.status))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun requestTvEpisodeList(movieId: String): Result<Map<String, List<EpisodeItemEntity>>> {
        return try {
            val response = apiService.tvEpisodeList(movieId)
            val data = response.data
            Result.success(data)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
