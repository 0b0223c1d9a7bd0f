/*
 * Shows a tappable list of aspect ratio choices and reports the one picked. Construction inflates
 * the layout, binds the fixed aspectRatios list to a RecyclerView adapter and wires the clicks; a
 * caller registers a callback with setOnSelectedListener. Tapping a row passes its label and code
 * pair to that callback and hides the view. Tapping the view outside the rows only hides it.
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

class AspectRatioView : FrameLayout {

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    private lateinit var recyclerView: RecyclerView

    /**
     * Stays null until setOnSelectedListener is called; a selection made before then only hides
     * the view.
     */
    private var listener: ((Pair<String,Int>) -> Unit)? = null

    // Display label paired with the player's screen type code
    private val aspectRatios = listOf(
        "DEFAULT" to 0,
        "16:9" to 1,
        "4:3" to 2,
        "FULL" to 4,
        "MATCH FULL" to -4,
    )

    private val adapter = object : BaseQuickAdapter<Pair<String,Int>, QuickViewHolder>() {
        override fun onBindViewHolder(
            holder: QuickViewHolder,
            position: Int,
            item: Pair<String,Int>?
        ) {
            // Reads the label from aspectRatios by position rather than from item, so the
            // submitted list must keep the same order as aspectRatios.
            holder.setText(R.id.tvTitle, aspectRatios[position].first)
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
        // Inflating with a null parent drops the root's XML layout attributes, so this frame gives
        // the child its own default parameters.
        addView(LayoutInflater.from(context).inflate(R.layout.zfilm_layout_player_speedview,null))

        recyclerView = findViewById(R.id.recyclerView2)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        adapter.submitList(aspectRatios)

        adapter.setOnItemClickListener { _, _, position ->
            listener?.invoke(aspectRatios[position])
            visibility = View.GONE
        }

        setOnClickListener {
            visibility = View.GONE
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {

        if (ev?.action == MotionEvent.ACTION_UP) {
            // Only logs the release; the event still goes through normal dispatch below.
            LogUtils.dTag("xxx","ACTION_UP")
        }

        return super.dispatchTouchEvent(ev)
    }

    public override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
    }

    fun setOnSelectedListener(listener: (Pair<String,Int>) -> Unit) {
        this.listener = listener
    }
}
