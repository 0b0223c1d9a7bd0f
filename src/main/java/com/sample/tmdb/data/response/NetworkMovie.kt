/*
 * Holds one movie from a TMDb list page and maps it to MovieDomainModel. The fields are copied in
 * order, title becomes name, and the image paths become full URLs.
 */
package com.sample.tmdb.data.response

import com.sample.tmdb.domain.model.MovieDomainModel
import com.squareup.moshi.Json

data class NetworkMovie(
    @Json(name = "id") val id: Int,
    @Json(name = "overview") val overview: String,
    @Json(name = "release_date") val releaseDate: String?,
    @Json(name = "poster_path") val posterPath: String?,
    @Json(name = "backdrop_path") val backdropPath: String?,
    @Json(name = "title") val title: String,
    @Json(name = "vote_average") val voteAverage: Double,
    @Json(name = "vote_count") val voteCount: Int,
)

fun List<NetworkMovie>.asMovieDomainModel(): List<MovieDomainModel> = map {
    /**
     * A null poster or backdrop path stays null. A present path such as "/a.jpg" gets IMAGE_URL
     * prefixed, so the result is IMAGE_URL + "/a.jpg".
     */
    MovieDomainModel(it.id, it.overview, it.releaseDate, it.posterPath?.let { path -> IMAGE_URL + path },
        it.backdropPath?.let { path -> IMAGE_URL + path }, it.title, it.voteAverage, it.voteCount)
}
