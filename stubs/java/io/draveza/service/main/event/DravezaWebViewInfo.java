/* Stand-in of the Draveza SDK's web view wrapper (outside code). */
package io.draveza.service.main.event;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class DravezaWebViewInfo extends WebViewInfo {
    public DravezaWebViewInfo(WebView webView, WebViewClient client) {
        super(webView, client);
    }
}
