/*
 * One selectable stream quality; name defaults to "1080" and headers to empty.
 */
package com.calmeno.fphh.movie.model

data class QualityInfo(var name: String = "1080", var url: String = "", var headers: Map<String, String> = emptyMap())
