package com.nornetro.dukkubitwo.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.maps.android.clustering.ClusterManager;
import com.nornetro.backend.BackendServer;
import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.maps.MainActivity;
import com.nornetro.dukkubitwo.maps.MarkerClass;
import com.nornetro.dukkubitwo.sharedpreferences.LoginData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/** An owner's own listings: the list from the menu, a deal done, and the reports on his listings. */
@RunWith(RobolectricTestRunner.class)
public class MyListingsTest {
    static {
        System.setProperty("java.vm.name", "Dalvik");
    }

    private BackendServer server;
    private String owner;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        assertNotNull("this sandbox serves the backend replacement", server);
        owner = "owner" + System.nanoTime();
        JsonObject user = new JsonObject();
        user.addProperty("uidx", owner);
        user.addProperty("email", owner + "@example.com");
        user.addProperty("user_type", "user");
        server.store.table("users").put(owner, user);
        NornetroApplication.loginData = new LoginData();
        NornetroApplication.loginData.setLogged_in("y");
        NornetroApplication.loginData.setUidx(owner);
        NornetroApplication.loginData.setUser_type("user");
    }

    /** The app sets Glide's view tag id once per process: freed for the next test's app, as a new process would be. */
    @After
    public void newProcess() throws Exception {
        Field used = com.bumptech.glide.request.target.ViewTarget.class.getDeclaredField("isTagUsedAtLeastOnce");
        used.setAccessible(true);
        used.setBoolean(null, false);
    }

    private static void settle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 100) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** A call to the backend as the app makes it. */
    private static JsonObject call(String method, String path, JsonObject body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + BackendServer.PORT + path).openConnection();
        c.setRequestMethod(method);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** The owner registers a live listing as the form sends it; returns its hidx. */
    private String register() throws Exception {
        JsonObject house = JsonParser.parseString("{\"building_type\":\"빌라\",\"contract_type\":\"월세\",\"deposit\":\"1000\","
                + "\"monthly_fee\":\"50\",\"latitude\":\"37.5170\",\"longitude\":\"127.0210\",\"subject\":\"신사역 앞 원룸\","
                + "\"sido\":\"서울특별시\",\"sigungu\":\"강남구\",\"dong\":\"신사동\",\"live\":\"LIVE\"}").getAsJsonObject();
        house.addProperty("uidx", owner);
        return call("POST", "/register_house", house).get("hidx").getAsString();
    }

    private String report(String hidx) throws Exception {
        JsonObject report = JsonParser.parseString("{\"uidx\":\"reporter\",\"report_type\":\"허위매물\",\"report_reason\":\"가격정보허위\","
                + "\"description\":\"가격이 광고와 다릅니다.\",\"status_code\":\"0156\"}").getAsJsonObject();
        report.addProperty("hidx", hidx);
        call("POST", "/send_report/v2", report);
        return server.store.find("reports", r -> r.get("hidx").getAsString().equals(hidx)).get(0).get("id").getAsString();
    }

    private static View row(Activity list, int position) {
        ListView rows = list.findViewById(R.id.mListView);
        return rows.getAdapter().getView(position, null, rows);
    }

    private static String status(Activity list) {
        return ((TextView) row(list, 0).findViewById(R.id.tv_Container)).getText().toString();
    }

    /** The menu's 내 매물, through its checks of the user, opens the owner's listings. */
    private static MyHouseListV3Activity myListings(String why) throws Exception {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        settle(500);
        menu.findViewById(R.id.btn_myList).performClick();
        settle(1500);
        Intent next;
        do next = shadowOf(menu).getNextStartedActivity();
        while (next != null && !next.getComponent().getClassName().equals(MyHouseListV3Activity.class.getName()));
        assertNotNull(why, next);
        MyHouseListV3Activity list = Robolectric.buildActivity(MyHouseListV3Activity.class, next).setup().get();
        settle(1000);
        return list;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void myListingFromTheMenuThenItsDealIsDoneAndItLeavesTheMap() throws Exception {
        String hidx = register();
        MyHouseListV3Activity list = myListings("the menu's 내 매물 opens the owner's listings");
        ((TabLayout) list.findViewById(R.id.tlTabLayout)).getTabAt(1).select();
        settle(1000);
        assertEquals("피터팬 광고중", status(list));

        row(list, 0).findViewById(R.id.tv_btn_TransComplete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_BtnRight).performClick();
        settle(1000);
        assertEquals("거래완료", status(list));
        list.findViewById(R.id.clBtnAdCompletion).performClick();
        settle(1000);
        assertEquals("the list from the server files it under the ended ones", "거래완료", status(list));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(2000);
        Field f = MainActivity.class.getDeclaredField("mClusterManager");
        f.setAccessible(true);
        for (MarkerClass m : ((ClusterManager<MarkerClass>) f.get(main)).getItems()) {
            assertFalse("a listing whose deal is done leaves the map", m.getId().equals(hidx));
        }
    }

    /** The seeded owner (README) logs in: the report on his listing and his warning show, his office's ended penalty doesn't run, the late report is closed, and the penalty lookup lists the warning. */
    @Test
    public void theSeededOwnerSeesTheReportOnHisListingHisWarningAndPenalty() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.text_id)).setText("owner@nornetro.test");
        ((EditText) login.findViewById(R.id.text_password)).setText("owner1234");
        login.findViewById(R.id.login_email).performClick();
        settle(1500);
        assertTrue(login.isFinishing());
        MyHouseListV3Activity list = myListings("an agency's owner passes the office checks to his listings");
        list.findViewById(R.id.clBtnCompassion).performClick();
        settle(1000);
        View totals = row(list, 0);
        assertEquals("1건", ((TextView) totals.findViewById(R.id.tv_Processing_cnt)).getText().toString());
        assertEquals("1회", ((TextView) totals.findViewById(R.id.tv_Warning_cnt)).getText().toString());
        assertEquals("the penalty that ended in 2024 has no period", View.VISIBLE, totals.findViewById(R.id.tv_No_Penalty).getVisibility());
        assertEquals("논현역 원룸", ((TextView) row(list, 1).findViewById(R.id.tv_Subject)).getText().toString());
        // the report he let pass is closed: its detail shows the history, nothing to answer
        row(list, 2).findViewById(R.id.tv_btn_HistoryDetails).performClick();
        ReportProcessingV2Activity late = Robolectric.buildActivity(ReportProcessingV2Activity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("허위매물 처리내역", ((TextView) late.findViewById(R.id.tvToolbarTitle)).getText().toString());
        // the first list names its status in words and shows its warning
        MyHouseListV2Activity first = Robolectric.buildActivity(MyHouseListV2Activity.class).setup().get();
        settle(1000);
        first.findViewById(R.id.cl_Compassion).performClick();
        settle(1000);
        ListView reports = first.findViewById(R.id.mReportList);
        View lateRow = reports.getAdapter().getView(2, null, reports);
        assertEquals("기한만료", ((TextView) lateRow.findViewById(R.id.tv_ProcessingState)).getText().toString());
        assertEquals("경고 1회 부과", ((TextView) lateRow.findViewById(R.id.tv_Warning)).getText().toString());

        totals.findViewById(R.id.tv_BtnSearchPenalty).performClick();
        Intent lookup = shadowOf(list).getNextStartedActivity();
        assertEquals("the office's registration number", "11680-2020-00456", lookup.getStringExtra("registration_code"));
        SearchPenaltyActivity penalties = Robolectric.buildActivity(SearchPenaltyActivity.class, lookup).setup().get();
        settle(1500);
        assertEquals(1, ((ListView) penalties.findViewById(R.id.mListView)).getAdapter().getCount());
    }

    @Test
    public void aReportOnMyListingIsAnsweredWithAnObjectionThenWithdrawn() throws Exception {
        String reportIdx = report(register());
        MyHouseListV3Activity list = Robolectric.buildActivity(MyHouseListV3Activity.class).setup().get();
        settle(1000);
        list.findViewById(R.id.clBtnCompassion).performClick();
        settle(1000);
        assertEquals("the header and the report", 2, ((ListView) list.findViewById(R.id.mListView)).getAdapter().getCount());
        row(list, 1).findViewById(R.id.tv_btn_Processing).performClick();
        Intent processing = shadowOf(list).getNextStartedActivity();
        assertEquals(ReportProcessingV2Activity.class.getName(), processing.getComponent().getClassName());

        ReportProcessingV2Activity screen = Robolectric.buildActivity(ReportProcessingV2Activity.class, processing).setup().get();
        ((Spinner) screen.findViewById(R.id.spinner)).setSelection(1);
        settle(200);
        screen.findViewById(R.id.clBtnProcessing).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_BtnRight).performClick();
        settle(1000);
        assertTrue(screen.isFinishing());
        JsonObject kept = server.store.get("reports", reportIdx);
        assertEquals("the objection: a normal listing", "0152", kept.get("process_code").getAsString());

        shadowOf(list).receiveResult(processing, Activity.RESULT_CANCELED, null);
        settle(1000);
        assertEquals("the answer by its name", "정상매물", ((TextView) row(list, 1).findViewById(R.id.tv_ProcessingContents)).getText().toString());
        row(list, 1).findViewById(R.id.tv_btn_RecordDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_btnConfirm).performClick();
        settle(1000);
        assertFalse("the objection is withdrawn: the report waits for an answer again", kept.has("process_code"));
    }

    @Test
    public void drawingARowLeavesTheListAsItIs() throws Exception {
        register();
        MyHouseListV3Activity list = Robolectric.buildActivity(MyHouseListV3Activity.class).setup().get();
        settle(1000);
        ((TabLayout) list.findViewById(R.id.tlTabLayout)).getTabAt(1).select();
        settle(1000);
        int[] changes = {0};
        ((ListView) list.findViewById(R.id.mListView)).getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });
        row(list, 0);
        assertEquals("a drawn row asks for no new drawing of the list", 0, changes[0]);
    }

    @Test
    public void anEndedAdIsRegisteredAgainFromTheList() throws Exception {
        String hidx = register();
        MyHouseListV3Activity list = Robolectric.buildActivity(MyHouseListV3Activity.class).setup().get();
        settle(1000);
        ((TabLayout) list.findViewById(R.id.tlTabLayout)).getTabAt(1).select();
        settle(1000);
        row(list, 0).findViewById(R.id.tv_btn_AddEnd).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_btnConfirm).performClick();
        settle(1000);
        assertEquals("the ad ends", "0106", server.store.get("houses", hidx).get("status_code").getAsString());

        row(list, 0).findViewById(R.id.tv_btn_Reregistration).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvBtnRight).performClick();
        settle(1000);
        assertEquals("매물이 재등록 되었습니다.", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_message)).getText().toString());
        assertFalse("back before its ad", server.store.get("houses", hidx).has("status_code"));
    }

    @Test
    public void aWordTypedInTheFirstListLeavesOnlyTheListingsThatHoldIt() throws Exception {
        register();
        MyHouseListV2Activity first = Robolectric.buildActivity(MyHouseListV2Activity.class).setup().get();
        settle(1000);
        ListView rows = first.findViewById(R.id.mListView);
        assertEquals(1, rows.getChildCount());
        ((EditText) first.findViewById(R.id.et_SearchWord)).setText("논현");
        settle(200);
        assertEquals("his listing in 신사동 holds no 논현", 0, rows.getChildCount());
    }

    @Test
    public void theReportTheListWasOpenedForOpensOnce() throws Exception {
        String reportIdx = report(register());
        Intent opened = new Intent().putExtra("uidx", owner).putExtra("report_idx", reportIdx);
        MyHouseListV3Activity list = Robolectric.buildActivity(MyHouseListV3Activity.class, opened).setup().get();
        settle(1000);
        list.findViewById(R.id.clBtnCompassion).performClick();
        settle(1000);
        assertEquals(ReportProcessingV2Activity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        list.findViewById(R.id.clBtnCompassion).performClick();
        settle(1000);
        assertNull("the reports reload without opening it again", shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void aSearchAmongTheReportsKeepsTheReportsShown() throws Exception {
        report(register());
        MyHouseListV3Activity list = Robolectric.buildActivity(MyHouseListV3Activity.class).setup().get();
        settle(1000);
        ((TabLayout) list.findViewById(R.id.tlTabLayout)).getTabAt(1).select();
        settle(1000);
        list.findViewById(R.id.clBtnCompassion).performClick();
        settle(1000);
        list.findViewById(R.id.ivBtnSearch).performClick();
        settle(1000);
        assertEquals("the header and the report", 2, ((ListView) list.findViewById(R.id.mListView)).getAdapter().getCount());
    }
}
