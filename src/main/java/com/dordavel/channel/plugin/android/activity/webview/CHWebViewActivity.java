/*
 * In-app browser for the URL given in the "url" intent extra. onCreate inflates the layout and
 * finds the views; only when the URL is present does it configure the WebView and the button
 * listeners, and otherwise it returns false. WebView callbacks switch between a loading row and a
 * title row, and refresh the back and forward buttons once a page finishes. File-chooser requests
 * go through WebViewAttachmentModule and come back via onActivityResult. Intent URIs are launched
 * as browsable intents, http and https links load in place, and any other scheme is left to the
 * WebView's default handling.
 */
package com.dordavel.channel.plugin.android.activity.webview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.base.BaseActivity;
import com.dordavel.channel.plugin.android.extension.Views;
import com.dordavel.channel.plugin.android.util.ClipboardUtils;
import com.dordavel.channel.plugin.android.util.Executor;
import com.dordavel.channel.plugin.android.util.Initializer;
import com.dordavel.channel.plugin.android.util.UriUtils;
import com.dordavel.channel.plugin.android.view.handler.ButtonTouchHandler;

public class CHWebViewActivity extends BaseActivity implements PopupMenu.OnMenuItemClickListener {
  // view
  private ImageView buttonWebViewPreviousPage;
  private ImageView buttonWebViewNextPage;
  private ImageView buttonWebViewRefresh;
  private ImageView buttonWebViewShareUrl;
  private ImageView buttonWebViewBack;
  private ImageView buttonWebViewMore;
  private LinearLayout layoutWebViewTitle;
  private TextView textWebViewTitle;
  private TextView textWebViewUrl;
  private TextView textWebViewLoading;
  private ProgressBar progressBarWebView;
  private WebView webView;
  /**
   * Shown in the loading row each time a page starts.
   */
  private String TEXT_PAGE_LOADING = "Loading...";

  /**
   * Set once from the intent and not updated on navigation, so share, copy and external-browser
   * actions use this starting URL rather than the page currently shown.
   */
  private String url;
  private WebViewAttachmentModule attachmentModule;

  @Override
  @Initializer
  protected boolean onCreate() {
    // Must run before initRes, because findViewById needs the inflated layout.
    init(R.layout.ch_plugin_activity_web_view);

    // init res
    initRes();

    // init data
    this.url = getIntent().getStringExtra("url");
    // Created even when the URL is missing, because onActivityResult calls it unconditionally.
    attachmentModule = new WebViewAttachmentModule();

    // init view
    if (this.url != null) {

      // init web view
      setWebView(this.url);

      setClickListener();

      return true;
    } else {
      return false;
    }

  }

  @Override
  public void onBackPressed() {
    // The back key first steps back through WebView history and falls back to default handling
    // when there is no history or no WebView.
    if(canGoBack()) {
      webView.goBack();
    } else {
      super.onBackPressed();
    }
  }

  private boolean canGoBack() {
    return webView != null && webView.canGoBack();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    attachmentModule.handleResult(requestCode, resultCode, data);
  }

  //---------------------------------------------------------------------
  //  init
  //---------------------------------------------------------------------
  @Initializer
  private void initRes() {
    layoutWebViewTitle = (LinearLayout) findViewById(R.id.ch_layoutWebViewTitle);
    textWebViewTitle = (TextView) findViewById(R.id.ch_textWebViewTitle);
    textWebViewUrl = (TextView) findViewById(R.id.ch_textWebViewUrl);
    textWebViewLoading = (TextView) findViewById(R.id.ch_textWebViewLoading);
    buttonWebViewPreviousPage = (ImageView) findViewById(R.id.ch_layoutButtonWebViewPreviousPage);
    buttonWebViewNextPage     = (ImageView) findViewById(R.id.ch_layoutButtonWebViewNextPage);
    buttonWebViewRefresh      = (ImageView) findViewById(R.id.ch_layoutButtonWebViewRefresh);
    buttonWebViewShareUrl     = (ImageView) findViewById(R.id.ch_layoutButtonWebViewShareUrl);
    buttonWebViewBack         = (ImageView) findViewById(R.id.ch_buttonWebViewBack);
    buttonWebViewMore         = (ImageView) findViewById(R.id.ch_buttonWebViewMore);
    progressBarWebView        = (ProgressBar) findViewById(R.id.ch_progressWebView);
    webView                   = (WebView) findViewById(R.id.ch_webView);
  }

  private void setClickListener() {
    buttonWebViewBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    // Every toolbar button gets its own ButtonTouchHandler for touch handling.
    buttonWebViewBack.setOnTouchListener(new ButtonTouchHandler());
    buttonWebViewPreviousPage.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        webView.goBack();
      }
    });
    buttonWebViewPreviousPage.setOnTouchListener(new ButtonTouchHandler());
    buttonWebViewNextPage.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        webView.goForward();
      }
    });
    buttonWebViewNextPage.setOnTouchListener(new ButtonTouchHandler());
    buttonWebViewRefresh.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        webView.reload();
      }
    });
    buttonWebViewRefresh.setOnTouchListener(new ButtonTouchHandler());
    buttonWebViewShareUrl.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        shareUrl(url);
      }
    });
    buttonWebViewShareUrl.setOnTouchListener(new ButtonTouchHandler());
    // Clicks on the popup's items are routed to onMenuItemClick.
    buttonWebViewMore.setOnClickListener(view -> showMoreMenu(view));
  }

  // web view
  private void setWebView(String url) {
    textWebViewUrl.setText(url);

    WebSettings settings = webView.getSettings();

    // web view setting
    settings.setJavaScriptEnabled(true);
    settings.setLoadWithOverviewMode(true);
    settings.setUseWideViewPort(true);
    settings.setDomStorageEnabled(true);

    // Every load goes to the network rather than the WebView cache.
    settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    settings.setAllowFileAccess(false);

    String userAgent = settings.getUserAgentString();
    // Removes the "; wv" token that marks an Android WebView in the default user agent, so pages
    // see the standard browser user agent.
    userAgent = userAgent.replace("; wv", "");

    settings.setUserAgentString(userAgent);

    webView.loadUrl(url);
    webView.setWebChromeClient(new WebChromeClient(){
      @Override
      public void onProgressChanged(WebView view, int newProgress) {
        // newProgress runs from 0 to 100 and maps directly onto the progress bar.
        progressBarWebView.setProgress(newProgress);
      }

      @Override
      public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
      }

      @RequiresApi(api = 21)
      @Override
      public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // Returning true tells the WebView that this code handles the chooser; the picked files
        // come back through onActivityResult with REQUEST_FILE.
        startActivityForResult(
              attachmentModule.getIntentChooser(filePathCallback, fileChooserParams.getAcceptTypes())
            , WebViewAttachmentModule.REQUEST_FILE);
        return true;
      }
    });

    webView.setWebViewClient(new WebViewClient() {
      @Override
      public void onPageFinished(WebView view, String url) {
        // Back and forward states are recomputed here only, after the history has changed.
        setWebViewVisibility(false);
        textWebViewTitle.setText(view.getTitle());
        setWebViewActionButtonState();
      }

      @Override
      public void onPageStarted(WebView view, String url, Bitmap favicon) {
        setWebViewVisibility(true);
        textWebViewLoading.setText(TEXT_PAGE_LOADING);
      }

      @Override
      public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // For intent URIs, adding BROWSABLE and clearing the component and selector limits the
        // launch to activities that accept browsable links. If parsing or launching throws,
        // doFallBack receives the intent, which is still null when parseUri itself failed.
        if (UriUtils.isIntentUri(url)) {
          Intent i = null;
          try {
            i = Intent.parseUri(url, 0);
            i.addCategory(Intent.CATEGORY_BROWSABLE);
            i.setComponent(null);
            i.setSelector(null);
            startActivity(i);
          } catch (Exception e) {
            return UriUtils.doFallBack(CHWebViewActivity.this, i);
          }
        } else if (URLUtil.isNetworkUrl(url)) {
          // Network URLs load inside this WebView, and true stops the default handling.
          webView.loadUrl(url);
        } else {
          // False hands any other scheme back to the WebView's own handling.
          return false;
        }

        return true;
      }
    });
  }

  /**
   * While loading, the loading text and progress bar are shown and the title row is hidden; once
   * loading ends, the reverse holds.
   */
  private void setWebViewVisibility(boolean isLoading) {
    Views.setVisibility(textWebViewLoading, isLoading);
    Views.setVisibility(layoutWebViewTitle, !isLoading);
    Views.setVisibility(progressBarWebView, isLoading);
  }

  private void setWebViewActionButtonState() {
    if (buttonWebViewPreviousPage != null) {
      // Dark grey means the button can be used; light grey means there is no history in that
      // direction, and the button is also made unclickable and disabled.
      buttonWebViewPreviousPage.setColorFilter(ContextCompat.getColor(this,
          (webView.canGoBack() ? R.color.ch_grey900 : R.color.ch_grey200)));
      buttonWebViewPreviousPage.setClickable(webView.canGoBack() ? true : false);
      buttonWebViewPreviousPage.setEnabled(webView.canGoBack() ? true : false);
    }

    if (buttonWebViewNextPage != null) {
      buttonWebViewNextPage.setColorFilter(ContextCompat.getColor(this,
          (webView.canGoForward() ? R.color.ch_grey900 : R.color.ch_grey200)));
      buttonWebViewNextPage.setClickable(webView.canGoForward() ? true : false);
      buttonWebViewNextPage.setEnabled(webView.canGoForward() ? true : false);
    }
  }

  private void shareUrl(String url) {
    Intent shareIntent = new Intent(Intent.ACTION_SEND);
    shareIntent.setType("text/plain");
    shareIntent.putExtra(Intent.EXTRA_TEXT, url);

    // The share chooser shows the title "Share" and sends the URL as plain text.
    startActivity(Intent.createChooser(shareIntent, "Share"));
  }

  private void showMoreMenu(View view) {
    final PopupMenu popup = new PopupMenu(this, view);
    popup.getMenuInflater().inflate(R.menu.menu_webview_popup, popup.getMenu());
    popup.setOnMenuItemClickListener(this);
    popup.show();
  }

  private void gotoExternalBrowser() {
    try {
      // Any exception thrown while launching is swallowed, so the menu action then does nothing.
      Executor.openExternalBrowser(this, url);
    } catch (Exception e) {
      return;
    }
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    if (item.getItemId() == R.id.menuButtonExternalBrowser) {
      gotoExternalBrowser();
    } else if (item.getItemId() == R.id.menuButtonCopyLink) {
      ClipboardUtils.copyToClipBoard(url);
    }
    // Returns false for both items, including after they have been handled.
    return false;
  }
}
