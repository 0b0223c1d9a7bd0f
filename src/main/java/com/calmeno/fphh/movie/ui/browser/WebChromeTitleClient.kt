/*
 * Chrome middleware whose title callback only passes the received page title on to the base class.
 */
package com.calmeno.fphh.movie.ui.browser

import android.webkit.WebView
import com.just.agentweb.MiddlewareWebChromeBase

class WebChromeTitleClient : MiddlewareWebChromeBase() {
    override fun onReceivedTitle(view: WebView?, title: String) {
        super.onReceivedTitle(view, title)
    }
}
