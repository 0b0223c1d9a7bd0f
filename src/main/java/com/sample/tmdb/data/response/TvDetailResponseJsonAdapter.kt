/*
 * Converts between a TV show's JSON detail object and TvDetailResponse using Moshi. The
 * constructor asks the given Moshi instance for one delegate adapter per value type. fromJson
 * streams the object, matches each key against a fixed options table and collects the values in
 * local nullable variables before building the result. toJson writes the same sixteen keys in
 * table order. Three keys map to differently named properties: original_name to originalTitle,
 * first_air_date to releaseDate and name to title.
 */
package com.sample.tmdb.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TvDetailResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TvDetailResponse>() {
  /**
   * Each name's position here is the case number in fromJson's when, so reordering or inserting
   * names must be mirrored there; selectName returns -1 for any name not in this table.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("backdrop_path", "genres",
      "homepage", "id", "original_language", "original_name", "overview", "popularity",
      "poster_path", "first_air_date", "spoken_languages", "status", "tagline", "name",
      "vote_average", "vote_count")

  /**
   * Shared by the four optional keys backdrop_path, homepage, poster_path and first_air_date,
   * which may hold JSON null; the trailing string is only the property name handed to Moshi for
   * this lookup.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "backdropPath")

  private val listOfGenreResponseAdapter: JsonAdapter<List<GenreResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, GenreResponse::class.java),
      emptySet(), "genres")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "id")

  /**
   * Used for required strings: a JSON null read through it comes back as null, and fromJson turns
   * that into an unexpectedNull error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "originalLanguage")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "popularity")

  private val listOfSpokenLanguageResponseAdapter:
      JsonAdapter<List<SpokenLanguageResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      SpokenLanguageResponse::class.java), emptySet(), "spokenLanguages")

  /**
   * Every property starts as null, so after the loop null means the key never appeared. An
   * explicit JSON null on a required key fails at once with unexpectedNull, while an absent key
   * fails only after endObject with missingProperty. A repeated key simply overwrites the earlier
   * value.
   */
  override fun fromJson(reader: JsonReader): TvDetailResponse {
    var backdropPath: String? = null
    var genres: List<GenreResponse>? = null
    var homepage: String? = null
    var id: Int? = null
    var originalLanguage: String? = null
    var originalName: String? = null
    var overview: String? = null
    var popularity: Double? = null
    var posterPath: String? = null
    var releaseDate: String? = null
    var spokenLanguages: List<SpokenLanguageResponse>? = null
    var status: String? = null
    var tagline: String? = null
    var name: String? = null
    var voteAverage: Double? = null
    var voteCount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Both JSON null and an absent key leave backdropPath null, which the constructor accepts
        // for this property.
        0 -> backdropPath = nullableStringAdapter.fromJson(reader)
        1 -> genres = listOfGenreResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("genres",
            "genres", reader)
        2 -> homepage = nullableStringAdapter.fromJson(reader)
        3 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        4 -> originalLanguage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("originalLanguage",
            "original_language", reader)
        // The error names the Kotlin property originalTitle together with the JSON key
        // original_name, matching the constructor argument it feeds.
        5 -> originalName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("originalTitle",
            "original_name", reader)
        6 -> overview = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("overview", "overview",
            reader)
        7 -> popularity = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("popularity",
            "popularity", reader)
        8 -> posterPath = nullableStringAdapter.fromJson(reader)
        // The first_air_date key fills releaseDate.
        9 -> releaseDate = nullableStringAdapter.fromJson(reader)
        10 -> spokenLanguages = listOfSpokenLanguageResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("spokenLanguages",
            "spoken_languages", reader)
        11 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
            reader)
        12 -> tagline = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tagline", "tagline",
            reader)
        // The name key becomes title, so errors report title with JSON key name.
        13 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "name", reader)
        14 -> voteAverage = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("voteAverage",
            "vote_average", reader)
        15 -> voteCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("voteCount",
            "vote_count", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including any nested object or array, so the loop
          // resumes at the next name; for example an unlisted "adult": true is dropped.
          reader.skipValue()
        }
      }
    }
    // Missing required keys can only be detected after the object is fully read, because any of
    // them could appear last.
    reader.endObject()
    // The result is built only when every required value is non-null; for example, an object
    // lacking "tagline" aborts here with missingProperty naming tagline/tagline.
    return TvDetailResponse(
        backdropPath = backdropPath,
        genres = genres ?: throw Util.missingProperty("genres", "genres", reader),
        homepage = homepage,
        id = id ?: throw Util.missingProperty("id", "id", reader),
        originalLanguage = originalLanguage ?: throw Util.missingProperty("originalLanguage",
            "original_language", reader),
        originalTitle = originalName ?: throw Util.missingProperty("originalTitle",
            "original_name", reader),
        overview = overview ?: throw Util.missingProperty("overview", "overview", reader),
        popularity = popularity ?: throw Util.missingProperty("popularity", "popularity", reader),
        posterPath = posterPath,
        releaseDate = releaseDate,
        spokenLanguages = spokenLanguages ?: throw Util.missingProperty("spokenLanguages",
            "spoken_languages", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        tagline = tagline ?: throw Util.missingProperty("tagline", "tagline", reader),
        title = name ?: throw Util.missingProperty("title", "name", reader),
        voteAverage = voteAverage ?: throw Util.missingProperty("voteAverage", "vote_average", reader),
        voteCount = voteCount ?: throw Util.missingProperty("voteCount", "vote_count", reader)
    )
  }

  /**
   * Writes keys in the same order as the options table. The four optional properties go through
   * nullableStringAdapter, which accepts null; the value itself must not be null.
   */
  override fun toJson(writer: JsonWriter, value_: TvDetailResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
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
    writer.name("original_name")
    stringAdapter.toJson(writer, value_.originalTitle)
    writer.name("overview")
    stringAdapter.toJson(writer, value_.overview)
    writer.name("popularity")
    doubleAdapter.toJson(writer, value_.popularity)
    writer.name("poster_path")
    nullableStringAdapter.toJson(writer, value_.posterPath)
    writer.name("first_air_date")
    nullableStringAdapter.toJson(writer, value_.releaseDate)
    writer.name("spoken_languages")
    listOfSpokenLanguageResponseAdapter.toJson(writer, value_.spokenLanguages)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("tagline")
    stringAdapter.toJson(writer, value_.tagline)
    writer.name("name")
    stringAdapter.toJson(writer, value_.title)
    writer.name("vote_average")
    doubleAdapter.toJson(writer, value_.voteAverage)
    writer.name("vote_count")
    intAdapter.toJson(writer, value_.voteCount)
    writer.endObject()
  }

  /**
   * The capacity 38 equals the result's length: "GeneratedJsonAdapter(" is 21 characters,
   * "TvDetailResponse" is 16 and ")" is 1.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("TvDetailResponse").append(')')
  }
}
