/*
 * Draws one filter option as a title cell, giving it a highlighted background only while its
 * isChecked flag is set, which FilterAdapter toggles on click before requesting a redraw.
 */
package com.calmeno.fphh.movie.ui.main.home.movies

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.calmeno.fphh.movie.R
import com.calmeno.fphh.movie.model.TripleEntity

// 定义适配器 FilterItemAdapter，继承自 BaseQuickAdapter，使用 TripleEntity 类型的数据和 QuickViewHolder
class FilterItemAdapter : BaseQuickAdapter<TripleEntity, QuickViewHolder>() {

    // 创建 ViewHolder 的方法
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
        QuickViewHolder(R.layout.zfilm_item_filter, parent)

    // 绑定数据到 ViewHolder 的方法
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: TripleEntity?) {
        // 获取并设置标题 TextView 的视图
        holder.getView<TextView>(R.id.title).apply {
            // Both branches set the background because cells are reused, so a recycled cell would
            // otherwise keep the checked style.
            if (item!!.isChecked) {
                // 如果项目被选中，设置背景为选中样式
                setBackgroundResource(R.drawable.shape_radius30_white_opacity10)
            } else {
                // 如果项目未被选中，移除背景
                background = null
            }
        }
        // 设置标题文字
        holder.setText(R.id.title, item!!.name)
    }
}
