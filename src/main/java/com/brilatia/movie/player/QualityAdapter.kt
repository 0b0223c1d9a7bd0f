/*
 * Binds each QualityInfo to a list row by writing its name into the row's tvTitle text view.
 */
package com.brilatia.movie.player

import android.content.Context
import android.view.ViewGroup

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.calmeno.fphh.movie.R
import com.calmeno.fphh.movie.model.QualityInfo

class QualityAdapter : BaseQuickAdapter<QualityInfo, QuickViewHolder>()  {
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: QualityInfo?) {
        // Reads the row by position from the adapter's list, not from the item argument; the !!
        // throws if that position holds no item.
        holder.setText(R.id.tvTitle, getItem(position)!!.name)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        // The row layout must contain a tvTitle view for the bind step above.
        return QuickViewHolder(R.layout.zfilm_item_player_speed, parent)
    }

}
