/*
 * Runs a vertical onboarding pager and keeps five indicator images, two title texts, two dot views
 * and a next button in step with the page shown, for pages 0 to 4. onCreate inflates the layout
 * and calls init, which binds every view before it wires the pager, its page callback and the
 * button. Page selection drives setIvIndicator, while onPageScrolled shows the next button on the
 * last page; clicking that button closes the activity. Setting up the view also writes "n" to the
 * first-access field of the shared login data and saves that data.
 */
package com.nornetro.dukkubitwo.etc;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.adapter.OnBoardingAdapter;
import com.nornetro.dukkubitwo.sendbirdUtils.SharedPreferencesUtils;

public class OnBoardingActivity extends NornetroAppBaseActivity {
    private TextView tvTitle01;
    private TextView tvTitle02;
    private ViewPager2 mViewPager;
    /**
     * One indicator per page: pager position i maps to ivIndicator0(i+1), which gets the rounded
     * drawable while the other four get the oval one.
     */
    private ImageView ivIndicator01, ivIndicator02, ivIndicator03, ivIndicator04, ivIndicator05;
    /**
     * Shown only for position 4 and hidden for positions 0 to 3.
     */
    private View vDot01, vDot02;
    private OnBoardingAdapter mOnBoardingAdapter;
    /**
     * Hidden by setIvIndicator on positions 0 to 3 and shown by onPageScrolled at position 4; a
     * click finishes the activity.
     */
    private TextView tvBtnNext;

    /**
     * viewInit must run first, because settingView dereferences mViewPager and tvBtnNext and would
     * throw a NullPointerException if they were still unbound.
     */
    private void init(){
        viewInit();
        settingView();
    }

    /**
     * Highlights the indicator for position and swaps both titles to that page's strings. For
     * example, position 2 gives ivIndicator03 the rounded drawable and shows labelonboarding_03
     * and labelonboarding_03_1. A position outside 0 to 4 changes nothing.
     */
    private void setIvIndicator(int position){
        if (position == 0){
            ivIndicator01.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.round_background_c1db177_r4_w6));
            ivIndicator02.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.bg_oval_ccdd5e1_w6));
            ivIndicator03.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.bg_oval_ccdd5e1_w6));
            ivIndicator04.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.bg_oval_ccdd5e1_w6));
            ivIndicator05.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.bg_oval_ccdd5e1_w6));
            tvTitle01.setText(getResources().getString(R.string.labelonboarding_01));
            tvTitle02.setText(getResources().getString(R.string.labelonboarding_01_1));

            // Hiding the button on each earlier page means a user who scrolls back from the last
            // page loses it again.
            tvBtnNext.setVisibility(View.GONE);
            vDot01.setVisibility(View.GONE);
            vDot02.setVisibility(View.GONE);

        }else if (position == 1){
            ivIndicator01.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.bg_oval_ccdd5e1_w6));
            ivIndicator02.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.round_background_c1db177_r4_w6));
            ivIndicator03.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.bg_oval_ccdd5e1_w6));
            ivIndicator04.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.bg_oval_ccdd5e1_w6));
            ivIndicator05.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.bg_oval_ccdd5e1_w6));
            tvTitle01.setText(getResources().getString(R.string.labelonboarding_02));
            tvTitle02.setText(getResources().getString(R.string.labelonboarding_02_1));

            tvBtnNext.setVisibility(View.GONE);
            vDot01.setVisibility(View.GONE);
            vDot02.setVisibility(View.GONE);

        }else if (position == 2){
            ivIndicator01.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.bg_oval_ccdd5e1_w6));
            ivIndicator02.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.bg_oval_ccdd5e1_w6));
            ivIndicator03.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.round_background_c1db177_r4_w6));
            ivIndicator04.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.bg_oval_ccdd5e1_w6));
            ivIndicator05.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.bg_oval_ccdd5e1_w6));
            tvTitle01.setText(getResources().getString(R.string.labelonboarding_03));
            tvTitle02.setText(getResources().getString(R.string.labelonboarding_03_1));

            tvBtnNext.setVisibility(View.GONE);
            vDot01.setVisibility(View.GONE);
            vDot02.setVisibility(View.GONE);

        }else if (position == 3){
            ivIndicator01.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.bg_oval_ccdd5e1_w6));
            ivIndicator02.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.bg_oval_ccdd5e1_w6));
            ivIndicator03.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.bg_oval_ccdd5e1_w6));
            ivIndicator04.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.round_background_c1db177_r4_w6));
            ivIndicator05.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.bg_oval_ccdd5e1_w6));
            tvTitle01.setText(getResources().getString(R.string.labelonboarding_04));
            tvTitle02.setText(getResources().getString(R.string.labelonboarding_04_1));

            tvBtnNext.setVisibility(View.GONE);
            vDot01.setVisibility(View.GONE);
            vDot02.setVisibility(View.GONE);

        }else if (position == 4){
            ivIndicator01.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.bg_oval_ccdd5e1_w6));
            ivIndicator02.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.bg_oval_ccdd5e1_w6));
            ivIndicator03.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.bg_oval_ccdd5e1_w6));
            ivIndicator04.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.bg_oval_ccdd5e1_w6));
            ivIndicator05.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.round_background_c1db177_r4_w6));
            tvTitle01.setText(getResources().getString(R.string.labelonboarding_05));
            tvTitle02.setText(getResources().getString(R.string.labelonboarding_05_1));

            // The last page shows the dots but leaves tvBtnNext alone, because onPageScrolled
            // makes the button visible.
            vDot01.setVisibility(View.VISIBLE);
            vDot02.setVisibility(View.VISIBLE);
        }
    }

    private void settingView(){
        mOnBoardingAdapter = new OnBoardingAdapter(this);
        mViewPager.setAdapter(mOnBoardingAdapter);
        // Pages move vertically, so the user swipes up and down, not sideways.
        mViewPager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                MDEBUG.d("onPageScrolled : " + position);
                // The reported position is the first visible page, so this fires once page 4
                // leads. While the user drags back from 4 toward 3, the position reported is 3,
                // and onPageSelected(3) then hides the button. Repeated calls only set the same
                // visibility again.
                if (position == 4){
                    tvBtnNext.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                MDEBUG.d("onPageSelected : " + position);
                // This is the only path by which a page change reaches the indicators and titles.
                setIvIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                MDEBUG.d("onPageScrollStateChanged : " + state);
            }
        });

        tvBtnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // This runs as soon as the pager is set up, so the flag becomes "n" and loginData is saved
        // as JSON under "DAuth" even if the user leaves before the last page.
        // NornetroApplication.loginData must already be non-null here.
        NornetroApplication.loginData.setFirstaccess("n");
        SharedPreferencesUtils.putJson("DAuth", NornetroApplication.loginData);
    }

    private void viewInit(){
        tvTitle01 = (TextView) findViewById(R.id.tvTitle01);
        tvTitle02 = (TextView) findViewById(R.id.tvTitle02);
        mViewPager = (ViewPager2) findViewById(R.id.mViewPager);
        ivIndicator01 = (ImageView) findViewById(R.id.ivIndicator01);
        ivIndicator02 = (ImageView) findViewById(R.id.ivIndicator02);
        ivIndicator03 = (ImageView) findViewById(R.id.ivIndicator03);
        ivIndicator04 = (ImageView) findViewById(R.id.ivIndicator04);
        ivIndicator05 = (ImageView) findViewById(R.id.ivIndicator05);
        vDot01 = (View) findViewById(R.id.vDot01);
        vDot02 = (View) findViewById(R.id.vDot02);
        tvBtnNext = (TextView) findViewById(R.id.tvBtnNext);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null bundle means the activity is being recreated, such as after a configuration
        // change. In that case it finishes instead of rebuilding the pager, so onboarding is not
        // restored on that path.
        if (savedInstanceState != null){
            finish();
        }else {
            overridePendingTransition(R.anim.atv_left_in, R.anim.atv_left_out);
            // Must come before init, because the findViewById calls there look up views in this
            // layout.
            setContentView(R.layout.activity_on_boarding);
            init();
        }
    }
}
