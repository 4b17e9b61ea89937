/*
 * Displays GridOption items as icon-and-text cells, with the icon drawn from the item's resource
 * id and the label set to its description. Items are appended with addData or addDatas and stay in
 * insertion order, and each item's position also serves as its id.
 */
package com.nornetro.dukkubitwo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.house.GridOption;

import java.util.ArrayList;
import java.util.List;

public class GridOptionAdapter extends BaseAdapter {
    /**
     * Starts empty and only grows, because no member here removes items.
     */
    List<GridOption> options = new ArrayList<>();
    Context context;
    static class GridItemHolder {
        ImageView iconView;
        TextView descView;
    }
    public GridOptionAdapter(Context context){
        this.context = context;
    }
    /**
     * Neither add method calls notifyDataSetChanged, so the caller must call it for an attached
     * view to show the new items.
     */
    public void addData(GridOption option){
        options.add(option);
    }
    public void addDatas(List<GridOption> optionList){
        // A null list is ignored rather than added.
        if(optionList == null){
            return;
        }
        options.addAll(optionList);
    }
    @Override
    public int getCount() {
        return options.size();
    }

    @Override
    public Object getItem(int position) {
        return options.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View itemView, ViewGroup parent) {
        // Only a newly inflated view gets a holder; a recycled itemView is assumed to carry one
        // already.
        if (itemView == null) {
            LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            itemView = inflater.inflate(R.layout.grid_item, null);

            GridItemHolder viewHolder = new GridItemHolder();
            viewHolder.iconView = itemView.findViewById(R.id.iv_icon);
            viewHolder.descView = itemView.findViewById(R.id.tv_desc);

            itemView.setTag(viewHolder);
        }

        GridItemHolder holder = (GridItemHolder) itemView.getTag();

        // The icon drawable is resolved from getRes_id with the context theme and handed to Glide
        // as its error image, with animation off for recycled cells.
        RequestOptions requestOptions = new RequestOptions().error(ResourcesCompat.getDrawable(context.getResources(), options.get(position).getRes_id(), context.getTheme()))
                .dontAnimate();
        Glide.with(this.context).load("")
                .apply(requestOptions)
                .into(holder.iconView);

        // getItem_desc must not return null, since equals is called on it.
        if(!options.get(position).getItem_desc().equals("")){
            holder.descView.setText(options.get(position).getItem_desc());
        } else {
            holder.descView.setText(options.get(position).getItem_desc());
        }
        return itemView;
    }
}
