package com.nornetro.dukkubitwo.house;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;
import androidx.viewpager.widget.ViewPager;
import butterknife.OnClick;
import butterknife.Optional;
import com.appz.dukkuba.R;
import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.JSONGetInterface;
import com.nornetro.dukkubitwo.JSONTypes;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.Utils.UtilsClass;
import com.nornetro.dukkubitwo.agency.AgencyHouseListActivity;
import com.nornetro.dukkubitwo.etc.NornetroToast;
import com.nornetro.dukkubitwo.etc.ReportEvaluationDialog;
import com.nornetro.dukkubitwo.etc.TooBusyDialog;
import com.nornetro.dukkubitwo.fa.FaSubmitWebActivity;
import com.nornetro.dukkubitwo.fa.SafetyDealInfoActivity;
import com.nornetro.dukkubitwo.http.ApiCaller;
import com.nornetro.dukkubitwo.interfaces.OnCallDetectListener;
import com.nornetro.dukkubitwo.interfaces.OnNonAnswerSelected;
import com.nornetro.dukkubitwo.maps.HouseLocationV2Activity;
import com.nornetro.dukkubitwo.maps.RoadviewActivity;
import com.nornetro.dukkubitwo.user.LoginActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import io.reactivex.disposables.CompositeDisposable;

import java.io.Serializable;
import org.json.JSONObject;

/**
 * Detail screen for a single house. It listens for phone-call state through OnCallDetectListener
 * and passes its outcome back to the caller through the extras and result code set in finish().
 */
public class HouseDetailV2Activity extends NornetroAppBaseActivity implements OnCallDetectListener{
  private Activity activity;
  House house;
  FaInfo faInfo = null;
  User user;
  Agency agency = null;
  private CompositeDisposable compositeDisposable = new CompositeDisposable();
  private CompositeDisposable favoriteDisposable = new CompositeDisposable();
  private CompositeDisposable staticmapDisposable = new CompositeDisposable();
  private CompositeDisposable calllogDisposable = new CompositeDisposable();
  private boolean is_favorite;
  private int hidx;
  private String contacted = "";

  private String mAgencyimg = "";

  public boolean isCall = false;
  private boolean isChat = false; // 채팅을 타고 들어왔을때

  private String getlastSeenHouseAddress = "";
  private String getlastSeenHouseThumbnailImageURL = "";
  private String getlastSeenHouseContract = "";
  private String getoriginHouseContract = "";
  private String getlastSeenHousePrice = "";
  private String getotherUserNickname = "";
  private String getotherUserProfileURL = "";
  private boolean getinElContractRequestActivity = false;
  private String getotherUserContact = "";
  private String getotherUserType = "";
  private String getotherUserPhone = "";
  private String gethidx = "";
  private String otherUserUidx = "";

  @Optional
  @OnClick(R.id.btn_do_fa_submit)
  public void doFaSubmit() {
    // Only "user" accounts may submit. An empty user type goes to login (request 6), and a
    // successful login runs this method again.
    if(NornetroApplication.loginData.getUser_type().equals("user")) {
      String strfaSubmittingCount = getUserDoingFaInfo();
      // Submission proceeds only when the count parses to exactly 0. A non-numeric count makes
      // Integer.parseInt throw.
      if(TextUtils.isEmpty(strfaSubmittingCount) == false && Integer.parseInt(strfaSubmittingCount) == 0) {
        // Only these four status strings are handled; any other value does nothing.
        if (faInfo.getFaSubmitStatus().equals("proceeding")) {
          new NornetroToast(getApplicationContext(),"이미 보증금안심보험이 진행중인 매물입니다", Toast.LENGTH_SHORT).show();
        }else if (faInfo.getFaSubmitStatus().equals("none")) {
          Intent i = new Intent(HouseDetailV2Activity.this, SafetyDealInfoActivity.class);
          i.putExtra("fromDetail", true);
          // Request 5 is handled in onActivityResult, which checks the status and the count again
          // before opening the submit form.
          startActivityForResult(i, 5);
        }else if (faInfo.getFaSubmitStatus().equals("10")) {
          new NornetroToast(getApplicationContext(),"안심매물 검증중인 매물입니다", Toast.LENGTH_SHORT).show();
        }else if (faInfo.getFaSubmitStatus().equals("20")) {
          new NornetroToast(getApplicationContext(),"안심보험 진행중인 매물입니다", Toast.LENGTH_SHORT).show();
        }
      }else {
        if(TextUtils.isEmpty(strfaSubmittingCount)) {
          new NornetroToast(getApplicationContext(),"관련정보를 불러오지 못했습니다",Toast.LENGTH_SHORT);
        }else {
          new NornetroToast(getApplicationContext(),"이미 1개이상의 보증금안심보험을 진행중입니다",Toast.LENGTH_SHORT);
        }
      }
    }else if(TextUtils.isEmpty(NornetroApplication.loginData.getUser_type())){
      Intent i = new Intent(HouseDetailV2Activity.this, LoginActivity.class);
      startActivityForResult(i,6);
    }else{
      new NornetroToast(getApplicationContext(),"중개업체 회원은 사용할 수 없는 서비스 입니다", Toast.LENGTH_SHORT);
    }
  }

  class Agency{
    JSONObject json;
    private Agency(JSONObject json){
      if(json == null){throw new IllegalArgumentException();}
      this.json = json;
    }
    /**
     * Returns null for an empty key, a missing or JSON-null value, or any conversion failure. The
     * first JSONTypes converter that supports cls wins. Otherwise the stored value is cast
     * directly, so asking for a type it does not hold also yields null.
     */
    public <T> T get(String key, Class<T> cls){
      if(TextUtils.isEmpty(key)){return null;}
      try{
        if(json.isNull(key)){return null;}
        for(JSONGetInterface jgi : JSONTypes.getInstance().getTypeList()){
          if(jgi.isSupport(cls)){
            return (T)jgi.cast(json, key);
          }
        }

        return cls.cast(json.get(key));

      }catch (Exception e){
        return null;
      }
    }
  }

  @Optional
  @OnClick(R.id.btn_call)
  public void goCustomerCenter(){
    boolean channel_logged_in = NornetroApplication.channel_logged_in;
  }

  @Optional
  @OnClick(R.id.position_section)
  public void goBigMap(){
    Intent intent = new Intent(this,HouseLocationV2Activity.class);
    // The cast keeps the value as a boxed Double, so a null coordinate is sent as a null extra
    // instead of being unboxed.
    intent.putExtra("lat",(Serializable)house.get("latitude", Double.class));
    intent.putExtra("lng",(Serializable)house.get("longitude", Double.class));
    intent.putExtra("radius","100");
    intent.putExtra("vaddr",house.get("vaddr",String.class));
    startActivity(intent);
  }

  @Optional
  @OnClick(R.id.picture_view)
  public void goRoadView(){
    Intent i = new Intent(this, RoadviewActivity.class);
    // Coordinates are read as String here but as Double in goBigMap, and each extra keeps the type
    // it was read as.
    i.putExtra("lat",house.get("latitude", String.class));
    i.putExtra("lng",house.get("longitude", String.class));
    startActivity(i);
  }

  @Optional
  @OnClick(R.id.agencyhous_button)
  public void goAgencyList(){
    //Firebase
    Bundle bundle = new Bundle();
    bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "중개사통계");
    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "상세보기배너");
    bundle.putInt(FirebaseAnalytics.Param.VALUE, 1);
    mFirebaseAnalytics.logEvent("매물목록조회", bundle);

    // With no agency loaded, only the analytics event is logged.
    if(agency != null) {
      if (!UtilsClass.isEmpty(agency.get("banner_imgs", String.class))) {
        // banner_imgs holds JSON text with an "app" object. String.valueOf on the "agency" element
        // gives its JSON form, so the quotes are stripped: "\"a.png\"" becomes a.png. If the
        // element is missing, the result is the text "null".
        JsonObject objetc = new JsonParser().parse(agency.get("banner_imgs", String.class)).getAsJsonObject().get("app").getAsJsonObject();
        String banner_img = String.valueOf(objetc.get("agency")).replaceAll("\""
                , "");
        // When banner_imgs is empty, mAgencyimg keeps its previous value, which starts as "".
        mAgencyimg = banner_img;
      }
      Intent i = new Intent(this, AgencyHouseListActivity.class);
      // A master account (is_master "1") is its own master, so its uidx is sent; any other account
      // sends master_id.
      i.putExtra("midx", user.get("is_master",String.class).equals("1")?user.get("uidx",String.class):user.get("master_id", String.class));
      // Strips "thumb_" from the path, e.g. "p/thumb_a.jpg" becomes "p/a.jpg". An empty path is
      // sent as null.
      i.putExtra("profile_path",!TextUtils.isEmpty(user.get("profile_img_path",String.class))?user.get("profile_img_path",String.class).replace("thumb_","" ): null);
      i.putExtra("agency_name",agency.get("agency_name", String.class));
      i.putExtra("master_name", agency.get("ceo_name", String.class));
      // Prefers the road address, then the jibun address, then "".
      i.putExtra("agency_addr",UtilsClass.isEmpty(agency.get("road_address", String.class))?(UtilsClass.isEmpty(agency.get("jibun_address", String.class))?"":agency.get("jibun_address", String.class)):agency.get("road_address", String.class));
      i.putExtra("location","피터팬");
      i.putExtra("telephone",agency.get("telephone", String.class));
      i.putExtra("banner_gu",agency.get("banner_gu", String.class));
      i.putExtra("banner_gu_code",agency.get("banner_gu_code", String.class));
      i.putExtra("banner_img",agency.get("banner_img", String.class));
      i.putExtra("banner_img_agency",mAgencyimg);
      i.putExtra("banner_text",agency.get("banner_text", String.class));
      i.putExtra("banner_color",agency.get("banner_color", String.class));
      i.putExtra("banner_status",agency.get("banner_status", String.class));
      i.putExtra("description",agency.get("description", String.class));
      i.putExtra("detail","housedetail");
      startActivity(i);
    }
  }

  @SuppressLint("StaticFieldLeak")
  public void noteRecentView(){
    // Only logged-in users, meaning those with a non-empty uidx, have the view recorded.
    if (!TextUtils.isEmpty(NornetroApplication.loginData.getUidx())) {
      new AsyncTask<String, String, String>() {
        @Override
        protected String doInBackground(String... params) {
          String error="N";

          ApiCaller request = new ApiCaller();
          request.setMethod("get");
          request.setFunction("note_recent_view");
          request.addParams("hidx", hidx);
          request.addParams("uidx",NornetroApplication.loginData.getUidx());

          // Network or parse failures are only printed; the screen carries on either way.
          try {
            String response = request.getResponse();

            JSONObject obj = new JSONObject(response);
            if (obj.getString("error").equals("0")) {
              error = "Y";
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
          return error;
        }
      }.execute();

    }

  }

  class User {
    JSONObject json;
    private User(JSONObject json){
      if(json == null){throw new IllegalArgumentException();}
      this.json = json;
    }
    /**
     * Same lookup rules as Agency.get: null on an empty key, a missing or null value, or any
     * failure.
     */
    public <T> T get(String key, Class<T> cls){
      if(TextUtils.isEmpty(key)){return null;}
      try{
        if(json.isNull(key)){return null;}
        for(JSONGetInterface jgi : JSONTypes.getInstance().getTypeList()){
          if(jgi.isSupport(cls)){
            return (T)jgi.cast(json, key);
          }
        }

        return cls.cast(json.get(key));

      }catch (Exception e){
        return null;
      }
    }
  }

  @Override
  public void finish() {
    MDEBUG.d("finish");
    Intent i = new Intent();
    // The fav extra is null unless the house is a favorite.
    String fav = !is_favorite ? null : "true";
    i.putExtra("fav", fav);

    i.putExtra("contacted", contacted);
    // When the screen was entered from chat, the result is always RESULT_CANCELED, with only fav
    // and contacted set.
    if(isChat){
      setResult(RESULT_CANCELED, i);
    }else{
      // An empty gethidx returns RESULT_OK with the fields copied in the 501 branch. A non-empty
      // gethidx returns RESULT_CANCELED carrying only hidx.
      if(UtilsClass.isEmpty(gethidx)) {
        i.putExtra("lastSeenHouseAddress", getlastSeenHouseAddress);
        i.putExtra("lastSeenHouseThumbnailImageURL", getlastSeenHouseThumbnailImageURL);
        i.putExtra("lastSeenHouseContract", getlastSeenHouseContract);
        i.putExtra("originHouseContract", getoriginHouseContract);
        i.putExtra("lastSeenHousePrice", getlastSeenHousePrice);
        i.putExtra("otherUserNickname", getotherUserNickname);
        i.putExtra("otherUserProfileURL", getotherUserProfileURL);
        i.putExtra("inElContractRequestActivity", getinElContractRequestActivity);
        i.putExtra("otherUserContact", getotherUserContact);
        i.putExtra("otherUserType", getotherUserType);
        i.putExtra("otherUserPhone", getotherUserPhone);
        i.putExtra("hidx", gethidx);
        i.putExtra("otherUserUidx", otherUserUidx);
        setResult(RESULT_OK, i);
      }else{
        i.putExtra("hidx", gethidx);
        setResult(RESULT_CANCELED, i);
      }
    }
    // The transition is set after super.finish() so that it applies to the closing animation.
    super.finish();
    overridePendingTransition(com.nornetro.dukkubitwo.R.anim.atv_right_in, com.nornetro.dukkubitwo.R.anim.atv_right_out);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    MDEBUG.d("onActivityResult requestCode : " + requestCode);
    MDEBUG.d("onActivityResult resultCode : " + resultCode);
    MDEBUG.d("onActivityResult data : " + data);

    if (requestCode == 0) {
      ViewPager vp = findViewById(R.id.image_pager);
      // If no position comes back, the default is ten times the page count, e.g. 5 pages gives
      // item 50.
      int pos = data.getIntExtra("position", vp.getAdapter().getCount() * 10);
      vp.setCurrentItem(pos,false);
    }
    else if (requestCode == 4) {
      if(resultCode == RESULT_OK)
        refresh();
    }
    else if (requestCode == 5) {
      if(resultCode == RESULT_OK) {
        Toast msg = null;
        String strfaSubmitStatus = faInfo.getFaSubmitStatus();
        if (strfaSubmitStatus.equals("proceeding")) {
          msg = new NornetroToast(getApplicationContext(),"이미 보증금안심보험이 진행중인 매물입니다", Toast.LENGTH_SHORT);
        }else if (strfaSubmitStatus.equals("none")) {
          String strfaSubmittingCount = getUserDoingFaInfo(); // 내가 보증금안심보험을 진행중인 정보
          if(TextUtils.isEmpty(strfaSubmittingCount) == false && Integer.parseInt(strfaSubmittingCount) == 0) {
            // With a count of 0, the form opens and the method returns before the toast step at
            // the end.
            Intent i = new Intent(HouseDetailV2Activity.this, FaSubmitWebActivity.class);
            i.putExtra("faVer", faInfo.getFaVer());
            i.putExtra("hidx", hidx);
            startActivity(i);
            return;
          }else {
            if(TextUtils.isEmpty(strfaSubmittingCount)) {
              new NornetroToast(getApplicationContext(),"관련정보를 불러오지 못했습니다.",Toast.LENGTH_SHORT);
            }else {
              new NornetroToast(getApplicationContext(),"이미 1개이상의 보증금안심보험을 진행중입니다.",Toast.LENGTH_SHORT);
            }
            return;
          }
        }else if (faInfo.getSafetyDealStatus().equals("10")) {
          msg = new NornetroToast(getApplicationContext(),"안심매물 검증중인 매물입니다", Toast.LENGTH_SHORT);
        }else if (faInfo.getSafetyDealStatus().equals("20")) {
          msg = new NornetroToast(getApplicationContext(),"안심보험 진행중인 매물입니다", Toast.LENGTH_SHORT);
        }
        if(msg != null) msg.show();
      }
    }
    else if (requestCode == 6) {
      if(resultCode == RESULT_OK) {
        doFaSubmit();
      }
    }
    else if(requestCode ==501){
      if(resultCode == RESULT_OK){
        getlastSeenHouseAddress = data.getStringExtra("lastSeenHouseAddress");
        getlastSeenHouseThumbnailImageURL = data.getStringExtra("lastSeenHouseThumbnailImageURL");
        getlastSeenHouseContract = data.getStringExtra("lastSeenHouseContract");
        getoriginHouseContract = data.getStringExtra("originHouseContract");
        getlastSeenHousePrice = data.getStringExtra("lastSeenHousePrice");
        getotherUserNickname = data.getStringExtra("otherUserNickname");
        getotherUserProfileURL = data.getStringExtra("otherUserProfileURL");
        getinElContractRequestActivity = data.getBooleanExtra("inElContractRequestActivity", false);
        getotherUserContact = data.getStringExtra("otherUserContact");
        getotherUserType = data.getStringExtra("otherUserType");
        getotherUserPhone = data.getStringExtra("otherUserPhone");
        gethidx = data.getStringExtra("hidx");
        otherUserUidx = data.getStringExtra("otherUserUidx");

        MDEBUG.d("getlastSeenHouseAddress : " + getlastSeenHouseAddress);
        MDEBUG.d("getlastSeenHouseThumbnailImageURL : " + getlastSeenHouseThumbnailImageURL);
        MDEBUG.d("getlastSeenHouseContract : " + getlastSeenHouseContract);
        MDEBUG.d("getoriginHouseContract : " + getoriginHouseContract);
        MDEBUG.d("getlastSeenHousePrice : " + getlastSeenHousePrice);
        MDEBUG.d("getotherUserNickname : " + getotherUserNickname);
        MDEBUG.d("getotherUserProfileURL : " + getotherUserProfileURL);
        MDEBUG.d("getinElContractRequestActivity : " + getinElContractRequestActivity);
        MDEBUG.d("getotherUserContact : " + getotherUserContact);
        MDEBUG.d("getotherUserType : " + getotherUserType);
        MDEBUG.d("getotherUserPhone : " + getotherUserPhone);
        MDEBUG.d("gethidx : " + gethidx);
        MDEBUG.d("otherUserUidx : " + otherUserUidx);
        isChat = false;
        finish();
      }
    }else if(requestCode == 1001){
      MDEBUG.d("SendBird.Disconnect");
      UtilsClass.sendBirdDisconnect();
    }else if(requestCode == 1002 && resultCode == RESULT_OK){
      Intent i = new Intent();
      gethidx = data.getStringExtra("hidx");
      MDEBUG.d("gethidx : " + gethidx);
      finish();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // A recreated instance closes itself instead of restoring state, so this screen only runs from
    // a fresh launch.
    if (savedInstanceState != null) {
      finish();
      return;
    }

    // The opening transition is set before the layout is inflated.
    overridePendingTransition(com.nornetro.dukkubitwo.R.anim.atv_left_in, com.nornetro.dukkubitwo.R.anim.atv_left_out);
    setContentView(com.nornetro.dukkubitwo.R.layout.activity_house_detail_v2);
    init();

    // A failed load is only logged, and the recent view is still recorded.
    try {
      loadHouseDetail();
    } catch (Exception e) {
      e.printStackTrace();
    }
    // 최근 본 매물 정보 서버에 적용
    noteRecentView();
  }

  @Override
  protected void onDestroy() {
    // clear() disposes the pending subscriptions but leaves each container usable.
    compositeDisposable.clear();
    favoriteDisposable.clear();
    staticmapDisposable.clear();
    calllogDisposable.clear();
    Runtime.getRuntime().gc();
    super.onDestroy();
  }

  @Override
  protected void onResume() {
    super.onResume();
    MDEBUG.d("onResume iscall : " + isCall);
    // isCall is reset on every resume.
    isCall = false;
  }

  @Override
  public void onCallIdle() {
    MDEBUG.d("onCallIdle");

    try {
      // After a call ends, the evaluation dialog opens. Choosing the no-answer option opens
      // TooBusyDialog with the house's deposit, monthly fee, address and contract type. Failures
      // while building the evaluation dialog are caught and printed.
      ReportEvaluationDialog dl = new ReportEvaluationDialog(this, hidx, house.get("trade_type", String.class));
      dl.setCanceledOnTouchOutside(false);
      dl.setOnNonAnswerSelected(new OnNonAnswerSelected() {
        @Override
        public void onNonAnswerSelected() {
          TooBusyDialog dialog = new TooBusyDialog(HouseDetailV2Activity.this,hidx,house.get("trade_type", String.class));
          dialog.setCanceledOnTouchOutside(false);
          int mDeposit = house.get("deposit", Integer.class);
          int mMonthly_fee = house.get("monthly_fee", Integer.class);
          String mHouseaddr = getHouseAddress(house);
          String mTradeType = house.get("contract_type", String.class);
          dialog.setData(mDeposit,
                  mMonthly_fee,
                  mHouseaddr,
                  mTradeType);
          dialog.show();
        }
      });
      dl.show();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onCallOffHook() {
    MDEBUG.d("onCallOffHook");
  }

  @Override
  public void onCallRinging() {
    MDEBUG.d("onCallRinging");
  }

}
