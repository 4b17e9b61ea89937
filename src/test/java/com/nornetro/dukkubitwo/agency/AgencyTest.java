package com.nornetro.dukkubitwo.agency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.nornetro.backend.BackendServer;
import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.etc.AgencyJoinEndDialog;
import com.nornetro.dukkubitwo.http.RetrofitApi;
import com.nornetro.dukkubitwo.http.request.RequestApi;
import com.nornetro.dukkubitwo.model.AgencyHouseList;
import com.nornetro.dukkubitwo.user.LoginActivity;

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
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/** An agent joins as a new agency, logs in and lists its houses, searches the registry and lists an agency's houses. */
@RunWith(RobolectricTestRunner.class)
public class AgencyTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        assertNotNull("this sandbox serves the backend replacement", server);
    }

    private static void settle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 100) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** A finger's tap at the centre of a row, through the list that holds it. */
    private static void tap(ViewGroup list, View row) {
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_message)).getText().toString();
    }

    private static Uri document(String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(f.toPath(), new byte[]{1, 2, 3});
        return Uri.fromFile(f);
    }

    @Test
    public void joinAsNewAgencyWaitsForApproval() throws Exception {
        // the consent page hands on to the office page
        NewAgencyJoinPage01 consent = Robolectric.buildActivity(NewAgencyJoinPage01.class).setup().get();
        ((CheckBox) consent.findViewById(R.id.cb_AllAgree)).setChecked(true);
        consent.findViewById(R.id.tv_BtnNext).performClick();
        assertEquals(NewAgencyJoinPage02.class.getName(), shadowOf(consent).getNextStartedActivity().getComponent().getClassName());

        // the office page's pick from the registry and its documents, as goAgencyJoin3Activity sends them
        Intent office = new Intent(RuntimeEnvironment.getApplication(), AgencyJoin3Activity.class)
                .putExtra("id", "1001").putExtra("jurirno", "11680-2019-00123").putExtra("bsnmCmpnm", "신사공인중개사사무소")
                .putExtra("brkrNm", "김신사").putExtra("isSearchlist", true).putExtra("zone_code", "06028").putExtra("addr_type", "J")
                .putExtra("address", "서울 강남구 신사동 1 101호").putExtra("addr_road", "서울 강남구 도산대로 1").putExtra("addr_jibun", "서울 강남구 신사동 1")
                .putExtra("building_code", "1168010700100010000000001").putExtra("building_name", "").putExtra("sido", "서울")
                .putExtra("sigungu", "강남구").putExtra("sigungu_code", "11680").putExtra("lat", "37.5164").putExtra("lng", "127.0203")
                .putExtra("officeBusinessId", "2208162517")
                .putParcelableArrayListExtra("businessDocUri", new ArrayList<>(List.of(document("business.png"))))
                .putParcelableArrayListExtra("officeDocUri", new ArrayList<>(List.of(document("office.png"))));
        AgencyJoin3Activity join = Robolectric.buildActivity(AgencyJoin3Activity.class, office).setup().get();
        TextView joinButton = join.findViewById(R.id.tv_BtnJoin);
        type(join, R.id.et_Email, "sinsa@agency.kr");
        join.findViewById(R.id.tv_BtnEmailCheck).performClick();
        settle(1000);
        type(join, R.id.et_Pass, "sinsa1234!");
        type(join, R.id.et_PassConfirm, "sinsa1234!");
        type(join, R.id.et_Phone, "0212345678");
        type(join, R.id.et_Mphone, "01055556666");
        join.findViewById(R.id.tv_BtnCertification).performClick();
        settle(1000);
        type(join, R.id.et_Certification, server.store.get("auth_numbers", "01055556666").get("auth_number").getAsString());
        join.findViewById(R.id.tv_BtnCertificationConfirm).performClick();
        settle(1000);
        assertFalse("no greeting yet", joinButton.isEnabled());
        type(join, R.id.et_Greeting, "신사동 전문 중개사무소입니다.");
        assertTrue(joinButton.isEnabled());
        joinButton.performClick();
        settle(1500);

        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue("the join ends in the approval wait", shown instanceof AgencyJoinEndDialog && shown.isShowing());
        JsonObject agency = server.store.find("agencies", a -> a.get("agency_name").getAsString().equals("신사공인중개사사무소")).get(0);
        assertEquals("registered", agency.get("agency_office_certification_status").getAsString());
        assertEquals("01055556666", server.store.find("users", u -> "sinsa@agency.kr".equals(u.has("email") ? u.get("email").getAsString() : null)).get(0).get("mobile_phone").getAsString());
        shown.findViewById(R.id.tv_BtnConfirm).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(join).getResultCode());
        assertTrue(join.isFinishing());

        // the joined agency logs in with the password it chose and lists the listing it registered
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.text_id, "sinsa@agency.kr");
        type(login, R.id.text_password, "sinsa1234!");
        login.findViewById(R.id.login_email).performClick();
        settle(2000);
        String master = NornetroApplication.loginData.getUidx();
        assertEquals(agency.get("master_uidx").getAsString(), master);
        JsonObject house = com.google.gson.JsonParser.parseString("{\"subject\":\"신사동 중개 투룸\",\"contract_type\":\"전세\","
                + "\"deposit\":\"20000\",\"latitude\":\"37.5170\",\"longitude\":\"127.0210\"}").getAsJsonObject();
        house.addProperty("uidx", master);
        server.store.insert("houses", "hidx", house);
        NornetroApplication.location = "latitude:37.51~37.52||longitude:127.01~127.03";
        AgencyHouseListV2Activity list = Robolectric.buildActivity(AgencyHouseListV2Activity.class, new Intent().putExtra("midx", master)).setup().get();
        settle(1500);
        assertEquals("이 지역 보유매물 1개", ((TextView) list.findViewById(R.id.tvCount)).getText().toString());
        RecyclerView rows = list.findViewById(R.id.mRecyclerView);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        assertEquals("신사동 중개 투룸", ((TextView) rows.getChildAt(0).findViewById(R.id.tvDescription)).getText().toString());
        tap(rows, rows.getChildAt(0));
        assertEquals(com.nornetro.dukkubitwo.house.HouseDetailV3Activity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void searchTheRegistryByName() throws Exception {
        AgencySearchListActivity search = Robolectric.buildActivity(AgencySearchListActivity.class).setup().get();
        type(search, R.id.et_SearchWord, "논현");
        settle(1500);
        ListView list = search.findViewById(R.id.lv_ResultList);
        assertEquals(1, list.getAdapter().getCount());
        tap(list, list.getChildAt(0));
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        Intent picked = shadowOf(search).getResultIntent();
        assertEquals("논현부동산공인중개사사무소", picked.getStringExtra("bsnmCmpnm"));
        assertEquals("11680-2020-00456", picked.getStringExtra("jurirno"));
    }

    @Test
    public void aSalesManagerIsPickedFromTheList() throws Exception {
        AgencyManagerListActivity managers = Robolectric.buildActivity(AgencyManagerListActivity.class).setup().get();
        settle(1500);
        ListView list = managers.findViewById(R.id.lv_DealerList);
        tap(list, list.getChildAt(0));
        managers.findViewById(R.id.tv_BtnSelect).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(managers).getResultCode());
        assertEquals("김매니저", shadowOf(managers).getResultIntent().getStringExtra("name"));
    }

    @Test
    public void anAgencyListsTheHousesOfItsAgentsInTheArea() throws Exception {
        JsonObject agency = new JsonObject();
        agency.addProperty("agency_name", "압구정공인중개사사무소");
        String aidx = server.store.insert("agencies", "agency_idx", agency);
        String master = agent(aidx), member = agent(aidx), outsider = agent("");
        house(master, 37.527, false);
        house(member, 37.528, false);
        house(member, 37.528, true);   // Peter-verified: listed elsewhere
        house(member, 37.600, false);  // out of the area
        house(outsider, 37.527, false);

        RequestApi api = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET)).create(RequestApi.class);
        AgencyHouseList list = api.requestAgencyHouseListV2(master, "latitude:37.52~37.53||longitude:127.02~127.03", 15, "notPeterVerified").blockingGet();
        assertEquals("2", list.getCount());
        assertEquals(2, list.getList().size());
    }

    private String agent(String aidx) {
        JsonObject user = new JsonObject();
        user.addProperty("user_type", "agent");
        user.addProperty("agency_idx", aidx);
        return server.store.insert("users", "uidx", user);
    }

    private void house(String uidx, double lat, boolean peterVerified) {
        JsonObject house = com.google.gson.JsonParser.parseString("{\"attribute\":{\"peterVerified\":" + peterVerified
                + "},\"location\":{\"coordinate\":{\"latitude\":" + lat + ",\"longitude\":127.025}}}").getAsJsonObject();
        house.addProperty("uidx", uidx);
        server.store.insert("houses", "hidx", house);
    }

    @Test
    public void consentPageNeedsTheTermsOfUse() {
        NewAgencyJoinPage01 consent = Robolectric.buildActivity(NewAgencyJoinPage01.class).setup().get();
        CheckBox all = consent.findViewById(R.id.cb_AllAgree), first = consent.findViewById(R.id.cb_First),
                second = consent.findViewById(R.id.cb_Second), third = consent.findViewById(R.id.cb_Third);
        TextView next = consent.findViewById(R.id.tv_BtnNext);
        assertFalse(next.isEnabled());
        second.setChecked(true);
        third.setChecked(true);
        assertFalse("the optional consents alone", next.isEnabled());
        first.setChecked(true);
        assertTrue("all three check the agree-all box", all.isChecked() && next.isEnabled());
        first.setChecked(false);
        assertFalse(next.isEnabled());
        assertTrue("only the touched box clears", !all.isChecked() && second.isChecked() && third.isChecked());
        all.setChecked(true);
        all.setChecked(false);
        assertFalse(first.isChecked() || second.isChecked() || third.isChecked() || next.isEnabled());
    }

    @Test
    public void manualBrokerEntryIsCheckedAgainstTheRegistry() throws Exception {
        PeterRegistActivity regist = Robolectric.buildActivity(PeterRegistActivity.class).setup().get();
        TextView confirm = regist.findViewById(R.id.tv_BtnConfirm);
        regist.findViewById(R.id.tv_BtnDoubleCheck).performClick();
        assertEquals("중개사무소 이름을 입력하세요.", toast());

        type(regist, R.id.et_Operatorname, "압구정공인중개사사무소");
        type(regist, R.id.et_Mastername, "김압구");
        type(regist, R.id.et_BrokerregCode, "11680-2018-00789");
        regist.findViewById(R.id.tv_BtnDoubleCheck).performClick();
        settle(1000);
        assertEquals("등록된 중개사무소 정보와 일치하지 않습니다.", toast());
        assertFalse(confirm.isEnabled());

        type(regist, R.id.et_Mastername, "박압구");
        regist.findViewById(R.id.tv_BtnDoubleCheck).performClick();
        settle(1000);
        assertTrue(confirm.isEnabled());
        confirm.performClick();
        assertEquals("11680-2018-00789", shadowOf(regist).getResultIntent().getStringExtra("jurirno"));
    }

    /** The seeded owner's office update (NoAgencyInfoActivity with his agency) takes his own business number. */
    @Test
    public void theSeededOwnerEntersHisOwnBusinessNumber() throws Exception {
        JsonObject agency = server.store.find("agencies", a -> "논현부동산공인중개사사무소".equals(a.get("agency_name").getAsString())).get(0);
        NoAgencyInfoActivity office = Robolectric.buildActivity(NoAgencyInfoActivity.class, new Intent()
                .putExtra("uidx", agency.get("uidx").getAsString()).putExtra("aidx", agency.get("aidx").getAsString())).setup().get();
        type(office, R.id.et_AgencyregCode, agency.get("business_id").getAsString());
        office.findViewById(R.id.tv_BtnDoubleCheck).performClick();
        settle(1000);
        assertEquals("사용 가능한 사업자 등록번호입니다.", toast());
    }

    @Test
    public void businessNumberIsCheckedBeforeTheServer() throws Exception {
        NewAgencyJoinPage02 office = Robolectric.buildActivity(NewAgencyJoinPage02.class).setup().get();
        type(office, R.id.et_BrokerregCode, "220-81-62517");
        office.findViewById(R.id.tv_BtnDoubleCheck).performClick();
        assertEquals("사업자 등록번호는 10자리만 입력 가능합니다.", toast());
        type(office, R.id.et_BrokerregCode, "1234567890");
        office.findViewById(R.id.tv_BtnDoubleCheck).performClick();
        assertEquals("사업자 등록번호를 잘 못 입력하였습니다. 다시 한번 확인해 주세요", toast());
        type(office, R.id.et_BrokerregCode, "1234567891");
        office.findViewById(R.id.tv_BtnDoubleCheck).performClick();
        settle(1000);
        assertEquals("사용 가능한 사업자 등록번호입니다.", toast());
    }

    /** A code that was only requested, never confirmed, leaves join off: the sign-up would send no mobile number. */
    @Test
    public void aRequestedCodeAloneDoesNotEnableJoin() throws Exception {
        AgencyJoin3Activity join = Robolectric.buildActivity(AgencyJoin3Activity.class).setup().get();
        type(join, R.id.et_Email, "sinsa2@agency.kr");
        join.findViewById(R.id.tv_BtnEmailCheck).performClick();
        settle(1000);
        type(join, R.id.et_Pass, "sinsa1234!");
        type(join, R.id.et_PassConfirm, "sinsa1234!");
        type(join, R.id.et_Phone, "0212345678");
        type(join, R.id.et_Mphone, "01055557777");
        join.findViewById(R.id.tv_BtnCertification).performClick();
        settle(1000);
        type(join, R.id.et_Greeting, "신사동 전문 중개사무소입니다.");
        assertFalse(join.findViewById(R.id.tv_BtnJoin).isEnabled());
    }

    /** The agency intro closed before its picture's address arrives stays closed without a crash. */
    @Test
    public void theAgencyIntroClosedBeforeItsPictureArrives() throws Exception {
        // a slow network: the screen's fetch waits in the background queue until the screen is gone
        CountDownLatch slow = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(() -> {
            try {
                slow.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        ActivityController<InformAgencyActivity> intro = Robolectric.buildActivity(InformAgencyActivity.class).setup();
        intro.get().findViewById(com.appz.dukkuba.R.id.linear_left).performClick();
        intro.pause().stop().destroy();
        slow.countDown();
        settle(1000);
        assertTrue(intro.get().isDestroyed());
    }

    /** A guest calls an agency that lists no houses: the dialer opens with the agency's number. */
    @Test
    public void aGuestCallsAnAgencyWithNoHouses() throws Exception {
        NornetroApplication.loginData.logout();
        AgencyHouseListActivity list = Robolectric.buildActivity(AgencyHouseListActivity.class, new Intent()
                .putExtra("midx", agent("")).putExtra("agency_name", "빈집공인중개사사무소").putExtra("master_name", "김빈집")
                .putExtra("telephone", "02-555-1234").putExtra("detail", "housedetail")).setup().get();
        settle(1000);
        ListView rows = list.findViewById(R.id.agency_list);
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.llBtn_call).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_call).performClick();
        Intent dial = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:025551234", dial.getDataString());
    }
}
