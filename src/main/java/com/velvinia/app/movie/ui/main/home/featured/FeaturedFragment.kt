/*
 * Shows a vertical list that stacks banner, channel and category sections through one
 * ConcatAdapter, fed by three LiveData streams from the view model. onViewCreated sets up the list
 * and swipe-to-refresh, subscribes to the streams, then requests data. Pulling to refresh repeats
 * the request. The spinner starts on and is cleared only when a category result arrives, whether
 * it succeeded or failed.
 */
package com.velvinia.app.movie.ui.main.home.featured

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.calmeno.fphh.movie.databinding.ZfilmFragmentListBinding
import com.calmeno.fphh.movie.ui.main.home.featured.adapter.BannerAdapter
import com.calmeno.fphh.movie.ui.main.home.featured.adapter.CategoryAdapter
import com.calmeno.fphh.movie.ui.main.home.featured.adapter.ChannelAdapter
import com.tencent.mmkv.MMKV
import dagger.hilt.android.AndroidEntryPoint
import unnamed.JsonUtils

@AndroidEntryPoint
class FeaturedFragment : Hilt_FeaturedFragment() {

    private val viewModel: FeaturedViewModel by viewModels()
    private lateinit var binding: ZfilmFragmentListBinding

    /**
     * Built on first access in initView and seeded with any banner value the view model already
     * holds, so a recreated view shows banners before the observer fires.
     */
    private val mBannerAdapter: BannerAdapter by lazy {
        BannerAdapter(lifecycle).apply {
            add(viewModel.getBannerLiveData().value ?: emptyList())
        }
    }
    private val mChannelAdapter: ChannelAdapter by lazy {
        ChannelAdapter()
    }
    private val mCategoryAdapter: CategoryAdapter by lazy {
        CategoryAdapter(lifecycle)
    }

    private fun initView() {
        binding.swipeRefresh.apply {
            isRefreshing = true
            setOnRefreshListener {
                viewModel.requestData()
            }
        }
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = ConcatAdapter(mBannerAdapter, mChannelAdapter, mCategoryAdapter)
        }
    }

    private fun initObserve() {
        viewModel.getBannerLiveData().observe(viewLifecycleOwner) {
            mBannerAdapter.refreshData(it)
            // Store the first two banner movies for the notification
            if (it.size >= 2) {
                // With fewer than two banners, the stored value is left as it was.
                MMKV.defaultMMKV().putString("MovieNotificationData", JsonUtils.toJson(it.subList(0, 2)))
            }
        }
        viewModel.getChannelLiveData().observe(viewLifecycleOwner) {
            // The channel value is wrapped in a one-item list, so this section renders as a single
            // row.
            mChannelAdapter.submitList(listOf(it))
        }
        viewModel.getCategoryLiveData().observe(viewLifecycleOwner) {
            // A failed result leaves the current category list in place.
            it.onSuccess { list ->
                mCategoryAdapter.submitList(list)
            }
            binding.swipeRefresh.isRefreshing = false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit, so initView and initObserve must only run after this line has
        // assigned it.
        binding = ZfilmFragmentListBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initObserve()
        // Observers are registered before this request, so its results reach the adapters.
        viewModel.requestData()
    }

    companion object {
        @JvmStatic
        fun newInstance(): FeaturedFragment {
            return FeaturedFragment()
        }
    }
}
