/*
 * One caption track entry from the caption JSON of PlayInfoEntity; all fields default to empty
 * strings.
 */
package com.calmeno.fphh.movie.model

class SubtitleInfo {
    //{"label":"English","kind":"captions","file":"..."}
    val label: String = ""
    val language: String = ""
    val file: String = ""
    val kind: String = ""
}
