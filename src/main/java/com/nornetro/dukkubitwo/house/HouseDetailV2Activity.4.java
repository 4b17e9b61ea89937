package com.nornetro.dukkubitwo.house;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.adapter.AutoScrollAdapter;
import com.nornetro.dukkubitwo.http.RetrofitApi;
import com.nornetro.dukkubitwo.http.request.RequestApi;
import com.nornetro.dukkubitwo.interfaces.OnCallDetectListener;
import com.google.gson.JsonObject;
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

import pl.pzienowicz.autoscrollviewpager.AutoScrollViewPager;

/**
 * Detail screen for one listing, keyed by hidx. It binds the views, fills the notice text, opens
 * the report screen, and loads analysis data and banners.
 */
public class HouseDetailV2Activity extends NornetroAppBaseActivity implements OnCallDetectListener{

    private ImageView iv_BtnNoti;
    private ConstraintLayout cl_BtnReport;
    private TextView tv_card_location;

    House house;

    User user;

    FaInfo faInfo = null;
    Agency agency = null;

    private ConstraintLayout cl_ReportImage;

    private Activity activity;

    private ConstraintLayout cl_Rating_Contents, cl_Rating_Section;
    private ConstraintLayout cl_Rating_Fail;
    private ViewGroup layout_right_analysis;
    private ViewGroup layout_grade_danger;
    private ViewGroup layout_grade_safety;
    private ViewGroup layout_grade_safetydevicerequired;
    private ViewGroup layout_grade_riskrealization;
    private RequestManager mRequestManager;

    private CompositeDisposable analysisDataDisposable = new CompositeDisposable();
    private JSONObject analysisData_obj;
    private int hidx;
    private List<String> mSelectedIds;

    private boolean isChat = false;
    private String gethidx = "";

    private RelativeLayout rlConfirm;
    private TextView textView125;
    private TextView textView1251;
    private TextView tvConfirm;

    private AutoScrollAdapter scrollAdapter;

    private TextView tv_Rating, tv_Rating_Fail;
    private TextView tv_UserClientName, tv_UserClientType, tv_UserCallAbleTimeWeek, tv_UserCallAbleTimeWeekend;
    private TextView tv_UserSmsAbleTimeWeek, tv_UserSmsAbleTimeWeekend, tv_UserSafeNumber, tv_AgencySafeNumber, tv_BrokerregCode;
    private TextView tv_BtnLocationInfo;
    private ConstraintLayout cl_LocationInfoSec, cl_BtnRoadAddr, cl_BtnJibunAddr;
    private TextView tv_Btn_ViewReport;
    private ImageView iv_Grade, iv_ProfileUser;
    private ConstraintLayout cl_Offer, cl_Chatting;
    private ConstraintLayout cl_ElContact;
    private CardView cv_BtnReportGuide;
    private AppCompatButton btn_roadview;

    private void init(){
        // ButterKnife binds against the content view, so init must run after setContentView.
        ButterKnife.bind(this);

        mRequestManager = Glide.with(this);
        setHidx(getIntent());

        mSelectedIds = new ArrayList<>();

        MDEBUG.d("HouseDetailV2Activity start name : " + NornetroApplication.loginData.getNickname());

        rlConfirm = findViewById(R.id.rlConfirm);
        tvConfirm = findViewById(R.id.tvConfirm);

        textView125 = findViewById(R.id.textView125);
        textView1251 = findViewById(R.id.textView1251);

        SpannableStringBuilder span1 = new SpannableStringBuilder(getResources().getString(R.string.zero_info1));
        // Offsets 31 to 40 are character indices into R.string.zero_info1. Editing that string
        // shifts which characters become black and bold, and an end index past the string length
        // makes setSpan throw IndexOutOfBoundsException.
        span1.setSpan( new ForegroundColorSpan(getResources().getColor(R.color.black)), 31, 40, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span1.setSpan( new StyleSpan(android.graphics.Typeface.BOLD), 31, 40, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );

        SpannableStringBuilder span2 = new SpannableStringBuilder(getResources().getString(R.string.zero_info2));
        // Both ranges, 42 to 46 and 68 to 75, get bold and black. They are indices into
        // R.string.zero_info2 and must stay inside its length.
        span2.setSpan( new StyleSpan(android.graphics.Typeface.BOLD), 42, 46, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );
        span2.setSpan( new StyleSpan(android.graphics.Typeface.BOLD), 68, 75, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );
        span2.setSpan( new ForegroundColorSpan(getResources().getColor(R.color.black)), 42, 46, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span2.setSpan( new ForegroundColorSpan(getResources().getColor(R.color.black)), 68, 75, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The append order puts span1 first. Each builder keeps its spans when appended.
        textView125.append(span1);
        textView125.append(span2);

        cl_Chatting = findViewById(R.id.cl_Chatting);
        cl_ReportImage = findViewById(R.id.cl_ReportImage);
        // 등급 표시 view
        layout_right_analysis = findViewById(R.id.layout_right_analysis);
        layout_grade_safety = findViewById(R.id.layout_grade_safety);
        layout_grade_safetydevicerequired = findViewById(R.id.layout_grade_safetydevicerequired);
        layout_grade_danger = findViewById(R.id.layout_grade_danger);
        layout_grade_riskrealization = findViewById(R.id.layout_grade_riskrealization);

        cl_Rating_Section = findViewById(R.id.cl_Rating_Section);
        tv_Rating = findViewById(R.id.tv_Rating);
        iv_Grade = findViewById(R.id.iv_Grade);

        cl_Rating_Fail = findViewById(R.id.cl_Rating_Fail);
        tv_Rating_Fail = findViewById(R.id.tv_Rating_Fail);

        cl_Offer = findViewById(R.id.cl_Offer);

        tv_Btn_ViewReport = findViewById(R.id.tv_Btn_ViewReport);
        cl_ElContact = findViewById(R.id.cl_ElContact);

        iv_BtnNoti = findViewById(R.id.iv_BtnNoti);
        btn_roadview = findViewById(com.appz.dukkuba.R.id.btn_roadview); //로드뷰 버튼

        // 프로파일 입력 정보
        cl_Rating_Contents = findViewById(R.id.cl_Rating_Contents);
        iv_ProfileUser = findViewById(R.id.iv_ProfileUser);
        tv_UserClientName = findViewById(R.id.tv_UserClientName);
        tv_UserClientType = findViewById(R.id.tv_UserClientType);
        tv_UserCallAbleTimeWeek = findViewById(R.id.tv_UserCallAbleTimeWeek);
        tv_UserCallAbleTimeWeekend = findViewById(R.id.tv_UserCallAbleTimeWeekend);
        tv_UserSmsAbleTimeWeek = findViewById(R.id.tv_UserSmsAbleTimeWeek);
        tv_UserSmsAbleTimeWeekend = findViewById(R.id.tv_UserSmsAbleTimeWeekend);
        tv_UserSafeNumber = findViewById(R.id.tv_UserSafeNumber);
        tv_AgencySafeNumber = findViewById(R.id.tv_AgencySafeNumber);
        tv_BrokerregCode = findViewById(R.id.tv_BrokerregCode);

        // 리포트 가이드
        cv_BtnReportGuide = findViewById(R.id.cv_BtnReportGuide);

        // 리포트 화면으로 이동
        cl_BtnReport = findViewById(R.id.cl_BtnReport);

        cv_BtnReportGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.house-portal.example/notice/107?current_window"));
                startActivity(intent);
            }
        });

        // 위치정보
        cl_LocationInfoSec = findViewById(R.id.cl_LocationInfoSec);
        tv_BtnLocationInfo = findViewById(R.id.tv_BtnLocationInfo);
        cl_BtnRoadAddr = findViewById(R.id.cl_BtnRoadAddr);
        cl_BtnJibunAddr = findViewById(R.id.cl_BtnJibunAddr);
        tv_card_location = findViewById(com.appz.dukkuba.R.id.tv_card_location);

        // The click reads house and agency directly. Both must be loaded before this button can be
        // pressed, because agency starts as null.
        cl_BtnReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Java string concatenation turns a null field into the text "null", so a missing
                // part shows up inside address1 instead of failing.
                String address1 = house.get("sido", String.class)+" "+house.get("sigungu", String.class)+" "+house.get("dong", String.class)+" "+house.get("address2a", String.class);
                // String.valueOf also yields "null" for a missing size. For example, 84 and 59
                // give "공급:84㎥/전용:59㎥".
                String area = "공급:"+String.valueOf(house.get("supplied_size", String.class))+"㎥/"+"전용:"+String.valueOf(house.get("real_size", String.class))+"㎥";
                String articleDetailUrl = "https://www.house-portal.example/house/"+hidx;

                Intent intent = new Intent(HouseDetailV2Activity.this, KisoReportActvity.class);
                // Both article numbers carry the same hidx.
                intent.putExtra("atclNo", String.valueOf(hidx));
                intent.putExtra("cpAtclNo", String.valueOf(hidx));
                // Hyphens are stripped from these fields. If get returns null here, replaceAll
                // throws NullPointerException and the report screen never opens.
                intent.putExtra("bizNo", agency.get("registration_code", String.class).replaceAll("-", ""));
                intent.putExtra("rname", agency.get("agency_name", String.class).replaceAll("-", ""));
                intent.putExtra("rphone", agency.get("telephone", String.class).replaceAll("-", ""));
                intent.putExtra("raddr", agency.get("jibun_address", String.class));
                intent.putExtra("address1", address1);
                intent.putExtra("address2", house.get("address2b", String.class));
                intent.putExtra("atclName", house.get("subject", String.class).replaceAll("-", ""));
                intent.putExtra("atclType", house.get("building_type", String.class).replaceAll("-", ""));
                intent.putExtra("tradeType", house.get("contract_type", String.class));
                intent.putExtra("atclExpsYmdt", house.get("live_start_date", String.class));
                intent.putExtra("price", getPriceReport(house));
                intent.putExtra("space", area);
                intent.putExtra("articleDetailUrl", articleDetailUrl);



                MDEBUG.d("address1 : " +address1);
                MDEBUG.d("address2 : " + house.get("address2b", String.class));
                startActivity(intent);
            }
        });
    }

    /**
     * Requests analysis data for hidx and passes the parsed result to setanalysisData on the main
     * thread.
     */
    private void loadAnalysisData() throws Exception{
        // clear() disposes any earlier request so an older response cannot overwrite newer data.
        // Unlike dispose(), it leaves the container reusable for the add below.
        analysisDataDisposable.clear();
        RequestApi getAnalysisData = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET)).create(RequestApi.class);
        // The network call runs on the io scheduler. Results arrive on the main thread because
        // setanalysisData works with views.
        analysisDataDisposable.add(getAnalysisData.requestAnalysisData(hidx)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonObject>() {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        // A null response leaves the screen unchanged. A parse failure is only
                        // logged.
                        if(jsonObject != null) {
                            MDEBUG.d("loadAnalysisData : " + jsonObject.toString());
                            try {
                                // Converts the Gson tree to org.json by round-tripping through its
                                // string form.
                                analysisData_obj = new JSONObject(jsonObject.toString());
                                setanalysisData(analysisData_obj);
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

                    }
                }));
    }

    // 배너
    private void loadBanner(JSONObject banner){
        try {
            MDEBUG.d("loadBanner : " + banner.toString());
            // Each item must have image_url and link. A missing key throws JSONException, and the
            // catch hides the whole banner section.
            JSONArray jSingle_banners = banner.getJSONArray("single_banners");

            // Returning on an empty array means the click listener below never sees an empty list,
            // so the modulo never divides by zero.
            if (jSingle_banners.length() == 0) {
                findViewById(R.id.ll_banner).setVisibility(View.GONE);
                return;
            }
            else
                findViewById(R.id.ll_banner).setVisibility(View.VISIBLE);

            final ArrayList<HashMap<String, String>> banners = new ArrayList<>();
            JSONObject jBanner;
            for (int i=0; i< jSingle_banners.length(); i++) {
                jBanner = jSingle_banners.getJSONObject(i);
                HashMap<String, String> banner_info = new HashMap<>();
                banner_info.put("image_url", jBanner.getString("image_url"));
                banner_info.put("link", jBanner.getString("link"));
                banners.add(banner_info);
            }

            AutoScrollViewPager scrollViewPager = findViewById(R.id.autoViewpager);
            scrollAdapter = new AutoScrollAdapter(this, banners);
            scrollViewPager.setAdapter(scrollAdapter);
            // Interval in milliseconds, so each banner shows for 4 seconds.
            scrollViewPager.setInterval(4000L);
            scrollViewPager.startAutoScroll();
            scrollAdapter.setOnItemClickListener(new AutoScrollAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    MDEBUG.d("position : "+ position);
                    // The modulo keeps any non-negative position inside the list. For example,
                    // with 3 banners, position 7 maps to index 1.
                    String _Url = banners.get(position%banners.size()).get("link");

                    MDEBUG.d("instantiateItem _url : " + _Url);
                    Intent intent;
                    if (_Url != null && (!_Url.startsWith("http://") || !_Url.startsWith("https://"))) {

                        // This one link closes the screen instead of opening anything. It records
                        // its hidx in gethidx.
                        if(_Url.equals("houseapp://detail?hidx=10544459")) {
                            MDEBUG.d("========================================================================================");
                            MDEBUG.d("isChat : " + isChat);

                            gethidx = "10544459";
                            intent = new Intent();
                            finish();

                        } else {
                            // Links containing "/remobile" open in TransferInfoActivity with
                            // request code 1002, so the result comes back to this activity. Other
                            // links go to whatever app handles ACTION_VIEW.
                            if(_Url.contains("/remobile")) {
                                intent = new Intent(HouseDetailV2Activity.this, TransferInfoActivity.class);
                                intent.putExtra("url", banners.get(position % banners.size()).get("link"));
                                startActivityForResult(intent, 1002);
                            } else {
                                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(banners.get(position % banners.size()).get("link")));
                                startActivity(intent);
                            }

                        }

                    } else {
                        intent = new Intent(HouseDetailV2Activity.this, TransferInfoActivity.class);
                        intent.putExtra("url", banners.get(position%banners.size()).get("link"));
                        startActivity(intent);
                    }
                }
            });

        } catch (JSONException e) {
            MDEBUG.d("JSONException loadBanner e : " + e.toString());
            e.printStackTrace();
            // Any malformed banner data hides the section instead of showing a partial list.
            findViewById(R.id.ll_banner).setVisibility(View.GONE);
        }
    }

    private void loadFaResultInfo(FaInfo faInfo) {
        // The card becomes visible before the checks below, even when faInfo is null or has no
        // estate info.
        findViewById(R.id.card_fa_info).setVisibility(View.VISIBLE);

        try {
            if(faInfo != null && faInfo.getEstateInfo() != null) {
                String safetyDealStatus_cd = faInfo.getSafetyDealStatus();
                if(safetyDealStatus_cd.equals("10")){

                }
            }
        } catch (Exception e){
        }
    }

}
