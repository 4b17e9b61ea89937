// Stand-in of the Channel messenger SDK (outside code, not served): a subscription that an owner (screen, presenter, view) keeps until it is released.
package com.dordavel.channel.plugin.android.bind;

public abstract class Binder {

    public Binder bind(BinderController owner) {
        owner.bind(this);
        return this;
    }

    public Binder bind(BinderController owner, BindAction action) {
        owner.bind(this, action);
        return this;
    }

    /** True while the work or the subscription goes on. */
    public boolean isRunning() {
        return false;
    }

    public abstract void unbind();
}
