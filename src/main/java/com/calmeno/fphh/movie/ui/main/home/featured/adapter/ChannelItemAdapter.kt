/*
 * Draws channel logos in a strip and opens the channel list screen for the tapped channel's name.
 * A logo URL ending in ".svg" is loaded with a request that forces SVG decoding. Any other value,
 * null included, goes through a plain Coil request.
 */
package com.calmeno.fphh.movie.ui.main.home.featured.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import coil.Coil
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.calmeno.fphh.movie.R
import com.calmeno.fphh.movie.model.ChannelEntity
import com.calmeno.fphh.movie.ui.channellist.ChannelListActivity

class ChannelItemAdapter :BaseQuickAdapter<ChannelEntity, QuickViewHolder>() {
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.zfilm_item_channel, parent)
    }
    
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: ChannelEntity?) {
        val imageView = holder.getView<ImageView>(R.id.image)
        // The check is case-sensitive: "logo.svg" takes the SVG path, but "logo.SVG" or a URL with
        // a query after the extension takes the plain path. A null item fails the check and loads
        // null data.
        if (item?.img?.endsWith(".svg") == true) {
            imageView.loadImage(item.img)
        } else {
            Coil.imageLoader(imageView.context).enqueue(
                ImageRequest.Builder(imageView.context).data(item?.img).target(imageView).build()
            )
        }
        holder.itemView.setOnClickListener {
            // A null name is passed on unchanged.
            ChannelListActivity.start(context, item?.name)
        }
    }

    // Loads an SVG image with the SVG decoder
    private fun ImageView.loadImage(data: Any?) {
        // The factory ignores the image loader argument and wraps the fetched source, so every
        // response to this request is decoded as SVG whatever its content.
        val imageLoader = Coil.imageLoader(context)
        val request = ImageRequest.Builder(context)
            .data(data)
            .target(this)
            .decoderFactory { result, options, _ ->
                SvgDecoder(result.source, options)
            }
            .build()
        imageLoader.enqueue(request)
    }
}
