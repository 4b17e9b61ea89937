package com.nornetro.dukkubitwo.agency;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.adapter.AgencySearchListAdapter;
import com.nornetro.dukkubitwo.etc.NornetroToast;
import com.nornetro.dukkubitwo.http.RetrofitApi;
import com.nornetro.dukkubitwo.http.request.RequestApi;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AgencySearchListActivity extends NornetroAppBaseActivity {

    /**
     * Rows requested per page.
     */
    private final int LIMIT = 100;
    /**
     * 1-based number of the next page to request.
     */
    private int page = 1;

    private TextView tv_BtnClose;
    private EditText et_SearchWord;
    private ConstraintLayout cl_InputSection;
    private ListView lv_ResultList;
    private TextView tv_Directinput;
    private ConstraintLayout cl_Constent;

    private AgencySearchListAdapter mAgencySearchListAdapter;

    /**
     * Holds at most one request; each new search or page load clears it first, which drops a
     * pending older response.
     */
    private CompositeDisposable searchagencycompositeDisposable = new CompositeDisposable();

    private ArrayList<HashMap<String, String>> searchagency_list = new ArrayList<>();

    /**
     * Set by onScroll whenever the last row is visible and read by onScrollStateChanged to decide
     * on loading the next page.
     */
    private boolean list_ends = false; //리스트 끝
    private boolean is_loading = false; // 리스트 로딩 구분잣

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            finish();
            return;
        }
        overridePendingTransition(R.anim.atv_left_in, R.anim.atv_left_out);
        setContentView(R.layout.activity_agencysearchlist);

        // No request is made here; the first one comes from the search box's TextWatcher.
        init();
    }

    private void getSearchList(String s) {

        searchagencycompositeDisposable.clear();

        RequestApi requestApi = RetrofitApi.getInstance()
                .getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET)).create(RequestApi.class);

        // The response is held 500 ms before delivery, so a keystroke within that window clears
        // this request and only the newer word's rows arrive.
        searchagencycompositeDisposable.add(requestApi
                .requestNsdiAgencyList(s, page, LIMIT).subscribeOn(Schedulers.io())
                .delay(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(
                        new DisposableObserver<JsonObject>() {
                            @Override
                            public void onNext(JsonObject jsonObject) {

                                if (jsonObject != null) {
                                    MDEBUG.d("jsonObject : " + jsonObject.toString());

                                    try {
                                        getList(new JSONObject(jsonObject.toString()));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                    // page advances for any non-null payload, even when getList
                                    // added nothing. Example: the first search asks for page 1,
                                    // then page becomes 2 and the next scroll load asks for page
                                    // 2.
                                    page++;

                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                MDEBUG.d("onError : " + e);
                                // Refreshes the list, which the text change has already cleared,
                                // and shows a network toast.
                                mAgencySearchListAdapter.notifyDataSetChanged();
                                new NornetroToast(AgencySearchListActivity.this, "네트워크 상태를 확인하세요.", 0);
                            }

                            @Override
                            public void onComplete() {
                                // Reset so the next load needs a fresh onScroll showing the last
                                // row.
                                list_ends = false;
                                mAgencySearchListAdapter.notifyDataSetChanged();
                            }
                        }));
    }

    /**
     * Appends rows only when resultCode is "200"; any other code adds nothing. optString stores ""
     * for each missing key, so every map has all fifteen keys.
     */
    private void getList(JSONObject json) throws JsonIOException {
        if (searchagency_list != null) {
            try {
                // getString throws when resultCode is absent; the catch below then leaves the list
                // unchanged.
                if (json.getString("resultCode").equals("200")) {

                    // getJSONArray throws when data is missing or not an array, which is also
                    // caught and adds no rows.
                    JSONArray sobjson = json.getJSONArray("data");

                    if (sobjson != null) {
                        for (int i = 0; i < sobjson.length(); i++) {
                            HashMap<String, String> map = new HashMap<>();

                            map.put("id", sobjson.optJSONObject(i).optString("id"));
                            map.put("lastUpdtDt", sobjson.optJSONObject(i).optString("lastUpdtDt"));
                            map.put("ldCode", sobjson.optJSONObject(i).optString("ldCode"));     //법정동코드
                            map.put("ldCodeNm", sobjson.optJSONObject(i).optString("ldCodeNm"));   //주소
                            map.put("jurirno", sobjson.optJSONObject(i).optString("jurirno"));//법인등록번호
                            map.put("bsnmCmpnm", sobjson.optJSONObject(i).optString("bsnmCmpnm"));//상호명
                            map.put("sttusSeCode", sobjson.optJSONObject(i).optString("sttusSeCode"));   //등록상태코드
                            map.put("sttusSeCodeNm", sobjson.optJSONObject(i).optString("sttusSeCodeNm"));   //등록상태코드명
                            map.put("registDe", sobjson.optJSONObject(i).optString("registDe"));//등록일자
                            map.put("brkrNm", sobjson.optJSONObject(i).optString("brkrNm"));//대표자
                            map.put("estbsBeginDe", sobjson.optJSONObject(i).optString("estbsBeginDe"));//개업일자
                            map.put("estbsEndDe", sobjson.optJSONObject(i).optString("estbsEndDe"));//폐업일자
                            map.put("savedFrom", sobjson.optJSONObject(i).optString("savedFrom"));//파일작성기준일
                            map.put("created_at", sobjson.optJSONObject(i).optString("created_at"));//등록기준일
                            map.put("updated_at", sobjson.optJSONObject(i).optString("updated_at"));//갱신기준일

                            searchagency_list.add(map);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    private void init() {
        viewInit();
        settingview();
    }

    private void settingview() {
        tv_Directinput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MDEBUG.d("tv_Directinput");
                // Result code 1 with no intent lets the caller tell direct input apart from
                // RESULT_OK and RESULT_CANCELED.
                setResult(1);
                finish();
            }
        });

        tv_BtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        et_SearchWord.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                MDEBUG.d("onTextChanged toString : " + s.toString());
                MDEBUG.d("onTextChanged length : " + s.length());

            }

            @Override
            public void afterTextChanged(Editable s) {

                MDEBUG.d("afterTextChanged toString : " + s.toString());
                MDEBUG.d("afterTextChanged length : " + s.length());

                // Both branches clear, reset page and fetch; they differ only in the word sent and
                // cl_Constent's visibility, so an empty box still requests the list with an empty
                // word and shows cl_Constent.
                if (s.length() >= 1) {
                    searchagency_list.clear();
                    mAgencySearchListAdapter.notifyDataSetChanged();
                    page = 1;
                    // 문자 입력할때마다 리스트 다시 불러오기
                    getSearchList(s.toString());
                    cl_Constent.setVisibility(View.GONE);
                } else {
                    searchagency_list.clear();
                    mAgencySearchListAdapter.notifyDataSetChanged();
                    page = 1;
                    // 문자 입력할때마다 리스트 다시 불러오기
                    getSearchList("");
                    cl_Constent.setVisibility(View.VISIBLE);
                }

            }
        });

        mAgencySearchListAdapter = new AgencySearchListAdapter(this, searchagency_list);
        lv_ResultList.setAdapter(mAgencySearchListAdapter);
        lv_ResultList.setFastScrollEnabled(false);
        lv_ResultList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                // Each scroll-state change while the last row is visible clears any pending load
                // and requests the current page with the box's present text.
                if (list_ends) {
                    MDEBUG.d("list_ends : " + list_ends);
                    MDEBUG.d("list_ends : 리스트가 끝나면 오는가");

                    searchagencycompositeDisposable.clear();

                    RequestApi requestApi = RetrofitApi.getInstance()
                            .getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET)).create(RequestApi.class);

                    searchagencycompositeDisposable.add(requestApi
                            .requestNsdiAgencyList(et_SearchWord.getText().toString(), page, LIMIT).subscribeOn(Schedulers.io())
                            .delay(500, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread()).subscribeWith(
                                    new DisposableObserver<JsonObject>() {
                                        @Override
                                        public void onNext(JsonObject jsonObject) {

                                            if (jsonObject != null) {
                                                MDEBUG.d("jsonObject : " + jsonObject.toString());

                                                try {
                                                    getList(new JSONObject(jsonObject.toString()));
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }

                                                page++;

                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {

                                        }

                                        @Override
                                        public void onComplete() {
                                            list_ends = false;
                                            mAgencySearchListAdapter.notifyDataSetChanged();
                                        }
                                    }));

                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Example: firstVisibleItem 90 plus visibleItemCount 10 reaches totalItemCount
                // 100, so this is true; an empty list (total 0) never counts as the end.
                boolean lastItemVisible = (totalItemCount > 0) && ((firstVisibleItem + visibleItemCount) >= totalItemCount);

                list_ends = lastItemVisible;
            }
        });

        lv_ResultList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent();
                // position indexes searchagency_list directly because the list has no header rows.
                intent.putExtra("bsnmCmpnm", searchagency_list.get(position).get("bsnmCmpnm"));
                intent.putExtra("brkrNm", searchagency_list.get(position).get("brkrNm"));
                intent.putExtra("id", searchagency_list.get(position).get("id"));
                intent.putExtra("ldCodeNm", searchagency_list.get(position).get("ldCodeNm"));
                intent.putExtra("jurirno", searchagency_list.get(position).get("jurirno"));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private void viewInit() {
        tv_BtnClose = findViewById(R.id.tv_BtnClose);
        et_SearchWord = findViewById(R.id.et_SearchWord);
        cl_InputSection = findViewById(R.id.cl_InputSection);
        lv_ResultList = findViewById(R.id.lv_ResultList);
        tv_Directinput = findViewById(R.id.tv_Directinput);
        cl_Constent = findViewById(R.id.cl_Constent);

        // Underlines the direct-input label through both the paint flags and the Paint object.
        tv_Directinput.setPaintFlags(tv_Directinput.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tv_Directinput.getPaint().setUnderlineText(true);
    }

}
