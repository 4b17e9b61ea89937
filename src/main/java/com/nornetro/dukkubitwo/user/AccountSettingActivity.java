/*
 * Shows the account settings screen and switches among four setting layouts (logged out, ordinary
 * user, agent, and agent without a verified registration code) plus a profile header. onCreate
 * binds views and wires every row through init, then getUserProfile refreshes the shared
 * NornetroApplication.loginData from the server, saves it under "DAuth" and picks the visible
 * layout when the request completes. Edit rows open other activities with request codes, and
 * onActivityResult acts only on RESULT_OK: code 0 uploads a picked profile image, 9998 refreshes
 * the screen and 9999 forces a logout. Logout, password change and a successful withdrawal all end
 * in logout(), which clears login state, unregisters push through SendBird and finishes with
 * RESULT_OK. The four Rx requests each own a CompositeDisposable that is cleared before they
 * subscribe again.
 */
package com.nornetro.dukkubitwo.user;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.JSONGetInterface;
import com.nornetro.dukkubitwo.JSONTypes;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.Utils.UtilsClass;
import com.nornetro.dukkubitwo.etc.NornetroToast;
import com.nornetro.dukkubitwo.etc.LogoutDialog;
import com.nornetro.dukkubitwo.etc.NoModifyDialog;
import com.nornetro.dukkubitwo.etc.NoModifyNotMasterDialog;
import com.nornetro.dukkubitwo.etc.SignoutDialog;
import com.nornetro.dukkubitwo.house.HouseRegistV2Activity;
import com.nornetro.dukkubitwo.http.ApiCaller;
import com.nornetro.dukkubitwo.http.ImageUploader;
import com.nornetro.dukkubitwo.http.RetrofitApi;
import com.nornetro.dukkubitwo.http.request.RequestApi;
import com.nornetro.dukkubitwo.sendbirdUtils.SharedPreferencesUtils;
import com.nornetro.dukkubitwo.sendbrid.ConnectionManager;
import com.nornetro.dukkubitwo.sendbrid.PushUtils;
import com.nornetro.dukkubitwo.usersetting.ContacttimeActivity;
import com.nornetro.dukkubitwo.zeromembership.ZeroMembershipIntroV2Activity;
import com.facebook.login.LoginManager;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonObject;
import com.nhn.android.naverlogin.OAuthLogin;
import com.sendbird.android.SendBird;
import com.sendbird.android.SendBirdException;
import com.sendbird.android.User;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountSettingActivity extends NornetroAppBaseActivity{

    /**
     * Log tag; only the level log in settingView uses it.
     */
    public final String TAG = getClass().getSimpleName();

    /**
     * Maps the two flags set by getStatus to a label: both true gives "both", only assert_imDae
     * gives "imDae", and every other case, including both false, gives "imCha". The flags keep
     * their default false until getStatus's background task has run.
     */
    private String assertFaFormat(){
        if(assert_imCha && assert_imDae)return "both";
        else if(assert_imDae) return "imDae";
        else return "imCha";
    }

    private ImageView btn_profile;
    private ImageView image_profile_header;
    /**
     * Image picked in the gallery. onActivityResult first stores the content Uri here, then
     * replaces it with a file Uri built from the media DATA column before uploading.
     */
    private Uri profile;
    /**
     * Whole user-detail response, kept so the registration-number row can read
     * result.data.agency.registration_code later. It stays null until the profile request delivers
     * a body that parses.
     */
    private JSONObject profileJson;
    /**
     * Last withdrawal response. It is written in onNext and read in onComplete of the same
     * request.
     */
    private JSONObject signoutJson;
    /**
     * Holds only the key "result": the text form of the auth-verify response's "result" element.
     * Each request overwrites it, and onComplete parses it as a boolean.
     */
    private HashMap<String, String> authVerifyres = new HashMap<>();
    /**
     * Kept as a field rather than a local so onDestroy can dismiss a withdrawal dialog that is
     * still showing.
     */
    private SignoutDialog signout;
    /**
     * Glide manager tied to this activity. It is created in onCreate before init so the header
     * load posted by settingView can use it, and it is set to null in finish.
     */
    private RequestManager mRequestManager;
    /**
     * Request code handled in onActivityResult, where a RESULT_OK calls PushUtils.setSnooze.
     */
    private static final int CHAT_ABLE_TIME = 3001;
    private static final int KAKAO_UNLINK = 2001;
    /**
     * The "pushAgrees" preferences, opened in onCreate; updatePushAgreement reads the same file
     * again by name.
     */
    SharedPreferences pushAgreePrefs;

    /**
     * Request code shared by both membership rows. A RESULT_OK from that screen makes
     * onActivityResult open HouseRegistV2Activity with an empty "hidx" extra.
     */
    private static final int INTENT_HOUSE_REGIST = 3002;

    /**
     * Uploads one image, then records its server path, and calls back on the main thread. The
     * result is "Y" when both steps succeed, "N" when the path update fails, and null when the
     * upload fails or answers with an "error" other than "0". A modal progress dialog covers the
     * screen while the background work runs. The outer catch only covers creating and starting the
     * task; failures inside doInBackground become null there.
     */
    @SuppressLint("StaticFieldLeak")
    private void imageUpload(final Uri imageUri, final ValueCallback<String> callback) {

        try {
            new AsyncTask<String, String, String>(){
                private AlertDialog progressDialog;

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    // Built in onPreExecute so it is created and shown on the main thread before
                    // the upload starts; onPostExecute dismisses it.
                    progressDialog = new AlertDialog.Builder(AccountSettingActivity.this).setIcon(android.R.drawable.ic_dialog_alert)
                            .setMessage("프로필 이미지를 변경하는 중 입니다...").create();
                    progressDialog.show();
                }

                @Override
                protected String doInBackground(String... params) {

                    String response = null;
                    // ImageUploader takes a list, so the single Uri is wrapped in one. The
                    // function name selects the profile-image endpoint.
                    ArrayList<Uri> uris = new ArrayList<>();
                    uris.add(imageUri);

                    ImageUploader uploader = new ImageUploader("", uris);
                    uploader.setFunction("profile_img_upload");

                    try{
                        response = uploader.uploadImage();
                        JSONObject jsonObject = new JSONObject(response);
                        // Only an "error" of exactly "0" counts as success. The server's
                        // "thumbnail" value is then passed to updateImagePath, and its "Y" or "N"
                        // becomes the task's result.
                        if(jsonObject.getString("error").equals("0")){
                            response = updateImagePath(jsonObject.getString("thumbnail"));
                        }else{
                            response = null;
                        }
                    }catch(Exception e){
                        // Any exception, including a non-JSON response or a missing key, ends as
                        // null, which the caller treats the same as "N".
                        response = null;
                        e.printStackTrace();
                    }
                    return response;
                }

                @Override
                protected void onPostExecute(String response) {
                    super.onPostExecute(response);
                    if (progressDialog != null && progressDialog.isShowing()){
                        progressDialog.dismiss();
                    }
                    // The callback runs on the main thread, so it can update views and show toasts
                    // directly.
                    callback.onReceiveValue(response);
                }
            }.execute();

        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Tells the server to use the uploaded file as the profile image. When the reply's "error" is
     * "0", it stores the reply's "path" in loginData and returns "Y"; any other error code or
     * exception returns "N". It is called only from imageUpload's doInBackground, so it runs on
     * the worker thread. loginData changes here but is saved to "DAuth" later, by the main-thread
     * callback in onActivityResult.
     */
    private String updateImagePath(final String thumbnail){

        String result = "N";
        String type = "get";
        String function = "update_profile_img_path";
        String response = null;
        ApiCaller updater = new ApiCaller();
        updater.setMethod(type);
        updater.setFunction(function);
        updater.addParams("uidx", NornetroApplication.loginData.getUidx());
        updater.addParams("file", thumbnail);

        try{
            response = updater.getResponse();
            JSONObject jsonObject = new JSONObject(response);
            if(jsonObject.getString("error").equals("0")){
                // onActivityResult later reloads the header image from this same loginData value
                // and passes it back as the "image" extra.
                NornetroApplication.loginData.setProile_image(jsonObject.getString("path"));
                result = "Y";
            }
        }catch(Exception e){
            result = "N";
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Back always reports RESULT_OK with an empty Intent. This replaces any result set earlier,
     * such as the one carrying the new "image" path after an upload. The toolbar arrow calls
     * finish() alone and keeps that earlier result.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_OK, new Intent());
        finish();
    }
    private TextView tv_user_name;
    private TextView tv_UserName;
    private TextView tv_AgencyName;
    private TextView tv_UserPhonenumber;
    private TextView tv_AgencyPhonenumber;
    private TextView tv_UserTelnumber;
    private TextView tv_AgencyTelnumber;
    private TextView text_email;
    private TextView tv_Level_date;
    private ImageView ivBtnBack;
    private ImageView iv_AgencyName;
    private ImageView iv_rightallow;
    private ConstraintLayout cl_UserMemberLayout;
    private ConstraintLayout cl_BrokerregistrationnumberSection;
    private ConstraintLayout cl_RegistrationNumberSection;
    private ConstraintLayout cl_UserSignOutLayout;
    private ConstraintLayout cl_UserLogOutLayout;
    private ConstraintLayout cl_AgeencyLogOutLayout;
    private ConstraintLayout cl_NoLogOutLayout;
    private ConstraintLayout cl_UserNameLayout;
    private ConstraintLayout cl_UserPhoneLayout;
    private ConstraintLayout cl_UserTelLayout;
    private ConstraintLayout cl_TimeLayout;
    private ConstraintLayout cl_AgencyNameLayout;
    private ConstraintLayout cl_AgencyPhoneLayout;
    private ConstraintLayout cl_AgencyTelLayout;
    private ConstraintLayout cl_AgencyLicenseNumLayout;
    private RelativeLayout rl_Btn_Level;
    private TextView tv_userlevel;
    private ConstraintLayout cl_LogoutPushLayout;
    private ConstraintLayout cl_UserPushLayout;
    private ConstraintLayout cl_AgencyPushLayout;
    private ConstraintLayout cl_AgencyPassLayout;
    private ConstraintLayout cl_UserPassLayout;
    private ConstraintLayout cl_UserpincodeLayout;
    private TextView centerline;
    private TextView tv_LogoutVersion;
    private TextView tv_AggencyVersion;
    private TextView tv_NonLogoutVersion;
    private TextView tv_UserVersion;

    private ViewGroup cl_ProfileLayout;
    private ViewGroup layout_agency_setting;
    private ViewGroup layout_user_setting;
    private ViewGroup layout_noncertification_setting;
    private ViewGroup layout_logout_setting;

    /**
     * Written by getStatus on its worker thread and read by assertFaFormat; both start as false.
     */
    private boolean assert_imCha;
    private boolean assert_imDae;

    /**
     * Typed views over parts of the profile response. mAgencyData stays null unless
     * result.data.agency is present and not JSON null, and onComplete checks for null before
     * reading it.
     */
    private UserData mUserData;
    private AgencyData mAgencyData = null;
    private VerificationData mVerificationData = null;
    private ZeroInfo mZeroInfo;

    /**
     * Binds every view field. It must run before settingView and getUserProfile, which use these
     * fields without null checks.
     */
    private void viewInit() {
        layout_user_setting = findViewById(R.id.layout_user_setting);
        layout_agency_setting = findViewById(R.id.layout_agency_setting);
        layout_logout_setting = findViewById(R.id.layout_logout_setting);
        layout_noncertification_setting = findViewById(R.id.layout_noncertification_setting);
        cl_ProfileLayout = findViewById(R.id.cl_ProfileLayout);
        ivBtnBack = findViewById(com.appz.dukkuba.R.id.ivBtnBack);
        image_profile_header = findViewById(R.id.image_profile_header);
        btn_profile = findViewById(R.id.btn_profile);
        text_email = findViewById(R.id.text_email);
        tv_user_name = findViewById(com.appz.dukkuba.R.id.tv_user_name);
        tv_AgencyName = findViewById(R.id.tv_AgencyName);
        iv_AgencyName = findViewById(R.id.iv_AgencyName);
        tv_UserName = findViewById(R.id.tv_UserName);
        rl_Btn_Level = findViewById(R.id.rl_Btn_Level);
        tv_Level_date = findViewById(R.id.tv_Level_date);
        cl_UserMemberLayout = findViewById(R.id.cl_UserMemberLayout);
        cl_UserSignOutLayout = findViewById(R.id.cl_UserSignOutLayout);
        cl_UserPushLayout = findViewById(R.id.cl_UserPushLayout);
        cl_LogoutPushLayout = findViewById(R.id.cl_LogoutPushLayout);
        cl_AgencyPushLayout = findViewById(R.id.cl_AgencyPushLayout);
        cl_TimeLayout = findViewById(R.id.cl_TimeLayout);
        cl_AgencyPassLayout = findViewById(R.id.cl_AgencyPassLayout);
        cl_UserPassLayout = findViewById(R.id.cl_UserPassLayout);
        tv_LogoutVersion=findViewById(R.id.tv_LogoutVersion);
        tv_AggencyVersion=findViewById(R.id.tv_AggencyVersion);
        tv_UserVersion=findViewById(R.id.tv_UserVersion);
        tv_NonLogoutVersion=findViewById(R.id.tv_NonLogoutVersion);
        tv_userlevel=findViewById(R.id.tv_userlevel);
        centerline=findViewById(R.id.centerline);
        iv_rightallow=findViewById(R.id.iv_rightallow);
        cl_UserpincodeLayout=findViewById(R.id.cl_UserpincodeLayout);
        cl_BrokerregistrationnumberSection = findViewById(R.id.cl_BrokerregistrationnumberSection);
        cl_RegistrationNumberSection = findViewById(R.id.cl_RegistrationNumberSection);
        cl_AgencyPhoneLayout = findViewById(R.id.cl_AgencyPhoneLayout);
        tv_AgencyPhonenumber = findViewById(R.id.tv_AgencyPhonenumber);
        cl_AgencyLicenseNumLayout = findViewById(R.id.cl_AgencyLicenseNumLayout);
        cl_UserPhoneLayout = findViewById(R.id.cl_UserPhoneLayout);
        tv_UserPhonenumber = findViewById(R.id.tv_UserPhonenumber);
        cl_UserLogOutLayout = findViewById(R.id.cl_UserLogOutLayout);
        cl_AgeencyLogOutLayout = findViewById(R.id.cl_AgeencyLogOutLayout);
        cl_NoLogOutLayout = findViewById(R.id.cl_NoLogOutLayout);
        cl_AgencyNameLayout = findViewById(R.id.cl_AgencyNameLayout);
        cl_UserNameLayout = findViewById(R.id.cl_UserNameLayout);
        cl_AgencyTelLayout = findViewById(R.id.cl_AgencyTelLayout);
        tv_AgencyTelnumber = findViewById(R.id.tv_AgencyTelnumber);
        cl_UserTelLayout = findViewById(R.id.cl_UserTelLayout);
        tv_UserTelnumber = findViewById(R.id.tv_UserTelnumber);

    }

    /**
     * Binding comes first because settingView sets texts and listeners on the bound views.
     */
    private void init(){
        viewInit();
        settingView();
    }

    /**
     * Each Rx request has its own container, so clearing one, before a new subscription or in
     * onDestroy, does not cancel the others. compositeDisposable serves requestAuthVerify,
     * zeroinfoDisposable serves zeroInfo, profileDisposable serves getUserProfile and
     * signoutDisposable serves signout.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private CompositeDisposable zeroinfoDisposable = new CompositeDisposable();
    private CompositeDisposable isfauserDisposable = new CompositeDisposable();
    private CompositeDisposable pushtokencompositeDisposable = new CompositeDisposable();
    private CompositeDisposable signoutDisposable = new CompositeDisposable();
    private CompositeDisposable profileDisposable = new CompositeDisposable();
    /**
     * Fills texts from the current loginData and attaches every row's click listener. It runs once
     * from init and again after each RESULT_OK for request code 9998, so texts refresh after an
     * edit. A view keeps only one click listener, so re-running replaces the listeners instead of
     * stacking them. The profile request started in onCreate updates loginData but does not call
     * this method, so its values appear the next time this method runs.
     */
    @SuppressLint("DefaultLocale")
    private void settingView(){

        Log.d(TAG,"level =========================="+NornetroApplication.loginData.getLevel());

        // setLevelIcon may start a zeroInfo request, so each re-run of settingView for a "z"
        // member requests the zero-member info again.
        setLevelIcon();

        // An empty nickname shows a placeholder text instead, both in the header and in the name
        // row below.
        tv_user_name.setText(TextUtils.isEmpty(NornetroApplication.loginData.getNickname())?"유효하지 않은 사용자이름":NornetroApplication.loginData.getNickname());

        // Only user_type "user" fills the user name row. Every other type, such as "agent", fills
        // the agency name row.
        if (NornetroApplication.loginData.getUser_type().equals("user")) {
            tv_UserName.setText(TextUtils.isEmpty(NornetroApplication.loginData.getNickname())?"유효하지 않은 사용자이름":NornetroApplication.loginData.getNickname());
        } else {
            tv_AgencyName.setText(TextUtils.isEmpty(NornetroApplication.loginData.getNickname())?"유효하지 않은 사용자이름":NornetroApplication.loginData.getNickname());
        }

                // Closes without setResult, unlike onBackPressed, so any result set earlier stays
                // in place.
                ivBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MDEBUG.d("area_back");
                finish();
            }
        });

        btn_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent;

                // From API 23, both storage permissions must already be granted. If either is
                // missing, both are requested with code 1 and the picker is not opened here;
                // onRequestPermissionsResult opens it once both are granted. For example, READ
                // granted but WRITE not granted still takes this branch.
                if (Build.VERSION.SDK_INT >= 23 && (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                } else {
                    // Agents whose master_is is "0" get the no-modify dialog; an empty or any
                    // other master_is lets them pick. A user_type other than "agent" or "user"
                    // makes the tap do nothing.
                    if (NornetroApplication.loginData.getUser_type().equals("agent")) {
                        if(!TextUtils.isEmpty(NornetroApplication.loginData.getMaster_is())&&NornetroApplication.loginData.getMaster_is().equals("0")){
                            showNoModifyDialog();
                        }else{
                            // Request code 0 sends the picked image to the upload branch of
                            // onActivityResult.
                            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(intent, 0);
                        }
                    } else if (NornetroApplication.loginData.getUser_type().equals("user")) {
                        intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(intent, 0);
                    }
                }
            }
        });

        // The email is trimmed first, so a value made only of spaces also shows "-".
        text_email.setText(TextUtils.isEmpty(NornetroApplication.loginData.getEmail().trim())?"-":NornetroApplication.loginData.getEmail().trim());

        // Posted so it runs after the header view is attached. An empty profile image passes a
        // null model to Glide, which then shows the profile_80 error drawable. The edit button
        // gets 6dp elevation against the image's 5dp, so it is drawn above the image.
        image_profile_header.post(new Runnable() {
            @Override
            public void run() {
                mRequestManager
                        .load(!TextUtils.isEmpty(NornetroApplication.loginData.getProile_image()) ? NornetroApplication.loginData.getProile_image() : null)
                        .apply(new RequestOptions()
                                .error(R.drawable.profile_80)
                                .centerCrop()
                                .circleCrop())
                        .into(image_profile_header);

                ViewCompat.setElevation(image_profile_header, UtilsClass.convertDpToPixel(5, AccountSettingActivity.this));
                ViewCompat.setElevation(btn_profile, UtilsClass.convertDpToPixel(6, AccountSettingActivity.this));
            }
        });

        // Both membership entries use INTENT_HOUSE_REGIST, so a RESULT_OK from the membership
        // screen opens the house registration screen.
        cl_UserMemberLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(AccountSettingActivity.this, ZeroMembershipIntroV2Activity.class);
                startActivityForResult(i, INTENT_HOUSE_REGIST);
            }
        });

        rl_Btn_Level.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MDEBUG.d("예시앱 맴버쉽이동");
                Intent i=new Intent(AccountSettingActivity.this, ZeroMembershipIntroV2Activity.class);
                startActivityForResult(i,INTENT_HOUSE_REGIST);

            }
        });
        // The three logout rows, in the user, logged-out and agency layouts, carry identical
        // confirm handlers. The same steps are repeated in each.
        cl_UserLogOutLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogoutDialog logoutDialog=new LogoutDialog(AccountSettingActivity.this);
                logoutDialog.setOnLogoutClickListener(new LogoutDialog.OnLogoutClickListener() {
                    @Override
                    public void onLogoutClick() {
                        // Each provider's own session is closed first. "nornetro" and unknown
                        // values skip straight to logout().
                        switch(NornetroApplication.loginData.getLogged_in()){
                            // The kakao sign-out is handed to KakaologinActivity with type
                            // "logout". It is started without waiting for a result, and logout()
                            // below finishes this screen right after.
                            case "kakao":
                                Intent intent= new Intent(AccountSettingActivity.this, KakaologinActivity.class);
                                intent.putExtra("type","logout");
                                startActivity(intent);
                                break;
                            case "facebook":
                                LoginManager.getInstance().logOut();
                                break;
                            case "naver":
                                OAuthLogin.getInstance().logout(AccountSettingActivity.this);
                                break;
                            case "apple":
                                FirebaseAuth.getInstance().signOut();
                                break;
                        }


                        // logout() already calls finish(). The dialog is dismissed afterwards
                        // because finishing the activity does not close it, and the toast is shown
                        // last.
                        logout();
                        if (logoutDialog != null && logoutDialog.isShowing()) {
                            logoutDialog.dismiss();
                        }
                        new NornetroToast(AccountSettingActivity.this,"로그아웃 되었습니다.",0);
                    }
                });
                logoutDialog.show();
            }
        });

        // Same confirm steps as the other two logout rows.
        cl_NoLogOutLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogoutDialog logoutDialog=new LogoutDialog(AccountSettingActivity.this);
                logoutDialog.setOnLogoutClickListener(new LogoutDialog.OnLogoutClickListener() {
                    @Override
                    public void onLogoutClick() {
                                switch(NornetroApplication.loginData.getLogged_in()){
                                    case "kakao":
                                        Intent intent= new Intent(AccountSettingActivity.this, KakaologinActivity.class);
                                        intent.putExtra("type","logout");
                                        startActivity(intent);
                                        break;
                                    case "facebook":
                                        LoginManager.getInstance().logOut();
                                        break;
                                    case "naver":
                                        OAuthLogin.getInstance().logout(AccountSettingActivity.this);
                                        break;
                                    case "apple":
                                        FirebaseAuth.getInstance().signOut();
                                        break;
                                }

                        logout();
                        if (logoutDialog != null && logoutDialog.isShowing()) {
                            logoutDialog.dismiss();
                        }
                        new NornetroToast(AccountSettingActivity.this,"로그아웃 되었습니다.",0);
                    }
                });
                logoutDialog.show();
            }
        });
        // Agency layout's logout row; same steps as the other two.
        cl_AgeencyLogOutLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogoutDialog logoutDialog=new LogoutDialog(AccountSettingActivity.this);
                logoutDialog.setOnLogoutClickListener(new LogoutDialog.OnLogoutClickListener() {
                    @Override
                    public void onLogoutClick() {
                        switch(NornetroApplication.loginData.getLogged_in()){
                            case "kakao":
                                Intent intent= new Intent(AccountSettingActivity.this, KakaologinActivity.class);
                                intent.putExtra("type","logout");
                                startActivity(intent);
                                break;
                            case "facebook":
                                LoginManager.getInstance().logOut();
                                break;
                            case "naver":
                                OAuthLogin.getInstance().logout(AccountSettingActivity.this);
                                break;
                            case "apple":
                                FirebaseAuth.getInstance().signOut();
                                break;
                        }


                        logout();
                        if (logoutDialog != null && logoutDialog.isShowing()) {
                            logoutDialog.dismiss();
                        }
                        new NornetroToast(AccountSettingActivity.this,"로그아웃 되었습니다.",0);
                    }
                });
                logoutDialog.show();
            }
        });
        // The same formatted version label is written into all four version views, so whichever
        // layout is visible shows it.
        tv_LogoutVersion.setText(String.format(getResources().getString(R.string.app_version), "2.15.14"));
        tv_AggencyVersion.setText(String.format(getResources().getString(R.string.app_version), "2.15.14"));
        tv_UserVersion.setText(String.format(getResources().getString(R.string.app_version), "2.15.14"));
        tv_NonLogoutVersion.setText(String.format(getResources().getString(R.string.app_version), "2.15.14"));

        // Withdrawal asks for confirmation first. Confirming calls signout(), whose request
        // continues after the dialog is dismissed. Login state is cleared only when the server's
        // reply carries an empty error message.
        cl_UserSignOutLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                signout = new SignoutDialog(AccountSettingActivity.this);
                signout.setOnSignoutClickListener(new SignoutDialog.OnSignoutClickListener() {
                    @SuppressLint("StaticFieldLeak")
                    @Override
                    public void onSignoutClick() {
                        signout();
                        if (signout != null && signout.isShowing()) {
                            signout.dismiss();
                        }
                    }

                });
                signout.show();
            }
        });

        // All three push rows open the edit screen in "push" mode with 9998. A RESULT_OK therefore
        // also triggers the SendBird update and the settingView refresh in onActivityResult.
        cl_UserPushLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(AccountSettingActivity.this, AccountSettingEditActivity.class);
                i.putExtra("mode","push");
                startActivityForResult(i,9998);
            }
        });

        cl_LogoutPushLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(AccountSettingActivity.this, AccountSettingEditActivity.class);
                i.putExtra("mode","push");
                startActivityForResult(i,9998);
            }
        });

        cl_AgencyPushLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(AccountSettingActivity.this, AccountSettingEditActivity.class);
                i.putExtra("mode","push");
                startActivityForResult(i,9998);
            }
        });




        // setOnClickListener makes the row clickable. The profile request's onComplete runs later,
        // and it is what disables this row for masters (master_is "1").
        cl_AgencyNameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    Intent i = new Intent(AccountSettingActivity.this, AccountSettingEditActivity.class);
                    i.putExtra("mode", "name");
                    startActivityForResult(i, 9998);


            }
        });

        // User name edits return through 9998, like the other edit rows.
        cl_UserNameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(AccountSettingActivity.this, AccountSettingEditActivity.class);
                i.putExtra("mode","name");
                startActivityForResult(i,9998);
            }
        });

        // The two-argument formatNumber with a country code exists from API 21 (LOLLIPOP); older
        // devices use the one-argument form. The profile request stores phone numbers without
        // dashes, so this formatting adds separators based on the device locale's country.
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= Build.VERSION_CODES.LOLLIPOP) {

            tv_AgencyPhonenumber.setText(PhoneNumberUtils.formatNumber(NornetroApplication.loginData.getMobile_phone(), Locale.getDefault().getCountry()));

            tv_UserPhonenumber.setText(PhoneNumberUtils.formatNumber(NornetroApplication.loginData.getMobile_phone(), Locale.getDefault().getCountry()));

        }else{

            tv_AgencyPhonenumber.setText(PhoneNumberUtils.formatNumber(NornetroApplication.loginData.getMobile_phone()));

            tv_UserPhonenumber.setText(PhoneNumberUtils.formatNumber(NornetroApplication.loginData.getMobile_phone()));
        }

        // Both phone rows first ask the server whether the phone is already verified.
        // requestAuthVerify opens the phone editor only when it is not.
        cl_AgencyPhoneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                MDEBUG.d("phoneLayout setOnClickListener");
                requestAuthVerify();
            }
        });

        // Opens the license number screen without a request code, so returning from it does not
        // refresh this screen.
        cl_AgencyLicenseNumLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(AccountSettingActivity.this,LicenseNumActivity.class);
                startActivity(i);
            }
        });

        cl_UserPhoneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MDEBUG.d("phoneLayout setOnClickListener");
                requestAuthVerify();
            }
        });

        // For agents, the profile request replaces office_phone with the agency's "telephone", so
        // this field can hold either number.
        MDEBUG.d("getOffice_phone : " + NornetroApplication.loginData.getOffice_phone());
        if (sdk >= Build.VERSION_CODES.LOLLIPOP) {

            tv_AgencyTelnumber.setText(PhoneNumberUtils.formatNumber(NornetroApplication.loginData.getOffice_phone(), Locale.getDefault().getCountry()));

            tv_UserTelnumber.setText(PhoneNumberUtils.formatNumber(NornetroApplication.loginData.getOffice_phone(), Locale.getDefault().getCountry()));

        }else{

            tv_AgencyTelnumber.setText(PhoneNumberUtils.formatNumber(NornetroApplication.loginData.getOffice_phone()));

            tv_UserTelnumber.setText(PhoneNumberUtils.formatNumber(NornetroApplication.loginData.getOffice_phone()));
        }

        // An agent with master_is "0" cannot edit the office phone, the same rule as for the
        // profile image and the registration rows.
        cl_AgencyTelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(NornetroApplication.loginData.getMaster_is())&&NornetroApplication.loginData.getMaster_is().equals("0")){
                    showNoModifyDialog();
                }else{
                    Intent i = new Intent(AccountSettingActivity.this, AccountSettingEditActivity.class);
                    i.putExtra("mode", "tel");
                    startActivityForResult(i, 9998);
                }
            }

        });

        cl_UserTelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(AccountSettingActivity.this, AccountSettingEditActivity.class);
                i.putExtra("mode","tel");
                startActivityForResult(i,9998);
            }
        });





        // The contact-time screen returns through 9998. That handler reconnects to SendBird with
        // "timaablemodify", which calls PushUtils.setDoNotDisturb.
        cl_TimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(AccountSettingActivity.this, ContacttimeActivity.class);
                startActivityForResult(i,9998);
            }
        });



        cl_AgencyPassLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only accounts with logged_in "nornetro" can change the password here. Social
                // accounts get a toast.
                if(!NornetroApplication.loginData.getLogged_in().equals("nornetro")){
                    new NornetroToast(AccountSettingActivity.this,"소셜 계정 비밀번호 변경은 해당 서비스 앱을 이용해 주세요.",0);
                }else{
                    Intent i = new Intent(AccountSettingActivity.this, AccountSettingEditActivity.class);
                    i.putExtra("mode", "pass");
                    // Request code 9999 is used only by the two password rows. A RESULT_OK there
                    // shows a re-login toast and calls logout().
                    startActivityForResult(i, 9999);
                }
            }
        });

        cl_UserPassLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(!NornetroApplication.loginData.getLogged_in().equals("nornetro")){
                    new NornetroToast(AccountSettingActivity.this,"소셜 계정 비밀번호 변경은 해당 서비스 앱을 이용해 주세요.",0);
                }else{
                    Intent i=new Intent(AccountSettingActivity.this, AccountSettingEditActivity.class);
                    i.putExtra("mode","pass");
                    startActivityForResult(i,9999);
                }
            }
        });
        // Pin reset opens without a request code; nothing here reacts when it closes.
        cl_UserpincodeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(AccountSettingActivity.this, PincodeResetActivity.class);
                startActivity(i);
            }
        });
        // Broker registration number edit. It is blocked for master_is "0", and the screen
        // refreshes through 9998.
        cl_BrokerregistrationnumberSection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!TextUtils.isEmpty(NornetroApplication.loginData.getMaster_is())&&NornetroApplication.loginData.getMaster_is().equals("0")){
                    showNoModifyDialog();
                }else{
                    Intent i = new Intent(AccountSettingActivity.this, BrokerRegNummodifyActivity.class);
                    startActivityForResult(i, 9998);
                }
                }

        });
        cl_RegistrationNumberSection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(NornetroApplication.loginData.getMaster_is())&&NornetroApplication.loginData.getMaster_is().equals("0")){
                    showNoModifyDialog();
                }else{

                    try {
                        // The registration code comes from the stored profile response, so the row
                        // does nothing until that response has arrived. A JSONException, such as
                        // when "agency" is missing or JSON null, is logged and nothing opens.
                        if (profileJson == null) return;
                        Intent i = new Intent(AccountSettingActivity.this, RegNummodifyActivity.class);
                        i.putExtra("registration_code",profileJson.getJSONObject("result").getJSONObject("data").getJSONObject("agency").getString("registration_code"));
                        startActivityForResult(i, 9998);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
    /**
     * Typed read access to the "user" object of the profile response. get returns null for an
     * empty key, for a missing or JSON-null value, and on any failure. Otherwise the first
     * JSONGetInterface from JSONTypes that supports the requested class converts the value; if
     * none does, the raw value is cast. For example, if no registered type supports String and the
     * stored value is the number 5, clazz.cast throws and get returns null.
     */
    class UserData {
        JSONObject json;

        private UserData(JSONObject json) {
            MDEBUG.d("User obj : " + json.toString());
            if (json == null)
                throw new IllegalArgumentException();
            this.json = json;
        }

        public <T> T get(String key, Class<T> clazz) {
            if (TextUtils.isEmpty(key))
                return null;

            try {
                if (json.isNull(key))
                    return null;
                for (JSONGetInterface g : JSONTypes.getInstance().getTypeList()) {
                    if (g.isSupport(clazz))
                        return (T) g.cast(json, key);
                }
                return clazz.cast(json.get(key));
            } catch (Exception e) {
                return null;
            }
        }
    }
    /**
     * Same lookup rules as UserData, over the profile response's "agency" object. The profile
     * request's onComplete reads "is_agency_reg_code" through it.
     */
    class AgencyData {
        JSONObject json;

        private AgencyData(JSONObject json) {
            MDEBUG.d("Agency obj : " + json.toString());
            if (json == null)
                throw new IllegalArgumentException();
            this.json = json;
        }

        public <T> T get(String key, Class<T> clazz) {
            if (TextUtils.isEmpty(key))
                return null;

            try {
                if (json.isNull(key))
                    return null;
                for (JSONGetInterface g : JSONTypes.getInstance().getTypeList()) {
                    if (g.isSupport(clazz))
                        return (T) g.cast(json, key);
                }
                return clazz.cast(json.get(key));
            } catch (Exception e) {
                return null;
            }
        }
    }
    /**
     * Same lookup rules, over the whole zero-info response. Unlike the other wrappers, its
     * constructor does not log. zeroInfo's onComplete reads "zeroDate" through it.
     */
    class ZeroInfo {
        JSONObject json;

        private ZeroInfo(JSONObject json) {
            if (json == null)
                throw new IllegalArgumentException();
            this.json = json;
        }

        public <T> T get(String key, Class<T> clazz) {
            if (TextUtils.isEmpty(key))
                return null;

            try {
                if (json.isNull(key))
                    return null;
                for (JSONGetInterface g : JSONTypes.getInstance().getTypeList()) {
                    if (g.isSupport(clazz))
                        return (T) g.cast(json, key);
                }
                return clazz.cast(json.get(key));
            } catch (Exception e) {
                return null;
            }
        }
    }

    /**
     * Same lookup rules, over the profile response's "is_verification" object.
     */
    class VerificationData {
        JSONObject json;

        private VerificationData(JSONObject json) {
            MDEBUG.d("Verification obj : " + json.toString());
            if (json == null)
                throw new IllegalArgumentException();
            this.json = json;
        }

        public <T> T get(String key, Class<T> clazz) {
            if (TextUtils.isEmpty(key))
                return null;

            try {
                if (json.isNull(key))
                    return null;
                for (JSONGetInterface g : JSONTypes.getInstance().getTypeList()) {
                    if (g.isSupport(clazz))
                        return (T) g.cast(json, key);
                }
                return clazz.cast(json.get(key));
            } catch (Exception e) {
                return null;
            }
        }
    }

    /**
     * A restored instance finishes at once and skips setup, so after recreation the screen closes
     * instead of being rebuilt. The order below matters: the layout must be set before init binds
     * views, the Glide manager must exist before settingView posts its header load, and
     * getUserProfile comes last because it changes the visibility of bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            finish();
            return;
        }
        overridePendingTransition(R.anim.atv_left_in, R.anim.atv_left_out);
        setContentView(R.layout.activity_setting);
        mRequestManager = Glide.with(this);
        pushAgreePrefs = getSharedPreferences("pushAgrees", MODE_PRIVATE);
        pushAgreePrefs.edit();
        MDEBUG.d("getOffice_phone : " + NornetroApplication.loginData.getOffice_phone());
        MDEBUG.d("getUser_type : " + NornetroApplication.loginData.getUser_type());
        init();

        // Runs after settingView, so the first texts come from the loginData cached earlier. This
        // request updates the stored loginData and decides which layout is visible.
        getUserProfile();
    }

    /**
     * The exit animation is set right after super.finish(), which is when it takes effect. The
     * Glide manager is dropped at the same time.
     */
    @Override
    public void finish() {

        super.finish();
        mRequestManager = null;
        overridePendingTransition(R.anim.atv_right_in, R.anim.atv_right_out);
    }

    @Override
    protected void onDestroy() {
        // The withdrawal dialog is closed here so it does not outlive the activity window.
        if (signout != null && signout.isShowing()) {
            signout.dismiss();
        }
        // Only these three containers are cleared here. The SendBird connection is also dropped
        // whenever the screen is destroyed.
        compositeDisposable.clear();
        zeroinfoDisposable.clear();
        profileDisposable.clear();
        UtilsClass.sendBirdDisconnect();

        super.onDestroy();
    }

    /**
     * Any request code is handled the same way; only code 1 is requested in this class. Both
     * entries must be granted, in the order they were requested (READ, then WRITE), before the
     * picker opens with code 0. An empty result, as when the request is cancelled, or any refusal
     * shows a toast instead. For example, [GRANTED, DENIED] shows the toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 0);
        } else {
            new NornetroToast(this, "사진 파일 접근 동의가 없으면 사진을 업로드할 수 없습니다.", 1);
        }
    }

    /**
     * The order matters. connectToSendBird reads uidx before loginData.logout() runs, so it still
     * logs in as the current user and can unregister the push token. The cleared state is then
     * saved under "DAuth". updatePushToken reads uidx again after the logout and sends 0 when it
     * is empty. Finally the screen finishes with RESULT_OK.
     */
    private void logout() {

        connectToSendBird("logout");
        NornetroApplication.loginData.logout();
        NornetroApplication.channel_logged_in=false;
        NornetroApplication.auth_token="";
        SharedPreferencesUtils.putJson("DAuth",NornetroApplication.loginData);
        updatePushToken();
        setResult(RESULT_OK, new Intent());
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MDEBUG.d("onActivityResult requestCode : " + requestCode);
        MDEBUG.d("onActivityResult resultCode : " + resultCode);
        MDEBUG.d("onActivityResult data : " + data);
        // Only RESULT_OK is handled; a cancelled picker or edit screen changes nothing here.
        if(resultCode == RESULT_OK){
            switch(requestCode){

                case CHAT_ABLE_TIME:
                    PushUtils.setSnooze(this, 123, 123);
                    break;
                case INTENT_HOUSE_REGIST:
                    // Skipped when the screen is already finishing, so the house screen is not
                    // started from a closing activity.
                    if (isFinishing()) return;
                    MDEBUG.d("방등록하기");
                    Intent houseRegistIntent = new Intent(AccountSettingActivity.this, HouseRegistV2Activity.class);
                    houseRegistIntent.putExtra("hidx","");
                    startActivity(houseRegistIntent);

                break;
                // Gallery result. The content Uri is resolved to a file path through the media
                // DATA column and then uploaded. If the query returns no cursor, the content Uri
                // itself is uploaded. The cursor is closed in finally on every path.
                case 0:
                    if (data != null && data.getData() != null) {
                        profile = data.getData();
                        Cursor cursor = null;
                        try {
                            cursor = getContentResolver().query(profile, null, null, null, null);
                            if(cursor != null){
                                cursor.moveToNext();
                                profile = Uri.fromFile(new File(cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA))));
                            }
                        } finally {
                            if (cursor != null) {
                                cursor.close();
                            }
                        }

                        imageUpload(profile, new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String result) {
                                // imageUpload gives null when the upload fails and "N" when the
                                // path update fails; both show the error toast. Only "Y" reaches
                                // the success branch.
                                if(TextUtils.isEmpty(result) || "N".equals(result)) {
                                    new NornetroToast(AccountSettingActivity.this,"업로드 도중 오류가 발생했습니다",1);

                                } else {
                                    new NornetroToast(AccountSettingActivity.this,"프로필 사진이 변경되었습니다.",1);
                                    // updateImagePath already changed loginData on the worker
                                    // thread, so it is saved here and the header is reloaded from
                                    // the new path. The "image" extra gives the caller the new
                                    // picture path.
                                    SharedPreferencesUtils.putJson("DAuth",NornetroApplication.loginData);
                                    mRequestManager
                                            .load(NornetroApplication.loginData.getProile_image())
                                            .apply(new RequestOptions()
                                                    .error(R.drawable.profile_80)
                                                    .centerCrop()
                                                    .circleCrop())
                                            .into(image_profile_header);

                                    ViewCompat.setElevation(image_profile_header, UtilsClass.convertDpToPixel(5, AccountSettingActivity.this));
                                    ViewCompat.setElevation(btn_profile, UtilsClass.convertDpToPixel(6, AccountSettingActivity.this));
                                    Intent mIntent = new Intent();
                                    mIntent.putExtra("image",NornetroApplication.loginData.getProile_image());
                                    setResult(RESULT_OK,mIntent);
                                }
                            }
                        });
                    }
                    break;

                // Every screen launched with 9998 lands here. A SendBird reconnect with
                // "timaablemodify" runs first. An agent whose master_is is "0", whose title equals
                // the fixed title string, and whose has_realtor_no is "false" then sees the
                // not-master dialog. Last, settingView redraws texts from loginData.
                case 9998:

                    MDEBUG.d("수정 하고 옴");
                    connectToSendBird("timaablemodify");
                    if(NornetroApplication.loginData.getMaster_is().equals("0")&&NornetroApplication.loginData.getTitle().equals("소속공인중개사")){

                        if (NornetroApplication.loginData.getHas_realtor_no().equals("false")){

                            showNoModifyNotMasterDialog();

                        }

                    }
                    settingView();

                    break;
                // Only the password rows launch with 9999. After a change the user must log in
                // again, so this calls logout().
                case 9999:

                    new NornetroToast(AccountSettingActivity.this,"변경된 비밀번호로 다시 로그인해주세요",1);
                    logout();
                    break;
            }
        }
    }



    /**
     * Logs in to SendBird as the current uidx and, once connected, does one action. "logout"
     * unregisters the current push token, "timaablemodify" calls PushUtils.setDoNotDisturb with
     * fixed times, and any other value only connects. An empty uidx skips everything, and a
     * connection error is logged with no action. sendBirdDisconnect is called right after the
     * login is requested, not from the callback.
     */
    private void connectToSendBird(final String action) {
        MDEBUG.d("NornetroApplication.loginData.getUidx() : " + NornetroApplication.loginData.getUidx());
        if (UtilsClass.isEmpty(NornetroApplication.loginData.getUidx())) {
            return;
        }
        ConnectionManager.login(NornetroApplication.loginData.getUidx(), new SendBird.ConnectHandler() {

            @Override
            public void onConnected(User user, SendBirdException e) {
                if (e != null) {
                    MDEBUG.d("onConnected SendBirdException e : " + e);
                    return;
                }
                if (action.equals("logout")) {
                    SendBird.unregisterPushTokenForCurrentUser(NornetroApplication.pushToken, null); //  이게 로그아웃할 떄만 없엠
                } else if (action.equals("timaablemodify")) {
                    MDEBUG.d("샌드버드 여기 들어오니");
                    PushUtils.setDoNotDisturb(AccountSettingActivity.this, 17, 0, 19, 0);

                }
            }
        });

        UtilsClass.sendBirdDisconnect();
    }

    /**
     * With no uidx, the layout is chosen from loginData alone, without a request. An empty
     * logged_in shows the logout layout, a type other than "user" shows the agency layout, and
     * "user" shows the user layout. Otherwise the user detail is fetched on the io scheduler and
     * parsed on the main thread into loginData, which is then saved; onComplete picks the layout.
     */
    private void getUserProfile(){
                MDEBUG.d("getUserProfile data");
        if (UtilsClass.isEmpty(NornetroApplication.loginData.getUidx())) {
            if(TextUtils.isEmpty(NornetroApplication.loginData.getLogged_in())) {
                layout_logout_setting.setVisibility(View.VISIBLE);
                layout_user_setting.setVisibility(View.GONE);
                layout_agency_setting.setVisibility(View.GONE);
                cl_ProfileLayout.setVisibility(View.GONE);
            } else{
                if (!NornetroApplication.loginData.getUser_type().equals("user")) {
                    layout_agency_setting.setVisibility(View.VISIBLE);
                    centerline.setVisibility(View.GONE);
                    tv_userlevel.setVisibility(View.GONE);
                    if ((NornetroApplication.loginData.getMaster_is().equals("1") && NornetroApplication.loginData.getTitle().equals("중개보조원")) || (NornetroApplication.loginData.getMaster_is().equals("0") && NornetroApplication.loginData.getTitle().equals("소속공인중개사"))) {
                        cl_AgencyLicenseNumLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    layout_user_setting.setVisibility(View.VISIBLE);
                }
            }
        }else {
            mShowProgress();
            // Disposes any earlier profile request before starting a new one, so an older response
            // does not also write to loginData.
            profileDisposable.clear();
            RequestApi mapi = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET)).create(RequestApi.class);
            profileDisposable.add(
                    mapi.requestUserdetail(NornetroApplication.loginData.getUidx())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(new DisposableObserver<JsonObject>() {
                                @Override
                                public void onNext(@NonNull JsonObject jsonObject) {
                                    // Fields are copied one by one. A JSONException stops the
                                    // copy: fields set before it keep their new values, and the
                                    // "DAuth" save at the end is skipped. onComplete still runs
                                    // and chooses the layout from whatever loginData holds.
                                    if (jsonObject != null) {
                                        MDEBUG.d("jsonObject : " + jsonObject);
                                        try {
                                            profileJson = new JSONObject(jsonObject.toString());

                                            JSONObject userJson;
                                            userJson = profileJson.getJSONObject("result").getJSONObject("data").getJSONObject("user");
                                            NornetroApplication.loginData.setNickname(userJson.getString("name"));
                                            NornetroApplication.loginData.setUidx(userJson.getString("uidx"));
                                            NornetroApplication.loginData.setMaster_id(userJson.getString("master_id"));
                                            NornetroApplication.loginData.setLevel(userJson.getString("level"));
                                            NornetroApplication.loginData.setEmail(userJson.getString("email"));
                                            // A JSON null read with getString comes back as the
                                            // text "null", which is stored as an empty string.
                                            // Otherwise dashes are removed; for example
                                            // "010-1234-5678" is stored as "01012345678".
                                            NornetroApplication.loginData.setMobile_phone(userJson.getString("mobile_phone").equals("null") ? "" : userJson.getString("mobile_phone").replace("-",""));
                                            NornetroApplication.loginData.setOffice_phone(userJson.getString("office_phone").equals("null") ? "" : userJson.getString("office_phone").replace("-",""));
                                            NornetroApplication.loginData.setUser_type(userJson.getString("user_type"));
                                            // The profile image path is switched from its
                                            // "original" form to "thumb" by plain text
                                            // replacement, so every "original" in the path is
                                            // replaced.
                                            NornetroApplication.loginData.setProile_image(userJson.getString("profile_img").replace("original", "thumb"));
                                            NornetroApplication.loginData.setApi_token(userJson.isNull("api_token") ? "" : userJson.getString("api_token"));
                                            NornetroApplication.loginData.setMaster_is(userJson.getString("is_master"));
                                            NornetroApplication.loginData.setTitle(userJson.getString("title"));
                                            mUserData = new UserData(profileJson.getJSONObject("result").getJSONObject("data").getJSONObject("user"));
                                            // Agency details exist only when "agency" is present
                                            // and not JSON null. In that case the agency's
                                            // "telephone" replaces the office_phone just set from
                                            // the user object.
                                            if (!profileJson.getJSONObject("result").getJSONObject("data").isNull("agency")) {
                                                MDEBUG.d("mAgencyData.isNull");
                                                mAgencyData = new AgencyData(profileJson.getJSONObject("result").getJSONObject("data").getJSONObject("agency"));
                                                NornetroApplication.loginData.setAgency_name(profileJson.getJSONObject("result").getJSONObject("data").getJSONObject("agency").getString("agency_name").equals("null") ? "" : profileJson.getJSONObject("result").getJSONObject("data").getJSONObject("agency").getString("agency_name"));
                                                NornetroApplication.loginData.setAidx(profileJson.getJSONObject("result").getJSONObject("data").getJSONObject("agency").getString("aidx").equals("null") ? "" : profileJson.getJSONObject("result").getJSONObject("data").getJSONObject("agency").getString("aidx"));
                                                NornetroApplication.loginData.setOffice_phone(profileJson.getJSONObject("result").getJSONObject("data").getJSONObject("agency").getString("telephone").equals("null") ? "" : profileJson.getJSONObject("result").getJSONObject("data").getJSONObject("agency").getString("telephone"));
                                            }

                                            // Verification flags are stored as the strings the
                                            // server sends. The 9998 branch of onActivityResult
                                            // compares has_realtor_no to "false".
                                            if (!profileJson.getJSONObject("result").getJSONObject("data").isNull("is_verification")) {
                                                MDEBUG.d("mVerificationData.isNull");
                                                NornetroApplication.loginData.setHas_realtor_no(profileJson.getJSONObject("result").getJSONObject("data").getJSONObject("is_verification").getString("has_realtor_no").equals("null") ? "" : profileJson.getJSONObject("result").getJSONObject("data").getJSONObject("is_verification").getString("has_realtor_no"));
                                                NornetroApplication.loginData.setHas_reg_no(profileJson.getJSONObject("result").getJSONObject("data").getJSONObject("is_verification").getString("has_reg_no").equals("null") ? "" : profileJson.getJSONObject("result").getJSONObject("data").getJSONObject("is_verification").getString("has_reg_no"));



                                                mVerificationData = new VerificationData(profileJson.getJSONObject("result").getJSONObject("data").getJSONObject("is_verification"));

                                            }


                                            // Times are read only in a three-part "HH:mm:ss" form.
                                            // "09:30:00" splits into three parts and stores hour 9
                                            // and minute 30. "09:30" has two parts and is skipped,
                                            // leaving the previous values in loginData. The same
                                            // rule holds for all four time fields below.
                                            if (!userJson.isNull("call_start_time")){
                                                String start_hourmin = userJson.getString("call_start_time");
                                                if(!TextUtils.isEmpty(start_hourmin)){
                                                    String[] tmp = start_hourmin.split(":");
                                                    if(tmp.length > 2) {
                                                        NornetroApplication.loginData.setCall_start_time_hour(Integer.parseInt(tmp[0]));
                                                        NornetroApplication.loginData.setCall_start_time_minute(Integer.parseInt(tmp[1]));
                                                    }
                                                }
                                            }
                                            if (!userJson.isNull("call_end_time")){
                                                String end_hourmin = userJson.getString("call_end_time");
                                                if(!TextUtils.isEmpty(end_hourmin)){
                                                    String[] tmp = end_hourmin.split(":");
                                                    if(tmp.length > 2) {
                                                        NornetroApplication.loginData.setCall_end_time_hour(Integer.parseInt(tmp[0]));
                                                        NornetroApplication.loginData.setCall_end_time_minute(Integer.parseInt(tmp[1]));
                                                    }
                                                }
                                            }

                                            // A missing or JSON-null option type defaults to 0.
                                            NornetroApplication.loginData.setCall_opt_type(userJson.isNull("call_opt_type") ? 0 : userJson.getInt("call_opt_type"));
                                            if (!userJson.isNull("call_opt_start_time")) {
                                                String opt_start_hourmin = userJson.getString("call_opt_start_time");
                                                if(!TextUtils.isEmpty(opt_start_hourmin)) {
                                                    String[] tmp = opt_start_hourmin.split(":");
                                                    if(tmp.length > 2) {
                                                        NornetroApplication.loginData.setCall_opt_start_time_hour(Integer.parseInt(tmp[0]));
                                                        NornetroApplication.loginData.setCall_opt_start_time_minute(Integer.parseInt(tmp[1]));
                                                    }
                                                }
                                            }

                                            if (!userJson.isNull("call_opt_end_time")) {
                                                String opt_end_hourmin = userJson.getString("call_opt_end_time");
                                                if(!TextUtils.isEmpty(opt_end_hourmin)) {
                                                    String[] tmp = opt_end_hourmin.split(":");
                                                    if (tmp.length > 2) {
                                                        NornetroApplication.loginData.setCall_opt_end_time_hour(Integer.parseInt(tmp[0]));
                                                        NornetroApplication.loginData.setCall_opt_end_time_minute(Integer.parseInt(tmp[1]));
                                                    }
                                                }
                                            }
                                            // Both all-day flags default to 0 when they are absent
                                            // or JSON null.
                                            NornetroApplication.loginData.setCall_is_all_day(userJson.isNull("call_is_all_day") ? 0 : userJson.getInt("call_is_all_day"));
                                            NornetroApplication.loginData.setCall_opt_is_all_day(userJson.isNull("call_opt_is_all_day") ? 0 : userJson.getInt("call_opt_is_all_day"));
                                            // Reached, and saved, only when every field above
                                            // parsed without a JSONException.
                                            SharedPreferencesUtils.putJson("DAuth", NornetroApplication.loginData);

                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }

                                // A failed request only hides the progress indicator; no layout
                                // visibility is changed.
                                @Override
                                public void onError(Throwable e) {
                                    mCancelProgress();
                                    MDEBUG.d("onError : " + e.toString());
                                }

                                // Runs after onNext, whether or not its parsing succeeded. An
                                // empty logged_in shows only the logout layout. An agent whose
                                // agency has "is_agency_reg_code" equal to "0" sees only the
                                // non-certification layout. Other agents see the profile header
                                // and the agency layout, and any other type sees the header and
                                // the user layout.
                                @Override
                                public void onComplete() {
                                    if (TextUtils.isEmpty(NornetroApplication.loginData.getLogged_in())) {
                                        layout_logout_setting.setVisibility(View.VISIBLE);
                                        layout_user_setting.setVisibility(View.GONE);
                                        layout_agency_setting.setVisibility(View.GONE);
                                        cl_ProfileLayout.setVisibility(View.GONE);
                                    } else {
                                        if (NornetroApplication.loginData.getUser_type().equals("agent")) {
                                            if (mAgencyData != null && !UtilsClass.isEmpty(mAgencyData.get("is_agency_reg_code", String.class)) && mAgencyData.get("is_agency_reg_code", String.class).equals("0")) {
                                                layout_logout_setting.setVisibility(View.GONE);
                                                layout_user_setting.setVisibility(View.GONE);
                                                layout_agency_setting.setVisibility(View.GONE);
                                                cl_ProfileLayout.setVisibility(View.GONE);
                                                layout_noncertification_setting.setVisibility(View.VISIBLE);
                                            } else {
                                                cl_ProfileLayout.setVisibility(View.VISIBLE);
                                                layout_agency_setting.setVisibility(View.VISIBLE);
                                                centerline.setVisibility(View.GONE);
                                                tv_userlevel.setVisibility(View.GONE);
                                                // 마스터가 아닐때 대표자 이름 수정가능
                                                if (!NornetroApplication.loginData.getMaster_is().equals("1")) {
                                                    iv_AgencyName.setVisibility(View.VISIBLE);
                                                    cl_AgencyNameLayout.setClickable(true);
                                                } else {
                                                    iv_AgencyName.setVisibility(View.GONE);
                                                    cl_AgencyNameLayout.setClickable(false);
                                                }
                                                // The license number row is shown only for two
                                                // combinations: master_is "1" with one fixed title,
                                                // or master_is "0" with another. It is never hidden
                                                // here, so in every other case it keeps the
                                                // visibility it already has.
                                                if ((NornetroApplication.loginData.getMaster_is().equals("1") && NornetroApplication.loginData.getTitle().equals("중개보조원")) || (NornetroApplication.loginData.getMaster_is().equals("0") && NornetroApplication.loginData.getTitle().equals("소속공인중개사"))) {
                                                    cl_AgencyLicenseNumLayout.setVisibility(View.VISIBLE);
                                                }
                                            }
                                        } else {
                                            cl_ProfileLayout.setVisibility(View.VISIBLE);
                                            layout_user_setting.setVisibility(View.VISIBLE);
                                        }
                                        if (!NornetroApplication.loginData.getUser_type().equals("user")) {
                                        }
                                    }
                                    // Hides the progress indicator after the layout is chosen;
                                    // onError hides it on failure.
                                    mCancelProgress();
                                }
                            }));
        }
    }

    /**
     * Withdraws the account. It posts uidx, keeps the reply in signoutJson, and decides in
     * onComplete. A non-empty error.message is shown as a toast and the user stays logged in. An
     * empty message closes the provider session and calls logout(). Only kakao, facebook and naver
     * have a provider step here; any other logged_in value goes straight to logout(). A network
     * error only shows a toast.
     */
    private void signout() {
        signoutDisposable.clear();

        JsonObject jsonObject=new JsonObject();
        jsonObject.addProperty("uidx",NornetroApplication.loginData.getUidx());
        RequestApi mapi = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.POST)).create(RequestApi.class);
        signoutDisposable.add(
                mapi.requestSignout(jsonObject)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<JsonObject>() {
                            @Override
                            public void onNext(@NonNull JsonObject jsonObject) {
                                if (jsonObject != null) {
                                    MDEBUG.d("signout : " + jsonObject.toString());
                                    try {
                                        signoutJson = new JSONObject(jsonObject.toString());
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                MDEBUG.d("onNext jsonObject : " + e.toString());
                                new NornetroToast(AccountSettingActivity.this,"처리중 오류가 발생했습니다. 다시 한 번 시도해주세요.",0);
                            }

                            @Override
                            public void onComplete() {
                                try {
                                    // A reply without an "error" object or a "message" key throws
                                    // JSONException. It is logged, and the user stays logged in
                                    // with no toast.
                                    MDEBUG.d("onComplete signout : " + signoutJson.getJSONObject("error").getString("message"));
                                    if (!UtilsClass.isEmpty(signoutJson.getJSONObject("error").getString("message"))) {
                                        new NornetroToast(AccountSettingActivity.this,signoutJson.getJSONObject("error").getString("message"),0);

                                    } else {

                                        switch (NornetroApplication.loginData.getLogged_in()) {
                                            case "kakao":


                                            Intent intent = new Intent(AccountSettingActivity.this, KakaologinActivity.class);
                                            intent.putExtra("type", "logout");
                                            startActivity(intent);

                                            break;
                                            case "facebook":
                                                LoginManager.getInstance().logOut();
                                                break;
                                            case "naver":
                                                // The naver token deletion runs on an AsyncTask
                                                // worker thread rather than the main thread.
                                                // logout() does not wait for it.
                                                new AsyncTask<Void, Void, Void>() {

                                                    @Override
                                                    protected Void doInBackground(Void... params) {
                                                        // 토큰을 삭제해 완전히 접근을 해제하게 됩니다
                                                        OAuthLogin.getInstance().logoutAndDeleteToken(AccountSettingActivity.this);


                                                        return null;
                                                    }
                                                }.execute();
                                                break;

                                        }


                                        logout();
                                        new NornetroToast(AccountSettingActivity.this,"정상적으로 탈퇴처리 되었습니다.",0);

                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }));
    }

    /**
     * Sends the push token with two agreement flags read from "pushAgrees". "service" and "ad"
     * count as agreed only when stored as 1; a missing key reads as 0 and sends false. It runs on
     * a worker thread, ignores the response and only logs failures.
     */
    @SuppressLint("StaticFieldLeak")
    private void updatePushAgreement() {
        new AsyncTask<String, String, String>() {

            @Override
            protected String doInBackground(String... params) {
                ApiCaller caller = new ApiCaller();
                caller.setMethod("post");
                caller.setFunction("update_push_agreement");
                caller.addParams("token", NornetroApplication.pushToken);
                caller.addParams("service_agree", getSharedPreferences("pushAgrees", MODE_PRIVATE).getInt("service", 0) == 1);
                caller.addParams("marketing_agree", getSharedPreferences("pushAgrees", MODE_PRIVATE).getInt("ad", 0) == 1);

                try {
                    caller.getResponse();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
        }.execute();
    }

    /**
     * Called only from logout(); it reports the push token for device "android". The uidx
     * parameter falls back to the number 0 when loginData has none. The response is ignored and
     * failures are only logged.
     */
    @SuppressLint("StaticFieldLeak")
    private void updatePushToken() {
       new AsyncTask<String, String, String>() {

            @Override
            protected String doInBackground(String... params) {
                String result = null;

                String type = "post";
                String function = "update_push_token";
                ApiCaller caller = new ApiCaller();
                caller.setMethod(type);
                caller.setFunction(function);
                caller.addParams("uidx", !TextUtils.isEmpty(NornetroApplication.loginData.getUidx()) ? NornetroApplication.loginData.getUidx() : 0);
                caller.addParams("device", "android");
                caller.addParams("token", NornetroApplication.pushToken);

                try {
                    caller.getResponse();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return result;
            }
        }.execute();
    }

    /**
     * Asks the server whether the phone is already verified. A true result shows a toast; anything
     * else opens the edit screen in "phone" mode with 9998.
     */
    private void requestAuthVerify(){

        compositeDisposable.clear();

        RequestApi mapi = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET)).create(RequestApi.class);
        compositeDisposable.add(
                mapi.requestAuthVerify(NornetroApplication.loginData.getUidx())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<JsonObject>() {
                            @Override
                            public void onNext(@NonNull JsonObject jsonObject) {
                                if (jsonObject != null) {
                                    // String.valueOf on the Gson element gives its JSON text. A
                                    // boolean true becomes "true", a string "true" becomes
                                    // "\"true\"" with the quotes, and a missing key becomes
                                    // "null"; only the first makes parseBoolean return true. If a
                                    // request completes without onNext, the value from the
                                    // previous call is reused.
                                    authVerifyres.put("result", String.valueOf(jsonObject.get("result")));
                                }
                            }

                            // Errors show a toast and do not change the screen.
                            @Override
                            public void onError(Throwable e) {
                                new NornetroToast(AccountSettingActivity.this,"처리중 오류가 발생했습니다. 다시 한 번 시도해주세요.",0);
                            }

                            @Override
                            public void onComplete() {
                                if(authVerifyres != null){
                                    MDEBUG.d("requestAuthVerify onComplete : " + authVerifyres.get("result"));
                                    if(Boolean.parseBoolean(authVerifyres.get("result"))){
                                        new NornetroToast(AccountSettingActivity.this,"휴대폰 인증이 완료되었습니다. 인증된 휴대폰 번호는 6개월 후 변경이 가능합니다.",0);
                                    }else{
                                        Intent intent = new Intent(AccountSettingActivity.this, AccountSettingEditActivity.class);
                                        intent.putExtra("mode", "phone");
                                        startActivityForResult(intent, 9998);
                                    }
                                }
                            }
                        }));
    }






    /**
     * Fetches the zero-member details for uidx. When "zeroDate" is present, it shows the converted
     * date in tv_Level_date. A null body or any request error shows a toast and closes this whole
     * screen.
     */
    private void zeroInfo(String uidx){

        zeroinfoDisposable.clear();
        RequestApi mapi = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET)).create(RequestApi.class);
        zeroinfoDisposable.add(
                mapi.requestZeroInfo(uidx)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<JsonObject>() {
                            @Override
                            public void onNext(@NonNull JsonObject jsonObject) {
                                if (jsonObject != null) {
                                    try {
                                        JSONObject obj = new JSONObject(jsonObject.toString());
                                        mZeroInfo = new ZeroInfo(obj);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    Toast.makeText(
                                            AccountSettingActivity.this, "일시적인 오류가 발생했습니다. 잠시 후 다시 시도해주세요.",
                                            Toast.LENGTH_SHORT).show();
                                    // This finish() closes the settings screen itself, not just
                                    // the request.
                                    finish();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                Toast.makeText(
                                        AccountSettingActivity.this, "일시적인 오류가 발생했습니다. 잠시 후 다시 시도해주세요.",
                                        Toast.LENGTH_SHORT).show();
                                finish();
                            }

                            @Override
                            public void onComplete() {
                                // Only a non-empty "zeroDate" makes the date line visible;
                                // otherwise the line keeps its current visibility.
                                if (mZeroInfo != null && !TextUtils.isEmpty(mZeroInfo.get("zeroDate", String.class))) {
                                    tv_Level_date.setVisibility(View.VISIBLE);
                                    tv_Level_date.setText("등업일 " + UtilsClass.transDateformatyyyymmdd(mZeroInfo.get("zeroDate", String.class)));
                                }
                            }
                        }));
    }

    /**
     * Tells the user the item cannot be edited. The confirm handler is empty, so only the dialog's
     * own behaviour runs.
     */
    private void showNoModifyDialog() {
        NoModifyDialog noModifyDialog = new NoModifyDialog(this);
        noModifyDialog.setOnConfirmClickListener(new NoModifyDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick() {

            }
        });

        noModifyDialog.show();

    }

    /**
     * Shown after a 9998 result for a non-master with the fixed title and has_realtor_no "false".
     * Confirming does nothing extra.
     */
    private void showNoModifyNotMasterDialog() {
        NoModifyNotMasterDialog noModifyDialog = new NoModifyNotMasterDialog(this);
        noModifyDialog.setOnConfirmClickListener(new NoModifyNotMasterDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick() {

            }
        });

        noModifyDialog.show();

    }


    /**
     * Sets the level label from loginData.getLevel(). "z" also requests zero-member info when a
     * uidx exists, and "p" shows the membership button for user_type "user". Any other level
     * leaves the label and button as they were. Agents always have the membership row hidden here.
     */
    private void setLevelIcon(){

        if (NornetroApplication.loginData.getUser_type().equals("agent")) {
            cl_UserMemberLayout.setVisibility(View.GONE);
        }

        if(NornetroApplication.loginData.getLevel().equals("z")){
            if(!TextUtils.isEmpty(NornetroApplication.loginData.getUidx())){
                zeroInfo(NornetroApplication.loginData.getUidx());
            }
            tv_userlevel.setText("Z회원");
        }else if(NornetroApplication.loginData.getLevel().equals("p")){
            if (NornetroApplication.loginData.getUser_type().equals("user")) {
                rl_Btn_Level.setVisibility(View.VISIBLE);
            }
            tv_userlevel.setText("일반회원");
        }

    }
    /**
     * Checks on a worker thread whether the user holds or uses certain packages, sets assert_imDae
     * and assert_imCha, and produces "Y" or "N". With a "result" of "success", assert_imDae is
     * fa2MyEstate > 0 and assert_imCha is the sum of the other three counters > 0. "Y" is given
     * when count > 0 with all four counters zero, or when that three-counter sum is positive. For
     * example, count 0 with only fa2MyEstate 1 gives "N", while fa3MyDealing 1 gives "Y". Any
     * exception or an "error" result gives "N".
     */
    @SuppressLint("StaticFieldLeak")
    private void getStatus() {
        new AsyncTask<String, String, String>() {

            @Override
            protected String doInBackground(String... params) {
                String result = "N";

                String type = "get";
                // uidx is appended to the function path as a query parameter rather than added
                // with addParams.
                String function = "api/fa/is-fa-user?uidx="+NornetroApplication.loginData.getUidx();

                ApiCaller caller = new ApiCaller();
                caller.setMethod(type);
                caller.setFunction(function);
                String response = null;

                try {
                    response = caller.getResponse();

                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("result").equals("success")){
                        int packagesSum = jsonObject.getInt("count");
                        int myUseProduct = jsonObject.getInt("fa2MyEstate") + jsonObject.getInt("fa2MyDealing") + jsonObject.getInt("fa3MyEstate") + jsonObject.getInt("fa3MyDealing");
                        assert_imDae = jsonObject.getInt("fa2MyEstate") > 0;
                        assert_imCha = ( jsonObject.getInt("fa2MyDealing") + jsonObject.getInt("fa3MyDealing") + jsonObject.getInt("fa3MyEstate") ) > 0;
                          if(packagesSum > 0 && myUseProduct == 0){
                              result = "Y";
                          }else{
                              if(( jsonObject.getInt("fa2MyDealing") + jsonObject.getInt("fa3MyEstate") + jsonObject.getInt("fa3MyDealing") ) > 0) result = "Y";
                          }

                    }else if (jsonObject.getString("result").equals("error")){
                        result = "N";
                    }
                } catch (Exception e) {
                    result = "N";
                    e.printStackTrace();
                }

                return result;
            }
            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                // result starts as "N" and is only ever set to "Y" or "N", so calling equals on it
                // cannot throw.
                if(result.equals("Y")){

                }else if (result.equals("N")){

                }
                }
        }.execute();
    }
}
