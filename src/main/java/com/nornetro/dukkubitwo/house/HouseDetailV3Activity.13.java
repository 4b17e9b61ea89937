package com.nornetro.dukkubitwo.house;

import android.content.Intent;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;
import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.JSONGetInterface;
import com.nornetro.dukkubitwo.JSONTypes;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.etc.BasicDialog;
import com.nornetro.dukkubitwo.etc.LoginConfirmDialog;
import com.nornetro.dukkubitwo.house.asil.danji.AsilDanjiTalkFragment;
import com.nornetro.dukkubitwo.house.asil.school.AsilSchoolFragment;
import com.nornetro.dukkubitwo.house.asil.trade.AsilRealTradeFragment;
import com.nornetro.dukkubitwo.user.LoginActivity;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import org.json.JSONException;
import org.json.JSONObject;

public class HouseDetailV3Activity extends NornetroAppBaseActivity {

    private JSONObject house_obj; // 매물 상세 정보

    private ShimmerFrameLayout mShimmerFrameLayout; // 샘플 데이터
    private AppBarLayout mAppBarLayout; // 사진 메인 슬라이더

    private TelephonyManager telephonyManager = null;

    private View layout_house_detailv3;
    private ViewGroup layout_house_detail_top; // 사진이 없을 경우 shimmer 프레임 을 대체해서 사진 올라오는 부분이 남지 않도록
    private ConstraintLayout clBottomSec;

    private AsilRealTradeFragment fragmentAsilRealTrade;
    private AsilDanjiTalkFragment fragmentAsilDanjiTalk;
    private AsilSchoolFragment fragmentAsilSchool;


    class House {
        JSONObject houseJson;
        private House(JSONObject houseJson) {
            // 키가 없을 때가 있.... 없을 수 있.....
            MDEBUG.d("House obj : " + houseJson.toString());
            if(houseJson != null)
                this.houseJson = houseJson;
            else
                throw new IllegalArgumentException();

        }

        /**
         * Returns null for an empty key, a missing key, a JSON null, or any failure, so callers
         * cannot tell these cases apart. The first adapter in the JSONTypes list that supports
         * clazz wins, so list order decides the conversion.
         */
        public <T> T get(String key, Class<T> clazz) {
            if(TextUtils.isEmpty(key)) {
                return null;
            }

            try {
                // isNull is true both when the key is absent and when its value is JSON null.
                if(houseJson.isNull(key))
                    return null;

                for ( JSONGetInterface i : JSONTypes.getInstance().getTypeList()) {
                    if (i.isSupport(clazz))
                        //noinspection unchecked
                        return (T) i.cast(houseJson, key);
                }
                // If no adapter supports clazz, a value of another type makes clazz.cast throw
                // ClassCastException, which is caught below and turned into null.
                return clazz.cast(houseJson.get(key));

            } catch (Exception e) {
                return null;
            }
        }
    }

    class User {
        JSONObject userJson;
        private User(JSONObject userJson) {

            if(userJson != null)
                this.userJson = userJson;
            else
                throw new IllegalArgumentException();

        }

        /**
         * Same lookup rules as House.get, applied to the user JSON.
         */
        public <T> T get(String key, Class<T> clazz) {
            if(TextUtils.isEmpty(key)) {
                return null;
            }

            try {
                if (userJson.isNull(key))
                    return null;

                for ( JSONGetInterface i : JSONTypes.getInstance().getTypeList()) {
                    if (i.isSupport(clazz))
                        //noinspection unchecked
                        return (T) i.cast(userJson, key);
                }
                return clazz.cast(userJson.get(key));

            } catch (Exception e) {
                return null;
            }
        }
    }

    class Agency {
        JSONObject agencyJson;
        private Agency(JSONObject agencyJson) {

            if(agencyJson == null )
                throw new IllegalArgumentException();
            else
                this.agencyJson = agencyJson;

        }

        /**
         * Same lookup rules as House.get, applied to the agency JSON.
         */
        public <T> T get(String key, Class<T> clazz) {
            if(TextUtils.isEmpty(key)) {
                return null;
            }

            try {

                if( agencyJson.isNull(key) )
                    return null;

                for ( JSONGetInterface i : JSONTypes.getInstance().getTypeList()) {
                    if (i.isSupport(clazz))
                        //noinspection unchecked
                        return (T) i.cast(agencyJson, key);
                }

                return clazz.cast(agencyJson.get(key));

            }catch (Exception e) {
                return null;
            }
        }
    }

    private void showLoginConfirmDialog(JSONObject house_obj, House houseClass, User userClass, Agency agencyClass) {
        LoginConfirmDialog loginConfirmDialog = new LoginConfirmDialog(this);
        loginConfirmDialog.setOnCancelClickListener(new LoginConfirmDialog.OnCancelClickListener() {
            @Override
            public void onCancelClick() {
                // Cancel only closes the dialog and starts no call.
                loginConfirmDialog.dismiss();
            }
        });
        loginConfirmDialog.setOnCallClickListener(new LoginConfirmDialog.OnCallClickListener() {
            @Override
            public void onCallClick() {
                // Order on call: safecall first, then setGoodsTypeCall, then the call log. hidx or
                // safe_number may be null when the key is absent.
                safecall(house_obj, houseClass, userClass, agencyClass);
                setGoodsTypeCall(houseClass, userClass);
                CallLog(
                        houseClass.get("hidx",Integer.class),
                        NornetroApplication.loginData.getUidx(),
                        userClass.get("safe_number",String.class));
            }
        });
        loginConfirmDialog.setOnLoginClickListener(new LoginConfirmDialog.OnLoginClickListener() {
            @Override
            public void onLoginClick() {
                // Opens login without dismissing this dialog.
                Intent loginActi = new Intent(HouseDetailV3Activity.this, LoginActivity.class);
                startActivity(loginActi);
            }
        });

        loginConfirmDialog.show();
    }

    /** 로그인을 안내하는 다이얼로그를 출력합니다.
     * */
    private void showLoginDialog(
            String message, boolean isPositiveButton,
            String positiveBtn, String negativeBtn)
    {
        BasicDialog basicDialog =
                new BasicDialog(HouseDetailV3Activity.this, message, isPositiveButton,
                        positiveBtn, negativeBtn);

        basicDialog.setOnConfirmClickListener(new BasicDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick() {
                MDEBUG.d("showLoginDialog onConfirmClick");
                Intent loginActi = new Intent(HouseDetailV3Activity.this, LoginActivity.class);
                startActivity(loginActi);
            }
        });

        basicDialog.setOnCancelClickListener(new BasicDialog.OnCancelClickListener() {
            @Override
            public void onCancelClick() {
                // Cancel only logs, and the dialog's own handling decides whether it closes.
                MDEBUG.d("showLoginDialog onCancelClick");
            }
        });

        basicDialog.show();
    }

    // 비공개 매물인 경우 띄워줄 다이얼로그 레이아웃 관련 설정을 담당합니다.
    private void showNotLiveDialog(String message, boolean isPositiveButton,
                                   String positiveBtn, String negativeBtn) {
        BasicDialog basicDialog =
                new BasicDialog(HouseDetailV3Activity.this, message, isPositiveButton,
                        positiveBtn, negativeBtn);

        basicDialog.setOnConfirmClickListener(new BasicDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick() {
                // Ends the loading state before closing, so the shimmer is stopped when the screen
                // goes away.
                showSampleData(Boolean.FALSE, house_obj);
                finish();
            }
        });

        basicDialog.show();
    }

    // 로딩 시간 동안 sample data
    private void showSampleData(Boolean boolSampleData, JSONObject house_obj) {

        /**
         *  false "로딩 끝난상태 로 만들거"
         * */
        if(boolSampleData) {
            mShimmerFrameLayout.startShimmer();
            mShimmerFrameLayout.setVisibility(View.VISIBLE);
            layout_house_detailv3.setVisibility(View.GONE);
            mAppBarLayout.setVisibility(View.GONE);
            clBottomSec.setVisibility(View.GONE);
        }

        else {
            mShimmerFrameLayout.stopShimmer();
            mShimmerFrameLayout.setVisibility(View.GONE);
            layout_house_detailv3.setVisibility(View.VISIBLE);
            // The app bar is shown first and may be hidden again below, so the image check must
            // stay after this line.
            mAppBarLayout.setVisibility(View.VISIBLE);
            clBottomSec.setVisibility(View.VISIBLE);

            // 사진이 하나도 없을 경우 상단 레이아웃으로 대체합니다.
            if(house_obj != null) {
                try {
                    // A missing "images" key throws JSONException and leaves the app bar visible.
                    // An empty array swaps the photo slider for the top layout, so no blank photo
                    // area remains.
                    if(house_obj.getJSONArray("images").length() == 0) {
                        mAppBarLayout.setVisibility(View.GONE);
                        layout_house_detail_top.setVisibility(View.VISIBLE);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }

    }

    /**
     * All three fragments share one Bundle and are created anew on each call. replace drops
     * whatever fragment each container held before.
     */
    private void transactionAsilFragments(String contractType,String aptCode,String aptSize){
        Bundle bundle =  new Bundle();
        bundle.putString("contractType", contractType);
        bundle.putString("aptCode", aptCode);
        bundle.putString("aptSize", aptSize);
        fragmentAsilRealTrade=new AsilRealTradeFragment();
        fragmentAsilDanjiTalk=new AsilDanjiTalkFragment();
        fragmentAsilSchool=new AsilSchoolFragment();

        fragmentAsilRealTrade.setArguments(bundle);
        fragmentAsilDanjiTalk.setArguments(bundle);
        fragmentAsilSchool.setArguments(bundle);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.flAsilRealTrade, fragmentAsilRealTrade);
        transaction.replace(R.id.flAsilDanjiTalk, fragmentAsilDanjiTalk);
        transaction.replace(R.id.flAsilSchool, fragmentAsilSchool);
        // commit runs asynchronously. Calling it after the activity state has been saved throws
        // IllegalStateException.
        transaction.commit();
    }

    private void unregisterPhoneStateListener() {
        // telephonyManager stays null until it is assigned, so this is a no-op in that case.
        // LISTEN_NONE stops all callbacks to the listener.
        if(telephonyManager!=null)
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
    }
}
