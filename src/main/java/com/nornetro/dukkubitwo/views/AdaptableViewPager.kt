/*
 * A ViewPager that sets its height to that of its tallest child. Each child is measured with the
 * given width spec and an unspecified height, the largest measured height is kept, and the pager
 * is then measured with that height as an exact spec.
 */
package com.nornetro.dukkubitwo.views

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.viewpager.widget.ViewPager

class AdaptableViewPager @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet?
) : ViewPager(context!!, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val childCount = childCount
        var maxHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.measure(widthMeasureSpec,
                    View.MeasureSpec.makeMeasureSpec(
                        0,
                        View.MeasureSpec.UNSPECIFIED
                    )
            )
            val h = child.measuredHeight
            if (h > maxHeight) {
                maxHeight = h
            }
        }
        // With no children, maxHeight stays 0, so the pager is measured 0 pixels high.
        super.onMeasure(
                widthMeasureSpec,
                View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.EXACTLY))
    }
}
