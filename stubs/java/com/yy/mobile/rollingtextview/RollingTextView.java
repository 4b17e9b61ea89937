/*
 * Stand-in of RollingTextView (not served): a view that draws its text; its setText runs an animator of the set
 * duration that steps the shown characters through the char order from the old text to the new
 * one, in the strategy's direction, and tells the animator listeners.
 */
package com.yy.mobile.rollingtextview;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.yy.mobile.rollingtextview.strategy.Direction;
import com.yy.mobile.rollingtextview.strategy.Strategy;

import java.util.ArrayList;
import java.util.List;

public class RollingTextView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CharSequence shown = "";
    private final List<Animator.AnimatorListener> listeners = new ArrayList<>();
    private final StringBuilder charOrder = new StringBuilder();
    private long duration = 750L;
    private Strategy strategy = Strategy.CarryBitAnimation(Direction.SCROLL_DOWN);
    private ValueAnimator animator;
    private CharSequence target = "";

    public RollingTextView(Context context) {
        super(context);
    }

    public RollingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setTextSize(32 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    private void show(CharSequence text) {
        shown = text;
        requestLayout();
        invalidate();
    }

    public CharSequence getText() {
        return shown;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics m = paint.getFontMetrics();
        setMeasuredDimension(resolveSize((int) Math.ceil(paint.measureText(shown.toString())), widthMeasureSpec),
                resolveSize((int) Math.ceil(m.descent - m.ascent), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawText(shown.toString(), 0, -paint.getFontMetrics().ascent, paint);
    }

    public void setAnimationDuration(long duration) {
        this.duration = duration;
    }

    public void addCharOrder(CharSequence order) {
        charOrder.append(order);
    }

    public void setCharStrategy(Strategy strategy) {
        this.strategy = strategy;
    }

    public void addAnimatorListener(Animator.AnimatorListener listener) {
        listeners.add(listener);
        if (animator != null) animator.addListener(listener);
    }

    public void setText(CharSequence text) {
        CharSequence from = target;
        target = text;
        if (animator != null) animator.cancel();
        if (charOrder.length() == 0) {
            show(text);
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f).setDuration(duration);
        animator.addUpdateListener(a -> show(step(from, text, a.getAnimatedFraction())));
        for (Animator.AnimatorListener l : listeners) animator.addListener(l);
        animator.start();
    }

    private CharSequence step(CharSequence from, CharSequence to, float fraction) {
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < to.length(); i++) {
            int a = i < from.length() ? charOrder.indexOf(String.valueOf(from.charAt(i))) : -1;
            int b = charOrder.indexOf(String.valueOf(to.charAt(i)));
            if (a < 0 || b < 0 || fraction >= 1f) {
                shown.append(to.charAt(i));
                continue;
            }
            int steps = strategy.direction == Direction.SCROLL_UP ? (b - a + charOrder.length()) % charOrder.length() : (a - b + charOrder.length()) % charOrder.length();
            int moved = (int) (steps * fraction);
            int index = strategy.direction == Direction.SCROLL_UP ? (a + moved) % charOrder.length() : (a - moved + charOrder.length()) % charOrder.length();
            shown.append(charOrder.charAt(index));
        }
        return shown;
    }
}
