/*
 * Binds each string to a row's title and shows the checked icon only on the row whose position
 * matches selectedIndex. Every other row gets the unchecked icon. The index is fixed when the
 * adapter is built, so an index outside the list leaves every row unchecked. All rows use the same
 * layout whatever the view type.
 */
package com.calmeno.fphh.movie.ui.dialog

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.calmeno.fphh.movie.R

class SelectItemAdapter(
    private var selectedIndex: Int,
    list: List<String>
) : BaseQuickAdapter<String, QuickViewHolder>(list) {

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: String?) {
        holder.getView<TextView>(R.id.title).text = item
        // For example, with selectedIndex 2 only the third row shows the checked icon.
        if (selectedIndex == position) {
            holder.setImageResource(R.id.ivState, R.mipmap.ic_dialog_checked)
        } else {
            holder.setImageResource(R.id.ivState, R.mipmap.ic_dialog_uncheck)
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.zfilm_item_select, parent)
    }
}
