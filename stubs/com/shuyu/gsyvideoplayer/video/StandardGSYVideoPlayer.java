// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (com.shuyu.gsyvideoplayer, not served): the player view. It
// inflates getLayoutId() (which carries GSY's standard view ids), keeps the URL, headers, seek position, speed and show
// type, and reports prepared, progress, completion and errors from the stand-in engine (GSYVideoManager); no video is decoded.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.render.GSYRenderView;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import moe.codeest.enviews.ENDownloadView;

public abstract class StandardGSYVideoPlayer extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;
    private static final int PROGRESS_INTERVAL = 300;
    private static final int DISMISS_CONTROL_TIME = 2500;

    protected GSYRenderView mTextureView;
    protected long mCurrentPosition;
    protected long mSeekOnStart = -1;
    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected String mUrl = "";
    protected String mTitle = "";
    protected String mPlayTag = "";
    protected Map<String, String> mMapHeadData = new HashMap<>();
    protected float mSpeed = 1f;
    protected boolean mIfCurrentIsFullscreen;
    protected boolean mNeedLockFull;
    protected boolean mLockCurScreen;
    protected boolean mIsTouchWiget;
    protected boolean mPauseBeforePrepared;
    protected boolean mTouchingProgressBar;
    protected VideoAllCallBack mVideoAllCallBack;
    private GSYVideoManager mVideoManager;

    protected ViewGroup mTextureViewGroup;
    protected ViewGroup mThumbImageViewLayout;
    protected ViewGroup mTopContainer;
    protected ViewGroup mBottomContainer;
    protected View mStartButton;
    protected ImageView mBackButton;
    protected ImageView mFullscreenButton;
    protected ImageView mLockScreen;
    protected TextView mTitleTextView;
    protected TextView mCurrentTimeTextView;
    protected TextView mTotalTimeTextView;
    protected SeekBar mProgressBar;
    protected ProgressBar mBottomProgressBar;
    protected ENDownloadView mLoadingProgressBar;

    private final Runnable mProgressTask = new Runnable() {
        @Override
        public void run() {
            long position = mVideoManager.getCurrentPosition();
            long duration = mVideoManager.getDuration();
            mCurrentPosition = position;
            long progress = duration > 0 ? position * 100 / duration : 0;
            // Secondary (buffered) progress is always 0 here, where GSYVideoPlayer fills it from
            // the engine's buffering updates.
            setProgressAndTime(progress, 0, position, duration, false);
            if (duration > 0 && position >= duration) {
                onAutoCompletion();
            } else {
                postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };
    private final Runnable mDismissControlTask = this::hideAllWidget;

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = Boolean.TRUE.equals(fullFlag);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /** The layout inflated into the player; it carries GSY's view ids (start, surface_container, thumb, title, …). */
    public abstract int getLayoutId();

    protected void init(Context context) {
        // Each player gets its own engine here, while GSYVideoPlayer runs one engine,
        // GSYVideoManager.instance(), shared by all players.
        mVideoManager = new GSYVideoManager(this);
        View.inflate(context, getLayoutId(), this);
        mStartButton = find("start");
        mTextureViewGroup = find("surface_container");
        mThumbImageViewLayout = find("thumb");
        mTitleTextView = find("title");
        mBackButton = find("back");
        mFullscreenButton = find("fullscreen");
        mLoadingProgressBar = find("loading");
        mBottomProgressBar = find("bottom_progressbar");
        mCurrentTimeTextView = find("current");
        mTotalTimeTextView = find("total");
        mProgressBar = find("progress");
        mTopContainer = find("layout_top");
        mBottomContainer = find("layout_bottom");
        mLockScreen = find("lock_screen");

        mStartButton.setOnClickListener(v -> clickStartIcon());
        mTextureViewGroup.setOnClickListener(v -> clickBlank());
        mLockScreen.setOnClickListener(v -> lockTouch());
        mProgressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mTouchingProgressBar = true;
                removeCallbacks(mDismissControlTask);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mTouchingProgressBar = false;
                long duration = mVideoManager.getDuration();
                if ((mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) && duration > 0) {
                    mVideoManager.seekTo(seekBar.getProgress() * duration / 100);
                }
                if (mVideoAllCallBack != null) {
                    if (mIfCurrentIsFullscreen) mVideoAllCallBack.onClickSeekbarFullscreen(mUrl, mTitle, StandardGSYVideoPlayer.this);
                    else mVideoAllCallBack.onClickSeekbar(mUrl, mTitle, StandardGSYVideoPlayer.this);
                }
            }
        });
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    @SuppressWarnings("unchecked")
    private <V extends View> V find(String name) {
        return (V) findViewById(getResources().getIdentifier(name, "id", getContext().getPackageName()));
    }

    /**
     * The cacheWithPlay flag is ignored here; in GSYVideoPlayer it turns on caching the stream to
     * disk while it plays.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mTitle = title;
        mTitleTextView.setText(title);
        return true;
    }

    public void setMapHeadData(Map<String, String> headers) {
        mMapHeadData = headers == null ? new HashMap<>() : new HashMap<>(headers);
    }

    /** Drops any source being played and opens the one set up. */
    public void startPlayLogic() {
        mVideoManager.release();
        cancelProgressTimer();
        mTextureViewGroup.removeAllViews();
        mTextureView = null;
        mPauseBeforePrepared = false;
        setStateAndUi(CURRENT_STATE_PREPAREING);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onStartPrepared(mUrl, mTitle, this);
        mVideoManager.prepare(mUrl, mMapHeadData, mSpeed);
    }

    public void onPrepared() {
        mTextureView = new GSYRenderView();
        mTextureView.addView(getContext(), mTextureViewGroup, getTextureParams());
        if (mSeekOnStart > 0) {
            mVideoManager.seekTo(mSeekOnStart);
            mSeekOnStart = -1;
        }
        if (mPauseBeforePrepared) {
            setStateAndUi(CURRENT_STATE_PAUSE);
        } else {
            mVideoManager.start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
        if (mVideoAllCallBack != null) mVideoAllCallBack.onPrepared(mUrl, mTitle, this);
    }

    public void onError(int what, int extra) {
        mCurrentPosition = mVideoManager.getCurrentPosition();
        setStateAndUi(CURRENT_STATE_ERROR);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onPlayError(mUrl, mTitle, this);
    }

    public void onAutoCompletion() {
        mVideoManager.pause();
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onAutoComplete(mUrl, mTitle, this);
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PREPAREING) {
            mPauseBeforePrepared = true;
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            mVideoManager.pause();
            mCurrentPosition = mVideoManager.getCurrentPosition();
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        mPauseBeforePrepared = false;
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            mVideoManager.start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    public void release() {
        mVideoManager.release();
        removeCallbacks(mDismissControlTask);
        mTextureViewGroup.removeAllViews();
        mTextureView = null;
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        boolean waiting = state == CURRENT_STATE_NORMAL || state == CURRENT_STATE_PREPAREING;
        mThumbImageViewLayout.setVisibility(waiting ? VISIBLE : INVISIBLE);
        if (state == CURRENT_STATE_PREPAREING) {
            mLoadingProgressBar.setVisibility(VISIBLE);
            mLoadingProgressBar.start();
        } else {
            mLoadingProgressBar.setVisibility(INVISIBLE);
            mLoadingProgressBar.reset();
        }
        if (state == CURRENT_STATE_PLAYING) startProgressTimer();
        else cancelProgressTimer();
    }

    protected void startProgressTimer() {
        cancelProgressTimer();
        post(mProgressTask);
    }

    public void cancelProgressTimer() {
        removeCallbacks(mProgressTask);
    }

    protected void setProgressAndTime(long progress, long secProgress, long currentTime, long totalTime, boolean forceChange) {
        if (!mTouchingProgressBar || forceChange) mProgressBar.setProgress((int) progress);
        mProgressBar.setSecondaryProgress((int) secProgress);
        mBottomProgressBar.setProgress((int) progress);
        mBottomProgressBar.setSecondaryProgress((int) secProgress);
        mCurrentTimeTextView.setText(stringForTime(currentTime));
        mTotalTimeTextView.setText(stringForTime(totalTime));
    }

    static String stringForTime(long ms) {
        long s = ms / 1000;
        return s >= 3600 ? String.format(Locale.US, "%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
                : String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }

    /** Start button: starts, pauses or resumes, and reports which. */
    protected void clickStartIcon() {
        VideoAllCallBack cb = mVideoAllCallBack;
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
            if (cb != null && mIfCurrentIsFullscreen) cb.onClickStopFullscreen(mUrl, mTitle, this);
            else if (cb != null) cb.onClickStop(mUrl, mTitle, this);
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            onVideoResume();
            if (cb != null && mIfCurrentIsFullscreen) cb.onClickResumeFullscreen(mUrl, mTitle, this);
            else if (cb != null) cb.onClickResume(mUrl, mTitle, this);
        } else if (mCurrentState != CURRENT_STATE_PREPAREING) {
            if (cb != null && mCurrentState == CURRENT_STATE_ERROR) cb.onClickStartError(mUrl, mTitle, this);
            else if (cb != null) cb.onClickStartIcon(mUrl, mTitle, this);
            startPlayLogic();
        }
    }

    /** A tap on the picture shows the controls (or, while they show, hides them); when locked only the lock shows. */
    protected void clickBlank() {
        if (mLockCurScreen) {
            mLockScreen.setVisibility(VISIBLE);
        } else if (mBottomContainer.getVisibility() == VISIBLE) {
            hideAllWidget();
        } else {
            showAllWidget();
        }
        if (mVideoAllCallBack != null && mIfCurrentIsFullscreen) mVideoAllCallBack.onClickBlankFullscreen(mUrl, mTitle, this);
        else if (mVideoAllCallBack != null) mVideoAllCallBack.onClickBlank(mUrl, mTitle, this);
    }

    protected void lockTouch() {
        mLockCurScreen = !mLockCurScreen;
        mLockScreen.setSelected(mLockCurScreen);
        if (mLockCurScreen) hideAllWidget();
        else showAllWidget();
        mLockScreen.setVisibility(VISIBLE);
    }

    protected void showAllWidget() {
        mTopContainer.setVisibility(VISIBLE);
        mBottomContainer.setVisibility(VISIBLE);
        mStartButton.setVisibility(VISIBLE);
        mLockScreen.setVisibility(mIfCurrentIsFullscreen && mNeedLockFull ? VISIBLE : GONE);
        mBottomProgressBar.setVisibility(INVISIBLE);
        removeCallbacks(mDismissControlTask);
        postDelayed(mDismissControlTask, DISMISS_CONTROL_TIME);
    }

    public void hideAllWidget() {
        removeCallbacks(mDismissControlTask);
        mTopContainer.setVisibility(INVISIBLE);
        mBottomContainer.setVisibility(INVISIBLE);
        mStartButton.setVisibility(INVISIBLE);
        mLockScreen.setVisibility(GONE);
        mBottomProgressBar.setVisibility(VISIBLE);
    }

    /** Texture size: wrapped to the video for the default show type, filling the player for the others. */
    public int getTextureParams() {
        return GSYVideoType.getShowType() != GSYVideoType.SCREEN_TYPE_DEFAULT
                ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    protected void changeTextureViewShowType() {
        if (mTextureView != null) {
            ViewGroup.LayoutParams lp = mTextureView.getLayoutParams();
            lp.width = getTextureParams();
            lp.height = getTextureParams();
            mTextureView.setLayoutParams(lp);
        }
    }

    public GSYVideoManager getGSYVideoManager() {
        return mVideoManager;
    }

    /** Position while playing or paused, else 0. */
    public long getCurrentPositionWhenPlaying() {
        return mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE
                ? mVideoManager.getCurrentPosition() : 0;
    }

    public long getDuration() {
        return mVideoManager.getDuration();
    }

    public boolean isInPlayingState() {
        return mCurrentState == CURRENT_STATE_PLAYING;
    }

    public void setSeekOnStart(long seekOnStart) {
        mSeekOnStart = seekOnStart;
    }

    /**
     * The soundTouch flag is ignored here; only the speed is applied to the clock, whereas
     * GSYVideoPlayer passes it on to the engine.
     */
    public void setSpeedPlaying(float speed, boolean soundTouch) {
        mSpeed = speed;
        mVideoManager.setSpeed(speed);
    }

    public void setThumbImageView(View view) {
        mThumbImageViewLayout.removeAllViews();
        mThumbImageViewLayout.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public void setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
    }

    public void setPlayTag(String playTag) {
        mPlayTag = playTag;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public void setIfCurrentIsFullscreen(boolean ifCurrentIsFullscreen) {
        mIfCurrentIsFullscreen = ifCurrentIsFullscreen;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }
}
