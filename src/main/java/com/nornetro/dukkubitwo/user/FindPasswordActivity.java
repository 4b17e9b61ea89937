/*
 * Lets a user request a password-reset email. The typed address is posted through RequestApi on an
 * IO thread, and the reply is handled on the main thread. A reply of "true" swaps the input area
 * for a confirmation area and sets after_submit; after that, the submit button and onResume only
 * close the screen. Any other reply, or an error, restores the button so the user can retry. The
 * screen slides in on create and plays a matching exit animation on finish.
 */
package com.nornetro.dukkubitwo.user;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.etc.NornetroToast;
import com.nornetro.dukkubitwo.http.RetrofitApi;
import com.nornetro.dukkubitwo.http.request.RequestApi;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;

public class FindPasswordActivity extends NornetroAppBaseActivity {

    private LinearLayout area_back;
    private TextView btn_submit;
    private LinearLayout area_before;
    private RelativeLayout area_after;
    private EditText text_email;

    /**
     * Set only after a "true" reply. Once set, the submit button closes the screen instead of
     * sending again, and onResume reports RESULT_OK and finishes.
     */
    private boolean after_submit;

    /**
     * Holds the in-flight reset request. It is cleared before each send, so only the latest reply
     * can update the views, and cleared again in onDestroy.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private InputMethodManager imm;

    @Override
    public void finish() {
        super.finish();
        // Placed after super.finish() so every path that closes the screen plays the exit
        // animation: the back area, the post-submit button and onResume.
        overridePendingTransition(R.anim.atv_right_in, R.anim.atv_right_out);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        overridePendingTransition(R.anim.atv_left_in, R.anim.atv_left_out);
        setContentView(R.layout.activity_find_password);
        area_back = (LinearLayout) findViewById(com.appz.dukkuba.R.id.linear_left);
        text_email = (EditText) findViewById(R.id.text_email);
        area_before = (LinearLayout) findViewById(R.id.area_before);
        area_after = (RelativeLayout) findViewById(R.id.area_after);
        btn_submit = (TextView) findViewById(R.id.btn_submit);

        imm = (InputMethodManager)getSystemService(FindPasswordActivity.INPUT_METHOD_SERVICE);

        area_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        text_email.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    // The placeholder is cleared as soon as the field gains focus and is not put
                    // back when focus leaves.
                    text_email.setHint("");
                }
            }
        });

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Each click does one of three things: it closes the screen after a successful send,
        // rejects an empty address, or sends a reset request and shows a sending state on the
        // button until a reply or error arrives.
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("StaticFieldLeak")
            @Override
            public void onClick(View v) {

               if(after_submit){
                   finish();
                   return;
               }

                String email = text_email.getText().toString();

                MDEBUG.d("email : " + email);

                // Only emptiness is checked here, so whitespace-only or malformed addresses are
                // still sent to the server.
                if(email.isEmpty()) {
                    new NornetroToast(FindPasswordActivity.this, "이메일 주소를 입력해주세요.", 1);
                    return;
                }

                btn_submit.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                btn_submit.setText("메일 발송중...");

                // Dropping the earlier subscription stops a reply to a previous click from
                // changing the button or the areas.
                compositeDisposable.clear();

                JsonObject json = new JsonObject();
                json.addProperty("email", email);
                // The request goes through a client built for POST and carries a JSON body with a
                // single "email" property.
                Retrofit retrofit = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.POST));
                RequestApi requestApi = retrofit.create(RequestApi.class);
                compositeDisposable.add(requestApi.requestPasswordResetMail(json)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<String>() {
                            @Override
                            public void onNext(String s) {
                                if(s != null) {
                                    MDEBUG.d("s : " + s);
                                    if (s.equals("true")) {
                                        area_before.setVisibility(View.GONE);
                                        area_after.setVisibility(View.VISIBLE);
                                        after_submit = true;
                                        btn_submit.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                                        btn_submit.setText("확인");
                                        // Hides the keyboard because the email field's area is now
                                        // gone.
                                        imm.hideSoftInputFromWindow(text_email.getWindowToken(), 0);

                                    } else {

                                        if(s.equals("INVALID_USER")){
                                            new NornetroToast(FindPasswordActivity.this, "등록되지 않은 메일주소입니다." ,1);
                                        }
                                        else if(s.equals("UNKNOWN_ERROR")){
                                            new NornetroToast(FindPasswordActivity.this, "일시적인 오류로 메일을 발송하지 못했습니다." ,1);
                                        }
                                        // Every reply other than "true" restores the button label.
                                        // Only the two known codes show a message; an unrecognised
                                        // string restores the button silently.
                                        btn_submit.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                                        btn_submit.setText("인증메일 전송");
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Network and conversion failures arrive here instead of onNext,
                                // and the button is restored the same way.
                                new NornetroToast(FindPasswordActivity.this, "일시적인 오류가 발생했습니다. 잠시 후 다시 시도해주세요.", 0);
                                btn_submit.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                                btn_submit.setText("인증메일 전송");
                            }

                            @Override
                            public void onComplete() {

                            }
                        }));

            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing here keeps a late reply from touching views of a destroyed activity.
        compositeDisposable.clear();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // When the screen resumes after a successful send, it returns RESULT_OK with an empty
        // intent and closes.
        if(after_submit){
            setResult(Activity.RESULT_OK, new Intent());
            finish();
        }
    }


}
