/*
 * Builds the "My" settings screen. It inflates a view binding, shows the stored subtitle choices
 * and the app version, and links each row to an action: another activity, a share chooser, an
 * alert dialog or an external link. The two subtitle choices are read from and written to the
 * default MMKV store under "favouriteSubtitle" and "minorSubtitle", with FavoriteViewModel's
 * language list mapping names to dialog indexes. An ad from HeaderBiddingUtils.createMrec is made
 * lazily, registered as a lifecycle observer, and reattached to the ad container on every resume.
 * binding must be assigned in onCreateView before onViewCreated or onResume use it.
 */
package com.calmeno.fphh.movie.ui.main.my

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.AppUtils
import com.sample.tmdb.setting2.HeaderBiddingUtils
import com.calmeno.fphh.adsheader.mrec.MrecAd
import com.calmeno.fphh.movie.R
import com.calmeno.fphh.movie.databinding.ZfilmFragmentMainMyBinding
import com.calmeno.fphh.movie.ui.browser.BrowserActivity
import com.calmeno.fphh.movie.ui.dialog.SelectDialogFragment
import com.calmeno.fphh.movie.ui.feedback.FeedbackActivity
import com.calmeno.fphh.movie.ui.game.WebGameActivity
import com.calmeno.fphh.movie.ui.subscribe.SubscribeActivity
import com.tencent.mmkv.MMKV
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MyFragment : Hilt_MyFragment() {

    /**
     * Cached ad, null until getAdView first gets a non-null result.
     */
    private var adView: MrecAd? = null
    /**
     * Creates the ad only while the cache is null, so a null from createMrec is retried on the
     * next call. Each created ad is added as an observer exactly once, tying it to this fragment's
     * lifecycle.
     */
    private fun getAdView(): MrecAd? {
        if (adView == null) {
            adView = HeaderBiddingUtils.createMrec()
            adView?.let { lifecycle.addObserver(it) }
        }
        return adView
    }

    companion object {
        @JvmStatic
        fun newInstance(): MyFragment {
            return MyFragment()
        }
    }

    internal val viewModel: FavoriteViewModel by viewModels<FavoriteViewModel>()

    /**
     * Assigned in onCreateView; any earlier read throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ZfilmFragmentMainMyBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ZfilmFragmentMainMyBinding.inflate(inflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The expiry label is rewritten only while a subscription is active; otherwise it keeps
        // its current text.
        if (SubscribeActivity.isSubscribing()) {
            binding.tvSubscribeExpiredTime.text = SubscribeActivity.getSubscribeExpiredTimeString()
        }
        if (getAdView() != null) {
            // Clearing the container first stops repeated resumes from stacking more than one ad
            // view in it.
            binding.adContainer.removeAllViews()
            binding.adContainer.addView(getAdView()!!.mMaxAdView)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // "English" is the fallback before anything has been stored, and the labels show the
        // stored strings unchanged.
        val favouriteSubtitle = MMKV.defaultMMKV().getString("favouriteSubtitle", "English")
        val minorSubtitle = MMKV.defaultMMKV().getString("minorSubtitle", "English")
        binding.llFavouriteSubtitleText.text = favouriteSubtitle
        binding.llMinorSubtitleText.text = minorSubtitle

        binding.tvVersionName.text = AppUtils.getAppVersionName()

        initEvent()
    }

    private fun initEvent() {

        binding.llGame.setOnClickListener {
            startActivity(Intent(requireContext(), WebGameActivity::class.java))
        }
        binding.llStory.setOnClickListener {
            BrowserActivity.start(requireContext(), "https://stories.example/")
        }
        binding.llSubscribe.setOnClickListener {
            val intent = Intent(requireContext(), SubscribeActivity::class.java)
            startActivity(intent)
        }


        binding.llFavouriteSubtitle.setOnClickListener {
            val nowLanguage = MMKV.defaultMMKV().getString("favouriteSubtitle", "English")
            // indexOf returns -1 when the stored name is not one of the twelve entries, and that
            // -1 is passed to the dialog as the current selection.
            val indexOf = viewModel.languageList.indexOf(nowLanguage)
            SelectDialogFragment.show(
                childFragmentManager,
                "",
                indexOf,
                viewModel.languageList
            ) {
                // The callback index goes straight into languageList, so index 2 stores and shows
                // "English". The value is saved before the label changes, so the stored choice and
                // the screen match.
                MMKV.defaultMMKV().putString("favouriteSubtitle", viewModel.languageList[it])
                binding.llFavouriteSubtitleText.text = viewModel.languageList[it]
            }
        }

        binding.llMinorSubtitle.setOnClickListener {
            val nowLanguage = MMKV.defaultMMKV().getString("minorSubtitle", "English")
            val indexOf = viewModel.languageList.indexOf(nowLanguage)
            SelectDialogFragment.show(
                childFragmentManager,
                "",
                indexOf,
                viewModel.languageList
            ) {
                // Same flow as the favourite row but under the "minorSubtitle" key, so the two
                // choices are stored independently.
                MMKV.defaultMMKV().putString("minorSubtitle", viewModel.languageList[it])
                binding.llMinorSubtitleText.text = viewModel.languageList[it]
            }
        }
        binding.llUserGuide.setOnClickListener {
            val builder = AlertDialog.Builder(requireContext())
            builder.setTitle(getText(com.calmeno.fphh.movie.R.string.user_guide))
            builder.setMessage(getText(com.calmeno.fphh.movie.R.string.user_guide_content))
            builder.setNegativeButton(getText(com.calmeno.fphh.movie.R.string.cancel), null)
            // The positive button opens the same SubscribeActivity as the subscribe row.
            builder.setPositiveButton(getText(com.calmeno.fphh.movie.R.string.subscribe)) { _, _ ->
                startActivity(Intent(requireContext(), SubscribeActivity::class.java))
            }
            builder.show()
        }
        binding.llShare.setOnClickListener {
            // The package name becomes the store listing id, so the shared link follows the
            // build's application id; the referrer parameters are already URL-encoded.
            val aid = requireContext().packageName
            val downloadUrl =
                "https://play.google.com/store/apps/details?id=$aid&referrer=utm_source%3Dinappsharing%26anid%3Dwebsite%26utm_medium%3Dinapp"
            // 分享文字
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_SUBJECT, "share app")
            intent.putExtra(
                Intent.EXTRA_TEXT,
                downloadUrl
            )
            // The chooser makes the system show its app picker every time instead of using a
            // remembered default.
            val chooser = Intent.createChooser(intent, "share app")
            startActivity(chooser)
        }
        binding.llFeedback.setOnClickListener {
            startActivity(Intent(requireContext(), FeedbackActivity::class.java))
        }
        // The row starts hidden, so the listener below runs only if something makes it visible
        // again.
        binding.llLanguage.setVisibility(View.GONE)
        binding.llLanguage.setOnClickListener {
            ToastUtils.showShort("开发中")
        }

        binding.llJoinDiscord.setOnClickListener {
            val url = "https://discord.gg/EXAMPLE_INVITE"
            // ACTION_VIEW passes the link to any app that handles it; if none does, startActivity
            // throws ActivityNotFoundException.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
        }
        binding.llJoinTelegramGroup.setOnClickListener {
            val url = "https://t.me/+EXAMPLE_GROUP"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
        }
    }

}
