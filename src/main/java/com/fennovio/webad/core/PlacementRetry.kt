package com.fennovio.webad.core

import com.fennovio.webad.RetryHelper
import com.fennovio.webad.SnoopyWebAd

/**
 * Checks each placement's element through [RetryHelper.retryWithDelay]. Once the element
 * is found with a non-zero width and height, calls [SnoopyWebAd.reportShow].
 */
internal class PlacementRetry(
    private val placementsJson: String,
    private val activity: AdActivity
) {
    suspend fun run() {
        for (placement in SnoopyWebAd.matchPositions(placementsJson)) {
            RetryHelper.retryWithDelay(attempt = 0, maxAttempts = 3, delayMs = 1_000L) {
                val rect = activity.findElement(placement.category, activity.adInfo.extras)
                val found = rect != null && rect.width > 0f && rect.height > 0f
                if (found) SnoopyWebAd.reportShow(activity.adInfo, placement)
                found
            }
        }
    }
}
