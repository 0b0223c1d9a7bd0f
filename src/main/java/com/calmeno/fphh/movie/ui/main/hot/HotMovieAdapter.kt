/*
 * Shows a RecyclerView list of MovieEntity rows in which each row is either a movie card or an
 * MREC ad slot, picked per position from isAd. Movie rows get their text and rating, a poster
 * loaded through Coil, a season and episode label shown only for TV items, and a click that opens
 * the detail screen. Every ad slot shares one MrecAd, which is built on first use and registered
 * with the lifecycle passed in. Binding moves the ad's view into a slot only when the view has no
 * parent, and recycling empties the slot so another slot can take the view.
 */
package com.calmeno.fphh.movie.ui.main.hot

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.chad.library.adapter.base.BaseMultiItemAdapter
import com.sample.tmdb.setting2.HeaderBiddingUtils
import com.calmeno.fphh.adsheader.listener.AdShowListener
import com.calmeno.fphh.adsheader.mrec.MrecAd
import com.calmeno.fphh.commo2.firebase.MyFirebaseAnalytics
import com.calmeno.fphh.movie.R
import com.calmeno.fphh.movie.databinding.ZfilmItemAdMrecBinding
import com.calmeno.fphh.movie.databinding.ZfilmItemHotBinding
import com.calmeno.fphh.movie.model.MovieEntity
import com.calmeno.fphh.movie.ui.detail.MovieDetailActivity
import unnamed.DensityUtils

class HotMovieAdapter(private val lifecycle: Lifecycle) :
    BaseMultiItemAdapter<MovieEntity>() {
    companion object {
        /**
         * These two values only need to differ, because addItemType and onItemViewType use them to
         * match a row to its listener.
         */
        private const val TYPE_MOVIE = 11
        private const val TYPE_MREC = 22
    }

    // Created lazily on first access and tied to the host lifecycle
    private var adView: MrecAd? = null
        get() {
            // The ad is created only while the field is null, so later reads return the same
            // instance; if createMrec returns null, the next read tries again.
            if (field == null) {
                field = HeaderBiddingUtils.createMrec()
                field?.let {
                    lifecycle.addObserver(it)
                    it.setOnShowListener(object : AdShowListener {
                        override fun onDisplayed() {
                            val bundle = Bundle()
                            bundle.putString("position", "Discover")
                            // Fires each time the ad reports it was displayed, tagging the event
                            // with the "Discover" position.
                            MyFirebaseAnalytics.logEvent("MREC_Show", bundle)
                        }

                        override fun onClose(completed: Boolean) {}
                    })
                }
            }
            return field
        }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // Removing the shared ad view here clears its parent, so the parent check in the MREC bind
        // can attach it to the next slot; movie rows have no adContainer, so the call does nothing
        // for them.
        holder.itemView.findViewById<FrameLayout>(R.id.adContainer)?.removeAllViews()
    }

    class MovieVH(val viewBinding: ZfilmItemHotBinding) : RecyclerView.ViewHolder(viewBinding.root)
    class MrecVH(val viewBinding: ZfilmItemAdMrecBinding) : RecyclerView.ViewHolder(viewBinding.root)

    init {
        addItemType(TYPE_MOVIE, object : OnMultiItemAdapterListener<MovieEntity, MovieVH> {
            override fun onBind(holder: MovieVH, position: Int, item: MovieEntity?) {
                // With a null item the recycled views keep whatever the previous bind put in them.
                if (item == null) return
                holder.viewBinding.tvTitle.text = item.title
                holder.viewBinding.tvDesc.text = item.desc
                holder.viewBinding.ratingBar.rating = item.rating
                val imageView = holder.viewBinding.image
                Coil.imageLoader(imageView.context).enqueue(
                    ImageRequest.Builder(imageView.context)
                        .data(item.img)
                        .target(imageView)
                        .size(300, 450)
                        .transformations(RoundedCornersTransformation(DensityUtils.dpToPx(4f)))
                        .build()
                )
                // For example, last_season 2 and last_episode 5 give "S2E5"; the text is set for
                // every item but shown only when isTv is true.
                holder.viewBinding.tvSE.text = "S${item.last_season}E${item.last_episode}"
                holder.viewBinding.tvSE.isVisible = item.isTv
                holder.viewBinding.tvPro.isVisible = item.isPro
                // The listener is replaced on every bind, so a recycled row opens the item it now
                // shows.
                holder.viewBinding.root.setOnClickListener {
                    MovieDetailActivity.startActivity(
                        holder.itemView.context,
                        item,
                        "Discover"
                    )
                }
            }

            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): MovieVH {
                return MovieVH(
                    ZfilmItemHotBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    )
                )
            }
        }).addItemType(TYPE_MREC, object : OnMultiItemAdapterListener<MovieEntity, MrecVH> {
            override fun onBind(holder: MrecVH, position: Int, item: MovieEntity?) {
                val container = holder.viewBinding.adContainer
                // Reading through the getter creates the shared ad the first time an ad row binds.
                val realAd = adView
                if (realAd != null) {
                    // A View can have only one parent, so while the ad still sits in another slot
                    // this slot stays empty until that slot is recycled.
                    if (realAd.mMaxAdView.parent == null) container.addView(realAd.mMaxAdView)
                }
            }

            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): MrecVH {
                return MrecVH(
                    ZfilmItemAdMrecBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    )
                )
            }
        }).onItemViewType { position, list ->
            if (list[position].isAd) TYPE_MREC else TYPE_MOVIE
        }
    }
}
