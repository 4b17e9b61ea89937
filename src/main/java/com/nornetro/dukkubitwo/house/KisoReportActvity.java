/*
 * Opens a report web form by posting listing details taken from the launching Intent to an address
 * read from a string resource, and shows the result in a WebView. onCreate copies the extras into
 * the string fields and reads the address. init then finds the views, and settingview configures
 * the WebView, builds the URL-encoded body and posts it, so every field must be filled before init
 * runs. Pages that open new windows get a full-screen Dialog holding a second WebView, and the
 * main page closing its window or logging a certain console fragment ends the activity. Image
 * file-chooser requests leave as a GET_CONTENT Intent, and the picks return through
 * onActivityResult into the pending callback.
 */
package com.nornetro.dukkubitwo.house;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class KisoReportActvity extends NornetroAppBaseActivity {
    public WebSettings mWebSettings;
    private WebView mWebView, mWebViewPop;

    /**
     * Fixed values posted as mbrCorpId and cpId; unlike the other parameters, onCreate never
     * overwrites them from the Intent.
     */
    private String mbrCorpId = "sample-corp";
    /**
     * These defaults are replaced in onCreate by the matching Intent extras whenever an Intent is
     * present.
     */
    private String atclNo = "";
    private String cpId = "sample-corp";
    private String cpAtclNo = "";
    private String bizNo = "";
    private String rname = "";
    private String rphone = "";
    private String raddr = "";
    private String address1 = "";
    private String address2 = "";
    private String atclName = "";
    private String atclType = "";
    private String tradeType = "";
    private String atclExpsYmdt = "";
    private String price = "";
    private String space = "";
    private String articleDetailUrl = "";
    /**
     * URL-encoded form body built in settingview; it is still null until then, which is why
     * onCreate logs it only after init.
     */
    private String params;
    /**
     * Post target, read from the kiso_address string resource in onCreate before init needs it.
     */
    public String kisourl = "";

    private final int multiplePermissionsCode = 100;
    /**
     * Request code that ties the chooser Intent started in onShowFileChooser to its reply in
     * onActivityResult.
     */
    private final int REQUEST_FILE_UPLOAD = 1000;
    private String[] requiredPermissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};

    /**
     * Order matters: viewInit must find mWebView before settingview configures it and posts the
     * form.
     */
    private void init(){
        viewInit();
        settingview();
    }

    private void settingview() {
        // API 19 and above draw the WebView on a hardware layer; older versions fall back to a
        // software layer.
        if (Build.VERSION.SDK_INT >= 19) {
            mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }else{
            mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        mWebSettings = mWebView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);

        // Together these let page script call window.open, which the WebView then hands to
        // onCreateWindow in webChromeclient instead of replacing the current page.
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setSupportMultipleWindows(true);

        WebView.setWebContentsDebuggingEnabled(true);

        // This client only logs. Both shouldOverrideUrlLoading overloads return false, so the
        // WebView loads every navigation in place; both forms are present because older platform
        // versions call the String form and newer ones the WebResourceRequest form.
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                MDEBUG.d("url : "+url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                MDEBUG.d("url : "+url);

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                MDEBUG.d("url : "+url);
            }


            @Override

            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                MDEBUG.d("shouldOverrideUrlLoading request : " + request.getUrl());
                MDEBUG.d("shouldOverrideUrlLoading view : " + view);

                return false;

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                MDEBUG.d("url : "+url);

                return false;
            }
        });

        mWebView.setWebChromeClient(new webChromeclient());

        try {
            // Each value is UTF-8 URL-encoded and joined as name=value pairs with &, giving a
            // form-encoded body; for example, price "1,000" is sent as price=1%2C000 and a space
            // in a name becomes +.
            params = "mbrCorpId="+URLEncoder.encode(mbrCorpId, "UTF-8")
                    +"&atclNo="+URLEncoder.encode(atclNo, "UTF-8")
                     +"&cpId="+URLEncoder.encode(cpId, "UTF-8")
                     +"&cpAtclNo="+URLEncoder.encode(cpAtclNo, "UTF-8")
                     +"&bizNo="+URLEncoder.encode(bizNo, "UTF-8")
                     +"&rname="+URLEncoder.encode(rname, "UTF-8")
                     +"&rphone="+URLEncoder.encode(rphone, "UTF-8")
                     +"&raddr="+URLEncoder.encode(raddr, "UTF-8")
                     +"&address1="+URLEncoder.encode(address1, "UTF-8")
                     +"&address2="+URLEncoder.encode(address2, "UTF-8")
                     +"&atclName="+URLEncoder.encode(atclName, "UTF-8")
                     +"&atclType="+URLEncoder.encode(atclType, "UTF-8")
                     +"&tradeType="+URLEncoder.encode(tradeType, "UTF-8")
                     +"&atclExpsYmdt="+URLEncoder.encode(atclExpsYmdt, "UTF-8")
                     +"&price="+URLEncoder.encode(price, "UTF-8")
                     +"&space="+URLEncoder.encode(space, "UTF-8")
                     +"&articleDetailUrl="+URLEncoder.encode(articleDetailUrl, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Java guarantees UTF-8 support, so this catch exists only because the checked
            // exception must be handled.
            e.printStackTrace();
        }
        MDEBUG.d("params : "+ params);
        // postUrl sends params as the request body; the default-charset getBytes is harmless here
        // because the encoded string is plain ASCII.
        mWebView.postUrl(kisourl, params.getBytes());
    }

    private void viewInit() {
        // Both lookups depend on setContentView having already run in onCreate.
        mWebView = findViewById(R.id.mWebView);
        mWebViewPop = findViewById(R.id.webview);
    }

    /**
     * Chrome client for the main WebView. It ends the activity when the page closes, hosts pop-ups
     * in a Dialog, answers geolocation prompts and serves image file-chooser requests.
     */
    private class webChromeclient extends WebChromeClient {
        @Override
        public void onCloseWindow(WebView view) {
            super.onCloseWindow(view);
            MDEBUG.d("onCloseWindow : "+view.getUrl());

            // A window.close() from the main page finishes the activity and returns to the caller.
            finish();
        }

        @Override
        public void onConsoleMessage(String message, int lineNumber, String sourceID) {
            super.onConsoleMessage(message, lineNumber, sourceID);
            MDEBUG.d("message : "+message);
            // A console message containing this fragment also ends the activity, which covers a
            // page whose close attempt is only logged and never reaches onCloseWindow.
            if (message.contains("dows that were opened by them")) {
                finish();
            }
        }

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            MDEBUG.d("view : "+view);
            MDEBUG.d("isDialog : "+isDialog);
            MDEBUG.d("isUserGesture : "+isUserGesture);
            MDEBUG.d("resultMsg : "+resultMsg);

            // Each pop-up gets its own WebView with JavaScript enabled, shown full screen in a
            // Dialog; it does not inherit the main view's clients or multi-window settings.
            WebView newWebView = new WebView(KisoReportActvity.this);
            WebSettings webSettings = newWebView.getSettings();
            webSettings.setJavaScriptEnabled(true);

            Dialog dialog = new Dialog(KisoReportActvity.this);
            dialog.setContentView(newWebView);
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setAttributes(params);
            dialog.show();
            // When the pop-up's page calls window.close(), only the Dialog is dismissed and the
            // main page stays.
            newWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onCloseWindow(WebView window) {
                    dialog.dismiss();
                    MDEBUG.d("여기는 들어오나");
                }
            });

            newWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    MDEBUG.d("request : "+request.toString());
                    return false;
                }
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    MDEBUG.d("url : "+url);
                    return false;
                }
            });

            // Putting the new WebView into the WebViewTransport and sending resultMsg is what
            // binds the page's window.open to it; returning true reports that a window was
            // created.
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            transport.setWebView(newWebView);
            resultMsg.sendToTarget();

            return true;
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            super.onGeolocationPermissionsShowPrompt(origin, callback);
            // Every origin is allowed geolocation; the last argument, false, keeps the grant from
            // being retained for later requests.
            callback.invoke(origin,true, false);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
            // A still-pending callback is answered with null first, because the WebView expects
            // exactly one reply per callback before another chooser can work.
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(null);
            }
            uploadMessage = filePathCallback;
            // Asks for openable images and allows several picks; the reply arrives in
            // onActivityResult under REQUEST_FILE_UPLOAD.
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), REQUEST_FILE_UPLOAD);
            return true;
        }
    };

    /**
     * Pending chooser callback, set in onShowFileChooser and cleared once a reply is sent; null
     * means no request is waiting.
     */
    private ValueCallback<Uri[]> uploadMessage = null;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == REQUEST_FILE_UPLOAD && resultCode == RESULT_OK) {
            // A multi-select result arrives as ClipData and a single pick as getData; for example,
            // three chosen images give count 3 and a three-element Uri array.
            if (intent.getClipData() != null) {
                int count = intent.getClipData().getItemCount();
                int currentItem = 0;
                Uri[] uris = new Uri[count];
                while (currentItem < count) {
                    uris[currentItem] = intent.getClipData().getItemAt(currentItem).getUri();
                    currentItem = currentItem + 1;
                }
                uploadMessage.onReceiveValue(uris);
                uploadMessage = null;
            } else if (intent.getData() != null) {
                uploadMessage.onReceiveValue(new Uri[]{intent.getData()});
                uploadMessage = null;
            }
        }
        // Any other outcome for this request, such as a cancel or a result with neither ClipData
        // nor data, is answered with null so the page's chooser is released.
        if (requestCode == REQUEST_FILE_UPLOAD && uploadMessage != null) {
            uploadMessage.onReceiveValue(null);
            uploadMessage = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the system recreates the activity from saved state, it finishes at once, so the
        // form is not posted again with only the default field values.
        if (savedInstanceState != null) {
            finish();
            return;
        }
        this.overridePendingTransition(R.anim.atv_left_in, R.anim.atv_left_out);
        setContentView(R.layout.activity_kisoreport);
        Intent intent = getIntent();
        if (intent!=null) {
            atclNo = intent.getStringExtra("atclNo");
            cpAtclNo = intent.getStringExtra("cpAtclNo");
            bizNo = intent.getStringExtra("bizNo");
            rname = intent.getStringExtra("rname");
            rphone = intent.getStringExtra("rphone");
            raddr = intent.getStringExtra("raddr");
            address1 = intent.getStringExtra("address1");
            address2 = intent.getStringExtra("address2");
            atclName = intent.getStringExtra("atclName");
            atclType = intent.getStringExtra("atclType");
            tradeType = intent.getStringExtra("tradeType");
            atclExpsYmdt = intent.getStringExtra("atclExpsYmdt");

            // Only price is trimmed of surrounding whitespace before it is encoded.
            price = intent.getStringExtra("price").trim();

            space = intent.getStringExtra("space");
            articleDetailUrl = intent.getStringExtra("articleDetailUrl");
        }

        // The address must be read before init, because settingview posts to kisourl.
        kisourl = getResources().getString(R.string.kiso_address);

        init();
        MDEBUG.d("url : "+kisourl);
        MDEBUG.d("params : "+params);
    }
}
