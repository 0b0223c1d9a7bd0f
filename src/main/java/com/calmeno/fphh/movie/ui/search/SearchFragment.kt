/*
 * Shows search history, hot and popular words, and an MREC ad on the search screen, all tied to an
 * activity-scoped SearchViewModel. Tapping a hot word, popular word or history entry only sets
 * mSearchWordLiveData. The observer of mSearchWordLiveData then moves that word to the front of
 * mHistoryList and rebuilds the history views. History is read from MMKV under "mHistoryList" when
 * the view is created and written back only in onDestroy. The ad is created on first use and put
 * into adContainer once it reports loaded.
 */
package com.calmeno.fphh.movie.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.sample.tmdb.setting2.HeaderBiddingUtils
import com.calmeno.fphh.adsheader.listener.AdLoadListener
import com.calmeno.fphh.adsheader.listener.AdShowListener
import com.calmeno.fphh.adsheader.mrec.MrecAd
import com.calmeno.fphh.commo2.firebase.MyFirebaseAnalytics
import com.calmeno.fphh.movie.R
import com.calmeno.fphh.movie.databinding.ZfilmFragmentSearchBinding
import com.tencent.mmkv.MMKV
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SearchFragment : Hilt_SearchFragment() {

    private lateinit var binding: ZfilmFragmentSearchBinding
    /**
     * Scoped to the activity, so this fragment gets the same instance as any other holder of that
     * activity. It is lazy because requireActivity needs the fragment to be attached.
     */
    private val activityViewModel by lazy {
        ViewModelProvider(requireActivity())[SearchViewModel::class.java]
    }
    /**
     * Newest search first, with no repeats as long as entries come only through onSearch.
     */
    private val mHistoryList = arrayListOf<String>()
    private var adView: MrecAd? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ZfilmFragmentSearchBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // toSet yields an insertion-ordered set, so the newest-first order is what is handed to
        // MMKV.
        MMKV.defaultMMKV().putStringSet("mHistoryList", mHistoryList.toSet())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObserve()
        initData()
        activityViewModel.hotWords()
        // Called here only for its side effect of creating the MREC and registering its listeners;
        // the returned value is ignored.
        getAdView()
    }

    private fun initData() {
        // A LinkedHashSet is requested so the saved order comes back. The default is the list's
        // current contents, and the elvis turns a null result into an empty set.
        val stringSet = MMKV.defaultMMKV().decodeStringSet("mHistoryList", mHistoryList.toSet(), LinkedHashSet::class.java) ?: emptySet()
        mHistoryList.addAll(stringSet)
        setupUIHistory()
    }

    private fun initObserve() {
        activityViewModel.mSearchHotWordEntityLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                // The hot-search block is shown on any non-null value and is never hidden again
                // here.
                binding.vHotSearch.visibility = View.VISIBLE
            }
            // Each answer replaces the rows of the one before: the kept value comes again on a new
            // view.
            binding.llHotSearch.removeAllViews()
            binding.llPopularSearch.removeAllViews()
            // hot search
            it?.hotWords?.forEachIndexed { index, s ->
                val hotSearch = LayoutInflater.from(requireContext())
                    .inflate(R.layout.zfilm_item_hot_search, null)
                // Ranks start at 1, so the first word shows "1".
                hotSearch.findViewById<TextView>(R.id.tvIndex).text = (index + 1).toString()
                hotSearch.findViewById<TextView>(R.id.tvTitle).text = s
                binding.llHotSearch.addView(hotSearch)
                hotSearch.setOnClickListener {
                    activityViewModel.mSearchWordLiveData.value = s
                }
            }

            // popular search
            it?.popularWords?.forEachIndexed { index, s ->
                val hotSearch = LayoutInflater.from(requireContext())
                    .inflate(R.layout.zfilm_item_hot_search, null)
                hotSearch.findViewById<TextView>(R.id.tvIndex).text = (index + 1).toString()
                hotSearch.findViewById<TextView>(R.id.tvTitle).text = s
                binding.llPopularSearch.addView(hotSearch)
                hotSearch.setOnClickListener {
                    activityViewModel.mSearchWordLiveData.value = s
                }
            }
        }
        activityViewModel.mSearchWordLiveData.observe(viewLifecycleOwner) {
            // A new observer receives the value LiveData has kept, so the last word is recorded
            // again after the view is recreated. Calling remove before add keeps it to one copy.
            onSearch(it)
        }
    }

    private fun onSearch(s: String) {
        // Moves the word to the front. Searching "b" with [a, b, c] gives [b, a, c], and a new
        // word is simply prepended.
        mHistoryList.remove(s)
        mHistoryList.add(0, s)
        setupUIHistory()
    }

    private fun setupUIHistory() {
        // Keeps the first child and removes every later one, which are the history views from the
        // previous call, then rebuilds all of them.
        if (binding.constraintLayout.children.count() > 1) {
            binding.constraintLayout.removeViews(1, binding.constraintLayout.children.count() - 1)
        }
        mHistoryList.forEachIndexed { index, s ->
            binding.constraintLayout.addView(historyItemView(index,s))
        }
        // The Flow references the history views by the ids given in historyItemView (index + 1),
        // so three entries give ids 1, 2 and 3.
        binding.constrainFlows.referencedIds = (1..mHistoryList.size).toList().toIntArray()
    }

    private fun historyItemView(index: Int, s: String):View {
        val hotSearch = LayoutInflater.from(requireContext())
            .inflate(R.layout.zfilm_item_search_history, null)
        // Ids are reassigned on every rebuild, so a given id follows the list position, not the
        // word.
        hotSearch.id = index + 1
        hotSearch.findViewById<TextView>(R.id.tvTitle).text = s
        hotSearch.setOnClickListener {
            activityViewModel.mSearchWordLiveData.value = s
        }
        hotSearch.findViewById<View>(R.id.btnRemove).setOnClickListener {
            // Removes by value. The change reaches MMKV only when onDestroy runs.
            mHistoryList.remove(s)
            setupUIHistory()
        }
        return hotSearch
    }

    private fun attachAd() {
        // Adds the view only if it is loaded and not already in adContainer. This stops a second
        // addView when both the load listener and the isLoaded check in getAdView reach this
        // method.
        if (getAdView()?.mMaxAdView?.parent as FrameLayout? != binding.adContainer && getAdView() != null && getAdView()!!.isLoaded) {
            binding.adContainer.addView(getAdView()!!.mMaxAdView)
            binding.adContainer.isVisible = true
        }
    }

    /**
     * Get MREC ad view, creating it on first use
     */
    private fun getAdView(): MrecAd? {
        if (adView == null) {
            adView = HeaderBiddingUtils.createMrec()
            adView?.let { ad ->
                lifecycle.addObserver(ad)
                ad.setOnLoadListener(object : AdLoadListener {
                    override fun onLoaded(isSuccess: Boolean) {
                        if (isSuccess) {
                            attachAd()
                        }
                    }
                })
                ad.setOnShowListener(object : AdShowListener {
                    override fun onDisplayed() {
                        val bundle = Bundle()
                        bundle.putString("position", "Search")
                        MyFirebaseAnalytics.logEvent("MREC_Show", bundle)
                    }

                    override fun onClose(completed: Boolean) {
                    }
                })
                // Covers an ad that already reports loaded at creation. adView is assigned by this
                // point, so the getAdView calls inside attachAd return it instead of creating a
                // second ad.
                if (ad.isLoaded) {
                    attachAd()
                }
            }
        }
        return adView
    }

    companion object {
        fun newInstance() = SearchFragment()
    }
}
