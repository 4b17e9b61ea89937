/*
 * Stand-in of the Draveza analytics SDK's public facade (outside code): the app calls these; each
 * hands on to DravezaSdk, which holds the work under other names.
 */
package io.draveza.service;

import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.viewpager.widget.ViewPager;

import io.draveza.service.main.Core;
import io.draveza.service.main.DravezaSdk;

public class Draveza {

    public static void start(Application application, String apiKey) {
        DravezaSdk.init(application, apiKey);
    }

    public static void addScrollView(View view) {
        DravezaSdk.setScrollView(view);
    }

    public static void addWebView(WebView webView, WebViewClient client) {
        DravezaSdk.setContent(webView, client);
    }

    public static void setScreen(Dialog dialog, String name) {
        DravezaSdk.setDialog(dialog, name);
    }

    /** Touches on a secret view are recorded without their place or element. */
    public static void addSecretView(View view) {
        if (view != null) Core.getInstance().getMaskedViews().add(view);
    }

    public static void setViewPager(ViewPager viewPager) {
        DravezaSdk.setViewPager(viewPager, null);
    }
}
