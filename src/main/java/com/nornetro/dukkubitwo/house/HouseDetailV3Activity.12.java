package com.nornetro.dukkubitwo.house;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.JSONGetInterface;
import com.nornetro.dukkubitwo.JSONTypes;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.AppBarStateChangeListener;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.etc.AnalysisPrecautionsDialog;
import com.nornetro.dukkubitwo.etc.CustomerCenterActivity;
import com.nornetro.dukkubitwo.etc.NornetroToast;
import com.nornetro.dukkubitwo.etc.LocationInfoDialog;
import com.nornetro.dukkubitwo.user.AnalysisActivity;
import com.nornetro.dukkubitwo.user.LoginActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;

public class HouseDetailV3Activity extends NornetroAppBaseActivity {
    private ConstraintLayout clBtnScrollTop;
    private ConstraintLayout clCenterQuestion;
    private Toolbar mToolbar;
    private ImageView ivBtnBack, ivBtnShare;
    private ImageView ivBtnHBack, ivBtnHShare;
    private CheckBox cbFavorite, cbHFavorite;
    private AppBarLayout mAppBarLayout;
    private TextView tvTopTitle;
    private NestedScrollView mScrollView;
    private List<String> mSelectedIds;

    private View vBtnHBack, vBtnBack;
    private int hidx;

    /**
     * Starts false, so the first click on either checkbox selects the house as a favorite.
     */
    private boolean is_favorite = false;

    private House mHouse;
    class House {
        JSONObject houseJson;

        private House(JSONObject houseJson) {
            MDEBUG.d("House obj : "+houseJson.toString());
            if (houseJson == null) {
                throw new IllegalArgumentException();
            }

            this.houseJson = houseJson;
        }

        @SuppressWarnings(value = {"unchecked", "incomplete-switch"})
        public <T> T get(String key, Class<T> type) {
            T result = null;
            if (TextUtils.isEmpty(key)) return null;
            try {
                if (houseJson.isNull(key)) {
                    return null;
                }

                for (JSONGetInterface jgi : JSONTypes.getInstance().getTypeList()) {
                    if (jgi.isSupport(type)) {
                        return (T) jgi.cast(houseJson, key);
                    }
                }

                // A raw value of another class makes this cast throw, and the catch below turns
                // that into a null result rather than an error.
                return type.cast(houseJson.get(key));
            } catch (Exception e) {
            }


            return result;
        }
    }

    private void settingView(){
        // Each call starts with a fresh, empty selection list.
        mSelectedIds = new ArrayList<>();

        mAppBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // States are compared by enum name. Any state other than these two leaves the
                // toolbar looking as it did before.
                if (state.name().equals("COLLAPSED")) {
                    MDEBUG.d("onStateChanged COLLAPSED \uc811\ud798");
                    // All five toolbar views switch together in each branch. A new toolbar control
                    // must be added to both branches, or it keeps the other state's look.
                    mToolbar.setBackgroundColor(ContextCompat.getColor(HouseDetailV3Activity.this, R.color.cffffff));
                    ivBtnBack.setImageDrawable(ContextCompat.getDrawable(HouseDetailV3Activity.this, R.drawable.ic_chevron_left_line_b));
                    ivBtnShare.setImageDrawable(ContextCompat.getDrawable(HouseDetailV3Activity.this, R.drawable.ic_share_line_b));
                    cbFavorite.setBackground(ContextCompat.getDrawable(HouseDetailV3Activity.this, R.drawable.cb_favoritv_black));
                    tvTopTitle.setTextColor(ContextCompat.getColor(HouseDetailV3Activity.this, R.color.c000000));

                } else if (state.name().equals("EXPANDED")) {
                    MDEBUG.d("onStateChanged EXPANDED \ud3b4\uc9d0");
                    mToolbar.setBackgroundColor(ContextCompat.getColor(HouseDetailV3Activity.this, R.color.colorTransparent));
                    ivBtnBack.setImageDrawable(ContextCompat.getDrawable(HouseDetailV3Activity.this, R.drawable.ic_chevron_left_line_w));
                    ivBtnShare.setImageDrawable(ContextCompat.getDrawable(HouseDetailV3Activity.this, R.drawable.ic_share_line_w));
                    cbFavorite.setBackground(ContextCompat.getDrawable(HouseDetailV3Activity.this, R.drawable.cb_favoritv_white));
                    tvTopTitle.setTextColor(ContextCompat.getColor(HouseDetailV3Activity.this, R.color.cffffff));
                }
            }
        });

        vBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivBtnHBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The H back controls delegate to ivBtnBack, so the back behaviour is defined only
                // in its listener.
                ivBtnBack.performClick();
            }
        });
        vBtnHBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivBtnBack.performClick();
            }
        });
        ivBtnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDynamicLinkClick();
            }
        });
        ivBtnHShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delegates to ivBtnShare, so both share buttons start the same dynamic-link flow.
                ivBtnShare.performClick();
            }
        });
        cbFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A click has already toggled the CheckBox, so without a login it is reset to
                // unchecked here. Login is started for a result with request code 1003, and any
                // result handler must use that same code.
                if(TextUtils.isEmpty(NornetroApplication.loginData.getUidx())){
                    cbFavorite.setChecked(false);
                    new NornetroToast(getApplicationContext(), "\ub85c\uadf8\uc778\uc774 \ud544\uc694\ud55c \uc11c\ube44\uc2a4 \uc785\ub2c8\ub2e4", Toast.LENGTH_SHORT);
                    Intent intent = new Intent(HouseDetailV3Activity.this, LoginActivity.class);
                    startActivityForResult(intent, 1003);
                    return;
                }

                MDEBUG.d("cbFavorite isChecked : "+cbFavorite.isChecked());
                // The toggle follows is_favorite, not the CheckBox's own checked state, which is
                // only logged. Both favorite checkboxes share this flag, so a click on either one
                // flips the same value.
                if (is_favorite) {
                    setDeSelectFavorite(String.valueOf(hidx));
                    is_favorite = false;
                } else {
                    setSelectFavorite(String.valueOf(hidx));
                    is_favorite = true;
                }



                // This Firebase event is logged on both select and deselect, always with value 1.
                Bundle bundle1 = new Bundle();
                bundle1.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "houses");
                bundle1.putInt(FirebaseAnalytics.Param.VALUE, 1);
                mFirebaseAnalytics.logEvent("bookmark", bundle1);
                String title = tvTopTitle.getText().toString();
                // Only the first marker found in the title is used. A title with none of the
                // markers logs only the Firebase event above.
                if(title.contains("\uc9c1\uac70\ub798")){
                    MDEBUG.d("\uc9c1\uac70\ub798");
                    // This local list shadows the int field hidx, which was used above for the
                    // favorite call.
                    java.util.List<String> hidx = new ArrayList<>();
                    hidx.add(mHouse.get("hidx", String.class));
                    java.util.List<String> hname = new ArrayList<>();
                    hname.add(mHouse.get("subject", String.class));
                    MDEBUG.d("setGoodsType hidx : " + hidx);
                    Bundle bundle_ = new Bundle();
                    bundle_.putString("content_type", "product");
                    // String.valueOf on a one-element list gives its bracketed form, so an id of
                    // "123" is sent as "[123]". content_name is sent the same way.
                    bundle_.putString("content_ids", String.valueOf(hidx));
                    bundle_.putString("currency", "KWR");
                    // The deposit is sent when the contract type contains either marker; otherwise
                    // the monthly fee is sent.
                    bundle_.putString("value", mHouse.get("contract_type", String.class).contains("\uc804\uc138") || mHouse.get("contract_type", String.class).contains("\ub9e4\ub9e4") ? mHouse.get("deposit", String.class) : mHouse.get("monthly_fee", String.class));
                    bundle_.putString("content_name", String.valueOf(hname));
                    bundle_.putString("category", "\uc9c1\uac70\ub798");
                    bundle_.putString("category2", mHouse.get("building_type", String.class));
                    bundle_.putString("category3", mHouse.get("contract_type", String.class));
                    bundle_.putString("category4", mHouse.get("sigudong", String.class));
                    mAppEventsLogger.logEvent("bookmark", bundle_);
                }else if(title.contains("Z\ub9e4\ubb3c")){
                    MDEBUG.d("\uc81c\ub85c\ub9e4\ubb3c");
                    java.util.List<String> hidx = new ArrayList<>();
                    hidx.add(mHouse.get("hidx", String.class));
                    java.util.List<String> hname = new ArrayList<>();
                    hname.add(mHouse.get("subject", String.class));
                    MDEBUG.d("setGoodsType hidx : " + hidx);
                    Bundle bundle_ = new Bundle();
                    bundle_.putString("content_type", "product");
                    bundle_.putString("content_ids", String.valueOf(hidx));
                    bundle_.putString("currency", "KWR");
                    bundle_.putString("value", mHouse.get("contract_type", String.class).contains("\uc804\uc138") || mHouse.get("contract_type", String.class).contains("\ub9e4\ub9e4") ? mHouse.get("deposit", String.class) : mHouse.get("monthly_fee", String.class));
                    bundle_.putString("content_name", String.valueOf(hname));
                    bundle_.putString("category", "Z\ub9e4\ubb3c");
                    bundle_.putString("category2", mHouse.get("building_type", String.class));
                    bundle_.putString("category3", mHouse.get("contract_type", String.class));
                    bundle_.putString("category4", mHouse.get("sigudong", String.class));
                    mAppEventsLogger.logEvent("bookmark", bundle_);
                }else if(title.contains("\uc77c\ubc18")){
                    MDEBUG.d("\uc77c\ubc18");
                    java.util.List<String> hidx = new ArrayList<>();
                    hidx.add(mHouse.get("hidx", String.class));
                    java.util.List<String> hname = new ArrayList<>();
                    hname.add(mHouse.get("subject", String.class));
                    MDEBUG.d("setGoodsType hidx : " + hidx);
                    Bundle bundle_ = new Bundle();
                    bundle_.putString("content_type", "product");
                    bundle_.putString("content_ids", String.valueOf(hidx));
                    bundle_.putString("currency", "KWR");
                    bundle_.putString("value", mHouse.get("contract_type", String.class).contains("\uc804\uc138") || mHouse.get("contract_type", String.class).contains("\ub9e4\ub9e4") ? mHouse.get("deposit", String.class) : mHouse.get("monthly_fee", String.class));
                    bundle_.putString("content_name", String.valueOf(hname));
                    // The logged category is a separate literal from the title text matched above,
                    // so changing one does not change the other.
                    bundle_.putString("category", "\uc77c\ubc18\uc911\uac1c");
                    bundle_.putString("category2", mHouse.get("building_type", String.class));
                    bundle_.putString("category3", mHouse.get("contract_type", String.class));
                    bundle_.putString("category4", mHouse.get("sigudong", String.class));
                    mAppEventsLogger.logEvent("bookmark", bundle_);
                }
            }
        });
        cbHFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MDEBUG.d("cbFavorite isChecked : "+cbFavorite.isChecked());
                // This path opens login with a plain startActivity, so no result comes back, and
                // the checkbox state is left as the click set it.
                if(TextUtils.isEmpty(NornetroApplication.loginData.getUidx())){
                    new NornetroToast(getApplicationContext(), "\ub85c\uadf8\uc778\uc774 \ud544\uc694\ud55c \uc11c\ube44\uc2a4 \uc785\ub2c8\ub2e4", Toast.LENGTH_SHORT);
                    Intent intent = new Intent(HouseDetailV3Activity.this, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                if (is_favorite) {
                    setDeSelectFavorite(String.valueOf(hidx));
                    is_favorite = false;
                } else {
                    setSelectFavorite(String.valueOf(hidx));
                    is_favorite = true;
                }

                Bundle bundle1 = new Bundle();
                bundle1.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "houses");
                bundle1.putInt(FirebaseAnalytics.Param.VALUE, 1);
                mFirebaseAnalytics.logEvent("bookmark", bundle1);
                String title = tvTopTitle.getText().toString();
                if(title.contains("\uc9c1\uac70\ub798")){
                    MDEBUG.d("\uc9c1\uac70\ub798");
                    java.util.List<String> hidx = new ArrayList<>();
                    hidx.add(mHouse.get("hidx", String.class));
                    java.util.List<String> hname = new ArrayList<>();
                    hname.add(mHouse.get("subject", String.class));
                    MDEBUG.d("setGoodsType hidx : " + hidx);
                    Bundle bundle_ = new Bundle();
                    bundle_.putString("content_type", "product");
                    bundle_.putString("content_ids", String.valueOf(hidx));
                    bundle_.putString("currency", "KWR");
                    bundle_.putString("value", mHouse.get("contract_type", String.class).contains("\uc804\uc138") || mHouse.get("contract_type", String.class).contains("\ub9e4\ub9e4") ? mHouse.get("deposit", String.class) : mHouse.get("monthly_fee", String.class));
                    bundle_.putString("content_name", String.valueOf(hname));
                    bundle_.putString("category", "\uc9c1\uac70\ub798");
                    bundle_.putString("category2", mHouse.get("building_type", String.class));
                    bundle_.putString("category3", mHouse.get("contract_type", String.class));
                    bundle_.putString("category4", mHouse.get("sigudong", String.class));
                    mAppEventsLogger.logEvent("bookmark", bundle_);
                }else if(title.contains("Z\ub9e4\ubb3c")){
                    MDEBUG.d("\uc81c\ub85c\ub9e4\ubb3c");
                    java.util.List<String> hidx = new ArrayList<>();
                    hidx.add(mHouse.get("hidx", String.class));
                    java.util.List<String> hname = new ArrayList<>();
                    hname.add(mHouse.get("subject", String.class));
                    MDEBUG.d("setGoodsType hidx : " + hidx);
                    Bundle bundle_ = new Bundle();
                    bundle_.putString("content_type", "product");
                    bundle_.putString("content_ids", String.valueOf(hidx));
                    bundle_.putString("currency", "KWR");
                    bundle_.putString("value", mHouse.get("contract_type", String.class).contains("\uc804\uc138") || mHouse.get("contract_type", String.class).contains("\ub9e4\ub9e4") ? mHouse.get("deposit", String.class) : mHouse.get("monthly_fee", String.class));
                    bundle_.putString("content_name", String.valueOf(hname));
                    bundle_.putString("category", "Z\ub9e4\ubb3c");
                    bundle_.putString("category2", mHouse.get("building_type", String.class));
                    bundle_.putString("category3", mHouse.get("contract_type", String.class));
                    bundle_.putString("category4", mHouse.get("sigudong", String.class));
                    mAppEventsLogger.logEvent("bookmark", bundle_);
                }else if(title.contains("\uc77c\ubc18")){
                    MDEBUG.d("\uc77c\ubc18");
                    java.util.List<String> hidx = new ArrayList<>();
                    hidx.add(mHouse.get("hidx", String.class));
                    java.util.List<String> hname = new ArrayList<>();
                    hname.add(mHouse.get("subject", String.class));
                    MDEBUG.d("setGoodsType hidx : " + hidx);
                    Bundle bundle_ = new Bundle();
                    bundle_.putString("content_type", "product");
                    bundle_.putString("content_ids", String.valueOf(hidx));
                    bundle_.putString("currency", "KWR");
                    bundle_.putString("value", mHouse.get("contract_type", String.class).contains("\uc804\uc138") || mHouse.get("contract_type", String.class).contains("\ub9e4\ub9e4") ? mHouse.get("deposit", String.class) : mHouse.get("monthly_fee", String.class));
                    bundle_.putString("content_name", String.valueOf(hname));
                    bundle_.putString("category", "\uc77c\ubc18\uc911\uac1c");
                    bundle_.putString("category2", mHouse.get("building_type", String.class));
                    bundle_.putString("category3", mHouse.get("contract_type", String.class));
                    bundle_.putString("category4", mHouse.get("sigudong", String.class));
                    mAppEventsLogger.logEvent("bookmark", bundle_);
                }
            }
        });

        clBtnScrollTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // FOCUS_UP scrolls the view all the way to the top, not one page up.
                mScrollView.fullScroll(View.FOCUS_UP);
            }
        });

        clCenterQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HouseDetailV3Activity.this, CustomerCenterActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * url is final so the confirm listener can capture it. AnalysisActivity is opened only after
     * the user confirms; closing the dialog any other way opens nothing.
     */
    private void showAnalysisPrecautionsDialog(final String url) {
        AnalysisPrecautionsDialog dialog = new AnalysisPrecautionsDialog(this, R.style.AppTheme_FullScreen);
        dialog.setOnConfirmClickListener(new AnalysisPrecautionsDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick() {
                Intent i = new Intent(HouseDetailV3Activity.this, AnalysisActivity.class);
                // AnalysisActivity receives the address under the "url" extra key.
                i.putExtra("url", url);
                startActivity(i);
            }
        });
        dialog.show();
    }

    private void showLocationInfoDialog(String status) {
        LocationInfoDialog dialog = new LocationInfoDialog(this);
        // The status is set before the dialog is shown, so it is in place when the dialog appears.
        dialog.setStatus(status);
        dialog.show();
    }


}
