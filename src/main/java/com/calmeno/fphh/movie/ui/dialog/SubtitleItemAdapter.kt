/*
 * Binds each text row and its state icon. The row at selectedIndex shows the checked icon and the
 * other rows show the unchecked one. Positions 0 and 1 then have their icon cleared, because they
 * carry the dialog's timing actions and not selectable tracks.
 */
package com.calmeno.fphh.movie.ui.dialog

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.calmeno.fphh.movie.R

/**
 * selectedIndex is an adapter position, so it already includes any rows placed before the tracks.
 */
class SubtitleItemAdapter(private val selectedIndex: Int, list: List<String>) : BaseQuickAdapter<String, QuickViewHolder>(list) {


    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: String?) {
        holder.getView<TextView>(R.id.title).text = item
        if (selectedIndex ==position){
            holder.setImageResource(R.id.ivState,R.mipmap.ic_dialog_checked)
        }else{
            holder.setImageResource(R.id.ivState,R.mipmap.ic_dialog_uncheck)
        }
        // Runs after the checked/unchecked choice, so even a selectedIndex of 0 or 1 shows no
        // icon.
        if (position<=1){
            holder.setImageBitmap(R.id.ivState,null)
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.zfilm_item_select, parent)
    }


}
