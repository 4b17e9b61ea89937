package com.nornetro.dukkubitwo.house;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nornetro.backend.BackendServer;
import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.electroniccontract.ElContractRequestActivity;
import com.nornetro.dukkubitwo.maps.RoadviewActivity;
import com.nornetro.dukkubitwo.sharedpreferences.LoginData;
import com.nornetro.dukkubitwo.user.RejectReasonViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The pages a listing's screens load: road view, e-contract guide, signature, reject reason and the outside report site. */
@RunWith(RobolectricTestRunner.class)
public class ListingPagesTest {
    static {
        System.setProperty("java.vm.name", "Dalvik");
    }

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        assertNotNull("this sandbox serves the backend replacement", server);
        NornetroApplication.loginData = new LoginData();
    }

    /** The page at the address a screen's web view loads (the request the web view would make; post data as a form). */
    private static String page(String url, String post) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(new URI(url.replace(" ", "%20")).toASCIIString()).openConnection();
        if (post != null) {
            c.setDoOutput(true);
            c.getOutputStream().write(post.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static String loaded(Activity screen, int webView) {
        return shadowOf((WebView) screen.findViewById(webView)).getLastLoadedUrl();
    }

    @Test
    public void theRoadViewNamesThePlaceAndTheListingsAround() throws Exception {
        Intent at = new Intent().putExtra("lat", "37.5168").putExtra("lng", "127.0208");
        RoadviewActivity road = Robolectric.buildActivity(RoadviewActivity.class, at).setup().get();
        String shown = page(loaded(road, R.id.roadview), null);
        assertTrue(shown, shown.contains("서울특별시 강남구 신사동 부근") && shown.contains("신사역 도보 3분 원룸"));
    }

    @Test
    public void theContractGuideCountsTheRequests() throws Exception {
        JsonObject house = JsonParser.parseString("{\"contract_type\":\"전세\",\"deposit\":20000,\"monthly_fee\":0}").getAsJsonObject();
        String hidx = server.store.insert("houses", "hidx", house);
        ElContractRequestActivity request = Robolectric.buildActivity(ElContractRequestActivity.class, new Intent().putExtra("hidx", Integer.parseInt(hidx))).setup().get();
        ReportTest.settle(1000);
        request.findViewById(R.id.cl_Features).performClick();
        String url = shadowOf(request).getNextStartedActivity().getStringExtra("url");
        int before = server.store.table("el_contracts").size();
        server.store.insert("el_contracts", "id", new JsonObject());
        assertTrue(page(url, null).contains("지금까지 " + (before + 1) + "건의 전자계약이 요청되었습니다."));
    }

    @Test
    public void theSignaturePageKeepsTheSignature() throws Exception {
        Intent parties = new Intent().putExtra("owner_name", "김집주").putExtra("owner_relation", "본인")
                .putExtra("owner_phone", "01011112222").putExtra("seller_name", "이등록");
        SignatureActivity sign = Robolectric.buildActivity(SignatureActivity.class, parties).setup().get();
        String url = loaded(sign, R.id.webView);
        assertTrue(page(url, null).contains("<li>소유자 김집주</li>"));
        assertTrue(page(url, "signature=김집주").contains("<li>서명 김집주 · "));
    }

    @Test
    public void aRejectedListingShowsWhy() throws Exception {
        JsonObject rejected = JsonParser.parseString("{\"status_code\":\"3010\",\"reject_reasons\":[\"사진이 실제와 다릅니다.\"],"
                + "\"reject_memo\":\"거실 사진을 다시 올려주세요.\"}").getAsJsonObject();
        String hidx = server.store.insert("houses", "hidx", rejected);
        RejectReasonViewActivity reason = Robolectric.buildActivity(RejectReasonViewActivity.class, new Intent().putExtra("hidx", hidx)).setup().get();
        ReportTest.settle(1000);
        String shown = ((TextView) reason.findViewById(R.id.tvRejectReason)).getText().toString();
        assertTrue(shown, shown.endsWith("사진이 실제와 다릅니다.\n거실 사진을 다시 올려주세요."));
    }

    @Test
    public void anAgencyListingsKisoReportIsKept() throws Exception {
        JsonObject listing = server.store.find("houses", h -> "신사동 신축 오피스텔".equals(h.has("subject") ? h.get("subject").getAsString() : "")).get(0);
        String hidx = listing.get("hidx").getAsString();
        HouseDetailV3Activity detail = DetailScreens.open(HouseDetailV3Activity.class, "hidx", hidx);
        detail.findViewById(R.id.clBtnReport).performClick();
        KisoReportActvity report = Robolectric.buildActivity(KisoReportActvity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        java.lang.reflect.Field params = KisoReportActvity.class.getDeclaredField("params");
        params.setAccessible(true);
        assertTrue(page(report.kisourl, (String) params.get(report)).contains("신고가 접수되었습니다."));
        JsonObject kept = server.store.find("kiso_reports", k -> k.get("atclNo").getAsString().equals(hidx)).get(0);
        assertEquals("서울특별시 강남구 신사동 523", kept.get("address1").getAsString());
        assertEquals("2층", kept.get("address2").getAsString());
    }
}
