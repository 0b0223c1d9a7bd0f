package com.fennovio.webad.core

import android.view.MotionEvent
import com.fennovio.webad.SnoopyWebAd
import com.fennovio.webad.StringFog
import kotlin.math.ceil

/**
 * Hit-tests a touch against the page elements of each placement. On the first element
 * whose bounds contain the touch point, reports a click via [SnoopyWebAd.reportClick] and stops.
 *
 * If no placement matches, a second pass checks the elements found for a fixed lookup key
 * and reports a click without a placement.
 */
internal class TouchHitTest(
    private val event: MotionEvent,
    private val activity: AdActivity,
    private val placementsJson: String
) {
    /** Runs the hit test; reports at most one click. */
    suspend fun run() {
        val x = event.x / activity.scale
        val y = event.y / activity.scale

        // Pass 1: elements of each placement.
        for (placement in SnoopyWebAd.matchPositions(placementsJson)) {
            val rects = activity.findAllElements(placement.category, activity.adInfo.extras)
            rects?.forEach { rect ->
                if (activity.isWithin(x, y, rect.left, rect.top, rect.left + rect.width, rect.top + rect.height)) {
                    val time = ceil((System.currentTimeMillis() - activity.startTime) / 1000.0).toInt()
                    SnoopyWebAd.reportClick(activity.adInfo, placement, time, false)
                    return
                }
            }
        }
        // Pass 2: elements for a fixed lookup key, reported without a placement.
        val fallback = StringFog.a(byteArrayOf(), byteArrayOf())
        val rects = activity.findAllElements(fallback, activity.adInfo.extras)
        rects?.forEach { rect ->
            if (activity.isWithin(x, y, rect.left, rect.top, rect.left + rect.width, rect.top + rect.height)) {
                val time = ceil((System.currentTimeMillis() - activity.startTime) / 1000.0).toInt()
                SnoopyWebAd.reportClick(activity.adInfo, null, time, false)
                return
            }
        }
    }
}
