/*
 * Shows each TripleEntity as a row from zfilm_item_filter: the name goes in the title, and the
 * title gets the shape_radius30_white_opacity10 background only while the entity is checked.
 */
package com.calmeno.fphh.movie.ui.search

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.calmeno.fphh.movie.R
import com.calmeno.fphh.movie.model.TripleEntity

class FilterAdapter : BaseQuickAdapter<TripleEntity, QuickViewHolder>() {

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: TripleEntity?) {
        val titleTv = holder.getView<TextView>(R.id.title)
        // The item is forced non-null, so a null item throws here. The else branch clears the
        // background because a recycled holder keeps whatever drawable an earlier checked item
        // gave it.
        if (item!!.isChecked) {
            titleTv.setBackgroundResource(R.drawable.shape_radius30_white_opacity10)
        } else {
            titleTv.background = null
        }
        holder.setText(R.id.title, item.name)
    }

    override fun onCreateViewHolder(
        context: Context, parent: ViewGroup, viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.zfilm_item_filter, parent)
    }
}
