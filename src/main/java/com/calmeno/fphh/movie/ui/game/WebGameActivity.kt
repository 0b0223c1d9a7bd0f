/*
 * Hosts a web page in full screen through the AgentWeb library and shows an interstitial ad when
 * the screen opens. onCreate inflates the layout, then initWebView attaches an AgentWeb to the
 * content container and loads the start page, then a back handler is registered and the ad is
 * requested. The web-client middleware hands links whose scheme lacks "http" to other apps as
 * ACTION_VIEW intents. mAgentWeb is set only in initWebView, and the pause, resume and destroy
 * overrides forward to it, so initWebView has to run in onCreate before any of them.
 */
package com.calmeno.fphh.movie.ui.game

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.calmeno.fphh.adsheader.listener.AdShowListener
import com.calmeno.fphh.commo2.firebase.MyFirebaseAnalytics
import com.calmeno.fphh.movie.ads.MyAdsUtils
import com.calmeno.fphh.movie.databinding.ZfilmActivityGameBinding
import com.just.agentweb.AgentWeb
import com.just.agentweb.MiddlewareWebChromeBase
import com.just.agentweb.MiddlewareWebClientBase

class WebGameActivity : AppCompatActivity() {

    private lateinit var binding: ZfilmActivityGameBinding
    private lateinit var mAgentWeb: AgentWeb
    private lateinit var mPreAgentWeb: AgentWeb.PreAgentWeb

    /**
     * Only passes the title on to the base class, so page titles change nothing on this screen.
     */
    private val mMiddlewareWebChromeBase: MiddlewareWebChromeBase = object : MiddlewareWebChromeBase() {
        override fun onReceivedTitle(view: WebView?, title: String) {
            super.onReceivedTitle(view, title)
        }
    }

    private val mMiddlewareWebClientBase: MiddlewareWebClientBase = object : MiddlewareWebClientBase() {
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val url = request?.url
            // This is a substring test, so both "http" and "https" reach the default handling,
            // while a scheme such as "tel" or "mailto" goes to the other branch.
            if (url?.scheme?.contains("http") == true) {
                return super.shouldOverrideUrlLoading(view, request)
            } else {
                // Non-web links are handed to another app
                view?.stopLoading()
                try {
                    // The system picks the receiving app; an exception from startActivity is
                    // caught, so the game page stays open.
                    val intent = Intent(Intent.ACTION_VIEW, url)
                    startActivity(intent)
                } catch (e: Exception) {

                }
                // Handled here: the web view does not load the link itself.
                return true
            }
        }
    }

    private fun initWebView() {
        // The builder steps run in this order: a full-size parent container, the default progress
        // indicator, both middlewares, then createAgentWeb and ready, which give back the object
        // whose go() loads a URL.
        mPreAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(binding.content, ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT))
            .useDefaultIndicator().useMiddlewareWebChrome(mMiddlewareWebChromeBase)
            .useMiddlewareWebClient(mMiddlewareWebClientBase)
            .createAgentWeb()
            .ready()
        mAgentWeb = mPreAgentWeb.go("https://game-portal.example/")
        // Wide viewport with overview mode fits the page width to the screen; pinch zoom is on
        // while the on-screen zoom buttons stay hidden.
        with(mAgentWeb.getAgentWebSettings().getWebSettings()) {
            useWideViewPort = true
            loadWithOverviewMode = true
            setSupportZoom(true)
            builtInZoomControls = true
            displayZoomControls = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ZfilmActivityGameBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initWebView()

        // The callback is enabled from the start, so every back press comes here: back() gives
        // true when the page's own history moved back, and otherwise the activity closes.
        onBackPressedDispatcher.addCallback(object:OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (mAgentWeb.back()) {
                    // The web page went back itself
                    return
                }
                finish()
            }
        })
        // The ad is requested on every onCreate, and only onDisplayed does anything: it logs
        // "IV_Show" with position "Game_Click".
        MyAdsUtils.showInterstitialAd(this, object: AdShowListener {
            override fun onClose(completed: Boolean) {

            }

            override fun onDisplayed() {
                val bundle = Bundle().apply {
                    putString("position", "Game_Click")
                }
                MyFirebaseAnalytics.logEvent("IV_Show", bundle)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Lifecycle calls are forwarded to the web view; these throw if initWebView has not run.
        mAgentWeb.getWebLifeCycle().onDestroy()
    }

    override fun onPause() {
        super.onPause()
        mAgentWeb.getWebLifeCycle().onPause()
    }

    override fun onResume() {
        super.onResume()
        mAgentWeb.getWebLifeCycle().onResume()
    }

}
