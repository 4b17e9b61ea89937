/*
 * Shows warning or penalty history for the "registration_code" extra in one ListView, switched by
 * two tab buttons. Opening the screen highlights the warning tab and loads with status "w".
 * Tapping a tab shows progress, restyles the tabs and requests again with "w" or "p". Every
 * request fetches the same record, and the status only chooses which of its two lists is shown; an
 * empty list swaps the ListView for a no-data panel with a matching message. One
 * CompositeDisposable holds the request: it is cleared before each load and disposed in onDestroy.
 */
package com.nornetro.dukkubitwo.user;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.adapter.SearchPenaltyAdapter;
import com.nornetro.dukkubitwo.adapter.SearchWarningAdapter;
import com.nornetro.dukkubitwo.http.RetrofitApi;
import com.nornetro.dukkubitwo.http.request.RequestApi;
import com.nornetro.dukkubitwo.model.SearchPenaltyInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;

public class SearchPenaltyActivity extends NornetroAppBaseActivity {

    private ImageView iv_BtnClose;
    private ConstraintLayout cl_BtnWarning;
    private TextView tv_Warning;
    private View warningline;
    private ConstraintLayout cl_BtnPenalty;
    private TextView tv_Penalty;
    private View penaltyline;
    private ConstraintLayout cl_NoData;
    private TextView tv_NoDataLable;
    private ListView mListView;

    private SearchWarningAdapter mSearchWarningAdapter;
    private SearchPenaltyAdapter mSearchPenaltyAdapter;
    private String registration_code = "";

    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * OnWarning and OnPenalty are mirror images, so exactly one tab has the highlight color and a
     * visible underline.
     */
    private void OnWarning(){
        tv_Warning.setTextColor(ContextCompat.getColor(this, R.color.c1d7552));
        warningline.setVisibility(View.VISIBLE);
        tv_Penalty.setTextColor(ContextCompat.getColor(this, R.color.c000000));
        penaltyline.setVisibility(View.GONE);
    }

    private void OnPenalty(){
        tv_Warning.setTextColor(ContextCompat.getColor(this, R.color.c000000));
        warningline.setVisibility(View.GONE);
        tv_Penalty.setTextColor(ContextCompat.getColor(this, R.color.c1d7552));
        penaltyline.setVisibility(View.VISIBLE);
    }

    private void init() {

        viewInit();
        settingview();
        OnWarning();

    }

    /**
     * status selects the list: "w" for warnings and "p" for penalties. Any other value changes
     * nothing on screen apart from hiding progress.
     */
    private void lodaData(String registration_code, String status){
        // Clearing before each load disposes the previous request, so when tabs are switched
        // quickly an older response cannot overwrite the newly chosen tab.
        mCompositeDisposable.clear();
        RequestApi networkService = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET)).create(RequestApi.class);
        mCompositeDisposable.add(networkService.requestPenaltyInfo(registration_code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<SearchPenaltyInfo>() {
                    @Override
                    public void onSuccess(@NotNull SearchPenaltyInfo info) {

                        if(info != null) {
                            if (status.equals("w")) {
                                // A size of zero hides the list and shows the no-data panel with
                                // the warning message.
                                if (info.getResult().getWarningList().size() <= 0) {
                                    mListView.setVisibility(View.GONE);
                                    cl_NoData.setVisibility(View.VISIBLE);
                                    tv_NoDataLable.setText("경고 이력이 없습니다.");
                                } else {

                                    // A new adapter is built for each response on the application
                                    // context and replaces the previous one in the list.
                                    mSearchWarningAdapter = new SearchWarningAdapter(getApplicationContext(), info.getResult().getWarningList());
                                    mListView.setAdapter(mSearchWarningAdapter);
                                    // Removes the list's row dividers.
                                    mListView.setDivider(null);
                                    mListView.setVisibility(View.VISIBLE);
                                    cl_NoData.setVisibility(View.GONE);
                                    mSearchWarningAdapter.notifyDataSetChanged();
                                }
                            } else if (status.equals("p")) {
                                // Same swap as the warning branch, using the penalty list and its
                                // own empty-state message.
                                if (info.getResult().getPenaltyList().size() <= 0) {
                                    mListView.setVisibility(View.GONE);
                                    cl_NoData.setVisibility(View.VISIBLE);
                                    tv_NoDataLable.setText("패널티 이력이 없습니다.");
                                } else {
                                    mSearchPenaltyAdapter = new SearchPenaltyAdapter(getApplicationContext(), info.getResult().getPenaltyList());
                                    mListView.setAdapter(mSearchPenaltyAdapter);
                                    mListView.setDivider(null);
                                    mListView.setVisibility(View.VISIBLE);
                                    cl_NoData.setVisibility(View.GONE);
                                    mSearchPenaltyAdapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            mListView.setVisibility(View.GONE);
                            cl_NoData.setVisibility(View.VISIBLE);
                            tv_NoDataLable.setText("경고 이력이 없습니다.");
                        }
                        // Progress is hidden after every branch of a successful reply.
                        mCancelProgress();
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        // On failure only progress is hidden; the list and the no-data panel stay
                        // as they were.
                        mCancelProgress();
                    }

                })
        );

    }

    private void settingview() {

        OnWarning();

        iv_BtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        cl_BtnWarning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Progress is shown first, then the tab is restyled at once, and the list updates
                // only when the reply arrives.
                mShowProgress();
                OnWarning();
                lodaData(registration_code, "w");
            }
        });

        cl_BtnPenalty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mShowProgress();
                OnPenalty();
                lodaData(registration_code, "p");
            }
        });

    }

    private void viewInit() {
        iv_BtnClose = findViewById(R.id.iv_BtnClose);
        cl_BtnWarning = findViewById(R.id.cl_BtnWarning);
        tv_Warning = findViewById(R.id.tv_Warning);
        warningline = findViewById(R.id.warningline);
        cl_BtnPenalty = findViewById(R.id.cl_BtnPenalty);
        tv_Penalty = findViewById(R.id.tv_Penalty);
        penaltyline = findViewById(R.id.penaltyline);
        cl_NoData = findViewById(R.id.cl_NoData);
        tv_NoDataLable = findViewById(R.id.tv_NoDataLable);
        mListView = findViewById(R.id.mListView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A restored instance finishes immediately instead of reloading.
        if (savedInstanceState != null) {
            finish();
            return;
        }

        setContentView(R.layout.activity_search_penalty);
        overridePendingTransition(R.anim.atv_left_in, R.anim.atv_left_out);

        // Read once here and reused by both tabs. A missing extra leaves it null, and null is
        // passed to every request.
        registration_code = getIntent().getStringExtra("registration_code");
        init();
        // The first load runs after init because its callback writes into the views found there.
        lodaData(registration_code, "w");

    }

    @Override
    protected void onDestroy() {
        mCompositeDisposable.dispose();
        super.onDestroy();
    }

}
