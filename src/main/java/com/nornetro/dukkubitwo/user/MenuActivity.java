/*
 * Runs the side menu. onCreate builds a header chosen from NornetroApplication.loginData, wires
 * the menu rows, and starts a profile fetch through getUserProfile when a user index is known. The
 * profile response is written back into loginData, persisted under the "DAuth" key, and wrapped in
 * UserData, AgencyData and VerificationData. The agency gating in onComplete and in doHouseRegist
 * reads those wrappers. onResume compares the cached loginCase with the current login type and
 * rebuilds the header after a login or logout. Screens started for a result report back through
 * onActivityResult, which can refetch the profile, replay the register click or finish the menu.
 */
package com.nornetro.dukkubitwo.user;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.JSONGetInterface;
import com.nornetro.dukkubitwo.JSONTypes;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.Utils.UtilsClass;
import com.nornetro.dukkubitwo.agency.ApprovalWaitingActivity;
import com.nornetro.dukkubitwo.agency.ExistingStep01Activity;
import com.nornetro.dukkubitwo.agency.NewAgencyJoinPage01;
import com.nornetro.dukkubitwo.agency.NewAgencyJoinPage02;
import com.nornetro.dukkubitwo.agency.NoAgencyInfoActivity;
import com.nornetro.dukkubitwo.etc.BasicDialog;
import com.nornetro.dukkubitwo.etc.CustomerCenterActivity;
import com.nornetro.dukkubitwo.etc.NornetroToast;
import com.nornetro.dukkubitwo.etc.NoHaveRealtorNoDialog;
import com.nornetro.dukkubitwo.etc.NoHaveRegNoDialog;
import com.nornetro.dukkubitwo.etc.NoModifyNotMasterDialog;
import com.nornetro.dukkubitwo.etc.NoneApitokenDialog;
import com.nornetro.dukkubitwo.etc.NoticeActivity;
import com.nornetro.dukkubitwo.etc.PinCodeResetDialog;
import com.nornetro.dukkubitwo.etc.RegNumNoModifyDialog;
import com.nornetro.dukkubitwo.etc.RegNumNoModifyNotMasterDialog;
import com.nornetro.dukkubitwo.fa.SafetyDealInfoActivity;
import com.nornetro.dukkubitwo.house.HouseRegistV2Activity;
import com.nornetro.dukkubitwo.house.PaybackRegisterActivity;
import com.nornetro.dukkubitwo.house.TransferInfoActivity;
import com.nornetro.dukkubitwo.http.ApiCaller;
import com.nornetro.dukkubitwo.http.RetrofitApi;
import com.nornetro.dukkubitwo.http.request.RequestApi;
import com.nornetro.dukkubitwo.search.SearchSaleNumberActivity;
import com.nornetro.dukkubitwo.sendbirdUtils.SharedPreferencesUtils;
import com.nornetro.dukkubitwo.sendbrid.ConnectionManager;
import com.nornetro.dukkubitwo.sendbrid.PushUtils;
import com.nornetro.dukkubitwo.zeromembership.ZeroFormTransmitActivity;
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

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Side menu screen. The header switches between a logged-in and a logged-out layout based on
 * NornetroApplication.loginData, menu rows are shown per user type, and agents are routed through
 * agency verification before house registration and the listing screen.
 */
public class MenuActivity extends NornetroAppBaseActivity {
    /**
     * Request code whose handler opens MyHouseListV3Activity, carrying the current
     * registration_code, whenever the returned result is anything other than RESULT_OK.
     */
    private static final int NEED_FINISH = 1;
    /**
     * Request code for AccountSettingActivity. On RESULT_OK the header image, nickname and level
     * label are redrawn from loginData directly, without a new profile request.
     */
    private static final int GO_ACCOUNT_SETTING = 2;
    /**
     * Request code shared by showLoginDialog and LoggedOutViewHolder.goLogin, so both login entry
     * points end in the same GO_LOGIN branch of onActivityResult.
     */
    private static final int GO_LOGIN = 3;
    /**
     * Request code used by the favorite, contact and recent lists. When one of them returns
     * RESULT_OK, the menu finishes as well, so both screens close together.
     */
    private static final int GO_MAIN = 4;
    //사업자 등록 관련
    private static final int AGENCYMODIFY = 6002;
    /**
     * Request code for the membership intro. A RESULT_OK replays the register row click, which
     * refreshes the profile and then runs doHouseRegist.
     */
    private static final int INTENT_HOUSE_REGIST = 6003;


    /**
     * Container that receives the inflated header layout. changeHeaderView empties and refills it,
     * and the image, nickname and level views are later looked up inside it by id. It is bound as
     * optional, so ButterKnife leaves it null when the layout has no such id.
     */
    @BindView(R.id.header_cont)
    @Nullable
    FrameLayout headerCont;
    @BindView(R.id.tv_regist)
    @Nullable
    TextView tvRegist;
    private CoordinatorLayout layout;
    private RequestManager mRequestManager;

    /**
     * Login type that was current when the header was last built. settingView sets it once, and
     * changeHeaderView compares it with the live value. For example, a menu opened logged out ("")
     * that returns from a kakao login sees "kakao", finds a mismatch and rebuilds the header.
     */
    private String loginCase = "";
    private ConstraintLayout btn_peter_membership, btn_peter_commission, btn_event, btn_bizguide, btn_bizplus
            , btn_safety_deal, btn_search_number, btn_notice, btn_customer, btn_inform_agency;
    private TextView tv_btn_test;

    private LinearLayout btn_regist;

    //엘컨트랙트 핀번호 조회
    private CompositeDisposable havepincodecompositeDisposable = new CompositeDisposable();
    /**
     * Used only by setContactTime, which clears it before each post, so an earlier contact-time
     * request is dropped when a new one starts.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Filled from the pin-code response by getHavePinCodeDataFromJson. Each response overwrites
     * the same keys rather than starting with a new map.
     */
    private HashMap<String, String> getHavePinCodeData = new HashMap<>();

    /**
     * Deep-link value read from the "uri" extra in LoggedInViewHolder.bind. For users it is
     * consumed and reset there. onPause also strips the extra from the intent whenever this field
     * is non-empty, so a later rebind does not act on it again.
     */
    private String uri = "";

    //API 프로필정보
    private CompositeDisposable profileDisposable = new CompositeDisposable();
    /**
     * Raw profile response from the latest successful parse. The three wrapper objects are built
     * from sub-objects of this JSON.
     */
    private JSONObject profileJson;
    /**
     * Null until the first profile response parses. doHouseRegist reads it without a null check,
     * so it relies on a profile fetch having completed first.
     */
    private UserData mUserData;
    /**
     * Assigned only when the response carries a non-null "agency" object, and never cleared. A
     * later response without agency data therefore leaves the earlier value in place.
     */
    private AgencyData mAgencyData = null;
    /**
     * Assigned only when "is_verification" is non-null. doHouseRegist returns silently for agents
     * while this field is still null.
     */
    private VerificationData mVerificationData = null;
    private ConstraintLayout cl_BtnPayback;

    /**
     * Identifiers of a reported listing, taken from the launch intent in settingView. Both must be
     * non-empty for the report routing to run.
     */
    private String report_idx = "";
    private String uidx = "";
    /**
     * Request type passed to getUserProfile. It starts as "default" for the onCreate fetch. The
     * register row switches it to "regist", and nothing shown switches it back.
     */
    private String type = "default";

    /**
     * Registration code copied from the agency object of the profile response. It stays "" until a
     * profile containing agency data arrives, and it is forwarded as an extra to the listing
     * screens.
     */
    private String registration_code = "";

    /**
     * Optional binding for the back button. It reports RESULT_OK to the caller and then closes
     * through the overridden finish, which plays the exit animation.
     */
    @OnClick(R.id.btn_back)
    @Optional
    public void backButton() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the system recreates the menu from saved state, the activity closes at once instead
        // of rebuilding its header and fetch from a restored instance.
        if (savedInstanceState != null) {
            finish();
            return;
        }
        // Slide-in animation for opening. The overridden finish plays the mirrored pair on the way
        // out.
        overridePendingTransition(R.anim.atv_left_in, R.anim.atv_left_out);
        setContentView(R.layout.activity_menu);
        // init must run before settingView, because settingView attaches listeners to the row
        // views that init looks up; they would still be null otherwise.
        init();

        MDEBUG.d("NornetroApplication.loginData getUidx : " + NornetroApplication.loginData.getUidx());
        MDEBUG.d("NornetroApplication.loginData getUser_type : " + NornetroApplication.loginData.getUser_type());
        // The profile fetch is asynchronous. settingView below therefore builds the header from
        // the loginData cached on the device, and onComplete redraws the profile image once the
        // response has arrived.
        if (!UtilsClass.isEmpty(NornetroApplication.loginData.getUidx())) {

            getUserProfile(type);
        }

        settingView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one. Because settingView has already recorded
        // loginCase by then, the first pass only adjusts row visibility unless the login changed
        // in between.
        changeHeaderView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only the intent extra is removed here. The field itself is cleared by
        // LoggedInViewHolder.bind once the link has been used.
        String uri = this.uri;
        if (uri != null && !TextUtils.isEmpty(uri)) {
            getIntent().removeExtra("uri");
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing stops the profile and pin-code callbacks from touching views after the
        // activity is destroyed.
        profileDisposable.dispose();
        havepincodecompositeDisposable.dispose();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    /**
     * Every path that closes the menu (back button, back key, GO_MAIN and GO_LOGIN results) goes
     * through here, so the exit animation is always applied.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.atv_right_in, R.anim.atv_right_out);

    }

    private void init() {
        // Binds the activity's @BindView fields and @OnClick methods. The header views are bound
        // separately by the view holders, because the header is inflated later, into headerCont.
        ButterKnife.bind(this);
        mRequestManager = Glide.with(this);
        layout = findViewById(R.id.layout);
        btn_peter_membership = findViewById(R.id.btn_peter_membership);
        cl_BtnPayback = findViewById(R.id.cl_BtnPayback);
        btn_peter_commission = findViewById(R.id.btn_peter_commission);
        btn_safety_deal = findViewById(R.id.btn_safety_deal);
        btn_search_number = findViewById(R.id.btn_search_number);
        btn_notice = findViewById(R.id.btn_notice);
        btn_event = findViewById(R.id.btn_event);
        btn_bizguide = findViewById(R.id.btn_bizguide);
        btn_bizplus = findViewById(R.id.btn_bizplus);
        btn_inform_agency = findViewById(R.id.btn_inform_agency);
        btn_customer = findViewById(R.id.btn_customer);
        tv_btn_test = findViewById(R.id.tv_btn_test);

        btn_regist = findViewById(R.id.btn_regist);
    }

    /**
     * Builds the header from the current login state, handles the reported-listing extras, records
     * loginCase and attaches the click listeners for the rows that are not annotation-bound.
     */
    private void settingView() {
        MDEBUG.d("settingView");
        MDEBUG.d("settingView getUser_type : " + NornetroApplication.loginData.getUser_type());
        Intent intent = getIntent();
        uidx = intent.getStringExtra("uidx");
        report_idx = intent.getStringExtra("report_idx");
        // A non-empty login type counts as logged in; the header choice and the report routing
        // both branch on it.
        if (!TextUtils.isEmpty(NornetroApplication.loginData.getLogged_in())) {
            MDEBUG.d("settingView 로그인");

            makeLoggedInHeader(headerCont);

            if (!UtilsClass.isEmpty(uidx) && !UtilsClass.isEmpty(report_idx)) {
                // Routes a reported listing. If the logged-in uidx equals the extra, for example
                // both "15", the listing screen opens with the report index. A different value,
                // such as "16", instead shows a dialog whose confirmation logs out and opens the
                // login screen.
                if (NornetroApplication.loginData.getUidx().equals(uidx)) {
                    Intent dat= new Intent(this, MyHouseListV3Activity.class);
                    dat.putExtra("uidx", uidx);
                    dat.putExtra("report_idx", report_idx);
                    dat.putExtra("registration_code", registration_code);
                    startActivity(dat);
                } else {
                    showLoginDialog("신고된 매물에 대한 계정 정보가 다릅니다.\n계정을 변경하여 로그인 해 주세요.", true, "취소", "확인");
                }
            }

        } else {
            MDEBUG.d("settingView 로그아웃");

            makeLoggedOutHeader(headerCont);

            if (!UtilsClass.isEmpty(uidx) && !UtilsClass.isEmpty(report_idx)) {
                // need_logut is false here, so confirming only opens the login screen; there is no
                // session to end.
                showLoginDialog("로그인이 필요합니다. 해당 화면으로 이동합니다.", false, "", "확인");
            }
        }

        // Recorded after the header is built, so the first changeHeaderView call in onResume sees
        // no change and leaves the header alone.
        loginCase = NornetroApplication.loginData.getLogged_in();

        // The event, guide and plus rows each open TransferInfoActivity with a fixed "url" extra;
        // only the address differs between them.
        btn_event.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MenuActivity.this, TransferInfoActivity.class);
                intent.putExtra("url", "https://blog.example/posts?category=100");
                startActivity(intent);
            }
        });

        btn_bizguide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MenuActivity.this, TransferInfoActivity.class);
                intent.putExtra("url", "https://sites.example/biz-guide");
                startActivity(intent);
            }
        });

        btn_bizplus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MenuActivity.this, TransferInfoActivity.class);
                intent.putExtra("url", "https://channel.example/biz-plus");
                startActivity(intent);
            }
        });

        // Opens ZeroFormTransmitActivity without any login check.
        btn_peter_commission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MenuActivity.this, ZeroFormTransmitActivity.class);
                startActivity(intent);
            }
        });

        //신고접수 테스트용
        tv_btn_test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MenuActivity.this, ReportProcessingActivity.class);
                startActivity(intent);
            }
        });

        // Setting type to "regist" makes the profile fetch end in doHouseRegist, so the agency
        // checks run on freshly loaded data. Without a uidx, a toast is shown and no request is
        // made.
        btn_regist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = "regist";
                if(UtilsClass.isEmpty(NornetroApplication.loginData.getUidx())){
                    new NornetroToast(MenuActivity.this, MenuActivity.this.getResources().getString(R.string.login_needed), Toast.LENGTH_SHORT).show();
                }else{
                    getUserProfile(type);
                }

            }
        });
    }

    /**
     * Cancel does nothing beyond dismissal. Confirm signs the current account out first when
     * need_logut is true, then opens LoginActivity for GO_LOGIN.
     */
    private void showLoginDialog(String title, final boolean need_logut, String cancel, String confirm) {
        BasicDialog dlg = new BasicDialog(this, title, need_logut, cancel, confirm);
        dlg.setOnCancelClickListener(new BasicDialog.OnCancelClickListener() {
            @Override
            public void onCancelClick() {
            }
        });
        dlg.setOnConfirmClickListener(new BasicDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick() {
                if (need_logut)
                    logout();
                Intent intent = new Intent(MenuActivity.this, LoginActivity.class);
                startActivityForResult(intent, GO_LOGIN);
            }
        });
        dlg.show();
    }

    private void makeLoggedInHeader(ViewGroup view) {
        // inflate with a parent and no attach flag attaches the layout to headerCont and returns
        // headerCont itself. This is why changeHeaderView must empty the container before
        // inflating again.
        View header = LayoutInflater.from(this).inflate(R.layout.menu_header_logged_in_elconst, view);

        LoggedInViewHolder loggedInViewHolder = new LoggedInViewHolder(header);
        loggedInViewHolder.bind();
    }

    private void makeLoggedOutHeader(ViewGroup view) {
        View header = LayoutInflater.from(this).inflate(R.layout.menu_header_logged_out, view);

        // The constructor's ButterKnife binding wires the login and join clicks, so, unlike the
        // logged-in holder, no bind step follows.
        LoggedOutViewHolder loggedOutViewHolder = new LoggedOutViewHolder(header);
    }

    /**
     * Without a uidx the first agency join page opens. For a logged-in "user", "agent" or "gosin",
     * only a toast is built, and any other type does nothing.
     */
    @Optional
    @OnClick(R.id.btn_inform_agency)
    public void goAgencyJoin() {
        if (TextUtils.isEmpty(NornetroApplication.loginData.getUidx())) {
            Intent intent = new Intent(this, NewAgencyJoinPage01.class);
            startActivity(intent);
        } else {
            if ((NornetroApplication.loginData.getUser_type().equals("user"))) {
                new NornetroToast(getApplicationContext(), "개인회원은 중개사 가입이 불가능합니다. 로그아웃 후 다시 시도해주세요.", Toast.LENGTH_LONG);
            } else if (NornetroApplication.loginData.getUser_type().equals("agent") || NornetroApplication.loginData.getUser_type().equals("gosin")) {
                new NornetroToast(getApplicationContext(), "이미 중개사 회원으로 등록되어 있습니다.", Toast.LENGTH_LONG);
            }
        }
    }

    /**
     * Opens account settings for a result; the GO_ACCOUNT_SETTING branch redraws the header from
     * loginData afterwards.
     */
    @OnClick(R.id.btn_goAccountSetting)
    public void goAccountSetting() {
        Intent intent = new Intent(this, AccountSettingActivity.class);
        startActivityForResult(intent, GO_ACCOUNT_SETTING);
    }

    @Optional
    @OnClick(R.id.btn_customer)
    public void goCustomerCenter() {
        Intent intent = new Intent(this, CustomerCenterActivity.class);
        startActivity(intent);
    }

    @Optional
    @OnClick(R.id.btn_payback)
    public void goPayback() {
        Intent intent = new Intent(this, PaybackRegisterActivity.class);
        startActivity(intent);
    }

    /**
     * Agent and gosin accounts get the fixed notice page in TransferInfoActivity. Every other user
     * type gets NoticeActivity.
     */
    @Optional
    @OnClick(R.id.btn_notice)
    public void goNotice() {
        Intent intent;
        if (NornetroApplication.loginData.getUser_type().equals("agent") || NornetroApplication.loginData.getUser_type().equals("gosin")) {
            intent = new Intent(this, TransferInfoActivity.class);
            intent.putExtra("url", "https://blog.example/posts?category=87&parentCategory=87");
        } else {
            intent = new Intent(this, NoticeActivity.class);
        }
        startActivity(intent);
    }

    /**
     * Opens the membership intro for INTENT_HOUSE_REGIST, so a RESULT_OK continues straight into
     * the registration flow.
     */
    @Optional
    @OnClick(R.id.btn_goZero_membership)
    public void goZeroMemberShip() {
        Intent intent = new Intent(this, ZeroMembershipIntroV2Activity.class);
        startActivityForResult(intent,INTENT_HOUSE_REGIST);
    }

    /**
     * Needs a non-empty login type. The list opens for GO_MAIN, so a RESULT_OK from it also closes
     * the menu. goContactList and goRecent follow the same pattern.
     */
    @Optional
    @OnClick(R.id.btn_goFavorite)
    public void goFavorite() {
        if (TextUtils.isEmpty(NornetroApplication.loginData.getLogged_in())) {
            new NornetroToast(this, getResources().getString(R.string.login_needed), Toast.LENGTH_SHORT);
        } else {
            MDEBUG.d("찜한방으로 이동");
            Intent intent = new Intent(this, FavoriteListActivity.class);
            startActivityForResult(intent, GO_MAIN);
        }
    }

    @Optional
    @OnClick(R.id.btn_goContactList)
    public void goContactList() {
        if (TextUtils.isEmpty(NornetroApplication.loginData.getLogged_in())) {
            new NornetroToast(this, getResources().getString(R.string.login_needed), Toast.LENGTH_SHORT);
        } else {
            MDEBUG.d("연락한방으로 이동");
            Intent intent = new Intent(this, ContactListActivity.class);
            startActivityForResult(intent, GO_MAIN);
        }
    }

    /**
     * The safety-deal info opens for logged-out visitors and for any type other than agent or
     * gosin. Those two types only get a toast.
     */
    @Optional
    @OnClick(R.id.btn_gosafety_deal)
    public void goSafetyDeal() {
        if (TextUtils.isEmpty(NornetroApplication.loginData.getLogged_in()) || (!NornetroApplication.loginData.getUser_type().equals("agent") && !NornetroApplication.loginData.getUser_type().equals("gosin"))) {
            Intent intent = new Intent(this, SafetyDealInfoActivity.class);
            startActivity(intent);
        } else {
            new NornetroToast(this, getResources().getString(R.string.not_allowed_agency), Toast.LENGTH_SHORT);
        }
    }

    @Optional
    @OnClick(R.id.btn_goSearchNumber)
    public void goSearchNumber() {
        Intent intent = new Intent(this, SearchSaleNumberActivity.class);
        startActivity(intent);
    }

    @Optional
    @OnClick(R.id.btn_goRecent)
    public void goRecent() {
        if (TextUtils.isEmpty(NornetroApplication.loginData.getLogged_in())) {
            new NornetroToast(getApplicationContext(), getResources().getString(R.string.login_needed), Toast.LENGTH_SHORT);
        } else {
            // Skips the launch while the menu is already closing, so no list screen is started on
            // top of a finishing activity.
            if(isFinishing()){return;}
            MDEBUG.d("최근본방으로 이동");
            Intent intent = new Intent(this, RecentViewListActivity.class);
            startActivityForResult(intent, GO_MAIN);
        }
    }

    /**
     * Dispatches on the request codes above. Any code not listed falls to the empty default and is
     * ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MDEBUG.d("onActivityResult requestCode : " + requestCode);
        MDEBUG.d("onActivityResult resultCode : " + resultCode);
        MDEBUG.d("onActivityResult data : " + data);
        switch (requestCode) {
            case NEED_FINISH:
                if (resultCode != RESULT_OK) {
                    Intent myHouseListIntent = new Intent(this, MyHouseListV3Activity.class);
                    myHouseListIntent.putExtra("registration_code",registration_code);
                    startActivity(myHouseListIntent);
                }
                break;
            case GO_ACCOUNT_SETTING:
                if (resultCode == RESULT_OK) {
                    MDEBUG.d("계정설정 들어갔다 옴");
                    MDEBUG.d("계정설정 들어갔다 옴 : " + NornetroApplication.loginData.getProile_image());
                    // The profile image is loaded into a SimpleTarget rather than an ImageView,
                    // and the target writes the drawable into the header's image view. The error
                    // drawable is shown if the load fails.
                    if (!UtilsClass.isEmpty(NornetroApplication.loginData.getProile_image())) {
                        SimpleTarget<Drawable> drawableTarget = new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                ((ImageView) headerCont.findViewById(R.id.image_profile_header)).setImageDrawable(resource);
                            }
                        };
                        mRequestManager.load(!TextUtils.isEmpty(NornetroApplication.loginData.getProile_image()) ? NornetroApplication.loginData.getProile_image() : null)
                                .apply(new RequestOptions().error(R.drawable.profile_80).centerCrop().circleCrop())
                                .into(drawableTarget);
                    }
                    if (!UtilsClass.isEmpty(NornetroApplication.loginData.getNickname())) {
                        ((TextView) headerCont.findViewById(R.id.text_id)).setText(NornetroApplication.loginData.getNickname());
                    }
                    // Non-user types hide the divider and the level label. For users, level "z"
                    // and level "p" get their own label texts, and any other level leaves the
                    // current text unchanged.
                    if (!UtilsClass.isEmpty(NornetroApplication.loginData.getLevel())) {
                        if (!NornetroApplication.loginData.getUser_type().equals("user")) {
                            ((TextView) headerCont.findViewById(R.id.tvLine)).setVisibility(View.GONE);
                            ((TextView) headerCont.findViewById(R.id.tv_User_level)).setVisibility(View.GONE);
                        } else {
                            if (NornetroApplication.loginData.getLevel().equals("z")) {
                                ((TextView) headerCont.findViewById(R.id.tv_User_level)).setText("Z회원");
                            } else if (NornetroApplication.loginData.getLevel().equals("p")) {
                                ((TextView) headerCont.findViewById(R.id.tv_User_level)).setText("일반회원");
                            }
                        }
                    }
                }
                break;
            case GO_LOGIN:
                MDEBUG.d("resultCode : " + resultCode);
                // Only a "nornetro" login reloads the profile, so agency prompts can follow. Any
                // provider not listed gets the error message. loadChannelLogin runs for every
                // RESULT_OK.
                if (resultCode == RESULT_OK) {
                    String loginType = NornetroApplication.loginData.getLogged_in();
                    switch (loginType) {
                        case "naver":
                            new NornetroToast(this, "네이버 계정으로 로그인 되었습니다.", Toast.LENGTH_SHORT);
                            break;
                        case "kakao":
                            new NornetroToast(this, "카카오 계정으로 로그인 되었습니다.", Toast.LENGTH_SHORT);
                            break;
                        case "facebook":
                            new NornetroToast(this, "페이스북 계정으로 로그인 되었습니다.", Toast.LENGTH_SHORT);
                            break;
                        case "apple":
                            new NornetroToast(this, "apple 계정으로 로그인 되었습니다.", Toast.LENGTH_SHORT);
                            break;
                        case "nornetro":
                            new NornetroToast(this, "하늘방 계정으로 로그인 되었습니다.", Toast.LENGTH_SHORT);
                            MDEBUG.d("has_realtor_no : " + NornetroApplication.loginData.getHas_realtor_no());
                            MDEBUG.d("has_reg_no : " + NornetroApplication.loginData.getHas_reg_no());
                            getUserProfile("default");
                            break;
                        default:
                            new NornetroToast(this, "로그인 중 오류가 발생하였습니다. 재 로그인 부탁드립니다.", Toast.LENGTH_SHORT);
                            break;
                    }

                    NornetroApplication.getGlobalApplicationContext().loadChannelLogin();
                } else if (resultCode == RESULT_CANCELED) {
                    MDEBUG.d("resultCode : 캔슬이면 여기로 들어옴");
                    finish();
                }
                break;
            case GO_MAIN:
                if (resultCode == RESULT_OK) {
                    finish();
                }
                break;
            case AGENCYMODIFY:
                if (resultCode == RESULT_OK) {
                    // Refetching with "default" reruns the agency gating in onComplete, so the
                    // next required agency step appears once the verification screen reports
                    // success.
                    getUserProfile("default");
                }
                break;
            case INTENT_HOUSE_REGIST:
                if(resultCode == RESULT_OK){
                    // performClick runs the register listener synchronously, which sets type to
                    // "regist" and starts the profile fetch that ends in doHouseRegist.
                    btn_regist.performClick();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Three outcomes. A changed login type with a login rebuilds the logged-in header, sets row
     * visibility for "user" versus other types, hides payback and returns. A changed type without
     * a login rebuilds the logged-out header and then falls through to the hiding at the end. An
     * unchanged logged-in state only hides the group that does not fit the type; an unchanged
     * logged-out state only runs the final hiding.
     */
    private void changeHeaderView() {
        MDEBUG.d("MenuActivity changeHeaderView");
        MDEBUG.d("MenuActivity changeHeaderView getLogged_in : " + NornetroApplication.loginData.getLogged_in());
        MDEBUG.d("MenuActivity changeHeaderView loginCase : " + loginCase);
        if (!loginCase.equals(NornetroApplication.loginData.getLogged_in())) {
            MDEBUG.d("changeHeaderView if !loginCase.equals(NornetroApplication.loginData.getLogged_in())");
            loginCase = NornetroApplication.loginData.getLogged_in();
            // Required because each inflate attaches another header to this container; without the
            // clear, the old and new headers would stack.
            headerCont.removeAllViews();

            if (!TextUtils.isEmpty(NornetroApplication.loginData.getLogged_in())) {
                MDEBUG.d("changeHeaderView 로그인");
                makeLoggedInHeader(headerCont);
                if (NornetroApplication.loginData.getUser_type().equals("user")) {
                    // For a "user" the membership and agency rows appear and the three info rows
                    // disappear; every other logged-in type gets the reverse.
                    btn_peter_membership.setVisibility(View.VISIBLE);
                    btn_inform_agency.setVisibility(View.VISIBLE);
                    btn_event.setVisibility(View.GONE);
                    btn_bizguide.setVisibility(View.GONE);
                    btn_bizplus.setVisibility(View.GONE);
                } else {
                    btn_event.setVisibility(View.VISIBLE);
                    btn_bizguide.setVisibility(View.VISIBLE);
                    btn_bizplus.setVisibility(View.VISIBLE);
                    btn_peter_membership.setVisibility(View.GONE);
                    btn_inform_agency.setVisibility(View.GONE);
                }
                cl_BtnPayback.setVisibility(View.GONE);
                return;
            }

            makeLoggedOutHeader(headerCont);
            MDEBUG.d("changeHeaderView 로그아웃");
            btn_peter_membership.setVisibility(View.VISIBLE);
            btn_inform_agency.setVisibility(View.VISIBLE);
        } else {
            MDEBUG.d("changeHeaderView else !loginCase.equals(NornetroApplication.loginData.getLogged_in())");
            MDEBUG.d("changeHeaderView else 로그인 상태");
            if (!TextUtils.isEmpty(NornetroApplication.loginData.getLogged_in())) {
                if (NornetroApplication.loginData.getUser_type().equals("user")) {
                    btn_event.setVisibility(View.GONE);
                    btn_bizguide.setVisibility(View.GONE);
                    btn_bizplus.setVisibility(View.GONE);
                } else {
                    btn_peter_membership.setVisibility(View.GONE);
                    btn_inform_agency.setVisibility(View.GONE);
                }
                return;
            }
        }
        // Reached by the logged-out paths, both after a rebuild and when unchanged. Logged-out
        // visitors never see the three info rows or payback.
        btn_event.setVisibility(View.GONE);
        btn_bizguide.setVisibility(View.GONE);
        btn_bizplus.setVisibility(View.GONE);
        cl_BtnPayback.setVisibility(View.GONE);
    }

    /**
     * Signs out of the provider matching the login type; other types skip that step.
     * connectToSendBird must run before loginData.logout(), because it returns early on an empty
     * uidx, and the push token is only unregistered if it runs with the uidx still set.
     */
    private void logout() {
        String loginType = NornetroApplication.loginData.getLogged_in();
        switch (loginType) {
            case "naver":
                OAuthLogin.getInstance().logout(this);
                break;
            case "kakao":
                // Kakao sign-out is delegated to KakaologinActivity through a "type" extra instead
                // of being called here.
                Intent intent = new Intent(this, KakaologinActivity.class);
                intent.putExtra("type", "logout");
                startActivity(intent);
                break;
            case "facebook":
                LoginManager.getInstance().logOut();
                break;
            case "apple":
                FirebaseAuth.getInstance().signOut();
                break;
        }
        connectToSendBird("logout");
        NornetroApplication.loginData.logout();
        NornetroApplication.channel_logged_in = false;
        NornetroApplication.auth_token = "";
        // Saves the cleared login data under "DAuth", the same key the profile parse writes, so
        // the logged-out state survives a restart.
        SharedPreferencesUtils.putJson("DAuth", NornetroApplication.loginData);
        updatePushToken();
    }

    /**
     * Posts the push-token update on a background thread. It runs after loginData.logout(), so it
     * sends whatever uidx remains, or the number 0 when that uidx is empty. Failures are only
     * printed, and the result is discarded.
     */
    @SuppressLint("StaticFieldLeak")
    private void updatePushToken() {
        new AsyncTask<String, String, String>() {
            @Override
            protected String doInBackground(String... params) {
                ApiCaller caller = new ApiCaller();
                caller.setMethod("post");
                caller.setFunction("update_push_token");
                caller.addParams("uidx", !TextUtils.isEmpty(NornetroApplication.loginData.getUidx()) ? NornetroApplication.loginData.getUidx() : Integer.valueOf(0));
                caller.addParams("device", "android");
                caller.addParams("token", NornetroApplication.pushToken);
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
     * Returns early when no uidx is known. The connect callback unregisters the push token for
     * "logout" and sets the do-not-disturb window for "timaablemodify"; other actions only
     * connect. sendBirdDisconnect is called from inside onConnected, once the connect attempt has
     * finished.
     */
    private void connectToSendBird(final String action) {
        MDEBUG.d("NornetroApplication.loginData.getUidx() : "+NornetroApplication.loginData.getUidx());
        if (UtilsClass.isEmpty(NornetroApplication.loginData.getUidx())) {
            return;
        }
        ConnectionManager.login(NornetroApplication.loginData.getUidx(), new SendBird.ConnectHandler() {
            @Override
            public void onConnected(User user, SendBirdException e) {
                if (e != null) {
                    MDEBUG.d("onConnected SendBirdException e : " + e);
                    UtilsClass.sendBirdDisconnect();
                    return;
                }

                if (action.equals("logout")) {
                    SendBird.unregisterPushTokenForCurrentUser(NornetroApplication.pushToken, null);
                } else if (action.equals("timaablemodify")) {
                    MDEBUG.d("샌드버드 여기 들어오니");
                    PushUtils.setDoNotDisturb(MenuActivity.this, 17, 0, 19, 0);
                }
                UtilsClass.sendBirdDisconnect();
            }
        });
    }

    //내놓기 클릭 이벤트
    public void doHouseRegist() {
        // Agents pass through checks based on is_master, title and the verification flags before
        // the registration screen opens. Every other logged-in type goes straight to
        // goHouseRegistActivity. Each blocking branch shows a dialog or starts a verification
        // screen and then returns.
        MDEBUG.d("방 내놓기");
        Context context = getApplicationContext();
        if (TextUtils.isEmpty(NornetroApplication.loginData.getLogged_in())) {
            MDEBUG.d("방 내놓기");
            new NornetroToast(context, getResources().getString(R.string.login_needed), Toast.LENGTH_SHORT).show();
            return;
        }
        if (NornetroApplication.loginData.getUser_type().equals("agent")) {        //중개사무소 부분
            // With no verification data (a profile without "is_verification", or no profile loaded
            // yet), the click ends silently.
            if (mVerificationData == null) {
                return;
            }
            // Master accounts, where is_master is the integer 1, branch first on whether
            // isNewAgency is present.
            if (mUserData.get("is_master", Integer.class) == 1) {
                if(!UtilsClass.isEmpty(mVerificationData.get("isNewAgency", String.class))){
                    // New-agency master: "registered" shows a waiting dialog, and "rejected" shows
                    // a dialog that leads to NewAgencyJoinPage02 with the uidx and aidx.
                    // "approved" falls through to registration, and any other status stops.
                    if(mVerificationData.get("isNewAgency", String.class).equals("1")){
                        MDEBUG.d("신규회원");
                        if(mVerificationData.get("agency_office_certification_status", String.class).equals("registered")){
                            MDEBUG.d("신규 registered 이쪽으로 들어옴");
                            BasicDialog dialog = new BasicDialog(this, "승인 대기 중에는 이용할 수 없습니다.\n빠른 시일 내로 승인해 드리겠습니다.\n\n(평일 10:00~ 18:00)", false, "", "확인");
                            dialog.setOnConfirmClickListener(new BasicDialog.OnConfirmClickListener() {
                                @Override
                                public void onConfirmClick() {
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                            return;
                        }else if(mVerificationData.get("agency_office_certification_status", String.class).equals("rejected")){
                            BasicDialog dialog = new BasicDialog(this, "중개사무소 정보 업데이트 요청이 반려되었습니다.\n절차를 다시 진행해 주세요.", false, "", "확인");
                            dialog.setOnConfirmClickListener(new BasicDialog.OnConfirmClickListener() {
                                @Override
                                public void onConfirmClick() {
                                    dialog.dismiss();
                                    Intent intent = new Intent(MenuActivity.this, NewAgencyJoinPage02.class);
                                    intent.putExtra("uidx", NornetroApplication.loginData.getUidx());
                                    intent.putExtra("aidx", mAgencyData.get("aidx", String.class));
                                    startActivity(intent);
                                }
                            });
                            dialog.show();
                            return;
                        } else if(!mVerificationData.get("agency_office_certification_status", String.class).equals("approved")){
                            return;
                        }
                    }else {
                        MDEBUG.d("기존회원 isNewAgency = 1 아닐때");
                        // Registration proceeds without prompts only when is_agency_reg_code is
                        // "1" and has_realtor_no is true. Otherwise the status decides, and
                        // "approved" also falls through. For example, code "1", realtor false and
                        // status "approved" still opens registration.
                        if(!mAgencyData.get("is_agency_reg_code", String.class).equals("1") || !mVerificationData.get("has_realtor_no", Boolean.class)){
                            // Code "0" with an empty certification status means verification never
                            // started, so ExistingStep01Activity opens for AGENCYMODIFY.
                            if(mAgencyData.get("is_agency_reg_code", String.class).equals("0")&&UtilsClass.isEmpty(mVerificationData.get("agency_office_certification_status", String.class))) {
                                Intent intent2 = new Intent(this, ExistingStep01Activity.class);
                                intent2.putExtra("uidx", NornetroApplication.loginData.getUidx());
                                startActivityForResult(intent2, AGENCYMODIFY);
                                return;
                            } else if(mVerificationData.get("agency_office_certification_status", String.class).equals("registered")){
                                MDEBUG.d("신규 registered 이쪽으로 들어옴");
                                Intent intent2 = new Intent(this, ApprovalWaitingActivity.class);
                                intent2.putExtra("bsnmCmpnm", mAgencyData.get("agency_name", String.class));
                                intent2.putExtra("brkrNm", mAgencyData.get("ceo_name", String.class));
                                intent2.putExtra("id", mAgencyData.get("agency_reg_code", String.class));
                                startActivity(intent2);
                                return;
                            }else if(mVerificationData.get("agency_office_certification_status", String.class).equals("rejected")){
                                BasicDialog dialog = new BasicDialog(this, "중개사무소 정보 업데이트 요청이 반려되었습니다.\n절차를 다시 진행해 주세요.", false, "", "확인");
                                dialog.setOnConfirmClickListener(new BasicDialog.OnConfirmClickListener() {
                                    @Override
                                    public void onConfirmClick() {
                                        dialog.dismiss();
                                        Intent intent3 = new Intent(MenuActivity.this, NoAgencyInfoActivity.class);
                                        intent3.putExtra("uidx", NornetroApplication.loginData.getUidx());
                                        intent3.putExtra("aidx", mAgencyData.get("aidx", String.class));
                                        startActivityForResult(intent3, AGENCYMODIFY);
                                    }
                                });
                                dialog.show();
                                return;
                            } else if(!mVerificationData.get("agency_office_certification_status", String.class).equals("approved")){
                                return;
                            }
                        }
                    }
                } else if(!mAgencyData.get("is_agency_reg_code", String.class).equals("1") || !mVerificationData.get("has_realtor_no", Boolean.class)){
                    if(mAgencyData.get("is_agency_reg_code", String.class).equals("0")&&UtilsClass.isEmpty(mVerificationData.get("agency_office_certification_status", String.class))) {
                        Intent intent2 = new Intent(this, ExistingStep01Activity.class);
                        intent2.putExtra("uidx", NornetroApplication.loginData.getUidx());
                        startActivityForResult(intent2, AGENCYMODIFY);
                        return;
                    } else if(mVerificationData.get("agency_office_certification_status", String.class).equals("registered")){
                        MDEBUG.d("신규 registered 이쪽으로 들어옴");
                        Intent intent2 = new Intent(this, ApprovalWaitingActivity.class);
                        intent2.putExtra("bsnmCmpnm", mAgencyData.get("agency_name", String.class));
                        intent2.putExtra("brkrNm", mAgencyData.get("ceo_name", String.class));
                        intent2.putExtra("id", mAgencyData.get("agency_reg_code", String.class));
                        startActivity(intent2);
                        return;
                    }else if(mVerificationData.get("agency_office_certification_status", String.class).equals("rejected")){
                        BasicDialog dialog = new BasicDialog(this, "중개사무소 정보 업데이트 요청이 반려되었습니다.\n절차를 다시 진행해 주세요.", false, "", "확인");
                        dialog.setOnConfirmClickListener(new BasicDialog.OnConfirmClickListener() {
                            @Override
                            public void onConfirmClick() {
                                dialog.dismiss();
                                Intent intent3 = new Intent(MenuActivity.this, NoAgencyInfoActivity.class);
                                intent3.putExtra("uidx", NornetroApplication.loginData.getUidx());
                                intent3.putExtra("aidx", mAgencyData.get("aidx", String.class));
                                startActivityForResult(intent3, AGENCYMODIFY);
                            }
                        });
                        dialog.show();
                        return;
                    } else if(!mVerificationData.get("agency_office_certification_status", String.class).equals("approved")){
                        return;
                    }
                }
            } else if (mUserData.get("is_master", Integer.class) == 0 && mUserData.get("title", String.class).equals("소속공인중개사")) {
                if(mAgencyData.get("is_agency_reg_code", String.class).equals("0") || (!UtilsClass.isEmpty(mVerificationData.get("agency_office_certification_status", String.class)) && !mVerificationData.get("agency_office_certification_status", String.class).equals("approved"))){
                    BasicDialog dialog = new BasicDialog(this, "사업자 정보 업데이트가 필요합니다.\n사업자 정보는 대표계정에서 수정 가능합니다.", false, "", "확인");
                    dialog.setOnConfirmClickListener(new BasicDialog.OnConfirmClickListener() {
                        @Override
                        public void onConfirmClick() {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                    return;
                }
                if(!UtilsClass.isEmpty(mUserData.get("status", String.class))){
                    if(mUserData.get("status", String.class).equals("registration_error")){
                        showRegNumNoModifyDialog();
                        return;
                    }
                }
                // Flags checked after the agency checks: realtor false with reg false, or realtor
                // true with reg false, shows the NoHaveRegNo dialog. Realtor false with reg true
                // shows the not-master dialog. Only realtor true with reg true falls through to
                // registration.
                if (!mVerificationData.get("has_realtor_no", Boolean.class) && !mVerificationData.get("has_reg_no", Boolean.class)) {
                    MDEBUG.d("둘다 false");
                    showNoHaveRegNoDialog();
                    return;
                } else if (!mVerificationData.get("has_realtor_no", Boolean.class) && mVerificationData.get("has_reg_no", Boolean.class)){
                    MDEBUG.d("중개사 등록번호만 false");
                    showNoModifyNotMasterDialog();
                    return;
                } else if (mVerificationData.get("has_realtor_no", Boolean.class) && !mVerificationData.get("has_reg_no", Boolean.class)) {
                    MDEBUG.d("중개사 자격증번호만 false");
                    showNoHaveRegNoDialog();
                    return;
                }
            } else if (mUserData.get("is_master", Integer.class) == 0 && mUserData.get("title", String.class).equals("중개보조원")) {
                if(mAgencyData.get("is_agency_reg_code", String.class).equals("0") || (!UtilsClass.isEmpty(mVerificationData.get("agency_office_certification_status", String.class)) && !mVerificationData.get("agency_office_certification_status", String.class).equals("approved"))){
                    BasicDialog dialog = new BasicDialog(this, "사업자 정보 업데이트가 필요합니다.\n사업자 정보는 대표계정에서 수정 가능합니다.", false, "", "확인");
                    dialog.setOnConfirmClickListener(new BasicDialog.OnConfirmClickListener() {
                        @Override
                        public void onConfirmClick() {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                    return;
                }
                if(!UtilsClass.isEmpty(mUserData.get("status", String.class))){
                    if(mUserData.get("status", String.class).equals("registration_error")){
                        showRegNumNoModifyDialog();
                        return;
                    }
                }
                if (!mVerificationData.get("has_realtor_no", Boolean.class) && !mVerificationData.get("has_reg_no", Boolean.class)) {
                    MDEBUG.d("둘다 false");
                    showNoHaveRegNoDialog();
                    return;
                } else if (!mVerificationData.get("has_realtor_no", Boolean.class) && mVerificationData.get("has_reg_no", Boolean.class)){
                    MDEBUG.d("중개사 등록번호만 false");
                    showNoModifyNotMasterDialog();
                    return;
                } else if (mVerificationData.get("has_realtor_no", Boolean.class) && !mVerificationData.get("has_reg_no", Boolean.class)) {
                    MDEBUG.d("중개사 자격증번호만 false");
                    showNoHaveRegNoDialog();
                    return;
                }
            } else {
                return;
            }
        }
        goHouseRegistActivity();
    }

    /**
     * Confirm opens BrokerRegNummodifyActivity; the return statement inside the callback has no
     * effect.
     */
    private void showNoHaveRealtorNoDialog() {
        NoHaveRealtorNoDialog dialog = new NoHaveRealtorNoDialog(this);
        dialog.setOnConfirmClickListener(new NoHaveRealtorNoDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick() {
                Intent intent = new Intent(MenuActivity.this, BrokerRegNummodifyActivity.class);
                startActivity(intent);
                return;
            }
        });
        dialog.show();
    }

    /**
     * Confirm opens LicenseNumActivity. Both missing-number cases in the gating use this dialog.
     */
    private void showNoHaveRegNoDialog() {
        NoHaveRegNoDialog dialog = new NoHaveRegNoDialog(this);
        dialog.setOnConfirmClickListener(new NoHaveRegNoDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick() {
                Intent intent = new Intent(MenuActivity.this, LicenseNumActivity.class);
                startActivity(intent);
                return;
            }
        });
        dialog.show();
    }

    /**
     * The confirm callback is empty, so any dismissal depends on NoModifyNotMasterDialog itself.
     * showRegNumNoModifyDialog below behaves the same way.
     */
    private void showNoModifyNotMasterDialog() {
        NoModifyNotMasterDialog dialog = new NoModifyNotMasterDialog(this);
        dialog.setOnConfirmClickListener(new NoModifyNotMasterDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick() {
                return;
            }
        });
        dialog.show();
    }

    private void showRegNumNoModifyDialog() {
        RegNumNoModifyDialog dialog = new RegNumNoModifyDialog(this);
        dialog.setOnConfirmClickListener(new RegNumNoModifyDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick() {
                return;
            }
        });
        dialog.show();
    }

    /**
     * Confirm opens RegNummodifyActivity.
     */
    private void showRegNumNoModifyNotMasterDialog() {
        RegNumNoModifyNotMasterDialog dialog = new RegNumNoModifyNotMasterDialog(this);
        dialog.setOnConfirmClickListener(new RegNumNoModifyNotMasterDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick() {
                Intent intent = new Intent(MenuActivity.this, RegNummodifyActivity.class);
                startActivity(intent);
                return;
            }
        });
        dialog.show();
    }

    /**
     * Opens the registration screen with an empty hidx extra, unless the menu is already
     * finishing.
     */
    private void goHouseRegistActivity() {
        if(isFinishing()){return;}
        MDEBUG.d("방등록하기");
        Intent intent2 = new Intent(this, HouseRegistV2Activity.class);
        intent2.putExtra("hidx", "");
        startActivity(intent2);
    }

    //프로필 정보
    private void getUserProfile(String requestType) {
        // Returns before showing progress when there is no uidx. onNext copies the response into
        // loginData and builds the wrappers. onComplete then routes by requestType: "default" runs
        // the agency prompts, "regist" runs doHouseRegist, and "myList" opens the listing. On an
        // error only the progress is cancelled, because RxJava calls no onComplete after onError,
        // so no routing happens.
        MDEBUG.d("getUserProfile data");
        if (UtilsClass.isEmpty(NornetroApplication.loginData.getUidx())) {
            return;
        }
        mShowProgress();
        // Clearing disposes a pending earlier fetch, so two responses never route one after the
        // other.
        profileDisposable.clear();

        RequestApi requestApi = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET)).create(RequestApi.class);
        profileDisposable.add(requestApi.requestUserdetail(NornetroApplication.loginData.getUidx()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<JsonObject>() {
            @Override
            public void onNext(@NonNull JsonObject jsonObject) {
                if (jsonObject != null) {
                    MDEBUG.d("jsonObject : " + jsonObject);
                    try {
                        JSONObject jsonObj;
                        // The Gson JsonObject is reparsed as org.json so that the isNull and
                        // getString calls below can be used.
                        profileJson = new JSONObject(jsonObject.toString());

                        // Expected path: result, then data, then user. If any level is missing, a
                        // JSONException skips the rest of the parse, but onComplete still runs on
                        // the previous wrapper values.
                        jsonObj = profileJson.getJSONObject("result").getJSONObject("data").getJSONObject("user");

                        NornetroApplication.loginData.setNickname(jsonObj.getString("name"));
                        NornetroApplication.loginData.setUidx(jsonObj.getString("uidx"));
                        NornetroApplication.loginData.setMaster_id(jsonObj.getString("master_id"));
                        NornetroApplication.loginData.setLevel(jsonObj.getString("level"));
                        NornetroApplication.loginData.setEmail(jsonObj.getString("email"));
                        // org.json returns the text "null" for a JSON null, which is mapped to "".
                        // Dashes are removed, so "010-1234-5678" becomes "01012345678".
                        NornetroApplication.loginData.setMobile_phone(jsonObj.getString("mobile_phone").equals("null") ? "" : jsonObj.getString("mobile_phone").replace("-", ""));
                        NornetroApplication.loginData.setOffice_phone(jsonObj.getString("office_phone").equals("null") ? "" : jsonObj.getString("office_phone").replace("-", ""));
                        NornetroApplication.loginData.setUser_type(jsonObj.getString("user_type"));

                        // Points the image at its thumbnail, for example ".../original/a.jpg"
                        // becomes ".../thumb/a.jpg".
                        NornetroApplication.loginData.setProile_image(jsonObj.getString("profile_img").replace("original", "thumb"));

                        NornetroApplication.loginData.setApi_token(jsonObj.isNull("api_token") ? "" : jsonObj.getString("api_token"));

                        NornetroApplication.loginData.setMaster_is(jsonObj.getString("is_master"));
                        NornetroApplication.loginData.setTitle(jsonObj.getString("title"));

                        // UserData wraps the same user object just read into loginData, so its get
                        // calls see the raw typed values rather than strings.
                        mUserData = new UserData(profileJson.getJSONObject("result").getJSONObject("data").getJSONObject("user"));

                        if (!profileJson.getJSONObject("result").getJSONObject("data").isNull("agency")) {
                            MDEBUG.d("mAgencyData.isNull");
                            mAgencyData = new AgencyData(profileJson.getJSONObject("result").getJSONObject("data").getJSONObject("agency"));
                            // Agency name, aidx and telephone go into loginData with "null" mapped
                            // to "". The telephone replaces the office phone set above from the
                            // user object.
                            NornetroApplication.loginData.setAgency_name (profileJson.getJSONObject("result").getJSONObject("data").getJSONObject("agency").getString("agency_name").equals("null") ? "" : profileJson.getJSONObject("result").getJSONObject("data").getJSONObject("agency").getString("agency_name"));
                            NornetroApplication.loginData.setAidx(profileJson.getJSONObject("result").getJSONObject("data").getJSONObject("agency").getString("aidx").equals("null") ? "" : profileJson.getJSONObject("result").getJSONObject("data").getJSONObject("agency").getString("aidx"));

                            NornetroApplication.loginData.setOffice_phone(profileJson.getJSONObject("result").getJSONObject("data").getJSONObject("agency").getString("telephone").equals("null") ? "" : profileJson.getJSONObject("result").getJSONObject("data").getJSONObject("agency").getString("telephone"));
                            registration_code = profileJson.getJSONObject("result").getJSONObject("data").getJSONObject("agency").getString("registration_code").equals("null") ? "" : profileJson.getJSONObject("result").getJSONObject("data").getJSONObject("agency").getString("registration_code");
                        }
                        if (!profileJson.getJSONObject("result").getJSONObject("data").isNull("is_verification")) {
                            MDEBUG.d("mVerificationData.isNull");
                            // loginData keeps the verification flags as strings, while
                            // VerificationData reads the same keys as Boolean for the gating.
                            NornetroApplication.loginData.setHas_realtor_no(profileJson.getJSONObject("result").getJSONObject("data").getJSONObject("is_verification").getString("has_realtor_no").equals("null") ? "" : profileJson.getJSONObject("result").getJSONObject("data").getJSONObject("is_verification").getString("has_realtor_no"));
                            NornetroApplication.loginData.setHas_reg_no(profileJson.getJSONObject("result").getJSONObject("data").getJSONObject("is_verification").getString("has_reg_no").equals("null") ? "" : profileJson.getJSONObject("result").getJSONObject("data").getJSONObject("is_verification").getString("has_reg_no"));
                            mVerificationData = new VerificationData(profileJson.getJSONObject("result").getJSONObject("data").getJSONObject("is_verification"));
                        }

                        // Times are split on ":" and need more than two parts. "09:30:00" gives
                        // hour 9 and minute 30, while "09:30" has only two parts and leaves the
                        // stored values unchanged. The same rule applies to the three time fields
                        // below.
                        if (!jsonObj.isNull("call_start_time")) {
                            String distributeTimesString = jsonObj.getString("call_start_time");
                            if (!TextUtils.isEmpty(distributeTimesString)) {
                                String[] strValues = distributeTimesString.split(":");
                                if (strValues.length > 2) {
                                    NornetroApplication.loginData.setCall_start_time_hour(Integer.parseInt(strValues[0]));
                                    NornetroApplication.loginData.setCall_start_time_minute(Integer.parseInt(strValues[1]));
                                }
                            }
                        }

                        if (!jsonObj.isNull("call_end_time")) {
                            String distributeTimesString = jsonObj.getString("call_end_time");
                            if (!TextUtils.isEmpty(distributeTimesString)) {
                                String[] strValues = distributeTimesString.split(":");
                                if (strValues.length > 2) {
                                    NornetroApplication.loginData.setCall_end_time_hour(Integer.parseInt(strValues[0]));
                                    NornetroApplication.loginData.setCall_end_time_minute(Integer.parseInt(strValues[1]));
                                }
                            }
                        }

                        // A missing or null option type is stored as 0. The all-day flags below
                        // use the same default.
                        NornetroApplication.loginData.setCall_opt_type(jsonObj.isNull("call_opt_type") ? 0 : jsonObj.getInt("call_opt_type"));

                        if (!jsonObj.isNull("call_opt_start_time")) {
                            String distributeTimesString = jsonObj.getString("call_opt_start_time");
                            if (!TextUtils.isEmpty(distributeTimesString)) {
                                String[] strValues = distributeTimesString.split(":");
                                if (strValues.length > 2) {
                                    NornetroApplication.loginData.setCall_opt_start_time_hour(Integer.parseInt(strValues[0]));
                                    NornetroApplication.loginData.setCall_opt_start_time_minute(Integer.parseInt(strValues[1]));
                                }
                            }
                        }

                        if (!jsonObj.isNull("call_opt_end_time")) {
                            String distributeTimesString = jsonObj.getString("call_opt_end_time");
                            if (!TextUtils.isEmpty(distributeTimesString)) {
                                String[] strValues = distributeTimesString.split(":");
                                if (strValues.length > 2) {
                                    NornetroApplication.loginData.setCall_opt_end_time_hour(Integer.parseInt(strValues[0]));
                                    NornetroApplication.loginData.setCall_opt_end_time_minute(Integer.parseInt(strValues[1]));
                                }
                            }
                        }

                        NornetroApplication.loginData.setCall_is_all_day(jsonObj.isNull("call_is_all_day") ? 0 : jsonObj.getInt("call_is_all_day"));

                        NornetroApplication.loginData.setCall_opt_is_all_day(jsonObj.isNull("call_opt_is_all_day") ? 0 : jsonObj.getInt("call_opt_is_all_day"));

                        // Persists the refreshed login data under "DAuth".
                        SharedPreferencesUtils.putJson("DAuth", NornetroApplication.loginData);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Progress is cancelled here and again at the end of onComplete, so an empty or
                // unparsable response does not leave it showing.
                mCancelProgress();
            }

            @Override
            public void onError(Throwable e) {
                mCancelProgress();
            }

            @Override
            public void onComplete() {

                // The "default" pass runs only for agents with all three wrappers present. It
                // repeats the doHouseRegist checks but never opens registration; approved paths
                // leave intent null, so nothing opens for them.
                if(requestType.equals("default")) {
                    if (NornetroApplication.loginData.getUser_type().equals("agent") && mUserData != null && mAgencyData != null && mVerificationData != null) {
                        Intent intent = null;
                        if (mUserData.get("is_master", Integer.class) == 1) {
                            if (!UtilsClass.isEmpty(mVerificationData.get("isNewAgency", String.class))) {
                                if (mVerificationData.get("isNewAgency", String.class).equals("1")) {
                                    MDEBUG.d("신규회원");
                                    if (mVerificationData.get("agency_office_certification_status", String.class).equals("registered")) {
                                        MDEBUG.d("신규 registered 이쪽으로 들어옴");
                                        BasicDialog dialog = new BasicDialog(MenuActivity.this, "승인 대기 중에는 이용할 수 없습니다.\n빠른 시일 내로 승인해 드리겠습니다.\n\n(평일 10:00~ 18:00)", false, "", "확인");
                                        dialog.setOnConfirmClickListener(new BasicDialog.OnConfirmClickListener() {
                                            @Override
                                            public void onConfirmClick() {
                                                dialog.dismiss();
                                            }
                                        });
                                        dialog.show();
                                    } else if (mVerificationData.get("agency_office_certification_status", String.class).equals("rejected")) {
                                        BasicDialog dialog = new BasicDialog(MenuActivity.this, "중개사무소 정보 업데이트 요청이 반려되었습니다.\n절차를 다시 진행해 주세요.", false, "", "확인");
                                        dialog.setOnConfirmClickListener(new BasicDialog.OnConfirmClickListener() {
                                            @Override
                                            public void onConfirmClick() {
                                                dialog.dismiss();
                                                Intent intent = new Intent(MenuActivity.this, NewAgencyJoinPage02.class);
                                                intent.putExtra("uidx", NornetroApplication.loginData.getUidx());
                                                intent.putExtra("aidx", mAgencyData.get("aidx", String.class));
                                                startActivity(intent);
                                            }
                                        });
                                        dialog.show();
                                    }
                                } else {
                                    MDEBUG.d("기존회원 isNewAgency = 1 아닐때");
                                    if (mAgencyData.get("is_agency_reg_code", String.class).equals("0") && UtilsClass.isEmpty(mVerificationData.get("agency_office_certification_status", String.class))) {
                                        Intent intent2 = new Intent(MenuActivity.this, ExistingStep01Activity.class);
                                        intent2.putExtra("uidx", NornetroApplication.loginData.getUidx());
                                        startActivityForResult(intent2, AGENCYMODIFY);
                                    } else if (mVerificationData.get("agency_office_certification_status", String.class).equals("registered")) {

                                        MDEBUG.d("신규 registered 이쪽으로 들어옴");
                                        // Instead of starting here, the waiting screen is stored
                                        // in intent and launched after all branches, by the null
                                        // check at the end of this block.
                                        intent = new Intent(MenuActivity.this, ApprovalWaitingActivity.class);
                                        intent.putExtra("bsnmCmpnm", mAgencyData.get("agency_name", String.class));
                                        intent.putExtra("brkrNm", mAgencyData.get("ceo_name", String.class));
                                        intent.putExtra("id", mAgencyData.get("agency_reg_code", String.class));
                                    } else if (mVerificationData.get("agency_office_certification_status", String.class).equals("rejected")) {
                                        BasicDialog dialog = new BasicDialog(MenuActivity.this, "중개사무소 정보 업데이트 요청이 반려되었습니다.\n절차를 다시 진행해 주세요.", false, "", "확인");
                                        dialog.setOnConfirmClickListener(new BasicDialog.OnConfirmClickListener() {
                                            @Override
                                            public void onConfirmClick() {
                                                dialog.dismiss();
                                                Intent intent = new Intent(MenuActivity.this, NoAgencyInfoActivity.class);
                                                intent.putExtra("uidx", NornetroApplication.loginData.getUidx());
                                                intent.putExtra("aidx", mAgencyData.get("aidx", String.class));
                                                startActivityForResult(intent, AGENCYMODIFY);
                                            }
                                        });
                                        dialog.show();
                                    }
                                }
                            } else if (!(mVerificationData.get("has_realtor_no", Boolean.class) && mAgencyData.get("is_agency_reg_code", String.class).equals("1"))) {
                                if (mAgencyData.get("is_agency_reg_code", String.class).equals("0") && UtilsClass.isEmpty(mVerificationData.get("agency_office_certification_status", String.class))) {
                                    Intent intent2 = new Intent(MenuActivity.this, ExistingStep01Activity.class);
                                    intent2.putExtra("uidx", NornetroApplication.loginData.getUidx());
                                    startActivityForResult(intent2, AGENCYMODIFY);
                                } else if (mVerificationData.get("agency_office_certification_status", String.class).equals("registered")) {

                                    MDEBUG.d("신규 registered 이쪽으로 들어옴");
                                    intent = new Intent(MenuActivity.this, ApprovalWaitingActivity.class);
                                    intent.putExtra("bsnmCmpnm", mAgencyData.get("agency_name", String.class));
                                    intent.putExtra("brkrNm", mAgencyData.get("ceo_name", String.class));
                                    intent.putExtra("id", mAgencyData.get("agency_reg_code", String.class));

                                } else if (mVerificationData.get("agency_office_certification_status", String.class).equals("rejected")) {
                                    BasicDialog dialog = new BasicDialog(MenuActivity.this, "중개사무소 정보 업데이트 요청이 반려되었습니다.\n절차를 다시 진행해 주세요.", false, "", "확인");
                                    dialog.setOnConfirmClickListener(new BasicDialog.OnConfirmClickListener() {
                                        @Override
                                        public void onConfirmClick() {
                                            dialog.dismiss();
                                            Intent intent = new Intent(MenuActivity.this, NoAgencyInfoActivity.class);
                                            intent.putExtra("uidx", NornetroApplication.loginData.getUidx());
                                            intent.putExtra("aidx", mAgencyData.get("aidx", String.class));
                                            startActivityForResult(intent, AGENCYMODIFY);
                                        }
                                    });
                                    dialog.show();
                                }
                            }
                        } else if (!UtilsClass.isEmpty(mUserData.get("is_master", String.class)) && mUserData.get("is_master", String.class).equals("0") && !UtilsClass.isEmpty(mUserData.get("title", String.class)) && mUserData.get("title", String.class).equals("소속공인중개사")) {
                            if (!(mVerificationData.get("has_realtor_no", Boolean.class) && mAgencyData.get("is_agency_reg_code", String.class).equals("1"))) {
                                if (mAgencyData.get("is_agency_reg_code", String.class).equals("0")) {
                                    BasicDialog dialog = new BasicDialog(MenuActivity.this, "사업자 정보 업데이트가 필요합니다.\n사업자 정보는 대표계정에서 수정 가능합니다.", false, "", "확인");
                                    dialog.setOnConfirmClickListener(new BasicDialog.OnConfirmClickListener() {
                                        @Override
                                        public void onConfirmClick() {
                                            dialog.dismiss();
                                        }
                                    });
                                    dialog.show();
                                } else if (UtilsClass.isEmpty(mVerificationData.get("agency_office_certification_status", String.class)) || mVerificationData.get("agency_office_certification_status", String.class).equals("approved")) {
                                    if (!UtilsClass.isEmpty(mUserData.get("status", String.class)) && mUserData.get("status", String.class).equals("registration_error")) {
                                        showRegNumNoModifyDialog();
                                    } else if (!mVerificationData.get("has_realtor_no", Boolean.class) && !mVerificationData.get("has_reg_no", Boolean.class)) {
                                        MDEBUG.d("둘다 false");
                                        showNoHaveRegNoDialog();
                                    } else if (!mVerificationData.get("has_realtor_no", Boolean.class) && mVerificationData.get("has_reg_no", Boolean.class)) {
                                        MDEBUG.d("중개사 등록번호만 false");
                                        showNoModifyNotMasterDialog();
                                    } else if (!mVerificationData.get("has_realtor_no", Boolean.class) && mVerificationData.get("has_reg_no", Boolean.class)) {
                                        MDEBUG.d("중개사 자격증번호만 false");
                                        showNoHaveRegNoDialog();
                                    }
                                } else {
                                    BasicDialog dialog = new BasicDialog(MenuActivity.this, "사업자 정보 업데이트가 필요합니다.\n사업자 정보는 대표계정에서 수정 가능합니다.", false, "", "확인");
                                    dialog.setOnConfirmClickListener(new BasicDialog.OnConfirmClickListener() {
                                        @Override
                                        public void onConfirmClick() {
                                            dialog.dismiss();
                                        }
                                    });
                                    dialog.show();
                                }
                            }
                        } else if (!UtilsClass.isEmpty(mUserData.get("is_master", String.class)) && mUserData.get("is_master", String.class).equals("0") && !UtilsClass.isEmpty(mUserData.get("title", String.class)) && mUserData.get("title", String.class).equals("중개보조원")) {
                            if (!(mVerificationData.get("has_realtor_no", Boolean.class) && mAgencyData.get("is_agency_reg_code", String.class).equals("1"))) {
                                if (mAgencyData.get("is_agency_reg_code", String.class).equals("0")) {
                                    BasicDialog dialog = new BasicDialog(MenuActivity.this, "사업자 정보 업데이트가 필요합니다.\n사업자 정보는 대표계정에서 수정 가능합니다.", false, "", "확인");
                                    dialog.setOnConfirmClickListener(new BasicDialog.OnConfirmClickListener() {
                                        @Override
                                        public void onConfirmClick() {
                                            dialog.dismiss();
                                        }
                                    });
                                    dialog.show();
                                } else if (UtilsClass.isEmpty(mVerificationData.get("agency_office_certification_status", String.class)) || mVerificationData.get("agency_office_certification_status", String.class).equals("approved")) {
                                    if (!UtilsClass.isEmpty(mUserData.get("status", String.class)) && mUserData.get("status", String.class).equals("registration_error")) {
                                        showRegNumNoModifyDialog();
                                    } else if (!mVerificationData.get("has_realtor_no", Boolean.class) && !mVerificationData.get("has_reg_no", Boolean.class)) {
                                        MDEBUG.d("둘다 false");
                                        showNoHaveRegNoDialog();
                                    } else if (!mVerificationData.get("has_realtor_no", Boolean.class) && mVerificationData.get("has_reg_no", Boolean.class)) {
                                        MDEBUG.d("중개사 등록번호만 false");
                                        showNoModifyNotMasterDialog();
                                    } else if (!mVerificationData.get("has_realtor_no", Boolean.class) && mVerificationData.get("has_reg_no", Boolean.class)) {
                                        MDEBUG.d("중개사 자격증번호만 false");
                                        showNoHaveRegNoDialog();
                                    }
                                } else {
                                    BasicDialog dialog = new BasicDialog(MenuActivity.this, "사업자 정보 업데이트가 필요합니다.\n사업자 정보는 대표계정에서 수정 가능합니다.", false, "", "확인");
                                    dialog.setOnConfirmClickListener(new BasicDialog.OnConfirmClickListener() {
                                        @Override
                                        public void onConfirmClick() {
                                            dialog.dismiss();
                                        }
                                    });
                                    dialog.show();
                                }
                            }
                        }
                        if (intent != null) {
                            startActivity(intent);
                        }
                    }
                } else if(requestType.equals("regist")){
                    // The register click path: the profile is fresh at this point, so
                    // doHouseRegist decides on current data.
                    doHouseRegist();
                } else if (requestType.equals("myList")){
                    Intent myListIntent = null;
                    if (NornetroApplication.loginData.getUser_type().equals("agent")){
                        if(mUserData != null && mAgencyData != null && mVerificationData != null){
                            if(mUserData.get("is_master",String.class).equals("1")){
                                if(!UtilsClass.isEmpty(mVerificationData.get("isNewAgency",String.class))){
                                    if(mVerificationData.get("isNewAgency",String.class).equals("1")){
                                        MDEBUG.d("신규회원");
                                        if(mVerificationData.get("agency_office_certification_status",String.class).equals("registered")){
                                            MDEBUG.d("신규 registered 이쪽으로 들어옴");
                                            BasicDialog dialog = new BasicDialog(MenuActivity.this, "승인 대기 중에는 이용할 수 없습니다.\n빠른 시일 내로 승인해 드리겠습니다.\n\n(평일 10:00~ 18:00)", false, "", "확인");
                                            dialog.setOnConfirmClickListener(new BasicDialog.OnConfirmClickListener() {
                                                @Override
                                                public void onConfirmClick() {
                                                    dialog.dismiss();
                                                }
                                            });
                                            dialog.show();
                                        }else if(mVerificationData.get("agency_office_certification_status",String.class).equals("rejected")){
                                            BasicDialog dialog = new BasicDialog(MenuActivity.this, "중개사무소 정보 업데이트 요청이 반려되었습니다.\n절차를 다시 진행해 주세요.", false, "", "확인");
                                            dialog.setOnConfirmClickListener(new BasicDialog.OnConfirmClickListener() {
                                                @Override
                                                public void onConfirmClick() {
                                                    dialog.dismiss();
                                                    Intent intent = new Intent(MenuActivity.this, NewAgencyJoinPage02.class);
                                                    intent.putExtra("uidx", NornetroApplication.loginData.getUidx());
                                                    intent.putExtra("aidx", mAgencyData.get("aidx", String.class));
                                                    startActivity(intent);
                                                }
                                            });
                                            dialog.show();
                                        }else if(mVerificationData.get("agency_office_certification_status",String.class).equals("approved")){
                                            myListIntent = new Intent(MenuActivity.this, MyHouseListV3Activity.class);
                                            myListIntent.putExtra("registration_code",registration_code);
                                        }
                                    }else {
                                        MDEBUG.d("기존회원 isNewAgency = 1 아닐때");
                                        // Existing members skip the status checks when the code is
                                        // "1" and has_realtor_no is true; in that case the list
                                        // opens directly.
                                        if(mAgencyData.get("is_agency_reg_code",String.class).equals("1")&&mVerificationData.get("has_realtor_no",Boolean.class)){
                                            myListIntent = new Intent(MenuActivity.this, MyHouseListV3Activity.class);
                                            myListIntent.putExtra("registration_code",registration_code);
                                        }else if(mAgencyData.get("is_agency_reg_code",String.class).equals("0")&&UtilsClass.isEmpty(mVerificationData.get("agency_office_certification_status",String.class))){
                                            Intent intent = new Intent(MenuActivity.this,ExistingStep01Activity.class);
                                            intent.putExtra("uidx", NornetroApplication.loginData.getUidx());
                                            startActivityForResult(intent, AGENCYMODIFY);
                                        }else if(mVerificationData.get("agency_office_certification_status",String.class).equals("registered")){
                                            MDEBUG.d("신규 registered 이쪽으로 들어옴");
                                            myListIntent = new Intent(MenuActivity.this, ApprovalWaitingActivity.class);
                                            myListIntent.putExtra("bsnmCmpnm", mAgencyData.get("agency_name", String.class));
                                            myListIntent.putExtra("brkrNm", mAgencyData.get("ceo_name", String.class));
                                            myListIntent.putExtra("id", mAgencyData.get("agency_reg_code", String.class));
                                        }else if(mVerificationData.get("agency_office_certification_status",String.class).equals("rejected")){
                                            BasicDialog dialog = new BasicDialog(MenuActivity.this, "중개사무소 정보 업데이트 요청이 반려되었습니다.\n절차를 다시 진행해 주세요.", false, "", "확인");
                                            dialog.setOnConfirmClickListener(new BasicDialog.OnConfirmClickListener() {
                                                @Override
                                                public void onConfirmClick() {
                                                    dialog.dismiss();
                                                    Intent intent = new Intent(MenuActivity.this, NoAgencyInfoActivity.class);
                                                    intent.putExtra("uidx", NornetroApplication.loginData.getUidx());
                                                    intent.putExtra("aidx", mAgencyData.get("aidx", String.class));
                                                    startActivityForResult(intent,AGENCYMODIFY);
                                                }
                                            });
                                            dialog.show();
                                        }else if(mVerificationData.get("agency_office_certification_status",String.class).equals("approved")){
                                            myListIntent = new Intent(MenuActivity.this, MyHouseListV3Activity.class);
                                            myListIntent.putExtra("registration_code",registration_code);
                                        }
                                    }
                                }else {
                                    if(mAgencyData.get("is_agency_reg_code",String.class).equals("1")&&mVerificationData.get("has_realtor_no",Boolean.class)){
                                        myListIntent = new Intent(MenuActivity.this, MyHouseListV3Activity.class);
                                        myListIntent.putExtra("registration_code",registration_code);
                                    }else if(mAgencyData.get("is_agency_reg_code",String.class).equals("0")&&UtilsClass.isEmpty(mVerificationData.get("agency_office_certification_status",String.class))){
                                        Intent intent = new Intent(MenuActivity.this,ExistingStep01Activity.class);
                                        intent.putExtra("uidx", NornetroApplication.loginData.getUidx());
                                        startActivityForResult(intent, AGENCYMODIFY);
                                    }else if(mVerificationData.get("agency_office_certification_status",String.class).equals("registered")){
                                        MDEBUG.d("신규 registered 이쪽으로 들어옴");
                                        myListIntent = new Intent(MenuActivity.this, ApprovalWaitingActivity.class);
                                        myListIntent.putExtra("bsnmCmpnm", mAgencyData.get("agency_name", String.class));
                                        myListIntent.putExtra("brkrNm", mAgencyData.get("ceo_name", String.class));
                                        myListIntent.putExtra("id", mAgencyData.get("agency_reg_code", String.class));
                                    }else if(mVerificationData.get("agency_office_certification_status",String.class).equals("rejected")){
                                        BasicDialog dialog = new BasicDialog(MenuActivity.this, "중개사무소 정보 업데이트 요청이 반려되었습니다.\n절차를 다시 진행해 주세요.", false, "", "확인");
                                        dialog.setOnConfirmClickListener(new BasicDialog.OnConfirmClickListener() {
                                            @Override
                                            public void onConfirmClick() {
                                                dialog.dismiss();
                                                Intent intent = new Intent(MenuActivity.this, NoAgencyInfoActivity.class);
                                                intent.putExtra("uidx", NornetroApplication.loginData.getUidx());
                                                intent.putExtra("aidx", mAgencyData.get("aidx", String.class));
                                                startActivityForResult(intent,AGENCYMODIFY);
                                            }
                                        });
                                        dialog.show();
                                    }else if(mVerificationData.get("agency_office_certification_status",String.class).equals("approved")){
                                        myListIntent = new Intent(MenuActivity.this, MyHouseListV3Activity.class);
                                        myListIntent.putExtra("registration_code",registration_code);
                                    }
                                }
                            }else if(!UtilsClass.isEmpty(mUserData.get("is_master",String.class))&&mUserData.get("is_master",String.class).equals("0")&&!UtilsClass.isEmpty(mUserData.get("title",String.class))&&mUserData.get("title",String.class).equals("소속공인중개사")){
                                // Same blocking order as doHouseRegist's non-master branch, but
                                // when every check passes the list opens instead of the
                                // registration screen.
                                if(mAgencyData.get("is_agency_reg_code",String.class).equals("0")||(!UtilsClass.isEmpty(mVerificationData.get("agency_office_certification_status",String.class))&&!mVerificationData.get("agency_office_certification_status",String.class).equals("approved"))){
                                    BasicDialog dialog = new BasicDialog(MenuActivity.this, "사업자 정보 업데이트가 필요합니다.\n사업자 정보는 대표계정에서 수정 가능합니다.", false, "", "확인");
                                    dialog.setOnConfirmClickListener(new BasicDialog.OnConfirmClickListener() {
                                        @Override
                                        public void onConfirmClick() {
                                            dialog.dismiss();
                                        }
                                    });
                                    dialog.show();
                                }else if(!UtilsClass.isEmpty(mUserData.get("status",String.class))&&mUserData.get("status",String.class).equals("registration_error")){
                                    showRegNumNoModifyDialog();
                                } else if (!mVerificationData.get("has_realtor_no", Boolean.class) && !mVerificationData.get("has_reg_no", Boolean.class)) {
                                    MDEBUG.d("둘다 false");
                                    showNoHaveRegNoDialog();
                                } else if (!mVerificationData.get("has_realtor_no", Boolean.class) && mVerificationData.get("has_reg_no", Boolean.class)) {
                                    MDEBUG.d("중개사 등록번호만 false");
                                    showNoModifyNotMasterDialog();
                                } else if (mVerificationData.get("has_realtor_no", Boolean.class) && !mVerificationData.get("has_reg_no", Boolean.class)) {
                                    MDEBUG.d("중개사 자격증번호만 false");
                                    showNoHaveRegNoDialog();
                                } else {
                                    myListIntent = new Intent(MenuActivity.this, MyHouseListV3Activity.class);
                                    myListIntent.putExtra("registration_code",registration_code);
                                }
                            }else if(!UtilsClass.isEmpty(mUserData.get("is_master",String.class))&&mUserData.get("is_master",String.class).equals("0")&&!UtilsClass.isEmpty(mUserData.get("title",String.class))&&mUserData.get("title",String.class).equals("중개보조원")){
                                if(mAgencyData.get("is_agency_reg_code",String.class).equals("0")||(!UtilsClass.isEmpty(mVerificationData.get("agency_office_certification_status",String.class))&&!mVerificationData.get("agency_office_certification_status",String.class).equals("approved"))){
                                    BasicDialog dialog = new BasicDialog(MenuActivity.this, "사업자 정보 업데이트가 필요합니다.\n사업자 정보는 대표계정에서 수정 가능합니다.", false, "", "확인");
                                    dialog.setOnConfirmClickListener(new BasicDialog.OnConfirmClickListener() {
                                        @Override
                                        public void onConfirmClick() {
                                            dialog.dismiss();
                                        }
                                    });
                                    dialog.show();
                                }else if(!UtilsClass.isEmpty(mUserData.get("status",String.class))&&mUserData.get("status",String.class).equals("registration_error")){
                                    showRegNumNoModifyDialog();
                                } else if (!mVerificationData.get("has_realtor_no", Boolean.class) && !mVerificationData.get("has_reg_no", Boolean.class)) {
                                    MDEBUG.d("둘다 false");
                                    showNoHaveRegNoDialog();
                                } else if (!mVerificationData.get("has_realtor_no", Boolean.class) && mVerificationData.get("has_reg_no", Boolean.class)) {
                                    MDEBUG.d("중개사 등록번호만 false");
                                    showNoModifyNotMasterDialog();
                                } else if (mVerificationData.get("has_realtor_no", Boolean.class) && !mVerificationData.get("has_reg_no", Boolean.class)) {
                                    MDEBUG.d("중개사 자격증번호만 false");
                                    showNoHaveRegNoDialog();
                                } else {
                                    myListIntent = new Intent(MenuActivity.this, MyHouseListV3Activity.class);
                                    myListIntent.putExtra("registration_code",registration_code);
                                }
                            }
                        }
                    }else {
                        // Any non-agent type, including "user", gets the list without checks.
                        myListIntent = new Intent(MenuActivity.this, MyHouseListV3Activity.class);
                        myListIntent.putExtra("registration_code",registration_code);
                    }
                    if(myListIntent != null){
                        startActivity(myListIntent);
                    }
                }

                // Redraws the header image after every request type, because the fetch can change
                // the image path.
                if (!TextUtils.isEmpty(NornetroApplication.loginData.getProile_image())) {
                    SimpleTarget<Drawable> drawableTarget = new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            ((ImageView) headerCont.findViewById(R.id.image_profile_header)).setImageDrawable(resource);
                        }
                    };

                    mRequestManager.load(!TextUtils.isEmpty(NornetroApplication.loginData.getProile_image()) ? NornetroApplication.loginData.getProile_image() : null)
                            .apply(new RequestOptions().error(R.drawable.profile_80).centerCrop().circleCrop())
                            .into(drawableTarget);
                }

                // When the user record has no call_start_time, the values currently in loginData
                // (parsed ones or the defaults) are posted back through setContactTime.
                if (mUserData != null) {
                    if (UtilsClass.isEmpty(mUserData.get("call_start_time", String.class))) {
                        setContactTime();
                    }
                }
                mCancelProgress();
            }
        }));
    }

    /**
     * Posts the contact-time settings from loginData. Any earlier post is cleared first, and the
     * response and errors are ignored.
     */
    private void setContactTime() {
        compositeDisposable.clear();
        JsonObject params = new JsonObject();
        params.addProperty("uidx", NornetroApplication.loginData.getUidx());
        params.addProperty("column", "none");
        params.addProperty("value", "none");
        // Hour and minute are zero-padded with a fixed seconds part: hour 9 and minute 5 become
        // "09:05:00", matching the format the profile parse splits.
        params.addProperty("call_start_time", String.format("%02d:%02d:00", NornetroApplication.loginData.getCall_start_time_hour(), NornetroApplication.loginData.getCall_start_time_minute()));
        params.addProperty("call_end_time", String.format("%02d:%02d:00", NornetroApplication.loginData.getCall_end_time_hour(), NornetroApplication.loginData.getCall_end_time_minute()));
        params.addProperty("call_opt_type", NornetroApplication.loginData.getCall_opt_type());
        params.addProperty("call_opt_start_time", String.format("%02d:%02d:00", NornetroApplication.loginData.getCall_opt_start_time_hour(), NornetroApplication.loginData.getCall_opt_start_time_minute()));
        params.addProperty("call_opt_end_time", String.format("%02d:%02d:00", NornetroApplication.loginData.getCall_opt_end_time_hour(), NornetroApplication.loginData.getCall_opt_end_time_minute()));
        params.addProperty("call_is_all_day", NornetroApplication.loginData.getCall_is_all_day());
        params.addProperty("call_opt_is_all_day", NornetroApplication.loginData.getCall_opt_is_all_day());
        RequestApi requestApi = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.POST)).create(RequestApi.class);
        compositeDisposable.add(requestApi.requestProfile(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<String>() {
            @Override
            public void onNext(@NonNull String s) {
            }

            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {
            }
        }));
    }

    /**
     * Typed reader over the profile's user object. AgencyData and VerificationData below repeat
     * the same logic over their own objects.
     */
    class UserData {
        JSONObject userJson;

        private UserData(JSONObject obj) {
            MDEBUG.d("User obj : " + obj.toString());
            if (obj == null) {
                throw new IllegalArgumentException();
            }
            this.userJson = obj;
        }

        /**
         * Returns null for an empty key, a missing or JSON-null value, or any exception. Otherwise
         * the first JSONTypes converter that supports cls does the conversion, with a plain cast
         * as the fallback.
         */
        public <T> T get(String key, Class<T> cls) {
            if (TextUtils.isEmpty(key)) {
                return null;
            }
            try {
                if (userJson.isNull(key)) {
                    return null;
                }
                // The first supporting converter wins, so the order of the type list decides how a
                // value is converted.
                for (JSONGetInterface item : JSONTypes.getInstance().getTypeList()) {
                    if (item.isSupport(cls)) {
                        return (T) item.cast(userJson, key);
                    }
                }
                // If no converter supports cls and the stored value has another type, the cast
                // throws, and the catch turns that into null.
                return cls.cast(userJson.get(key));
            } catch (Exception e) {
                return null;
            }
        }
    }

    /**
     * Typed reader over the profile's agency object, with the same null and exception handling as
     * UserData.get.
     */
    class AgencyData {
        JSONObject agencyJson;

        private AgencyData(JSONObject obj) {
            MDEBUG.d("Agency obj : " + obj.toString());
            if (obj == null) {
                throw new IllegalArgumentException();
            }
            this.agencyJson = obj;
        }

        public <T> T get(String key, Class<T> cls) {
            if (TextUtils.isEmpty(key)) {
                return null;
            }
            try {
                if (agencyJson.isNull(key)) {
                    return null;
                }
                for (JSONGetInterface item : JSONTypes.getInstance().getTypeList()) {
                    if (item.isSupport(cls)) {
                        return (T) item.cast(agencyJson, key);
                    }
                }
                return cls.cast(agencyJson.get(key));
            } catch (Exception e) {
                return null;
            }
        }
    }

    /**
     * Typed reader over "is_verification". The gating reads the flags as Boolean and the status
     * strings as String through it.
     */
    class VerificationData {
        JSONObject verificationJson;

        private VerificationData(JSONObject obj) {
            MDEBUG.d("Verification obj : " + obj.toString());
            if (obj == null) {
                throw new IllegalArgumentException();
            }
            this.verificationJson = obj;
        }

        public <T> T get(String key, Class<T> cls) {
            if (TextUtils.isEmpty(key)) {
                return null;
            }
            try {
                if (verificationJson.isNull(key)) {
                    return null;
                }
                for (JSONGetInterface item : JSONTypes.getInstance().getTypeList()) {
                    if (item.isSupport(cls)) {
                        return (T) item.cast(verificationJson, key);
                    }
                }
                return cls.cast(verificationJson.get(key));
            } catch (Exception e) {
                return null;
            }
        }
    }

    /**
     * Shown when the login data has no api_token; confirming only dismisses.
     */
    private void showNonApiToken() {
        NoneApitokenDialog dialog = new NoneApitokenDialog(this);
        dialog.setOnConfirmClickListener(new NoneApitokenDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    //엘컨트랙트 전자계약 영역
    public class LoggedInViewHolder {
        /**
         * Views inside the logged-in header, bound against headerCont by the constructor.
         */
        @BindView(R.id.image_profile_header)
        ImageView imageProfile;
        @BindView(R.id.text_id)
        TextView textId;
        @BindView(R.id.text_email)
        TextView textEmail;

        @BindView(R.id.btn_myList)
        ConstraintLayout btn_myList;           //내매물

        /**
         * Listing row for non-user types. It opens MyHouseListV2Activity directly, while users get
         * btn_myList, which fetches the profile first.
         */
        @BindView(R.id.cl_btn_myList)
        ConstraintLayout cl_btn_myList;
        @BindView(R.id.tv_btn_myList)
        TextView tv_btn_myList;
        @BindView(R.id.cl_btn_ElContract)
        ConstraintLayout cl_btn_ElContract;
        @BindView(R.id.tvLine)
        TextView tvLine;
        @BindView(R.id.tv_User_level)
        TextView tv_User_level;

        LoggedInViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * Fills the name and email ("-" when empty), schedules the image load, shows the listing
         * row that fits the type and handles a pending deep link.
         */
        private void bind() {
            MDEBUG.d("LoggedInViewHolder : " + NornetroApplication.loginData.getNickname());
            Intent intent = getIntent();
            // The field is refreshed from the intent on every bind; onPause and the deep-link
            // handling below remove the extra once it has been used.
            uri = intent.getStringExtra("uri");
            MDEBUG.d("LoggedInViewHolder getIntent : " + uri);
            textId.setText(NornetroApplication.loginData.getNickname());
            textEmail.setText(TextUtils.isEmpty(NornetroApplication.loginData.getEmail()) ? "-" : NornetroApplication.loginData.getEmail());
            // post defers the work until the image view is attached, so the image load and the
            // elevation are applied to a laid-out view.
            imageProfile.post(new Runnable() {
                @Override
                public void run() {
                    SimpleTarget<Drawable> drawableTarget = new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            imageProfile.setImageDrawable(resource);
                        }
                    };

                    mRequestManager.load(!TextUtils.isEmpty(NornetroApplication.loginData.getProile_image()) ? NornetroApplication.loginData.getProile_image() : null)
                            .apply(new RequestOptions()
                                    .error(R.drawable.profile_80)
                                    .circleCrop())
                            .into(drawableTarget);
                    // Elevation of 5dp, converted to pixels for the current display density.
                    ViewCompat.setElevation(imageProfile, UtilsClass.convertDpToPixel(5.0f, getMenuActivity()));


                    if (!NornetroApplication.loginData.getUser_type().equals("user")) {
                        tvLine.setVisibility(View.GONE);
                        tv_User_level.setVisibility(View.GONE);
                    } else {
                        if (NornetroApplication.loginData.getLevel().equals("z")) {
                            tv_User_level.setText("Z회원");
                        } else if (NornetroApplication.loginData.getLevel().equals("p")) {
                            tv_User_level.setText("일반회원");
                        }
                    }
                }
            });
            MDEBUG.d("bind getUser_type : " + NornetroApplication.loginData.getUser_type());
            ConstraintLayout layout = NornetroApplication.loginData.getUser_type().equals("user") ? btn_myList : cl_btn_myList;
            layout.setVisibility(View.VISIBLE);
            MDEBUG.d("전자계약 uri : " + uri);
            // A non-empty link without "chat" triggers the contract flow, for users only. The
            // extra and the field are then cleared so a rebuilt header does not repeat it. For
            // other types the link stays in place.
            if (uri != null && !TextUtils.isEmpty(uri) && !uri.contains("chat")) {
                MDEBUG.d("getIntent not null ");
                if (NornetroApplication.loginData.getUser_type().equals("user")) {
                    goElContract();
                    getIntent().removeExtra("uri");
                    uri = "";
                }
            }
        }

        @OnClick(R.id.cl_btn_myList)
        public void goMyHouseList() {
            MDEBUG.d("goMyHouseList");
            Intent intent = new Intent(MenuActivity.this, MyHouseListV2Activity.class);
            intent.putExtra("registration_code",registration_code);
            startActivity(intent);
        }

        /**
         * Fetches the profile with "myList", so the listing opens only after the gating in
         * onComplete has run on current data.
         */
        @OnClick(R.id.btn_myList)
        public void goMyHouseListV2(){
            MDEBUG.d("goMyHouseListV2");
            getUserProfile("myList");
        }

        /**
         * Without an api_token the missing-token dialog appears. Otherwise the pin-code status is
         * fetched, and that response decides the next screen.
         */
        @OnClick(R.id.cl_btn_ElContract)
        public void goElContract() {
            if (NornetroApplication.loginData.getApi_token().isEmpty() || TextUtils.isEmpty(NornetroApplication.loginData.getApi_token())) {
                showNonApiToken();
            } else {
                getHavePinCode();
            }
        }

        /**
         * Gives the posted Runnable in bind the outer activity as a Context for the dp conversion.
         */
        final MenuActivity getMenuActivity() {
            return MenuActivity.this;
        }
    }

    /**
     * Header shown while logged out, offering login and join.
     */
    public class LoggedOutViewHolder {
        @BindView(R.id.btn_login)
        View btnLogin;
        @BindView(R.id.btn_join)
        View btnJoin;

        LoggedOutViewHolder(View view) {
            ButterKnife.bind(this, view);
        }


        @OnClick(R.id.btn_join)
        @Optional
        public void goJoin() {
            Intent intent = new Intent(MenuActivity.this, JoinActivity.class);
            startActivity(intent);
        }

        /**
         * Login opens for GO_LOGIN. On success the menu refetches the profile for "nornetro"
         * logins and rebuilds the header in onResume.
         */
        @OnClick(R.id.btn_login)
        public void goLogin() {
            Intent intent = new Intent(MenuActivity.this, LoginActivity.class);
            startActivityForResult(intent, GO_LOGIN);
        }
    }

    /**
     * GET for the pin-code status of the current uidx. Errors and completion are ignored, so a
     * failed request leaves the screen unchanged.
     */
    private void getHavePinCode() {

        havepincodecompositeDisposable.clear();
        RequestApi requestApi = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET)).create(RequestApi.class);
        havepincodecompositeDisposable.add(requestApi.requestHavePinCode(NornetroApplication.loginData.getUidx()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<JsonObject>() {
            @Override
            public void onNext(@NonNull JsonObject jsonObject) {
                if (jsonObject != null) {
                    MDEBUG.d("requestpincode : " + jsonObject.toString());
                    try {
                        JSONObject obj = new JSONObject(jsonObject.toString());
                        getHavePinCodeDataFromJson(obj);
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

    /**
     * Copies the response fields into the map. optString gives "" for a missing key, but a missing
     * "data" object throws back to the caller after result, error_code and msg have already been
     * written.
     */
    private void getHavePinCodeDataFromJson(JSONObject jsonObject) throws JSONException {
        if (getHavePinCodeData == null) {
            return;
        }
        JSONObject dataObj;
        if (jsonObject != null) {
            getHavePinCodeData.put("result", jsonObject.optString("result"));
            getHavePinCodeData.put("error_code", jsonObject.optString("error_code"));
            getHavePinCodeData.put("msg", jsonObject.optString("msg"));
            dataObj = jsonObject.getJSONObject("data");
            getHavePinCodeData.put("pin_number", dataObj.optString("pin_number"));
            getHavePinCodeData.put("api_token", dataObj.optString("api_token"));
            getHavePinCodeData.put("is_active", dataObj.optString("is_active"));
        }
        MDEBUG.d("json data : " + getHavePinCodeData.get("result"));
        MDEBUG.d("json data : " + getHavePinCodeData.get("pin_number"));
        // is_active "true" opens PincodeActivity, and any other non-empty value shows the reset
        // dialog. An empty value does nothing.
        if (!TextUtils.isEmpty(getHavePinCodeData.get("is_active")) && getHavePinCodeData.get("is_active") != null) {
            if (getHavePinCodeData.get("is_active").equals("true")) {
                Intent intent = new Intent(this, PincodeActivity.class);
                startActivity(intent);
            } else {
                showPincodeReset();
            }
        }
    }

    /**
     * Both buttons only dismiss the dialog; neither one starts a reset from this screen.
     */
    private void showPincodeReset() {
        PinCodeResetDialog inf = new PinCodeResetDialog(this);
        inf.setOnConfirmClickListener(new PinCodeResetDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick() {
                inf.dismiss();
            }
        });
        inf.setOnCancelClickListener(new PinCodeResetDialog.OnCancelClickListener() {
            @Override
            public void onCancelClick() {
                inf.dismiss();
            }
        });
        inf.show();
    }
}
