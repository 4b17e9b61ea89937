package com.nornetro.dukkubitwo.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The circle laid over a listing's map that marks the area the listing is in (its exact spot
 * isn't shown): a filled, outlined circle as large as the view.
 */
public class MapCircleView extends View {

    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint stroke = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapCircleView(Context context) {
        this(context, null);
    }

    public MapCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        fill.setColor(Color.argb(0x33, 0x3F, 0x6B, 0xF2));
        stroke.setColor(Color.rgb(0x3F, 0x6B, 0xF2));
        stroke.setStyle(Paint.Style.STROKE);
        stroke.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = Math.min(getWidth(), getHeight()) / 2f - stroke.getStrokeWidth();
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, fill);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, stroke);
    }
}
