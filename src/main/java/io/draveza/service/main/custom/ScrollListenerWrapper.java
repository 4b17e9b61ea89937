/*
 * Scroll listener that forwards both callbacks unchanged to a wrapped listener, and does nothing
 * when that listener is null.
 */
package io.draveza.service.main.custom;

import android.widget.AbsListView;

public class ScrollListenerWrapper implements AbsListView.OnScrollListener {

    /**
     * May be null, since each callback checks it before forwarding.
     */
    private AbsListView.OnScrollListener listener = null;

    public ScrollListenerWrapper(AbsListView.OnScrollListener l) {
        listener = l;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (listener != null) {
            listener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (listener != null) {
            listener.onScrollStateChanged(view, scrollState);
        }
    }
}
