/*
 * Shows a paged grid of titles for one category picked by an integer argument, with a filter
 * header placed before the item adapter. On view creation it wires the filter listeners and the
 * observers, sets the view model's type, and starts the category's genre and country loads before
 * the first refresh. Each filter choice is written into the view model, followed by a refresh with
 * the spinner shown. Tapping an item opens the detail screen unless the item is an ad.
 */
package com.calmeno.fphh.movie.ui.main.home.movies

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.calmeno.fphh.movie.adapter.GridMovieItemAdapter
import com.calmeno.fphh.movie.databinding.ZfilmFragmentListBinding
import com.calmeno.fphh.movie.model.MovieEntity
import com.calmeno.fphh.movie.ui.detail.MovieDetailActivity
import dagger.hilt.android.AndroidEntryPoint
import unnamed.DensityUtils

@AndroidEntryPoint
class MoviesFragment : Hilt_MoviesFragment<MoviesViewModel, MovieEntity>() {

    companion object {
        const val ARG_TYPE = "arg_type"

        @JvmStatic
        fun newInstance(type: Int): MoviesFragment {
            val fragment = MoviesFragment()
            val args = Bundle()
            args.putInt(ARG_TYPE, type)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Read once, on first use; if the argument is missing, the category is 0 (movies).
     */
    private val type: Int by lazy { arguments?.getInt(ARG_TYPE) ?: 0 }
    private val mFilterAdapter: FilterAdapter by lazy { FilterAdapter(type = type) }
    private lateinit var binding: ZfilmFragmentListBinding

    /**
     * Every source rebuilds the header from viewModel.getFilterList() instead of using the emitted
     * value, so each emission resubmits the whole filter list.
     */
    private fun initObserve() {
        viewModel.movieGenreLiveData.observe(viewLifecycleOwner) {
            mFilterAdapter.submitList(viewModel.getFilterList())
        }
        viewModel.movieCountryLiveData.observe(viewLifecycleOwner) {
            mFilterAdapter.submitList(viewModel.getFilterList())
            LogUtils.i("我监听到了")
        }
        viewModel.tvGenreLiveData.observe(viewLifecycleOwner) {
            mFilterAdapter.submitList(viewModel.getFilterList())
        }
        viewModel.tvCountryLiveData.observe(viewLifecycleOwner) {
            mFilterAdapter.submitList(viewModel.getFilterList())
        }
    }

    private fun initView() {
        // The header adapter is added before the item adapter, so the filters appear above the
        // grid.
        mAdapterHelper.addBeforeAdapter(mFilterAdapter)
        mFilterAdapter.setOnGenreSelectedListener {
            // orEmpty() turns a null selection into an empty value before the list is reloaded.
            viewModel.genre = it.orEmpty()
            viewModel.refresh()
            // The spinner is set by hand because this refresh does not come from a swipe.
            mSwipeRefreshLayout?.isRefreshing = true
        }
        mFilterAdapter.setOnCountrySelectedListener {
            viewModel.country = it.orEmpty()
            viewModel.refresh()
            mSwipeRefreshLayout?.isRefreshing = true
        }
        mFilterAdapter.setOnYearSelectedListener {
            viewModel.releaseYear = it.orEmpty()
            viewModel.refresh()
            mSwipeRefreshLayout?.isRefreshing = true
        }
        mFilterAdapter.setOnRatingSelectedListener {
            viewModel.rating = it.orEmpty()
            viewModel.refresh()
            mSwipeRefreshLayout?.isRefreshing = true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ZfilmFragmentListBinding.inflate(inflater)
        binding.recyclerView.setPadding(
            DensityUtils.dp2px(13f),
            0,
            DensityUtils.dp2px(13f),
            0,
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listeners and observers are attached before the loads below, so every result reaches
        // the header.
        initView()
        initObserve()
        // The type is set before any load or refresh, so those calls see the right category.
        viewModel.type = type
        // 0 = movies, 1 = TV shows, 2 = anime
        when (type) {
            0 -> {
                viewModel.getMovieGenre()
                viewModel.getMovieCountry()
            }
            1 -> {
                viewModel.getTvGenre()
                viewModel.getTvCountry()
            }
            2 -> {
                // Anime has no genre load: its genre is fixed to Animation, and its country
                // options come from the movie source.
                viewModel.genre = "Animation"
                viewModel.getMovieCountry()
            }
        }
        // The first list load runs after the filters above are set, so it uses them.
        viewModel.refresh()
    }

    override fun getAdapter(): BaseQuickAdapter<MovieEntity, *> {
        return GridMovieItemAdapter(lifecycle).also { adapter ->
            adapter.setOnItemClickListener { _, _, pos ->
                adapter.getItem(pos)?.let {
                    if (!it.isAd) {
                        // The numeric category is turned into the label that the detail screen
                        // receives.
                        val type = when (this@MoviesFragment.type) {
                            0 -> "Movies"
                            1 -> "TV_Shows"
                            2 -> "Anime"
                            else -> ""
                        }
                        MovieDetailActivity.startActivity(requireContext(), adapter.getItem(pos)!!, type)
                    }
                }
            }
        }
    }

    override fun adGap(): Int = 9

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout = binding.swipeRefresh

    override fun getRecyclerView(): RecyclerView = binding.recyclerView

    override fun getLayoutSpanSize(): Int = 3
}
