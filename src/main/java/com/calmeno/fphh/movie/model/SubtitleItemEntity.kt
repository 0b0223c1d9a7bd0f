/*
 * Turns the text of SRT, WebVTT and ASS subtitle files into ordered lists of cues. Each cue holds
 * a start and end offset in milliseconds, plus its text. Each parser splits the raw text into
 * blocks and keeps only blocks that look like a timed cue. It reads both timestamps with a UTC
 * formatter, so the parsed time equals the offset from zero. Null or empty input gives an empty
 * list.
 */
package com.calmeno.fphh.movie.model

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class SubtitleItemEntity {
    /**
     * 开始时间
     */
    var startTime: Long

    /**
     * 结束时间
     */
    var endTime: Long

    /**
     * 显示的文本内容
     */
    var text: String

    constructor(startTime: Long, endTime: Long, text: String) {
        this.startTime = startTime
        this.endTime = endTime
        this.text = text
    }

    companion object {
        /**
         * CRLF becomes LF, and blocks are split on blank lines. A block counts only if its "-->"
         * line is followed by a newline, so a cue with no text line is dropped.
         */
        fun parseSrt(content: String?): List<SubtitleItemEntity> {
            if (content.isNullOrEmpty()) {
                return emptyList()
            }
            val list = ArrayList<SubtitleItemEntity>()
            // UTC stops the default zone from shifting results, so "00:02:14,940" parses to
            // 134940.
            val sdf: DateFormat = SimpleDateFormat("HH:mm:ss,SSS", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }
            val items = content.replace("\r\n", "\n").split("\n\n")
            for (item in items) {
                val isItem = Regex(".*:.*-->.*:.*.*\n").containsMatchIn(item)
                if (isItem) {
                    // 使用了  并且还类似：   18\n00:02:14,940 --> 00:02:16,417\n
                    val lines = item.split("\n")
                    // The regex match guarantees a "-->" line, so this index is never -1. Lines
                    // before it, such as the cue number, are ignored.
                    val timing = lines.indexOfFirst { it.contains("-->") }
                    val times = lines[timing].split(" --> ")
                    var start = times[0]
                    var end = times[1]

                    // 补齐
                    if (start.length == 9) {
                        start = "00:$start"
                    }
                    if (end.length == 9) {
                        end = "00:$end"
                    }
                    val from = sdf.parse(start)?.time ?: 0L
                    val to = sdf.parse(end)?.time ?: 0L
                    // Every line after the timing line is cue text, rejoined with newlines.
                    val res = lines.subList(timing + 1, lines.size).joinToString("\n")
                    list.add(SubtitleItemEntity(from, to, res))
                }
            }
            return list
        }


        /**
         * Works the same way as parseSrt, except that milliseconds follow a dot. Blocks without a
         * timing line fail the match and are skipped.
         */
        fun parseVTT(content: String?): List<SubtitleItemEntity> {
            if (content.isNullOrEmpty()) {
                return emptyList()
            }
            val list = ArrayList<SubtitleItemEntity>()
            val sdf: DateFormat = SimpleDateFormat("HH:mm:ss.SSS", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }
            val items = content.replace("\r\n", "\n").split("\n\n")
            for (item in items) {
                val isItem = Regex(".*:.*-->.*:.*.*\n").containsMatchIn(item)
                if (isItem) {
                    val lines = item.split("\n")
                    val timing = lines.indexOfFirst { it.contains("-->") }
                    val times = lines[timing].split(" --> ")
                    var start = times[0]
                    var end = times[1]

                    // 补齐
                    if (start.length == 9) {
                        start = "00:$start"
                    }
                    if (end.length == 9) {
                        end = "00:$end"
                    }
                    val from = sdf.parse(start)?.time ?: 0L
                    val to = sdf.parse(end)?.time ?: 0L
                    val res = lines.subList(timing + 1, lines.size).joinToString("\n")
                    list.add(SubtitleItemEntity(from, to, res))
                }
            }
            return list
        }
        /**
         * Each piece after a "\nDialogue: " split starts with one event's fields. Pieces without
         * an H:MM: time followed by three commas are skipped.
         */
        fun parseAss(content: String?): List<SubtitleItemEntity> {
            if (content.isNullOrEmpty()) {
                return emptyList()
            }
            val list = ArrayList<SubtitleItemEntity>()
            // A single H accepts the one-digit hour, as in "0:00:27.30".
            val sdf: DateFormat = SimpleDateFormat("H:mm:ss.SSS", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }

            val items = content.split("\nDialogue: ")
            for (item in items) {
                val isItem = Regex("\\d:\\d\\d:.*,.*,.*,").containsMatchIn(item)
                if (isItem) {
                    // 使用了 ，   如：\nDialogue: 0,0:00:27.30,0:00:29.04,ENG,,0,0,0,,{\blur0\bord2.7\3c&H000000&\fscx90}And over there, they do have a boat.\nDialogue: 0,0:00:29.28,0:00:32.20,ENG,,0,0,0,,{\3c&H000000&\fscx90}They have pre-selected the houses that I am going to have to clean before the cruise starts.\

                    val untagged = item.replace("\\{.*?\\}".toRegex(), "")

                    // In the sample, index 1 is "0:00:27.30", which with the appended digit parses
                    // to 27300.
                    val lines = untagged.split(",")

                    // order:Marked,Start,End,Style,Speaker,Margin Left,Margin Right,Margin Vert,Effect,Text

                    val start = lines[1]
                    val end = lines[2]
                    // ASS gives centiseconds ("27.30"): one more digit makes milliseconds.
                    val from = sdf.parse(start + "0")?.time ?: 0L
                    val to = sdf.parse(end + "0")?.time ?: 0L

                    // The Text field (index 9) keeps its own commas, and "\N" hard breaks become "<br>".
                    val res = lines.subList(9, lines.size).joinToString(",").replace("\\N", "<br>")
                    list.add(SubtitleItemEntity(from, to, res))
                }
            }
            return list
        }
    }
}
