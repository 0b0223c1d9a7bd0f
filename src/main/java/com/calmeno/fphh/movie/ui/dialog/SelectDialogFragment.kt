/*
 * Shows a bottom-sheet single-choice list. The companion's show packs the title, selected index
 * and items into arguments, sets the listener directly on the new instance and displays it. The
 * listener is held only in memory, not in the arguments. The list and selected index are read
 * lazily from the arguments and passed to SelectItemAdapter. Tapping a row dismisses the sheet and
 * then reports that row's position. onStart sets the peek height from PeekMetrics, and
 * onViewCreated can stretch the view to 80% of the screen height.
 */
package com.calmeno.fphh.movie.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.calmeno.fphh.movie.R
import com.calmeno.fphh.movie.databinding.ZfilmDialogSelectBinding
import unnamed.PeekMetrics

class SelectDialogFragment : BottomSheetDialogFragment() {
    private lateinit var binding: ZfilmDialogSelectBinding

    private var mOnSelectedListener: ((index: Int) -> Unit)? = null

    private val title by lazy {
        arguments?.getString(ARG_TITLE)
    }

    private val list by lazy {
        // Falls back to an empty list when the arguments or the key are missing, so the adapter
        // always receives a list.
        arguments?.getStringArrayList(ARG_LIST) ?: emptyList<String>()
    }

    private val mSelectItemAdapter: SelectItemAdapter by lazy {
        // getInt returns 0 when the key is absent, so a missing index marks the first row as
        // selected.
        val selectedIndex = arguments?.getInt(ARG_INDEX) ?: 0
        SelectItemAdapter(
            selectedIndex = selectedIndex, list = list
        )
    }

    companion object {
        private const val ARG_TITLE = "arg_title"
        private const val ARG_INDEX = "arg_index"
        private const val ARG_LIST = "arg_list"

        fun show(
            fragmentManager: FragmentManager,
            title: String,
            index: Int,
            list: List<String>,
            listener: (index: Int) -> Unit
        ) {
            val arg = Bundle().apply {
                putString(ARG_TITLE, title)
                putInt(ARG_INDEX, index)
                // Copied into an ArrayList because putStringArrayList accepts only that type.
                putStringArrayList(ARG_LIST, ArrayList(list))
            }
            SelectDialogFragment().apply {
                arguments = arg
                setOnSelectedListener(listener)
            }.show(fragmentManager, null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ZfilmDialogSelectBinding.inflate(inflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The fragment view's parent is the sheet container that carries the BottomSheetBehavior.
        // BottomSheetBehavior.from throws if that behavior is missing, and runCatching ignores the
        // failure so the sheet still opens.
        val view = view?.parent as? View
        view?.let {
            runCatching {
                BottomSheetBehavior.from(it).let { behavior ->
                    behavior.peekHeight = PeekMetrics.peekHeight()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // The view is enlarged when PeekMetrics reports more full height than peek height, or when
        // there are more than 6 items. For example, 7 items on a 2000 px tall screen gives a
        // height of 1600 px.
        if (PeekMetrics.fullHeight() > PeekMetrics.peekHeight() || list.size > 6) {
            view.layoutParams = view.layoutParams.apply {
                height = (resources.displayMetrics.heightPixels * 0.8).toInt()
            }
        }
    }

    fun setOnSelectedListener(listener: (index: Int) -> Unit) {
        mOnSelectedListener = listener
    }

    private fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = mSelectItemAdapter
        // The sheet is dismissed before the listener runs, so the callback fires after the dialog
        // has started closing.
        mSelectItemAdapter.setOnItemClickListener { _, _, position ->
            this@SelectDialogFragment.dismiss()
            mOnSelectedListener?.invoke(position)
        }
        binding.btnCancel.setOnClickListener {
            this.dismiss()
        }
    }

}
