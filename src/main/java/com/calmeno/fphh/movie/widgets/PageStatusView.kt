/*
 * Covers a page with one of three lazily inflated panels (loading, no data or error), each
 * inflated once and then reused. setStatus empties the frame, adds the matching panel and makes
 * the view visible, or hides the whole view for GONG. The error panel's reload button calls the
 * listener given to setOnReloadListener, then switches back to LOADING.
 */
package com.calmeno.fphh.movie.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.calmeno.fphh.movie.R

class PageStatusView : FrameLayout {

    private val matchParentParams: ViewGroup.LayoutParams by lazy {
        ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private val mLoadView: View by lazy {
        View.inflate(context, R.layout.zfilm_mvvm_emptyview_loading, null)
    }

    private val mNoDataView: View by lazy {
        View.inflate(context, R.layout.zfilm_mvvm_emptyview_nodata, null)
    }

    private val mErrorView: View by lazy {
        View.inflate(context, R.layout.zfilm_mvvm_emptyview_error, null)
    }

    private var onReloadListener: (() -> Unit)? = null

    /**
     * Starts as LOADING unless the two-argument constructor supplies another status.
     */
    private var status: PageStatus = PageStatus.LOADING

    constructor(context: Context, status: PageStatus) : super(context, null) {
        this.status = status
        initLayout()
    }

    constructor(context: Context) : super(context, null) {
        initLayout()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initLayout()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initLayout()
    }

    private fun initLayout() {
        // Being clickable, the view consumes touches, so content beneath it cannot be tapped while
        // a panel is shown.
        isFocusable = true
        isClickable = true
        addView(mLoadView, matchParentParams)
        addView(mNoDataView, matchParentParams)
        addView(mErrorView, matchParentParams)
        mErrorView.findViewById<View>(R.id.btnReload).setOnClickListener {
            // The listener runs before the switch to LOADING, so getStatus called inside it still
            // returns ERROR.
            onReloadListener?.invoke()
            setStatus(PageStatus.LOADING)
        }
        setStatus(status)
    }

    fun getStatus(): PageStatus {
        return status
    }

    fun setOnReloadListener(listener: (() -> Unit)?) {
        onReloadListener = listener
    }

    fun setStatus(status: PageStatus) {
        this.status = status
        // Clearing first keeps at most one panel attached, including the three that initLayout
        // adds before its own setStatus call.
        removeAllViews()
        visibility = VISIBLE
        when (status) {
            PageStatus.LOADING -> addView(mLoadView, matchParentParams)
            PageStatus.NO_DATA -> addView(mNoDataView, matchParentParams)
            PageStatus.ERROR -> addView(mErrorView, matchParentParams)
            else -> {
                // GONG lands here, leaving the frame empty and the view gone.
                visibility = GONE
            }
        }
    }
}
