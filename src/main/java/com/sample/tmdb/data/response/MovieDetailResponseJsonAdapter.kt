/*
 * Converts a movie detail JSON object to and from MovieDetailResponse using Moshi's streaming
 * JsonReader and JsonWriter. The constructor asks the given Moshi for delegate adapters for
 * strings, ints, doubles and the two list element types. Both directions pass each field through
 * the matching delegate. Reading matches each key by its index in a fixed option table, collects
 * values in local nullable variables, then builds the object, throwing if a required key was null
 * or absent. Writing emits the keys in the same order as that table.
 */
package com.sample.tmdb.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MovieDetailResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MovieDetailResponse>() {
    /**
     * selectName returns a key's position in this list, so the order here must match the branches
     * 0 to 15 in fromJson; for example "popularity" is index 7 and "vote_count" is 15. Reordering
     * or inserting a key without renumbering the branches would store values in the wrong
     * properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("backdrop_path", "genres",
        "homepage", "id", "original_language", "original_title", "overview", "popularity",
        "poster_path", "release_date", "spoken_languages", "status", "tagline", "title",
        "vote_average", "vote_count")

    /**
     * One delegate serves all four optional text fields (backdrop_path, homepage, poster_path,
     * release_date); it can return null, so those branches have no null check.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "backdropPath")

    private val listOfGenreResponseAdapter: JsonAdapter<List<GenreResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, GenreResponse::class.java),
            emptySet(), "genres")

    /**
     * Shared by id and vote_count; a JSON null from it yields a Kotlin null, which the callers
     * turn into an error.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "id")

    /**
     * Used for the required text fields; unlike nullableStringAdapter, its null result is treated
     * as a failure by every caller.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "originalLanguage")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
        emptySet(), "popularity")

    /**
     * Built from a parameterized List type so that each element is parsed with the
     * SpokenLanguageResponse adapter that Moshi resolves.
     */
    private val listOfSpokenLanguageResponseAdapter: JsonAdapter<List<SpokenLanguageResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            SpokenLanguageResponse::class.java), emptySet(), "spokenLanguages")

    /**
     * Reads one JSON object. The result depends on key names, not key order. If a key appears
     * twice, the later value overwrites the earlier one. An explicit JSON null for a required key
     * fails at that key, while a required key that never appears fails only after the whole object
     * has been read.
     */
    override fun fromJson(reader: JsonReader): MovieDetailResponse {
        // Null here means "not seen yet"; the four optional strings keep this null when their keys
        // are missing, so absent and JSON null give the same result for them.
        var backdropPath: String? = null
        var genres: List<GenreResponse>? = null
        var homepage: String? = null
        var id: Int? = null
        var originalLanguage: String? = null
        var originalTitle: String? = null
        var overview: String? = null
        var popularity: Double? = null
        var posterPath: String? = null
        var releaseDate: String? = null
        var spokenLanguages: List<SpokenLanguageResponse>? = null
        var status: String? = null
        var tagline: String? = null
        var title: String? = null
        var voteAverage: Double? = null
        var voteCount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> backdropPath = nullableStringAdapter.fromJson(reader)
                // An explicit null for a required field throws at once, naming both the Kotlin
                // property and the JSON key so the error points at the bad input.
                1 -> genres = listOfGenreResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("genres", "genres",
                        reader)
                2 -> homepage = nullableStringAdapter.fromJson(reader)
                3 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                4 -> originalLanguage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("originalLanguage",
                        "original_language", reader)
                5 -> originalTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("originalTitle",
                        "original_title", reader)
                6 -> overview = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("overview", "overview", reader)
                7 -> popularity = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("popularity", "popularity",
                        reader)
                8 -> posterPath = nullableStringAdapter.fromJson(reader)
                9 -> releaseDate = nullableStringAdapter.fromJson(reader)
                10 -> spokenLanguages = listOfSpokenLanguageResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("spokenLanguages",
                        "spoken_languages", reader)
                11 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                12 -> tagline = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tagline", "tagline", reader)
                13 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                14 -> voteAverage = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("voteAverage",
                        "vote_average", reader)
                15 -> voteCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("voteCount", "vote_count",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName only moves past the key; skipValue then consumes the whole value,
                    // nested objects or arrays included, so the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        // The object is closed before the required-field checks run, so the reader has consumed
        // the whole object even when a missing property is reported.
        reader.endObject()
        // Each required local that is still null means its key never appeared; missingProperty
        // reports that case apart from an explicit null. For example, a body with no "tagline" key
        // fails here after every other field was parsed.
        return MovieDetailResponse(
            backdropPath = backdropPath,
            genres = genres ?: throw Util.missingProperty("genres", "genres", reader),
            homepage = homepage,
            id = id ?: throw Util.missingProperty("id", "id", reader),
            originalLanguage = originalLanguage ?: throw Util.missingProperty("originalLanguage",
                    "original_language", reader),
            originalTitle = originalTitle ?: throw Util.missingProperty("originalTitle", "original_title", reader),
            overview = overview ?: throw Util.missingProperty("overview", "overview", reader),
            popularity = popularity ?: throw Util.missingProperty("popularity", "popularity", reader),
            posterPath = posterPath,
            releaseDate = releaseDate,
            spokenLanguages = spokenLanguages ?: throw Util.missingProperty("spokenLanguages", "spoken_languages",
                    reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            tagline = tagline ?: throw Util.missingProperty("tagline", "tagline", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            voteAverage = voteAverage ?: throw Util.missingProperty("voteAverage", "vote_average", reader),
            voteCount = voteCount ?: throw Util.missingProperty("voteCount", "vote_count", reader)
        )
    }

    /**
     * Only non-null values are accepted; a null is rejected instead of being written as JSON null,
     * so callers that may pass null must use nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: MovieDetailResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All sixteen keys are written in the option-table order, each through the same delegate
        // type that reads it, so output from this method can be read back by fromJson.
        writer.beginObject()
        writer.name("backdrop_path")
        nullableStringAdapter.toJson(writer, value_.backdropPath)
        writer.name("genres")
        listOfGenreResponseAdapter.toJson(writer, value_.genres)
        writer.name("homepage")
        nullableStringAdapter.toJson(writer, value_.homepage)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("original_language")
        stringAdapter.toJson(writer, value_.originalLanguage)
        writer.name("original_title")
        stringAdapter.toJson(writer, value_.originalTitle)
        writer.name("overview")
        stringAdapter.toJson(writer, value_.overview)
        writer.name("popularity")
        doubleAdapter.toJson(writer, value_.popularity)
        writer.name("poster_path")
        nullableStringAdapter.toJson(writer, value_.posterPath)
        writer.name("release_date")
        nullableStringAdapter.toJson(writer, value_.releaseDate)
        writer.name("spoken_languages")
        listOfSpokenLanguageResponseAdapter.toJson(writer, value_.spokenLanguages)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("tagline")
        stringAdapter.toJson(writer, value_.tagline)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("vote_average")
        doubleAdapter.toJson(writer, value_.voteAverage)
        writer.name("vote_count")
        intAdapter.toJson(writer, value_.voteCount)
        writer.endObject()
    }

    /**
     * Gives the adapter a readable name in logs and error output; the number only presizes the
     * builder.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("MovieDetailResponse").append(')')
    }
}
