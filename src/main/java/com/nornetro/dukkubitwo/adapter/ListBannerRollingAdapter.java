/*
 * Builds the pages of a rolling banner from AppBannerList items, loading each item's image path
 * with the RequestManager passed in. The same list goes to the RollingViewPagerAdapter superclass
 * and is kept here to look up items by position. A tap reports the banner index to the listener
 * given to setOnItemClickListener.
 */
package com.nornetro.dukkubitwo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.model.AppBannerList;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import pyxis.uzuki.live.rollingbanner.RollingViewPagerAdapter;

/**
 * 배너 Pager Adapter
 */
public class ListBannerRollingAdapter extends RollingViewPagerAdapter {
    private Context context;
    private ImageView image_container;
    private ArrayList<AppBannerList> data;
    private RequestManager mRequestManager;

    public ListBannerRollingAdapter(Context context, ArrayList<AppBannerList> data , RequestManager mRequestManager) {
        // The superclass receives the same list instance that getView reads from.
        super(context, data);
        this.context = context;
        this.data = data;
        this.mRequestManager = mRequestManager;
    }

    @Override
    @NotNull
    public View getView(final int position, Object o) {
        View view;
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The view is inflated without a parent and returned without being added to any container
        // here.
        view = inflater.inflate(R.layout.auto_slideviewpager, null);
        image_container = (ImageView) view.findViewById(R.id.image_container);

        RequestOptions requestOptions = new RequestOptions();
        requestOptions.dontAnimate();

        mRequestManager.load(data.get(position%data.size()).getImgPath())
                .apply(requestOptions)
                .into(image_container);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read at click time, so it may be set after pages exist; with
                // none set, a tap does nothing.
                if (mOnItemClickListener != null){
                    // Reports the wrapped banner index, with the modulo applied.
                    mOnItemClickListener.onItemClick(position%data.size());
                    MDEBUG.d("position : "+position);
                }
            }
        });

        return view;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

}
