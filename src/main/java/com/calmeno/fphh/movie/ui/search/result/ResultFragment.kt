/*
 * Shows movie search results. It watches the search word on the activity's SearchViewModel. For
 * each word, it stores the word in its own ResultViewModel and refreshes, hiding the list and
 * showing the refresh spinner while loading. When the view model's list LiveData emits, the list
 * scrolls to the top and becomes visible again. Tapping an item opens MovieDetailActivity unless
 * the item reports isAd().
 */
package com.calmeno.fphh.movie.ui.search.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.calmeno.fphh.movie.adapter.GridMovieItemAdapter
import com.calmeno.fphh.movie.databinding.ZfilmFragmentListBinding
import com.calmeno.fphh.movie.model.MovieEntity
import com.calmeno.fphh.movie.ui.detail.MovieDetailActivity
import com.calmeno.fphh.movie.ui.search.SearchViewModel
import unnamed.DensityUtils

class ResultFragment : Hilt_ResultFragment<ResultViewModel, MovieEntity>() {
    companion object {
        fun newInstance() = ResultFragment()
    }

    private lateinit var binding: ZfilmFragmentListBinding

    override fun getLayoutSpanSize() = 3

    override fun getAdapter(): BaseQuickAdapter<MovieEntity, *> {
        return GridMovieItemAdapter(lifecycle).apply {
            setOnItemClickListener { _, _, position ->
                getItem(position)?.also {
                    if (!it.isAd()) {
                        MovieDetailActivity.startActivity(
                            requireContext(), it, "Result"
                        )
                    }
                }
            }
        }
    }

    override fun getRecyclerView(): RecyclerView = binding.recyclerView
    override fun getSwipeRefreshLayout(): SwipeRefreshLayout = binding.swipeRefresh

    override fun adGap() = 3

    /**
     * Taken from the activity's ViewModelProvider, so it is the SearchViewModel shared with the
     * activity. It is lazy because requireActivity() throws until the fragment is attached.
     */
    private val activityViewModel by lazy {
        ViewModelProvider(requireActivity()).get(SearchViewModel::class.java)
    }

    /**
     * The word is set before refresh() so the next request carries it as "q". The list stays
     * hidden until listLiveData emits.
     */
    private fun onSearch(word: String) {
        viewModel.word = word
        mRecyclerView?.visibility = View.GONE
        binding.swipeRefresh.isRefreshing = true
        viewModel.refresh()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Assigned here because getRecyclerView and getSwipeRefreshLayout read the lateinit
        // binding.
        binding = ZfilmFragmentListBinding.inflate(inflater)
        binding.recyclerView.setPadding(
            DensityUtils.dp2px(13f),
            0,
            DensityUtils.dp2px(13f),
            DensityUtils.dp2px(20f)
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each emission resets scroll and reveals the list that onSearch hid.
        viewModel.listLiveData.observe(viewLifecycleOwner) {
            mRecyclerView?.scrollToPosition(0)
            mRecyclerView?.visibility = View.VISIBLE
        }
        // LiveData redelivers the latest word to a new view, so a recreated view searches again.
        activityViewModel.mSearchWordLiveData.observe(viewLifecycleOwner, ::onSearch)
    }
}
