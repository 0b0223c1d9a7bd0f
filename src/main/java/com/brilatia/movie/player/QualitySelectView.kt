/*
 * Shows an overlay list of QualityInfo choices backed by QualityAdapter. setData fills the list
 * and setOnSelectedListener registers a callback. A tap on a row passes that row's item to the
 * callback and then hides the view. A tap elsewhere on the frame only hides it. Both constructors
 * run initView, so the list and click handlers are wired before any data arrives.
 */
package com.brilatia.movie.player

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.LogUtils
import com.calmeno.fphh.movie.R
import com.calmeno.fphh.movie.model.QualityInfo

class QualitySelectView : FrameLayout {

    private val mAdapter = QualityAdapter()
    private lateinit var mRecyclerView: RecyclerView
    /**
     * Stays null until setOnSelectedListener is called; a row tap before then only hides the view.
     */
    private var mListener: ((QualityInfo) -> Unit) ?= null

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    private fun initView() {

        // Inflated without a parent, so the root's own layout attributes are dropped and addView
        // applies this FrameLayout's default params.
        addView(LayoutInflater.from(context).inflate(R.layout.zfilm_layout_player_speedview, null))
        mRecyclerView = findViewById(R.id.recyclerView2)
        mRecyclerView.layoutManager = LinearLayoutManager(context)
        mRecyclerView.adapter = mAdapter

        mAdapter.setOnItemClickListener { _, _, position ->
            mListener?.invoke(mAdapter.getItem(position)!!)
            visibility = View.GONE
        }

        // Clicks that reach the frame instead of a row close the overlay without any selection.
        setOnClickListener {
            visibility = View.GONE
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_UP) {
            // This only logs; the event is always passed on unchanged.
            LogUtils.dTag("xxx","ACTION_UP") }

        return super.dispatchTouchEvent(ev)

    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
    }

    fun setData(list: List<QualityInfo>){
        mAdapter.submitList(list)
    }

    fun setOnSelectedListener(listener: (QualityInfo) -> Unit) {
        // Replaces any earlier listener; only the last one set is called.
        mListener = listener
    }
}
