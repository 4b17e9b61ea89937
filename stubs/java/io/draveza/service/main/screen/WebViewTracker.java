/*
 * Stand-in of the Draveza SDK's web view tracker (outside code): the web views the app names
 * (Draveza.addWebView) load with the app's client, their scrolls are tracked like a scroll view's,
 * and the ones a touch lands on are marked, until the screen is left.
 */
package io.draveza.service.main.screen;

import android.webkit.WebView;

import io.draveza.service.main.event.WebViewInfo;
import io.draveza.service.main.logging.ScreenCapture;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class WebViewTracker {
    private static final WebViewTracker INSTANCE = new WebViewTracker();

    private final Map<String, WebViewInfo> webViews = new LinkedHashMap<>();
    private final Set<String> touched = new HashSet<>();

    public static WebViewTracker getInstance() {
        return INSTANCE;
    }

    public void addWebView(WebViewInfo info) {
        final WebView webView = info.getWebView();
        synchronized (this) {
            webViews.put(String.valueOf(System.identityHashCode(webView)), info);
        }
        webView.post(() -> webView.setWebViewClient(info.getClient()));
        TouchTracker.getInstance().setScrollView(webView);
    }

    public synchronized void markTouched(String key) {
        if (webViews.containsKey(key)) touched.add(key);
    }

    public synchronized boolean hasWebView() {
        return !webViews.isEmpty();
    }

    public synchronized void clear() {
        webViews.clear();
        touched.clear();
    }

    /** Captures the first web view of the screen, top to bottom. */
    public void captureWebView() {
        WebViewInfo first;
        synchronized (this) {
            if (webViews.isEmpty()) return;
            first = webViews.values().iterator().next();
        }
        TouchTracker.getInstance().trackView(first.getWebView(), new int[2]);
        ScreenCapture.getInstance().startScreenShot();
    }
}
