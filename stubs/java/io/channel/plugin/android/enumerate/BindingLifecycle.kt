// Stand-in of the Channel messenger SDK (outside code, not served): when a view's bindings are released.
package io.channel.plugin.android.enumerate

enum class BindingLifecycle {
    VIEW
}
