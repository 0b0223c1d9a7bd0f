package com.fennovio.webad.core

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

/**
 * FrameLayout that consumes touch events while the ad is shown.
 */
class AdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int? = 0
) : FrameLayout(context, attrs, defStyleAttr!!) {

    private var adVisible: Boolean = false

    fun hideAd() {
        adVisible = false
        visibility = View.GONE
    }

    fun getAdVisible(): Boolean = adVisible

    fun showAd() {
        adVisible = true
        visibility = View.VISIBLE
    }

    /**
     * Consumes touches while the ad is shown; otherwise falls through to default behavior.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean =
        if (adVisible) true else super.onTouchEvent(event)
}
