/*
 * Application subclass that restores saved state and starts the app's third-party SDKs in
 * onCreate, once per process. Shared state is then exposed through public static fields, such as
 * the filters, login data, tokens and banner lists. onCreate first records the debuggable flag and
 * the instance, and loads three search filters from stored JSON, falling back to new objects. It
 * then initialises Firebase, SendBird, push messaging, the channel plugin, Draveza, Naver login,
 * Facebook and Adjust. Only after those calls does loadChannelLogin run, reading Naver and
 * Facebook tokens to decide whether the saved login still holds. Memory callbacks are forwarded to
 * Glide's cache.
 */
package com.nornetro.dukkubitwo;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ViewTarget;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.Utils.TaskStateManager;
import com.nornetro.dukkubitwo.model.AppBannerList;
import com.nornetro.dukkubitwo.sendbirdUtils.SharedPreferencesUtils;
import com.nornetro.dukkubitwo.sharedpreferences.DefaultFilter;
import com.nornetro.dukkubitwo.sharedpreferences.LocationData;
import com.nornetro.dukkubitwo.sharedpreferences.LoginData;
import com.nornetro.dukkubitwo.sharedpreferences.OneRoomTelFilter;
import com.nornetro.dukkubitwo.sharedpreferences.ShareHouseFilter;
import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.kakao.sdk.common.KakaoSdk;
import com.naver.maps.map.NaverMapSdk;
import com.nhn.android.naverlogin.OAuthLogin;
import com.sendbird.android.SendBird;
import com.dordavel.channel.plugin.android.ChannelIO;

import io.draveza.service.Draveza;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;

public class NornetroApplication extends Application {

    /**
     * Holds the running application once onCreate has stored it, so static code can reach a
     * Context.
     */
    private static NornetroApplication instance;
    public static final String VERSION = "2.15.14";

    public static LoginData loginData;

    public static DefaultFilter defaultFilter;
    public static ShareHouseFilter shareHouseFilter;
    public static OneRoomTelFilter oneRoomTelFilter;

    public static LocationData locationData;

    /**
     * False until onCreate replaces it with the manifest's debuggable flag.
     */
    public static boolean DEBUG = false;

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Empties Glide's in-memory cache, then asks the VM for a garbage collection.
        Glide.get(NornetroApplication.this).clearMemory();
        System.gc();
    }

    @Override
    public void onTerminate() {
        // Clears TaskStateManager, which onCreate initialised, before the framework's own shutdown
        // step.
        TaskStateManager.getInstance().clear(this);
        super.onTerminate();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Passes the framework's level through, so Glide chooses how much of its cache to release.
        Glide.get(this).trimMemory(level);
    }

    /**
     * Looks up this app's own ApplicationInfo and tests the FLAG_DEBUGGABLE bit. If the lookup
     * throws NameNotFoundException, the result stays false.
     */
    private boolean isDebuggable(Context ctx) {
        boolean debuggable = false;
        PackageManager pm = ctx.getPackageManager();
        try {
            ApplicationInfo appinfo = pm.getApplicationInfo(ctx.getPackageName(), 0);
            debuggable = (0 != (appinfo.flags & ApplicationInfo.FLAG_DEBUGGABLE));
        } catch (PackageManager.NameNotFoundException e) {
        }
        return debuggable;
    }

    /**
     * Returns the object onCreate stored. If none is stored yet, it builds one under the class
     * lock, checking null twice so that concurrent first calls create a single instance.
     */
    public static NornetroApplication getGlobalApplicationContext() {

        if (instance == null) {
            synchronized (NornetroApplication.class) {
                if (instance == null) {
                    instance = new NornetroApplication();
                }
            }
        }
        return instance;
    }

    /**
     * Set only through setCurrentActivity; nothing in this class clears it.
     */
    private static Activity currentActivity;
    public static Activity getCurrentActivity() {
        return currentActivity;
    }
    public static void setCurrentActivity(Activity currentActivity){
        NornetroApplication.currentActivity =  currentActivity;
    }
    public static boolean api_toggle = false;
    public static List<String> channelurl;
    // 다음 배너 리스트 방을 가져오기 위한 코드
    public static ArrayList<HashMap<String, String>> direct_banner_list = new ArrayList<>();
    // 프리미엄 방을 가져오기 위한 코드
    public static ArrayList<JSONArray> premium_list = new ArrayList<>();

    public static ArrayList<AppBannerList> appBannerLists = new ArrayList<>();
    public static ArrayList<AppBannerList> appPeterBannerLists = new ArrayList<>();

    public static boolean channel_logged_in = false;
    public static boolean channel_anonymous_logged_in = false;

    public static String auth_token = "";
    /**
     * Filled asynchronously by the getToken callback; it stays "" until that task succeeds.
     */
    public static String pushToken = "";

    // 조건중 선택 항목
    public static int zoom;
    public static String location = "";
    public static String mainTabSelected = "";

    // 유입 체널확인
    public static String utm_source = "";

    @Override
    public void onCreate() {
        super.onCreate();

        // Computed first, so anything later in onCreate can read DEBUG.
        DEBUG = isDebuggable(this);

        // Stored before loadChannelLogin runs, so its calls to getGlobalApplicationContext return
        // this object rather than building a new one.
        instance = this;

        // Each filter is read from stored JSON under its own key; a null result, such as when
        // nothing was saved yet, is replaced with a fresh default.
        defaultFilter = SharedPreferencesUtils.getJson("default_filter", DefaultFilter.class);
        if (defaultFilter == null) {
            defaultFilter = new DefaultFilter();
        }
        // Builder runs on the default filter whether it was restored or newly created; the other
        // two filters get no such call.
        defaultFilter.Builder();

        oneRoomTelFilter = SharedPreferencesUtils.getJson("oneroomtel_filter", OneRoomTelFilter.class);
        if (oneRoomTelFilter == null) {
            oneRoomTelFilter = new OneRoomTelFilter();
        }

        shareHouseFilter = SharedPreferencesUtils.getJson("sharehouse_filter", ShareHouseFilter.class);
        if (shareHouseFilter == null) {
            shareHouseFilter = new ShareHouseFilter();
        }

        /* 파이어베이스 초기화 중 발생하는 예외는 무시함 */
        try {
            // Runs before getToken, Crashlytics and the topic subscription, which all go through
            // the default Firebase app.
            FirebaseApp.initializeApp(this);
        } catch (Exception e) {}

        SendBird.init(APP_ID, getApplicationContext());

        // Return value is ignored here; the token arrives later in pushToken.
        getToken();

        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);

        FirebaseMessaging.getInstance().subscribeToTopic("peterPan");

        String channel_io = getResources().getString(R.string.channelPluginKey);
        ChannelIO.initialize(this);

        Draveza.start(this, getResources().getString(R.string.dravezaApiKey));
        // Must come before loadChannelLogin, which reads the Naver login access token to judge a
        // saved "naver" login.
        OAuthLogin.getInstance().init(this, getResources().getString(R.string.clientId), getResources().getString(R.string.clientSecret), getResources().getString(R.string.clientName));
        // Must also come before loadChannelLogin, which reads AccessToken.getCurrentAccessToken
        // for a saved "facebook" login.
        FacebookSdk.sdkInitialize(this);
        // Adjust 설정
        adjusts();

        // Makes Glide keep its request on views under this resource id, which leaves each view's
        // plain tag free for other uses.
        ViewTarget.setTagId(R.id.glide_tag);

        TaskStateManager.getInstance().init(this);

        // Called last among the login steps, after every SDK whose tokens it checks has been
        // initialised.
        loadChannelLogin();

        NaverMapSdk.getInstance(this).setClient(new NaverMapSdk.NaverCloudPlatformClient("YOUR_NAVER_MAP_CLIENT_ID"));
        KakaoSdk.init(this, "YOUR_KAKAO_NATIVE_APP_KEY");

    }

    /**
     * Starts an asynchronous token request and returns pushToken as it stands now, so a first call
     * returns "". The listener updates pushToken only on success; a failed task leaves the old
     * value.
     */
    public String getToken() {

        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull @NotNull Task<String> task) {
                        if (!task.isSuccessful()) {
                            return;
                        }

                        // Get new FCM registration token
                        pushToken = task.getResult();

                        MDEBUG.d("==============================" + " : " + pushToken);
                    }
                });

        return pushToken;
    }

    /**
     * Guards loadChannelLogin. Only the default branches reset it, so after any other outcome,
     * later calls return at once for the rest of the process.
     */
    private boolean channelLoading = false;
    public void loadChannelLogin() {

        if (channelLoading) {
            return;
        }

        channelLoading = true;

        // Prefers the full login saved as JSON under "DAuth"; the plain preference file of the
        // same name is only the fallback.
        if (NornetroApplication.loginData == null) NornetroApplication.loginData = SharedPreferencesUtils.getJson("DAuth", LoginData.class);

        if (NornetroApplication.loginData == null) {

            NornetroApplication.loginData = new LoginData();
            /* 로그인여부 체크 */
            SharedPreferences pref = getSharedPreferences("DAuth", MODE_PRIVATE);
            // A missing "logged_in" key reads as "", which reaches the default branch below and
            // leaves channelLoading false, so a later call can retry.
            NornetroApplication.loginData.setLogged_in(pref.getString("logged_in", ""));

            // With no saved "DAuth" JSON, the login is rebuilt from the "logged_in" preference.
            // "nornetro" restores the profile. "naver" and "facebook" restore it only while that
            // SDK still holds a non-empty access token; otherwise they break out to the logout at
            // the end. "kakao" returns without restoring. Any other value, "" included, clears
            // channelLoading and returns.
            switch (NornetroApplication.loginData.getLogged_in()) {
                case "nornetro":
                    setUserInfo(pref);
                    return;
                case "naver":
                    if (OAuthLogin.getInstance().getAccessToken(getGlobalApplicationContext()) != null && !OAuthLogin.getInstance().getAccessToken(getGlobalApplicationContext()).isEmpty()) {
                        setUserInfo(pref);
                        return;
                    }
                    break;
                case "facebook":
                    if(AccessToken.getCurrentAccessToken() != null && !AccessToken.getCurrentAccessToken().getToken().isEmpty()){
                        setUserInfo(pref);
                        return;
                    }
                    break;
                case "kakao":
                    return;
                default:
                    channelLoading = false;
                    return;
            }

        } else {

            // Here the restored JSON already carries the profile, so only provider tokens are
            // checked. Naver or Facebook without a non-empty token breaks to the logout below,
            // while every other case returns.
            switch (NornetroApplication.loginData.getLogged_in()) {
                case "nornetro":
                    return;
                case "naver":
                    if (OAuthLogin.getInstance().getAccessToken(getGlobalApplicationContext()) != null && !OAuthLogin.getInstance().getAccessToken(getGlobalApplicationContext()).isEmpty()) {
                        return;
                    }
                    break;
                case "facebook":
                    if(AccessToken.getCurrentAccessToken() != null && !AccessToken.getCurrentAccessToken().getToken().isEmpty()){
                        return;
                    }
                    break;
                case "kakao":
                    return;
                default:
                    channelLoading = false;
                    return;
            }

        }

        // Reached only through a break from the Naver or Facebook case in either branch;
        // channelLoading stays true afterwards.
        loginData.logout();

    }

    /**
     * Copies profile fields from the preference file, with each missing key becoming "". Phone
     * numbers lose their hyphens, for example "02-555-0100" becomes "025550100".
     */
    private void setUserInfo(SharedPreferences pref) {
        loginData.setUidx(pref.getString("uidx", ""));
        loginData.setUser_type(pref.getString("user_type", ""));
        loginData.setNickname(pref.getString("nickname", ""));
        loginData.setEmail(pref.getString("email", ""));
        loginData.setMobile_phone(pref.getString("mobile_phone", "").replace("-", ""));
        loginData.setOffice_phone(pref.getString("office_phone", "").replace("-", ""));
        loginData.setProile_image(pref.getString("profile_image", ""));
        loginData.setApi_token(pref.getString("api_token", ""));
    }

    /**
     * Starts Adjust in the production environment with the app token from resources. It then
     * registers the callbacks below, so every activity's resume and pause is reported to Adjust.
     */
    public void adjusts() {
        // 어댑저스트 설정은 여기에서 !
        String adjustAppToken = getResources().getString(R.string.adjust_app_token);
        String environment = AdjustConfig.ENVIRONMENT_PRODUCTION;
        AdjustConfig config = new AdjustConfig(this, adjustAppToken, environment);
        config.setAppSecret(0L, 0L, 0L, 0L, 0L);
        Adjust.onCreate(config);

        registerActivityLifecycleCallbacks(
                new AdjustLifecycleCallbacks()
        );
    }

    // Reports session status (resume / pause) to the Adjust backend.
    private static final class AdjustLifecycleCallbacks implements ActivityLifecycleCallbacks {

        @Override
        public void onActivityResumed(Activity activity) {
            Adjust.onResume();
        }

        @Override
        public void onActivityPaused(Activity activity) {
            Adjust.onPause();
        }

        // Unused methods, but required by `ActivityLifecycleCallbacks` interface.
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // Nothing.
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Nothing.
        }

        @Override public void onActivityStarted(Activity activity) { /* Nothing. */ }

        @Override public void onActivitySaveInstanceState(Activity activity, Bundle b) { /* Nothing. */ }

        @Override public void onActivityStopped(Activity activity) { /* Nothing. */ }
    }

    /**
     * GoogleAnalytics 설정
     */
    private static final String PROPERTY_ID = "YOUR_GA_PROPERTY_ID";

    /**
     * @apiNote sendbird에서 제공하는 App_ID
     */
    private static final String APP_ID = "YOUR_SENDBIRD_APP_ID";

}
