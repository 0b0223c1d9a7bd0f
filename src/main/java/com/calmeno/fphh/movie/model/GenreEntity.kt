/*
 * Plain genre record of two strings, empty by default and not Serializable.
 */
package com.calmeno.fphh.movie.model

class GenreEntity {
    var genre_lang: String = ""
    var genre: String = ""
}
