/*
 * Swaps a WebView for the full-screen view a page requests, such as HTML5 video, by placing that
 * view in a supplied container and restoring the WebView when it is hidden. onShowCustomView
 * accepts one view at a time, storing it and its callback and notifying an optional listener;
 * onHideCustomView reverses the visibility changes, removes the view and reports it hidden through
 * the stored callback. The activity supplies the inflater and colours.
 */
package com.nornetro.dukkubitwo.http;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.nornetro.dukkubitwo.R;

public class FullscreenableChromeClient extends WebChromeClient {
    /**
     * Non-null exactly while a custom view is shown; both show and hide use it to decide whether
     * to act.
     */
    private View mCustomView;
    private WebView webView;
    private FrameLayout customViewContainer;
    private CustomViewCallback customViewCallback;
    private Bitmap mDefaultVideoPoster;
    private View mVideoProgressView;
    Activity activity;
    private OnDialogFullScreenListener dialogFullScreenListener;

    public FullscreenableChromeClient(Activity activity, WebView webView, FrameLayout customViewContainer) {
        this.activity = activity;
        this.webView = webView;
        this.customViewContainer = customViewContainer;
    }
    public View getCustomView()
    {
        return mCustomView;
    }

    @Override
    public View getVideoLoadingProgressView() {
        // Inflated once and reused; stays null when no activity was given.
        if (mVideoProgressView == null && activity != null) {
            mVideoProgressView = LayoutInflater.from(activity).inflate(R.layout.video_progress, null);
        }
        return mVideoProgressView;
    }
    @Override
    public void onHideCustomView() {
        // Hide the custom view.
        super.onHideCustomView();
        // The listener hears Off before the null check, so it is told even when no custom view is
        // showing.
        if (dialogFullScreenListener != null)
            dialogFullScreenListener.onDialogFullScreenOff();
        if (mCustomView == null)
            return;
        webView.setVisibility(View.VISIBLE);
        customViewContainer.setVisibility(View.GONE);
        mCustomView.setVisibility(View.GONE);
        // Remove the custom view from its container.
        customViewContainer.removeView(mCustomView);
        // Tells the WebView the view is gone; clearing mCustomView afterwards lets the next show
        // request through.
        customViewCallback.onCustomViewHidden();
        mCustomView = null;
    }
    @Override
    public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
        // The requested orientation is ignored and the request handled like the two-argument form.
        onShowCustomView(view, callback);
    }
    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        if (mCustomView != null) {
            // A second request is dismissed at once and the view already shown stays.
            callback.onCustomViewHidden();
            return;
        }
        if (dialogFullScreenListener != null)
            dialogFullScreenListener.onDialogFullScreenOn();
        mCustomView = view;
        mCustomView.setBackgroundColor(ContextCompat.getColor(activity, R.color.black));
        webView.setVisibility(View.GONE);
        customViewContainer.setVisibility(View.VISIBLE);
        customViewContainer.setBackgroundColor(ContextCompat.getColor(activity, R.color.black));
        customViewContainer.addView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        customViewCallback = callback;
    }

    public void setOnDialogFullScreenListener(OnDialogFullScreenListener dialogFullScreenListener) {
        this.dialogFullScreenListener = dialogFullScreenListener;
    }

    public interface OnDialogFullScreenListener {
        void onDialogFullScreenOn();
        void onDialogFullScreenOff();
    }

    public interface FullscreenableChromeClientInterface {
        public boolean inCustomView();
        public void hideCustomView();
    }
}
