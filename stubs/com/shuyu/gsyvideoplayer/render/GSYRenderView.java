// Stand-in for GSYVideoPlayer's GSYRenderView (com.shuyu.gsyvideoplayer, not served): the surface the video would be drawn
// on, added to the player's surface container; its layout params set how it is scaled.
package com.shuyu.gsyvideoplayer.render;

import android.content.Context;
import android.view.Gravity;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class GSYRenderView {
    private View mShowView;

    public void addView(Context context, ViewGroup parent, int params) {
        mShowView = new TextureView(context);
        parent.addView(mShowView, new FrameLayout.LayoutParams(params, params, Gravity.CENTER));
    }

    public View getShowView() {
        return mShowView;
    }

    public ViewGroup.LayoutParams getLayoutParams() {
        return mShowView.getLayoutParams();
    }

    public void setLayoutParams(ViewGroup.LayoutParams params) {
        mShowView.setLayoutParams(params);
    }
}
