package com.nornetro.dukkubitwo.house;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.JSONGetInterface;
import com.nornetro.dukkubitwo.JSONTypes;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.Utils.UtilsClass;
import com.nornetro.dukkubitwo.etc.NornetroToast;
import com.nornetro.dukkubitwo.etc.NoAdDialog;
import com.nornetro.dukkubitwo.http.RetrofitApi;
import com.nornetro.dukkubitwo.http.request.RequestApi;
import com.google.gson.JsonObject;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import java.util.regex.Pattern;
import org.json.JSONException;
import org.json.JSONObject;

public class HouseRegistV2Activity extends NornetroAppBaseActivity {
    private ConstraintLayout cl_Areamap;
    private RequestManager mRequestManager;
    private ImageView static_map;

    // Blocks further input once the current text no longer fits the allowed integer/decimal digit pattern.
    public class DecimalDigitsInputFilter implements InputFilter {
        Pattern pattern;

        public DecimalDigitsInputFilter(int i, int i2) {
            // For i=5, i2=3 this becomes "[0-9]{0,4}+((\.[0-9]{0,2})?)||(\.)?", which accepts
            // "1234.56", "." and "". The bare "||" adds an empty alternative, so an empty field
            // always matches.
            this.pattern = Pattern.compile("[0-9]{0," + (i - 1) + "}+((\\.[0-9]{0," + (i2 - 1) + "})?)||(\\.)?");
        }

        @Override
        @Nullable
        public CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
            // This tests the text already in the field, not the text after the edit, so one
            // keystroke can push it past the pattern and only the next one is refused. Returning
            // "" still lets deletions through, because an empty replacement removes the selected
            // range.
            if (this.pattern.matcher(spanned).matches()) {
                return null;
            }
            return "";
        }
    }

    class StaticMap {
        JSONObject json;

        /**
         * Requires a non-null object. Every get call reads from this json.
         */
        private StaticMap(JSONObject jSONObject) {
            if (jSONObject != null) {
                this.json = jSONObject;
                return;
            }
            throw new IllegalArgumentException();
        }

        /**
         * Returns null for an empty key, a missing or JSON-null key, or a value that cannot be
         * converted. The first JSONTypes entry that supports cls wins, and a plain cast is used
         * only when none does.
         */
        public <T> T get(String str, Class<T> cls) {
            if (TextUtils.isEmpty(str)) {
                return null;
            }
            try {
                if (this.json.isNull(str)) {
                    return null;
                }
                for (JSONGetInterface jSONGetInterface : JSONTypes.getInstance().getTypeList()) {
                    if (jSONGetInterface.isSupport(cls)) {
                        return (T) jSONGetInterface.cast(this.json, str);
                    }
                }
                return cls.cast(this.json.get(str));
            } catch (Exception e) {
                return null;
            }
        }
    }

    public class RegistPagerAdapter extends PagerAdapter {
        /**
         * Building the adapter sets up all five pages immediately, in page order.
         */
        public RegistPagerAdapter() {
            HouseRegistV2Activity.this.setPage01();
            HouseRegistV2Activity.this.setPage02();
            HouseRegistV2Activity.this.setPage03();
            HouseRegistV2Activity.this.setPage04();
            HouseRegistV2Activity.this.setPage05();
        }
    }

    private boolean isHouse = false;
    private boolean isOffice = false;
    private boolean isApt = false;
    private boolean isShop = false;
    private String hidx = "";
    private InputMethodManager imm;
    private CheckbeFore mCheckbeFore;

    /**
     * Each request kind has its own composite, so clearing one before reissuing it does not cancel
     * the others.
     */
    private CompositeDisposable sidoCompositeDisposable = new CompositeDisposable();
    private CompositeDisposable guguncompositeDisposable = new CompositeDisposable();
    private CompositeDisposable dongcompositeDisposable = new CompositeDisposable();
    private CompositeDisposable cortarnocompositeDisposable = new CompositeDisposable();
    private CompositeDisposable ricompositeDisposable = new CompositeDisposable();
    private CompositeDisposable officetelscompositeDisposable = new CompositeDisposable();
    private CompositeDisposable aptcompositeDisposable = new CompositeDisposable();
    private CompositeDisposable aptnocompositeDisposable = new CompositeDisposable();
    private CompositeDisposable sizecompositeDisposable = new CompositeDisposable();
    private CompositeDisposable staticmapDisposable = new CompositeDisposable();
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private CompositeDisposable CheckbeforeAdCompositeDisposable = new CompositeDisposable();
    private CompositeDisposable lawUsageListCompositeDisposable = new CompositeDisposable();
    private CompositeDisposable buildingDateTypeListCompositeDisposable = new CompositeDisposable();
    private CompositeDisposable directionBaseListCompositeDisposable = new CompositeDisposable();
    private StaticMap mStaticMap = null;
    private String building_type = "";
    private String building_code = "";
    private String contract_type = "";
    private String deposit = "";
    /**
     * Passed to HouseAdV2Activity as the "status" extra.
     */
    private String live = "NOT_LIVE";

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A restored instance is closed instead of rebuilt, so a registration in progress is not
        // resumed after recreation.
        if (bundle != null) {
            finish();
            return;
        }
        overridePendingTransition(R.anim.atv_left_in, R.anim.atv_left_out);
        setContentView(R.layout.activity_house_registv2);
        // Registration needs a logged-in user id. Without one the screen closes before any request
        // is made.
        if (TextUtils.isEmpty(NornetroApplication.loginData.getUidx())) {
            Toast.makeText(this, "로그인 오류입니다. 로그아웃 하신뒤 다시한번 로그인 후 진행해주세요.", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        this.hidx = getIntent().getStringExtra("hidx");
        this.imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        init();
        MDEBUG.d("hidx : " + this.hidx);
        // An empty hidx starts a new registration. Any other value loads that listing for editing.
        if (this.hidx.isEmpty()) {
            checkLive();
        } else {
            setModifyData();
        }
    }

    class CheckbeFore {
        JSONObject json;

        private CheckbeFore(JSONObject jSONObject) {
            MDEBUG.d("CheckbeFore : " + jSONObject.toString());
            if (jSONObject != null) {
                this.json = jSONObject;
                return;
            }
            throw new IllegalArgumentException();
        }

        /**
         * Same lookup rules as StaticMap.get: null for an empty, missing or JSON-null key or a
         * failed conversion. The first supporting JSONTypes entry is used before a plain cast.
         */
        public <T> T get(String str, Class<T> cls) {
            if (TextUtils.isEmpty(str)) {
                return null;
            }
            try {
                if (this.json.isNull(str)) {
                    return null;
                }
                for (JSONGetInterface jSONGetInterface : JSONTypes.getInstance().getTypeList()) {
                    if (jSONGetInterface.isSupport(cls)) {
                        return (T) jSONGetInterface.cast(this.json, str);
                    }
                }
                return cls.cast(this.json.get(str));
            } catch (Exception e) {
                return null;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Clearing disposes every pending request, so no callback touches this activity's views
        // after destruction.
        this.sidoCompositeDisposable.clear();
        this.guguncompositeDisposable.clear();
        this.dongcompositeDisposable.clear();
        this.cortarnocompositeDisposable.clear();
        this.ricompositeDisposable.clear();
        this.officetelscompositeDisposable.clear();
        this.aptcompositeDisposable.clear();
        this.aptnocompositeDisposable.clear();
        this.sizecompositeDisposable.clear();
        this.staticmapDisposable.clear();
        this.compositeDisposable.clear();
        this.CheckbeforeAdCompositeDisposable.clear();
        this.lawUsageListCompositeDisposable.clear();
        this.buildingDateTypeListCompositeDisposable.clear();
        this.directionBaseListCompositeDisposable.clear();
        super.onDestroy();
    }

    public void requestCheckbeforeAd() {
        // Both check-before requests share this composite, so starting either one cancels
        // whichever of them is still pending.
        this.CheckbeforeAdCompositeDisposable.clear();
        RequestApi api = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET)).create(RequestApi.class);
        // onNext only stores the parsed data and onComplete acts on it. After onError, onComplete
        // never runs, so a failed check here does nothing beyond logging.
        this.CheckbeforeAdCompositeDisposable.add(createCheckbeforeAd(api).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<JsonObject>() {
            @Override
            public void onComplete() {
                MDEBUG.d("requestCheckbeforeAd onComplete result : " + ((String) HouseRegistV2Activity.this.mCheckbeFore.get("result", String.class)));
                MDEBUG.d("requestCheckbeforeAd onComplete user_type : " + ((String) HouseRegistV2Activity.this.mCheckbeFore.get("user_type", String.class)));
                if (!UtilsClass.isEmpty(HouseRegistV2Activity.this.mCheckbeFore.get("user_type", String.class))) {
                    // Agent and gosin accounts are limited only by max_live_count. Zero or below
                    // opens NoAdDialog and no registration screen starts.
                    if (HouseRegistV2Activity.this.mCheckbeFore.get("user_type", String.class).equals("agent") || HouseRegistV2Activity.this.mCheckbeFore.get("user_type", String.class).equals("gosin")) {
                        MDEBUG.d("requestCheckbeforeAd max_live_count : " + HouseRegistV2Activity.this.mCheckbeFore.get("max_live_count", Integer.class));
                        MDEBUG.d("requestCheckbeforeAd agency_live_count : " + HouseRegistV2Activity.this.mCheckbeFore.get("agency_live_count", Integer.class));
                        if (HouseRegistV2Activity.this.mCheckbeFore.get("max_live_count", Integer.class).intValue() <= 0) {
                            HouseRegistV2Activity.this.NoAdDialog();
                            return;
                        }
                        // More than one flag can be true. Each set flag calls its go method in the
                        // order house, office, apt, shop.
                        if (HouseRegistV2Activity.this.isHouse) {
                            HouseRegistV2Activity.this.goHouse();
                        }
                        if (HouseRegistV2Activity.this.isOffice) {
                            HouseRegistV2Activity.this.goOffice();
                        }
                        if (HouseRegistV2Activity.this.isApt) {
                            HouseRegistV2Activity.this.goApt();
                        }
                        if (HouseRegistV2Activity.this.isShop) {
                            HouseRegistV2Activity.this.goShop();
                            return;
                        }
                        return;
                    } else if (HouseRegistV2Activity.this.mCheckbeFore.get("live_count_not_recommend", Integer.class).intValue() >= 2) {
                        HouseRegistV2Activity houseRegistV2Activity = HouseRegistV2Activity.this;
                        houseRegistV2Activity.showAddAdDialogV2("개인 회원은 2개 까지만 노출이\n가능합니다.\n개수 제한이 없는 추천매물(유료)로\n등록하시겠습니까?", true, "취소", "확인");
                    } else {
                        if (HouseRegistV2Activity.this.isHouse) {
                            HouseRegistV2Activity.this.goHouse();
                        }
                        if (HouseRegistV2Activity.this.isOffice) {
                            HouseRegistV2Activity.this.goOffice();
                        }
                        if (HouseRegistV2Activity.this.isApt) {
                            HouseRegistV2Activity.this.goApt();
                        }
                        if (HouseRegistV2Activity.this.isShop) {
                            HouseRegistV2Activity.this.goShop();
                        }
                    }
                }
            }

            @Override
            public void onNext(JsonObject jsonObject) {
                if (jsonObject != null) {
                    MDEBUG.d("requestCheckbeforeAd onNext : " + jsonObject.toString());
                    try {
                        // The fields sit under "data". If that is missing or unparsable, the
                        // exception is logged and mCheckbeFore keeps whatever value it held
                        // before.
                        HouseRegistV2Activity.this.mCheckbeFore = HouseRegistV2Activity.this.new CheckbeFore(new JSONObject(jsonObject.toString()).getJSONObject("data"));
                    } catch (JSONException e) {
                        MDEBUG.d("requestCheckbeforeAd JSONException : " + e.toString());
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable th) {
                MDEBUG.d("requestCheckbeforeAd onError : " + th.toString());
            }
        }));
    }

    /**
     * str is the hidx passed on to HouseAdV2Activity. Every outcome finishes this activity except
     * max_live_count <= 0, which leaves it open behind NoAdV2Dialog.
     */
    public void requestCheckbeforeAdStart(final String str) {
        this.CheckbeforeAdCompositeDisposable.clear();
        RequestApi api = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET)).create(RequestApi.class);
        this.CheckbeforeAdCompositeDisposable.add(createCheckbeforeAd(api).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<JsonObject>() {
            @Override
            public void onComplete() {
                MDEBUG.d("requestCheckbeforeAdStart onComplete result : " + ((String) HouseRegistV2Activity.this.mCheckbeFore.get("result", String.class)));
                MDEBUG.d("requestCheckbeforeAdStart onComplete user_type  : " + ((String) HouseRegistV2Activity.this.mCheckbeFore.get("user_type", String.class)));
                if (!UtilsClass.isEmpty(HouseRegistV2Activity.this.mCheckbeFore.get("user_type", String.class))) {
                    Intent intent;
                    if (HouseRegistV2Activity.this.mCheckbeFore.get("user_type", String.class).equals("agent") || HouseRegistV2Activity.this.mCheckbeFore.get("user_type", String.class).equals("gosin")) {
                        MDEBUG.d("requestCheckbeforeAdStart max_live_count : " + HouseRegistV2Activity.this.mCheckbeFore.get("max_live_count", Integer.class));
                        MDEBUG.d("requestCheckbeforeAdStart agency_live_count : " + HouseRegistV2Activity.this.mCheckbeFore.get("agency_live_count", Integer.class));
                        if (HouseRegistV2Activity.this.mCheckbeFore.get("max_live_count", Integer.class).intValue() <= 0) {
                            HouseRegistV2Activity houseRegistV2Activity = HouseRegistV2Activity.this;
                            houseRegistV2Activity.NoAdV2Dialog("개인 회원은 2개 까지만 노출이\n가능합니다.\n개수 제한이 없는 추천매물(유료)로\n등록하시겠습니까?", true, "취소", "확인");
                            return;
                        }
                        MDEBUG.d("========================================================================");
                        intent = new Intent(HouseRegistV2Activity.this, HouseAdV2Activity.class);
                        intent.putExtra("hidx", str);
                        // Appends four zeros to the entered text, so "500" is sent as "5000000"
                        // and an empty deposit as "0000".
                        intent.putExtra("deposit", HouseRegistV2Activity.this.deposit + "0000");
                        intent.putExtra("contract_type", HouseRegistV2Activity.this.contract_type);
                        intent.putExtra("building_code", HouseRegistV2Activity.this.building_code);
                        intent.putExtra("building_type", HouseRegistV2Activity.this.building_type);
                        intent.putExtra("sale_num", "");
                        intent.putExtra("status", HouseRegistV2Activity.this.live);
                        intent.putExtra("code", "");
                        intent.putExtra("process", "0111");
                        intent.putExtra("history", "0");
                    } else {
                        intent = new Intent(HouseRegistV2Activity.this, HouseAdV2Activity.class);
                        intent.putExtra("hidx", str);
                        intent.putExtra("deposit", HouseRegistV2Activity.this.deposit + "0000");
                        intent.putExtra("contract_type", HouseRegistV2Activity.this.contract_type);
                        intent.putExtra("building_code", HouseRegistV2Activity.this.building_code);
                        intent.putExtra("building_type", HouseRegistV2Activity.this.building_type);
                        intent.putExtra("sale_num", "");
                        intent.putExtra("status", HouseRegistV2Activity.this.live);
                        intent.putExtra("code", "");
                        intent.putExtra("process", "0111");
                        intent.putExtra("history", "0");
                    }
                    intent.putExtra("mobile_phone", NornetroApplication.loginData.getMobile_phone());
                    intent.putExtra("agency_telephone", NornetroApplication.loginData.getOffice_phone());
                    HouseRegistV2Activity.this.startActivity(intent);
                } else {
                    // An empty user_type means the server rejected the check, so its msg is shown
                    // before finishing.
                    new NornetroToast(HouseRegistV2Activity.this.getApplicationContext(), HouseRegistV2Activity.this.mCheckbeFore.get("msg", String.class), 1);
                }
                HouseRegistV2Activity.this.finish();
            }

            @Override
            public void onNext(JsonObject jsonObject) {
                MDEBUG.d("requestCheckbeforeAdStart onNext : " + jsonObject.toString());
                try {
                    HouseRegistV2Activity.this.mCheckbeFore = HouseRegistV2Activity.this.new CheckbeFore(new JSONObject(jsonObject.toString()).getJSONObject("data"));
                } catch (JSONException e) {
                    MDEBUG.d("requestCheckbeforeAdStart JSONException : " + e.toString());
                    e.printStackTrace();
                    // A malformed response is handled like a network failure: a toast is shown and
                    // the activity finishes.
                    new NornetroToast(HouseRegistV2Activity.this.getApplicationContext(), HouseRegistV2Activity.this.getResources().getString(R.string.network_failed), 1);
                    HouseRegistV2Activity.this.finish();
                }
            }

            @Override
            public void onError(Throwable th) {
                MDEBUG.d("requestCheckbeforeAdStart onError : " + th.toString());
                new NornetroToast(HouseRegistV2Activity.this.getApplicationContext(), HouseRegistV2Activity.this.getResources().getString(R.string.network_failed), 1);
                HouseRegistV2Activity.this.finish();
            }
        }));
    }

    public void setStaticMapLocation(double d, double d2) {
        // Double.toString switches to exponent form outside roughly 0.001 to 10^7, so 0.0001 is
        // sent as "1.0E-4".
        String d3 = Double.toString(d);
        String d4 = Double.toString(d2);
        this.staticmapDisposable.clear();
        RequestApi api = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET)).create(RequestApi.class);
        this.staticmapDisposable.add(api.requestStaticmap(d3, d4, 375, 196, 14, 2, 6).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<JsonObject>() {
            @Override
            public void onComplete() {
                // The request clears itself once finished, so a later call starts from an empty
                // composite.
                HouseRegistV2Activity.this.staticmapDisposable.clear();
                MDEBUG.d("result : " + ((String) HouseRegistV2Activity.this.mStaticMap.get("result", String.class)));
                MDEBUG.d("msg : " + ((String) HouseRegistV2Activity.this.mStaticMap.get("msg", String.class)));
                MDEBUG.d("img_path : " + ((String) HouseRegistV2Activity.this.mStaticMap.get("img_path", String.class)));
                // The map is shown only when result is the string "true" and img_path is
                // non-empty. Otherwise the map area is left as it was.
                if (!UtilsClass.isEmpty(HouseRegistV2Activity.this.mStaticMap.get("result", String.class)) && HouseRegistV2Activity.this.mStaticMap.get("result", String.class).equals("true") && !UtilsClass.isEmpty(HouseRegistV2Activity.this.mStaticMap.get("img_path", String.class))) {
                    SimpleTarget simpleTarget = new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                            HouseRegistV2Activity.this.static_map.setImageDrawable(drawable);
                            // 0 is View.VISIBLE. The area is revealed only after the image is
                            // ready, so it never appears empty.
                            HouseRegistV2Activity.this.cl_Areamap.setVisibility(0);
                        }
                    };
                    // With no disk cache the image is fetched again on every load. thumbnail(0.7f)
                    // first shows the same image at 70% size.
                    HouseRegistV2Activity.this.mRequestManager.load(HouseRegistV2Activity.this.mStaticMap.get("img_path", String.class)).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).dontAnimate()).thumbnail(0.7f).into(simpleTarget);
                }
            }

            @Override
            public void onNext(JsonObject jsonObject) {
                if (jsonObject != null) {
                    try {
                        JSONObject jSONObject = new JSONObject(jsonObject.toString());
                        // Unlike CheckbeFore, this wraps the whole response, so "result", "msg"
                        // and "img_path" are read from the top level.
                        HouseRegistV2Activity.this.mStaticMap = HouseRegistV2Activity.this.new StaticMap(jSONObject);
                        MDEBUG.d("requestStaticmap :  " + jSONObject.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable th) {
                MDEBUG.d("onError throwable : " + th);
            }
        }));
    }
}
