/*
 * Shows an intro screen whose content depends on the logged-in user: guests and level "p" users
 * see a level-up button, while level "z" users see a greeting and, when they have a uidx, a date
 * loaded from the server. onCreate closes at once for restored state or for "agent" user types;
 * otherwise it inflates the layout and runs init, which binds the views before settingView reads
 * them. The zero-info request runs on an IO thread through Retrofit and RxJava. onNext stores the
 * parsed JSON in mZeroInfo, and onComplete then fills the date label from it. The level-up button
 * opens another screen for a result, and a RESULT_OK from that screen is passed back to this
 * screen's caller before it closes.
 */
package com.nornetro.dukkubitwo.zeromembership;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.JSONGetInterface;
import com.nornetro.dukkubitwo.JSONTypes;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.Utils.UtilsClass;
import com.nornetro.dukkubitwo.etc.NornetroToast;
import com.nornetro.dukkubitwo.http.RetrofitApi;
import com.nornetro.dukkubitwo.http.request.RequestApi;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

public class ZeroMembershipIntroV2Activity extends NornetroAppBaseActivity {

    /**
     * Wraps one server response so fields can be read by key with a requested type.
     */
    class ZeroInfo {

        /**
         * Rejecting null here lets get use json without checking it.
         */
        private ZeroInfo(JSONObject json) {
            if(json == null) {
                throw new IllegalArgumentException();
            }
            this.json = json;
        }

        /**
         * Returns null for an empty key, and also for a key that is missing or holds JSON null,
         * because org.json's isNull is true in both cases. Otherwise the first JSONTypes entry
         * that supports clazz does the conversion. If none does, the raw value is cast directly.
         * Any exception, including a ClassCastException from a mismatched type, also yields null.
         * For example, get("zeroDate", String.class) on {"zeroDate":null} returns null.
         */
        public <T> T get(String key, Class<T> clazz) {
            if(TextUtils.isEmpty(key)) {
                return null;
            }

            try {
                if(json.isNull(key)) {
                    return null;
                }

                for(JSONGetInterface i : JSONTypes.getInstance().getTypeList()) {
                    if(i.isSupport(clazz)) {
                        return (T) i.cast(json, key);
                    }
                }

                return clazz.cast(json.get(key));

            } catch (Exception e) {
                return null;
            }
        }

        private JSONObject json;
    }


    /**
     * Request code for the level-up screen, matched in onActivityResult.
     */
    private static final int INTENT_HOUSE_REGIST = 6003;
    public static final int ZERO_FORM_TRANSMIT = 11111;

    private RelativeLayout rl_Level_info;
    private TextView tv_btn_levelup;
    private TextView tv_User_name;
    private TextView tv_Levelup_date;

    private ImageView iv_btn_back;

    private NestedScrollView nestedScrollView;



    /**
     * Set only in onNext. It stays null when the body is null or fails to parse, and in that case
     * onComplete leaves the date label unchanged.
     */
    private ZeroInfo mZeroInfo;

    /**
     * viewInit must run first, because settingView dereferences the view fields it assigns.
     */
    private void init() {
        viewInit();
        settingView();
    }

    private void settingView() {
        if(TextUtils.isEmpty(NornetroApplication.loginData.getLogged_in())) {
            rl_Level_info.setVisibility(View.GONE);
            tv_btn_levelup.setVisibility(View.VISIBLE);
        }else {
            // A level other than "p" or "z" leaves both views as the layout defines them. The
            // greeting and the request are also skipped.
            if(NornetroApplication.loginData.getLevel().equals("p")) {
                rl_Level_info.setVisibility(View.GONE);
                tv_btn_levelup.setVisibility(View.VISIBLE);
            }else if(NornetroApplication.loginData.getLevel().equals("z")) {
                rl_Level_info.setVisibility(View.VISIBLE);
                tv_btn_levelup.setVisibility(View.GONE);

                tv_User_name.setText("반갑습니다. " + NornetroApplication.loginData.getNickname() + "님");

                // Without a uidx no request is made, and the date label is blanked instead.
                if(!TextUtils.isEmpty(NornetroApplication.loginData.getUidx())) {
                    zeroInfo(NornetroApplication.loginData.getUidx());

                }else {
                    tv_Levelup_date.setText("");

                }

            }
        }

        iv_btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_btn_levelup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ZeroMembershipIntroV2Activity.this, ZeroMemberLevelupInfoV2Activity.class);
                // The result comes back through onActivityResult under INTENT_HOUSE_REGIST.
                startActivityForResult(intent, INTENT_HOUSE_REGIST);

            }
        });

    }

    private void viewInit() {

        nestedScrollView = findViewById(R.id.nestedScrollView);

        iv_btn_back = findViewById(R.id.iv_btn_back);
        tv_btn_levelup = findViewById(R.id.tv_btn_levelup);

        rl_Level_info = findViewById(R.id.rl_Level_info);

        tv_User_name = findViewById(R.id.tv_User_name);
        tv_Levelup_date = findViewById(R.id.tv_Levelup_date);
    }


    private void zeroInfo(String uidx) {

        // Disposes any earlier pending request, so only the newest response can update the label.
        zeroinfoDisposable.clear();

        RequestApi mRequestApi = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET)).create(RequestApi.class);

        zeroinfoDisposable.add(
                mRequestApi.requestZeroInfo(uidx)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<JsonObject>() {
                            @Override
                            public void onNext(final JsonObject jsonObject) {

                                // A null body is handled like a failed call: a toast is shown and
                                // the screen closes.
                                if(jsonObject != null) {
                                    try {
                                        JSONObject json = new JSONObject(jsonObject.toString());
                                        mZeroInfo = new ZeroInfo(json);

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                }else {
                                    Toast.makeText(ZeroMembershipIntroV2Activity.this, "일시적인 오류가 발생했습니다. 잠시 후 다시 시도해주세요.", Toast.LENGTH_SHORT).show();
                                    finish();

                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                Toast.makeText(ZeroMembershipIntroV2Activity.this, "일시적인 오류가 발생했습니다. 잠시 후 다시 시도해주세요.", Toast.LENGTH_SHORT).show();
                                finish();
                            }

                            @Override
                            public void onComplete() {

                                // onComplete runs after onNext, so mZeroInfo already holds this
                                // response. The label is only set when zeroDate is a non-empty
                                // string.
                                if(mZeroInfo != null) {

                                    if(!TextUtils.isEmpty(mZeroInfo.get("zeroDate", String.class))) {
                                        tv_Levelup_date.setText("등업일 " + UtilsClass.transDateformatyyyymmdd(mZeroInfo.get("zeroDate", String.class)));
                                    }
                                }
                            }

                        })
        );

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        MDEBUG.d("onActivityResult requestCode : " + requestCode);
        MDEBUG.d("onActivityResult resultCode : " + resultCode);

        // Only the level-up request code is handled. Any result from that screen closes this one,
        // and only RESULT_OK is forwarded to the caller.
        switch (requestCode) {

            case (INTENT_HOUSE_REGIST): {
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK);
                }
                finish();
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A recreated instance closes immediately, so init never runs against restored state.
        if (savedInstanceState != null) {
            finish();
            return;
        }


        // Agent accounts get a notice and the screen closes without inflating any layout.
        if(NornetroApplication.loginData.getUser_type().equals("agent") ) {
            new NornetroToast(this, "개인회원만 이용할 수 있는 서비스 입니다.", Toast.LENGTH_SHORT).show();
            finish();

        }else {
            // Android requires window features to be requested before setContentView adds content.
            supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);

            overridePendingTransition(R.anim.atv_left_in, R.anim.atv_left_out);
            setContentView(R.layout.activity_main2_zero_membership_intro_v2);

            init();
        }

    }


    @Override
    protected void onDestroy() {
        // Disposing the pending request stops its callbacks from touching views or calling finish
        // after the activity is destroyed.
        zeroinfoDisposable.clear();
        super.onDestroy();
    }


    /**
     * Created with the instance, so zeroInfo and onDestroy can use it without a null check.
     */
    private CompositeDisposable zeroinfoDisposable = new CompositeDisposable();

}
