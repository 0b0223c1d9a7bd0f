/*
 * Shows a three-column grid of movies for one provider, named by the "title" argument. The base
 * list fragment receives the adapter, span count, ad spacing value, recycler view and
 * swipe-refresh layout from these overrides. This class only supplies them, sets the view model's
 * provider and starts the first load. Tapping a real movie opens its detail screen.
 */
package com.calmeno.fphh.movie.ui.channellist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.calmeno.fphh.movie.adapter.GridMovieItemAdapter
import com.calmeno.fphh.movie.databinding.ZfilmFragmentChannelListBinding
import com.calmeno.fphh.movie.model.AdEntity
import com.calmeno.fphh.movie.model.MovieEntity
import com.calmeno.fphh.movie.ui.detail.MovieDetailActivity
import dagger.hilt.android.AndroidEntryPoint
import unnamed.DensityUtils

@AndroidEntryPoint
class ChannelListFragment: Hilt_ChannelListFragment<ChannelListViewModel, MovieEntity>() {

    companion object {
        /**
         * The title is stored as a fragment argument so it survives recreation, and onViewCreated
         * reads it back as the provider.
         */
        fun newInstance(title: String?): ChannelListFragment {
            return ChannelListFragment().apply {
                arguments = Bundle().apply {
                    putString("title", title)
                }
            }
        }
    }
    lateinit var binding: ZfilmFragmentChannelListBinding

    override fun getAdapter(): BaseQuickAdapter<MovieEntity, *> {
        val gridMovieItemAdapter = GridMovieItemAdapter(lifecycle)
        gridMovieItemAdapter.setOnItemClickListener { _, view, position ->
            val item: AdEntity? = gridMovieItemAdapter.getItem(position)
            // Ad placeholders in the grid are not clickable movies.
            if (item != null && !item.isAd()) {
                // Opens the detail screen for the tapped movie with the source label "Theme"; the
                // non-null check above covers this second lookup at the same position.
                MovieDetailActivity.startActivity(requireContext(), gridMovieItemAdapter.getItem(position)!!, "Theme")
            }
        }
        return gridMovieItemAdapter
    }

    /**
     * Three columns per row in the grid.
     */
    override fun getLayoutSpanSize(): Int = 3

    override fun adGap(): Int = 3

    override fun getRecyclerView(): RecyclerView = binding.recyclerView

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout = binding.swipeRefresh

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ZfilmFragmentChannelListBinding.inflate(inflater)
        // Adds 13 dp of horizontal padding on each side, converted to pixels for the current
        // screen density.
        binding.recyclerView.setPadding(DensityUtils.dp2px(13f), 0, DensityUtils.dp2px(13f), 0)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The provider must be set before refresh, because each list request copies it into its
        // parameters; a missing argument yields an empty provider.
        viewModel.provider = arguments?.getString("title") ?: ""
        viewModel.refresh()
    }
}
