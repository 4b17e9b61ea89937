/* Stand-in of the Draveza SDK's touch target (outside code): a view under a touch and its depth. */
package io.draveza.service.main.model;

import android.view.View;

public class TouchTarget {
    private final View view;
    private final int depth;
    private final boolean traceClick;

    public TouchTarget(View view, int depth, boolean traceClick) {
        this.view = view;
        this.depth = depth;
        this.traceClick = traceClick;
    }

    public View getView() { return view; }
    public int getDepth() { return depth; }
    public boolean isTraceClick() { return traceClick; }
}
