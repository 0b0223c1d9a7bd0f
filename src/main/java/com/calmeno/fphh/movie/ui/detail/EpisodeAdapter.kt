/*
 * Renders a vertical list of episodes and highlights one chosen episode. The bound row whose item
 * equals selectedItem gets white text with a playing icon to its left, and every other row gets
 * translucent white text with no icon. setSelectedItem stores the new choice and refreshes only
 * the old and new rows, so the highlight moves without rebinding the whole list.
 */
package com.calmeno.fphh.movie.ui.detail

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.calmeno.fphh.movie.R
import com.calmeno.fphh.movie.model.EpisodeItemEntity
import unnamed.DensityUtils

class EpisodeAdapter: BaseQuickAdapter<EpisodeItemEntity, QuickViewHolder>() {
    /**
     * Binding compares rows with == (equals), so an equal but distinct instance also counts as
     * selected.
     */
    private var selectedItem: EpisodeItemEntity? = null

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: EpisodeItemEntity?) {
        val tvTitle = holder.getView<TextView>(R.id.title)
        tvTitle.text = item?.episode
        if (item == selectedItem){
            tvTitle.setTextColor(Color.parseColor("#FFFFFF"))
            val drawable = ResourcesCompat.getDrawable(context.resources, R.mipmap.ic_tv_playing, null)
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            tvTitle.compoundDrawablePadding = DensityUtils.dp2px(12f)
        } else {
            tvTitle.setTextColor(Color.parseColor("#60FFFFFF"))
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.zfilm_item_episode, parent);
    }

    fun setSelectedItem(selectedItem: EpisodeItemEntity?) {
        // A null argument is ignored, so the current highlight stays and the selection cannot be
        // cleared through this method.
        if (selectedItem == null) return
        items.indexOf(this.selectedItem).also {
            if (it != -1) {
                notifyItemChanged(it)
            }
        }

        this.selectedItem = selectedItem
        notifyItemChanged(items.indexOf(this.selectedItem))
    }
}
