/*
 * Reads and writes detail responses through Moshi, then checks the values, a full round trip and
 * the messages for a missing or null required field.
 */
package com.sample.tmdb.data.response

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class DetailResponseAdapterTest {
    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    /**
     * Besides the mapped fields, this JSON has a null backdrop_path and an unknown "extra" key;
     * the expected value shows both are accepted and the key is ignored.
     */
    private val tvJson = """{"backdrop_path":null,"genres":[{"id":18,"name":"Drama"}],"homepage":"h","id":5,
        "original_language":"en","original_name":"Orig","overview":"o","popularity":1.5,"poster_path":"/p.jpg",
        "first_air_date":"2020-01-02","spoken_languages":[{"iso_639_1":"en","name":"English"}],"status":"Ended",
        "tagline":"t","name":"Show","vote_average":7.0,"vote_count":9,"extra":[1]}"""

    @Test
    fun aDetailResponseIsReadAndWrittenBack() {
        val tvAdapter = moshi.adapter(TvDetailResponse::class.java)
        val show = tvAdapter.fromJson(tvJson)!!
        assertEquals(TvDetailResponse(null, listOf(GenreResponse(18, "Drama")), "h", 5, "en", "Orig", "o", 1.5,
            "/p.jpg", "2020-01-02", listOf(SpokenLanguageResponse("en", "English")), "Ended", "t", "Show", 7.0, 9), show)
        assertEquals(show, tvAdapter.fromJson(tvAdapter.toJson(show)))

        val movieAdapter = moshi.adapter(MovieDetailResponse::class.java)
        // The adapter's toString shows that MovieDetailResponse is handled by a generated adapter,
        // even though KotlinJsonAdapterFactory was added.
        assertTrue(movieAdapter.toString().startsWith("GeneratedJsonAdapter(MovieDetailResponse)"))
        val movie = MovieDetailResponse(null, emptyList(), null, 1, "en", "Orig", "o", 2.0, null, null, emptyList(),
            "Released", "t", "Movie", 6.5, 3)
        assertEquals(movie, movieAdapter.fromJson(movieAdapter.toJson(movie)))
    }

    @Test
    fun aMissingOrNullRequiredFieldFails() {
        val adapter = moshi.adapter(TvDetailResponse::class.java)
        val missing = assertThrows(JsonDataException::class.java) { adapter.fromJson(tvJson.replace("\"name\":\"Show\",", "")) }
        // The message names the Kotlin property title and its JSON name, name, so removing the
        // "name" key is reported as a missing title.
        assertEquals("Required value 'title' (JSON name 'name') missing at \$", missing.message)
        val nulled = assertThrows(JsonDataException::class.java) { adapter.fromJson(tvJson.replace("\"Ended\"", "null")) }
        // Putting null in place of "Ended" fails on status, a non-null property, at path $.status.
        assertEquals("Non-null value 'status' was null at \$.status", nulled.message)
    }
}
