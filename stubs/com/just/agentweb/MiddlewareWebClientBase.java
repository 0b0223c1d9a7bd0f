// Stand-in for AgentWeb's MiddlewareWebClientBase (com.just.agentweb, not served): the web view client apps extend;
// by default every link loads in the web view.
package com.just.agentweb;

import android.webkit.WebViewClient;

public class MiddlewareWebClientBase extends WebViewClient {
}
