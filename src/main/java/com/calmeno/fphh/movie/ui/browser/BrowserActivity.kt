/*
 * Shows one web page in an embedded AgentWeb view, with the URL taken from the start intent.
 * onCreate inflates the layout, sets up the toolbar and insets, then builds the web view, so
 * initWebView runs only after binding exists. The back handler and the lifecycle overrides all
 * rely on mAgentWeb being set there. A custom web client keeps web links inside the page and hands
 * other links to external apps. An interstitial ad is requested on every creation.
 */
package com.calmeno.fphh.movie.ui.browser

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.calmeno.fphh.movie.R
import com.calmeno.fphh.movie.ads.MyAdsUtils
import com.calmeno.fphh.movie.databinding.ZfilmActivityBrowserBinding
import com.just.agentweb.AgentWeb
import com.just.agentweb.MiddlewareWebClientBase

class BrowserActivity : AppCompatActivity() {
    companion object {
        private const val ARG_URL = "arg_url"
        /**
         * Stores the URL as an extra under ARG_URL, which mUrl reads back when the activity
         * starts.
         */
        fun start(context: Context, url: String) {
            val intent = Intent(context, BrowserActivity::class.java)
            intent.putExtra(ARG_URL, url)
            context.startActivity(intent)
        }
    }

    private lateinit var mAgentWeb: AgentWeb
    private lateinit var mPreAgentWeb: AgentWeb.PreAgentWeb
    /**
     * Read lazily from the launching intent; a missing extra becomes the empty string rather than
     * null.
     */
    private val mUrl: String by lazy {
        intent.getStringExtra(ARG_URL) ?: ""
    }

    private val mMiddlewareWebChromeBase = WebChromeTitleClient()
    private val mMiddlewareWebClientBase =
        object : MiddlewareWebClientBase() {
            // Only http(s) links load in the page; other schemes go to an external app.
            override fun shouldOverrideUrlLoading(
                v: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                val uri = request?.url
                // A case-sensitive substring test on the scheme, so both http and https pass,
                // while a null request or URI counts as non-web.
                val isHttp = uri?.scheme?.contains("http", ignoreCase = false) == true
                if (isHttp) {
                    return super.shouldOverrideUrlLoading(v, request)
                }
                // Halts any load in progress before the link is passed to another app.
                v?.stopLoading()
                // If no installed app can open the URI, startActivity throws and the error is
                // dropped, so the tap simply does nothing.
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (_: Exception) {
                }
                // Handled here: the web view does not load the link itself.
                return true
            }
        }

    private lateinit var binding: ZfilmActivityBrowserBinding

    private fun initWebView() {
        // The builder attaches the web view full-size inside binding.content and adds the default
        // progress indicator and both middlewares; ready() returns a pre-built object that go()
        // then loads.
        mPreAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(binding.content, ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT))
            .useDefaultIndicator()
            .useMiddlewareWebChrome(mMiddlewareWebChromeBase)
            .useMiddlewareWebClient(mMiddlewareWebClientBase)
            .createAgentWeb()
            .ready()
        mAgentWeb = mPreAgentWeb.go(mUrl)
        // Wide viewport with overview mode fits the page to the screen width; pinch zoom is
        // enabled while the on-screen zoom buttons stay hidden.
        mAgentWeb.getAgentWebSettings().getWebSettings().useWideViewPort = true
        mAgentWeb.getAgentWebSettings().getWebSettings().loadWithOverviewMode = true
        mAgentWeb.getAgentWebSettings().getWebSettings().setSupportZoom(true)
        mAgentWeb.getAgentWebSettings().getWebSettings().builtInZoomControls = true
        mAgentWeb.getAgentWebSettings().getWebSettings().displayZoomControls = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ZfilmActivityBrowserBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Content now draws behind the system bars, which the inset listener below makes up for at
        // the bottom.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true);
        supportActionBar?.setHomeButtonEnabled(true);
        // Pads only the bottom of the web container by the system-bar inset, so a 48 px navigation
        // bar gives 48 px of bottom padding, and passes the insets on unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(binding.content) { view, insets ->
            val inset = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(0, 0, 0, inset.bottom)
            insets
        }
        initWebView()
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Step back in the page history first; close once there is none.
                if (!mAgentWeb.back()) {
                    finish()
                }
            }
        })
        MyAdsUtils.showInterstitialAd(this, InterstitialAdListener())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Forwarding pause, resume and destroy keeps the web view's own lifecycle in step with the
        // activity.
        mAgentWeb.getWebLifeCycle().onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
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
