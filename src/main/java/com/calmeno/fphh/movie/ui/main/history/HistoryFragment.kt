/*
 * Shows the watch history and reloads it from local storage under "historyRecord" on each resume
 * and each time the fragment is shown again. A left or right swipe removes an entry through the
 * adapter's data callback, which saves the shorter list. A long press only shows a hint. The
 * delete button asks for confirmation, then clears both the shown list and the stored record. A
 * NO_DATA status view appears whenever the list is empty.
 */
package com.calmeno.fphh.movie.ui.main.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.dragswipe.QuickDragAndSwipe
import com.calmeno.fphh.movie.R
import com.calmeno.fphh.movie.databinding.ZfilmFragmentMainHistoryBinding
import com.calmeno.fphh.movie.model.MovieEntity
import com.calmeno.fphh.movie.utils.loadDataByLocal
import com.calmeno.fphh.movie.utils.saveDataByLocal
import com.calmeno.fphh.movie.widgets.PageStatus
import com.calmeno.fphh.movie.widgets.PageStatusView
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HistoryFragment : Hilt_HistoryFragment() {
    private val mAdapter by lazy { HistoryAdapter() }
    /**
     * Lazy because requireContext needs an attached fragment; it is first built in onViewCreated.
     */
    private val mEmptyView by lazy { PageStatusView(requireContext()) }
    private lateinit var binding: ZfilmFragmentMainHistoryBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ZfilmFragmentMainHistoryBinding.inflate(inflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager = LinearLayoutManager(this.requireContext())
        binding.recyclerView.adapter = mAdapter

        mEmptyView.setStatus(PageStatus.NO_DATA)
        mAdapter.isEmptyViewEnable = true
        mAdapter.emptyView = mEmptyView

        // Only swipe directions are set, and the adapter receives the removal callbacks.
        QuickDragAndSwipe()
            .setSwipeMoveFlags(ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT)
            .attachToRecyclerView(binding.recyclerView)
            .setDataCallback(mAdapter)

        mAdapter.setOnItemLongClickListener { _, _, _ ->
            ToastUtils.showShort(getString(R.string.swipe_to_delete))
            false
        }

        binding.btnDelete.setOnClickListener {
            val builder = AlertDialog.Builder(requireContext())
            with(builder)
            {
                setMessage(getString(R.string.delete_all_record))
                setNegativeButton(getString(R.string.cancel), null)
                setPositiveButton(getString(R.string.confirm)) { _, _ ->
                    mAdapter.submitList(emptyList())
                    // Saving an empty list makes later loads return no records rather than the old
                    // ones.
                    saveDataByLocal("historyRecord", ArrayList<MovieEntity>())
                }
                show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        setData()
    }

    /**
     * Fragments toggled with show/hide do not get onResume, so the list is reloaded here when the
     * fragment becomes visible.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            setData()
        }
    }

    private fun setData() {
        // When no record is stored, this yields null, which is shown as an empty list.
        val list = loadDataByLocal("historyRecord") as ArrayList<MovieEntity>?
        mAdapter.submitList(list ?: arrayListOf())
    }

    companion object {
        @JvmStatic
        fun newInstance(): HistoryFragment {
            return HistoryFragment()
        }
    }
}
