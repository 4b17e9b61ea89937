// Stand-in of the Channel messenger SDK (outside code, not served): a presenter of a screen with a list adapter.
package com.dordavel.channel.plugin.android.base;

public abstract class AbstractAdapterPresenter<V, AV, AM> extends AbstractPresenter<V> {

    protected final AV adapterView;
    protected final AM adapterModel;

    public AbstractAdapterPresenter(V view, AV adapterView, AM adapterModel) {
        super(view);
        this.adapterView = adapterView;
        this.adapterModel = adapterModel;
    }
}
