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
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;
import androidx.core.content.ContextCompat;
import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.etc.BasicDialog;
import com.nornetro.dukkubitwo.etc.NoAdDialog;
import com.nornetro.dukkubitwo.http.ApiCaller;
import com.nornetro.dukkubitwo.http.request.RequestApi;
import com.google.gson.JsonObject;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import com.nornetro.dukkubitwo.Utils.UtilsClass;
import com.nornetro.dukkubitwo.etc.NornetroToast;
import java.util.Locale;
import com.nornetro.dukkubitwo.http.RetrofitApi;
import com.nornetro.dukkubitwo.search.SearchAddressActivity;
import com.google.gson.JsonArray;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import org.json.JSONException;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import java.text.DecimalFormat;
import android.app.ProgressDialog;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.AdapterView;
import androidx.viewpager.widget.ViewPager;
import com.nornetro.dukkubitwo.etc.FakeAddressInfoDialog;
import com.nornetro.dukkubitwo.etc.RegistCancelDialog;
import com.nornetro.dukkubitwo.user.AccountSettingEditActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import io.draveza.service.Draveza;
import android.app.DatePickerDialog;
import android.widget.DatePicker;
import androidx.annotation.Nullable;
import com.bumptech.glide.Glide;
import com.nornetro.dukkubitwo.etc.YearMonthPickerDialog;
import com.nornetro.dukkubitwo.http.ImageUploader;
import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import java.util.regex.Pattern;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.CompoundButton;
import android.text.Selection;
import com.nornetro.dukkubitwo.Utils.UtilsKotlin;
import com.nornetro.dukkubitwo.etc.DatePickDialog;
import android.Manifest;
import com.nornetro.dukkubitwo.etc.PickImagesActivity;
import com.h6ah4i.android.widget.advrecyclerview.animator.RefactoredDefaultItemAnimator;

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

    private ViewGroup layout_house_regist_select_type; // 주거용  상가 선택용 레이아웃

    private NornetroPager mNornetroPager;

    private RegistPagerAdapter mRegistPagerAdapter;

    /**
     * Each of these three arrays has six slots, and tv_Step and img_step have the same length; an
     * index taken from step must stay within 0 to 5 for all of them.
     */
    private ConstraintLayout[] btn_Step = new ConstraintLayout[6];

    /**
     * Sized 6 so that steps can be addressed as 1 to 5, with index 0 left unused by clearStep.
     */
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

    /**페이지 등록*/
    private ArrayList<View> pages = new ArrayList<>();

    
    /**
     * One scroll view per step, indexed by step; indexes must stay within 0..5.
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

	/**
	 * An empty hidx means a new registration and a set one means an edit; the upload result
	 * handling branches on this.
	 */
	private String hidx = "";

    /**
     * Starts at 1, not 0; any array access derived from it has to account for that offset.
     */
    private int step = 1;

    private ArrayAdapter<String> building_adapter; // 건물 데이터 어댑터

    //스피너
    private ArrayAdapter<String> sido_adapter; //시도

    private ArrayAdapter<String> sigungu_adapter; // 시군구 데이터 어댑터

    private ArrayAdapter<String> dong_adapter; // 동읍면 데이터 어댑터

    private ArrayAdapter<String> ri_adapter; // 리 데이터 어댑터

    private ArrayAdapter<String> danji_adapter; // 단지 데이터 어댑터

    private ArrayAdapter<String> size_adapter; //타입 ( 속성정보 리스트 )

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


    /**
     * 매물 등록에서 사용되는 변수들
     */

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

    /**
     * Each request kind has its own CompositeDisposable, so restarting one lookup cancels only the
     * earlier request of the same kind.
     */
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

    //Dropdown layout's
    private ArrayList<String> array_building = new ArrayList<>();

    private ArrayList<String> array_sido = new ArrayList<>();

    private ArrayList<String> array_sigungu = new ArrayList<>();

    private ArrayList<String> array_dong = new ArrayList<>();

    private ArrayList<String> array_ri = new ArrayList<>();

    /**
     * array_danji, array_danji_no and array_danji_addr are filled together, so index i in each
     * refers to the same complex.
     */
    private ArrayList<String> array_danji = new ArrayList<>();

    /**
     * array_danji, array_danji_no and array_danji_addr are filled together and stay index-aligned:
     * the same position is the same complex in all three, and index 0 is always the placeholder
     * with empty no and address.
     */
    private ArrayList<String> array_danji_no = new ArrayList<>();

    private ArrayList<String> array_danji_addr = new ArrayList<>();

    //속성정보 array
    private ArrayList<String> array_size = new ArrayList<>();

    /**
     * array_size, array_ptpNo, array_size_sply and array_size_real are filled together and stay
     * index-aligned; index 0 is the "선택" placeholder in all four.
     */
    private ArrayList<String> array_ptpNo = new ArrayList<>();

    private ArrayList<String> array_size_sply = new ArrayList<>();

    private ArrayList<String> array_size_real = new ArrayList<>();

    /**
     * Text and value are added in the same loop, so spinner position i matches value i.
     */
    private ArrayList<String> array_buildingDateTypeListvalue = new ArrayList<>();

    private ArrayList<String> array_buildingDateTypeListtext = new ArrayList<>();

    private JSONArray resultRi;

    private ArrayList<String> array_directionBaseListvalue = new ArrayList<>();

    private ArrayList<String> array_directionBaseListtext = new ArrayList<>();

    /**
     * Holds 0..n-1 in response order, one entry per direction row.
     */
    private ArrayList<Integer> directionBaseListidx = new ArrayList<>();

    /**
     * Set only by the registrant spinner, to one of 임대인, 기존세입자 or 기타.
     */
    private String client_type = ""; // 등록자 정보 - 초기값은 없음

    private String building_form = "";

    /**
     * Starts empty so the sido selection is applied only once a value has been loaded.
     */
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
     * Guards getLocation against re-entry. Every path through it sets this back to false.
     */
    private boolean finding = false;

    private boolean uploading = false;

    private boolean live_zero = false;

    private boolean bunji_mountain = false;

    // 변경 여부 확인을 위한 tmp
    private boolean sply_changed = false;

    private boolean sply_p_changed = false;

    private boolean real_changed = false;

    private boolean real_p_changed = false;

    private boolean isloadvaddr = false;

    // 정지매물 정보수정시 변경여부 확인
    private boolean is_mod_real_changed = false;

    private boolean is_mod_sply_changed = false;

    private String sigungu_code = "";

    private String zonecode = "";

    private String postcode = "";

    private String postcode1 = "";

    private String postcode2 = "";

    private String address_type = "";

    private String apartment = "";

    private String building_code = "";

    private String addr_road = ""; // road

    private String addr_jibun = ""; // jibun

    private String addr_detail = ""; // detail

    /**
     * Kept as the string "false" or "true", not a boolean. It becomes "true" only when the
     * fake-address dialog registers while cb_FakeAddress is checked.
     */
    private String vaddr  = "false";

    // 네이버맵 사용여부 기본값 1
    private String naver_map = "1";

    private String buildSubNm = "";

    private String buildSubHoNm = "";

    private String dtl = "";

    /*
     * 주소 변수 선언 끝
     */

    /**
     * 계약조건
     */

    private ArrayList<String> array_contract = new ArrayList<>();   // 계약조건

    private ArrayList<String> array_loan = new ArrayList<>();   // 대출조건

    private ArrayList<String> array_parcel = new ArrayList<>();   // 분양조건

    private ArrayList<String> array_within = new ArrayList<>(); // 계약조건 > 그외 항목들 ( 짝꿍항목이 아닌 )

	/**
	 * contract_type and the four price strings hold the stored values that verifyNaverPrice
	 * compares the edited fields against.
	 */
	private String contract_type = "";

    private String deposit = ""; // 보증금

    private String fee = ""; // 월세

    /**
     * 1 after the O button is chosen, 0 after X or at start.
     */
    private int parcel = 0;

        private String parcel_type = "";

    private String parcel_price = ""; // 분양가

    private String parcel_premium = ""; // 프리미엄

    private String parcel_real = ""; // 실입주금

    /**
     * 계약조건 :: 계약기간
     */
    private String contract_start = ""; // 계약기간 시작일

    private String contract_end = ""; // 계약기간 종료일

    /**
     * 계약조건 :: 관리비
     */
    private String maintain = ""; // 관리비

    private String beforemaintain = ""; // 관리비

        /**
         * 1 means no common maintenance fee, 0 means there is one (see rg_Has).
         */
        private int maintain_x = 1;

    private ArrayList<String> maintain_in = new ArrayList<>(); // 관리비 항목


    /**
     * 계약조건 :: 대출
     */
    private String loan = ""; // 대출

    private int loan_x = 1; // 대출 미확인

    /**
     * 입주조건
     */
    private String moveinNegotiable = "N"; // 즉시입주 가능 유무

	/**
	 * Holds the chosen month as yyyyMMdd with the day fixed to 01, and stays empty until a month
	 * is picked.
	 */
	private String move_date = "";

        /**
         * 0 until the page is set up. After that: 1 immediate, 2 after a date, 3 within months.
         */
        private int move_date_more = 0;

    private int move_deal = 0; // 일대일 거래

    private String move_month = ""; // 거주기간

    /**
     * 매물조건
     */
    private ArrayList<String> array_floor = new ArrayList<>(); // 해당층

    private ArrayList<String> array_direction = new ArrayList<>(); // 방향

    private String current_usage = ""; // 현재 건물 용도.

    private String recommended_usage = ""; // 추천 건물 용도.

    private int room_cnt = 0; // 방 개수

    private int bathroom_cnt = 0; // 욕실 개수

    private int shop_cnt = 0; // 상가 개수

    private int restroom_cnt = 0; // 화장실 개수

    private int floor = 0; // 해당층

    private int floors = 0; // 전체층

    private int duplex = 0; // 복층이 있나 없나

    private int rooftop = 0; // 옥탑이 있나 없나

    private int basement = 0; // 지하실 1층

    private int underground = 0; // 지하실 2층

    private String living_room = "오픈형"; // 거실형태

    private String direction = ""; // 방향 - 남서, 남향, 동향 등등

    private String lobby_type = "계단식"; // 세대형태

    private int parking = 0; // 주차장

    private int pet = 0; // 애완동물

    private int short_term = 0; // 단기임대

    private int full_option = 0; // 풀옵션

    private int elevator = 0; // 엘리베이터

    private int deposit_loan = 0; // 보증금대출

    private int new_building = 0; // 신축건물

    private int main_road = 0; // 대로변




    private ArrayList<String> heat = new ArrayList<>();

    private ArrayList<String> aircon = new ArrayList<>();

    private ArrayList<String> living = new ArrayList<>();

    private ArrayList<String> security = new ArrayList<>();

    private ArrayList<String> etc = new ArrayList<>();

    private String building_date_type = "";

    private String building_date_type_name = "";  // 네이버 연동용 건축년도 스트링

    private String directionBase = "";

    /**
     * When true, verifyNaverPrice runs before every other check.
     */
    private boolean isNaverItem = false;//네이버용 물건 등록여부

    /**
     * 층수 입력 비활성 여부
     */
    private boolean isFloorDisabled = false;

    /**
     * 준공일
     */
    private String completion_date = "";

    /**
     * 건축년도
     */
    private String building_date = "";

    /**
     * 매물 제목.
     */
    private String subject = "";

  // 설명
  private String description = "";

    private String memo = "";			//메모

    private String landlord_name = "";

    private String landlord_pNum = "";

    private String client_type_etc = "";

    /**
     * Starts as "NOT_LIVE" and is changed only by checkLive.
     */
    private String live = "NOT_LIVE";

    private String temp_address = ""; // 시,구,동명 임시저장 용도

    private String use_inspection_date = ""; // 사용 승인일

    private String total_parking_space = ""; // 총주차대수

    private String parking_fee = ""; // 주차비

    private String jibunAddrExpsYn = "Y";   // 지번 노출여부 Y 노출, N 노출 안함 기본은 Y

    private String lawUsageCode = "";

    /**
     * 0 : 층 했음
     * 1 : 전체 안했음
     * 2 : 전체 했음
     */
    private String is_floor_type = "1";

    private String is_individual_usage = "0";

    private ArrayList<String> individual_usage_included = new ArrayList<>();

    private ArrayList<HashMap<String, String>> lawusageList = new ArrayList<>();

    /*
     * 매물 수정
     */

    // 정보수정 or 재업로드 여부 판단
    private boolean isModify = false;

    /**
     * This mirrors the enabled state of the floor section. Only setAreaModifyPage3_2 changes it,
     * and it starts as true, before any call has been made.
     */
    private boolean isFloorEnabled = true;


    private String depositAmount = "";

    private String feeAmount = "";

    private String readDepositAmount = "";

    private void NoAdDialog() {
        NoAdDialog dialog = new NoAdDialog(this);
        dialog.show();
    }

    /**
     * 취소 버튼 없는 다이어로그 생성
     */
    private void NoAdV2Dialog(String content, boolean isTitle, String title, String confirm) {
        BasicDialog noAdV2Dialog = new BasicDialog(this, content, isTitle, title, confirm);
        // Confirming this dialog closes the whole activity, not just the dialog.
        noAdV2Dialog.setOnConfirmClickListener(new BasicDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick() {
                finish();
            }
        });
        noAdV2Dialog.show();
    }

    private void actionCallIntent(String number){
        PermissionListener permissionlistener = new PermissionListener() {

            // Dashes are removed before building the tel: URI, so "12-34" becomes "tel:1234".
            Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number.replace("-", "")));

            @Override
            @SuppressLint("MissingPermission")
            public void onPermissionGranted() {
                try {
                    startActivity(callIntent);
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "전화를 걸 수 있는 앱이 없습니다", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                // Even when the permission is denied, the call is still attempted. Any exception
                // from startActivity is reported with the toast instead of ending the activity.
                try {
                    startActivity(callIntent);
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "전화를 걸 수 있는 앱이 없습니다", Toast.LENGTH_SHORT).show();
                }

            }

        };

        // CALL_PHONE is requested at run time, and the listener gets exactly one grant or deny
        // callback for this check.
        TedPermission.with(this)
                .setPermissionListener(permissionlistener)
                .setDeniedMessage("권한을 부여하지 않으면 전화걸기 기능을 사용하실 수 없습니다." +
                        "\n\n" +
                        "권한을 사용하시려면 [설정] > [권한] 에서 설정해 주세요.")
                .setPermissions("android.permission.CALL_PHONE")
                .check();
    }

    private void checkLive() {
        // Only agent accounts are checked against the live quota. Every other user type is set
        // LIVE at once, with no network call.
        if (NornetroApplication.loginData.getUser_type().equals("agent")) {
            // The quota request runs off the main thread. live and area_not_live are changed only
            // in onPostExecute, so they may still hold their old values right after checkLive
            // returns.
            new AsyncTask<String, String, String>() {

                @Override
                protected String doInBackground(String... strings) {

                    ApiCaller apiCaller = new ApiCaller();
                    apiCaller.setMethod("get");
                    apiCaller.setFunction("agency/get_summary");
                    apiCaller.addParams("uidx", NornetroApplication.loginData.getUidx());

                    try {
                        String response = apiCaller.getResponse();

                        JSONObject json = new JSONObject(response);
                        int max_live = json.getInt("max_live");
                        int live_count = json.getInt("live_count");

                        // Remaining live slots, not counting this listing if it is already LIVE.
                        // For example, max_live 10 and live_count 10 give 1 when live is "LIVE"
                        // and 0 when it is "NOT_LIVE".
                        return Integer.toString(max_live - (live_count - (live.equals("LIVE") ? 1 : 0)));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    return null;
                }

                @Override
                protected void onPostExecute(String s) {
                    super.onPostExecute(s);

                    // A null result (network, JSON or parse failure) or a result of 0 or less
                    // leaves live unchanged and shows area_not_live. Only a positive count marks
                    // the listing LIVE.
                    if (s != null && Integer.parseInt(s) > 0) {
                        if (Integer.parseInt(s) > 0) {
                            live = "LIVE";
                        }
                    } else {
                        area_not_live.setVisibility(View.VISIBLE);
                    }

                }
            }.execute();
        } else {
            live = "LIVE";
        }

    }

    /**
     * Index 0 of both step arrays is never touched. Slots 1 to 5 must already hold views before
     * this runs, or it throws.
     */
    private void clearStep() {
        tv_Step[1].setTextColor(ContextCompat.getColor(this, R.color.colorTextDark));
        tv_Step[2].setTextColor(ContextCompat.getColor(this, R.color.colorTextDark));
        tv_Step[3].setTextColor(ContextCompat.getColor(this, R.color.colorTextDark));
        tv_Step[4].setTextColor(ContextCompat.getColor(this, R.color.colorTextDark));
        tv_Step[5].setTextColor(ContextCompat.getColor(this, R.color.colorTextDark));
        img_step[1].setBackground(ContextCompat.getDrawable(this, R.drawable.background_ce5e5e5));
        img_step[2].setBackground(ContextCompat.getDrawable(this, R.drawable.background_ce5e5e5));
        img_step[3].setBackground(ContextCompat.getDrawable(this, R.drawable.background_ce5e5e5));
        img_step[4].setBackground(ContextCompat.getDrawable(this, R.drawable.background_ce5e5e5));
        img_step[5].setBackground(ContextCompat.getDrawable(this, R.drawable.background_ce5e5e5));
    }

    private Observable<JsonObject> createAuthVerify(RequestApi service) {
        // TextUtils.isEmpty is true for null as well, so a missing uidx is sent as "" rather than
        // null.
        return service.requestAuthVerify(TextUtils.isEmpty(NornetroApplication.loginData.getUidx()) ? "" : NornetroApplication.loginData.getUidx());
    }

    private Observable<JsonObject> createCheckbeforeAd(RequestApi service) {
        // As with auth verify, a null or empty uidx is sent as an empty string.
        return service.requestCheckbeforeAd(TextUtils.isEmpty(NornetroApplication.loginData.getUidx()) ? "" : NornetroApplication.loginData.getUidx());
    }

    private RequestBody createPartFromString(String descriptionString) {
        // Wraps a plain string as a multipart/form-data part for the upload request.
        return RequestBody.create(MultipartBody.FORM, descriptionString);
    }

    /**
     * 이미지 업로드 중 전송실패가 발생했을 때
     */
    @SuppressLint("StaticFieldLeak")
    private void deleteHouseWhenImageUploadFailed(String houseIdx) {
        // Fire-and-forget: there is no onPostExecute, so the "Y"/"N" result never reaches the
        // caller. Failures only print a stack trace.
        new AsyncTask<String, String, String>() {
            @Override
            protected String doInBackground(String... strings) {
                ApiCaller apiCaller = new ApiCaller();
                apiCaller.setMethod("post");
                apiCaller.setFunction("delete_house");
                apiCaller.addParams("hidx", houseIdx);

                try {
                    String response = apiCaller.getResponse();

                    JSONObject json = new JSONObject(response);
                    // Deletion counts as successful only when the server's "error" field is the
                    // string "0".
                    if (json.getString("error").equals("0")) {
                        return "Y";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return "N";
            }

        }.execute();
    }


    private String getAbsPrice(String price) {
        // Stays "0" when the input is null, empty, non-numeric or outside the long range.
        String price_ = "0";

        try {
            // Negative amounts are stored as positive, so "-500" becomes "500".
            long tempPrice = Math.abs(Long.parseLong(price));
            price_ = String.valueOf(tempPrice);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return price_;
    }

    private String getAddressQuery() {
        String query = "";
        String space = " ";

        query = sido + space + sigungu + space + dong;

        if (!ri.isEmpty()) {
            query = query + space + ri;
        }

        if (bunji_mountain) {
            query = query + space + "산";
        }

        // The query has the form "sido sigungu dong [ri] [산] bunji[-dash]". For example, A, B, C,
        // bunji 12 and dash 3 give "A B C 12-3", or "A B C 산 12-3" for a mountain lot.
        query = query + space + bunji;

        // Side effect: a non-empty second lot field overwrites bunji_dash. An empty field keeps
        // the earlier bunji_dash, which is still appended.
        if (!et_Bunji2.getText().toString().isEmpty()) {
            bunji_dash = et_Bunji2.getText().toString();
        }

        if (!bunji_dash.isEmpty()) {
            query = query + "-" + bunji_dash;
        }

        MDEBUG.d("getAddressQuery : " + query);

        return query;
    }






    /*입력 된 값들 모두 가져오고 검사한다.*/
    private boolean getAndValidateFields(){

        if(isNaverItem && !verifyNaverPrice()) {
            mNornetroPager.setCurrentItem(1, false);
            // scroll is indexed by the current step, not by the page just selected, so step must
            // stay within 0..5.
            scroll[step].scrollTo(0, 0);
            return false;
        }

        if(UtilsClass.isEmpty(lawUsageCode)) {
            mNornetroPager.setCurrentItem(0, false);
            scroll[step].scrollTo(0, 0);
            new NornetroToast(this, "\uac74\ubb3c\uc720\ud615\uc744 \uc120\ud0dd\ud574\uc8fc\uc138\uc694.", Toast.LENGTH_SHORT);
            return false;
        }

        // Only these two building-type literals take this branch. Every other building_type,
        // including an empty one, takes the else branch.
        if(building_type.equals("\uc544\ud30c\ud2b8") || building_type.equals("\uc624\ud53c\uc2a4\ud154")) {
            if (apt_no.isEmpty()) {
                mNornetroPager.setCurrentItem(0, false);
                scroll[step].scrollTo(0, 0);
                new NornetroToast(this, "\ub2e8\uc9c0 \ud639\uc740 \uac74\ubb3c\uba85\uc744 \uc120\ud0dd\ud574\uc8fc\uc138\uc694.", Toast.LENGTH_SHORT);
                return false;
            }

            if(sply_width.isEmpty()){
                mNornetroPager.setCurrentItem(2, false);
                scroll[step].scrollTo(0, 0);
               new NornetroToast(this, "\ubc29\uc758 \uba74\uc801\uc744 \uc120\ud0dd\ud574\uc8fc\uc138\uc694.", Toast.LENGTH_SHORT);
                return false;
            }else {
                if (!UtilsClass.isEmpty(sply_width)) {
                    // In this branch the member strings sply_width and real_width are compared,
                    // not the edit texts. Equal values pass; for example 84.9 against 59.9 passes,
                    // and 50 against 59.9 is rejected.
                    if (Double.parseDouble(sply_width) < Double.parseDouble(real_width)) {
                        mNornetroPager.setCurrentItem(2, false);
                        scroll[step].scrollTo(0, 0);
                        new NornetroToast(this, "\ubc29\uc758 \uba74\uc801\uc744 \uc120\ud0dd\ud574\uc8fc\uc138\uc694.", Toast.LENGTH_SHORT);
                        return false;
                    }
                }
            }


            // apt_ho is required below, but apt_dong may stay empty.
            apt_dong = et_Aptdong.getText().toString();
            apt_ho = et_Aptho.getText().toString();

            if (apt_ho.isEmpty()) {
                mNornetroPager.setCurrentItem(0, false);
                et_Aptho.requestFocus();
                new NornetroToast(HouseRegistV2Activity.this,
                        "\ud558\ub2e8\uc758 \uc720\uc758\uc0ac\ud56d\uc744 \ucc38\uace0\ud558\uc5ec\n\ubc29\uc758 \ud638\uc218\ub97c \uc785\ub825\ud574\uc8fc\uc138\uc694.",
                        Toast.LENGTH_SHORT);
                return false;
            } else if (addr_jibun.isEmpty()) {
                mNornetroPager.setCurrentItem(0, false);
                scroll[step].scrollTo(0, 0);
                new NornetroToast(this, "\uac74\ubb3c\uc758 \uc704\uce58\ub97c \ud655\uc778\ud574\uc8fc\uc138\uc694.", Toast.LENGTH_SHORT);
                return false;
            }

            //방 개수
            try {
                if (et_Roomcount.getText().toString().isEmpty()) {
                    mNornetroPager.setCurrentItem(2, false);
                    et_Roomcount.requestFocus();
                    new NornetroToast(this, "\ubc29 \uac1c\uc218\ub97c \ud655\uc778\ud574\uc8fc\uc138\uc694.", Toast.LENGTH_SHORT);
                    return false;
                } else {
                    room_cnt = Integer.parseInt(et_Roomcount.getText().toString());
                }
            } catch (Exception e) {
                new NornetroToast(this, "\ubc29 \uac1c\uc218\ub97c \ud655\uc778\ud574\uc8fc\uc138\uc694.", Toast.LENGTH_SHORT);
                et_Roomcount.setText("");
                room_cnt = 0;
            }

            //욕실 개수
            try {
                if (et_Bathroomcount.getText().toString().isEmpty()) {
                    mNornetroPager.setCurrentItem(2, false);
                    et_Bathroomcount.requestFocus();
                    new NornetroToast(this, "\uc695\uc2e4 \uac1c\uc218\ub97c \ud655\uc778\ud574\uc8fc\uc138\uc694.", Toast.LENGTH_SHORT);
                    return false;
                } else {
                    bathroom_cnt = Integer.parseInt(et_Bathroomcount.getText().toString());
                }
            } catch (Exception e) {
                new NornetroToast(this, "\uc695\uc2e4 \uac1c\uc218\ub97c \ud655\uc778\ud574\uc8fc\uc138\uc694.", Toast.LENGTH_SHORT);
                et_Bathroomcount.setText("");
                bathroom_cnt = 0;
            }

            //방 방향
            if (UtilsClass.isEmpty(direction)) {
                mNornetroPager.setCurrentItem(2, false);
                scroll[step].scrollTo(0, scroll[step].getBottom());
                new NornetroToast(this, "\uc8fc\uc2e4 \ubc29\ud5a5\uc744 \ud655\uc778\ud574\uc8fc\uc138\uc694.", Toast.LENGTH_SHORT);
                return false;
            }
        }else{

            if (building_form.isEmpty()) {
                mNornetroPager.setCurrentItem(0, false);
                scroll[step].scrollTo(0, 0);
                new NornetroToast(this, "\uac74\ubb3c \ud615\ud0dc\ub97c \uc120\ud0dd\ud574\uc8fc\uc138\uc694.", Toast.LENGTH_SHORT);
                return false;
            }

            //가주소가 아니면 위치 필수
            if (addr_jibun.isEmpty() && !cb_FakeAddress.isChecked()) {
                mNornetroPager.setCurrentItem(0, false);
                scroll[step].scrollTo(0, scroll[step].getBottom());
                new NornetroToast(this, "\ubc29\uc758 \uc704\uce58\ub97c \ud655\uc778\ud574\uc8fc\uc138\uc694.", Toast.LENGTH_SHORT);
                return false;
            }

            //방 방향
            if (UtilsClass.isEmpty(direction)) {
                mNornetroPager.setCurrentItem(2, false);
                scroll[step].scrollTo(0, scroll[step].getBottom());
                new NornetroToast(this, "\uc8fc\uc2e4 \ubc29\ud5a5\uc744 \ud655\uc778\ud574\uc8fc\uc138\uc694.", Toast.LENGTH_SHORT);
                return false;
            }

            //기본정보 확인
            building_name =et_BuildingName.getText().toString();
            buildSubNm = et_buildSubNm.getText().toString();
            buildSubHoNm = et_buildSubHoNm.getText().toString();
            dtl = et_EtcAddress.getText().toString();

            if (building_type.equals("\uc0c1\uac00/\uc0ac\ubb34\uc2e4") && dtl.isEmpty()) {
                mNornetroPager.setCurrentItem(0, false);
                scroll[step].scrollTo(0, et_EtcAddress.getBottom());
                et_EtcAddress.requestFocus();
                new NornetroToast(this, "\ub3d9/\ud638\uc218, \uae30\ud0c0 \uc785\ub825 \uc911 \ud558\ub098\uc758 \uc815\ubcf4\ub97c \ub4f1\uae30\ubd80\ub97c \ud655\uc778\ud558\uc5ec \uc815\ud655\ud788 \uc785\ub825\ud574\uc8fc\uc138\uc694.", Toast.LENGTH_SHORT);
                return false;
            }

            // The checks below require at least one of sub-name, sub-number or extra address.
            // Sub-name and sub-number are accepted only as a pair, so either one alone is
            // rejected.
            if (!building_type.equals("\uc0c1\uac00/\uc0ac\ubb34\uc2e4") || !building_type.equals("\uc544\ud30c\ud2b8") || !building_type.equals("\uc624\ud53c\uc2a4\ud154")) {
                //동/호, 기타 입력 중 하나의 정보를 확인하여 정확히 입력해주세요.
                if (buildSubNm.isEmpty() && buildSubHoNm.isEmpty() && dtl.isEmpty()) {
                    mNornetroPager.setCurrentItem(0, false);
                    scroll[step].scrollTo(0, et_buildSubNm.getBottom());
                    et_buildSubNm.requestFocus();
                    new NornetroToast(this, "\ub3d9/\ud638\uc218, \uae30\ud0c0 \uc785\ub825 \uc911 \ud558\ub098\uc758 \uc815\ubcf4\ub97c \ub4f1\uae30\ubd80\ub97c \ud655\uc778\ud558\uc5ec \uc815\ud655\ud788 \uc785\ub825\ud574\uc8fc\uc138\uc694.", Toast.LENGTH_SHORT);
                    return false;
                } else if (buildSubNm.isEmpty() && !buildSubHoNm.isEmpty()) {
                    mNornetroPager.setCurrentItem(0, false);
                    scroll[step].scrollTo(0, et_buildSubNm.getBottom());
                    et_buildSubNm.requestFocus();
                    new NornetroToast(this, "\ub3d9/\ud638\uc218, \uae30\ud0c0 \uc785\ub825 \uc911 \ud558\ub098\uc758 \uc815\ubcf4\ub97c \ub4f1\uae30\ubd80\ub97c \ud655\uc778\ud558\uc5ec \uc815\ud655\ud788 \uc785\ub825\ud574\uc8fc\uc138\uc694.", Toast.LENGTH_SHORT);
                    return false;
                } else if (!buildSubNm.isEmpty() && buildSubHoNm.isEmpty()) {
                    mNornetroPager.setCurrentItem(0, false);
                    scroll[step].scrollTo(0, et_buildSubHoNm.getBottom());
                    et_buildSubHoNm.requestFocus();
                    new NornetroToast(this, "\ub3d9/\ud638\uc218, \uae30\ud0c0 \uc785\ub825 \uc911 \ud558\ub098\uc758 \uc815\ubcf4\ub97c \ub4f1\uae30\ubd80\ub97c \ud655\uc778\ud558\uc5ec \uc815\ud655\ud788 \uc785\ub825\ud574\uc8fc\uc138\uc694.", Toast.LENGTH_SHORT);
                    return false;
                }
            }

            //면적 확인
            if (et_Splywidth.getText().toString().isEmpty()) {
                // Emptiness is judged on et_Splywidth but focus goes to et_Splywidth_P. The same
                // split applies to et_Realwidth and et_Realwidth_p.
                mNornetroPager.setCurrentItem(2, false);
                et_Splywidth_P.requestFocus();
                new NornetroToast(this, "\ubc29\uc758 \uacf5\uae09 \uba74\uc801\uc744 \ud655\uc778\ud574\uc8fc\uc138\uc694.", Toast.LENGTH_SHORT);
                return false;
            } else if (et_Realwidth.getText().toString().isEmpty()) {
                mNornetroPager.setCurrentItem(2, false);
                et_Realwidth_p.requestFocus();
                new NornetroToast(this, "\ubc29\uc758 \uc804\uc6a9 \uba74\uc801\uc744 \ud655\uc778\ud574\uc8fc\uc138\uc694.", Toast.LENGTH_SHORT);
                return false;
            } else if (!UtilsClass.isEmpty(et_Splywidth.getText().toString()) && !UtilsClass.isEmpty(et_Realwidth.getText().toString())) {
                // Here the edit texts are compared, unlike the first branch, which compares the
                // member strings. Supply may equal exclusive width but may not be smaller.
                if (Double.parseDouble(et_Splywidth.getText().toString()) < Double.parseDouble(et_Realwidth.getText().toString())) {
                    mNornetroPager.setCurrentItem(2, false);
                    et_Splywidth_P.requestFocus();
                    new NornetroToast(this, "\uc804\uc6a9\uba74\uc801\uc774 \uacf5\uae09(\uacc4\uc57d)\uba74\uc801\ubcf4\ub2e4 \ud06c\uac8c \uae30\uc785\ub418\uc5c8\uc2b5\ub2c8\ub2e4.", Toast.LENGTH_SHORT);
                    return false;
                }
            }

            // Store and office types are checked for shop and restroom counts instead of room and
            // bathroom counts. They also need both member width strings, which can differ from the
            // edit texts checked just above.
            if(building_type.equals("\uc0c1\uac00/\uc0ac\ubb34\uc2e4")){
                current_usage =et_Currentusage.getText().toString();
                recommended_usage =et_Recommendedusage.getText().toString();

                if(sply_width.isEmpty()){
                    mNornetroPager.setCurrentItem(2, false);
                    scroll[step].scrollTo(0, 0);
                    new NornetroToast(this, "\ubc29\uc758 \uba74\uc801\uc744 \uc120\ud0dd\ud574\uc8fc\uc138\uc694.", Toast.LENGTH_SHORT);
                    return false;
                }else if(real_width.isEmpty()){
                    mNornetroPager.setCurrentItem(2, false);
                    scroll[step].scrollTo(0, 0);
                    new NornetroToast(this, "\ubc29\uc758 \uba74\uc801\uc744 \uc120\ud0dd\ud574\uc8fc\uc138\uc694.", Toast.LENGTH_SHORT);
                    return false;
                }else
                try {
                    if (et_Shopcount.getText().toString().isEmpty()) {
                        mNornetroPager.setCurrentItem(2, false);
                        et_Shopcount.requestFocus();
                        new NornetroToast(this, "\uc810\ud3ec \uac1c\uc218\ub97c \ud655\uc778\ud574\uc8fc\uc138\uc694.", Toast.LENGTH_SHORT);
                        return false;
                    }else { shop_cnt = Integer.parseInt(et_Shopcount.getText().toString());
                    }
                } catch (Exception e) {
                    new NornetroToast(this, "\uc810\ud3ec \uac1c\uc218\ub97c \ud655\uc778\ud574\uc8fc\uc138\uc694.", Toast.LENGTH_SHORT);
                    et_Shopcount.setText("");shop_cnt = 0;
                }
                try {
                    if (et_Restroomcount.getText().toString().isEmpty()) {
                        mNornetroPager.setCurrentItem(2, false);
                        et_Restroomcount.requestFocus();
                        new NornetroToast(this, "\ud654\uc7a5\uc2e4 \uac1c\uc218\ub97c \ud655\uc778\ud574\uc8fc\uc138\uc694.", Toast.LENGTH_SHORT);
                        return false;
                    }else { restroom_cnt = Integer.parseInt(et_Restroomcount.getText().toString());
                    }
                } catch (Exception e) {
                    new NornetroToast(this, "\ud654\uc7a5\uc2e4 \uac1c\uc218\ub97c \ud655\uc778\ud574\uc8fc\uc138\uc694.", Toast.LENGTH_SHORT);
                    et_Restroomcount.setText("");restroom_cnt = 0;
                }
            }
            else {
                try {
                    if (et_Roomcount.getText().toString().isEmpty()) {
                        mNornetroPager.setCurrentItem(2, false);
                        et_Roomcount.requestFocus();
                        new NornetroToast(this, "\ubc29 \uac1c\uc218\ub97c \ud655\uc778\ud574\uc8fc\uc138\uc694.", Toast.LENGTH_SHORT);
                        return false;
                    } else {
                        room_cnt = Integer.parseInt(et_Roomcount.getText().toString());
                    }
                } catch (Exception e) {
                    new NornetroToast(this, "\ubc29 \uac1c\uc218\ub97c \ud655\uc778\ud574\uc8fc\uc138\uc694.", Toast.LENGTH_SHORT);
                    et_Roomcount.setText("");
                    room_cnt = 0;
                }

                try {
                    if (et_Bathroomcount.getText().toString().isEmpty()) {
                        mNornetroPager.setCurrentItem(2, false);
                        et_Bathroomcount.requestFocus();
                        new NornetroToast(this, "\uc695\uc2e4 \uac1c\uc218\ub97c \ud655\uc778\ud574\uc8fc\uc138\uc694.", Toast.LENGTH_SHORT);
                        return false;
                    } else {
                        bathroom_cnt = Integer.parseInt(et_Bathroomcount.getText().toString());
                    }
                } catch (Exception e) {
                    new NornetroToast(this, "\uc695\uc2e4 \uac1c\uc218\ub97c \ud655\uc778\ud574\uc8fc\uc138\uc694.", Toast.LENGTH_SHORT);
                    et_Bathroomcount.setText("");
                    bathroom_cnt = 0;
                }
            }
        }



        /*
            etc
        */
        String total_parking_ = et_Totalpark.getText().toString();
        MDEBUG.d("parking_total parking : " + parking);
        MDEBUG.d("parking_total : " + total_parking_);
        if (total_parking_.isEmpty() || total_parking_.equals("null")) {
            mNornetroPager.setCurrentItem(2, false);
            scroll[step].scrollTo(0, et_Totalpark.getBottom());
            et_Totalpark.requestFocus();
            new NornetroToast(HouseRegistV2Activity.this,
                    "\uac74\ubb3c \ucd1d \uc8fc\ucc28 \ub300\uc218 \uc8fc\ucc28 \uac00\ub2a5 \ub300\uc218\ub97c \ub123\uc5b4\uc8fc\uc138\uc694.",
                    Toast.LENGTH_SHORT);
            return false;
        } else if (Integer.parseInt(total_parking_) > 9999) {
            mNornetroPager.setCurrentItem(2, false);
            scroll[step].scrollTo(0, et_Totalpark.getBottom());
            et_Totalpark.requestFocus();
            new NornetroToast(HouseRegistV2Activity.this,
                    "\uac74\ubb3c \ucd1d \uc8fc\ucc28 \ub300\uc218 \uc8fc\ucc28 \uac00\ub2a5 \ub300\uc218\ub294 9999\ub300\uae4c\uc9c0 \uc785\ub825 \uac00\ub2a5\ud569\ub2c8\ub2e4.",
                    Toast.LENGTH_SHORT);
            return false;
        } else {
            String parking_space = et_Ablepark.getText().toString();
            MDEBUG.d("parking_space : " + parking_space);
            MDEBUG.d("parking : " + parking);
            // Available parking may be left empty, or be the text "null", only when parking is 0.
            if (parking_space.isEmpty() || parking_space.equals("null")) {
                if (parking != 0) {
                    mNornetroPager.setCurrentItem(2,
                            false);
                    scroll[step].scrollTo(0, et_Ablepark.getBottom());
                    et_Ablepark.requestFocus();
                    new NornetroToast(HouseRegistV2Activity.this,
                            "\uc8fc\ucc28 \uac00\ub2a5 \ub300\uc218\ub97c \ub123\uc5b4\uc8fc\uc138\uc694.",
                            Toast.LENGTH_SHORT);
                    return false;

                }
            }
            // The parking != 0 test runs first, so an empty parking_space is never parsed. The
            // empty case with nonzero parking has already returned above.
            if (parking != 0 && Integer.parseInt(parking_space) > 9999) {
                mNornetroPager.setCurrentItem(2, false);
                scroll[step].scrollTo(0, et_Ablepark.getBottom());
                et_Ablepark.requestFocus();
                new NornetroToast(HouseRegistV2Activity.this,
                        "\uc8fc\ucc28 \uac00\ub2a5 \ub300\uc218\ub294 9999\ub300\uae4c\uc9c0 \uc785\ub825 \uac00\ub2a5\ud569\ub2c8\ub2e4.",
                        Toast.LENGTH_SHORT);
                return false;
            }

                // The fee is always read into parking_fee but checked only when parking is
                // nonzero. 100 is accepted and 101 is rejected.
                parking_fee = et_Parkprice.getText().toString();
                if (parking != 0 && parking_fee.isEmpty()) {
                    mNornetroPager.setCurrentItem(2, false);
                    scroll[step].scrollTo(0, et_Parkprice.getBottom());
                    et_Parkprice.requestFocus();
                    new NornetroToast(HouseRegistV2Activity.this,
                            "\uc8fc\ucc28\ube44\ub97c \ub123\uc5b4\uc8fc\uc138\uc694.",
                            Toast.LENGTH_SHORT);
                    return false;

                } else if (parking != 0 && Integer.parseInt(parking_fee) > 100) {
                    mNornetroPager.setCurrentItem(2, false);
                    scroll[step].scrollTo(0, et_Parkprice.getBottom());
                    et_Parkprice.requestFocus();
                    new NornetroToast(HouseRegistV2Activity.this,
                            "\uc8fc\ucc28\ube44\ub294 100\ub9cc\uc6d0\uae4c\uc9c0 \uc785\ub825 \uac00\ub2a5\ud569\ub2c8\ub2e4.",
                            Toast.LENGTH_SHORT);
                    return false;
                } else {
                    //건축물일자 체크


                    if (NornetroApplication.loginData.getUser_type().equals("agent")) {//중개사일때
                        // This building-date requirement applies only to users whose type is
                        // "agent".
                        if(!tv_Buildingtype.getText().toString().equals("\ubbf8\ub4f1\uae30\uac74\ubb3c")) {//미등기건물일 때는 체크안함
                            if (UtilsClass.isEmpty(tv_BtnBuildingdate.getText().toString())) {
                                mNornetroPager.setCurrentItem(2, false);
                                scroll[step].scrollTo(0, scroll[step].getBottom());
                                tv_BtnBuildingdate.requestFocus();
                                new NornetroToast(this, "\uac74\ucd95\ubb3c\uc77c\uc790\ub294 \ud544\uc218 \uc785\ub825 \uc0ac\ud56d\uc785\ub2c8\ub2e4.", Toast.LENGTH_SHORT);
                                return false;
                            }
                        }
                    }


                    if (contract_type.isEmpty()) {
                        mNornetroPager.setCurrentItem(1, false);
                        scroll[step].scrollTo(0, scroll[step].getBottom());
                        new NornetroToast(this, "\uacc4\uc57d \ud615\ud0dc\ub97c \uc120\ud0dd\ud574\uc8fc\uc138\uc694.", Toast.LENGTH_SHORT);
                        return false;
                    }

                    // Thousands separators are stripped, so "1,500" becomes "1500". The price
                    // fields read further down keep their commas.
                    deposit = et_Deposit.getText().toString().replaceAll(",", "");
                    fee = et_Fee.getText().toString().replaceAll(",", "");

                    // A deposit is required for every contract type; only the toast text depends
                    // on contract_type.
                    if (deposit.isEmpty()) {
                        mNornetroPager.setCurrentItem(1, false);
                        et_Deposit.requestFocus();
                        if (contract_type.equals("\uc804\uc138")) {
                            new NornetroToast(this, "\uc804\uc138\uac00\ub97c \uc785\ub825\ud574\uc8fc\uc138\uc694(0\uc6d0 \uc785\ub825 \ubd88\uac00)", Toast.LENGTH_SHORT);
                        } else if (contract_type.equals("\ub9e4\ub9e4")) {
                            new NornetroToast(this, "\ub9e4\ub9e4\uac00\ub97c \uc785\ub825\ud574\uc8fc\uc138\uc694(0\uc6d0 \uc785\ub825 \ubd88\uac00)", Toast.LENGTH_SHORT);
                        } else {
                            new NornetroToast(this, "\ubcf4\uc99d\uae08\uc744 \uc785\ub825\ud574\uc8fc\uc138\uc694.", Toast.LENGTH_SHORT);
                        }
                        return false;
                    }//보증금 입력X

                    // A monthly fee is required only for these two contract types.
                    if ((contract_type.equals("\uc6d4\uc138") || contract_type.equals("\ub2e8\uae30\uc784\ub300")) && fee.isEmpty()) {
                        mNornetroPager.setCurrentItem(1, false);
                        et_Fee.requestFocus();
                        new NornetroToast(this, "\uc6d4\uc138\ub97c \uc785\ub825\ud574\uc8fc\uc138\uc694.", Toast.LENGTH_SHORT);
                        return false;
                    }//월세 입력X

                    // For this contract type both dates must be set and must differ. Only
                    // identical strings are rejected, and no ordering of start and end is checked
                    // here.
                    if (contract_type.equals("\ub2e8\uae30\uc784\ub300") && (TextUtils.isEmpty(contract_start) || TextUtils.isEmpty(contract_end))) {
                        mNornetroPager.setCurrentItem(1, false);
                        new NornetroToast(this, "\uacc4\uc57d\uae30\uac04\uc744 \uc785\ub825\ud574\uc8fc\uc138\uc694.", Toast.LENGTH_SHORT);
                        return false;
                    } else if (contract_type.equals("\ub2e8\uae30\uc784\ub300") && contract_start.equals(contract_end)) {
                        mNornetroPager.setCurrentItem(1, false);
                        new NornetroToast(this, "\uacc4\uc57d\uae30\uac04\uc744 \ud655\uc778\ud574\uc8fc\uc138\uc694.", Toast.LENGTH_SHORT);
                        return false;
                    }
                    //가격관련
                    parcel_price = et_Parcelprice.getText().toString();
                    parcel_premium = et_Parcelpricepremium.getText().toString();//프리미엄금액
                    parcel_real = et_Parcelpricereal.getText().toString();//실입주금
                    loan = et_Loanprice.getText().toString();//융자금


                    // The parcel fields are checked only when the contract is this type and parcel
                    // is 1; otherwise they are read but not checked.
                    if (contract_type.equals("\ub9e4\ub9e4")) {
                        if(parcel == 1){//분양

                            if (TextUtils.isEmpty(parcel_type) || TextUtils.isEmpty(parcel_price)) {
                                mNornetroPager.setCurrentItem(1, false);
                                et_Parcelprice.requestFocus();
                                new NornetroToast(this, "\ubd84\uc591\uae08\uc561\uc744 \ud655\uc778\ud574\uc8fc\uc138\uc694.", Toast.LENGTH_SHORT);
                                return false;
                            } else if (parcel_price.length() < 4) {
                                mNornetroPager.setCurrentItem(1, false);
                                et_Parcelprice.requestFocus();
                                new NornetroToast(this, "\ubd84\uc591\uae08\uc561\uc740 1,000\ub9cc\uc6d0 \uc774\uc0c1\uc774\uc5b4\uc57c \ud569\ub2c8\ub2e4.", Toast.LENGTH_SHORT);
                                return false;
                            } else if (TextUtils.isEmpty(parcel_premium)) {
                                mNornetroPager.setCurrentItem(1, false);
                                et_Parcelpricepremium.requestFocus();
                                new NornetroToast(this, "\ud504\ub9ac\ubbf8\uc5c4\uae08\uc561\uc744 \ud655\uc778\ud574\uc8fc\uc138\uc694.", Toast.LENGTH_SHORT);
                                return false;
                            } else if (TextUtils.isEmpty(parcel_real)) {
                                mNornetroPager.setCurrentItem(1, false);
                                et_Parcelpricereal.requestFocus();
                                new NornetroToast(this, "\uc2e4\uc785\uc8fc\uae08\uc744 \ud655\uc778\ud574\uc8fc\uc138\uc694.", Toast.LENGTH_SHORT);
                                return false;
                            }
                        }
                    }

                    // Only maintain_x == 0 makes the maintenance fee mandatory. The default of 1,
                    // or any other value, skips the check.
                    if (maintain_x == 0 && TextUtils.isEmpty(et_Maintain.getText().toString())) {
                        mNornetroPager.setCurrentItem(1, false);
                        et_Maintain.requestFocus();
                        new NornetroToast(this, "\uad00\ub9ac\ube44\ub97c \ud655\uc778\ud574\uc8fc\uc138\uc694.", Toast.LENGTH_SHORT);
                        return false;
                    }//관리비 검증


                    // Either a move date string or a nonzero move_date_more satisfies this check.
                    if (move_date.isEmpty() && move_date_more == 0) {
                        mNornetroPager.setCurrentItem(1, false);
                        scroll[step].scrollTo(0, scroll[step].getBottom());
                        new NornetroToast(this, "\uc774\uc0ac \uac00\ub2a5 \ub0a0\uc9dc\ub97c \ud655\uc778\ud574\uc8fc\uc138\uc694.", Toast.LENGTH_SHORT);
                        return false;
                    }//이사일자 체크

                    //전체 층수


                    try {
                        if (et_Floors.getText().toString().isEmpty()||Integer.parseInt(et_Floors.getText().toString())<Integer.parseInt(et_Floors.getText().toString())) {
                            mNornetroPager.setCurrentItem(2, false);
                            et_Floors.requestFocus();
                            new NornetroToast(this, "\uac74\ubb3c\uc758 \uc804\uccb4 \uce35\uc218\ub97c \ud655\uc778\ud574\uc8fc\uc138\uc694.", Toast.LENGTH_SHORT);
                            return false;
                        } else {
                            // A parse failure in the catch below leaves floors at 0 and validation
                            // continues.
                            floors = Integer.parseInt(et_Floors.getText().toString());
                        }
                    } catch (Exception e) {
                        new NornetroToast(this, "\uac74\ubb3c\uc758 \uc804\uccb4 \uce35\uc218\ub97c \ud655\uc778\ud574\uc8fc\uc138\uc694.", Toast.LENGTH_SHORT);
                        et_Floors.setText("");
                        floors = 0;
                    }


                    //지하 여부
                    if(basement != 1) {
                        // The room floor is read only when basement is not 1. Otherwise floor
                        // keeps its previous value, which is 0 by default.
                        try {
                            if (et_Floor.getText().toString().isEmpty()) {
                                mNornetroPager.setCurrentItem(2, false);
                                et_Floor.requestFocus();
                                new NornetroToast(this, "\ubc29\uc758 \uce35\uc218\ub97c \ud655\uc778\ud574\uc8fc\uc138\uc694.", Toast.LENGTH_SHORT);
                                return false;
                            } else {
                                floor = Integer.parseInt(et_Floor.getText().toString());
                            }
                        } catch (Exception e) {
                            new NornetroToast(this, "\ubc29\uc758 \uce35\uc218\ub97c \ud655\uc778\ud574\uc8fc\uc138\uc694.", Toast.LENGTH_SHORT);
                            et_Floor.setText("");
                            floor = 0;
                        }
                    }


                    /*
                    *
                    * 리스트 노출관련
                    *
                    * */

                    String title = String.format(Locale.KOREA,"%s",text_title.getText().toString());


                    if (TextUtils.isEmpty(title)) {
                        mNornetroPager.setCurrentItem(3, false);
                        text_title.requestFocus();
                        new NornetroToast(HouseRegistV2Activity.this, "\ubc29 \ubaa9\ub85d\uc5d0 \ud45c\uc2dc\ub420 \uc81c\ubaa9\uc744 \ud655\uc778\ud574\uc8fc\uc138\uc694.", Toast.LENGTH_SHORT);
                        return false;
                    }else if (title.length() > 40) {
                        mNornetroPager.setCurrentItem(3, false);
                        text_title.requestFocus();
                        text_title.setText("");
                        new NornetroToast(HouseRegistV2Activity.this, "\uc81c\ubaa9\uc740 40\uc790 \uc774\ub0b4\ub85c \uc791\uc131\ud574\uc8fc\uc138\uc694.", Toast.LENGTH_SHORT);
                        return false;
                    }
                    subject = title;


                    String content = String.format(Locale.KOREA,"%s",text_description.getText().toString());
                    // The description may be empty; 950 characters are accepted and 951 are
                    // rejected.
                    if (content.length() > 950) {
                        mNornetroPager.setCurrentItem(3, false);
                        text_description.requestFocus();
                        new NornetroToast(HouseRegistV2Activity.this, "\uc0c1\uc138\uc124\uba85\uc740 950\uc790 \uae4c\uc9c0 \uc791\uc131 \uac00\ub2a5\ud569\ub2c8\ub2e4.", Toast.LENGTH_SHORT);
                        return false;
                    }

                    // The photo count is only logged; this method sets no photo requirement.
                    MDEBUG.d("photo count : " + photo_adapter.getRealCount());

                    // These fields are copied only after every earlier check has passed.
                    description = content;
                    memo = text_memo.getText().toString();
                    landlord_name = et_Landloadname.getText().toString();
                    landlord_pNum = et_LandLoadpNum.getText().toString();
                    client_type_etc = et_etc.getText().toString();

                }
        }

        // Reached only when no check above returned false.
        return true;
    }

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
                new NornetroToast(HouseRegistV2Activity.this, "시/도를 선택해주세요", Toast.LENGTH_SHORT);
            } else if (sigungu.isEmpty()) {
                scroll[step].scrollTo(0, 0);
                new NornetroToast(HouseRegistV2Activity.this, "시/군/구를 선택해주세요", Toast.LENGTH_SHORT);
            } else if (dong.isEmpty()) {
                scroll[step].scrollTo(0, 0);
                new NornetroToast(HouseRegistV2Activity.this, "읍/면/동을 선택해주세요", Toast.LENGTH_SHORT);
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
                new NornetroToast(HouseRegistV2Activity.this, "번지를 입력해주세요.", Toast.LENGTH_SHORT);
            }
            finding = false;
        }
    }

    /**
     * Loads the officetel complex list for cortar_no, resetting complex and size lists first.
     */
    private void getOfficetelArray(){
        // The officetel list is looked up by cortar_no, so it must be set before calling this.
        MDEBUG.d("오피스텔 cortar_no : " + cortar_no);

        txt_danji.setVisibility(View.VISIBLE);
        array_danji.clear();
        array_danji_no.clear();
        array_danji_addr.clear();
        array_size.clear();
        array_size_sply.clear();
        array_size_real.clear();
        // Notify right after clearing so the spinner drops stale entries while the request runs.
        danji_adapter.notifyDataSetChanged();

        // Disposes a request still in flight so its late response cannot write into the lists just
        // cleared.
        officetelscompositeDisposable.clear();

        RequestApi requestApi = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET)).create(RequestApi.class);
        officetelscompositeDisposable.add(requestApi.requestOfficetel(cortar_no)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonArray>() {
                    @Override
                    public void onNext(JsonArray response) {
                        if (response != null) {
                            try {
                                JSONArray result = new JSONArray(response.toString());

                                MDEBUG.d("result : " + result );

                                String aptName="";

                                if (result.length() == 0){
                                    array_danji.add("없음");
                                    // Empty number and address keep these lists aligned with the
                                    // "없음" entry in array_danji.
                                    array_danji_no.add("");
                                    array_danji_addr.add("");
                                }else{
                                    array_danji.add("선택");
                                    // Placeholder row takes index 0 so result item i lands at
                                    // index i + 1 in all three lists.
                                    array_danji_no.add("");
                                    array_danji_addr.add("");

                                    for (int i=0; i<result.length(); i++){
                                        aptName = result.getJSONObject(i).getString("aptName");

                                        if (result.getJSONObject(i).getString("aptTypeName").equals("주상복합")){ //주상복합이면
                                            // The suffix goes only into the display name; aptNo
                                            // and dtlAddr are stored unchanged.
                                            aptName += "(주상복합)";
                                        }
                                        array_danji.add(aptName);
                                        array_danji_no.add(result.getJSONObject(i).getString("aptNo"));
                                        array_danji_addr.add(result.getJSONObject(i).getString("dtlAddr"));
                                    }
                                }

                                //초기화 필요한 정보
                                apt_no = "";
                                bunji = "";
                                apt_dong = "";
                                apt_ho = "";
                                sply_width = "";
                                real_width = "";

                            } catch (JSONException e) {
                                // A missing key stops the loop midway: entries added before it
                                // remain, and the field reset below is skipped.
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {}

                    @Override
                    public void onComplete() {
                        // Loading label is hidden and the adapter refreshed only on completion,
                        // after onNext has filled the lists.
                        txt_danji.setVisibility(View.GONE);
                        danji_adapter.notifyDataSetChanged();
                    }
                }));
    }

    /**
     * Loads the ri list for the current sido, sigungu and dong and decides whether the ri row is
     * shown.
     */
    private void getRiArray(){

        txt_ri.setVisibility(View.VISIBLE);

        array_ri.clear();

        ri_adapter.notifyDataSetChanged();

        ricompositeDisposable.clear();

        RequestApi requestApi = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET)).create(RequestApi.class);
        // The ri list depends on sido, sigungu and dong together; all three must already hold the
        // current selection.
        ricompositeDisposable.add(requestApi.requestRi(sido,sigungu,dong)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonArray>() {
                    @Override
                    public void onNext(JsonArray response) {
                        if (response != null) {
                            try {
                                // Stored in a field because the list is built in onComplete, not
                                // here.
                                resultRi = new JSONArray(response.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {}

                    @Override
                    public void onComplete() {
                        // An empty resultRi makes getJSONObject(0) throw JSONException, which is
                        // caught here; array_ri then stays empty.
                        try{
                            // When the first entry has an empty ri and more entries follow, index
                            // 0 is skipped and only the named ri values are listed after the
                            // placeholder, e.g. ["", "A", "B"] gives ["리", "A", "B"].
                            if (TextUtils.isEmpty(resultRi.getJSONObject(0).getString("ri")) && resultRi.length() > 1){//첫 항목은 비어 있고 리가 여러 개면

                                array_ri.add("리");
                                for (int i=1; i<resultRi.length(); i++){
                                    array_ri.add(resultRi.getJSONObject(i).getString("ri"));
                                }
                                cl_Ri.setVisibility(View.VISIBLE);
                                txt_ri.setVisibility(View.GONE);
                                ri_adapter.notifyDataSetChanged();

                            }else{
                                //리가 없을 때 ( 리가 비어있을 때 )
                                if (resultRi.getJSONObject(0).getString("ri").equals("")){
                                    array_ri.add("없음");
                                    cl_Ri.setVisibility(View.GONE);

                                }else{
                                    // The first entry already has a name, so every entry is
                                    // listed, starting from index 0.
                                    array_ri.add("리");
                                    for (int i=0; i<resultRi.length(); i++){
                                        array_ri.add(resultRi.getJSONObject(i).getString("ri"));
                                    }
                                    cl_Ri.setVisibility(View.VISIBLE);
                                    txt_ri.setVisibility(View.GONE);
                                    ri_adapter.notifyDataSetChanged();
                                }
                            }
                         } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }));
    }

    /**
     * Loads the province list and clears every address list that depends on it.
     */
    private void getSidoArray() {

        txt_sido.setVisibility(View.VISIBLE);

        array_sido.clear();
        array_sigungu.clear();
        array_dong.clear();
        array_ri.clear();
        array_danji.clear();
        array_danji_no.clear();
        array_danji_addr.clear();
        array_size.clear();
        array_size_sply.clear();
        array_size_real.clear();
        sido_adapter.notifyDataSetChanged();

        sidoCompositeDisposable.clear();

        RequestApi requestApi = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET)).create(RequestApi.class);
        sidoCompositeDisposable.add(requestApi.requestSido()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonArray>() {
                    @Override
                    public void onNext(JsonArray response) {
                        if (response != null) {
                            try {
                                JSONArray result = new JSONArray(response.toString());

                                array_sido.add("시/도");
                                for (int i=0; i<result.length(); i++)
                                    array_sido.add(result.getJSONObject(i).getString("sido"));

                                //초기화 필요한 정보
                                sido = "";
                                sigungu = "";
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
                    public void onError(Throwable e) {}

                    @Override
                    public void onComplete() {
                        txt_sido.setVisibility(View.GONE);
                        sido_adapter.notifyDataSetChanged();
                    }
                }));
    }

    /**
     * Loads the district list for sido and clears the lists below it.
     */
    private void getSigunguArray() {

        txt_sigungu.setVisibility(View.VISIBLE);

        array_sigungu.clear();
        array_dong.clear();
        array_ri.clear();
        array_danji.clear();
        array_danji_no.clear();
        array_danji_addr.clear();
        array_size.clear();
        array_size_sply.clear();
        array_size_real.clear();

        sigungu_adapter.notifyDataSetChanged();

        guguncompositeDisposable.clear();

        RequestApi requestApi = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET)).create(RequestApi.class);
        guguncompositeDisposable.add(requestApi.requestGugun(sido)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonArray>() {
                    @Override
                    public void onNext(JsonArray response) {
                        if (response != null) {
                            try {
                                JSONArray result = new JSONArray(response.toString());

                                array_sigungu.add("시/군/구");
                                for (int i=0; i<result.length(); i++)
                                    array_sigungu.add(result.getJSONObject(i).getString("gugun"));

                                //초기화 필요한 정보
                                sigungu = "";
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
                    public void onError(Throwable e) {}

                    @Override
                    public void onComplete() {
                        txt_sigungu.setVisibility(View.GONE);
                        // The dong list was cleared above, so its loading label is shown and its
                        // spinner refreshed; the ri row stays hidden until a dong is picked.
                        txt_dong.setVisibility(View.VISIBLE);
                        cl_Ri.setVisibility(View.GONE);
                        sigungu_adapter.notifyDataSetChanged();
                        dong_adapter.notifyDataSetChanged();
                    }
                }));
    }


    /**
     * Loads the size types of the complex apt_no with their supply and exclusive areas.
     */
    private void getSizeArray(){
        txt_size.setVisibility(View.VISIBLE);

        array_size.clear();
        array_ptpNo.clear();
        array_size_sply.clear();
        array_size_real.clear();
        size_adapter.notifyDataSetChanged();

        sizecompositeDisposable.clear();

        RequestApi requestApi = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET)).create(RequestApi.class);

        // This request is added to aptnocompositeDisposable, so it runs alongside any request in
        // that container; sizecompositeDisposable cleared above holds none of it.
        aptnocompositeDisposable.add(requestApi.requestAptNo(apt_no)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonArray>() {
                    @Override
                    public void onNext(JsonArray response) {
                        if (response != null) {
                            try {
                                JSONArray result = new JSONArray(response.toString());

                                //초기화 필요한 정보
                                array_size.add("선택");
                                array_ptpNo.add("선택");
                                array_size_sply.add("");
                                array_size_real.add("");

                                for (int i=0; i<result.length(); i++){
                                    array_size.add(result.getJSONObject(i).getString("planTypeName"));
                                    array_ptpNo.add(result.getJSONObject(i).getString("ptpNo"));
                                    array_size_sply.add(result.getJSONObject(i).getString("splySpc"));
                                    array_size_real.add(result.getJSONObject(i).getString("exclsSpc"));
                                }

                                // Supply and exclusive areas are cleared because they come from
                                // the type chosen in the new list.
                                sply_width = "";
                                real_width = "";

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {}

                    @Override
                    public void onComplete() {
                        txt_size.setVisibility(View.GONE);
                        size_adapter.notifyDataSetChanged();
                    }
                }));
    }

    /**
     * Switches the form to apartment mode: hides house and commercial fields and the lot address
     * sections.
     */
    private void goApt(){

        // building_type is the display label of the chosen type; each go method sets its own
        // value.
        building_type = "아파트";
        
        //안보여야하는거
        cl_BuildingformName.setVisibility(View.GONE);
        cl_BunjiSec.setVisibility(View.GONE); //번지섹션
        area_caution.setVisibility(View.GONE);
        cl_Width.setVisibility(View.GONE);
        cl_RealWidth.setVisibility(View.GONE);
        cl_Currentusage.setVisibility(View.GONE);
        cl_Recommendedusage.setVisibility(View.GONE);
        cl_Shopcount.setVisibility(View.GONE);
        cl_Restroomcount.setVisibility(View.GONE);
        cl_BuildingName.setVisibility(View.GONE);
        cl_TotalHouse.setVisibility(View.GONE);

        //욕실 다음 누르면 층으로 가도록
        et_Bathroomcount.setNextFocusDownId(R.id.et_Floor); //욕실 다음누르면 층으로 가도록
        //나타내주는 부분
        Animation animation = AnimationUtils.loadAnimation(this,R.anim.fade_out);

        // The fade-out is started before hiding so the view is still drawn while it fades.
        layout_house_regist_select_type.startAnimation(animation);
        layout_house_regist_select_type.setVisibility(View.GONE);

        //유저가 값 입력할 지번!
        layout_fakeaddress.setVisibility(View.GONE);
        layout_location_info.setVisibility(View.GONE);


        cl_JibunSec.setVisibility(View.GONE);

        // The type flag is set back to false once the form has been switched to this type.
        isApt = false;
    }

    /**
     * Switches the form to house mode: fills the structure choices, hides complex and commercial
     * fields, and shows the lot address input.
     */
    private void goHouse(){

        building_type = "빌라/주택";

        // Index 0 is the "선택" placeholder; the rest are the house structure choices shown in the
        // spinner.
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

        //안보여야하는거
        cl_DanjiName.setVisibility(View.GONE);
        cl_SizeName.setVisibility(View.GONE);
        cl_Aptdongho.setVisibility(View.GONE);
        cl_Currentusage.setVisibility(View.GONE);
        cl_Recommendedusage.setVisibility(View.GONE);
        cl_Shopcount.setVisibility(View.GONE);
        cl_Restroomcount.setVisibility(View.GONE);

        //나타내주는 부분
        Animation animation = AnimationUtils.loadAnimation(this,R.anim.fade_out);

        layout_house_regist_select_type.startAnimation(animation);
        layout_house_regist_select_type.setVisibility(View.GONE);

        //유저가 값 입력할 지번!
        layout_fakeaddress.setVisibility(View.VISIBLE);
                
        isHouse = false;
    }

    /**
     * Switches the form to officetel mode, hiding the same sections as apartment mode.
     */
    private void goOffice(){

        building_type = "오피스텔";

        cl_BuildingformName.setVisibility(View.GONE);
        cl_BunjiSec.setVisibility(View.GONE);
        area_caution.setVisibility(View.GONE);
        cl_Width.setVisibility(View.GONE);
        cl_RealWidth.setVisibility(View.GONE);
        cl_Currentusage.setVisibility(View.GONE);
        cl_Recommendedusage.setVisibility(View.GONE);
        cl_Shopcount.setVisibility(View.GONE);
        cl_Restroomcount.setVisibility(View.GONE);
        cl_BuildingName.setVisibility(View.GONE);
        cl_JibunSec.setVisibility(View.GONE);
        cl_TotalHouse.setVisibility(View.GONE);

        //욕실 다음 누르면 층으로 가도록
        et_Bathroomcount.setNextFocusDownId(R.id.et_Floor); //욕실 다음누르면 층으로 가도록
        //나타내주는 부분
        Animation animation = AnimationUtils.loadAnimation(this,R.anim.fade_out);

        layout_house_regist_select_type.startAnimation(animation);
        layout_house_regist_select_type.setVisibility(View.GONE);

        //유저가 값 입력할 지번!
        layout_fakeaddress.setVisibility(View.GONE);
        layout_location_info.setVisibility(View.GONE);

        isOffice = false;
    }

    /**
     * building_adapter must exist before this runs, because the list is filled and then the
     * adapter is notified.
     */
    private void goShop() {

        building_type = "상가/사무실";
        // Entries are appended, and the list is not cleared first.
        array_building.add("선택");
        array_building.add("대형사무실");
        array_building.add("중소형사무실");
        array_building.add("오피스텔형");
        array_building.add("단지내상가");
        array_building.add("일반상가");
        array_building.add("복합상가");
        array_building.add("지식산업센터");
        // The adapter is notified only after all entries are added, so the spinner redraws once
        // with the full list.
        building_adapter.notifyDataSetChanged();

        cl_DanjiName.setVisibility(View.GONE);
        cl_SizeName.setVisibility(View.GONE);
        cl_Aptdongho.setVisibility(View.GONE);
        cl_Roomcnt.setVisibility(View.GONE);
        cl_Bathroomcnt.setVisibility(View.GONE);

        cl_directionBaseSec.setVisibility(View.GONE);
        cl_DonghoSec.setVisibility(View.GONE);
        tv_DirectionNoti.setVisibility(View.VISIBLE);
        cl_JibunSec.setVisibility(View.VISIBLE);

        tv_BtnFullption.setVisibility(View.GONE);
        tv_BtnMainroad.setVisibility(View.VISIBLE);
        tv_BtnPet.setVisibility(View.INVISIBLE);
        tv_BtnDepositloan.setVisibility(View.INVISIBLE);
        cl_TotalHouse.setVisibility(View.GONE);

        layout_house_regist_select_type.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_out));
        // The fade-out is started and the layout is set to GONE right away.
        layout_house_regist_select_type.setVisibility(View.GONE);
        layout_fakeaddress.setVisibility(View.VISIBLE);

        isShop = false;
    }

    private void init() {
        viewInit();
        settingView();
    }

    /**
     * Input counts in units of 만원, so each four-digit group moves up one unit. "123456789" gives
     * 1조, 2345억 and 6789만원. Empty input and zero both return "".
     */
    private String makeReadAmount(String amount)
    {
        if(amount.length() == 0)
        {
            return "";
        }
        long lngtemp = 0;
        try
        {
            lngtemp = Long.parseLong(amount);
        }
        catch (NumberFormatException e)
        {
            // A parse failure retries once without the last character. If that still fails, or the
            // string had only one character, the exception reaches the caller.
            lngtemp = Long.parseLong(amount.substring(0, amount.length()-1));
            e.printStackTrace();
        }
        long lngTemp_Haeng = lngtemp % 10000L;
        long lngHaeng = lngtemp / 10000000000000000L;
        long lngGyeong = (lngtemp % 10000000000000000L) / 1000000000000L;
        long lngJo = (lngtemp % 1000000000000L) / 100000000L;
        long lngEok = (lngtemp % 100000000L) / 10000L;

        StringBuilder sb  = new StringBuilder();
        if(lngHaeng > 0)
        {
            sb.append(lngHaeng);
            sb.append("해");
        }
        if(lngGyeong > 0)
        {
            if(lngHaeng > 0)
            {
                sb.append(" ");
            }
            sb.append(lngGyeong);
            sb.append("경");
        }
        if(lngJo > 0)
        {
            if(lngGyeong > 0)
            {
                sb.append(" ");
            }
            sb.append(lngJo);
            sb.append("조");
        }
        // A space goes in only when the next larger unit was printed, so "100000005" reads
        // "1조5만원".
        if(lngEok > 0)
        {
            if(lngJo > 0)
            {
                sb.append(" ");
            }
            sb.append(lngEok);
            sb.append("억");
        }
        // Negative values give a negative group, so every "> 0" check is false and that group is
        // left out.
        if(lngTemp_Haeng > 0)
        {
            if(lngEok > 0)
            {
                sb.append(" ");
            }
            sb.append(lngTemp_Haeng);
            sb.append("만원");
        }

        return sb.toString();
    }

    /**
     * Any name other than the two listed maps to 2. A null name throws NullPointerException in the
     * switch.
     */
    private int makeRegistrantInfoSelection(String name)
    {
        switch(name)
        {
            case "임대인" :
                return 0;
            case "기존세입자":
                return 1;

        }
        return 2;
    }

    /**
     * Uses the same one-retry fallback as makeReadAmount. For example, "1234567" becomes
     * "1,234,567".
     */
    private String makeStringComma(String str) {
        if(str.length() == 0)
            return "";

        long value = 0;
        DecimalFormat df = new DecimalFormat("###,###");
        try
        {
            value = Long.parseLong(str);
            return df.format(value);
        }
        catch (NumberFormatException e)
        {
            value = Long.parseLong(str.substring(0, str.length()-1));
            e.printStackTrace();
            return df.format(value);
        }
    }

    /**
     * Only the first checked button is applied. If none is checked, nothing changes.
     */
    private void moveDateState() {
        if (rb_BtnMoveimmediate.isChecked()) {
            MDEBUG.d("moveDateState rb_BtnMoveimmediate ischeck : ");
            rb_BtnMoveimmediate.setTextColor(getResources().getColor(R.color.c000000));

            sp_WithinDate.setEnabled(false);
            tv_BtnYearMonth.setEnabled(false);

            tv_Within.setTextColor(getResources().getColor(R.color.c999999));
            tv_BtnYearMonth.setTextColor(getResources().getColor(R.color.c818181));
            tv_After.setTextColor(getResources().getColor(R.color.c000000));

            cl_WithinDateSection.setBackground(ContextCompat.getDrawable(this, R.drawable.background_cfafafa_st_ceaeaea));
            tv_BtnYearMonth.setBackground(ContextCompat.getDrawable(this, R.drawable.background_cfafafa_st_ceaeaea));

            // Picking "immediate" resets the within-date spinner to its first entry.
            sp_WithinDate.setSelection(0);
        } else if (rb_BtnWithinDate.isChecked()) {
            MDEBUG.d("moveDateState rb_BtnWithinDate ischeck : ");
            rb_BtnMoveimmediate.setTextColor(getResources().getColor(R.color.c999999));

            sp_WithinDate.setEnabled(true);
            tv_BtnYearMonth.setEnabled(false);

            tv_Within.setTextColor(getResources().getColor(R.color.cffffff));
            tv_After.setTextColor(getResources().getColor(R.color.c000000));
            tv_BtnYearMonth.setTextColor(getResources().getColor(R.color.c818181));

            cl_WithinDateSection.setBackground(ContextCompat.getDrawable(this, R.drawable.background_cffffff_st_ceaeaea));
            tv_BtnYearMonth.setBackground(ContextCompat.getDrawable(this, R.drawable.background_cfafafa_st_ceaeaea));
        } else if (rb_BtnAfterDate.isChecked()) {
            MDEBUG.d("moveDateState rb_BtnAfterDate ischeck : ");
            rb_BtnMoveimmediate.setTextColor(getResources().getColor(R.color.c999999));

            sp_WithinDate.setEnabled(false);
            tv_BtnYearMonth.setEnabled(true);

            tv_BtnYearMonth.setTextColor(getResources().getColor(R.color.c000000));
            tv_Within.setTextColor(getResources().getColor(R.color.c727272));
            tv_After.setTextColor(getResources().getColor(R.color.c000000));

            cl_WithinDateSection.setBackground(ContextCompat.getDrawable(this, R.drawable.background_cfafafa_st_ceaeaea));
            tv_BtnYearMonth.setBackground(ContextCompat.getDrawable(this, R.drawable.background_cffffff_st_ceaeaea));
        }

    }

    private void movePageAndScroll()
    {
        if(hidx.isEmpty())
        {
            // With an empty hidx the page switches without animation and its scroll returns to the
            // top. Otherwise the pager animates and the scroll position is kept.
            mNornetroPager.setCurrentItem(step-1,false);
            scroll[step].scrollTo(0,0);
        }
        else
        {
            mNornetroPager.setCurrentItem(step-1);
        }
    }

  /**
   * The anonymous AsyncTask holds a reference to this activity until the request finishes.
   */
  @SuppressLint("StaticFieldLeak")
  private void registRoom()
  {
    // This guard blocks a second submit while a request is in flight. The flag is set in
    // onPreExecute and cleared only on failure.
    if (!uploading)
    {
      if (!getAndValidateFields())
        return;

      // Lifecycle order matters here: onPreExecute runs on the UI thread before doInBackground.
      // That is where callIntent switches to "modify_house" and where bunji is read, so
      // doInBackground sees the final values.
      new AsyncTask<String, String, String>() {
        String callIntent = "register_house";

        // WrongThread is suppressed because this method reads CheckBox and EditText state from the
        // background thread.
        @Override
        @SuppressLint("WrongThread")
        protected String doInBackground(String... strings) {

          ApiCaller apiCaller = new ApiCaller();
          apiCaller.setMethod("post");
          apiCaller.setFunction(callIntent);



          // 공통
          apiCaller.addParams("uidx",NornetroApplication.loginData.getUidx());


          // 물건타입
          apiCaller.addParams("building_type", building_type);
          // 방구조
          apiCaller.addParams("building_form", building_form);

          // 주소
          apiCaller.addParams("zone_code", zonecode);
          apiCaller.addParams("address_type", address_type);
          apiCaller.addParams("road_address", addr_road);

          apiCaller.addParams("jibun_address", addr_jibun);
          MDEBUG.d("register_house road_address : " + addr_road);
          MDEBUG.d("register_house addr_jibun : " + addr_jibun);
          apiCaller.addParams("building_code", building_code);
          apiCaller.addParams("building_name", building_name);
          apiCaller.addParams("apartment", apartment);
          apiCaller.addParams("sido", sido);
          apiCaller.addParams("sigungu", sigungu);
          apiCaller.addParams("dong", dong);
          apiCaller.addParams("sigungu_code", sigungu_code);

          apiCaller.addParams("postcode", postcode);
          apiCaller.addParams("postcode1", postcode1);
          apiCaller.addParams("postcode2", postcode2);
          apiCaller.addParams("address", dtl);

          //집주인 입력
          apiCaller.addParams("client_type", client_type);
          apiCaller.addParams("client_type_etc", client_type_etc);
          apiCaller.addParams("landlord_name", landlord_name);
          apiCaller.addParams("landlord_phone",landlord_pNum);


          apiCaller.addParams("ri",ri);
          // A mountain lot is marked by sending "산" as addrt_abr. Otherwise an empty value is
          // still sent.
          if(bunji_mountain){
            apiCaller.addParams("addrt_abr","산");
          }else{
            apiCaller.addParams("addrt_abr","");
          }
          apiCaller.addParams("bunji1", bunji);
          apiCaller.addParams("bunji2", bunji_dash);
          apiCaller.addParams("dtl", dtl);
          apiCaller.addParams("buildSubNm", buildSubNm);
          apiCaller.addParams("buildSubHoNm", buildSubHoNm);
          apiCaller.addParams("building_date_type",building_date_type);
          apiCaller.addParams("building_date_type_name",building_date_type_name);
          // Whatever UtilsClass.isEmpty accepts is sent as "".
          if(UtilsClass.isEmpty(building_date)){
            building_date = "";
          }
          apiCaller.addParams("building_date", building_date);


          // Shop/office listings never send directionBase.
          if(!building_type.equals("상가/사무실")) {
            apiCaller.addParams("directionBase", directionBase);
          }

          apiCaller.addParams("moveinNegotiable",moveinNegotiable);

          // 시세정보
          apiCaller.addParams("ptpNo", ptp_no);
          apiCaller.addParams("cortarNo", cortar_no);
          apiCaller.addParams("aptNo", apt_no);
          apiCaller.addParams("apt_dong", apt_dong);
          apiCaller.addParams("apt_ho", apt_ho);




          apiCaller.addParams("latitude", lat);
          apiCaller.addParams("longitude", lng);

          apiCaller.addParams("contract_type", contract_type);
          apiCaller.addParams("deposit", deposit);
          apiCaller.addParams("monthly_fee",fee);

          apiCaller.addParams("deposit_memo", "없음");
          apiCaller.addParams("naver_map", naver_map);
          apiCaller.addParams("vaddr", vaddr);
          MDEBUG.d("naver_map : " + naver_map);


          MDEBUG.d("cb_UnregisteredTransfer : " + cb_UnregisteredTransfer.isChecked());
          MDEBUG.d("cb_UnregisteredofPartition : " + cb_UnregisteredofPartition.isChecked() );
          MDEBUG.d("cb_buildingRegister : " + cb_buildingRegister.isChecked() );

          String fake_addr_option1 = getResources().getString(R.string.fake_addr_option1);
          String fake_addr_option2 = getResources().getString(R.string.fake_addr_option2);
          String fake_addr_option3 = getResources().getString(R.string.fake_addr_option3);

          MDEBUG.d("fake_addr_option1 : " + fake_addr_option1);
          MDEBUG.d("fake_addr_option2 : " + fake_addr_option2);
          MDEBUG.d("fake_addr_option3 : " + fake_addr_option3);
          MDEBUG.d("vaddr : " + vaddr);

          // Checked options are joined with "," in the fixed order 1, 2, 3, e.g. boxes 1 and 3
          // give option1 + "," + option3. With no box checked, temp_address keeps its current
          // value.
          if(cb_UnregisteredTransfer.isChecked() && cb_UnregisteredofPartition.isChecked() && cb_buildingRegister.isChecked()){
            temp_address = fake_addr_option1 + "," + fake_addr_option2+","+fake_addr_option3;
            MDEBUG.d("option1 + option2 + option3 : " + temp_address);
          }else if(cb_UnregisteredTransfer.isChecked() && cb_UnregisteredofPartition.isChecked()){
            temp_address = fake_addr_option1 + "," + fake_addr_option2;
            MDEBUG.d("option1 + option2 : " + temp_address);
          }
          else if(cb_UnregisteredTransfer.isChecked() && cb_buildingRegister.isChecked()){
            temp_address = fake_addr_option1 + "," + fake_addr_option3;
            MDEBUG.d("option1 + option3 : " + temp_address);
          }
          else if(cb_UnregisteredofPartition.isChecked() && cb_buildingRegister.isChecked() ){
            temp_address = fake_addr_option2 + "," + fake_addr_option3;
            MDEBUG.d("option2 + option3 : " + temp_address);
          }
          else {
            if(cb_buildingRegister.isChecked()){
              temp_address = getResources().getString(R.string.fake_addr_option3);
              MDEBUG.d("option3 : " + temp_address);
            }else if(cb_UnregisteredofPartition.isChecked()){
              temp_address = getResources().getString(R.string.fake_addr_option2);
              MDEBUG.d("option2 : " + temp_address);
            }
            else if(cb_UnregisteredTransfer.isChecked()){
              temp_address = getResources().getString(R.string.fake_addr_option1);
              MDEBUG.d("option1 : " + temp_address);
            }
          }


          MDEBUG.d("temp_address : " + temp_address);
          apiCaller.addParams("temp_address",temp_address);


          // 계약 종류에 따라 위에서부터 이어서 추가된다 (break 없음)
          switch(contract_type) {
            // Example of the fall-through: "단기임대" sends ctrtStart/ctrtEnd, the parcel fields,
            // sale_price and charter_price. "매매" starts at the parcel fields. "전세" sends only
            // charter_price. Any other contract_type sends none of these. deposit is reused as
            // both sale_price and charter_price.
            case "단기임대":
              apiCaller.addParams("ctrtStart", contract_start);
              apiCaller.addParams("ctrtEnd", contract_end);
            case "매매":
              apiCaller.addParams("is_parcel", parcel);
              MDEBUG.d("parcel : " + parcel);
              apiCaller.addParams("parcel_price", parcel_price);
              apiCaller.addParams("parcel_type", parcel_type);
              apiCaller.addParams("premium_price", parcel_premium);
              apiCaller.addParams("real_price", parcel_real);
              apiCaller.addParams("sale_price", deposit);
            case "전세":
              apiCaller.addParams("charter_price", deposit);
              break;
          }

          // 거래정보
          apiCaller.addParams("maintenance_cost", et_Maintain.getText().toString());
          MDEBUG.d("==================maintenance_cost : " + et_Maintain.getText().toString());
          apiCaller.addParams("_maintain_included", maintain_in);
          apiCaller.addParams("debt_type", loan_x);
          // debt_amount is always present, as "" when no loan amount was entered.
          if(!TextUtils.isEmpty(loan))
            apiCaller.addParams("debt_amount",loan);
          else
            apiCaller.addParams("debt_amount","");

          // 입주일
          apiCaller.addParams("move_date", move_date);
          apiCaller.addParams("move_cond", move_date_more);
          apiCaller.addParams("move_month", move_month);
          apiCaller.addParams("move_deal", move_deal);

          // completion_date and use_inspection_date are left out entirely when empty, not sent as
          // "".
          if(!completion_date.isEmpty())
            apiCaller.addParams("completion_date",completion_date);

          MDEBUG.d("방등록 입주일 관련 move_date " + move_date);
          MDEBUG.d("방등록 입주일 관련 move_cond " + move_date_more);
          MDEBUG.d("방등록 입주일 관련 move_month " + move_month);
          MDEBUG.d("방등록 입주일 관련 move_deal " + move_deal);

          // 방구조
          apiCaller.addParams("bedroom_count", room_cnt);
          apiCaller.addParams("bathroom_count", bathroom_cnt);

          if(!use_inspection_date.isEmpty())
            apiCaller.addParams("use_inspection_date",use_inspection_date);

          // household is omitted when the field is blank. The parking counts below are always
          // sent, trimmed.
          if(!TextUtils.isEmpty(et_TotalHouse.getText().toString())){
            apiCaller.addParams("household", et_TotalHouse.getText().toString());
          }


          apiCaller.addParams("total_parking_space", et_Totalpark.getText().toString().trim());
          apiCaller.addParams("parking_space", et_Ablepark.getText().toString().trim());

          apiCaller.addParams("parking_fee",parking_fee);
          MDEBUG.d("parking_fee : " + parking_fee);

          apiCaller.addParams("jibunAddrExpsYn",jibunAddrExpsYn);



          apiCaller.addParams("lawUsageCode",lawUsageCode);

          apiCaller.addParams("is_floor_type",is_floor_type);


          apiCaller.addParams("is_individual_usage",is_individual_usage);

          apiCaller.addParams("_individual_usage_included",individual_usage_included);


          apiCaller.addParams("is_octop", rooftop);

          // 반지하.......
          if(underground == 1){
            apiCaller.addParams("is_half_underground", 0);
            String minus = "-"+String.valueOf(floor);

            apiCaller.addParams("floor",minus);
          }else{
            apiCaller.addParams("is_half_underground", basement);
            apiCaller.addParams("floor", floor);
          }
          MDEBUG.d("================= : " + floor);

          apiCaller.addParams("floors", floors);
          apiCaller.addParams("is_multilayer", duplex);
          apiCaller.addParams("livingroom_form", living_room);
          apiCaller.addParams("direction", direction);
          // door_type is sent as "" for anything UtilsClass.isEmpty accepts.
          if(UtilsClass.isEmpty(lobby_type))
            lobby_type = "";
          apiCaller.addParams("door_type", lobby_type);

          apiCaller.addParams("is_new_building",new_building);
          apiCaller.addParams("is_full_option",full_option);
          apiCaller.addParams("is_main_road",main_road);
          apiCaller.addParams("have_parking_lot",parking);
          apiCaller.addParams("have_elevator",elevator);
          apiCaller.addParams("allow_pet",pet);
          apiCaller.addParams("support_loan",deposit_loan);
          apiCaller.addParams("shorterm_contract",short_term);
          apiCaller.addParams("req_agent_contact", 0);
          apiCaller.addParams("option_heat_android",heat);
          apiCaller.addParams("option_aircon_android",aircon);
          apiCaller.addParams("option_living_android",living);
          apiCaller.addParams("option_security_android",security);
          apiCaller.addParams("option_etc_android",etc);
          apiCaller.addParams("supplied_size",sply_width);
          apiCaller.addParams("real_size",real_width);

          // 상가정보
          if(building_type.equals("상가/사무실")) {
            apiCaller.addParams("now_object", current_usage);
            apiCaller.addParams("rec_object", recommended_usage);
            apiCaller.addParams("bedroom_count", shop_cnt);
            apiCaller.addParams("bathroom_count", restroom_cnt);
          }

          apiCaller.addParams("subject", subject);
          apiCaller.addParams("description", description);
          apiCaller.addParams("memo",memo);
          apiCaller.addParams("contact_phone_num","");

          apiCaller.addParams("live", live);

          // Example: room_cnt 0 or 1 gives "원룸" with an open living room and "1.5룸" otherwise. 2
          // gives "투룸", and 3 or more gives "쓰리룸+". A negative count also falls into the first
          // branch.
          if(room_cnt < 2) {
            String room_type;
            if (living_room.equals("오픈형"))
              room_type = "원룸";
            else
              room_type = "1.5룸";
            apiCaller.addParams("room_type", room_type);
          }
          else if(room_cnt == 2) {
            String room_type = "투룸";
            apiCaller.addParams("room_type", room_type);
          }
          else if(room_cnt > 2) {
            String room_type = "쓰리룸+";
            apiCaller.addParams("room_type", room_type);
          }


          // hidx is sent only when editing, matching the modify_house call chosen in onPreExecute.
          if(!hidx.isEmpty())
            apiCaller.addParams("hidx",hidx);

          try {
            String response = apiCaller.getResponse();
            JSONObject resObj = new JSONObject(response);

            MDEBUG.d("response register_house : " + response);

            // The result is the new or existing hidx on error "0", "N" plus the raw response on a
            // server error, and plain "N" when the call or parsing throws.
            if(resObj.getString("error").equals("0"))
              return resObj.getString("hidx");
            else
              return "N" + response;

          } catch (Exception e) {
            e.printStackTrace();
            MDEBUG.d("response register_house e : " + e.toString());
          }

          return "N";
        }

        // doInBackground()가 끝난 직후 호출되는 함수
        @Override
        protected void onPostExecute(String s) {
          super.onPostExecute(s);

          MDEBUG.d("onPostExecute response register s : " + s);
          // Every failure result from doInBackground contains "N", so the success path relies on
          // the returned hidx never containing "N".
          if (s.contains("N")) {
            // On failure the shade is hidden, the flag is reset and the button restored, so the
            // user can submit again. The label depends on whether this is an edit.
            shade.setVisibility(View.GONE);
            uploading = false;

            tv_BtnSubmit05.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this,R.color.colorAccent));
            tv_BtnSubmit05.setText(hidx.isEmpty()? "매물 등록":"방 정보 수정");
            try {
              // The leading "N" is stripped before parsing. For the bare "N" from the exception
              // path the text is empty, the JSONException is caught, and no toast is shown.
              JSONObject resObj = new JSONObject(s.substring(1, s.length()));
              if(!UtilsClass.isEmpty(resObj.getString("errorMessage"))){
                new NornetroToast(HouseRegistV2Activity.this,resObj.getString("errorMessage"), Toast.LENGTH_LONG);
              }else{
                new NornetroToast(HouseRegistV2Activity.this,"네트워크 상태를 확인해주세요.", Toast.LENGTH_LONG);
              }

            } catch (JSONException e) {
              e.printStackTrace();
            }
          } else {
            // The new hidx is passed on. With photos, the image upload continues with it. Without
            // photos, a new listing goes to the ad pre-check and an edit opens the detail screen
            // and closes this one.
            if(photo_adapter.getRealCount()>0){
              uploadImage(s);
            }else{
              if(hidx.isEmpty()){
                MDEBUG.d("방 새로 등록1");
                requestCheckbeforeAdStart(s);
              }else{
                new NornetroToast(HouseRegistV2Activity.this, "방이 등록되었습니다.", Toast.LENGTH_LONG);
                Intent intent = new Intent(HouseRegistV2Activity.this , HouseDetailV3Activity.class);
                intent.putExtra("hidx",s);
                startActivity(intent);
                finish();
              }


            }
          }

        }

        @Override
        protected void onPreExecute() {
          shade.setVisibility(View.VISIBLE);
          uploading = true;

          // For these two types bunji and bunji_dash come from the EditTexts. For 오피스텔 and 아파트
          // they keep the values already set on the fields.
          if (!building_type.equals("오피스텔") && !building_type.equals("아파트")) {
            bunji = et_Bunji1.getText().toString();
            bunji_dash = et_Bunji2.getText().toString();
          }
          // A non-empty hidx means the listing already exists, so the same form updates it instead
          // of creating one.
          if(!hidx.isEmpty()) {
            callIntent = "modify_house";
            text_upload.setText("매물 정보 수정중...");
          }
        }
      }.execute();
    }

  }

    /**
     * Clearing first disposes any verification still in flight, so only the latest request can
     * update authVerifyres or open the dialog. The network call runs on the io scheduler and its
     * callbacks run on the main thread, which the dialog needs.
     */
    private void requestAuthVerify() {
        //Disposable을 초기화
        compositeDisposable.clear();
        // A new RequestApi is built on each call from the GET client.
        RequestApi requestApi = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET)).create(RequestApi.class);
        Observable<JsonObject> compositeDisposable02 = createAuthVerify(requestApi);
        compositeDisposable.add(compositeDisposable02
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonObject>() {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        MDEBUG.d("requestAuthVerify : " + jsonObject.toString());
                        if(jsonObject != null){
                            // String.valueOf turns a missing "result" key into "null", so that
                            // case reads as not verified. A JSON boolean true becomes "true",
                            // while a string value keeps its quotes.
                            authVerifyres.put("result", String.valueOf(jsonObject.get("result")));
                        }
                    }

                    // On error nothing is shown and the follow-up ad check is not called. Only
                    // onComplete drives the next step.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // authVerifyres is created with the field and never reassigned here, so
                        // this check always passes. The "result" entry stays from the last
                        // successful response until a new onNext overwrites it.
                        if(authVerifyres != null){
                            MDEBUG.d("onComplete : " + authVerifyres.get("result"));
                            // parseBoolean is true only for "true" in any letter case. Anything
                            // else, including "null" or a quoted "\"true\"", falls through to the
                            // phone-verification dialog.
                            if(Boolean.parseBoolean(authVerifyres.get("result")) == true){   //휴대폰 인증여부 true
                                /** 광고검증 요청 API 호출 **/
                                requestCheckbeforeAd();
                            } else {
                                showAuthV2Dialog("매물등록을 하려면 휴대폰 인증이 필요합니다.\n휴대폰 인증 페이지로 이동하시겠습니까?"
                                        , true, "취소", "확인");
                            }
                        }
                    }
                }));
    }

    /** 매물등록 페이지 1 **/
    private void setAreaModifyPage1_1(boolean enabled){
        cl_Buildingform.setEnabled(enabled);           // 매물유형 - 공통
        sp_Buildingform.setEnabled(enabled);           // 매물유형 - 공통
        tv_BtnBuildingform.setEnabled(enabled);        // 매물유형 - 공통
        cl_Sido.setEnabled(enabled);                   // 시도 셀렉팅 레이아웃
        sp_Sido.setEnabled(enabled);                   // 시도 셀렉팅
        tv_BtnSido.setEnabled(enabled);                // 시도 텍스트 - 오른쪽 화살표
        cl_Sigugun.setEnabled(enabled);                // 시구군 셀렉팅 레이아웃
        sp_Sigugun.setEnabled(enabled);                // 시구군 셀렉팅
        tv_BtnSigugun.setEnabled(enabled);             // 시구군 텍스트 - 오른쪽 화살표
        cl_Dong.setEnabled(enabled);                   // 동읍면 셀렉팅 레이아웃
        sp_Dong.setEnabled(enabled);                   // 동읍면 셀렉팅
        tv_BtnDong.setEnabled(enabled);                // 동읍면 텍스트 - 오른쪽 화살표
        cl_Ri.setEnabled(enabled);                     // 리 셀렉팅 레이아웃 (최상위 레이아웃)
        sp_Ri.setEnabled(enabled);                     // 리 셀렉팅
        tv_BtnRi.setEnabled(enabled);                  // 리 텍스트 - 오른쪽 화살표
        cl_BuildingNameSec.setEnabled(enabled);        // 건물명 섹션 - 공통
        et_BuildingName.setEnabled(enabled);           // 건물명
        et_BuildingName.setTextColor(getResources().getColor(R.color.caaaaaa));
        // 선택되지 않은 라디오 버튼만 비활성화하고 비활성 모양으로 바꾼다
        if(rb_BtnNormal.isChecked()){
            MDEBUG.d("수정중 상세주소 라디오 버튼.... 일반 체크!");
            rb_BtnMountain.setChecked(false);
            rb_BtnMountain.setEnabled(false);
            rb_BtnMountain.setButtonDrawable(getResources().getDrawable(R.drawable.bg_oval_cf0f0f0_stroke_ce5e5e5));
        } else {
            MDEBUG.d("수정중 상세주소 라디오 버튼.... 산 체크!");
            rb_BtnNormal.setChecked(false);
            rb_BtnNormal.setEnabled(false);
            rb_BtnNormal.setButtonDrawable(getResources().getDrawable(R.drawable.bg_oval_cf0f0f0_stroke_ce5e5e5));
        }
        // The jibun number fields follow the same rule as the building name: enabled follows the
        // flag, but the color is always grey.
        cl_Jibun.setEnabled(enabled);                  // 지번 섹션 - 공통(최상위 레이아웃)
        et_Bunji1.setEnabled(enabled);                 // 번지
        et_Bunji1.setTextColor(getResources().getColor(R.color.caaaaaa));
        et_Bunji2.setEnabled(enabled);                 // 번지
        et_Bunji2.setTextColor(getResources().getColor(R.color.caaaaaa));
        cl_Nordong.setEnabled(enabled);                // 동(아파트 이외) 섹션 - 빌라,원룸,투룸,쓰리룸,오피스텔,한옥,단독다가구주택,연립다세대주택,상가주택
        et_buildSubNm.setEnabled(enabled);             // 동
        et_buildSubNm.setTextColor(getResources().getColor(R.color.caaaaaa));
        cl_Norho.setEnabled(enabled);                  // 호(아파트 이외) 섹션 - 빌라,원룸,투룸,쓰리룸,오피스텔,한옥,단독다가구주택,연립다세대주택,상가주택
        et_buildSubHoNm.setEnabled(enabled);           // 호
        et_buildSubHoNm.setTextColor(getResources().getColor(R.color.caaaaaa));
        cl_EtcSec.setEnabled(enabled);                 // 기타(아파트 이외) 섹션 - 빌라,원룸,투룸,쓰리룸,오피스텔,한옥,단독다가구주택,연립다세대주택,상가주택
        et_EtcAddress.setEnabled(enabled);             // 주소
        et_EtcAddress.setTextColor(getResources().getColor(R.color.caaaaaa));
    }

    /** 매물등록 페이지 1-1 **/
    private void setAreaModifyPage1_2(boolean enabled){
        cl_Danji.setEnabled(enabled);                  // 단지명 - 아파트
        sp_Danji.setEnabled(enabled);                  // 단지명 스피너 - 아파트
        tv_BtnDanji.setEnabled(enabled);               // 단지명 버튼 - 아파트
        cl_Size.setEnabled(enabled);                    // 규모 - 아파트
        sp_Size.setEnabled(enabled);                    // 규모 스피너 - 아파트
        tv_BtnSize.setEnabled(enabled);                 // 규모 버튼 - 아파트
        cl_Aptdong.setEnabled(enabled);                 // 동 - 아파트
        et_Aptdong.setEnabled(enabled);             // 동
        cl_Aptho.setEnabled(enabled);                   // 호 - 아파트
        et_Aptho.setEnabled(enabled);              // 호
    }

    /** 매물등록 페이지 1-2 **/
    private void setAreaModifyPage1_3(boolean enabled){
        tv_BtnAddress.setEnabled(enabled);             // 주소명 버튼
    }

    /** 매물등록 페이지 1-3 **/
    private void setAreaModifyPage1_4(boolean enabled){
        cb_FakeAddress.setEnabled(enabled);        // 가주소 여부 체크박스
    }

    /** 매물등록 페이지 2 **/
    private void setAreaModifyPage2_1(boolean enabled){
        cl_ContractSec.setEnabled(enabled);           // 계약형태 섹션 - 공통
        sp_Contract.setEnabled(enabled);               // 계약형태 섹션 - 스피너
        tv_BtnContract.setEnabled(enabled);            // 계약형태 섹션 - 버튼
    }

    /** 매물등록 페이지 3 **/
    private void setAreaModifyPage3_1(boolean enabled){
        cl_Splywidth.setEnabled(enabled);              // 공급면적 ('m²')
        et_Splywidth.setEnabled(enabled);          // 면적
        cl_Splywidth_p.setEnabled(enabled);            // 공급면적 ('평')
        et_Splywidth_P.setEnabled(enabled);        // 면적
        cl_RealwidthSec.setEnabled(enabled);           // 전용면적 ('m²')
        et_Realwidth.setEnabled(enabled);          // 면적
        cl_RealwidthSec_p.setEnabled(enabled);         // 전용면적 ('평')
        et_Realwidth_p.setEnabled(enabled);        // 면적
    }

    /** 매물등록 페이지 3-1 -> 3-2 **/
    private void setAreaModifyPage3_2(boolean enabled){
        cl_Floor.setEnabled(enabled);                       // 층 섹션 - 빌라,원룸,투룸,쓰리룸,오피스텔,한옥,단독다가구주택,연립다세대주택,상가주택
        isFloorEnabled = enabled;
        cl_SpinnerFloor.setEnabled(enabled);                // 층수 선택 - 빌라,원룸,투룸,쓰리룸,오피스텔,한옥,단독다가구주택,연립다세대주택,상가주택
        sp_Floor.setEnabled(enabled);                       // 층 - 빌라,원룸,투룸,쓰리룸,오피스텔,한옥,단독다가구주택,연립다세대주택,상가주택
        tv_BtnFloor.setEnabled(enabled);                    // 층 - 빌라,원룸,투룸,쓰리룸,오피스텔,한옥,단독다가구주택,연립다세대주택,상가주택
        cb_Duplex.setEnabled(enabled);               // 복층 체크박스
        cl_Floors.setEnabled(enabled);                      // 층 최상위 레이아웃
        et_Floors.setEnabled(enabled);                // 상세입력 텍스트
    }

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

                return apiCaller.getResponse();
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

                    // houseVaddr holds vaddr and is reused below for the map and location checks.
                    String houseVaddr    = house.getString("vaddr"); // 가상주소
                    if (!UtilsClass.isEmpty(houseVaddr)) {
                        // vaddr "1" marks a virtual address. Lot-number inputs are cleared and
                        // disabled, and the address button, map and location section are hidden.
                        if(houseVaddr.equals("1")) {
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

                            String houseAddress4 = house.getString("address4");
                            if (!UtilsClass.isEmpty(houseAddress4)) {
                                // The three checks are independent substring matches, so one
                                // address4 value can tick several boxes.
                                if (houseAddress4.contains("미등기"))
                                    cb_UnregisteredTransfer.setChecked(true);
                                if (houseAddress4.contains("구분등기"))
                                    cb_UnregisteredofPartition.setChecked(true);
                                if (houseAddress4.contains("건축물대장"))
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

                    String houseNaverMap    = house.getString("naver_map");
                    if (!UtilsClass.isEmpty(houseNaverMap)) {
                        // The location section is shown from this check only when both naver_map
                        // and vaddr are "0". houseVaddr comes from getString, so equals is called on
                        // a string here.
                        if (houseNaverMap.equals("0") && houseVaddr.equals("0")) {
                            layout_location_info.setVisibility(View.VISIBLE);
                            cb_naver_map.setChecked(true);
                        }
                    }

                    String houseJibunAddrExpsYn = house.getString("jibunAddrExpsYn");
                    if (!UtilsClass.isEmpty(houseJibunAddrExpsYn)) {
                        if (houseJibunAddrExpsYn.equals("Y")) {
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
                        if(!UtilsClass.isEmpty(houseVaddr) && !houseVaddr.equals("1"))
                            setStaticMapLocation(lat, lng);
                    }


                    if (building_type.equals("아파트") || building_type.equals("오피스텔")) {
                        layout_fakeaddress.setVisibility(View.GONE);
                    } else {
                        layout_fakeaddress.setVisibility(View.VISIBLE);
                        MDEBUG.d("여기 들어옴???");
                        if (!UtilsClass.isEmpty(houseVaddr)) {
                            // The location section is shown for a real address unless the
                            // logged-in user type is "user".
                            if(houseVaddr.equals("0") && !NornetroApplication.loginData.getUser_type().equals("user"))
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
                    String houseFloorType    = house.getString("is_floor_type");
                    MDEBUG.d("is_floor_type ==================================== : " + is_floor_type);
                    if (!UtilsClass.isEmpty(houseFloorType)) {
                        is_floor_type   = houseFloorType;
                        MDEBUG.d("is_floor_type ==================================== : " + is_floor_type);
                        if (houseFloorType.equals("1")) {
                            rb_BtnPage3yes.setChecked(true);
                            is_floor_type = houseFloorType;
                        } else {
                            rb_BtnPage3no.setChecked(true);
                            is_floor_type = houseFloorType;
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

    private void settingView(){
        mRegistPagerAdapter = new RegistPagerAdapter();
        mNornetroPager.setAdapter(mRegistPagerAdapter);
        Draveza.setViewPager(mNornetroPager);

        // Pages are switched by the step buttons below, not by swiping.
        mNornetroPager.setDuration(300);
        mNornetroPager.setPagingEnabled(false);

        mLawUsageListAdapter = new LawUsageListAdapter(getApplicationContext(), lawusageList);
        mListView.setAdapter(mLawUsageListAdapter);
        mListView.setDivider(null);

        getBuildingDateTypeList();

        getDirectionBaseList();

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
                MDEBUG.d("lawUsageCode : " + lawusageList.get(pos).get("lawUsageCode"));
                tv_Buildingtype.setText(lawusageList.get(pos).get("lawUsageValue"));
                lawUsageCode = lawusageList.get(pos).get("lawUsageCode");
                // 토지용도가 변경되면, 지번 노출여부를 재선택할 수 있도록 함.
                boolean hasLawUsageValue = !UtilsClass.isEmpty(lawusageList.get(pos).get("lawUsageValue"));
                if(hasLawUsageValue) {
                    MDEBUG.d("mListView OnClick : lawusageList size = " + lawusageList.size() + "\titems = " + lawusageList.toString());
                }
                // "No" (hide lot number) stays selectable when a land-use value exists and either
                // the building type is not "빌라/주택" or the value is "단독주택". For example, "빌라/주택"
                // with any other value forces "Y" and disables "No".
                if(hasLawUsageValue && (!building_type.equals("빌라/주택") || lawusageList.get(pos).get("lawUsageValue").equals("단독주택"))) {
                    rb_BtnNo.setEnabled(true);
                    // Restores the normal radio look that was replaced while "No" was disabled.
                    rb_BtnNo.setButtonDrawable(getResources().getDrawable(R.drawable.radio_button_w18));
                }
                else {
                    // Forces the exposure back to "Y" before disabling "No", so a hidden lot
                    // number cannot remain selected.
                    rb_BtnYes.setChecked(true);
                    rb_BtnNo.setChecked(false);
                    jibunAddrExpsYn = "Y";
                    rb_BtnNo.setEnabled(false);
                    rb_BtnNo.setButtonDrawable(getResources().getDrawable(R.drawable.bg_oval_cf0f0f0_stroke_ce5e5e5));
                }
                // Picking a value also closes the list.
                if(cl_LawList != null) cl_LawList.setVisibility(View.GONE);
            }
        });

        animationView = findViewById(R.id.animation_view);
        animationView.setAnimation("loading2.json");
        animationView.loop(true);
        animationView.setProgress(0f);

        // Moves the loading animation from 0 to half progress over one second. The listener checks
        // animationView for null before each update.
        ValueAnimator vaProgress = ValueAnimator.ofFloat(0f, 0.5f).setDuration(1000);
        vaProgress.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if(animationView != null){
                    animationView.setProgress((Float)animation.getAnimatedValue());


                }

            }
        });
        vaProgress.start();
        animationView.setScale(0.1f);
        animationView.playAnimation();
        // Only user type "user" gets the user banner and hides the location block. Every other
        // type is treated as an agent.
        if(NornetroApplication.loginData.getUser_type().equals("user")){
            regist_banner_user.setVisibility(View.VISIBLE);
            layout_location_info.setVisibility(View.GONE);
        } else {
            regist_banner_agent.setVisibility(View.VISIBLE);
            layout_location_info.setVisibility(View.VISIBLE);
        }

        // A mobile number shorter than 10 characters counts as unverified. Declining the prompt
        // closes this screen.
        if(NornetroApplication.loginData.getMobile_phone().length() < 10){
            showAuthV2Dialog("매물등록을 하려면 휴대폰 인증이 필요합니다.\n휴대폰 인증 페이지로 이동하시겠습니까?", true, "취소", "확인");
        }

        mNornetroPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                clearStep();
                // With 6-slot arrays, the pager must have at most five pages. A sixth page would
                // give step 6 and index past the arrays.
                step = position+1;
                // clearStep runs first, so only the current step stays highlighted.
                tv_Step[step].setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this,R.color.c1db177));
                img_step[step].setBackground(ContextCompat.getDrawable(HouseRegistV2Activity.this,R.drawable.background_c1db177));
                // Hides the keyboard so it does not stay open over the next page.
                imm.hideSoftInputFromWindow(tv_Title.getWindowToken(), 0);

                switch(step) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RegistCancelDialog mRegistCancelDialog = new RegistCancelDialog(HouseRegistV2Activity.this);
                mRegistCancelDialog.setOnConfirmClickListener(new RegistCancelDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick() {
                        Intent intent = new Intent();
                        // Cancelling through the confirm dialog returns RESULT_OK with an empty
                        // intent. The banner back button finishes without setting a result.
                        setResult(RESULT_OK,intent);
                        finish();
                    }
                });
                // A non-empty hidx switches the cancel dialog to its modify form.
                if(!hidx.isEmpty()){
                    mRegistCancelDialog.setModify();
                }
                mRegistCancelDialog.show();
            }
        });

        iv_BannerBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        regist_banner_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actionCallIntent("02-0000-0000");
                Bundle mBundle = new Bundle();
                mBundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "register_house");
                mBundle.putInt(FirebaseAnalytics.Param.VALUE, 1);
                mFirebaseAnalytics.logEvent("register_house_banner", mBundle);
            }
        });

        // Each step button sets step and then calls movePageAndScroll. onPageSelected later sets
        // step again from the page position.
        btn_Step[1].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                step = 1;
                movePageAndScroll();
            }
        });

        btn_Step[2].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                step = 2;
                movePageAndScroll();
            }
        });

        btn_Step[3].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                step = 3;
                movePageAndScroll();
            }
        });

        btn_Step[4].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                step = 4;
                movePageAndScroll();
            }
        });
        btn_Step[5].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                step = 5;
                movePageAndScroll();
            }
        });

        btn_house.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each building-type button sets its own flag. Plain users clear the previous
                // verification response and verify again. Other user types go straight to the
                // pre-ad check.
                isHouse = true;
                if(NornetroApplication.loginData.getUser_type().equals("user")){
                    authVerifyres.clear();
                    requestAuthVerify();
                } else {
                    requestCheckbeforeAd();
                }
            }
        });

        btn_officetel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isOffice = true;
                if(NornetroApplication.loginData.getUser_type().equals("user")){
                    authVerifyres.clear();
                    requestAuthVerify();
                } else {
                    requestCheckbeforeAd();
                }
            }
        });

        btn_apart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isApt = true;
                if(NornetroApplication.loginData.getUser_type().equals("user")){
                    authVerifyres.clear();
                    requestAuthVerify();
                } else {
                    requestCheckbeforeAd();
                }
            }
        });

        btn_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isShop = true;
                if(NornetroApplication.loginData.getUser_type().equals("user")){
                    authVerifyres.clear();
                    requestAuthVerify();
                } else {
                    requestCheckbeforeAd();
                }
            }
        });

        iv_BtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(cl_LawList != null) cl_LawList.setVisibility(View.GONE);
            }
        });

    }

    /**
     * 확인 시 선택한 매물 종류의 등록 화면으로 이동하는 dialog.
     */
    private void showAddAdDialogV2(String message, boolean isTwoButtons, String ConfirmText, String CancelText) {
        // Shared by all four building types. Confirm opens the screen for the chosen type.
        BasicDialog dialog = new BasicDialog(this, message, isTwoButtons, ConfirmText, CancelText);
        dialog.setOnConfirmClickListener(new BasicDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick() {
                // The flags are tested independently, so every flag that is true opens its screen.
                // In this code, flags are only ever set to true.
                if (isHouse) {
                    goHouse();
                }
                if (isOffice) {
                    goOffice();
                }
                if (isApt) {
                    goApt();
                }
                if (isShop) {
                    goShop();
                }

                dialog.dismiss();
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
     * Confirm opens AccountSettingEditActivity with mode "phone" for phone verification. Cancel
     * dismisses the dialog and also finishes this activity.
     */
    private void showAuthV2Dialog(String message, boolean isTwoButtons, String ConfirmText, String CancelText) {
        BasicDialog dialog = new BasicDialog(this, message, isTwoButtons, ConfirmText, CancelText);
        dialog.setOnConfirmClickListener(new BasicDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick() {
                // 휴대폰 인증 페이지로 이동
                Intent intent = new Intent(HouseRegistV2Activity.this, AccountSettingEditActivity.class);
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
     * 가짜 주소란? 안내
     */
    private void showFakeaddressInfo() {
        // Cancelling this dialog unchecks cb_FakeAddress. Registering turns the address form into
        // fake-address mode.
        FakeAddressInfoDialog dialog = new FakeAddressInfoDialog(this);

        dialog.setOnCancelClickListener(new FakeAddressInfoDialog.OnCancelClickListener() {
            @Override
            public void onCancelClick() {
                cb_FakeAddress.setChecked(false);
            }
        });
        dialog.setOnRegisterClickListener(new FakeAddressInfoDialog.OnRegisterClickListener() {
            @Override
            public void onRegisterClick(boolean register) {
                MDEBUG.d("setOnRegisterClickListener register : " + register);
                if (register) {
                    // Clears and disables both lot-type radios and both lot-number fields, and
                    // greys them out. bunji_mountain is reset so no mountain lot is kept.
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
                    bunji_mountain = false;

                    // Shows the fake-address options and hides the address button, area map and
                    // location block. The map checkbox is also unchecked.
                    layout_fakeaddress_option.setVisibility(View.VISIBLE);
                    tv_BtnAddress.setVisibility(View.GONE);
                    cl_Areamap.setVisibility(View.GONE);

                    layout_location_info.setVisibility(View.GONE);
                    cb_naver_map.setChecked(false);
                    // vaddr changes only while the checkbox is still checked. If it is unchecked,
                    // vaddr keeps its previous value.
                    if (cb_FakeAddress.isChecked()) {
                        vaddr = "true";
                    }


                }
            }
        });

        // This listener and the two after it copy each dialog checkbox state onto the matching
        // checkbox on this screen.
        dialog.setOnUnregisteredTransferClickListener(new FakeAddressInfoDialog.OnUnregisteredTransferClickListener() {
            @Override
            public void onUnregisteredTransferClick(boolean ischeck) {
                MDEBUG.d("setOnUnregisteredTransferClickListener ischeck : " + ischeck);
                if (ischeck) {
                    cb_UnregisteredTransfer.setChecked(true);
                } else {
                    cb_UnregisteredTransfer.setChecked(false);
                }

            }
        });

        dialog.setOnUnregisteredofPartitionClickListener(new FakeAddressInfoDialog.OnUnregisteredofPartitionClickListener() {
            @Override
            public void onUnregisteredofPartitionClick(boolean ischeck) {
                if (ischeck) {
                    cb_UnregisteredofPartition.setChecked(true);
                } else {
                    cb_UnregisteredofPartition.setChecked(false);
                }

            }
        });

        dialog.setOnbuildingRegisterClickListener(new FakeAddressInfoDialog.OnbuildingRegisterClickListener() {
            @Override
            public void onbuildingRegisterClick(boolean ischeck) {
                if (ischeck) {
                    cb_buildingRegister.setChecked(true);
                } else {
                    cb_buildingRegister.setChecked(false);
                }
            }
        });

        dialog.show();
    }

	private void showYearMonthDialog() {
		YearMonthPickerDialog pd = new YearMonthPickerDialog (HouseRegistV2Activity.this);
		pd.setListener(new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
				MDEBUG.d("showYearMonthDialog year : " + year);
				MDEBUG.d("showYearMonthDialog month : " + month);
				// The month is zero-padded and the day pinned to 01, e.g. year 2023 and month 3
				// give "20230301".
				String date = String.valueOf(year) + (month < 10 ? "0" + String.valueOf(month) : String.valueOf(month)) + "01";

				try{
					// SimpleDateFormat is lenient by default, so an out-of-range month rolls into
					// the next year instead of throwing.
					SimpleDateFormat originalFormat = new SimpleDateFormat("yyyyMMdd");
					Date date1 = originalFormat.parse(date);
					SimpleDateFormat newFormat = new SimpleDateFormat("yyyy년 MM월");
					SimpleDateFormat newFormat1 = new SimpleDateFormat("yyyyMMdd");
					String date2 = newFormat.format(date1);
					String date3 = newFormat1.format(date1);
					MDEBUG.d("showYearMonthDialog trance date1 : " + date2);
					MDEBUG.d("showYearMonthDialog trance date2 : " + date3);
					tv_BtnYearMonth.setText(date2);
					move_date = date3;
				}catch (ParseException e){
					e.printStackTrace();
				}
			}
		});
		pd.show();

	}

	@SuppressLint("StaticFieldLeak")
	private void uploadImage(final String houseIdx) {

		// doInBackground reports its outcome as a string: houseIdx on success, "file_size_over"
		// for that server error, and "N" for any other error or exception.
		AsyncTask<String, String, String> task = new AsyncTask<String, String, String>() {
			@Override
			protected String doInBackground(String... params) {
				try {
					ImageUploader uploader = new ImageUploader(houseIdx, photo_adapter.getPhotoList());

					uploader.setFunction("image_upload");

					MDEBUG.d("uploadImage uploader : "+uploader.toString());
					String response = uploader.uploadImage();
					MDEBUG.d("uploadImage response : "+response.toString());
					JSONObject jsonObject = new JSONObject(response);
					MDEBUG.d("uploadImage result : "+jsonObject.toString());

					if(jsonObject.getString("error").equals("0")){
						return houseIdx;
					}else{
						if(jsonObject.getString("error").equals("file size over")){
							return "file_size_over";
						}else{
							return "N";
						}
					}

				} catch (Exception e) {
					e.printStackTrace();
					return "N";
				}
			}

			@Override
			protected void onPostExecute(final String s) {
				super.onPostExecute(s);
				MDEBUG.d("uploadImage onPostExecute s : "+s.toString());
				if(s == null){
					shade.setVisibility(View.GONE);
					uploading = false;
					new NornetroToast(HouseRegistV2Activity.this, "서버와 통신중 오류가 발생하였습니다", Toast.LENGTH_LONG);
					// On every failure an edit returns here with the house kept, while a new
					// registration falls through to the delete below; uploading is cleared only on
					// failure.
					if(!hidx.isEmpty())
						return;
				}else if(s.equals("N")) {
					shade.setVisibility(View.GONE);
					uploading = false;
					new NornetroToast(HouseRegistV2Activity.this, "네트워크 상태를 확인해주세요.", Toast.LENGTH_LONG);
					if(!hidx.isEmpty())
						return;
				}else{
					if(s.equals("file_size_over")){
						shade.setVisibility(View.GONE);
						uploading = false;
						new NornetroToast(HouseRegistV2Activity.this, "용량이 너무 큰 사진입니다.\n사진의 용량을 조절해서 다시 올려주세요.", Toast.LENGTH_LONG);
						if(!hidx.isEmpty())
							return;

					}else{

						// Success for a new house goes on to the ad pre-check, while success for
						// an edit opens the detail screen and closes this one.
						if(hidx.isEmpty()){
							MDEBUG.d("방 새로 등록 사진포함");
							requestCheckbeforeAdStart(houseIdx);
							return;
						}
						else{
							new NornetroToast(HouseRegistV2Activity.this, "방이 등록되었습니다.", Toast.LENGTH_LONG);
							MDEBUG.d("방 수정 사진포함");
							Intent intent = new Intent(HouseRegistV2Activity.this, HouseDetailV3Activity.class);
							intent.putExtra("hidx", houseIdx);
							startActivity(intent);
							finish();
							return;
						}
					}

				}

				// A new house whose photos failed to upload is removed again
				deleteHouseWhenImageUploadFailed(houseIdx);

			}

			@Override
			protected void onPreExecute() {
				text_upload.setText("매물 사진 업로드중...");
				// 1*60*1000 ms is one minute; after that the text changes to warn that large
				// photos are slow.
				text_upload.postDelayed(new Runnable() {
					@Override
					public void run() {
						text_upload.setText("사진 용량이 클 경우 다소 시간이 소요됩니다...");
					}
				}, 1*60*1000);

			}
		};

		task.execute();
	}

	/**
	 * Only 전세 and 매매 listings are checked and every other contract type passes. Each edited price
	 * must lie between 0.9x and 2.1x of its stored value, e.g. a stored 10000 allows 9000 to
	 * 21000. The first field out of range is reset to its stored value and false is returned.
	 */
	private boolean verifyNaverPrice(){
		try{
			if(contract_type.equals("전세") || contract_type.equals("매매")){

				MDEBUG.d("oriDeposit : "+deposit);
				int oriDepo = Integer.parseInt(deposit);
				// Commas are stripped only from the deposit field before parsing.
				String modifiedDepo = et_Deposit.getText().toString().trim().replaceAll(",", "");
				MDEBUG.d("modifiedDepo : "+modifiedDepo);
				double midi = Integer.parseInt(modifiedDepo);

				if(midi >= (oriDepo * 0.9) && midi <= (oriDepo*2.1)){

					// A parcel price whose stored value is empty or "0" is not checked at all.
					if(!TextUtils.isEmpty(parcel_price) && !parcel_price.equals("0")){
						midi = Integer.parseInt(et_Parcelprice.getText().toString().trim());
						if(midi >= (Integer.parseInt(parcel_price) * 0.9) && midi <= (Integer.parseInt(parcel_price)*2.1)) {

						}else{
							new NornetroToast(HouseRegistV2Activity.this, "가격정보는 기존가격정보의 20% 이내에서 수정가능합니다.", Toast.LENGTH_SHORT);
							et_Parcelprice.setText(parcel_price);
							return false;
						}
					}

					if(!TextUtils.isEmpty(parcel_premium) && !parcel_premium.equals("0")){
						midi = Integer.parseInt(et_Parcelpricepremium.getText().toString().trim());
						if(midi >= (Integer.parseInt(parcel_premium) * 0.9) && midi <= (Integer.parseInt(parcel_premium)*2.1)) {

						}else{
							new NornetroToast(HouseRegistV2Activity.this, "가격정보는 기존가격정보의 20% 이내에서 수정가능합니다.", Toast.LENGTH_SHORT);
							et_Parcelpricepremium.setText(parcel_premium);
							return false;
						}
					}

					if(!TextUtils.isEmpty(parcel_real) && !parcel_real.equals("0")){
						midi = Integer.parseInt(et_Parcelpricereal.getText().toString().trim());
						if(midi >= (Integer.parseInt(parcel_real) * 0.9) && midi <= (Integer.parseInt(parcel_real)*2.1)) {

						}else{
							new NornetroToast(HouseRegistV2Activity.this, "가격정보는 기존가격정보의 20% 이내에서 수정가능합니다.", Toast.LENGTH_SHORT);
							et_Parcelpricereal.setText(parcel_real);
							return false;
						}
					}
					return true;
				}else{
					new NornetroToast(HouseRegistV2Activity.this, "가격정보는 기존가격정보의 20% 이내에서 수정가능합니다.", Toast.LENGTH_SHORT);
					et_Deposit.setText(""+oriDepo);
					return false;
				}

			}
			return true;
		}catch (Exception e){
			e.printStackTrace();
			et_Deposit.setText(deposit);
			et_Parcelprice.setText(parcel_price);
			et_Parcelpricepremium.setText(parcel_premium);
			et_Parcelpricereal.setText(parcel_real);
			new NornetroToast(HouseRegistV2Activity.this, "유효하지 않은 가격정보입니다.", Toast.LENGTH_SHORT).show();
			return false;
		}
	}

	private void viewInit(){
		mRequestManager = Glide.with(this);
		iv_back = findViewById(R.id.iv_back);
		tv_Title = findViewById(R.id.tv_Title);
		// Index 0 of the step arrays is never filled; steps use slots 1 to 5.
		btn_Step[1] = findViewById(R.id.cl_Btn01);
		btn_Step[2] = findViewById(R.id.cl_Btn02);
		btn_Step[3] = findViewById(R.id.cl_Btn03);
		btn_Step[4] = findViewById(R.id.cl_Btn04);
		btn_Step[5] = findViewById(R.id.cl_Btn05);
		tv_Step[1] = findViewById(R.id.tv_Step01);
		tv_Step[2] = findViewById(R.id.tv_Step02);
		tv_Step[3] = findViewById(R.id.tv_Step03);
		tv_Step[4] = findViewById(R.id.tv_Step04);
		tv_Step[5] = findViewById(R.id.tv_Step05);
		img_step[1] = findViewById(R.id.iv_Step01);
		img_step[2] = findViewById(R.id.iv_Step02);
		img_step[3] = findViewById(R.id.iv_Step03);
		img_step[4] = findViewById(R.id.iv_Step04);
		img_step[5] = findViewById(R.id.iv_Step05);
		cl_AreaStep = findViewById(R.id.cl_AreaStep);

		mNornetroPager = findViewById(R.id.mNornetroPager);

		regist_banner_user = findViewById(R.id.regist_banner_user);
		regist_banner_agent = findViewById(R.id.regist_banner_agent);
		btn_house = findViewById(R.id.btn_house);
		btn_officetel = findViewById(R.id.btn_officetel);
		btn_apart = findViewById(R.id.btn_apart);
		btn_shop = findViewById(R.id.btn_shop);

		layout_house_regist_select_type = findViewById(R.id.layout_house_regist_select_type);

		text_upload = findViewById(R.id.text_upload);
		shade = (LinearLayout) findViewById(R.id.shade);

		cl_LawList = findViewById(R.id.cl_LawList);
		iv_BtnClose = findViewById(R.id.iv_BtnClose);
		mListView = findViewById(R.id.mListView);
		iv_BannerBack = findViewById(R.id.iv_BannerBack);

	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode==RESULT_OK){
			switch (requestCode){
				// Request code 0 returns the address search result as a JSON string under
				// "result".
				case 0:
					if(data != null && !TextUtils.isEmpty(data.getStringExtra("result"))){
						String result =  data.getStringExtra("result");

						try{
							JSONObject jsonObject = new JSONObject(result);
							// For 아파트 and 오피스텔 the building name is not taken from the address
							// result and the field stays editable.
							if(!building_type.equals("아파트") && !building_type.equals("오피스텔")){
								building_name = jsonObject.getString("buildingName");
								et_BuildingName.setText(building_name);
								et_BuildingName.setTextColor(getResources().getColor(R.color.c818181));
								et_BuildingName.setEnabled(false);
								cl_BuildingNameSec.setBackgroundResource(R.drawable.background_cfafafa_st_ceaeaea);
							}

							zonecode = jsonObject.getString("zonecode");
							building_code = jsonObject.getString("buildingCode");
							sigungu_code = jsonObject.getString("sigunguCode");
							lat = jsonObject.getDouble("lat");
							lng = jsonObject.getDouble("lng");
							address_type = jsonObject.getString("addressType");
							// An empty road or lot-number address falls back to its "auto"
							// variant.
							addr_road = ((!jsonObject.getString("roadAddress").isEmpty()) ? jsonObject.getString("roadAddress") : jsonObject.getString("autoRoadAddress"));
							addr_jibun = (!(jsonObject.getString("jibunAddress").isEmpty()) ? jsonObject.getString("jibunAddress") : jsonObject.getString("autoJibunAddress"));
							// The last word of the lot-number address holds the lot number, e.g. "123-4"
							String _result = addr_jibun.substring(addr_jibun.lastIndexOf(" ") + 1);

							MDEBUG.d("onActivityResult _result : "+_result);
							MDEBUG.d("onActivityResult _result : "+_result.contains("-"));
							// "123-4" fills both lot-number fields with "123" and "4"; without a
							// hyphen only the first field is set and the second keeps its text. An
							// address with no space yields the whole string.
							if(!UtilsClass.isEmpty(_result)){
								if(_result.contains("-")){
									String[] getBunji = _result.split("-");
									et_Bunji1.setText(getBunji[0]);
									et_Bunji2.setText(getBunji[1]);
								}else{
									et_Bunji1.setText(_result);
								}

							}
							MDEBUG.d("register_house onActivityResult address_type : "+address_type);
							MDEBUG.d("register_house onActivityResult addr_road : "+addr_road);
							MDEBUG.d("register_house onActivityResult addr_jibun : "+addr_jibun);

						}catch (JSONException e){
							e.printStackTrace();
						}
						// This runs even when the JSON parse failed partway, so the map uses
						// whatever lat and lng held before.
						setStaticMapLocation(lat, lng);

						if(building_type.equals("아파트") || building_type.equals("오피스텔")){
							layout_fakeaddress.setVisibility(View.GONE);
						}else{
							layout_fakeaddress.setVisibility(View.VISIBLE);
							// Only accounts whose user type is not "user" see the location info
							// section.
							if(!NornetroApplication.loginData.getUser_type().equals("user")){
								layout_location_info.setVisibility(View.VISIBLE);
							}
						}
						tv_BtnAddress.setBackgroundColor(ContextCompat.getColor(this, R.color.colorAccent));
						tv_BtnAddress.setText("위치 확인");
						finding = false;


					}else{
						new NornetroToast(HouseRegistV2Activity.this, "일시적인 오류가 발생했습니다. 다시한번 시도해주세요.", Toast.LENGTH_LONG);
					}

					break;

				// Request code 1 is the photo picker, and its list replaces the adapter contents
				// instead of adding to them.
				case 1:
					ArrayList<Uri> images = data.getParcelableArrayListExtra("images");
					MDEBUG.d("temp : "+images.toString());

					try{
						photo_adapter.clear();
						for (int i=0; i < images.size(); i++) {
							photo_adapter.addImage(images.get(i));
						}

						photo_adapter.notifyDataSetChanged();
						// The add-photo button is hidden when photos are returned but is not shown
						// again for an empty list.
						if(images.size() > 0){
							cl_BtnAddphoto.setVisibility(View.GONE);
						}
					}catch (Exception e){
						e.printStackTrace();
					}
				break;

			}
		}
	}

    // Blocks further input once the current text no longer fits the allowed integer/decimal digit pattern.
    public class DecimalDigitsInputFilter implements InputFilter {
        Pattern pattern;

        public DecimalDigitsInputFilter(int digitsBeforeZero, int digitsAfterZero) {
            // For digitsBeforeZero=5, digitsAfterZero=3 this becomes "[0-9]{0,4}+((\.[0-9]{0,2})?)||(\.)?", which accepts
            // "1234.56", "." and "". The bare "||" adds an empty alternative, so an empty field
            // always matches.
            this.pattern = Pattern.compile("[0-9]{0," + (digitsBeforeZero - 1) + "}+((\\.[0-9]{0," + (digitsAfterZero - 1) + "})?)||(\\.)?");
        }

        @Override
        @Nullable
        public CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
            // This tests the text already in the field, not the text after the edit, so one
            // keystroke can push it past the pattern and only the next one is refused. Returning
            // "" still lets deletions through, because an empty replacement removes the selected
            // range.
            if (this.pattern.matcher(spanned).matches()) {
                return null;
            }
            return "";
        }
    }

    public class RegistPagerAdapter extends PagerAdapter {
        /**
         * Building the adapter sets up all five pages immediately, in page order.
         */
        public RegistPagerAdapter() {
            setPage01();
            setPage02();
            setPage03();
            setPage04();
            setPage05();
        }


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


        /**
         * Page02
         */
        private void setPage02() {
            // Inflated without a parent, so the pager decides where the page view is attached.
            View view = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.page_house_registv2_02, null);

            // Only slot 2 of scroll is filled here; the other slots belong to other pages.
            scroll[2] = view.findViewById(R.id.scroll_02);
            tv_BtnSubmit02 = view.findViewById(R.id.tv_BtnSubmit02);
            tv_ContractName = view.findViewById(R.id.tv_ContractName);
            cl_ContractSec = view.findViewById(R.id.cl_ContractSec);
            sp_Contract = view.findViewById(R.id.sp_Contract);
            tv_BtnContract = view.findViewById(R.id.tv_BtnContract);
            et_Deposit = view.findViewById(R.id.et_Deposit);
            tv_Deposit = view.findViewById(R.id.tv_Deposit);
            et_Fee = view.findViewById(R.id.et_Fee);
            tv_Btnparcel_o = view.findViewById(R.id.tv_Btnparcel_o);
            tv_Btnparcel_x = view.findViewById(R.id.tv_Btnparcel_x);
            sp_Parcel = view.findViewById(R.id.sp_Parcel);
            et_Parcelprice = view.findViewById(R.id.et_Parcelprice);
            et_Parcelpricepremium = view.findViewById(R.id.et_Parcelpricepremium);
            et_Parcelpricereal = view.findViewById(R.id.et_Parcelpricereal);
            tv_Contractstart = view.findViewById(R.id.tv_Contractstart);
            tv_ContractEnd = view.findViewById(R.id.tv_ContractEnd);
            rb_BtnHas = view.findViewById(R.id.rb_BtnHas);
            rb_BtnNone = view.findViewById(R.id.rb_BtnNone);
            rg_Has = view.findViewById(R.id.rg_Has);
            et_Maintain = view.findViewById(R.id.et_Maintain);
            tv_Btnelec = view.findViewById(R.id.tv_Btnelec);
            tv_Btngas = view.findViewById(R.id.tv_Btngas);
            tv_Btnwater = view.findViewById(R.id.tv_Btnwater);
            tv_Btninternet = view.findViewById(R.id.tv_Btninternet);
            tv_Btntv = view.findViewById(R.id.tv_Btntv);
            tv_Btnclean = view.findViewById(R.id.tv_Btnclean);
            tv_Btnelev = view.findViewById(R.id.tv_Btnelev);
            tv_Btnetc = view.findViewById(R.id.tv_Btnetc);
            rg_BtnHire = view.findViewById(R.id.rg_BtnHire);
            rb_BtnHireHas = view.findViewById(R.id.rb_BtnHireHas);
            rb_BtnHireNone = view.findViewById(R.id.rb_BtnHireNone);
            tv_BtnIndividualheat = view.findViewById(R.id.tv_BtnIndividualheat);
            tv_BtnIndividualelec = view.findViewById(R.id.tv_BtnIndividualelec);
            tv_BtnIndividualwater = view.findViewById(R.id.tv_BtnIndividualwater);
            tv_BtnIndividualgas = view.findViewById(R.id.tv_BtnIndividualgas);
            sp_Loan = view.findViewById(R.id.sp_Loan);
            et_Loanprice = view.findViewById(R.id.et_Loanprice);
            rb_BtnMoveimmediate = view.findViewById(R.id.rb_BtnMoveimmediate);
            rb_BtnWithinDate = view.findViewById(R.id.rb_BtnWithinDate);
            sp_WithinDate = view.findViewById(R.id.sp_WithinDate);
            rb_BtnAfterDate = view.findViewById(R.id.rb_BtnAfterDate);
            tv_Within = view.findViewById(R.id.tv_Within);
            tv_After = view.findViewById(R.id.tv_After);
            tv_BtnYearMonth = view.findViewById(R.id.tv_BtnYearMonth);
            tv_Depositlabel = view.findViewById(R.id.tv_Depositlabel);
            cl_FeeSec = view.findViewById(R.id.cl_FeeSec);
            cl_ParcelSec = view.findViewById(R.id.cl_ParcelSec);
            ll_ParceletcSec = view.findViewById(R.id.ll_ParceletcSec);
            cl_Contractterm = view.findViewById(R.id.cl_Contractterm);
            cl_Maintainin = view.findViewById(R.id.cl_Maintainin);
            cl_Loanprice = view.findViewById(R.id.cl_Loanprice);
            cl_WithinDateSection = view.findViewById(R.id.cl_WithinDateSection);
            cl_MaintainSec = view.findViewById(R.id.cl_MaintainSec);
            cl_IndividualSec = view.findViewById(R.id.cl_IndividualSec);
            cb_Movedeal = view.findViewById(R.id.cb_Movedeal);

            // The "선택" placeholder must stay at index 0, because onItemSelected treats position 0
            // as "no contract".
            array_contract.add("선택");
            array_contract.add("전세");
            array_contract.add("월세");
            array_contract.add("매매");
            array_contract.add("단기임대");

            contract_adapter = new ArrayAdapter<String>(HouseRegistV2Activity.this, android.R.layout.simple_spinner_dropdown_item, array_contract);
            sp_Contract.setAdapter(contract_adapter);
            sp_Contract.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    // Positions follow array_contract: 0 is the "선택" placeholder and 1 to 4 are
                    // the contract types. Reordering that list means changing these cases.
                    switch (position) {

                        case 1:         /**전세*/
                            contract_type = "전세";
                            tv_Depositlabel.setText("전세금");
                            cl_FeeSec.setVisibility(View.GONE);
                            cl_ParcelSec.setVisibility(View.GONE);
                            ll_ParceletcSec.setVisibility(View.GONE);
                            cl_Contractterm.setVisibility(View.GONE);
                            // Sets where the keyboard's next action goes from the deposit field.
                            // It goes to the fee field only when the fee section is shown.
                            et_Deposit.setNextFocusDownId(R.id.txt_maintain);
                            break;
                        case 2:         /**월세*/
                            contract_type = "월세";
                            tv_Depositlabel.setText("보증금");
                            cl_FeeSec.startAnimation(AnimationUtils.loadAnimation(HouseRegistV2Activity.this, R.anim.fade_in));
                            cl_FeeSec.setVisibility(View.VISIBLE);
                            cl_ParcelSec.setVisibility(View.GONE);
                            ll_ParceletcSec.setVisibility(View.GONE);
                            cl_Contractterm.setVisibility(View.GONE);
                            et_Deposit.setNextFocusDownId(R.id.txt_fee);
                            break;
                        case 3:         /**매매*/
                            contract_type = "매매";
                            tv_Depositlabel.setText("매매가");
                            cl_FeeSec.setVisibility(View.GONE);
                            cl_ParcelSec.startAnimation(AnimationUtils.loadAnimation(HouseRegistV2Activity.this, R.anim.fade_in));
                            cl_ParcelSec.setVisibility(View.VISIBLE);
                            // Keeps the extra parcel rows open when returning to 매매 after the O
                            // button was chosen (parcel == 1).
                            if (parcel != 1)
                                ll_ParceletcSec.setVisibility(View.GONE);
                            cl_Contractterm.setVisibility(View.GONE);
                            et_Deposit.setNextFocusDownId(R.id.txt_maintain);
                            break;
                        case 4:         /**단기임대*/
                            contract_type = "단기임대";
                            tv_Depositlabel.setText("보증금");
                            cl_FeeSec.startAnimation(AnimationUtils.loadAnimation(HouseRegistV2Activity.this, R.anim.fade_in));
                            cl_FeeSec.setVisibility(View.VISIBLE);
                            cl_ParcelSec.setVisibility(View.GONE);
                            ll_ParceletcSec.setVisibility(View.GONE);
                            cl_Contractterm.startAnimation(AnimationUtils.loadAnimation(HouseRegistV2Activity.this, R.anim.fade_in));
                            cl_Contractterm.setVisibility(View.VISIBLE);
                            et_Deposit.setNextFocusDownId(R.id.txt_fee);
                            break;
                        default:
                            contract_type = "";
                            tv_Depositlabel.setText("");
                            cl_FeeSec.setVisibility(View.GONE);
                            cl_ParcelSec.setVisibility(View.GONE);
                            ll_ParceletcSec.setVisibility(View.GONE);
                            cl_Contractterm.setVisibility(View.GONE);
                            // Only the placeholder branch also hides cl_Maintainin. The other
                            // branches leave it as rg_Has last set it.
                            cl_Maintainin.setVisibility(View.GONE);
                            et_Deposit.setNextFocusDownId(R.id.txt_maintain);
                    }
                    // Rebuilds the loan choices after every contract change, so the loan spinner
                    // always follows the current contract_type.
                    setSpinnerLoan(contract_type);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            // Runs once at setup, while contract_type is still "" and no contract has been picked.
            setSpinnerLoan(contract_type);

            sp_Loan.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                    MDEBUG.d("spinner_loan position : " + postcode);
                    // The loan spinner's positions mean different things for 매매 than for the other
                    // contract types. For 매매, position 0 maps to 3 and positions 1, 2, 3 map to 0,
                    // 1, 2. For every other type the position is used as is.
                    loan_x = (contract_type.equals("매매") ? (position == 0 ? 3 : position - 1) : position);
                    // The loan amount row shows only for a real loan choice. For 매매 that means
                    // position 2 or above; for the other types, any position but 0.
                    cl_Loanprice.setVisibility(contract_type.equals("매매") ? (position > 1 ? View.VISIBLE : View.GONE) : (position != 0 ? View.VISIBLE : View.GONE));
                    // Whenever the loan row is hidden, the amount is cleared, so a stale value is
                    // not kept behind a hidden field.
                    if (contract_type.equals("매매") ? (position <= 1) : (position <= 0))
                        et_Loanprice.setText("");
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            tv_Btnparcel_o.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    parcel = 1;
                    tv_Btnparcel_o.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.c1db177));
                    tv_Btnparcel_o.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.cffffff));
                    tv_Btnparcel_x.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.cffffff));
                    tv_Btnparcel_x.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.c1db177));

                    // Guarded by a null check because ll_ParceletcSec is only set once this page
                    // has been inflated.
                    if (ll_ParceletcSec != null) {
                        ll_ParceletcSec.startAnimation(AnimationUtils.loadAnimation(HouseRegistV2Activity.this, R.anim.fade_in));
                        ll_ParceletcSec.setVisibility(View.VISIBLE);
                    }
                    // With parcel shown, the keyboard's next action goes from the deposit field to
                    // the parcel price.
                    et_Deposit.setNextFocusDownId(R.id.txt_parcel_price);
                    et_Parcelprice.requestFocus();
                }
            });

            tv_Btnparcel_x.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Choosing X clears parcel_type and all three parcel prices, so no hidden
                    // value remains.
                    parcel = 0;
                    tv_Btnparcel_x.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.c1db177));
                    tv_Btnparcel_x.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.cffffff));
                    tv_Btnparcel_o.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.cffffff));
                    tv_Btnparcel_o.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.c1db177));
                    et_Deposit.setNextFocusDownId(R.id.txt_maintain);

                    if (ll_ParceletcSec != null)
                        ll_ParceletcSec.setVisibility(View.GONE);

                    parcel_type = "";
                    et_Parcelprice.setText("");
                    et_Parcelpricepremium.setText("");
                    et_Parcelpricereal.setText("");
                }
            });

            // Index 0 is the placeholder, which the switch maps to an empty parcel_type.
            array_parcel.add("선택");
            array_parcel.add("일반분양");
            array_parcel.add("조합원");

            parcel_adapter = new ArrayAdapter<String>(HouseRegistV2Activity.this, android.R.layout.simple_spinner_dropdown_item, array_parcel);
            sp_Parcel.setAdapter(parcel_adapter);
            sp_Parcel.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View View, int position, long id) {
                    switch (position) {
                        case 1:
                            parcel_type = "일반분양";
                            break;
                        case 2:
                            parcel_type = "조합원";
                            break;
                        default:
                            parcel_type = "";
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            // The page starts in "immediate" move-in mode, with the month spinner off and no date
            // or month set.
            rb_BtnMoveimmediate.setChecked(true);
            rb_BtnMoveimmediate.setTextColor(getResources().getColor(R.color.c999999));
            sp_WithinDate.setEnabled(false);
            tv_BtnYearMonth.setEnabled(true);
            tv_Within.setTextColor(getResources().getColor(R.color.c999999));
            tv_Within.setTextColor(getResources().getColor(R.color.c727272));
            tv_After.setTextColor(getResources().getColor(R.color.c000000));
            cl_WithinDateSection.setBackground(ContextCompat.getDrawable(HouseRegistV2Activity.this, R.drawable.background_cfafafa_st_ceaeaea));
            tv_BtnYearMonth.setBackground(ContextCompat.getDrawable(HouseRegistV2Activity.this, R.drawable.background_cfafafa_st_ceaeaea));

            // Matches the code 1 that the immediate handler uses.
            move_date_more = 1;
            move_date = "";
            move_month = "";
            sp_WithinDate.setSelection(0);
            rb_BtnWithinDate.setChecked(false);
            rb_BtnAfterDate.setChecked(false);

            // The three move-in buttons are not handled as one group, so each handler unchecks the
            // other two itself. Unchecking a sibling calls that sibling's listener with false,
            // which does nothing, so the calls do not loop.
            rb_BtnMoveimmediate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked == true) {
                        // move_date_more codes: 1 is immediate, 2 is after a picked date, 3 is
                        // within a number of months.
                        move_date_more = 1;
                        move_date = "";
                        move_month = "";
                        tv_BtnYearMonth.setText("");
                        sp_WithinDate.setSelection(0);
                        rb_BtnMoveimmediate.setChecked(true);
                        rb_BtnWithinDate.setChecked(false);
                        rb_BtnAfterDate.setChecked(false);
                        moveDateState();
                    }
                }
            });

            rb_BtnWithinDate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    MDEBUG.d("rb_BtnWithinDate : " + isChecked);
                    if (isChecked == true) {
                        // Clears the picked date but keeps move_month, because the month count
                        // belongs to this choice.
                        move_date_more = 3;
                        move_date = "";
                        tv_BtnYearMonth.setText("");
                        rb_BtnMoveimmediate.setChecked(false);
                        rb_BtnWithinDate.setChecked(true);
                        rb_BtnAfterDate.setChecked(false);
                        moveDateState();
                    }
                }
            });

            rb_BtnAfterDate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    MDEBUG.d("rb_BtnAfterDate : " + isChecked);
                    if (isChecked == true) {
                        // Clears the month count but keeps move_date, because the picked date
                        // belongs to this choice.
                        move_date_more = 2;
                        move_month = "";
                        sp_WithinDate.setSelection(0);
                        rb_BtnMoveimmediate.setChecked(false);
                        rb_BtnWithinDate.setChecked(false);
                        rb_BtnAfterDate.setChecked(true);
                        moveDateState();
                    }
                }
            });

            sp_WithinDate.setEnabled(false);
            // The labels "1" to "6" sit at positions 1 to 6, which the spinner handler turns into
            // "-1" to "-6".
            array_within.add("선택");
            array_within.add("1");
            array_within.add("2");
            array_within.add("3");
            array_within.add("4");
            array_within.add("5");
            array_within.add("6");

            withAdapter = new ArrayAdapter<String>(HouseRegistV2Activity.this, android.R.layout.simple_spinner_dropdown_item, array_within);
            sp_WithinDate.setAdapter(withAdapter);
            sp_WithinDate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                    // move_month is stored as a negative count, "-1" to "-6". Picking the "선택"
                    // placeholder at position 0 leaves the previous value in place; only the radio
                    // handlers reset it.
                    switch (position) {
                        case 1:
                            move_month = "-1";
                            break;
                        case 2:
                            move_month = "-2";
                            break;
                        case 3:
                            move_month = "-3";
                            break;
                        case 4:
                            move_month = "-4";
                            break;
                        case 5:
                            move_month = "-5";
                            break;
                        case 6:
                            move_month = "-6";
                            break;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            tv_BtnYearMonth.setEnabled(false);
            tv_BtnYearMonth.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    final DatePickDialog datePickDialog = new DatePickDialog(HouseRegistV2Activity.this);
                    datePickDialog.setOnConfirmClickListener(new DatePickDialog.OnConfirmClickListener() {
                        @Override
                        public void onConfirmClick() {
                            // The raw date is stored even if it cannot be parsed. On a
                            // ParseException the label simply stays unchanged.
                            move_date = datePickDialog.getDate();
                            MDEBUG.d("showYearMonthDialog trance date1 : " + building_date);
                            // The dialog's "yyyy-MM-dd" text is parsed and shown again as "yyyy년
                            // MM월 dd일". Only the label uses that form; move_date keeps the dialog
                            // format.
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                            try {
                                Date date = format.parse(move_date);
                                format = new SimpleDateFormat("yyyy년 MM월 dd일");
                                String strDate = format.format(date);
                                MDEBUG.d("showYearMonthDialog trance date2 : " + strDate);
                                tv_BtnYearMonth.setText(strDate);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    datePickDialog.show();
                }
            });

            tv_Contractstart.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    final DatePickDialog mDatePickDialog = new DatePickDialog(HouseRegistV2Activity.this);
                    mDatePickDialog.setOnConfirmClickListener(new DatePickDialog.OnConfirmClickListener() {
                        @Override
                        public void onConfirmClick() {
                            // Stores the dialog text unchanged and shows the same text.
                            contract_start = mDatePickDialog.getDate();
                            tv_Contractstart.setText(contract_start);
                        }
                    });
                    mDatePickDialog.show();
                }
            });

            tv_ContractEnd.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    final DatePickDialog mDatePickDialog = new DatePickDialog(HouseRegistV2Activity.this);
                    mDatePickDialog.setOnConfirmClickListener(new DatePickDialog.OnConfirmClickListener() {
                        @Override
                        public void onConfirmClick() {
                            contract_end = mDatePickDialog.getDate();
                            tv_ContractEnd.setText(contract_end);
                        }
                    });
                    mDatePickDialog.show();
                }
            });

            // The default is set before the listener is attached, so setting it does not run the
            // listener.
            rg_Has.check(R.id.rb_BtnNone);
            rg_Has.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (checkedId == R.id.rb_BtnHas) {
                        MDEBUG.d("rb_BtnHas 공용관리비 있음");
                        // maintain_x is inverted relative to the button: 0 when there is a common
                        // fee, 1 when there is none.
                        maintain_x = 0;
                        cl_MaintainSec.setVisibility(View.VISIBLE);
                        cl_Maintainin.setVisibility(View.VISIBLE);
                    } else if (checkedId == R.id.rb_BtnNone) {
                        MDEBUG.d("rb_BtnNone 공용관리비 없음");
                        maintain_x = 1;
                        cl_MaintainSec.setVisibility(View.GONE);
                        cl_Maintainin.setVisibility(View.GONE);
                        // Choosing "none" clears the fee amount, so no hidden value remains.
                        et_Maintain.setText("");
                        imm.hideSoftInputFromWindow(tv_Title.getWindowToken(), 0); //숨기기
                    }

                }
            });
            // Allows up to four integer digits and one decimal digit in the fee field.
            et_Maintain.setFilters(new InputFilter[]{new UtilsKotlin.DecimalDigitsInputFilter(4, 1)});
            et_Maintain.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // Keeps the text from before each edit, so an edit over the limit can be
                    // undone.
                    beforemaintain = s.toString();
                }

                @Override
                public void afterTextChanged(Editable s) {
                    MDEBUG.d("afterTextChanged txt_maintain : " + s.toString());
                    double _maintain = 0;
                    if (!maintain.equals("")) {
                        _maintain = Double.parseDouble(maintain);
                        maintain = s.toString();
                    }
                    // The limit is 1000, read as 만원 according to the toast.
                    if (_maintain > 1000) {
                        MDEBUG.d("afterTextChanged _maintain : " + _maintain);
                        MDEBUG.d("afterTextChanged _maintain : " + maintain);
                        new NornetroToast(HouseRegistV2Activity.this, "관리비는 1,000만원까지 입력가능합니다.", Toast.LENGTH_LONG);
                        // Putting back the previous text runs this watcher again. The cursor is
                        // then moved to the end, because setText leaves it at the start.
                        et_Maintain.setText(beforemaintain);
                        et_Maintain.setSelection(et_Maintain.getText().length());
                    }
                }
            });
            tv_Btnelec.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Entries are stored with their surrounding double quotes, so every contains
                    // and remove call must use the same quoted form. Toggling keeps each entry at
                    // most once.
                    if (maintain_in.contains("\"전기\"")) {
                        maintain_in.remove("\"전기\"");
                        tv_Btnelec.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.cffffff));
                        tv_Btnelec.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.c1db177));
                    } else {
                        maintain_in.add("\"전기\"");
                        tv_Btnelec.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.c1db177));
                        tv_Btnelec.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.cffffff));
                    }
                }
            });
            tv_Btngas.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (maintain_in.contains("\"가스\"")) {
                        maintain_in.remove("\"가스\"");
                        tv_Btngas.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.cffffff));
                        tv_Btngas.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.c1db177));
                    } else {
                        maintain_in.add("\"가스\"");
                        tv_Btngas.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.c1db177));
                        tv_Btngas.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.cffffff));
                    }
                }
            });
            tv_Btnwater.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (maintain_in.contains("\"수도\"")) {
                        maintain_in.remove("\"수도\"");
                        tv_Btnwater.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.cffffff));
                        tv_Btnwater.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.c1db177));
                    } else {
                        maintain_in.add("\"수도\"");
                        tv_Btnwater.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.c1db177));
                        tv_Btnwater.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.cffffff));
                    }
                }
            });
            tv_Btninternet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (maintain_in.contains("\"인터넷\"")) {
                        maintain_in.remove("\"인터넷\"");
                        tv_Btninternet.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.cffffff));
                        tv_Btninternet.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.c1db177));
                    } else {
                        maintain_in.add("\"인터넷\"");
                        tv_Btninternet.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.c1db177));
                        tv_Btninternet.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.cffffff));
                    }
                }
            });
            tv_Btntv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (maintain_in.contains("\"TV\"")) {
                        maintain_in.remove("\"TV\"");
                        tv_Btntv.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.cffffff));
                        tv_Btntv.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.c1db177));
                    } else {
                        maintain_in.add("\"TV\"");
                        tv_Btntv.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.c1db177));
                        tv_Btntv.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.cffffff));
                    }
                }
            });
            tv_Btnclean.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (maintain_in.contains("\"청소\"")) {
                        maintain_in.remove("\"청소\"");
                        tv_Btnclean.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.cffffff));
                        tv_Btnclean.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.c1db177));
                    } else {
                        maintain_in.add("\"청소\"");
                        tv_Btnclean.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.c1db177));
                        tv_Btnclean.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.cffffff));
                    }
                }
            });
            tv_Btnelev.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (maintain_in.contains("\"엘리베이터\"")) {
                        maintain_in.remove("\"엘리베이터\"");
                        tv_Btnelev.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.cffffff));
                        tv_Btnelev.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.c1db177));
                    } else {
                        maintain_in.add("\"엘리베이터\"");
                        tv_Btnelev.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.c1db177));
                        tv_Btnelev.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.cffffff));
                    }
                }
            });
            tv_Btnetc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (maintain_in.contains("\"기타\"")) {
                        maintain_in.remove("\"기타\"");
                        tv_Btnetc.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.cffffff));
                        tv_Btnetc.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.c1db177));
                    } else {
                        maintain_in.add("\"기타\"");
                        tv_Btnetc.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.c1db177));
                        tv_Btnetc.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.cffffff));
                    }
                }
            });
            // Like rg_Has, the default is checked before the listener exists, so the listener does
            // not run for it.
            rg_BtnHire.check(R.id.rb_BtnHireNone);
            rg_BtnHire.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (checkedId == R.id.rb_BtnHireHas) {
                        MDEBUG.d("rb_BtnHireHas 개별사용료 있음");
                        // Stored as the strings "1" and "0", not as a boolean.
                        is_individual_usage = "1";
                        cl_IndividualSec.setVisibility(View.VISIBLE);
                    } else if (checkedId == R.id.rb_BtnHireNone) {
                        MDEBUG.d("rb_BtnHireNone 개별사용료 없음");
                        is_individual_usage = "0";
                        // Hiding the section does not clear individual_usage_included, so earlier
                        // picks stay in the list.
                        cl_IndividualSec.setVisibility(View.GONE);
                    }
                }
            });

            tv_BtnIndividualheat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // individual_usage_included is a separate list from maintain_in, so "전기" or
                    // "가스" can be in both at once.
                    if (individual_usage_included.contains("\"난방\"")) {
                        individual_usage_included.remove("\"난방\"");
                        tv_BtnIndividualheat.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.cffffff));
                        tv_BtnIndividualheat.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.c1db177));
                    } else {
                        individual_usage_included.add("\"난방\"");
                        tv_BtnIndividualheat.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.c1db177));
                        tv_BtnIndividualheat.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.cffffff));
                    }
                }
            });

            tv_BtnIndividualelec.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (individual_usage_included.contains("\"전기\"")) {
                        individual_usage_included.remove("\"전기\"");
                        tv_BtnIndividualelec.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.cffffff));
                        tv_BtnIndividualelec.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.c1db177));
                    } else {
                        individual_usage_included.add("\"전기\"");
                        tv_BtnIndividualelec.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.c1db177));
                        tv_BtnIndividualelec.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.cffffff));
                    }
                }
            });

            tv_BtnIndividualwater.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (individual_usage_included.contains("\"수도\"")) {
                        individual_usage_included.remove("\"수도\"");
                        tv_BtnIndividualwater.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.cffffff));
                        tv_BtnIndividualwater.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.c1db177));
                    } else {
                        individual_usage_included.add("\"수도\"");
                        tv_BtnIndividualwater.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.c1db177));
                        tv_BtnIndividualwater.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.cffffff));
                    }
                }
            });

            tv_BtnIndividualgas.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (individual_usage_included.contains("\"가스\"")) {
                        individual_usage_included.remove("\"가스\"");
                        tv_BtnIndividualgas.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.cffffff));
                        tv_BtnIndividualgas.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.c1db177));
                    } else {
                        individual_usage_included.add("\"가스\"");
                        tv_BtnIndividualgas.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.c1db177));
                        tv_BtnIndividualgas.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.cffffff));
                    }
                }
            });
            tv_BtnSubmit02.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    imm.hideSoftInputFromWindow(tv_Title.getWindowToken(), 0); //숨기기
                    // Moves to step 3 before movePageAndScroll runs, which uses the new step.
                    step = 3;
                    movePageAndScroll();
                }
            });
            cb_Movedeal.setChecked(false);
            cb_Movedeal.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean check) {
                    // Stored as "Y" or "N", matching the "N" it starts with.
                    moveinNegotiable = (check == true) ? "Y" : "N";
                }
            });

            et_Deposit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // setText inside this callback runs the watcher again. Comparing with the
                    // stored depositAmount stops that second pass, because the text now equals the
                    // formatted value.
                    if (!TextUtils.isEmpty(charSequence.toString()) && !charSequence.toString().equals(depositAmount)) {
                        String userInput = charSequence.toString().replaceAll(",", "");            // 입력값을 변경(16,000 -> 16000)

                        depositAmount = makeStringComma(userInput);                // string 값 변경 (16000 -> 16,000)
                        et_Deposit.setText(depositAmount);                        // 변경값 적용
                        // After setText the cursor would otherwise be at the start, so it is sent
                        // to the end.
                        Selection.setSelection(et_Deposit.getText(), depositAmount.length());        // 커서를 제일 끝으로 보냄
                        readDepositAmount = makeReadAmount(userInput);            // 숫자 읽기값 생성
                        tv_Deposit.setText(readDepositAmount);                                // 숫자 읽기값 표시
                    } else {
                        // When the field is empty, only the readout is cleared; depositAmount
                        // keeps its last value.
                        tv_Deposit.setText("");
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });

            et_Fee.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Same re-entry guard as the deposit field, but the fee field has no spoken
                    // readout.
                    if (!TextUtils.isEmpty(charSequence.toString()) && !charSequence.toString().equals(feeAmount)) {
                        String userInput = charSequence.toString().replaceAll(",", "");            // 입력값을 변경(16,000 -> 16000)

                        feeAmount = makeStringComma(userInput);                // string 값 변경 (16000 -> 16,000)
                        et_Fee.setText(feeAmount);                        // 변경값 적용
                        Selection.setSelection(et_Fee.getText(), feeAmount.length());    // 커서를 제일 끝으로 보냄
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });

            // The page's index in pages depends on the order in which the setPage methods are
            // called.
            pages.add(view);
        }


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
                                SimpleDateFormat labelFormat = new SimpleDateFormat("yyyy년 MM월 dd일");
                                String datetime = labelFormat.format(to);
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
                                SimpleDateFormat labelFormat = new SimpleDateFormat("yyyy년 MM월 dd일");
                                String datetime = labelFormat.format(to);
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
                                SimpleDateFormat labelFormat = new SimpleDateFormat("yyyy년 MM월 dd일");
                                String datetime = labelFormat.format(to);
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

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // The key returned by instantiateItem is the page view itself, so identity is the
            // whole test.
            return view == object;
        }

        @Override
        @NonNull
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The page views are kept in pages and reused rather than inflated here, so
            // destroyItem must have removed a view from the container before it is added again,
            // since a view can have only one parent.
            View view = pages.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The view stays in pages after removal, which lets the same instance be shown again
            // when the user swipes back.
            container.removeView((View) object);
        }

        private void setPage04() {
            View view = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.page_house_registv2_04, null);

            // Slot 4 of the six-slot array holds this page's scroll view; page numbers index it
            // directly.
            scroll[4] = (ScrollView) view.findViewById(R.id.scroll_04);

            tvTitleCount = (TextView) view.findViewById(R.id.tvTitleCount);
            text_title = (EditText) view.findViewById(R.id.text_title);

            tvDetailInfoCount = (TextView) view.findViewById(R.id.tvDetailInfoCount);
            text_description = (EditText) view.findViewById(R.id.text_description);
            text_memo = (EditText) view.findViewById(R.id.text_memo);
            tvBtnInputGuide = (TextView) view.findViewById(R.id.tvBtnInputGuide);
            tv_BtnSubmit04 = (TextView) view.findViewById(R.id.tv_BtnSubmit04);


            tvBtnInputGuide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://guide.example/registration#input-guide"));
                    startActivity(intent);

                }
            });
            text_title.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int count) {
                    MDEBUG.d("onTextChanged count : " + count);
                    // Shows the full text length, not count, which is only the number of
                    // characters just replaced: typing one letter after "abc" gives count 1 but
                    // shows 4.
                    tvTitleCount.setText(String.valueOf(charSequence.length()));
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    MDEBUG.d("afterTextChanged : " + editable);

                }
            });
            text_description.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @SuppressLint("SetTextI18n")
                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int count) {
                    MDEBUG.d("onTextChanged count : " + count);
                    // Same rule as the title counter: the total length is shown, not the per-edit
                    // count.
                    tvDetailInfoCount.setText(String.valueOf(charSequence.length()));

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    MDEBUG.d("afterTextChanged : " + editable);

                }
            });


            tv_BtnSubmit04.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Any view in the window gives a usable token; imm must already be set before
                    // this button can be pressed.
                    imm.hideSoftInputFromWindow(tv_Title.getWindowToken(), 0);
                    // step is set before movePageAndScroll, which is given no page argument.
                    step = 5;
                    movePageAndScroll();
                }
            });

            pages.add(view);
        }

        private void setPage05() {
            View view = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.page_house_registv2_05, null);
            scroll[5] = (ScrollView) view.findViewById(R.id.scroll_05);

            tv_BtnSubmit05 = (TextView) view.findViewById(R.id.tv_BtnSubmit05);
            grid_photo = (RecyclerView) view.findViewById(R.id.grid_photo);
            cl_BtnAddphoto = (ConstraintLayout) view.findViewById(R.id.cl_BtnAddphoto);

            photo_mamager = new GridLayoutManager(HouseRegistV2Activity.this, 3, GridLayoutManager.VERTICAL, false);

            drag_manager = new RecyclerViewDragDropManager();
            // A 500 ms long press starts a drag, and plain movement never does, so a swipe over
            // the grid stays a scroll.
            drag_manager.setInitiateOnLongPress(true);
            drag_manager.setInitiateOnMove(false);
            drag_manager.setLongPressTimeout(500);

            photo_adapter = new UploadPhotov2Adapter(HouseRegistV2Activity.this);
            // Only the wrapped adapter goes on the grid; the drag manager relays data changes
            // through it to photo_adapter.
            RecyclerView.Adapter drag_adapter = drag_manager.createWrappedAdapter(photo_adapter);
            RefactoredDefaultItemAnimator animator = new RefactoredDefaultItemAnimator();
            grid_photo.setLayoutManager(photo_mamager);
            grid_photo.setAdapter(drag_adapter);
            grid_photo.setItemAnimator(animator);
            // With nested scrolling off, the grid does not take part in its parent's scroll
            // handling.
            grid_photo.setNestedScrollingEnabled(false);
            // Attached last, after the layout manager, adapter and animator are in place.
            drag_manager.attachRecyclerView(grid_photo);
            //사진 삭제.
            photo_adapter.setOnRemoveClickListener(new UploadPhotov2Adapter.OnRemoveClickListener() {
                @Override
                public void onRemoveClick() {
                    // The separate add button returns only when the last real photo is gone;
                    // removing one of several leaves it as it is.
                    if (photo_adapter.getRealCount() == 0) {
                        cl_BtnAddphoto.setVisibility(View.VISIBLE);
                    }
                }
            });

            //사진 추가.
            photo_adapter.setOnAddOneClickListener(new UploadPhotov2Adapter.OnAddOneClickListener() {
                @Override
                public void onAddOneClick() {
                    TedPermission.with(HouseRegistV2Activity.this)
                            .setPermissionListener(new PermissionListener() {
                                @Override
                                public void onPermissionGranted() {
                                    Intent pick_image_intent = new Intent(HouseRegistV2Activity.this, PickImagesActivity.class);
                                    // The picker gets the current list so it opens with the photos
                                    // already chosen; its result comes back under request code 1.
                                    pick_image_intent.putExtra("images", photo_adapter.getCurrentList());
                                    startActivityForResult(pick_image_intent, 1);
                                }

                                // On denial nothing happens here; TedPermission shows the denied
                                // message set below.
                                @Override
                                public void onPermissionDenied(ArrayList<String> deniedPermissions) {

                                }
                            })
                            .setDeniedMessage("권한을 부여하지 않으면 사진을 업로드 하실 수 없습니다.\n\n권한을 사용하시려면 [설정] > [권한] 에서 설정해 주세요.")
                            .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .check();

                }
            });
            //사진 추가하기 버튼.
            cl_BtnAddphoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same permission and picker flow as the add tile in the grid; the two must
                    // change together.
                    TedPermission.with(HouseRegistV2Activity.this)
                            .setPermissionListener(new PermissionListener() {
                                @Override
                                public void onPermissionGranted() {
                                    Intent pick_image_intent = new Intent(HouseRegistV2Activity.this, PickImagesActivity.class);
                                    pick_image_intent.putExtra("images", photo_adapter.getCurrentList());
                                    startActivityForResult(pick_image_intent, 1);
                                }

                                @Override
                                public void onPermissionDenied(ArrayList<String> deniedPermissions) {

                                }
                            })
                            .setDeniedMessage("권한을 부여하지 않으면 사진을 업로드 하실 수 없습니다.\n\n권한을 사용하시려면 [설정] > [권한] 에서 설정해 주세요.")
                            .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .check();
                }
            });


            tv_BtnSubmit05.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    registRoom();
                }
            });


            pages.add(view);
        }

        private void setSpinnerLoan(String deal_type_price) {
            // Cleared first so repeated calls replace the options instead of adding to them.
            array_loan.clear();
            // With an empty deal type no options are added and the spinner is disabled; a null
            // argument throws here.
            boolean isID = !deal_type_price.equals("");
            boolean isMaemae = deal_type_price.equals("매매");

            if (isID) {
                // "매매" gets a leading "-" entry, giving four options; any other non-empty type
                // gets three.
                if (isMaemae) {
                    array_loan.add("-");
                }
                array_loan.add("융자금 없음");
                array_loan.add("시세대비 30% 미만");
                array_loan.add("시세대비 30% 이상");
            }

            // A new adapter is made each call around the same list.
            loan_adapter = new ArrayAdapter<>(HouseRegistV2Activity.this, android.R.layout.simple_spinner_dropdown_item, array_loan);
            sp_Loan.setAdapter(loan_adapter);

            sp_Loan.setEnabled(isID);

        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A restored instance is closed instead of rebuilt, so a registration in progress is not
        // resumed after recreation.
        if (bundle != null) {
            finish();
            return;
        }
        overridePendingTransition(R.anim.atv_left_in, R.anim.atv_left_out);
        setContentView(R.layout.activity_house_registv2);
        // Registration needs a logged-in user id. Without one the screen closes before any request
        // is made.
        if (TextUtils.isEmpty(NornetroApplication.loginData.getUidx())) {
            Toast.makeText(this, "로그인 오류입니다. 로그아웃 하신뒤 다시한번 로그인 후 진행해주세요.", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        this.hidx = getIntent().getStringExtra("hidx");
        this.imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        init();
        MDEBUG.d("hidx : " + this.hidx);
        // An empty hidx starts a new registration. Any other value loads that listing for editing.
        if (this.hidx.isEmpty()) {
            checkLive();
        } else {
            setModifyData();
        }
    }

    @Override
    protected void onDestroy() {
        // Clearing disposes every pending request, so no callback touches this activity's views
        // after destruction.
        this.sidoCompositeDisposable.clear();
        this.guguncompositeDisposable.clear();
        this.dongcompositeDisposable.clear();
        this.cortarnocompositeDisposable.clear();
        this.ricompositeDisposable.clear();
        this.officetelscompositeDisposable.clear();
        this.aptcompositeDisposable.clear();
        this.aptnocompositeDisposable.clear();
        this.sizecompositeDisposable.clear();
        this.staticmapDisposable.clear();
        this.compositeDisposable.clear();
        this.CheckbeforeAdCompositeDisposable.clear();
        this.lawUsageListCompositeDisposable.clear();
        this.buildingDateTypeListCompositeDisposable.clear();
        this.directionBaseListCompositeDisposable.clear();
        super.onDestroy();
    }

    public void requestCheckbeforeAd() {
        // Both check-before requests share this composite, so starting either one cancels
        // whichever of them is still pending.
        this.CheckbeforeAdCompositeDisposable.clear();
        RequestApi api = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET)).create(RequestApi.class);
        // onNext only stores the parsed data and onComplete acts on it. After onError, onComplete
        // never runs, so a failed check here does nothing beyond logging.
        this.CheckbeforeAdCompositeDisposable.add(createCheckbeforeAd(api).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<JsonObject>() {
            @Override
            public void onComplete() {
                MDEBUG.d("requestCheckbeforeAd onComplete result : " + HouseRegistV2Activity.this.mCheckbeFore.get("result", String.class));
                MDEBUG.d("requestCheckbeforeAd onComplete user_type : " + HouseRegistV2Activity.this.mCheckbeFore.get("user_type", String.class));
                if (!UtilsClass.isEmpty(HouseRegistV2Activity.this.mCheckbeFore.get("user_type", String.class))) {
                    // Agent and gosin accounts are limited only by max_live_count. Zero or below
                    // opens NoAdDialog and no registration screen starts.
                    if (HouseRegistV2Activity.this.mCheckbeFore.get("user_type", String.class).equals("agent") || HouseRegistV2Activity.this.mCheckbeFore.get("user_type", String.class).equals("gosin")) {
                        MDEBUG.d("requestCheckbeforeAd max_live_count : " + HouseRegistV2Activity.this.mCheckbeFore.get("max_live_count", Integer.class));
                        MDEBUG.d("requestCheckbeforeAd agency_live_count : " + HouseRegistV2Activity.this.mCheckbeFore.get("agency_live_count", Integer.class));
                        if (HouseRegistV2Activity.this.mCheckbeFore.get("max_live_count", Integer.class).intValue() <= 0) {
                            HouseRegistV2Activity.this.NoAdDialog();
                            return;
                        }
                        // More than one flag can be true. Each set flag calls its go method in the
                        // order house, office, apt, shop.
                        if (HouseRegistV2Activity.this.isHouse) {
                            HouseRegistV2Activity.this.goHouse();
                        }
                        if (HouseRegistV2Activity.this.isOffice) {
                            HouseRegistV2Activity.this.goOffice();
                        }
                        if (HouseRegistV2Activity.this.isApt) {
                            HouseRegistV2Activity.this.goApt();
                        }
                        if (HouseRegistV2Activity.this.isShop) {
                            HouseRegistV2Activity.this.goShop();
                            return;
                        }
                        return;
                    } else if (HouseRegistV2Activity.this.mCheckbeFore.get("live_count_not_recommend", Integer.class).intValue() >= 2) {
                        HouseRegistV2Activity houseRegistV2Activity = HouseRegistV2Activity.this;
                        houseRegistV2Activity.showAddAdDialogV2("개인 회원은 2개 까지만 노출이\n가능합니다.\n개수 제한이 없는 추천매물(유료)로\n등록하시겠습니까?", true, "취소", "확인");
                    } else {
                        if (HouseRegistV2Activity.this.isHouse) {
                            HouseRegistV2Activity.this.goHouse();
                        }
                        if (HouseRegistV2Activity.this.isOffice) {
                            HouseRegistV2Activity.this.goOffice();
                        }
                        if (HouseRegistV2Activity.this.isApt) {
                            HouseRegistV2Activity.this.goApt();
                        }
                        if (HouseRegistV2Activity.this.isShop) {
                            HouseRegistV2Activity.this.goShop();
                        }
                    }
                }
            }

            @Override
            public void onNext(JsonObject jsonObject) {
                if (jsonObject != null) {
                    MDEBUG.d("requestCheckbeforeAd onNext : " + jsonObject.toString());
                    try {
                        // The fields sit under "data". If that is missing or unparsable, the
                        // exception is logged and mCheckbeFore keeps whatever value it held
                        // before.
                        HouseRegistV2Activity.this.mCheckbeFore = HouseRegistV2Activity.this.new CheckbeFore(new JSONObject(jsonObject.toString()).getJSONObject("data"));
                    } catch (JSONException e) {
                        MDEBUG.d("requestCheckbeforeAd JSONException : " + e.toString());
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable th) {
                MDEBUG.d("requestCheckbeforeAd onError : " + th.toString());
            }
        }));
    }

    /**
     * str is the hidx passed on to HouseAdV2Activity. Every outcome finishes this activity except
     * max_live_count <= 0, which leaves it open behind NoAdV2Dialog.
     */
    public void requestCheckbeforeAdStart(final String str) {
        this.CheckbeforeAdCompositeDisposable.clear();
        RequestApi api = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET)).create(RequestApi.class);
        this.CheckbeforeAdCompositeDisposable.add(createCheckbeforeAd(api).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<JsonObject>() {
            @Override
            public void onComplete() {
                MDEBUG.d("requestCheckbeforeAdStart onComplete result : " + HouseRegistV2Activity.this.mCheckbeFore.get("result", String.class));
                MDEBUG.d("requestCheckbeforeAdStart onComplete user_type  : " + HouseRegistV2Activity.this.mCheckbeFore.get("user_type", String.class));
                if (!UtilsClass.isEmpty(HouseRegistV2Activity.this.mCheckbeFore.get("user_type", String.class))) {
                    Intent intent;
                    if (HouseRegistV2Activity.this.mCheckbeFore.get("user_type", String.class).equals("agent") || HouseRegistV2Activity.this.mCheckbeFore.get("user_type", String.class).equals("gosin")) {
                        MDEBUG.d("requestCheckbeforeAdStart max_live_count : " + HouseRegistV2Activity.this.mCheckbeFore.get("max_live_count", Integer.class));
                        MDEBUG.d("requestCheckbeforeAdStart agency_live_count : " + HouseRegistV2Activity.this.mCheckbeFore.get("agency_live_count", Integer.class));
                        if (HouseRegistV2Activity.this.mCheckbeFore.get("max_live_count", Integer.class).intValue() <= 0) {
                            HouseRegistV2Activity houseRegistV2Activity = HouseRegistV2Activity.this;
                            houseRegistV2Activity.NoAdV2Dialog("개인 회원은 2개 까지만 노출이\n가능합니다.\n개수 제한이 없는 추천매물(유료)로\n등록하시겠습니까?", true, "취소", "확인");
                            return;
                        }
                        MDEBUG.d("========================================================================");
                        intent = new Intent(HouseRegistV2Activity.this, HouseAdV2Activity.class);
                        intent.putExtra("hidx", str);
                        // Appends four zeros to the entered text, so "500" is sent as "5000000"
                        // and an empty deposit as "0000".
                        intent.putExtra("deposit", HouseRegistV2Activity.this.deposit + "0000");
                        intent.putExtra("contract_type", HouseRegistV2Activity.this.contract_type);
                        intent.putExtra("building_code", HouseRegistV2Activity.this.building_code);
                        intent.putExtra("building_type", HouseRegistV2Activity.this.building_type);
                        intent.putExtra("sale_num", "");
                        intent.putExtra("status", HouseRegistV2Activity.this.live);
                        intent.putExtra("code", "");
                        intent.putExtra("process", "0111");
                        intent.putExtra("history", "0");
                    } else {
                        intent = new Intent(HouseRegistV2Activity.this, HouseAdV2Activity.class);
                        intent.putExtra("hidx", str);
                        intent.putExtra("deposit", HouseRegistV2Activity.this.deposit + "0000");
                        intent.putExtra("contract_type", HouseRegistV2Activity.this.contract_type);
                        intent.putExtra("building_code", HouseRegistV2Activity.this.building_code);
                        intent.putExtra("building_type", HouseRegistV2Activity.this.building_type);
                        intent.putExtra("sale_num", "");
                        intent.putExtra("status", HouseRegistV2Activity.this.live);
                        intent.putExtra("code", "");
                        intent.putExtra("process", "0111");
                        intent.putExtra("history", "0");
                    }
                    intent.putExtra("mobile_phone", NornetroApplication.loginData.getMobile_phone());
                    intent.putExtra("agency_telephone", NornetroApplication.loginData.getOffice_phone());
                    HouseRegistV2Activity.this.startActivity(intent);
                } else {
                    // An empty user_type means the server rejected the check, so its msg is shown
                    // before finishing.
                    new NornetroToast(HouseRegistV2Activity.this.getApplicationContext(), HouseRegistV2Activity.this.mCheckbeFore.get("msg", String.class), Toast.LENGTH_LONG);
                }
                HouseRegistV2Activity.this.finish();
            }

            @Override
            public void onNext(JsonObject jsonObject) {
                MDEBUG.d("requestCheckbeforeAdStart onNext : " + jsonObject.toString());
                try {
                    HouseRegistV2Activity.this.mCheckbeFore = HouseRegistV2Activity.this.new CheckbeFore(new JSONObject(jsonObject.toString()).getJSONObject("data"));
                } catch (JSONException e) {
                    MDEBUG.d("requestCheckbeforeAdStart JSONException : " + e.toString());
                    e.printStackTrace();
                    // A malformed response is handled like a network failure: a toast is shown and
                    // the activity finishes.
                    new NornetroToast(HouseRegistV2Activity.this.getApplicationContext(), HouseRegistV2Activity.this.getResources().getString(R.string.network_failed), Toast.LENGTH_LONG);
                    HouseRegistV2Activity.this.finish();
                }
            }

            @Override
            public void onError(Throwable th) {
                MDEBUG.d("requestCheckbeforeAdStart onError : " + th.toString());
                new NornetroToast(HouseRegistV2Activity.this.getApplicationContext(), HouseRegistV2Activity.this.getResources().getString(R.string.network_failed), Toast.LENGTH_LONG);
                HouseRegistV2Activity.this.finish();
            }
        }));
    }

    public void setStaticMapLocation(double latitude, double longitude) {
        // Double.toString switches to exponent form outside roughly 0.001 to 10^7, so 0.0001 is
        // sent as "1.0E-4".
        String latText = Double.toString(latitude);
        String lonText = Double.toString(longitude);
        this.staticmapDisposable.clear();
        RequestApi api = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET)).create(RequestApi.class);
        this.staticmapDisposable.add(api.requestStaticmap(latText, lonText, 375, 196, 14, 2, 6).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<JsonObject>() {
            @Override
            public void onComplete() {
                // The request clears itself once finished, so a later call starts from an empty
                // composite.
                HouseRegistV2Activity.this.staticmapDisposable.clear();
                MDEBUG.d("result : " + HouseRegistV2Activity.this.mStaticMap.get("result", String.class));
                MDEBUG.d("msg : " + HouseRegistV2Activity.this.mStaticMap.get("msg", String.class));
                MDEBUG.d("img_path : " + HouseRegistV2Activity.this.mStaticMap.get("img_path", String.class));
                // The map is shown only when result is the string "true" and img_path is
                // non-empty. Otherwise the map area is left as it was.
                if (!UtilsClass.isEmpty(HouseRegistV2Activity.this.mStaticMap.get("result", String.class)) && HouseRegistV2Activity.this.mStaticMap.get("result", String.class).equals("true") && !UtilsClass.isEmpty(HouseRegistV2Activity.this.mStaticMap.get("img_path", String.class))) {
                    SimpleTarget simpleTarget = new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                            HouseRegistV2Activity.this.static_map.setImageDrawable(drawable);
                            // 0 is View.VISIBLE. The area is revealed only after the image is
                            // ready, so it never appears empty.
                            HouseRegistV2Activity.this.cl_Areamap.setVisibility(View.VISIBLE);
                        }
                    };
                    // With no disk cache the image is fetched again on every load. thumbnail(0.7f)
                    // first shows the same image at 70% size.
                    HouseRegistV2Activity.this.mRequestManager.load(HouseRegistV2Activity.this.mStaticMap.get("img_path", String.class)).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).dontAnimate()).thumbnail(0.7f).into(simpleTarget);
                }
            }

            @Override
            public void onNext(JsonObject jsonObject) {
                if (jsonObject != null) {
                    try {
                        JSONObject staticMapJson = new JSONObject(jsonObject.toString());
                        // Unlike CheckbeFore, this wraps the whole response, so "result", "msg"
                        // and "img_path" are read from the top level.
                        HouseRegistV2Activity.this.mStaticMap = HouseRegistV2Activity.this.new StaticMap(staticMapJson);
                        MDEBUG.d("requestStaticmap :  " + staticMapJson.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable th) {
                MDEBUG.d("onError throwable : " + th);
            }
        }));
    }

}
