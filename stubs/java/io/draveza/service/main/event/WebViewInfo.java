/* Stand-in of the Draveza SDK's web view info (outside code): a web view and the client it loads with. */
package io.draveza.service.main.event;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewInfo {
    private final WebView webView;
    private final WebViewClient client;

    public WebViewInfo(WebView webView, WebViewClient client) {
        this.webView = webView;
        this.client = client;
    }

    public WebView getWebView() {
        return webView;
    }

    public WebViewClient getClient() {
        return client;
    }
}
