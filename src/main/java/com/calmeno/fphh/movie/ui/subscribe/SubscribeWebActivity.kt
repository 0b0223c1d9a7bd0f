/*
 * Opens the chosen plan's payment page in an AgentWeb view and records the plan as bought once a
 * navigation reaches a path containing the success page. The plan arrives as a serializable extra
 * set by start and is read lazily on first use. The web client middleware watches every
 * navigation: it keeps http and https loads in the view and hands other schemes to the system.
 * Pause, resume and destroy are forwarded to the AgentWeb lifecycle, which needs initWebView to
 * have run in onCreate.
 */
package com.calmeno.fphh.movie.ui.subscribe

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat

import com.blankj.utilcode.util.ToastUtils
import com.calmeno.fphh.movie.R
import com.calmeno.fphh.movie.databinding.ZfilmActivityWebviewBinding
import com.calmeno.fphh.movie.utils.saveDataByLocal

import java.util.Calendar
import java.util.GregorianCalendar

import com.just.agentweb.AgentWeb
import com.just.agentweb.MiddlewareWebChromeBase
import com.just.agentweb.MiddlewareWebClientBase

class SubscribeWebActivity : AppCompatActivity(){

    companion object {
        fun start(data: SubscriptionPlan, context: Context) {
            val intent = Intent(context, SubscribeWebActivity::class.java)
            intent.putExtra("data", data)
            context.startActivity(intent)
        }
    }

    /**
     * Read once, on first access, from the extra that start writes.
     */
    private val data: SubscriptionPlan by lazy { intent.getSerializableExtra("data") as SubscriptionPlan }

    private lateinit var binding: ZfilmActivityWebviewBinding

    private lateinit var mAgentWeb: AgentWeb
    private lateinit var mPreAgentWeb: AgentWeb.PreAgentWeb
    private val mMiddlewareWebChromeBase = object : MiddlewareWebChromeBase() {

        override fun onReceivedTitle(view: WebView?, title: String) {
            super.onReceivedTitle(view, title)
        }
    }
    private val mMiddlewareWebClientBase = object :MiddlewareWebClientBase(){

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            val url = request?.url
            // A navigation to the success path saves the subscription before that load goes on, so
            // it is stored even if the page never finishes loading.
            if(url?.path?.contains("stripe/success.html") == true) {
                saveSubscribe()
            }

            // Both http and https contain "http", so web links load normally through the base
            // client. Any other scheme stops the current load and is offered to another app
            // through ACTION_VIEW.
            val res = if (url?.scheme?.contains("http") == true) {
                super.shouldOverrideUrlLoading(view,request)
            } else {
                view?.stopLoading()
                try {
                    val intent = Intent(Intent.ACTION_VIEW, url)
                    startActivity(intent)
                }catch (e:Exception){
                    //没有安装对应的应用程序启动。
                }
                false
            }
            return res
        }
    }



    private fun initWebView() {
        mPreAgentWeb = AgentWeb.with(this).setAgentWebParent(binding.content, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            .useDefaultIndicator().useMiddlewareWebChrome(mMiddlewareWebChromeBase)
            .useMiddlewareWebClient(mMiddlewareWebClientBase)
            .createAgentWeb()
            .ready()

        // Starts loading the plan's payment link. The settings below are applied after this load
        // has begun.
        mAgentWeb = mPreAgentWeb.go(data.payUrl)

        mAgentWeb.getAgentWebSettings().getWebSettings().setUseWideViewPort(true)
        mAgentWeb.getAgentWebSettings().getWebSettings().setLoadWithOverviewMode(true)
        mAgentWeb.getAgentWebSettings().getWebSettings().setSupportZoom(true)
        mAgentWeb.getAgentWebSettings().getWebSettings().setBuiltInZoomControls(true)
        mAgentWeb.getAgentWebSettings().getWebSettings().setDisplayZoomControls(false)
    }

    /**
     * Sets the expiry counted from now. A 30-day plan adds one calendar month, so 31 January
     * becomes the last day of February, and other plans add their day count. The plan and its
     * expiry are then stored under the key that SubscribeActivity reads back.
     */
    private fun saveSubscribe(){
        val calender = GregorianCalendar()
        if(data.days == 30){
            calender.add(Calendar.MONTH,1)
        }else{
            calender.add(Calendar.DATE,data.days)
        }
        data.expiredTime = calender.timeInMillis

        saveDataByLocal("subscribeData", data)
        ToastUtils.showShort("play success")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ZfilmActivityWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)

        title = intent.getStringExtra("title")
        initWebView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the web view together with the activity.
        mAgentWeb.getWebLifeCycle().onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }

            else -> super.onOptionsItemSelected(item)
        }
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
