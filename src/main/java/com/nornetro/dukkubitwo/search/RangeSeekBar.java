package com.nornetro.dukkubitwo.search;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A seek bar with two thumbs that picks a range between an absolute minimum and maximum (whole
 * steps; the filters use it for indexes into their price lists). The listener hears the chosen
 * range when a drag ends, or all along while dragging if setNotifyWhileDragging(true).
 */
public class RangeSeekBar<T extends Number> extends View {

    public interface OnRangeSeekBarChangeListener<T> {
        void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, T minValue, T maxValue);
    }

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;

    private T absoluteMin, absoluteMax;
    private double normalizedMin = 0d, normalizedMax = 1d;
    private boolean notifyWhileDragging;
    private boolean draggingMin, draggingMax;
    private OnRangeSeekBarChangeListener<T> listener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        thumbRadius = 12 * density;
        linePaint.setColor(Color.LTGRAY);
        linePaint.setStrokeWidth(4 * density);
        rangePaint.setColor(Color.rgb(0x3F, 0x6B, 0xF2));
        rangePaint.setStrokeWidth(4 * density);
        thumbPaint.setColor(Color.rgb(0x3F, 0x6B, 0xF2));
    }

    /** The whole range; both thumbs go to its ends. */
    public void setRangeValues(T minValue, T maxValue) {
        absoluteMin = minValue;
        absoluteMax = maxValue;
        normalizedMin = 0d;
        normalizedMax = 1d;
        invalidate();
    }

    public void setNotifyWhileDragging(boolean notifyWhileDragging) {
        this.notifyWhileDragging = notifyWhileDragging;
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener<T> listener) {
        this.listener = listener;
    }

    public T getSelectedMinValue() {
        return toValue(normalizedMin);
    }

    public T getSelectedMaxValue() {
        return toValue(normalizedMax);
    }

    /** Moves the lower thumb; it doesn't pass the upper one. */
    public void setSelectedMinValue(T value) {
        normalizedMin = Math.min(valueToNormalized(value), normalizedMax);
        invalidate();
    }

    /** Moves the upper thumb; it doesn't pass the lower one. */
    public void setSelectedMaxValue(T value) {
        normalizedMax = Math.max(valueToNormalized(value), normalizedMin);
        invalidate();
    }

    private double span() {
        return absoluteMax.doubleValue() - absoluteMin.doubleValue();
    }

    private double valueToNormalized(T value) {
        if (absoluteMin == null || span() == 0) return 0d;
        return Math.max(0d, Math.min(1d, (value.doubleValue() - absoluteMin.doubleValue()) / span()));
    }

    /** The whole step nearest a thumb position, in the range's own number type. */
    @SuppressWarnings("unchecked")
    private T toValue(double normalized) {
        long v = Math.round(absoluteMin.doubleValue() + normalized * span());
        if (absoluteMin instanceof Integer) return (T) Integer.valueOf((int) v);
        if (absoluteMin instanceof Long) return (T) Long.valueOf(v);
        if (absoluteMin instanceof Float) return (T) Float.valueOf(v);
        return (T) Double.valueOf(v);
    }

    private float toScreen(double normalized) {
        return (float) (thumbRadius + normalized * (getWidth() - 2 * thumbRadius));
    }

    private double screenToNormalized(float x) {
        double width = getWidth() - 2 * thumbRadius;
        if (width <= 0) return 0d;
        return Math.max(0d, Math.min(1d, (x - thumbRadius) / width));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (thumbRadius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = getHeight() / 2f;
        canvas.drawLine(thumbRadius, y, getWidth() - thumbRadius, y, linePaint);
        canvas.drawLine(toScreen(normalizedMin), y, toScreen(normalizedMax), y, rangePaint);
        canvas.drawCircle(toScreen(normalizedMin), y, thumbRadius, thumbPaint);
        canvas.drawCircle(toScreen(normalizedMax), y, thumbRadius, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || absoluteMin == null) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // the nearer thumb follows the finger; at a tie, the one that has room to move
                float toMin = Math.abs(event.getX() - toScreen(normalizedMin));
                float toMax = Math.abs(event.getX() - toScreen(normalizedMax));
                draggingMin = toMin < toMax || (toMin == toMax && event.getX() < toScreen(normalizedMin));
                draggingMax = !draggingMin;
                getParent().requestDisallowInterceptTouchEvent(true);
                drag(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                drag(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                drag(event.getX());
                draggingMin = draggingMax = false;
                if (!notifyWhileDragging) notifyListener();
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void drag(float x) {
        double position = screenToNormalized(x);
        if (draggingMin) normalizedMin = Math.min(position, normalizedMax);
        else if (draggingMax) normalizedMax = Math.max(position, normalizedMin);
        // thumbs rest on whole steps
        normalizedMin = valueToNormalized(getSelectedMinValue());
        normalizedMax = valueToNormalized(getSelectedMaxValue());
        invalidate();
        if (notifyWhileDragging) notifyListener();
    }

    private void notifyListener() {
        if (listener != null) listener.onRangeSeekBarValuesChanged(this, getSelectedMinValue(), getSelectedMaxValue());
    }
}
