/*
 * Shows a single row whose item is a whole list of movies, displayed as an auto-scrolling banner
 * pager. Each bind takes the pager from the row's view, but the pager is configured and created
 * only once, with a shared BannerItemAdapter drawing the pages. After that, only refreshData
 * changes the banner's content, and it works on the pager stored by the latest bind.
 */
package com.calmeno.fphh.movie.ui.main.home.featured.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.calmeno.fphh.movie.R
import com.calmeno.fphh.movie.model.MovieEntity
import com.zhpan.bannerview.BannerViewPager

class BannerAdapter(var lifecycle: Lifecycle): BaseQuickAdapter<List<MovieEntity>, QuickViewHolder>() {

    /**
     * This is the pager from the most recent bind. It stays null until the first bind, and until
     * then refreshData's safe calls do nothing.
     */
    private var mPager: BannerViewPager<MovieEntity>? = null
    /**
     * One page adapter is reused for as long as this adapter lives.
     */
    private val mAdapter = BannerItemAdapter()


    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.zfilm_layout_banner, parent)
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: List<MovieEntity>?) {
        mPager = holder.getView<BannerViewPager<MovieEntity>>(R.id.banner_view)
        // The banner is configured only on its first bind
        if (mPager!!.getAdapter() == null) {
            // create receives the list from the first bind only. Later binds skip this block, so
            // any newer data has to arrive through refreshData.
            mPager!!.apply {
                setAdapter(mAdapter)
                setLifecycleRegistry(lifecycle)
                setIndicatorVisibility(View.GONE)
                setInterval(6000)
                setOffScreenPageLimit(1)
                setPageStyle(4, 0.85F)
                setScrollDuration(500)
            }.create(item)
        }
    }

    fun refreshData(list: List<MovieEntity>) {
        // Compare the id lists so the banner is only refreshed when its content changed
        val oldData = mPager?.data?.map { it.id } ?.joinToString()
        val newData = list.map { it.id }.joinToString()
        if (oldData != newData) {
            mPager?.refreshData(list)
            // The loop is restarted after every real refresh.
            mPager?.startLoop()
        }
    }
}
