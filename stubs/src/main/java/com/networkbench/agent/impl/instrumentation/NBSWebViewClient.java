// Stand-in for the NBS APM agent: the WebViewClient base the app's page clients extend.
package com.networkbench.agent.impl.instrumentation;

import android.webkit.WebViewClient;

public class NBSWebViewClient extends WebViewClient {
}
