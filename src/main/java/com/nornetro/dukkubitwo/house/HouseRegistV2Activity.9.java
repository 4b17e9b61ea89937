package com.nornetro.dukkubitwo.house;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.Utils.UtilsClass;
import com.nornetro.dukkubitwo.adapter.UploadPhotov2Adapter;
import com.nornetro.dukkubitwo.http.ApiCaller;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Listing registration screen. In edit mode, setModifyData loads a stored listing and pushes its
 * values into the same inputs used for a new registration.
 */
public class HouseRegistV2Activity extends NornetroAppBaseActivity {
    private LinearLayout area_caution;
    private ArrayAdapter<String> building_adapter;
    private double lat, lng;
    private EditText et_BuildingName, et_Floor, et_Floors;
    private CheckBox cb_Duplex;
    private CheckBox cb_FakeAddress;
    private CheckBox cb_Movedeal;
    private CheckBox cb_UnregisteredTransfer;
    private CheckBox cb_UnregisteredofPartition;
    private CheckBox cb_buildingRegister;
    private CheckBox cb_naver_map;
    private ViewGroup layout_location_info;
    private ViewGroup layout_fakeaddress;
    private ViewGroup layout_fakeaddress_option;
    private ViewGroup layout_house_regist_select_type;

    private ConstraintLayout cl_Aptdongho;
    private ConstraintLayout cl_Areamap;
    private ConstraintLayout cl_Bathroomcnt;
    private ConstraintLayout cl_BtnAddphoto;
    private ConstraintLayout cl_BtnEtc;
    private ConstraintLayout cl_BtnHeat;
    private ConstraintLayout cl_BtnLiving;
    private ConstraintLayout cl_BtnSecurity;
    private ConstraintLayout cl_BuildingformName;
    private ConstraintLayout cl_BunjiSec;
    private ConstraintLayout cl_Currentusage;
    private ConstraintLayout cl_DanjiName;
    private ConstraintLayout cl_DonghoSec;
    private ConstraintLayout cl_IndividualSec;
    private ConstraintLayout cl_Jibun;
    private ConstraintLayout cl_JibunSec;
    private ConstraintLayout cl_MaintainSec;
    private ConstraintLayout cl_Maintainin;
    private ConstraintLayout cl_ParkingSec;
    private ConstraintLayout cl_RealWidth;
    private ConstraintLayout cl_Recommendedusage;
    private ConstraintLayout cl_Restroomcount;
    private ConstraintLayout cl_Roomcnt;
    private ConstraintLayout cl_Shopcount;
    private ConstraintLayout cl_SizeName;
    private ConstraintLayout cl_TotalHouse;
    private ConstraintLayout cl_Width;
    private ConstraintLayout cl_directionBaseSec;
    private LinearLayout ll_ParceletcSec;
    private UploadPhotov2Adapter photo_adapter;
    private ArrayAdapter<String> danji_adapter;
    private ArrayAdapter<String> dong_adapter;
    private EditText et_Ablepark;
    private EditText et_Aptdong;
    private EditText et_Aptho;
    private EditText et_Bathroomcount;
    private EditText et_Bunji1;
    private EditText et_Bunji2;
    private EditText et_Currentusage;
    private EditText et_Deposit;
    private EditText et_EtcAddress;
    private EditText et_Fee;
    private EditText et_Loanprice;
    private EditText et_Maintain;
    private EditText et_Parcelprice;
    private EditText et_Parcelpricepremium;
    private EditText et_Parcelpricereal;
    private EditText et_Parkprice;
    private EditText et_Realwidth;
    private EditText et_Realwidth_p;
    private EditText et_Recommendedusage;
    private EditText et_Restroomcount;
    private EditText et_Roomcount;
    private EditText et_Shopcount;
    private EditText et_Splywidth;
    private EditText et_Splywidth_P;
    private EditText et_TotalHouse;
    private EditText et_Totalpark;
    private EditText et_buildSubHoNm;
    private EditText et_buildSubNm;
    private EditText et_etc;
    private ImageView img_aircon_ceiling;
    private ImageView img_aircon_stand;
    private ImageView img_aircon_wall;
    private ImageView img_etc_delivery;
    private ImageView img_etc_firealarm;
    private ImageView img_etc_terrace;
    private ImageView img_etc_veranda;
    private ImageView img_etc_yard;
    private ImageView img_heat_center;
    private ImageView img_heat_independent;
    private ImageView img_heat_local;
    private ImageView img_living_bathtub;
    private ImageView img_living_bed;
    private ImageView img_living_builtin;
    private ImageView img_living_closet;
    private ImageView img_living_desk;
    private ImageView img_living_dish;
    private ImageView img_living_dry;
    private ImageView img_living_fridge;
    private ImageView img_living_gasrange;
    private ImageView img_living_induction;
    private ImageView img_living_microwave;
    private ImageView img_living_oven;
    private ImageView img_living_shoes;
    private ImageView img_living_shower;
    private ImageView img_living_sink;
    private ImageView img_living_sofa;
    private ImageView img_living_table;
    private ImageView img_living_videt;
    private ImageView img_living_wash;
    private ImageView img_security_cardkey;
    private ImageView img_security_cctv;
    private ImageView img_security_cops;
    private ImageView img_security_guard;
    private ImageView img_security_interphone;
    private ImageView img_security_lobby;
    private ImageView img_security_videophone;
    private ImageView img_security_window;
    private RadioButton rb_BtnAfterDate;
    private RadioButton rb_BtnDirectionfst;

    /**
     * Starts empty so the sido selection is applied only once a value has been loaded.
     */
    private String sido = "";

    // 수정 모드: 등록된 매물 정보를 불러와 입력 화면에 채운다
    @SuppressLint("StaticFieldLeak")
    private void setModifyData() {
        // Edit mode relabels the title and hides the type selector, because the type comes from
        // the stored listing.
        tv_Title.setText("방 정보 수정");
        layout_house_regist_select_type.setVisibility(View.GONE); // 유형 선택 패널 제거

        // Both change flags stay true for the whole fill and are cleared in the finally block
        // below, so they end up false even when parsing throws halfway.
        is_mod_real_changed = true;
        is_mod_sply_changed = true;

        new AsyncTask<String, String, String>() {
            // The dialog is created when the task object is built, which is before onPreExecute
            // shows it.
            ProgressDialog progressDialog = new ProgressDialog(HouseRegistV2Activity.this);

            // Runs off the main thread, so it only makes the request and returns the raw body. All
            // view work happens in onPostExecute.
            @Override
            protected String doInBackground(String... params) {
                ApiCaller apiCaller = new ApiCaller();

                apiCaller.setMethod("get");
                apiCaller.setFunction("get_detail");
                apiCaller.addParams("hidx", hidx);

                MDEBUG.d("request hidx: " + hidx);

                String apiResult = apiCaller.getResponse();

                return apiResult;
            }

            // Runs on the main thread with the detail response and fills every input, spinner and
            // toggle from it.
            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                try {
                    MDEBUG.d("response: " + result);
                    // "house", "naver", "facilities" and "images" are read with get calls, so a
                    // response without any of them throws into the catch below. Only "registrant"
                    // is optional.
                    JSONObject jsonObject       = new JSONObject(result);
                    JSONObject house            = jsonObject.getJSONObject("house");
                    building_type               = house.getString("building_type");
                    // The status, process-step and naver id extras come from the launching intent,
                    // not from this response.
                    Intent intent               = getIntent();
                    String statusCode           = intent.getStringExtra("status_code");
                    String processCode          = intent.getStringExtra("process_step_code");
                    String naverId              = intent.getStringExtra("naver_id");
                    contract_type               = house.getString("contract_type");

                    house.getString("is_parcel");

                    MDEBUG.d("statusCode : " + statusCode + " / processCode : " + processCode + " / naverId : " + naverId);
                    // The listing is locked only when all three extras are present, naverId is not
                    // the text "null", and the status is one of the two codes. All page sections
                    // then become read-only.
                    if (!TextUtils.isEmpty(statusCode) && !TextUtils.isEmpty(processCode) && !TextUtils.isEmpty(naverId) && !naverId.equals("null")) {
                        if (statusCode.equals("0102") || statusCode.equals("0103")) {
                            isNaverItem = true;
                            isFloorDisabled = true;
                            setAreaModifyPage1_1(false);
                            setAreaModifyPage1_2(false);
                            setAreaModifyPage1_3(false);
                            setAreaModifyPage1_4(false);
                            setAreaModifyPage2_1(false);
                            setAreaModifyPage3_1(false);
                            setAreaModifyPage3_2(false);
                        }
                    }

                    // Only these three types refill the building list and adjust section
                    // visibility. Any other type leaves the layout as it was.
                    switch (building_type) {
                        case "빌라/주택":
                            array_building.add("선택");
                            array_building.add("원룸");
                            array_building.add("빌라");
                            array_building.add("연립");
                            array_building.add("기타");
                            array_building.add("단독");
                            array_building.add("다가구");
                            array_building.add("전원주택");
                            array_building.add("상가주택");
                            array_building.add("한옥주택");
                            building_adapter.notifyDataSetChanged();
                            // 건물유형
                            building_form = house.getString("building_form");
                            // The form is matched by exact text, so the server's building_form
                            // must equal one of the labels added above.
                            sp_Buildingform.setSelection(array_building.indexOf(building_form), false);

                            // 주택은 단지명, 면적 정보 숨김
                            cl_DanjiName.setVisibility(View.GONE);
                            // 전용면적, 실면적 둘다
                            cl_SizeName.setVisibility(View.GONE);
                            // 동호수
                            cl_Aptdongho.setVisibility(View.GONE);
                            // 현재용도
                            cl_Currentusage.setVisibility(View.GONE);
                            // 권장용도
                            cl_Recommendedusage.setVisibility(View.GONE);
                            // 상가수
                            cl_Shopcount.setVisibility(View.GONE);
                            // 화장실수
                            cl_Restroomcount.setVisibility(View.GONE);

                            layout_house_regist_select_type.setVisibility(View.GONE);

                            break;
                        case "아파트":
                        case "오피스텔":
                            // Apartments and officetels hide the lot-number and area sections,
                            // since their location comes from the complex and plan-type spinners.
                            area_caution.setVisibility(View.GONE);
                            cl_BuildingformName.setVisibility(View.GONE); // 건물유형
                            cl_BunjiSec.setVisibility(View.GONE);
                            area_caution.setVisibility(View.GONE);

                            cl_Width.setVisibility(View.GONE);
                            cl_RealWidth.setVisibility(View.GONE);
                            cl_Currentusage.setVisibility(View.GONE);
                            cl_Recommendedusage.setVisibility(View.GONE); // 권장용도

                            cl_Shopcount.setVisibility(View.GONE); // 상가 갯수
                            cl_Restroomcount.setVisibility(View.GONE);

                            layout_house_regist_select_type.setVisibility(View.GONE);

                            house.getString("floor_type");

                            break;
                        case "상가/사무실":
                            array_building.add("선택");

                            array_building.add("대형사무실");
                            array_building.add("중소형사무실");
                            array_building.add("오피스텔형");
                            array_building.add("단지내상가");
                            array_building.add("일반상가");
                            array_building.add("복합상가");
                            array_building.add("지식산업센터");

                            building_adapter.notifyDataSetChanged();
                            // 건물유형
                            building_form = house.getString("building_form");
                            sp_Buildingform.setSelection(array_building.indexOf(building_form), false);

                            // 단지명 단지용면적 동호수 방화장실 수 | 구조 방향 층수 | 총세대수 |
                            cl_DanjiName.setVisibility(View.GONE);
                            cl_SizeName.setVisibility(View.GONE);
                            cl_Aptdongho.setVisibility(View.GONE);
                            cl_Roomcnt.setVisibility(View.GONE);
                            cl_Bathroomcnt.setVisibility(View.GONE);
                            cl_directionBaseSec.setVisibility(View.GONE);
                            tv_DirectionNoti.setVisibility(View.VISIBLE);
                            cl_DonghoSec.setVisibility(View.GONE);
                            cl_JibunSec.setVisibility(View.VISIBLE);
                            cl_TotalHouse.setVisibility(View.GONE);

                            tv_BtnFullption.setVisibility(View.GONE); // 풀옵션
                            tv_BtnMainroad.setVisibility(View.VISIBLE); // 도로접함
                            tv_BtnPet.setVisibility(View.INVISIBLE);
                            tv_BtnDepositloan.setVisibility(View.INVISIBLE);

                            layout_house_regist_select_type.setVisibility(View.GONE);

                            break;
                    }

                    // 등록인 구분
                    if (jsonObject.isNull("registrant") == false) {
                        JSONObject registrant   = jsonObject.getJSONObject("registrant");
                        // A missing client_type is passed on as "-".
                        int i                   = makeRegistrantInfoSelection(registrant.isNull("client_type") != true ? registrant.getString("client_type") : "-");
                        sp_Registrantinfo.setSelection(i);

                        // A missing client_type_etc shows "-" in the input.
                        et_etc.setText(registrant.isNull("client_type_etc") != true ? registrant.getString("client_type_etc") : "-");
                    }

                    // These region values seed the spinner selections. The cortar/info task below
                    // replaces them when the code is usable.
                    cortar_no       = house.getString("cortarNo");
                    sido            = house.getString("sido");
                    sigungu         = house.getString("sigungu");
                    dong            = house.getString("dong");
                    apt_no          = house.getString("aptNo");
                    // getInt requires ptpNo to be numeric or numeric text.
                    ptp_no          = house.getInt("ptpNo");

                    // 단지명
                    building_name   = house.getString("building_name");
                    sply_width      = house.getString("supplied_size");
                    real_width      = house.getString("real_size");
                    // 시/도 목록 셋팅
                    txt_sido.setVisibility(View.VISIBLE);
                    // Fills the sido spinner list off the main thread. Index 0 is the "시/도"
                    // placeholder, and the returned string is always "N".
                    new AsyncTask<String, String, String>() {
                        @Override
                        protected String doInBackground(String... params) {
                            String strResult    = "N";
                            ApiCaller apiCaller = new ApiCaller();

                            try {
                                // 시도 api
                                apiCaller.setMethod("get");
                                apiCaller.setFunction("cortar/sido");

                                String result       = apiCaller.getResponse();

                                JSONArray result_arr= new JSONArray(result);

                                array_sido.add("시/도");

                                for(int i = 0; i < result_arr.length(); i++)
                                    array_sido.add( result_arr.getJSONObject(i).getString("sido") );

                            } catch(Exception e) {
                                e.printStackTrace();
                            }

                            return strResult;
                        }

                        @Override
                        protected void onPostExecute(String result) {
                            super.onPostExecute(result);

                            txt_sido.setVisibility(View.GONE);
                            sido_adapter.notifyDataSetChanged();
                            // sido starts as "" and is set from the house object above, so the
                            // selection is skipped only when the listing has no sido.
                            if(!TextUtils.isEmpty(sido))
                                sp_Sido.setSelection( array_sido.indexOf(sido), false );
                        }
                    }.execute();

                    // A cortar code of "0", or one containing "-", skips the whole region and
                    // complex lookup. Those spinners then stay at their current contents.
                    if (!cortar_no.equals("0") && !cortar_no.contains("-")) {
                        txt_sigungu .setVisibility(View.VISIBLE);
                        txt_dong    .setVisibility(View.VISIBLE);
                        txt_ri      .setVisibility(View.VISIBLE);
                        txt_danji   .setVisibility(View.VISIBLE);
                        txt_size    .setVisibility(View.VISIBLE);

                        new AsyncTask<String, String, String>() {
                            @Override
                            protected String doInBackground(String... params) {
                                // Each request gets its own ApiCaller because method, function and
                                // params accumulate per instance. Reusing one would carry the
                                // previous request's params into the next call.
                                String strResult    = "N";
                                ApiCaller apiCaller = new ApiCaller();
                                ApiCaller apiCaller_s   = new ApiCaller();
                                ApiCaller apiCaller_d   = new ApiCaller();
                                ApiCaller apiCaller_r   = new ApiCaller();
                                ApiCaller apiCaller_t   = new ApiCaller();
                                ApiCaller apiCaller_u   = new ApiCaller();

                                try {
                                    // 지역코드 api
                                    apiCaller.setMethod("get");
                                    apiCaller.setFunction("cortar/info");
                                    apiCaller.addParams("cortarNo", cortar_no);

                                    String result       = apiCaller.getResponse();
                                    JSONObject o        = new JSONObject(result);

                                    // These assignments overwrite the fields read from the house
                                    // object, from the background thread. The selections in
                                    // onPostExecute use these cortar/info values, not the house
                                    // values.
                                    sido                = o.getString("sido");
                                    sigungu             = o.getString("gugun");
                                    dong                = o.getString("dong");
                                    ri                  = o.getString("ri");

                                    // 구군 api
                                    apiCaller_s.setMethod("get");
                                    apiCaller_s.setFunction("cortar/gugun");
                                    apiCaller_s.addParams("sido", sido);

                                    result              = apiCaller_s.getResponse();
                                    JSONArray result_arr= new JSONArray(result);

                                    array_sigungu.add("시/군/구" );

                                    for(int i = 0; i < result_arr.length(); i++)
                                        array_sigungu.add(result_arr.getJSONObject(i).getString("gugun"));

                                    // dong 시/군/구/읍/면/동 api
                                    apiCaller_d.setMethod("get");
                                    apiCaller_d.setFunction("cortar/dong");
                                    apiCaller_d.addParams("sido", sido);
                                    apiCaller_d.addParams("sigungu", sigungu);

                                    result              = apiCaller_d.getResponse();

                                    // A literal "fail" response leaves that list empty instead of
                                    // parsing it as JSON.
                                    if (!result.equals("fail")) {
                                        result_arr = new JSONArray(result);

                                        array_dong.add("읍/면/동");

                                        for (int i = 0; i < result_arr.length(); i++)
                                            array_dong.add(result_arr.getJSONObject(i).getString("dong"));
                                    }

                                    // ri 읍/면/동/리 api
                                    if(!ri.isEmpty()) {
                                        apiCaller_r.setMethod("get");
                                        apiCaller_r.setFunction("cortar/ri");
                                        apiCaller_r.addParams("sido", sido);
                                        apiCaller_r.addParams("sigungu", sigungu);
                                        apiCaller_r.addParams("dong", dong);

                                        result = apiCaller_r.getResponse();

                                        if (!result.equals("fail")) {
                                            result_arr = new JSONArray(result);

                                            // The first ri entry may be blank. For ["", "A", "B"]
                                            // the list becomes ["리", "A", "B"]. For [""] alone it
                                            // becomes ["없음"]. Otherwise the placeholder plus every
                                            // entry is used.
                                            if (TextUtils.isEmpty(result_arr.getJSONObject(0).getString("ri")) && result_arr.length() > 1) {
                                                // 첫 항목이 빈 리이면 건너뛴다
                                                array_ri.add("리");

                                                for(int i = 1; i < result_arr.length(); i++)
                                                    array_ri.add(result_arr.getJSONObject(i).getString("ri"));
                                            } else if (result_arr.getJSONObject(0).getString("ri").equals("")) {
                                                array_ri.add("없음");
                                            } else {
                                                array_ri.add("리");

                                                for(int i = 0; i < result_arr.length(); i++)
                                                    array_ri.add(result_arr.getJSONObject(i).getString("ri"));
                                            }
                                        }
                                    }

                                    if (building_type.equals("아파트") || building_type.equals("오피스텔")) {
                                        apiCaller_t.setMethod("get");

                                        if (building_type.equals("아파트")) {
                                            apiCaller_t.setFunction("apts");
                                        } else if (building_type.equals("오피스텔")) {
                                            apiCaller_t.setFunction("officetels");
                                        }

                                        apiCaller_t.addParams("cortarNo", cortar_no);

                                        result      = apiCaller_t.getResponse();
                                        MDEBUG.d("onItemSelected response : " + result);

                                        if (!result.equals("fail")) {
                                            result_arr = new JSONArray(result);
                                            // array_danji, array_danji_no and array_danji_addr are
                                            // filled in lockstep so one index addresses the same
                                            // complex in all three. Index 0 is always the
                                            // placeholder row with empty number and address.
                                            if (result_arr.length() == 0) {
                                                array_danji.add("없음");
                                                array_danji_no.add("");
                                                array_danji_addr.add("");
                                            } else {
                                                array_danji.add("선택");
                                                array_danji_no.add("");
                                                array_danji_addr.add("");

                                                MDEBUG.d("onItemSelected result_arr : " + result_arr.length());

                                                for(int i = 0; i < result_arr.length(); i++) {
                                                    String _building_name = result_arr.getJSONObject(i).getString("aptName");
                                                    // The suffix goes on the display name only. The
                                                    // aptNo list is unaffected, so selecting by apt_no
                                                    // below still matches.
                                                    if (result_arr.getJSONObject(i).getString("aptTypeName").equals("주상복합")) {
                                                        _building_name += "(주상복합)";
                                                    }
                                                    array_danji     .add(_building_name);
                                                    array_danji_no  .add(result_arr.getJSONObject(i).getString("aptNo"));
                                                    array_danji_addr.add(result_arr.getJSONObject(i).getString("dtlAddr"));
                                                }
                                            }
                                        }

                                        apiCaller_u.setMethod("get");
                                        apiCaller_u.setFunction("apt");

                                        // Plan types are fetched for the aptNo stored on the
                                        // listing, not for whatever complex the spinner later
                                        // shows.
                                        apiCaller_u.addParams("aptNo", apt_no);

                                        result = apiCaller_u.getResponse();
                                        if (!result.equals("fail")) {
                                            result_arr = new JSONArray(result);

                                            // array_size, array_ptpNo, array_size_sply and
                                            // array_size_real stay index-aligned. Row 0 is the
                                            // placeholder in each list.
                                            array_size.add("선택");

                                            array_ptpNo     .add("선택");
                                            array_size_sply .add("");
                                            array_size_real .add("");

                                            for(int i = 0; i < result_arr.length(); i++) {
                                                array_size      .add(result_arr.getJSONObject(i).getString("planTypeName"));

                                                array_ptpNo     .add(result_arr.getJSONObject(i).getString("ptpNo"));
                                                array_size_sply .add(result_arr.getJSONObject(i).getString("splySpc"));
                                                array_size_real .add(result_arr.getJSONObject(i).getString("exclsSpc"));
                                            }
                                        }
                                    }

                                } catch(Exception e) {
                                    e.printStackTrace();
                                }

                                return strResult;
                            }

                            @Override
                            protected void onPostExecute(String result) {
                                super.onPostExecute(result);

                                txt_sigungu .setVisibility(View.GONE);
                                txt_dong    .setVisibility(View.GONE);
                                txt_ri      .setVisibility(View.GONE);
                                txt_danji   .setVisibility(View.GONE);
                                txt_size    .setVisibility(View.GONE);

                                sigungu_adapter .notifyDataSetChanged();
                                dong_adapter    .notifyDataSetChanged();
                                danji_adapter   .notifyDataSetChanged();
                                size_adapter    .notifyDataSetChanged();
                                ri_adapter      .notifyDataSetChanged();
                                // The sido list is filled by the separate task above. The
                                // selection is applied only once that list holds entries.
                                if(array_sido.size() > 0)
                                    sp_Sido         .setSelection( array_sido.indexOf(sido), false );
                                sp_Sigugun      .setSelection( array_sigungu.indexOf(sigungu), false );
                                sp_Dong         .setSelection( array_dong.indexOf(dong), false );
                                if(!ri.isEmpty() && array_ri.size() > 0)
                                    sp_Ri           .setSelection( array_ri.indexOf(ri), false );
                                if(array_danji.size() > 0) {
                                    MDEBUG.d("onItemSelected building_name : " + building_name);
                                    // The complex is chosen through the aligned number list,
                                    // because display names may carry the suffix. An aptNo not in
                                    // the list falls back to the placeholder row.
                                    if(array_danji_no.contains(apt_no))
                                        sp_Danji        .setSelection( array_danji_no.indexOf(apt_no), false );
                                    else
                                        sp_Danji.setSelection(0);
                                }
                                if(array_size.size() > 0)
                                    sp_Size         .setSelection( array_ptpNo.indexOf(ptp_no+""), false );
                            }
                        }.execute();
                    }

                    // 번지 구분
                    String strTemp  = house.getString("address2");
                    // Only the second space-separated token is kept. For "동명 산12-3" it becomes
                    // "산12-3", and any later tokens are dropped.
                    if (strTemp.contains(" ")) {
                        String arrTemp[]    = strTemp.split(" ");
                        strTemp             = arrTemp[1];
                    }

                    // A "산" marker flags a mountain lot and is stripped. "산12-3" checks the
                    // mountain button and leaves "12-3".
                    if (strTemp.contains("산")) {
                        rb_BtnMountain.setChecked(true);
                        bunji_mountain  = true;
                        strTemp         = strTemp.replace("산", "");
                    }

                    // "12-3" splits into bunji "12" and bunji_dash "3". Without a dash, bunji_dash
                    // keeps whatever value it already had.
                    if (strTemp.contains("-")) {
                        String arrTemp[] = strTemp.split("-");
                        bunji       = arrTemp[0];
                        bunji_dash  = arrTemp[1];
                    } else {
                        bunji       = strTemp;
                    }

                    if (building_type.equals("아파트") || building_type.equals("오피스텔")) {
                        // The JSON value may be the literal text "null", which is shown as empty.
                        apt_dong    = house.getString("aptDong").equals("null") ? "" : house.getString("aptDong");
                        apt_ho      = house.getString("aptHo").equals("null") ? "" : house.getString("aptHo");

                        et_Aptdong  .setText(apt_dong);
                        et_Aptho    .setText(apt_ho);
                    } else {
                        et_Bunji1.setText(bunji);
                        et_Bunji2.setText(bunji_dash);
                        building_name   = house.getString("building_name");
                        buildSubNm      = house.getString("buildSubNm");
                        buildSubHoNm    = house.getString("buildSubHoNm");
                        dtl             = house.getString("dtl");

                        if (!UtilsClass.isEmpty(building_name))
                            et_BuildingName .setText(building_name);
                        if (!UtilsClass.isEmpty(buildSubNm))
                            et_buildSubNm .setText(buildSubNm);
                        if (!UtilsClass.isEmpty(buildSubHoNm))
                            et_buildSubHoNm .setText(buildSubHoNm);
                        if (!UtilsClass.isEmpty(dtl))
                            et_EtcAddress   .setText(dtl);
                    }

                    // stTemp3 holds vaddr and is reused below for the map and location checks.
                    String stTemp3    = house.getString("vaddr"); // 가상주소
                    if (!UtilsClass.isEmpty(stTemp3)) {
                        // vaddr "1" marks a virtual address. Lot-number inputs are cleared and
                        // disabled, and the address button, map and location section are hidden.
                        if(stTemp3.equals("1")) {
                            isloadvaddr = true;
                            cb_FakeAddress.setChecked(true);
                            layout_fakeaddress_option.setVisibility(View.VISIBLE);

                            rb_BtnNormal.setChecked(false);
                            rb_BtnNormal.setEnabled(false);
                            rb_BtnNormal.setTextColor(getResources().getColor(R.color.c999990));
                            rb_BtnMountain.setChecked(false);
                            rb_BtnMountain.setEnabled(false);
                            rb_BtnMountain.setTextColor(getResources().getColor(R.color.c999990));
                            et_Bunji1.setText("");
                            et_Bunji1.setEnabled(false);
                            et_Bunji2.setText("");
                            et_Bunji2.setEnabled(false);
                            cl_Jibun.setBackgroundColor(getResources().getColor(R.color.cf5f5f5));

                            tv_BtnAddress.setVisibility(View.GONE);
                            cl_Areamap.setVisibility(View.GONE);
                            layout_location_info.setVisibility(View.GONE);

                            String stTemp4 = house.getString("address4");
                            if (!UtilsClass.isEmpty(stTemp4)) {
                                // The three checks are independent substring matches, so one
                                // address4 value can tick several boxes.
                                if (stTemp4.contains("미등기"))
                                    cb_UnregisteredTransfer.setChecked(true);
                                if (stTemp4.contains("구분등기"))
                                    cb_UnregisteredofPartition.setChecked(true);
                                if (stTemp4.contains("건축물대장"))
                                    cb_buildingRegister.setChecked(true);
                            }

                            // vaddr is stored as the text "true" or "false", not as the "1"/"0"
                            // read from the server. When the server value is empty, vaddr is left
                            // untouched.
                            vaddr = "true";
                        } else {
                            vaddr = "false";
                        }
                    }

                    String stTemp5    = house.getString("naver_map");
                    if (!UtilsClass.isEmpty(stTemp5)) {
                        // The location section is shown from this check only when both naver_map
                        // and vaddr are "0". stTemp3 comes from getString, so equals is called on
                        // a string here.
                        if (stTemp5.equals("0") && stTemp3.equals("0")) {
                            layout_location_info.setVisibility(View.VISIBLE);
                            cb_naver_map.setChecked(true);
                        }
                    }

                    String stTemp7 = house.getString("jibunAddrExpsYn");
                    if (!UtilsClass.isEmpty(stTemp7)) {
                        if (stTemp7.equals("Y")) {
                            rb_BtnYes.setChecked(true);
                            jibunAddrExpsYn = "Y";
                        } else {
                            rb_BtnNo.setChecked(true);
                            jibunAddrExpsYn = "N";
                        }
                    }

                    lawUsageCode = house.getString("lawUsageCode");
                    MDEBUG.d("lawUsageCode : " + lawUsageCode);
                    String lawUsageName = house.getString("lawUsageName");
                    if (!UtilsClass.isEmpty(lawUsageName))
                        tv_Buildingtype .setText(lawUsageName);

                    // This must run after the jibunAddrExpsYn block above because it can override
                    // that choice. A 빌라/주택 that is not 단독주택, or a missing usage name, forces Y and
                    // locks the No button.
                    if (!UtilsClass.isEmpty(lawUsageName)) {
                        if (building_type.equals("빌라/주택")) {
                            if (lawUsageName.equals("단독주택")) {
                                rb_BtnNo.setEnabled(true);
                                rb_BtnNo.setButtonDrawable(getResources().getDrawable(R.drawable.radio_button_w18));
                            } else {
                                rb_BtnYes.setChecked(true);
                                rb_BtnNo.setChecked(false);
                                jibunAddrExpsYn = "Y";

                                rb_BtnNo.setEnabled(false);
                                rb_BtnNo.setButtonDrawable(getResources().getDrawable(R.drawable.bg_oval_cf0f0f0_stroke_ce5e5e5));
                            }
                        } else {
                            rb_BtnNo.setEnabled(true);
                            rb_BtnNo.setButtonDrawable(getResources().getDrawable(R.drawable.radio_button_w18));
                        }
                    } else {
                        rb_BtnYes.setChecked(true);
                        rb_BtnNo.setChecked(false);
                        jibunAddrExpsYn = "Y";

                        rb_BtnNo.setEnabled(false);
                        rb_BtnNo.setButtonDrawable(getResources().getDrawable(R.drawable.bg_oval_cf0f0f0_stroke_ce5e5e5));
                    }

                    apartment       = house.getString("apartment");
                    zonecode        = house.getString("zone_code");

                    address_type    = house.getString("address_type");
                    addr_road       = house.getString("road_address");
                    addr_jibun      = house.getString("jibun_address");
                    MDEBUG.d("register_house house.getString : " + addr_jibun);

                    building_code   = house.getString("building_code");
                    sigungu_code    = house.getString("sigungu_code");
                    postcode        = house.getString("postcode");
                    postcode1       = house.getString("postcode1");
                    postcode2       = house.getString("postcode2");

                    // Road and jibun addresses arrive as the text "null" when absent, which is
                    // turned into "".
                    if(addr_road.equals("null"))
                        addr_road = "";
                    if(addr_jibun.equals("null"))
                        addr_jibun = "";

                    // getDouble runs only after both strings are non-empty. Non-numeric text would
                    // throw and end the fill in the outer catch.
                    if(!TextUtils.isEmpty(house.getString("latitude")) && house.getString("latitude") != null &&
                            !TextUtils.isEmpty(house.getString("longitude")) && house.getString("longitude") != null) {
                        lat = house.getDouble("latitude");
                        lng = house.getDouble("longitude");

                        // The static map is drawn only when vaddr is known and not "1", matching
                        // the hidden map area for virtual addresses.
                        if(!UtilsClass.isEmpty(stTemp3) && !stTemp3.equals("1"))
                            setStaticMapLocation(lat, lng);
                    }


                    if (building_type.equals("아파트") || building_type.equals("오피스텔")) {
                        layout_fakeaddress.setVisibility(View.GONE);
                    } else {
                        layout_fakeaddress.setVisibility(View.VISIBLE);
                        MDEBUG.d("여기 들어옴???");
                        if (!UtilsClass.isEmpty(stTemp3)) {
                            // The location section is shown for a real address unless the
                            // logged-in user type is "user".
                            if(stTemp3.equals("0") && !NornetroApplication.loginData.getUser_type().equals("user"))
                                layout_location_info.setVisibility(View.VISIBLE);
                        }
                    }

                    // 계약형태
                    contract_type   = house.getString("contract_type");
                    sp_Contract     .setSelection( array_contract.indexOf(contract_type), false );

                    deposit         = getAbsPrice(house.getString("deposit"));
                    fee             = getAbsPrice(house.getString("monthly_fee"));
                    MDEBUG.d("VerificationNaver - deposit : " + deposit + " / orgin : " + house.getString("deposit"));
                    MDEBUG.d("VerificationNaver - fee : " + fee + " / orgin : " + house.getString("monthly_fee"));

                    switch (contract_type) {
                        case "단기임대" :
                            contract_start  = house.getString("ctrtStart");
                            // Only the trailing " 00:00:00" is removed, leaving the "yyyy-MM-dd"
                            // part for display.
                            contract_start  = contract_start.replace(" 00:00:00", "");
                            tv_Contractstart.setText(contract_start);
                            contract_end    = house.getString("ctrtEnd");
                            contract_end    = contract_end.replace(" 00:00:00", "");
                            tv_ContractEnd  .setText(contract_end);
                            break;
                        case "매매" :
                            parcel          = house.getInt("is_parcel");
                            // For a sale the deposit field holds the raw sale_price, not a
                            // getAbsPrice result. The same four-digit trim below then applies to
                            // it.
                            deposit         = house.getString("sale_price");

                            if (parcel == 1) {
                                parcel_price    = getAbsPrice(house.getString("parcel_price"));
                                // The last four digits are dropped to show the amount in units of
                                // 10,000 won. "150000000" becomes "15000", and values of four
                                // digits or fewer are shown unchanged.
                                if (parcel_price.length() > 4)
                                    parcel_price = parcel_price.substring(0, parcel_price.length() - 4);
                                et_Parcelprice       .setText( parcel_price );

                                parcel_type     = house.getString("parcel_type");
                                sp_Parcel       .setSelection( array_parcel.indexOf(parcel_type) , false);
                                parcel_premium = getAbsPrice(house.getString("premium_price"));
                                if (parcel_premium.length() > 4)
                                    parcel_premium = parcel_premium.substring(0, parcel_premium.length() - 4);
                                et_Parcelpricepremium.setText( parcel_premium );
                                parcel_real     = getAbsPrice(house.getString("real_price"));
                                if (parcel_real.length() > 4)
                                    parcel_real = parcel_real.substring(0, parcel_real.length() - 4);
                                et_Parcelpricereal  .setText( parcel_real );

                                tv_Btnparcel_o.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.colorAccent));
                                tv_Btnparcel_o.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.colorPrimary));

                                tv_Btnparcel_x.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.colorPrimary));
                                tv_Btnparcel_x.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.colorAccent));

                                ll_ParceletcSec.setVisibility(View.VISIBLE);
                            }
                            break;
                        case "전세" :
                            deposit         = getAbsPrice(house.getString("charter_price"));
                            break;
                    }

                    // 만 원 단위로 표시
                    if(deposit.length() > 4)
                        deposit         = deposit.substring(0, deposit.length() - 4);
                    // Same 10,000-won trim as the deposit. "500000" becomes "50".
                    if(fee.length() > 4)
                        fee             = fee.substring(0, fee.length() - 4);


                    et_Deposit      .setText( deposit );
                    et_Fee          .setText( fee );

                    // 관리비
                    maintain        = house.getString("maintenance_cost");
                    // An empty or "0" cost means no maintenance fee and leaves the section as is.
                    // Otherwise the text must be an integer, or parseInt throws into the outer
                    // catch.
                    if (!maintain.equals("") && !maintain.equals("0")) {
                        rb_BtnHas.setChecked(true);
                        maintain_x = 0;
                        // 있으면
                        cl_MaintainSec.setVisibility(View.VISIBLE);
                        cl_Maintainin.setVisibility(View.VISIBLE);
                        maintain        = UtilsClass.moneyFormatToWon3(Integer.parseInt(maintain));
                        et_Maintain     .setText( maintain );
                    }

                    // 별도사용
                    // is_individual_usage : 있으면 1
                    is_individual_usage     = house.getString("is_individual_usage");
                    // Any value other than "" or "0" is normalized to "1".
                    if (!is_individual_usage.equals("") && !is_individual_usage.equals("0")) {
                        rb_BtnHireHas.setChecked(true);
                        is_individual_usage = "1";
                        cl_IndividualSec.setVisibility(View.VISIBLE);
                    }
                    String arr_individual   = house.getString("individual_usage_included");
                    if (arr_individual.contains("난방")) {
                        // Entries are stored wrapped in double quotes, the same form used for
                        // facility names below, so lookups must include the quotes.
                        individual_usage_included. add("\"난방\"");
                        tv_BtnIndividualheat.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.colorAccent));
                        tv_BtnIndividualheat.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.colorPrimary));
                    }
                    if (arr_individual.contains("전기")) {
                        individual_usage_included. add("\"전기\"");
                        tv_BtnIndividualelec.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.colorAccent));
                        tv_BtnIndividualelec.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.colorPrimary));
                    }
                    if (arr_individual.contains("수도")) {
                        individual_usage_included. add("\"수도\"");
                        tv_BtnIndividualwater.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.colorAccent));
                        tv_BtnIndividualwater.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.colorPrimary));
                    }
                    if (arr_individual.contains("가스")) {
                        individual_usage_included. add("\"가스\"");
                        tv_BtnIndividualgas.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.colorAccent));
                        tv_BtnIndividualgas.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.colorPrimary));
                    }

                    String arr_maintenance_included     = house.getString("maintenance_included");
                    if (arr_maintenance_included.contains("전기")) {
                        maintain_in. add("\"전기\"");
                        tv_Btnelec.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.colorAccent));
                        tv_Btnelec.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.colorPrimary));
                    }
                    if (arr_maintenance_included.contains("가스")) {
                        maintain_in. add("\"가스\"");
                        tv_Btngas.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.colorAccent));
                        tv_Btngas.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.colorPrimary));
                    }
                    if (arr_maintenance_included.contains("수도")) {
                        maintain_in. add("\"수도\"");
                        tv_Btnwater.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.colorAccent));
                        tv_Btnwater.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.colorPrimary));
                    }
                    if (arr_maintenance_included.contains("인터넷")) {
                        maintain_in. add("\"인터넷\"");
                        tv_Btninternet.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.colorAccent));
                        tv_Btninternet.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.colorPrimary));
                    }
                    if (arr_maintenance_included.contains("TV")) {
                        maintain_in. add("\"TV\"");
                        tv_Btntv.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.colorAccent));
                        tv_Btntv.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.colorPrimary));
                    }
                    if (arr_maintenance_included.contains("청소")) {
                        maintain_in. add("\"청소\"");
                        tv_Btnclean.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.colorAccent));
                        tv_Btnclean.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.colorPrimary));
                    }
                    if (arr_maintenance_included.contains("엘리베이터")) {
                        maintain_in. add("\"엘리베이터\"");
                        tv_Btnelev.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.colorAccent));
                        tv_Btnelev.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.colorPrimary));
                    }
                    if (arr_maintenance_included.contains("기타")) {
                        maintain_in. add("\"기타\"");
                        tv_Btnetc.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.colorAccent));
                        tv_Btnetc.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.colorPrimary));
                    }

                    house.getString("is_debt");
                    String _debt_type       = house.getString("debt_type");
                    // A missing or "null" debt type becomes 0 so parseInt does not throw.
                    if (_debt_type.equals("null") || _debt_type.isEmpty()) {
                        _debt_type = "0";
                    }
                    loan_x                  = Integer.parseInt(_debt_type);
                    loan                    = house.getString("debt_amount");

                    int loan_index          = loan_x;

                    // Sale contracts use a shifted spinner order: debt type 0→1, 1→2, 2→3, and
                    // 3→0. Other contracts use the debt type directly as the position.
                    if (contract_type.equals("매매")) {
                        if (loan_x == 3)
                            loan_index = 0;
                        else
                            loan_index += 1;
                    }

                    sp_Loan.setSelection( loan_index );

                    // For a sale only types 1 and 2 count as having debt. For other contracts any
                    // type above 0 does.
                    boolean debt_yn         = contract_type.equals("매매") ? loan_x == 1 || loan_x == 2 : loan_x > 0;
                    if (debt_yn) {
                        // The debt amount is trimmed to 10,000-won units like the prices. An
                        // amount of "0" leaves the field empty.
                        if (loan.length() > 4)
                            loan = loan.substring(0, loan.length() - 4);
                        if (loan.equals("0"))
                            et_Loanprice.setText("");
                        else
                            et_Loanprice.setText(loan);
                    }

                    // 건축년도
                    building_date_type = house.getString("building_date_type");
                    building_date_type_name = house.getString("building_date_type_name");
                    building_date = house.getString("building_date");
                    MDEBUG.d("building_date : " + building_date);

                    // 여기서 셀렉션을 구분짓는다.
                    if (!UtilsClass.isEmpty(building_date_type_name))
                        sp_BuildingInfo.setSelection(array_buildingDateTypeListtext.indexOf(building_date_type_name));
                    else
                        sp_BuildingInfo.setSelection(0);

                    building_date = house.getString("building_date");
                    if (!UtilsClass.isEmpty(building_date)) {
                        try {
                            // DateFormat.parse reads from the start of the string, so trailing
                            // time text after the date is ignored. On a parse failure the button
                            // keeps its current label.
                            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                            Date date = formatter.parse(building_date);

                            formatter = new SimpleDateFormat("yyyy년 MM월 dd일");
                            String dateString = formatter.format( date );

                            MDEBUG.d("building_date : " + dateString);
                            tv_BtnBuildingdate.setText(dateString);
                        } catch (ParseException e) {}

                    }

                    String _move_date_more      = house.getString("move_cond");
                    MDEBUG.d("_move_date_more : " + _move_date_more);
                    if (!UtilsClass.isEmpty(_move_date_more)) {
                        // 입주가능일
                        MDEBUG.d("_move_date_more : " + _move_date_more);
                        // move_cond must be integer text. Values 1, 2 and 3 map to immediate,
                        // after a date, and within a period. Any other number changes nothing.
                        move_date_more  = Integer.parseInt(_move_date_more);

                        if (move_date_more == 1) {
                            MDEBUG.d("_move_date_more 1 : " + move_date_more);
                            // performClick runs the button's click listener as a tap would, not
                            // just its checked state.
                            rb_BtnMoveimmediate.performClick();
                        } else if (move_date_more == 2) {
                            MDEBUG.d("_move_date_more 2 : " + move_date_more);
                            rb_BtnAfterDate.performClick();
                            if (!UtilsClass.isEmpty(house.getString("move_date"))) {
                                String _move_date  = house.getString("move_date");
                                try {
                                    // The stored date is read with this pattern. The year and
                                    // month go to the button label, and the yyyyMMdd form is kept
                                    // in move_date.
                                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                                    Date date = sdf.parse(_move_date);
                                    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy년 MM월");
                                    SimpleDateFormat sdf2 = new SimpleDateFormat("yyyyMMdd");

                                    String dateString = sdf1.format( date );
                                    String dateString2 = sdf2.format( date );

                                    MDEBUG.d("showYearMonthDialog trance date1 : " + dateString);
                                    MDEBUG.d("showYearMonthDialog trance date2 : " + dateString2);

                                    tv_BtnYearMonth.setText(dateString);
                                    move_date = dateString2;
                                } catch (ParseException e) {

                                }
                            }
                        } else if (move_date_more == 3) {
                            MDEBUG.d("_move_date_more 3 : " + move_date_more);
                            rb_BtnWithinDate.performClick();
                            if (!UtilsClass.isEmpty(house.getString("move_month"))) {
                                // Dashes are removed and the remaining number is used directly as
                                // the spinner position.
                                int _move_date = Integer.parseInt(house.getString("move_month").replace("-", ""));
                                sp_WithinDate.setSelection(_move_date);
                            } else {
                                sp_WithinDate.setSelection( 0 );
                            }
                        }
                    }

                    // When the field is missing, moving in is treated as negotiable ("Y"). Only an
                    // explicit "N" unchecks the box.
                    if (!UtilsClass.isEmpty(house.getString("moveinNegotiable"))) {
                        // moveinNegotiable
                        moveinNegotiable                = house.getString("moveinNegotiable");
                        cb_Movedeal.setChecked( !house.getString("moveinNegotiable").equals("N") );
                    } else {
                        cb_Movedeal.setChecked( true );
                        moveinNegotiable                = "Y";
                    }

                    // 방 화장실 주차
                    String str_room_cnt     = house.getString("bedroom_count");
                    MDEBUG.d("str_room_cnt : " + str_room_cnt);
                    // A missing or "null" count becomes 0, and only positive counts are written
                    // into the inputs.
                    if (str_room_cnt.equals("null") || str_room_cnt.isEmpty())
                        str_room_cnt = "0";
                    room_cnt                = Integer.parseInt(str_room_cnt);
                    if(room_cnt > 0)
                        et_Roomcount        .setText( String.valueOf(room_cnt) );
                    String str_bathroom_cnt = house.getString("bathroom_count");
                    MDEBUG.d("str_bathroom_cnt : " + str_room_cnt);
                    if (str_bathroom_cnt.equals("null") || str_bathroom_cnt.isEmpty())
                        str_bathroom_cnt = "0";
                    bathroom_cnt            = Integer.parseInt(str_bathroom_cnt);
                    if(bathroom_cnt > 0)
                        et_Bathroomcount    .setText( String.valueOf(bathroom_cnt) );

                    current_usage           = house.getString("now_object");
                    et_Currentusage         .setText( current_usage );
                    recommended_usage           = house.getString("rec_object");
                    et_Recommendedusage         .setText( recommended_usage );
                    // Shop and restroom counts reuse the bedroom and bathroom values, since they
                    // are read from the same server fields.
                    shop_cnt                = room_cnt;
                    if(shop_cnt > 0)
                        et_Shopcount        .setText( Integer.toString(shop_cnt) );
                    restroom_cnt            = bathroom_cnt;
                    if(restroom_cnt > 0)
                        et_Restroomcount    .setText( Integer.toString(restroom_cnt) );

                    // 검증된 매물은 면적 수정 불가
                    JSONObject jsonNaverObject      = jsonObject.getJSONObject("naver");

                    MDEBUG.d("verification_type : " + jsonNaverObject.getString("verification_type"));
                    // Any non-empty verification type disables all four area inputs, both m² and
                    // pyeong.
                    if (!UtilsClass.isEmpty(jsonNaverObject.getString("verification_type"))) {
                        et_Realwidth.setEnabled(false);
                        et_Realwidth_p.setEnabled(false);
                        et_Splywidth.setEnabled(false);
                        et_Splywidth_P.setEnabled(false);
                    }

                    if(sply_width.equals("null") || sply_width.isEmpty())
                        sply_width = "0";
                    if(Double.parseDouble(sply_width) > 0) {
                        et_Splywidth        .setText( sply_width );
                        // The area is converted to pyeong by dividing by 3.3 and flooring. 84.9 m²
                        // gives 25.72, shown as "25".
                        et_Splywidth_P      .setText( String.format(Locale.KOREAN, "%d", Math.round(Math.floor(Double.parseDouble(sply_width)/3.3))) );
                    }

                    if(real_width.equals("null") || real_width.isEmpty())
                        real_width = "0";
                    if(Double.parseDouble(real_width) > 0) {
                        et_Realwidth        .setText( real_width );
                        et_Realwidth_p      .setText( String.format(Locale.KOREAN, "%d", Math.round(Math.floor(Double.parseDouble(real_width)/3.3))) );
                    }

                    // A negative floor is shown without its sign, so "-1" displays as "1". The
                    // floor field is not updated in that branch.
                    if (house.getString("floor").contains("-")) {
                        String _floor = house.getString("floor").replace("-", "");
                        et_Floor.setText(_floor);
                    } else {
                        String str_floor = house.getString("floor");
                        if (str_floor.equals("null") || str_floor.isEmpty())
                            str_floor = "0";
                        floor = Integer.parseInt(str_floor);
                        if (floor > 0)
                            et_Floor.setText("" + floor);
                    }

                    String str_duplex     = house.getString("is_multilayer");
                    if (str_duplex.equals("null") || str_duplex.isEmpty())
                        str_duplex = "0";
                    duplex                  = Integer.parseInt(str_duplex);

                    String str_rooftop    = house.getString("is_octop");
                    if (str_rooftop.equals("null") || str_rooftop.isEmpty())
                        str_rooftop = "0";
                    rooftop                 = Integer.parseInt(str_rooftop);

                    String str_basement     = house.getString("is_half_underground");
                    if (str_basement.equals("null") || str_basement.isEmpty())
                        str_basement = "0";
                    basement                = Integer.parseInt(str_basement);

                    if (duplex == 1)
                        cb_Duplex.setChecked(true);

                    // Spinner positions: 1 for rooftop, 2 for a negative floor that is not
                    // half-basement, 3 for half-basement, 0 otherwise. Rooftop takes precedence
                    // over the other two.
                    if (rooftop == 1) {
                        sp_Floor.setSelection( 1, false );
                    }
                    else {
                        if (basement == 0 && house.getString("floor").contains("-")) {
                            sp_Floor.setSelection( 2, false );
                        } else if (basement == 1) {
                            sp_Floor.setSelection( 3, false );
                        } else {
                            sp_Floor.setSelection( 0, false );
                        }
                    }

                    String str_total_floor  = house.getString("floors");
                    if (str_total_floor.equals("null") || str_total_floor.isEmpty())
                        str_total_floor = "0";
                    floors                  = Integer.parseInt(str_total_floor);
                    if(floors > 0)
                        et_Floors           .setText("" + floors);


                    // 라디오버튼

                    // is_floor_type
                    String stTemp6    = house.getString("is_floor_type");
                    MDEBUG.d("is_floor_type ==================================== : " + is_floor_type);
                    if (!UtilsClass.isEmpty(stTemp6)) {
                        is_floor_type   = stTemp6;
                        MDEBUG.d("is_floor_type ==================================== : " + is_floor_type);
                        if (stTemp6.equals("1")) {
                            rb_BtnPage3yes.setChecked(true);
                            is_floor_type = stTemp6;
                        } else {
                            rb_BtnPage3no.setChecked(true);
                            is_floor_type = stTemp6;
                        }
                    }

                    // 거실 형태: 1.5룸은 분리형으로 표시
                    living_room             = house.getString("livingroom_form");
                    // A 1.5룸 is shown as separated even when livingroom_form says otherwise. In
                    // that case living_room keeps the server value rather than "분리형".
                    if (living_room.equals("분리형") || house.getString("room_type").equals("1.5룸")){
                        tv_Btnopen.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.colorPrimary));
                        tv_Btnopen.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.colorAccent));

                        tv_BtnSeperated.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this , R.color.colorAccent));
                        tv_BtnSeperated.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.colorPrimary));
                    } else {
                        // Any value other than "분리형" is normalized to "오픈형" for a room that is not
                        // 1.5룸.
                        living_room         = "오픈형";
                        tv_Btnopen.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.colorAccent));
                        tv_Btnopen.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.colorPrimary));

                        tv_BtnSeperated.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this , R.color.colorPrimary));
                        tv_BtnSeperated.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.colorAccent));
                    }

                    // 방향
                    direction               = house.getString("direction");

                    // A missing direction selects position 0. Otherwise the position of the
                    // matching text in array_direction is used.
                    if (direction.equals("null") || direction.isEmpty())
                        sp_Direction.setSelection( 0 );
                    else
                        sp_Direction.setSelection( array_direction.indexOf(direction) );

                    directionBase           = house.getString("directionBase");
                    String directionBaseName = house.getString("directionBaseName");
                    if (!UtilsClass.isEmpty(directionBaseName)) {
                        // "안방" selects the first direction-base button. Any other non-empty name
                        // selects the second.
                        RadioButton radioButton = directionBaseName.equals("안방") ? rb_BtnDirectionfst : rb_BtnDirectionsec;
                        radioButton.setChecked(true);
                    }

                    // 출입구 타입
                    lobby_type         = house.getString("door_type");
                    // "복도식" highlights the corridor button and "복합식" the composite button. Any
                    // other value, including empty, highlights the stairs button.
                    if (lobby_type.equals("복도식")) {
                        tv_BtnLobbystairs.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.colorPrimary));
                        tv_BtnLobbystairs.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.colorAccent));
                        tv_btnLobbycorridor.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.colorAccent));
                        tv_btnLobbycorridor.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.colorPrimary));
                        tv_BtnLobbycomposit.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.colorPrimary));
                        tv_BtnLobbycomposit.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.colorAccent));
                    } else if(lobby_type.equals("복합식")) {
                        tv_BtnLobbystairs.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.colorPrimary));
                        tv_BtnLobbystairs.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.colorAccent));
                        tv_btnLobbycorridor.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.colorPrimary));
                        tv_btnLobbycorridor.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.colorAccent));
                        tv_BtnLobbycomposit.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.colorAccent));
                        tv_BtnLobbycomposit.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.colorPrimary));
                    } else {
                        tv_BtnLobbystairs.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.colorAccent));
                        tv_BtnLobbystairs.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.colorPrimary));
                        tv_btnLobbycorridor.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.colorPrimary));
                        tv_btnLobbycorridor.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.colorAccent));
                        tv_BtnLobbycomposit.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.colorPrimary));
                        tv_BtnLobbycomposit.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.colorAccent));
                    }


                    // 토글버튼
                    // 신축 / 풀옵션 / 대로변위치 / 주차 / 승강기 / 애완견 / 전세대출
                    // 각각 1/0 있음/없음
                    String str_new_building = house.getString("is_new_building");
                    if (str_new_building.equals("null") || str_new_building.isEmpty())
                        str_new_building = "0";
                    // Each toggle is highlighted only when its value is exactly 1. A missing or
                    // "null" value counts as 0.
                    new_building            = Integer.parseInt(str_new_building);
                    String str_full_option  = house.getString("is_full_option");
                    if (str_full_option.equals("null") || str_full_option.isEmpty())
                        str_full_option = "0";
                    full_option             = Integer.parseInt(str_full_option);
                    String str_main_road    = house.getString("is_main_road");
                    if (str_main_road.equals("null") || str_main_road.isEmpty())
                        str_main_road = "0";
                    main_road               = Integer.parseInt(str_main_road);
                    String str_parking      = house.getString("have_parking_lot");
                    if (str_parking.equals("null") || str_parking.isEmpty())
                        str_parking = "0";
                    parking                 = Integer.parseInt(str_parking);
                    String str_elevator     = house.getString("have_elevator");
                    if (str_elevator.equals("null") || str_elevator.isEmpty())
                        str_elevator = "0";
                    elevator                = Integer.parseInt(str_elevator);
                    String str_pet          = house.getString("allow_pet");
                    if (str_pet.equals("null") || str_pet.isEmpty())
                        str_pet = "0";
                    pet                     = Integer.parseInt(str_pet);

                    String str_deposit_loan = house.getString("support_loan");
                    if (str_deposit_loan.equals("null") || str_deposit_loan.isEmpty())
                        str_deposit_loan = "0";
                    deposit_loan            = Integer.parseInt(str_deposit_loan);

                    String str_total_house  = house.getString("household");
                    if (!UtilsClass.isEmpty(str_total_house)) {
                        et_TotalHouse.setText(str_total_house);
                    };

                    if(new_building == 1) {
                        tv_BtnNewbuilding.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.colorAccent));
                        tv_BtnNewbuilding.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.colorPrimary));
                    }
                    if(full_option == 1) {
                        tv_BtnFullption.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.colorAccent));
                        tv_BtnFullption.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.colorPrimary));
                    }
                    if(main_road == 1) {
                        tv_BtnMainroad.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.colorAccent));
                        tv_BtnMainroad.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.colorPrimary));
                    }
                    if(parking == 1) {
                        tv_BtnParking.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.colorAccent));
                        tv_BtnParking.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.colorPrimary));
                        // 있음 선택일 경우 / 주차대수
                        cl_ParkingSec.setVisibility(View.VISIBLE);
                    }

                    // An empty or "null" parking space count is shown as "0".
                    if (TextUtils.isEmpty(house.getString("parking_space")) ||
                            house.getString("parking_space").equals("null") ||
                            house.getString("parking_space").isEmpty() ||
                            house.getString("parking_space") == null)
                        et_Ablepark.setText("0");
                    else
                        et_Ablepark.setText(house.getString("parking_space"));

                    MDEBUG.d("============================ : " + house.getString("total_parking_space"));
                    // An empty total is shown as "0" so the field never stays blank.
                    if (!UtilsClass.isEmpty(house.getString("total_parking_space"))) {
                        et_Totalpark.setText(house.getString("total_parking_space"));
                    } else {
                        et_Totalpark.setText("0");
                    }

                    // 주차비
                    if (TextUtils.isEmpty(house.getString("parking_fee")) ||
                            house.getString("parking_fee").equals("null") ||
                            house.getString("parking_fee").isEmpty() ||
                            house.getString("parking_fee") == null)
                        et_Parkprice.setText("0");
                    else
                        et_Parkprice.setText(house.getString("parking_fee"));

                    if(elevator == 1) {
                        tv_BtnElevator.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.colorAccent));
                        tv_BtnElevator.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.colorPrimary));
                    }
                    if(pet == 1) {
                        tv_BtnPet.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.colorAccent));
                        tv_BtnPet.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.colorPrimary));
                    }
                    if(deposit_loan == 1) {
                        tv_BtnDepositloan.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.colorAccent));
                        tv_BtnDepositloan.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.colorPrimary));
                    }

                    // 시설정보 (알 수 없는 유형은 생활시설로 분류)
                    JSONArray facilities = jsonObject.getJSONArray("facilities");
                    for (int i = 0; i < facilities.length(); i++) {
                        String fac_type = facilities.getJSONObject(i).getString("type");
                        // Names are wrapped in literal double quotes, which is why every
                        // contains() check below compares against quoted strings.
                        String fac_name = "\"" + facilities.getJSONObject(i).getString("facility") + "\"";
                        // "생활시설" and any unknown type share the default branch, so unrecognized
                        // facilities end up in the living list.
                        switch (fac_type) {
                            case "기타시설" :
                                etc.add(fac_name);
                                break;
                            case "냉방시설" :
                                aircon.add(fac_name);
                                break;
                            case "난방방식" :
                                heat.add(fac_name);
                                break;
                            case "보안시설" :
                                security.add(fac_name);
                                break;
                            case "생활시설" :
                            default :
                                living.add(fac_name);
                                break;
                        }
                    }

                    // The heating section also covers air conditioning, so it is shown when either
                    // list is non-empty.
                    if (heat.size() > 0 || aircon.size() > 0)
                        cl_BtnHeat.setVisibility(View.VISIBLE);
                    if (heat.contains("\"개별난방\""))
                        img_heat_independent.setVisibility(View.VISIBLE);
                    if (heat.contains("\"중앙난방\""))
                        img_heat_center.setVisibility(View.VISIBLE);
                    if (heat.contains("\"지역난방\""))
                        img_heat_local.setVisibility(View.VISIBLE);
                    if (aircon.contains("\"벽걸이에어컨\""))
                        img_aircon_wall.setVisibility(View.VISIBLE);
                    if (aircon.contains("\"스탠드에어컨\""))
                        img_aircon_stand.setVisibility(View.VISIBLE);
                    if (aircon.contains( "\"천장에어컨\""))
                        img_aircon_ceiling.setVisibility(View.VISIBLE);

                    if (living.size() > 0)
                        cl_BtnLiving.setVisibility(View.VISIBLE);
                    if (living.contains("\"침대\""))
						img_living_bed.setVisibility(View.VISIBLE);
                    if (living.contains("\"책상\""))
						img_living_desk.setVisibility(View.VISIBLE);
                    if (living.contains("\"옷장\""))
						img_living_closet.setVisibility(View.VISIBLE);
                    if (living.contains("\"붙박이장\""))
						img_living_builtin.setVisibility(View.VISIBLE);
                    if (living.contains("\"식탁\""))
						img_living_table.setVisibility(View.VISIBLE);
                    if (living.contains("\"소파\""))
						img_living_sofa.setVisibility(View.VISIBLE);
                    if (living.contains("\"신발장\""))
						img_living_shoes.setVisibility(View.VISIBLE);
                    if (living.contains("\"냉장고\""))
						img_living_fridge.setVisibility(View.VISIBLE);
                    if (living.contains("\"세탁기\""))
						img_living_wash.setVisibility(View.VISIBLE);
                    if (living.contains("\"건조기\""))
						img_living_dry.setVisibility(View.VISIBLE);
                    if (living.contains("\"샤워부스\""))
						img_living_shower.setVisibility(View.VISIBLE);
                    if (living.contains("\"욕조\""))
						img_living_bathtub.setVisibility(View.VISIBLE);
                    if (living.contains("\"비데\""))
						img_living_videt.setVisibility(View.VISIBLE);
                    if (living.contains("\"싱크대\""))
						img_living_sink.setVisibility(View.VISIBLE);
                    if (living.contains("\"식기세척기\""))
						img_living_dish.setVisibility(View.VISIBLE);
                    if (living.contains("\"가스레인지\""))
						img_living_gasrange.setVisibility(View.VISIBLE);
                    if (living.contains("\"인덕션레인지\""))
						img_living_induction.setVisibility(View.VISIBLE);
                    if (living.contains("\"전자레인지\""))
						img_living_microwave.setVisibility(View.VISIBLE);
                    if (living.contains("\"오븐레인지\""))
						img_living_oven.setVisibility(View.VISIBLE);

                    if (security.size() > 0)
                        cl_BtnSecurity.setVisibility(View.VISIBLE);
                    if (security.contains("\"자체경비원\""))
						img_security_guard.setVisibility(View.VISIBLE);
                    if (security.contains("\"비디오폰\""))
						img_security_videophone.setVisibility(View.VISIBLE);
                    if (security.contains("\"인터폰\""))
						img_security_interphone.setVisibility(View.VISIBLE);
                    if (security.contains("\"카드키\""))
						img_security_cardkey.setVisibility(View.VISIBLE);
                    if (security.contains("\"CCTV\""))
						img_security_cctv.setVisibility(View.VISIBLE);
                    if (security.contains( "\"사설경비\""))
						img_security_cops.setVisibility(View.VISIBLE);
                    if (security.contains( "\"현관보안\""))
						img_security_lobby.setVisibility(View.VISIBLE);
                    if (security.contains( "\"방범창\""))
						img_security_window.setVisibility(View.VISIBLE);

                    if (etc.size() > 0)
                        cl_BtnEtc.setVisibility(View.VISIBLE);
                    if ( etc.contains( "\"무인택배함\""))
						img_etc_delivery.setVisibility(View.VISIBLE);
                    if (etc.contains( "\"화재경보기\""))
						img_etc_firealarm.setVisibility(View.VISIBLE);
                    if (etc.contains( "\"베란다\""))
						img_etc_veranda.setVisibility(View.VISIBLE);
                    if (etc.contains( "\"테라스\""))
						img_etc_terrace.setVisibility(View.VISIBLE);
                    if (etc.contains( "\"마당\""))
						img_etc_yard.setVisibility(View.VISIBLE);

                    subject     = house.getString("subject");
                    text_title.setText(subject);
                    description = house.getString("description");
                    text_description.setText(description);
                    memo        = house.getString("memo");
                    text_memo.setText(memo);

                    // 사진
                    JSONArray images        = jsonObject.getJSONArray("images");
                    // Images are added by their server path through Uri.parse. Any image hides the
                    // add-photo button.
                    for(int i = 0; i < images.length(); i++)
                        photo_adapter.addImage(Uri.parse(images.getJSONObject(i).getString("img_path")));

                    if(images.length() > 0)
                        cl_BtnAddphoto.setVisibility(View.GONE);

                    // The status must be read before checkLive is called.
                    live = house.getString("status");
                    tv_BtnSubmit05.setText("방 정보 수정");
                    // Called last so it sees the live status read just above.
                    checkLive();

                } catch(Exception e) {
                    e.printStackTrace();
                } finally {
                    // Runs on success and on failure, so the non-cancelable dialog is always
                    // dismissed and both change flags return to false.
                    progressDialog.dismiss();
                    is_mod_real_changed = false;
                    is_mod_sply_changed = false;
                }
            }

            // Runs on the main thread before the request starts. The dialog cannot be cancelled,
            // so the screen stays blocked until the finally block dismisses it.
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                progressDialog  .setTitle("정보를 불러오는 중입니다");
                progressDialog  .setMessage("잠시만 기다려 주세요...");
                progressDialog  .setIndeterminate(false);
                progressDialog  .setCancelable(false);
                progressDialog  .show();
            }
        }.execute();
    }
}
