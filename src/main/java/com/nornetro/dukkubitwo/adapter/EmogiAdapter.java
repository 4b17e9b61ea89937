/*
 * Binds item views that each show one image, taken from the "thumbnail_URL" entry of the map at
 * that position and loaded through Glide into an ImageView cached in a ViewHolder tag.
 */
package com.nornetro.dukkubitwo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;

import java.util.ArrayList;
import java.util.HashMap;

public class EmogiAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<HashMap<String, String>> mList;

    public EmogiAdapter(Context ctx, ArrayList<HashMap<String, String>> list) {
        mContext = ctx;
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return mList != null ? mList.size() : 0;
    }

    @Override
    public HashMap<String, String> getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        // Any non-null convertView is assumed to carry this adapter's ViewHolder as its tag.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.row_emogi, null);
            viewHolder = new ViewHolder();
            viewHolder.emojiView = convertView.findViewById(R.id.iv_emogi);
            convertView.setTag(viewHolder);


        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        MDEBUG.d("thumbnail_URL : " + mList.get(i).get("thumbnail_URL"));

        // Animation is turned off so a recycled cell switches straight to its new image. Glide
        // drops an earlier request tied to the same ImageView, so fast scrolling does not leave an
        // old thumbnail in place.
        RequestOptions options = new RequestOptions();
        options.dontAnimate();
        Glide.with(mContext)
                .load(mList.get(i).get("thumbnail_URL"))
                .apply(options)
                .into(viewHolder.emojiView);

        return convertView;
    }

    public class ViewHolder {
        ImageView emojiView;
    }
}
