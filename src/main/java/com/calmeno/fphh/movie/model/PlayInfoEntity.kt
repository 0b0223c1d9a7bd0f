/*
 * Holds a play source's URL plus caption and file lists as raw JSON strings. The getters parse
 * those strings lazily and cache the result, and headers reads through getPlayFile.
 */
package com.calmeno.fphh.movie.model

import com.google.gson.reflect.TypeToken
import unnamed.JsonUtils

class PlayInfoEntity {
    var id: Long = 0
    var url: String = ""
    var caption: String = "[]"
    var files: String = "[]"

    //[{"label":"English","kind":"captions","file":"..."}, ...]
    var getSubtitleUrlList: List<SubtitleInfo> = emptyList()
        get() {
            // An empty result, whether from bad JSON or an empty list, is not cached, so caption
            // is parsed again on each read.
            if (field.isEmpty()) {
                var data: List<SubtitleInfo>
                try {
                    data = JsonUtils.fromJson<List<SubtitleInfo>>(caption, object : TypeToken<List<SubtitleInfo>>() {}.type) ?: emptyList()
                } catch (e: Exception) {
                    data = emptyList()
                }
                field = data
            }
            return field
        }

    // First entry of the files JSON list; kept unchanged if parsing fails
    var getPlayFile: PlayFile = PlayFile()
        get() {
            // The cache counts as filled only once file is non-empty. A null or empty list throws
            // inside the try, so the blank default is kept and parsing is retried later.
            if (field.file.isEmpty()) {
                try {
                    field = JsonUtils.fromJson<List<PlayFile>>(files, object : TypeToken<List<PlayFile>>() {}.type)!!.first()
                } catch (e: Exception) {
                }
            }
            return field
        }

    /**
     * Reading this triggers the lazy parse of files.
     */
    val headers get() = getPlayFile.headers


    var qualityPlayInfo: List<QualityInfo> = emptyList()
}
