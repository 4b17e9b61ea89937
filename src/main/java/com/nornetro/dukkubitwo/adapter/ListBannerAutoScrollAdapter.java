/*
 * Feeds a ViewPager with banner pages, one per map in the data list, each showing the image at its
 * "imgPath" key through Glide. A tap on a page calls the listener given to setOnItemClickListener
 * with that page's position. removeAdapter drops the list so the pager counts no pages.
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
import com.bumptech.glide.request.RequestOptions;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 배너 Pager Adapter
 */
public class ListBannerAutoScrollAdapter extends PagerAdapter {
    private Context context;
    private ImageView image_container;
    private ArrayList<HashMap<String,String>> data;

    /**
     * The list is kept by reference; null is allowed and yields zero pages.
     */
    public ListBannerAutoScrollAdapter(Context context, ArrayList<HashMap<String, String>> data) {
        super();
        this.context = context;
        this.data = data;
    }

    @Override
    public void destroyItem(@NonNull View container, int position, @NonNull Object object) {
        View view = (View) object;
        ViewPager pager = (ViewPager)container;
        pager.removeView(view);
    }

    @Override
    public int getCount() {
        if(data != null){
            // The page count equals the list size, with no repetition.
            return data.size();
        }

        return 0;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        View view;
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.auto_slideviewpager, null);
        image_container = (ImageView) view.findViewById(R.id.image_container);

        RequestOptions requestOptions = new RequestOptions();
        requestOptions.dontAnimate();
        Glide.with(context)
                .load(data.get(position%data.size()).get("imgPath"))
                .apply(requestOptions)
                .into(image_container);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read at click time, so it can be set after pages already exist;
                // with none set, a tap does nothing.
                if (mOnItemClickListener != null){
                    // The raw pager position is reported, which here is also the list index.
                    mOnItemClickListener.onItemClick( position);
                    MDEBUG.d("position : "+position);
                }
            }
        });

        container.addView(view);

        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    public void removeAdapter(){
        this.data = new ArrayList<>();
        // getCount then returns 0.
        this.data = null;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

}
