/*
 * Supplies ViewPager pages that each show one image URL, loaded with Glide, from the list given to
 * setList. setList also picks the mode. Full pages use a fit-center layout with the
 * watermark_detail_m overlay. Other pages use a center-cropped layout whose PhotoView has zoom
 * turned off. getCount repeats a list of two or more images so the pager can be swiped far past
 * its real length, and instantiateItem maps each page position back onto the list with a modulo.
 * setList must be called before the pager asks for pages, because the list starts empty and full
 * starts false.
 */
package com.nornetro.dukkubitwo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.github.chrisbanes.photoview.PhotoView;
import com.github.chrisbanes.photoview.PhotoViewAttacher;

import java.util.ArrayList;

/**
 * 여러 장의 사진을 보여주는 어댑터
 * 이미지 터치 시 확대가 가능한 full / none인 경우로 구분
 */
public class ImageSlideAdapter extends PagerAdapter {
    private Context context;
    private ArrayList<String> images;
    private RequestManager requestManager;
    private boolean full;
    /**
     * Decides whether instantiateItem loads a watermark drawable over the photo; only the
     * two-argument constructor can turn it off.
     */
    private boolean isWaterMarkNeeded = true;//default는 워터마크 표시해줌.
    /**
     * Holds only the PhotoView of the most recently created page, since each instantiateItem call
     * overwrites it.
     */
    private PhotoView img;

    //원래 생성자
    public ImageSlideAdapter (Context context) {
        super();
        this.context = context;
        this.requestManager = Glide.with(context);
        this.images = new ArrayList<>();
    }
    //생성자2 "워터마크" 필요한지 없는지 유무
    public ImageSlideAdapter (Context context, boolean isWaterMarkNeeded) {
        super();
        this.context = context;
        this.requestManager = Glide.with(context);
        this.images = new ArrayList<>();
        this.isWaterMarkNeeded = isWaterMarkNeeded;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
    @Override
    public int getCount() {
        if(images == null){
            return 0;
        }
        // For example, 3 images give 57 pages, and page 40 shows image 40 % 3 = 1; a single image
        // gives exactly one page, and an empty list gives zero.
        return images.size()>1 ? images.size() * 19 : images.size();
    }
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        MDEBUG.d("ImageSlideAdapter instantiateItem");
        if (full) {
            view = inflater.inflate(R.layout.house_full_image, container, false);
            img = view.findViewById(R.id.image_full);
            requestManager.load(images.get(position%images.size()))
                    .apply(new RequestOptions().dontAnimate().fitCenter())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(img);
            if(isWaterMarkNeeded){
                requestManager.load(R.drawable.watermark_detail_m).apply(new RequestOptions().dontAnimate()).into((ImageView)view.findViewById(R.id.iv_watermark_full));
            }
        } else {
            view = inflater.inflate(R.layout.house_image, null);
            img = view.findViewById(R.id.image_detail);
            PhotoViewAttacher attacher = new PhotoViewAttacher(img);
            // full is always false in this branch, so the attacher is created with zoom disabled.
            attacher.setZoomable(full);
            requestManager.load(images.get(position%images.size()))
                    .apply(new RequestOptions().dontAnimate().centerCrop())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(img);
            if(isWaterMarkNeeded){
                requestManager.load(R.drawable.watermark_detail_b).apply(new RequestOptions().dontAnimate()).into((ImageView)view.findViewById(R.id.iv_watermark));
            }
        }

        container.addView(view);

        return view;
    }

    public void removeAdapter(){
        // After this, getCount returns 0, and no page can be built until setList supplies a list
        // again.
        this.images = new ArrayList<>();
        this.images = null;
    }

    public void setList(ArrayList<String> list, boolean full) {
        // The caller's list is stored by reference, not copied, and full chooses the layout for
        // every page built afterwards.
        this.images = list;
        this.full = full;
    }
}
