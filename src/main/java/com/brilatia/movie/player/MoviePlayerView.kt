/*
 * Extends a custom video player with a loading indicator and three buttons that open a selection
 * dialog for playback speed, stream quality and screen scale. Each button hides the player
 * widgets, shows the dialog at the current index, then on a choice stores the index, relabels the
 * button and applies the value. startPlay is shared by setupPlay and the quality picker and
 * carries the current position over so a restarted stream resumes. onError counts failures and
 * warns after repeated ones, while onPrepared clears the count.
 */
package com.brilatia.movie.player

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.calmeno.fphh.cutplayer.MyCustomPlayer
import com.calmeno.fphh.cutplayer.R
import com.calmeno.fphh.movie.model.QualityInfo
import com.calmeno.fphh.movie.ui.dialog.SelectDialogFragment
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import moe.codeest.enviews.ENDownloadView

open class MoviePlayerView : MyCustomPlayer {
    private lateinit var loading2: ENDownloadView
    private lateinit var flLoading2: View
    lateinit var btnScreenScale: Button
    lateinit var btnQuality: Button
    lateinit var btnSpeed: Button
    /**
     * Index into mSpeedList; 2 points at "1.0", matching the label set in initView.
     */
    var mSpeedIndex = 2
    val mSpeedList = listOf("0.5", "0.75", "1.0", "1.25", "1.5", "1.75", "2.0")
    /**
     * Stays empty until setupPlay runs, so the quality dialog has no entries before then.
     */
    var mQualityInfoList = listOf<QualityInfo>()
    var mQualityIndex = 0
    /**
     * Each pair holds the label shown in the dialog and the value passed to
     * GSYVideoType.setShowType.
     */
    val mScreenScaleList = listOf(
        Pair("DEFAULT", 0),
        Pair("16:9", 1),
        Pair("4:3", 2),
        Pair("FULL", 4),
        Pair("MATCH FULL", -4),
    )
    var mScreenScaleIndex = 0
    private var errorCount = 0
    /**
     * Posted with a delay from onError so a quiet period clears the failure count.
     */
    private val resetErrorCount = Runnable { errorCount = 0 }

    constructor(context: Context?, fullFlag: Boolean?) : super(context, fullFlag)
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    private fun initView() {
        flLoading2 = findViewById(R.id.flLoading2)
        loading2 = findViewById(R.id.loading2)
        btnScreenScale = findViewById(R.id.btnScreenScale)
        btnSpeed = findViewById(R.id.btnSpeed)
        btnQuality = findViewById(R.id.btnQuality)
        btnSpeed.text = "1.0"
        showLoadingStyle()
        btnSpeed.setOnClickListener {
            hideAllWidget()
            // The host context must be an AppCompatActivity, or this cast throws.
            SelectDialogFragment.show(
                (context as AppCompatActivity).supportFragmentManager, "", mSpeedIndex, mSpeedList
            ) { index ->
                mSpeedIndex = index
                btnSpeed.text = mSpeedList[index]
                // The label string is parsed directly, for example "1.25" becomes 1.25f.
                setSpeedPlaying(mSpeedList[index].toFloat(), false)
            }
        }
        btnQuality.setOnClickListener {
            hideAllWidget()
            SelectDialogFragment.show(
                (context as AppCompatActivity).supportFragmentManager,
                "",
                mQualityIndex,
                ArrayList(mQualityInfoList.map { it.name })
            ) { index ->
                mQualityIndex = index
                val qualityInfo = mQualityInfoList[index]
                btnQuality.text = qualityInfo.name
                // Switching quality restarts through startPlay, so playback keeps its position.
                startPlay(qualityInfo.url, qualityInfo.headers)
            }
        }
        btnScreenScale.setOnClickListener {
            hideAllWidget()
            SelectDialogFragment.show(
                (context as AppCompatActivity).supportFragmentManager,
                "",
                mScreenScaleIndex,
                ArrayList(mScreenScaleList.map { it.first })
            ) { index ->
                mScreenScaleIndex = index
                val screenScaleInfo = mScreenScaleList[index]
                btnScreenScale.text = screenScaleInfo.first
                // The show type is set globally on GSYVideoType, so the texture layout is
                // refreshed afterwards.
                GSYVideoType.setShowType(screenScaleInfo.second)
                changeTextureViewShowType()
            }
        }
    }

    internal fun startPlay(url: String, headers: Map<String, String>) {
        val currentPosition = getCurrentPositionWhenPlaying()
        // Positions are in milliseconds: 45000 resumes at 45 s, while 800 starts from the
        // beginning.
        if (currentPosition > 1000L) setSeekOnStart(currentPosition)
        setMapHeadData(headers)
        setUp(url, true, "")
        startPlayLogic()
        // Runs after startPlayLogic so the restart leaves no progress timer running and no
        // controls shown.
        cancelProgressTimer()
        hideAllWidget()
    }

    override fun changeTextureViewShowType() {
        if (mTextureView != null) {
            // One value from getTextureParams is used for both width and height.
            val params = getTextureParams()
            val lp = mTextureView.getLayoutParams()
            lp.width = params
            lp.height = params
            mTextureView.setLayoutParams(lp)
        }
    }

    fun hideLoadingStyle() {
        flLoading2.visibility = GONE
    }

    override fun init(context: Context) {
        super.init(context)
        initView()
    }

    override fun onError(what: Int, extra: Int) {
        super.onError(what, extra)
        LogUtils.dTag("xxx", "播放出现异常了what=$what")
        LogUtils.dTag(
            "xxx",
            "播放出现异常当前进度=gsyVideoManager.currentPosition=${getGSYVideoManager().currentPosition}",
        )
        LogUtils.dTag("xxx", "播放出现异常当前进度=mCurrentPosition=$mCurrentPosition")
        // The fourth error within the window makes the count 4, which is above 3, so the toast
        // shows and counting restarts at 0.
        errorCount++
        if (errorCount > 3) {
            ToastUtils.showShort("Please switch lines and try again")
            errorCount = 0
        }
        // Reset the error counter ten minutes after the last error
        removeCallbacks(resetErrorCount)
        postDelayed(resetErrorCount, 10 * 60 * 1000L)
        val currentPosition = getGSYVideoManager().currentPosition
        // Keeps the failed position so the next start seeks back to it.
        if (currentPosition > 1000L) setSeekOnStart(currentPosition)
    }

    override fun onPrepared() {
        super.onPrepared()
        errorCount = 0
    }

    fun setupPlay(list: List<QualityInfo>) {
        // first() throws on an empty list, so callers must pass at least one quality.
        val qualityInfo = list.first()
        startPlay(qualityInfo.url, qualityInfo.headers)
        btnQuality.text = qualityInfo.name
        mQualityInfoList = list
        // Index 0 matches the entry that was just started.
        mQualityIndex = 0
    }

    fun showLoadingStyle() {
        flLoading2.visibility = VISIBLE
        loading2.start()
    }
}
