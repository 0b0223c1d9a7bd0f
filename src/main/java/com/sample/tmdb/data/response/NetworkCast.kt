/*
 * Holds one cast entry; the Json annotations map keys such as "character" onto properties such as
 * role, and only profilePath accepts null.
 */
package com.sample.tmdb.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkCast(
    @Json(name = "character") val role: String,
    @Json(name = "name") val name: String,
    @Json(name = "profile_path") val profilePath: String?,
    @Json(name = "gender") val gender: Int,
    @Json(name = "id") val id: Int
)
