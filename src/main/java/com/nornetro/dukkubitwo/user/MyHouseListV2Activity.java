/*
 * Shows the signed-in user's own listings and, on a fourth tab, their report history, loading both
 * through Retrofit/RxJava requests and rendering them in two ListViews of which only one is
 * visible at a time. Listing responses are parsed into string maps in houses; the selected tab and
 * the search text then rebuild houses_copy, which the listing adapter displays and which the
 * listing row handlers index by position. Report responses fill reportList with one header row
 * followed by one row per report, and reportList_copy plays the same role for the report adapter.
 * Row actions open a confirmation dialog, send a request, and on success either patch the row in
 * place or reload the list. Most request kinds have their own CompositeDisposable, cleared before
 * the next request of that kind and again in onDestroy.
 */
package com.nornetro.dukkubitwo.user;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.JSONGetInterface;
import com.nornetro.dukkubitwo.JSONTypes;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.Utils.UtilsClass;
import com.nornetro.dukkubitwo.adapter.MyHouseListReportAdapter;
import com.nornetro.dukkubitwo.adapter.MyHouseListV2Adapter;
import com.nornetro.dukkubitwo.adapter.MyHouseListV3Adapter;
import com.nornetro.dukkubitwo.etc.BasicDialog;
import com.nornetro.dukkubitwo.etc.DeleteDialog;
import com.nornetro.dukkubitwo.etc.NornetroToast;
import com.nornetro.dukkubitwo.etc.MyHouseDialogV2;
import com.nornetro.dukkubitwo.etc.NoAdDialog;
import com.nornetro.dukkubitwo.etc.PenaltyInfoDialog;
import com.nornetro.dukkubitwo.etc.ProcessingDialog;
import com.nornetro.dukkubitwo.etc.RecordDeleteDialog;
import com.nornetro.dukkubitwo.etc.StopDialog;
import com.nornetro.dukkubitwo.house.HouseAdV2Activity;
import com.nornetro.dukkubitwo.house.HouseDetailV3Activity;
import com.nornetro.dukkubitwo.house.HouseRegistV2Activity;
import com.nornetro.dukkubitwo.http.RetrofitApi;
import com.nornetro.dukkubitwo.http.request.RequestApi;
import com.nornetro.dukkubitwo.model.GetMyList;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyHouseListV2Activity extends NornetroAppBaseActivity {

    private ImageView iv_back;

    /**
     * Agency-only section, made visible in viewInit when the logged-in user type is "agent" and
     * otherwise left in its layout state.
     */
    private LinearLayout ll_Agency_Sec;

    /**
     * Tab containers; each has a matching underline view and label pair that the Click* methods
     * restyle so only the selected tab looks active.
     */
    private ConstraintLayout cl_All;
    private ConstraintLayout cl_Adwait;
    private ConstraintLayout cl_AdCompletion;
    private ConstraintLayout cl_Compassion;
    private TextView tv_All_Line;
    private TextView tv_All;
    private TextView tv_Adwait_Line;
    private TextView tv_Adwait;
    private TextView tv_AdCompletion_Line;
    private TextView tv_AdCompletion;
    private TextView tv_Compassion_Line;
    private TextView tv_Compassion;

    private TextView tv_btn_search;
    private EditText et_SearchWord;
    private TextView tv_SaleCnt;
    /**
     * Empty-state view: shown when a listing load yields no rows or the last row of the current
     * tab is deleted, and hidden whenever the report tab is shown.
     */
    private ConstraintLayout cl_No_Result;
    private TextView tv_btn_Register;
    /**
     * Listing list, backed by housev2_adapter; the report tab hides it and shows mReportList, and
     * the three listing tabs do the reverse.
     */
    private ListView mListView;
    private ConstraintLayout cl_SearchWord;
    private ListView mReportList;
    private MyHouseListReportAdapter mMyHouseListReportAdapter;


    private MyHouseListV3Adapter adapter;
    private MyHouseListV2Adapter housev2_adapter;
    /**
     * Loading animation set up in initLottie and hidden when a listing load completes.
     */
    private LottieAnimationView animationView;

    private RequestManager mRequestManager;

    /**
     * Holds whichever listing request is current, either the first page from loadMyList or a later
     * page from the scroll listener; both clear it first, so starting one disposes the other and
     * only one listing request delivers rows at a time.
     */
    private CompositeDisposable loaddataCompositeDisposable = new CompositeDisposable();
    private CompositeDisposable loaddataCompositeDisposablev2 = new CompositeDisposable();

    /**
     * One container per row action or report request; each action method clears its own before
     * subscribing, so tapping the same action twice replaces the earlier subscription instead of
     * running both.
     */
    private CompositeDisposable authVerifyCompositeDisposable = new CompositeDisposable();
    private CompositeDisposable CheckbeforeAdCompositeDisposable = new CompositeDisposable();
    private CompositeDisposable againRegisterCompositeDisposable = new CompositeDisposable();
    private CompositeDisposable addendCompositeDisposable = new CompositeDisposable();
    private CompositeDisposable transCompleteCompositeDisposable = new CompositeDisposable();
    private CompositeDisposable cancelCompositeDisposable = new CompositeDisposable();
    private CompositeDisposable deleteCompositeDisposable = new CompositeDisposable();
    private CompositeDisposable reportlistCompositeDisposable = new CompositeDisposable();
    private CompositeDisposable historydeleteCompositeDisposable = new CompositeDisposable();


    /**
     * Every parsed listing row for the current tab_type, in server order, across all pages loaded
     * so far; loadMyList empties it and scroll paging appends to it. Other lists hold references
     * to these same map objects.
     */
    private ArrayList<HashMap<String, String>> houses = new ArrayList<>();
    //house_copy : 카테고리에 따라서 데이터 넣어줌
    private ArrayList<HashMap<String, String>> houses_copy = new ArrayList<>();

    /**
     * Parsed report data: index 0 is a header row with type "header" carrying totals and penalty
     * dates, followed by one row per report.
     */
    private ArrayList<HashMap<String, String>> reportList = new ArrayList<>();
    /**
     * Rows the report adapter shows; rebuilt from reportList by SortRepost or searchKeyword, and
     * indexed by position in the report click handlers and histroyDelete.
     */
    private ArrayList<HashMap<String, String>> reportList_copy = new ArrayList<>();

    /**
     * Reused map holding the phone-verification response's "result" as text; each response
     * overwrites the same key.
     */
    private HashMap<String, String> authVerifyres = new HashMap<>();
    private ArrayList<String> category = new ArrayList<>();

    /**
     * Selected tab: 0 all, 1 waiting, 2 completed, 3 report history. The search button uses it to
     * pick loadMyList or loadUserReportList, and searchKeyword uses it to pick which subset to
     * filter.
     */
    private int sortPostion = 0;
    /**
     * Last search text. Load completions re-apply it with searchKeyword, so refreshed data stays
     * filtered by what the user typed.
     */
    private String search_query = "";
    /**
     * houses_copy position handed from a click handler to mGoHouseAdActivity or mGoHouseHistory.
     * It must be set before those run, because the ad-start path reaches them only after one or
     * two asynchronous checks.
     */
    private int selected = -1;
    private String history = "";
    private boolean isInput = false;
    /**
     * Extras from the launching intent; when both are non-empty, init opens the report tab and
     * loadUserReportList uses report_idx to open that report once.
     */
    private String uidx = "";
    private String report_idx = "";
    /**
     * Server-side filter sent with requestMyList: "" for all, "live_or_waiting" or
     * "not_live_or_completed"; opening the report tab leaves it unchanged, so a later listing
     * reload keeps the last listing tab's filter.
     */
    private String tab_type = "";
    /**
     * Start index of the next page for scroll paging. loadMyList sets it to 100 after the first
     * page, and each further page adds 100 while the pager's totalCount exceeds it.
     */
    private int offset = 0;
    /**
     * True while the last row of mListView is visible, as computed in onScroll; the next
     * scroll-state change then requests another page, and completions reset it.
     */
    private boolean isListend = false;
    private String registration_code = "";


    /**
     * Whole report-list response, kept because the total count label is read from it in
     * onComplete, after onNext has parsed the rows.
     */
    private JSONObject reportJson;
    /**
     * Response holders for the row actions: onNext stores the parsed body here and onComplete
     * reads it, because the observer receives the body and the completion signal in separate
     * callbacks.
     */
    private JSONObject canCelObject;
    private JSONObject deleteObject;
    private JSONObject againRegisterObject;
    private JSONObject transCompleteObject;
    private JSONObject addEndObject;

    /**
     * Built from penalty_info of the latest listing response; re-register and ad-start consult it
     * first and show the penalty dialog instead of proceeding when penalty_finish_date is set.
     */
    Penalty penaltyInfo;
    CheckbeFore checkbeforeInfo;
    HistroyDel historyDelInfo;
    /**
     * Built from the pager object of the latest listing response; its totalCount feeds the count
     * label and decides whether offset advances.
     */
    Pager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // A restore from saved state closes the screen instead of rebuilding it, so init() only
        // runs on a fresh launch with this screen's intent extras.
        if (savedInstanceState != null) {
            finish();
        } else {
            setContentView(R.layout.activity_my_house_list_v2);

            // Enter animation; finish() plays the matching exit animation.
            overridePendingTransition(R.anim.atv_left_in, R.anim.atv_left_out);

            // Keeps the soft keyboard closed on entry even though the search field can take focus.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

            MDEBUG.d("========== 내 매물관리 ==========");

            Intent intent = getIntent();
            uidx = intent.getStringExtra("uidx");
            report_idx = intent.getStringExtra("report_idx");
            registration_code = intent.getStringExtra("registration_code");
            MDEBUG.d("uidx : " + uidx);
            MDEBUG.d("report_idx : " + report_idx);

            // Reads views, wires listeners and starts the first load; it relies on the extras read
            // just above.
            init();
        }

    }


    @Override
    public void finish() {
        super.finish();
        // Overriding finish() means every exit path, including the back icon, error handlers and
        // the verification dialog's cancel, plays the same exit animation.
        overridePendingTransition(R.anim.atv_right_in, R.anim.atv_right_out);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        MDEBUG.d("onActivityResult requestCode : " + requestCode);
        // Request codes: 0 from the detail, ad, history and edit screens, 1 from the new-listing
        // screen, 2 from report processing. resultCode is not checked, so returning by back or
        // cancel also reloads.
        switch (requestCode) {
            case 0:
                // Puts the full cached rows back on screen first, then refetches the current
                // tab_type; the refetch rebuilds houses_copy when it completes.
                houses_copy.clear();
                houses_copy.addAll(houses);
                housev2_adapter.changeList(houses_copy);
                loadMyList(tab_type); //여기서도 리스트 다시 불러오기
                break;
            case 1:
                try {
                    // Empties the cached rows and the adapter's list before refetching, so rows
                    // from before the new listing was added are not shown during the reload.
                    houses.clear();
                    housev2_adapter.changeList(null);
                    loadMyList(tab_type); //여기서도 리스트 다시 불러오기

                } catch (Exception e) {
                    e.printStackTrace();
                    finish();
                }
                break;

            case 2:
                try {
                    // Returning from report processing refetches the report list, since processing
                    // may have changed a report's status.
                    reportList.clear();
                    mMyHouseListReportAdapter.changeData(null);
                    loadUserReportList();
                } catch (Exception e) {
                    e.printStackTrace();
                    finish();
                }
                break;
        }


    }

    private void init() {
        // Created before viewInit because both adapters receive this Glide request manager in
        // their constructors.
        mRequestManager = Glide.with(this);

        viewInit();
        // Must follow viewInit, which assigns the views these listeners are attached to, and
        // precede performClick below, which needs the All tab's listener in place.
        settingview();
        initLottie();

        // Runs the All tab's listener: restyles the tabs, clears the search and starts loadMyList
        // with tab_type "".
        cl_All.performClick();

        //신고내역확인 목록 띄우기
        if (!UtilsClass.isEmpty(uidx) && !UtilsClass.isEmpty(report_idx)) {

            // With both extras set, the screen opens straight on the report tab, following the
            // same steps as tapping that tab. The listing request started by performClick above
            // still runs in the background.
            mListView.setVisibility(View.GONE);
            mReportList.setVisibility(View.VISIBLE);
            cl_No_Result.setVisibility(View.GONE);

            sortPostion = 3;
            ClickCompassion();
            SortRepost();
            this.et_SearchWord.setText("");
            search_query = "";
            loadUserReportList();

        } else {
            // Starts the listing load again; loadMyList clears loaddataCompositeDisposable first,
            // so the request started by performClick above is disposed and only this one delivers
            // rows.
            loadMyList(this.tab_type);
        }

    }


    private void initLottie() {
        animationView = findViewById(R.id.animation_view);
        // Lottie animation loaded from the app assets and set to loop.
        animationView.setAnimation("loading2.json");
        animationView.loop(true);
        animationView.setProgress(0f);

        // Drives the animation's progress from 0 to 0.5 over one second; no repeat count is set,
        // so the ValueAnimator runs once while playAnimation below keeps the animation looping.
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 0.5f);
        animator.setDuration(1000); //1초에 한번 움직임
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                animationView.setProgress((float) animation.getAnimatedValue());
            }
        });
        animator.start();

        // Shrinks the animation to a tenth of its size before it starts playing.
        animationView.setScale(0.1f);
        animationView.playAnimation();

    }

    // 카테고리 클릭 테크 스타일바
    private void ClickAll() {
        // Each Click* method shows only its own tab's underline and colors its label c1db177 while
        // the other three labels get c575757; they only restyle, and the tab listeners do the
        // loading.
        tv_All_Line.setVisibility(View.VISIBLE);
        tv_All.setTextColor(getResources().getColor(R.color.c1db177));

        tv_Adwait_Line.setVisibility(View.GONE);
        tv_Adwait.setTextColor(getResources().getColor(R.color.c575757));

        tv_AdCompletion_Line.setVisibility(View.GONE);
        tv_AdCompletion.setTextColor(getResources().getColor(R.color.c575757));

        tv_Compassion_Line.setVisibility(View.GONE);
        tv_Compassion.setTextColor(getResources().getColor(R.color.c575757));
    }

    // 광고 대기  텍스트 스타일바
    private void ClickAdwait() {
        // Styles the waiting tab as selected; the cl_Adwait listener pairs this with sortPostion 1
        // and tab_type "live_or_waiting".
        tv_All_Line.setVisibility(View.GONE);
        tv_All.setTextColor(getResources().getColor(R.color.c575757));

        tv_Adwait_Line.setVisibility(View.VISIBLE);
        tv_Adwait.setTextColor(getResources().getColor(R.color.c1db177));

        tv_AdCompletion_Line.setVisibility(View.GONE);
        tv_AdCompletion.setTextColor(getResources().getColor(R.color.c575757));

        tv_Compassion_Line.setVisibility(View.GONE);
        tv_Compassion.setTextColor(getResources().getColor(R.color.c575757));
    }


    /**
     * Styles the completed tab as selected; used together with sortPostion 2 and tab_type
     * "not_live_or_completed".
     */
    private void ClickAdCompletion() {
        tv_All_Line.setVisibility(View.GONE);
        tv_All.setTextColor(getResources().getColor(R.color.c575757));

        tv_Adwait_Line.setVisibility(View.GONE);
        tv_Adwait.setTextColor(getResources().getColor(R.color.c575757));

        tv_AdCompletion_Line.setVisibility(View.VISIBLE);
        tv_AdCompletion.setTextColor(getResources().getColor(R.color.c1db177));

        tv_Compassion_Line.setVisibility(View.GONE);
        tv_Compassion.setTextColor(getResources().getColor(R.color.c575757));
    }

    /**
     * Styles the report tab as selected; called from the report tab's listener and from init when
     * a report is to be opened.
     */
    private void ClickCompassion() {
        tv_All_Line.setVisibility(View.GONE);
        tv_All.setTextColor(getResources().getColor(R.color.c575757));

        tv_Adwait_Line.setVisibility(View.GONE);
        tv_Adwait.setTextColor(getResources().getColor(R.color.c575757));

        tv_AdCompletion_Line.setVisibility(View.GONE);
        tv_AdCompletion.setTextColor(getResources().getColor(R.color.c575757));

        tv_Compassion_Line.setVisibility(View.VISIBLE);
        tv_Compassion.setTextColor(getResources().getColor(R.color.c1db177));
    }

    /**
     * Shown by requestCheckbeforeAd when an agent or gosin account's max_live_count is 0 or less,
     * in place of opening the ad screen.
     */
    private void NoAdDialog() {
        NoAdDialog dialog = new NoAdDialog(MyHouseListV2Activity.this);
        dialog.show();
    }


    /**
     * Attaches the tab, search and search-text listeners; the views must already be assigned by
     * viewInit.
     */
    private void settingview() {

        //닫기
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyHouseListV2Activity.this.finish();
            }
        });

        //전체
        cl_All.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching to a listing tab swaps the visible ListView and resets the search, so
                // the new tab starts unfiltered.
                mListView.setVisibility(View.VISIBLE);
                mReportList.setVisibility(View.GONE);
                sortPostion = 0;
                ClickAll(); // 카테고리 클릭 테크 스타일바
                MyHouseListV2Activity.this.et_SearchWord.setText("");
                search_query = "";
                // An empty tab_type requests every status; offset is not reset here because
                // loadMyList sets it to 100 when its first page arrives.
                tab_type = "";
                loadMyList(tab_type);

                // v is the tab view itself for both a tap and performClick, so the keyboard is
                // hidden on every tab change.
                if(v != null) {
                    keyhide();
                }

            }
        });

        //광고대기
        cl_Adwait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListView.setVisibility(View.VISIBLE);
                mReportList.setVisibility(View.GONE);
                sortPostion = 1;
                ClickAdwait(); // 광고 대기  텍스트 스타일바
                MyHouseListV2Activity.this.et_SearchWord.setText("");
                search_query = "";
                // Server-side filter for this tab; searchKeyword case 1 applies the matching
                // status_code subset 0101 to 0103 locally.
                tab_type = "live_or_waiting";
                offset = 0;
                loadMyList(tab_type);

                if(v != null) {
                    keyhide();
                }

            }
        });

        //광고 완료
        cl_AdCompletion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListView.setVisibility(View.VISIBLE);
                mReportList.setVisibility(View.GONE);
                sortPostion = 2;
                ClickAdCompletion(); // 텍스트스타일바
                MyHouseListV2Activity.this.et_SearchWord.setText("");
                search_query = "";
                // Server-side filter for this tab; searchKeyword case 2 applies the matching
                // status_code subset 0104 to 0107 locally.
                tab_type = "not_live_or_completed";
                offset = 0;
                loadMyList(tab_type);

                if(v != null) {
                    keyhide();
                }

            }
        });
        //과태료
        cl_Compassion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The report tab hides the listing and its empty-state view; the report list has
                // no empty-state view of its own.
                mListView.setVisibility(View.GONE);
                mReportList.setVisibility(View.VISIBLE);
                cl_No_Result.setVisibility(View.GONE);

                sortPostion = 3;
                ClickCompassion(); // 텍스트스타일바
                // Shows the cached report rows right away; loadUserReportList below empties and
                // refetches them.
                SortRepost();
                MyHouseListV2Activity.this.et_SearchWord.setText("");
                search_query = "";
                loadUserReportList();

                if(v != null) {
                    keyhide();
                }

            }
        });

        //검색
        tv_btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored first so the completion handler can re-apply it. For the listing tabs the
                // same text also goes to the server as the query parameter; the report request
                // sends no text, so report search happens only locally.
                String key = et_SearchWord.getText().toString();
                search_query = key;

                if (sortPostion != 3) {
                    loadMyList(tab_type);
                } else {
                    loadUserReportList();
                }
            }
        });

        //검색내용
        et_SearchWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                MDEBUG.d("edittext beforeTextChanged isInput s : " + isInput);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                MDEBUG.d("edittext onTextChanged isInput s : " + isInput);

            }

            @Override
            public void afterTextChanged(Editable s) {
                MDEBUG.d("edittext afterTextChanged s : " + s.length());
                MDEBUG.d("edittext afterTextChanged isInput s : " + isInput);
                // Every change to the field, including the setText("") calls made by tab clicks
                // and load completions, re-runs searchKeyword on the cached lists without a
                // network request. An empty query matches every row, because String.contains("")
                // is always true, so clearing the field restores the whole tab.
                String key = et_SearchWord.getText().toString();
                search_query = key;
                searchKeyword(key);

                // Both adapters are notified, since searchKeyword refilters the copy list of the
                // current tab.
                mMyHouseListReportAdapter.notifyDataSetChanged();
                housev2_adapter.notifyDataSetChanged();

            }
        });

    }

    private void viewInit() {

        ll_Agency_Sec = (LinearLayout) findViewById(R.id.ll_Agency_Sec);
        // Compared with equals on the login data's user type, so the section appears only for the
        // exact value "agent".
        if (NornetroApplication.loginData.getUser_type().equals("agent")) {
            ll_Agency_Sec.setVisibility(View.VISIBLE);
        }

        iv_back = (ImageView) findViewById(R.id.iv_back); // 닫기 버튼

        cl_All = (ConstraintLayout) findViewById(R.id.cl_All);// 전체
        tv_All_Line = (TextView) findViewById(R.id.tv_All_Line);
        tv_All = (TextView) findViewById(R.id.tv_All);

        cl_Adwait = (ConstraintLayout) findViewById(R.id.cl_Adwait);// 광고대기
        tv_Adwait_Line = (TextView) findViewById(R.id.tv_Adwait_Line);
        tv_Adwait = (TextView) findViewById(R.id.tv_Adwait);

        cl_AdCompletion = (ConstraintLayout) findViewById(R.id.cl_AdCompletion);// 광고완료
        tv_AdCompletion_Line = (TextView) findViewById(R.id.tv_AdCompletion_Line);
        tv_AdCompletion = (TextView) findViewById(R.id.tv_AdCompletion);

        cl_Compassion = (ConstraintLayout) findViewById(R.id.cl_Compassion);// 과태료
        tv_Compassion_Line = (TextView) findViewById(R.id.tv_Compassion_Line);
        tv_Compassion = (TextView) findViewById(R.id.tv_Compassion);

        tv_btn_search = (TextView) findViewById(R.id.tv_btn_search); // 검색버튼
        et_SearchWord = (EditText) findViewById(R.id.et_SearchWord); // 검색내용

        tv_SaleCnt = (TextView) findViewById(R.id.tv_SaleCnt); // 매물건수
        cl_No_Result = (ConstraintLayout) findViewById(R.id.cl_No_Result); // 매물건수가 0일때
        cl_SearchWord = (ConstraintLayout) findViewById(R.id.cl_SearchWord); // 검색 위,아래 공간
        tv_btn_Register = (TextView) findViewById(R.id.tv_btn_Register); // 매물 등록
        // Opens the editor with an empty hidx for a new listing, using request code 1 so
        // onActivityResult reloads the list on return.
        tv_btn_Register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MyHouseListV2Activity.this, HouseRegistV2Activity.class);
                intent.putExtra("hidx", "");
                startActivityForResult(intent, 1);
            }
        });


        mListView = (ListView) findViewById(R.id.mListView); // 광고 대기 리스트
        mReportList = (ListView) findViewById(R.id.mReportList); // 신고내역확인 리스트

        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                //플링 스크롤 시 키보드 내림.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
                    keyhide();
                }

                // Paging fires on any scroll-state change, including settling to idle, while the
                // last row is visible. It requests the next 100 rows at offset for the same
                // tab_type and search text, and unlike loadMyList it does not clear houses, so the
                // new rows are appended.
                if (isListend) {
                    MDEBUG.d("=================================== 리스트 끝 다시 호출 offset : " + offset);
                    // Disposes a page request still in flight, so two pages are not appended to
                    // houses at the same time.
                    loaddataCompositeDisposable.clear();
                    housev2_adapter.notifyDataSetChanged();

                    RequestApi requestApi = RetrofitApi
                            .getInstance()
                            .getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET))
                            .create(RequestApi.class);

                    loaddataCompositeDisposable.add(requestApi.requestMyList(NornetroApplication.loginData.getUidx(),
                            true,
                            tab_type,
                            et_SearchWord.getText().toString(),
                            100,
                            offset)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .onBackpressureBuffer(1)
                            .subscribeWith(new DisposableSubscriber<JsonObject>() {
                                @Override
                                public void onComplete() {
                                    // Same completion steps as loadMyList except houses_copy is
                                    // not emptied first; searchKeyword, reached through
                                    // setText("") or directly, rebuilds it from houses with the
                                    // appended rows included.
                                    animationView.pauseAnimation();
                                    animationView.setVisibility(View.GONE);
                                    isListend = false;
                                    if (houses != null && houses.size() != 0) {
                                        tv_SaleCnt.setText("나의 매물 관리 (총 " + pager.get("totalCount", String.class) + "개)");
                                        cl_No_Result.setVisibility(View.GONE);
                                        SortAll();
                                        // With no query, setText("") goes through the TextWatcher,
                                        // whose searchKeyword rebuilds houses_copy for the current
                                        // tab; with a query, searchKeyword is called directly with
                                        // it.
                                        if (TextUtils.isEmpty(search_query)) {
                                            et_SearchWord.setText("");
                                        } else {
                                            searchKeyword(search_query);
                                        }

                                    } else {
                                        cl_No_Result.setVisibility(View.VISIBLE);

                                    }
                                    housev2_adapter.notifyDataSetChanged();

                                }

                                @Override
                                public void onError(Throwable e) {
                                    new NornetroToast(getApplicationContext(), "리스트를 불러 올 수 없었습니다", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onNext(JsonObject jsonObject) {
                                    // parseOneTwoRoomData replaces penaltyInfo and pager first and
                                    // then appends rows until one fails to parse; rows parsed
                                    // before a failure stay in houses, and the exception is
                                    // swallowed.
                                    if (jsonObject != null) {
                                        MDEBUG.d("loadMyList onNext : " + jsonObject.toString());
                                        try {
                                            parseOneTwoRoomData(jsonObject);

                                        } catch (Exception e) {

                                        }

                                        // Advances only while more rows exist on the server.
                                        // Example with totalCount 250: the first page leaves
                                        // offset at 100, then pages at 100 and 200 move it to 200
                                        // and 300, and a request at 300 returns nothing new and
                                        // leaves it at 300.
                                        if (pager.get("totalCount", Integer.class) > offset) {
                                            offset += 100;
                                        }

                                    }
                                }
                            })
                    );

                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Example: firstVisibleItem 40 with 10 visible of 50 total gives 40 + 10 >= 50, so
                // the last row is on screen; with 0 rows it stays false, so an empty list never
                // pages.
                isListend = (totalItemCount > 0) && (firstVisibleItem + visibleItemCount >= totalItemCount);
            }
        });

        // Starts with no data; SortRepost and onActivityResult later hand it reportList_copy or
        // null.
        mMyHouseListReportAdapter = new MyHouseListReportAdapter(this, null, mRequestManager);
        mReportList.setAdapter(mMyHouseListReportAdapter);
        mReportList.setDivider(null);
        mMyHouseListReportAdapter.setOnHistoryDetailClickListener(new MyHouseListReportAdapter.HistoryDetailClickListener() {
            @Override
            public void onHistoryDetailClick(int position) {
                MDEBUG.d("MyHouseListV2Activity onHistoryDetailClick : " + position);

                // position indexes reportList_copy, the list the adapter displays. The row map is
                // sent as a JSON string, and the screen is started without a request code, so
                // returning does not refetch.
                JSONObject jsonObject = new JSONObject(reportList_copy.get(position));
                Intent intent = new Intent(MyHouseListV2Activity.this, ReportProcessingActivity.class);
                intent.putExtra("reportData", jsonObject.toString());
                startActivity(intent);
            }
        });

        mMyHouseListReportAdapter.setOnProcessingClickListener(new MyHouseListReportAdapter.ProcessingClickListener() {
            @Override
            public void onProcessingClick(int position) {
                MDEBUG.d("onProcessingClick");

                // Same payload plus the row's uidx; request code 2 makes onActivityResult refetch
                // the report list on return.
                JSONObject jsonObject = new JSONObject(reportList_copy.get(position));
                Intent intent = new Intent(MyHouseListV2Activity.this, ReportProcessingActivity.class);
                intent.putExtra("reportData", jsonObject.toString());
                intent.putExtra("uidx", reportList_copy.get(position).get("uidx"));
                startActivityForResult(intent, 2);

            }
        });

        mMyHouseListReportAdapter.setOnRecordDeleteClickListener(new MyHouseListReportAdapter.RecordDeleteClickListener() {
            @Override
            public void onRecordDeleteClick(int position) {
                MDEBUG.d("onRecordDeleteClick : " + position);
                // Confirmation dialog first; its confirm calls histroyDelete with the same
                // reportList_copy position.
                showRecordDeleteDialog(position); //이력삭제
            }
        });


        // Starts with no data; loadMyList's completion supplies houses_copy through SortAll.
        housev2_adapter = new MyHouseListV2Adapter(this, null, mRequestManager);
        mListView.setAdapter(housev2_adapter);
        mListView.setDivider(null);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                // pos indexes houses_copy, the rows the adapter shows. naver_verified is added
                // only for rows with a non-empty naver_id, and request code 0 reloads the current
                // tab on return.
                Intent intent = new Intent(MyHouseListV2Activity.this, HouseDetailV3Activity.class);
                intent.putExtra("hidx", houses_copy.get(pos).get("hidx"));
                if (!UtilsClass.isEmpty(houses_copy.get(pos).get("naver_id"))) {
                    intent.putExtra("naver_verified", "verifing");
                }
                startActivityForResult(intent, 0);
            }
        });

        housev2_adapter.setOnOptionClickListener(new MyHouseListV2Adapter.OptionClickListener() {
            @Override
            public void onOptionClick(int position) {
                MDEBUG.d("onOptionClick : " + position);

                // Opens the per-row options dialog, whose actions lead to the same edit, delete,
                // cancel, ad-start, re-register and history paths as the row buttons.
                showMyHouseDialogV2(position); //옵션 글릭
            }
        });

        housev2_adapter.setAddEndClickListener(new MyHouseListV2Adapter.AddEndClickListener() {
            @Override
            public void onAddEndClick(int position) {
                MDEBUG.d("onAddEndClick : " + position);

                showAddEndDialog(position); //광고종료하기
            }
        });

        housev2_adapter.setTransCompleteClickListener(new MyHouseListV2Adapter.TransCompleteClickListener() {
            @Override
            public void onTransCompleteClick(int position) {
                MDEBUG.d("onTransCompleteClick : " + position);

                // Confirmation first; confirming calls setTransComplete for this houses_copy
                // position.
                showCompleteDialogV2(position, "거래가 완료된 매물인가요?", true, "취소", "확인"); //거래완료
            }
        });

        housev2_adapter.setReregistrationClickListener(new MyHouseListV2Adapter.ReregistrationClickListener() {
            @Override
            public void onReregistrationClick(int position) {
                MDEBUG.d("onReregistrationClick : " + position);

                // Re-registration is gated on the penalty period from the latest listing response:
                // with a penalty_finish_date the penalty dialog is shown and nothing is sent.
                if (!UtilsClass.isEmpty(penaltyInfo.get("penalty_finish_date", String.class))) {
                    MDEBUG.d("onAddStartClick : 팝업 띄우면 됨");
                    String startDate = penaltyInfo.get("penalty_start_date", String.class);
                    String finishDate = penaltyInfo.get("penalty_finish_date", String.class);
                    showPenaltyInfoDialog(startDate, finishDate);

                } else {

                    showAgainV2Dialog(position, "같은 정보의 매물을 다시 등록합니다.", true, "취소", "확인"); //재등록

                }
            }
        });

        housev2_adapter.setHistoryClickListener(new MyHouseListV2Adapter.HistoryClickListener() {
            @Override
            public void onHistoryClick(int position) {
                MDEBUG.d("onHistoryClick : " + position);

                // selected is set before mGoHouseHistory, which reads the row from houses_copy
                // through it.
                selected = position;
                mGoHouseHistory(); //검증처리내역 버튼 클릭

            }
        });

        housev2_adapter.setCancelClickListener(new MyHouseListV2Adapter.CancelClickListener() {
            @Override
            public void onCancelClick(int position) {
                MDEBUG.d("onCancelClick : " + position);
                showCancelDialogV2(position, "매물 검증 요청을 취소합니다.", true, "취소", "확인"); //취소
            }
        });

        housev2_adapter.setAddStartClickListener(new MyHouseListV2Adapter.AddStartClickListener() {
            @Override
            public void onAddStartClick(int position) {
                MDEBUG.d("onAddStartClick : " + position);

                // Guards against a tap arriving while houses_copy is empty.
                if (houses_copy.size() <= 0) {
                    return;
                }

                // Only rows whose status_code is 0101 go on; taps on other rows do nothing.
                if (!TextUtils.isEmpty(houses_copy.get(position).get("status_code")) &&
                        houses_copy.get(position).get("status_code").equals("0101")) { //0101 : 매물 광고 시작
                    // Stored here because the row is read only after the asynchronous verification
                    // and ad-limit checks finish.
                    selected = position; //현재 포지션

                    MDEBUG.d("onAddStartClick penalty_info : " + penaltyInfo.get("penalty_finish_date", String.class));
                    if (!UtilsClass.isEmpty(penaltyInfo.get("penalty_finish_date", String.class))) { //Nullpoint Exception 나올수 있음
                        MDEBUG.d("onAddStartClick : 팝업 띄우면 됨");

                        String startDate = penaltyInfo.get("penalty_start_date", String.class);
                        String finishDate = penaltyInfo.get("penalty_finish_date", String.class);
                        showPenaltyInfoDialog(startDate, finishDate); //페널티인포 보여주기
                    } else {
                        // Accounts of type "user" pass the phone-verification check first, which
                        // calls requestCheckbeforeAd when it succeeds; every other type goes
                        // straight to the ad-limit check.
                        if (NornetroApplication.loginData.getUser_type().equals("user")) {
                            requestAuthVerify(); //휴대폰 인증여부 확인
                        } else {
                            requestCheckbeforeAd(); //광고 제한 개수 확인
                        }
                    }
                }
            }
        });


        housev2_adapter.setReportReceiptClickListener(new MyHouseListV2Adapter.ReportReceiptClickListener() {
            // Only logs the position; no screen or request follows this tap.
            @Override
            public void onReportReceiptsingClick(int position) {
                MDEBUG.d("onProcessingClick : " + position);
            }
        });

        // The keyboard's next action on the search field runs the search button's handler;
        // returning true consumes the action so focus does not move on.
        et_SearchWord.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        et_SearchWord.setOnEditorActionListener( new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId == EditorInfo.IME_ACTION_NEXT) {
                    tv_btn_search.performClick();

                    return true;
                }
                return false;
            }
        });

    }


    //신고내역확인( 나의 신고 내역) 이력 삭제
    private void histroyDelete(int position) {

        // Disposes any earlier delete request before starting another.
        historydeleteCompositeDisposable.clear();

        RequestApi requestApi = RetrofitApi
                .getInstance()
                .getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.DELETE))
                .create(RequestApi.class);

        // report_idx and uidx come from the reportList_copy row at position, the same index the
        // adapter passed to the dialog.
        historydeleteCompositeDisposable.add(requestApi.requestDeleteHistory(reportList_copy.get(position).get("report_idx"),
                reportList_copy.get(position).get("uidx"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonObject>() {
                    @Override
                    public void onComplete() {

                        // historyDelInfo is set by onNext; result is first read as text to check
                        // that it is present and then read as a Boolean to decide. On success both
                        // report lists and the adapter's data are emptied before refetching, so
                        // the deleted row is not shown during the reload.
                        if (!UtilsClass.isEmpty(historyDelInfo.get("result", String.class))) {
                            if (historyDelInfo.get("result", Boolean.class)) {
                                new NornetroToast(MyHouseListV2Activity.this, historyDelInfo.get("msg", String.class), Toast.LENGTH_SHORT).show();
                                reportList.clear();
                                reportList_copy.clear();
                                mMyHouseListReportAdapter.changeData(null);
                                loadUserReportList();

                            } else {
                                new NornetroToast(MyHouseListV2Activity.this, historyDelInfo.get("msg", String.class), Toast.LENGTH_SHORT).show();

                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(JsonObject object) {
                        if (object != null) {
                            try {
                                MDEBUG.d("onNext histroyDelete : " + object.toString());
                                JSONObject object1 = new JSONObject(object.toString());
                                historyDelInfo = new HistroyDel(object1);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                })
        );

    }

    //신고내역확인( 나의 신고 내역)
    private void loadUserReportList() {
        // progress
        mShowProgress();

        // Disposes an earlier report request and empties both lists, so parseReportData in onNext
        // appends into fresh lists.
        reportlistCompositeDisposable.clear();
        reportList.clear();
        reportList_copy.clear();

        RequestApi requestApi = RetrofitApi
                .getInstance()
                .getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET))
                .create(RequestApi.class);

        // Only the user id is sent; any search filtering of reports happens locally in
        // searchKeyword.
        reportlistCompositeDisposable.add(requestApi.requestUserReportList(NornetroApplication.loginData.getUidx())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonObject>() {
                    @Override
                    public void onComplete() {

                        // A successful parse always adds the header row, so a non-empty reportList
                        // means at least the header arrived.
                        if (reportList != null && reportList.size() > 0) {
                            reportList_copy.clear();

                            // The visible copy is rebuilt only while the report tab is selected.
                            if (sortPostion == 3) {
                                SortRepost();
                            }

                            try {
                                // The count label is read from the raw response kept in
                                // reportJson; a missing key is only logged.
                                tv_SaleCnt.setText("나의 매물 관리 (총 " + reportJson.getJSONObject("report_total_info").getString("report_total") + "개)");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            if (TextUtils.isEmpty(search_query)) {
                                // 입력값 없음
                                et_SearchWord.setText("");

                            } else {
                                //키보드로 검색
                                searchKeyword(search_query);

                            }

                            MDEBUG.d("loadUserReportList search_query : " + search_query);
                            MDEBUG.d("loadUserReportList reportList_copy : " + reportList_copy.toString());

                        } else {

                            try {
                                tv_SaleCnt.setText("나의 매물 관리 (총 " + reportJson.getJSONObject("report_total_info").getString("report_total") + "개)");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        isInput = false;
                        mMyHouseListReportAdapter.notifyDataSetChanged();

                        //신고내역 상세보기
                        if (!UtilsClass.isEmpty(report_idx)) {
                            // Looks for the row whose report_idx matches the extra. The loop
                            // starts at 1 because index 0 is the header row, so pos 0 doubles as
                            // "not found". Example: header at 0 and reports at 1 to 4 with a match
                            // at 3 gives pos 3.
                            int pos = 0;
                            //  MyHouseListActivity 에서 넘어오는 신고내역 신고번호 == 집어넣어주는 신고내역 신고번호 pos
                            for (int i=1; i<reportList_copy.size(); i++) {
                                MDEBUG.d("reportList_copy report_idx : " + reportList_copy.get(i).get("report_idx"));
                                if (reportList_copy.get(i).get("report_idx").equals(report_idx)) {
                                    pos = i;
                                    break;
                                }
                            }

                            if (pos != 0) {
                                // Cleared before opening the report so later reloads do not open
                                // it again.
                                report_idx = "";

                                JSONObject jsonObject = new JSONObject(reportList_copy.get(pos));
                                Intent intent = new Intent(MyHouseListV2Activity.this, ReportProcessingActivity.class);
                                intent.putExtra("reportData", jsonObject.toString());
                                startActivity(intent);

                            }
                        }

                        // Progress is closed only after the optional auto-open, in both the
                        // success and error paths.
                        mCancelProgress();

                    }

                    @Override
                    public void onError(Throwable e) {
                        mCancelProgress();
                    }

                    @Override
                    public void onNext(JsonObject object) {
                        if (object != null) {
                            try {
                                MDEBUG.d("onNext loadUserReportList");
                                // The raw response is kept for the count label in onComplete;
                                // parseReportData then appends the header and report rows to
                                // reportList.
                                reportJson = new JSONObject(object.toString());
                                parseReportData(object);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                })
        );
    }


    private void SortAdCompletion() {  //0104거래완료, 0105기간만료, 0106광고종료, 0107광고취소
        String code = "";
        for (int i = 0; i < houses.size(); i++) {
            if (isReport(houses.get(i).get("report"))) {
                code = houses.get(i).get("status_code");
                if ((code.equals("0104")) || code.equals("0105") || code.equals("0106") || code.equals("0107")) {
                    houses_copy.add(houses.get(i));
                }
            }
        }
        housev2_adapter.changeList(houses_copy); //changeList() 함수 확인

    }

    private void SortAdwait() { //0101광고시작, 0102검증중, 0103필수정보입력
        String code = "";
        houses_copy.clear();
        for (int i = 0; i < houses.size(); i++) {
            code = houses.get(i).get("status_code");
            if ((code.equals("0101")) || code.equals("0102") || code.equals("0103")) {
                houses_copy.add(houses.get(i));
            }
        }
        housev2_adapter.changeList(houses_copy); //changeList() 함수 확인

    }

    private void SortAll() {//All
        // Only hands the current houses_copy to the adapter; the tab subset and the search filter
        // are applied in searchKeyword.
        housev2_adapter.changeList(houses_copy);

    }

    private void SortCompassion() {//과태료
        houses_copy.clear();
        houses_copy.addAll(houses);
        housev2_adapter.changeList(houses_copy);

        for (int i = 0; i < houses.size(); i++) {
            if (!isReport(houses.get(i).get("report"))
                    || houses.get(i).get("status_code").equals("0108") || houses.get(i).get("status_code").equals("0109")) { //0108계정정지, 0109이용약관위반
                houses_copy.add(houses.get(i));
            }
        }
        housev2_adapter.changeList(houses_copy);

    }

    private void SortRepost() {
        // Copies every report row, header included, with no search filter applied.
        reportList_copy.clear();
        reportList_copy.addAll(reportList);
        mMyHouseListReportAdapter.changeData(reportList_copy);
    }

    //검색
    public void searchKeyword(String searchQuery) {
        // Works in two passes: first rebuild the copy list for the current tab from the full list,
        // then keep only rows with a field containing searchQuery. The match is a case-sensitive
        // substring test with String.contains.
        MDEBUG.d("searchKeyword key : " + searchQuery);
        MDEBUG.d("searchKeyword sortPostion : " + sortPostion);

        //0 : 전체 // 1 : 광고대기 // 2 : 광고 완료 // 3 : 과태료

        switch (sortPostion) {
            case 0:
                // The all tab starts from every cached row.
                houses_copy.clear();
                houses_copy.addAll(houses);
                break;

            case 1:
                String code1 = "";
                // Mirrors the waiting tab's server filter using status_code values 0101 to 0103.
                houses_copy.clear();
                for (int i = 0; i < houses.size(); i++) {
                    code1 = houses.get(i).get("status_code");
                    if ((code1.equals("0101")) || code1.equals("0102") || code1.equals("0103")) {
                        houses_copy.add(houses.get(i));
                    }
                }
                break;

            case 2:
                String code2 = "";
                //광고 작성중, 검증중, 필수 정보 미완료 목록으로 들어가지 않도록
                houses_copy.clear();
                for (int i = 0; i < houses.size(); i++) {
                    //만료된 매물 처리
                    code2 = houses.get(i).get("status_code");
                    if ((code2.equals("0104")) || code2.equals("0105") || code2.equals("0106") || code2.equals("0107")) {
                        houses_copy.add(houses.get(i));
                    }
                }
                break;

            case 3:
                // The report tab starts from every cached report row, header included.
                reportList_copy.clear();
                reportList_copy.addAll(reportList);
                break;
        }

        ArrayList<HashMap<String, String>> tmp_arr = new ArrayList<>();

        // The header row is recognised by a non-empty request_count and is always kept, copied
        // into a new map with its count and penalty fields. Report rows are kept when hidx,
        // subject, memo, address or naver_id contains the query; for example query "12" keeps a
        // row whose hidx is "1203".
        if (sortPostion == 3) {
            HashMap<String, String> request_count_arr = new HashMap<>();
            for (int j = 0; j < reportList_copy.size(); j++) {
                HashMap<String, String> adapter_data = reportList_copy.get(j);
                if (!UtilsClass.isEmpty(adapter_data.get("request_count"))) {
                    request_count_arr.put("type", adapter_data.get("type"));
                    request_count_arr.put("request_count", adapter_data.get("request_count"));
                    request_count_arr.put("warning_count", adapter_data.get("warning_count"));
                    request_count_arr.put("penalty_count", adapter_data.get("penalty_count"));
                    request_count_arr.put("penalty_start_date", adapter_data.get("penalty_start_date"));
                    request_count_arr.put("penalty_finish_date", adapter_data.get("penalty_finish_date"));
                    tmp_arr.add(request_count_arr);
                }

                if (!UtilsClass.isEmpty(adapter_data.get("hidx"))) {
                    if (adapter_data.get("hidx").contains(searchQuery) ||
                            adapter_data.get("subject").contains(searchQuery) ||
                            adapter_data.get("memo").contains(searchQuery) ||
                            adapter_data.get("address").contains(searchQuery)
                            || adapter_data.get("naver_id").contains(searchQuery)

                    ) {
                        tmp_arr.add(adapter_data);
                    }
                }
            }

            MDEBUG.d("reportList_copy request_count tmp_arr : " + tmp_arr.toString());

            // The list is refilled in place, so the field keeps pointing to the same list object.
            reportList_copy.clear();
            reportList_copy.addAll(tmp_arr);

            tmp_arr.clear();

        } else {
            for (int i = 0; i < houses_copy.size(); i++) {
                HashMap<String, String> data = houses_copy.get(i);

                // Listing rows match on sale_num, subject, memo, the three address parts or
                // naver_id; an empty query keeps every row.
                if (data.get("sale_num").contains(searchQuery) ||
                        data.get("subject").contains(searchQuery) ||
                        data.get("memo").contains(searchQuery) ||

                        data.get("sido").contains(searchQuery) ||
                        data.get("sigungu").contains(searchQuery) ||
                        data.get("dong").contains(searchQuery) ||

                        data.get("naver_id").contains(searchQuery)
                ) {
                    tmp_arr.add(data);
                }
            }

            // houses_copy is refilled in place from the matches; the maps are the same objects as
            // in houses, so edits made through either list are visible in both.
            houses_copy.clear();
            houses_copy.addAll(tmp_arr);

            tmp_arr.clear();

        }

    }

    /**
     * Returns true when the report field is empty or the text "null", that is when the row has no
     * report attached; callers use !isReport to mean the row has been reported. Example: "" gives
     * true, "3" gives false.
     */
    private boolean isReport(String data) {
        if (TextUtils.isEmpty(data) || data.equals("null")) { //null
            return true;
        }
        return false;
    }

    private void keyhide() {
        // Hides the keyboard using the search field's window token.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et_SearchWord.getWindowToken(), 0);

    }

    //광고대기
    private void loadMyList(String tab_type) {
        // Disposes any listing or page request in flight and empties houses, so onNext fills it
        // from scratch; houses_copy is left as it is until onComplete rebuilds it.
        loaddataCompositeDisposable.clear();
        houses.clear();
        housev2_adapter.notifyDataSetChanged();

        RequestApi requestApi = RetrofitApi
                .getInstance()
                .getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET))
                .create(RequestApi.class);

        // First page only: page size 100 at offset 0, with the current tab_type and the search
        // field's text. The call returns a Flowable, which is why a DisposableSubscriber with a
        // one-item backpressure buffer consumes it.
        loaddataCompositeDisposable.add(requestApi.requestMyList(NornetroApplication.loginData.getUidx(),
                true,
                tab_type,
                et_SearchWord.getText().toString(),
                100,
                0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureBuffer(1)
                .subscribeWith(new DisposableSubscriber<JsonObject>() {
                    @Override
                    public void onComplete() {
                        // The loading animation stops after the first completed listing load and
                        // is not shown again by later loads.
                        animationView.pauseAnimation();
                        animationView.setVisibility(View.GONE);
                        isListend = false;
                        if (houses != null && houses.size() != 0) {
                            // The total comes from the pager, so it counts every matching row on
                            // the server, not only the 100 on this page.
                            tv_SaleCnt.setText("나의 매물 관리 (총 " + pager.get("totalCount", String.class) + "개)");
                            houses_copy.clear(); // 리스트 중복으로 나옴
                            cl_No_Result.setVisibility(View.GONE);
                            // With no query, the setText("") below goes through the TextWatcher,
                            // whose searchKeyword rebuilds houses_copy from houses for the current
                            // tab; with a query, searchKeyword is called directly.
                            SortAll();
                            //검색을 함
                            if (TextUtils.isEmpty(search_query)) {
                                // 입력값 없음
                                et_SearchWord.setText("");

                            } else {
                                //키보드로 검색
                                searchKeyword(search_query);

                            }
                        } else {
                            // Shown when the response produced no rows; houses_copy is not touched
                            // on this path.
                            cl_No_Result.setVisibility(View.VISIBLE);

                        }

                        // Refreshes the list after the copy list has been rebuilt.
                        housev2_adapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load only shows a toast; houses stays empty and paging stays
                        // off until the next load.
                        new NornetroToast(getApplicationContext(), "리스트를 불러 올 수 없었습니다", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(JsonObject object) {
                        if (object != null) {
                            MDEBUG.d("loadMyList onNext : " + object.toString());
                            try {
                                // Parse failures are swallowed; rows parsed before the failing row
                                // stay in houses.
                                parseOneTwoRoomData(object);

                            } catch (Exception e) {

                            }

                            // This load always fetches the first page, so the scroll
                            // listener's next request starts right after it.
                            offset = 100;
                        }
                    }
                })
        );
    }

    //광고대기
    private void loadMyListV2(String tab_type) {
        loaddataCompositeDisposablev2.clear();

        RequestApi requestApi = RetrofitApi
                .getInstance()
                .getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET))
                .create(RequestApi.class);

        loaddataCompositeDisposable.add(requestApi.requestMyListV2(NornetroApplication.loginData.getUidx(),
                true,
                tab_type,
                et_SearchWord.getText().toString(),
                300,
                0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<GetMyList>() {
                    @Override
                    public void onError(@NonNull Throwable e) {
                        MDEBUG.d("loadMyListV2 onError : " + e.toString());

                        new NornetroToast(getApplicationContext(), "리스트를 불러 올 수 없었습니다", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(@NonNull GetMyList result) {
                        animationView.pauseAnimation();
                        animationView.setVisibility(View.GONE);
                        if (result != null) {
                            if (result.getResults().size() == 0) {
                                cl_No_Result.setVisibility(View.VISIBLE);

                            } else {
                                tv_SaleCnt.setText("나의 매물 관리 (총 " + result.getResults().size() + "개)");
                                cl_No_Result.setVisibility(View.GONE);

                            }
                        }
                    }
                })
        );
    }


    /**
     * Turns one listing response into string maps appended to houses. getString and getJSONObject
     * throw when a key is absent, so every key read here without an isNull check is required, and
     * the first missing one stops parsing at that row.
     */
    private void parseOneTwoRoomData(JsonObject jsonObject) throws Exception {
        JSONObject object = new JSONObject(jsonObject.toString());
        // penalty_info and pager are read before any row, so a response lacking either adds no
        // rows and leaves the previous penaltyInfo or pager in place.
        penaltyInfo = new Penalty(object.getJSONObject("penalty_info"));
        pager = new Pager(object.getJSONObject("pager"));

        object = new JSONObject(jsonObject.toString());

        JSONArray jsonArray = object.getJSONArray("results");

        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject houseJson = jsonArray.getJSONObject(i);

            HashMap<String, String> data = new HashMap<>();

            // Keys are flattened from nested objects into one map per row; the adapter, the search
            // and the intent extras read these same key names.
            data.put("hidx", houseJson.getString("hidx"));
            data.put("category", houseJson.getString("category"));
            data.put("sale_num", houseJson.getString("sale_num"));

            //신고내역확인 가이드
            data.put("report", houseJson.getString("report"));
            // Marks the row as coming from this screen; fav "mine" is set for the same rows
            // further down.
            data.put("fromMyList", "true");

            // report_info is optional and only rows that have it get status_value and
            // status_message.
            if (!houseJson.isNull("report_info")) {
                data.put("status_value", houseJson.getJSONObject("report_info").getString("status_value"));
                data.put("status_message", houseJson.getJSONObject("report_info").getString("status_message"));
            }

            //층수설정
            data.put("target", houseJson.getJSONObject("floor").getString("target"));
            // Floor fields come from the nested floor object.
            data.put("total", houseJson.getJSONObject("floor").getString("total"));
            data.put("floor_type", houseJson.getJSONObject("floor").getString("floor_type"));

            data.put("recommended", houseJson.getJSONObject("attribute").getString("recommended"));
            data.put("naverVerification", houseJson.getJSONObject("attribute").getString("naverVerification"));
            data.put("verificationType", houseJson.getJSONObject("attribute").getString("verificationType"));
            data.put("withoutFee", houseJson.getJSONObject("attribute").getString("withoutFee"));
            data.put("safeDirectTrade", houseJson.getJSONObject("attribute").getString("safeDirectTrade"));

            data.put("subject", houseJson.getJSONObject("info").getString("subject"));
            data.put("memo", houseJson.getJSONObject("info").getString("memo"));
            data.put("room_count", houseJson.getJSONObject("info").getString("room_count"));
            data.put("thumbnail", houseJson.getJSONObject("info").getString("thumbnail"));
            data.put("building_code", houseJson.getJSONObject("info").getString("building_code"));
            data.put("is_octop", houseJson.getJSONObject("info").getString("is_octop"));
            data.put("is_half_underground", houseJson.getJSONObject("info").getString("is_half_underground"));
            data.put("live_start_date", houseJson.getJSONObject("info").getString("live_start_date"));
            data.put("live_end_date", houseJson.getJSONObject("info").getString("live_end_date"));

            data.put("deposit", houseJson.getJSONObject("price").getString("deposit"));
            data.put("monthly_fee", houseJson.getJSONObject("price").getString("monthly_fee"));
            data.put("maintenance_cost", houseJson.getJSONObject("price").getString("maintenance_cost"));

            // Only the three address parts are kept; searchKeyword matches against them.
            data.put("sido", houseJson.getJSONObject("location").getJSONObject("address").getString("sido"));
            data.put("sigungu", houseJson.getJSONObject("location").getJSONObject("address").getString("sigungu"));
            data.put("dong", houseJson.getJSONObject("location").getJSONObject("address").getString("dong"));

            data.put("contract_type", houseJson.getJSONObject("type").getString("contract_type"));
            data.put("building_type", houseJson.getJSONObject("type").getString("building_type"));
            data.put("building_form", houseJson.getJSONObject("type").getString("building_form"));
            data.put("room_type", houseJson.getJSONObject("type").getString("room_type"));

            data.put("status", houseJson.getJSONObject("status").getString("status"));
            // status_code drives the tab subsets, the allowed row actions and the locally patched
            // states after an action.
            data.put("status_code", houseJson.getJSONObject("status").getString("status_code")); //code 설정
            data.put("naver_status_code", houseJson.getJSONObject("status").getString("naver_status_code"));
            // process_step_code is read by setCancel and passed to the ad and edit screens.
            data.put("process_step_code", houseJson.getJSONObject("status").getString("process_step_code")); //광고시작! 버튼 생성할때 이용
            data.put("naver_id", houseJson.getJSONObject("status").getString("naver_id"));

            data.put("mobile_phone", houseJson.getJSONObject("user").getString("mobile_phone"));
            data.put("agency_telephone", houseJson.getJSONObject("user").getString("agency_telephone"));

            // action is optional; when present its hidx overwrites the one stored at the top of
            // the row.
            if (!houseJson.isNull("action")) {
                data.put("hidx", houseJson.getJSONObject("action").getString("hidx"));
                data.put("view", houseJson.getJSONObject("action").getString("view"));
                data.put("viewNumber", houseJson.getJSONObject("action").getString("viewNumber"));
                data.put("sms", houseJson.getJSONObject("action").getString("sms"));
                data.put("call", houseJson.getJSONObject("action").getString("call"));
                data.put("favorite", houseJson.getJSONObject("action").getString("favorite"));
                data.put("chatting", houseJson.getJSONObject("action").getString("chatting"));
            }

            // current_seen_type is required, while favorite_count and view_count are added only
            // when not null.
            data.put("current_seen_type", houseJson.getString("current_seen_type"));
            if (!houseJson.isNull("favorite_count")) {
                data.put("favorite_count", houseJson.getString("favorite_count"));
            }
            if (!houseJson.isNull("view_count")) {
                data.put("view_count", houseJson.getString("view_count"));
            }

            data.put("fav", "mine");

            //0110 상태의 매물은 목록에 포함하지 않음
            if (!houseJson.getJSONObject("status").getString("status_code").equals("0110")) {
                // Rows with status_code 0110 are parsed but never added to houses.
                houses.add(data);
            }
        }
    }


    //신고내역 파싱
    private void parseReportData(JsonObject jsonObject) throws JSONException {
        // Builds the header row from report_total_info, then appends one row per entry in list; a
        // missing key throws JSONException to the caller.
        JSONObject object = new JSONObject(jsonObject.toString());
        JSONArray jsonArray = object.getJSONArray("list");

        if (jsonArray != null) {
            MDEBUG.d("parseReportData in ");

            HashMap<String, String> data = new HashMap<>();
            // The header row is marked by type "header"; searchKeyword tells it apart from report
            // rows by its non-empty request_count.
            data.put("type", "header");
            data.put("report_total", object.getJSONObject("report_total_info").getString("report_total")); // 전체 건수
            data.put("request_count", object.getJSONObject("report_total_info").getString("request_count")); //접수중
            data.put("warning_count", object.getJSONObject("report_total_info").getString("warning_count")); //경고장 발송
            data.put("limit_datetime", object.getJSONObject("report_total_info").getString("limit_datetime")); //경고장 발송 만료일

            // Penalty count and period are nested one level deeper, under
            // report_total_info.penalty_info.
            data.put("penalty_count", object.getJSONObject("report_total_info").getJSONObject("penalty_info").getString("penalty_count"));
            data.put("penalty_start_date", object.getJSONObject("report_total_info").getJSONObject("penalty_info").getString("penalty_start_date"));
            data.put("penalty_finish_date", object.getJSONObject("report_total_info").getJSONObject("penalty_info").getString("penalty_finish_date"));

            reportList.add(data);

            for (int i = 0; i < jsonArray.length(); i++) {
                MDEBUG.d("parseReportData array in ");
                JSONObject jsonObj = jsonArray.getJSONObject(i);

                HashMap<String, String> data2 = new HashMap<>();

                // Report rows carry an empty type and combine fields from the house and report
                // objects into one map.
                data2.put("type", "");
                data2.put("hidx", jsonObj.getJSONObject("house").getString("hidx"));
                data2.put("uidx", jsonObj.getJSONObject("house").getString("uidx"));
                data2.put("subject", jsonObj.getJSONObject("house").getString("subject"));
                data2.put("room_type", jsonObj.getJSONObject("house").getString("room_type"));
                data2.put("address", jsonObj.getJSONObject("house").getString("address"));
                data2.put("contract_type", jsonObj.getJSONObject("house").getString("contract_type"));
                data2.put("deposit", jsonObj.getJSONObject("house").getString("deposit"));
                data2.put("building_type", jsonObj.getJSONObject("house").getString("building_type"));
                data2.put("floor", jsonObj.getJSONObject("house").getString("floor"));
                data2.put("floor_total", jsonObj.getJSONObject("house").getString("floor_total"));
                data2.put("floor_type", jsonObj.getJSONObject("house").getString("floor_type"));
                data2.put("is_octop", jsonObj.getJSONObject("house").getString("is_octop"));
                data2.put("is_half_underground", jsonObj.getJSONObject("house").getString("is_half_underground"));
                data2.put("monthly_fee", jsonObj.getJSONObject("house").getString("monthly_fee"));
                data2.put("maintenance_cost", jsonObj.getJSONObject("house").getString("maintenance_cost"));
                data2.put("bedroom_count", jsonObj.getJSONObject("house").getString("bedroom_count"));
                data2.put("imgUrl", jsonObj.getJSONObject("house").getString("imgUrl"));
                data2.put("memo", jsonObj.getJSONObject("house").getString("memo"));

                data2.put("status", jsonObj.getJSONObject("house").getJSONObject("status").getString("status"));
                data2.put("status_code", jsonObj.getJSONObject("house").getJSONObject("status").getString("status_code"));
                data2.put("naver_status_code", jsonObj.getJSONObject("house").getJSONObject("status").getString("naver_status_code"));
                data2.put("process_step_code", jsonObj.getJSONObject("house").getJSONObject("status").getString("process_step_code"));
                // naver_id is one of the fields searchKeyword matches on the report tab.
                data2.put("naver_id", jsonObj.getJSONObject("house").getJSONObject("status").getString("naver_id"));

                data2.put("report_idx", jsonObj.getJSONObject("report").getString("report_idx"));
                data2.put("report_type", jsonObj.getJSONObject("report").getString("report_type"));
                data2.put("report_reason", jsonObj.getJSONObject("report").getString("report_reason"));
                data2.put("description", jsonObj.getJSONObject("report").getString("description"));
                data2.put("created_at", jsonObj.getJSONObject("report").getString("created_at"));
                data2.put("proof_files", jsonObj.getJSONObject("report").getString("proof_files"));
                data2.put("sktell_call_file", jsonObj.getJSONObject("report").getString("sktell_call_file"));
                data2.put("sktell_call_date", jsonObj.getJSONObject("report").getString("sktell_call_date"));
                data2.put("seller_uidx", jsonObj.getJSONObject("report").getString("seller_uidx"));
                // The report's own status_code is stored as report_status_code so it does not
                // overwrite the house's status_code in the same map.
                data2.put("report_status_code", jsonObj.getJSONObject("report").getString("status_code"));
                data2.put("status_value", jsonObj.getJSONObject("report").getString("status_value"));
                data2.put("verification_result", jsonObj.getJSONObject("report").getString("verification_result"));
                data2.put("warning", jsonObj.getJSONObject("report").getString("warning"));
                data2.put("is_finish", jsonObj.getJSONObject("report").getString("is_finish"));
                data2.put("is_expired", jsonObj.getJSONObject("report").getString("is_expired"));
                data2.put("limit_datetime", jsonObj.getJSONObject("report").getString("limit_datetime"));
                // Rows are appended after the header in response order, so index 0 of reportList
                // is always the header.
                reportList.add(data2);
            }
        }

    }


    //신고내역 파싱 v2
    private void parseReportDataV2(JsonObject jsonObject) throws JSONException {
        JSONObject object = new JSONObject(jsonObject.toString());
        JSONArray jsonArray = object.getJSONArray("list");

        if (jsonArray != null) {
            MDEBUG.d("parseReportData in ");

            HashMap<String, String> data = new HashMap<>();
            data.put("type", "header");
            data.put("report_total", object.getJSONObject("report_total_info").getString("report_total")); // 전체 건수
            data.put("request_count", object.getJSONObject("report_total_info").getString("request_count")); //접수중
            data.put("warning_count", object.getJSONObject("report_total_info").getString("warning_count")); //경고장 발송
            data.put("limit_datetime", object.getJSONObject("report_total_info").getString("limit_datetime")); //경고장 발송 만료일

            data.put("penalty_count", object.getJSONObject("report_total_info").getJSONObject("penalty_info").getString("penalty_count"));
            data.put("penalty_start_date", object.getJSONObject("report_total_info").getJSONObject("penalty_info").getString("penalty_start_date"));
            data.put("penalty_finish_date", object.getJSONObject("report_total_info").getJSONObject("penalty_info").getString("penalty_finish_date"));

            reportList.add(data);

            for (int i = 0; i < jsonArray.length(); i++) {
                MDEBUG.d("parseReportData array in ");
                JSONObject jsonObj = jsonArray.getJSONObject(i);

                HashMap<String, String> data2 = new HashMap<>();

                data2.put("type", "type");
                data2.put("hidx", jsonObj.getJSONObject("house").getString("hidx"));
                data2.put("uidx", jsonObj.getJSONObject("house").getString("uidx"));
                data2.put("subject", jsonObj.getJSONObject("house").getString("subject"));
                data2.put("room_type", jsonObj.getJSONObject("house").getString("room_type"));
                data2.put("address", jsonObj.getJSONObject("house").getString("address"));
                data2.put("contract_type", jsonObj.getJSONObject("house").getString("contract_type"));
                data2.put("deposit", jsonObj.getJSONObject("house").getString("deposit"));
                data2.put("building_type", jsonObj.getJSONObject("house").getString("building_type"));
                data2.put("floor", jsonObj.getJSONObject("house").getString("floor"));
                data2.put("floor_total", jsonObj.getJSONObject("house").getString("floor_total"));
                data2.put("floor_type", jsonObj.getJSONObject("house").getString("floor_type"));
                data2.put("is_octop", jsonObj.getJSONObject("house").getString("is_octop"));
                data2.put("is_half_underground", jsonObj.getJSONObject("house").getString("is_half_underground"));
                data2.put("monthly_fee", jsonObj.getJSONObject("house").getString("monthly_fee"));
                data2.put("maintenance_cost", jsonObj.getJSONObject("house").getString("maintenance_cost"));
                data2.put("bedroom_count", jsonObj.getJSONObject("house").getString("bedroom_count"));
                data2.put("imgUrl", jsonObj.getJSONObject("house").getString("imgUrl"));
                data2.put("memo", jsonObj.getJSONObject("house").getString("memo"));

                data2.put("status", jsonObj.getJSONObject("house").getJSONObject("status").getString("status"));
                data2.put("status_code", jsonObj.getJSONObject("house").getJSONObject("status").getString("status_code"));
                data2.put("naver_status_code", jsonObj.getJSONObject("house").getJSONObject("status").getString("naver_status_code"));
                data2.put("process_step_code", jsonObj.getJSONObject("house").getJSONObject("status").getString("process_step_code"));
                data2.put("naver_id", jsonObj.getJSONObject("house").getJSONObject("status").getString("naver_id"));

                data2.put("report_idx", jsonObj.getJSONObject("report").getString("report_idx"));
                data2.put("report_c_date", jsonObj.getJSONObject("report").getString("report_c_date"));
                data2.put("report_reason", jsonObj.getJSONObject("report").getString("report_reason"));
                data2.put("description", jsonObj.getJSONObject("report").getString("description"));
                data2.put("report_process_data", jsonObj.getJSONObject("report").getString("report_process_data"));
                data2.put("report_process_status", jsonObj.getJSONObject("report").getString("report_process_status"));
                data2.put("report_process_date", jsonObj.getJSONObject("report").getString("report_process_date"));
                data2.put("verification_result", jsonObj.getJSONObject("report").getString("verification_result"));
                data2.put("verification_type", jsonObj.getJSONObject("report").getString("verification_type"));
                data2.put("verification_penalty", jsonObj.getJSONObject("report").getString("verification_penalty"));
                data2.put("verification_date", jsonObj.getJSONObject("report").getString("verification_date"));
                reportList.add(data2);
            }
        }

    }


    /**
     * Thin wrapper over a JSONObject that converts a value to the requested class when it is read,
     * so callers can read the same key as String or Integer.
     */
    class Penalty {
        JSONObject json;

        private Penalty(JSONObject obj) {
            MDEBUG.d("Penalty obj : " + obj.toString());
            if (obj == null) throw new IllegalArgumentException();
            json = obj;
        }


        /**
         * Returns null for an empty key, a missing or JSON-null value, or any failure. Otherwise
         * the first JSONTypes converter that supports tClass produces the value, and only when
         * none does is the raw value cast directly.
         */
        public <T> T get(String key, Class<T> tClass) {
            if (TextUtils.isEmpty(key)) return null;
            try {
                if (json.isNull(key)) return null;

                for (JSONGetInterface jst : JSONTypes.getInstance().getTypeList()) {
                    if (jst.isSupport(tClass)) return (T) jst.cast(json, key);
                }

                return tClass.cast(json.get(key));

            } catch (Exception e) {
                return null;
            }

        }
    }


    /**
     * Wraps the data object of the ad-limit check; requestCheckbeforeAd reads user_type and the
     * live counts through it.
     */
    class CheckbeFore {
        JSONObject json;

        private CheckbeFore(JSONObject obj) {
            MDEBUG.d("CheckbeFore obj : " + obj.toString());
            if (obj == null) throw new IllegalArgumentException();
            json = obj;
        }


        /**
         * Same lookup as Penalty.get: null on an empty key, a missing value or any failure,
         * otherwise converted by the first supporting JSONTypes entry.
         */
        public <T> T get(String key, Class<T> tClass) {
            if (TextUtils.isEmpty(key)) return null;
            try {
                if (json.isNull(key)) return null;

                for (JSONGetInterface jst : JSONTypes.getInstance().getTypeList()) {
                    if (jst.isSupport(tClass)) return (T) jst.cast(json, key);
                }

                return tClass.cast(json.get(key));

            } catch (Exception e) {
                return null;
            }

        }
    }


    /**
     * Wraps the history-delete response; histroyDelete reads result and msg through it.
     */
    class HistroyDel {
        JSONObject json;

        private HistroyDel(JSONObject obj) {
            MDEBUG.d("HistroyDel obj : " + obj.toString());
            if (obj == null) throw new IllegalArgumentException();
            json = obj;
        }


        /**
         * Same lookup as Penalty.get, so a missing result comes back as null and the caller's
         * isEmpty check skips both branches.
         */
        public <T> T get(String key, Class<T> tClass) {
            if (TextUtils.isEmpty(key)) return null;
            try {
                if (json.isNull(key)) return null;

                for (JSONGetInterface jst : JSONTypes.getInstance().getTypeList()) {
                    if (jst.isSupport(tClass)) return (T) jst.cast(json, key);
                }

                return tClass.cast(json.get(key));

            } catch (Exception e) {
                return null;
            }

        }
    }


    /**
     * Wraps the pager object of a listing response; totalCount is read through it as a String for
     * the label and as an Integer for paging.
     */
    class Pager {
        JSONObject json;

        private Pager(JSONObject obj) {
            if (obj == null) throw new IllegalArgumentException();
            json = obj;
        }


        /**
         * Same lookup as Penalty.get; null on an empty key, a missing value or any failure.
         */
        public <T> T get(String key, Class<T> tClass) {
            if (TextUtils.isEmpty(key)) return null;
            try {
                if (json.isNull(key)) return null;

                for (JSONGetInterface jst : JSONTypes.getInstance().getTypeList()) {
                    if (jst.isSupport(tClass)) return (T) jst.cast(json, key);
                }

                return tClass.cast(json.get(key));

            } catch (Exception e) {
                return null;
            }

        }
    }


    @Override
    protected void onDestroy() {

        // Disposes the pending requests so their callbacks do not touch views after the activity
        // is destroyed.
        loaddataCompositeDisposable.clear();
        authVerifyCompositeDisposable.clear();
        CheckbeforeAdCompositeDisposable.clear();
        againRegisterCompositeDisposable.clear();
        addendCompositeDisposable.clear();
        transCompleteCompositeDisposable.clear();
        cancelCompositeDisposable.clear();
        deleteCompositeDisposable.clear();
        reportlistCompositeDisposable.clear();
        historydeleteCompositeDisposable.clear();

        // Drops the cached rows; the lists themselves stay assigned.
        if (houses_copy.size() > 0) {
            houses_copy.clear();
        }

        if (houses.size() > 0) {
            houses.clear();
        }

        if (reportList.size() > 0) {
            reportList.clear();
        }

        if (reportList_copy.size() > 0) {
            reportList_copy.clear();
        }

        // Drops the Glide request manager reference created in init.
        mRequestManager = null;

        super.onDestroy();
    }


    private Observable<JsonObject> createAuthVerify(RequestApi requestApi) {

        // TextUtils.isEmpty also treats null as empty, so a missing user id is sent as an empty
        // string.
        String uidx = TextUtils.isEmpty(NornetroApplication.loginData.getUidx()) ? "" : NornetroApplication.loginData.getUidx();
        return requestApi.requestAuthVerify(uidx);
    }

    private void requestAuthVerify() {
        // Disposes an earlier verification request before starting another.
        authVerifyCompositeDisposable.clear();

        RequestApi requestApi = RetrofitApi
                .getInstance()
                .getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET))
                .create(RequestApi.class);

        authVerifyCompositeDisposable.add(createAuthVerify(requestApi)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonObject>() {


                    @Override
                    public void onComplete() {
                        // The result is compared as text: Boolean.parseBoolean accepts "true" in
                        // any case, so a JSON true passes, while an absent result becomes "null"
                        // and fails. Success moves on to the ad-limit check; otherwise a dialog
                        // offers phone verification, and its cancel closes this screen.
                        if (authVerifyres != null) {
                            MDEBUG.d("requestAuthVerify onComplete : " + authVerifyres.get("result"));
                            if (Boolean.parseBoolean(authVerifyres.get("result"))) {
                                requestCheckbeforeAd();

                            } else {
                                showAuthV2Dialog("매물등록을 하려면 휴대폰 인증이 필요합니다.\n휴대폰 인증 페이지로 이동하시겠습니까?", true, "취소", "확인");
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        new NornetroToast(MyHouseListV2Activity.this, "네트워크 상태를 확인해주세요.", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(JsonObject object) {
                        MDEBUG.d("requestAuthVerify onNext : " + object.toString());
                        if (object != null) {
                            // The JSON element's string form is stored, for example true becomes
                            // "true".
                            authVerifyres.put("result", String.valueOf(object.get("result")));
                        }
                    }
                })
        );
    }


    private Observable<JsonObject> createCheckbeforeAd(RequestApi requestApi) {
        // Like createAuthVerify, an empty or missing user id is sent as an empty string.
        return requestApi.requestCheckbeforeAd(TextUtils.isEmpty(NornetroApplication.loginData.getUidx()) ? "" : NornetroApplication.loginData.getUidx());
    }

    //광고게시 가능여부 확인
    public void requestCheckbeforeAd() {
        // Disposes an earlier ad-limit check before starting another.
        CheckbeforeAdCompositeDisposable.clear();

        RequestApi requestApi = RetrofitApi
                .getInstance()
                .getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET))
                .create(RequestApi.class);

        CheckbeforeAdCompositeDisposable.add(createCheckbeforeAd(requestApi)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonObject>() {


                    @Override
                    public void onComplete() {

                        MDEBUG.d("requestCheckbeforeAd onNext result : " + checkbeforeInfo.get("result", String.class));
                        MDEBUG.d("requestCheckbeforeAd onNext user_type : " + checkbeforeInfo.get("user_type", String.class));
                        // Nothing happens when user_type is empty. Agent and gosin accounts are
                        // blocked with NoAdDialog when max_live_count is 0 or less; other accounts
                        // with 2 or more live_count_not_recommend get a paid-listing offer
                        // instead, for example a count of 2 shows the offer and 1 proceeds.
                        if (!UtilsClass.isEmpty(checkbeforeInfo.get("user_type", String.class))) {
                            if (checkbeforeInfo.get("user_type", String.class).equals("agent")
                                    || checkbeforeInfo.get("user_type", String.class).equals("gosin")) {
                                MDEBUG.d("requestCheckbeforeAd max_live_count : " + checkbeforeInfo.get("max_live_count", Integer.class));
                                MDEBUG.d("requestCheckbeforeAd agency_live_count : " + checkbeforeInfo.get("agency_live_count", Integer.class));
                                if (checkbeforeInfo.get("max_live_count", Integer.class) <= 0) {
                                    NoAdDialog();
                                    return;
                                }

                            } else {
                                if (checkbeforeInfo.get("live_count_not_recommend", Integer.class) >= 2) {
                                    //개인 회원의 무료 광고는 2개까지
                                    showAddAdDialog("개인 회원은 2개 까지만 노출이\n가능합니다.\n개수 제한이 없는 추천매물(유료)로\n등록하시겠습니까?", true, "취소", "확인");
                                    return;
                                }
                            }


                            // Reached only when user_type is non-empty and no limit applied; opens
                            // the ad screen for the row in selected.
                            mGoHouseAdActivity();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                        MDEBUG.d("requestCheckbeforeAd onError : " + e.toString());
                    }

                    @Override
                    public void onNext(JsonObject object) {
                        MDEBUG.d("requestCheckbeforeAd onNext : " + object.toString());

                        try {
                            JSONObject object1 = new JSONObject(object.toString());
                            // Only the data object of the response is wrapped; a body without it
                            // is logged and checkbeforeInfo keeps its previous value.
                            checkbeforeInfo = new CheckbeFore(object1.getJSONObject("data"));

                        } catch (JSONException e) {
                            MDEBUG.d("requestCheckbeforeAd JSONException : " + e.toString());
                            e.printStackTrace();
                        }
                    }
                })
        );
    }

    private void mGoHouseAdActivity() {
        // Reads the houses_copy row at selected, which the caller sets; the extras copy the row's
        // ids, codes, dates and contact fields for the ad screen.
        MDEBUG.d("광고시작");
        Intent intent = new Intent(MyHouseListV2Activity.this, HouseAdV2Activity.class);
        intent.putExtra("hidx", houses_copy.get(selected).get("hidx"));
        intent.putExtra("deposit", houses_copy.get(selected).get("deposit"));
        intent.putExtra("sale_num", houses_copy.get(selected).get("sale_num"));

        intent.putExtra("status", houses_copy.get(selected).get("status"));
        intent.putExtra("code", houses_copy.get(selected).get("status_code")); //code 설정
        intent.putExtra("process", houses_copy.get(selected).get("process_step_code")); //process_code 설정

        intent.putExtra("contract_type", houses_copy.get(selected).get("contract_type")); //계약유형
        intent.putExtra("building_type", houses_copy.get(selected).get("building_type")); //건물유형

        intent.putExtra("live_start_date", houses_copy.get(selected).get("live_start_date")); //광고시작일
        intent.putExtra("live_end_date", houses_copy.get(selected).get("live_end_date")); //광고 만료일

        intent.putExtra("current_seen_type", houses_copy.get(selected).get("current_seen_type"));
        intent.putExtra("mobile_phone", houses_copy.get(selected).get("mobile_phone"));
        intent.putExtra("agency_telephone", houses_copy.get(selected).get("agency_telephone"));
        // history "0" opens the ad screen in ad-start mode; mGoHouseHistory opens the same
        // activity with "1".
        intent.putExtra("history", "0");

        try {
            intent.putExtra("building_code", houses_copy.get(selected).get("building_code"));
        } catch (Exception e) {
            e.printStackTrace();
            intent.putExtra("building_code", "");
        }
        // Request code 0 makes onActivityResult reload the current tab on return.
        startActivityForResult(intent, 0);

    }


    //광고 재게시
    private void setAgainRegister(int position) {
        againRegisterCompositeDisposable.clear();

        JsonObject jsonObject = new JsonObject();
        // The request body carries only the row's hidx.
        jsonObject.addProperty("hidx", houses_copy.get(position).get("hidx"));

        RequestApi requestApi = RetrofitApi
                .getInstance()
                .getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.POST))
                .create(RequestApi.class);

        againRegisterCompositeDisposable.add(requestApi.requestAgainRegisterHouse(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonObject>() {


                    @Override
                    public void onComplete() {
                        try {
                            // A returned hidx of "0" means the listing was not re-registered and
                            // the server's msg is used; any other value clears the list and
                            // reloads the current tab from the server instead of patching a row.
                            if (againRegisterObject != null) {
                                if (!againRegisterObject.getString("hidx").equals("0")) {
                                    houses.clear();
                                    housev2_adapter.changeList(null); //changeList() 함수 확인
                                    loadMyList(tab_type); //메인 페이지 다시 불러오기
                                    new NornetroToast(MyHouseListV2Activity.this, "매물이 재등록 되었습니다.", Toast.LENGTH_SHORT);

                                } else {
                                    new NornetroToast(MyHouseListV2Activity.this, againRegisterObject.getString("msg"), Toast.LENGTH_SHORT);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                        new NornetroToast(MyHouseListV2Activity.this, "네트워크 상태를 확인해주세요.", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(JsonObject object) {
                        if (object != null) {
                            try {
                                againRegisterObject = new JSONObject(object.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        } else {
                            new NornetroToast(MyHouseListV2Activity.this, "일시적인 오류가 발생했습니다. 잠시 후 다시 시도해주세요.", Toast.LENGTH_SHORT).show();
                        }
                    }
                })
        );
    }


    //광고 종료
    private void getAddEnd(int position) {
        // Disposes an earlier ad-end request; the request is a GET carrying only the row's hidx.
        addendCompositeDisposable.clear();

        RequestApi requestApi = RetrofitApi
                .getInstance()
                .getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET))
                .create(RequestApi.class);

        addendCompositeDisposable.add(requestApi.requestExposureComplete(houses_copy.get(position).get("hidx"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonObject>() {


                    @Override
                    public void onComplete() {
                        try {
                            if (addEndObject != null) {
                                // On success the row is patched locally instead of reloaded.
                                // houses_copy holds the same HashMap objects as houses, so the
                                // first two puts already change the row in houses; indexOf then
                                // finds that same map and the next two puts write the same values
                                // again. The row stays in the current tab until the next refilter,
                                // even if its new code belongs to another tab.
                                if (addEndObject.getBoolean("result")) {
                                    houses_copy.get(position).put("status", "NOT_LIVE");
                                    houses_copy.get(position).put("status_code", "0106");

                                    int index = houses.indexOf(houses_copy.get(position));
                                    houses.get(index).put("status", "NOT_LIVE");
                                    houses.get(index).put("status_code", "0106");

                                    housev2_adapter.notifyDataSetChanged();

                                    new NornetroToast(MyHouseListV2Activity.this, "매물 광고가 종료되었습니다.", Toast.LENGTH_SHORT);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // An unreadable result closes the screen.
                            finish();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        new NornetroToast(MyHouseListV2Activity.this, "네트워크 상태를 확인해주세요.", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(JsonObject object) {
                        MDEBUG.d("getAddEnd jsonObject : " + object.toString());
                        if (object != null) {
                            try {
                                addEndObject = new JSONObject(object.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        } else {
                            new NornetroToast(MyHouseListV2Activity.this, "일시적인 오류가 발생했습니다. 잠시 후 다시 시도해주세요.", Toast.LENGTH_SHORT).show();
                        }
                    }
                })
        );
    }


    //거래 완료
    private void setTransComplete(int position) {
        transCompleteCompositeDisposable.clear();

        JsonObject object = new JsonObject();
        // Body of hidx plus status 1; a true result patches status_code to 0104 in place, the same
        // way as getAddEnd.
        object.addProperty("hidx", houses_copy.get(position).get("hidx"));
        object.addProperty("status", 1);

        RequestApi requestApi = RetrofitApi
                .getInstance()
                .getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.POST))
                .create(RequestApi.class);

        transCompleteCompositeDisposable.add(requestApi.requestDealComplete(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonObject>() {


                    @Override
                    public void onComplete() {
                        try {
                            if (transCompleteObject != null) {
                                // Success is a boolean result here; the row keeps its status text
                                // and only status_code changes.
                                if (transCompleteObject.getBoolean("result")) {
                                    houses_copy.get(position).put("status_code", "0104");

                                    int index = houses.indexOf(houses_copy.get(position));
                                    houses.get(index).put("status_code", "0104");

                                    housev2_adapter.notifyDataSetChanged();

                                    new NornetroToast(MyHouseListV2Activity.this, "거래 완료 매물로 설정되었습니다.", Toast.LENGTH_SHORT);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        new NornetroToast(MyHouseListV2Activity.this, "네트워크 상태를 확인해주세요.", Toast.LENGTH_SHORT);

                    }

                    @Override
                    public void onNext(JsonObject object) {
                        MDEBUG.d("transcomplete : " + object.toString());
                        if (object != null) {
                            try {
                                transCompleteObject = new JSONObject(object.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        } else {
                            new NornetroToast(MyHouseListV2Activity.this, "일시적인 오류가 발생했습니다. 잠시 후 다시 시도해주세요.", Toast.LENGTH_SHORT).show();
                        }
                    }
                })
        );
    }


    //매물 등록 취소
    private void setCancel(int position) {

        // Rows whose process_step_code is 0113 are refused here before any request is sent.
        if (houses_copy.get(position).get("process_step_code").equals("0113")) { //0113기준이 무엇인지 확인해야함
            new NornetroToast(MyHouseListV2Activity.this, "등기부확인을 진행중이므로 취소하실수 없습니다.", Toast.LENGTH_LONG);
            return;
        }

        cancelCompositeDisposable.clear();

        JsonObject object = new JsonObject();
        object.addProperty("hidx", houses_copy.get(position).get("hidx"));

        RequestApi requestApi = RetrofitApi
                .getInstance()
                .getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.POST))
                .create(RequestApi.class);

        cancelCompositeDisposable.add(requestApi.requestRegisterCancel(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonObject>() {


                    @Override
                    public void onComplete() {
                        try {
                            if (canCelObject != null) {
                                // This endpoint reports success as the text "success" rather than
                                // a boolean; on success status_code becomes 0107 in place,
                                // otherwise the error text, if any, is used.
                                if (canCelObject.getString("result").equals("success")) {
                                    houses_copy.get(position).put("status_code", "0107");

                                    int index = houses.indexOf(houses_copy.get(position));
                                    houses.get(index).put("status_code", "0107");
                                    housev2_adapter.notifyDataSetChanged();

                                    new NornetroToast(MyHouseListV2Activity.this, "매물 전송 요청이 취소되었습니다.", Toast.LENGTH_SHORT);

                                } else {
                                    if (!TextUtils.isEmpty(canCelObject.getString("error"))) {
                                        new NornetroToast(MyHouseListV2Activity.this, canCelObject.getString("error"), Toast.LENGTH_SHORT);
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        new NornetroToast(MyHouseListV2Activity.this, "네트워크 상태를 확인해주세요.", Toast.LENGTH_SHORT);

                    }

                    @Override
                    public void onNext(JsonObject object) {
                        MDEBUG.d("requestcancel : " + object.toString());
                        if (object != null) {
                            try {
                                canCelObject = new JSONObject(object.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        } else {
                            new NornetroToast(MyHouseListV2Activity.this, "일시적인 오류가 발생했습니다. 잠시 후 다시 시도해주세요.", Toast.LENGTH_SHORT).show();
                        }
                    }
                })
        );
    }


    // 매물 삭제
    public void setDelete(int position) {
        // Disposes an earlier delete request; the body carries only the row's hidx.
        deleteCompositeDisposable.clear();

        JsonObject object = new JsonObject();
        object.addProperty("hidx", houses_copy.get(position).get("hidx"));

        RequestApi requestApi = RetrofitApi
                .getInstance()
                .getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.POST))
                .create(RequestApi.class);

        deleteCompositeDisposable.add(requestApi.requestDeleteHouse(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonObject>() {


                    @Override
                    public void onComplete() {
                        try {
                            //삭제가 성공하면 화면에서 삭제한다

                            if (deleteObject == null) return;

                            // error "0" means the delete succeeded; any other value uses the
                            // server's msg.
                            if (!deleteObject.getString("error").equals("0")) {
                                new NornetroToast(MyHouseListV2Activity.this, deleteObject.getString("msg"), Toast.LENGTH_SHORT);

                            } else {
                                new NornetroToast(MyHouseListV2Activity.this, "매물이 삭제되었습니다.", Toast.LENGTH_SHORT);
                                try {
                                    // The map is removed from houses by object and from
                                    // houses_copy by position. The count then comes from houses,
                                    // not the tab: with 5 rows cached and 2 on the waiting tab,
                                    // deleting one leaves 1 shown and a label of 4.
                                    HashMap<String, String> copy = houses_copy.get(position);
                                    houses.remove(copy);
                                    houses_copy.remove(position);
                                    housev2_adapter.notifyDataSetChanged();

                                    // When the current tab becomes empty, the label loses its
                                    // count and the empty-state view appears.
                                    if (houses_copy.size() > 0) {
                                        tv_SaleCnt.setText("나의 매물 관리 (총 " + Integer.toString(houses.size()) + "개)");
                                    } else {
                                        tv_SaleCnt.setText("나의 매물 관리");
                                        cl_No_Result.setVisibility(View.VISIBLE);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (JSONException e) {
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        new NornetroToast(MyHouseListV2Activity.this, "네트워크 상태를 확인해주세요.", Toast.LENGTH_SHORT);

                    }

                    @Override
                    public void onNext(JsonObject object) {
                        MDEBUG.d("requestdelete : " + object.toString());
                        if (object != null) {
                            try {
                                deleteObject = new JSONObject(object.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        } else {
                            new NornetroToast(MyHouseListV2Activity.this, "일시적인 오류가 발생했습니다. 잠시 후 다시 시도해주세요.", Toast.LENGTH_SHORT).show();
                        }
                    }
                })
        );

    }


    private void showAuthV2Dialog(String title, boolean isUsed, String declineText, String acceptText) {
        // Confirm opens account settings in "phone" mode; cancel closes the dialog and this screen
        // as well.
        BasicDialog basicDialog = new BasicDialog(this, title, isUsed, declineText, acceptText);
        basicDialog.setOnConfirmClickListener(new BasicDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick() {
                Intent intent = new Intent(MyHouseListV2Activity.this, AccountSettingEditActivity.class);
                intent.putExtra("mode", "phone");
                startActivity(intent);
                basicDialog.dismiss();
            }
        });
        basicDialog.setOnCancelClickListener(new BasicDialog.OnCancelClickListener() {
            @Override
            public void onCancelClick() {
                basicDialog.dismiss();
                finish();
            }
        });

        basicDialog.show();

    }

    private void showPenaltyInfoDialog(String start_date, String finish_date) {
        // Shows the penalty period passed in; no request follows.
        PenaltyInfoDialog dialog = new PenaltyInfoDialog(this, start_date, finish_date);
        dialog.show();
    }


    private void showCancelDialogV2(int position, String title, boolean isUsed, String declineText, String acceptText) {
        // Confirm calls setCancel for the same houses_copy position; cancel only dismisses.
        BasicDialog basicDialog = new BasicDialog(this, title, isUsed, declineText, acceptText);
        basicDialog.setOnConfirmClickListener(new BasicDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick() {
                setCancel(position);
            }
        });
        basicDialog.setOnCancelClickListener(new BasicDialog.OnCancelClickListener() {
            @Override
            public void onCancelClick() {
                basicDialog.dismiss();
            }
        });

        basicDialog.show();

    }

    private void showAddAdDialog(String title, boolean isUsed, String declineText, String acceptText) {
        // Shown when a personal account has reached its free limit; confirming still opens the ad
        // screen for the row in selected.
        BasicDialog basicDialog = new BasicDialog(this, title, isUsed, declineText, acceptText);
        basicDialog.setOnConfirmClickListener(new BasicDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick() {
                mGoHouseAdActivity();
            }
        });
        basicDialog.setOnCancelClickListener(new BasicDialog.OnCancelClickListener() {
            @Override
            public void onCancelClick() {
                basicDialog.dismiss();
            }
        });

        basicDialog.show();

    }

    private void showAddEndDialog(int position) {
        // Confirming the stop dialog calls getAddEnd for the same position.
        StopDialog stopDialog = new StopDialog(this);
        stopDialog.setOnStopClickListener(new StopDialog.OnStopClickListener() {
            @Override
            public void onStopClick() {
                getAddEnd(position);
            }
        });
        stopDialog.show();
    }

    private void showAgainV2Dialog(int position, String title, boolean isUsed, String declineText, String acceptText) {
        // Confirm calls setAgainRegister for the same houses_copy position.
        BasicDialog basicDialog = new BasicDialog(this, title, isUsed, declineText, acceptText);
        basicDialog.setOnConfirmClickListener(new BasicDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick() {
                setAgainRegister(position);
            }
        });
        basicDialog.setOnCancelClickListener(new BasicDialog.OnCancelClickListener() {
            @Override
            public void onCancelClick() {

            }
        });

        basicDialog.show();

    }

    private void showCompleteDialogV2(int position, String title, boolean isUsed, String declineText, String acceptText) {
        // Confirm calls setTransComplete for the same houses_copy position; cancel only dismisses.
        BasicDialog basicDialog = new BasicDialog(this, title, isUsed, declineText, acceptText);
        basicDialog.setOnConfirmClickListener(new BasicDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick() {
                setTransComplete(position);
            }
        });
        basicDialog.setOnCancelClickListener(new BasicDialog.OnCancelClickListener() {
            @Override
            public void onCancelClick() {
                basicDialog.dismiss();
            }
        });

        basicDialog.show();

    }

    private void showMyHouseDialogV2(int position) {
        // Does nothing while no listing rows are cached.
        if (houses.size() == 0) return;

        MyHouseDialogV2 myHouseDialog = new MyHouseDialogV2(this);
        MDEBUG.d("naver_id : " + houses_copy.get(position).get("naver_id"));
        // The row's status_value, status_code and naver_id are passed to the dialog through
        // setStatus.
        myHouseDialog.setStatus(houses_copy.get(position).get("status_value"), houses_copy.get(position).get("status_code"), houses_copy.get(position).get("naver_id"));

        myHouseDialog.setOnModifyClickListener(new MyHouseDialogV2.OnModifyClickListener() {
            @Override
            public void onModifyClick() {
                MDEBUG.d("onModifyClick 매물정보수정");
                // Editing goes through mGoHouseRegist, which refuses reported rows and rows still
                // being processed.
                mGoHouseRegist(position);
            }
        });

        myHouseDialog.setOnDeleteClickListener(new MyHouseDialogV2.OnDeleteClickListener() {
            @Override
            public void onDeleteClick() {
                MDEBUG.d("onDeleteClick 매물삭제");
                showDeleteDialog(position);
            }
        });

        myHouseDialog.setOnRegistCancelClickListener(new MyHouseDialogV2.OnRegistCancelClickListener() {
            @Override
            public void OnRegistCancel() {
                MDEBUG.d("OnRegistCancel 매물등록취소");

                showCancelDialogV2(position, "매물 검증 요청을 취소합니다.", true, "취소", "확인"); //취소
            }
        });

        myHouseDialog.setOnAddStartClickListener(new MyHouseDialogV2.OnAddStartClickListener() {
            @Override
            public void OnAddStartClick() {
                MDEBUG.d("OnAddStartClick 광고시작");

                // Unlike the row's ad-start button, this path sets selected and opens the ad
                // screen directly, without the penalty, verification or ad-limit checks.
                selected = position;
                mGoHouseAdActivity();
            }
        });

        myHouseDialog.setOnReregisterClickListener(new MyHouseDialogV2.OnReregisterClickListener() {
            @Override
            public void OnReregisterClick() {
                MDEBUG.d("OnReregisterClick 재등록");
                // Unlike the row's re-register button, this path skips the penaltyInfo check.
                showAgainV2Dialog(position, "같은 정보의 매물을 다시 등록합니다.", true, "취소", "확인"); //재등록
            }
        });

        myHouseDialog.setOnHistoryClickListener(new MyHouseDialogV2.OnHistoryClickListener() {
            @Override
            public void OnHistoryClick() {
                MDEBUG.d("OnHistoryClick 검증처리내역");

                selected = position;
                mGoHouseHistory();
            }
        });

        myHouseDialog.show();

    }

    private void showProcessingDialog() {
        ProcessingDialog dialog = new ProcessingDialog(this);
        dialog.show();
    }

    //삭제
    private void showDeleteDialog(int position) {
        // Confirming calls setDelete for the same houses_copy position.
        DeleteDialog deleteDialog = new DeleteDialog(this);
        deleteDialog.setOnDeleteClickListener(new DeleteDialog.OnDeleteClickListener() {
            @Override
            public void onDeleteClick() {
                setDelete(position);
            }
        });
        deleteDialog.show();
    }

    //등록
    private void mGoHouseRegist(int pos) {

        // Guards against a call arriving while houses_copy is empty.
        if (houses_copy.size() <= 0) {
            return;
        }

        //신고가 될 경우 진입 하지 않음.
        if (!isReport(houses_copy.get(pos).get("report"))) {
            // A row with a report attached (isReport false) cannot be edited.
            new NornetroToast(this, "신고된 매물은 수정하실 수 없습니다.", Toast.LENGTH_SHORT).show();

        } else {
            // A row with status_code 0102 and a naver_id that is neither empty nor the text "null"
            // is not editable; the method returns without opening the editor.
            if (!TextUtils.isEmpty(houses_copy.get(pos).get("status_code")) &&
                    houses_copy.get(pos).get("status_code").equals("0102") &&
                    !TextUtils.isEmpty(houses_copy.get(pos).get("naver_id")) &&
                    !houses_copy.get(pos).get("naver_id").equals("null")
            ) {
                new NornetroToast(this, "네이버부동산 등록/검증 중인 매물은 정보를 수정할 수 없습니다.", Toast.LENGTH_SHORT);
                return;
            }

            // Opens the editor with the row's hidx and codes; request code 0 reloads the current
            // tab on return.
            Intent intent = new Intent(MyHouseListV2Activity.this, HouseRegistV2Activity.class);
            intent.putExtra("hidx", houses_copy.get(pos).get("hidx"));
            intent.putExtra("status_code", houses_copy.get(pos).get("status_code"));
            intent.putExtra("process_step_code", houses_copy.get(pos).get("process_step_code"));
            intent.putExtra("naver_id", houses_copy.get(pos).get("naver_id"));

            startActivityForResult(intent, 0);
        }
    }

    //광고 기록
    private void mGoHouseHistory() {
        MDEBUG.d("검증처리내역");

        // Same extras as mGoHouseAdActivity for the row in selected, except history "1" and the
        // extra myHouseVerification marker, which open the ad screen in its history mode.
        Intent intent = new Intent(MyHouseListV2Activity.this, HouseAdV2Activity.class);
        intent.putExtra("hidx", houses_copy.get(selected).get("hidx"));
        intent.putExtra("deposit", houses_copy.get(selected).get("deposit"));
        intent.putExtra("sale_num", houses_copy.get(selected).get("sale_num"));

        intent.putExtra("status", houses_copy.get(selected).get("status"));
        intent.putExtra("code", houses_copy.get(selected).get("status_code")); //code 설정
        intent.putExtra("process", houses_copy.get(selected).get("process_step_code")); //process_code 설정

        intent.putExtra("contract_type", houses_copy.get(selected).get("contract_type")); //계약유형
        intent.putExtra("building_type", houses_copy.get(selected).get("building_type")); //건물유형

        intent.putExtra("live_start_date", houses_copy.get(selected).get("live_start_date")); //광고시작일
        intent.putExtra("live_end_date", houses_copy.get(selected).get("live_end_date")); //광고 만료일

        intent.putExtra("current_seen_type", houses_copy.get(selected).get("current_seen_type"));
        intent.putExtra("mobile_phone", houses_copy.get(selected).get("mobile_phone"));
        intent.putExtra("agency_telephone", houses_copy.get(selected).get("agency_telephone"));
        intent.putExtra("history", "1");
        intent.putExtra("myHouseVerification", "myHouseVerification");

        try {
            intent.putExtra("building_code", houses_copy.get(selected).get("building_code"));
        } catch (Exception e) {
            e.printStackTrace();
            intent.putExtra("building_code", "");
        }
        // Request code 0 reloads the current tab on return.
        startActivityForResult(intent, 0);

    }

    private void showRecordDeleteDialog(int pos) {
        // pos indexes reportList_copy; confirming calls histroyDelete, and cancel does nothing
        // further.
        RecordDeleteDialog dialog = new RecordDeleteDialog(this);
        dialog.setOnConfirmClickListener(new RecordDeleteDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick() {
                histroyDelete(pos);
            }
        });

        dialog.setOnCancelClickListener(new RecordDeleteDialog.OnCancelClickListener() {
            @Override
            public void onCancelClick() {

            }
        });

        dialog.show();
    }


}
