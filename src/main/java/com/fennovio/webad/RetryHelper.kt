/*
 * Repeats a suspending check until it returns true or the attempt limit is reached, pausing
 * between tries.
 */
package com.fennovio.webad

import kotlinx.coroutines.delay

object RetryHelper {
    suspend fun retryWithDelay(
        attempt: Int,
        maxAttempts: Int,
        delayMs: Long,
        tryOnce: suspend () -> Boolean
    ): Boolean {
        // Counting starts from the given attempt. Attempt 1 with maxAttempts 3 tries up to three
        // times with two delays, and a starting attempt already at or above the limit still tries
        // once.
        var currentAttempt = attempt
        while (true) {
            if (tryOnce()) {
                return true // 异步操作成功
            } else if (currentAttempt >= maxAttempts) {
                break // 达到最大重试次数
            } else {
                currentAttempt++
                delay(delayMs) // 暂停指定时间后再重试
            }
        }
        return false // 异步操作最终失败
    }
}
