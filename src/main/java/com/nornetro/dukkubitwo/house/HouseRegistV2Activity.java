package com.nornetro.dukkubitwo.house;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.RequestManager;
import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.JSONGetInterface;
import com.nornetro.dukkubitwo.JSONTypes;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.adapter.LawUsageListAdapter;
import com.nornetro.dukkubitwo.adapter.UploadPhotov2Adapter;
import com.nornetro.dukkubitwo.etc.NornetroPager;
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;
import io.reactivex.disposables.CompositeDisposable;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Registration screen; the step arrays below hold six entries each, so valid indices run from 0 to
 * 5.
 */
public class HouseRegistV2Activity extends NornetroAppBaseActivity {

    // Typed access to the JSON returned by the pre-registration check.
    class CheckbeFore
    {
        JSONObject json;
        private CheckbeFore(JSONObject json)
        {
            MDEBUG.d("CheckbeFore : " + json.toString());
            // A null payload is rejected here, so get() never has to check json itself.
            if(json == null)
                throw new IllegalArgumentException();

            this.json = json;
        }

        @SuppressWarnings("unchecked")
        public <T> T get(String key, Class<T> type)
        {
            if(TextUtils.isEmpty(key))
                return null;

            try
            {
                // JSONObject.isNull is true both for an absent key and for an explicit JSON null,
                // so both come back as null rather than throwing.
                if (json.isNull(key))
                    return null;

                // The first registered handler that supports the requested type wins, so the order
                // of getTypeList() decides the conversion when several handlers could apply.
                for (JSONGetInterface dataType : JSONTypes.getInstance().getTypeList())
                    if (dataType.isSupport(type))
                        return (T) dataType.cast(json, key);

                // Reached only when no handler supports the type; the stored object must already
                // be an instance of it, otherwise Class.cast throws ClassCastException.
                return type.cast(json.get(key));
            } catch (Exception e)
            {
                // Every exception, including a failed cast or a handler error, is turned into a
                // null result.
                return null;
            }
        }
    }


    // Typed access to the JSON describing the static map.
    class StaticMap
    {
        JSONObject json;
        /**
         * Same contract as CheckbeFore: the payload must not be null.
         */
        private StaticMap(JSONObject json)
        {
            if(json == null)
                throw new IllegalArgumentException();

            this.json = json;
        }

        @SuppressWarnings("unchecked")
        public <T> T get(String key, Class<T> type)
        {
            if(TextUtils.isEmpty(key))
                return null;

            try
            {
                if (json.isNull(key))
                    return null;

                for (JSONGetInterface dataType : JSONTypes.getInstance().getTypeList())
                    if (dataType.isSupport(type))
                        return (T) dataType.cast(json, key);

                return type.cast(json.get(key));
            } catch (Exception e)
            {
                return null;
            }
        }
    }


    private ViewGroup registrant_info_form;
    private LinearLayout ll_SellInfo4;
    private ViewGroup layout_house_regist_select_type;
    private NornetroPager mNornetroPager;
    private RegistPagerAdapter mRegistPagerAdapter;
    /**
     * Each of these three arrays has six slots, and tv_Step and img_step have the same length; an
     * index taken from step must stay within 0 to 5 for all of them.
     */
    private ConstraintLayout[] btn_Step = new ConstraintLayout[6];
    private TextView[] tv_Step = new TextView[6];
    private TextView[] img_step = new TextView[6];
    private ConstraintLayout cl_IndividualSec
            , cl_DonghoSec, cl_ParkingSec, cl_LawList, cl_FeeSec, cl_ContractSec, cl_MaintainSec, cl_ParcelSec, cl_EtcSec
            , cl_JibunSec;
    private LinearLayout ll_SecuritybuttonSec, ll_LivingbuttonSec, ll_HeatbuttonSec, ll_EtcbuttonSec;
    private LinearLayout ll_ParceletcSec;
    private LinearLayout ll_btn_extinguisher;
    private LinearLayout shade;
    private TextView tv_After;
    private LinearLayout area_caution, area_not_live, btn_house, btn_officetel, btn_apart, btn_shop, regist_banner_agent;
    /**
     * None of the four type flags is set initially.
     */
    private boolean isHouse = false;
    private boolean isOffice = false;
    private boolean isApt = false;
    private boolean isShop = false;
    private HashMap<String, String> authVerifyres = new HashMap<>();
    private ArrayList<View> pages = new ArrayList<>();
    /**
     * Same length as btn_Step, so one index can address both arrays.
     */
    private ScrollView[] scroll = new ScrollView[6];
    private TextView tv_Btnopen, tv_BtnAddress, tv_BtnDong, tv_Btnelev, tv_Btnparcel_o, tv_Btnparcel_x, tv_btnLobbycorridor, tv_BtnLobbystairs, tv_BtnSize, tv_BtnYearMonth, tv_BtnSido, tv_BtnSigugun, tv_Realsize, tv_Realrate, tv_BtnRi, tv_BtnDanji, tv_BtnFloor, tv_BtnParking, tv_BtnBuildingdate, tv_BtnApprovaldate, tv_BtnInspectiondate, tv_BtnElevator, tv_BtnLobbycomposit, tv_ContractName, tv_ContractEnd, tv_Contractstart
            , tv_BtnSubmit01, tv_BtnSubmit02, tv_BtnSubmit03, tv_BtnSubmit04, tv_BtnSubmit05
            , tv_BtnMainroad, tv_BtnPet, tv_BtnFullption, tv_BtnDepositloan
            , tv_BtnRegistrantinfo, tv_BtnDirection, tv_DirectionNoti, tv_Btnwater, tv_Btnelec, tv_Btngas
            , tv_Btntv, tv_Btninternet, tv_Btnclean, tv_BtnIndividualwater, tv_BtnIndividualelec, tv_BtnIndividualgas, tv_BtnIndividualheat
            , tv_Deposit, tv_BtnNewbuilding, tv_BtnContract, tv_Buildingtype, tv_BtnBuildingform, tv_Btnetc, tv_BtnSeperated, tv_Depositlabel, tv_FloorDisable;

    private TextView tv_SellInfo1;
    private TextView tv_SellInfo2;
    private TextView tv_SellInfo3;
    private TextView tv_SellInfo4;
    private TextView tv_SellInfo5;
    private ImageView img_living_sink, img_living_dish, img_living_gasrange, img_living_dry, img_living_induction, img_living_closet, img_living_wash, img_living_videt, img_living_bathtub, img_living_shower
            , img_living_bed, img_living_table, img_living_tv, img_living_fridge, img_living_oven, img_living_sofa, img_living_desk, img_living_shoes, img_living_builtin, img_living_microwave;

    private ImageView  img_aircon_stand, img_aircon_wall, img_aircon_ceiling;

    private ImageView img_security_guard, img_security_videophone, img_security_interphone, img_security_cardkey, img_security_cctv, img_security_cops, img_security_lobby, img_security_window;
    private LinearLayout btn_living_sink, btn_living_dish, btn_living_gasrange, btn_living_dry, btn_living_induction, btn_living_closet, btn_living_wash, btn_living_videt, btn_living_bathtub, btn_living_shower
            , btn_living_bed, btn_living_table, btn_living_tv, btn_living_fridge, btn_living_oven, btn_living_sofa, btn_living_desk, btn_living_shoes, btn_living_builtin, btn_living_microwave;
    private LinearLayout btn_aircon_stand, btn_aircon_wall, btn_aircon_ceiling;
    private LinearLayout btn_heat_independent, btn_heat_local, btn_heat_center;
    private ImageView img_heat_independent, img_heat_local, img_heat_center;
    private LinearLayout btn_security_guard, btn_security_videophone, btn_security_interphone, btn_security_cardkey, btn_security_cctv, btn_security_cops, btn_security_lobby, btn_security_window;
    private LinearLayout btn_etc_yard, btn_etc_veranda, btn_etc_terrace, btn_etc_firealarm, btn_etc_delivery;

    private ImageView img_etc_yard, img_etc_veranda, img_etc_terrace, img_etc_firealarm, img_etc_delivery;
    private RadioButton rb_BtnMountain, rb_BtnNo, rb_BtnYes, rb_BtnDirectionfst, rb_BtnDirectionsec, rb_BtnWithinDate, rb_BtnAfterDate, rb_BtnMoveimmediate, rb_BtnNone, rb_BtnNormal, rb_BtnHas, rb_BtnPage3yes, rb_BtnPage3no, rb_BtnHireHas, rb_BtnHireNone;
    private CheckBox cb_FakeAddress, cb_Movedeal, cb_UnregisteredofPartition, cb_UnregisteredTransfer, cb_Duplex, cb_naver_map, cb_buildingRegister;
    private EditText et_etc, et_BuildingName, et_Currentusage, et_Recommendedusage, et_Loanprice, et_TotalHouse, et_Parkprice, et_Totalpark, et_Floors, et_Splywidth, et_Realwidth, et_Bathroomcount, et_Restroomcount, et_Shopcount, et_Roomcount, et_Fee, et_Floor, et_Maintain, et_Aptdong, et_Bunji1, et_Bunji2, et_AddressDetail, et_buildSubNm, et_buildSubHoNm, et_Ablepark, et_Aptho, et_Splywidth_P, et_Realwidth_p, et_LandLoadpNum, et_EtcAddress, et_Landloadname, et_Parcelprice, et_Parcelpricereal, et_Parcelpricepremium, et_Deposit;
    private Spinner sp_Sido, sp_Sigugun, sp_Dong, sp_Danji, sp_Ri, sp_Size, sp_Floor, sp_Buildingform, sp_BuildingInfo, sp_Direction, sp_Contract, sp_WithinDate, sp_Parcel, sp_Registrantinfo, sp_Loan;
    private RadioGroup rg_YesNo, rg_BtnHire, rg_Page01YesNo, rg_DirectionBase, rg_Has;
    private ConstraintLayout cl_Areamap, cl_Sido, cl_Sigugun, cl_Dong, cl_Ri, cl_Danji, cl_directionBaseSec, cl_DanjiName, cl_Nordong, cl_Norho, cl_Jibun, cl_Aptho, cl_Aptdongho, cl_Aptdong, cl_BuildingName, cl_Bathroomcnt, cl_Restroomcount, cl_Floor, cl_Floors
            , cl_RealWidth, cl_Buildingform, cl_Maintainin, cl_RealwidthSec, cl_RealwidthSec_p
            , cl_Loanprice, cl_Currentusage, cl_BuildingformName, cl_BuildingNameSec, cl_Splywidth_p, cl_Splywidth, cl_BunjiSec, cl_TotalHouse, cl_SpinnerFloor
            , cl_Recommendedusage, cl_WithinDateSection, cl_Contractterm, cl_BtnAddphoto, cl_BtnEtc, cl_BtnHeat, cl_BtnLiving, cl_BtnSecurity, cl_Size, cl_SizeName, cl_AreaStep, cl_Width, cl_MainRoomDirection, cl_Roomcnt, cl_Shopcount;
    private EditText text_title, text_description, text_memo;
    private TextView text_upload, tv_Within, tv_Title, tvTitleCount, tvDetailInfoCount, tvBtnInputGuide;

    private String hidx = "";
    /**
     * Starts at 1, not 0; any array access derived from it has to account for that offset.
     */
    private int step = 1;

    private ArrayAdapter<String> building_adapter;

    private ArrayAdapter<String> sido_adapter;

    private ArrayAdapter<String> sigungu_adapter;

    private ArrayAdapter<String> dong_adapter;

    private ArrayAdapter<String> ri_adapter;

    private ArrayAdapter<String> danji_adapter;

    private ArrayAdapter<String> size_adapter;

    private ArrayAdapter<String> floor_adapter;
    private ArrayAdapter<String> direction_adapter;
    private ArrayAdapter<String> withAdapter;
    private ArrayAdapter<String> contract_adapter;

    private ArrayAdapter<String> parcel_adapter;
    private ArrayAdapter<String> loan_adapter;
    private ArrayAdapter<String> buildingDateType_adapter;

    private ImageView iv_back, iv_Etc, iv_Heat, iv_Living, iv_Security, iv_BtnClose, iv_BannerBack, iv_extinguisher;

    private ImageView static_map;
    private ViewGroup layout_location_info;
    private ImageView map_circle;
    private ConstraintLayout regist_banner_user;

    private TextView txt_sido;
    private TextView txt_sigungu;
    private TextView txt_dong;
    private TextView txt_danji;
    private TextView txt_size;
    private TextView txt_ri;

    private RecyclerView grid_photo;
    private ArrayList<Uri> imageuri;
    private UploadPhotov2Adapter photo_adapter;
    private GridLayoutManager photo_mamager;

    private ListView mListView;
    private LawUsageListAdapter mLawUsageListAdapter;
    private RequestManager mRequestManager;
    private RecyclerViewDragDropManager drag_manager;

    private LottieAnimationView animationView;

    private ViewGroup layout_fakeaddress;
    private ViewGroup layout_fakeaddress_option;

    private LinearLayout ll_SellInfo5;
    private double lng = 0;
    private double lat = 0;

    private InputMethodManager imm;

    /**
     * Each request kind has its own CompositeDisposable, so clearing one cancels only that kind's
     * pending calls and leaves the others running. Once a CompositeDisposable is disposed,
     * anything added to it later is disposed at once, so a container that is reused has to be
     * cleared, not disposed.
     */
    private CompositeDisposable sidoCompositeDisposable = new CompositeDisposable();
    private CompositeDisposable guguncompositeDisposable = new CompositeDisposable();
    private CompositeDisposable dongcompositeDisposable = new CompositeDisposable();
    private CompositeDisposable cortarnocompositeDisposable = new CompositeDisposable();
    private CompositeDisposable ricompositeDisposable = new CompositeDisposable();
    private CompositeDisposable officetelscompositeDisposable = new CompositeDisposable();
    private CompositeDisposable aptcompositeDisposable = new CompositeDisposable();
    private CompositeDisposable aptnocompositeDisposable = new CompositeDisposable();
    private CompositeDisposable sizecompositeDisposable = new CompositeDisposable();
    private CompositeDisposable staticmapDisposable = new CompositeDisposable();
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private CompositeDisposable CheckbeforeAdCompositeDisposable = new CompositeDisposable();
    private CompositeDisposable lawUsageListCompositeDisposable = new CompositeDisposable();
    private CompositeDisposable buildingDateTypeListCompositeDisposable = new CompositeDisposable();
    private CompositeDisposable directionBaseListCompositeDisposable = new CompositeDisposable();
    private CompositeDisposable registerhousecompositeDisposable = new CompositeDisposable();
    private CompositeDisposable getdetailcompositeDisposable = new CompositeDisposable();
    private CompositeDisposable deletehouseCompositeDisposable = new CompositeDisposable();
    private CompositeDisposable getsummaryCompositeDisposable = new CompositeDisposable();
    private CompositeDisposable imageCompositeDisposable = new CompositeDisposable();
    /**
     * Starts null; code that reads it must handle the case where no pre-registration result has
     * been stored yet.
     */
    private CheckbeFore mCheckbeFore;
    /**
     * Null until a static map result is stored; readers must check before calling get.
     */
    private StaticMap mStaticMap = null;
    private ArrayList<String> array_building = new ArrayList<>();
    private ArrayList<String> array_sido = new ArrayList<>();
    private ArrayList<String> array_sigungu = new ArrayList<>();
    private ArrayList<String> array_dong = new ArrayList<>();
    private ArrayList<String> array_ri = new ArrayList<>();
    private ArrayList<String> array_danji = new ArrayList<>();
    private ArrayList<String> array_danji_no = new ArrayList<>();
    private ArrayList<String> array_danji_addr = new ArrayList<>();
    private ArrayList<String> array_size = new ArrayList<>();
    private ArrayList<String> array_ptpNo = new ArrayList<>();
    private ArrayList<String> array_size_sply = new ArrayList<>();
    private ArrayList<String> array_size_real = new ArrayList<>();
    private ArrayList<String> array_buildingDateTypeListvalue = new ArrayList<>();
    private ArrayList<String> array_buildingDateTypeListtext = new ArrayList<>();
    private JSONArray resultRi;
    private ArrayList<String> array_directionBaseListvalue = new ArrayList<>();
    private ArrayList<String> array_directionBaseListtext = new ArrayList<>();
    private ArrayList<Integer> directionBaseListidx = new ArrayList<>();

    private String client_type = "";
    private String building_form = "";
    private String sido = "";
    private String sigungu = "";
    private String dong = "";
    private String ri = "";
    private String apt_no = "";
    private String bunji = "";
    private String apt_dong = "";
    private String apt_ho = "";
    private String sply_width = "";
    private String real_width = "";
    private String cortar_no = "";
    private String building_type = "";
    private String bunji_dash = "";
    private String building_name = "";
    private int ptp_no = 1;

    private boolean area_heat_on = false;
    private boolean area_living_on = false;
    private boolean area_security_on = false;
    private boolean area_etc_on = false;

    /**
     * Both flags start false.
     */
    private boolean finding = false;
    private boolean uploading = false;

    private boolean live_zero = false;

}
