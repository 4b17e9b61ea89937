package com.nornetro.dukkubitwo.house;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.Utils.UtilsClass;
import com.nornetro.dukkubitwo.adapter.LawUsageListAdapter;
import com.nornetro.dukkubitwo.etc.NornetroToast;
import com.nornetro.dukkubitwo.http.RetrofitApi;
import com.nornetro.dukkubitwo.http.request.RequestApi;
import com.nornetro.dukkubitwo.search.SearchAddressActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity for a multi-step house registration form. It loads region, complex, building-date and
 * direction lists from the server and builds an address query for SearchAddressActivity.
 */
public class HouseRegistV2Activity extends NornetroAppBaseActivity {

    // UI 모음
    private ScrollView scroll[] = new ScrollView[6];

    private RadioButton rb_BtnDirectionfst, rb_BtnDirectionsec;

    private TextView tv_Title, tv_BtnAddress, txt_danji, txt_dong;

    private EditText et_Bunji1, et_Bunji2;

    private Spinner sp_BuildingInfo;

    private ConstraintLayout cl_LawList;

    private ArrayAdapter<String> buildingDateType_adapter;
    private ArrayAdapter<String> danji_adapter;
    private ArrayAdapter<String> dong_adapter;

    private InputMethodManager imm;

    // 변수 모음
    private int step = 1;

    /**
     * Each request kind has its own CompositeDisposable, so restarting one lookup cancels only the
     * earlier request of the same kind.
     */
    private CompositeDisposable dongcompositeDisposable = new CompositeDisposable();
    private CompositeDisposable cortarnocompositeDisposable = new CompositeDisposable();
    private CompositeDisposable aptcompositeDisposable = new CompositeDisposable();
    private CompositeDisposable lawUsageListCompositeDisposable = new CompositeDisposable();

    private CompositeDisposable buildingDateTypeListCompositeDisposable = new CompositeDisposable();
    private CompositeDisposable directionBaseListCompositeDisposable = new CompositeDisposable();

    private ArrayList<String> array_dong = new ArrayList<>();
    private ArrayList<String> array_ri = new ArrayList<>();
    /**
     * array_danji, array_danji_no and array_danji_addr are filled together, so index i in each
     * refers to the same complex.
     */
    private ArrayList<String> array_danji = new ArrayList<>();
    private ArrayList<String> array_danji_no = new ArrayList<>();
    private ArrayList<String> array_danji_addr = new ArrayList<>();
    private ArrayList<String> array_size = new ArrayList<>();
    private ArrayList<String> array_size_sply = new ArrayList<>();
    private ArrayList<String> array_size_real = new ArrayList<>();

    /**
     * Text and value are added in the same loop, so spinner position i matches value i.
     */
    private ArrayList<String> array_buildingDateTypeListvalue = new ArrayList<>();
    private ArrayList<String> array_buildingDateTypeListtext = new ArrayList<>();

    private ArrayList<String> array_directionBaseListvalue = new ArrayList<>();
    private ArrayList<String> array_directionBaseListtext = new ArrayList<>();
    /**
     * Holds 0..n-1 in response order, one entry per direction row.
     */
    private ArrayList<Integer> directionBaseListidx = new ArrayList<>();

    /**
     * An empty string means "not chosen yet". getLocation calls isEmpty on these fields, so they
     * must never be null.
     */
    private String sido = "", sigungu = "", dong = "", ri = "", apt_no = "", bunji = "", apt_dong = "",
            apt_ho = "", sply_width = "", real_width = "";
    private String cortar_no = "";

    private String building_type = "";

    private String bunji_dash = "";

    /**
     * Guards getLocation against re-entry. Every path through it sets this back to false.
     */
    private boolean finding = false;
    private String directionBase = "";

    private ArrayList<HashMap<String, String>> lawusageList = new ArrayList<>();
    private LawUsageListAdapter mLawUsageListAdapter;

    private void getAptArray() {
        txt_danji.setVisibility(View.VISIBLE);
        array_danji.clear();
        array_danji_no.clear();
        array_danji_addr.clear();
        array_size.clear();
        array_size_sply.clear();
        array_size_real.clear();
        // Notify right after clearing so the view redraws before the response arrives.
        danji_adapter.notifyDataSetChanged();
        // Clearing first cancels a pending earlier request, so its rows cannot be appended to the
        // lists that were just emptied.
        aptcompositeDisposable.clear();
        RequestApi api = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET)).create(RequestApi.class);
        aptcompositeDisposable.add(api.requestApt(cortar_no)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonArray>() {
                    @Override
                    public void onNext(JsonArray jsonArray) {
                        if (jsonArray != null) {
                            try {
                                // The Gson array is reparsed from its text as org.json. A missing
                                // key makes getString throw, which ends the loop and keeps the
                                // rows added so far.
                                JSONArray jsonArray1 = new JSONArray(jsonArray.toString());
                                // An empty result gives a single "없음" row. Otherwise "선택" heads
                                // the list, so real complexes start at index 1. In both cases the
                                // placeholder row has an empty number and address.
                                if (jsonArray1.length() == 0) {
                                    array_danji.add("없음");
                                    array_danji_no.add("");
                                    array_danji_addr.add("");
                                } else {
                                    array_danji.add("선택");
                                    array_danji_no.add("");
                                    array_danji_addr.add("");
                                    for (int i = 0; i < jsonArray1.length(); i++) {
                                        String aptName = jsonArray1.getJSONObject(i).getString("aptName");
                                        // The suffix goes only into the display name;
                                        // array_danji_no keeps the plain aptNo.
                                        if (jsonArray1.getJSONObject(i).getString("aptTypeName").equals("주상복합"))
                                            aptName += "(주상복합)";
                                        array_danji.add(aptName);
                                        array_danji_no.add(jsonArray1.getJSONObject(i).getString("aptNo"));
                                        array_danji_addr.add(jsonArray1.getJSONObject(i).getString("dtlAddr"));
                                    }
                                }
                                // Complex-dependent choices are reset whenever a new complex list
                                // arrives, including the empty case.
                                apt_no = "";
                                bunji = "";
                                apt_dong = "";
                                apt_ho = "";
                                sply_width = "";
                                real_width = "";
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // RxJava calls either onError or onComplete, never both. On failure, the
                    // loading label and adapter refresh in onComplete do not run.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        txt_danji.setVisibility(View.GONE);
                        danji_adapter.notifyDataSetChanged();
                    }
                }));
    }

    private void getBuildingDateTypeList() {

        buildingDateTypeListCompositeDisposable.clear();
        RequestApi api = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET)).create(RequestApi.class);
        buildingDateTypeListCompositeDisposable.add(api.requestBuildingDateTypeList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonObject>() {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        if (jsonObject != null) {
                            MDEBUG.d("jsonObject : " + jsonObject.toString());
                            try {
                                JSONObject jData = new JSONObject(jsonObject.toString());
                                // Rows are read only when code is "200". A missing code throws
                                // JSONException, which is caught below.
                                if (!UtilsClass.isEmpty(jData.getString("code"))) {
                                    if (jData.getString("code").equals("200")) {

                                        // optJSONArray yields null when "result" is missing or not
                                        // an array, and then no rows are added.
                                        JSONArray jsonArray = jData.optJSONArray("result");

                                        if (jsonArray != null) {
                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                JSONObject obj_Info = jsonArray.getJSONObject(i);

                                                array_buildingDateTypeListtext.add(obj_Info.getString("text"));
                                                array_buildingDateTypeListvalue.add(obj_Info.getString("value"));

                                            }
                                            MDEBUG.d("buildingDateTypeListtext : " + array_buildingDateTypeListtext.toString());
                                            MDEBUG.d("buildingDateTypeListvalue : " + array_buildingDateTypeListvalue.toString());
                                        }
                                    }
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                        if (array_buildingDateTypeListtext != null) {

                            // A new adapter is bound on each completion, backed directly by
                            // array_buildingDateTypeListtext.
                            buildingDateType_adapter = new ArrayAdapter<String>(HouseRegistV2Activity.this, android.R.layout.simple_spinner_dropdown_item, array_buildingDateTypeListtext);
                            sp_BuildingInfo.setAdapter(buildingDateType_adapter);

                        }
                    }
                }));
    }

    /**
     * Requests the region id for sido, sigungu, dong and ri. When the request completes, it loads
     * officetel or apartment complexes depending on building_type. The request runs
     * asynchronously, so the returned value is cortar_no as it stood when the call was made. The
     * new id is set later, in onNext.
     */
    private String getCortarNo() {
        cortarnocompositeDisposable.clear();
        RequestApi api = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET)).create(RequestApi.class);
        cortarnocompositeDisposable.add(api.requestCortarNo(sido, sigungu, dong, ri)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonArray>() {
                    @Override
                    public void onNext(JsonArray jsonArray) {
                        if (jsonArray != null) {
                            try {
                                JSONArray jsonArray1 = new JSONArray(jsonArray.toString());
                                // Only the first element's id is used. An empty array makes
                                // getJSONObject(0) throw, and the catch leaves cortar_no
                                // unchanged.
                                cortar_no = jsonArray1.getJSONObject(0).getString("id");
                                MDEBUG.d("cortar_no : " + cortar_no);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // Any other building type loads no complex list at this point.
                        if (building_type.equals("오피스텔")) {
                            getOfficetelArray();
                        } else if (building_type.equals("아파트")) {
                            getAptArray();
                        }
                    }
                }));
        return cortar_no;
    }

    private void getDirectionBaseList() {

        directionBaseListCompositeDisposable.clear();
        RequestApi api = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET)).create(RequestApi.class);
        directionBaseListCompositeDisposable.add(api.requestDirectionBaseList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonObject>() {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        if (jsonObject != null) {
                            MDEBUG.d("jsonObject : " + jsonObject.toString());
                            try {
                                JSONObject jData = new JSONObject(jsonObject.toString());
                                if (!UtilsClass.isEmpty(jData.getString("code"))) {
                                    if (jData.getString("code").equals("200")) {

                                        JSONArray jsonArray = jData.optJSONArray("result");

                                        if (jsonArray != null) {
                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                JSONObject obj_Info = jsonArray.getJSONObject(i);

                                                array_directionBaseListtext.add(obj_Info.getString("text"));
                                                array_directionBaseListvalue.add(obj_Info.getString("value"));
                                                directionBaseListidx.add(i);
                                            }
                                            MDEBUG.d("directionBaseListtext : " + array_directionBaseListtext.toString());
                                            MDEBUG.d("directionBaseListvalue : " + array_directionBaseListvalue.toString());

                                        }
                                    }
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                        // The first two rows become the labels of the two radio buttons, so the
                        // response must hold at least two rows. directionBase starts as value 0 to
                        // match the first button.
                        rb_BtnDirectionfst.setText(array_directionBaseListtext.get(0));
                        rb_BtnDirectionsec.setText(array_directionBaseListtext.get(1));
                        directionBase = array_directionBaseListvalue.get(0);
                    }
                }));
    }

    /**
     * Clears the dong and ri lists and every complex and size list, since all of them depend on
     * the chosen sido and sigungu.
     */
    private void getDongArray() {
        txt_dong.setVisibility(View.VISIBLE);
        array_dong.clear();
        array_ri.clear();
        array_danji.clear();
        array_danji_no.clear();
        array_danji_addr.clear();
        array_size.clear();
        array_size_sply.clear();
        array_size_real.clear();
        dong_adapter.notifyDataSetChanged();
        dongcompositeDisposable.clear();
        RequestApi api = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET)).create(RequestApi.class);
        dongcompositeDisposable.add(api.requestDong(sido, sigungu)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonArray>() {
                    @Override
                    public void onNext(JsonArray jsonArray) {
                        if (jsonArray != null) {
                            try {
                                JSONArray jsonArray1 = new JSONArray(jsonArray.toString());
                                // The "읍/면/동" placeholder sits at index 0, so dong names start at
                                // index 1.
                                array_dong.add("읍/면/동");
                                for (int i = 0; i < jsonArray1.length(); i++) {
                                    array_dong.add(jsonArray1.getJSONObject(i).getString("dong"));
                                }
                                // A new dong list invalidates the chosen dong and everything
                                // chosen after it.
                                dong = "";
                                ri = "";
                                apt_no = "";
                                bunji = "";
                                apt_dong = "";
                                apt_ho = "";
                                sply_width = "";
                                real_width = "";
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        txt_dong.setVisibility(View.GONE);
                        dong_adapter.notifyDataSetChanged();
                    }
                }));
    }

    private void getLawUsageList() {
        lawUsageListCompositeDisposable.clear();

        RequestApi api = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET)).create(RequestApi.class);
        lawUsageListCompositeDisposable.add(api.requestLawUsageList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonObject>() {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        if (jsonObject != null) {
                            MDEBUG.d("jsonObject : " + jsonObject.toString());
                            try {
                                JSONObject jData = new JSONObject(jsonObject.toString());
                                if (!UtilsClass.isEmpty(jData.getString("code"))) {
                                    if (jData.getString("code").equals("200")) {

                                        JSONArray jsonArray = jData.optJSONArray("result");

                                        if (jsonArray != null) {

                                            // The list is cleared only when a valid result array
                                            // arrives. A failed or non-200 response keeps the
                                            // previous entries.
                                            lawusageList.clear();

                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                JSONObject obj_Info = jsonArray.getJSONObject(i);

                                                HashMap<String, String> hmap = new HashMap<>();
                                                // optString gives an empty string for a missing key,
                                                // so incomplete rows are still added.
                                                hmap.put("lawUsageCode", obj_Info.optString("lawUsageCode"));
                                                hmap.put("lawUsageValue", obj_Info.optString("lawUsageValue"));
                                                lawusageList.add(hmap);
                                            }
                                            MDEBUG.d("lawusageList : " + lawusageList.toString());
                                        }
                                    }
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // Notifies even when no new rows arrived, then shows the law list panel if
                        // the layout exists.
                        mLawUsageListAdapter.notifyDataSetChanged();
                        if(cl_LawList != null)
                            cl_LawList.setVisibility(View.VISIBLE);
                    }
                }));
    }

    /**
     * Checks sido, then sigungu, then dong, and shows a toast for the first one missing.
     * Apartments and officetels skip the bunji check; other types need a non-blank et_Bunji1
     * before the search screen opens.
     */
    private void getLocation() {
        if (!finding) {
            finding = true;
            if (sido.isEmpty()) {
                // step starts at 1 and indexes the six-element scroll array.
                scroll[step].scrollTo(0, 0);
                new NornetroToast(HouseRegistV2Activity.this, "시/도를 선택해주세요", 0);
            } else if (sigungu.isEmpty()) {
                scroll[step].scrollTo(0, 0);
                new NornetroToast(HouseRegistV2Activity.this, "시/군/구를 선택해주세요", 0);
            } else if (dong.isEmpty()) {
                scroll[step].scrollTo(0, 0);
                new NornetroToast(HouseRegistV2Activity.this, "읍/면/동을 선택해주세요", 0);
            } else if ((building_type.equals("오피스텔") || building_type.equals("아파트")) || !TextUtils.isEmpty(et_Bunji1.getText().toString().trim())) {

                if (!building_type.equals("오피스텔") && !building_type.equals("아파트")) {
                    // The check above trims the input, but the stored bunji keeps any surrounding
                    // spaces.
                    bunji = et_Bunji1.getText().toString();
                    bunji_dash = et_Bunji2.getText().toString();
                }

                // startActivityForResult returns without waiting for the search screen, so the
                // busy label set here is reset later in this same call.
                tv_BtnAddress.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.colorPrimaryDark));
                tv_BtnAddress.setText("확인중...");

                // 검색 입력창 내림
                imm.hideSoftInputFromWindow(tv_Title.getWindowToken(), 0);
                Intent intent = new Intent(HouseRegistV2Activity.this, SearchAddressActivity.class);
                intent.putExtra("query", getAddressQuery());
                // Request code 0 identifies this search when its result comes back.
                startActivityForResult(intent, 0);

                tv_BtnAddress.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.colorAccent));
                tv_BtnAddress.setText("위치 확인");
                finding = false;
                return;
            } else {
                // Reached for non-apartment types when the main bunji field is blank.
                et_Bunji1.requestFocus();
                new NornetroToast(HouseRegistV2Activity.this, "번지를 입력해주세요.", 0);
            }
            finding = false;
        }
    }

}
