/* Stand-in of the CircleProgressBar library (not served): a progress bar whose progress is drawn as a ring. */
package com.dinuscxj.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class CircleProgressBar extends ProgressBar {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0, android.R.style.Widget_ProgressBar_Horizontal);
        setIndeterminate(false);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.rgb(0x1d, 0xb1, 0x77));
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        float inset = paint.getStrokeWidth();
        RectF ring = new RectF(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(ring, -90, 360f * getProgress() / Math.max(1, getMax()), false, paint);
    }
}
