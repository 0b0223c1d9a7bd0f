/*
 * Holds one TV series from a TMDb list page and maps it to TVShowDomainModel. The first_air_date
 * key fills releaseDate, and name is kept as name.
 */
package com.sample.tmdb.data.response

import com.sample.tmdb.domain.model.TVShowDomainModel
import com.squareup.moshi.Json

data class NetworkTVShow(
    @Json(name = "id") val id: Int,
    @Json(name = "overview") val overview: String,
    @Json(name = "first_air_date") val releaseDate: String?,
    @Json(name = "poster_path") val posterPath: String?,
    @Json(name = "backdrop_path") val backdropPath: String?,
    @Json(name = "name") val name: String,
    @Json(name = "vote_average") val voteAverage: Double,
    @Json(name = "vote_count") val voteCount: Int,
)

fun List<NetworkTVShow>.asTVShowDomainModel(): List<TVShowDomainModel> = map {
    /**
     * A null image path stays null. A present path gets IMAGE_URL prefixed, so "/b.jpg" becomes
     * IMAGE_URL + "/b.jpg".
     */
    TVShowDomainModel(it.id, it.overview, it.releaseDate, it.posterPath?.let { path -> IMAGE_URL + path },
        it.backdropPath?.let { path -> IMAGE_URL + path }, it.name, it.voteAverage, it.voteCount)
}
