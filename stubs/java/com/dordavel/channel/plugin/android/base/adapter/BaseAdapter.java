// Stand-in of the Channel messenger SDK (outside code, not served): the messenger's list adapter.
package com.dordavel.channel.plugin.android.base.adapter;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
}
