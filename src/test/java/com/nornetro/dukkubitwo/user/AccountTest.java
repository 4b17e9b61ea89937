package com.nornetro.dukkubitwo.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.request.target.ViewTarget;
import com.facebook.FacebookActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nornetro.backend.BackendServer;
import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.electroniccontract.ElContractActivity;
import com.nornetro.dukkubitwo.etc.PasswordHash;
import com.nornetro.dukkubitwo.etc.LogoutDialog;
import com.nornetro.dukkubitwo.etc.NoHaveRegNoDialog;
import com.nornetro.dukkubitwo.etc.PinCodeResetDialog;
import com.nornetro.dukkubitwo.http.RetrofitApi;
import com.nornetro.dukkubitwo.http.request.RequestApi;
import com.nornetro.dukkubitwo.house.HouseDetailV3Activity;
import com.nornetro.dukkubitwo.house.OneRoomTelDetailActivity;
import com.nornetro.dukkubitwo.house.OneRoomTelDetailV2Activity;
import com.nornetro.dukkubitwo.house.ShareHouseDetailActivity;
import com.nornetro.dukkubitwo.usersetting.ContacttimeActivity;
import com.nornetro.dukkubitwo.sendbirdUtils.SharedPreferencesUtils;
import com.nornetro.dukkubitwo.sharedpreferences.LoginData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The account jobs: join then log in, a wrong password, the electronic contract's PIN. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = BackendServer.start();
        NornetroApplication.loginData.logout();
    }

    /** The app sets Glide's view tag id once per process: freed for the next test's app, as a new process would be. */
    @After
    public void newProcess() throws Exception {
        Field used = ViewTarget.class.getDeclaredField("isTagUsedAtLeastOnce");
        used.setAccessible(true);
        used.setBoolean(null, false);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_message)).getText().toString();
    }

    /** Fills the join form and taps join; returns the screen. */
    private static JoinActivity join(String email, String password) {
        JoinActivity join = Robolectric.buildActivity(JoinActivity.class).setup().get();
        ((EditText) join.findViewById(R.id.text_email)).setText(email);
        ((EditText) join.findViewById(R.id.text_name)).setText("김철수");
        ((EditText) join.findViewById(R.id.text_password)).setText(password);
        ((EditText) join.findViewById(R.id.text_confirm)).setText(password);
        join.findViewById(R.id.image_chk_01).performClick();
        join.findViewById(R.id.btn_join).performClick();
        return join;
    }

    private JsonObject user(String email) {
        List<JsonObject> found = server.store.find("users", u -> email.equals(u.get("email").getAsString()));
        return found.isEmpty() ? null : found.get(0);
    }

    @Test
    public void joinKeepsTheAccountAndATakenEmailIsRefused() throws Exception {
        JoinActivity join = join("join@example.com", "abcd1234");
        waitFor(join::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(join).getResultCode());
        JsonObject user = user("join@example.com");
        assertEquals("김철수", user.get("name").getAsString());
        assertEquals(PasswordHash.passwordHash("abcd1234"), user.get("password").getAsString());

        JoinActivity again = join("join@example.com", "efgh5678");
        waitFor(() -> ShadowToast.getLatestToast() != null && toast().contains("회원가입에 실패"));
        assertFalse(again.isFinishing());
        assertEquals(1, server.store.find("users", u -> "join@example.com".equals(u.get("email").getAsString())).size());
    }

    /** Joins from the login screen's join button, as the app does; returns the login screen. */
    private static LoginActivity joinFromLogin(String email, String password) throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.join_normal).performClick();
        Intent started = shadowOf(login).getNextStartedActivity();
        assertEquals(JoinActivity.class.getName(), started.getComponent().getClassName());
        waitFor(join(email, password)::isFinishing);
        return login;
    }

    private static void logIn(LoginActivity login, String email, String password) {
        ((EditText) login.findViewById(R.id.text_id)).setText(email);
        ((EditText) login.findViewById(R.id.text_password)).setText(password);
        login.findViewById(R.id.login_email).performClick();
    }

    @Test
    public void joinThenLogIn() throws Exception {
        LoginActivity login = joinFromLogin("login@example.com", "abcd1234");
        logIn(login, "login@example.com", "abcd1234");
        waitFor(login::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals("nornetro", NornetroApplication.loginData.getLogged_in());
        assertEquals("김철수", NornetroApplication.loginData.getNickname());
        assertEquals(user("login@example.com").get("uidx").getAsString(), NornetroApplication.loginData.getUidx());
        assertFalse(NornetroApplication.loginData.getApi_token().isEmpty());
    }

    @Test
    public void aWrongPasswordIsRefused() throws Exception {
        LoginActivity login = joinFromLogin("wrong@example.com", "abcd1234");
        logIn(login, "wrong@example.com", "abcd9999");
        waitFor(() -> ShadowToast.getLatestToast() != null && toast().equals("계정 정보를 다시 확인해주세요."));

        assertFalse(login.isFinishing());
        assertTrue(NornetroApplication.loginData.getUidx().isEmpty());
        assertTrue(login.findViewById(R.id.login_email).isEnabled());
    }

    /** Taps the keypad's key that shows the digit (the keypad's order is shuffled). */
    private static void press(PincodeActivity pin, String digits) {
        int[] keys = {R.id.tv_btn_num0, R.id.tv_btn_num1, R.id.tv_btn_num2, R.id.tv_btn_num3, R.id.tv_btn_num4,
                R.id.tv_btn_num5, R.id.tv_btn_num6, R.id.tv_btn_num7, R.id.tv_btn_num8, R.id.tv_btn_num9};
        for (char digit : digits.toCharArray()) {
            for (int key : keys) {
                TextView view = pin.findViewById(key);
                if (view.getText().toString().equals(String.valueOf(digit))) {
                    view.performClick();
                    break;
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Opens the PIN screen and waits for the server's answer whether a PIN is set. */
    private static PincodeActivity openPin() throws InterruptedException {
        PincodeActivity pin = Robolectric.buildActivity(PincodeActivity.class).setup().get();
        TextView info = pin.findViewById(R.id.tv_InfoTop);
        // the layout's text stands until the answer comes
        waitFor(() -> !"PIN 번호를 입력해주세요.".equals(info.getText().toString()));
        return pin;
    }

    /** A joined user as a login leaves it in loginData. */
    private JsonObject joinedAndLoggedIn(String email) throws InterruptedException {
        waitFor(join(email, "abcd1234")::isFinishing);
        JsonObject user = user(email);
        NornetroApplication.loginData.setUidx(user.get("uidx").getAsString());
        NornetroApplication.loginData.setApi_token(user.get("api_token").getAsString());
        return user;
    }

    @Test
    public void aPinIsSetThenChecked() throws Exception {
        JsonObject user = joinedAndLoggedIn("pin@example.com");

        PincodeActivity first = openPin();
        assertEquals("PIN 설정", ((TextView) first.findViewById(R.id.tv_Title)).getText().toString());
        assertFalse("no PIN to change yet", first.findViewById(R.id.cl_btn_PinChange).isShown());
        press(first, "123");
        assertEquals("연속되거나 같은 숫자가 반복되는 PIN 번호는 사용할 수 없습니다.", ((TextView) first.findViewById(R.id.tv_InfoBottom)).getText().toString());
        press(first, "1357");
        press(first, "1357");
        waitFor(() -> shadowOf(first).peekNextStartedActivity() != null);
        Intent contract = shadowOf(first).getNextStartedActivity();
        assertEquals(ElContractActivity.class.getName(), contract.getComponent().getClassName());
        assertFalse(contract.getStringExtra("active_token").isEmpty());
        assertEquals("1357", user.get("pin").getAsString());

        PincodeActivity second = openPin();
        assertTrue(second.findViewById(R.id.cl_btn_PinChange).isShown());
        press(second, "2468");
        TextView bottom = second.findViewById(R.id.tv_InfoBottom);
        waitFor(() -> bottom.getText().toString().endsWith("(1/5)"));
        assertEquals(null, shadowOf(second).peekNextStartedActivity());
        press(second, "1357");
        waitFor(() -> shadowOf(second).peekNextStartedActivity() != null);
        assertNotNull(shadowOf(second).getNextStartedActivity().getStringExtra("active_token"));
    }

    @Test
    public void fiveWrongPinsLockThePinUntilItIsReset() throws Exception {
        JsonObject user = joinedAndLoggedIn("lock@example.com");
        PincodeActivity first = openPin();
        press(first, "1357");
        press(first, "1357");
        waitFor(() -> shadowOf(first).peekNextStartedActivity() != null);
        shadowOf(first).getNextStartedActivity();

        PincodeActivity second = openPin();
        TextView bottom = second.findViewById(R.id.tv_InfoBottom);
        for (int i = 1; i <= 5; i++) {
            press(second, "2468");
            String count = "(" + i + "/5)";
            waitFor(() -> bottom.getText().toString().endsWith(count));
        }
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PinCodeResetDialog);

        // still locked for the right PIN, and on the next opening
        press(second, "1357");
        waitFor(() -> bottom.getText().toString().endsWith("(5/5)"));
        assertEquals(null, shadowOf(second).peekNextStartedActivity());
        ShadowDialog.reset();
        Robolectric.buildActivity(PincodeActivity.class).setup();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PinCodeResetDialog);
    }

    /** A page of the backend as the web view fetches it: with its headers, or posting a form's fields. */
    private static String page(String url, Map<String, String> headers, String posted) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        headers.forEach(c::setRequestProperty);
        if (posted != null) {
            c.setDoOutput(true);
            c.getOutputStream().write(posted.getBytes(StandardCharsets.UTF_8));
        }
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** The reset page clears the PIN only when the user confirms on it: opening it (and leaving) keeps the PIN. */
    @Test
    public void theResetPageClearsThePinOnlyWhenConfirmed() throws Exception {
        JsonObject user = joinedAndLoggedIn("reset@example.com");
        user.addProperty("pin", "1357");
        PincodeResetActivity reset = Robolectric.buildActivity(PincodeResetActivity.class).setup().get();
        WebView web = reset.findViewById(R.id.mWebView);
        String url = shadowOf(web).getLastLoadedUrl();
        String asked = page(url, shadowOf(web).getLastAdditionalHttpHeaders(), null);
        assertTrue("opening the page keeps the PIN", user.has("pin"));

        Matcher token = Pattern.compile("name=\"token\" value=\"([^\"]*)\"").matcher(asked);
        assertTrue(token.find());
        Matcher link = Pattern.compile("href=\"([^\"]*)\"").matcher(page(url, Map.of(), "token=" + token.group(1)));
        assertTrue(link.find());
        assertFalse(user.has("pin"));
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url + link.group(1));
        assertEquals("PIN 초기화에 성공하였습니다.", toast());
        assertTrue(reset.isFinishing());
    }

    @Test
    public void anAgencyChangesItsOfficeAsTheRegistryHoldsIt() throws Exception {
        JsonObject user = joinedAndLoggedIn("broker@example.com");
        JsonObject agency = new JsonObject();
        for (String[] field : new String[][]{{"agency_name", "신사부동산"}, {"ceo_name", "김신사"}, {"agency_reg_code", "11680-2019-00123"},
                {"sido", "서울"}, {"sigungu", "강남구"}, {"sigungu_code", "11680"}, {"zone_code", "06035"}, {"building_code", ""},
                {"building_name", ""}, {"address_type", "r"}, {"road_address", "서울 강남구 도산대로 1"},
                {"jibun_address", "서울 강남구 신사동 1"}, {"address", "2층"}, {"latitude", "37.52"}, {"longitude", "127.02"}}) {
            agency.addProperty(field[0], field[1]);
        }
        ownOffice(user, agency);

        BrokerRegNummodifyActivity broker = Robolectric.buildActivity(BrokerRegNummodifyActivity.class).setup().get();
        EditText name = broker.findViewById(R.id.et_AgencyName);
        waitFor(() -> name.getText().toString().equals("신사부동산"));
        name.setText("신사공인중개사");
        broker.findViewById(R.id.tv_BtnConfirm).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null && toast().equals("등록된 중개사무소 정보와 일치하지 않습니다."));
        assertEquals("신사부동산", agency.get("agency_name").getAsString());

        name.setText("신사공인중개사사무소");
        broker.findViewById(R.id.tv_BtnConfirm).performClick();
        waitFor(broker::isFinishing);
        assertEquals("신사공인중개사사무소", agency.get("agency_name").getAsString());
        assertEquals("true", NornetroApplication.loginData.getHas_realtor_no());
    }

    @Test
    public void theBusinessNumberSavedIsTheOneThatWasChecked() throws Exception {
        JsonObject user = joinedAndLoggedIn("business@example.com");
        JsonObject agency = new JsonObject();
        ownOffice(user, agency);

        RegNummodifyActivity modify = Robolectric.buildActivity(RegNummodifyActivity.class).setup().get();
        EditText number = modify.findViewById(R.id.et_RegCode);
        number.setText("1234567890");
        modify.findViewById(R.id.tv_BtnConfirm).performClick();
        // the user types on while the number is being checked
        number.setText("1234567891");
        waitFor(modify::isFinishing);
        assertEquals("1234567890", agency.get("registration_code").getAsString());
    }

    /** Makes the office the logged-in user's own, as the server keeps it. */
    private void ownOffice(JsonObject user, JsonObject agency) {
        String aidx = server.store.insert("agencies", "agency_idx", agency);
        agency.addProperty("aidx", aidx);
        user.addProperty("agency_idx", aidx);
        NornetroApplication.loginData.setAidx(aidx);
    }

    /** Joins and logs in through the login screen; returns the user as the server keeps it. */
    private JsonObject loggedIn(String email) throws InterruptedException {
        LoginActivity login = joinFromLogin(email, "abcd1234");
        logIn(login, email, "abcd1234");
        waitFor(login::isFinishing);
        return user(email);
    }

    /** Taps the menu's button and starts the screen it opens, with the menu's intent. */
    private static <T extends Activity> T fromMenu(MenuActivity menu, int button, Class<T> screen) {
        menu.findViewById(button).performClick();
        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void theFavouritesListShowsWhatWasFavouredUntilItIsTakenOff() throws Exception {
        JsonObject user = loggedIn("fav@example.com");
        server.store.table("houses").put("80", JsonParser.parseString("{\"hidx\":\"80\",\"uidx\":\"3\",\"category\":\"onetworoom\",\"subject\":\"남향 원룸\","
                + "\"contract_type\":\"월세\",\"deposit\":500,\"monthly_fee\":40,\"status\":\"LIVE\"}").getAsJsonObject());
        // as the detail screen's favourite button calls it
        RetrofitApi retrofit = RetrofitApi.getInstance();
        retrofit.getRetrofit(retrofit.getOkHttpClient(RetrofitApi.METHOD.GET)).create(RequestApi.class)
                .requestSelectFavoriteV2("80", user.get("uidx").getAsString()).blockingGet();

        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        FavoriteListActivity favourites = fromMenu(menu, R.id.btn_favorite, FavoriteListActivity.class);
        ListView rows = favourites.findViewById(R.id.favorite_list);
        waitFor(() -> rows.getChildCount() == 1);
        assertEquals("남향 원룸", ((TextView) rows.getChildAt(0).findViewById(R.id.text_description)).getText().toString());
        assertEquals(View.GONE, favourites.findViewById(R.id.no_result).getVisibility());

        rows.getChildAt(0).findViewById(R.id.btn_favorite).performClick();
        waitFor(() -> rows.getAdapter().getCount() == 0);
        assertEquals(View.VISIBLE, favourites.findViewById(R.id.no_result).getVisibility());
        assertTrue(server.store.find("favorites", f -> "80".equals(f.get("hidx").getAsString())).isEmpty());
    }

    /** A seeded listing seen and called from its detail is in the menu's recent and contacted lists. */
    @Test
    public void theRecentAndContactedListsShowTheListingSeenAndCalled() throws Exception {
        loggedIn("seen@example.com");
        JsonObject house = server.store.find("houses", h -> h.has("title") && "신사역 도보 3분 원룸".equals(h.get("title").getAsString())).get(0);
        Intent seen = new Intent(RuntimeEnvironment.getApplication(), HouseDetailV3Activity.class).putExtra("hidx", house.get("hidx").getAsString());
        HouseDetailV3Activity detail = Robolectric.buildActivity(HouseDetailV3Activity.class, seen).setup().get();
        waitFor(() -> detail.findViewById(R.id.clBtnConnectCall).hasOnClickListeners());
        detail.findViewById(R.id.clBtnConnectCall).performClick();
        waitFor(() -> !server.store.find("contacts", c -> house.get("hidx").getAsString().equals(c.get("hidx").getAsString())).isEmpty());

        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        for (int button : new int[]{R.id.btn_recent_view, R.id.btn_contact}) {
            Activity list = button == R.id.btn_contact ? fromMenu(menu, button, ContactListActivity.class) : fromMenu(menu, button, RecentViewListActivity.class);
            ListView rows = list.findViewById(R.id.favorite_list);
            waitFor(() -> rows.getChildCount() == 1);
            assertEquals("신사역 도보 3분 원룸", ((TextView) rows.getChildAt(0).findViewById(R.id.text_description)).getText().toString());
        }
    }

    /** A heart tapped on the recent or contacted list just before leaving it is kept, and its answer comes. */
    @Test
    public void aHeartTappedOnTheRecentOrContactedListJustBeforeLeavingIsKept() throws Exception {
        String uidx = loggedIn("leaving@example.com").get("uidx").getAsString();
        String hidx = server.store.find("houses", h -> h.has("title") && "신사역 도보 3분 원룸".equals(h.get("title").getAsString())).get(0).get("hidx").getAsString();
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        for (String table : new String[]{"recent_views", "contacts"}) {
            server.store.insert(table, "idx", JsonParser.parseString("{\"hidx\":\"" + hidx + "\",\"uidx\":\"" + uidx + "\"}").getAsJsonObject());
            Class<? extends Activity> screen = table.equals("contacts") ? ContactListActivity.class : RecentViewListActivity.class;
            menu.findViewById(table.equals("contacts") ? R.id.btn_contact : R.id.btn_recent_view).performClick();
            ActivityController<? extends Activity> list = Robolectric.buildActivity(screen, shadowOf(menu).getNextStartedActivity()).setup();
            ListView rows = list.get().findViewById(R.id.favorite_list);
            waitFor(() -> rows.getChildCount() == 1);
            ShadowToast.reset();
            rows.getChildAt(0).findViewById(R.id.btn_favorite).performClick();
            list.pause().stop().destroy();
            waitFor(() -> ShadowToast.getLatestToast() != null);
            assertEquals("찜한 방 목록에 추가되었습니다.", toast());
            server.store.table("favorites").values().removeIf(f -> uidx.equals(f.get("uidx").getAsString()));
        }
    }

    /** Two 원룸텔s seen (the map's detail and the agency list's) are in the recent list's 원룸텔 tab, and a row opens its detail. */
    @Test
    public void theRecentListShowsTheOneRoomTelsSeen() throws Exception {
        String uidx = loggedIn("telseen@example.com").get("uidx").getAsString();
        List<String> seen = new ArrayList<>();
        for (String name : new String[]{"신사 리빙텔", "논현 하우스텔"}) {
            String hid = server.store.find("houses", h -> h.has("title") && name.equals(h.get("title").getAsString())).get(0).get("hidx").getAsString();
            Class<? extends Activity> detail = seen.isEmpty() ? OneRoomTelDetailV2Activity.class : OneRoomTelDetailActivity.class;
            Robolectric.buildActivity(detail, new Intent(RuntimeEnvironment.getApplication(), detail).putExtra("hid", hid)).setup();
            waitFor(() -> !server.store.find("recent_views", v -> hid.equals(v.get("hidx").getAsString()) && uidx.equals(v.get("uidx").getAsString())).isEmpty());
            seen.add(hid);
        }
        RecentViewListActivity list = fromMenu(Robolectric.buildActivity(MenuActivity.class).setup().get(), R.id.btn_recent_view, RecentViewListActivity.class);
        ((com.google.android.material.tabs.TabLayout) list.findViewById(R.id.tab)).getTabAt(1).select();
        ListView rows = list.findViewById(R.id.favorite_list);
        waitFor(() -> rows.getAdapter().getCount() == 2);
        rows.performItemClick(null, 1, 1);
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(OneRoomTelDetailV2Activity.class.getName(), opened.getComponent().getClassName());
        assertEquals(seen.get(1), opened.getStringExtra("hid"));
        // the first share-house screen (the agency list's) shows its rooms and notes its view too
        String share = server.store.find("houses", h -> h.has("title") && "압구정 셰어하우스".equals(h.get("title").getAsString())).get(0).get("hidx").getAsString();
        ShareHouseDetailActivity shown = Robolectric.buildActivity(ShareHouseDetailActivity.class, new Intent().putExtra("hid", share)).setup().get();
        waitFor(() -> !server.store.find("recent_views", v -> share.equals(v.get("hidx").getAsString()) && uidx.equals(v.get("uidx").getAsString())).isEmpty());
        waitFor(() -> ((TextView) shown.findViewById(R.id.tv_share_house_name)).getText().length() > 0);
        assertFalse(shown.isFinishing());
    }

    @Test
    public void theContactTimeSaves() throws Exception {
        JsonObject user = loggedIn("time@example.com");
        AccountSettingActivity settings = settings(Robolectric.buildActivity(MenuActivity.class).setup().get());
        settings.findViewById(R.id.cl_TimeLayout).performClick();
        ContacttimeActivity times = Robolectric.buildActivity(ContacttimeActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        times.findViewById(R.id.tv_BtnConfirm).performClick();
        waitFor(times::isFinishing);
        assertEquals("프로필이 수정되었습니다.", toast());
        assertTrue(user.has("call_start_time"));
    }

    @Test
    public void anUnknownEmailGetsTheAppsMessageInFindPassword() throws Exception {
        FindPasswordActivity find = Robolectric.buildActivity(FindPasswordActivity.class).setup().get();
        ((EditText) find.findViewById(R.id.text_email)).setText("nobody@example.com");
        find.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null && toast().equals("등록되지 않은 메일주소입니다."));
        assertEquals("인증메일 전송", ((TextView) find.findViewById(R.id.btn_submit)).getText().toString());
    }

    /** Opens the account settings from the menu and waits for the user's profile. */
    private static AccountSettingActivity settings(MenuActivity menu) throws InterruptedException {
        AccountSettingActivity settings = fromMenu(menu, R.id.btn_account, AccountSettingActivity.class);
        waitFor(() -> settings.findViewById(R.id.layout_user_setting).getVisibility() == View.VISIBLE);
        return settings;
    }

    @Test
    public void logoutClearsTheStoredLoginAndTheMenuShowsTheLoginAgain() throws Exception {
        JsonObject user = loggedIn("out@example.com");
        assertEquals(user.get("uidx").getAsString(), SharedPreferencesUtils.getJson("DAuth", LoginData.class).getUidx());
        ActivityController<MenuActivity> menu = Robolectric.buildActivity(MenuActivity.class).setup();
        AccountSettingActivity settings = settings(menu.get());

        settings.findViewById(R.id.cl_UserLogOutLayout).performClick();
        LogoutDialog dialog = (LogoutDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_logout).performClick();

        assertTrue(settings.isFinishing());
        assertFalse(dialog.isShowing());
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        assertEquals("로그아웃 되었습니다.", toast());
        for (LoginData data : new LoginData[]{NornetroApplication.loginData, SharedPreferencesUtils.getJson("DAuth", LoginData.class)}) {
            assertEquals("", data.getUidx());
            assertEquals("", data.getLogged_in());
            assertEquals("", data.getApi_token());
        }
        // back on the menu, the logged-out header offers the login
        assertNull(menu.get().findViewById(R.id.btn_login));
        menu.pause().resume();
        assertNotNull(menu.get().findViewById(R.id.btn_login));
    }

    @Test
    public void thePushSettingsShowTheKeptAgreementsAndAChangeIsApplied() throws Exception {
        loggedIn("push@example.com");
        RuntimeEnvironment.getApplication().getSharedPreferences("pushAgrees", Context.MODE_PRIVATE).edit().putInt("service", 1).commit();
        AccountSettingActivity settings = settings(Robolectric.buildActivity(MenuActivity.class).setup().get());
        settings.findViewById(R.id.cl_UserPushLayout).performClick();
        AccountSettingEditActivity edit = Robolectric.buildActivity(AccountSettingEditActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();

        assertTrue(((CheckBox) edit.findViewById(R.id.cb_push1)).isChecked());
        assertFalse(((CheckBox) edit.findViewById(R.id.cb_push2)).isChecked());
        assertFalse(edit.findViewById(R.id.btn_applyFilter).isEnabled());
        edit.findViewById(R.id.cb_push2).performClick();
        assertTrue(edit.findViewById(R.id.btn_applyFilter).isEnabled());
        edit.findViewById(R.id.btn_applyFilter).performClick();
        waitFor(edit::isFinishing);
        assertEquals(1, RuntimeEnvironment.getApplication().getSharedPreferences("pushAgrees", Context.MODE_PRIVATE).getInt("ad", 0));
    }

    @Test
    public void signOutRemovesTheAccountAndLogsOut() throws Exception {
        JsonObject user = loggedIn("leave@example.com");
        AccountSettingActivity settings = settings(Robolectric.buildActivity(MenuActivity.class).setup().get());

        settings.findViewById(R.id.cl_UserSignOutLayout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_signout).performClick();
        waitFor(settings::isFinishing);

        assertNull(server.store.get("users", user.get("uidx").getAsString()));
        assertEquals("", NornetroApplication.loginData.getUidx());
        assertEquals("정상적으로 탈퇴처리 되었습니다.", toast());
    }

    @Test
    public void aPickedProfileImageBecomesTheUsersImage() throws Exception {
        JsonObject user = loggedIn("photo@example.com");
        AccountSettingActivity settings = settings(Robolectric.buildActivity(MenuActivity.class).setup().get());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        settings.findViewById(R.id.btn_profile).performClick();
        Intent pick = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        File photo = File.createTempFile("face", ".png");
        photo.deleteOnExit();
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n'});
        int toasts = ShadowToast.shownToastCount();
        shadowOf(settings).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // the pick returns at once: the screen shows the upload's progress, not its outcome yet
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(toasts, ShadowToast.shownToastCount());

        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("프로필 사진이 변경되었습니다.", toast());
        String path = user.get("profile_img_path").getAsString();
        assertTrue(path.endsWith(photo.getName()));
        assertEquals(path, NornetroApplication.loginData.getProile_image());
        assertEquals(path, shadowOf(settings).getResultIntent().getStringExtra("image"));
    }

    @Test
    public void aGuestsSettingsOfferNoLogoutAndNoMembersRows() throws Exception {
        AccountSettingActivity settings = Robolectric.buildActivity(AccountSettingActivity.class).setup().get();
        assertTrue(settings.findViewById(R.id.tv_LogoutVersion).isShown());
        for (int member : new int[]{R.id.cl_NoLogOutLayout, R.id.cl_UserSignOutLayout, R.id.cl_UserPassLayout, R.id.cl_AgencyPassLayout, R.id.text_email}) {
            assertFalse(settings.findViewById(member).isShown());
        }
    }

    @Test
    public void anAgentOfAnUncertifiedOfficeLogsOutFromItsSettings() throws Exception {
        JsonObject user = loggedIn("noncert@example.com");
        JsonObject office = JsonParser.parseString("{\"agency_name\":\"미인증공인중개사사무소\",\"is_agency_reg_code\":\"0\"}").getAsJsonObject();
        user.addProperty("user_type", "agent");
        user.addProperty("agency_idx", server.store.insert("agencies", "agency_idx", office));
        AccountSettingActivity settings = fromMenu(Robolectric.buildActivity(MenuActivity.class).setup().get(), R.id.btn_account, AccountSettingActivity.class);
        waitFor(() -> settings.findViewById(R.id.layout_noncertification_setting).isShown());
        assertEquals("버전 2.15.14", ((TextView) settings.findViewById(R.id.tv_NonLogoutVersion)).getText().toString());
        settings.findViewById(R.id.cl_NoLogOutLayout).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof LogoutDialog);
    }

    /** An affiliated broker whose office has no registration number is asked for it instead of registering a listing. */
    @Test
    public void anAffiliatedBrokerWithoutTheOfficesNumberCannotRegister() throws Exception {
        JsonObject user = loggedIn("affiliated@example.com");
        JsonObject office = JsonParser.parseString("{\"agency_name\":\"신사공인중개사사무소\",\"is_agency_reg_code\":\"1\",\"has_realtor_no\":true,"
                + "\"agency_office_certification_status\":\"approved\"}").getAsJsonObject();
        user.addProperty("user_type", "agent");
        user.addProperty("is_master", "0");
        user.addProperty("title", "소속공인중개사");
        user.addProperty("agency_idx", server.store.insert("agencies", "agency_idx", office));
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        menu.findViewById(R.id.btn_regist).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof NoHaveRegNoDialog || shadowOf(menu).peekNextStartedActivity() != null);
        assertNull(shadowOf(menu).peekNextStartedActivity());
    }

    /** Brought back from saved state, the login screen closes without a crash. */
    @Test
    public void theLoginScreenRecreatedFromSavedStateCloses() {
        assertTrue(Robolectric.buildActivity(LoginActivity.class).create(new Bundle()).get().isFinishing());
    }

    @Test
    public void aCancelledFacebookLoginReachesTheApp() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.com_facebook_login).performClick();
        Intent facebook = shadowOf(login).getNextStartedActivity();
        ActivityController<FacebookActivity> controller = Robolectric.buildActivity(FacebookActivity.class, facebook);
        shadowOf(controller.get()).setCallingActivity(login.getComponentName());
        FacebookActivity screen = controller.setup().get();
        // the user backs out of Facebook's sign-in
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertTrue(screen.isFinishing());
        shadowOf(login).receiveResult(facebook, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertEquals("로그인이 취소되었습니다.", toast());
    }
}
