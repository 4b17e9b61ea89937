package com.nornetro.dukkubitwo.house;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.Utils.UtilsClass;
import com.nornetro.dukkubitwo.adapter.LawUsageListAdapter;
import com.nornetro.dukkubitwo.etc.BasicDialog;
import com.nornetro.dukkubitwo.etc.NornetroPager;
import com.nornetro.dukkubitwo.etc.FakeAddressInfoDialog;
import com.nornetro.dukkubitwo.etc.RegistCancelDialog;
import com.nornetro.dukkubitwo.user.AccountSettingEditActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import io.draveza.service.Draveza;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Listing registration screen. It pages through five steps, picks a building type, chooses a
 * land-use value from a list and handles the fake-address option. What is shown depends on whether
 * the logged-in user type is "user".
 */
public class HouseRegistV2Activity extends NornetroAppBaseActivity {

    private LottieAnimationView animationView;
    private ImageView iv_back;
    private ImageView iv_BannerBack;
    private ImageView iv_BtnClose;
    private LinearLayout regist_banner_agent;
    private ConstraintLayout regist_banner_user;
    private NornetroPager mNornetroPager;
    private RegistPagerAdapter mRegistPagerAdapter;
    private TextView tv_Title;
    private TextView tv_BtnAddress;
    private TextView tv_Buildingtype;
    private ConstraintLayout cl_Jibun;
    private LinearLayout btn_house;
    private LinearLayout btn_officetel;
    private LinearLayout btn_apart;
    private LinearLayout btn_shop;
    /**
     * Index 0 of these three arrays is never used. Steps run from 1 to 5, so each array needs 6
     * slots.
     */
    private ConstraintLayout[] btn_Step = new ConstraintLayout[6];
    private TextView[] tv_Step = new TextView[6];
    private TextView[] img_step = new TextView[6];
    private boolean isHouse = false;
    private boolean isOffice = false;
    private boolean isApt = false;
    private boolean isShop = false;
    private HashMap<String,String> authVerifyres = new HashMap<String, String>();

    private String hidx = "";
    private InputMethodManager imm;
    /**
     * Steps are 1-based. Pager position 0 is step 1.
     */
    private int step = 1;
    private boolean bunji_mountain = false;

    private String building_type = "";

    /**
     * Kept as the string "false" or "true", not a boolean. It becomes "true" only when the
     * fake-address dialog registers while cb_FakeAddress is checked.
     */
    private String vaddr  = "false";
    private ListView mListView;
    private ConstraintLayout cl_LawList;
    private ArrayList<HashMap<String,String>> lawusageList = new ArrayList<HashMap<String,String>>();
    private LawUsageListAdapter mLawUsageListAdapter;
    private String lawUsageCode = "";
    private String jibunAddrExpsYn = "Y";   // 지번 노출여부 Y 노출, N 노출 안함 기본은 Y
    private ConstraintLayout cl_Areamap;

    private EditText et_Bunji1;
    private EditText et_Bunji2;
    private CheckBox cb_FakeAddress;
    private ViewGroup layout_fakeaddress_option;
    private CheckBox cb_UnregisteredTransfer;
    private CheckBox cb_UnregisteredofPartition;
    private CheckBox cb_buildingRegister;
    private RadioButton rb_BtnNormal;
    private RadioButton rb_BtnMountain;
    private RadioButton rb_BtnYes;
    private RadioButton rb_BtnNo;
    private CheckBox cb_naver_map;
    private ViewGroup layout_location_info;

    private void settingView(){
        mRegistPagerAdapter = new RegistPagerAdapter();
        mNornetroPager.setAdapter(mRegistPagerAdapter);
        Draveza.setViewPager(mNornetroPager);

        // Pages are switched by the step buttons below, not by swiping.
        mNornetroPager.setDuration(300);
        mNornetroPager.setPagingEnabled(false);

        mLawUsageListAdapter = new LawUsageListAdapter(getApplicationContext(), lawusageList);
        mListView.setAdapter(mLawUsageListAdapter);
        mListView.setDivider(null);

        getBuildingDateTypeList();

        getDirectionBaseList();

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
                MDEBUG.d("lawUsageCode : " + lawusageList.get(pos).get("lawUsageCode"));
                tv_Buildingtype.setText(lawusageList.get(pos).get("lawUsageValue"));
                lawUsageCode = lawusageList.get(pos).get("lawUsageCode");
                // 토지용도가 변경되면, 지번 노출여부를 재선택할 수 있도록 함.
                boolean hasLawUsageValue = !UtilsClass.isEmpty(lawusageList.get(pos).get("lawUsageValue"));
                if(hasLawUsageValue) {
                    MDEBUG.d("mListView OnClick : lawusageList size = " + lawusageList.size() + "\titems = " + lawusageList.toString());
                }
                // "No" (hide lot number) stays selectable when a land-use value exists and either
                // the building type is not "빌라/주택" or the value is "단독주택". For example, "빌라/주택"
                // with any other value forces "Y" and disables "No".
                if(hasLawUsageValue && (!building_type.equals("빌라/주택") || lawusageList.get(pos).get("lawUsageValue").equals("단독주택"))) {
                    rb_BtnNo.setEnabled(true);
                    // Restores the normal radio look that was replaced while "No" was disabled.
                    rb_BtnNo.setButtonDrawable(getResources().getDrawable(R.drawable.radio_button_w18));
                }
                else {
                    // Forces the exposure back to "Y" before disabling "No", so a hidden lot
                    // number cannot remain selected.
                    rb_BtnYes.setChecked(true);
                    rb_BtnNo.setChecked(false);
                    jibunAddrExpsYn = "Y";
                    rb_BtnNo.setEnabled(false);
                    rb_BtnNo.setButtonDrawable(getResources().getDrawable(R.drawable.bg_oval_cf0f0f0_stroke_ce5e5e5));
                }
                // Picking a value also closes the list.
                if(cl_LawList != null) cl_LawList.setVisibility(View.GONE);
            }
        });

        animationView = findViewById(R.id.animation_view);
        animationView.setAnimation("loading2.json");
        animationView.loop(true);
        animationView.setProgress(0f);

        // Moves the loading animation from 0 to half progress over one second. The listener checks
        // animationView for null before each update.
        ValueAnimator vaProgress = ValueAnimator.ofFloat(0f, 0.5f).setDuration(1000);
        vaProgress.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if(animationView != null){
                    animationView.setProgress((Float)animation.getAnimatedValue());


                }

            }
        });
        vaProgress.start();
        animationView.setScale(0.1f);
        animationView.playAnimation();
        // Only user type "user" gets the user banner and hides the location block. Every other
        // type is treated as an agent.
        if(NornetroApplication.loginData.getUser_type().equals("user")){
            regist_banner_user.setVisibility(View.VISIBLE);
            layout_location_info.setVisibility(View.GONE);
        } else {
            regist_banner_agent.setVisibility(View.VISIBLE);
            layout_location_info.setVisibility(View.VISIBLE);
        }

        // A mobile number shorter than 10 characters counts as unverified. Declining the prompt
        // closes this screen.
        if(NornetroApplication.loginData.getMobile_phone().length() < 10){
            showAuthV2Dialog("매물등록을 하려면 휴대폰 인증이 필요합니다.\n휴대폰 인증 페이지로 이동하시겠습니까?", true, "취소", "확인");
        }

        mNornetroPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                clearStep();
                // With 6-slot arrays, the pager must have at most five pages. A sixth page would
                // give step 6 and index past the arrays.
                step = position+1;
                // clearStep runs first, so only the current step stays highlighted.
                tv_Step[step].setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this,R.color.c1db177));
                img_step[step].setBackground(ContextCompat.getDrawable(HouseRegistV2Activity.this,R.drawable.background_c1db177));
                // Hides the keyboard so it does not stay open over the next page.
                imm.hideSoftInputFromWindow(tv_Title.getWindowToken(), 0);

                switch(step) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RegistCancelDialog mRegistCancelDialog = new RegistCancelDialog(HouseRegistV2Activity.this);
                mRegistCancelDialog.setOnConfirmClickListener(new RegistCancelDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick() {
                        Intent intent = new Intent();
                        // Cancelling through the confirm dialog returns RESULT_OK with an empty
                        // intent. The banner back button finishes without setting a result.
                        setResult(RESULT_OK,intent);
                        finish();
                    }
                });
                // A non-empty hidx switches the cancel dialog to its modify form.
                if(!hidx.isEmpty()){
                    mRegistCancelDialog.setModify();
                }
                mRegistCancelDialog.show();
            }
        });

        iv_BannerBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        regist_banner_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actionCallIntent("02-0000-0000");
                Bundle mBundle = new Bundle();
                mBundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "register_house");
                mBundle.putInt(FirebaseAnalytics.Param.VALUE, 1);
                mFirebaseAnalytics.logEvent("register_house_banner", mBundle);
            }
        });

        // Each step button sets step and then calls movePageAndScroll. onPageSelected later sets
        // step again from the page position.
        btn_Step[1].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                step = 1;
                movePageAndScroll();
            }
        });

        btn_Step[2].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                step = 2;
                movePageAndScroll();
            }
        });

        btn_Step[3].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                step = 3;
                movePageAndScroll();
            }
        });

        btn_Step[4].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                step = 4;
                movePageAndScroll();
            }
        });
        btn_Step[5].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                step = 5;
                movePageAndScroll();
            }
        });

        btn_house.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each building-type button sets its own flag. Plain users clear the previous
                // verification response and verify again. Other user types go straight to the
                // pre-ad check.
                isHouse = true;
                if(NornetroApplication.loginData.getUser_type().equals("user")){
                    authVerifyres.clear();
                    requestAuthVerify();
                } else {
                    requestCheckbeforeAd();
                }
            }
        });

        btn_officetel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isOffice = true;
                if(NornetroApplication.loginData.getUser_type().equals("user")){
                    authVerifyres.clear();
                    requestAuthVerify();
                } else {
                    requestCheckbeforeAd();
                }
            }
        });

        btn_apart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isApt = true;
                if(NornetroApplication.loginData.getUser_type().equals("user")){
                    authVerifyres.clear();
                    requestAuthVerify();
                } else {
                    requestCheckbeforeAd();
                }
            }
        });

        btn_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isShop = true;
                if(NornetroApplication.loginData.getUser_type().equals("user")){
                    authVerifyres.clear();
                    requestAuthVerify();
                } else {
                    requestCheckbeforeAd();
                }
            }
        });

        iv_BtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(cl_LawList != null) cl_LawList.setVisibility(View.GONE);
            }
        });

    }

    /**
     * 확인 시 선택한 매물 종류의 등록 화면으로 이동하는 dialog.
     */
    private void showAddAdDialogV2(String message, boolean isTwoButtons, String ConfirmText, String CancelText) {
        // Shared by all four building types. Confirm opens the screen for the chosen type.
        BasicDialog dialog = new BasicDialog(this, message, isTwoButtons, ConfirmText, CancelText);
        dialog.setOnConfirmClickListener(new BasicDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick() {
                // The flags are tested independently, so every flag that is true opens its screen.
                // In this code, flags are only ever set to true.
                if (isHouse) {
                    goHouse();
                }
                if (isOffice) {
                    goOffice();
                }
                if (isApt) {
                    goApt();
                }
                if (isShop) {
                    goShop();
                }

                dialog.dismiss();
            }
        });

        dialog.setOnCancelClickListener(new BasicDialog.OnCancelClickListener() {
            @Override
            public void onCancelClick() {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Confirm opens AccountSettingEditActivity with mode "phone" for phone verification. Cancel
     * dismisses the dialog and also finishes this activity.
     */
    private void showAuthV2Dialog(String message, boolean isTwoButtons, String ConfirmText, String CancelText) {
        BasicDialog dialog = new BasicDialog(this, message, isTwoButtons, ConfirmText, CancelText);
        dialog.setOnConfirmClickListener(new BasicDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick() {
                // 휴대폰 인증 페이지로 이동
                Intent intent = new Intent(HouseRegistV2Activity.this, AccountSettingEditActivity.class);
                intent.putExtra("mode", "phone");
                startActivity(intent);

                dialog.dismiss();
            }
        });

        dialog.setOnCancelClickListener(new BasicDialog.OnCancelClickListener() {
            @Override
            public void onCancelClick() {
                dialog.dismiss();
                finish();
            }
        });

        dialog.show();
    }


    /**
     * 가짜 주소란? 안내
     */
    private void showFakeaddressInfo() {
        // Cancelling this dialog unchecks cb_FakeAddress. Registering turns the address form into
        // fake-address mode.
        FakeAddressInfoDialog dialog = new FakeAddressInfoDialog(this);

        dialog.setOnCancelClickListener(new FakeAddressInfoDialog.OnCancelClickListener() {
            @Override
            public void onCancelClick() {
                cb_FakeAddress.setChecked(false);
            }
        });
        dialog.setOnRegisterClickListener(new FakeAddressInfoDialog.OnRegisterClickListener() {
            @Override
            public void onRegisterClick(boolean register) {
                MDEBUG.d("setOnRegisterClickListener register : " + register);
                if (register) {
                    // Clears and disables both lot-type radios and both lot-number fields, and
                    // greys them out. bunji_mountain is reset so no mountain lot is kept.
                    rb_BtnNormal.setChecked(false);
                    rb_BtnNormal.setEnabled(false);
                    rb_BtnNormal.setTextColor(getResources().getColor(R.color.c999990));
                    rb_BtnMountain.setChecked(false);
                    rb_BtnMountain.setEnabled(false);
                    rb_BtnMountain.setTextColor(getResources().getColor(R.color.c999990));
                    et_Bunji1.setText("");
                    et_Bunji1.setEnabled(false);
                    et_Bunji2.setText("");
                    et_Bunji2.setEnabled(false);
                    cl_Jibun.setBackgroundColor(getResources().getColor(R.color.cf5f5f5));
                    bunji_mountain = false;

                    // Shows the fake-address options and hides the address button, area map and
                    // location block. The map checkbox is also unchecked.
                    layout_fakeaddress_option.setVisibility(View.VISIBLE);
                    tv_BtnAddress.setVisibility(View.GONE);
                    cl_Areamap.setVisibility(View.GONE);

                    layout_location_info.setVisibility(View.GONE);
                    cb_naver_map.setChecked(false);
                    // vaddr changes only while the checkbox is still checked. If it is unchecked,
                    // vaddr keeps its previous value.
                    if (cb_FakeAddress.isChecked()) {
                        vaddr = "true";
                    }


                }
            }
        });

        // This listener and the two after it copy each dialog checkbox state onto the matching
        // checkbox on this screen.
        dialog.setOnUnregisteredTransferClickListener(new FakeAddressInfoDialog.OnUnregisteredTransferClickListener() {
            @Override
            public void onUnregisteredTransferClick(boolean ischeck) {
                MDEBUG.d("setOnUnregisteredTransferClickListener ischeck : " + ischeck);
                if (ischeck) {
                    cb_UnregisteredTransfer.setChecked(true);
                } else {
                    cb_UnregisteredTransfer.setChecked(false);
                }

            }
        });

        dialog.setOnUnregisteredofPartitionClickListener(new FakeAddressInfoDialog.OnUnregisteredofPartitionClickListener() {
            @Override
            public void onUnregisteredofPartitionClick(boolean ischeck) {
                if (ischeck) {
                    cb_UnregisteredofPartition.setChecked(true);
                } else {
                    cb_UnregisteredofPartition.setChecked(false);
                }

            }
        });

        dialog.setOnbuildingRegisterClickListener(new FakeAddressInfoDialog.OnbuildingRegisterClickListener() {
            @Override
            public void onbuildingRegisterClick(boolean ischeck) {
                if (ischeck) {
                    cb_buildingRegister.setChecked(true);
                } else {
                    cb_buildingRegister.setChecked(false);
                }
            }
        });

        dialog.show();
    }
}
