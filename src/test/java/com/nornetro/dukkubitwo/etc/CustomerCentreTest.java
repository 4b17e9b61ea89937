package com.nornetro.dukkubitwo.etc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.nornetro.backend.BackendServer;
import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.ProxySelector;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The customer centre's pages as the menu opens them: notices, terms, feedback and the call dialog. */
@RunWith(RobolectricTestRunner.class)
public class CustomerCentreTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        NornetroApplication.loginData.setUidx("77");
    }

    @Test
    public void noticeListOpensOneNotice() throws Exception {
        NoticeActivity notices = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        WebView web = notices.findViewById(R.id.notice);
        String list = shadowOf(web).getLastLoadedUrl();
        assertEquals(notices.getString(R.string.server_address_web) + "notice", list);

        Matcher link = Pattern.compile("href=\"([^\"]+)\">허위매물 신고 포상 안내").matcher(get(list));
        assertTrue(link.find());
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link.group(1)));
        assertEquals(link.group(1), shadowOf(web).getLastLoadedUrl());
        assertTrue(get(link.group(1)).contains("허위매물을 신고해 주시면"));
    }

    @Test
    public void termsPageLoadsItsAddress() throws Exception {
        String address = RuntimeEnvironment.getApplication().getString(R.string.server_address_web) + "use_of_terms";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TermsActivity.class).putExtra("url", address);
        TermsActivity terms = Robolectric.buildActivity(TermsActivity.class, intent).setup().get();
        assertEquals(address, shadowOf((WebView) terms.findViewById(R.id.notice)).getLastLoadedUrl());
        assertTrue(get(address).contains("이용약관"));
    }

    @Test
    public void feedbackIsSentAndTheScreenCloses() {
        JsonObject house = new JsonObject();
        house.addProperty("hidx", "31");
        server.store.table("houses").put("31", house);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedBackActivity.class)
                .putExtra("hidx", 31).putExtra("user_checked", "lure").putExtra("type", "유인매물");
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class, intent).setup().get();
        ((EditText) feedback.findViewById(R.id.et_pNum)).setText("01012345678");
        ((EditText) feedback.findViewById(R.id.et_review)).setText("중개사무소에서 올린 매물입니다.");

        feedback.findViewById(R.id.btn_report).performClick();
        assertEquals("약관에 동의하셔야 문의전송이 가능합니다.", latestToast());
        assertTrue(server.store.find("reviews", r -> r.get("hidx").getAsInt() == 31).isEmpty());

        ((CheckBox) feedback.findViewById(R.id.cb_agree)).setChecked(true);
        feedback.findViewById(R.id.btn_report).performClick();
        waitFor(feedback::isFinishing);
        List<JsonObject> reviews = server.store.find("reviews", r -> r.get("hidx").getAsInt() == 31);
        assertEquals("lure", reviews.get(0).get("type").getAsString());
        assertEquals("77", reviews.get(0).get("uidx").getAsString());
        JsonObject report = server.store.find("reports", r -> r.get("hidx").getAsInt() == 31).get(0);
        assertEquals("허위정보", report.get("type").getAsString());
        assertEquals("중개사무소에서 올린 매물입니다.", report.get("description").getAsString());
        assertEquals("신고가 접수되었습니다", latestToast());
    }

    /** A listing the user has reported already isn't reported again: the screen says it failed and stays. */
    @Test
    public void aSecondReportOfTheSameListingFailsAndTheScreenStays() {
        JsonObject house = new JsonObject();
        house.addProperty("hidx", "32");
        server.store.table("houses").put("32", house);
        for (int report = 1; report <= 2; report++) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedBackActivity.class)
                    .putExtra("hidx", 32).putExtra("user_checked", "lure").putExtra("type", "유인매물");
            FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class, intent).setup().get();
            ((EditText) feedback.findViewById(R.id.et_pNum)).setText("01012345678");
            ((EditText) feedback.findViewById(R.id.et_review)).setText("중개사무소에서 올린 매물입니다.");
            ((CheckBox) feedback.findViewById(R.id.cb_agree)).setChecked(true);
            feedback.findViewById(R.id.btn_report).performClick();
            waitFor(() -> feedback.isFinishing() || ShadowToast.shownToastCount() > 0
                    && ShadowToast.getLatestToast().getView() != null && "결과전송에 실패하였습니다.".equals(latestToast()));
            assertEquals(report == 1, feedback.isFinishing());
        }
        assertEquals(1, server.store.find("reports", r -> r.get("hidx").getAsInt() == 32).size());
    }

    @Test
    public void callDialogConfirmDialsAndCancelDoesNot() {
        CustomerCenterActivity centre = Robolectric.buildActivity(CustomerCenterActivity.class).setup().get();
        centre.findViewById(R.id.ivBtnOvalCall).performClick();
        BasicDialog dialog = (BasicDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_BtnLeft).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(centre).getNextStartedActivity());

        centre.findViewById(R.id.ivBtnOvalCall).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_BtnRight).performClick();
        Intent dial = shadowOf(centre).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:15000000", dial.getDataString());
    }

    @Test
    public void centreInquiryIsKeptAndItsDialogClosesTheForm() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SmsSendV2Activity.class)
                .putExtra("hidx", "31").putExtra("peterConfirm", "true");
        SmsSendV2Activity sms = Robolectric.buildActivity(SmsSendV2Activity.class, intent).setup().get();
        ((EditText) sms.findViewById(R.id.etName)).setText("김민수");
        ((EditText) sms.findViewById(R.id.etPhoneNum)).setText("01098765432");
        ((CheckBox) sms.findViewById(R.id.cbAgreement)).setChecked(true);

        sms.findViewById(R.id.tvBtnReservation).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof BasicTitleDialog);
        JsonObject consult = server.store.find("center_consults", c -> c.get("phone").getAsString().equals("01098765432")).get(0);
        assertEquals("김민수", consult.get("name").getAsString());
        assertEquals("31", consult.get("hidx").getAsString());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_BtnRight).performClick();
        assertTrue(sms.isFinishing());
    }

    @Test
    public void inquiryFromTheDetailWithoutModeGoesToTheAgency() {
        JsonObject house = new JsonObject();
        house.addProperty("hidx", "32");
        server.store.table("houses").put("32", house);
        // the detail's SMS button sends no "peterConfirm"
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SmsSendV2Activity.class).putExtra("hidx", "32");
        SmsSendV2Activity sms = Robolectric.buildActivity(SmsSendV2Activity.class, intent).setup().get();
        ((EditText) sms.findViewById(R.id.etPhoneNum)).setText("01098765432");
        ((EditText) sms.findViewById(R.id.etInquiry)).setText("방 보러 가도 될까요?");
        ((CheckBox) sms.findViewById(R.id.cbAgreement)).setChecked(true);

        sms.findViewById(R.id.tvBtnReservation).performClick();
        waitFor(sms::isFinishing);
        JsonObject sent = server.store.find("sms", s -> s.get("hidx").getAsString().equals("32")).get(0);
        assertEquals("방 보러 가도 될까요?", sent.get("message").getAsString());
    }

    /** Sent while the network is down, the inquiry says it failed and the form stays. */
    @Test
    public void anInquiryThatCannotGoOutSaysItFailed() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SmsSendV2Activity.class)
                .putExtra("hidx", "31").putExtra("peterConfirm", "true");
        SmsSendV2Activity sms = Robolectric.buildActivity(SmsSendV2Activity.class, intent).setup().get();
        ((EditText) sms.findViewById(R.id.etName)).setText("김민수");
        ((EditText) sms.findViewById(R.id.etPhoneNum)).setText("01098765432");
        ((CheckBox) sms.findViewById(R.id.cbAgreement)).setChecked(true);
        ProxySelector network = ProxySelector.getDefault();
        // no network: each connection goes through a local port where nothing answers
        ProxySelector.setDefault(ProxySelector.of(new InetSocketAddress("127.0.0.1", 1)));
        try {
            sms.findViewById(R.id.tvBtnReservation).performClick();
            waitFor(() -> ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast().getView() != null
                    && "일시적인 오류로 문의전송이 실패하였습니다.".equals(latestToast()));
        } finally {
            ProxySelector.setDefault(network);
        }
        assertFalse(sms.isFinishing());
    }

    private static String latestToast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_message)).getText().toString();
    }

    private static String get(String address) throws Exception {
        try (InputStream in = new URL(address).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        assertTrue(done.getAsBoolean());
    }
}
