/*
 * Shows a full-screen popup with a swipeable banner of images taken from a list of PopupsData.
 * Tapping a banner page opens TransferInfoActivity with the link of the entry at the same position
 * and closes the popup. Of the two buttons, one only closes the popup, and the other first calls
 * an optional listener (typed as BasicDialog's confirm listener) and then closes it.
 */
package com.nornetro.dukkubitwo.etc;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.GlideImageLoader;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.Utils.UtilsClass;
import com.nornetro.dukkubitwo.house.TransferInfoActivity;
import com.nornetro.dukkubitwo.model.PopupsData;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class RisePopupDialog extends Dialog
{
    private TextView tv_BtnConfirm; // 확인
    private TextView tv_BtnJustOneDay; // 하루동안안보기
    private BasicDialog.OnConfirmClickListener onConfirmClickListener;
    private Banner mBanner;
    //image
    private List<String> imgPath = new ArrayList<>();

    private Activity mActivity;
    private List<PopupsData> mList ;

    private Context mContext ;

    /**
     * mList must be non-null, since onCreate reads its size for the debug log before building the
     * banner.
     */
    public RisePopupDialog(@NonNull Context context, int themeResId, List<PopupsData> mList) {
        super(context, themeResId);
        this.mList = mList;
        this.mContext = context ;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_risepopup);
        // The window fills the whole screen. The status bar is recoloured and keeps its
        // light icons.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);

        // The color comes from resource c000000, set after FLAG_TRANSLUCENT_STATUS is cleared.
        getWindow().setStatusBarColor(getContext().getResources().getColor(R.color.c000000));

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);

        // Back and outside touches close the popup without calling the listener.
        setCancelable(true);

        if (mActivity != null) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.height = (int) (UtilsClass.getDeviceMetrics(mActivity).heightPixels * 0.52); // 높이 설정
            getWindow().setAttributes(params);
        }

        MDEBUG.d("RisePopupDialog mList : "+mList.size());

        tv_BtnConfirm = findViewById(R.id.tv_BtnConfirm);
        tv_BtnJustOneDay = findViewById(R.id.tv_BtnJustOneDay);
        mBanner = findViewById(R.id.mBanner);

        tv_BtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_BtnJustOneDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so it can be set at any point before the
                // tap.
                if (onConfirmClickListener != null)
                {
                    onConfirmClickListener.onConfirmClick();
                }
                dismiss();
            }
        });



        //image check
        for(int i = 0 ; i < mList.size(); i++)
        {
            imgPath.add(mList.get(i).getImg_path());
        }
        // An empty list leaves the banner with no images and no click handler, but both buttons
        // still work.
        if(imgPath.size() != 0)
        {
            // Images are loaded with GlideImageLoader, and auto-play is off, so pages change only
            // when the user swipes.
            mBanner.setImages(imgPath).setImageLoader(new GlideImageLoader()).isAutoPlay(false).start();


            mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            mBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {

                    Intent intent = new Intent(getContext(), TransferInfoActivity.class);
                    // The position indexes mList directly, which relies on imgPath having one
                    // entry per mList item in the same order.
                    intent.putExtra("url", mList.get(position).getTargetLink());
                    getContext().startActivity(intent);

                    dismiss();


                }
            });
        }



    }

    ////////// 이벤트 리스너들//////////
    //확인
    public interface OnConfirmClickListener {
        void onConfirmClick();
    }

    /**
     * Takes BasicDialog.OnConfirmClickListener, not the interface declared in this class, so
     * callers must implement BasicDialog's type.
     */
    public void setOnConfirmClickListener(BasicDialog.OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }
}
