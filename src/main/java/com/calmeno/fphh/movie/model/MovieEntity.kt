/*
 * Holds one movie or TV title with its metadata, playback progress and ad flags, filled from
 * JSON-style snake_case fields. Several getters derive and cache values from raw string fields:
 * channel lines from a JSON map, genres from a comma list, and a five-point rating from the IMDb
 * score. An empty or zero cached value means "not computed", so those getters redo the work on
 * each read until they get a non-empty result.
 */
package com.calmeno.fphh.movie.model

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import com.calmeno.fphh.movie.ads.MyRemoteConfig
import unnamed.JsonUtils
import java.io.Serializable

@Keep
class MovieEntity: AdEntity(),Serializable {

    var id: Int = 0
    /**
     * 1 means movie and 2 means TV, per isMovie and isTv; any other value is neither.
     */
    var type: Int = 1

    // Common
    var title: String = ""
    var url: String = ""
    var img: String = ""
    var release_year: Int = 0 //"2023"
    var imdb_score: String = ""
    var desc: String = ""
    var release: String = "" //"2024-03-25"
    var genre: String = "" //"adventure,sci-fi,crime/gangster,thriller,horror"
    var cast: String = ""
    var movie_id: String = ""
    var mdId: Int = 0
    var last_season: Int = 0
    var last_episode: Int = 0
    var backdropPath: String = ""
    var tmdb_id: Int = 0

    var playSeasonPosition = 0
    var playEpisodePosition = 0
    var playPosition = 0L
    var playTotalSize = 0L

    var isWatchedRewardedAd: Boolean = false

    /**
     * Plain substring match on the raw genre string, which is case-sensitive.
     */
    val isAnime: Boolean get() {
        return genre.contains("animation")
    }

    val isTv: Boolean get() {
        return type == 2
    }

    val isMovie: Boolean get() {
        return type == 1
    }

    var channels: String = ""

    // Parsed lazily from the channels JSON map; recomputed while empty
    var getMovieLines: List<String> = emptyList()
        get() {
            // A null parse result or an empty map leaves the cache empty, so channels is parsed
            // again on the next read.
            if (field.isEmpty()) {
                val map = JsonUtils.fromJson<Map<String, String>>(channels, object : TypeToken<Map<String, String>>() {}.type)
                field = map?.values?.toList().orEmpty()
            }
            return field
        }

    var genreList: List<String> = emptyList()
        get() {
            if (field.isEmpty()) {
                // Splits without trimming, so spaces stay in the entries; an empty genre gives
                // [""], which is not empty and so is cached.
                field = genre.split(",")
            }
            return field
        }

    var rating = 0F
        get() {
            // Halves the score to a five-point scale: "7.4" gives 3.7, and an unparsable score
            // gives 4.0. A score of "0" stays 0 and is worked out again on every read.
            if (field == 0F){
                val score = imdb_score.toFloatOrNull()
                field = (score ?: 8F)/2
            }
            return field
        }

    var play_type: String = ""
    val isPro: Boolean get() {
        // Both checks must pass: play_type is "pro" and the remote switch reads 1.
        return play_type == "pro" && MyRemoteConfig.getRV_SWITCH() == 1L
    }
}
