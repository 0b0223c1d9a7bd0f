/*
 * Value type carrying two lists of search words, hot and popular.
 */
package com.calmeno.fphh.movie.model

data class SearchWordEntity(var hotWords: List<String>, var popularWords: List<String>)
