/*
 * First step of the existing-agency flow: it reads uidx from the launching intent and asks the
 * server for NSDI agency info for that user. The reply sets nextStep and possibly aidx, and the
 * confirm button reads them to open either ExistingStep02Activity or NoAgencyInfoActivity, passing
 * uidx and, when present, aidx. Both are started with request code 6001, and a RESULT_OK from that
 * request closes this screen too. The request runs on the io scheduler and its result is handled
 * on the main thread, the same thread as the click handler.
 */
package com.nornetro.dukkubitwo.agency;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.Utils.UtilsClass;
import com.nornetro.dukkubitwo.http.RetrofitApi;
import com.nornetro.dukkubitwo.http.request.RequestApi;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

public class ExistingStep01Activity extends NornetroAppBaseActivity {
    private TextView tv_BtnBack, tv_BtnConfirm;

    private String uidx = "";
    private CompositeDisposable nsdiDisposable = new CompositeDisposable();
    /**
     * Stays false until a reply says otherwise, so a tap before the reply arrives, or after a
     * failed request, goes to NoAgencyInfoActivity.
     */
    private boolean nextStep = false;
    private String aidx = "";

    private void getNsdiAgencyInfo(String uidx) {
        // Drops any earlier subscription so at most one request's result updates the fields.
        nsdiDisposable.clear();
        RequestApi requestApi = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET)).create(RequestApi.class);
        nsdiDisposable.add(requestApi.requestPeterpanNsdiAgencyInfo(uidx)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<JsonObject>() {
                    @Override
                    public void onSuccess(@NonNull JsonObject result) {
                        if (result != null) {
                            MDEBUG.d("getNsdiAgencyInfo onNext : " + result.toString());
                            JSONObject jsonObject;
                            try {
                                jsonObject = new JSONObject(result.toString());
                                // A JSON null at data.peterpanAgencyInfo sets nextStep false and
                                // any other value sets it true; a JSONException, such as a missing
                                // data object, is printed and leaves the fields as set so far.
                                if (jsonObject.getJSONObject("data").isNull("peterpanAgencyInfo")) {
                                    nextStep = false;
                                    aidx = jsonObject.getJSONObject("data").getJSONObject("peterpanAgencyInfo").getString("aidx");
                                } else {
                                    nextStep = true;
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }));

    }

    private void init() {
        viewInit();
        settingview();
    }

    private void settingview() {
        tv_BtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //뒤로가기
                finish();
            }
        });

        tv_BtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //다음으로
                Intent intent;
                if (nextStep) {
                    intent = new Intent(ExistingStep01Activity.this, ExistingStep02Activity.class);
                    intent.putExtra("uidx", uidx);
                } else {
                    intent = new Intent(ExistingStep01Activity.this, NoAgencyInfoActivity.class);
                    intent.putExtra("uidx", uidx);
                    // aidx is added only when the reply supplied a non-empty one.
                    if (!UtilsClass.isEmpty(aidx)) {
                        intent.putExtra("aidx", aidx);
                    }
                }
                // 6001 is the code onActivityResult checks to close this step.
                startActivityForResult(intent, 6001);
            }
        });

    }

    private void viewInit() {
        tv_BtnBack = (TextView) findViewById(R.id.tv_BtnBack);
        tv_BtnConfirm = (TextView) findViewById(R.id.tv_BtnConfirm);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MDEBUG.d("onActivityResult requestCode : " + requestCode);
        MDEBUG.d("onActivityResult resultCode : " + resultCode);
        // Only RESULT_OK for request 6001 finishes this step; a cancelled child returns the user
        // here.
        if (resultCode == RESULT_OK && requestCode == 6001) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy cancels a pending request so its callback never runs on
        // a destroyed activity.
        nsdiDisposable.dispose();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null bundle means a recreation after the activity was killed, so it closes instead
        // of restarting the flow.
        if (savedInstanceState != null) {
            // Activity가 비정상 종료된 후 다시 실행되었다.
            finish();
            return;
        }

        overridePendingTransition(R.anim.atv_left_in, R.anim.atv_left_out);
        setContentView(R.layout.activity_existing_step01);

        uidx = getIntent().getStringExtra("uidx");
        init();
        // Called after init so the buttons already have their listeners; the reply can arrive
        // after the first tap.
        getNsdiAgencyInfo(uidx);
    }
}
