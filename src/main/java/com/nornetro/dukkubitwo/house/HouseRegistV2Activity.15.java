package com.nornetro.dukkubitwo.house;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.Utils.UtilsKotlin;
import com.nornetro.dukkubitwo.etc.DatePickDialog;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class HouseRegistV2Activity extends NornetroAppBaseActivity {
    /**
     * View references for page 03. They are all assigned in setPage03 and stay null until it has
     * run, so any code that touches them must run after that.
     */
    private LinearLayout btn_aircon_ceiling;
    private LinearLayout btn_aircon_stand;
    private LinearLayout btn_aircon_wall;
    private LinearLayout btn_etc_delivery;
    private LinearLayout btn_etc_firealarm;
    private LinearLayout btn_etc_terrace;
    private LinearLayout btn_etc_veranda;
    private LinearLayout btn_etc_yard;
    private LinearLayout btn_heat_center;
    private LinearLayout btn_heat_independent;
    private LinearLayout btn_heat_local;
    private LinearLayout btn_living_bathtub;
    private LinearLayout btn_living_bed;
    private LinearLayout btn_living_builtin;
    private LinearLayout btn_living_closet;
    private LinearLayout btn_living_desk;
    private LinearLayout btn_living_dish;
    private LinearLayout btn_living_dry;
    private LinearLayout btn_living_fridge;
    private LinearLayout btn_living_gasrange;
    private LinearLayout btn_living_induction;
    private LinearLayout btn_living_microwave;
    private LinearLayout btn_living_oven;
    private LinearLayout btn_living_shoes;
    private LinearLayout btn_living_shower;
    private LinearLayout btn_living_sink;
    private LinearLayout btn_living_sofa;
    private LinearLayout btn_living_table;
    private LinearLayout btn_living_tv;
    private LinearLayout btn_living_videt;
    private LinearLayout btn_living_wash;
    private LinearLayout btn_security_cardkey;
    private LinearLayout btn_security_cctv;
    private LinearLayout btn_security_cops;
    private LinearLayout btn_security_guard;
    private LinearLayout btn_security_interphone;
    private LinearLayout btn_security_lobby;
    private LinearLayout btn_security_videophone;
    private LinearLayout btn_security_window;
    private CheckBox cb_Duplex;
    private ConstraintLayout cl_Bathroomcnt;
    private ConstraintLayout cl_BtnEtc;
    private ConstraintLayout cl_BtnHeat;
    private ConstraintLayout cl_BtnLiving;
    private ConstraintLayout cl_BtnSecurity;
    private ConstraintLayout cl_Currentusage;
    private ConstraintLayout cl_Floor;
    private ConstraintLayout cl_Floors;
    private ConstraintLayout cl_MainRoomDirection;
    private ConstraintLayout cl_ParkingSec;
    private ConstraintLayout cl_RealWidth;
    private ConstraintLayout cl_RealwidthSec;
    private ConstraintLayout cl_RealwidthSec_p;
    private ConstraintLayout cl_Recommendedusage;
    private ConstraintLayout cl_Restroomcount;
    private ConstraintLayout cl_Roomcnt;
    private ConstraintLayout cl_Shopcount;
    private ConstraintLayout cl_SpinnerFloor;
    private ConstraintLayout cl_Splywidth;
    private ConstraintLayout cl_Splywidth_p;
    private ConstraintLayout cl_TotalHouse;
    private ConstraintLayout cl_Width;
    private ConstraintLayout cl_directionBaseSec;
    private ArrayAdapter<String> direction_adapter;
    private EditText et_Ablepark;
    private EditText et_Bathroomcount;
    private EditText et_Currentusage;
    private EditText et_Floor;
    private EditText et_Floors;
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
    private ArrayAdapter<String> floor_adapter;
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
    private ImageView img_living_tv;
    private ImageView img_living_videt;
    private ImageView img_living_wash;
    private ImageView img_security_cardkey;
    private ImageView img_security_cctv;
    private ImageView img_security_cops;
    private ImageView img_security_guard;

    /**
     * Builds the registration pages and collects them in pages. setPage03 binds the
     * detail-information page and wires all of its inputs.
     */
    public class RegistPagerAdapter extends PagerAdapter {

        // page03: 매물 상세 정보 화면 구성 및 리스너 연결
        private void setPage03() {
            // The page is inflated without a parent, so the root's layout attributes are not
            // resolved against a container here.
            View view = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R
                    .layout.page_house_registv2_03, null);

            // Slot 3 of scroll holds this page's scroll view.
            scroll[3] = (ScrollView) view.findViewById(R.id.scroll_03);

            et_Roomcount = (EditText) view.findViewById(R.id.et_Roomcount);
            et_Bathroomcount = (EditText) view.findViewById(R.id.et_Bathroomcount);

            et_Currentusage = (EditText) view.findViewById(R.id.et_Currentusage);
            et_Recommendedusage = (EditText) view.findViewById(R.id.et_Recommendedusage);
            et_Shopcount = (EditText) view.findViewById(R.id.et_Shopcount);
            et_Restroomcount = (EditText) view.findViewById(R.id.et_Restroomcount);

            et_Splywidth = (EditText) view.findViewById(R.id.et_Splywidth);
            et_Splywidth_P = (EditText) view.findViewById(R.id.et_Splywidth_P);

            et_Realwidth = (EditText) view.findViewById(R.id.et_Realwidth);
            et_Realwidth_p = (EditText) view.findViewById(R.id.et_Realwidth_p);

            et_Floor = (EditText) view.findViewById(R.id.et_Floor);

            sp_Floor = (Spinner) view.findViewById(R.id.sp_Floor);

            tv_BtnFloor = (TextView) view.findViewById(R.id.tv_BtnFloor);

            et_Floors = (EditText) view.findViewById(R.id.et_Floors);

            rg_YesNo = (RadioGroup) view.findViewById(R.id.rg_YesNo);
            rb_BtnPage3yes = (RadioButton) view.findViewById(R.id.rb_BtnPage3yes);
            rb_BtnPage3no = (RadioButton) view.findViewById(R.id.rb_BtnPage3no);

            tv_Btnopen = (TextView) view.findViewById(R.id.tv_Btnopen);
            tv_BtnSeperated = (TextView) view.findViewById(R.id.tv_BtnSeperated);

            sp_Direction = (Spinner) view.findViewById(R.id.sp_Direction);
            tv_BtnDirection = (TextView) view.findViewById(R.id.tv_BtnDirection);

            tv_BtnLobbystairs = (TextView) view.findViewById(R.id.tv_BtnLobbystairs);
            tv_btnLobbycorridor = (TextView) view.findViewById(R.id.tv_btnLobbycorridor);
            tv_BtnLobbycomposit = (TextView) view.findViewById(R.id.tv_BtnLobbycomposit);

            tv_BtnNewbuilding = (TextView) view.findViewById(R.id.tv_BtnNewbuilding);
            tv_BtnFullption = (TextView) view.findViewById(R.id.tv_BtnFullption);
            tv_BtnParking = (TextView) view.findViewById(R.id.tv_BtnParking);
            tv_BtnMainroad = (TextView) view.findViewById(R.id.tv_BtnMainroad);

            cl_ParkingSec = (ConstraintLayout) view.findViewById(R.id.cl_ParkingSec);

            tv_BtnElevator = (TextView) view.findViewById(R.id.tv_BtnElevator);
            tv_BtnPet = (TextView) view.findViewById(R.id.tv_BtnPet);
            tv_BtnDepositloan = (TextView) view.findViewById(R.id.tv_BtnDepositloan);

            et_TotalHouse = (EditText) view.findViewById(R.id.et_TotalHouse);
            et_Totalpark = (EditText) view.findViewById(R.id.et_Totalpark);
            et_Ablepark = (EditText) view.findViewById(R.id.et_Ablepark);
            et_Parkprice = (EditText) view.findViewById(R.id.et_Parkprice);

            tv_BtnInspectiondate = (TextView) view.findViewById(R.id.tv_BtnInspectiondate);
            tv_BtnApprovaldate = (TextView) view.findViewById(R.id.tv_BtnApprovaldate);
            tv_BtnBuildingdate = (TextView) view.findViewById(R.id.tv_BtnBuildingdate);

            cl_BtnHeat = (ConstraintLayout) view.findViewById(R.id.cl_BtnHeat);
            iv_Heat = (ImageView) view.findViewById(R.id.iv_Heat);

            cl_BtnLiving = (ConstraintLayout) view.findViewById(R.id.cl_BtnLiving);
            iv_Living = (ImageView) view.findViewById(R.id.iv_Living);

            cl_BtnSecurity = (ConstraintLayout) view.findViewById(R.id.cl_BtnSecurity);
            iv_Security = (ImageView) view.findViewById(R.id.iv_Security);

            cl_BtnEtc = (ConstraintLayout) view.findViewById(R.id.cl_BtnEtc);
            iv_Etc = (ImageView) view.findViewById(R.id.iv_Etc);

            tv_BtnSubmit03 = (TextView) view.findViewById(R.id.tv_BtnSubmit03);

            // Heat
            btn_heat_independent = (LinearLayout) view.findViewById(R.id.btn_heat_independent);
            img_heat_independent = (ImageView) view.findViewById(R.id.img_heat_independent);
            btn_heat_center = (LinearLayout) view.findViewById(R.id.btn_heat_center);
            img_heat_center = (ImageView) view.findViewById(R.id.img_heat_center);
            btn_heat_local = (LinearLayout) view.findViewById(R.id.btn_heat_local);
            img_heat_local = (ImageView) view.findViewById(R.id.img_heat_local);

            // Aircon
            btn_aircon_wall = (LinearLayout) view.findViewById(R.id.btn_aircon_wall);
            img_aircon_wall = (ImageView) view.findViewById(R.id.img_aircon_wall);
            btn_aircon_stand = (LinearLayout) view.findViewById(R.id.btn_aircon_stand);
            img_aircon_stand = (ImageView) view.findViewById(R.id.img_aircon_stand);
            btn_aircon_ceiling = (LinearLayout) view.findViewById(R.id.btn_aircon_ceiling);
            img_aircon_ceiling = (ImageView) view.findViewById(R.id.img_aircon_ceiling);

            // Living
            btn_living_bed = (LinearLayout) view.findViewById(R.id.btn_living_bed);
            img_living_bed = (ImageView) view.findViewById(R.id.img_living_bed);
            btn_living_desk = (LinearLayout) view.findViewById(R.id.btn_living_desk);
            img_living_desk = (ImageView) view.findViewById(R.id.img_living_desk);
            btn_living_closet = (LinearLayout) view.findViewById(R.id.btn_living_closet);
            img_living_closet = (ImageView) view.findViewById(R.id.img_living_closet);
            btn_living_builtin = (LinearLayout) view.findViewById(R.id.btn_living_builtin);
            img_living_builtin = (ImageView) view.findViewById(R.id.img_living_builtin);
            btn_living_table = (LinearLayout) view.findViewById(R.id.btn_living_table);
            img_living_table = (ImageView) view.findViewById(R.id.img_living_table);
            btn_living_sofa = (LinearLayout) view.findViewById(R.id.btn_living_sofa);
            img_living_sofa = (ImageView) view.findViewById(R.id.img_living_sofa);

            btn_living_shoes = (LinearLayout) view.findViewById(R.id.btn_living_shoes);
            img_living_shoes = (ImageView) view.findViewById(R.id.img_living_shoes);
            btn_living_fridge = (LinearLayout) view.findViewById(R.id.btn_living_fridge);
            img_living_fridge = (ImageView) view.findViewById(R.id.img_living_fridge);
            btn_living_wash = (LinearLayout) view.findViewById(R.id.btn_living_wash);
            img_living_wash = (ImageView) view.findViewById(R.id.img_living_wash);
            btn_living_dry = (LinearLayout) view.findViewById(R.id.btn_living_dry);
            img_living_dry = (ImageView) view.findViewById(R.id.img_living_dry);

            btn_living_shower = (LinearLayout) view.findViewById(R.id.btn_living_shower);
            img_living_shower = (ImageView) view.findViewById(R.id.img_living_shower);
            btn_living_bathtub = (LinearLayout) view.findViewById(R.id.btn_living_bathtub);
            img_living_bathtub = (ImageView) view.findViewById(R.id.img_living_bathtub);
            btn_living_videt = (LinearLayout) view.findViewById(R.id.btn_living_videt);
            img_living_videt = (ImageView) view.findViewById(R.id.img_living_videt);
            btn_living_sink = (LinearLayout) view.findViewById(R.id.btn_living_sink);
            img_living_sink = (ImageView) view.findViewById(R.id.img_living_sink);
            btn_living_dish = (LinearLayout) view.findViewById(R.id.btn_living_dish);
            img_living_dish = (ImageView) view.findViewById(R.id.img_living_dish);
            btn_living_gasrange = (LinearLayout) view.findViewById(R.id.btn_living_gasrange);
            img_living_gasrange = (ImageView) view.findViewById(R.id.img_living_gasrange);
            btn_living_induction = (LinearLayout) view.findViewById(R.id.btn_living_induction);
            img_living_induction = (ImageView) view.findViewById(R.id.img_living_induction);
            btn_living_microwave = (LinearLayout) view.findViewById(R.id.btn_living_microwave);
            img_living_microwave = (ImageView) view.findViewById(R.id.img_living_microwave);
            btn_living_oven = (LinearLayout) view.findViewById(R.id.btn_living_oven);
            img_living_oven = (ImageView) view.findViewById(R.id.img_living_oven);
            btn_living_tv = (LinearLayout) view.findViewById(R.id.btn_living_tv);
            img_living_tv = (ImageView) view.findViewById(R.id.img_living_tv);

            //security
            btn_security_guard = (LinearLayout) view.findViewById(R.id.btn_security_guard);
            img_security_guard = (ImageView) view.findViewById(R.id.img_security_guard);
            btn_security_videophone = (LinearLayout) view.findViewById(R.id.btn_security_videophone);
            img_security_videophone = (ImageView) view.findViewById(R.id.img_security_videophone);
            btn_security_interphone = (LinearLayout) view.findViewById(R.id.btn_security_interphone);
            img_security_interphone = (ImageView) view.findViewById(R.id.img_security_interphone);
            btn_security_cardkey = (LinearLayout) view.findViewById(R.id.btn_security_cardkey);
            img_security_cardkey = (ImageView) view.findViewById(R.id.img_security_cardkey);
            btn_security_cctv = (LinearLayout) view.findViewById(R.id.btn_security_cctv);
            img_security_cctv = (ImageView) view.findViewById(R.id.img_security_cctv);
            btn_security_cops = (LinearLayout) view.findViewById(R.id.btn_security_cops);
            img_security_cops = (ImageView) view.findViewById(R.id.img_security_cops);
            btn_security_lobby = (LinearLayout) view.findViewById(R.id.btn_security_lobby);
            img_security_lobby = (ImageView) view.findViewById(R.id.img_security_lobby);
            btn_security_window = (LinearLayout) view.findViewById(R.id.btn_security_window);
            img_security_window = (ImageView) view.findViewById(R.id.img_security_window);

            //etc
            btn_etc_delivery = (LinearLayout) view.findViewById(R.id.btn_etc_delivery);
            img_etc_delivery = (ImageView) view.findViewById(R.id.img_etc_delivery);
            btn_etc_firealarm = (LinearLayout) view.findViewById(R.id.btn_etc_firealarm);
            img_etc_firealarm = (ImageView) view.findViewById(R.id.img_etc_firealarm);
            btn_etc_veranda = (LinearLayout) view.findViewById(R.id.btn_etc_veranda);
            img_etc_veranda = (ImageView) view.findViewById(R.id.img_etc_veranda);
            btn_etc_terrace = (LinearLayout) view.findViewById(R.id.btn_etc_terrace);
            img_etc_terrace = (ImageView) view.findViewById(R.id.img_etc_terrace);
            btn_etc_yard = (LinearLayout) view.findViewById(R.id.btn_etc_yard);
            img_etc_yard = (ImageView) view.findViewById(R.id.img_etc_yard);
            ll_btn_extinguisher = (LinearLayout) view.findViewById(R.id.ll_btn_extinguisher);
            iv_extinguisher = (ImageView) view.findViewById(R.id.iv_extinguisher);

            ll_HeatbuttonSec = (LinearLayout) view.findViewById(R.id.ll_HeatbuttonSec);
            ll_LivingbuttonSec = (LinearLayout) view.findViewById(R.id.ll_LivingbuttonSec);
            ll_SecuritybuttonSec = (LinearLayout) view.findViewById(R.id.ll_SecuritybuttonSec);
            ll_EtcbuttonSec = (LinearLayout) view.findViewById(R.id.ll_EtcbuttonSec);

            cl_Width = (ConstraintLayout)view.findViewById(R.id.cl_Width);
            cl_Splywidth = (ConstraintLayout)view.findViewById(R.id.cl_Splywidth);
            cl_Splywidth_p = (ConstraintLayout)view.findViewById(R.id.cl_Splywidth_p);
            cl_RealwidthSec = (ConstraintLayout)view.findViewById(R.id.cl_RealwidthSec);

            cl_RealWidth = (ConstraintLayout)view.findViewById(R.id.cl_RealWidth);
            cl_RealwidthSec_p = (ConstraintLayout)view.findViewById(R.id.cl_RealwidthSec_p);

            cl_Floor = (ConstraintLayout)view.findViewById(R.id.cl_Floor);
            cl_SpinnerFloor = (ConstraintLayout)view.findViewById(R.id.cl_SpinnerFloor);
            cl_Floors = (ConstraintLayout)view.findViewById(R.id.cl_Floors);

            cl_Currentusage = (ConstraintLayout)view.findViewById(R.id.cl_Currentusage);
            cl_Recommendedusage = (ConstraintLayout)view.findViewById(R.id.cl_Recommendedusage);
            cl_Shopcount = (ConstraintLayout)view.findViewById(R.id.cl_Shopcount);
            cl_Restroomcount = (ConstraintLayout)view.findViewById(R.id.cl_Restroomcount);

            cl_Roomcnt = (ConstraintLayout)view.findViewById(R.id.cl_Roomcnt);
            cl_Bathroomcnt = (ConstraintLayout)view.findViewById(R.id.cl_Bathroomcnt);


            rg_DirectionBase = (RadioGroup)view.findViewById(R.id.rg_DirectionBase);
            rb_BtnDirectionfst = (RadioButton) view.findViewById(R.id.rb_BtnDirectionfst);
            rb_BtnDirectionsec = (RadioButton) view.findViewById(R.id.rb_BtnDirectionsec);

            sp_BuildingInfo = (Spinner) view.findViewById(R.id.sp_BuildingInfo);

            cl_directionBaseSec = (ConstraintLayout)view.findViewById(R.id.cl_directionBaseSec);
            tv_DirectionNoti = (TextView)view.findViewById(R.id.tv_DirectionNoti);
            cl_MainRoomDirection = (ConstraintLayout)view.findViewById(R.id.cl_MainRoomDirection);
            cl_TotalHouse = (ConstraintLayout)view.findViewById(R.id.cl_TotalHouse);

            cb_Duplex = (CheckBox)view.findViewById(R.id.cb_Duplex);

            tv_FloorDisable = (TextView)view.findViewById(R.id.tv_FloorDisable);

            // setFilters replaces any filters declared in the layout, such as a maxLength. All
            // four area fields get the same DecimalDigitsInputFilter(5,2), so ㎡ and 평 entries
            // follow one rule.
            et_Splywidth.setFilters(new InputFilter[] {new UtilsKotlin.DecimalDigitsInputFilter(5,2)});
            et_Realwidth.setFilters(new InputFilter[] {new UtilsKotlin.DecimalDigitsInputFilter(5,2)});
            et_Splywidth_P.setFilters(new InputFilter[]  {new UtilsKotlin.DecimalDigitsInputFilter(5,2)});
            et_Realwidth_p.setFilters(new InputFilter[] {new UtilsKotlin.DecimalDigitsInputFilter(5,2)});


            tv_BtnInspectiondate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final DatePickDialog datePicker = new DatePickDialog(HouseRegistV2Activity.this);
                    datePicker.setOnConfirmClickListener(new DatePickDialog.OnConfirmClickListener() {
                        @Override
                        public void onConfirmClick() {
                            // The picker value is stored before parsing. It therefore keeps its
                            // raw form even when parsing fails, and only the label shows the 년/월/일
                            // form.
                            use_inspection_date = datePicker.getDate();

                            try {
                                // This pattern must match the text the picker returns. If it does
                                // not, the ParseException leaves the label unchanged, while
                                // use_inspection_date still holds the raw text.
                                SimpleDateFormat transFormat = new SimpleDateFormat("yyyy-MM-dd");
                                Date to = transFormat.parse(use_inspection_date);
                                SimpleDateFormat transForma1 = new SimpleDateFormat("yyyy년 MM월 dd일");
                                String datetime = transForma1.format(to);
                                MDEBUG.d("showYearMonthDialog trance date1 : " + datetime);

                                tv_BtnInspectiondate.setText(datetime);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                        }
                    });
                    datePicker.show();
                }
            });

            tv_BtnApprovaldate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final DatePickDialog datePicker = new DatePickDialog(HouseRegistV2Activity.this);
                    datePicker.setOnConfirmClickListener(new DatePickDialog.OnConfirmClickListener() {
                        @Override
                        public void onConfirmClick() {
                            // As with the inspection date, completion_date keeps the raw picker
                            // text whether or not the label can be reformatted.
                            completion_date = datePicker.getDate();

                            SimpleDateFormat transFormat = new SimpleDateFormat("yyyy-MM-dd");
                            Date to;
                            try {
                                to = transFormat.parse(completion_date);
                                SimpleDateFormat transForma1 = new SimpleDateFormat("yyyy년 MM월 dd일");
                                String datetime = transForma1.format(to);
                                MDEBUG.d("showYearMonthDialog trance date1 : " + datetime);

                                tv_BtnApprovaldate.setText(datetime);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    datePicker.show();
                }
            });

            tv_BtnBuildingdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final DatePickDialog datePicker = new DatePickDialog(HouseRegistV2Activity.this);
                    datePicker.setOnConfirmClickListener(new DatePickDialog.OnConfirmClickListener() {
                        @Override
                        public void onConfirmClick() {
                            // building_date keeps the raw picker text. Only tv_BtnBuildingdate
                            // shows the reformatted date, and only if parsing succeeds.
                            building_date = datePicker.getDate();

                            MDEBUG.d("showYearMonthDialog trance date1 : " + building_date);
                            SimpleDateFormat transFormat = new SimpleDateFormat("yyyy-MM-dd");
                            Date to;
                            try {
                                to = transFormat.parse(building_date);
                                SimpleDateFormat transForma1 = new SimpleDateFormat("yyyy년 MM월 dd일");
                                String datetime = transForma1.format(to);
                                MDEBUG.d("showYearMonthDialog trance date2 : " + datetime);

                                tv_BtnBuildingdate.setText(datetime);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    datePicker.show();
                }
            });

            // 층 노출 여부
            rg_YesNo.check(R.id.rb_BtnPage3yes);
            // The default button is checked before this listener is attached, so that first check
            // does not run it. is_floor_type keeps its prior value until the user switches; "1" is
            // set for yes and "2" for no.
            rg_YesNo.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (checkedId == R.id.rb_BtnPage3yes) {
                        MDEBUG.d("rb_BtnPage3yes 층노출 예");
                        is_floor_type = "1";
                    } else if (checkedId == R.id.rb_BtnPage3no) {
                        MDEBUG.d("rb_BtnPage3no 층노출 아니오");
                        is_floor_type = "2";
                    }
                }
            });

            // 방향기준 첫번째 값
            rg_DirectionBase.check(R.id.rb_BtnDirectionfst);
            // The first button is checked before this listener is attached, so directionBase is
            // not set from the list until the user changes the selection.
            rg_DirectionBase.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {

                    if (checkedId == R.id.rb_BtnDirectionfst) {
                        // If the list has not been loaded, directionBase keeps its previous value.
                        // The second button needs the list to hold at least two entries, or get
                        // throws.
                        if(array_directionBaseListvalue != null) {
                            directionBase = array_directionBaseListvalue.get(0);
                        }

                        MDEBUG.d("directionBase : "+directionBase);
                    } else if (checkedId == R.id.rb_BtnDirectionsec) {
                        if(array_directionBaseListvalue != null) {
                            directionBase = array_directionBaseListvalue.get(1);
                        }
                        MDEBUG.d("directionBase : "+directionBase);
                    }
                }
            });

            //sply_width//
            et_Splywidth.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // 평으로 계산
                    MDEBUG.d("et_Splywidth");

                    // The two supply-area fields mirror each other through a pair of one-shot
                    // flags. Typing here sets sply_changed, and writing the 평 field then runs that
                    // field's watcher synchronously inside setText. That watcher sees
                    // sply_changed, clears it and stops, so the value is not converted back.
                    // Without the skip, rounding would overwrite the user's input: 50 ㎡ shows 15.2
                    // 평, and converting 15.2 back would write 50.16 here.
                    if(!is_mod_sply_changed) {
                        if (sply_p_changed) { // 평 입력칸에서 바꾼 값이면 한 번 건너뜀
                            sply_p_changed = false;
                        } else {
                            // Every path after raising this flag must end in a setText on
                            // et_Splywidth_P: the empty text, the converted value, or, via the
                            // catch below, the empty text written when this field is cleared.
                            // Otherwise the flag stays set and the next edit typed into the 평
                            // field is swallowed.
                            sply_changed = true;
                            if (editable.toString().isEmpty()) {
                                et_Splywidth_P.setText("");
                                sply_width = "";
                            } else {

                                // sply_width always holds the ㎡ value. From this side it is the
                                // text as typed; from the 평 side it is the converted value with
                                // two decimals.
                                sply_width = editable.toString();

                                try {
                                    // EditText 입력값이 비어있는지 먼저 확인
                                    if (!TextUtils.isEmpty(sply_width)) {
                                        // 문자열을 double로 변환
                                        double inputValue = Double.parseDouble(sply_width);

                                        // 3.3으로 나누어 결과 계산
                                        double result = inputValue / 3.3;

                                        // 결과를 소수점 첫째자리까지 표시
                                        et_Splywidth_P.setText(String.format("%.1f", result));
                                    }

                                } catch (NumberFormatException e) {
                                    // parseDouble rejects text such as a lone "." or "-". Clearing
                                    // this field runs this watcher again with empty text, which
                                    // empties the 평 field and resets sply_width to "". The
                                    // rejected text therefore does not stay stored.
                                    e.printStackTrace();
                                    Toast.makeText(HouseRegistV2Activity.this, "숫자만 입력해주세요.", Toast.LENGTH_SHORT).show();
                                    // 에러 발생 시 필요한 처리를 수행
                                    et_Splywidth.setText("");
                                }
                            }

                        }
                    }
                }
            });

            //sply_width_p//
            et_Splywidth_P.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // 평에서 ㎡로 계산
                    MDEBUG.d("txt_sply_width_p");

                    // While is_mod_sply_changed is true, neither supply-area watcher converts or
                    // stores anything. Both fields can then be written without triggering each
                    // other, and sply_width keeps whatever it held before.
                    if(!is_mod_sply_changed) {
                        if (sply_changed) { // ㎡ 입력칸에서 바꾼 값이면 한 번 건너뜀
                            sply_changed = false;
                        } else {
                            // This marks that the ㎡ field is about to be written from here, so the
                            // ㎡ watcher clears the flag on its next call instead of converting
                            // back. Worked example: 10 평 × 3.3 gives "33.00" ㎡.
                            sply_p_changed = true;

                            if (editable.toString().isEmpty()) {
                                et_Splywidth.setText("");
                                sply_width = "";
                            } else {
                                try {
                                    // EditText 입력값이 비어있는지 먼저 확인
                                    if (!TextUtils.isEmpty(editable.toString())) {
                                        // 문자열을 double로 변환
                                        double inputValue = Double.parseDouble(editable.toString());

                                        // 3.3을 곱해 결과 계산
                                        double result = inputValue * 3.3;

                                        // 결과를 소수점 둘째자리까지 표시
                                        sply_width = String.format("%.2f", result);
                                        // The ㎡ field receives exactly the stored string, so
                                        // sply_width and the field text agree.
                                        et_Splywidth.setText(sply_width);

                                    }

                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                    Toast.makeText(HouseRegistV2Activity.this, "숫자만 입력해주세요.", Toast.LENGTH_SHORT).show();
                                    // 에러 발생 시 필요한 처리를 수행
                                    et_Splywidth_P.setText("");
                                }
                            }

                        }
                    }

                }
            });

            //real_width//
            et_Realwidth.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // 평으로 계산

                    MDEBUG.d("txt_real_width");
                    MDEBUG.d("txt_real_width editable : "+editable.toString());

                    // This uses the same one-shot flag scheme as the supply-area pair, with
                    // real_changed and real_p_changed. While is_mod_real_changed is true, neither
                    // real-area watcher converts or stores anything.
                    if(!is_mod_real_changed) {
                        if (real_p_changed) { // 평 입력칸에서 바꾼 값이면 한 번 건너뜀
                            real_p_changed = false;
                        } else {
                            // As with the supply pair, every path after this must write
                            // et_Realwidth_p, or the next edit in the 평 field is skipped. Worked
                            // example: 66 ㎡ / 3.3 gives "20.0" 평.
                            real_changed = true;
                            if (editable.toString().isEmpty()) {
                                et_Realwidth_p.setText("");
                                real_width = "";
                            } else {
                                // real_width always holds the ㎡ value: the text as typed here, or
                                // the two-decimal conversion from the 평 side.
                                real_width = editable.toString();

                                try {
                                    // EditText 입력값이 비어있는지 먼저 확인
                                    if (!TextUtils.isEmpty(real_width)) {
                                        // 문자열을 double로 변환
                                        double inputValue = Double.parseDouble(real_width);

                                        // 3.3으로 나누어 결과 계산
                                        double result = inputValue / 3.3;
                                        MDEBUG.d("txt_real_width size : " + result);
                                        // 결과를 소수점 첫째자리까지 표시
                                        et_Realwidth_p.setText(String.format("%.1f", result));
                                    }

                                } catch (NumberFormatException e) {
                                    // Clearing this field runs this watcher again with empty text,
                                    // which empties the 평 field and resets real_width to "".
                                    e.printStackTrace();
                                    Toast.makeText(HouseRegistV2Activity.this, "숫자만 입력해주세요.", Toast.LENGTH_SHORT).show();
                                    // 에러 발생 시 필요한 처리를 수행
                                    et_Realwidth.setText("");
                                }
                            }

                        }
                    }
                }
            });

            //real_width_p//
            et_Realwidth_p.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // 평에서 ㎡로 계산

                    MDEBUG.d("txt_real_width_p");

                    // The skip here pairs with real_changed, which the ㎡ watcher sets just before
                    // it writes this field.
                    if(!is_mod_real_changed) {
                        if (real_changed) { // ㎡ 입력칸에서 바꾼 값이면 한 번 건너뜀
                            real_changed = false;
                        } else {
                            // The ㎡ watcher clears this flag on its next call instead of
                            // converting back, so a 평 entry such as 20.0 is not rounded again
                            // after it becomes "66.00" ㎡.
                            real_p_changed = true;
                            if (editable.toString().isEmpty()) {
                                et_Realwidth.setText("");
                                real_width = "";
                            } else {
                                try {
                                    // EditText 입력값이 비어있는지 먼저 확인
                                    if (!TextUtils.isEmpty(editable.toString())) {
                                        // 문자열을 double로 변환
                                        double inputValue = Double.parseDouble(editable.toString());

                                        // 3.3을 곱해 결과 계산
                                        double result = inputValue * 3.3;

                                        // 결과를 소수점 둘째자리까지 표시
                                        real_width = String.format("%.2f", result);
                                        // The ㎡ field receives exactly the stored string, so
                                        // real_width and the field text agree.
                                        et_Realwidth.setText(real_width);

                                    }

                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                    Toast.makeText(HouseRegistV2Activity.this, "숫자만 입력해주세요.", Toast.LENGTH_SHORT).show();
                                    // 에러 발생 시 필요한 처리를 수행
                                    et_Realwidth_p.setText("");
                                }
                            }

                        }
                    }

                }
            });

            // Spinner positions are tied to this order: 1 sets rooftop, 2 sets underground, 3 sets
            // basement, and 0 is the placeholder that clears all three. Reordering or inserting
            // entries changes which flag each choice sets. Entries are appended, so these
            // positions hold only if array_floor is empty when this runs.
            array_floor.add("선택");
            array_floor.add("옥탑");
            array_floor.add("지하");
            array_floor.add("반지하");

            floor_adapter = new ArrayAdapter<String>(HouseRegistV2Activity.this, android.R.layout.simple_spinner_dropdown_item, array_floor);
            sp_Floor.setAdapter(floor_adapter);
            /// 층 스피너
            sp_Floor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                // A Spinner also reports its initial position after layout. This handler therefore
                // runs once without user action and resets all three floor flags for position 0.
                @Override
                public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long id) {

                    // After any selection, at most one of rooftop, underground and basement is 1;
                    // all three are 0 for the placeholder.
                    if (pos == 1) { //선택한아이템이 옥탑(옥상) 일 경우
                        rooftop = 1;
                        underground = 0;
                        basement =0;
                        et_Floor.setEnabled(true);
                        tv_FloorDisable.setVisibility(View.GONE);
                    } else if(pos == 2) {
                        rooftop = 0;
                        underground = 1;
                        basement = 0;
                        et_Floor.setEnabled(true);
                        tv_FloorDisable.setVisibility(View.GONE);
                    } else if(pos == 3) {
                        // Only position 3 clears the floor number and locks the field, and the
                        // tv_FloorDisable notice is shown only in this branch.
                        rooftop = 0;
                        underground = 0;
                        basement = 1;
                        et_Floor.setText("");
                        et_Floor.setEnabled(false);
                        tv_FloorDisable.setVisibility(View.VISIBLE);
                    }
                    else {
                        rooftop = 0;
                        underground = 0;
                        basement = 0;
                        et_Floor.setEnabled(true);
                        tv_FloorDisable.setVisibility(View.GONE);
                    }

                    // This is applied last, so a false isFloorEnabled overrides the enabling done
                    // in every branch above.
                    if (!isFloorEnabled) {
                        et_Floor.setEnabled(false);
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });

            MDEBUG.d("sp_Floor : "+sp_Floor.getSelectedItem());


            // Only changes reach this listener, so duplex keeps its prior value until the box is
            // toggled. Checked stores 1 and unchecked stores 0.
            cb_Duplex.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    if(isChecked) {
                        duplex = 1;
                    } else {
                        duplex = 0;
                    }
                }
            });

            /// 건축일자 유형 선택
            sp_BuildingInfo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    // Positions 1 and 2 read the value list at the same index. Any other position,
                    // including 0, is treated as 0. Position 2 needs
                    // array_buildingDateTypeListvalue to hold at least three entries.
                    switch(position){
                        case 1:
                            building_date_type = array_buildingDateTypeListvalue.get(position);
                            break;
                        case 2:
                            building_date_type = array_buildingDateTypeListvalue.get(position);
                            break;
                        case 0:
                        default:
                            position = 0;
                            building_date_type = array_buildingDateTypeListvalue.get(0);
                            break;
                    }
                    // The clamped position is used here, so the name always comes from the same
                    // index as the stored value. The text list must run parallel to the value list
                    // and be at least as long.
                    building_date_type_name = array_buildingDateTypeListtext.get(position);

                    MDEBUG.d("sp_BuildingInfo 1 : "+building_date_type);

                }

                @Override
                public void onNothingSelected(AdapterView<?> view) {

                }
            });


            ///거실형태
            tv_Btnopen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // living_room holds the Korean label itself. The two buttons swap fill and
                    // text colours, so only the chosen one looks filled.
                    living_room = "오픈형";

                    tv_Btnopen.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.c1db177));
                    tv_Btnopen.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.cffffff));

                    tv_BtnSeperated.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.cffffff));
                    tv_BtnSeperated.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.c1db177));
                }
            });
            tv_BtnSeperated.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    living_room = "분리형";

                    tv_Btnopen.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.cffffff));
                    tv_Btnopen.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.c1db177));

                    tv_BtnSeperated.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.c1db177));
                    tv_BtnSeperated.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.cffffff));
                }
            });

            // Position 0 is the placeholder and maps to an empty direction. Every other position
            // stores its label text as is, so changing a label here changes the value that is
            // kept.
            array_direction.add("선택");
            array_direction.add("동");
            array_direction.add("서");
            array_direction.add("남");
            array_direction.add("북");
            array_direction.add("남동");
            array_direction.add("남서");
            array_direction.add("북서");
            array_direction.add("북동");

            // The adapter reads array_direction directly, so entries must be in place before this
            // line. Entries are appended, so positions match the labels only if the list was
            // empty.
            direction_adapter = new ArrayAdapter<String>(HouseRegistV2Activity.this, android.R.layout.simple_spinner_dropdown_item, array_direction);
            sp_Direction.setAdapter(direction_adapter);
            /// 방향 스피너
            sp_Direction.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    direction = position == 0 ? "" : array_direction.get(position);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            tv_BtnLobbystairs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // lobby_type is one of three exclusive labels. Each handler recolours all
                    // three buttons so exactly one looks selected.
                    lobby_type = "계단식";
                    tv_BtnLobbystairs.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.colorAccent));
                    tv_BtnLobbystairs.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.colorPrimary));

                    tv_btnLobbycorridor.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.colorPrimary));
                    tv_btnLobbycorridor.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.colorAccent));
                    tv_BtnLobbycomposit.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.colorPrimary));
                    tv_BtnLobbycomposit.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.colorAccent));
                }
            });
            tv_btnLobbycorridor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    lobby_type = "복도식";
                    tv_BtnLobbystairs.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.colorPrimary));
                    tv_BtnLobbystairs.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.colorAccent));
                    tv_btnLobbycorridor.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.colorAccent));
                    tv_btnLobbycorridor.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.colorPrimary));
                    tv_BtnLobbycomposit.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.colorPrimary));
                    tv_BtnLobbycomposit.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.colorAccent));
                }
            });
            tv_BtnLobbycomposit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    lobby_type = "복합식";
                    tv_BtnLobbystairs.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.colorPrimary));
                    tv_BtnLobbystairs.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.colorAccent));
                    tv_btnLobbycorridor.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.colorPrimary));
                    tv_btnLobbycorridor.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.colorAccent));
                    tv_BtnLobbycomposit.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.colorAccent));
                    tv_BtnLobbycomposit.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.colorPrimary));
                }
            });

            tv_BtnNewbuilding.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This toggles between 0 and 1. Switching on replaces the background with a
                    // plain colour, so switching off restores the outlined drawable rather than a
                    // colour.
                    if(new_building==0){
                        new_building = 1;
                        tv_BtnNewbuilding.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.colorAccent));
                        tv_BtnNewbuilding.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.colorPrimary));
                    }else{
                        new_building = 0;
                        tv_BtnNewbuilding.setBackground(ContextCompat.getDrawable(HouseRegistV2Activity.this, R.drawable.contour_color_accent));
                        tv_BtnNewbuilding.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.colorAccent));
                    }
                }
            });
            tv_BtnFullption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(full_option==0){
                        full_option = 1;
                        tv_BtnFullption.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.colorAccent));
                        tv_BtnFullption.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.colorPrimary));
                    }else{
                        full_option = 0;
                        tv_BtnFullption.setBackground(ContextCompat.getDrawable(HouseRegistV2Activity.this, R.drawable.contour_color_accent));
                        tv_BtnFullption.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.colorAccent));
                    }
                }
            });

            tv_BtnMainroad.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(main_road==0){
                        main_road = 1;
                        tv_BtnMainroad.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.colorAccent));
                        tv_BtnMainroad.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.colorPrimary));
                    }else{
                        main_road = 0;
                        tv_BtnMainroad.setBackground(ContextCompat.getDrawable(HouseRegistV2Activity.this, R.drawable.contour_color_accent));
                        tv_BtnMainroad.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.colorAccent));
                    }
                }
            });

            tv_BtnParking.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Turning parking on shows the parking detail section. Turning it off hides
                    // the section and resets the available count, the fee field and parking_fee to
                    // "0". et_Totalpark is left as entered.
                    if(parking==0){
                        parking = 1;
                        tv_BtnParking.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.colorAccent));
                        tv_BtnParking.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.colorPrimary));
                        if(cl_ParkingSec != null) {
                            cl_ParkingSec.setVisibility(View.VISIBLE);
                        }
                    }else{
                        parking = 0;
                        tv_BtnParking.setBackground(ContextCompat.getDrawable(HouseRegistV2Activity.this, R.drawable.contour_color_accent));
                        tv_BtnParking.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.colorAccent));
                        if(cl_ParkingSec != null) {
                            cl_ParkingSec.setVisibility(View.GONE);
                        }
                        // The fields are set to "0" rather than emptied, so they keep a numeric
                        // value after parking is switched off.
                        et_Ablepark.setText("0");
                        et_Parkprice.setText("0");
                        parking_fee = "0";
                    }
                }
            });
            tv_BtnElevator.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(elevator==0){
                        elevator = 1;
                        tv_BtnElevator.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.colorAccent));
                        tv_BtnElevator.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.colorPrimary));
                    }else{
                        elevator = 0;
                        tv_BtnElevator.setBackground(ContextCompat.getDrawable(HouseRegistV2Activity.this, R.drawable.contour_color_accent));
                        tv_BtnElevator.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.colorAccent));
                    }
                }
            });

            tv_BtnPet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(pet==0){
                        pet = 1;
                        tv_BtnPet.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.colorAccent));
                        tv_BtnPet.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.colorPrimary));
                    }else{
                        pet = 0;
                        tv_BtnPet.setBackground(ContextCompat.getDrawable(HouseRegistV2Activity.this, R.drawable.contour_color_accent));
                        tv_BtnPet.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.colorAccent));
                    }
                }
            });
            tv_BtnDepositloan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(deposit_loan==0){
                        deposit_loan = 1;
                        tv_BtnDepositloan.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.colorAccent));
                        tv_BtnDepositloan.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.colorPrimary));
                    }else{
                        deposit_loan = 0;
                        tv_BtnDepositloan.setBackground(ContextCompat.getDrawable(HouseRegistV2Activity.this, R.drawable.contour_color_accent));
                        tv_BtnDepositloan.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.colorAccent));
                    }
                }
            });

            // heat
            cl_BtnHeat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Expanding plays the slide-in animation, while collapsing hides the list at
                    // once. area_heat_on alone decides which branch runs, so it must match the
                    // list's visibility.
                    if (area_heat_on) {
                        ll_HeatbuttonSec.setVisibility(View.GONE);
                        iv_Heat.setImageDrawable(ContextCompat.getDrawable(HouseRegistV2Activity.this,
                                R.drawable.ic_ele_dropdown_24_b_off));
                        area_heat_on = false;
                    } else {
                        Animation anim;
                        anim = AnimationUtils.loadAnimation(HouseRegistV2Activity.this, R.anim.img_from_above);
                        ll_HeatbuttonSec.startAnimation(anim);
                        ll_HeatbuttonSec.setVisibility(View.VISIBLE);
                        iv_Heat.setImageDrawable(ContextCompat.getDrawable(HouseRegistV2Activity.this,
                                R.drawable.ic_ele_dropdown_24_b_on));
                        area_heat_on = true;
                    }

                }

            });
            btn_heat_independent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Entries are stored with their surrounding double quotes as part of the
                    // string, so contains and remove must use exactly the same quoted literal. The
                    // contains check keeps each option at most once, and the check mark image
                    // mirrors membership.
                    if(heat.contains("\"개별난방\"")){
                        heat.remove("\"개별난방\"");
                        img_heat_independent.setVisibility(View.GONE);
                    }else{
                        heat.add("\"개별난방\"");
                        img_heat_independent.setVisibility(View.VISIBLE);
                    }
                }
            });
            btn_heat_center.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(heat.contains("\"중앙난방\"")){
                        heat.remove("\"중앙난방\"");
                        img_heat_center.setVisibility(View.GONE);
                    }else{
                        heat.add("\"중앙난방\"");
                        img_heat_center.setVisibility(View.VISIBLE);
                    }
                }
            });
            btn_heat_local.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(heat.contains("\"지역난방\"")){
                        heat.remove("\"지역난방\"");
                        img_heat_local.setVisibility(View.GONE);
                    }else{
                        heat.add("\"지역난방\"");
                        img_heat_local.setVisibility(View.VISIBLE);
                    }
                }
            });

            // aircon
            btn_aircon_wall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This follows the same rule as heat: each entry is stored as a quoted
                    // literal, is held at most once, and its check mark follows membership in
                    // aircon.
                    if(aircon.contains("\"벽걸이에어컨\"")){
                        aircon.remove("\"벽걸이에어컨\"");
                        img_aircon_wall.setVisibility(View.GONE);
                    }else{
                        aircon.add("\"벽걸이에어컨\"");
                        img_aircon_wall.setVisibility(View.VISIBLE);
                    }
                }
            });
            btn_aircon_stand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(aircon.contains("\"스탠드에어컨\"")){
                        aircon.remove("\"스탠드에어컨\"");
                        img_aircon_stand.setVisibility(View.GONE);
                    }else{
                        aircon.add("\"스탠드에어컨\"");
                        img_aircon_stand.setVisibility(View.VISIBLE);
                    }
                }
            });
            btn_aircon_ceiling.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(aircon.contains("\"천장에어컨\"")){
                        aircon.remove("\"천장에어컨\"");
                        img_aircon_ceiling.setVisibility(View.GONE);
                    }else{
                        aircon.add("\"천장에어컨\"");
                        img_aircon_ceiling.setVisibility(View.VISIBLE);
                    }
                }
            });

            // living
            cl_BtnLiving.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // area_living_on must match the list's visibility, since it alone picks
                    // between collapse and the animated expand.
                    if (area_living_on) {
                        // Collapse area
                        ll_LivingbuttonSec.setVisibility(View.GONE);
                        iv_Living.setImageDrawable(ContextCompat.getDrawable(HouseRegistV2Activity.this,
                                R.drawable.ic_ele_dropdown_24_b_off));
                        area_living_on = false;
                    } else {
                        // Enlarge area
                        Animation anim;
                        anim = AnimationUtils.loadAnimation(HouseRegistV2Activity.this, R.anim.img_from_above);
                        ll_LivingbuttonSec.startAnimation(anim);
                        ll_LivingbuttonSec.setVisibility(View.VISIBLE);
                        iv_Living.setImageDrawable(ContextCompat.getDrawable(HouseRegistV2Activity.this,
                                R.drawable.ic_ele_dropdown_24_b_on));
                        area_living_on = true;
                    }

                }
            });

            btn_living_bed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Living options all follow one rule: the quoted literal is toggled in living,
                    // and the matching check image is shown exactly while the literal is present.
                    if(living.contains("\"침대\"")){
                        living.remove("\"침대\"");
                        img_living_bed.setVisibility(View.GONE);
                    }else{
                        living.add("\"침대\"");
                        img_living_bed.setVisibility(View.VISIBLE);
                    }
                }
            });
            btn_living_desk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(living.contains("\"책상\"")){
                        living.remove("\"책상\"");
                        img_living_desk.setVisibility(View.GONE);
                    }else{
                        living.add("\"책상\"");
                        img_living_desk.setVisibility(View.VISIBLE);

                    }
                }
            });
            btn_living_closet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(living.contains("\"옷장\"")){
                        living.remove("\"옷장\"");
                        img_living_closet.setVisibility(View.GONE);
                    }else{
                        living.add("\"옷장\"");
                        img_living_closet.setVisibility(View.VISIBLE);
                    }
                }
            });
            btn_living_builtin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(living.contains("\"붙박이장\"")){
                        living.remove("\"붙박이장\"");
                        img_living_builtin.setVisibility(View.GONE);
                    }else{
                        living.add("\"붙박이장\"");
                        img_living_builtin.setVisibility(View.VISIBLE);
                    }
                }
            });
            btn_living_table.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(living.contains("\"식탁\"")){
                        living.remove("\"식탁\"");
                        img_living_table.setVisibility(View.GONE);
                    }else{
                        living.add("\"식탁\"");
                        img_living_table.setVisibility(View.VISIBLE);
                    }
                }
            });
            btn_living_sofa.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(living.contains("\"소파\"")){
                        living.remove("\"소파\"");
                        img_living_sofa.setVisibility(View.GONE);
                    }else{
                        living.add("\"소파\"");
                        img_living_sofa.setVisibility(View.VISIBLE);
                    }

                }
            });
            btn_living_shoes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(living.contains("\"신발장\"")){
                        living.remove("\"신발장\"");
                        img_living_shoes.setVisibility(View.GONE);
                    }else{
                        living.add("\"신발장\"");
                        img_living_shoes.setVisibility(View.VISIBLE);
                    }
                }
            });
            btn_living_fridge.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(living.contains("\"냉장고\"")){
                        living.remove("\"냉장고\"");
                        img_living_fridge.setVisibility(View.GONE);
                    }else{
                        living.add("\"냉장고\"");
                        img_living_fridge.setVisibility(View.VISIBLE);
                    }
                }
            });
            btn_living_wash.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(living.contains("\"세탁기\"")){
                        living.remove("\"세탁기\"");
                        img_living_wash.setVisibility(View.GONE);
                    }else{
                        living.add("\"세탁기\"");
                        img_living_wash.setVisibility(View.VISIBLE);
                    }
                }
            });
            btn_living_dry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(living.contains("\"건조기\"")){
                        living.remove("\"건조기\"");
                        img_living_dry.setVisibility(View.GONE);
                    }else{
                        living.add("\"건조기\"");
                        img_living_dry.setVisibility(View.VISIBLE);
                    }
                }
            });
            btn_living_shower.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(living.contains("\"샤워부스\"")){
                        living.remove("\"샤워부스\"");
                        img_living_shower.setVisibility(View.GONE);
                    }else{
                        living.add("\"샤워부스\"");
                        img_living_shower.setVisibility(View.VISIBLE);
                    }
                }
            });
            btn_living_bathtub.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(living.contains("\"욕조\"")){
                        living.remove("\"욕조\"");
                        img_living_bathtub.setVisibility(View.GONE);
                    }else{
                        living.add("\"욕조\"");
                        img_living_bathtub.setVisibility(View.VISIBLE);
                    }
                }
            });
            btn_living_videt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(living.contains("\"비데\"")){
                        living.remove("\"비데\"");
                        img_living_videt.setVisibility(View.GONE);
                    }else{
                        living.add("\"비데\"");
                        img_living_videt.setVisibility(View.VISIBLE);
                    }
                }
            });
            btn_living_sink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(living.contains("\"싱크대\"")){
                        living.remove("\"싱크대\"");
                        img_living_sink.setVisibility(View.GONE);
                    }else{
                        living.add("\"싱크대\"");
                        img_living_sink.setVisibility(View.VISIBLE);
                    }
                }
            });
            btn_living_dish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(living.contains("\"식기세척기\"")){
                        living.remove("\"식기세척기\"");
                        img_living_dish.setVisibility(View.GONE);
                    }else{
                        living.add("\"식기세척기\"");
                        img_living_dish.setVisibility(View.VISIBLE);
                    }
                }
            });
            btn_living_gasrange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(living.contains("\"가스레인지\"")){
                        living.remove("\"가스레인지\"");
                        img_living_gasrange.setVisibility(View.GONE);
                    }else{
                        living.add("\"가스레인지\"");
                        img_living_gasrange.setVisibility(View.VISIBLE);
                    }
                }
            });
            btn_living_induction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(living.contains("\"인덕션레인지\"")){
                        living.remove("\"인덕션레인지\"");
                        img_living_induction.setVisibility(View.GONE);
                    }else{
                        living.add("\"인덕션레인지\"");
                        img_living_induction.setVisibility(View.VISIBLE);
                    }
                }
            });
            btn_living_microwave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(living.contains("\"전자레인지\"")){
                        living.remove("\"전자레인지\"");
                        img_living_microwave.setVisibility(View.GONE);
                    }else{
                        living.add("\"전자레인지\"");
                        img_living_microwave.setVisibility(View.VISIBLE);
                    }
                }
            });
            btn_living_oven.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(living.contains("\"오븐레인지\"")){
                        living.remove("\"오븐레인지\"");
                        img_living_oven.setVisibility(View.GONE);
                    }else{
                        living.add("\"오븐레인지\"");
                        img_living_oven.setVisibility(View.VISIBLE);
                    }
                }
            });
            btn_living_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(living.contains("\"TV\"")){
                        living.remove("\"TV\"");
                        img_living_tv.setVisibility(View.GONE);
                    }else{
                        living.add("\"TV\"");
                        img_living_tv.setVisibility(View.VISIBLE);
                    }
                }
            });

            // security
            cl_BtnSecurity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // area_security_on must match the list's visibility. In this section the list
                    // is made visible before the animation starts.
                    if (area_security_on) {
                        // Collapse area
                        if(ll_SecuritybuttonSec != null) {
                            ll_SecuritybuttonSec.setVisibility(View.GONE);
                        }
                        iv_Security.setImageDrawable(ContextCompat.getDrawable(HouseRegistV2Activity.this,
                                R.drawable.ic_ele_dropdown_24_b_off));
                        area_security_on = false;
                    } else {
                        // Enlarge area
                        if(ll_SecuritybuttonSec != null) {
                            ll_SecuritybuttonSec.setVisibility(View.VISIBLE);
                        }
                        Animation anim;
                        anim = AnimationUtils.loadAnimation(HouseRegistV2Activity.this, R.anim.img_from_above);
                        ll_SecuritybuttonSec.startAnimation(anim);
                        iv_Security.setImageDrawable(ContextCompat.getDrawable(HouseRegistV2Activity.this,
                                R.drawable.ic_ele_dropdown_24_b_on));
                        area_security_on = true;
                    }
                }
            });

            btn_security_guard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Security options toggle their quoted literal in security, and each check
                    // image is shown exactly while its literal is present.
                    if(security.contains("\"자체경비원\"")){
                        security.remove("\"자체경비원\"");
                        img_security_guard.setVisibility(View.GONE);
                    }else{
                        security.add("\"자체경비원\"");
                        img_security_guard.setVisibility(View.VISIBLE);
                    }
                }
            });
            btn_security_videophone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(security.contains("\"비디오폰\"")){
                        security.remove("\"비디오폰\"");
                        img_security_videophone.setVisibility(View.GONE);
                    }else{
                        security.add("\"비디오폰\"");
                        img_security_videophone.setVisibility(View.VISIBLE);
                    }
                }
            });
            btn_security_interphone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(security.contains("\"인터폰\"")){
                        security.remove("\"인터폰\"");
                        img_security_interphone.setVisibility(View.GONE);
                    }else{
                        security.add("\"인터폰\"");
                        img_security_interphone.setVisibility(View.VISIBLE);
                    }

                }
            });
            btn_security_cardkey.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(security.contains("\"카드키\"")){
                        security.remove("\"카드키\"");
                        img_security_cardkey.setVisibility(View.GONE);
                    }else{
                        security.add("\"카드키\"");
                        img_security_cardkey.setVisibility(View.VISIBLE);
                    }
                }
            });
            btn_security_cctv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(security.contains("\"CCTV\"")){
                        security.remove("\"CCTV\"");
                        img_security_cctv.setVisibility(View.GONE);
                    }else{
                        security.add("\"CCTV\"");
                        img_security_cctv.setVisibility(View.VISIBLE);
                    }
                }
            });
            btn_security_cops.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(security.contains("\"사설경비\"")){
                        security.remove("\"사설경비\"");
                        img_security_cops.setVisibility(View.GONE);
                    }else{
                        security.add("\"사설경비\"");
                        img_security_cops.setVisibility(View.VISIBLE);
                    }
                }
            });
            btn_security_lobby.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(security.contains("\"현관보안\"")){
                        security.remove("\"현관보안\"");
                        img_security_lobby.setVisibility(View.GONE);
                    }else{
                        security.add("\"현관보안\"");
                        img_security_lobby.setVisibility(View.VISIBLE);
                    }
                }
            });
            btn_security_window.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(security.contains("\"방범창\"")){
                        security.remove("\"방범창\"");
                        img_security_window.setVisibility(View.GONE);
                    }else{
                        security.add("\"방범창\"");
                        img_security_window.setVisibility(View.VISIBLE);
                    }
                }
            });

            // etc
            cl_BtnEtc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // area_etc_on must match the list's visibility, since it alone picks between
                    // collapse and the animated expand.
                    if (area_etc_on) {
                        ll_EtcbuttonSec.setVisibility(View.GONE);
                        iv_Etc.setImageDrawable(ContextCompat.getDrawable(HouseRegistV2Activity.this,
                                R.drawable.ic_ele_dropdown_24_b_off));
                        area_etc_on = false;
                    } else {
                        Animation anim;
                        anim = AnimationUtils.loadAnimation(HouseRegistV2Activity.this, R.anim.img_from_above);
                        ll_EtcbuttonSec.startAnimation(anim);
                        ll_EtcbuttonSec.setVisibility(View.VISIBLE);
                        iv_Etc.setImageDrawable(ContextCompat.getDrawable(HouseRegistV2Activity.this,
                                R.drawable.ic_ele_dropdown_24_b_on));
                        area_etc_on = true;
                    }
                }
            });

            btn_etc_delivery.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Extras toggle their quoted literal in etc, and each check image is shown
                    // exactly while its literal is present.
                    if(etc.contains("\"무인택배함\"")){
                        etc.remove("\"무인택배함\"");
                        img_etc_delivery.setVisibility(View.GONE);
                    }else{
                        etc.add("\"무인택배함\"");
                        img_etc_delivery.setVisibility(View.VISIBLE);
                    }
                }
            });
            btn_etc_firealarm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(etc.contains("\"화재경보기\"")){
                        etc.remove("\"화재경보기\"");
                        img_etc_firealarm.setVisibility(View.GONE);
                    }else{
                        etc.add("\"화재경보기\"");
                        img_etc_firealarm.setVisibility(View.VISIBLE);
                    }
                }
            });
            btn_etc_veranda.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(etc.contains("\"베란다\"")){
                        etc.remove("\"베란다\"");
                        img_etc_veranda.setVisibility(View.GONE);
                    }else{
                        etc.add("\"베란다\"");
                        img_etc_veranda.setVisibility(View.VISIBLE);
                    }
                }
            });
            btn_etc_terrace.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(etc.contains("\"테라스\"")){
                        etc.remove("\"테라스\"");
                        img_etc_terrace.setVisibility(View.GONE);
                    }else{
                        etc.add("\"테라스\"");
                        img_etc_terrace.setVisibility(View.VISIBLE);
                    }
                }
            });
            btn_etc_yard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(etc.contains("\"마당\"")){
                        etc.remove("\"마당\"");
                        img_etc_yard.setVisibility(View.GONE);
                    }else{
                        etc.add("\"마당\"");
                        img_etc_yard.setVisibility(View.VISIBLE);
                    }
                }
            });
            // The fire extinguisher uses differently named views but the same etc list and quoting
            // rule as the other extras.
            ll_btn_extinguisher.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(etc.contains("\"소화기\"")){
                        etc.remove("\"소화기\"");
                        iv_extinguisher.setVisibility(View.GONE);
                    }else{
                        etc.add("\"소화기\"");
                        iv_extinguisher.setVisibility(View.VISIBLE);
                    }
                }
            });
            tv_BtnSubmit03.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Any view attached to this window supplies the token needed to hide the
                    // keyboard, whichever field currently has focus.
                    imm.hideSoftInputFromWindow(tv_Title.getWindowToken(), 0);

                    // Page index 4 follows this page 03.
                    step = 4; /// 다음페이지 이동
                    movePageAndScroll();
                }
            });

            // The page is appended only after every view is bound and every listener set. Its
            // position in pages depends on the order in which pages are built.
            pages.add(view);
        }
    }

}
