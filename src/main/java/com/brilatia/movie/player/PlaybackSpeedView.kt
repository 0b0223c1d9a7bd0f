/*
 * Shows a tappable list of playback speeds and reports the rate picked as a Float. It is built the
 * same way as the aspect ratio picker: construction inflates the speed layout, binds the speeds
 * strings to the adapter and wires the clicks, and setOnSelectedListener stores the callback.
 * Choosing a row calls the callback and hides the view, while a tap outside the rows only hides
 * it.
 */
package com.brilatia.movie.player

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.calmeno.fphh.movie.R

class PlaybackSpeedView : FrameLayout {

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    private lateinit var recyclerView: RecyclerView

    private var listener: ((Float) -> Unit)? = null

    /**
     * Kept as strings so the rows show them exactly as written. Each one must parse as a float
     * because the click handler converts it.
     */
    private val speeds = listOf("0.5","0.75","1.0","1.25","1.5","1.75","2.0")

    private val adapter = object : BaseQuickAdapter<String, QuickViewHolder>() {
        override fun onBindViewHolder(
            holder: QuickViewHolder,
            position: Int,
            item: String?
        ) {
            // Takes the label from speeds by position, so the submitted list must match speeds in
            // order.
            holder.setText(R.id.tvTitle, speeds[position])
        }

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): QuickViewHolder {
            return QuickViewHolder(R.layout.zfilm_item_player_speed,parent)
        }
    }

    private fun initView() {
        addView(LayoutInflater.from(context).inflate(R.layout.zfilm_layout_player_speedview,null))

        recyclerView = findViewById(R.id.recyclerView2)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        adapter.submitList(speeds)

        adapter.setOnItemClickListener { _, _, position ->
            listener?.invoke(speeds[position].toFloat())
            visibility = View.GONE
        }

        setOnClickListener {
            visibility = View.GONE
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {

        if (ev?.action == MotionEvent.ACTION_UP) {
            // Only logs; the touch is still dispatched normally.
            LogUtils.dTag("xxx","ACTION_UP")
        }

        return super.dispatchTouchEvent(ev)
    }

    public override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
    }

    fun setOnSelectedListener(listener: (Float) -> Unit) {
        this.listener = listener
    }
}
