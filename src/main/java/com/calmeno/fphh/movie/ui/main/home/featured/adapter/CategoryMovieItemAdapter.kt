/*
 * Fills one horizontal strip of movie posters. Each poster shows its title, a season and episode
 * label that is visible only for TV items, and a badge that is visible only when isPro is set.
 * Tapping a poster opens the detail screen with the source "Feature". Posters are requested
 * through Coil at 300×450 with corners of 4 dp.
 */
package com.calmeno.fphh.movie.ui.main.home.featured.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.calmeno.fphh.movie.R
import com.calmeno.fphh.movie.model.MovieEntity
import com.calmeno.fphh.movie.ui.detail.MovieDetailActivity
import unnamed.DensityUtils

class CategoryMovieItemAdapter: BaseQuickAdapter<MovieEntity, QuickViewHolder>() {

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.zfilm_item_movie, parent)
    }

    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: MovieEntity?
    ) {
        // A null item leaves the holder unbound, so it keeps whatever the recycled view last
        // showed.
        item ?: return
        holder.setText(R.id.tvTitle, item.title)
        holder.getView<ImageView>(R.id.image).loadImage(item.img)
        // With last_season 2 and last_episode 5 this gives "S2E5". The text is always set, and the
        // next line decides whether it is visible.
        holder.setText(R.id.tvSE, "S${item.last_season}E${item.last_episode}")
        holder.setVisible(R.id.tvSE, item.isTv)
        holder.setVisible(R.id.tvPro, item.isPro)
        holder.itemView.setOnClickListener {
            // This context is the adapter's own context property, not the item view's context.
            MovieDetailActivity.startActivity(context, item, "Feature")
        }
    }

    /**
     * enqueue returns at once, and the poster is set on this view when it has loaded.
     */
    private fun ImageView.loadImage(data: Any?) {
        val imageLoader = Coil.imageLoader(context)
        val request = ImageRequest.Builder(context)
            .data(data)
            .target(this)
            .size(300, 450)
            .transformations(
                RoundedCornersTransformation(DensityUtils.dpToPx(4F))
            )
            .build()
        imageLoader.enqueue(request)
    }
}
