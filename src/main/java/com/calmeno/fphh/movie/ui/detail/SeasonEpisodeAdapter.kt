/*
 * Shows a season picker and the episode list for the chosen season inside a single row. The row's
 * map keys become tabs, and selecting a tab feeds that season's episodes into one shared
 * EpisodeAdapter. Clicks on that adapter move the highlight and pass the episode to the listener.
 * setSelectedSeasonAndEpisode stores the wanted season and episode, reports the episode, and
 * rebinds row 0, which applies both again. The selection lives in this adapter's fields, so it
 * survives rebinding.
 */
package com.calmeno.fphh.movie.ui.detail

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.get
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import com.google.android.material.tabs.TabLayout.Tab
import com.calmeno.fphh.movie.R
import com.calmeno.fphh.movie.model.EpisodeItemEntity
import unnamed.DensityUtils

class SeasonEpisodeAdapter: BaseQuickAdapter<Map<String, List<EpisodeItemEntity>>, QuickViewHolder>() {
    private var mSelectedSeason: String = ""
    /**
     * One EpisodeAdapter instance is reused for every season, so switching tabs only swaps its
     * list.
     */
    private var mEpisodeAdapter = EpisodeAdapter()
    private var mOnEpisodeSelectedListener: ((episode: EpisodeItemEntity) -> Unit)? = null
    private var mSelectedEpisode: EpisodeItemEntity? = null

    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: Map<String, List<EpisodeItemEntity>>?
    ) {
        val tabLayout: TabLayout = holder.getView(R.id.tabLayout)
        val recyclerView: RecyclerView = holder.getView(R.id.recyclerView)

        // Tabs are shown in the reverse of the map's key order. A rebind (setSelectedSeasonAndEpisode)
        // starts from no tabs and no listener, so neither is doubled.
        tabLayout.clearOnTabSelectedListeners()
        tabLayout.removeAllTabs()
        val list: List<String> = item!!.keys.reversed()
        for (tabItem in list) {
            tabLayout.addTab(tabLayout.newTab().setText(tabItem).setTag(tabItem))
        }

        tabLayout.addOnTabSelectedListener(object: OnTabSelectedListener{
            override fun onTabSelected(tab: Tab?) {
                tab?.view?.background = null

                (tab?.view?.get(1) as TextView?)?.textSize = DensityUtils.spToPx(15f)

                // The tag was set to the season key when the tab was created, so it indexes item
                // directly.
                val season = tab?.tag.toString()
                val listEpisode = item[season]
                setupUIEpisodeView(recyclerView, listEpisode)
            }

            override fun onTabUnselected(tab: Tab?) {
                (tab?.view?.get(1) as TextView?)?.textSize = DensityUtils.spToPx(15f)
                tab?.view?.background = null
            }

            override fun onTabReselected(tab: Tab?) {

            }
        })

        // default selected season
        val listEpisode = item[mSelectedSeason]
        // If the stored season is not a key of the map, the first value in the map's iteration
        // order is shown instead.
        setupUIEpisodeView(recyclerView, listEpisode ?: item.values.firstOrNull())
        // select default season
        tabLayout.getTabAt(list.indexOf(mSelectedSeason))?.select()
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.zfilm_layout_detail_tv, parent)
    }

    private fun setupUIEpisodeView(
        recyclerView: RecyclerView,
        listEpisode: List<EpisodeItemEntity>?
    ) {
        mEpisodeAdapter.submitList(listEpisode)

        // A new LinearLayoutManager and the adapter are set on every call, including each tab
        // switch.
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = mEpisodeAdapter

        mEpisodeAdapter.also {
            // Reapplies the remembered episode so the highlight survives a season switch or
            // rebind, but it only shows when that episode is in the submitted list.
            mEpisodeAdapter.setSelectedItem(mSelectedEpisode)
            // The click handler is replaced on each call, so position indexes the list captured
            // for the season currently shown.
            it.setOnItemClickListener { adapter, view, position ->
                val episodeItemEntity = listEpisode!![position]
                it.setSelectedItem(episodeItemEntity)
                mOnEpisodeSelectedListener?.invoke(episodeItemEntity)
            }
        }
    }

    fun setOnEpisodeSelectedListener(listener: ((episode: EpisodeItemEntity) -> Unit)) {
        this.mOnEpisodeSelectedListener = listener
    }

    fun setSelectedSeasonAndEpisode(season: String, episode: EpisodeItemEntity) {
        mSelectedSeason = season
        mSelectedEpisode = episode
        // The listener hears about the episode directly here, not only through a click.
        mOnEpisodeSelectedListener?.invoke(episode)
        // Only item 0 is rebound, so the season map is expected to sit at position 0.
        notifyItemChanged(0)
    }
}
