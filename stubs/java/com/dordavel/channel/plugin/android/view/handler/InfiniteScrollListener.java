// Stand-in of the Channel messenger SDK (outside code, not served): tells when a list is scrolled to its bottom or top.
package com.dordavel.channel.plugin.android.view.handler;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class InfiniteScrollListener extends RecyclerView.OnScrollListener {

    public abstract void scrollAttachedToBottom();

    public abstract void scrollAttachedToTop();

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        if (dy > 0 && !recyclerView.canScrollVertically(1)) {
            scrollAttachedToBottom();
        } else if (dy < 0 && !recyclerView.canScrollVertically(-1)) {
            scrollAttachedToTop();
        }
    }
}
