/*
 * A grid adapter that mixes movie cards and MREC ad slots in one list. onItemViewType sends items
 * flagged isAd to the ad binder and the rest to the movie binder. Movie cards load the poster
 * asynchronously with Coil and show or hide episode and pro labels. An ad slot creates its ad view
 * only when its container is empty, registers the ad as an observer of the given lifecycle, and
 * logs a show event labelled with the top activity. The two ViewHolder classes only keep their
 * view bindings.
 */
package com.calmeno.fphh.movie.adapter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseMultiItemAdapter
import com.sample.tmdb.setting2.HeaderBiddingUtils
import com.calmeno.fphh.adsheader.listener.AdShowListener
import com.calmeno.fphh.commo2.firebase.MyFirebaseAnalytics
import com.calmeno.fphh.movie.databinding.ZfilmItemAdMrecBinding
import com.calmeno.fphh.movie.databinding.ZfilmItemMovieGridBinding
import com.calmeno.fphh.movie.model.MovieEntity
import com.calmeno.fphh.movie.ui.channellist.ChannelListActivity
import com.calmeno.fphh.movie.ui.main.MainActivity2
import com.calmeno.fphh.movie.ui.search.SearchActivity
import unnamed.DensityUtils

/**
 * The host lifecycle is passed in so that each MREC can observe it.
 */
class GridMovieItemAdapter(private val lifecycle: Lifecycle) :
    BaseMultiItemAdapter<MovieEntity>() {

    companion object {
        /**
         * The view type ids only need to differ from each other.
         */
        private const val TYPE_MOVIE = 11
        private const val TYPE_MREC = 22
    }

    init {
        addItemType(
            TYPE_MOVIE,
            object : OnMultiItemAdapterListener<MovieEntity, MovieVH> {
                override fun onBind(holder: MovieVH, position: Int, item: MovieEntity?) {
                    // A null item leaves the holder as it was, so a recycled holder keeps its
                    // previous contents.
                    item ?: return

                    holder.viewBinding.apply {
                        tvTitle.text = item.title

                        val url = item.img
                        // Loads the image at 300x450 px, with corners rounded by 4 dp converted to
                        // px. enqueue runs the load in the background and puts the result into the
                        // image view.
                        val imageLoader = Coil.imageLoader(image.context)
                        val request = ImageRequest.Builder(image.context).data(url).target(image)
                        request.size(300, 450)
                        request.transformations(RoundedCornersTransformation(DensityUtils.dp2px(4f).toFloat()))
                        imageLoader.enqueue(request.build())

                        // Example: last_season 2 and last_episode 5 show "S2E5". The label is
                        // hidden for items that are not TV.
                        tvSE.text = "S${item.last_season}E${item.last_episode}"
                        tvSE.visibility = if (item.isTv) View.VISIBLE else View.GONE

                        tvPro.visibility = if (item.isPro) View.VISIBLE else View.GONE

                    }

                }

                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): MovieVH {
                    val viewBinding = ZfilmItemMovieGridBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    )
                    return MovieVH(viewBinding)
                }

            }
        ).addItemType(
            TYPE_MREC,
            object : OnMultiItemAdapterListener<MovieEntity, MrecVH> {
                // The item is ignored. An ad is created only when the container is empty, and a
                // recycled holder keeps its ad view. If createMrec returns null, the slot stays
                // empty and creation is tried again on the next bind.
                override fun onBind(holder: MrecVH, position: Int, item: MovieEntity?) {
                    val adContainer = holder.viewBinding.adContainer
                    if (adContainer.childCount == 0) {
                        val mrec = HeaderBiddingUtils.createMrec()
                        if (mrec != null) {
                            // The activity is taken when the slot binds, not when the ad is
                            // displayed.
                            val activity = ActivityUtils.getTopActivity()
                            mrec.setOnShowListener(object : AdShowListener {
                                override fun onDisplayed() {
                                    val bundle = Bundle()
                                    // The position is "Movies" in MainActivity2, "Result" in
                                    // SearchActivity and "NETFLIX" in ChannelListActivity. In any
                                    // other activity the event is logged without a position.
                                    if (activity is MainActivity2) bundle.putString(
                                        "position",
                                        "Movies"
                                    )
                                    if (activity is SearchActivity) bundle.putString(
                                        "position",
                                        "Result"
                                    )
                                    if (activity is ChannelListActivity) bundle.putString(
                                        "position",
                                        "NETFLIX"
                                    )

                                    MyFirebaseAnalytics.logEvent("MREC_Show", bundle)
                                }

                                // Closing the ad needs no handling here.
                                override fun onClose(complete: Boolean) {
                                }

                            })
                            // Registering the ad as an observer lets it react to the host's
                            // lifecycle events.
                            lifecycle.addObserver(mrec)
                            adContainer.addView(mrec.mMaxAdView)
                        }
                    }
                }

                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): MrecVH {
                    val viewBinding = ZfilmItemAdMrecBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    )
                    return MrecVH(viewBinding)
                }

            }
        )
            .onItemViewType { position, list ->
                val itemData = list[position]
                if (itemData.isAd) {
                    TYPE_MREC
                } else {
                    TYPE_MOVIE
                }
            }
    }

    class MovieVH(val viewBinding: ZfilmItemMovieGridBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    class MrecVH(val viewBinding: ZfilmItemAdMrecBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

}
