package com.calmeno.fphh.movie.model

import com.google.gson.reflect.TypeToken
import unnamed.JsonUtils
import java.io.Serializable

/**
 * Equal by value, so a remembered episode is found again in a freshly loaded list.
 */
data class EpisodeItemEntity(
    var id: Int = 0,
    var episode: String = "",
    var channels: String = ""
) : Serializable {
    // Line URLs from the channels JSON map (line name to URL), as MovieEntity.getMovieLines
    val getEpisodeLines: List<String>
        get() = JsonUtils.fromJson<Map<String, String>>(channels, object : TypeToken<Map<String, String>>() {}.type)
            ?.values?.toList().orEmpty()
}
