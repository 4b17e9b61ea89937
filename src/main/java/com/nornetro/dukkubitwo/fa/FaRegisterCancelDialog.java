package com.nornetro.dukkubitwo.fa;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.http.RetrofitApi;
import com.nornetro.dukkubitwo.http.request.RequestApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Cancels the user's safety-deal application (api/fa/cancel-direct-dealing) with the reason typed
 * in. On success the management screen that opened it closes, so it is read again when reopened.
 */
public class FaRegisterCancelDialog extends Dialog {

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public FaRegisterCancelDialog(@NonNull Context context) {
        super(context);
        if (context instanceof Activity) {
            setOwnerActivity((Activity) context);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_fa_register_cancel);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        ((TextView) findViewById(R.id.tv_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ((TextView) findViewById(R.id.tv_confirm)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelDirectDealing(((EditText) findViewById(R.id.et_cancel_reason)).getText().toString().trim());
            }
        });
    }

    private void cancelDirectDealing(String reason) {
        JsonObject body = new JsonObject();
        body.addProperty("uidx", NornetroApplication.loginData.getUidx());
        body.addProperty("cancel_reason", reason);

        RequestApi requestApi = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.POST)).create(RequestApi.class);
        compositeDisposable.add(requestApi.requestCancelDirectDealing(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonObject>() {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        if (jsonObject.has("result") && jsonObject.get("result").getAsString().equals("success")) {
                            Toast.makeText(getContext(), "보증금안심보험 신청이 취소되었습니다.", Toast.LENGTH_SHORT).show();
                            dismiss();
                            if (getOwnerActivity() != null) {
                                getOwnerActivity().finish();
                            }
                        } else {
                            Toast.makeText(getContext(), jsonObject.has("errordesc") ? jsonObject.get("errordesc").getAsString() : "신청 취소에 실패했습니다.", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(getContext(), "신청 취소에 실패했습니다.", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    @Override
    public void dismiss() {
        compositeDisposable.clear();
        super.dismiss();
    }
}
