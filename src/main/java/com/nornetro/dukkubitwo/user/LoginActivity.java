/*
 * Runs the login screen and ends with one filled-in NornetroApplication.loginData that is saved
 * under the "DAuth" preference key. Email login goes to the "login" API, then getUserInfo, and
 * getUserInfo finishes the screen. Naver, Facebook, Apple and the Kakao result in onActivityResult
 * each set the provider name, auth_token, nickname, email and the user_id field, then call
 * oAuthLogin. oAuthLogin either loads the stored account or, on a 404, registers one through
 * oAuthSignUp. After a login, the push token, the holiday list and the SendBird connection follow
 * before the screen closes. Login state is kept in static application fields and instance fields
 * that the async callbacks read later, not passed as arguments, so the order of the setter calls
 * matters.
 */
package com.nornetro.dukkubitwo.user;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.Utils.UtilsClass;
import com.nornetro.dukkubitwo.agency.NewAgencyJoinPage01;
import com.nornetro.dukkubitwo.etc.BasicDialog;
import com.nornetro.dukkubitwo.etc.NornetroToast;
import com.nornetro.dukkubitwo.etc.PasswordHash;
import com.nornetro.dukkubitwo.http.ApiCaller;
import com.nornetro.dukkubitwo.http.RetrofitApi;
import com.nornetro.dukkubitwo.http.request.RequestApi;
import com.nornetro.dukkubitwo.model.UserDetail;
import com.nornetro.dukkubitwo.sendbirdUtils.SharedPreferencesUtils;
import com.nornetro.dukkubitwo.sendbrid.ConnectionManager;
import com.nornetro.dukkubitwo.zeromembership.ZeroMemberLevelupInfoActivity;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.OAuthProvider;
import com.google.firebase.auth.UserInfo;
import com.google.gson.JsonObject;
import com.nhn.android.naverlogin.OAuthLogin;
import com.nhn.android.naverlogin.OAuthLoginHandler;
import com.nhn.android.naverlogin.ui.view.OAuthLoginButton;
import com.sendbird.android.SendBird;
import com.sendbird.android.SendBirdException;
import com.sendbird.android.User;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import io.draveza.service.Draveza;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

/**
 * Login screen for email, Naver, Facebook, Kakao and Apple. Each social path fills
 * NornetroApplication.loginData, auth_token and user_id, then calls oAuthLogin. Email goes through
 * the login API and then getUserInfo. A completed login is saved under the "DAuth" preference key
 * and the screen closes.
 */
public class LoginActivity extends NornetroAppBaseActivity {
    // 액티비티간 공통 변수
    private Context mContext;

    /**
     * Values of the last email attempt. password keeps the plain text so that a later click can
     * compare it with the field, while only hashed_password is sent to the server.
     */
    private String email_id = "", password = "", hashed_password = "";
    /**
     * can_login is true while both the id and password fields are non-empty and drives the button
     * colour. logging_in is set once an email request starts, so a second click does not send a
     * second request.
     */
    private boolean can_login = false, logging_in = false;
    /**
     * Response of the last email login, kept as a field because doInBackground parses it and reads
     * it several times.
     */
    private JSONObject resultJson;

    private LinearLayout area_back, btn_normal_join, btn_agency_join, btn_email_login;
    /**
     * Naver SDK singleton, set in onCreate. The handler and GetNaverProfile use it for the token
     * and the profile call.
     */
    private OAuthLogin naver_login;
    private OAuthLoginButton btn_naver;
    private LoginButton btn_facebook;
    /**
     * Created in onCreate and fed every activity result, so the Facebook button's result reaches
     * facebook_result.
     */
    private CallbackManager facebook_callback;

    private ImageView logo;
    private EditText text_id, text_password;
    private TextView btn_password;

    /**
     * Request code for KakaologinActivity.
     */
    private static final int KAKAO_LOGIN = 2001;
    /**
     * Provider-side user id shared by every social path and read by oAuthLogin when its task runs.
     * It must be set before oAuthLogin is called.
     */
    private String user_id;

    private ConstraintLayout cl_Kakao, cl_Apple;

    private CompositeDisposable oauthcompositeDisposable = new CompositeDisposable();
    private CompositeDisposable logincompositeDisposable = new CompositeDisposable();
    private CompositeDisposable signupcompositeDisposable = new CompositeDisposable();
    private CompositeDisposable pushtokencompositeDisposable = new CompositeDisposable();
    private CompositeDisposable kakaocompositeDisposable = new CompositeDisposable();
    /**
     * Tracks only the holiday request. getHolidayList clears it first, so a repeated login keeps a
     * single subscription.
     */
    private CompositeDisposable holidayDisposable = new CompositeDisposable();
    /**
     * Shared by getUserInfo and setContactTime. Each of them clears it before adding, so only the
     * newest of the two requests stays tracked.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Read from the "popupClicked" intent extra. connectToSendBird uses it to open
     * ZeroMemberLevelupInfoActivity instead of only returning RESULT_OK.
     */
    private boolean popupClicked = false;

    @SuppressLint("HandlerLeak")
    private OAuthLoginHandler naver_handler = new OAuthLoginHandler() {
        @Override
        public void run(boolean success) {
            if (success) {
                NornetroApplication.loginData.setLogged_in("naver");
                String auth_token = naver_login.getAccessToken(LoginActivity.this);
                NornetroApplication.auth_token = auth_token;

                GetNaverProfile profile_task = new GetNaverProfile();

                try {
                    // get() blocks this callback until the profile request in GetNaverProfile
                    // returns, so the JSON is ready on the next line.
                    String profile_value = profile_task.execute(auth_token).get();
                    JSONObject profile_json = new JSONObject(profile_value);
                    MDEBUG.d("OAuthLoginHandler result : " + profile_json);
                    // A profile without name or email cannot be used for the oauth and signup
                    // calls, which send both. The login is undone instead.
                    if(profile_json.getJSONObject("response").isNull("name") || profile_json.getJSONObject("response").isNull("email")) {
                        BasicDialog dialog = new BasicDialog(LoginActivity.this, "네이버에서 “예시앱” 서비스의 이용자 고유 식별자의 필수 제공 항목 : 이름, 이메일, 별명 항목을 체크해주세요.", false, "", "확인");
                        dialog.setOnConfirmClickListener(new BasicDialog.OnConfirmClickListener() {
                            @Override
                            public void onConfirmClick() {
                                // logoutAndDeleteToken runs on a background task, so the token is
                                // revoked off the UI thread. loginData is cleared right away and
                                // does not wait for it.
                                new AsyncTask<Void, Void, Void>() {
                                    @Override
                                    protected Void doInBackground(Void... voids) {
                                        OAuthLogin.getInstance().logoutAndDeleteToken(LoginActivity.this);
                                        return null;
                                    }
                                }.execute();
                                NornetroApplication.loginData.logout();
                            }
                        });
                        dialog.show();
                    } else {
                        NornetroApplication.loginData.setNickname(profile_json.getJSONObject("response").getString("name"));
                        NornetroApplication.loginData.setEmail(profile_json.getJSONObject("response").getString("email"));

                        // The Naver "id" becomes user_id. If no account exists, oAuthLogin later
                        // sends it as "#naver_" plus this id.
                        user_id = profile_json.getJSONObject("response").getString("id");

                        oAuthLogin();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure, a network or JSON error included, shows the same prompt and
                    // clears the Naver session, so a half-read profile never reaches oAuthLogin.
                    BasicDialog dialog = new BasicDialog(LoginActivity.this, "네이버에서 “예시앱” 서비스의 이용자 고유 식별자의 필수 제공 항목 : 이름, 이메일, 별명 항목을 체크해주세요.", false, "", "확인");
                    dialog.setOnConfirmClickListener(new BasicDialog.OnConfirmClickListener() {
                        @Override
                        public void onConfirmClick() {
                            new AsyncTask<Void, Void, Void>() {
                                @Override
                                protected Void doInBackground(Void... voids) {
                                    OAuthLogin.getInstance().logoutAndDeleteToken(LoginActivity.this);
                                    return null;
                                }
                            }.execute();
                            NornetroApplication.loginData.logout();
                        }
                    });
                    dialog.show();
                }
            } else {
                // A failed or cancelled Naver flow only shows the "login cancelled" toast.
                // loginData is left as it was.
                new NornetroToast(LoginActivity.this, "로그인이 취소되었습니다.", 1);
            }
        }
    };

    /**
     * Fetches the Naver "me" profile for the token given as the first argument and returns the raw
     * JSON text. The caller waits for it with get().
     */
    public class GetNaverProfile extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... strings) {
            return naver_login.requestApi(LoginActivity.this, strings[0], "https://openapi.naver.com/v1/nid/me");
        }
    }

    /**
     * Facebook login result. Success stores the token and user id, then asks the Graph API for
     * name and email before it calls oAuthLogin.
     */
    private FacebookCallback<LoginResult> facebook_result = new FacebookCallback<LoginResult>() {
        @Override
        public void onSuccess(LoginResult loginResult) {
            //로그인 성공 시 호출, 토큰과 연동해 사용자 정보 요청 가능
            NornetroApplication.loginData.setLogged_in("facebook");
            String auth_token = loginResult.getAccessToken().getToken();    //엑세스 토큰 가져오기
            NornetroApplication.auth_token = auth_token;
            // Facebook's numeric user id. If no account exists, oAuthLogin later sends it with an
            // "fb" prefix.
            String user_id = loginResult.getAccessToken().getUserId();    //사용자 아이디 가져오기
            LoginActivity.this.user_id = user_id;

            // The Graph callback arrives later, and only there are nickname and email filled, so
            // oAuthLogin is called from inside it.
            GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
                @Override
                public void onCompleted(JSONObject object, GraphResponse response) {
                    MDEBUG.d("FacebookCallback object : " + object.toString());
                    try {
                        NornetroApplication.loginData.setNickname(object.getString("name"));
                        NornetroApplication.loginData.setEmail(object.getString("email"));

                        oAuthLogin();
                    } catch (Exception e) {
                        e.printStackTrace();
                        NornetroApplication.loginData.setLogged_in("");
                        NornetroApplication.loginData.setNickname("");
                        NornetroApplication.loginData.setEmail("");

                        Toast.makeText(LoginActivity.this, "이메일 인증이 되지않은 계정은 로그인이 불가합니다.", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            Bundle parameters = new Bundle();
            // Asks only for the fields that the callback reads: id, name and email.
            parameters.putString("fields", "id,name,email");
            request.setParameters(parameters);
            request.executeAsync();
        }

        @Override
        public void onCancel() {    //로그인 취소 시 호출
            new NornetroToast(LoginActivity.this, "로그인이 취소되었습니다.", 1);
        }

        @Override
        public void onError(FacebookException e) {  //로그인 에러 시 호출
            new NornetroToast(LoginActivity.this, e.toString(), 1);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated instance closes at once instead of restoring a half-done login. The static
        // loginData may already hold partial state.
        if(savedInstanceState != null) {
            finish();
            return;
        }
        overridePendingTransition(R.anim.atv_left_in, R.anim.atv_left_out);
        setContentView(R.layout.activity_login);

        Intent intent = getIntent();
        Uri uri = intent.getData();
        popupClicked = intent.getBooleanExtra("popupClicked",false);

        // A deep link with reset=success, such as after a password change, shows the "log in with
        // the new password" toast.
        if (uri != null) {
            String isSuccess = uri.getQueryParameter("reset");
            if (isSuccess.equals("success")) {
                new NornetroToast(LoginActivity.this, "변경된 비밀번호로 로그인해주세요", 1);
            }
        }

        // An old Facebook session is logged out, so the button always starts a new sign-in and its
        // callback fills loginData again.
        if (AccessToken.getCurrentAccessToken()!= null && !AccessToken.getCurrentAccessToken().getToken().isEmpty()) {
            LoginManager.getInstance().logOut();
        }

        // Likewise for Naver: an existing access token is logged out so that naver_handler gets a
        // new one.
        if (OAuthLogin.getInstance().getAccessToken(this) != null && !OAuthLogin.getInstance().getAccessToken(this).isEmpty()) {
            OAuthLogin.getInstance().logout(this);
        }

        area_back = (LinearLayout) findViewById(com.appz.dukkuba.R.id.linear_left);
        area_back.setOnClickListener(new View.OnClickListener() {
            @TargetApi(21)
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        logo = (ImageView) findViewById(R.id.image_logo_login);

        naver_login = OAuthLogin.getInstance();
        btn_naver = (OAuthLoginButton) findViewById(R.id.com_naver_login);
        btn_naver.setOAuthLoginHandler(naver_handler);

        btn_facebook = (LoginButton) findViewById(R.id.com_facebook_login);
        facebook_callback = CallbackManager.Factory.create();
        btn_facebook.setReadPermissions("public_profile");
        btn_facebook.setReadPermissions("email");
        // registerCallback only works if onActivityResult forwards results to facebook_callback,
        // which it does first for every request code.
        btn_facebook.registerCallback(facebook_callback, facebook_result);

        text_id = (EditText) findViewById(R.id.text_id);
        text_password = (EditText) findViewById(R.id.text_password);
        Draveza.addSecretView(text_id);
        Draveza.addSecretView(text_password);

        btn_password = findViewById(R.id.btn_password);
        btn_password.setText(Html.fromHtml("<u>비밀번호를 잊으셨나요?</u>"));
        text_id.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Recolours the button only when the state flips. For example, typing the first id
                // character while a password is present sets colorAccent and can_login true, and
                // deleting the last character sets colorPrimaryDark and false.
                if (editable.length() > 0 && text_password.getText().length() > 0 && !can_login) {
                    btn_email_login.setBackgroundColor(ContextCompat.getColor(LoginActivity.this, R.color.colorAccent));
                    can_login = true;
                } else if ((editable.length() == 0 || text_password.getText().length() == 0) && can_login) {
                    btn_email_login.setBackgroundColor(ContextCompat.getColor(LoginActivity.this, R.color.colorPrimaryDark));
                    can_login = false;
                }
            }
        });

        text_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same rule seen from the password field. Both watchers are needed because either
                // field can be the last one filled or cleared.
                if (editable.length() > 0 && text_id.getText().length() > 0 && !can_login) {
                    btn_email_login.setBackgroundColor(ContextCompat.getColor(LoginActivity.this, R.color.colorAccent));
                    can_login = true;
                } else if ((editable.length() == 0 || text_id.getText().length() == 0) && can_login) {
                    btn_email_login.setBackgroundColor(ContextCompat.getColor(LoginActivity.this, R.color.colorPrimaryDark));
                    can_login = false;
                }
            }
        });

        btn_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(LoginActivity.this, FindPasswordActivity.class);
                // Request code 2 is shared with the agency join. onActivityResult closes this
                // screen on RESULT_OK for it.
                startActivityForResult(it,2);
            }
        });

        btn_email_login = (LinearLayout) findViewById(R.id.login_email);
        btn_email_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button stays disabled until emailLogin or getUserInfo re-enables it, which
                // blocks repeated clicks while a request runs.
                btn_email_login.setEnabled(false);
                keyhide(text_id);
                keyhide(text_password);
                emailLogin();
            }
        });

        btn_normal_join = (LinearLayout) findViewById(R.id.join_normal);
        btn_normal_join.setOnClickListener(new View.OnClickListener() {
            @TargetApi(21)
            @Override
            public void onClick(View v) {
                Intent it = new Intent(LoginActivity.this, JoinActivity.class);
                // Request code 0 has no RESULT_OK case in onActivityResult. A cancel falls into
                // the final else there and closes the screen.
                startActivityForResult(it, 0);
            }
        });

        btn_agency_join = (LinearLayout) findViewById(R.id.join_agency);
        btn_agency_join.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(LoginActivity.this, NewAgencyJoinPage01.class);
                startActivityForResult(it, 2);
            }
        });

        cl_Kakao = findViewById(R.id.cl_Kakao);
        cl_Kakao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MDEBUG.d("kakao login");
                kakaoLogin();
            }
        });

        cl_Apple = findViewById(R.id.cl_Apple);
        cl_Apple.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Apple sign-in goes through Firebase with the "apple.com" provider, asking for
                // email and name with a Korean locale.
                OAuthProvider.Builder provider = OAuthProvider.newBuilder("apple.com");
                provider.setScopes(new ArrayList<String>(){{
                    add("email");
                    add("name");
                }});
                provider.addCustomParameter("locale","ko_KR");

                // A pending result exists when an earlier Apple flow is still in progress. Its
                // listeners only log the outcome, and oAuthLogin is not called from this branch.
                Task<AuthResult> pendingResultTask = mAuth.getPendingAuthResult();
                if (pendingResultTask != null) {
                    // There's something already here! Finish the sign-in for your user.
                    pendingResultTask
                            .addOnSuccessListener(new OnSuccessListener<AuthResult>() {
                                @Override
                                public void onSuccess(AuthResult authResult) {
                                    // User is signed in.
                                    MDEBUG.d("onSuccess : " + authResult);
                                }
                            })
                            .addOnFailureListener(new OnFailureListener() {
                                @Override
                                public void onFailure(@NonNull Exception e) {
                                    MDEBUG.d("onFailure : " + e);
                                }
                            });
                } else {
                    // There's no pending result so you need to start the sign-in flow.
                    MDEBUG.d("pending is null");

                    // Opens the Apple sign-in flow. Success fills loginData from the Firebase user
                    // and calls oAuthLogin; failure shows the "login cancelled" toast.
                    mAuth.startActivityForSignInWithProvider(/* activity= */ LoginActivity.this, provider.build())
                            .addOnSuccessListener(
                                    new OnSuccessListener<AuthResult>() {
                                        @Override
                                        public void onSuccess(AuthResult authResult) {
                                            // Sign-in successful!
                                            MDEBUG.d("activitySignIn:onSuccess");
                                            FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
                                            MDEBUG.d("token : " + authResult.getCredential());

                                            // With no current Firebase user, nothing is stored and
                                            // oAuthLogin is not called.
                                            if (user != null) {
                                                String uid = "";
                                                String _email = "";
                                                // The last provider entry wins
                                                for (UserInfo profile : user.getProviderData()) {
                                                    uid = profile.getUid();
                                                    _email = profile.getEmail();
                                                }

                                                // For Apple, the Firebase uid is used as auth_token.
                                                // oAuthLogin sends it, and a new account's signup
                                                // password is its hash.
                                                if(!UtilsClass.isEmpty(user.getUid())) {
                                                    NornetroApplication.auth_token = user.getUid();
                                                }

                                                if(!UtilsClass.isEmpty(user.getDisplayName())) {
                                                    NornetroApplication.loginData.setNickname(user.getDisplayName());
                                                }

                                                if(!UtilsClass.isEmpty(uid)) {
                                                    user_id = uid;
                                                }

                                                if(!UtilsClass.isEmpty(_email)) {
                                                    NornetroApplication.loginData.setEmail(_email);
                                                }

                                                // The provider is set last but before oAuthLogin,
                                                // which sends it as "provider" and chooses the
                                                // "apple_" signup prefix from it.
                                                NornetroApplication.loginData.setLogged_in("apple");

                                                oAuthLogin();

                                                MDEBUG.d("UserInfo profile _email : " + _email);
                                            }
                                        }
                                    })
                            .addOnFailureListener(
                                    new OnFailureListener() {
                                        @Override
                                        public void onFailure(@NonNull Exception e) {
                                            MDEBUG.d("activitySignIn:onFailure : " + e);
                                            new NornetroToast(LoginActivity.this, "로그인이 취소되었습니다.", 1);
                                        }
                                    });
                }
            }
        });
    }

    /**
     * KakaologinActivity does the Kakao sign-in. Its result arrives in onActivityResult under
     * KAKAO_LOGIN with id, nickname, email and token extras.
     */
    private void kakaoLogin() {
        Intent intent = new Intent(LoginActivity.this, KakaologinActivity.class);
        intent.putExtra("type", "login");
        startActivityForResult(intent, KAKAO_LOGIN);
    }

    private void auth(String token) {
        MDEBUG.d("auth : " + token);
    }

    @SuppressLint("StaticFieldLeak")
    private void emailLogin() {
        MDEBUG.d("emailLogin can_login : " + can_login);
        MDEBUG.d("emailLogin logging_in : " + logging_in);
        MDEBUG.d("emailLogin email_id : " + logging_in);
        // Both fields must be non-empty and no email request may be running. Otherwise the else
        // branch shows a toast and re-enables the button.
        if (can_login && !logging_in) {
            MDEBUG.d("emailLogin : ");
            email_id = text_id.getText().toString();
            password = text_password.getText().toString();
            // Only the hash is sent as "pw", never the plain password.
            hashed_password = PasswordHash.passwordHash(password);

            new AsyncTask<String, String, String>() {
                @Override
                protected String doInBackground(String... strings) {
                    // Set on the worker thread when the request starts. onPostExecute or
                    // getUserInfo's callbacks set it back to false.
                    logging_in = true;
                    ApiCaller login_api = new ApiCaller();
                    login_api.setMethod("post");
                    login_api.setFunction("login");
                    login_api.addParams("id", email_id);
                    login_api.addParams("pw", hashed_password);

                    try {
                        String login_result = login_api.getResponse();
                        // The result is "Y" on success, the server's error message, or null for
                        // any other code or for an exception, which also covers a missing field.
                        resultJson = new JSONObject(login_result);
                        MDEBUG.d("emailLogin result : " + resultJson);
                        // Code 200 can still carry an error object. Its message is returned, and
                        // onPostExecute shows it. Any other code
                        // returns null.
                        if (resultJson.getString("code").equals("200")) {
                            MDEBUG.d("emailLogin result : " + resultJson);
                            // A 200 response can still carry an error object, and then no user
                            // data is read.
                            if (!resultJson.isNull("error")) {
                                return resultJson.getJSONObject("error").getString("message");
                            }

                            JSONObject user_info = resultJson.getJSONObject("user");

                            NornetroApplication.loginData.setLogged_in("nornetro");
                            NornetroApplication.loginData.setNickname(user_info.getString("name"));
                            NornetroApplication.loginData.setUidx(user_info.getString("uidx"));
                            NornetroApplication.loginData.setMaster_id(user_info.getString("master_id"));
                            NornetroApplication.loginData.setLevel(user_info.getString("level"));
                            NornetroApplication.loginData.setEmail(user_info.getString("email"));
                            // The literal text "null" is stored as empty, and dashes are removed,
                            // so "02-123-4567" becomes "021234567".
                            NornetroApplication.loginData.setMobile_phone(user_info.getString("mobile_phone").equals("null") ? "" : user_info.getString("mobile_phone").replace("-", ""));
                            NornetroApplication.loginData.setOffice_phone(user_info.getString("office_phone").equals("null") ? "" : user_info.getString("office_phone").replace("-", ""));

                            NornetroApplication.loginData.setUser_type(user_info.getString("user_type"));
                            // Stores the thumbnail path: ".../original/a.jpg" becomes
                            // ".../thumb/a.jpg".
                            NornetroApplication.loginData.setProile_image(user_info.getString("profile_img_path").replace("original", "thumb"));

                            NornetroApplication.loginData.setApi_token(user_info.isNull("api_token") ? "" : user_info.getString("api_token"));

                            NornetroApplication.loginData.setMaster_is(user_info.getString("is_master"));
                            NornetroApplication.loginData.setTitle(user_info.getString("title"));

                            // Agency and verification data are read only when the response has an
                            // "agency" object. "is_verification" is looked at only inside that
                            // case.
                            if (resultJson.isNull("agency") == false) {

                                NornetroApplication.loginData.setAgency_name(resultJson.getJSONObject("agency").getString("agency_name").equals("null") ? "" : resultJson.getJSONObject("agency").getString("agency_name"));
                                NornetroApplication.loginData.setAidx(resultJson.getJSONObject("agency").getString("aidx").equals("null") ? "" : resultJson.getJSONObject("agency").getString("aidx"));

                                if (resultJson.isNull("is_verification") == false) {
                                    NornetroApplication.loginData.setHas_realtor_no(resultJson.getJSONObject("is_verification").getString("has_realtor_no").equals("null") ? "" : resultJson.getJSONObject("is_verification").getString("has_realtor_no"));
                                    NornetroApplication.loginData.setHas_reg_no(resultJson.getJSONObject("is_verification").getString("has_reg_no").equals("null") ? "" : resultJson.getJSONObject("is_verification").getString("has_reg_no"));
                                }
                            }


                            // Times are expected as "HH:MM:SS". For example, "09:30:00" splits
                            // into 3 parts and gives hour 9 and minute 30. "09:30" has only 2
                            // parts and leaves the stored values unchanged.
                            if(user_info.isNull("call_start_time") == false) {
                                String call_start_time = user_info.getString("call_start_time");
                                if(!TextUtils.isEmpty(call_start_time)) {
                                    String[] timearray = call_start_time.split(":");

                                    if(timearray.length > 2) {
                                        NornetroApplication.loginData.setCall_start_time_hour(Integer.parseInt(timearray[0]));
                                        NornetroApplication.loginData.setCall_start_time_minute(Integer.parseInt(timearray[1]));
                                    }
                                }
                            }

                            if(user_info.isNull("call_end_time") == false) {
                                String call_end_time = user_info.getString("call_end_time");
                                if(!TextUtils.isEmpty(call_end_time)) {
                                    String[] timearray = call_end_time.split(":");

                                    if(timearray.length > 2) {
                                        NornetroApplication.loginData.setCall_end_time_hour(Integer.parseInt(timearray[0]));
                                        NornetroApplication.loginData.setCall_end_time_minute(Integer.parseInt(timearray[1]));
                                    }
                                }
                            }

                            // A missing call_opt_type becomes 0. The same fallback applies to the
                            // two all-day flags below.
                            NornetroApplication.loginData.setCall_opt_type(user_info.isNull("call_opt_type") ? 0 : user_info.getInt("call_opt_type"));

                            if(user_info.isNull("call_opt_start_time") == false) {
                                String call_start_time = user_info.getString("call_opt_start_time");
                                if(!TextUtils.isEmpty(call_start_time)) {
                                    String[] timearray = call_start_time.split(":");

                                    if(timearray.length > 2) {
                                        NornetroApplication.loginData.setCall_opt_start_time_hour(Integer.parseInt(timearray[0]));
                                        NornetroApplication.loginData.setCall_opt_start_time_minute(Integer.parseInt(timearray[1]));
                                    }
                                }
                            }

                            if(user_info.isNull("call_opt_end_time") == false) {
                                String call_end_time = user_info.getString("call_opt_end_time");
                                if(!TextUtils.isEmpty(call_end_time)) {
                                    String[] timearray = call_end_time.split(":");

                                    if(timearray.length > 2) {
                                        NornetroApplication.loginData.setCall_opt_end_time_hour(Integer.parseInt(timearray[0]));
                                        NornetroApplication.loginData.setCall_opt_end_time_minute(Integer.parseInt(timearray[1]));
                                    }
                                }
                            }

                            // The all-day flags are read from the top level of the response, not
                            // from the "user" object as the times above are.
                            NornetroApplication.loginData.setCall_is_all_day(resultJson.isNull("call_is_all_day") ? 0 : resultJson.getInt("call_is_all_day"));
                            NornetroApplication.loginData.setCall_opt_is_all_day(resultJson.isNull("call_opt_is_all_day") ? 0 : resultJson.getInt("call_opt_is_all_day"));

                            return "Y";
                        } else {
                            return null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        return null;
                    }
                }

                @Override
                protected void onPostExecute(String s) {
                    super.onPostExecute(s);
                    MDEBUG.d("onPostExecute : " + s);
                    // null covers both a wrong account and a failed request, so both show the
                    // "check your account" toast.
                    if (s == null) {
                        new NornetroToast(LoginActivity.this, "계정 정보를 다시 확인해주세요.", 1, true);
                    } else if (s.contains("고객센터")) {
                        new NornetroToast(LoginActivity.this, s, 1, true);
                    } else if (s.equals("Y")) {
                        try {
                            // On success getUserInfo takes over. Its callbacks re-enable the
                            // button and finish the screen, so this method returns before the
                            // reset at the end.
                            getUserInfo();
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            MDEBUG.d("Exception e : " + e.toString());
                            // If getUserInfo throws while starting, the partly filled loginData is
                            // cleared so no half login stays.
                            logging_in = false;
                            NornetroApplication.loginData.logout();
                            return;
                        }
                    } else {
                        new NornetroToast(LoginActivity.this, s, 1, true);
                    }
                    // Reached after any failure toast, so the user can try again.
                    logging_in = false;
                    btn_email_login.setEnabled(true);
                }
            }.execute();
        } else {
            // Here can_login is false or a request is already running.
            if (can_login && !logging_in && (email_id.equals(text_id.getText().toString()) == false || password.equals(text_password.getText().toString()) == false)) {
                if (text_id.getText().length() == 0) {
                    new NornetroToast(LoginActivity.this, "이메일 혹은 아이디를 입력해주세요.", 1, true);
                    text_id.requestFocus();
                } else if (text_password.getText().length() == 0) {
                    new NornetroToast(LoginActivity.this, "비밀번호를 입력해주세요.", 1, true);
                    text_password.requestFocus();
                } else {
                    return;
                }
            } else {
                // Tells the user to check the input. The flag and the button are then reset below.
                new NornetroToast(LoginActivity.this, "입력하신 정보를 다시한번 확인해 주세요.", 1, true);
            }
            logging_in = false;
            btn_email_login.setEnabled(true);
        }
    }

    @SuppressLint("StaticFieldLeak")
    private boolean oAuthSignUp(String user_id, String hash_token) {
        new AsyncTask<String, String, String>() {
            @Override
            protected String doInBackground(String... strings) {
                ApiCaller signup = new ApiCaller();
                signup.setMethod("post");
                signup.setFunction("signup");
                // strings[0] and strings[1] are the user_id and hash_token passed to execute at
                // the end, so later changes to the user_id field do not affect this request.
                signup.addParams("id", strings[0]);
                signup.addParams("email", NornetroApplication.loginData.getEmail());
                signup.addParams("name", NornetroApplication.loginData.getNickname());
                signup.addParams("provider", NornetroApplication.loginData.getLogged_in());
                signup.addParams("password", strings[1]);
                try {
                    String response = signup.getResponse();
                    JSONObject json_object = new JSONObject(response);
                    MDEBUG.d("signup : " + json_object.toString());
                    // The signup API reports success with "error" equal to "0". Any other value
                    // returns null.
                    if (json_object.getString("error").equals("0")) {
                        NornetroApplication.loginData.setUser_type(json_object.getString("type"));
                        NornetroApplication.loginData.setUidx(json_object.getString("uidx"));
                        NornetroApplication.loginData.setLevel(json_object.getString("level"));

                        NornetroApplication.loginData.setMobile_phone(json_object.getString("mobile_phone").equals("null") ? "" : json_object.getString("mobile_phone").replace("-", ""));
                        NornetroApplication.loginData.setOffice_phone(json_object.getString("office_phone").equals("null") ? "" : json_object.getString("office_phone").replace("-", ""));
                        NornetroApplication.loginData.setProile_image(json_object.getString("profile").replace("original", "thumb"));
                        return "Y";
                    } else {
                        return null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // "N" marks an exception, a null the server's refusal. onPostExecute shows the
                    // same failure toast for both.
                    return "N";
                }
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                // Only "Y" gets through this check. A new account records a tracking event, is
                // saved to "DAuth", returns RESULT_OK and closes the screen.
                if (!TextUtils.isEmpty(s) && !s.equals("N")) {
                    Adjust.trackEvent(new AdjustEvent("rmvn7p"));
                    onSignUpComplete();
                    try {
                        channelLogin();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The signup path saves loginData here. It does not update the push token,
                    // load holidays or connect to SendBird as the login path does.
                    SharedPreferencesUtils.putJson("DAuth", NornetroApplication.loginData);

                    Intent resultIntent = new Intent();
                    setResult(RESULT_OK, resultIntent);
                    finish();
                } else {
                    new NornetroToast(LoginActivity.this, "일시적인 장애로 로그인에 실패하였습니다.", 1);
                }
            }
        }.execute(user_id, hash_token);
        return false;
    }

    @SuppressLint("StaticFieldLeak")
    private void oAuthLogin() {
        new AsyncTask<String, String, String>() {
            ProgressBar login_progress;

            @Override
            protected void onPreExecute() {
                // The progress bar shows for the whole request and is hidden in every branch of
                // onPostExecute.
                login_progress = findViewById(R.id.progress_bar);
                login_progress.setIndeterminate(true);
                login_progress.setVisibility(View.VISIBLE);
                super.onPreExecute();
            }

            @Override
            protected String doInBackground(String... strings) {
                ApiCaller oauth_login = new ApiCaller();
                oauth_login.setMethod("post");
                oauth_login.setFunction("oauth");
                oauth_login.addParams("provider", NornetroApplication.loginData.getLogged_in());
                oauth_login.addParams("id", user_id);

                // Each "/" in the token is sent as "**", so "ab/c" goes out as "ab**c".
                oauth_login.addParams("token", NornetroApplication.auth_token.replace("/", "**"));

                MDEBUG.d("provider getLogged_in : " + NornetroApplication.loginData.getLogged_in());
                MDEBUG.d("user_id : " + user_id);
                try {
                    String response = oauth_login.getResponse();
                    MDEBUG.d("oAuthLogin result : " + response);
                    JSONObject json_object = new JSONObject(response);
                    // Codes other than 200 and 404, and any exception, fall through to return
                    // null.
                    if (json_object.getString("code").equals("200")) {
                        // An error counts only when there is no "user" object. A response with
                        // both is read as a success.
                        if(!json_object.isNull("error") && json_object.isNull("user"))
                        {
                            MDEBUG.d("여긴 오나? : " + json_object.getJSONObject("error").getString("message"));
                            return "error," + json_object.getJSONObject("error").getString("message");
                        }

                        // Any missing field in "user" throws, so the result is null and the
                        // generic failure toast shows.
                        NornetroApplication.loginData.setUser_type(json_object.getJSONObject("user").getString("user_type"));
                        NornetroApplication.loginData.setNickname(json_object.getJSONObject("user").getString("name"));
                        NornetroApplication.loginData.setUidx(json_object.getJSONObject("user").getString("uidx"));
                        NornetroApplication.loginData.setLevel(json_object.getJSONObject("user").getString("level"));
                        NornetroApplication.loginData.setEmail(json_object.getJSONObject("user").getString("email"));

                        NornetroApplication.loginData.setMobile_phone(json_object.getJSONObject("user").getString("mobile_phone").equals("null") ? "" : json_object.getJSONObject("user").getString("mobile_phone").replace("-", ""));
                        NornetroApplication.loginData.setOffice_phone(json_object.getJSONObject("user").getString("office_phone").equals("null") ? "" : json_object.getJSONObject("user").getString("office_phone").replace("-", ""));
                        NornetroApplication.loginData.setProile_image(json_object.getJSONObject("user").getString("profile_img_path").replace("original", "thumb"));

                        NornetroApplication.loginData.setApi_token(json_object.getJSONObject("user").getString("api_token").equals("null") ? "" : json_object.getJSONObject("user").getString("api_token"));

                        // Here the call times and flags are read from the top level of the
                        // response, with the same "HH:MM:SS" rule as in emailLogin.
                        if(json_object.isNull("call_start_time") == false) {
                            String call_start_time = json_object.getString("call_start_time");
                            if(!TextUtils.isEmpty(call_start_time)) {
                                String[] timearray = call_start_time.split(":");

                                if(timearray.length > 2) {
                                    NornetroApplication.loginData.setCall_start_time_hour(Integer.parseInt(timearray[0]));
                                    NornetroApplication.loginData.setCall_start_time_minute(Integer.parseInt(timearray[1]));
                                }
                            }
                        }

                        if(json_object.isNull("call_end_time") == false) {
                            String call_end_time = json_object.getString("call_end_time");
                            if(!TextUtils.isEmpty(call_end_time)) {
                                String[] timearray = call_end_time.split(":");

                                if(timearray.length > 2) {
                                    NornetroApplication.loginData.setCall_end_time_hour(Integer.parseInt(timearray[0]));
                                    NornetroApplication.loginData.setCall_end_time_minute(Integer.parseInt(timearray[1]));
                                }
                            }
                        }

                        NornetroApplication.loginData.setCall_opt_type(json_object.isNull("call_opt_type") ? 0 : json_object.getInt("call_opt_type"));

                        if(json_object.isNull("call_opt_start_time") == false) {
                            String call_start_time = json_object.getString("call_opt_start_time");
                            if(!TextUtils.isEmpty(call_start_time)) {
                                String[] timearray = call_start_time.split(":");

                                if(timearray.length > 2) {
                                    NornetroApplication.loginData.setCall_opt_start_time_hour(Integer.parseInt(timearray[0]));
                                    NornetroApplication.loginData.setCall_opt_start_time_minute(Integer.parseInt(timearray[1]));
                                }
                            }
                        }

                        if(json_object.isNull("call_opt_end_time") == false) {
                            String call_end_time = json_object.getString("call_opt_end_time");
                            if(!TextUtils.isEmpty(call_end_time)) {
                                String[] timearray = call_end_time.split(":");

                                if(timearray.length > 2) {
                                    NornetroApplication.loginData.setCall_opt_end_time_hour(Integer.parseInt(timearray[0]));
                                    NornetroApplication.loginData.setCall_opt_end_time_minute(Integer.parseInt(timearray[1]));
                                }
                            }
                        }

                        NornetroApplication.loginData.setCall_is_all_day(json_object.isNull("call_is_all_day") ? 0 : json_object.getInt("call_is_all_day"));
                        NornetroApplication.loginData.setCall_opt_is_all_day(json_object.isNull("call_opt_is_all_day") ? 0 : json_object.getInt("call_opt_is_all_day"));

                        return "Y";
                    } else if (json_object.getString("code").equals("404")) {
                        // A 404 means no account exists yet for this provider id, and
                        // onPostExecute starts a signup.
                        return "None";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                MDEBUG.d("onPostExecute : " + s);
                if (s == null) {
                    new NornetroToast(LoginActivity.this, "일시적인 장애로 로그인에 실패하였습니다.", 1);
                    login_progress.setVisibility(View.GONE);
                } else {
                    if (s.equals("None")) {
                        // Each provider id gets its own prefix: user_id "123" signs up as
                        // "#kakao_123", "#naver_123", "apple_123" or "fb123". Any other provider
                        // value matches no case, and no signup is sent.
                        switch (NornetroApplication.loginData.getLogged_in()) {
                            case "kakao":
                                oAuthSignUp("#kakao_" + user_id, PasswordHash.passwordHash(NornetroApplication.auth_token));
                                break;
                            case "naver":
                                oAuthSignUp("#naver_" + user_id, PasswordHash.passwordHash(NornetroApplication.auth_token));
                                break;
                            case "apple":
                                oAuthSignUp("apple_" + user_id, PasswordHash.passwordHash(NornetroApplication.auth_token));
                                break;
                            case "facebook":
                                oAuthSignUp("fb" + user_id, PasswordHash.passwordHash(NornetroApplication.auth_token));
                                break;
                        }
                        // Clearing is safe because oAuthSignUp already passed the prefixed id to
                        // its task as an argument.
                        user_id = "";
                    } else if(s.contains("error"))
                    {
                        // Takes the text after the first comma, so "error,계정 정지" gives "계정 정지".
                        // loginData is cleared so the provider fields set before the call do not
                        // linger.
                        String message = s.substring(s.indexOf(",")+1);
                        NornetroApplication.loginData.logout();
                        new NornetroToast(LoginActivity.this,message,1);
                    } else {
                        try {
                            // Successful login: loginData is saved, the push token and holiday
                            // list requests start, and connectToSendBird finishes the screen.
                            channelLogin();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        SharedPreferencesUtils.putJson("DAuth", NornetroApplication.loginData);
                        updatePushToken();
                        getHolidayList();

                        connectToSendBird();
                    }
                    login_progress.setVisibility(View.GONE);
                }
            }
        }.execute();
    }

    private void channelLogin() {
    }

    @SuppressLint("StaticFieldLeak")
    private void updatePushToken() {
        new AsyncTask<String, String, String>() {
            @Override
            protected String doInBackground(String... strings) {
                ApiCaller update_api = new ApiCaller();
                update_api.setMethod("post");
                update_api.setFunction("update_push_token");
                // Sends 0 as uidx when none is stored.
                update_api.addParams("uidx", TextUtils.isEmpty(NornetroApplication.loginData.getUidx()) ? 0 : NornetroApplication.loginData.getUidx());
                update_api.addParams("device", "android");
                update_api.addParams("token", NornetroApplication.pushToken);
                try {
                    update_api.getResponse();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

        }.execute();
    }


    /**
     * Hides the soft keyboard attached to the given view's window. A null view is ignored.
     */
    private void keyhide(View view) {
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void finish() {
        super.finish();
        keyhide(text_id);
        keyhide(text_password);
        overridePendingTransition(R.anim.atv_right_in, R.anim.atv_right_out);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MDEBUG.d("requestCode : " + requestCode);
        MDEBUG.d("resultCode : " + resultCode);
        // Forwarded for every request code so that the Facebook SDK can pick out its own result.
        facebook_callback.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Request code 2 is used for both the password screen and the agency join. Success
                // in either closes this screen.
                case 2: {
                    finish();
                    break;
                }
                case KAKAO_LOGIN: {
                    if(data != null) {
                        // A missing "id" extra gives 0, so user_id becomes "0" and not empty.
                        String user_id = String.valueOf(data.getLongExtra("id", 0));
                        String nick_name = data.getStringExtra("nickname");
                        String email = data.getStringExtra("email");
                        String token = data.getStringExtra("token");

                        if(!UtilsClass.isEmpty(token)) {
                            NornetroApplication.auth_token = token;
                        }

                        if(!UtilsClass.isEmpty(nick_name)) {
                            NornetroApplication.loginData.setNickname(nick_name);
                        }

                        if(!UtilsClass.isEmpty(email)) {
                            NornetroApplication.loginData.setEmail(email);
                        }

                        if(!UtilsClass.isEmpty(user_id)) {
                            this.user_id = user_id;
                        }
                        // The provider is set before oAuthLogin, which sends it and chooses the
                        // "#kakao_" signup prefix from it.
                        NornetroApplication.loginData.setLogged_in("kakao");
                        oAuthLogin();
                    } else {
                        new NornetroToast(LoginActivity.this, "일시적인 오류가 발생했습니다. 잠시 후 다시 시도해주세요.", 1);
                    }

                    break;
                }
            }
        } else if (resultCode == RESULT_CANCELED) {
            // Kakao cancel results carry an "error" extra. Text containing "not installed" gets
            // the "KakaoTalk not installed" toast, and any other error the "login cancelled"
            // toast.
            if (requestCode == KAKAO_LOGIN) {
                String error = data.getStringExtra("error");
                if(!UtilsClass.isEmpty(error)) {
                    if (error.contains("not installed")) {
                        new NornetroToast(LoginActivity.this, "카카오톡 설치되어있지 않습니다.", 1);
                    } else {
                        new NornetroToast(LoginActivity.this, "로그인이 취소되었습니다.", 1);
                    }
                } else {
                    new NornetroToast(LoginActivity.this, "일시적인 오류가 발생했습니다. 잠시 후 다시 시도해주세요.", 1);
                }
            } else if (requestCode == 64206) {
                //페이스북 로그인 콜백 (startActivity 처리 안함)
            } else {
                // A cancel from any other child screen, such as the join screen, closes this
                // screen too.
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Hides the keyboard only if onCreate got as far as the views, because a recreated
        // instance finishes before they are set. The SendBird connection is then closed.
        super.onDestroy();
        if (text_id != null) {
            keyhide(text_id);
            keyhide(text_password);
        }
        UtilsClass.sendBirdDisconnect();
    }

    /**
     * Loads the user detail by uidx after an email login. On success it saves loginData, starts
     * the follow-up requests and closes the screen; on error it re-enables the login button.
     */
    private void getUserInfo() {
        compositeDisposable.clear();
        RequestApi requestProfile = RetrofitApi.getInstance()
                .getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET))
                .create(RequestApi.class);
        compositeDisposable.add(
                requestProfile.requestUserDetail(NornetroApplication.loginData.getUidx()).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableSingleObserver<UserDetail>() {
                            @Override
                            public void onSuccess(@NotNull UserDetail avg) {
                                MDEBUG.d("getUserDetail : " + avg);
                                if(avg.getCode().equals("200")) {
                                    MDEBUG.d("getUserInfo : " + avg.getResult().getData().getUser().getCall_start_time());
                                    // A user with no contact time on the server gets the locally
                                    // stored times sent by setContactTime.
                                    if(UtilsClass.isEmpty(avg.getResult().getData().getUser().getCall_start_time())) {
                                        setContactTime();
                                    }
                                }

                                // The follow-up steps run for every response that reaches
                                // onSuccess, not only code 200.
                                channelLogin();

                                SharedPreferencesUtils.putJson("DAuth", NornetroApplication.loginData);
                                updatePushToken();
                                getHolidayList();
                                connectToSendBird();

                                btn_email_login.setEnabled(true);
                                Intent resultIntent = new Intent();
                                setResult(RESULT_OK, resultIntent);
                                finish();
                            }

                            @Override
                            public void onError(@NotNull Throwable e) {
                                logging_in = false;
                                new NornetroToast(LoginActivity.this, "일시적인 장애로 로그인에 실패하였습니다.", 1);
                                btn_email_login.setEnabled(true);
                            }
                        }));
    }

    /**
     * Sends the call and optional-call times and flags from loginData to the profile API. The
     * response and any error are ignored.
     */
    private void setContactTime() {
        compositeDisposable.clear();
        JsonObject lv = new JsonObject();
        lv.addProperty("uidx", NornetroApplication.loginData.getUidx());
        // "column" and "value" are sent as "none", so only the time fields are meant to change.
        lv.addProperty("column", "none");
        lv.addProperty("value", "none");

        // Each time is formatted as "HH:MM:00", so hour 9 and minute 5 become "09:05:00".
        lv.addProperty("call_start_time",  String.format("%02d:%02d:00", (NornetroApplication.loginData.getCall_start_time_hour()), (NornetroApplication.loginData.getCall_start_time_minute())));
        lv.addProperty("call_end_time",  String.format("%02d:%02d:00", (NornetroApplication.loginData.getCall_end_time_hour()), (NornetroApplication.loginData.getCall_end_time_minute())));

        lv.addProperty("call_opt_type", (NornetroApplication.loginData.getCall_opt_type()));
        lv.addProperty("call_opt_start_time",  String.format("%02d:%02d:00", (NornetroApplication.loginData.getCall_opt_start_time_hour()), (NornetroApplication.loginData.getCall_opt_start_time_minute())));
        lv.addProperty("call_opt_end_time",  String.format("%02d:%02d:00", (NornetroApplication.loginData.getCall_opt_end_time_hour()), (NornetroApplication.loginData.getCall_opt_end_time_minute())));

        lv.addProperty("call_is_all_day", NornetroApplication.loginData.getCall_is_all_day());
        lv.addProperty("call_opt_is_all_day", NornetroApplication.loginData.getCall_opt_is_all_day());

        RequestApi requestProfile = RetrofitApi.getInstance()
                .getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.POST))
                .create(RequestApi.class);
        compositeDisposable.add(
                requestProfile.requestProfile(lv).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<String>() {
                            @Override
                            public void onNext(@NonNull String value) {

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
     * Starts a SendBird login with the uidx and then, without waiting for it, returns to the
     * caller or opens the level-up screen and finishes. Name, profile image and push token are set
     * in the connect callback.
     */
    private void connectToSendBird() {
        MDEBUG.d("connectToSendBird NornetroApplication.loginData.getUidx() : " + NornetroApplication.loginData.getUidx());
        MDEBUG.d("connectToSendBird NornetroApplication.loginData.getUidx() : " + NornetroApplication.loginData.getNickname());

        // Without a uidx nothing happens. The screen then stays open, because finish below is
        // skipped as well.
        if(UtilsClass.isEmpty(NornetroApplication.loginData.getUidx())) return;

        ConnectionManager.login(NornetroApplication.loginData.getUidx(), new SendBird.ConnectHandler() {
            @Override
            public void onConnected(User user, SendBirdException e) {
                // On a connect error the display name and push token are not sent.
                if(e != null) {
                    return;

                }

                if (!UtilsClass.isEmpty(NornetroApplication.loginData.getUser_type())) {
                    String sendbirdName =  "";
                    // Users who are not "agent" or "gosin" show just their nickname. Agents show
                    // "nickname,agency", for example "Kim,ABC Realty", except for one fixed agency
                    // name that maps to a fixed support-team label.
                    if(!NornetroApplication.loginData.getUser_type().equals("agent") && !NornetroApplication.loginData.getUser_type().equals("gosin")) {
                        sendbirdName = NornetroApplication.loginData.getNickname();
                    } else {
                        if(NornetroApplication.loginData.getAgency_name().equals("예시컴퍼니")) {
                            sendbirdName = "예시 지원팀";
                        } else {
                            sendbirdName = NornetroApplication.loginData.getNickname() + "," + NornetroApplication.loginData.getAgency_name();
                        }
                    }

                    UtilsClass.updateCurrentUserInfo(sendbirdName, NornetroApplication.loginData.getProile_image());
                }

                // Registers the same push token with SendBird that updatePushToken sends to the
                // app server.
                SendBird.registerPushTokenForCurrentUser(NornetroApplication.pushToken, true, null);
            }
        });

        // popupClicked opens the level-up info screen. Otherwise RESULT_OK tells the caller that
        // login succeeded.
        if(popupClicked) {
            Intent loginintent = new Intent(LoginActivity.this, ZeroMemberLevelupInfoActivity.class);
            startActivityForResult(loginintent, 666);
        } else {
            Intent resultIntent = new Intent();
            setResult(RESULT_OK, resultIntent);
        }

        // Runs right after the connection starts, so the callback above usually arrives after this
        // screen has closed.
        finish();
    }

    /**
     * Fetches this year's holidays and stores the JSON text in loginData. Errors are ignored, and
     * the login flow does not wait for the result.
     */
    private void getHolidayList()
    {
        holidayDisposable.clear();
        RequestApi requestApi = RetrofitApi.getInstance()
                .getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET))
                .create(RequestApi.class);
        holidayDisposable.add(requestApi.requestThisYearHolidayList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonObject>() {
                    @Override
                    public void onNext(@NonNull JsonObject value) {
                        if(value != null) {
                            MDEBUG.d("getHolidayList onNext : " + value.toString());
                            // "DAuth" is saved again because the holiday list arrives after the
                            // login already saved loginData.
                            NornetroApplication.loginData.setHolidaylist(value.toString());
                            SharedPreferencesUtils.putJson("DAuth", NornetroApplication.loginData);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
}
