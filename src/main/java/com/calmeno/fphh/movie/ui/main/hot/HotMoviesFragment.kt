/*
 * Sets up the hot list screen by handing its base list fragment the RecyclerView,
 * SwipeRefreshLayout, adapter, an ad gap of 5 and a span size of 1. It also wires the search
 * button. The binding is assigned in onCreateView, and the two view getters read it, so those
 * getters work only after the view exists. A refresh is requested every time the view is created.
 */
package com.calmeno.fphh.movie.ui.main.hot

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.calmeno.fphh.movie.databinding.ZfilmFragmentMainHotBinding
import com.calmeno.fphh.movie.model.MovieEntity
import com.calmeno.fphh.movie.ui.detail.MovieDetailActivity
import com.calmeno.fphh.movie.ui.search.SearchActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HotMoviesFragment : Hilt_HotMoviesFragment<HotMoviesViewModel, MovieEntity>() {
    companion object {
        fun newInstance() = HotMoviesFragment()
    }

    override fun getRecyclerView(): RecyclerView = binding.recyclerView
    override fun getSwipeRefreshLayout(): SwipeRefreshLayout = binding.swipeRefresh

    override fun adGap(): Int = 5

    /**
     * Each call builds a new adapter bound to the fragment's own lifecycle, which becomes the
     * observer target of the shared ad.
     */
    override fun getAdapter(): BaseQuickAdapter<MovieEntity, *> = HotMovieAdapter(lifecycle).apply {
        setOnItemClickListener { _, _, position ->
            val item = this.getItem(position) ?: return@setOnItemClickListener
            // Ad rows are ignored on click; movie rows open the detail screen with "Discover" as
            // the source.
            if (!item.isAd) MovieDetailActivity.startActivity(
                requireContext(),
                item,
                "Discover"
            )
        }
    }

    override fun getLayoutSpanSize(): Int = 1

    lateinit var binding: ZfilmFragmentMainHotBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ZfilmFragmentMainHotBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnSearch.setOnClickListener {
            startActivity(Intent(requireContext(), SearchActivity::class.java))
        }
        // The refresh sits in onViewCreated, so the list reloads every time the view is recreated.
        viewModel.refresh()
    }
}
