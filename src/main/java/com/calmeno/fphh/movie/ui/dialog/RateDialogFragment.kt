/*
 * Shows a bottom-sheet rating prompt and keeps a running display count in MMKV under one key. The
 * companion's show raises that count on every call but displays the sheet only while the stored
 * count was below 3. When the view is created, the rating bar's three drawable layers are tinted:
 * with BlendMode filters on Android Q and later, and with PorterDuff filters on older versions. A
 * rating of 4 or less thanks the user and dismisses after a delay. A higher rating opens the Play
 * Store page and stores 4, so later show calls no longer display the sheet.
 */
package com.calmeno.fphh.movie.ui.dialog

import android.content.Context
import android.content.Intent
import android.graphics.BlendMode
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.calmeno.fphh.movie.R
import com.calmeno.fphh.movie.databinding.ZfilmDialogRateBinding
import com.tencent.mmkv.MMKV
import unnamed.BlendModeFilters
import unnamed.BlendModeSupport
import unnamed.HandlerUtils

class RateDialogFragment : BottomSheetDialogFragment() {
    private lateinit var binding: ZfilmDialogRateBinding

    companion object {
        private const val RATE_DIALOG_DISPLAY_TIMES_KEY = "RateDialogDisplayTimes"

        /**
         * Returns true as soon as the stored count is 1 or more, which happens after the first
         * show call or after a high rating.
         */
        fun isShowed(): Boolean {
            val showTimes = MMKV.defaultMMKV().getInt(RATE_DIALOG_DISPLAY_TIMES_KEY, 0)
            return showTimes >= 1
        }

        fun show(fragmentManager: FragmentManager) {
            // The count is written before the check, so calls keep counting after the sheet stops
            // appearing. Reads of 0, 1 and 2 show it, and the fourth call reads 3 and only stores
            // 4.
            val showTimes = MMKV.defaultMMKV().getInt(RATE_DIALOG_DISPLAY_TIMES_KEY, 0)
            MMKV.defaultMMKV().putInt(RATE_DIALOG_DISPLAY_TIMES_KEY, showTimes + 1)
            if (showTimes < 3) {
                RateDialogFragment().show(fragmentManager, null)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is built, for the custom
        // bottom-sheet theme to take effect.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ZfilmDialogRateBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // The cast needs progressDrawable to be a LayerDrawable with at least three layers. Layers
        // 0 and 1 get the grey tint and layer 2 gets the other colour.
        val layerDrawable = binding.ratingBar.progressDrawable as LayerDrawable
        // The BlendMode API exists only from Android Q, so older devices use the PorterDuff
        // overload in the else branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            BlendModeSupport.prepare()
            layerDrawable.getDrawable(0).colorFilter =
                BlendModeFilters.create(Color.parseColor("#5b5b5b"), BlendMode.SRC_ATOP)

            BlendModeSupport.prepare()
            layerDrawable.getDrawable(1).colorFilter =
                BlendModeFilters.create(Color.parseColor("#5b5b5b"), BlendMode.SRC_ATOP)

            BlendModeSupport.prepare()
            layerDrawable.getDrawable(2).colorFilter =
                BlendModeFilters.create(Color.parseColor("#f4bc50"), BlendMode.SRC_ATOP)
        } else {
            layerDrawable.getDrawable(0)
                .setColorFilter(Color.parseColor("#5b5b5b"), PorterDuff.Mode.SRC_ATOP)
            layerDrawable.getDrawable(1)
                .setColorFilter(Color.parseColor("#5b5b5b"), PorterDuff.Mode.SRC_ATOP)
            layerDrawable.getDrawable(2)
                .setColorFilter(Color.parseColor("#f4bc50"), PorterDuff.Mode.SRC_ATOP)
        }

        // The threshold includes 4 itself, so exactly four stars takes the feedback path and
        // anything above 4 takes the store path.
        binding.ratingBar.setOnRatingBarChangeListener { _, rating, _ ->
            if (rating <= 4f) {
                ToastUtils.showShort(
                    getString(R.string.thanks_feedback)
                )
                // The 1000 ms delay leaves the toast on screen briefly before the sheet closes.
                HandlerUtils.postDelayed({
                    dismiss()
                }, 1000)
            } else {
                dismiss()
                openGooglePlay(requireContext())
                // Storing 4 makes the showTimes < 3 check in show fail from now on.
                MMKV.defaultMMKV().putInt(RATE_DIALOG_DISPLAY_TIMES_KEY, 4)
            }
        }
        binding.btnCancel.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Tries the market URI pinned to the Play Store package first. If that throws, it opens the
     * web listing without a package, so any browser can handle it. FLAG_ACTIVITY_NEW_TASK lets the
     * start work even from a non-Activity context.
     */
    private fun openGooglePlay(context: Context) {
        try {
            if (context.packageName != null) {
                val uri = Uri.parse("market://details?id=${context.packageName}")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                intent.setPackage("com.android.vending")
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            val uri = Uri.parse("https://play.google.com/store/apps/details?id=${context.packageName}")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
