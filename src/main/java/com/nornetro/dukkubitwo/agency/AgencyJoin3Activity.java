/*
 * Third step of an agency sign-up form. It collects the account email, password, office phone,
 * verified mobile number, optional manager, greeting and an optional profile image, then posts
 * them as one multipart request together with the office, address and document data passed in by
 * the launching Intent. Five flags (isAbleEmail, isAblepw, isAblePhone, isVerify, isGreating) are
 * set by text watchers and network callbacks, and each change calls getValidate, which enables the
 * join button only when all five are true. Mobile verification goes request code → enter code →
 * verify: requestAuthNum handles the first request, requestReAuthNum handles later ones, and
 * requestVerifyAuthNum checks the code. MyCountDownTimer bounds how long a code can be confirmed,
 * and MyReAuthCountDownTimer governs the re-request button. A 200 result from registerAgencyV3
 * opens a dialog that finishes the activity with RESULT_OK.
 */
package com.nornetro.dukkubitwo.agency;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.JSONGetInterface;
import com.nornetro.dukkubitwo.JSONTypes;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.Utils.UtilsClass;
import com.nornetro.dukkubitwo.etc.AgencyJoinEndDialog;
import com.nornetro.dukkubitwo.etc.AgencyJoinEndDialog.OnCancelClickListener;
import com.nornetro.dukkubitwo.etc.AgencyJoinEndDialog.OnConfirmClickListener;
import com.nornetro.dukkubitwo.etc.NornetroToast;
import com.nornetro.dukkubitwo.http.RetrofitApi;
import com.nornetro.dukkubitwo.http.request.RequestApi;
import com.google.gson.JsonObject;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class AgencyJoin3Activity extends NornetroAppBaseActivity {

  /**
   * Request codes passed to startActivityForResult; onActivityResult switches on them to tell the
   * image picker result from the manager list result.
   */
  private static final int PROFILE_IMAGE = 1001;
  private static final int PETER_SALE_NAME = 2001;

  private TextView tv_BtnBack;

  private ImageView iv_ProfileImg;
  private ImageView iv_BtnProfile;
  private EditText et_Email;
  private TextView tv_BtnEmailCheck;
  private EditText et_Pass;
  private EditText et_PassConfirm;
  private EditText et_Phone;
  private EditText et_Mphone;
  private TextView tv_BtnCertification;
  private EditText et_Certification;
  private TextView tv_BtnCertificationConfirm;

  private LinearLayout ll_BtnHave, ll_BtnNone;
  private TextView tv_InputName;
  private TextView tv_BtnSelect;
  private TextView tv_BtnJoin;
  private TextView tv_PassWarning;
  private TextView tv_PassConfirmWarning;
  private TextView tvCountNum;
  private TextView tv_PhoneWarning;
  private TextView tv_BtnReCertification;

  /**
   * The 3-minute code-validity timer and the 60-second re-request timer; both are created in
   * viewInit and cancelled in onDestroy and whenever a new code is requested.
   */
  private MyCountDownTimer myCountDownTimer;
  private MyReAuthCountDownTimer myReAuthCountDownTimer;

  /**
   * Parsed copies of the last auth and verify responses; the callbacks read fields from them into
   * AuthRes and verifyAuthRes.
   */
  private JSONObject jsonAuth;
  private JSONObject jsonVerifyAuth;

  /**
   * Last Uri picked in the image chooser; afterImageImported overwrites it for each picked item
   * and uses it for the preview.
   */
  private Uri profile = null;
  /**
   * Real-path Uris of the accepted profile images; registerAgencyV3 uploads only index 0, and
   * skips the profile part while this is still null.
   */
  private ArrayList<Uri> profile_file;

  /**
   * Shared by the email check, the first auth-code request and the registration; each clears it
   * before subscribing, so starting one disposes any of the others still running.
   */
  private CompositeDisposable compositeDisposable = new CompositeDisposable();

  /**
   * Separate containers, so a re-request or a verify call only cancels an earlier call of its own
   * kind.
   */
  private CompositeDisposable authcompositeDisposable = new CompositeDisposable();
  private CompositeDisposable authverifycompositeDisposable = new CompositeDisposable();

  /**
   * Filled in onNext and read in onComplete of the auth requests, with keys result, code,
   * ermessage and message; the certification click clears it so a new request never decides on
   * values left from the last one.
   */
  private HashMap<String, String> AuthRes = new HashMap<>();
  private HashMap<String, String> verifyAuthRes = new HashMap<>();

  /**
   * Most recent error object from an auth or verify response; only its errorJson field is read in
   * this file.
   */
  private Error mError;
  /**
   * admin_user_idx returned by the manager list; it is sent as agencyPeterManager only while the
   * "have" option is selected and is nulled when registering with "none".
   */
  private String adminidx = null;

  /**
   * The five gates checked by getValidate: email confirmed free, password valid and confirmed,
   * office phone valid, mobile verified, and greeting non-empty. isRequest is separate and only
   * permits the verify call.
   */
  private boolean isAbleEmail = false;
  private boolean isAblepw = false;
  private boolean isAblePhone = false;
  private boolean isVerify = false;
  private boolean isRequest = false;

  private ImageView iv_Have, iv_None;

  private EditText et_Greeting;

  /**
   * Mirrors the manager radio selection made through setPeterSaleButton.
   */
  private boolean isHave = false;
  /**
   * Stays false until the first successful code request; after that the certification button
   * routes to requestReAuthNum instead of requestAuthNum.
   */
  private boolean isReauth = false;

  /**
   * Set only when verification succeeds, to the number that was verified; registration sends this
   * value as agencyMobile rather than the current mobile field text.
   */
  private String mPhone = "";
  /**
   * Office identity from the previous step; isSearchlist selects which key names registerAgencyV3
   * uses for the name, CEO name and registration number.
   */
  private String id = "";
  private String jurirno = "";
  private String bsnmCmpnm = "";
  private String brkrNm = "";
  private boolean isSearchlist = false;

  /**
   * Address and location values received from the Intent and forwarded unchanged as registration
   * form fields.
   */
  private String zone_code = "";
  private String addr_type = "";
  private String address = "";
  private String addr_road = "";
  private String addr_jibun = "";
  private String building_code = "";
  private String building_name = "";
  private String sido = "";
  private String sigungu = "";
  private String sigungu_code = "";
  private String lat = "";
  private String lng = "";
  private String officeBusinessId = "";

  /**
   * Business and office document Uris from the previous step; registerAgencyV3 uploads index 0 of
   * each after converting it with getPath.
   */
  private ArrayList<Uri> businessDocUri = null;
  private ArrayList<Uri> officeDocUri = null;

  /**
   * True while the greeting field has at least one character.
   */
  private boolean isGreating = false;

  /**
   * A recreated instance (non-null saved state) finishes at once instead of rebuilding the form,
   * so only a fresh launch reads the Intent extras below.
   */
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    if (savedInstanceState != null) {
      AgencyJoin3Activity.this.finish();
      return;
    }

    overridePendingTransition(R.anim.atv_left_in, R.anim.atv_left_out);
    setContentView(R.layout.activity_agency_join_3);
    Intent intent = getIntent();
    id = intent.getStringExtra("id");
    jurirno = intent.getStringExtra("jurirno");
    bsnmCmpnm = intent.getStringExtra("bsnmCmpnm");
    brkrNm = intent.getStringExtra("brkrNm");
    isSearchlist = intent.getBooleanExtra("isSearchlist", false);

    zone_code = intent.getStringExtra("zone_code");
    addr_type = intent.getStringExtra("addr_type");
    address = intent.getStringExtra("address");
    addr_road = intent.getStringExtra("addr_road");
    addr_jibun = intent.getStringExtra("addr_jibun");
    building_code = intent.getStringExtra("building_code");
    building_name = intent.getStringExtra("building_name");
    sido = intent.getStringExtra("sido");
    sigungu = intent.getStringExtra("sigungu");
    sigungu_code = intent.getStringExtra("sigungu_code");
    lat = intent.getStringExtra("lat");
    lng = intent.getStringExtra("lng");
    officeBusinessId = intent.getStringExtra("officeBusinessId");

    businessDocUri = intent.getParcelableArrayListExtra("businessDocUri");
    officeDocUri = intent.getParcelableArrayListExtra("officeDocUri");

    MDEBUG.d("id : " + id);
    MDEBUG.d("jurirno : " + jurirno);
    MDEBUG.d("bsnmCmpnm : " + bsnmCmpnm);
    MDEBUG.d("brkrNm : " + brkrNm);
    MDEBUG.d("isSearchlist : " + isSearchlist);

    MDEBUG.d("zone_code : " + zone_code);
    MDEBUG.d("addr_type : " + addr_type);
    MDEBUG.d("address : " + address);
    MDEBUG.d("addr_road : " + addr_road);
    MDEBUG.d("addr_jibun : " + addr_jibun);
    MDEBUG.d("building_code : " + building_code);
    MDEBUG.d("building_name : " + building_name);
    MDEBUG.d("sido : " + sido);
    MDEBUG.d("sigungu : " + sigungu);
    MDEBUG.d("sigungu_code : " + sigungu_code);
    MDEBUG.d("lat : " + lat);
    MDEBUG.d("lng : " + lng);
    MDEBUG.d("officeBusinessId : " + officeBusinessId);

    MDEBUG.d("businessDocUri : " + businessDocUri);
    MDEBUG.d("officeDocUri : " + officeDocUri);
    // Views must be bound before settingview attaches listeners to them.
    init();
  }

  private void init() {
    viewInit();
    settingview();
  }

  /**
   * Clearing all three disposables stops pending callbacks from touching views after destruction,
   * and cancelling the timers stops onTick and onFinish from running later.
   */
  @Override protected void onDestroy() {
    compositeDisposable.clear();
    authcompositeDisposable.clear();
    authverifycompositeDisposable.clear();
    if (myCountDownTimer != null) {
      myCountDownTimer.cancel();
    }
    if (myReAuthCountDownTimer != null) {
      myReAuthCountDownTimer.cancel();
    }
    super.onDestroy();
  }

  /**
   * 뷰초기화
   */
  private void viewInit() {
    tv_BtnBack = findViewById(R.id.tv_BtnBack);
    iv_ProfileImg = findViewById(R.id.iv_ProfileImg);
    iv_BtnProfile = findViewById(R.id.iv_BtnProfile);
    et_Email = findViewById(R.id.et_Email);
    tv_BtnEmailCheck = findViewById(R.id.tv_BtnEmailCheck);
    et_Pass = findViewById(R.id.et_Pass);
    et_PassConfirm = findViewById(R.id.et_PassConfirm);
    et_Phone = findViewById(R.id.et_Phone);
    et_Mphone = findViewById(R.id.et_Mphone);
    tv_BtnCertification = findViewById(R.id.tv_BtnCertification);
    et_Certification = findViewById(R.id.et_Certification);
    tv_BtnCertificationConfirm = findViewById(R.id.tv_BtnCertificationConfirm);

    ll_BtnHave = findViewById(R.id.ll_BtnHave);
    tv_InputName = findViewById(R.id.tv_InputName);
    tv_BtnSelect = findViewById(R.id.tv_BtnSelect);
    ll_BtnNone = findViewById(R.id.ll_BtnNone);

    tv_BtnJoin = findViewById(R.id.tv_BtnJoin);

    tv_PassWarning = findViewById(R.id.tv_PassWarning);
    tv_PassConfirmWarning = findViewById(R.id.tv_PassConfirmWarning);
    tvCountNum = findViewById(com.appz.dukkuba.R.id.tvCountNum);
    tv_PhoneWarning = findViewById(R.id.tv_PhoneWarning);

    tv_BtnReCertification = findViewById(R.id.tv_BtnReCertification);

    iv_Have = findViewById(R.id.iv_Have);
    iv_None = findViewById(R.id.iv_None);

    et_Greeting = findViewById(R.id.et_Greeting);

    // 180000 ms is the 3-minute code window and 60000 ms the 60-second re-request window, both
    // ticking every 1000 ms.
    myCountDownTimer = new MyCountDownTimer(180000, 1000);
    myReAuthCountDownTimer = new MyReAuthCountDownTimer(60000, 1000);
  }

  private void settingview() {
    tv_BtnBack.setOnClickListener(new OnClickListener() {
      @Override public void onClick(View v) {
        finish();
      }
    });

    // Storage permissions are requested through TedPermission before the picker opens; on denial
    // the listener does nothing and the library shows the denied message set here.
    iv_BtnProfile.setOnClickListener(new OnClickListener() {
      @Override public void onClick(View v) {
        PermissionListener permissionListener = new PermissionListener() {
          @Override public void onPermissionGranted() {
            selectFile(PROFILE_IMAGE);
          }

          @Override public void onPermissionDenied(ArrayList<String> deniedPermissions) {

          }
        };

        TedPermission.with(AgencyJoin3Activity.this)
            .setPermissionListener(permissionListener)
            .setDeniedMessage(
                "권한을 부여하지 않으면 파일첨부를 하실 수 없습니다.\n\n권한을 사용하시려면 [설정] > [권한] 에서 설정해 주세요.")
            .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
            .check();
      }
    });

    et_Email.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      // Any edit invalidates an earlier successful duplicate check, so the user must press the
      // check button again for the new address before the join button can enable.
      @Override public void afterTextChanged(Editable s) {
        if (isAbleEmail == true) {
          isAbleEmail = false;
        }
        getValidate();
      }
    });
    et_Greeting.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override public void afterTextChanged(Editable s) {
        if (s.length() > 0) {
          isGreating = true;
        } else {
          isGreating = false;
        }
        getValidate();
      }
    });

    tv_BtnEmailCheck.setOnClickListener(new OnClickListener() {
      @Override public void onClick(View v) {
        getEmailCheck(et_Email.getText().toString());
      }
    });

    // A number shorter than 10 characters is rejected before the validator runs. A valid number
    // resets the flow: both timers stop, isRequest and isVerify are cleared, getValidate disables
    // join, the confirm label returns to its initial text and AuthRes is emptied. The early return
    // skips the final requestFocus, which only the invalid paths reach.
    tv_BtnCertification.setOnClickListener(new OnClickListener() {
      @Override public void onClick(View v) {

        if (et_Mphone.length() < 10) {
          new NornetroToast(AgencyJoin3Activity.this, "휴대폰 번호를 확인하세요.", 1);
        } else if (UtilsClass.isValidCellPhoneNumber(et_Mphone.getText().toString())) {
          myCountDownTimer.cancel();
          myReAuthCountDownTimer.cancel();
          isRequest = false;
          isVerify = false;
          getValidate();
          tv_BtnCertificationConfirm.setText("인증확인");
          AuthRes.clear();

          if (isReauth == true) {
            MDEBUG.d("재요청");
            requestReAuthNum(et_Mphone.getText().toString());
          } else {
            MDEBUG.d("일반요청");
            requestAuthNum(et_Mphone.getText().toString());
          }
          return;
        } else {
          new NornetroToast(AgencyJoin3Activity.this, "휴대폰 번호를 확인하세요.", 1);
        }

        et_Mphone.requestFocus();
      }
    });

    et_Pass.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      // isAblepw is true only when the password meets the rule and the confirm field equals it.
      // Both watchers test both conditions.
      @Override public void afterTextChanged(Editable s) {
        if (!UtilsClass.isValidatePassword(s.toString())) {
          tv_PassWarning.setVisibility(View.VISIBLE);
          et_Pass.setBackgroundResource(R.drawable.round_background_cffffff_st_cf55858_r2);
          isAblepw = false;

          // The confirm field is marked red only when it already holds text, so an empty confirm
          // box stays neutral while the password itself is invalid.
          if (!TextUtils.isEmpty(et_PassConfirm.getText().toString())) {
            tv_PassConfirmWarning.setVisibility(View.VISIBLE);
            et_PassConfirm.setBackgroundResource(R.drawable.round_background_cffffff_st_cf55858_r2);
          }
        } else {
          tv_PassWarning.setVisibility(View.GONE);
          et_Pass.setBackgroundResource(R.drawable.round_background_cffffff_st_cd0d0d0_r2);
          isAblepw = s.toString().equals(et_PassConfirm.getText().toString());

          // The confirm warning is cleared only when both fields match; a valid but different
          // password leaves its current state alone.
          if (!TextUtils.isEmpty(et_PassConfirm.getText().toString()) && s.toString()
              .equals(et_PassConfirm.getText().toString())) {
            tv_PassConfirmWarning.setVisibility(View.GONE);
            et_PassConfirm.setBackgroundResource(R.drawable.round_background_cffffff_st_cd0d0d0_r2);
          }
        }

        getValidate();
      }
    });

    et_PassConfirm.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override public void afterTextChanged(Editable s) {

        MDEBUG.d("editable : " + s.toString());

        // Example: password "abc" and confirm "abc" match, which hides the warning, but isAblepw
        // is still false if the password rule rejects "abc".
        if (s.toString().equals(et_Pass.getText().toString())) {
          tv_PassConfirmWarning.setVisibility(View.GONE);
          et_PassConfirm.setBackgroundResource(R.drawable.round_background_cffffff_st_cd0d0d0_r2);
          isAblepw = UtilsClass.isValidatePassword(s.toString());
        } else {
          tv_PassConfirmWarning.setVisibility(View.VISIBLE);
          et_PassConfirm.setBackgroundResource(R.drawable.round_background_cffffff_st_cf55858_r2);
          isAblepw = false;
        }

        getValidate();
      }
    });

    et_Phone.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override public void afterTextChanged(Editable s) {
        // isAblePhone follows UtilsClass.isValidPhoneNumber on every edit, so clearing the field
        // disables join again.
        if (!UtilsClass.isValidPhoneNumber(s.toString())) {
          tv_PhoneWarning.setVisibility(View.VISIBLE);
          et_Phone.setBackgroundResource(R.drawable.round_background_cffffff_st_cf55858_r2);
          isAblePhone = false;
        } else {
          tv_PhoneWarning.setVisibility(View.GONE);
          et_Phone.setBackgroundResource(R.drawable.round_background_cffffff_st_cd0d0d0_r2);
          isAblePhone = true;
        }

        getValidate();
      }
    });

    // The guards run in order: mobile present, then a code request succeeded and has not expired,
    // then a code entered. isRequest is set only by a successful request and is cleared by a new
    // request or by the 3-minute timer finishing.
    tv_BtnCertificationConfirm.setOnClickListener(new OnClickListener() {
      @Override public void onClick(View v) {

        if (et_Mphone.getText().toString().isEmpty()) {
          new NornetroToast(AgencyJoin3Activity.this, "휴대폰 번호를 확인하세요.", 1);
          et_Mphone.requestFocus();
          return;
        }

        if (!isRequest) {
          new NornetroToast(AgencyJoin3Activity.this, "인증 요청이 되지 않았습니다.", 1);
          et_Mphone.requestFocus();
          return;
        }

        if (et_Certification.getText().toString().isEmpty()) {
          new NornetroToast(AgencyJoin3Activity.this, "인증 번호를 확인하세요.", 1);
          et_Certification.requestFocus();
          return;
        }

        // Emptied first so onComplete of this call reads only this response's fields.
        verifyAuthRes.clear();
        requestVerifyAuthNum(et_Mphone.getText().toString(), et_Certification.getText().toString());
      }
    });

    // Both the name field and the select button open the manager list under the same request code,
    // so their results are handled identically.
    tv_InputName.setOnClickListener(new OnClickListener() {
      @Override public void onClick(View v) {
        Intent intent = new Intent(AgencyJoin3Activity.this, AgencyManagerListActivity.class);
        startActivityForResult(intent, PETER_SALE_NAME);
      }
    });

    tv_BtnSelect.setOnClickListener(new OnClickListener() {
      @Override public void onClick(View v) {
        Intent intent = new Intent(AgencyJoin3Activity.this, AgencyManagerListActivity.class);
        startActivityForResult(intent, PETER_SALE_NAME);
      }
    });

    // The form starts with "have" selected and the manager picker enabled.
    setPeterSaleButton(true);

    ll_BtnHave.setOnClickListener(new OnClickListener() {
      @Override public void onClick(View v) {
        setPeterSaleButton(true);
      }
    });

    ll_BtnNone.setOnClickListener(new OnClickListener() {
      @Override public void onClick(View v) {
        setPeterSaleButton(false);
      }
    });

    // Disabled until getValidate finds all five gates true.
    tv_BtnJoin.setEnabled(false);

    tv_BtnJoin.setOnClickListener(new OnClickListener() {
      @Override public void onClick(View v) {
        MDEBUG.d("tv_BtnJoin onClick");
        // Disabled at once so repeated taps cannot send duplicate registrations; each result path
        // of registerAgencyV3 re-enables it.
        tv_BtnJoin.setEnabled(false);
        registerAgencyV3();
      }
    });
  }

  private RequestBody createPartFromString(String descriptionString) {
    return RequestBody.create(MultipartBody.FORM, descriptionString);
  }

  private void registerAgencyV3() {

    mShowProgress();

    // compositeDisposable is shared with the email check and the first auth request. Clearing it
    // disposes whichever of them is still in flight.
    compositeDisposable.clear();

    // The document Uris hold file-system paths, so getPath gives a path for File; requireNonNull
    // throws before any request when a Uri has no path.
    String businessPathString = businessDocUri.get(0).getPath();
    Objects.requireNonNull(businessPathString);
    File _businessDoc = new File(businessPathString);
    String officePathString = officeDocUri.get(0).getPath();
    Objects.requireNonNull(officePathString);
    File _officeDoc = new File(officePathString);

    RequestBody businessDoc =
        RequestBody.create(MediaType.parse("multipart/form-data"), _businessDoc);
    RequestBody officeDoc = RequestBody.create(MediaType.parse("multipart/form-data"), _officeDoc);
    MultipartBody.Part businessDocBody =
        MultipartBody.Part.createFormData("businessDoc", _businessDoc.getName(), businessDoc);
    MultipartBody.Part officeDocBody =
        MultipartBody.Part.createFormData("officeDoc", _officeDoc.getName(), officeDoc);

    // profileDoc stays null when no image was picked and is passed as is. The empty File exists
    // only so the log line below has something to print.
    MultipartBody.Part profileDoc = null;
    File _profileDoc = new File("");

    if (profile_file != null) {
      String profilePathString = profile_file.get(0).getPath();
      Objects.requireNonNull(profilePathString);
      _profileDoc = new File(profilePathString);
      RequestBody profileDocInfo =
          RequestBody.create(MediaType.parse("multipart/form-data"), _profileDoc);
      profileDoc =
          MultipartBody.Part.createFormData("agencyProfileImage", _profileDoc.getName(), profileDocInfo);
    }

    MDEBUG.d("File _profileDoc : " + _profileDoc);
    MDEBUG.d("File _businessDoc : " + _businessDoc);
    MDEBUG.d("File _officeDoc : " + _officeDoc);

    MDEBUG.d("MultipartBody.Part profileDoc : " + profileDoc);
    MDEBUG.d("MultipartBody.Part businessDocBody : " + businessDocBody);
    MDEBUG.d("MultipartBody.Part officeDoc : " + officeDocBody);

    RequestBody _officeName = createPartFromString(bsnmCmpnm);
    RequestBody _officeCEOName = createPartFromString(brkrNm);
    RequestBody _officeRegId = createPartFromString(jurirno);
    RequestBody _officeTel = createPartFromString(et_Phone.getText().toString());
    RequestBody _agencyEmail = createPartFromString(et_Email.getText().toString());
    RequestBody _agencyPassword = createPartFromString(et_Pass.getText().toString());
    RequestBody _agencyMobile = createPartFromString(mPhone);
    RequestBody _agencyPeterManager;
    // With "have" selected, adminidx is sent when it is non-empty and an empty string otherwise;
    // with "none" selected the field is always empty and adminidx is dropped.
    if (isHave == true) {
      if (!UtilsClass.isEmpty(adminidx)) {
        _agencyPeterManager = createPartFromString(adminidx);
      } else {
        _agencyPeterManager = createPartFromString("");
      }
    } else {
      adminidx = null;
      _agencyPeterManager = createPartFromString("");
    }

    // Both consent fields are always sent as "0" from this screen.
    RequestBody _agreeReceiveSMS = createPartFromString("0");
    RequestBody _agreeReceiveEmail = createPartFromString("0");

    RequestBody _zone_code = createPartFromString(zone_code);
    RequestBody _addr_type = createPartFromString(addr_type);
    RequestBody _address = createPartFromString(address);
    RequestBody _addr_road = createPartFromString(addr_road);
    RequestBody _addr_jibun = createPartFromString(addr_jibun);
    RequestBody _building_code = createPartFromString(building_code);
    RequestBody _building_name = createPartFromString(building_name);
    RequestBody _sido = createPartFromString(sido);
    RequestBody _sigungu = createPartFromString(sigungu);
    RequestBody _sigungu_code = createPartFromString(sigungu_code);
    RequestBody _lat = createPartFromString(lat);
    RequestBody _lng = createPartFromString(lng);
    RequestBody _officeBusinessId = createPartFromString(officeBusinessId);

    RequestBody _NSDI_OfficeName = createPartFromString(bsnmCmpnm);
    RequestBody _NSDI_OfficeCEOName = createPartFromString(brkrNm);
    RequestBody _NSDI_OfficeRegId = createPartFromString(jurirno);
    RequestBody _Description = createPartFromString(et_Greeting.getText().toString());

    HashMap<String, RequestBody> param = new HashMap<>();
    // The same three values go under either the NSDI_ prefixed keys or the plain office keys,
    // never both, depending on how the office was found in the earlier step.
    if (isSearchlist) {
      param.put("NSDI_OfficeName", _NSDI_OfficeName);
      param.put("NSDI_OfficeCEOName", _NSDI_OfficeCEOName);
      param.put("NSDI_OfficeRegId", _NSDI_OfficeRegId);
    } else {
      param.put("officeName", _officeName);
      param.put("officeCEOName", _officeCEOName);
      param.put("officeRegId", _officeRegId);
    }

    param.put("officeTel", _officeTel);
    param.put("agencyEmail", _agencyEmail);
    param.put("agencyPassword", _agencyPassword);
    param.put("agencyMobile", _agencyMobile);
    param.put("agencyPeterManager", _agencyPeterManager);
    param.put("agreeReceiveSMS", _agreeReceiveSMS);
    param.put("agreeReceiveEmail", _agreeReceiveEmail);

    param.put("zone_code", _zone_code);
    param.put("address_type", _addr_type);
    param.put("address", _address);
    param.put("road_address", _addr_road);
    param.put("jibun_address", _addr_jibun);
    param.put("building_code", _building_code);
    param.put("building_name", _building_name);
    param.put("sido", _sido);
    param.put("sigungu", _sigungu);
    param.put("sigungu_code", _sigungu_code);
    param.put("latitude", _lat);
    param.put("longitude", _lng);
    param.put("officeBusinessId", _officeBusinessId);
    param.put("description", _Description);

    // A fresh RequestApi is created for each call from the shared RetrofitApi instance using its
    // POST client.
    RequestApi requestApi = RetrofitApi.getInstance()
        .getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.POST))
        .create(RequestApi.class);

    compositeDisposable.add(requestApi.requestSignUpAgency2(param, businessDocBody, officeDocBody,
        profileDoc)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new DisposableObserver<JsonObject>() {
          // resultCode is compared as a string, so "200" succeeds; any other code shows
          // resultMessage. The button is re-enabled in both cases, and on success the end dialog
          // takes over.
          @Override public void onNext(final JsonObject jsonObject) {
            if (jsonObject != null) {
              MDEBUG.d("registerAgencyV3 onNext : " + jsonObject.toString());

              try {
                JSONObject resultJson = new JSONObject(jsonObject.toString());

                if (resultJson.getString("resultCode").equals("200")) {
                  tv_BtnJoin.setEnabled(true);
                  showAuthwait();
                } else {
                  new NornetroToast(AgencyJoin3Activity.this, resultJson.getString("resultMessage"), 1);
                  tv_BtnJoin.setEnabled(true);
                }

                mCancelProgress();
              } catch (JSONException e1) {
                e1.printStackTrace();
                new NornetroToast(AgencyJoin3Activity.this, "가입 요청에 실패했습니다. 다시 시도해 주세요.", 1);
                tv_BtnJoin.setEnabled(true);
              }

              mCancelProgress();
            }
          }

          // Network or HTTP failures end here; the progress indicator is removed and the user can
          // submit again.
          @Override public void onError(Throwable e) {
            MDEBUG.d("registerAgencyV3 onError : " + e.toString());
            new NornetroToast(AgencyJoin3Activity.this, "가입 요청에 실패했습니다. 다시 시도해 주세요.", 1);
            tv_BtnJoin.setEnabled(true);
            mCancelProgress();
          }

          @Override public void onComplete() {
            mCancelProgress();
          }
        }));
  }

  /**
   * Both dialog buttons dismiss it, set RESULT_OK and finish, so the caller sees success whichever
   * button is pressed.
   */
  private void showAuthwait() {
    final AgencyJoinEndDialog dialog = new AgencyJoinEndDialog(this, R.style.AppTheme_FullScreen);
    dialog.setOnCancelClickListener(new OnCancelClickListener() {
      @Override public void onCancelClick() {
        dialog.dismiss();
        setResult(RESULT_OK);
        finish();
      }
    });

    dialog.setOnConfirmClickListener(new OnConfirmClickListener() {
      @Override public void onConfirmClick() {
        dialog.dismiss();
        setResult(RESULT_OK);
        finish();
      }
    });

    dialog.show();
  }

  /**
   * Requests a code for phone. onNext only records the response into AuthRes; the decision is made
   * in onComplete. A call that ends in onError shows a toast and leaves isRequest false.
   */
  private void requestAuthNum(final String phone) {
    // Also disposes a pending email check or registration, since they share this container.
    compositeDisposable.clear();

    JsonObject param = new JsonObject();
    param.addProperty("phone_number", phone);

    RequestApi requestApi = RetrofitApi.getInstance()
        .getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.POST))
        .create(RequestApi.class);

    compositeDisposable.add(requestApi.requestAuthNumber(param)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new DisposableObserver<JsonObject>() {
          @Override public void onNext(final JsonObject jsonObject) {
            if (jsonObject != null) {
              MDEBUG.d("onNext jsonObject : " + jsonObject.toString());

              try {
                jsonAuth = new JSONObject(jsonObject.toString());

                // result is stored as text, and onComplete parses it with Boolean.valueOf, which
                // is true only for "true" in any case. A missing key throws inside this try,
                // leaves no entry, and Boolean.valueOf(null) then gives false.
                AuthRes.put("result", String.valueOf(jsonAuth.get("result")));

                // When an error object is present, its code and message are stored under code and
                // ermessage; otherwise the top-level message is stored.
                if (jsonAuth.has("error")) {
                  mError = new Error(jsonAuth.getJSONObject("error"));
                  AuthRes.put("code", mError.errorJson.getString("code"));
                  AuthRes.put("ermessage", mError.errorJson.getString("message"));
                } else {
                  AuthRes.put("message", String.valueOf(jsonAuth.get("message")));
                }
              } catch (JSONException e) {
                e.printStackTrace();
              }
            }
          }

          @Override public void onError(Throwable e) {
            MDEBUG.d("onError e : " + e.toString());
            new NornetroToast(AgencyJoin3Activity.this, "인증번호 요청에 실패했습니다. 다시 시도해 주세요.", 1);
          }

          @Override public void onComplete() {
            MDEBUG.d("onComplete");
            if (AuthRes != null) {
              MDEBUG.d("onComplete result : " + AuthRes.get("result"));
              MDEBUG.d("onComplete message : " + AuthRes.get("message"));
              MDEBUG.d("onComplete code : " + AuthRes.get("code"));
              MDEBUG.d("onComplete ermessage : " + AuthRes.get("ermessage"));

              // On the first success the 3-minute timer starts and the button is relabelled;
              // setting isReauth then routes the next button press to requestReAuthNum.
              if (Boolean.valueOf(AuthRes.get("result"))) {
                new NornetroToast(AgencyJoin3Activity.this, AuthRes.get("message"), 1);

                isRequest = true;

                if (isReauth) {
                  myCountDownTimer.start();
                  myReAuthCountDownTimer.start();
                  tv_BtnCertification.setVisibility(View.GONE);
                  tv_BtnReCertification.setVisibility(View.VISIBLE);
                } else {
                  myCountDownTimer.start();
                  tv_BtnCertification.setText("재요청");
                }
                isReauth = true;
              } else {
                // Failure shows the server's error message and leaves isRequest false, so the
                // confirm button keeps refusing.
                new NornetroToast(AgencyJoin3Activity.this, AuthRes.get("ermessage"), 1);
              }
            }
          }
        }));
  }

  /**
   * Same parsing as requestAuthNum but against the re-request endpoint and its own disposable. On
   * success both timers start, and the request button is swapped for the countdown button until
   * MyReAuthCountDownTimer finishes.
   */
  private void requestReAuthNum(final String phone) {
    authcompositeDisposable.clear();

    JsonObject param = new JsonObject();
    param.addProperty("phone_number", phone);

    RequestApi requestApi = RetrofitApi.getInstance()
        .getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.POST))
        .create(RequestApi.class);

    authcompositeDisposable.add(requestApi.requestReAuthNumber(param)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new DisposableObserver<JsonObject>() {
          @Override public void onNext(final JsonObject jsonObject) {
            if (jsonObject != null) {
              MDEBUG.d("onNext jsonObject : " + jsonObject.toString());

              try {
                jsonAuth = new JSONObject(jsonObject.toString());

                AuthRes.put("result", String.valueOf(jsonAuth.get("result")));
                if (jsonAuth.has("error")) {
                  mError = new Error(jsonAuth.getJSONObject("error"));
                  AuthRes.put("code", mError.errorJson.getString("code"));
                  AuthRes.put("ermessage", mError.errorJson.getString("message"));
                } else {
                  AuthRes.put("message", String.valueOf(jsonAuth.get("message")));
                }
              } catch (JSONException e) {
                e.printStackTrace();
              }
            }
          }

          @Override public void onError(Throwable e) {
            MDEBUG.d("onError e : " + e.toString());
            new NornetroToast(AgencyJoin3Activity.this, "인증번호 요청에 실패했습니다. 다시 시도해 주세요.", 1);
          }

          @Override public void onComplete() {
            MDEBUG.d("onComplete");
            if (AuthRes != null) {
              MDEBUG.d("onComplete result : " + AuthRes.get("result"));
              MDEBUG.d("onComplete message : " + AuthRes.get("message"));
              MDEBUG.d("onComplete code : " + AuthRes.get("code"));
              MDEBUG.d("onComplete ermessage : " + AuthRes.get("ermessage"));

              if (Boolean.valueOf(AuthRes.get("result"))) {
                new NornetroToast(AgencyJoin3Activity.this, AuthRes.get("message"), 1);

                // Restarting the 3-minute timer gives the new code a full window, and isRequest
                // again permits a confirm.
                myCountDownTimer.start();
                myReAuthCountDownTimer.start();
                tv_BtnCertification.setVisibility(View.GONE);
                tv_BtnReCertification.setVisibility(View.VISIBLE);
                isRequest = true;
              } else {
                new NornetroToast(AgencyJoin3Activity.this, AuthRes.get("ermessage"), 1);
              }
            }
          }
        }));
  }

  /**
   * onNext sets isVerify from whether the response has an error object and records the verified
   * number; onComplete then updates the UI from the parsed result.
   */
  private void requestVerifyAuthNum(final String phone, final String authnum) {
    authverifycompositeDisposable.clear();

    JsonObject param = new JsonObject();
    param.addProperty("phone_number", phone);
    param.addProperty("auth_number", authnum);

    RequestApi requestApi = RetrofitApi.getInstance()
        .getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.POST))
        .create(RequestApi.class);

    authverifycompositeDisposable.add(requestApi.requestVerifyAuthNumber(param)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new DisposableObserver<JsonObject>() {
          @Override public void onNext(final JsonObject jsonObject) {
            if (jsonObject != null) {
              MDEBUG.d("onNext jsonObject : " + jsonObject.toString());

              try {
                jsonVerifyAuth = new JSONObject(jsonObject.toString());

                verifyAuthRes.put("result", String.valueOf(jsonVerifyAuth.get("result")));
                if (jsonVerifyAuth.has("error")) {
                  mError = new Error(jsonVerifyAuth.getJSONObject("error"));
                  verifyAuthRes.put("code", mError.errorJson.getString("code"));
                  verifyAuthRes.put("ermessage", mError.errorJson.getString("message"));
                  isVerify = false;
                } else {
                  verifyAuthRes.put("message", String.valueOf(jsonVerifyAuth.get("message")));
                  isVerify = true;
                  // phone is the mobile text captured when confirm was pressed, so mPhone matches
                  // exactly what the server verified.
                  mPhone = phone;
                }
              } catch (JSONException e) {
                e.printStackTrace();
              }
            }
          }

          @Override public void onError(Throwable e) {
            MDEBUG.d("onError : " + e.toString());
            new NornetroToast(AgencyJoin3Activity.this, "인증번호 확인에 실패했습니다. 다시 시도해 주세요.", 1);
          }

          @Override public void onComplete() {
            MDEBUG.d("onComplete");
            if (verifyAuthRes != null) {
              MDEBUG.d("onComplete : " + verifyAuthRes.get("result"));
              MDEBUG.d("onComplete : " + verifyAuthRes.get("message"));
              MDEBUG.d("onComplete : " + verifyAuthRes.get("code"));
              MDEBUG.d("onComplete : " + verifyAuthRes.get("ermessage"));

              // Success cancels both timers so the code cannot expire afterward, marks the confirm
              // button as done and restores the plain request button for a possible new number.
              if (Boolean.valueOf(verifyAuthRes.get("result"))) {
                new NornetroToast(AgencyJoin3Activity.this, verifyAuthRes.get("message"), 1);

                myCountDownTimer.cancel();
                myReAuthCountDownTimer.cancel();
                tv_BtnCertificationConfirm.setText("인증완료");
                tv_BtnCertification.setVisibility(View.VISIBLE);
                tv_BtnReCertification.setVisibility(View.GONE);
                isVerify = true;
              } else {
                new NornetroToast(AgencyJoin3Activity.this, verifyAuthRes.get("ermessage"), 1);
                isVerify = false;
              }
              // Runs on both outcomes so the join button reflects the new isVerify value.
              getValidate();
            }
          }
        }));
  }

  /**
   * An empty email returns without a request, leaving isAbleEmail false. The server's result names
   * whether the account exists, so only the string "false" marks the email available; any other
   * value marks it taken.
   */
  private void getEmailCheck(final String id) {

    if (TextUtils.isEmpty(id)) {
      return;
    }

    compositeDisposable.clear();

    RequestApi requestApi = RetrofitApi.getInstance()
        .getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET))
        .create(RequestApi.class);

    compositeDisposable.add(requestApi.requestUserCheck(id)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new DisposableObserver<JsonObject>() {
          @Override public void onNext(final JsonObject jsonObject) {
            if (jsonObject != null) {
              MDEBUG.d("jsonObject : " + jsonObject.toString());
              try {
                JSONObject resultJson = new JSONObject(jsonObject.toString());
                if (resultJson.getString("result").equals("false")) {
                  isAbleEmail = true;
                  new NornetroToast(AgencyJoin3Activity.this, "사용 가능한 이메일입니다.", 1);
                } else {
                  isAbleEmail = false;
                  new NornetroToast(AgencyJoin3Activity.this, "사용 할 수 없는 이메일입니다. 다시 한번 확인해 주세요.", 1);
                }
              } catch (JSONException e) {
                e.printStackTrace();
              }
            }
          }

          @Override public void onError(Throwable e) {
            new NornetroToast(AgencyJoin3Activity.this, "이메일 확인에 실패했습니다. 다시 시도해 주세요.", 1);
          }

          // getValidate runs only on completion; after onError isAbleEmail keeps whatever value it
          // had before the call.
          @Override public void onComplete() {
            getValidate();
          }
        }));
  }

  private void selectFile(int requestCode) {
    String[] mimeTypes = {"image/jpeg", "image/png"};
    Intent photoIntent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        .putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);

    if (photoIntent.resolveActivity(getPackageManager()) != null) {
      try {
        startActivityForResult(photoIntent, requestCode);
      } catch (ActivityNotFoundException e) {
        new NornetroToast(this, "파일을 읽을 수 없습니다", 0).show();
      }
    }
  }

  /**
   * Switches the radio images and enables or disables the manager name field and select button.
   * While enabled, the label is grey as long as it still contains the placeholder word "선택", and
   * dark once a name has been chosen.
   */
  private void setPeterSaleButton(boolean has) {
    if (has) {
      iv_Have.setImageResource(R.drawable.btn_radio_on_18);
      iv_None.setImageResource(R.drawable.btn_radio_off_18);
      tv_InputName.setBackgroundResource(R.drawable.round_background_stoke_ceaeaea_r1);

      if (tv_InputName.getText().toString().contains("선택")) {
        tv_InputName.setTextColor(getResources().getColor(R.color.cc4c4c5));
      } else {
        tv_InputName.setTextColor(getResources().getColor(R.color.font_01));
      }

      tv_InputName.setEnabled(true);

      tv_BtnSelect.setEnabled(true);

      isHave = true;
    } else {
      iv_Have.setImageResource(R.drawable.btn_radio_off_18);
      iv_None.setImageResource(R.drawable.btn_radio_on_18);
      tv_InputName.setBackgroundResource(
          R.drawable.round_background_stoke_cececec_solid_f5f5f5_r1);
      tv_InputName.setTextColor(getResources().getColor(R.color.c999999));
      tv_InputName.setEnabled(false);
      tv_BtnSelect.setEnabled(false);

      isHave = false;
    }
  }

  /**
   * Only RESULT_OK results are handled. A new profile pick replaces the earlier list, allowing up
   * to 2 images. For the manager list, a non-empty name is shown and its admin_user_idx stored; an
   * empty name switches the form to "none".
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    if (resultCode == RESULT_OK) {
      switch (requestCode) {
        case PROFILE_IMAGE:
          if (profile_file == null) {
            profile_file = new ArrayList<>();
          }
          profile_file.clear();
          afterImageImported(data, profile_file, 2);
          break;
        case PETER_SALE_NAME:
          MDEBUG.d("name : " + data.getStringExtra("name"));
          MDEBUG.d("admin_user_idx : " + data.getStringExtra("admin_user_idx"));
          if(!UtilsClass.isEmpty(data.getStringExtra("name"))){
            tv_InputName.setText(data.getStringExtra("name"));
            tv_InputName.setTextColor(getResources().getColor(R.color.font_01));
            adminidx = data.getStringExtra("admin_user_idx");
          }else{
            setPeterSaleButton(false);
          }
          break;
      }
    }
  }

  /**
   * Merges the single-result Uri and every ClipData item into one list and then applies three
   * checks in order: count, size and type. Any message is collected in stringpath and shown once
   * at the end, and an empty stringpath means no toast.
   */
  private void afterImageImported(Intent data, ArrayList<Uri> listImagepath, int maxsize) {

    String stringpath = "";

    ClipData clipData = data.getClipData();
    if (data.getData() == null && clipData == null) {
      stringpath = "파일을 가져올 수 없었습니다";
    } else {
      ArrayList<Uri> uris = new ArrayList<>();
      if (data.getData() != null) {
        uris.add(data.getData());
      }
      if (data.getClipData() != null) {
        for (int i = 0; i < data.getClipData().getItemCount(); ++i) {
          uris.add(data.getClipData().getItemAt(i).getUri());
        }
      }

      // Example with maxsize 2 and an empty list: picking 3 images fails the count test and shows
      // the maximum-count message without adding anything.
      if (uris.size() <= maxsize && listImagepath.size() + uris.size() <= maxsize) {
        // The size check is delegated to UtilsClass with the limit 10; one failing file rejects
        // the whole batch with the per-file size message.
        if (UtilsClass.assertFilesSizeFromUri(this, 10, uris)) {
          for (int i = 0; i < uris.size(); i++) {
            profile = uris.get(i);

            MDEBUG.d("uris businessDocUri : " + profile);

            // The extension comes from the content resolver's MIME type, not the file name; for
            // example, image/jpeg maps to "jpg", which is accepted.
            String extension = MimeTypeMap.getSingleton()
                .getExtensionFromMimeType(AgencyJoin3Activity.this.getContentResolver()
                    .getType(profile));

            if (extension == null || !extension.toLowerCase().equals("jpg") && !extension.toLowerCase()
                .equals("png") && !extension.toLowerCase().equals("jpeg")) {
              Toast.makeText(this, "jpg, gif, png의 확장자명을 가진 파일을 업로드 해주세요.",
                  Toast.LENGTH_SHORT).show();
            } else {
              // The stored entry is a Uri parsed from the real file path so registerAgencyV3 can
              // use getPath on it. Each accepted image reloads the circular 400×400 preview, so
              // the last accepted one is what the user sees.
              listImagepath.add(Uri.parse(UtilsClass.getRealPath(this, profile)));
              profile.toString();
              Glide.with(this)
                  .load(profile)
                  .apply(new RequestOptions().circleCrop().override(400, 400).dontAnimate())
                  .into(iv_ProfileImg);
            }
          }
        } else {
          stringpath = "파일용량은 개당 10MB 까지 가능합니다";
        }
      } else {
        stringpath = "업로드 가능한 파일개수는 최대 " + maxsize + "개 입니다";
      }
    }
    if (!stringpath.isEmpty()) {
      Toast.makeText(this, stringpath, Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * Wraps a response's error object; the auth callbacks read errorJson directly.
   */
  class Error {
    JSONObject errorJson;

    private Error(final JSONObject errorJson) {
      MDEBUG.d("Error obj : " + errorJson.toString());
      if (errorJson == null) {
        throw new IllegalArgumentException();
      }
      this.errorJson = errorJson;
    }

    /**
     * Returns null for an empty key, a missing or JSON-null value, or any failure. Otherwise the
     * first JSONTypes entry that supports the type does the cast, and type.cast on the raw value
     * is used when none does.
     */
    public <T> T get(String key, Class<T> type) {
      if (TextUtils.isEmpty(key)) {
        return null;
      }

      try {
        if (errorJson.isNull(key)) {
          return null;
        }

        for (JSONGetInterface jsongi : JSONTypes.getInstance().getTypeList()) {
          if (jsongi.isSupport(type)) {
            return (T) jsongi.cast(errorJson, key);
          }
        }

        return type.cast(errorJson.get(key));
      } catch (Exception ignore) {
      }

      return null;
    }
  }

  /**
   * Counts down the 3-minute code validity into tvCountNum.
   */
  public class MyCountDownTimer extends CountDownTimer {
    public MyCountDownTimer(long millisInFuture, long countDownInterval) {
      super(millisInFuture, countDownInterval);
    }

    /**
     * Formats as mm:ss; for example, 125000 ms gives 2 minutes and 125 − 120 = 5 seconds, shown as
     * "02:05".
     */
    @SuppressLint("DefaultLocale") @Override public void onTick(long millisUntilFinished) {
      tvCountNum.setText(String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
          TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
              TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
    }

    /**
     * On expiry the display shows 00:00, isRequest is cleared so confirm refuses the old code, and
     * the request button replaces the re-request button.
     */
    @Override public void onFinish() {
      MDEBUG.d("MyCountDownTimer onFinish");

      myCountDownTimer.cancel();
      tvCountNum.setText("00:00");

      new NornetroToast(AgencyJoin3Activity.this, "인증번호 유효시간이 초과했습니다. 다시 인증요청을 해주세요.", 0);
      isRequest = false;
      tv_BtnCertification.setVisibility(View.VISIBLE);
      tv_BtnReCertification.setVisibility(View.GONE);
    }
  }

  /**
   * Counts down the 60-second wait shown on the re-request button.
   */
  public class MyReAuthCountDownTimer extends CountDownTimer {
    public MyReAuthCountDownTimer(long millisInFuture, long countDownInterval) {
      super(millisInFuture, countDownInterval);
    }

    @SuppressLint("DefaultLocale") @Override public void onTick(long millisUntilFinished) {
      // Integer division floors the seconds; for example, 59400 ms shows "재요청(59s)".
      tv_BtnReCertification.setText("재요청" + "(" + millisUntilFinished / 1000 + "s" + ")");
    }

    /**
     * Once the wait ends, the normal request button returns; pressing it goes to requestReAuthNum
     * because isReauth is already true.
     */
    @Override public void onFinish() {
      MDEBUG.d("MyCountDownTimer onFinish");

      myReAuthCountDownTimer.cancel();
      tv_BtnReCertification.setVisibility(View.GONE);
      tv_BtnCertification.setVisibility(View.VISIBLE);
    }
  }

  /**
   * The button is first disabled and given the inactive background, then the method returns at the
   * first false gate. Only when all five gates are true does it become enabled with the active
   * background, so the order of checks does not affect the outcome.
   */
  private void getValidate(){
    tv_BtnJoin.setEnabled(false);
    tv_BtnJoin.setBackground(getResources().getDrawable(R.drawable.round_background_cbbf0db_r2));

    if (!isAbleEmail){
      return;
    }

    if (!isAblepw){
      return;
    }

    if (!isAblePhone){
      return;
    }

    if (!isVerify){
      return;
    }

    if (!isGreating){
      return;
    }

    tv_BtnJoin.setEnabled(true);
    tv_BtnJoin.setBackground(getResources().getDrawable(R.drawable.round_background_c1db177_r2));

  }
}
