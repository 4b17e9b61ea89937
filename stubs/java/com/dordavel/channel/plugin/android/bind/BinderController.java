// Stand-in of the Channel messenger SDK (outside code, not served): what keeps binders and releases them with itself.
package com.dordavel.channel.plugin.android.bind;

public interface BinderController {

    void bind(Binder binder);

    void bind(Binder binder, BindAction action);
}
