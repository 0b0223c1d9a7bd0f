/*
 * Binds watch-history rows: title, rating, a rounded Coil-loaded cover, playback progress and, for
 * TV items only, a season/episode label. Tapping a row opens the detail screen tagged "History".
 * When a swipe removes a row, the list that remains is written back under "historyRecord", the key
 * HistoryFragment loads from. Drag moves change nothing.
 */
package com.calmeno.fphh.movie.ui.main.history

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RatingBar
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.dragswipe.listener.DragAndSwipeDataCallback
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.calmeno.fphh.movie.R
import com.calmeno.fphh.movie.model.MovieEntity
import com.calmeno.fphh.movie.ui.detail.MovieDetailActivity
import com.calmeno.fphh.movie.utils.saveDataByLocal
import unnamed.DensityUtils

internal class HistoryAdapter :
    BaseQuickAdapter<MovieEntity, QuickViewHolder>(),
    DragAndSwipeDataCallback {
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: MovieEntity?) {
        // The item is asserted non-null, so a null item throws here.
        holder.setText(R.id.tvTitle, item!!.title)
        holder.itemView.findViewById<RatingBar>(R.id.ratingBar).rating = item.rating
        val view = holder.itemView.findViewById<ImageView>(R.id.image)
        val imageLoader = Coil.imageLoader(view.context)
        val request = ImageRequest.Builder(view.context)
            .data(item.img)
            .target(view)
            .size(300, 450)
            .transformations(RoundedCornersTransformation(DensityUtils.sp2px(4F).toFloat()))
            .build()
        imageLoader.enqueue(request)

        // Percent watched. Adding 1.0 forces floating-point division and avoids dividing by zero,
        // e.g. position 50 of total 99 gives 50 / 100.0 * 100 = 50.
        holder.getView<ProgressBar>(R.id.progressBar).progress =
            ((item.playPosition / (item.playTotalSize + 1.0)) * 100).toInt()
        // Stored positions are zero-based, so season 0, episode 2 shows "S1-E3".
        holder.setText(
            R.id.tvSE,
            "S" + (item.playSeasonPosition + 1) + "-E" + (item.playEpisodePosition + 1)
        )
        holder.setVisible(R.id.tvSE, item.isTv)

        holder.itemView.setOnClickListener {
            MovieDetailActivity.startActivity(holder.itemView.context, item, "History")
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.zfilm_item_history, parent)
    }

    override fun dataMove(fromPosition: Int, toPosition: Int) {
        // do nothing
    }

    override fun dataRemoveAt(position: Int) {
        removeAt(position)
        // A copy of the items after removal is stored, so storage matches what is shown.
        saveDataByLocal("historyRecord", ArrayList(items))
    }

}
