/*
 * Checks at startup whether the server reports a newer app version than the one installed, and
 * reports the outcome to an attached view. attachView must run before updateCheck for results to
 * be shown. detachView clears the reference, so callbacks that arrive later skip every view call.
 * The same response also carries a banner list, which is handed to the Banners singleton.
 */
package com.nornetro.dukkubitwo.presenter;

import android.app.Activity;
import android.content.Context;

import com.nornetro.dukkubitwo.IntroActivity;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.http.RetrofitApi;
import com.nornetro.dukkubitwo.http.request.RequestApi;
import com.nornetro.dukkubitwo.http.response.ResponseUpdateCheck;
import com.nornetro.dukkubitwo.model.Banners;

import io.reactivex.disposables.CompositeDisposable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IntroPresenter implements IntroContract.Presenter {
    /**
     * Set only between attachView and detachView; every callback checks it for null because the
     * request can finish after the view is gone.
     */
    private IntroContract.View view;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    public void attachView(IntroContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void updateCheck(final Context context) {
        // Without a context the installed versionCode cannot be read, so no request is sent and
        // the view hears nothing.
        if(context == null) {
            return;
        }

        RequestApi requestApi = RetrofitApi.getInstance().getRetrofit(
                RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET)).create(RequestApi.class);

        requestApi.requestUpdateCheck().enqueue(new Callback<ResponseUpdateCheck>() {
            @Override
            public void onResponse(Call<ResponseUpdateCheck> call, Response<ResponseUpdateCheck> response) {
                // A null view casts to null, so the activity check also covers a detached view; a
                // finishing activity drops the whole response, banners included.
                Activity activity = (IntroActivity)view;
                if(activity != null && !activity.isFinishing()) {
                    // Any status code other than 200 counts as a failed check.
                    if (response != null && response.code() == 200) {
                        ResponseUpdateCheck responseUpdateCheck = response.body();

                        MDEBUG.d("onResponse : " + response.toString());

                        // An empty body sends no callback to the view and leaves the banners
                        // unchanged.
                        if(responseUpdateCheck != null) {
                            try {
                                //업데이트 필요
                                MDEBUG.d("onResponse responseUpdateCheck : " + responseUpdateCheck.result.version_code);
                                MDEBUG.d("onResponse context.getPackageManager() : " + context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);

                                // An update is needed only when the server code is strictly
                                // greater: server 12 against installed 11 calls needUpdate, while
                                // 11 against 11 or against 12 goes to needNotUpdate.
                                if(responseUpdateCheck.result.version_code > context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode) {
                                    MDEBUG.d("1");

                                    if(view != null) {
                                        view.needUpdate();
                                    }
                                } else {
                                   if(responseUpdateCheck.result.force_update == 1) {
                                        MDEBUG.d("2");

                                        if(view != null) {
                                            view.needNotUpdate();
                                        }
                                    } else {
                                        MDEBUG.d("3");

                                        if(view != null) {
                                            view.needNotUpdate();
                                        }
                                    }
                                }

                            } catch (Exception e) {
                                // Any exception while reading the version, such as a missing
                                // package entry or a null result field, is treated as no update
                                // needed rather than as a failure.
                                if(view != null) {
                                    view.needNotUpdate();
                                }
                            }

                            // 배너 설정
                            Banners.getInstance().setBanner(responseUpdateCheck.banners);
                        }
                    } else {
                        // Non-200 responses here and transport failures in onFailure both end in
                        // updateCheckFailed.
                        if(view != null) {
                            view.updateCheckFailed();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseUpdateCheck> call, Throwable t) {
                // Unlike onResponse, this path notifies the view without checking whether the
                // activity is finishing.
                MDEBUG.d("onResponse onFailure : " + call.toString());
                MDEBUG.d("onResponse onFailure : " + t.getMessage());
                if(view != null) {
                    view.updateCheckFailed();
                }
            }
        });
    }
}
