package com.nornetro.dukkubitwo.house;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import butterknife.OnClick;
import butterknife.Optional;
import com.airbnb.lottie.LottieAnimationView;
import com.appz.dukkuba.R;
import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.JSONGetInterface;
import com.nornetro.dukkubitwo.JSONTypes;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.etc.CallReceiver;
import com.nornetro.dukkubitwo.etc.NornetroToas;
import com.nornetro.dukkubitwo.etc.LocationInfoDialog;
import com.nornetro.dukkubitwo.etc.LoginConfirmDialog;
import com.nornetro.dukkubitwo.etc.OneTwoRoomContactDialog;
import com.nornetro.dukkubitwo.etc.PayBackPrecautionsDialog;
import com.nornetro.dukkubitwo.etc.SmsSendActivity;
import com.nornetro.dukkubitwo.http.request.RequestApi;
import com.nornetro.dukkubitwo.interfaces.OnCallDetectListener;
import com.nornetro.dukkubitwo.user.LoginActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonObject;
import com.sendbird.android.SendBird;
import com.sendbird.android.SendBirdException;

import io.reactivex.Observable;
import java.util.ArrayList;
import org.json.JSONObject;

/**
 * Detail screen for one listing. It builds analytics events from the listing, user and agency JSON
 * and starts call, SMS and favorite actions.
 */
public class HouseDetailV2Activity extends NornetroAppBaseActivity implements OnCallDetectListener {

    private Activity activity;
    House house;
    private int hidx;
    private CallReceiver mCallReceiver;

    class House { //집정보
        JSONObject json;

        /**
         * The JSON is logged before the null check runs.
         */
        private House(JSONObject json) {
            MDEBUG.d("House obj : " + json.toString());
            if (json == null) throw new IllegalArgumentException();
            this.json = json;
        }

        /**
         * Returns null for an empty key, for a key that is missing or holds JSON null, and for any
         * failure while reading or casting. A null result therefore cannot tell an absent field
         * from one of the wrong type.
         */
        public <T> T get(String key, Class<T> type) {
            if (TextUtils.isEmpty(key)) return null;
            try {
                if (json.isNull(key)) return null;

                // The first entry in the shared type list whose isSupport accepts the type does
                // the conversion. Reordering that list changes which converter wins for a type
                // that more than one supports.
                for (JSONGetInterface jgi : JSONTypes.getInstance().getTypeList()) {
                    if (jgi.isSupport(type)) {
                        return (T) jgi.cast(json, key);
                    }
                }

                // This runs only when no registered converter supports the type. The raw JSON
                // value must already be an instance of the type, or the cast throws and get
                // returns null.
                return type.cast(json.get(key));
            } catch (Exception e) {
                return null;
            }
        }
    }

    /**
     * Wraps the user JSON. It reads fields with the same rules as House.get.
     */
    class User {
        JSONObject json;

        private User(JSONObject json) {
            if (json == null) throw new IllegalArgumentException();
            this.json = json;
        }

        public <T> T get(String key, Class<T> type) {
            if (TextUtils.isEmpty(key)) return null;
            try {
                if (json.isNull(key)) return null;
                for (JSONGetInterface jgi : JSONTypes.getInstance().getTypeList()) {
                    if (jgi.isSupport(type)) {
                        return (T) jgi.cast(json, key);
                    }
                }
                return type.cast(json.get(key));
            } catch (Exception e) {
                return null;
            }
        }
    }

    /**
     * Wraps the agency JSON. It reads fields with the same rules as House.get.
     */
    class Agency {
        JSONObject json;

        private Agency(JSONObject json) {
            if (json == null) throw new IllegalArgumentException();
            this.json = json;
        }

        public <T> T get(String key, Class<T> type) {
            if (TextUtils.isEmpty(key)) return null;
            try {
                if (json.isNull(key)) return null;
                for (JSONGetInterface jgi : JSONTypes.getInstance().getTypeList()) {
                    if (jgi.isSupport(type)) {
                        return (T) jgi.cast(json, key);
                    }
                }
                return type.cast(json.get(key));
            } catch (Exception e) {
                return null;
            }
        }
    }

    private void showLocationInfoDialog(String sigudong) {
        // The dialog receives the sigudong string as its status before it is shown.
        LocationInfoDialog dialog = new LocationInfoDialog(this);
        dialog.setStatus(sigudong);
        dialog.show();
    }

    /**
     * Shown to offer login before contact. The call button still runs the full call path without
     * login, and the login button opens LoginActivity without dismissing this dialog.
     */
    private void showLoginConfirmDialog(JSONObject nearData, House house, User user, Agency agency) {
        LoginConfirmDialog dialog = new LoginConfirmDialog(this);
        // The listener captures dialog, so dismiss acts on this same instance.
        dialog.setOnCancelClickListener(new LoginConfirmDialog.OnCancelClickListener() {
            @Override
            public void onCancelClick() {
                dialog.dismiss();
            }
        });
        dialog.setOnCallClickListener(new LoginConfirmDialog.OnCallClickListener() {
            @Override
            public void onCallClick() {
                // The order is safecall, then setGoodsTypeCall, then CallLog. The same sequence
                // runs from the one/two-room dialog, so keep the two call paths matching.
                safecall(nearData, house, user, agency);
                setGoodsTypeCall(house, user);
                // hidx is read as Integer here. If the value cannot be converted, CallLog receives
                // null.
                CallLog(house.get("hidx", Integer.class), NornetroApplication.loginData.getUidx(), user.get("safe_number", String.class));
            }
        });
        dialog.setOnLoginClickListener(new LoginConfirmDialog.OnLoginClickListener() {
            @Override
            public void onLoginClick() {
                Intent intent = new Intent(HouseDetailV2Activity.this, LoginActivity.class);
                startActivity(intent);
            }
        });
        dialog.show();
    }

    /**
     * Logs a popup analytics event for the listing type, then shows the contact dialog. Its
     * contact and call buttons each log and start the matching contact flow.
     */
    private void showOneTwoRoomDialog(JSONObject nearData, House house, User user, Agency agency) {

        // The branch is picked from the label text on screen, not from a JSON field. The checks
        // use contains and run in order, so the first match wins, and a label matching none logs
        // no popup event.
        String goodsType = ((TextView) findViewById(R.id.text_sale_num)).getText().toString();

        if (goodsType.contains("직거래")) {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "house_type");
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "direct");
            // A missing sigudong puts null as the variant.
            bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, house.get("sigudong", String.class));
            bundle.putInt(FirebaseAnalytics.Param.VALUE, 1);
            mFirebaseAnalytics.logEvent("popup", bundle);
        }else if(goodsType.contains("Z매물")){

            Bundle bundle = new Bundle();

            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "house_type");
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "z");
            bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, house.get("sigudong", String.class));
            bundle.putInt(FirebaseAnalytics.Param.VALUE, 1);
            mFirebaseAnalytics.logEvent("popup", bundle);
        }else if(goodsType.contains("일반")){
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "house_type");
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "general_agency");
            bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, house.get("sigudong", String.class));
            bundle.putInt(FirebaseAnalytics.Param.VALUE, 1);
            mFirebaseAnalytics.logEvent("popup", bundle);
        }

        OneTwoRoomContactDialog dialog = new OneTwoRoomContactDialog(this);
        dialog.setOnContactClickListener(new OneTwoRoomContactDialog.OnContactClickListener() {
            @Override
            public void onContactClick() {

                // The label is read again at click time, so the event follows whatever the view
                // shows when the contact button is pressed.
                String goodsType = ((TextView) findViewById(R.id.text_sale_num)).getText().toString();

                if(goodsType.contains("직거래")) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "house_type");
                    bundle1.putString(FirebaseAnalytics.Param.ITEM_NAME, "direct");
                    bundle1.putString(FirebaseAnalytics.Param.ITEM_VARIANT, house.get("sigudong", String.class));
                    bundle1.putInt(FirebaseAnalytics.Param.VALUE, 1);
                    mFirebaseAnalytics.logEvent("sms", bundle1);


                    ArrayList<String> hidx = new ArrayList<>();

                    hidx.add(house.get("hidx", String.class));

                    ArrayList<String> subject = new ArrayList<>();

                    subject.add(house.get("subject", String.class));

                    Bundle bundle = new Bundle();

                    bundle.putString("content_type", "product");
                    // String.valueOf on the list gives its bracketed form. A list holding "123" is
                    // sent as "[123]", not "123".
                    bundle.putString("content_ids", String.valueOf(hidx));
                    bundle.putString("currency", "KWR");

                    // This dereferences contract_type directly, so the house JSON must carry it as
                    // a string. Jeonse and sale contracts report the deposit as the value, and
                    // every other contract reports the monthly fee.
                    if (house.get("contract_type", String.class).contains("전세") || house.get("contract_type", String.class).contains("매매")) {
                        bundle.putString("value", house.get("deposit", String.class));
                    } else {
                        bundle.putString("value", house.get("monthly_fee", String.class));
                    }

                    bundle.putString("content_name", String.valueOf(subject));
                    bundle.putString("category", "직거래");
                    bundle.putString("category2", house.get("building_type", String.class));
                    bundle.putString("category3", house.get("contract_type", String.class));
                    bundle.putString("category4", house.get("sigudong", String.class));

                    mAppEventsLogger.logEvent("sms", bundle);

                    mAppEventsLogger.logEvent("Contact");
                }else if(goodsType.contains("Z매물") || goodsType.contains("컨설팅")) {//Z매물


                    Bundle bundle1 = new Bundle();
                    bundle1.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "house_type");

                    // This needs user_type to be present. For a value other than agent or gosin,
                    // the event is logged without ITEM_NAME.
                    if (user.get("user_type", String.class).equals("agent")) {
                        bundle1.putString(FirebaseAnalytics.Param.ITEM_NAME, "z");
                    } else if (user.get("user_type", String.class).equals("gosin")) {
                        bundle1.putString(FirebaseAnalytics.Param.ITEM_NAME, "z_new_villa");
                    }

                    bundle1.putString(FirebaseAnalytics.Param.ITEM_VARIANT, house.get("sigudong", String.class));
                    bundle1.putInt(FirebaseAnalytics.Param.VALUE, 1);
                    mFirebaseAnalytics.logEvent("sms", bundle1);

                    ArrayList<String> hidx = new ArrayList<>();

                    hidx.add(house.get("hidx", String.class));

                    ArrayList<String> subject = new ArrayList<>();

                    subject.add(house.get("subject", String.class));

                    Bundle bundle = new Bundle();

                    bundle.putString("content_type", "product");
                    bundle.putString("content_ids", String.valueOf(hidx));
                    bundle.putString("currency", "KWR");

                    // Same contract rule as the direct-deal branch: deposit for jeonse or sale,
                    // monthly fee otherwise.
                    if (house.get("contract_type", String.class).contains("전세") || house.get("contract_type", String.class).contains("매매")) {
                        bundle.putString("value", house.get("deposit", String.class));
                    } else {
                        bundle.putString("value", house.get("monthly_fee", String.class));
                    }

                    bundle.putString("content_name", String.valueOf(subject));
                    bundle.putString("category", "Z매물");
                    bundle.putString("category2", house.get("building_type", String.class));
                    bundle.putString("category3", house.get("contract_type", String.class));
                    bundle.putString("category4", house.get("sigudong", String.class));

                    mAppEventsLogger.logEvent("sms", bundle);

                    mAppEventsLogger.logEvent("Contact");

                }else if(goodsType.contains("일반")){

                    Bundle bundle1 = new Bundle();
                    bundle1.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "house_type");
                    // This needs user_type to be present. Values other than agent or gosin leave
                    // ITEM_NAME unset.
                    if (user.get("user_type", String.class).equals("agent")) {
                        bundle1.putString(FirebaseAnalytics.Param.ITEM_NAME, "general_agency");
                    } else if (user.get("user_type", String.class).equals("gosin")) {
                        bundle1.putString(FirebaseAnalytics.Param.ITEM_NAME, "general_agency_new_villa");
                    }
                    bundle1.putString(FirebaseAnalytics.Param.ITEM_VARIANT, house.get("sigudong", String.class));
                    bundle1.putInt(FirebaseAnalytics.Param.VALUE, 1);
                    mFirebaseAnalytics.logEvent("sms", bundle1);

                    ArrayList<String> hidx = new ArrayList<>();

                    hidx.add(house.get("hidx", String.class));

                    ArrayList<String> subject = new ArrayList<>();

                    subject.add(house.get("subject", String.class));

                    Bundle bundle = new Bundle();

                    bundle.putString("content_type", "product");
                    bundle.putString("content_ids", String.valueOf(hidx));
                    bundle.putString("currency", "KWR");

                    // Same contract rule as the other branches: deposit for jeonse or sale,
                    // monthly fee otherwise.
                    if (house.get("contract_type", String.class).contains("전세") || house.get("contract_type", String.class).contains("매매")) {
                        bundle.putString("value", house.get("deposit", String.class));
                    } else {
                        bundle.putString("value", house.get("monthly_fee", String.class));
                    }

                    bundle.putString("content_name", String.valueOf(subject));
                    bundle.putString("category", "일반중개");
                    bundle.putString("category2", house.get("building_type", String.class));
                    bundle.putString("category3", house.get("contract_type", String.class));
                    bundle.putString("category4", house.get("sigudong", String.class));

                    mAppEventsLogger.logEvent("sms", bundle);

                    mAppEventsLogger.logEvent("Contact");
                }


                        // When distinguishSmsField holds, the message is composed in
                        // SmsSendActivity. Otherwise it is sent directly to the number from
                        // getSafeNumber.
                        if (distinguishSmsField(house)) {
                            Intent intent = new Intent(HouseDetailV2Activity.this, SmsSendActivity.class);

                            // This hidx is the activity's int field, not the per-branch lists
                            // above, which are out of scope here. For example, 123 is sent as the
                            // string "123".
                            intent.putExtra("hidx", hidx + "");
                            intent.putExtra("deposit", house.get("deposit", String.class));
                            intent.putExtra("fee", house.get("monthly_fee", String.class));
                            intent.putExtra("address", getHouseAddress(house));
                            intent.putExtra("contract_type", house.get("contract_type", String.class));
                            intent.putExtra("trade_type", house.get("trade_type", String.class));
                            intent.putExtra("zero", house.get("zero", String.class));
                            intent.putExtra("user_type", user.get("user_type", String.class));
                            intent.putExtra("name", "");
                            intent.putExtra("name", "");
                            intent.putExtra("goodstype", goodsType);
                            // String concatenation writes a missing sido or sigungu as "null", for
                            // example "null, X".
                            intent.putExtra("sigu", house.get("sido", String.class) + ", " + house.get("sigungu", String.class));

                            startActivity(intent);
                            // This runs right after the SMS screen is started and before the user
                            // sends anything.
                            getNoteContact("1");
                        } else {

                            sendSms(getSafeNumber(agency, house, user), house, user);

                        }

            }
        });

        dialog.setOnCallClickListener(new OneTwoRoomContactDialog.OnCallClickListener() {
            @Override
            public void onCallClick() {
                // This mirrors the call path in showLoginConfirmDialog and must stay in step with
                // it.
                safecall(nearData, house, user, agency);
                setGoodsTypeCall(house, user);
                CallLog(house.get("hidx", Integer.class), NornetroApplication.loginData.getUidx(), user.get("safe_number", String.class));

            }
        });

        dialog.setOnCancelClickListener(new OneTwoRoomContactDialog.OnCancelClickListener() {
            @Override
            public void onCancelClick() {
            }
        });

        dialog.show();
    }

    private void showPayBackPrecautionsDialog() {
        PayBackPrecautionsDialog dialog = new PayBackPrecautionsDialog(this);
        dialog.show();
    }

    private void startLottie() {

        // The layout must contain R.id.lottie. This shows the view and resumes the animation from
        // where it paused.
        LottieAnimationView lottie = this.findViewById(R.id.lottie);

        lottie.setVisibility(View.VISIBLE);

        lottie.resumeAnimation();
    }


    private Observable<JsonObject> staticMapObservable(RequestApi service) {
        // This requires house to be set before the observable is built. The coordinates come from
        // the dummy_latitude and dummy_longitude fields.
        return service.requestStaticmap(house.get("dummy_latitude", String.class), house.get("dummy_longitude", String.class), 375, 196, 14, 2, 6);
    }


    /**
     * Unregistering only happens when the call receiver exists. The field is not cleared
     * afterwards, so this should run once per registration, because Android throws on
     * unregistering a receiver that is no longer registered.
     */
    private void unRegisterReceiver() {
        //통화감지 리시버
        if (mCallReceiver != null) {
            unregisterReceiver(mCallReceiver);
        }
    }

    @Optional
    @OnClick(R.id.iv_back_button)
    public void backButton() {
        finish();
    }


    /**
     * The clicked CheckBox is passed in by ButterKnife, so its state is the one the user just set.
     */
    @Optional
    @OnClick(R.id.cv_like)
    public void clickLike(CheckBox checkBox) {

        MDEBUG.d("clickLike : " + checkBox.isChecked());

        // An empty uidx means no one is logged in. The method then returns before any favorite
        // change or analytics event.
        if (TextUtils.isEmpty(NornetroApplication.loginData.getUidx())) {

            NornetroToas toas = new NornetroToas(this);

            toas.showToast("로그인이 필요한 서비스 입니다", 0);

            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            return;
        }

        // The CheckBox has already toggled when this handler runs. Unchecked means the user
        // removed the favorite, and checked means they added it.
        if (!checkBox.isChecked()) {

            // Favorites are keyed by the activity's hidx field, not by the hidx in the house JSON.
            deSelectFavorite(checkBox, hidx);

        } else {

            // Bookmark analytics are logged only when a favorite is added, never when one is
            // removed.
            selectFavorite(checkBox, hidx);

            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "houses");
            bundle.putInt(FirebaseAnalytics.Param.VALUE, 1);

            mFirebaseAnalytics.logEvent("bookmark", bundle);

            String goodsType = ((TextView) findViewById(R.id.text_sale_num)).getText().toString();

            if(goodsType.contains("직거래")) {

                MDEBUG.d("직거래");

                ArrayList<String> hidx = new ArrayList<>();

                hidx.add(house.get("hidx", String.class));

                ArrayList<String> subject = new ArrayList<>();

                subject.add(house.get("subject", String.class));

                MDEBUG.d("setGoodsType hidx : " + hidx);

                Bundle bundle1 = new Bundle();

                bundle1.putString("content_type", "product");
                bundle1.putString("content_ids", String.valueOf(hidx));
                bundle1.putString("currency", "KWR");

                // Bookmark value follows the same rule as the contact events: deposit for jeonse
                // or sale, monthly fee otherwise.
                if (house.get("contract_type", String.class).contains("전세") || house.get("contract_type", String.class).contains("매매")) {
                    bundle1.putString("value", house.get("deposit", String.class));
                } else {
                    bundle1.putString("value", house.get("monthly_fee", String.class));
                }

                bundle1.putString("content_name", String.valueOf(subject));
                bundle1.putString("category", "직거래");
                bundle1.putString("category2", house.get("building_type", String.class));
                bundle1.putString("category3", house.get("contract_type", String.class));
                bundle1.putString("category4", house.get("sigudong", String.class));

                mAppEventsLogger.logEvent("bookmark", bundle1);
            }else if(goodsType.contains("Z매물")) {//제로매물

                MDEBUG.d("제로매물");

                ArrayList<String> hidx = new ArrayList<>();

                hidx.add(house.get("hidx", String.class));

                ArrayList<String> subject = new ArrayList<>();

                subject.add(house.get("subject", String.class));

                MDEBUG.d("setGoodsType hidx : " + hidx);

                Bundle bundle1 = new Bundle();

                bundle1.putString("content_type", "product");
                bundle1.putString("content_ids", String.valueOf(hidx));
                bundle1.putString("currency", "KWR");

                if (house.get("contract_type", String.class).contains("전세") || house.get("contract_type", String.class).contains("매매")) {
                    bundle1.putString("value", house.get("deposit", String.class));
                } else {
                    bundle1.putString("value", house.get("monthly_fee", String.class));
                }

                bundle1.putString("content_name", String.valueOf(subject));
                bundle1.putString("category", "Z매물");
                bundle1.putString("category2", house.get("building_type", String.class));
                bundle1.putString("category3", house.get("contract_type", String.class));
                bundle1.putString("category4", house.get("sigudong", String.class));

                mAppEventsLogger.logEvent("bookmark", bundle1);
            }else if(goodsType.contains("일반")) {

                MDEBUG.d("일반");

                ArrayList<String> hidx = new ArrayList<>();

                hidx.add(house.get("hidx", String.class));

                ArrayList<String> subject = new ArrayList<>();

                subject.add(house.get("subject", String.class));

                MDEBUG.d("setGoodsType hidx : " + hidx);

                Bundle bundle1 = new Bundle();

                bundle1.putString("content_type", "product");
                bundle1.putString("content_ids", String.valueOf(hidx));
                bundle1.putString("currency", "KWR");

                if (house.get("contract_type", String.class).contains("전세") || house.get("contract_type", String.class).contains("매매")) {
                    bundle1.putString("value", house.get("deposit", String.class));
                } else {
                    bundle1.putString("value", house.get("monthly_fee", String.class));
                }

                bundle1.putString("content_name", String.valueOf(subject));
                bundle1.putString("category", "일반중개");
                bundle1.putString("category2", house.get("building_type", String.class));
                bundle1.putString("category3", house.get("contract_type", String.class));
                bundle1.putString("category4", house.get("sigudong", String.class));

                mAppEventsLogger.logEvent("bookmark", bundle1);
            }

        }
    }

    @Optional
    @OnClick(R.id.cv_share)
    public void clickShare() {
        // The sharing event is logged after onDynamicLinkClick returns, whatever that call did.
        onDynamicLinkClick();

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "houses");
        bundle.putInt(FirebaseAnalytics.Param.VALUE, 1);

        mFirebaseAnalytics.logEvent("sharing", bundle);

    }




    private void updateCurrentUserInfo(String nick, String file_url) {
        // The completion handler only logs, whether or not e is null, so the caller learns nothing
        // about failure.
        SendBird.updateCurrentUserInfo(nick, file_url, new SendBird.UserInfoUpdateHandler() {
            @Override
            public void onUpdated(SendBirdException e) {
                MDEBUG.d("updateCurrentUserInfo ");
            }
        });
    }


}
