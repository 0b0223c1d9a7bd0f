/*
 * Draws one banner page per movie with its title, description, rating and poster. Tapping a page
 * opens the movie's detail screen with the source "Feature". Posters load asynchronously through
 * Coil's shared image loader.
 */
package com.calmeno.fphh.movie.ui.main.home.featured.adapter

import android.widget.ImageView
import android.widget.RatingBar
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.calmeno.fphh.movie.R
import com.calmeno.fphh.movie.model.MovieEntity
import com.calmeno.fphh.movie.ui.detail.MovieDetailActivity
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import unnamed.DensityUtils

class BannerItemAdapter: BaseBannerAdapter<MovieEntity>() {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.zfilm_item_banner
    }

    override fun bindData(
        holder: BaseViewHolder<MovieEntity>,
        data: MovieEntity,
        position: Int,
        pageSize: Int
    ) {
        holder.setText(R.id.tvTitle, data.title)
        holder.setText(R.id.tvDesc, data.desc)
        (holder.findViewById<RatingBar>(R.id.ratingBar)).rating = data.rating
        holder.findViewById<ImageView>(R.id.image).loadImage(data.img)
        // The listener is set again on every bind, so a recycled page opens the movie it currently
        // shows.
        holder.itemView.setOnClickListener {
            MovieDetailActivity.startActivity(holder.itemView.context, data, "Feature")
        }
    }

    /**
     * enqueue returns at once and the image is set on this view when it is ready. The image is
     * requested at 300×450 with corners of 4 dp, converted to pixels.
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
