/*
 * Converts one cast JSON object to and from NetworkCast with Moshi's streaming API. Reading
 * collects each key, found by its index in the option table, into a local nullable variable, skips
 * unknown keys, and then builds the object. It throws if role, name, gender or id was null or
 * never appeared. Writing emits the same five keys in the same order.
 */
package com.sample.tmdb.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkCastJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkCast>() {
    /**
     * The indices 0 to 4 returned by selectName must match the when branches in fromJson;
     * "character" at index 0 fills role.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("character", "name",
        "profile_path", "gender", "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "role")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "profilePath")

    /**
     * Shared by gender and id, so a JSON null in either fails through the caller's check.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "gender")

    override fun fromJson(reader: JsonReader): NetworkCast {
        var role: String? = null
        var name: String? = null
        var profilePath: String? = null
        var gender: Int? = null
        var id: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The JSON key "character" is stored as role, and both names appear in the error
                // so it can be traced to the input.
                0 -> role = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("role", "character", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                // Only profile_path may be null or absent; either case leaves profilePath null.
                2 -> profilePath = nullableStringAdapter.fromJson(reader)
                3 -> gender = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gender", "gender", reader)
                4 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value after the name keeps the reader aligned on the next key
                    // even when the unknown value is nested.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required locals still null here mean the key was absent; for example, an entry lacking
        // "gender" fails here with missingProperty.
        return NetworkCast(
            role = role ?: throw Util.missingProperty("role", "character", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            profilePath = profilePath,
            gender = gender ?: throw Util.missingProperty("gender", "gender", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader)
        )
    }

    /**
     * Writes all five keys in option-table order; a null value is rejected rather than written, so
     * nullable callers need nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: NetworkCast?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("character")
        stringAdapter.toJson(writer, value_.role)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("profile_path")
        nullableStringAdapter.toJson(writer, value_.profilePath)
        writer.name("gender")
        intAdapter.toJson(writer, value_.gender)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.endObject()
    }

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("NetworkCast").append(')')
    }
}
