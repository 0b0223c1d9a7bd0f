/*
 * Shows a bottom sheet listing subtitle tracks, with two fixed rows at the top that shift subtitle
 * timing by 500 ms in either direction. newInstance packs the title, the current track index and
 * the track names into arguments. When the view is created, the adapter is built from a copy of
 * that list with the timing rows prepended, and taps are routed by position. Timing taps report a
 * signed shift and keep the sheet open. Track taps close the sheet and report the track's own
 * index, with the two-row offset removed.
 */
package com.calmeno.fphh.movie.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.calmeno.fphh.movie.R
import com.calmeno.fphh.movie.databinding.ZfilmDialogSelectBinding
import unnamed.PeekMetrics

class SubtitleDialogFragment : BottomSheetDialogFragment() {

    private val title by lazy { arguments?.getString(
        ARG_TITLE
    ) }
    private val list by lazy {
        // A copy: the arguments are saved with the sheet and must keep the caller's list as given.
        ArrayList(arguments?.getStringArrayList(ARG_LIST) ?: arrayListOf())
    }
    /**
     * Built lazily, so the two timing rows are prepended to the list only once. Every
     * position in it is shifted by 2; for example, ARG_INDEX 0 marks row 2 as checked.
     */
    private val mSelectItemAdapter by lazy {
        list.add(0,getString(R.string.push_subtitle_time_500ms))
        list.add(1,getString(R.string.pull_subtitle_time_500ms))
        val index = (arguments?.getInt(
            ARG_INDEX
        ) ?: 0) + 2
        SubtitleItemAdapter(index, list)
    }
    /**
     * Plain fields, so they must be set on each instance; when unset, taps still dismiss or toast
     * but report nothing.
     */
    private var mOnSelectedListener: ((index: Int) -> Unit)? = null
    private var mOnSubtitleTimeListener: ((shiftMs: Int) -> Unit)? = null
    private lateinit var binding: ZfilmDialogSelectBinding

    private fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = mSelectItemAdapter
        // Positions 0 and 1 are the timing rows; everything from position 2 on is a subtitle
        // track.
        mSelectItemAdapter.setOnItemClickListener { adapter, _, position ->
            when(position){
                0->{
                    // The sheet stays open here, so repeated taps add up, for example three taps
                    // give +1500 ms in total.
                    mOnSubtitleTimeListener?.invoke(+500)
                    ToastUtils.showShort(R.string.push_subtitle_time_500ms)
                }
                1->{
                    mOnSubtitleTimeListener?.invoke(-500)
                    ToastUtils.showShort(R.string.pull_subtitle_time_500ms)
                }
                else->{
                    // The sheet is dismissed before the listener runs, so the listener sees it
                    // already closing.
                    dismiss()
                    // Removes the two timing rows, so tapping row 3 reports subtitle index 1.
                    mOnSelectedListener?.invoke(position - 2)
                }
            }
        }
        binding.btnCancel.setOnClickListener {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is created in onCreateDialog, to take
        // effect.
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
        (view?.parent as? View)?.let {
            // BottomSheetBehavior.from throws if the parent carries no bottom-sheet behavior; the
            // failure is discarded and the default peek height is kept.
            runCatching {
                BottomSheetBehavior.from(it).setPeekHeight(PeekMetrics.peekHeight())
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // initView has already built the adapter, so list.size includes the two timing rows, and 5
        // tracks give 7 rows. Either condition sets the sheet to 80% of screen height, for example
        // 1600 px on a 2000 px display.
        if (PeekMetrics.fullHeight()> PeekMetrics.peekHeight() || list.size>6) {
            val layoutParams = view.layoutParams
            layoutParams.height=(resources.displayMetrics.heightPixels* 0.8).toInt()
            view.layoutParams = layoutParams
        }
    }

    fun setOnSelectedListener(listener: (index: Int) -> Unit) {
        this.mOnSelectedListener = listener
    }

    fun setOnSubtitleTimeListener(listener: (shiftMs: Int) -> Unit) {
        this.mOnSubtitleTimeListener = listener
    }


    companion object {

        private const val ARG_TITLE = "arg_title"
        private const val ARG_INDEX = "arg_index"
        private const val ARG_LIST = "arg_list"

        /**
         * index is a track index without the timing rows; the list is copied into an ArrayList
         * because that is the type the Bundle stores.
         */
        fun newInstance(title: String, index: Int, list: List<String>): SubtitleDialogFragment {
            val bundle = Bundle()
            bundle.putString(ARG_TITLE, title)
            bundle.putInt(ARG_INDEX, index)
            bundle.putStringArrayList(ARG_LIST, ArrayList(list))
            val fragment = SubtitleDialogFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
