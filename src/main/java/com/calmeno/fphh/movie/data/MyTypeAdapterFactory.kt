/*
 * Supplies Gson with replacement adapters for String, Int, Long and Double, so that a JSON null or
 * a malformed number reads as an empty or zero default instead of a null or a failure. create
 * picks an adapter by the token's raw type and returns null for every other type, which lets Gson
 * fall back to its own adapters. Every adapter writes a null value as a JSON null.
 */
package com.calmeno.fphh.movie.data

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class MyTypeAdapterFactory : TypeAdapterFactory {
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        // Int::class.java, Long::class.java and Double::class.java are the primitive classes, so
        // only primitive fields match here; boxed Integer, Long or Double types fall through to
        // null.
        return when (type.rawType) {
            String::class.java -> StringNullAdapter() as TypeAdapter<T>
            Int::class.java -> IntNullAdapter() as TypeAdapter<T>
            Long::class.java -> LongNullAdapter() as TypeAdapter<T>
            Double::class.java -> DoubleNullAdapter() as TypeAdapter<T>
            else -> null
        }
    }

    class StringNullAdapter : TypeAdapter<String>() {
        override fun write(writer: JsonWriter, value: String?) {
            value?.let {
                writer.value(value)
            } ?: let {
                writer.nullValue()
            }
        }

        override fun read(reader: JsonReader): String {
            return when (reader.peek()) {
                JsonToken.NULL -> {
                    // The null token must be consumed before returning; otherwise the reader stays
                    // on it and the next read fails.
                    reader.nextNull()
                    ""
                }
                else -> {
                    // Gson's nextString also accepts number tokens, so 42 reads as "42".
                    reader.nextString()
                }
            }
        }

    }

    inner class IntNullAdapter : TypeAdapter<Int>() {
        override fun write(writer: JsonWriter, value: Int?) {
            value?.let {
                writer.value(value)
            } ?: let {
                writer.nullValue()
            }
        }
        override fun read(reader: JsonReader): Int {
            return when (reader.peek()) {
                JsonToken.NULL -> {
                    reader.nextNull()
                    0
                }
                // A quoted number such as "12" gives 12; a quoted "abc" falls back to 0 instead of
                // throwing.
                JsonToken.STRING -> reader.nextString().toIntOrNull() ?: 0
                else -> {
                    // Still throws for tokens such as BOOLEAN or OBJECT, or when the number does
                    // not fit in an int.
                    reader.nextInt()
                }
            }
        }
    }

    inner class LongNullAdapter : TypeAdapter<Long>() {

        override fun write(writer: JsonWriter, value: Long?) {
            value?.let {
                writer.value(value)
            } ?: let {
                writer.nullValue()
            }
        }

        override fun read(reader: JsonReader): Long {
            return when (reader.peek()) {
                JsonToken.NULL -> {
                    reader.nextNull()
                    0L
                }
                // Same fallback as the Int adapter: "9000000000" gives 9000000000L, and unparsable
                // text gives 0L.
                JsonToken.STRING -> reader.nextString().toLongOrNull() ?: 0L
                else -> {
                    reader.nextLong()
                }
            }
        }
    }

    inner class DoubleNullAdapter : TypeAdapter<Double>() {

        override fun write(writer: JsonWriter, value: Double?) {
            value?.let {
                writer.value(value)
            } ?: let {
                writer.nullValue()
            }
        }

        override fun read(reader: JsonReader): Double {
            return when (reader.peek()) {
                JsonToken.NULL -> {
                    reader.nextNull()
                    0.0
                }
                // "1.5" gives 1.5; text that Kotlin cannot parse as a double gives 0.0.
                JsonToken.STRING -> reader.nextString().toDoubleOrNull() ?: 0.0
                else -> {
                    reader.nextDouble()
                }
            }
        }
    }
}
