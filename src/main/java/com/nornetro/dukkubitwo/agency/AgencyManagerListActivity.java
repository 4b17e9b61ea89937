/*
 * Shows a list of staff rows fetched once from requestPeterSaleList, filters it locally by name as
 * the user types, and returns the chosen row's name and admin_user_idx to the caller with
 * RESULT_OK. onCreate runs init before starting the request, because the observer's callbacks use
 * tv_None and the adapter. The adapter is bound to salelist itself, so parsePeterSale and search
 * change that list in place and then call notifyDataSetChanged. copysalelist holds the full
 * fetched set that each search filters from. A screen restored from saved state finishes at once
 * instead of rebuilding.
 */
package com.nornetro.dukkubitwo.agency;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.adapter.AgencyManagetListAdapter;
import com.nornetro.dukkubitwo.http.RetrofitApi;
import com.nornetro.dukkubitwo.http.request.RequestApi;
import com.google.gson.JsonArray;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AgencyManagerListActivity extends NornetroAppBaseActivity {

    private ImageView iv_BtnClose;
    private ImageView iv_BtnSearch;
    private EditText et_InputName;
    private TextView tv_None;
    private TextView tv_BtnSelect;
    private ListView lv_DealerList;

    private AgencyManagetListAdapter mAgencyManagetListAdapter;

    /**
     * Holds the single list request; clearing it disposes the subscription, so no callback reaches
     * the views after onDestroy.
     */
    private CompositeDisposable petersalecompositeDisposable = new CompositeDisposable();

    /**
     * The adapter keeps this exact reference, so the list is only cleared and refilled, never
     * reassigned.
     */
    private ArrayList<HashMap<String, String>> salelist = new ArrayList<>();
    /**
     * Full fetched result, filled once in onComplete; search restores from it and filters it.
     */
    private ArrayList<HashMap<String, String>> copysalelist = new ArrayList<>();

    private String selectName = "";
    private String selectidx = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Neither list nor the selection is saved, so a recreated screen closes rather than
        // showing an empty, unfetched list.
        if (savedInstanceState != null) {
            finish();
            return;
        }
        overridePendingTransition(R.anim.atv_left_in, R.anim.atv_left_out);
        setContentView(R.layout.activity_agency_manager_list);

        init();
        getPeterSaleList();
    }

    @Override
    protected void onDestroy() {
        petersalecompositeDisposable.clear();
        super.onDestroy();
    }

    private void getPeterSaleList() {
        // Disposes any earlier request so only one result set is ever parsed into salelist.
        petersalecompositeDisposable.clear();

        RequestApi requestApi = RetrofitApi.getInstance()
                .getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET)).create(RequestApi.class);


        petersalecompositeDisposable.add(requestApi
                .requestPeterSaleList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(
                        new DisposableObserver<JsonArray>() {
                            @Override
                            public void onNext(JsonArray jsonArray) {
                                // A null payload adds nothing; onComplete still runs and shows the
                                // empty-list message.
                                if (jsonArray != null) {
                                    try {
                                        // Rows are added one at a time, so rows parsed before a
                                        // failing row stay in salelist.
                                        parsePeterSale(jsonArray);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                tv_None.setVisibility(View.VISIBLE);
                                tv_None.setText("목록을 불러오지 못했습니다.");
                            }

                            @Override
                            public void onComplete() {
                                // Only a non-empty result is copied into copysalelist; an empty
                                // fetch leaves search nothing to restore.
                                if(salelist != null && salelist.size() > 0){
                                    tv_None.setVisibility(View.GONE);
                                    tv_None.setText("");
                                    copysalelist.addAll(salelist);
                                }else{
                                    tv_None.setVisibility(View.VISIBLE);
                                    tv_None.setText("담당 영업자가 없습니다");
                                }

                                mAgencyManagetListAdapter.notifyDataSetChanged();
                            }
                        }));

    }

    private void init() {
        viewInit();
        settingview();
    }

    private void parsePeterSale(JsonArray jsonArray) throws JSONException {

        // Converts the Gson array to org.json through its string form; getString throws when a row
        // lacks admin_user_idx or name, which stops parsing at that row.
        JSONArray sobjson = new JSONArray(jsonArray.toString());
        if(salelist != null){
            for (int r = 0; r < sobjson.length(); r++){
                JSONObject jsonUser = sobjson.getJSONObject(r);

                HashMap<String, String> map = new HashMap<>();
                map.put("admin_user_idx", jsonUser.getString("admin_user_idx"));
                map.put("name", jsonUser.getString("name"));

                salelist.add(map);
            }
        }
    }

    /**
     * Rebuilds salelist from copysalelist: empty text restores every row, otherwise only rows
     * whose name contains the text are kept. Example: names "ab" and "bc" with text "b" keep both,
     * and with "c" keep only "bc".
     */
    private void search(String _text) {

        MDEBUG.d("_text : " + _text);

        // The filtered rows get new positions, so the earlier choice no longer applies.
        mAgencyManagetListAdapter.setSelectedIndex(-1);
        tv_BtnSelect.setEnabled(false);
        selectName = "";
        selectidx = "";

        salelist.clear();

        List temp = new ArrayList();

        if (_text.length() == 0) {
            salelist.addAll(copysalelist);
        }else {

            for (int j = 0; j < copysalelist.size(); j++) {
                HashMap<String, String> dataNum_j = copysalelist.get(j);

                // contains is a case-sensitive substring match; every stored row has a name,
                // because parsePeterSale throws before adding a row without one.
                if (dataNum_j.get("name").contains(_text)) {
                    temp.add(dataNum_j);
                }

            }

            salelist.clear();
            salelist.addAll(temp);

        }

        if (salelist.size() == 0){ // 검색결과 없을때
            tv_None.setText("검색결과가 없습니다.\n담당자 이름을 확인해 주세요.");
            tv_None.setVisibility(View.VISIBLE);
        }else{
            tv_None.setText("");
            tv_None.setVisibility(View.GONE);
        }

        mAgencyManagetListAdapter.notifyDataSetChanged();

    }

    private void settingview() {
        et_InputName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Runs after every edit, deletions included, so each change refilters the whole
                // list.
                String text = et_InputName.getText().toString();
                search(text);
            }
        });

        iv_BtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Select is enabled only in onItemClick, which also sets selectName and selectidx, and
        // search() disables it again, so the result never carries empty strings.
        tv_BtnSelect.setEnabled(false);
        tv_BtnSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                MDEBUG.d("selectName : " + selectName);

                Intent intent = new Intent();

                intent.putExtra("name",selectName);
                intent.putExtra("admin_user_idx",selectidx);
                setResult(RESULT_OK, intent);
                finish();
            }
        });


        mAgencyManagetListAdapter = new AgencyManagetListAdapter(this, salelist);
        // The chosen row is tracked by the adapter's selected index, not by the ListView's checked
        // items.
        lv_DealerList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE); //리스트 아이템을 다중 선택 모드로 설정
        lv_DealerList.setAdapter(mAgencyManagetListAdapter);

        lv_DealerList.setOnItemClickListener(new AdapterView.OnItemClickListener(){

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                MDEBUG.d("position : " + position);

                // position indexes the current, possibly filtered, salelist, so the name and idx
                // below come from the row the user sees.
                mAgencyManagetListAdapter.setSelectedIndex(position);
                mAgencyManagetListAdapter.notifyDataSetChanged();

                tv_BtnSelect.setBackgroundColor(getResources().getColor(R.color.c1eae98));
                tv_BtnSelect.setEnabled(true);

                selectName = salelist.get(position).get("name");
                selectidx = salelist.get(position).get("admin_user_idx");

            }
        });

    }

    private void viewInit() {
        iv_BtnClose = findViewById(R.id.iv_BtnClose);
        iv_BtnSearch = findViewById(R.id.iv_BtnSearch);
        et_InputName = findViewById(R.id.et_InputName);
        tv_BtnSelect = findViewById(R.id.tv_BtnSelect);
        lv_DealerList = findViewById(R.id.lv_DealerList);
        tv_None = findViewById(R.id.tv_None);
    }



}
