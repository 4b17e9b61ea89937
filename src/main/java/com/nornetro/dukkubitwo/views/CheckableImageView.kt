/*
 * An image view that implements Checkable so its drawables can react to android:state_checked. The
 * flag is kept in mChecked. setChecked and toggle change it and refresh the drawable state, and
 * onCreateDrawableState adds the checked state while the flag is set.
 */
package com.nornetro.dukkubitwo.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable

import androidx.appcompat.widget.AppCompatImageView

class CheckableImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr), Checkable {
    private val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)

    override fun isChecked(): Boolean {
        return mChecked
    }

    private var mChecked = false

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved so mergeDrawableStates has room for the checked state.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked) View.mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        return drawableState
    }

    override fun setChecked(checked: Boolean) {
        // The drawable state is rebuilt only when the value actually changes.
        if (checked != mChecked) {
            mChecked = checked
            refreshDrawableState()
        }
    }

    override fun toggle() {
        setChecked(!mChecked)
    }
}
