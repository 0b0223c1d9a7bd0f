// Stand-in for AgentWeb (com.just.agentweb, not served): builds a WebView into the given parent with default settings
// (JavaScript and DOM storage on), an optional progress indicator and the given chrome and web clients, loads a URL,
// goes back through the page history, and forwards the activity lifecycle to the WebView.
package com.just.agentweb;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class AgentWeb {
    private final WebView mWebView;

    private AgentWeb(WebView webView) {
        mWebView = webView;
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public IAgentWebSettings getAgentWebSettings() {
        return mWebView::getSettings;
    }

    /** Goes one page back when the page history has one; false when it has none. */
    public boolean back() {
        if (!mWebView.canGoBack()) return false;
        mWebView.goBack();
        return true;
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle() {
            @Override
            public void onPause() {
                mWebView.onPause();
            }

            @Override
            public void onResume() {
                mWebView.onResume();
            }

            @Override
            public void onDestroy() {
                if (mWebView.getParent() != null) ((ViewGroup) mWebView.getParent()).removeView(mWebView);
                mWebView.destroy();
            }
        };
    }

    public interface IAgentWebSettings {
        WebSettings getWebSettings();
    }

    public interface WebLifeCycle {
        void onPause();

        void onResume();

        void onDestroy();
    }

    public static class AgentBuilder {
        final Activity mActivity;
        ViewGroup mParent;
        ViewGroup.LayoutParams mLayoutParams;
        boolean mIndicator;
        MiddlewareWebChromeBase mChrome = new MiddlewareWebChromeBase();
        MiddlewareWebClientBase mClient = new MiddlewareWebClientBase();

        AgentBuilder(Activity activity) {
            mActivity = activity;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            mParent = parent;
            mLayoutParams = layoutParams;
            return new IndicatorBuilder(this);
        }
    }

    public static class IndicatorBuilder {
        private final AgentBuilder mBuilder;

        IndicatorBuilder(AgentBuilder builder) {
            mBuilder = builder;
        }

        /** A thin bar over the top of the page shows its loading progress. */
        public CommonBuilder useDefaultIndicator() {
            mBuilder.mIndicator = true;
            return new CommonBuilder(mBuilder);
        }
    }

    public static class CommonBuilder {
        private final AgentBuilder mBuilder;

        CommonBuilder(AgentBuilder builder) {
            mBuilder = builder;
        }

        public CommonBuilder useMiddlewareWebChrome(MiddlewareWebChromeBase chrome) {
            mBuilder.mChrome = chrome;
            return this;
        }

        public CommonBuilder useMiddlewareWebClient(MiddlewareWebClientBase client) {
            mBuilder.mClient = client;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(mBuilder);
        }
    }

    public static class PreAgentWeb {
        private final AgentBuilder mBuilder;
        private WebView mWebView;

        PreAgentWeb(AgentBuilder builder) {
            mBuilder = builder;
        }

        /** Makes the WebView, applies the default settings and clients, and puts it into the parent. */
        public PreAgentWeb ready() {
            mWebView = new WebView(mBuilder.mActivity);
            WebSettings settings = mWebView.getSettings();
            // Only JavaScript and DOM storage are set here, while AgentWeb's default settings also
            // set caching and zoom.
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            mWebView.setWebChromeClient(mBuilder.mChrome);
            mWebView.setWebViewClient(mBuilder.mClient);
            FrameLayout frame = new FrameLayout(mBuilder.mActivity);
            frame.addView(mWebView, new FrameLayout.LayoutParams(-1, -1));
            if (mBuilder.mIndicator) {
                ProgressBar bar = new ProgressBar(mBuilder.mActivity, null, android.R.attr.progressBarStyleHorizontal);
                bar.setMax(100);
                int height = (int) (2 * mBuilder.mActivity.getResources().getDisplayMetrics().density);
                frame.addView(bar, new FrameLayout.LayoutParams(-1, height, Gravity.TOP));
                mBuilder.mChrome.mIndicator = bar;
            }
            mBuilder.mParent.addView(frame, mBuilder.mLayoutParams);
            return this;
        }

        public AgentWeb go(String url) {
            mWebView.loadUrl(url);
            return new AgentWeb(mWebView);
        }
    }
}
