package com.calmeno.fphh.movie.baselist

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.calmeno.fphh.movie.model.AdEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.QuickAdapterHelper
import com.chad.library.adapter.base.loadState.LoadState
import com.chad.library.adapter.base.loadState.trailing.TrailingLoadStateAdapter
import java.lang.reflect.ParameterizedType

/**
 * A grid of getLayoutSpanSize() columns over the subclass's adapter: pull to refresh, the next
 * page when the end is reached, and an ad item (isAd) after every adGap() titles. Subclasses
 * inflate their views in onCreateView; the views are asked for in onViewCreated.
 */
abstract class BaseListFragment<VM : BaseListViewModel<T>, T : AdEntity> : Fragment() {

    /** The class comes from the first type argument the subclass gives. */
    val viewModel: VM by lazy {
        @Suppress("UNCHECKED_CAST")
        ViewModelProvider(this)[typeArgument(0) as Class<VM>]
    }
    lateinit var mAdapterHelper: QuickAdapterHelper
    var mSwipeRefreshLayout: SwipeRefreshLayout? = null
    var mRecyclerView: RecyclerView? = null
    private lateinit var mAdapter: BaseQuickAdapter<T, *>

    abstract fun getAdapter(): BaseQuickAdapter<T, *>

    abstract fun getLayoutSpanSize(): Int

    abstract fun adGap(): Int

    abstract fun getRecyclerView(): RecyclerView

    abstract fun getSwipeRefreshLayout(): SwipeRefreshLayout

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mAdapter = getAdapter()
        mAdapterHelper = QuickAdapterHelper.Builder(mAdapter)
            .setTrailingLoadStateAdapter(object : TrailingLoadStateAdapter.OnTrailingListener {
                override fun onLoad() = viewModel.loadMore()

                override fun onFailRetry() = viewModel.loadMore()

                override fun isAllowLoading() = mSwipeRefreshLayout?.isRefreshing != true
            }).build()
        mSwipeRefreshLayout = getSwipeRefreshLayout().apply {
            setOnRefreshListener { viewModel.refresh() }
        }
        mRecyclerView = getRecyclerView().apply {
            layoutManager = GridLayoutManager(context, getLayoutSpanSize()).also { manager ->
                manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // Rows of the before adapters, the footer and ad items take the whole width.
                    override fun getSpanSize(position: Int): Int {
                        val index = position - mAdapterHelper.beforeAdapterList.sumOf { it.itemCount }
                        val item = mAdapter.items.getOrNull(index)
                        return if (item == null || item.isAd) manager.spanCount else 1
                    }
                }
            }
            adapter = mAdapterHelper.adapter
        }
        viewModel.listLiveData.observe(viewLifecycleOwner) { result ->
            mSwipeRefreshLayout?.isRefreshing = false
            result.onSuccess {
                mAdapter.submitList(withAds(it, 0))
                mAdapterHelper.trailingLoadState = LoadState.NotLoading(it.size < BaseListViewModel.PAGE_SIZE)
            }
        }
        viewModel.moreLiveData.observe(viewLifecycleOwner) { result ->
            result.onSuccess {
                mAdapter.addAll(withAds(it, mAdapter.items.count { item -> !item.isAd }))
                mAdapterHelper.trailingLoadState = LoadState.NotLoading(it.size < BaseListViewModel.PAGE_SIZE)
            }.onFailure {
                mAdapterHelper.trailingLoadState = LoadState.Error(it)
            }
        }
    }

    /** Adds an ad item after every adGap() titles, counting on from the titles already shown. */
    private fun withAds(list: List<T>, shown: Int): List<T> {
        val result = ArrayList<T>()
        list.forEachIndexed { index, item ->
            result.add(item)
            if ((shown + index + 1) % adGap() == 0) {
                @Suppress("UNCHECKED_CAST")
                result.add((typeArgument(1) as Class<T>).getDeclaredConstructor().newInstance().apply { isAd = true })
            }
        }
        return result
    }

    private fun typeArgument(index: Int): Class<*> {
        var type = javaClass.genericSuperclass
        while (type !is ParameterizedType) type = (type as Class<*>).genericSuperclass
        return type.actualTypeArguments[index] as Class<*>
    }
}
