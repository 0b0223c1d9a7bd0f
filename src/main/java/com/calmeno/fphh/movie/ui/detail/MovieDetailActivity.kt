/*
 * Plays one movie, TV show or anime from a JSON-encoded MovieEntity passed in the intent, in an
 * embedded video player above a grid holding an info header, a season/episode picker for TV items
 * and related titles. The view model fetches play info, related titles, episode lists and
 * subtitles, and the observers registered in initObserve push each result into the player or an
 * adapter. Choosing a source line or an episode pauses the player and requests new play info, with
 * the seek position kept in data. On each pause the playback position and unlock state are written
 * to the local "historyRecord" list, and startActivity reads that list back to resume a title. Ads
 * may appear on entry, on a repeating countdown while playing, on pause and on exit, and an ad
 * also unlocks pro titles after six free minutes.
 */
package com.calmeno.fphh.movie.ui.detail

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.ImageView

import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager

import coil.load

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.sample.tmdb.setting2.HeaderBiddingUtils
import com.calmeno.fphh.adsheader.listener.AdShowListener
import com.calmeno.fphh.adsheader.native_.NativeAd
import com.calmeno.fphh.commo2.firebase.AdjustAnalytics
import com.calmeno.fphh.commo2.firebase.MyFirebaseAnalytics
import com.calmeno.fphh.movie.R
import com.calmeno.fphh.movie.adapter.GridMovieItemAdapter
import com.calmeno.fphh.movie.ads.MyAdsUtils
import com.calmeno.fphh.movie.ads.MyRemoteConfig
import com.calmeno.fphh.movie.databinding.ZfilmActivityDetailBinding
import com.calmeno.fphh.movie.model.MovieEntity
import com.calmeno.fphh.movie.ui.channellist.ChannelListActivity
import com.calmeno.fphh.movie.ui.dialog.RateDialogFragment
import com.calmeno.fphh.movie.ui.main.MainActivity2
import com.calmeno.fphh.movie.ui.search.SearchActivity
import com.calmeno.fphh.movie.ui.subscribe.SubscribeActivity
import com.calmeno.fphh.movie.utils.loadDataByLocal
import com.calmeno.fphh.movie.utils.saveDataByLocal
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.tencent.mmkv.MMKV

import dagger.hilt.android.AndroidEntryPoint

import java.util.Timer
import java.util.TimerTask
import java.util.UUID

import unnamed.HandlerUtils
import unnamed.JsonUtils
import unnamed.WindowLayoutHelper

@AndroidEntryPoint
class MovieDetailActivity : Hilt_MovieDetailActivity() {
    private val viewModel by viewModels<MovieDetailViewModel2>()
    private lateinit var binding: ZfilmActivityDetailBinding
    /**
     * Holds the single header item built from data. The line choices made in it come back through
     * setOnLineSelectedListener in initObserve.
     */
    private val mInfoAdapter by lazy { MovieDetailInfoAdapter(supportFragmentManager, lifecycle).apply { add(data) } }
    private val mTVAdapter by lazy { SeasonEpisodeAdapter() }
    private val mMovieAdapter by lazy { GridMovieItemAdapter(lifecycle) }

    /**
     * Created in initPlayer with its own rotation turned off, so the orientation only changes
     * through toggleFullscreen and the back handlers that click the fullscreen button.
     */
    private var mOrientationUtils: OrientationUtils? = null  // 切换全屏状态

    /**
     * One-shot timer started in onCreate and cancelled in onDestroy.
     */
    private var mTimer15Mins: Timer? = null         // 15分钟打点
    /**
     * Repeating one-second countdown. startLoopAd cancels any earlier one before creating it, so
     * at most one runs. It is cancelled in onPause, onDestroy and showRewardedAd, and just before
     * a loop interstitial is shown.
     */
    private var mLoopTimer: Timer? = null           // 全屏广告轮询间隔

    /**
     * In milliseconds. It is only overwritten with a positive position, so a pause before playback
     * begins keeps the older value.
     */
    private var lastPosition: Long = 0              // 记录暂停时播放的位置

    /**
     * The loop timer lowers this once per second of playback. startLoopAd does not reset it, so a
     * pause keeps the remaining count. In this class only unlockPro restores it to the remote
     * value.
     */
    internal var lastShowAdTime = MyRemoteConfig.getPlayTime()               // 距下次全屏广告展示的倒计时（秒）

    /**
     * Parsed once from the "data" extra. Its fields are changed in place (play position, season
     * and episode indexes, unlock flag), and saveHistoryRecord stores the whole object.
     */
    internal val data by lazy {
        JsonUtils.fromJson(
            intent.getStringExtra("data") ?: "",
            MovieEntity::class.java
        )
    }

    private val entrance by lazy { intent.getStringExtra("entrance") ?: "" }    // 首屏入口的位置
    /**
     * startActivity sets this on the older detail pages it finishes, so their onDestroy skips the
     * rating dialog and the exit ad.
     */
    var isForceExit = false                                                     // 是否需要强制退出
    /**
     * Created lazily by getNativeAd and stays null until a pause first asks for it.
     */
    private var nativeAd: NativeAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        WindowCompat.setDecorFitsSystemWindows(window, false)

        binding = ZfilmActivityDetailBinding.inflate(layoutInflater)

        setContentView(binding.root)
        setSupportActionBar(findViewById(R.id.toolbar))

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        title = ""

        // initView sets up the list and the player before the next two calls start feeding them.
        // Observers are registered before initData sends the first requests.
        initView()
        initObserve()
        initData()

        // showAd counts this entry and may show an interstitial. The loop countdown then starts,
        // and the 15-minute timer runs from here whether or not anything plays.
        showAd()
        // 轮询显示全屏广告
        startLoopAd()

        // 15分钟打点
        start15MinsTimer()

        // Firebase 事件
        val bundle = Bundle().apply {
            putString("name", data.title)
            // "anime" takes priority over "movies", and anything that is neither is logged as
            // "tv_shows". The Video_Start, Video_Fail and Video_15mins events build the same
            // bundle.
            if (data.isAnime) {
                putString("type", "anime")
            } else if (data.isMovie) {
                putString("type", "movies")
            } else {
                putString("type", "tv_shows")
            }
            putString("entrance", entrance)
        }
        MyFirebaseAnalytics.logEvent("Enter_Video", bundle)

        AdjustAnalytics.trackEvent("page_enter")
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.cancelAll()
        mOrientationUtils?.releaseListener()
        // Clearing the callback first detaches this page's ad and logging handlers before the
        // player is released.
        binding.player.setVideoAllCallBack(null)
        binding.player.release()

        mTimer15Mins?.cancel()
        mTimer15Mins = null

        cancelLoopTimer()

        // Detail pages that startActivity finishes to cap their number skip the exit flow.
        if (!isForceExit) {
            showExitAd()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // currentPositionWhenPlaying is 0 before playback starts, so this keeps the last real
        // position for onResume.
        if (binding.player.currentPositionWhenPlaying > 0) {
            lastPosition = binding.player.currentPositionWhenPlaying
        }
        binding.player.onVideoPause()

        // Any native ad shown on pause is hidden here. onClickStop shows it again only when the
        // user pauses from the controls.
        binding.adContainer.visibility = View.GONE

        // Runs on every pause, so the history list is updated each time the page leaves the
        // foreground, not only on exit.
        saveHistoryRecord()

        cancelLoopTimer()
    }

    override fun onResume() {
        super.onResume()

        // While the unlock mask is up, playback and the ad countdown stay stopped until unlockPro
        // resumes them.
        if (binding.llUnlock.visibility == View.VISIBLE) return

        binding.player.onVideoResume()
        // Seeks back to the position saved in onPause. With 0 (nothing played yet), the player is
        // only resumed.
        if (lastPosition > 0) {
            binding.player.setSeekOnStart(lastPosition)
            binding.player.startPlayLogic()
        }

        startLoopAd()
    }

    private fun initView() {
        // Uses three columns. The info header at position 0 and, for TV items, the season/episode
        // block at position 1 span the full width, and related titles sit three to a row. For a TV
        // item, positions 0 and 1 each take span 3, and positions 2, 3 and 4 fill one row.
        val manager = GridLayoutManager(this, 3).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (position == 0 || (data.isTv && position == 1)) 3 else 1
                }
            }
        }
        binding.recyclerView.layoutManager = manager

        // The adapter order must match the span lookup above. Movies have no episode adapter, so
        // their related titles start at position 1.
        binding.recyclerView.adapter = if (data.isMovie) {
            ConcatAdapter(mInfoAdapter, mMovieAdapter)
        } else {
            ConcatAdapter(mInfoAdapter, mTVAdapter, mMovieAdapter)
        }

        initPlayer()
    }

    private fun initPlayer() {
        // Picks the player engine through the static PlayerFactory before this player is
        // configured.
        PlayerFactory.setPlayManager(IjkPlayerManager::class.java) //ijk模式

        val imageView = ImageView(this)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        imageView.load(data.backdropPath)
        binding.player.setNeedLockFull(true)
        binding.player.setThumbImageView(imageView)
        // A fresh random tag per page keeps this player's tag distinct from any other player
        // instance.
        binding.player.setPlayTag(UUID.randomUUID().toString())
        binding.player.setNeedLockFull(true)
        binding.player.titleTextView.visibility = View.VISIBLE
        binding.player.backButton.visibility = View.GONE
        //外部辅助的旋转，帮助全屏
        mOrientationUtils = OrientationUtils(this, binding.player)
        //初始化不打开外部的旋转
        mOrientationUtils!!.isEnable = false

        mOrientationUtils!!.setRotateWithSystem(false)
        // Fullscreen goes through toggleFullscreen, which also resizes the player and hides the
        // list and system bars.
        binding.player.fullscreenButton.setOnClickListener { toggleFullscreen() }

        binding.player.setIsTouchWiget(true)

        // In landscape the back button leaves fullscreen by clicking the fullscreen button. In
        // portrait it closes the page.
        binding.player.backButton.setOnClickListener {
            if (mOrientationUtils?.screenType == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                binding.player.fullscreenButton.performClick()
            } else {
                finish()
            }
        }
        binding.player.setVideoAllCallBack(object : VideoAllCallBack {
            override fun onPrepared(url: String?, vararg objects: Any?) {
                // Shows the unlock button for pro titles that are still locked, then logs the
                // start.
                showFullVideoBtn()

                // Firebase 事件
                val bundle = Bundle().apply {
                    putString("name", data.title)
                    if (data.isAnime) {
                        putString("type", "anime")
                    } else if (data.isMovie) {
                        putString("type", "movies")
                    } else {
                        putString("type", "tv_shows")
                    }
                    putString("entrance", entrance)
                }
                MyFirebaseAnalytics.logEvent("Video_Start", bundle)

                AdjustAnalytics.trackEvent("video_start")
            }

            override fun onStartPrepared(url: String?, vararg objects: Any?) {

            }

            override fun onClickStartIcon(
                url: String?,
                vararg objects: Any?
            ) {

            }

            override fun onClickBlank(
                url: String?,
                vararg objects: Any?
            ) {}

            override fun onClickBlankFullscreen(
                url: String?,
                vararg objects: Any?
            ) {

            }

            override fun onClickStartThumb(
                url: String?,
                vararg objects: Any?
            ) {

            }

            // Pausing from the controls shows the Half_Page native ad if one is ready, filling the
            // container after a 500 ms delay. getNativeAd creates the ad on its first call, so the
            // first pause may find it not ready and show nothing.
            override fun onClickStop(url: String?, vararg objects: Any?) {
                getNativeAd()?.let { ad ->
                    if (ad.isReady()) {
                        HandlerUtils.postDelayed({
                            binding.adContainer.visibility = View.VISIBLE
                            getNativeAd()!!.fillAd(binding.adContainer)

                            val bundle = Bundle().apply {
                                putString("position", "Half_Page")
                            }
                            MyFirebaseAnalytics.logEvent("Native_Show", bundle)
                        }, 500)
                    }
                }
            }

            // Same as onClickStop but logged with position Full_Page, for pauses made in
            // fullscreen.
            override fun onClickStopFullscreen(
                url: String?,
                vararg objects: Any?
            ) {
                getNativeAd()?.let { ad ->
                    if (ad.isReady()) {
                        HandlerUtils.postDelayed({
                            binding.adContainer.visibility = View.VISIBLE
                            getNativeAd()!!.fillAd(binding.adContainer)

                            val bundle = Bundle().apply {
                                putString("position", "Full_Page")
                            }
                            MyFirebaseAnalytics.logEvent("Native_Show", bundle)
                        }, 500)
                    }
                }
            }

            override fun onClickResume(
                url: String?,
                vararg objects: Any?
            ) {
                // Resuming in either mode hides the native ad container.
                binding.adContainer.visibility = View.GONE
            }

            override fun onClickResumeFullscreen(
                url: String?,
                vararg objects: Any?
            ) {
                binding.adContainer.visibility = View.GONE
            }

            override fun onClickSeekbar(
                url: String?,
                vararg objects: Any?
            ) {}

            override fun onClickSeekbarFullscreen(
                url: String?,
                vararg objects: Any?
            ) {}

            override fun onAutoComplete(
                url: String?,
                vararg objects: Any?
            ) {
            }

            override fun onComplete(url: String?, vararg objects: Any?) {
            }

            override fun onEnterFullscreen(
                url: String?,
                vararg objects: Any?
            ) {
            }

            override fun onQuitFullscreen(
                url: String?,
                vararg objects: Any?
            ) {
            }

            override fun onQuitSmallWidget(
                url: String?,
                vararg objects: Any?
            ) {
            }

            override fun onEnterSmallWidget(
                url: String?,
                vararg objects: Any?
            ) {
            }

            override fun onTouchScreenSeekVolume(
                url: String?,
                vararg objects: Any?
            ) {
            }

            override fun onTouchScreenSeekPosition(
                url: String?,
                vararg objects: Any?
            ) {
            }

            override fun onTouchScreenSeekLight(
                url: String?,
                vararg objects: Any?
            ) {
            }

            override fun onPlayError(url: String?, vararg objects: Any?) {
            }

            override fun onClickStartError(
                url: String?,
                vararg objects: Any?
            ) {
            }
        })
        // 免费观看 6 分钟后显示解锁遮罩
        binding.player.setOnTimeChanged { position: Long, duration: Long ->
            if (position >= 6 * 60 * 1000) {
                // Fires on every time update past 360000 ms (6 × 60 × 1000). showUnlockMask
                // returns early once the mask is visible or the title is unlocked, so repeated
                // calls change nothing.
                showUnlockMask()
            }
        }

        // Starts from the playPosition that startActivity took from the history record when one
        // existed, otherwise from the entity's own value.
        binding.player.setSeekOnStart(data.playPosition)
    }

    /**
     * Movies take their source lines straight from the entity and start the first one now. TV
     * items wait for the episode list, where choosing an episode supplies the lines. Related
     * titles are requested only for movies.
     */
    private fun initData() {
        if (data.isMovie) {
            viewModel.lines = data.getMovieLines
            viewModel.requestRelatedMovie(data.genreList)
        }
        if (data.isTv) {
            viewModel.requestTvEpisodeListByTry(data.movie_id)
        }
        if (data.isMovie) {
            requestPlayByLine(data.getMovieLines.firstOrNull())
        }
    }

    private fun initObserve() {
        viewModel.playInfoLiveData.observe(this) { playInfoResult ->
            if (playInfoResult.isSuccess) {
                // A success with no value stops here without touching the player.
                val info = playInfoResult.getOrNull() ?: return@observe
                binding.player.setSubtitleUrlList(info.getSubtitleUrlList)
                binding.player.setupPlay(info.qualityPlayInfo)
                binding.player.hideLoadingStyle()

                // 选中默认字幕 English
                val favouriteSubtitle = MMKV.defaultMMKV().getString("favouriteSubtitle", "English")

                // Subtitle labels are matched by substring: first the favourite language, then the
                // minor one, then the first entry. With favourite "Spanish" and labels ["English",
                // "Spanish (Latin)"], the second label is picked. A null stored value becomes "",
                // which every label contains, so the first subtitle wins.
                val minorSubtitle = MMKV.defaultMMKV().getString("minorSubtitle", "English")

                // 先查找与上次选中字幕相同的 name
                val subtitleInfo = info.getSubtitleUrlList.find { subtitle ->
                    subtitle.label.contains(favouriteSubtitle ?: "")
                } ?: info.getSubtitleUrlList.find { subtitle ->
                    // 次查找与次选语言相同的 name
                    subtitle.label.contains(minorSubtitle ?: "")
                } ?: info.getSubtitleUrlList.firstOrNull()

                // An empty subtitle list leaves subtitleInfo null, so no subtitle is fetched or
                // selected.
                subtitleInfo?.let {
                    viewModel.requestSubtitleContent(it.file)
                    binding.player.setSelectedSubtitle(it)
                }
            }

            // Failures are logged as Video_Fail with the same name/type/entrance bundle used for
            // starts.
            if (playInfoResult.exceptionOrNull() != null) {
                val bundle = Bundle().apply {
                    putString("name", data.title)
                    if (data.isAnime) {
                        putString("type", "anime")
                    } else if (data.isMovie) {
                        putString("type", "movies")
                    } else {
                        putString("type", "tv_shows")
                    }
                    putString("entrance", entrance)
                }
                MyFirebaseAnalytics.logEvent("Video_Fail", bundle)
            }
        }
        viewModel.relatedMovieLiveData.observe(this) {
            // Works on a mutable copy, so the LiveData value itself is left untouched.
            val list = it.toMutableList()

            // 移除当前影片
            list.removeIf { movie -> movie.id == data.id }

            mMovieAdapter.submitList(list)
        }
        // 选中播放源
        mInfoAdapter.setOnLineSelectedListener {
            // 切换播放源后从当前进度继续播放
            val position = binding.player.currentPositionWhenPlaying
            // Keeps the current position only once it is past one second; for example, 90000 ms
            // resumes at 90 s on the new line. Below that, the earlier seek-on-start value stands.
            if (position > 1000) {
                binding.player.setSeekOnStart(position)
            }
            binding.player.onVideoPause()
            binding.player.showLoadingStyle()
            requestPlayByLine(it)
        }
        // 选中剧集
        viewModel.tvEpisodeListLiveData.observe(this) { map ->
            /**
             * 默认选中上次播放的季和集；
             * 没有记录时选中最后一个不为空的季的第一集
             */
            mTVAdapter.submitList(listOf(map))  // 整个剧集 map 作为单个列表项提交

            // 选中的季
            var selectedSeason: String? = null
            // 选中的剧集
            // A saved position tells a watched S1E1 from no record at all.
            var selectedEpisode = if ((data.playSeasonPosition == 0) && (data.playEpisodePosition == 0) && (data.playPosition == 0L)) {
                null
            } else {
                // Indexes the keys in the map's iteration order, the same order used when the
                // positions are recorded in the episode listener.
                // A season or episode no longer in the list falls back to the default below.
                selectedSeason = map.keys.toList().getOrNull(data.playSeasonPosition)
                map[selectedSeason]?.getOrNull(data.playEpisodePosition)
            }

            // Fallback example: with seasons S1 (3 episodes), S2 (empty) and S3 (5 episodes), S3
            // is chosen and its first episode selected. A stored index that points at the empty S2
            // also ends up here.
            if (selectedEpisode == null) {
                for (season in map.keys) {
                    if (!map[season].isNullOrEmpty()) {
                        // 找到最后一个不为空的季
                        selectedSeason = season
                    }
                }
                // If no season has episodes, no episode is found and the selection below is
                // skipped.
                selectedEpisode = map[selectedSeason]?.firstOrNull()
            }

            selectedEpisode?.let {
                // selectedEpisode can only come from a map lookup by selectedSeason, so
                // selectedSeason is set here.
                mTVAdapter.setSelectedSeasonAndEpisode(selectedSeason!!, it)
            }
        }
        viewModel.subtitleContentLiveData.observe(this) {
            binding.player.setSubtitleContent(it)
        }
        viewModel.toastLiveData.observe(this) {
            // Toasts raised while the page is not resumed are not shown.
            if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                ToastUtils.showShort(it)
            }
        }
        // 字幕切换
        binding.player.setOnSubtitleSelectedListener {
            viewModel.requestSubtitleContentByTry(it.file)
        }
        // Switches playback to the chosen episode. Its indexes are stored in data for the history
        // record, its lines replace the source lines in both the info adapter and the view model,
        // and the first line is requested.
        mTVAdapter.setOnEpisodeSelectedListener {
            binding.player.onVideoPause()

            // 记录季位置和剧集位置到数据模型中
            viewModel.tvEpisodeListLiveData.value?.let { map ->
                map.keys.forEachIndexed { seasonPosition, season ->
                    map[season]?.forEachIndexed { episodePosition, seasonEpisodeEntity ->
                        if (seasonEpisodeEntity.id == it.id) {
                            data.playSeasonPosition = seasonPosition
                            data.playEpisodePosition = episodePosition
                        }
                    }
                }
            }

            val lines = it.getEpisodeLines

            // 更新播放源
            mInfoAdapter.lines = lines
            viewModel.lines = lines

            binding.player.onVideoPause()
            binding.player.showLoadingStyle()
            requestPlayByLine(lines.firstOrNull())

            if (data.playPosition == 0L) {
                binding.player.setSeekOnStart(0)
            } else {
                binding.player.setSeekOnStart(data.playPosition)
            }

            // Cleared after use, so a saved position only applies to the next episode started.
            // Later episode choices start at 0.
            data.playPosition = 0
        }
        // Ad entries in the related list are ignored. Other items open a new detail page with
        // entrance "Relation".
        mMovieAdapter.setOnItemClickListener { _, _, position ->
            val item = mMovieAdapter.items[position]
            if (!item.isAd) {
                startActivity(
                    this, mMovieAdapter.items[position], "Relation"
                )
            }
        }
        // Back is handled in order: hide a visible native ad, otherwise leave landscape
        // fullscreen, otherwise close the page.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding.adContainer.visibility == View.VISIBLE) {
                    binding.adContainer.visibility = View.GONE
                    return
                }

                // 如果屏幕被旋转过的话，就需要先恢复
                if (mOrientationUtils?.screenType == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    binding.player.fullscreenButton.performClick()
                    return
                }

                // 如果是竖屏的话就按正常返回处理
                finish()
            }
        })
    }

    private fun requestPlayByLine(url: String?) {
        // Null or empty lines are ignored, so a movie or episode with no lines never sends a
        // request.
        if (url.isNullOrEmpty()) return
        viewModel.requestPlayInfoByTry(url)
    }

    // 保存历史记录
    private fun saveHistoryRecord() {
        // Position and duration come from the player in milliseconds. Nothing is saved until both
        // are non-zero.
        val position = binding.player.currentPositionWhenPlaying
        val duration = binding.player.duration
        if (position == 0L || duration == 0L) return  // 如果视频位置为 0，说明没有播放，不需要进行保存

        data.playPosition = binding.player.currentPositionWhenPlaying
        data.playTotalSize = binding.player.duration  // 更新视频总时长

        // 先删除相同数据，然后再把当前数据插入到列表第一位
        val list = loadDataByLocal("historyRecord") as ArrayList<MovieEntity>? ?: ArrayList()
        // Removes the entries accepted by the MovieIdMatcher built from this page, then puts data
        // first. The list stays newest-first, and startActivity finds this title's latest state.
        list.removeIf(MovieIdMatcher(this))
        list.add(0, data)
        saveDataByLocal("historyRecord", list)
    }

    /**
     * Ticks every second after a one-second delay. A tick does nothing while the page is not
     * resumed or the player is not playing, so the countdown only counts playing seconds.
     */
    internal fun startLoopAd() {
        cancelLoopTimer()
        mLoopTimer = Timer()
        mLoopTimer?.schedule(object : TimerTask() {
            override fun run() {
                if (lifecycle.currentState != Lifecycle.State.RESUMED) return
                if (!binding.player.isInPlayingState) return

                lastShowAdTime--
                // 广告前三秒提示
                if (lastShowAdTime in 1..3 && HeaderBiddingUtils.isReadyByInterstitialAd()) {
                    ToastUtils.showShort("Ads in ${lastShowAdTime}s")
                }

                // Example: at 4, the next tick makes it 3 and shows "Ads in 3s" if an interstitial
                // is ready. At 0 with an ad ready, the timer stops and the ad is shown. With no ad
                // ready, it keeps counting below zero and shows the ad on the first tick that
                // finds one ready.
                if (lastShowAdTime <= 0) {
                    if (HeaderBiddingUtils.isReadyByInterstitialAd()) {
                        cancelLoopTimer()
                        // 显示全屏广告 (on the main thread: this runs on the timer's thread)
                        runOnUiThread {
                            MyAdsUtils.showInterstitialAd(this@MovieDetailActivity, LoopAdListener(this@MovieDetailActivity))
                        }

                    }
                }

                LogUtils.dTag(
                    "DetailsActivity", "Next show Pop Ad ${lastShowAdTime}s"
                )
            }
        }, 1000, 1000)

        if (binding.player.isInPlayingState) {
        }
    }

    private fun cancelLoopTimer() {
        mLoopTimer?.cancel()
        mLoopTimer = null
    }

    // 控制广告显示
    private fun showAd() {
        val count = MMKV.defaultMMKV().getInt(
            "enterDetailCount", 0
        )   // 进入详情页的次数
        MMKV.defaultMMKV().putInt("enterDetailCount", count + 1)

        // The count is read before it is raised, so with a free allowance of 2, the first two
        // entries (counts 0 and 1) skip the ad and the third shows it.
        if (count >= MyRemoteConfig.getIVEnterFree()) {
            MyAdsUtils.showInterstitialAd(this, EnterPlayerAdListener())
        }
    }

    // 显示退出广告
    private fun showExitAd() {
        // 先显示评分弹窗
        if (!RateDialogFragment.isShowed()) {
            // The rating dialog replaces the exit ad only if it has never been shown and the top
            // page is one of the three list screens and resumed. Otherwise the exit ad path
            // continues.
            ActivityUtils.getTopActivity()?.let {
                if (it is AppCompatActivity && (it is MainActivity2 || it is SearchActivity || it is ChannelListActivity)) {
                    if (it.lifecycle.currentState == Lifecycle.State.RESUMED) {
                        RateDialogFragment.show(it.supportFragmentManager)
                        return
                    }
                }
            }
        }

        // A remote value of 0 turns the exit ad off.
        if (MyRemoteConfig.getButtonExit() == 0L) return

        // After 100 ms the ad is shown on the first activity in the list, not on this one, which
        // is being destroyed.
        HandlerUtils.postDelayed({
            // 在最上层的页面上显示开屏广告
            // getActivityList lists the top activity first.
            val activity = ActivityUtils.getActivityList().firstOrNull() ?: return@postDelayed
            MyAdsUtils.showSplashAd(activity, ExitPlayerAdListener())
        }, 100)
    }

    // 解锁完整视频并继续播放
    private fun unlockPro() {
        // The flag lives in data, so the next saveHistoryRecord stores it and a later visit
        // through startActivity starts unlocked.
        data.isWatchedRewardedAd = true
        hideUnlockMask()
        hideFullVideoBtn()
        binding.player.onVideoResume()
        ToastUtils.showShort(getString(R.string.this_full_video_has_been_permanently_unlocked))

        // showRewardedAd stopped the timer, so the countdown restarts from the full remote value.
        lastShowAdTime = MyRemoteConfig.getPlayTime()
        startLoopAd()
    }

    // 显示解锁完整视频按钮
    private fun showFullVideoBtn() {
        // 非 pro 视频不显示
        if (!data.isPro) return
        // 已观看
        if (data.isWatchedRewardedAd) return
        // 订阅有效不显示
        if (SubscribeActivity.isSubscribing()) return

        // The early return limits the listener, log and toast to the first onPrepared. Later line
        // or episode switches that prepare again do nothing here.
        if (binding.btnFullVideo.visibility == View.VISIBLE) return
        binding.btnFullVideo.visibility = View.VISIBLE
        binding.btnFullVideo.setOnClickListener {
            showRewardedAd()
        }
        MyFirebaseAnalytics.logEvent("Rv_Button_Show")
        ToastUtils.showShort(getString(R.string._6_minutes_free_watching))
    }

    // 隐藏底部导航栏和状态栏
    private fun hideSystemUI() {
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE
                // Set the content to appear under the system bars so that the
                // content doesn't resize when the system bars hide and show.
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                // Hide the nav bar and status bar
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN)
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

        val layoutParams = window.attributes
        // The cutout mode is set only on Android P and later, letting the fullscreen video extend
        // into short-edge cutouts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowLayoutHelper.setCutoutMode(
                layoutParams,
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            )
        }
        window.attributes = layoutParams
    }

    // 显示底部导航栏和状态栏
    private fun showSystemUI() {
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    // 横屏竖屏切换
    private fun toggleFullscreen() {
        // resolveByClick flips the orientation first, and the branches then read the new
        // screenType. Portrait restores the 220 dp player with the toolbar, list and system bars.
        // Landscape expands the player and hides them.
        mOrientationUtils?.resolveByClick()

        if (mOrientationUtils?.screenType == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            binding.player.layoutParams.height = unnamed.DensityUtils.dp2px(220f)
            binding.toolbar.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.VISIBLE
            binding.player.backButton.visibility = View.GONE
            binding.player.setIfCurrentIsFullscreen(false)
            showSystemUI()
        }
        if (mOrientationUtils?.screenType == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            binding.player.layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
            binding.toolbar.visibility = View.GONE
            binding.recyclerView.visibility = View.GONE
            binding.player.backButton.visibility = View.VISIBLE
            binding.player.setIfCurrentIsFullscreen(true)
            hideSystemUI()
        }
    }

    companion object {
        /**
         * Counts detail pages in getActivityList order and finishes every one after the first
         * before the new page starts. With pages A, B and C in that order, B and C are finished, A
         * stays, and the new page opens.
         */
        fun startActivity(context: Context, data: MovieEntity, entrance: String) {
            // 关闭其它详情页实例，保证最多只有两个详情页
            var count = 0
            ActivityUtils.getActivityList().forEach { activity ->
                if (activity is MovieDetailActivity && ++count > 1) {
                    activity.isForceExit = true
                    activity.finish()
                }
            }
            val intent = Intent(context, MovieDetailActivity::class.java)

            // 查找历史记录中是否有与当前点击相同的数据，有则用历史记录数据，无则用当前数据
            val list = loadDataByLocal("historyRecord") as ArrayList<MovieEntity>?
            val record = (list ?: ArrayList()).find { it.id == data.id }
            // A stored record wins over the passed entity, carrying its play position, episode
            // indexes and unlock flag into the new page.
            record?.let {
                intent.putExtra("data", JsonUtils.toJson(it))
            } ?: run {
                intent.putExtra("data", JsonUtils.toJson(data))
            }
            intent.putExtra("entrance", entrance)
            context.startActivity(intent)
        }
    }

    /**
     * Fires once, 900000 ms (15 × 60 × 1000) after onCreate, whether or not the video is playing,
     * unless onDestroy cancels it.
     */
    private fun start15MinsTimer() {
        mTimer15Mins = Timer()
        mTimer15Mins?.schedule(
            object : TimerTask() {
                override fun run() {
                    // Firebase 事件
                    val bundle = Bundle().apply {
                        putString("name", data.title)
                        if (data.isAnime) {
                            putString("type", "anime")
                        } else if (data.isMovie) {
                            putString("type", "movies")
                        } else {
                            putString("type", "tv_shows")
                        }
                        putString("entrance", entrance)
                    }
                    MyFirebaseAnalytics.logEvent("Video_15mins", bundle)
                }
            }, 15 * 60 * 1000
        )
    }

    private fun hideFullVideoBtn() {
        binding.btnFullVideo.visibility = View.GONE
    }

    /**
     * Returns before pausing for unlocked titles or subscribed users. For locked titles the pause
     * happens on every call, but the click listener is set only once, when the mask first appears.
     */
    private fun showUnlockMask() {
        // 非 pro 视频不显示
        if (!data.isPro) return
        // 已经观看广告
        if (data.isWatchedRewardedAd) return
        // 订阅有效不显示
        if (SubscribeActivity.isSubscribing()) return

        // 如果正在播放则暂停
        if (binding.player.isInPlayingState) {
            binding.player.onVideoPause()
        }

        if (binding.llUnlock.visibility == View.VISIBLE) return
        binding.llUnlock.visibility = View.VISIBLE

        binding.btnUnlock.setOnClickListener {
            showRewardedAd()
        }
    }

    private fun hideUnlockMask() {
        binding.llUnlock.visibility = View.GONE
    }

    /**
     * Stops the ad countdown first. It falls back to an interstitial when no rewarded ad is ready,
     * and closing either ad unlocks the title however it was closed.
     */
    private fun showRewardedAd() {
        MyFirebaseAnalytics.logEvent("Rv_Button_Click")

        cancelLoopTimer()

        if (HeaderBiddingUtils.isReadyByRewardedAd()) {
            MyAdsUtils.showRewardedAd(this, object : AdShowListener {
                override fun onClose(isNormalClose: Boolean) {
                    unlockPro()
                }

                override fun onDisplayed() {

                }
            })
        } else {
            MyAdsUtils.showInterstitialAd(this, object : AdShowListener {
                override fun onClose(isNormalClose: Boolean) {
                    unlockPro()
                }

                override fun onDisplayed() {

                }
            })
        }
    }

    /**
     * Created once per page and filled into adContainer right away. It is registered as a
     * lifecycle observer of this page, and its close button hides the container. If createNativeAd
     * returns null, the next call tries again.
     */
    private fun getNativeAd(): NativeAd? {
        if (nativeAd == null) {
            // 创建并填充这则原生广告
            nativeAd = HeaderBiddingUtils.createNativeAd()
            nativeAd?.let {
                it.fillAd(binding.adContainer, null)
                lifecycle.addObserver(it)

                it.setOnCloseClickListener {
                    binding.adContainer.visibility = View.GONE
                }
            }
        }
        return nativeAd
    }
}
