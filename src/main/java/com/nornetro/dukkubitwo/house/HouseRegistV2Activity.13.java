package com.nornetro.dukkubitwo.house;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;
import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.Utils.UtilsClass;
import com.nornetro.dukkubitwo.etc.NornetroToast;
import java.util.ArrayList;

/**
 * Multi-step house registration form. step holds the current page, starting at 1. Address spinners
 * cascade from sido to sigungu to dong to ri or complex to size, and each list keeps index 0 as a
 * placeholder entry.
 */
public class HouseRegistV2Activity extends NornetroAppBaseActivity {
    private InputMethodManager imm;

    private ArrayList<View> pages = new ArrayList<>();
    /**
     * Sized 6 and indexed by page number.
     */
    private ScrollView[] scroll = new ScrollView[6];
    /**
     * Empty for a new registration; a value means an existing listing is being edited.
     */
    private String hidx = "";
    private int step = 1;

    private TextView tv_Title;
    private CheckBox cb_naver_map;

    private ConstraintLayout cl_Buildingform;
    private LinearLayout area_not_live;
    private TextView tv_Buildingtype;
    private Spinner sp_Buildingform;
    private TextView tv_BtnBuildingform;
    private RadioGroup rg_Page01YesNo;

    private ImageView static_map;
    private ImageView map_circle;
    private CheckBox cb_FakeAddress;
    private CheckBox cb_UnregisteredTransfer;
    private CheckBox cb_UnregisteredofPartition;
    private CheckBox cb_buildingRegister;

    private ConstraintLayout cl_Sido;
    private Spinner sp_Sido;
    private TextView tv_BtnSido;
    private ConstraintLayout cl_Sigugun;
    private Spinner sp_Sigugun;
    private TextView tv_BtnSigugun;
    private ConstraintLayout cl_Dong;
    private Spinner sp_Dong;
    private TextView tv_BtnDong;

    private ConstraintLayout cl_BunjiSec;
    private ConstraintLayout cl_Jibun;
    private RadioButton rb_BtnNormal;
    private RadioButton rb_BtnMountain;
    private EditText et_Bunji1;
    private EditText et_Bunji2;
    private EditText et_buildSubNm;
    private EditText et_buildSubHoNm;
    private EditText et_BuildingName;
    private ViewGroup layout_location_info;
    private ViewGroup layout_fakeaddress;
    private ViewGroup layout_fakeaddress_option;
    private ViewGroup registrant_info_form;
    private TextView tv_BtnAddress;

    private ConstraintLayout cl_Danji;
    private Spinner sp_Danji;
    private TextView tv_BtnDanji;

    private ConstraintLayout cl_Aptdongho;
    private ConstraintLayout cl_Aptdong;
    private EditText et_Aptdong;
    private ConstraintLayout cl_Aptho;
    private EditText et_Aptho;

    private RadioButton rb_BtnYes;
    private RadioButton rb_BtnNo;
    private ConstraintLayout cl_Size;
    private Spinner sp_Size;
    private TextView tv_BtnSize;
    private TextView tv_Realsize;
    private TextView tv_Realrate;
    private TextView tv_SellInfo4;
    private LinearLayout ll_SellInfo5;
    private TextView tv_SellInfo5;

    private LinearLayout ll_SellInfo4;
    private TextView tv_SellInfo3;
    private TextView tv_SellInfo2;

    private TextView tv_SellInfo1;
    private LinearLayout area_caution;
    private ConstraintLayout cl_Areamap;

    private ConstraintLayout cl_Nordong;
    private ConstraintLayout cl_Norho;
    private ConstraintLayout cl_JibunSec;

    private ConstraintLayout cl_BuildingformName;
    private ConstraintLayout cl_DanjiName;
    private ConstraintLayout cl_SizeName;
    private ConstraintLayout cl_DonghoSec;
    private ConstraintLayout cl_BuildingNameSec;
    private ConstraintLayout cl_BuildingName;
    private ConstraintLayout cl_EtcSec;
    private EditText et_etc;
    private EditText et_EtcAddress;

    private ConstraintLayout cl_Ri;
    private Spinner sp_Ri;
    private TextView tv_BtnRi;

    private TextView txt_sido;
    private TextView txt_sigungu;
    private TextView txt_dong;
    private TextView txt_danji;
    private TextView txt_ri;
    private TextView txt_size;

    private TextView tv_BtnSubmit01;


    private ArrayAdapter<String> size_adapter; // 면적 데이터 어댑터
    private ArrayAdapter<String> building_adapter; // 건물 데이터 어댑터
    private ArrayAdapter<String> sido_adapter; // 시도 데이터 어댑터
    private ArrayAdapter<String> sigungu_adapter; // 시군구 데이터 어댑터
    private ArrayAdapter<String> dong_adapter; // 동읍면 데이터 어댑터
    private ArrayAdapter<String> ri_adapter; // 리 데이터 어댑터
    private ArrayAdapter<String> danji_adapter; // 단지 데이터 어댑터

    private ArrayList<String> array_building = new ArrayList<String>(); // 건물 데이터 어레이
    private ArrayList<String> array_sido = new ArrayList<String>();  // 시도 데이터 어레이
    private ArrayList<String> array_sigungu = new ArrayList<String>(); // 시군구 데이터 어레이
    private ArrayList<String> array_dong = new ArrayList<String>(); // 동읍면 데이터 어레이
    private ArrayList<String> array_ri = new ArrayList<String>(); // 리 데이터 어레이
    private ArrayList<String> array_danji = new ArrayList<String>(); // 단지 데이터 어레이
    private ArrayList<String> array_danji_no = new ArrayList<String>(); // 단지번호 데이터 어레이
    private ArrayList<String> array_danji_addr = new ArrayList<String>(); // 단지번지 데이터 어레이
    private ArrayList<String> array_size = new ArrayList<String>(); // 면적 데이터 어레이
    private ArrayList<String> array_ptpNo = new ArrayList<String>(); // 면적 타입 번호 데이터 어레이
    private ArrayList<String> array_size_sply = new ArrayList<String>();  // 공급면적 데이터 어레이

    /**
     * Set only by the registrant spinner, to one of 임대인, 기존세입자 or 기타.
     */
    private String client_type = ""; // 등록자 정보 - 초기값은 없음
    private Spinner sp_Registrantinfo;
    private TextView tv_BtnRegistrantinfo;
    private EditText et_Landloadname; // 집주인 성명
    private EditText et_LandLoadpNum; // 집주인 전화번호

    private double lat; // 위도
    private double lng; // 경도

    /**
     * Pager adapter for the registration pages. Its page builders fill the outer activity's
     * fields, so they must run before any code that reads those fields.
     */
    public class RegistPagerAdapter extends PagerAdapter {

        /**
         * Builds page 1 of the form. It binds the activity's view fields, wires every listener,
         * and adds the page to pages. Listeners that touch other page 1 views assume those views
         * were found in this same layout.
         */
        private void setPage01() {
            LayoutInflater layoutInflater = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
            // Inflated with a null parent, so the root's layout params are not applied until the
            // pager attaches the view.
            final View page01 = layoutInflater.inflate(R.layout.page_house_registv2_01, null);

            // Scroll views are stored by page number, so page 1 uses slot 1.
            scroll[1] = page01.findViewById(R.id.scroll_01); //기본정보

            // (공통) UI 재정의
            tv_SellInfo1 = page01.findViewById(R.id.tv_SellInfo1);
            tv_SellInfo2 = page01.findViewById(R.id.tv_SellInfo2);
            tv_SellInfo3 = page01.findViewById(R.id.tv_SellInfo3);
            tv_SellInfo4 = page01.findViewById(R.id.tv_SellInfo4);
            tv_SellInfo5 = page01.findViewById(R.id.tv_SellInfo5);
            ll_SellInfo4 = page01.findViewById(R.id.ll_SellInfo4);
            ll_SellInfo5 = page01.findViewById(R.id.ll_SellInfo5);
            area_not_live = page01.findViewById(R.id.area_not_live);

            tv_Buildingtype = page01.findViewById(R.id.tv_Buildingtype);
            cl_Buildingform = page01.findViewById(R.id.cl_Buildingform);
            sp_Buildingform = page01.findViewById(R.id.sp_Buildingform);
            cl_Sido = page01.findViewById(R.id.cl_Sido);
            sp_Sido = page01.findViewById(R.id.sp_Sido);
            cl_Sigugun = page01.findViewById(R.id.cl_Sigugun);
            sp_Sigugun = page01.findViewById(R.id.sp_Sigugun);
            cl_Dong = page01.findViewById(R.id.cl_Dong);
            sp_Dong = page01.findViewById(R.id.sp_Dong);
            sp_Danji = page01.findViewById(R.id.sp_Danji);
            sp_Size = page01.findViewById(R.id.sp_Size);
            sp_Registrantinfo = page01.findViewById(R.id.sp_Registrantinfo);

            tv_BtnBuildingform = page01.findViewById(R.id.tv_BtnBuildingform);
            tv_BtnSido = page01.findViewById(R.id.tv_BtnSido);
            tv_BtnSigugun = page01.findViewById(R.id.tv_BtnSigugun);
            tv_BtnDong = page01.findViewById(R.id.tv_BtnDong);
            rb_BtnNormal = page01.findViewById(R.id.rb_BtnNormal);
            rb_BtnMountain = page01.findViewById(R.id.rb_BtnMountain);
            et_Bunji1 = page01.findViewById(R.id.et_Bunji1);
            et_Bunji2 = page01.findViewById(R.id.et_Bunji2);

            et_buildSubNm = page01.findViewById(R.id.et_buildSubNm);    //주택의 경우 동 입력
            et_buildSubHoNm = page01.findViewById(R.id.et_buildSubHoNm);    //주택의 경우 호 입력
            et_BuildingName = page01.findViewById(R.id.et_BuildingName);    //건물명

            rb_BtnYes = page01.findViewById(R.id.rb_BtnYes);
            rb_BtnNo = page01.findViewById(R.id.rb_BtnNo);
            tv_BtnDanji = page01.findViewById(R.id.tv_BtnDanji);
            tv_BtnSize = page01.findViewById(R.id.tv_BtnSize);
            tv_Realsize = page01.findViewById(R.id.tv_Realsize);
            tv_Realrate = page01.findViewById(R.id.tv_Realrate);
            et_Aptdong = page01.findViewById(R.id.et_Aptdong);
            et_Aptho = page01.findViewById(R.id.et_Aptho);

            layout_fakeaddress = page01.findViewById(R.id.layout_fakeaddress);
            layout_fakeaddress_option = page01.findViewById(R.id.layout_fakeaddress_option);

            cb_FakeAddress = page01.findViewById(R.id.cb_FakeAddress);
            cb_UnregisteredTransfer = page01.findViewById(R.id.cb_UnregisteredTransfer);
            cb_UnregisteredofPartition = page01.findViewById(R.id.cb_UnregisteredofPartition);
            cb_buildingRegister = page01.findViewById(R.id.cb_buildingRegister);

            tv_BtnAddress = page01.findViewById(R.id.tv_BtnAddress);

            cl_Areamap = page01.findViewById(R.id.cl_Areamap);
            // These two ids come from com.appz.dukkuba.R, not this package's R.
            static_map = page01.findViewById(com.appz.dukkuba.R.id.static_map);
            map_circle = page01.findViewById(com.appz.dukkuba.R.id.map_circle);

            layout_location_info = page01.findViewById(R.id.layout_location_info);      //지도 및 위치정보
            registrant_info_form = page01.findViewById(R.id.registrant_info_form);      //네이버지도 연동 + 등록자정보

            cb_naver_map = page01.findViewById(R.id.cb_naver_map);      //네이버 지도 연동 체크박스
            tv_BtnRegistrantinfo = page01.findViewById(R.id.tv_BtnRegistrantinfo);
            et_etc = page01.findViewById(R.id.et_etc);
            et_Landloadname = page01.findViewById(R.id.et_Landloadname);
            et_LandLoadpNum = page01.findViewById(R.id.et_LandLoadpNum);

            txt_sido = page01.findViewById(R.id.txt_sido);
            txt_sigungu = page01.findViewById(R.id.txt_sigungu);
            txt_dong = page01.findViewById(R.id.txt_dong);

            txt_danji = page01.findViewById(R.id.txt_danji); //콤보박스 선택 명칭 인식용

            txt_ri = page01.findViewById(R.id.txt_ri); //콤보박스 선택 명칭 인식용
            cl_Ri = page01.findViewById(R.id.cl_Ri); //읍.면.리 선택 지역
            sp_Ri = page01.findViewById(R.id.sp_Ri); //읍.면.리 선택 콤보박스
            tv_BtnRi = page01.findViewById(R.id.tv_BtnRi); //읍.면.리 선택 경고용 글자
            txt_size = page01.findViewById(R.id.txt_size); //콤보박스 선택 명칭 인식용

            cl_Jibun = page01.findViewById(R.id.cl_Jibun);
            cl_Nordong = page01.findViewById(R.id.cl_Nordong);
            cl_Norho = page01.findViewById(R.id.cl_Norho);

            tv_BtnSubmit01 = page01.findViewById(R.id.tv_BtnSubmit01);

            cl_JibunSec = page01.findViewById(R.id.cl_JibunSec);
            rg_Page01YesNo = page01.findViewById(R.id.rg_Page01YesNo);

            //region Add on
            cl_BuildingformName = page01.findViewById(R.id.cl_BuildingformName);
            cl_Danji = page01.findViewById(R.id.cl_Danji);
            cl_Size = page01.findViewById(R.id.cl_Size);
            cl_Aptdong = page01.findViewById(R.id.cl_Aptdong);
            cl_Aptho = page01.findViewById(R.id.cl_Aptho);
            cl_BunjiSec = page01.findViewById(R.id.cl_BunjiSec);
            area_caution = page01.findViewById(R.id.area_caution);
            cl_DanjiName = page01.findViewById(R.id.cl_DanjiName);
            cl_SizeName = page01.findViewById(R.id.cl_SizeName);
            cl_Aptdongho = page01.findViewById(R.id.cl_Aptdongho);
            cl_BuildingName = page01.findViewById(R.id.cl_BuildingName);
            cl_BuildingNameSec = page01.findViewById(R.id.cl_BuildingNameSec);
            cl_EtcSec = page01.findViewById(R.id.cl_EtcSec);
            cl_DonghoSec = page01.findViewById(R.id.cl_DonghoSec);

            et_EtcAddress = page01.findViewById(R.id.et_EtcAddress);
            //endregion

            if(NornetroApplication.loginData.getUser_type().equals("agent") || NornetroApplication.loginData.getUser_type().equals("gosin")) {
                if (registrant_info_form != null) {
                    registrant_info_form.setVisibility(View.GONE);
                }
                tv_SellInfo1.setText(getApplicationContext().getResources().getString(R.string.regist_agent_info1));
                tv_SellInfo2.setText(getApplicationContext().getResources().getString(R.string.regist_agent_info2));
                tv_SellInfo3.setText(getApplicationContext().getResources().getString(R.string.regist_agent_info3));
                tv_SellInfo4.setText(getApplicationContext().getResources().getString(R.string.regist_info4));
                tv_SellInfo5.setText(getApplicationContext().getResources().getString(R.string.regist_info5));
            } else {
                tv_SellInfo1.setText(getApplicationContext().getResources().getString(R.string.regist_info1));
                tv_SellInfo2.setText(getApplicationContext().getResources().getString(R.string.regist_info2));
                tv_SellInfo3.setText(getApplicationContext().getResources().getString(R.string.regist_info3));

                ll_SellInfo4.setVisibility(View.GONE);
                ll_SellInfo5.setVisibility(View.GONE);
            }

            et_buildSubNm.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
	                 // Trimming only the last character works because setText re-runs this
	                 // watcher. A 13-character paste makes three nested passes, one character
	                 // each, until length is 10. Typing in the middle of a full field still drops
	                 // the final character, not the one just typed.
	                 if (s.length() >= 11)  // 10자리 초과시 마지막 글자 삭제
                    {
                        NornetroToast dt = new NornetroToast(HouseRegistV2Activity.this, "10자리까지 입력가능합니다.", Toast.LENGTH_SHORT);
	                     Editable text = et_buildSubNm.getText();

	                     if (text.length() > 0) {
		                     text.delete(text.length()-1, text.length());
		                     et_buildSubNm.setText(text);
		                     et_buildSubNm.setSelection(et_buildSubNm.length());
	                     }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            et_buildSubHoNm.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Same 10-character cap as the dong field. setText re-enters this watcher
                    // until the length falls below 11, so an over-long paste is cut one character
                    // per nested pass.
                    if (s.length() >= 11)  // 10자리 초과시 마지막 글자 삭제
                    {
                        NornetroToast dt = new NornetroToast(HouseRegistV2Activity.this, "10자리까지 입력가능합니다.", Toast.LENGTH_SHORT);
	                    Editable text = et_buildSubHoNm.getText();

	                    if (text.length() > 0) {
		                    text.delete(text.length()-1, text.length());
		                    et_buildSubHoNm.setText(text);
		                    et_buildSubHoNm.setSelection(et_buildSubHoNm.length());
	                    }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            tv_Buildingtype.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getLawUsageList();
                }
            });

            // 체크 상태 변경 시 별도 처리 없음
            cb_UnregisteredTransfer.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                }
            });

            cb_UnregisteredofPartition.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                }
            });

            cb_buildingRegister.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                }
            });

            sp_Registrantinfo.setAdapter(new ArrayAdapter<String>(HouseRegistV2Activity.this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.registrant_info)));
            sp_Registrantinfo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    switch (position) {
                        // Position 0 fills the owner fields from the logged-in user, with dashes
                        // stripped (12-34 becomes 1234). The free-text etc field is enabled only
                        // for position 2. The positions must match the order of
                        // R.array.registrant_info.
                        case 0: // 임대인
                            et_Landloadname.setText(NornetroApplication.loginData.getNickname());
                            et_LandLoadpNum.setText(NornetroApplication.loginData.getMobile_phone().replace("-", ""));
                            client_type = "임대인";
                            UtilsClass.setUseableEditText(et_etc, false);
                            break;
                        case 1: // 기존세입자
                            et_Landloadname.setText("");
                            et_LandLoadpNum.setText("");
                            client_type = "기존세입자";
                            UtilsClass.setUseableEditText(et_etc, false);
                            break;
                        case 2: // 기타
                            et_Landloadname.setText("");
                            et_LandLoadpNum.setText("");
                            client_type = "기타";
                            UtilsClass.setUseableEditText(et_etc, true);
                            break;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            building_adapter = new ArrayAdapter<String>(HouseRegistV2Activity.this, android.R.layout.simple_spinner_dropdown_item, array_building); // 건물 데이터 어댑터
            sp_Buildingform.setAdapter(building_adapter); // 건물 데이터 아답터 연결
            sp_Buildingform.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() { // 건물 데이터 선택 시
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Positions 1 to 9 take the list label. Position 0 (placeholder) and any
                    // position from 10 up store an empty building_form, so a longer list needs
                    // this switch widened.
                    switch (position) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                            building_form = array_building.get(position);
                            break;
                        default:
                            building_form = "";
                            break;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            sido_adapter = new ArrayAdapter<String>(HouseRegistV2Activity.this, android.R.layout.simple_spinner_dropdown_item, array_sido); // 시도 데이터 어댑터
            sp_Sido.setAdapter(sido_adapter); // 시도 데이터 아답터 연결
            sp_Sido.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() { // 시도 데이터 선택 시
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    MDEBUG.d("sp_Sido spinner onItemSelected : " + isModify);
                    if (position == 0) {
                        sido = "";
                    } else {
                        // The sigungu list reloads only when the value really changes. Re-picking
                        // the same sido keeps the lower lists and their selections.
                        if (!sido.equals(array_sido.get(position))) {
                            sido = array_sido.get(position); // 현재 선택된 시도 데이터 변수 저장
                            getSigunguArray();
                        }
                    }

                    // When an address was already resolved (address_type set) and the user touched
                    // this spinner, every derived address field is wiped. Otherwise an old
                    // road/jibun address and coordinates would stay paired with a new region.
                    // Lower spinners run the same reset.
                    if(!UtilsClass.isEmpty(address_type) && isModify) {
                        building_name = "";
                        zonecode = "";
                        building_code = "";
                        // Coordinates are reset to 0 together with the rest of the resolved
                        // address.
                        lat = 0;
                        lng = 0;
                        address_type = "";
                        addr_road = "";
                        addr_jibun = "";
                        cl_Areamap.setVisibility(View.GONE);
                        et_BuildingName.setTextColor(getResources().getColor(R.color.c000000));
                        et_BuildingName.setText("");
                        et_BuildingName.setEnabled(true);
                        cl_BuildingNameSec.setBackgroundResource(R.drawable.background_cffffff_st_ceaeaea);
                        et_Bunji1.setText("");
                        et_Bunji2.setText("");
                        et_Aptdong.setText("");
                        et_Aptho.setText("");

                        // Cleared so the reset fires once per touch. Selection events raised in
                        // code, such as lists reloading below, then keep the freshly entered
                        // values.
                        isModify = false;
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    MDEBUG.d("sp_Sido spinner onNothingSelected");
                }
            });

            sp_Sido.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // isModify is raised only on a real finger press, so a user-driven change is
                    // told apart from selections set in code. Returning false lets the spinner
                    // still handle the touch and open its dropdown.
                    if(event.getAction() == MotionEvent.ACTION_DOWN) {
                        isModify = true;
                    }
                    return false;
                }
            });

            sigungu_adapter = new ArrayAdapter<String>(HouseRegistV2Activity.this, android.R.layout.simple_spinner_dropdown_item, array_sigungu); // 시군구 데이터 어댑터
            sp_Sigugun.setAdapter(sigungu_adapter); // 시군구 데이터 아답터 연결
            sp_Sigugun.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() { // 시군구 데이터 선택 시
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (position == 0) {
                        sigungu = "";
                    } else {
                        if (!sigungu.equals(array_sigungu.get(position))) {
                            sigungu = array_sigungu.get(position); // 현재 선택된 시군구 데이터 변수 저장
                            getDongArray();
                        }
                    }

                    if(!UtilsClass.isEmpty(address_type) && isModify) {
                        building_name = "";
                        zonecode = "";
                        building_code = "";
                        lat = 0;
                        lng = 0;
                        address_type = "";
                        addr_road = "";
                        addr_jibun = "";
                        cl_Areamap.setVisibility(View.GONE);
                        et_BuildingName.setText("");
                        et_BuildingName.setEnabled(true);
                        cl_BuildingNameSec.setBackgroundResource(R.drawable.background_cffffff_st_ceaeaea);
                        et_Bunji1.setText("");
                        et_Bunji2.setText("");

                        isModify = false;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            sp_Sigugun.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if(event.getAction() == MotionEvent.ACTION_DOWN) {
                        isModify = true;
                    }
                    return false;
                }
            });

            dong_adapter = new ArrayAdapter<String>(HouseRegistV2Activity.this, android.R.layout.simple_spinner_dropdown_item, array_dong); // 동읍면 데이터 어댑터
            sp_Dong.setAdapter(dong_adapter); // 동읍면 데이터 아답터 연결
            sp_Dong.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() { // 동읍면 데이터 선택 시
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (position == 0) {
                        dong = "";
                    } else {
                        if (!dong.equals(array_dong.get(position))) {
                            dong = array_dong.get(position);
                            cortar_no = getCortarNo();

                            // The dong picks what the next list is: apartments and officetels load
                            // a complex list, every other building type loads a ri list. Changing
                            // building_type after this point does not reload anything.
                            if (building_type.equals("오피스텔")) { // 선택한 매물유형이 오피스텔일 경우
                                getOfficetelArray(); // 단지 데이터 조회
                            } else if (building_type.equals("아파트")) { // 선택한 매물유형이 아파트일 경우
                                getAptArray(); // 단지 데이터 조회
                            } else { // 선택한 매물유형이 아파트나 오피스텔을 제외한 주택일 경우
                                getRiArray(); // 읍면리 데이터 조회
                            }

                            // Unlike the other spinners, this reset sits inside the changed-value
                            // branch. Re-picking the same dong never clears the resolved address.
                            if(!UtilsClass.isEmpty(address_type) && isModify) {
                                building_name = "";
                                zonecode = "";
                                building_code = "";
                                lat = 0;
                                lng = 0;
                                address_type = "";
                                addr_road = "";
                                addr_jibun = "";
                                cl_Areamap.setVisibility(View.GONE);
                                et_BuildingName.setText("");
                                et_BuildingName.setEnabled(true);
                                cl_BuildingNameSec.setBackgroundResource(R.drawable.background_cffffff_st_ceaeaea);
                                et_Bunji1.setText("");
                                et_Bunji2.setText("");

                                isModify = false;
                            }
                        }
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            sp_Dong.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if(event.getAction() == MotionEvent.ACTION_DOWN) {
                        isModify = true;
                    }
                    return false;
                }
            });

            ri_adapter = new ArrayAdapter<String>(HouseRegistV2Activity.this, android.R.layout.simple_spinner_dropdown_item, array_ri); // 리 데이터 어댑터
            sp_Ri.setAdapter(ri_adapter); // 리 데이터 아답터 연결
            sp_Ri.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() { // 리 데이터 선택 시
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Every ri selection, even the same one, recomputes cortar_no.
                    if (position == 0) {
                        ri = "";
                    } else {
                        ri = array_ri.get(position);
                        cortar_no = getCortarNo();
                    }

                    if(!UtilsClass.isEmpty(address_type) && isModify) {
                        building_name = "";
                        zonecode = "";
                        building_code = "";
                        lat = 0;
                        lng = 0;
                        address_type = "";
                        addr_road = "";
                        addr_jibun = "";
                        cl_Areamap.setVisibility(View.GONE);
                        et_BuildingName.setText("");
                        et_BuildingName.setEnabled(true);
                        cl_BuildingNameSec.setBackgroundResource(R.drawable.background_cffffff_st_ceaeaea);
                        et_Bunji1.setText("");
                        et_Bunji2.setText("");

                        isModify = false;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            sp_Ri.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if(event.getAction() == MotionEvent.ACTION_DOWN) {
                        isModify = true;
                    }
                    return false;
                }
            });

            danji_adapter = new ArrayAdapter<String>(HouseRegistV2Activity.this, android.R.layout.simple_spinner_dropdown_item, array_danji); // 단지 데이터 어댑터
            sp_Danji.setAdapter(danji_adapter); // 단지 데이터 아답터 연결
            sp_Danji.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() { // 단지 데이터 선택 시
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    MDEBUG.d("onItemSelected");
                    MDEBUG.d("onItemSelected : " + position);
                    MDEBUG.d("onItemSelected apt_no : " + apt_no);
                    // array_danji_no, array_danji_addr and array_danji are read at the same index.
                    // They must stay index-aligned and equally long, with index 0 as the
                    // placeholder, or these calls throw IndexOutOfBoundsException.
                    MDEBUG.d("onItemSelected array_danji_no : " + array_danji_no.get(position));
                    MDEBUG.d("onItemSelected array_danji : " + array_danji.get(position));

                    if (position == 0) {
                        apt_no = "";
                        bunji = "";
                        bunji_dash = "";
                        building_name = "";
                    } else if(!apt_no.equals(array_danji_no.get(position))) {
                        apt_no = array_danji_no.get(position); // 현재 선택된 단지 고유번호 변수 저장
                        bunji = array_danji_addr.get(position);
                        building_name = array_danji.get(position);

                        getSizeArray(); // 면적 데이터 조회
                    }

                    // This runs after the branch above. A touch-driven change with a resolved
                    // address therefore ends with building_name empty, even when a complex was
                    // just picked.
                    if(!UtilsClass.isEmpty(address_type) && isModify) {
                        building_name = "";
                        zonecode = "";
                        building_code = "";
                        lat = 0;
                        lng = 0;
                        address_type = "";
                        addr_road = "";
                        addr_jibun = "";
                        cl_Areamap.setVisibility(View.GONE);
                        et_BuildingName.setText("");
                        et_BuildingName.setEnabled(true);
                        cl_BuildingNameSec.setBackgroundResource(R.drawable.background_cffffff_st_ceaeaea);
                        et_Bunji1.setText("");
                        et_Bunji2.setText("");

                        isModify = false;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            sp_Danji.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if(event.getAction() == MotionEvent.ACTION_DOWN) {
                        isModify = true;
                    }
                    return false;
                }
            });

            size_adapter = new ArrayAdapter<String>(HouseRegistV2Activity.this, android.R.layout.simple_spinner_dropdown_item, array_size); // 면적 데이터 어댑터
            sp_Size.setAdapter(size_adapter); // 면적 데이터 아답터 연결
            sp_Size.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() { // 면적 데이터 선택 시
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (position == 0) {
                        // Only apartment and officetel widths come from this list. For other
                        // building types, the placeholder leaves any stored widths in place and
                        // only resets the displayed values.
                        if(building_type.equals("아파트") || building_type.equals("오피스텔")) {
                            sply_width = "";
                            real_width = "";
                        }
                        tv_Realsize.setText("0");
                        tv_Realrate.setText("0");
                    } else {
                        // array_size_sply and array_size_real must stay index-aligned with
                        // array_size, whose index 0 is the placeholder.
                        sply_width = array_size_sply.get(position);
                        real_width = array_size_real.get(position);
                        tv_Realsize.setText(real_width);
                        // The exclusive-use ratio is real area over supply area as a rounded
                        // percent. For example, 59.9 / 84.5 * 100 = 70.89, shown as 71.
                        // Non-numeric text throws NumberFormatException. A supply area of 0 gives
                        // Infinity (Integer.MAX_VALUE after rounding), or NaN (0) when both are 0.
                        int rs = Math.round(Float.parseFloat(real_width) / Float.parseFloat(sply_width) * 100); // 전용률
                        tv_Realrate.setText(Integer.toString(rs));
                    }

                    // Any failure, whether an empty or non-numeric entry or an index outside
                    // array_ptpNo, falls back to ptp_no 0.
                    try {
                        ptp_no = Integer.parseInt(array_ptpNo.get(position));
                    } catch (Exception e) {
                        e.printStackTrace();
                        ptp_no = 0;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            // Checked before the listener is attached, so this default does not fire the listener
            // or change bunji_mountain.
            rb_BtnNormal.setChecked(true);
            // The two buttons are kept mutually exclusive by hand. Each one unchecks the other,
            // and bunji_mountain follows whichever is checked. Unchecking fires the other listener
            // with isChecked false, which leaves the flag alone.
            rb_BtnNormal.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(isChecked) {
                        bunji_mountain = false;
                        rb_BtnMountain.setChecked(false);
                    }
                    MDEBUG.d("rb_BtnNormal onCheckedChanged bunji_mountain : " + bunji_mountain);
                }
            });
            rb_BtnMountain.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(isChecked) {
                        bunji_mountain = true;
                        rb_BtnNormal.setChecked(false);
                    }
                    MDEBUG.d("rb_BtnNormal onCheckedChanged bunji_mountain : " + bunji_mountain);
                }
            });

            cb_FakeAddress.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    MDEBUG.d("cb_FakeAddress : " + isChecked);
                    if(isChecked) {
                        // isloadvaddr suppresses the info dialog while the check is being restored
                        // from loaded data, so it appears only on a user check.
                        if(!isloadvaddr) {
                            showFakeaddressInfo();
                        }
                    } else {
                        // Unchecking restores editable normal-lot jibun input and clears the
                        // fake-address state. vaddr is stored as the string "false", not a
                        // boolean.
                        rb_BtnNormal.setChecked(true);
                        rb_BtnNormal.setEnabled(true);
                        rb_BtnNormal.setTextColor(getResources().getColor(R.color.font_01));
                        rb_BtnMountain.setEnabled(true);
                        rb_BtnMountain.setTextColor(getResources().getColor(R.color.font_01));
                        et_Bunji1.setEnabled(true);
                        et_Bunji2.setEnabled(true);

                        cl_Jibun.setBackgroundColor(getResources().getColor(R.color.font_02));
                        cl_Jibun.setBackgroundResource(R.drawable.background_cffffff_st_ceaeaea);


                        vaddr = "false";
                        addr_jibun = "";
                        if(layout_fakeaddress_option!=null) { layout_fakeaddress_option.setVisibility(View.GONE); }
                        if(tv_BtnAddress!=null) { tv_BtnAddress.setVisibility(View.VISIBLE); }

                        isloadvaddr = false;
                    }
                }
            });

            tv_BtnAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getLocation();
                }
            });

            tv_BtnSubmit01.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // tv_Title must already be bound when this is clicked; its window token is
                    // used to close the keyboard before moving to step 2.
                    imm.hideSoftInputFromWindow(tv_Title.getWindowToken(), 0);

                    // step is set before movePageAndScroll, which works from the new value.
                    step = 2;
                    movePageAndScroll();
                }
            });

            cb_naver_map.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The mapping is inverted: checked stores "0", unchecked stores "1".
                    naver_map = isChecked ? "0" : "1";
                }
            });

            //추가 section
            rg_Page01YesNo.check(R.id.rb_BtnYes);
            rg_Page01YesNo.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (checkedId == R.id.rb_BtnYes) {
                        MDEBUG.d("rb_BtnHas 주소지번노출 있음");
                        jibunAddrExpsYn = "Y";
                    } else if (checkedId == R.id.rb_BtnNo) {
                        MDEBUG.d("rb_BtnNone 주소지번노출 없음");
                        jibunAddrExpsYn = "N";
                    }

                }
            });

            // 기타 입력란 포커스 시 커서를 끝으로 이동
            et_etc.setOnFocusChangeListener(new View.OnFocusChangeListener() {

                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        MDEBUG.d("등록자 정보: 기타 포커싱.... : " + et_etc.length());
                        // The delay lets focus handling place the cursor first, then moves it to
                        // the end of the text. Without it, the selection can be overridden by the
                        // tap position.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                et_etc.setSelection(et_etc.length());
                            }
                        }, 100);
                    }
                }
            });

            // Only a new registration (empty hidx) starts loading the sido list here; an edit
            // fills the form another way.
            if (hidx.isEmpty()) { // 초기 등록에 진입한 경우
                // 매물유형, 소재지 데이터 불러오기
                getSidoArray();
            }
            // Pages are appended in build order, so the pager position equals the order the page
            // builders run.
            pages.add(page01);
        }
    }
}
