/*
 * Extends MoviePlayerView with a subtitle button and an on-screen subtitle line. On each progress
 * update it passes the time to an optional listener. It then shows the cue from contentSubtitle
 * that covers that time, shifted by a user-set offset. The button opens SubtitleDialogFragment
 * with the labels of subtitleUrlList; a pick is stored and sent to mListener, and the dialog's
 * time callback adds to the offset. initView runs from the init override after super.init, so the
 * button and text view are found before clicks or progress updates use them.
 */
package com.brilatia.movie.player

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.util.Log
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.calmeno.fphh.cutplayer.R
import com.calmeno.fphh.movie.model.SubtitleInfo
import com.calmeno.fphh.movie.model.SubtitleItemEntity
import com.calmeno.fphh.movie.ui.dialog.SubtitleDialogFragment

class SubtitlePlayerView : MoviePlayerView {
    private lateinit var btnSubtitle: Button
    private lateinit var tvSubtitleContent: TextView
    private var mSubtitleInfo: SubtitleInfo?=null
    private var mListener: ((SubtitleInfo) -> Unit)?=null
    private var mTimeChangedListener: ((Long, Long) -> Unit)?=null
    /**
     * Sums every adjustment sent by the subtitle dialog; nothing in this class resets it.
     */
    private var subtitlePushPullTime: Int=0

    private var subtitleUrlList = listOf<SubtitleInfo>()
    /**
     * Stays empty until cues are set, and an empty list matches no cue, so no text is shown.
     */
    private var contentSubtitle = listOf<SubtitleItemEntity>()
    constructor(context: Context?, fullFlag: Boolean?) : super(context, fullFlag)

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    private fun initView() {

        btnSubtitle = findViewById(R.id.btnSubtitle)
        tvSubtitleContent = findViewById(R.id.tvSubtitleContent)

        btnSubtitle.setOnClickListener {

            hideAllWidget()
            hideAllWidget()
            // indexOf gives -1 when no subtitle is selected or the selected one is not in the
            // list, and that value goes to the dialog unchanged.
            val currentIndex=subtitleUrlList.indexOf(mSubtitleInfo)

            // The cast throws if the view's context is not an AppCompatActivity.
            val mActivity = context as AppCompatActivity

            val urls = subtitleUrlList.map { it.label }

            // The dialog receives only labels, so its callback returns a position into
            // subtitleUrlList, which must still match when the pick arrives.
            var dialog = SubtitleDialogFragment.newInstance("",currentIndex,ArrayList<String>(urls))
            dialog.setOnSelectedListener {
                // Stored before notifying, so the next dialog opens at this subtitle's index.
                mSubtitleInfo = subtitleUrlList[it]
                mListener?.invoke(subtitleUrlList[it])
            }
            dialog.setOnSubtitleTimeListener {
                subtitlePushPullTime+=it
            }
            dialog.show(mActivity.supportFragmentManager, null)
        }
    }

    override fun init(context: Context) {
        super.init(context)
        initView()
    }

    fun setOnSubtitleSelectedListener(listener: (SubtitleInfo) -> Unit) {
        mListener = listener
    }

    fun setOnTimeChanged(listener: (Long, Long) -> Unit) {
        mTimeChangedListener = listener
    }

    override fun setProgressAndTime(
        progress: Long,
        secProgress: Long,
        currentTime: Long,
        totalTime: Long,
        forceChange: Boolean
    ) {
        super.setProgressAndTime(progress, secProgress, currentTime, totalTime, forceChange)
        Log.d("xxx", "当前进度: progress=$progress currentTime=$currentTime")
        // The listener gets the raw player time, without the 200 lead or the user offset.
        mTimeChangedListener?.invoke(currentTime, totalTime)

        // Matches cues 200 ahead of currentTime, so at 10000 the cue covering 10200 is shown; the
        // shift from the subtitle dialog moves cues later (+) or earlier (-).
        // findLast lets the later cue win where cues overlap; no match clears the text.
        val newTime=currentTime+200-subtitlePushPullTime
        var cue = contentSubtitle.findLast {
            newTime>=it.startTime && newTime<=it.endTime
        }
        var text=cue?.text ?:""
        // Cue text is parsed as HTML, so tags in it are rendered as styling, not shown as text.
        tvSubtitleContent.text = Html.fromHtml(text)
    }

    fun setSelectedSubtitle(subtitleInfo: SubtitleInfo) {
        // Only records the choice used as the dialog's starting index; it does not call the
        // selection listener.
        this.mSubtitleInfo = subtitleInfo
    }

    /**
     * Html格式
     */
    fun setSubtitleContent(content : List<SubtitleItemEntity>) {
        // An empty list is ignored, so the cues loaded before stay in use instead of being
        // cleared.
        if (content.isEmpty()){
            return
        }
        this.contentSubtitle = content
    }

    fun setSubtitleUrlList(list : List<SubtitleInfo>) {
        // The dialog's selected position is mapped back through this list.
        this.subtitleUrlList = list
    }
}
