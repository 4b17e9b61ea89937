package com.nornetro.dukkubitwo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nornetro.backend.BackendServer;
import com.nornetro.dukkubitwo.fa.FaManagementActivity;
import com.nornetro.dukkubitwo.fa.SafetyDealInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/** The safety-deal management screen: an application, its cancel, and a request from the safety listings. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SafetyPartTest.App.class)
public class SafetyManagementTest {
    static {
        System.setProperty("java.vm.name", "Dalvik");
    }

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        NornetroApplication.loginData.setLogged_in("y");
        NornetroApplication.loginData.setUser_type("user");
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** The management screen as the application form's screen starts it. */
    private static FaManagementActivity open() {
        return Robolectric.buildActivity(FaManagementActivity.class, new Intent(RuntimeEnvironment.getApplication(), FaManagementActivity.class)).setup().get();
    }

    private static String text(android.app.Activity activity, int id) {
        TextView view = activity.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }

    @Test
    public void anApplicationShowsInManagementAndIsCancelledThere() throws Exception {
        NornetroApplication.loginData.setUidx("451");
        post("/web/mobile/submit-fa/apply?uidx=451&hidx=address&type=3&name=park&mobile_phone=01033334444"
                + "&address=busan-2&deposit=30000000&estimate_balance_date=20270501");
        FaManagementActivity management = open();
        await(() -> text(management, R.id.tv_applicantName).equals("park"));
        assertEquals("busan-2", text(management, R.id.tv_addr));
        assertEquals("30,000,000 원", text(management, R.id.tv_depo));
        assertEquals("000000", text(management, R.id.tv_itemNumber));
        assertEquals(View.GONE, management.findViewById(R.id.tabs).getVisibility());

        management.findViewById(R.id.btn_cancel).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_cancel_reason)).setText("이사 취소");
        dialog.findViewById(R.id.tv_confirm).performClick();
        await(management::isFinishing);
        assertEquals("보증금안심보험 신청이 취소되었습니다.", ShadowToast.getTextOfLatestToast());

        // opened again, there is nothing to manage: the screen leads to the safety-deal guide
        FaManagementActivity again = open();
        await(again::isFinishing);
        assertEquals(SafetyDealInfoActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aVerifiedListingsDealRequestedFromTheListLandsInIt() throws Exception {
        NornetroApplication.loginData.setUidx("452");
        post("/web/mobile/submit-fa/apply?uidx=452&hidx=4567&type=3&name=choi&mobile_phone=01055556666"
                + "&address=daegu-3&deposit=20000000&estimate_balance_date=20270601");
        // the listing's verification is done by the service's staff, outside the app
        JsonObject estate = new JsonObject();
        estate.addProperty("uidx", "452");
        estate.addProperty("hidx", "4567");
        estate.addProperty("status", 20);
        estate.addProperty("name", "choi");
        estate.addProperty("mobile_phone", "010-5555-6666");
        estate.addProperty("address", "daegu-3");
        BackendServer.start().store.insert("fa_estates", "id", estate);

        FaManagementActivity management = open();
        await(() -> text(management, R.id.tv_status).equals("계약서대기중"));
        assertEquals("20,000,000", text(management, R.id.tv_depo));
        assertTrue(management.findViewById(R.id.btn_apply_safety_deal).isShown());
        management.findViewById(R.id.btn_apply_safety_deal).performClick();
        await(() -> shadowOf(management).peekNextStartedActivity() != null);

        JsonObject item = JsonParser.parseString(get("/api/fa/direct-dealing-list?uidx=452")).getAsJsonObject()
                .getAsJsonArray("data").get(0).getAsJsonObject().getAsJsonObject("direct_dealing");
        assertEquals(50, item.get("status").getAsInt());
        assertEquals("010-5555-6666", item.get("landlord_contact").getAsString());
        assertTrue(get("/api/fa/is-fa-user?uidx=452").contains("\"anum\":\"" + item.get("anum").getAsString() + "\""));

        // the screen opens again on the requested deal, which now waits for the contract
        FaManagementActivity reopened = Robolectric.buildActivity(FaManagementActivity.class, shadowOf(management).getNextStartedActivity()).setup().get();
        await(() -> text(reopened, R.id.tv_result_desc_bot).contains("안전한 매물"));
        assertEquals("2027-06-01", text(reopened, R.id.tv_date));

        // its contract, picked from the gallery, is uploaded and named by the deal
        android.content.pm.ResolveInfo gallery = new android.content.pm.ResolveInfo();
        gallery.activityInfo = new android.content.pm.ActivityInfo();
        gallery.activityInfo.packageName = "com.android.gallery";
        gallery.activityInfo.name = "com.android.gallery.Pick";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), gallery);
        reopened.findViewById(R.id.btn_complete).performClick();
        Intent pick = shadowOf(reopened).getNextStartedActivity();
        java.io.File contract = java.io.File.createTempFile("contract", ".jpg");
        java.nio.file.Files.write(contract.toPath(), new byte[]{1, 2, 3});
        shadowOf(reopened).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(contract)));
        await(() -> ShadowDialog.getLatestDialog() instanceof com.nornetro.dukkubitwo.fa.SafetyDealSendCompleteDialog);
        assertTrue(get("/api/fa/direct-dealing-info?uidx=452").contains(contract.getName() + "\""));
    }

    @Test
    public void aRequestSendsTheContactStoredWithoutDashes() throws Exception {
        NornetroApplication.loginData.setUidx("453");
        post("/web/mobile/submit-fa/apply?uidx=453&hidx=4568&type=3&name=kim&mobile_phone=01077778888"
                + "&address=incheon-1&deposit=10000000&estimate_balance_date=20270701");
        // the listing's phone as the server keeps a user's: digits only
        JsonObject estate = new JsonObject();
        estate.addProperty("uidx", "453");
        estate.addProperty("hidx", "4568");
        estate.addProperty("status", 20);
        estate.addProperty("name", "kim");
        estate.addProperty("mobile_phone", "01077778888");
        estate.addProperty("address", "incheon-1");
        BackendServer.start().store.insert("fa_estates", "id", estate);

        FaManagementActivity management = open();
        await(() -> management.findViewById(R.id.btn_apply_safety_deal).isShown());
        management.findViewById(R.id.btn_apply_safety_deal).performClick();
        await(() -> shadowOf(management).peekNextStartedActivity() != null);
        JsonObject item = JsonParser.parseString(get("/api/fa/direct-dealing-list?uidx=453")).getAsJsonObject()
                .getAsJsonArray("data").get(0).getAsJsonObject().getAsJsonObject("direct_dealing");
        assertEquals("010-7777-8888", item.get("landlord_contact").getAsString());
    }

    private static String get(String path) throws java.io.IOException {
        return new String(new java.net.URL("http://127.0.0.1:" + BackendServer.PORT + path).openStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static String post(String path) throws java.io.IOException {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL("http://127.0.0.1:" + BackendServer.PORT + path).openConnection();
        c.setRequestMethod("POST");
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
