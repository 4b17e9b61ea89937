/*
 * Shows a full-screen, swipeable gallery of the image URLs passed in the "pathes" extra, starting
 * at the "position" extra. Thumbnail URLs are rewritten to their original-size form before they go
 * to ImageSlideAdapter, and two labels show the 1-based current index and the total. The
 * page-change listener moves the pager by one list length whenever it settles outside the middle
 * band of indices. Leaving through back or the back area returns the last pager index as the
 * result.
 */
package com.nornetro.dukkubitwo.house;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.adapter.ImageSlideAdapter;
import com.nornetro.dukkubitwo.etc.NornetroPager;

import java.util.ArrayList;

public class ShowImageActivity extends NornetroAppBaseActivity {

    private LinearLayout area_back;

    private ArrayList<String> image_pathes = new ArrayList<String>();
    private NornetroPager full_images;
    private ImageSlideAdapter image_adapter;
    /**
     * Current pager index, which can be larger than the list size; that is why the counter takes
     * it modulo the size.
     */
    private int position = 0;
    /**
     * Passed on to the adapter; it stays true unless the caller sends isWaterMarkNeeded as false.
     */
    private boolean isWaterMarkNeeded = true;
    private TextView txt_img_now;
    private TextView txt_img_all;

    @Override
    public void finish() {
        super.finish();
        // Every exit, whichever path calls finish, plays the right-slide animation.
        overridePendingTransition(R.anim.atv_right_in, R.anim.atv_right_out);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // The result carries the raw pager index, which may be greater than or equal to the list
        // size.
        intent.putExtra("position", position);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.atv_left_in, R.anim.atv_left_out);
        setContentView(R.layout.activity_show_image);

        Intent intent = getIntent();
        image_pathes = intent.getStringArrayListExtra("pathes");
        position = intent.getIntExtra("position", 0);
        isWaterMarkNeeded = intent.getBooleanExtra("isWaterMarkNeeded", true);

        area_back = (LinearLayout) findViewById(R.id.area_back);

        txt_img_now = (TextView) findViewById(com.appz.dukkuba.R.id.text_img_now);
        txt_img_all = (TextView) findViewById(com.appz.dukkuba.R.id.text_img_all);

        full_images = (NornetroPager) findViewById(R.id.images);
        image_adapter = new ImageSlideAdapter(this, isWaterMarkNeeded);
        for (int i=0; i<image_pathes.size(); i++) {
            String url = image_pathes.get(i).toString();
            // Rewrites each URL to its full-size form; for example, ".../thumbM/a_large.jpg"
            // becomes ".../a_origin.jpg".
            url = url.replace("thumbM/", "").replace("_large", "_origin");
            image_pathes.set(i, url);
        }
        image_adapter.setList(image_pathes, true);
        full_images.setAdapter(image_adapter);
        full_images.setCurrentItem(position);
        full_images.setPagingEnabled(true);

        // The counter is 1-based and wraps by list size; with 5 images, pager index 7 shows 3.
        txt_img_now.setText(Integer.toString((position%image_pathes.size())+1));
        txt_img_all.setText(Integer.toString(image_pathes.size()));

        full_images.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                txt_img_now.setText(Integer.toString((i%image_pathes.size())+1));
                position = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                // 0 is the idle state. Once scrolling settles, an index in [0, n) jumps forward by
                // n and one at 2n or above jumps back by n, with no animation, so the view always
                // rests in [n, 2n); with n = 5, index 4 becomes 9 and index 11 becomes 6.
                if (i == 0) {
                    if (position < image_pathes.size()) {
                        full_images.setCurrentItem(position+image_pathes.size(), false);
                    } else if (position < image_pathes.size() * 2) {
                        return;
                    } else {
                        full_images.setCurrentItem(position-image_pathes.size(), false);
                    }
                }
            }
        });

        full_images.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                try {
                    // Feeds the touch straight to the pager and discards any exception it throws;
                    // returning false still lets normal touch handling run.
                    full_images.onTouchEvent(event);
                } catch (Exception e) {
                }
                return false;
            }
        });

        area_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("position", position);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Releases the adapter's resources and drops the reference before asking the runtime for a
        // collection.
        image_adapter.removeAdapter();
        image_adapter = null;
        Runtime.getRuntime().gc();
        super.onDestroy();
    }

}
