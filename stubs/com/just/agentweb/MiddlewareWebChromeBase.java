// Stand-in for AgentWeb's MiddlewareWebChromeBase (com.just.agentweb, not served): the chrome client apps extend; it
// moves AgentWeb's default progress indicator.
package com.just.agentweb;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

public class MiddlewareWebChromeBase extends WebChromeClient {
    /** Set by AgentWeb when its default indicator is used. */
    ProgressBar mIndicator;

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (mIndicator != null) {
            mIndicator.setProgress(newProgress);
            mIndicator.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
        }
    }
}
