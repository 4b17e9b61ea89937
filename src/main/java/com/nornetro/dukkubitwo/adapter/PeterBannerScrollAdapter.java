/*
 * Supplies pages for a rolling banner pager from a list of AppBannerList entries. Each call
 * inflates a new page and loads that entry's image path into it through the RequestManager the
 * caller provides. Page positions are wrapped by the list size, and a tap forwards the wrapped
 * index to an optional OnItemClickListener.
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

public class PeterBannerScrollAdapter extends RollingViewPagerAdapter {
    private Context context;
    private RequestManager mRequestManager;
    /**
     * Holds only the image view of the most recently created page, since every getView call
     * overwrites it.
     */
    private ImageView image_container;
    private OnItemClickListener mOnItemClickListener;

    private ArrayList<AppBannerList> data;

    public PeterBannerScrollAdapter(Context context, ArrayList<AppBannerList> data, RequestManager requestManager) {
        super(context, data);
        this.context = context;
        this.data = data;
        this.mRequestManager = requestManager;
    }

    @NotNull
    @Override
    public View getView(final int position, Object object) {
        View view= ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.auto_slideviewpager, null);
        image_container=(ImageView)view.findViewById(R.id.image_container);
        RequestOptions options = new RequestOptions().dontAnimate();
        // The pager may pass positions past the list size, so the modulo wraps them: with 3
        // banners, position 7 loads banner 1. An empty list makes the modulo throw
        // ArithmeticException. dontAnimate turns off Glide's transition.
        mRequestManager.load(data.get(position % data.size()).getImgPath()).apply(options).into(image_container);
        view.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                if (mOnItemClickListener!=null){
                    // The wrapped banner index is reported, not the raw page position.
                    mOnItemClickListener.onItemClick(position % data.size());
                    // The log shows the raw page position, which differs from the reported index
                    // once positions wrap.
                    MDEBUG.d("position : "+position);
                }
            }
        });
        return view;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
