package com.nornetro.dukkubitwo.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * A grid that is as tall as all its rows, so that it can sit inside a scrolling page.
 */
public class AdaptableGridView extends GridView {

    public AdaptableGridView(Context context) {
        super(context);
    }

    public AdaptableGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdaptableGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
