/*
 * Shows a vertical list of filter rows, where each row is a list of TripleEntity options displayed
 * in its own horizontal RecyclerView through a FilterItemAdapter. Clicking an option moves the
 * checked flag within that row and redraws the two changed cells. It also saves the row's scroll
 * position in lastPositionMap under the row index. Finally it passes the option's value to the
 * listener that matches the row index and type. Each later bind of the row restores the saved
 * scroll position, and listeners that were never set are skipped.
 */
package com.calmeno.fphh.movie.ui.main.home.movies

import android.content.Context
import android.view.ViewGroup
import androidx.collection.ArrayMap
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.calmeno.fphh.movie.R
import com.calmeno.fphh.movie.model.TripleEntity
import unnamed.DensityUtils

/**
 * 筛选适配器类。
 * 该类继承自 BaseQuickAdapter，用于处理筛选项的显示和交互，根据 type 支持不同的筛选行顺序。
 */
class FilterAdapter(private val type: Int) : BaseQuickAdapter<List<TripleEntity>, QuickViewHolder>() {

    // 用于存储每个项目的最后滑动位置
    private var lastPositionMap: ArrayMap<Int, Pair<Int, Int>> = ArrayMap()

    // 定义国家、类型、评分、年份选择的回调函数
    private var mOnCountrySelectedListener: ((String?) -> Unit)? = null
    /**
     * The four callbacks receive the value of the clicked option, and which one fires depends on
     * the row index and type.
     */
    private var mOnGenreSelectedListener: ((String?) -> Unit)? = null
    private var mOnRatingSelectedListener: ((String?) -> Unit)? = null
    private var mOnYearSelectedListener: ((String?) -> Unit)? = null

    // 设置国家选择事件的回调
    fun setOnCountrySelectedListener(listener: ((String?) -> Unit)?) {
        mOnCountrySelectedListener = listener
    }

    // 设置类型选择事件的回调
    fun setOnGenreSelectedListener(listener: ((String?) -> Unit)?) {
        mOnGenreSelectedListener = listener
    }

    // 设置评分选择事件的回调
    fun setOnRatingSelectedListener(listener: ((String?) -> Unit)?) {
        mOnRatingSelectedListener = listener
    }

    // 设置年份选择事件的回调
    fun setOnYearSelectedListener(listener: ((String?) -> Unit)?) {
        mOnYearSelectedListener = listener
    }

    // 创建 ViewHolder
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
        QuickViewHolder(R.layout.zfilm_layout_filter, parent)

    // 绑定数据到 ViewHolder
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: List<TripleEntity>?) {
        // 设置底部内边距，如果是最后一个项目，则添加 padding
        val bottomPadding = if (position != itemCount - 1) 0 else DensityUtils.dp2px(16f)
        // Padding is set on every bind because holders are reused, so a row that was once last
        // would otherwise keep its 16dp.
        holder.itemView.setPadding(0, 0, 0, bottomPadding)

        // 获取 RecyclerView 并设置布局管理器
        val recyclerView = holder.getView<RecyclerView>(R.id.recyclerView)
        // A new layout manager and inner adapter are made on each bind, so the view keeps no
        // scroll state of its own and lastPositionMap supplies it instead.
        val manager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.layoutManager = manager

        // 创建并设置 FilterItemAdapter
        val filterAdapter = FilterItemAdapter()
        recyclerView.adapter = filterAdapter
        // The row's own list objects are submitted, so setting isChecked in the click handler
        // changes exactly what the inner adapter draws.
        filterAdapter.submitList(item)

        // 处理项目点击事件
        filterAdapter.setOnItemClickListener { _, _, childPosition ->
            val checkedIndex = item!!.indexOfFirst { it.isChecked }
            // This relies on one option in the row already being checked before the click.
            val newCheckedIndex = childPosition

            // 只有在选择状态改变时才更新
            if (checkedIndex != newCheckedIndex) {
                item[checkedIndex].isChecked = false
                item[newCheckedIndex].isChecked = true

                // Only the old and new cells are redrawn rather than the whole row.
                filterAdapter.notifyItemChanged(checkedIndex)
                filterAdapter.notifyItemChanged(newCheckedIndex)

                // 获取第一个可见的子视图
                val firstVisibleChild = manager.getChildAt(0)
                firstVisibleChild?.let {
                    // left is the pixel offset of the first visible cell, and it is negative when
                    // that cell is partly scrolled off; for example, option 2 shifted 20px left is
                    // saved as Pair(2, -20) and restored later by scrollToPositionWithOffset.
                    val firstVisibleItemPositionOffset = it.left
                    val firstVisibleItemPosition = manager.getPosition(it)
                    // 记录当前项目的位置
                    lastPositionMap[position] = Pair(firstVisibleItemPosition, firstVisibleItemPositionOffset)
                }

                // When type is 2, rows are country, year and rating; for other types they are
                // genre, country, year and rating, and rows past those indices fire no callback.
                if (type == 2) {
                    when (position) {
                        0 -> mOnCountrySelectedListener?.invoke(item[childPosition].value)
                        1 -> mOnYearSelectedListener?.invoke(item[childPosition].value)
                        2 -> mOnRatingSelectedListener?.invoke(item[childPosition].value)
                    }
                } else {
                    when (position) {
                        0 -> mOnGenreSelectedListener?.invoke(item[childPosition].value)
                        1 -> mOnCountrySelectedListener?.invoke(item[childPosition].value)
                        2 -> mOnYearSelectedListener?.invoke(item[childPosition].value)
                        3 -> mOnRatingSelectedListener?.invoke(item[childPosition].value)
                    }
                }
            }
        }
        // 滑动到记录的位置
        lastPositionMap[position]?.let { (listPosition, offsetPosition) ->
            manager.scrollToPositionWithOffset(listPosition, offsetPosition)
        }
    }
}
