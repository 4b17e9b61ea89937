/*
 * Shows an address-search web page for the query passed in the launching Intent and hands the
 * page's chosen address back to the caller as an activity result. onCreate reads the "query"
 * extra, configures the WebView, registers AddressBridge under the name the page script uses, and
 * loads the server URL built from the query. When the page calls returnAddress, the bridge posts
 * to the main-thread handler, which stores the string under "result" with RESULT_OK and finishes
 * with the slide-out animation.
 */
package com.nornetro.dukkubitwo.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;

public class SearchAddressActivity extends NornetroAppBaseActivity{
    private String query;
    private WebView address;
    private ProgressBar progress;
    /**
     * Created while the activity is constructed on the main thread, so posted work runs on the
     * main looper; the bridge uses it to leave the WebView's JavaScript thread.
     */
    private final Handler handler = new Handler();
    private LinearLayout area_back;

    /**
     * Both exits, the back area and the bridge result, go through this override, so each close
     * plays the right-slide transition after super.finish().
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.atv_right_in,R.anim.atv_right_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.atv_left_in,R.anim.atv_left_out);
        setContentView(R.layout.activity_search_address);

        area_back = findViewById(com.appz.dukkuba.R.id.linear_left);
        area_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        Intent intent = getIntent();
        // Null when the caller did not set the extra; Java string concatenation below then puts
        // the literal text "null" into the URL path.
        query = intent.getStringExtra("query");

        MDEBUG.d("query : "+query);

        address = findViewById(R.id.address);
        address.clearCache(true);
        // Hardware layers on API 19 and later, software layers below that.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            address.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            address.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        address.setWebViewClient(new WebViewClient());
        address.setWebChromeClient(new SearchAddressChromeClient());
        // The page script calls window.NornetroAndroid.returnAddress(...). The name must match the
        // page, and JavaScript must stay enabled.
        address.addJavascriptInterface(new AddressBridge(),"NornetroAndroid");

        WebSettings mWebSettings;

        mWebSettings = address.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setAppCacheEnabled(false);
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setSupportMultipleWindows(true);
        mWebSettings.setAllowFileAccess(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            mWebSettings.setMixedContentMode(0);
        }

        // The query becomes the last path segment, e.g. server_address + "find_address/" + "Seoul"
        // for a query of "Seoul".
        String url = getResources().getString(R.string.server_address)
                +"find_address"+"/"+query;
        String urltest = getResources().getString(R.string.test_server_address)
                +"find_address"+"/"+query;

        address.loadUrl(url);

        MDEBUG.d("address : " + address.toString());
    }

    class SearchAddressChromeClient extends WebChromeClient{
        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            return super.onConsoleMessage(consoleMessage);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    }

    private class AddressBridge{
        @JavascriptInterface
        public void returnAddress(final String return_address_data){
            // 여기서 값을 받음
            // 여기서는 호출 스레드가 백그라운드로 잡힌다.
            MDEBUG.d("returnAddress : "+return_address_data);
            handler.post(new Runnable(){
                @Override
                public void run(){
                    Intent intent = new Intent();
                    intent.putExtra("result", return_address_data);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            });
        }
    }
}
