/*
 * Fetches a rejection reason with a GET request for the item id passed as the "hidx" extra and
 * writes it into one text view. Each reason in the main list is appended on its own line, followed
 * by the optional note if it is non-empty. Both the close icon and the confirm button just finish
 * the screen, and the single subscription is disposed in onDestroy.
 */
package com.nornetro.dukkubitwo.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.appz.dukkuba.R;
import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.http.RetrofitApi;
import com.nornetro.dukkubitwo.http.request.RequestApi;
import com.nornetro.dukkubitwo.model.RejectReason;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;

public class RejectReasonViewActivity extends NornetroAppBaseActivity {

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private ImageView ivBtnClose;
    private TextView tvRejectReason;
    private TextView tvBtnConfirm;

    //--- data
    private String hidx = "";

    private void getRejectReason(String hidx) {
        // Disposes any earlier fetch so that only one response appends text.
        compositeDisposable.clear();
        RequestApi networkService = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET)).create(RequestApi.class);
        compositeDisposable.add(networkService.requestPeterVerificationRejectReason(hidx)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<RejectReason>() {

                    @Override
                    public void onSuccess(@NotNull RejectReason rejectReason) {

                        MDEBUG.d("onSuccess rejectReason : " + rejectReason.toString());
                        MDEBUG.d("onSuccess getMain().size() : " + (rejectReason.getData().getMain() != null ? rejectReason.getData().getMain().size() : 0));
                        // A null main list is skipped. Each entry gets a trailing newline so the
                        // optional note starts on its own line; for example, main ["A","B"] and
                        // optional "C" give "A\nB\nC".
                        if (rejectReason.getData().getMain() != null) {
                            for (int i = 0; i < rejectReason.getData().getMain().size(); i++) {
                                // append keeps whatever the view already shows and adds to it.
                                tvRejectReason.append(rejectReason.getData().getMain().get(i) + "\n");
                            }
                        }
                        // TextUtils.isEmpty treats null and "" alike, so neither one appends
                        // anything.
                        if (!TextUtils.isEmpty(rejectReason.getData().getOptional())) {
                            tvRejectReason.append(rejectReason.getData().getOptional());
                        }
                    }

                    // Failures are ignored, and the text view keeps its current content.
                    @Override
                    public void onError(@NotNull Throwable e) {
                    }
                })
        );

    }

    private void init() {
        viewInit();
        settingView();

        setExtra(getIntent());
    }

    private void setExtra(Intent intent) {
        if (intent == null) {
            return;
        }
        //매물 고유번호
        hidx = intent.getStringExtra("hidx");
        // The id is passed on as read, so a missing extra sends null to the request.
        getRejectReason(hidx);
    }

    private void settingView() {
        ivBtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void viewInit() {
        ivBtnClose = findViewById(R.id.ivBtnClose);
        // These IDs come from com.nornetro.dukkubitwo.R, while the close button uses the imported
        // com.appz.dukkuba.R.
        tvRejectReason = findViewById(com.nornetro.dukkubitwo.R.id.tvRejectReason);
        tvBtnConfirm = findViewById(com.nornetro.dukkubitwo.R.id.tvBtnConfirm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A restored instance finishes immediately instead of fetching again.
        if (savedInstanceState != null) {
            finish();
            return;
        }

        setContentView(com.nornetro.dukkubitwo.R.layout.activity_reject_reason_view);
        init();
    }

    @Override
    protected void onDestroy() {
        // Disposing at the end of life also makes the container reject any later additions.
        compositeDisposable.dispose();
        super.onDestroy();
    }
}
