/*
 * Checks three small rules of the web-ad code: the order in which WeightedPicker draws entries,
 * how many times RetryHelper.retryWithDelay runs its block, and that TemplateMatcher.matchesUrl
 * accepts two identical URLs.
 */
package com.fennovio.webad

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class WebAdRulesTest {
    @Test
    fun pickerDrawsOnlyTheHighestPriorityUntilItsCountIsUsed() {
        val picker = WeightedPicker()
        picker.add("low", 5.0, 3, 1.0)
        picker.add("high", 1.0, 2, 2.0)
        picker.add("no weight", 0.0, 9, 9.0)
        // Per the expected list, "high" (last argument 2.0) is drawn twice, then "low" three
        // times, then pick returns null; "no weight", whose second argument is 0.0, is never
        // drawn.
        assertEquals(listOf("high", "high", "low", "low", "low", null), List(6) { picker.pick() })
    }

    @Test
    fun retryStopsAtTheFirstSuccessOrAfterMaxAttempts() = runBlocking {
        var calls = 0
        // With attempt 0 and maxAttempts 3, a block that always fails runs four times and the call
        // returns false.
        assertFalse(RetryHelper.retryWithDelay(attempt = 0, maxAttempts = 3, delayMs = 1L) { calls++; false })
        assertEquals(4, calls)
        calls = 0
        assertTrue(RetryHelper.retryWithDelay(attempt = 0, maxAttempts = 3, delayMs = 1L) { ++calls == 2 })
        assertEquals(2, calls)
    }

    @Test
    fun sameUrlMatches() {
        assertTrue(TemplateMatcher.matchesUrl("https://ads.test/page", "https://ads.test/page"))
    }
}
