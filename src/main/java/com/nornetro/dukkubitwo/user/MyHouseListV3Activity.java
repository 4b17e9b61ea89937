/*
 * Lists the signed-in user's own property listings in one ListView under three tabs: waiting,
 * normal listings with four filter chips, and confirmed listings with three chips. Each tab or
 * chip sets tab_type, verSion, sortPostion and offset, then calls loadMyList, loadMyListPeter or
 * loadReportList. These fetch through Retrofit and RxJava into a master list. searchKeyword or
 * searchKeywordConfirm then filters that master list into its _copy list, which the adapters show
 * and which row actions index by position. Row actions open dialogs whose confirm posts a request
 * and then edits the affected rows or reloads the list. Every request first clears the shared
 * CompositeDisposable, which disposes any request still pending.
 */
package com.nornetro.dukkubitwo.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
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
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.JSONGetInterface;
import com.nornetro.dukkubitwo.JSONTypes;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.Utils.UtilsClass;
import com.nornetro.dukkubitwo.adapter.MyHouseListConfirmAdapter;
import com.nornetro.dukkubitwo.adapter.MyHouseListReportV2Adapter;
import com.nornetro.dukkubitwo.adapter.MyHouseListV2Adapter;
import com.nornetro.dukkubitwo.etc.BasicDialog;
import com.nornetro.dukkubitwo.etc.ConfirmCancelDialog;
import com.nornetro.dukkubitwo.etc.DeleteDialog;
import com.nornetro.dukkubitwo.etc.NornetroToast;
import com.nornetro.dukkubitwo.etc.MyHouseAdministrationDialog;
import com.nornetro.dukkubitwo.etc.MyHouseConfirmAdministrationDialog;
import com.nornetro.dukkubitwo.etc.PenaltyInfoDialog;
import com.nornetro.dukkubitwo.etc.RecordDeleteDialog;
import com.nornetro.dukkubitwo.etc.ReregistDialog;
import com.nornetro.dukkubitwo.etc.StopDialog;
import com.nornetro.dukkubitwo.house.HouseAdV2Activity;
import com.nornetro.dukkubitwo.house.HouseDetailV3Activity;
import com.nornetro.dukkubitwo.house.HouseRegistV2Activity;
import com.nornetro.dukkubitwo.http.RetrofitApi;
import com.nornetro.dukkubitwo.http.request.RequestApi;
import com.nornetro.dukkubitwo.model.CancelRegist;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uses the base activity's mShowProgress and mCancelProgress around each full list load. The
 * scroll-triggered page loads call neither of them.
 */
public class MyHouseListV3Activity extends NornetroAppBaseActivity {
    /**
     * Values sent as the tab_type filter of requestMyListV3. TYPE_WAITING is the starting filter.
     * loadMyList and loadMyListPeter also compare against it to pick which empty-state view to
     * show. The tab bar and the chips set the other three values.
     */
    private static final String TYPE_ALL = "all";
    private static final String TYPE_LIVE = "live_or_waiting";
    private static final String TYPE_NOT_LIVE_OR_COMPLETED = "not_live_or_completed";
    private static final String TYPE_WAITING = "waiting";
    /**
     * Holds the one live request. Each request method clears it before adding its own
     * subscription, so a new action disposes a pending load or update. onDestroy clears it so that
     * no callback touches views after the screen is gone.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Records which chip filter is active: 0 is all, 1 is the TYPE_LIVE chip, 2 is the
     * TYPE_NOT_LIVE_OR_COMPLETED chip and 3 is the report chip. searchKeyword and
     * searchKeywordConfirm filter rows by this value. The search button and row clicks check it
     * for 3 to switch to report handling.
     */
    private int sortPostion;
    /**
     * Holds the last text taken from the search field. After every load, a non-empty value is
     * applied again as a local filter. It also decides whether the empty state reads as no
     * listings or as no search match.
     */
    private String search_query = "";
    /**
     * Glide manager shared by the three adapters. viewInit creates it before settingview builds
     * the adapters, and onDestroy drops it.
     */
    private RequestManager mRequestManager;
    /**
     * Hold the last parsed responses of the single-row actions. Each is set in its request's
     * onNext and read in the same request's onComplete. A null value makes that onComplete change
     * nothing.
     */
    private JSONObject canCelObject;
    private JSONObject againRegisterObject;
    private JSONObject deleteObject;
    private JSONObject transCompleteObject;
    private JSONObject addEndObject;
    /**
     * Keeps the raw report response so that loadReportList can read report_total_info for the
     * header count, in both the filled and the empty case.
     */
    private JSONObject reportJson;
    /**
     * Wrappers around response objects. mCheckbeFore holds the data object of the pre-ad check.
     * mPenalty and mPager come from each listing page. mHistroyDel holds the report-delete result.
     * Each is replaced when a new response parses.
     */
    private CheckbeFore mCheckbeFore;
    private Penalty mPenalty;
    private Pager mPager;
    private HistroyDel mHistroyDel;
    /**
     * Numbers of the selected chip for the normal bar (1 to 4) and the confirmed bar (1 to 3).
     * They are passed to statusStepNormal and statusStepConfirm, which highlight that chip.
     */
    private int nStateus = 1;
    private int pStateus = 1;
    /**
     * Page size and start row for requestMyListV3. Chips, tabs, re-registration and
     * onActivityResult reset offset to 0, and each received page moves it on by limit. Example: a
     * chip reload asks for rows from 0 and leaves offset at 100, so the next scroll load asks from
     * 100.
     */
    private final int limit = 100;
    private int offset = 0;
    private boolean isInput;
    /**
     * Master list of normal listings, filled by parseOneTwoRoomData. houses_copy is the filtered
     * view shown by mHouseListV2Adapter and holds the same map objects, so editing a row through
     * houses_copy also edits it in houses. Adapter positions index houses_copy, not houses.
     */
    private final ArrayList<HashMap<String, String>> houses = new ArrayList<>();
    private final ArrayList<HashMap<String, String>> houses_copy = new ArrayList<>();
    /**
     * Report rows built by parseReportData, starting with a header row. reportList_copy is what
     * mHouseListReportV2Adapter shows and what report row positions index.
     */
    private final ArrayList<HashMap<String, String>> reportList = new ArrayList<>();
    private final ArrayList<HashMap<String, String>> reportList_copy = new ArrayList<>();
    /**
     * Confirmed-listing rows from parseConfirmList, with their filtered view shown by
     * mHouseListConfirmAdapter. Confirm actions index housesconfirm_copy.
     */
    private final ArrayList<HashMap<String, String>> housesconfirm = new ArrayList<>();
    private final ArrayList<HashMap<String, String>> housesconfirm_copy = new ArrayList<>();
    /**
     * Holds the result of requestAuthVerify, stored as the text form of the response's result
     * element and read back with Boolean.parseBoolean.
     */
    private final HashMap<String, String> authVerifyres = new HashMap<>();
    private String uidx = "";
    /**
     * Becomes true once onScroll sees the last row on screen. onScrollStateChanged loads another
     * page only while it is true, and each completed load sets it back to false.
     */
    private boolean isListend;
    private int verSion = 1; //일반매물 : 1, 확인매물 : 2
    /**
     * Server-side filter for the current list, sent with every requestMyListV3 call. setExtra
     * starts it at the waiting value.
     */
    private String tab_type = "";
    /**
     * Read from the launching intent and passed unchanged to SearchPenaltyActivity by the report
     * adapter's penalty button.
     */
    private String registration_code = "";
    /**
     * Report to open automatically once the report list has loaded. It comes from the launching
     * intent and is cleared once opened.
     */
    private String report_idx = "";
    private boolean isAll;
    private int selected = -1;
    private TextView tvSaleCnt;
    private TextView tv_btn_Register;
    private TabLayout tlTabLayout;
    /**
     * Chip bar for normal listings. The tab listener shows it for the second tab and hides it for
     * the other two, and clPTabsec is the matching bar for confirmed listings on the third tab.
     */
    private ConstraintLayout clNormalTabsec;
    private ConstraintLayout clBtnAll;
    private TextView tvAll;
    private ConstraintLayout clBtnAdwait;
    private TextView tvAdwait;
    private ConstraintLayout clBtnAdCompletion;
    private TextView tvAdCompletion;
    private ConstraintLayout clBtnCompassion;
    private TextView tvCompassion;
    private ConstraintLayout clPTabsec;
    private ConstraintLayout clBtnCAll;
    private TextView tvCAll;
    private ConstraintLayout clBtnCAdwait;
    private TextView tvCAdwait;
    private ConstraintLayout clBtnCAdCompletion;
    private TextView tvCAdCompletion;
    private EditText etSearchWord;
    private ImageView ivBtnSearch;
    /**
     * The two empty-state views. Full loads show clNoResult for an empty waiting list and
     * clNoSearch, with tvResultMsg text, in the other cases. The searches toggle clNoSearch by
     * match count.
     */
    private ConstraintLayout clNoResult;
    private ConstraintLayout clNoSearch;
    private TextView tvResultMsg;
    private ListView mListView;
    private ImageView ivBack;
    /**
     * One adapter per list kind. settingview creates them with no data, and each load method
     * installs the one matching its list into mListView.
     */
    private MyHouseListV2Adapter mHouseListV2Adapter;
    private MyHouseListReportV2Adapter mHouseListReportV2Adapter;
    private MyHouseListConfirmAdapter mHouseListConfirmAdapter;

    /**
     * Shows a plain message dialog with no actions attached. requestCheckbeforeAd uses it when an
     * agent or gosin account has a max_live_count of 0 or less.
     */
    private void NoAdDialog(String message, boolean isDualButton, String leftButtonText, String rightButtonText) {
        BasicDialog dialog = new BasicDialog(this, message, isDualButton, leftButtonText, rightButtonText);
        dialog.show();
    }

    /**
     * Reorders nothing. Category 0 hands houses_copy to the normal adapter, category 1 hands
     * housesconfirm_copy to the confirm adapter, and any other value does nothing. Full loads call
     * it right after emptying the _copy list, then refill that same list object through the search
     * methods before notifying the adapter.
     */
    private void SortAll(int _category) {
        MDEBUG.d("SortAll _category : " + _category);

        if (_category == 0) {
            mHouseListV2Adapter.changeList(houses_copy);
        } else if (_category == 1) {
            mHouseListConfirmAdapter.changeList(housesconfirm_copy);
        }
    }

    /**
     * Copies every report row, header included, into reportList_copy and hands that list to the
     * report adapter. loadReportList calls it when the report chip is active, before the search
     * field filters the copy again.
     */
    private void SortRepost() {
        reportList_copy.clear();
        reportList_copy.addAll(reportList);
        mHouseListReportV2Adapter.changeData(reportList_copy);
    }

    @NonNull
    private Observable<JsonObject> createAuthVerify(RequestApi api) {
        // Sends the logged-in uidx, or an empty string when none is set. The caller adds the
        // threads and the subscriber.
        return api.requestAuthVerify(TextUtils.isEmpty(NornetroApplication.loginData.getUidx()) ? "" : NornetroApplication.loginData.getUidx());
    }

    @NonNull
    private Observable<JsonObject> createCheckbeforeAd(RequestApi api) {
        // Builds the pre-ad check request with the same uidx fallback as createAuthVerify.
        return api.requestCheckbeforeAd(TextUtils.isEmpty(NornetroApplication.loginData.getUidx()) ? "" : NornetroApplication.loginData.getUidx());
    }

    /**
     * Ends the ad exposure of a normal listing by sending the row's hidx to
     * requestExposureComplete. When the response's result is true, the row is marked status
     * NOT_LIVE with status_code 0106 in place, without a reload. A response that lacks result
     * throws in onComplete, which closes the screen.
     */
    private void getAddEnd(final int position) {
        compositeDisposable.clear();

        final RequestApi api = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET)).create(RequestApi.class);
        // hidx is read from the filtered view, so the position must come from the adapter that
        // shows houses_copy.
        compositeDisposable.add(api.requestExposureComplete(houses_copy.get(position).get("hidx"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonObject>() {

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        MDEBUG.d("getAddEnd jsonObject : " + jsonObject.toString());
                        if (jsonObject != null) {
                            try {
                                // The Gson response is copied into an org.json object so that
                                // onComplete can read result with getBoolean.
                                addEndObject = new JSONObject(jsonObject.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            new NornetroToast(MyHouseListV3Activity.this, "일시적인 오류가 발생했습니다. 잠시 후 다시 시도해주세요.", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onComplete() {

                        try {
                            if (addEndObject != null) {
                                if (addEndObject.getBoolean("result")) {
                                    // houses_copy and houses share the row map, so these puts
                                    // already change the master entry. indexOf then finds that
                                    // same map, and the next two puts write the same values again.
                                    houses_copy.get(position).put("status", "NOT_LIVE");
                                    houses_copy.get(position).put("status_code", "0106");
                                    int index = houses.indexOf(houses_copy.get(position));
                                    houses.get(index).put("status", "NOT_LIVE");
                                    houses.get(index).put("status_code", "0106");
                                    mHouseListV2Adapter.notifyDataSetChanged();

                                    new NornetroToast(MyHouseListV3Activity.this, "매물 광고가 종료되었습니다.", Toast.LENGTH_SHORT);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        new NornetroToast(MyHouseListV3Activity.this, "네트워크 상태를 확인해주세요.", Toast.LENGTH_SHORT);
                    }
                })
        );
    }

    /**
     * Confirmed-listing version of getAddEnd, using the same exposure-complete request. On a true
     * result the row is removed from housesconfirm_copy only. It disappears from the view, while
     * housesconfirm keeps it until the next load or search refills the copy.
     */
    private void getConfirmAddEnd(final int position) {
        compositeDisposable.clear();

        final RequestApi api = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET)).create(RequestApi.class);
        compositeDisposable.add(api.requestExposureComplete(housesconfirm_copy.get(position).get("hidx"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonObject>() {

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        MDEBUG.d("getAddEnd jsonObject : " + jsonObject.toString());
                        if (jsonObject != null) {
                            try {
                                addEndObject = new JSONObject(jsonObject.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            new NornetroToast(MyHouseListV3Activity.this, "일시적인 오류가 발생했습니다. 잠시 후 다시 시도해주세요.", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onComplete() {

                        try {
                            if (addEndObject != null) {
                                if (addEndObject.getBoolean("result")) {
                                    int index = housesconfirm.indexOf(housesconfirm_copy.get(position));
                                    housesconfirm_copy.remove(position);
                                    mHouseListConfirmAdapter.notifyDataSetChanged();

                                    new NornetroToast(MyHouseListV3Activity.this, "매물 광고가 종료되었습니다.", Toast.LENGTH_SHORT);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        new NornetroToast(MyHouseListV3Activity.this, "네트워크 상태를 확인해주세요.", Toast.LENGTH_SHORT);
                    }
                })
        );
    }

    /**
     * Deletes one report record by sending the row's report_idx and uidx as a DELETE. When the
     * response's result is true, it shows the msg and reloads the whole report list so the header
     * counts are rebuilt too. A false result only shows msg.
     */
    private void histroyDelete(final int position) {
        compositeDisposable.clear();

        final RequestApi api = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.DELETE)).create(RequestApi.class);
        // report_idx and uidx come from the tapped report row, so the position must index
        // reportList_copy.
        compositeDisposable.add(api.requestDeleteHistory(reportList_copy.get(position).get("report_idx"), reportList_copy.get(position).get("uidx"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonObject>() {

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        if (jsonObject != null) {
                            try {
                                MDEBUG.d("onNext histroyDelete : " + jsonObject.toString());
                                JSONObject obj = new JSONObject(jsonObject.toString());
                                mHistroyDel = new HistroyDel(obj);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Proceeds only when HistroyDel.get yields a non-empty result. The same
                        // key is then read as a Boolean to choose between success and failure.
                        if (!UtilsClass.isEmpty(mHistroyDel.get("result", String.class))) {
                            if (mHistroyDel.get("result", Boolean.class)) {
                                new NornetroToast(MyHouseListV3Activity.this, mHistroyDel.get("msg", String.class), Toast.LENGTH_SHORT).show();

                                // Both report lists and the adapter are emptied before
                                // loadReportList, which clears them again and rebuilds the header
                                // and rows from the server.
                                reportList.clear();
                                reportList_copy.clear();
                                mHouseListReportV2Adapter.changeData(null);
                                loadReportList();
                            } else {
                                new NornetroToast(MyHouseListV3Activity.this, mHistroyDel.get("msg", String.class), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        new NornetroToast(MyHouseListV3Activity.this, "네트워크 상태를 확인해주세요.", Toast.LENGTH_SHORT);
                    }
                })
        );
    }

    /**
     * The order matters. viewInit binds the views and creates mRequestManager, and settingview
     * needs both to build the adapters and listeners. setExtra comes last because it starts
     * loadMyList, which reads the search field and the normal adapter.
     */
    private void init() {
        MDEBUG.d("init");
        viewInit();
        settingview();
        setExtra(getIntent());
    }

    /**
     * Returns true when the row has no report: the report field is empty or holds the text "null",
     * which Android's getString yields for a JSON null. Callers negate it to block reported rows.
     */
    private boolean isReport(String _report) {
        return TextUtils.isEmpty(_report) || _report.equals("null") ? true : false;
    }

    /**
     * Hides the soft keyboard for the window holding the given view. The list calls it when a
     * fling starts.
     */
    private void keyhide(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * Fully reloads the normal list for the given filter and version. It empties houses, requests
     * one page at the current offset with the search field's text as the server query, and parses
     * the page into houses. It then installs mHouseListV2Adapter and refills houses_copy through
     * searchKeyword. category is passed to SortAll, and callers use 0. Any request error closes
     * the screen.
     */
    private void loadMyList(final String tab_type, int version, final int category) {
        mShowProgress();
        compositeDisposable.clear();

        houses.clear();
        mHouseListV2Adapter.notifyDataSetChanged();

        // Each request builds its Retrofit service with the HTTP client for its method, GET here.
        final RequestApi api = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET)).create(RequestApi.class);
        // The arguments are, in order: uidx, a fixed true, the tab filter, the raw search text,
        // the page size, the start row and the version argument.
        compositeDisposable.add(api.requestMyListV3(NornetroApplication.loginData.getUidx(), true, tab_type, etSearchWord.getText().toString(), limit, offset, version)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSubscriber<JsonObject>() {

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        if (jsonObject != null) {
                            MDEBUG.d("loadMyList onNext : " + jsonObject.toString());
                            try {
                                // Parse failures are swallowed here, so a malformed page leaves
                                // houses with whatever rows were added before the failure. offset
                                // still advances by limit.
                                parseOneTwoRoomData(jsonObject);
                            } catch (Exception e) {
                            }

                            offset += limit;
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Cleared so that the next scroll state change does not fetch a page until
                        // onScroll again sees the end of the list.
                        isListend = false;
                        if (houses != null && houses.size() != 0) {
                            mListView.setAdapter(mHouseListV2Adapter);
                            // The filtered copy is emptied here and refilled just below, either by
                            // the setText("") path or by searchKeyword with the saved query.
                            houses_copy.clear();
                            clNoResult.setVisibility(View.GONE);
                            clNoSearch.setVisibility(View.GONE);

                            SortAll(category);

                            if (TextUtils.isEmpty(search_query)) {
                                // Setting the text fires the field's TextWatcher even when the
                                // field is already empty. afterTextChanged then runs
                                // searchKeyword(""). Every string contains the empty string, so
                                // houses_copy is refilled with every row that passes the
                                // sortPostion filter.
                                etSearchWord.setText("");
                            } else {
                                // A saved query is applied again to the new rows, so a reload
                                // keeps the user's filter.
                                searchKeyword(search_query);
                            }
                        } else {
                            // For an empty result, only the waiting filter with no query uses
                            // clNoResult. Every other case shows clNoSearch, with a no-listings
                            // message when no query is set and a no-match message otherwise.
                            if (tab_type.equals(TYPE_WAITING)) {
                                if (TextUtils.isEmpty(search_query)) {
                                    clNoResult.setVisibility(View.VISIBLE);
                                    clNoSearch.setVisibility(View.GONE);
                                    tvResultMsg.setText("매물이 존재하지 않습니다.");
                                } else {
                                    clNoResult.setVisibility(View.GONE);
                                    clNoSearch.setVisibility(View.VISIBLE);
                                    tvResultMsg.setText("검색한 매물이 존재하지 않습니다.");
                                }
                            } else {
                                if (TextUtils.isEmpty(search_query)) {
                                    clNoResult.setVisibility(View.GONE);
                                    clNoSearch.setVisibility(View.VISIBLE);
                                    tvResultMsg.setText("매물이 존재하지 않습니다.");
                                } else {
                                    clNoResult.setVisibility(View.GONE);
                                    clNoSearch.setVisibility(View.VISIBLE);
                                    tvResultMsg.setText("검색한 매물이 존재하지 않습니다.");
                                }
                            }
                        }
                        // The header shows the server's totalCount from the pager, not the number
                        // of rows left after local filtering.
                        tvSaleCnt.setText("나의 매물 관리 (총 " + mPager.get("totalCount", String.class) + "개)");
                        mHouseListV2Adapter.notifyDataSetChanged();
                        mCancelProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed full load shows a message and closes the screen.
                        new NornetroToast(getApplicationContext(), "리스트를 불러 올 수 없었습니다", Toast.LENGTH_SHORT).show();
                        mCancelProgress();
                        finish();
                    }
                })
        );
    }

    /**
     * Confirmed-listing counterpart of loadMyList. It parses with parseConfirmList into
     * housesconfirm, installs mHouseListConfirmAdapter and refills housesconfirm_copy through
     * searchKeywordConfirm. Its empty case differs: the waiting filter only reveals clNoResult,
     * and the other filters reveal clNoSearch without hiding clNoResult.
     */
    private void loadMyListPeter(final String tab_type, int version, final int category) {
        mShowProgress();
        compositeDisposable.clear();

        housesconfirm.clear();
        mHouseListConfirmAdapter.notifyDataSetChanged();

        final RequestApi api = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET)).create(RequestApi.class);
        compositeDisposable.add(api.requestMyListV3(NornetroApplication.loginData.getUidx(), true, tab_type, etSearchWord.getText().toString(), limit, offset, version)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSubscriber<JsonObject>() {

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        if (jsonObject != null) {
                            try {
                                // As in loadMyList, a parse failure is only printed, and offset
                                // still advances.
                                parseConfirmList(jsonObject);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            offset += limit;
                        }
                    }

                    @Override
                    public void onComplete() {
                        isListend = false;
                        if (housesconfirm != null && housesconfirm.size() != 0) {
                            housesconfirm_copy.clear();
                            clNoResult.setVisibility(View.GONE);
                            clNoSearch.setVisibility(View.GONE);
                            mListView.setAdapter(mHouseListConfirmAdapter);
                            SortAll(category);

                            if (TextUtils.isEmpty(search_query)) {
                                // With verSion 2, the TextWatcher fired by this setText runs
                                // searchKeywordConfirm(""), which refills housesconfirm_copy for
                                // the active chip.
                                etSearchWord.setText("");
                            } else {
                                searchKeywordConfirm(search_query);
                            }
                        } else {
                            if (tab_type.equals(TYPE_WAITING)) {
                                clNoResult.setVisibility(View.VISIBLE);
                            } else {

                                if (!TextUtils.isEmpty(search_query)) {
                                    clNoSearch.setVisibility(View.VISIBLE);
                                    tvResultMsg.setText("검색한 매물이 존재하지 않습니다.");
                                } else {
                                    clNoSearch.setVisibility(View.VISIBLE);
                                    tvResultMsg.setText("매물이 존재하지 않습니다.");
                                }
                            }
                        }
                        tvSaleCnt.setText("나의 매물 관리 (총 " + mPager.get("totalCount", String.class) + "개)");
                        mHouseListConfirmAdapter.notifyDataSetChanged();
                        mCancelProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        new NornetroToast(getApplicationContext(), "리스트를 불러 올 수 없었습니다", Toast.LENGTH_SHORT).show();
                        mCancelProgress();
                        finish();
                    }
                })
        );
    }

    /**
     * Reloads the report list. parseReportData fills reportList, the report adapter is installed,
     * reportList_copy is rebuilt and the header count comes from report_total_info. An empty list
     * shows clNoSearch with a message that depends on whether a query is set. Request errors close
     * the screen.
     */
    private void loadReportList() {
        mShowProgress();
        compositeDisposable.clear();

        reportList.clear();
        reportList_copy.clear();
        final RequestApi api = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET)).create(RequestApi.class);
        // Reports are requested for the logged-in uidx only, with no paging, filter or search
        // text.
        compositeDisposable.add(api.requestUserReportListV2(NornetroApplication.loginData.getUidx())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonObject>() {

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        if (jsonObject != null) {
                            try {
                                // The raw response is stored before parsing so that onComplete can
                                // still read the count even when the list is empty.
                                reportJson = new JSONObject(jsonObject.toString());
                                parseReportData(jsonObject);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (reportList != null && reportList.size() > 0) {

                            clNoSearch.setVisibility(View.GONE);
                            clNoResult.setVisibility(View.GONE);

                            mListView.setAdapter(mHouseListReportV2Adapter);
                            // The copy is cleared here. SortRepost refills it on the report chip,
                            // and the setText or searchKeyword call below filters it again through
                            // searchKeyword's report case, which keeps the header row.
                            reportList_copy.clear();

                            if (sortPostion == 3) {
                                SortRepost();
                            }
                            try {
                                // report_total is read from the raw response, because
                                // parseReportData keeps it only inside the header row.
                                tvSaleCnt.setText("나의 매물 관리 (총 " + reportJson.getJSONObject("report_total_info").getString("report_total") + "개)");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            if (TextUtils.isEmpty(search_query)) {
                                etSearchWord.setText("");
                            } else {
                                searchKeyword(search_query);
                            }
                            MDEBUG.d("loadUserReportList search_query : " + search_query);
                            MDEBUG.d("loadUserReportList reportList_copy : " + reportList_copy.toString());


                        } else {
                            try {
                                // The empty branch also reads the count, so the header updates
                                // even when there are no reports.
                                tvSaleCnt.setText("나의 매물 관리 (총 " + reportJson.getJSONObject("report_total_info").getString("report_total") + "개)");
                                if (!TextUtils.isEmpty(search_query)) {
                                    clNoSearch.setVisibility(View.VISIBLE);
                                    clNoResult.setVisibility(View.GONE);
                                    tvResultMsg.setText("검색한 매물이 존재하지 않습니다.");
                                } else {
                                    clNoSearch.setVisibility(View.VISIBLE);
                                    clNoResult.setVisibility(View.GONE);
                                    tvResultMsg.setText("매물이 존재하지 않습니다.");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        isInput = false;
                        mHouseListReportV2Adapter.notifyDataSetChanged();

                        int index = 0;
                        // When the screen was launched with a report_idx, the matching report
                        // opens once, as soon as the report list has loaded.
                        if (!UtilsClass.isEmpty(report_idx)) {

                            // The search starts at 1 because row 0 of the copy is normally the
                            // header row from parseReportData, which has no report_idx. Index 0
                            // therefore also means no match. Example: with rows [header, report 7,
                            // report 9] and report_idx "9", index becomes 2 and that row is
                            // opened.
                            for (int i = 1; i < reportList_copy.size(); i++) {
                                MDEBUG.d("reportList_copy report_idx : " + reportList_copy.get(i).get("report_idx"));
                                if (reportList_copy.get(i).get("report_idx").equals(report_idx)) {
                                    index = i;
                                    break;
                                }
                            }
                            if (index != 0) {
                                report_idx = "";
                                // new JSONObject(Map) turns the row's string fields into one JSON
                                // object. The processing screen receives it as the reportData
                                // string, along with the row's uidx.
                                JSONObject reportData = new JSONObject(reportList_copy.get(index));
                                Intent intent = new Intent(MyHouseListV3Activity.this, ReportProcessingV2Activity.class);
                                intent.putExtra("uidx", reportList_copy.get(index).get("uidx"));
                                intent.putExtra("reportData", reportData.toString());
                                startActivity(intent);
                            }
                        }
                        mCancelProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        new NornetroToast(getApplicationContext(), "리스트를 불러 올 수 없었습니다", Toast.LENGTH_SHORT).show();
                        mCancelProgress();
                        finish();
                    }
                })
        );
    }

    /**
     * Opens the ad screen for a normal row, passing its identifiers, status codes, dates, contacts
     * and fee fields with history "0". Request code 0 makes onActivityResult reload the normal
     * list on return.
     */
    private void mGoHouseAdActivity(int position) {
        MDEBUG.d("광고시작");
        MDEBUG.d("verSion : " + verSion);
        MDEBUG.d("tab_type : " + tab_type);

        Intent intent = new Intent(this, HouseAdV2Activity.class);
        intent.putExtra("hidx", houses_copy.get(position).get("hidx"));
        intent.putExtra("deposit", houses_copy.get(position).get("deposit"));
        intent.putExtra("sale_num", houses_copy.get(position).get("sale_num"));
        intent.putExtra("status", houses_copy.get(position).get("status"));
        intent.putExtra("code", houses_copy.get(position).get("status_code"));
        intent.putExtra("process", houses_copy.get(position).get("process_step_code"));
        intent.putExtra("contract_type", houses_copy.get(position).get("contract_type"));
        intent.putExtra("building_type", houses_copy.get(position).get("building_type"));
        intent.putExtra("live_start_date", houses_copy.get(position).get("live_start_date"));
        intent.putExtra("live_end_date", houses_copy.get(position).get("live_end_date"));
        intent.putExtra("current_seen_type", houses_copy.get(position).get("current_seen_type"));
        intent.putExtra("mobile_phone", houses_copy.get(position).get("mobile_phone"));
        intent.putExtra("agency_telephone", houses_copy.get(position).get("agency_telephone"));
        intent.putExtra("history", "0");
        intent.putExtra("withoutFee", houses_copy.get(position).get("withoutFee"));
        intent.putExtra("withoutFeeRate", houses_copy.get(position).get("withoutFeeRate"));

        try {
            intent.putExtra("building_code", houses_copy.get(position).get("building_code"));
        } catch (Exception e) {
            e.printStackTrace();
            intent.putExtra("building_code", "");
        }

        startActivityForResult(intent, 0);
    }

    /**
     * Opens the same screen with the same request code as mGoHouseAdActivity. The differences are
     * history "1", the added myHouseVerification extra and the absent withoutFee fields.
     */
    private void mGoHouseHistory(int position) {
        MDEBUG.d("검증처리내역");

        Intent intent = new Intent(this, HouseAdV2Activity.class);
        intent.putExtra("hidx", houses_copy.get(position).get("hidx"));
        intent.putExtra("deposit", houses_copy.get(position).get("deposit"));
        intent.putExtra("sale_num", houses_copy.get(position).get("sale_num"));
        intent.putExtra("status", houses_copy.get(position).get("status"));
        intent.putExtra("code", houses_copy.get(position).get("status_code"));
        intent.putExtra("process", houses_copy.get(position).get("process_step_code"));
        intent.putExtra("contract_type", houses_copy.get(position).get("contract_type"));
        intent.putExtra("building_type", houses_copy.get(position).get("building_type"));
        intent.putExtra("live_start_date", houses_copy.get(position).get("live_start_date"));
        intent.putExtra("live_end_date", houses_copy.get(position).get("live_end_date"));
        intent.putExtra("current_seen_type", houses_copy.get(position).get("current_seen_type"));
        intent.putExtra("mobile_phone", houses_copy.get(position).get("mobile_phone"));
        intent.putExtra("agency_telephone", houses_copy.get(position).get("agency_telephone"));
        intent.putExtra("history", "1");
        intent.putExtra("myHouseVerification", "myHouseVerification");
        try {
            intent.putExtra("building_code", houses_copy.get(position).get("building_code"));
        } catch (Exception e) {
            e.printStackTrace();
            intent.putExtra("building_code", "");
        }
        startActivityForResult(intent, 0);
    }

    /**
     * Confirmed-listing version of mGoHouseHistory, reading from housesconfirm_copy. Request code
     * 3 makes onActivityResult reload the confirmed list.
     */
    private void mGoHousePeterHistory(int position) {
        MDEBUG.d("검증처리내역");

        Intent intent = new Intent(this, HouseAdV2Activity.class);
        intent.putExtra("hidx", housesconfirm_copy.get(position).get("hidx"));
        intent.putExtra("deposit", housesconfirm_copy.get(position).get("deposit"));
        intent.putExtra("sale_num", housesconfirm_copy.get(position).get("sale_num"));
        intent.putExtra("status", housesconfirm_copy.get(position).get("status"));
        intent.putExtra("code", housesconfirm_copy.get(position).get("status_code"));
        intent.putExtra("process", housesconfirm_copy.get(position).get("process_step_code"));
        intent.putExtra("contract_type", housesconfirm_copy.get(position).get("contract_type"));
        intent.putExtra("building_type", housesconfirm_copy.get(position).get("building_type"));
        intent.putExtra("live_start_date", housesconfirm_copy.get(position).get("live_start_date"));
        intent.putExtra("live_end_date", housesconfirm_copy.get(position).get("live_end_date"));
        intent.putExtra("current_seen_type", housesconfirm_copy.get(position).get("current_seen_type"));
        intent.putExtra("mobile_phone", housesconfirm_copy.get(position).get("mobile_phone"));
        intent.putExtra("agency_telephone", housesconfirm_copy.get(position).get("agency_telephone"));
        intent.putExtra("history", "1");
        intent.putExtra("myHouseVerification", "myHouseVerification");
        try {
            intent.putExtra("building_code", housesconfirm_copy.get(position).get("building_code"));
        } catch (Exception e) {
            e.printStackTrace();
            intent.putExtra("building_code", "");
        }
        startActivityForResult(intent, 3);
    }

    /**
     * Opens the edit screen for a normal row after two local checks. A reported row is refused,
     * and so is a row whose status_code is 0102 while naver_id is set and is not the text "null".
     * Request code 0 reloads the list on return.
     */
    private void mGoHouseRegist(int position) {
        // Guards against a callback that arrives while the filtered list is empty, for example
        // after a search removed every row.
        if (houses_copy.size() <= 0) {
            return;
        }

        // isReport returns false for a reported row, which is refused here.
        if (!isReport(houses_copy.get(position).get("report"))) {
            new NornetroToast(MyHouseListV3Activity.this, "신고된 매물은 수정하실 수 없습니다.", Toast.LENGTH_SHORT).show();
            return;
        } else {
            if (!TextUtils.isEmpty(houses_copy.get(position).get("status_code")) && houses_copy.get(position).get("status_code").equals("0102")
                    && !TextUtils.isEmpty(houses_copy.get(position).get("naver_id")) && !houses_copy.get(position).get("naver_id").equals("null")) {
                new NornetroToast(MyHouseListV3Activity.this, "네이버부동산 등록/검증 중인 매물은 정보를 수정할 수 없습니다.", Toast.LENGTH_SHORT);
                return;
            }
        }

        Intent intent = new Intent(MyHouseListV3Activity.this, HouseRegistV2Activity.class);
        intent.putExtra("hidx", houses_copy.get(position).get("hidx"));
        intent.putExtra("status_code", houses_copy.get(position).get("status_code"));
        intent.putExtra("process_step_code", houses_copy.get(position).get("process_step_code"));
        intent.putExtra("naver_id", houses_copy.get(position).get("naver_id"));
        startActivityForResult(intent, 0);
    }

    /**
     * Turns one page of confirmed listings into flat string maps appended to housesconfirm.
     * penalty_info and pager are required, and a missing one throws before any row is added.
     * Inside the loop, a missing required key throws and stops the page, leaving the earlier rows
     * added. The caller swallows the exception.
     */
    private void parseConfirmList(JsonObject jsonObject) throws Exception {
        JSONObject obj = new JSONObject(jsonObject.toString());
        // The penalty and pager wrappers are replaced on each parsed page, so they describe the
        // most recent page.
        mPenalty = new Penalty(obj.getJSONObject("penalty_info"));
        mPager = new Pager(obj.getJSONObject("pager"));

        // The response text is parsed a second time to get the results array. Both objects come
        // from the same text.
        JSONObject data = new JSONObject(jsonObject.toString());
        JSONArray results = data.getJSONArray("results");

        for (int i = 0; i < results.length(); i++) {

            JSONObject item = results.getJSONObject(i);

            HashMap<String, String> map = new HashMap<>();

            map.put("hidx", item.getString("hidx"));
            map.put("category", item.getString("category"));
            map.put("sale_num", item.getString("sale_num"));
            map.put("report", item.getString("report"));
            map.put("fromMyList", "true");

            // report_info is optional. Without it the map has no status_value or status_message,
            // and the management dialog then receives null for status_value.
            if (!item.isNull("report_info")) {
                map.put("status_value", item.getJSONObject("report_info").getString("status_value"));
                map.put("status_message", item.getJSONObject("report_info").getString("status_message"));
            }

            map.put("target", item.getJSONObject("floor").getString("target"));
            map.put("total", item.getJSONObject("floor").getString("total"));
            map.put("floor_type", item.getJSONObject("floor").getString("floor_type"));

            map.put("recommended", item.getJSONObject("attribute").getString("recommended"));
            map.put("naverVerification", item.getJSONObject("attribute").getString("naverVerification"));
            map.put("verificationType", item.getJSONObject("attribute").getString("verificationType"));
            map.put("withoutFee", item.getJSONObject("attribute").getString("withoutFee"));
            map.put("safeDirectTrade", item.getJSONObject("attribute").getString("safeDirectTrade"));

            map.put("subject", item.getJSONObject("info").getString("subject"));
            map.put("memo", item.getJSONObject("info").getString("memo"));
            map.put("room_count", item.getJSONObject("info").getString("room_count"));
            map.put("thumbnail", item.getJSONObject("info").getString("thumbnail"));
            map.put("is_octop", item.getJSONObject("info").getString("is_octop"));
            map.put("is_half_underground", item.getJSONObject("info").getString("is_half_underground"));
            map.put("building_code", item.getJSONObject("info").getString("building_code"));
            map.put("live_start_date", item.getJSONObject("info").getString("live_start_date"));
            map.put("live_end_date", item.getJSONObject("info").getString("live_end_date"));

            map.put("deposit", item.getJSONObject("price").getString("deposit"));
            map.put("monthly_fee", item.getJSONObject("price").getString("monthly_fee"));
            map.put("maintenance_cost", item.getJSONObject("price").getString("maintenance_cost"));

            map.put("sido", item.getJSONObject("location").getJSONObject("address").getString("sido"));
            map.put("sigungu", item.getJSONObject("location").getJSONObject("address").getString("sigungu"));
            map.put("dong", item.getJSONObject("location").getJSONObject("address").getString("dong"));

            map.put("contract_type", item.getJSONObject("type").getString("contract_type"));
            map.put("building_type", item.getJSONObject("type").getString("building_type"));
            map.put("building_form", item.getJSONObject("type").getString("building_form"));
            map.put("room_type", item.getJSONObject("type").getString("room_type"));

            map.put("status", item.getJSONObject("status").getString("status"));
            map.put("status_code", item.getJSONObject("status").getString("status_code"));
            map.put("naver_status_code", item.getJSONObject("status").getString("naver_status_code"));
            map.put("process_step_code", item.getJSONObject("status").getString("process_step_code"));
            map.put("naver_id", item.getJSONObject("status").getString("naver_id"));

            map.put("mobile_phone", item.getJSONObject("user").getString("mobile_phone"));
            map.put("agency_telephone", item.getJSONObject("user").getString("agency_telephone"));

            // When an action block exists, its hidx replaces the one read from the item's top
            // level.
            if (!item.isNull("action")) {
                map.put("hidx", item.getJSONObject("action").getString("hidx"));
                map.put("view", item.getJSONObject("action").getString("view"));
                map.put("viewNumber", item.getJSONObject("action").getString("viewNumber"));
                map.put("sms", item.getJSONObject("action").getString("sms"));
                map.put("call", item.getJSONObject("action").getString("call"));
                map.put("favorite", item.getJSONObject("action").getString("favorite"));
                map.put("chatting", item.getJSONObject("action").getString("chatting"));
            }

            // current_seen_type is required, while the two counts are added only when present and
            // not null.
            map.put("current_seen_type", item.getString("current_seen_type"));
            if (!item.isNull("favorite_count")) {
                map.put("favorite_count", item.getString("favorite_count"));
            }
            if (!item.isNull("view_count")) {
                map.put("view_count", item.getString("view_count"));
            }

            map.put("fav", "mine");

            // 상태 코드 0110 매물은 목록에서 제외
            if (!item.getJSONObject("status").getString("status_code").equals("0110")) housesconfirm.add(map);

        }
    }

    /**
     * Uses the same mapping as parseConfirmList, plus withoutFeeRate from attribute, and appends
     * the rows to houses. Full loads clear houses first but scroll loads keep it, so scroll pages
     * accumulate.
     */
    private void parseOneTwoRoomData(JsonObject jsonObject) throws Exception {
        JSONObject obj = new JSONObject(jsonObject.toString());
        mPenalty = new Penalty(obj.getJSONObject("penalty_info"));
        mPager = new Pager(obj.getJSONObject("pager"));

        JSONObject data = new JSONObject(jsonObject.toString());
        JSONArray results = data.getJSONArray("results");

        for (int i = 0; i < results.length(); i++) {

            JSONObject item = results.getJSONObject(i);

            HashMap<String, String> map = new HashMap<>();

            map.put("hidx", item.getString("hidx"));
            map.put("category", item.getString("category"));
            map.put("sale_num", item.getString("sale_num"));
            map.put("report", item.getString("report"));
            map.put("fromMyList", "true");

            if (!item.isNull("report_info")) {
                map.put("status_value", item.getJSONObject("report_info").getString("status_value"));
                map.put("status_message", item.getJSONObject("report_info").getString("status_message"));
            }

            map.put("target", item.getJSONObject("floor").getString("target"));
            map.put("total", item.getJSONObject("floor").getString("total"));
            map.put("floor_type", item.getJSONObject("floor").getString("floor_type"));

            map.put("recommended", item.getJSONObject("attribute").getString("recommended"));
            map.put("naverVerification", item.getJSONObject("attribute").getString("naverVerification"));
            map.put("verificationType", item.getJSONObject("attribute").getString("verificationType"));
            map.put("withoutFee", item.getJSONObject("attribute").getString("withoutFee"));
            // withoutFeeRate is read only for normal listings. mGoHouseAdActivity forwards it to
            // the ad screen.
            map.put("withoutFeeRate", item.getJSONObject("attribute").getString("withoutFeeRate"));
            map.put("safeDirectTrade", item.getJSONObject("attribute").getString("safeDirectTrade"));

            map.put("subject", item.getJSONObject("info").getString("subject"));
            map.put("memo", item.getJSONObject("info").getString("memo"));
            map.put("room_count", item.getJSONObject("info").getString("room_count"));
            map.put("thumbnail", item.getJSONObject("info").getString("thumbnail"));
            map.put("is_octop", item.getJSONObject("info").getString("is_octop"));
            map.put("is_half_underground", item.getJSONObject("info").getString("is_half_underground"));
            map.put("building_code", item.getJSONObject("info").getString("building_code"));
            map.put("live_start_date", item.getJSONObject("info").getString("live_start_date"));
            map.put("live_end_date", item.getJSONObject("info").getString("live_end_date"));

            map.put("deposit", item.getJSONObject("price").getString("deposit"));
            map.put("monthly_fee", item.getJSONObject("price").getString("monthly_fee"));
            map.put("maintenance_cost", item.getJSONObject("price").getString("maintenance_cost"));

            map.put("sido", item.getJSONObject("location").getJSONObject("address").getString("sido"));
            map.put("sigungu", item.getJSONObject("location").getJSONObject("address").getString("sigungu"));
            map.put("dong", item.getJSONObject("location").getJSONObject("address").getString("dong"));

            map.put("contract_type", item.getJSONObject("type").getString("contract_type"));
            map.put("building_type", item.getJSONObject("type").getString("building_type"));
            map.put("building_form", item.getJSONObject("type").getString("building_form"));
            map.put("room_type", item.getJSONObject("type").getString("room_type"));

            map.put("status", item.getJSONObject("status").getString("status"));
            map.put("status_code", item.getJSONObject("status").getString("status_code"));
            map.put("naver_status_code", item.getJSONObject("status").getString("naver_status_code"));
            map.put("process_step_code", item.getJSONObject("status").getString("process_step_code"));
            map.put("naver_id", item.getJSONObject("status").getString("naver_id"));

            map.put("mobile_phone", item.getJSONObject("user").getString("mobile_phone"));
            map.put("agency_telephone", item.getJSONObject("user").getString("agency_telephone"));

            if (!item.isNull("action")) {
                map.put("hidx", item.getJSONObject("action").getString("hidx"));
                map.put("view", item.getJSONObject("action").getString("view"));
                map.put("viewNumber", item.getJSONObject("action").getString("viewNumber"));
                map.put("sms", item.getJSONObject("action").getString("sms"));
                map.put("call", item.getJSONObject("action").getString("call"));
                map.put("favorite", item.getJSONObject("action").getString("favorite"));
                map.put("chatting", item.getJSONObject("action").getString("chatting"));
            }

            map.put("current_seen_type", item.getString("current_seen_type"));
            if (!item.isNull("favorite_count")) {
                map.put("favorite_count", item.getString("favorite_count"));
            }
            if (!item.isNull("view_count")) {
                map.put("view_count", item.getString("view_count"));
            }

            map.put("fav", "mine");

            // 상태 코드 0110 매물은 목록에서 제외
            if (!item.getJSONObject("status").getString("status_code").equals("0110")) houses.add(map);

        }

    }

    /**
     * Builds the report rows. With at least one report, it first adds a header row of type
     * "header" holding the totals, request and warning counts, limit time and penalty dates. It
     * then adds one row of type "" per report, merging the house and report blocks. An empty list
     * adds nothing, which makes loadReportList show the empty state. A missing key throws and
     * stops the remaining rows.
     */
    private void parseReportData(JsonObject jsonObject) throws JSONException {
        JSONObject data = new JSONObject(jsonObject.toString());
        JSONArray array = data.getJSONArray("list");

        if (array.length() > 0) {
            MDEBUG.d("parseReportData in ");
            HashMap<String, String> hMap = new HashMap<>();
            hMap.put("type", "header");
            hMap.put("report_total", data.getJSONObject("report_total_info").getString("report_total"));
            hMap.put("request_count", data.getJSONObject("report_total_info").getString("request_count"));
            hMap.put("warning_count", data.getJSONObject("report_total_info").getString("warning_count"));
            hMap.put("limit_datetime", data.getJSONObject("report_total_info").getString("limit_datetime"));
            hMap.put("penalty_count", data.getJSONObject("report_total_info").getJSONObject("penalty_info").getString("penalty_count"));
            hMap.put("penalty_start_date", data.getJSONObject("report_total_info").getJSONObject("penalty_info").getString("penalty_start_date"));
            hMap.put("penalty_finish_date", data.getJSONObject("report_total_info").getJSONObject("penalty_info").getString("penalty_finish_date"));
            reportList.add(hMap);

            for (int idx = 0; idx < array.length(); idx++) {
                MDEBUG.d("parseReportData array in ");
                JSONObject item = array.getJSONObject(idx);
                MDEBUG.d("parseReportData items [" + idx + "] : " + item.toString());

                HashMap<String, String> map = new HashMap<>();
                map.put("type", "");

                // House fields come from the report's house block, including that block's own
                // nested status object.
                map.put("hidx", item.getJSONObject("house").getString("hidx"));
                map.put("uidx", item.getJSONObject("house").getString("uidx"));
                map.put("subject", item.getJSONObject("house").getString("subject"));
                map.put("room_type", item.getJSONObject("house").getString("room_type"));
                map.put("address", item.getJSONObject("house").getString("address"));
                map.put("contract_type", item.getJSONObject("house").getString("contract_type"));
                map.put("deposit", item.getJSONObject("house").getString("deposit"));
                map.put("building_type", item.getJSONObject("house").getString("building_type"));
                map.put("floor", item.getJSONObject("house").getString("floor"));
                map.put("floor_total", item.getJSONObject("house").getString("floor_total"));
                map.put("floor_type", item.getJSONObject("house").getString("floor_type"));
                map.put("is_octop", item.getJSONObject("house").getString("is_octop"));
                map.put("is_half_underground", item.getJSONObject("house").getString("is_half_underground"));
                map.put("monthly_fee", item.getJSONObject("house").getString("monthly_fee"));
                map.put("maintenance_cost", item.getJSONObject("house").getString("maintenance_cost"));
                map.put("bedroom_count", item.getJSONObject("house").getString("bedroom_count"));
                map.put("imgUrl", item.getJSONObject("house").getString("imgUrl"));
                map.put("memo", item.getJSONObject("house").getString("memo"));
                map.put("status", item.getJSONObject("house").getJSONObject("status").getString("status"));
                map.put("status_code", item.getJSONObject("house").getJSONObject("status").getString("status_code"));
                map.put("naver_status_code", item.getJSONObject("house").getJSONObject("status").getString("naver_status_code"));
                map.put("process_step_code", item.getJSONObject("house").getJSONObject("status").getString("process_step_code"));
                map.put("naver_id", item.getJSONObject("house").getJSONObject("status").getString("naver_id"));
                map.put("report_idx", item.getJSONObject("report").getString("report_idx"));
                map.put("report_c_date", item.getJSONObject("report").getString("report_c_date"));
                map.put("report_reason", item.getJSONObject("report").getString("report_reason"));
                map.put("report_type", item.getJSONObject("report").getString("report_type"));
                map.put("description", item.getJSONObject("report").getString("description"));
                map.put("report_process_data", item.getJSONObject("report").getString("report_process_data"));
                map.put("report_process_status", item.getJSONObject("report").getString("report_process_status"));
                map.put("report_process_date", item.getJSONObject("report").getString("report_process_date"));
                map.put("verification_result", item.getJSONObject("report").getString("verification_result"));
                map.put("verification_type", item.getJSONObject("report").getString("verification_type"));
                map.put("verification_penalty", item.getJSONObject("report").getString("verification_penalty"));
                map.put("verification_date", item.getJSONObject("report").getString("verification_date"));
                map.put("is_finish", item.getJSONObject("report").getString("is_finish"));
                // The report's own status_code is stored as report_status_code so that it does not
                // overwrite the house status_code read above.
                map.put("report_status_code", item.getJSONObject("report").getString("status_code"));
                map.put("is_expired", item.getJSONObject("report").getString("is_expired"));
                map.put("proof_files", item.getJSONObject("report").getString("proof_files"));
                map.put("sktell_call_file", item.getJSONObject("report").getString("sktell_call_file"));
                map.put("sktell_call_date", item.getJSONObject("report").getString("sktell_call_date"));
                reportList.add(map);

            }
        }

    }

    /**
     * First step of starting an ad for accounts of type user. The result element is stored as
     * text: a JSON true becomes "true", and a missing result becomes "null" through
     * String.valueOf, which parseBoolean reads as false. A true result goes on to
     * requestCheckbeforeAd. Anything else opens the authentication dialog. Errors are ignored.
     */
    private void requestAuthVerify(final int position) {
        compositeDisposable.clear();

        final RequestApi api = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET)).create(RequestApi.class);
        compositeDisposable.add(createAuthVerify(api)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonObject>() {

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        MDEBUG.d("requestAuthVerify onNext : " + jsonObject.toString());
                        if (jsonObject != null) {
                            authVerifyres.put("result", String.valueOf(jsonObject.get("result")));
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (authVerifyres != null) {
                            MDEBUG.d("requestAuthVerify onComplete : " + authVerifyres.get("result"));
                            if (Boolean.parseBoolean(authVerifyres.get("result"))) {
                                requestCheckbeforeAd(position);
                            } else {
                                showAuthV2Dialog("매물등록을 하려면 휴대폰 인증이 필요합니다.\n휴대폰 인증 페이지로 이동하시겠습니까?", true, "취소", "확인");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                })
        );
    }

    /**
     * Re-registers a normal listing by posting its hidx. A response hidx other than "0" counts as
     * success and restarts the current filter from offset 0. A "0" passes the response msg to a
     * NornetroToast instead.
     */
    private void setAgainRegister(int position) {
        compositeDisposable.clear();

        JsonObject obj = new JsonObject();
        obj.addProperty("hidx", houses_copy.get(position).get("hidx"));

        final RequestApi api = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.POST)).create(RequestApi.class);
        compositeDisposable.add(api.requestAgainRegisterHouse(obj)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonObject>() {

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        if (jsonObject != null) {
                            try {
                                againRegisterObject = new JSONObject(jsonObject.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            new NornetroToast(MyHouseListV3Activity.this, "일시적인 오류가 발생했습니다. 잠시 후 다시 시도해주세요.", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onComplete() {

                        try {
                            if (againRegisterObject != null) {
                                if (!againRegisterObject.getString("hidx").equals("0")) {
                                    // offset and houses are reset so that the reload starts from
                                    // the first page with the current tab_type and verSion.
                                    offset = 0;

                                    houses.clear();
                                    mHouseListV2Adapter.changeList(null);
                                    loadMyList(tab_type, verSion, 0);

                                    new NornetroToast(MyHouseListV3Activity.this, "매물이 재등록 되었습니다.", Toast.LENGTH_SHORT);
                                } else {
                                    new NornetroToast(MyHouseListV3Activity.this, againRegisterObject.getString("msg"), Toast.LENGTH_SHORT);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        new NornetroToast(MyHouseListV3Activity.this, "네트워크 상태를 확인해주세요.", Toast.LENGTH_SHORT);
                    }
                })
        );
    }

    /**
     * Cancels a pending request for a normal row. A row whose process_step_code is 0113 is refused
     * locally, before any request or any clearing of pending work. When result is "success", the
     * row's status_code becomes 0107 in place. Otherwise a non-empty error text goes to a
     * NornetroToast.
     */
    private void setCancel(final int position) {

        if (houses_copy.get(position).get("process_step_code").equals("0113")) {
            new NornetroToast(MyHouseListV3Activity.this, "등기부확인을 진행중이므로 취소하실수 없습니다.", Toast.LENGTH_LONG);
            return;
        }

        compositeDisposable.clear();

        JsonObject obj = new JsonObject();
        obj.addProperty("hidx", houses_copy.get(position).get("hidx"));

        final RequestApi api = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.POST)).create(RequestApi.class);
        compositeDisposable.add(api.requestRegisterCancel(obj)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonObject>() {

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        MDEBUG.d("requestcancel : " + jsonObject.toString());
                        if (jsonObject != null) {
                            try {
                                canCelObject = new JSONObject(jsonObject.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            new NornetroToast(MyHouseListV3Activity.this, "일시적인 오류가 발생했습니다. 잠시 후 다시 시도해주세요.", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onComplete() {

                        try {
                            if (canCelObject != null) {
                                // This endpoint reports success as result equal to the text
                                // "success", unlike the boolean result used by the exposure and
                                // deal requests.
                                if (canCelObject.getString("result").equals("success")) {
                                    // Same shared-map update as in getAddEnd, but only status_code
                                    // changes.
                                    houses_copy.get(position).put("status_code", "0107");
                                    int index = houses.indexOf(houses_copy.get(position));
                                    houses.get(index).put("status_code", "0107");
                                    mHouseListV2Adapter.notifyDataSetChanged();

                                    new NornetroToast(MyHouseListV3Activity.this, "매물 전송 요청이 취소되었습니다.", Toast.LENGTH_SHORT);
                                } else {
                                    if (!TextUtils.isEmpty(canCelObject.getString("error"))) {
                                        new NornetroToast(MyHouseListV3Activity.this, canCelObject.getString("error"), Toast.LENGTH_SHORT);
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        new NornetroToast(MyHouseListV3Activity.this, "네트워크 상태를 확인해주세요.", Toast.LENGTH_SHORT);
                    }
                })
        );
    }

    /**
     * Copies a confirmed listing into a new registration, using the same re-register request as
     * setAgainRegister with copy set to 1. On success, housesconfirm is cleared and a click on the
     * third confirmed chip is simulated, which reloads that chip's list.
     */
    private void setConfirmAgainRegister(int position) {
        compositeDisposable.clear();

        JsonObject obj = new JsonObject();
        obj.addProperty("hidx", housesconfirm_copy.get(position).get("hidx"));
        obj.addProperty("copy", 1);

        final RequestApi api = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.POST)).create(RequestApi.class);
        compositeDisposable.add(api.requestAgainRegisterHouse(obj)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonObject>() {

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        if (jsonObject != null) {
                            try {
                                againRegisterObject = new JSONObject(jsonObject.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            new NornetroToast(MyHouseListV3Activity.this, "일시적인 오류가 발생했습니다. 잠시 후 다시 시도해주세요.", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onComplete() {

                        try {
                            if (againRegisterObject != null) {
                                if (!againRegisterObject.getString("hidx").equals("0")) {
                                    housesconfirm.clear();
                                    mHouseListConfirmAdapter.changeList(null);
                                    // performClick runs the chip's listener synchronously. The
                                    // listener highlights chip 3, sets sortPostion 2, offset 0,
                                    // verSion 2 and TYPE_NOT_LIVE_OR_COMPLETED, then calls
                                    // loadMyListPeter.
                                    clBtnCAdCompletion.performClick();

                                    new NornetroToast(MyHouseListV3Activity.this, "매물이 재등록 되었습니다.", Toast.LENGTH_SHORT);
                                } else {
                                    new NornetroToast(MyHouseListV3Activity.this, againRegisterObject.getString("msg"), Toast.LENGTH_SHORT);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        new NornetroToast(MyHouseListV3Activity.this, "네트워크 상태를 확인해주세요.", Toast.LENGTH_SHORT);
                    }
                })
        );
    }

    /**
     * Cancels a confirmed-listing registration through requestCancelregiste, which answers once
     * with a CancelRegist. On success the row is dropped from housesconfirm_copy only. Otherwise
     * the returned message goes to a NornetroToast.
     */
    private void setConfirmCancel(final int position) {
        compositeDisposable.clear();

        JsonObject obj = new JsonObject();
        obj.addProperty("hidx", housesconfirm_copy.get(position).get("hidx"));
        MDEBUG.d("setConfirmCancel hidx : " + housesconfirm_copy.get(position).get("hidx"));

        final RequestApi api = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.POST)).create(RequestApi.class);
        compositeDisposable.add(api.requestCancelregiste(obj)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<CancelRegist>() {

                    @RequiresApi(api = Build.VERSION_CODES.N)
                    @Override
                    public void onSuccess(@NotNull CancelRegist cancelRegist) {
                        if (cancelRegist.getSuccess()) {
                            int index = housesconfirm.indexOf(housesconfirm_copy.get(position));
                            housesconfirm_copy.remove(position);
                            mHouseListConfirmAdapter.notifyDataSetChanged();

                            new NornetroToast(MyHouseListV3Activity.this, "예시앱 확인매물 등록이 취소되었습니다.", Toast.LENGTH_SHORT);
                        } else {
                            new NornetroToast(MyHouseListV3Activity.this, cancelRegist.getMessage(), Toast.LENGTH_SHORT);
                        }
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        new NornetroToast(MyHouseListV3Activity.this, "네트워크 상태를 확인해주세요.", Toast.LENGTH_SHORT);
                    }
                })
        );
    }

    /**
     * Marks a confirmed listing as dealt by posting its hidx with status 1. When result is true,
     * the row is dropped from housesconfirm_copy, while housesconfirm keeps it until the next
     * load.
     */
    private void setConfirmTransComplete(final int position) {
        compositeDisposable.clear();

        JsonObject obj = new JsonObject();
        obj.addProperty("hidx", housesconfirm_copy.get(position).get("hidx"));
        obj.addProperty("status", 1);

        final RequestApi api = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.POST)).create(RequestApi.class);
        compositeDisposable.add(api.requestDealComplete(obj)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonObject>() {

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        MDEBUG.d("transcomplete : " + jsonObject.toString());
                        if (jsonObject != null) {
                            try {
                                transCompleteObject = new JSONObject(jsonObject.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            new NornetroToast(MyHouseListV3Activity.this, "일시적인 오류가 발생했습니다. 잠시 후 다시 시도해주세요.", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onComplete() {
                        try {
                            if (transCompleteObject != null) {
                                if (transCompleteObject.getBoolean("result")) {
                                    int index = housesconfirm.indexOf(housesconfirm_copy.get(position));
                                    housesconfirm_copy.remove(position);
                                    mHouseListConfirmAdapter.notifyDataSetChanged();

                                    new NornetroToast(MyHouseListV3Activity.this, "거래 완료 매물로 설정되었습니다.", Toast.LENGTH_SHORT);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        new NornetroToast(MyHouseListV3Activity.this, "네트워크 상태를 확인해주세요.", Toast.LENGTH_SHORT);
                    }
                })
        );
    }

    /**
     * Reads uidx, report_idx and registration_code from the launching intent, then starts the
     * waiting list. The load has to be started here because viewInit adds the tabs before
     * settingview attaches the tab listener, so the automatic selection of the first tab reaches
     * no listener.
     */
    private void setExtra(Intent intent) {
        MDEBUG.d("setExtra");
        if (intent == null) {
            return;
        } else {
            uidx = intent.getStringExtra("uidx");
            report_idx = intent.getStringExtra("report_idx");
            registration_code = intent.getStringExtra("registration_code");

            etSearchWord.setText("");
            tab_type = "waiting";
            loadMyList(tab_type, verSion, 0);
        }
    }

    /**
     * Wires the normal adapter's row buttons, each of which receives a position in houses_copy.
     * The history button opens the history screen directly. Every other button first shows a
     * dialog or runs checks.
     */
    private void setHouseListButton(MyHouseListV2Adapter adapter) {
        adapter.setOnOptionClickListener(new MyHouseListV2Adapter.OptionClickListener() {
            @Override
            public void onOptionClick(final int _position) {

                showMyHouseAdministrationDialog(_position);
            }
        });

        adapter.setReregistrationClickListener(new MyHouseListV2Adapter.ReregistrationClickListener() {
            @Override
            public void onReregistrationClick(final int _position) {
                showAgainV2Dialog(_position);
            }
        });

        adapter.setTransCompleteClickListener(new MyHouseListV2Adapter.TransCompleteClickListener() {
            @Override
            public void onTransCompleteClick(final int _position) {

                showCompleteDialogV2(_position, "거래가 완료된 매물인가요?", true, "취소", "확인");
            }
        });

        adapter.setHistoryClickListener(new MyHouseListV2Adapter.HistoryClickListener() {
            @Override
            public void onHistoryClick(final int _position) {
                mGoHouseHistory(_position);
            }
        });

        adapter.setCancelClickListener(new MyHouseListV2Adapter.CancelClickListener() {
            @Override
            public void onCancelClick(final int _position) {
                showCancelDialogV2(_position, "매물 검증 요청을 취소합니다.", true, "취소", "확인");
            }
        });

        adapter.setAddStartClickListener(new MyHouseListV2Adapter.AddStartClickListener() {
            @Override
            public void onAddStartClick(final int _position) {

                // Starting an ad applies only to rows whose status_code is 0101, and other rows
                // ignore the button. A penalty_finish_date in the current page's penalty info
                // shows the penalty period instead. Otherwise, accounts of type user go through
                // requestAuthVerify first, and other account types go straight to
                // requestCheckbeforeAd.
                if (houses_copy.size() <= 0) {
                    return;
                }
                if (!TextUtils.isEmpty(houses_copy.get(_position).get("status_code")) && houses_copy.get(_position).get("status_code").equals("0101")) {
                    selected = _position;

                    MDEBUG.d("onAddStartClick penalty_info : " + mPenalty.get("penalty_finish_date", String.class));
                    if (!UtilsClass.isEmpty(mPenalty.get("penalty_finish_date", String.class))) {
                        MDEBUG.d("onAddStartClick : 팝업 띄우면 됨");
                        String startDate = mPenalty.get("penalty_start_date", String.class);
                        String finishDate = mPenalty.get("penalty_finish_date", String.class);
                        showPenaltyInfoDialog(startDate, finishDate);
                    } else {
                        // user_type here comes from the global login data, not from the pre-ad
                        // check response.
                        if (NornetroApplication.loginData.getUser_type().equals("user")) {
                            requestAuthVerify(_position);
                        } else {
                            requestCheckbeforeAd(_position);
                        }
                    }
                }
            }
        });

        adapter.setAddEndClickListener(new MyHouseListV2Adapter.AddEndClickListener() {
            @Override
            public void onAddEndClick(final int _position) {
                showAddEndDialog(_position);
            }
        });
    }

    /**
     * Wires the confirmed adapter's row buttons to dialogs for management, ending exposure,
     * completing the deal, cancelling and copying. Positions index housesconfirm_copy.
     */
    private void setHouseListConfirmButton(MyHouseListConfirmAdapter adapter) {

        adapter.setOnOptionClickListener(new MyHouseListConfirmAdapter.OptionClickListener() {
            @Override
            public void onOptionClick(final int _position) {

                MDEBUG.d("관리하기");
                showMyHouseConfirmAdministrationDialog(_position);
            }
        });

        adapter.setAddEndClickListener(new MyHouseListConfirmAdapter.AddEndClickListener() {
            @Override
            public void onAddEndClick(final int _position) {
                MDEBUG.d("광고종료");
                showConfirmAddEndDialog(_position, "광고 노출을 종료합니다.", true, "취소", "확인");
            }
        });

        adapter.setTransCompleteClickListener(new MyHouseListConfirmAdapter.TransCompleteClickListener() {
            @Override
            public void onTransCompleteClick(final int _position) {
                MDEBUG.d("거래완료");
                showConfirmCompleteDialog(_position, "거래가 완료된 매물인가요?", true, "취소", "확인");
            }
        });

        adapter.setCancelClickListener(new MyHouseListConfirmAdapter.CancelClickListener() {
            @Override
            public void onCancelClick(final int _position) {
                MDEBUG.d("등록취소");
                showConfirmCancelDialog(_position);
            }
        });

        adapter.setReregistrationClickListener(new MyHouseListConfirmAdapter.ReregistrationClickListener() {
            @Override
            public void onReregistrationClick(final int _position) {
                MDEBUG.d("매물복사");
                showConfirmAgainDialog(_position);
            }
        });
    }

    /**
     * Wires the report adapter. Detail and processing both open ReportProcessingV2Activity with
     * the row as JSON, but only processing uses a request code, so only returning from it reloads
     * the reports. The penalty button opens SearchPenaltyActivity with the intent's
     * registration_code.
     */
    private void setHouseListReportButton(MyHouseListReportV2Adapter adapter) {

        adapter.setOnHistoryDetailClickListener(new MyHouseListReportV2Adapter.HistoryDetailClickListener() {
            @Override
            public void onHistoryDetailClick(final int _position) {
                JSONObject reportData = new JSONObject(reportList_copy.get(_position));
                Intent intent = new Intent(MyHouseListV3Activity.this, ReportProcessingV2Activity.class);
                intent.putExtra("uidx", reportList_copy.get(_position).get("uidx"));
                intent.putExtra("reportData", reportData.toString());
                startActivity(intent);
            }
        });

        adapter.setOnProcessingClickListener(new MyHouseListReportV2Adapter.ProcessingClickListener() {
            @Override
            public void onProcessingClick(final int _position) {
                JSONObject reportData = new JSONObject(reportList_copy.get(_position));
                Intent intent = new Intent(MyHouseListV3Activity.this, ReportProcessingV2Activity.class);
                intent.putExtra("uidx", reportList_copy.get(_position).get("uidx"));
                intent.putExtra("reportData", reportData.toString());
                // Request code 2 makes onActivityResult rebuild the report list after processing.
                startActivityForResult(intent, 2);
            }
        });

        adapter.setOnRecordDeleteClickListener(new MyHouseListReportV2Adapter.RecordDeleteClickListener() {
            @Override
            public void onRecordDeleteClick(final int _position) {
                showRecordDeleteDialog(_position);
            }
        });

        adapter.setOnSearchPenaltyClickListener(new MyHouseListReportV2Adapter.SearchPenaltyClickListener() {
            @Override
            public void onSearchPenaltyClick(final int _position) {
                Intent intent = new Intent(MyHouseListV3Activity.this, SearchPenaltyActivity.class);
                intent.putExtra("registration_code", registration_code);
                startActivity(intent);
            }
        });
    }

    /**
     * Marks a normal listing as dealt by posting its hidx with status 1. When result is true, the
     * row's status_code becomes 0104 in place and the list is redrawn without a reload.
     */
    private void setTransComplete(final int position) {
        compositeDisposable.clear();

        JsonObject obj = new JsonObject();
        obj.addProperty("hidx", houses_copy.get(position).get("hidx"));
        obj.addProperty("status", 1);

        final RequestApi api = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.POST)).create(RequestApi.class);
        compositeDisposable.add(api.requestDealComplete(obj)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonObject>() {

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        MDEBUG.d("transcomplete : " + jsonObject.toString());
                        if (jsonObject != null) {
                            try {
                                transCompleteObject = new JSONObject(jsonObject.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            new NornetroToast(MyHouseListV3Activity.this, "일시적인 오류가 발생했습니다. 잠시 후 다시 시도해주세요.", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onComplete() {

                        try {
                            if (transCompleteObject != null) {
                                // The row keeps its place with the new status_code. Chip filters
                                // are not applied again until the next search or load.
                                if (transCompleteObject.getBoolean("result")) {
                                    houses_copy.get(position).put("status_code", "0104");
                                    int index = houses.indexOf(houses_copy.get(position));
                                    houses.get(index).put("status_code", "0104");
                                    mHouseListV2Adapter.notifyDataSetChanged();

                                    new NornetroToast(MyHouseListV3Activity.this, "거래 완료 매물로 설정되었습니다.", Toast.LENGTH_SHORT);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        new NornetroToast(MyHouseListV3Activity.this, "네트워크 상태를 확인해주세요.", Toast.LENGTH_SHORT);
                    }
                })
        );
    }

    /**
     * Creates the three adapters, wires their row callbacks and attaches every view listener. No
     * list is loaded here; setExtra does that afterwards.
     */
    private void settingview() {
        MDEBUG.d("settingview");

        // The adapters start with no data. Each one receives a list later through changeList or
        // changeData.
        mHouseListV2Adapter = new MyHouseListV2Adapter(this, null, mRequestManager);
        mHouseListReportV2Adapter = new MyHouseListReportV2Adapter(this, null, mRequestManager);
        mHouseListConfirmAdapter = new MyHouseListConfirmAdapter(this, null, mRequestManager);

        setHouseListButton(mHouseListV2Adapter);
        setHouseListReportButton(mHouseListReportV2Adapter);
        setHouseListConfirmButton(mHouseListConfirmAdapter);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The register button opens an empty registration form with a blank hidx and request code
        // 1. On return, onActivityResult clears houses and reloads.
        tv_btn_Register.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyHouseListV3Activity.this, HouseRegistV2Activity.class);
                intent.putExtra("hidx", "");
                startActivityForResult(intent, 1);
            }
        });


        // Tab 0 shows the waiting list with no chip bar. Tab 1 shows the normal chip bar reset to
        // its first chip. Both fall through to loadMyList with category 0. Tab 2 shows the
        // confirmed chip bar, loads through loadMyListPeter and returns. Each tab restarts from
        // offset 0 and keeps the current search text.
        tlTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                MDEBUG.d("addOnTabSelectedListener tab : " + tab.getPosition());

                switch (tab.getPosition()) {
                    case 0:
                        clNormalTabsec.setVisibility(View.GONE);
                        clPTabsec.setVisibility(View.GONE);

                        verSion = 1;
                        offset = 0;
                        sortPostion = 0;
                        // The waiting tab leaves nStateus and the normal chip highlight as they
                        // were.
                        tab_type = TYPE_WAITING;
                        break;
                    case 1:
                        clNormalTabsec.setVisibility(View.VISIBLE);
                        clPTabsec.setVisibility(View.GONE);

                        offset = 0;
                        sortPostion = 0;
                        tab_type = TYPE_ALL;
                        verSion = 1;
                        nStateus = 1;
                        statusStepNormal(nStateus);
                        break;
                    case 2:
                        clNormalTabsec.setVisibility(View.GONE);
                        clPTabsec.setVisibility(View.VISIBLE);

                        sortPostion = 0;
                        offset = 0;

                        verSion = 2;
                        tab_type = TYPE_ALL;
                        pStateus = 1;
                        statusStepConfirm(pStateus);

                        // Confirmed listings use category 1, so SortAll hands housesconfirm_copy
                        // to the confirm adapter.
                        loadMyListPeter(tab_type, verSion, 1);
                        return;
                    default:
                        return;
                }
                loadMyList(tab_type, verSion, 0);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Reselecting the current tab does nothing, so it does not reload.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Each normal chip highlights itself, sets sortPostion to its filter index and reloads
        // from offset 0 with its server filter. The all chip pairs TYPE_ALL with sortPostion 0.
        clBtnAll.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                nStateus = 1;
                statusStepNormal(nStateus);

                offset = 0;
                sortPostion = 0;
                tab_type = TYPE_ALL;
                verSion = 1;
                loadMyList(tab_type, verSion, 0);
            }
        });

        // sortPostion 1 makes searchKeyword keep only status_code 0102 and 0103 rows out of what
        // the TYPE_LIVE request returns.
        clBtnAdwait.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                nStateus = 2;
                statusStepNormal(nStateus);

                offset = 0;
                sortPostion = 1;
                tab_type = TYPE_LIVE;
                verSion = 1;
                loadMyList(tab_type, verSion, 0);
            }
        });

        // sortPostion 2 keeps only rows with status_code 0104 to 0107 from the
        // TYPE_NOT_LIVE_OR_COMPLETED response.
        clBtnAdCompletion.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                nStateus = 3;
                statusStepNormal(nStateus);

                sortPostion = 2;
                offset = 0;
                tab_type = TYPE_NOT_LIVE_OR_COMPLETED;
                verSion = 1;
                loadMyList(tab_type, verSion, 0);
            }
        });

        // The report chip switches to the report list without changing tab_type, verSion or
        // offset. sortPostion 3 then routes search, typing and row clicks to the report rows.
        clBtnCompassion.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                nStateus = 4;
                statusStepNormal(nStateus);

                sortPostion = 3;
                loadReportList();
            }
        });

        // The confirmed chips mirror the normal ones with verSion 2 and category 1, loading
        // through loadMyListPeter.
        clBtnCAll.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                pStateus = 1;
                statusStepConfirm(pStateus);

                sortPostion = 0;
                offset = 0;
                verSion = 2;
                tab_type = TYPE_ALL;
                loadMyListPeter(tab_type, verSion, 1);
            }
        });

        // sortPostion 1 here makes searchKeywordConfirm keep rows with status_code 3002 to 3006.
        clBtnCAdwait.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                pStateus = 2;
                statusStepConfirm(pStateus);

                sortPostion = 1;
                offset = 0;
                verSion = 2;
                tab_type = TYPE_LIVE;
                loadMyListPeter(tab_type, verSion, 1);
            }
        });

        // sortPostion 2 keeps rows with status_code 3007 to 3010. setConfirmAgainRegister also
        // triggers this chip.
        clBtnCAdCompletion.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                pStateus = 3;
                statusStepConfirm(pStateus);

                sortPostion = 2;
                offset = 0;
                verSion = 2;
                tab_type = TYPE_NOT_LIVE_OR_COMPLETED;
                loadMyListPeter(tab_type, verSion, 1);
            }
        });

        // The action key is set to next, and 5 in the listener is the value of
        // EditorInfo.IME_ACTION_NEXT, so pressing that key runs the search button's handler. Other
        // actions return false and keep their default handling.
        etSearchWord.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        etSearchWord.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                MDEBUG.d("etSearchWord onEditorAction : " + actionId);
                boolean handled = false;
                if (actionId == 5) {
                    ivBtnSearch.performClick();
                    handled = true;
                }
                return handled;
            }
        });

        ivBtnSearch.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String strSearch = etSearchWord.getText().toString();
                // A new query restarts from the first page. The field text is also sent to the
                // server as the search term, and the local search then narrows the returned rows
                // again. The report chip reloads the report list instead.
                search_query = strSearch;
                offset = 0;

                // The report chip is checked first because it keeps verSion at 1. Otherwise
                // verSion picks the normal or the confirmed loader.
                if (sortPostion == 3) {
                    loadReportList();
                } else if (verSion == 1) {
                    loadMyList(tab_type, verSion, 0);
                } else if (verSion == 2) {
                    loadMyListPeter(tab_type, verSion, 1);
                }
            }
        });

        // Filters locally on every edit, without a request. afterTextChanged also runs when a load
        // resets the text to empty, which is how the _copy lists get refilled. With verSion 1,
        // searchKeyword handles both listings and reports according to sortPostion, so both
        // adapters are notified.
        etSearchWord.addTextChangedListener(new TextWatcher() {

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void afterTextChanged(Editable editable) {
                MDEBUG.d("afterTextChanged : " + verSion);

                String strSearch = etSearchWord.getText().toString();
                search_query = strSearch;
                if (verSion == 1) {
                    searchKeyword(strSearch);
                    mHouseListV2Adapter.notifyDataSetChanged();
                    mHouseListReportV2Adapter.notifyDataSetChanged();
                } else if (verSion == 2) {
                    searchKeywordConfirm(strSearch);
                    mHouseListConfirmAdapter.notifyDataSetChanged();
                }
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                MDEBUG.d("onTextChanged 1 : " + start);
                MDEBUG.d("onTextChanged 2 : " + before);
                MDEBUG.d("onTextChanged 3 : " + count);
            }
        });

        mListView.setDivider(null);

        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            // Example: with 100 rows and rows 90 to 99 on screen, 90 + 10 >= 100, so isListend
            // turns true. An empty list, with a total of 0, never counts as the end.
            public void onScroll(AbsListView view, int first, int visible, int itemTotalCount) {
                isListend = (itemTotalCount > 0) && (first + visible >= itemTotalCount);
            }

            // Runs on every scroll state change, so once the end has been reached, the next touch,
            // fling or stop loads a page. A fling also hides the keyboard.
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_FLING) {
                    keyhide(etSearchWord);
                }

                if (verSion == 1) {
                    if (!isListend) return;

                    // A page load appends to houses without clearing it and keeps the installed
                    // adapter. It shows no progress indicator, and an error leaves the screen
                    // open.
                    compositeDisposable.clear();
                    mHouseListV2Adapter.notifyDataSetChanged();

                    final RequestApi api = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET)).create(RequestApi.class);
                    // The version argument is fixed to match this branch rather than read from
                    // verSion.
                    compositeDisposable.add(api.requestMyListV3(NornetroApplication.loginData.getUidx(), true, tab_type, etSearchWord.getText().toString(), limit, offset, 1)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(new DisposableSubscriber<JsonObject>() {

                                @Override
                                public void onNext(JsonObject jsonObject) {
                                    if (jsonObject != null) {
                                        MDEBUG.d("loadMyList onNext : " + jsonObject.toString());
                                        try {
                                            parseOneTwoRoomData(jsonObject);
                                        } catch (Exception e) {
                                        }

                                        // offset moves on only while the total exceeds it.
                                        // Example: with totalCount 150, offset is 100 after the
                                        // first load. This load asks from 100 and moves offset to
                                        // 200. A further load asks from 200 and leaves offset
                                        // there.
                                        if ((mPager.get("totalCount", Integer.class) > offset)) {
                                            offset += limit;
                                        }
                                    }
                                }

                                @Override
                                public void onComplete() {
                                    isListend = false;
                                    if (houses != null && houses.size() != 0) {
                                        clNoResult.setVisibility(View.GONE);

                                        // houses_copy is rebuilt from the grown houses list, and
                                        // the saved query is applied again.
                                        SortAll(0);

                                        if (TextUtils.isEmpty(search_query)) {
                                            etSearchWord.setText("");
                                        } else {
                                            searchKeyword(search_query);
                                        }
                                    } else {
                                        // An empty result here shows clNoResult only, without the
                                        // message choice of the full loads.
                                        clNoResult.setVisibility(View.VISIBLE);
                                    }
                                    tvSaleCnt.setText("나의 매물 관리 (총 " + mPager.get("totalCount", String.class) + "개)");
                                    mHouseListV2Adapter.notifyDataSetChanged();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    new NornetroToast(getApplicationContext(), "리스트를 불러 올 수 없었습니다", Toast.LENGTH_SHORT).show();
                                }
                            }));
                } else if (verSion == 2) {
                    // Same paging for confirmed listings: pages are parsed by parseConfirmList
                    // into housesconfirm and filtered again with searchKeywordConfirm.
                    if (!isListend) return;

                    compositeDisposable.clear();
                    mHouseListConfirmAdapter.notifyDataSetChanged();

                    final RequestApi api = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET)).create(RequestApi.class);
                    compositeDisposable.add(api.requestMyListV3(NornetroApplication.loginData.getUidx(), true, tab_type, etSearchWord.getText().toString(), limit, offset, 2)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(new DisposableSubscriber<JsonObject>() {

                                @Override
                                public void onNext(JsonObject jsonObject) {
                                    if (jsonObject != null) {
                                        MDEBUG.d("loadMyList onNext : " + jsonObject.toString());
                                        try {
                                            parseConfirmList(jsonObject);
                                        } catch (Exception e) {
                                        }

                                        if ((mPager.get("totalCount", Integer.class) > offset)) {
                                            offset += limit;
                                        }
                                    }
                                }

                                @Override
                                public void onComplete() {
                                    isListend = false;
                                    if (housesconfirm != null && housesconfirm.size() != 0) {
                                        clNoResult.setVisibility(View.GONE);

                                        SortAll(1);

                                        if (TextUtils.isEmpty(search_query)) {
                                            etSearchWord.setText("");
                                        } else {
                                            searchKeywordConfirm(search_query);
                                        }
                                    } else {
                                        clNoResult.setVisibility(View.VISIBLE);
                                    }
                                    tvSaleCnt.setText("나의 매물 관리 (총 " + mPager.get("totalCount", String.class) + "개)");
                                    mHouseListConfirmAdapter.notifyDataSetChanged();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    new NornetroToast(getApplicationContext(), "리스트를 불러 올 수 없었습니다", Toast.LENGTH_SHORT).show();
                                }
                            }));
                }
            }

        });

        // Opens the detail screen for the tapped row. Normal rows use request code 0 and report
        // rows on the report chip use code 2, each reloading its list on return. A confirmed row
        // opens only when its status_code is 3002, with code 3. naver_verified is added when
        // UtilsClass.isEmpty finds naver_id not empty.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                MDEBUG.d("onItemClick : " + position);
                Intent intent = new Intent(MyHouseListV3Activity.this, HouseDetailV3Activity.class);
                if (verSion == 1) {
                    if (sortPostion != 3) {
                        intent.putExtra("hidx", houses_copy.get(position).get("hidx"));
                        if (!UtilsClass.isEmpty(houses_copy.get(position).get("naver_id"))) {
                            intent.putExtra("naver_verified", "verifing");
                        }
                        MDEBUG.d("onItemClick hidx : " + houses_copy.get(position).get("hidx"));
                        startActivityForResult(intent, 0);
                    } else {
                        intent.putExtra("hidx", reportList_copy.get(position).get("hidx"));
                        if (!UtilsClass.isEmpty(reportList_copy.get(position).get("naver_id"))) {
                            intent.putExtra("naver_verified", "verifing");
                        }
                        MDEBUG.d("onItemClick hidx : " + reportList_copy.get(position).get("hidx"));
                        startActivityForResult(intent, 2);
                    }
                } else if (verSion == 2) {
                    intent.putExtra("hidx", housesconfirm_copy.get(position).get("hidx"));
                    if (!UtilsClass.isEmpty(housesconfirm_copy.get(position).get("naver_id"))) {
                        intent.putExtra("naver_verified", "verifing");
                    }
                    MDEBUG.d("onItemClick hidx : " + housesconfirm_copy.get(position).get("hidx"));
                    if (!housesconfirm_copy.get(position).get("status_code").equals("3002")) {
                        return;
                    }

                    startActivityForResult(intent, 3);
                }
            }
        });
    }

    /**
     * Warns before opening the ad screen. Confirming goes to mGoHouseAdActivity, and cancelling
     * only dismisses. requestCheckbeforeAd uses it when live_count_not_recommend is 2 or more.
     */
    private void showAddAdDialog(final int _position, String message, boolean isDualButton, String leftButtonText, String rightButtonText) {

        BasicDialog dialog = new BasicDialog(this, message, isDualButton, leftButtonText, rightButtonText);
        dialog.setOnConfirmClickListener(new BasicDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick() {
                mGoHouseAdActivity(_position);
            }
        });
        dialog.setOnCancelClickListener(new BasicDialog.OnCancelClickListener() {
            @Override
            public void onCancelClick() {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Asks before ending an ad; the stop button runs getAddEnd for the row.
     */
    private void showAddEndDialog(final int _position) {
        StopDialog dialog = new StopDialog(this);
        dialog.setOnStopClickListener(new StopDialog.OnStopClickListener() {
            @Override
            public void onStopClick() {
                getAddEnd(_position);
            }
        });

        dialog.show();
    }

    /**
     * Asks before re-registering a normal row, then runs setAgainRegister.
     */
    private void showAgainV2Dialog(final int _position) {
        ReregistDialog dialog = new ReregistDialog(this);
        dialog.setOnRegistClickListener(new ReregistDialog.OnRegistClickListener() {
            @Override
            public void onRegistClick() {
                setAgainRegister(_position);
            }
        });

        dialog.show();
    }

    /**
     * The confirm button opens AccountSettingEditActivity in phone mode and leaves this screen
     * open. The cancel button dismisses the dialog and also closes this screen.
     */
    private void showAuthV2Dialog(String message, boolean isDualButton, String leftButtonText, String rightButtonText) {
        BasicDialog dialog = new BasicDialog(this, message, isDualButton, leftButtonText, rightButtonText);
        dialog.setOnConfirmClickListener(new BasicDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick() {
                Intent intent = new Intent(MyHouseListV3Activity.this, AccountSettingEditActivity.class);
                intent.putExtra("mode", "phone");
                startActivity(intent);

                dialog.dismiss();
            }
        });
        dialog.setOnCancelClickListener(new BasicDialog.OnCancelClickListener() {
            @Override
            public void onCancelClick() {
                dialog.dismiss();
                finish();
            }
        });

        dialog.show();
    }

    /**
     * Confirmation before setCancel. The row button and the management dialog pass different
     * messages.
     */
    private void showCancelDialogV2(final int _position, String message, boolean isDualButton, String leftButtonText, String rightButtonText) {
        BasicDialog dialog = new BasicDialog(this, message, isDualButton, leftButtonText, rightButtonText);
        dialog.setOnConfirmClickListener(new BasicDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick() {
                setCancel(_position);
            }
        });
        dialog.setOnCancelClickListener(new BasicDialog.OnCancelClickListener() {
            @Override
            public void onCancelClick() {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Confirmation before setTransComplete for a normal row.
     */
    private void showCompleteDialogV2(final int _position, String message, boolean isDualButton, String leftButtonText, String rightButtonText) {
        BasicDialog dialog = new BasicDialog(this, message, isDualButton, leftButtonText, rightButtonText);
        dialog.setOnConfirmClickListener(new BasicDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick() {
                setTransComplete(_position);
            }
        });
        dialog.setOnCancelClickListener(new BasicDialog.OnCancelClickListener() {
            @Override
            public void onCancelClick() {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Confirmation before getConfirmAddEnd. Only the confirm action is wired here.
     */
    private void showConfirmAddEndDialog(final int _position, String message, boolean isDualButton, String leftButtonText, String rightButtonText) {
        BasicDialog dialog = new BasicDialog(this, message, isDualButton, leftButtonText, rightButtonText);
        dialog.setOnConfirmClickListener(new BasicDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick() {
                getConfirmAddEnd(_position);
            }
        });

        dialog.show();
    }

    /**
     * Asks before copying a confirmed listing, then runs setConfirmAgainRegister.
     */
    private void showConfirmAgainDialog(final int _position) {
        ReregistDialog dialog = new ReregistDialog(this);
        dialog.setOnRegistClickListener(new ReregistDialog.OnRegistClickListener() {
            @Override
            public void onRegistClick() {
                setConfirmAgainRegister(_position);
            }
        });

        dialog.show();
    }

    /**
     * The roles are swapped compared with the other dialogs: the confirm listener only dismisses,
     * and the cancel listener runs setConfirmCancel.
     */
    private void showConfirmCancelDialog(final int _position) {
        ConfirmCancelDialog dialog = new ConfirmCancelDialog(this);
        dialog.setOnConfirmClickListener(new BasicDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick() {
                dialog.dismiss();
            }
        });
        dialog.setOnCancelClickListener(new BasicDialog.OnCancelClickListener() {
            @Override
            public void onCancelClick() {
                setConfirmCancel(_position);
            }
        });

        dialog.show();
    }

    /**
     * Confirmation before setConfirmTransComplete.
     */
    private void showConfirmCompleteDialog(final int _position, String message, boolean isDualButton, String leftButtonText, String rightButtonText) {
        BasicDialog dialog = new BasicDialog(this, message, isDualButton, leftButtonText, rightButtonText);
        dialog.setOnConfirmClickListener(new BasicDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick() {
                setConfirmTransComplete(_position);
            }
        });
        dialog.setOnCancelClickListener(new BasicDialog.OnCancelClickListener() {
            @Override
            public void onCancelClick() {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Asks before deleting a normal listing, then runs setDelete.
     */
    private void showDeleteDialog(final int _position) {
        DeleteDialog dialog = new DeleteDialog(this);
        dialog.setOnDeleteClickListener(new DeleteDialog.OnDeleteClickListener() {
            @Override
            public void onDeleteClick() {
                setDelete(_position);
            }
        });

        dialog.show();
    }

    /**
     * Management menu for a normal row, read from houses_copy. setStatus receives status_value,
     * which exists only when the row had report_info, together with status_code and naver_id.
     * Starting an ad from here calls mGoHouseAdActivity directly, without the penalty, auth and
     * pre-ad checks that the row's own start button runs.
     */
    private void showMyHouseAdministrationDialog(final int _position) {
        // Does nothing while houses is empty.
        if (houses.size() == 0) return;

        MyHouseAdministrationDialog dialog = new MyHouseAdministrationDialog(this, R.style.AppTheme_FullScreen3);
        MDEBUG.d("naver_id : " + houses_copy.get(_position).get("naver_id"));
        dialog.setStatus(houses_copy.get(_position).get("status_value"), houses_copy.get(_position).get("status_code"), houses_copy.get(_position).get("naver_id"));
        dialog.setOnModifyClickListener(new MyHouseAdministrationDialog.OnModifyClickListener() {
            @Override
            public void onModifyClick() {
                MDEBUG.d("onModifyClick 매물정보수정");
                mGoHouseRegist(_position);
            }
        });
        dialog.setOnDeleteClickListener(new MyHouseAdministrationDialog.OnDeleteClickListener() {
            @Override
            public void onDeleteClick() {
                MDEBUG.d("onDeleteClick 매물삭제");
                showDeleteDialog(_position);
            }
        });

        dialog.setOnRegistCancelClickListener(new MyHouseAdministrationDialog.OnRegistCancelClickListener() {
            @Override
            public void OnRegistCancel() {
                MDEBUG.d("OnRegistCancel 매물등록취소");
                // This entry calls the same setCancel as the row button, with a longer warning
                // message.
                showCancelDialogV2(_position, "네이버 검수진행중인 매물로 등록을\n취소하여도 비용이 환불되지 않습니다.\n등록취소를 진행하시겠습니까?", true, "취소", "확인");
            }
        });

        dialog.setOnAddStartClickListener(new MyHouseAdministrationDialog.OnAddStartClickListener() {
            @Override
            public void OnAddStartClick() {
                MDEBUG.d("OnAddStartClick 광고시작");
                mGoHouseAdActivity(_position);
            }
        });

        dialog.setOnReregisterClickListener(new MyHouseAdministrationDialog.OnReregisterClickListener() {
            @Override
            public void OnReregisterClick() {
                MDEBUG.d("OnReregisterClick 재등록");
                showAgainV2Dialog(_position);
            }
        });

        dialog.setOnHistoryClickListener(new MyHouseAdministrationDialog.OnHistoryClickListener() {
            @Override
            public void OnHistoryClick() {
                MDEBUG.d("OnHistoryClick 검증처리내역");
                mGoHouseHistory(_position);
            }
        });

        dialog.show();
    }

    /**
     * Management menu for a confirmed row. History opens mGoHousePeterHistory, and rejection opens
     * RejectReasonViewActivity for the row's hidx.
     */
    private void showMyHouseConfirmAdministrationDialog(final int _position) {
        if (housesconfirm.size() == 0) return;

        MyHouseConfirmAdministrationDialog dialog = new MyHouseConfirmAdministrationDialog(this, R.style.AppTheme_FullScreen3);
        dialog.setStatus(housesconfirm_copy.get(_position).get("status_code"));
        dialog.setOnHistoryClickListener(new MyHouseConfirmAdministrationDialog.OnHistoryClickListener() {
            @Override
            public void OnHistoryClick() {
                mGoHousePeterHistory(_position);
            }
        });

        dialog.setOnRejectionClickListener(new MyHouseConfirmAdministrationDialog.OnRejectionClickListener() {
            @Override
            public void OnRejectionClick() {
                Intent intent = new Intent(getApplicationContext(), RejectReasonViewActivity.class);
                intent.putExtra("hidx", housesconfirm_copy.get(_position).get("hidx"));
                startActivity(intent);
            }
        });
        dialog.show();
    }

    /**
     * Shows the penalty period taken from the current page's penalty info.
     */
    private void showPenaltyInfoDialog(String startDate, String finishDate) {
        PenaltyInfoDialog dialog = new PenaltyInfoDialog(this, startDate, finishDate);
        dialog.show();
    }

    /**
     * Asks before deleting a report record, then runs histroyDelete.
     */
    private void showRecordDeleteDialog(final int _position) {
        RecordDeleteDialog dialog = new RecordDeleteDialog(this);
        dialog.setOnConfirmClickListener(new RecordDeleteDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick() {
                histroyDelete(_position);
            }
        });

        dialog.show();
    }

    /**
     * Gives confirmed chip number 1, 2 or 3 the selected text colour and background, and gives the
     * other two the unselected pair. Any other number changes nothing.
     */
    private void statusStepConfirm(int number) {
        switch (number) {
            case 1:
                tvCAll.setTextColor(ContextCompat.getColor(this, R.color.cffffff));
                tvCAdwait.setTextColor(ContextCompat.getColor(this, R.color.c818181));
                tvCAdCompletion.setTextColor(ContextCompat.getColor(this, R.color.c818181));

                tvCAll.setBackground(ContextCompat.getDrawable(this, R.drawable.round_background_c1db177_r16));
                tvCAdwait.setBackground(ContextCompat.getDrawable(this, R.drawable.round_background_cf5f5f6_r16));
                tvCAdCompletion.setBackground(ContextCompat.getDrawable(this, R.drawable.round_background_cf5f5f6_r16));

                break;
            case 2:
                tvCAll.setTextColor(ContextCompat.getColor(this, R.color.c818181));
                tvCAdwait.setTextColor(ContextCompat.getColor(this, R.color.cffffff));
                tvCAdCompletion.setTextColor(ContextCompat.getColor(this, R.color.c818181));

                tvCAll.setBackground(ContextCompat.getDrawable(this, R.drawable.round_background_cf5f5f6_r16));
                tvCAdwait.setBackground(ContextCompat.getDrawable(this, R.drawable.round_background_c1db177_r16));
                tvCAdCompletion.setBackground(ContextCompat.getDrawable(this, R.drawable.round_background_cf5f5f6_r16));

                break;
            case 3:
                tvCAll.setTextColor(ContextCompat.getColor(this, R.color.c818181));
                tvCAdwait.setTextColor(ContextCompat.getColor(this, R.color.c818181));
                tvCAdCompletion.setTextColor(ContextCompat.getColor(this, R.color.cffffff));

                tvCAll.setBackground(ContextCompat.getDrawable(this, R.drawable.round_background_cf5f5f6_r16));
                tvCAdwait.setBackground(ContextCompat.getDrawable(this, R.drawable.round_background_cf5f5f6_r16));
                tvCAdCompletion.setBackground(ContextCompat.getDrawable(this, R.drawable.round_background_c1db177_r16));

                break;
        }
    }

    /**
     * Applies the same highlighting to the four normal chips, numbered 1 to 4. Any other number
     * changes nothing.
     */
    private void statusStepNormal(int number) {
        switch (number) {
            case 1:

                tvAll.setTextColor(ContextCompat.getColor(this, R.color.cffffff));
                tvAdwait.setTextColor(ContextCompat.getColor(this, R.color.c818181));
                tvAdCompletion.setTextColor(ContextCompat.getColor(this, R.color.c818181));
                tvCompassion.setTextColor(ContextCompat.getColor(this, R.color.c818181));

                tvAll.setBackground(ContextCompat.getDrawable(this, R.drawable.round_background_c1db177_r16));
                tvAdwait.setBackground(ContextCompat.getDrawable(this, R.drawable.round_background_cf5f5f6_r16));
                tvAdCompletion.setBackground(ContextCompat.getDrawable(this, R.drawable.round_background_cf5f5f6_r16));
                tvCompassion.setBackground(ContextCompat.getDrawable(this, R.drawable.round_background_cf5f5f6_r16));

                break;
            case 2:
                tvAll.setTextColor(ContextCompat.getColor(this, R.color.c818181));
                tvAdwait.setTextColor(ContextCompat.getColor(this, R.color.cffffff));
                tvAdCompletion.setTextColor(ContextCompat.getColor(this, R.color.c818181));
                tvCompassion.setTextColor(ContextCompat.getColor(this, R.color.c818181));

                tvAll.setBackground(ContextCompat.getDrawable(this, R.drawable.round_background_cf5f5f6_r16));
                tvAdwait.setBackground(ContextCompat.getDrawable(this, R.drawable.round_background_c1db177_r16));
                tvAdCompletion.setBackground(ContextCompat.getDrawable(this, R.drawable.round_background_cf5f5f6_r16));
                tvCompassion.setBackground(ContextCompat.getDrawable(this, R.drawable.round_background_cf5f5f6_r16));

                break;
            case 3:
                tvAll.setTextColor(ContextCompat.getColor(this, R.color.c818181));
                tvAdwait.setTextColor(ContextCompat.getColor(this, R.color.c818181));
                tvAdCompletion.setTextColor(ContextCompat.getColor(this, R.color.cffffff));
                tvCompassion.setTextColor(ContextCompat.getColor(this, R.color.c818181));

                tvAll.setBackground(ContextCompat.getDrawable(this, R.drawable.round_background_cf5f5f6_r16));
                tvAdwait.setBackground(ContextCompat.getDrawable(this, R.drawable.round_background_cf5f5f6_r16));
                tvAdCompletion.setBackground(ContextCompat.getDrawable(this, R.drawable.round_background_c1db177_r16));
                tvCompassion.setBackground(ContextCompat.getDrawable(this, R.drawable.round_background_cf5f5f6_r16));

                break;
            case 4:
                tvAll.setTextColor(ContextCompat.getColor(this, R.color.c818181));
                tvAdwait.setTextColor(ContextCompat.getColor(this, R.color.c818181));
                tvAdCompletion.setTextColor(ContextCompat.getColor(this, R.color.c818181));
                tvCompassion.setTextColor(ContextCompat.getColor(this, R.color.cffffff));

                tvAll.setBackground(ContextCompat.getDrawable(this, R.drawable.round_background_cf5f5f6_r16));
                tvAdwait.setBackground(ContextCompat.getDrawable(this, R.drawable.round_background_cf5f5f6_r16));
                tvAdCompletion.setBackground(ContextCompat.getDrawable(this, R.drawable.round_background_cf5f5f6_r16));
                tvCompassion.setBackground(ContextCompat.getDrawable(this, R.drawable.round_background_c1db177_r16));

                break;
        }
    }

    /**
     * Binds the views and adds the three tabs. Glide.with(this) ties image requests to this
     * activity's lifecycle.
     */
    private void viewInit() {
        MDEBUG.d("viewInit");
        mRequestManager = Glide.with(this);

        ivBack = findViewById(R.id.ivBack);
        tvSaleCnt = findViewById(R.id.tvSaleCnt);
        tlTabLayout = findViewById(R.id.tlTabLayout);
        ivBtnSearch = findViewById(R.id.ivBtnSearch);
        etSearchWord = findViewById(R.id.etSearchWord);
        mListView = findViewById(R.id.mListView);
        clNoResult = findViewById(R.id.clNoResult);
        clNoSearch = findViewById(R.id.clNoSearch);
        tvResultMsg = findViewById(R.id.tvResultMsg);
        tv_btn_Register = findViewById(R.id.tv_btn_Register);

        // Tab positions 0, 1 and 2 in the tab listener follow this order of adding.
        tlTabLayout.addTab(tlTabLayout.newTab().setText("대기"));
        tlTabLayout.addTab(tlTabLayout.newTab().setText("일반매물"));
        tlTabLayout.addTab(tlTabLayout.newTab().setText("확인매물"));
        // The first colour is for unselected tab text, the second for the selected tab.
        tlTabLayout.setTabTextColors(ContextCompat.getColor(this, R.color.c000000) , ContextCompat.getColor(this, R.color.c1db177));

        clNormalTabsec = findViewById(R.id.clNormalTabsec);
        clBtnAll = findViewById(R.id.clBtnAll);
        clBtnAdwait = findViewById(R.id.clBtnAdwait);
        clBtnAdCompletion = findViewById(R.id.clBtnAdCompletion);
        clBtnCompassion = findViewById(R.id.clBtnCompassion);
        tvAll = findViewById(R.id.tvAll);
        tvAdwait = findViewById(R.id.tvAdwait);
        tvAdCompletion = findViewById(R.id.tvAdCompletion);
        tvCompassion = findViewById(R.id.tvCompassion);

        clPTabsec = findViewById(R.id.clPTabsec);
        clBtnCAll = findViewById(R.id.clBtnCAll);
        clBtnCAdwait = findViewById(R.id.clBtnCAdwait);
        clBtnCAdCompletion = findViewById(R.id.clBtnCAdCompletion);
        tvCAll = findViewById(R.id.tvCAll);
        tvCAdwait = findViewById(R.id.tvCAdwait);
        tvCAdCompletion = findViewById(R.id.tvCAdCompletion);
    }

    /**
     * Every finish, including the ones on error paths, plays the exit animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.atv_right_in, R.anim.atv_right_out);
    }

    /**
     * Reloads whichever list the returning screen could have changed, chosen by request code.
     * resultCode is not checked, so returning without changes reloads too. Code 0 comes from
     * normal rows (ad, history, edit, detail), 1 from a new registration, 2 from report processing
     * or report detail, and 3 from confirmed history or detail.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        MDEBUG.d("onActivityResult requestCode : " + requestCode);
        MDEBUG.d("onActivityResult resultCode : " + resultCode);
        MDEBUG.d("onActivityResult data : " + data);
        MDEBUG.d("onActivityResult tab_type : " + tab_type);

        // Reset first so that every reload below starts at the first page.
        offset = 0;

        switch (requestCode) {

            case 0:
                MDEBUG.d("activityResult: 일반매물에서 리턴");

                // houses_copy is reset to the full list before the reload, so the adapter holds
                // every row until the new page arrives.
                houses_copy.clear();
                houses_copy.addAll(houses);
                mHouseListV2Adapter.changeList(houses_copy);

                loadMyList(tab_type, verSion, 0);
                break;
            case 1:
                try {
                    // Clearing houses and the adapter first leaves the list empty until the reload
                    // completes.
                    houses.clear();
                    mHouseListV2Adapter.changeList(null);

                    loadMyList(tab_type, verSion, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                    finish();
                }
                break;
            case 2:
                try {
                    MDEBUG.d("activityResult: 신고매물에서 리턴");
                    // Only reportList is cleared here, because loadReportList clears
                    // reportList_copy itself.
                    reportList.clear();
                    mHouseListReportV2Adapter.changeData(null);
                    loadReportList();
                } catch (Exception e) {
                    e.printStackTrace();
                    finish();
                }
                break;
            case 3:
                MDEBUG.d("activityResult: 확인매물에서 리턴");
                // Mirrors case 0 for confirmed listings: the full copy is restored before
                // reloading with category 1.
                housesconfirm_copy.clear();
                housesconfirm_copy.addAll(housesconfirm);
                mHouseListConfirmAdapter.changeList(housesconfirm_copy);

                loadMyListPeter(tab_type, verSion, 1);
                break;
        }
    }

    /**
     * A recreated instance finishes at once instead of restoring, because the lists and filters
     * live only in fields that are not saved. Otherwise the enter animation and the hidden
     * keyboard are set before the layout and init.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            finish();
            return;
        }
        overridePendingTransition(R.anim.atv_left_in, R.anim.atv_left_out);
        // The keyboard starts hidden even though the search field is on screen.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_my_house_list_v3);

        init();
    }

    @Override
    protected void onDestroy() {
        // Disposes any pending request before the lists are cleared, so no callback runs against
        // cleared lists or a destroyed screen.
        compositeDisposable.clear();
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
        if (housesconfirm.size() > 0) {
            housesconfirm.clear();
        }
        if (housesconfirm_copy.size() > 0) {
            housesconfirm_copy.clear();
        }

        mRequestManager = null;
        super.onDestroy();
    }

    /**
     * Checks the account's ad allowance before opening the ad screen. Nothing happens when
     * user_type is empty. Other account types see a warning dialog when live_count_not_recommend
     * is 2 or more, and go straight to the ad screen below that. Example: an account with a count
     * of 1 opens the ad screen at once; with 2, the warning comes first.
     */
    public void requestCheckbeforeAd(final int _position) {
        compositeDisposable.clear();

        final RequestApi api = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET)).create(RequestApi.class);
        compositeDisposable.add(createCheckbeforeAd(api)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonObject>() {

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        MDEBUG.d("requestCheckbeforeAd onNext : " + jsonObject.toString());
                        try {
                            JSONObject obj = new JSONObject(jsonObject.toString());
                            // Only the data object of the response is wrapped. A response without
                            // it fails parsing and leaves the previous mCheckbeFore in place.
                            mCheckbeFore = new CheckbeFore(obj.getJSONObject("data"));
                        } catch (JSONException e) {
                            MDEBUG.d("requestCheckbeforeAd JSONException : " + e.toString());
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {
                        MDEBUG.d("requestCheckbeforeAd onNext result : " + mCheckbeFore.get("result", String.class));
                        MDEBUG.d("requestCheckbeforeAd onNext user_type : " + mCheckbeFore.get("user_type", String.class));

                        if (!UtilsClass.isEmpty(mCheckbeFore.get("user_type", String.class))) {
                            // agent and gosin accounts are limited only by max_live_count. For
                            // them, live_count_not_recommend is not consulted, and a positive
                            // count opens the ad screen.
                            if (mCheckbeFore.get("user_type", String.class).equals("agent") || mCheckbeFore.get("user_type", String.class).equals("gosin")) {
                                MDEBUG.d("requestCheckbeforeAd max_live_count : " + mCheckbeFore.get("max_live_count", Integer.class));
                                MDEBUG.d("requestCheckbeforeAd agency_live_count : " + mCheckbeFore.get("agency_live_count", Integer.class));
                                if (mCheckbeFore.get("max_live_count", Integer.class) <= 0) {
                                    String msg = getResources().getString(R.string.dialog_no_remaining_ad);
                                    NoAdDialog(msg, false, "취소", "확인");
                                    return;
                                }
                            } else if (mCheckbeFore.get("live_count_not_recommend", Integer.class) >= 2) {
                                String msg = getResources().getString(R.string.dialog_unrestricted_ad);
                                showAddAdDialog(_position, msg, true, "취소", "확인");
                                return;
                            }

                            mGoHouseAdActivity(_position);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MDEBUG.d("requestCheckbeforeAd onError : " + e.toString());
                    }
                })
        );

    }

    /**
     * Rebuilds the filtered view from the master list in two steps. First sortPostion picks rows:
     * 0 keeps all, 1 keeps status_code 0102 or 0103, and 2 keeps 0104 to 0107. Then a row stays if
     * the key is a case-sensitive substring of its sale_num, subject, memo, sido, sigungu, dong or
     * naver_id. An empty key keeps every row. Example: the key "30" keeps a row whose sale_num is
     * "13021".
     */
    public void searchKeyword(String _key) {
        MDEBUG.d("searchKeyword key : " + _key);
        MDEBUG.d("searchKeyword sortPostion : " + sortPostion);
        MDEBUG.d("searchKeyword houses : " + houses.size());

        List<HashMap<String, String>> tmp_arr = new ArrayList<>();
        switch (sortPostion) {
            case 0:
                houses_copy.clear();
                houses_copy.addAll(houses);
                break;
            case 1:
                houses_copy.clear();
                for (int i = 0; i < houses.size(); i++) {
                    if (houses.get(i).get("status_code").equals("0102") || houses.get(i).get("status_code").equals("0103")) {
                        houses_copy.add(houses.get(i));
                    }
                }
                break;
            case 2:
                houses_copy.clear();
                for (int i = 0; i < houses.size(); i++) {
                    if (houses.get(i).get("status_code").equals("0104") || houses.get(i).get("status_code").equals("0105") || houses.get(i).get("status_code").equals("0106") || houses.get(i).get("status_code").equals("0107")) {
                        houses_copy.add(houses.get(i));
                    }
                }
                break;
            case 3:
                // Report filtering keeps the header as a fresh map carrying type, counts and
                // penalty dates, but not report_total or limit_datetime. The header is recognised
                // by its non-empty request_count. It then keeps report rows whose hidx, subject,
                // memo, address or naver_id contain the key. A result of one row means only the
                // header survived, so the no-match message appears.
                reportList_copy.clear();
                reportList_copy.addAll(reportList);
                tmp_arr = new ArrayList<>();
                HashMap<String, String> fakeCount = new HashMap<>();
                for (int i = 0; i < reportList_copy.size(); i++) {
                    HashMap<String, String> item = reportList_copy.get(i);
                    if (!UtilsClass.isEmpty(item.get("request_count"))) {
                        fakeCount.put("type", item.get("type"));
                        fakeCount.put("request_count", item.get("request_count"));
                        fakeCount.put("warning_count", item.get("warning_count"));
                        fakeCount.put("penalty_count", item.get("penalty_count"));
                        fakeCount.put("penalty_start_date", item.get("penalty_start_date"));
                        fakeCount.put("penalty_finish_date", item.get("penalty_finish_date"));
                        tmp_arr.add(fakeCount);
                    }

                    if (!UtilsClass.isEmpty(item.get("hidx"))) {
                        String hidx = item.get("hidx");
                        String subject = item.get("subject");
                        String memo = item.get("memo");
                        String address = item.get("address");
                        String naver_id = item.get("naver_id");
                        if (hidx.contains(_key) || subject.contains(_key) || memo.contains(_key) || address.contains(_key) || naver_id.contains(_key)) {
                            tmp_arr.add(reportList_copy.get(i));
                        }
                    }
                }
                MDEBUG.d("reportList_copy request_count tmp_arr : " + tmp_arr.size());
                if (tmp_arr.size() == 1) {
                    clNoSearch.setVisibility(View.VISIBLE);
                    tvResultMsg.setText("검색한 매물이 존재하지 않습니다.");
                } else {
                    clNoSearch.setVisibility(View.GONE);
                }
                reportList_copy.clear();
                reportList_copy.addAll(tmp_arr);
                tmp_arr.clear();
                isInput = false;
                return;
        }

        // tmp_arr collects the matches and then replaces the contents of houses_copy, so the
        // adapter keeps the same list object.
        tmp_arr = new ArrayList<>();
        for (int i = 0; i < houses_copy.size(); i++) {

            HashMap<String, String> item = houses_copy.get(i);

            // The local named hidx holds sale_num, so normal listings are matched on their sale
            // number, not on their hidx.
            String hidx = item.get("sale_num");
            String subject = item.get("subject");
            String memo = item.get("memo");
            String sido = item.get("sido");
            String sigungu = item.get("sigungu");
            String dong = item.get("dong");
            String naver_id = item.get("naver_id");

            if (hidx.contains(_key) || subject.contains(_key) || memo.contains(_key) || sido.contains(_key) || sigungu.contains(_key) || dong.contains(_key) || naver_id.contains(_key)) {
                tmp_arr.add(item);
            }
        }

        MDEBUG.d("tmp_arr : " + tmp_arr);
        MDEBUG.d("tmp_arr size : " + tmp_arr.size());
        // clNoSearch follows the match count, independently of clNoResult.
        if (tmp_arr.size() == 0) {
            clNoSearch.setVisibility(View.VISIBLE);
            tvResultMsg.setText("검색한 매물이 존재하지 않습니다.");
        } else {
            clNoSearch.setVisibility(View.GONE);
        }

        houses_copy.clear();
        houses_copy.addAll(tmp_arr);
        tmp_arr.clear();
        isInput = false;
    }

    /**
     * Applies the same two-step filter to confirmed listings. sortPostion 1 keeps status_code 3002
     * to 3006, 2 keeps 3007 to 3010, and 0 keeps all. Any other value, such as 3, skips the first
     * step and filters whatever housesconfirm_copy already holds.
     */
    public void searchKeywordConfirm(String _key) {
        MDEBUG.d("searchKeywordConfirm key : " + _key);

        switch (sortPostion) {
            case 0:
                housesconfirm_copy.clear();
                housesconfirm_copy.addAll(housesconfirm);
                break;
            case 1:
                housesconfirm_copy.clear();
                for (int i = 0; i < housesconfirm.size(); i++) {
                    if (housesconfirm.get(i).get("status_code").equals("3002") || housesconfirm.get(i).get("status_code").equals("3003") || housesconfirm.get(i).get("status_code").equals("3004") || housesconfirm.get(i).get("status_code").equals("3005") || housesconfirm.get(i).get("status_code").equals("3006")) {
                        housesconfirm_copy.add(housesconfirm.get(i));
                    }
                }
                break;
            case 2:
                housesconfirm_copy.clear();
                for (int i = 0; i < housesconfirm.size(); i++) {
                    if (housesconfirm.get(i).get("status_code").equals("3007") || housesconfirm.get(i).get("status_code").equals("3008") || housesconfirm.get(i).get("status_code").equals("3009") || housesconfirm.get(i).get("status_code").equals("3010")) {
                        housesconfirm_copy.add(housesconfirm.get(i));
                    }
                }
                break;
        }

        List<HashMap<String, String>> tmp_arr = new ArrayList<>();
        for (int i = 0; i < housesconfirm_copy.size(); i++) {

            HashMap<String, String> item = housesconfirm_copy.get(i);

            String hidx = item.get("sale_num");
            String subject = item.get("subject");
            String memo = item.get("memo");
            String sido = item.get("sido");
            String sigungu = item.get("sigungu");
            String dong = item.get("dong");
            String naver_id = item.get("naver_id");

            if (hidx.contains(_key) || subject.contains(_key) || memo.contains(_key) || sido.contains(_key) || sigungu.contains(_key) || dong.contains(_key) || naver_id.contains(_key)) {
                tmp_arr.add(item);
            }
        }

        if (tmp_arr.size() == 0) {
            clNoSearch.setVisibility(View.VISIBLE);
            tvResultMsg.setText("검색한 매물이 존재하지 않습니다.");
        } else {
            clNoSearch.setVisibility(View.GONE);
        }

        housesconfirm_copy.clear();
        housesconfirm_copy.addAll(tmp_arr);
        tmp_arr.clear();
        isInput = false;
    }

    /**
     * Deletes a normal listing. An error value of "0" in the response means success. The row is
     * then removed from houses and houses_copy, and the header shows the number of remaining rows
     * in houses, not the server total. Any other error value, a missing key or no response returns
     * without changing the list.
     */
    public void setDelete(final int position) {
        compositeDisposable.clear();

        JsonObject obj = new JsonObject();
        obj.addProperty("hidx", houses_copy.get(position).get("hidx"));

        final RequestApi api = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.POST)).create(RequestApi.class);
        compositeDisposable.add(api.requestDeleteHouse(obj)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonObject>() {

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        MDEBUG.d("requestdelete : " + jsonObject.toString());
                        if (jsonObject != null) {
                            try {
                                deleteObject = new JSONObject(jsonObject.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            new NornetroToast(MyHouseListV3Activity.this, "일시적인 오류가 발생했습니다. 잠시 후 다시 시도해주세요.", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onComplete() {
                        try {
                            if (deleteObject == null) {
                                return;
                            }
                            if (deleteObject.getString("error").equals("0")) {
                                new NornetroToast(MyHouseListV3Activity.this, "매물이 삭제되었습니다.", Toast.LENGTH_SHORT);
                            } else {
                                new NornetroToast(MyHouseListV3Activity.this, deleteObject.getString("msg"), Toast.LENGTH_SHORT);
                                return;
                            }
                        } catch (JSONException e) {
                            return;
                        }
                        try {
                            HashMap<String, String> data = houses_copy.get(position);
                            // houses.remove finds the shared map by equality, and the copy is then
                            // trimmed by position.
                            houses.remove(data);
                            houses_copy.remove(position);
                            mHouseListV2Adapter.notifyDataSetChanged();

                            // The branch tests the filtered copy, while the number shown is the
                            // size of houses. When the copy is empty, the header drops the count
                            // and clNoResult appears.
                            if (houses_copy.size() > 0) {
                                tvSaleCnt.setText("나의 매물 관리 (총 " + houses.size() + "개)");
                            } else {
                                tvSaleCnt.setText("나의 매물 관리");
                                clNoResult.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        new NornetroToast(MyHouseListV3Activity.this, "네트워크 상태를 확인해주세요.", Toast.LENGTH_SHORT);
                    }
                })
        );
    }

    /**
     * Read-only wrapper around the pre-ad check's data object. A null object fails construction
     * with an exception.
     */
    class CheckbeFore {

        JSONObject json;

        private CheckbeFore(final JSONObject object) {
            MDEBUG.d("CheckbeFore obj : " + object.toString());
            if (object == null) {
                throw new IllegalArgumentException();
            }

            json = object;
        }

        /**
         * Returns null for an empty key, a missing or JSON-null value, or any conversion failure.
         * Otherwise the first converter from JSONTypes that supports the requested class produces
         * the value. When no converter supports it, a plain cast of the raw value is tried.
         */
        public <T> T get(String key, Class<T> element) {
            if (TextUtils.isEmpty(key))
                return null;

            try {
                // isNull is true both for an absent key and for a JSON null, so either one yields
                // null.
                if (json.isNull(key)) {
                    return null;
                }

                // Converters are tried in list order, and the first one whose isSupport accepts
                // the class decides the value.
                List<JSONGetInterface> interfaces = JSONTypes.getInstance().getTypeList();
                for (JSONGetInterface gi : interfaces) {
                    if (gi.isSupport(element)) {
                        return (T) gi.cast(json, key);
                    }
                }

                // Without a converter, the stored value must already be of the requested class.
                // Otherwise the cast throws and null is returned.
                return element.cast(json.get(key));
            } catch (Exception e) {
                // no - op : if type cast fail, nothing to do.
            }
            return null;
        }

    }

    /**
     * Same wrapper, holding the report-delete response that histroyDelete reads for result and
     * msg.
     */
    class HistroyDel {

        JSONObject json;

        private HistroyDel(final JSONObject object) {
            MDEBUG.d("HistroyDel obj : " + object.toString());
            if (object == null) {
                throw new IllegalArgumentException();
            }

            json = object;
        }

        /**
         * Same lookup as CheckbeFore.get: null for an empty key, a missing or JSON-null value, or
         * a failed conversion.
         */
        public <T> T get(String key, Class<T> element) {
            if (TextUtils.isEmpty(key))
                return null;

            try {
                if (json.isNull(key)) {
                    return null;
                }

                List<JSONGetInterface> interfaces = JSONTypes.getInstance().getTypeList();
                for (JSONGetInterface gi : interfaces) {
                    if (gi.isSupport(element)) {
                        return (T) gi.cast(json, key);
                    }
                }

                return element.cast(json.get(key));
            } catch (Exception e) {
                // no - op : if type cast fail, nothing to do.
            }
            return null;
        }

    }

    /**
     * Wrapper over a listing page's pager object. Its totalCount feeds the header text and the
     * scroll paging check.
     */
    class Pager {

        JSONObject json;

        private Pager(final JSONObject object) {
            if (object == null) {
                throw new IllegalArgumentException();
            }

            json = object;
        }

        /**
         * Callers read totalCount both as a String for the header and as an Integer for the paging
         * check.
         */
        public <T> T get(String key, Class<T> element) {
            if (TextUtils.isEmpty(key))
                return null;

            try {
                if (json.isNull(key)) {
                    return null;
                }

                List<JSONGetInterface> interfaces = JSONTypes.getInstance().getTypeList();
                for (JSONGetInterface gi : interfaces) {
                    if (gi.isSupport(element)) {
                        return (T) gi.cast(json, key);
                    }
                }

                return element.cast(json.get(key));
            } catch (Exception e) {
                // no - op : if type cast fail, nothing to do.
            }
            return null;
        }

    }

    /**
     * Wrapper over a listing page's penalty_info. The ad-start button reads penalty_start_date and
     * penalty_finish_date from it.
     */
    class Penalty {

        JSONObject json;

        private Penalty(final JSONObject object) {
            MDEBUG.d("Penalty obj : " + object.toString());
            if (object == null) {
                throw new IllegalArgumentException();
            }

            json = object;
        }

        /**
         * Same lookup as the other wrappers.
         */
        public <T> T get(String key, Class<T> element) {
            if (TextUtils.isEmpty(key))
                return null;

            try {
                if (json.isNull(key)) {
                    return null;
                }

                List<JSONGetInterface> interfaces = JSONTypes.getInstance().getTypeList();
                for (JSONGetInterface gi : interfaces) {
                    if (gi.isSupport(element)) {
                        return (T) gi.cast(json, key);
                    }
                }

                return element.cast(json.get(key));
            } catch (Exception e) {
                // no - op : if type cast fail, nothing to do.
            }
            return null;
        }

    }
}
