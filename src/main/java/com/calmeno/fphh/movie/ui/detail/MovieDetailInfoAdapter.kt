/*
 * Binds a movie's detail row: title, a rating scaled to half its score, a collapsible description,
 * a button for picking one of the movie's lines, and a shared MREC ad. The line list, the selected
 * index and the ad live in the adapter rather than in a holder, so they survive rebinding. Each
 * bind stores the row's button and ad container, and attachAd moves the ad's view into the current
 * container once the ad has loaded.
 */
package com.calmeno.fphh.movie.ui.detail

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.google.android.material.button.MaterialButton
import com.sample.tmdb.setting2.HeaderBiddingUtils
import com.calmeno.fphh.adsheader.listener.AdLoadListener
import com.calmeno.fphh.adsheader.listener.AdShowListener
import com.calmeno.fphh.adsheader.mrec.MrecAd
import com.calmeno.fphh.commo2.firebase.MyFirebaseAnalytics
import com.calmeno.fphh.movie.R
import com.calmeno.fphh.movie.model.MovieEntity
import com.calmeno.fphh.movie.ui.dialog.SelectDialogFragment

class MovieDetailInfoAdapter(
    private var fragmentManager: FragmentManager,
    private val lifecycle: Lifecycle
) : BaseQuickAdapter<MovieEntity, QuickViewHolder>() {

    /**
     * Refers to the button of the most recently bound row; the setter and the dialog callback
     * update its label.
     */
    private var btnLine: MaterialButton? = null
    private var adContainer: FrameLayout? = null
    private var adView: MrecAd? = null

    private var mSelectedIndexLine = 0
    private var mOnLineSelectedListener: ((String) -> Unit)? = null

    var lines: List<String> = emptyList()
        set(value) {
            // Any new list resets the selection to the first line before the label is refreshed.
            mSelectedIndexLine = 0
            field = value
            btnLine?.text = context.getString(R.string.line) + (mSelectedIndexLine + 1)
        }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: MovieEntity?) {
        // Lines are taken from the first bound item only while the list is empty; item!! throws if
        // that item is null.
        if (lines.isEmpty()) {
            lines = item!!.getMovieLines
        }
        val tvDesc = holder.getView<TextView>(R.id.tvDesc)
        holder.setGone(R.id.tvRelatedTitle, item?.isTv == true)
        holder.setText(R.id.tvTitle, item?.title)
        val ratingBar = holder.getView<RatingBar>(R.id.ratingBar)
        // A missing or non-numeric score becomes 0; halving maps a ten-point score to stars, e.g.
        // "8.4" gives 4.2.
        var score = item?.imdb_score?.toFloatOrNull() ?: 0f
        score /= 2.0f

        ratingBar.rating = score
        holder.setText(R.id.tvDesc, item?.desc)

        btnLine = holder.getView(R.id.btnLine)
        btnLine?.text = context.getString(R.string.line) + (mSelectedIndexLine + 1)
        btnLine?.setOnClickListener {
            // Labels are rebuilt on each click from the current list, one per line, numbered from
            // 1.
            val names = lines.mapIndexed { i, _ ->
                context.getString(R.string.line) + (i + 1)
            }
            val title = context.getString(R.string.lines)
            // The listener receives the chosen line's string before the index and button label are
            // updated.
            SelectDialogFragment.show(fragmentManager, title, mSelectedIndexLine, names) { i ->
                mOnLineSelectedListener?.invoke(lines[i])
                mSelectedIndexLine = i
                btnLine?.text = names[i]
            }
        }
        // Toggles the description between collapsed and expanded
        tvDesc.setOnClickListener {
            // Three lines is the collapsed state; any other value counts as expanded and collapses
            // back to three with an end ellipsis.
            if (tvDesc.maxLines == 3) {
                tvDesc.ellipsize = null
                tvDesc.maxLines = 32
            } else {
                tvDesc.maxLines = 3
                tvDesc.ellipsize = TextUtils.TruncateAt.END
            }
        }
        adContainer = holder.getView(R.id.adContainer)
        // Called on every bind so the ad follows the newest row's container.
        attachAd()
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ) = QuickViewHolder(R.layout.zfilm_layout_detail_info, parent)

    /**
     * The ad view is moved only when it is loaded and not already inside this container, which
     * keeps repeated binds from re-adding it.
     */
    private fun attachAd() {
        val parent = getAdView()?.mMaxAdView?.parent as FrameLayout?
        if (parent != adContainer && getAdView() != null && getAdView()!!.isLoaded) {
            // A view can have one parent: leave an older row's container first.
            parent?.removeView(getAdView()!!.mMaxAdView)
            adContainer?.addView(getAdView()!!.mMaxAdView)
            adContainer?.isVisible = true
        }
    }

    /**
     * Creates the ad at most once, while creation returns non-null; after a null result, every
     * later call tries again.
     */
    private fun getAdView(): MrecAd? {
        if (adView == null) {
            // adView is set before listeners run, so the nested attachAd calls below find it and
            // create no second ad.
            adView = HeaderBiddingUtils.createMrec()
            adView?.also { ad ->
                lifecycle.addObserver(ad)
                ad.setOnLoadListener(object : AdLoadListener {
                    override fun onLoaded(loaded: Boolean) {
                        if (loaded) {
                            // A late load places the ad into whichever container was bound last.
                            attachAd()
                        }
                    }
                })
                ad.setOnShowListener(object : AdShowListener {
                    override fun onDisplayed() {
                        val bundle = Bundle()
                        bundle.putString("position", "Player")
                        MyFirebaseAnalytics.logEvent("MREC_Show", bundle)
                    }

                    override fun onClose(completed: Boolean) {
                    }
                })
                // An ad that is already loaded never fires the load callback afterwards, so it is
                // attached here at once.
                if (ad.isLoaded) {
                    attachAd()
                }
            }
        }
        return adView
    }

    /**
     * Holds a single listener; a later call replaces the earlier one.
     */
    fun setOnLineSelectedListener(listener: (String) -> Unit) {
        mOnLineSelectedListener = listener
    }
}
