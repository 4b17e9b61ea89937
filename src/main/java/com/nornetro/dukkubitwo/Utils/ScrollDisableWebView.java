package com.nornetro.dukkubitwo.Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

// 스크롤되지 않는 웹뷰: 스크롤은 바깥 스크롤뷰가 맡는다
public class ScrollDisableWebView extends WebView {

    public ScrollDisableWebView(Context context) {
        super(context);
    }

    public ScrollDisableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollDisableWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void scrollTo(int x, int y) {
        // 웹뷰 자체 스크롤은 막는다
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
                                   int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        return false;
    }
}
