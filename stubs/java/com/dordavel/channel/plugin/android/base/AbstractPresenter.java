// Stand-in of the Channel messenger SDK (outside code, not served): a presenter keeping its binders until release.
package com.dordavel.channel.plugin.android.base;

import com.dordavel.channel.plugin.android.bind.BindAction;
import com.dordavel.channel.plugin.android.bind.Binder;
import com.dordavel.channel.plugin.android.bind.BinderController;
import com.dordavel.channel.plugin.android.bind.Binders;

import io.channel.plugin.android.base.contract.BasePresenterContract;

public abstract class AbstractPresenter<V> implements BasePresenterContract, BinderController {

    public final V view;
    private final Binders binders = new Binders();

    public AbstractPresenter(V view) {
        this.view = view;
    }

    @Override
    public void bind(Binder binder) {
        binders.bind(binder);
    }

    @Override
    public void bind(Binder binder, BindAction action) {
        binders.bind(binder, action);
    }

    protected boolean isRunning(BindAction action) {
        return binders.isRunning(action);
    }

    protected void unbind(BindAction action) {
        binders.unbind(action);
    }

    @Override
    public void release() {
        binders.unbindAll();
    }
}
