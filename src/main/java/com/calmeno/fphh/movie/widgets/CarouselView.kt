/*
 * Wraps a ViewPager2 in a FrameLayout so several pages show at once. The pager is narrowed and
 * centred, and clipChildren is off so neighbouring pages drawn outside its bounds stay visible.
 * Changing edgeRatio or visibleItem recomputes the pager width. setAdapter and setPageTransformer
 * pass straight to the pager.
 */
package com.calmeno.fphh.movie.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

class CarouselView : FrameLayout {

    var edgeRatio: Double = 0.3
        set(value) {
            field = value
            refreshPageSize()
        }
    var visibleItem: Int = 1
        set(value) {
            // Even counts drop to the next odd number, e.g. 4 becomes 3, so the centred page has
            // the same number of neighbours on each side.
            field = if (value % 2 == 0) value - 1 else value
            refreshPageSize()
        }
    private lateinit var mViewPager: ViewPager2

    constructor(context: Context) : super(context) {
        clipChildren = false
        mViewPager = ViewPager2(context)
        addView(mViewPager)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        clipChildren = false
        mViewPager = ViewPager2(context)
        addView(mViewPager)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        clipChildren = false
        mViewPager = ViewPager2(context)
        addView(mViewPager)
    }

    private fun refreshPageSize() {
        // Posted so the frame's width is read after layout. With width 1000, visibleItem 3 and
        // edgeRatio 0.3, the pager becomes 1000 / 1.3 = 769 pixels wide. Only the two setters call
        // this, so the defaults alone leave the pager at its initial size.
        mViewPager.post {
            mViewPager.offscreenPageLimit = visibleItem
            var width = width
            if (visibleItem == 1) {
                width = width
            } else {
                width = ((width / (visibleItem - 2 + edgeRatio))).toInt()
            }
            mViewPager.layoutParams = LayoutParams(LayoutParams(width, LayoutParams.MATCH_PARENT).apply {
                gravity = Gravity.CENTER
            })
        }
    }

    fun setAdapter(adapter: RecyclerView.Adapter<*>) {
        mViewPager.adapter = adapter
    }

    fun setPageTransformer(pageTransformer: ViewPager2.PageTransformer) {
        mViewPager.setPageTransformer(pageTransformer)
    }
}
