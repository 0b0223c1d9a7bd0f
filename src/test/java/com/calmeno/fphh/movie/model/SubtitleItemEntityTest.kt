/*
 * Parses SRT, WebVTT and ASS samples and compares each cue's start, end and text. Every parse runs
 * under four default time zones to show that the times do not depend on the zone. The @After step
 * restores the zone captured when the test instance was made.
 */
package com.calmeno.fphh.movie.model

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.TimeZone

class SubtitleItemEntityTest {
    private val zone = TimeZone.getDefault()

    @After
    fun restoreZone() = TimeZone.setDefault(zone)

    private fun cues(list: List<SubtitleItemEntity>) = list.map { Triple(it.startTime, it.endTime, it.text) }

    /** Each format gives the cue times its file states, whatever the machine's time zone. */
    private fun inEveryZone(parse: () -> List<SubtitleItemEntity>): List<Triple<Long, Long, String>> {
        // The zones lie on both sides of UTC and include a half-hour offset.
        val seen = listOf("UTC", "Asia/Shanghai", "America/Los_Angeles", "Asia/Kolkata").map {
            TimeZone.setDefault(TimeZone.getTimeZone(it))
            cues(parse())
        }.distinct()
        assertEquals(1, seen.size)
        return seen.first()
    }

    @Test
    fun srtCuesWithWindowsLineEndingsAndShortTimes() {
        // The third cue has no hour field: 02:14,940 is 2 × 60 000 + 14 940 = 134 940 ms. Only the
        // last cue keeps its trailing newline.
        val srt = "1\r\n00:00:01,500 --> 00:00:03,250\r\nHello\r\nthere\r\n\r\n2\r\n01:02:14,940 --> 01:02:16,417\r\n<i>Bye</i>\r\n\r\n3\r\n02:14,940 --> 02:16,000\r\nShort\r\n"
        assertEquals(
            listOf(Triple(1500L, 3250L, "Hello\nthere"), Triple(3734940L, 3736417L, "<i>Bye</i>"), Triple(134940L, 136000L, "Short\n")),
            inEveryZone { SubtitleItemEntity.parseSrt(srt) })
    }

    @Test
    fun vttCuesWithHeaderAndCueIdentifiers() {
        // intro is a cue identifier and align:start a setting after the end time; neither reaches
        // the text.
        val vtt = "WEBVTT\n\n00:00:01.000 --> 00:00:02.500\nFirst\n\nintro\n00:01:05.250 --> 00:01:07.000 align:start\nSecond line\n"
        assertEquals(
            listOf(Triple(1000L, 2500L, "First"), Triple(65250L, 67000L, "Second line\n")),
            inEveryZone { SubtitleItemEntity.parseVTT(vtt) })
    }

    @Test
    fun assDialogueInCentiseconds() {
        // ASS times use centiseconds: 0:00:27.30 is 27 300 ms and 1:02:03.05 is 3 723 050 ms.
        // Brace override blocks are dropped and \N becomes <br>.
        val ass = "[Script Info]\nScriptType: v4.00+\n\n[Events]\nFormat: Layer, Start, End, Style, Name, MarginL, MarginR, MarginV, Effect, Text\n" +
            "Dialogue: 0,0:00:27.30,0:00:29.04,ENG,,0,0,0,,{\\blur0\\bord2.7}And over there, they {\\i1}do{\\i0} have a boat.\n" +
            "Dialogue: 0,1:02:03.05,1:02:04.00,ENG,,0,0,0,,Line one\\NLine two"
        assertEquals(
            listOf(Triple(27300L, 29040L, "And over there, they do have a boat."), Triple(3723050L, 3724000L, "Line one<br>Line two")),
            inEveryZone { SubtitleItemEntity.parseAss(ass) })
    }
}
