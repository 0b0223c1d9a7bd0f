/*
 * Builds the featured home list from two row kinds, chosen for each item by its isAd flag. A movie
 * row shows a title above a horizontal strip of movies. An ad row shows an MREC ad slot. Movie
 * rows build a new inner CategoryMovieItemAdapter on every bind. Ad rows create an ad only while
 * their container is empty, register it with the lifecycle passed in, and log an analytics event
 * with position "Feature" whenever it reports being displayed.
 */
package com.calmeno.fphh.movie.ui.main.home.featured.adapter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemAdapter
import com.sample.tmdb.setting2.HeaderBiddingUtils
import com.calmeno.fphh.adsheader.listener.AdShowListener
import com.calmeno.fphh.adsheader.mrec.MrecAd
import com.calmeno.fphh.commo2.firebase.MyFirebaseAnalytics
import com.calmeno.fphh.movie.databinding.ZfilmItemAdMrecBinding
import com.calmeno.fphh.movie.databinding.ZfilmLayoutCategoryBinding
import com.calmeno.fphh.movie.model.HomeCategoryEntity

class CategoryAdapter(private val lifecycle: Lifecycle) : BaseMultiItemAdapter<HomeCategoryEntity>() {

    companion object {
        /**
         * These view type ids only need to differ from each other.
         */
        private const val TYPE_MOVIE = 11
        private const val TYPE_MREC = 22
    }

    init {
        addItemType(
            TYPE_MOVIE,
            object : OnMultiItemAdapterListener<HomeCategoryEntity, MovieVH> {
                override fun onBind(holder: MovieVH, position: Int, item: HomeCategoryEntity?) {
                    // A null item gives an empty title.
                    holder.viewBinding.title.text = item?.title
                    // A new layout manager and adapter are made on each bind, so a recycled row
                    // never keeps the previous category's strip. Its scroll position starts over
                    // each time.
                    holder.viewBinding.recyclerView.layoutManager =
                        LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    val adapter = CategoryMovieItemAdapter()
                    holder.viewBinding.recyclerView.adapter = adapter
                    adapter.submitList(item?.list)
                }

                override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): MovieVH {
                    val viewBinding = ZfilmLayoutCategoryBinding.inflate(
                        LayoutInflater.from(context), parent, false
                    )
                    return MovieVH(viewBinding)
                }
            }
        ).addItemType(TYPE_MREC,
            object : OnMultiItemAdapterListener<HomeCategoryEntity, MrecVH> {
                override fun onBind(holder: MrecVH, position: Int, item: HomeCategoryEntity?) {
                    val adContainer = holder.viewBinding.adContainer
                    // A recycled holder that already holds an ad view keeps it. Rebinding
                    // therefore neither stacks a second ad nor creates another one.
                    if (adContainer.childCount == 0) {
                        // createMrec can return null. The container then stays empty, and the next
                        // bind tries again.
                        HeaderBiddingUtils.createMrec()?.let { ad: MrecAd ->
                            lifecycle.addObserver(ad)
                            adContainer.addView(ad.mMaxAdView)
                            ad.setOnShowListener(object : AdShowListener {
                                override fun onDisplayed() {
                                    val bundle = Bundle()
                                    bundle.putString("position", "Feature")
                                    MyFirebaseAnalytics.logEvent("MREC_Show", bundle)
                                }

                                // Close events are ignored.
                                override fun onClose(completed: Boolean) {
                                }

                            })
                        }
                    }
                }

                override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): MrecVH {
                    val viewBinding = ZfilmItemAdMrecBinding.inflate(
                        LayoutInflater.from(context), parent, false
                    )
                    return MrecVH(viewBinding)
                }

            }
        ).onItemViewType { position, list ->
            val data = list[position]
            if (data.isAd) {
                TYPE_MREC
            } else {
                TYPE_MOVIE
            }
        }
    }

    /**
     * Holds the category row's binding so that onBind can reach the title and the inner
     * RecyclerView.
     */
    class MovieVH(val viewBinding: ZfilmLayoutCategoryBinding) : RecyclerView.ViewHolder(viewBinding.root)

    /**
     * Holds the ad row's binding, whose adContainer receives the ad view.
     */
    class MrecVH(val viewBinding: ZfilmItemAdMrecBinding) : RecyclerView.ViewHolder(viewBinding.root)
}
