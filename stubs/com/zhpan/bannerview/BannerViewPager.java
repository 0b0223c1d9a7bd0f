// Stand-in for BannerViewPager (com.zhpan.bannerview, not served): a paged banner on ViewPager2 that turns to the next
// page every interval (wrapping to the first), stops while touched, paused or detached, can show neighbouring pages
// scaled down, and marks the current page with a row of dots.
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

public class BannerViewPager<T> extends FrameLayout {
    /** Width of each neighbouring page left showing in a multi-page style, in dp. */
    private static final int REVEAL_WIDTH_DP = 24;
    private final ViewPager2 mViewPager;
    private final Indicator mIndicator;
    private BaseBannerAdapter<T> mAdapter;
    private int mInterval = 3000;
    private int mScrollDuration;
    private boolean mCreated;
    private final Runnable mLoopTask = new Runnable() {
        @Override
        public void run() {
            int count = mAdapter.getItemCount();
            if (count > 1) {
                // Goes from the last page back to the first by scrolling across every page,
                // whereas the library loops on by default and moves on past the last page.
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % count, true);
                postDelayed(this, mInterval);
            }
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager2(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = new Indicator(context);
        int dp = (int) getResources().getDisplayMetrics().density;
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, 12 * dp, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = 6 * dp;
        addView(mIndicator, lp);
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                mIndicator.invalidate();
            }
        });
    }

    public BaseBannerAdapter<T> getAdapter() {
        return mAdapter;
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        mAdapter = adapter;
        return this;
    }

    /** Auto-play follows the lifecycle: it stops on pause and destroy and starts again on resume. */
    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
        lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) startLoop();
            else if (event == Lifecycle.Event.ON_PAUSE || event == Lifecycle.Event.ON_DESTROY) stopLoop();
        });
        return this;
    }

    public BannerViewPager<T> setIndicatorVisibility(int visibility) {
        mIndicator.setVisibility(visibility);
        return this;
    }

    /** Time each page shows before auto-play turns to the next, in ms. */
    public BannerViewPager<T> setInterval(int interval) {
        mInterval = interval;
        return this;
    }

    public BannerViewPager<T> setOffScreenPageLimit(int limit) {
        mViewPager.setOffscreenPageLimit(limit);
        return this;
    }

    /**
     * Style 0 shows one page at a time; any other style leaves the neighbouring pages' edges showing, scaled to
     * sideScale of the current page's size.
     */
    public BannerViewPager<T> setPageStyle(int pageStyle, float sideScale) {
        // Every non-zero style gets this same scaled layout with a fixed reveal width, while the
        // library treats each multi-page style differently.
        if (pageStyle == 0) return this;
        RecyclerView recyclerView = (RecyclerView) mViewPager.getChildAt(0);
        int reveal = (int) (REVEAL_WIDTH_DP * getResources().getDisplayMetrics().density);
        recyclerView.setPadding(reveal, 0, reveal, 0);
        recyclerView.setClipToPadding(false);
        mViewPager.setPageTransformer((page, position) -> {
            float scale = sideScale + (1 - sideScale) * (1 - Math.min(1f, Math.abs(position)));
            page.setScaleX(scale);
            page.setScaleY(scale);
        });
        return this;
    }

    /** Kept for the page turn; ViewPager2 animates a turn at its own speed. */
    public BannerViewPager<T> setScrollDuration(int scrollDuration) {
        mScrollDuration = scrollDuration;
        return this;
    }

    /** Shows the pages of list from the first one, with the adapter set before, and starts auto-play. */
    public void create(List<? extends T> list) {
        mAdapter.setData(list);
        mViewPager.setAdapter(mAdapter);
        mIndicator.requestLayout();
        mCreated = true;
        startLoop();
    }

    public List<T> getData() {
        return mAdapter.mList;
    }

    /** Puts list in place of the pages shown and goes back to the first page. */
    public void refreshData(List<? extends T> list) {
        mAdapter.setData(list);
        mViewPager.setCurrentItem(0, false);
        mIndicator.requestLayout();
        mIndicator.invalidate();
    }

    public void startLoop() {
        stopLoop();
        if (mCreated) postDelayed(mLoopTask, mInterval);
    }

    public void stopLoop() {
        removeCallbacks(mLoopTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) stopLoop();
        else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) startLoop();
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }

    /** One dot per page; the current page's dot is filled white, the others grey. */
    private class Indicator extends View {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float mDp = getResources().getDisplayMetrics().density;

        Indicator(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int count = mAdapter == null ? 0 : mAdapter.getItemCount();
            setMeasuredDimension((int) (count * 12 * mDp), MeasureSpec.getSize(heightMeasureSpec));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int count = mAdapter == null ? 0 : mAdapter.getItemCount();
            for (int i = 0; i < count; i++) {
                mPaint.setColor(i == mViewPager.getCurrentItem() ? Color.WHITE : Color.GRAY);
                canvas.drawCircle((i * 12 + 6) * mDp, getHeight() / 2f, 3 * mDp, mPaint);
            }
        }
    }
}
