/*
 * Extends the GSY standard player with its own layout, extra loading and button views, and its own
 * sizing and error handling. The base init inflates the layout named by getLayoutId, and only then
 * does initView look up the custom views. The texture view gets the same width and height.
 * Playback errors add to a count that shows a toast on the second error. Each error also saves the
 * current position so the next start resumes there. A successful prepare clears the count.
 */
package com.calmeno.fphh.cutplayer

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.google.android.material.button.MaterialButton
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import moe.codeest.enviews.ENDownloadView

open class MyCustomPlayer : StandardGSYVideoPlayer {

    constructor(context: Context?, fullFlag: Boolean?) : super(context, fullFlag)
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    private lateinit var flLoading2: View
    private lateinit var loading2: ENDownloadView
    private lateinit var btnScreenScale: MaterialButton
    private lateinit var btnSubtitle: MaterialButton
    private lateinit var btnQuality: MaterialButton
    private lateinit var btnSpeed: MaterialButton

    /**
     * Must run after super.init, because the views it looks up come from the layout that the base
     * class inflates.
     */
    private fun initView() {
        flLoading2 = findViewById(R.id.flLoading2)
        loading2 = findViewById(R.id.loading2)
        btnScreenScale = findViewById(R.id.btnScreenScale)

        // Tapping the scale button only hides the overlay widgets through the base class's
        // hideAllWidget.
        btnScreenScale.setOnClickListener {
            hideAllWidget()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_player_custom
    }

    /**
     * Order matters: the base init inflates the layout and sets up the player, and only then can
     * initView bind the custom views.
     */
    override fun init(context: Context) {
        super.init(context)
        initView()
    }

    /**
     * Replaces the base scaling. Width and height both get the single value from getTextureParams,
     * so the texture view has equal sides. The method does nothing while no texture view exists.
     */
    override fun changeTextureViewShowType() {
        if (mTextureView != null) {
            val params = getTextureParams()
            val layoutParams = mTextureView.getLayoutParams()
            layoutParams.width = params
            layoutParams.height = params
            mTextureView.setLayoutParams(layoutParams)
        }
    }

    /**
     * Error streak, cleared by onPrepared, by reaching the toast threshold, or by a delayed reset.
     */
    private var errorCount = 0
    override fun onError(what: Int, extra: Int) {
        super.onError(what, extra)
        LogUtils.dTag("xxx", "播放出现异常了what=$what")
        LogUtils.dTag("xxx", "播放出现异常了当前进度=gsyVideoManager.currentPosition=${gsyVideoManager.currentPosition}")
        LogUtils.dTag("xxx", "播放出现异常了当前进度=mCurrentPosition=${mCurrentPosition}")

        // Example: the first error gives 1 and shows nothing. A second error before a prepare or
        // reset gives 2, shows the toast and sets the count back to 0.
        errorCount++
        if (errorCount >= 2) {
            ToastUtils.showShort("Please switch lines and try again")
            errorCount = 0
        }
        // Each error posts its own reset 600_000 ms (ten minutes) later. Earlier posts are not
        // removed, so a pending reset can also clear a count built by later errors.
        this.postDelayed({
            errorCount = 0
        }, 600_000)

        // Positions over 1000 ms become the start position, so the next start resumes there. At
        // 1000 ms or less, playback starts from the beginning.
        val currentPosition = gsyVideoManager.currentPosition
        if (currentPosition > 1000) {
            setSeekOnStart(currentPosition)
        }
    }

    /**
     * A stream that prepares ends the error streak.
     */
    override fun onPrepared() {
        super.onPrepared()
        errorCount = 0
    }
}
