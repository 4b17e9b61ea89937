// Stand-in of the Channel messenger SDK (outside code, not served): a view made from its view binding.
package io.channel.plugin.android.base.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import io.channel.plugin.android.enumerate.BindingLifecycle

abstract class BaseView<T : ViewBinding> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** When the view's bindings are released. */
    open val bindingLifecycle: BindingLifecycle
        get() = BindingLifecycle.VIEW

    abstract fun initBinding(): T

    @Suppress("LeakingThis")
    val binding: T = initBinding()
}
