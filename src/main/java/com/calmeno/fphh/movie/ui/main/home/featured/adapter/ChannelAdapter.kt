/*
 * Shows a single row whose item is the whole channel list. The list goes to one
 * ChannelItemAdapter, which draws the channels as a horizontal strip.
 */
package com.calmeno.fphh.movie.ui.main.home.featured.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.calmeno.fphh.movie.R
import com.calmeno.fphh.movie.model.ChannelEntity

class ChannelAdapter: BaseQuickAdapter<List<ChannelEntity>, QuickViewHolder>() {

    /**
     * The inner adapter is created on the first bind and then reused, so every bind resubmits its
     * list to the same instance.
     */
    private val mAdapter by lazy {
        ChannelItemAdapter()
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.zfilm_layout_channel, parent)
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: List<ChannelEntity>?) {
        val recyclerView = holder.getView<RecyclerView>(R.id.recyclerView)
        // The layout manager and adapter are assigned again on every bind, so a recycled row is
        // always wired to the shared inner adapter.
        recyclerView.layoutManager =
            LinearLayoutManager(holder.itemView.context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.adapter = mAdapter
        mAdapter.submitList(item)
    }
}
