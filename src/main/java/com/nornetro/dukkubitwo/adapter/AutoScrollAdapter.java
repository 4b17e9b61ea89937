/*
 * Supplies image pages to a ViewPager from a list of maps, loading each page's "image_url" with
 * Glide and reporting taps by position. instantiateItem builds a page view, adds it to the
 * container and returns that same view as the page key. isViewFromObject matches that key by
 * identity and destroyItem removes it again. The Glide RequestManager is created once from the
 * constructor context and reused for every page.
 */
package com.nornetro.dukkubitwo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.nornetro.dukkubitwo.R;

import java.util.ArrayList;
import java.util.HashMap;

public class AutoScrollAdapter extends PagerAdapter {

    private ArrayList<HashMap<String, String>> data;
    private OnItemClickListener mOnItemClickListener;
    private ImageView image_container;
    private Context context;
    private RequestManager requestManager;


    public AutoScrollAdapter(Context mContext, ArrayList<HashMap<String, String>> mList) {
        this.context = mContext;
        this.data = mList;
        this.requestManager = Glide.with(mContext);
    }

    @Override
    public int getCount() {
        if (data != null) {
            return data.size();
        } else {
            return 0;
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = mInflater.inflate(R.layout.auto_slideviewpager, null);
        image_container = view.findViewById(R.id.image_container);
        RequestOptions options = new RequestOptions().dontAnimate();
        // Position modulo the list size picks the map, so position 4 with 3 images loads entry 1;
        // dontAnimate shows the loaded image without a transition.
        requestManager.load(data.get(position % data.size()).get("image_url")).apply(options).into(image_container);


        // The tap reports the position this page was created for and does nothing while no
        // listener is set.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });


        container.addView(view);
        return view;
    }

    /**
     * The container must be the ViewPager itself for this cast to succeed.
     */
    @Override
    public void destroyItem(@NonNull View container, int position, @NonNull Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    // 클릭 리스너 정의
    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    public void removeAdapter() {
        data = new ArrayList<HashMap<String, String>>();
        data = null;
    }
}
