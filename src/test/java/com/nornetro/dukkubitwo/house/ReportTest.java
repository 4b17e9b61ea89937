package com.nornetro.dukkubitwo.house;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.nornetro.backend.BackendServer;
import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.etc.ReportCompleteDialog;
import com.nornetro.dukkubitwo.sharedpreferences.LoginData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * A user reports a listing: by its number on the report screen, or with a checked phone; an owner
 * advertises a listing again.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {
    static {
        System.setProperty("java.vm.name", "Dalvik");
    }

    private BackendServer server;
    private String hidx;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        assertNotNull("this sandbox serves the backend replacement", server);
        NornetroApplication.loginData = new LoginData();
        NornetroApplication.loginData.setUidx("reporter" + System.nanoTime());
        JsonObject house = new JsonObject();
        house.addProperty("subject", "신고할 원룸");
        hidx = server.store.insert("houses", "hidx", house);
    }

    static void settle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 100) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_message)).getText().toString();
    }

    private <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen, new Intent().putExtra("hidx", hidx)).setup().get();
    }

    private int reportsOf(String uidx) {
        return server.store.find("reports", r -> r.get("uidx").getAsString().equals(uidx) && r.get("hidx").getAsString().equals(hidx)).size();
    }

    @Test
    public void reportByNumberThenCancel() throws Exception {
        HouseReportV2 screen = open(HouseReportV2.class);
        screen.findViewById(R.id.tv_BtnConfirm).performClick();
        settle(1000);
        assertEquals("매물번호가 확인되었습니다.", toast());
        ((Spinner) screen.findViewById(R.id.sp_ReportReason)).setSelection(0);
        settle(200);
        assertTrue(screen.findViewById(R.id.tv_BtnStep1Next).isEnabled());
        screen.findViewById(R.id.tv_BtnStep1Next).performClick();
        ((Spinner) screen.findViewById(R.id.mSpinner)).setSelection(1);
        ((EditText) screen.findViewById(R.id.et_ReportInput)).setText("가격이 광고와 다릅니다.");
        settle(200);
        screen.findViewById(R.id.tv_BtnStep2Next).performClick();
        settle(1000);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.cl_ReportStep3).getVisibility());
        JsonObject sent = server.store.find("reports", r -> r.get("hidx").getAsString().equals(hidx)).get(0);
        assertEquals("0156", sent.get("status_code").getAsString());
        assertEquals("가격정보허위", sent.get("report_reason").getAsString());

        // the same user can't report it twice
        screen.findViewById(R.id.tv_BtnStep2Next).performClick();
        settle(1000);
        assertEquals("이미 신고한 매물입니다.", toast());

        screen.findViewById(R.id.tv_BtnCancel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_btnConfirm).performClick();
        settle(1000);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.cl_ReportStep4).getVisibility());
        assertEquals(0, reportsOf(NornetroApplication.loginData.getUidx()));
    }

    @Test
    public void unknownNumberCannotBeReported() throws Exception {
        HouseReportV2 screen = open(HouseReportV2.class);
        ((EditText) screen.findViewById(R.id.et_InputHouseNumber)).setText("99999999");
        screen.findViewById(R.id.tv_BtnConfirm).performClick();
        settle(1000);
        assertEquals("신고할 수 없는 매물입니다.\n매물번호를 다시 확인해주세요.", toast());
        ((Spinner) screen.findViewById(R.id.sp_ReportReason)).setSelection(2);
        settle(200);
        assertTrue(!screen.findViewById(R.id.tv_BtnStep1Next).isEnabled());
    }

    @Test
    public void reportWithCheckedPhone() throws Exception {
        HouseReportActivity screen = open(HouseReportActivity.class);
        settle(500);
        ((EditText) screen.findViewById(R.id.et_content)).setText("짧은 내용");
        screen.findViewById(R.id.btn_report).performClick();
        assertEquals("신고내용을 적어주세요.\n신고내용은 최소 10자 이상입니다.", toast());

        ((EditText) screen.findViewById(R.id.et_content)).setText("사진과 실제 방이 전혀 다릅니다.");
        screen.findViewById(R.id.btn_report).performClick();
        assertEquals("휴대폰번호를 인증해주세요.", toast());

        ((EditText) screen.findViewById(R.id.et_pNum)).setText("01012345678");
        screen.findViewById(R.id.btn_auth).performClick();
        settle(1000);
        String key = server.store.get("sms_sent", "01012345678").get("key").getAsString();
        ((EditText) screen.findViewById(R.id.et_auth_num)).setText(key);
        screen.findViewById(R.id.btn_auth_confirm).performClick();
        assertEquals("인증번호가 확인되었습니다.", toast());
        screen.findViewById(R.id.btn_report).performClick();
        assertEquals("동의항목에 체크해주세요.", toast());
        ((CheckBox) screen.findViewById(R.id.cb_agree)).setChecked(true);
        screen.findViewById(R.id.btn_report).performClick();
        settle(1000);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ReportCompleteDialog);
        assertEquals(1, reportsOf(NornetroApplication.loginData.getUidx()));
        // the checked phone is kept for this user: the next report asks for no check
        assertEquals(1, server.store.find("sms_auth", a -> a.get("uidx").getAsString().equals(NornetroApplication.loginData.getUidx())).size());
        HouseReportActivity next = open(HouseReportActivity.class);
        settle(500);
        assertFalse("the checked phone hides the phone, its key and their buttons", next.findViewById(R.id.et_pNum).isShown());
        assertFalse(next.findViewById(R.id.btn_auth_confirm).isShown());
    }

    @Test
    public void adStartPutsAListingLive() throws Exception {
        server.store.get("houses", hidx).addProperty("status", "NOT_LIVE");
        HouseAdV2Activity screen = open(HouseAdV2Activity.class);
        screen.findViewById(R.id.tv_BtnAdStart).performClick();
        settle(1000);
        assertEquals("LIVE", server.store.get("houses", hidx).get("status").getAsString());
        assertTrue(screen.isFinishing());
    }
}
