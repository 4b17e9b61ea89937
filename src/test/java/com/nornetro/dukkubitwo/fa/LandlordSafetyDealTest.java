package com.nornetro.dukkubitwo.fa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.nornetro.backend.BackendServer;
import com.nornetro.backend.Store;
import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.payment.InicisActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/** The landlord's safety-deal form: from the guide pages to the request, and the rules of a listing's request. */
@RunWith(RobolectricTestRunner.class)
public class LandlordSafetyDealTest {

    private Store store;

    @Before
    public void setUp() throws Exception {
        store = BackendServer.start().store;
        NornetroApplication.loginData.setLogged_in("y");
        NornetroApplication.loginData.setUser_type("user");
        NornetroApplication.loginData.setNickname("park");
        NornetroApplication.loginData.setMobile_phone("01055556666");
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_message)).getText().toString();
    }

    private static void select(Spinner spinner, int position) {
        spinner.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String get(String path) throws java.io.IOException {
        return new String(new java.net.URL("http://127.0.0.1:" + BackendServer.PORT + path).openStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    @Test
    public void aLandlordRequestsBySearchedAddressAndSeesItInManagement() throws Exception {
        NornetroApplication.loginData.setUidx("555");
        // the safety-deal guide's link to the landlords' guide, whose button opens the form
        SafetyDealInfoActivity info = Robolectric.buildActivity(SafetyDealInfoActivity.class).setup().get();
        WebView page = info.findViewById(R.id.fa);
        assertTrue(get("/web/mobile/safety-service-contents").contains("href=\"/web/mobile/safety-service-landlord\""));
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, info.getString(R.string.fa_ad_landlord));
        Intent landlord = shadowOf(info).getNextStartedActivity();
        SafetyDealInfoLandloadActivity guide = Robolectric.buildActivity(SafetyDealInfoLandloadActivity.class, landlord).setup().get();
        guide.findViewById(R.id.btn_apply).performClick();
        Intent form = shadowOf(guide).getNextStartedActivity();
        FaSafetyDealNotPeter activity = Robolectric.buildActivity(FaSafetyDealNotPeter.class, form).setup().get();

        ((EditText) activity.findViewById(R.id.et_addr)).setText("신사동");
        activity.findViewById(R.id.btn_search).performClick();
        Spinner addresses = activity.findViewById(R.id.sp_addr_result);
        await(() -> addresses.getCount() >= 2);
        select(addresses, 1);
        ((EditText) activity.findViewById(R.id.et_addr_detail)).setText("101호");
        select(activity.findViewById(R.id.sp_contract), 2);
        select(activity.findViewById(R.id.sp_building_type), 1);
        select(activity.findViewById(R.id.sp_building_type_2), 1);
        ((EditText) activity.findViewById(R.id.et_fee)).setText("450000");
        EditText deposit = activity.findViewById(R.id.et_depo);
        deposit.requestFocus();
        deposit.setText("5000000");
        activity.findViewById(R.id.et_fee).requestFocus();
        await(() -> "10000원".equals(((TextView) activity.findViewById(R.id.tv_price)).getText().toString()));

        // the phone check: the key sent to the phone (its inbox is "sms_sent") typed back
        activity.findViewById(R.id.btn_request_verification).performClick();
        await(() -> ShadowToast.getLatestToast() != null && toast().startsWith("인증메시지가 곧 도착합니다."));
        ((EditText) activity.findViewById(R.id.et_verification_num)).setText(store.get("sms_sent", "01055556666").get("key").getAsString());
        activity.findViewById(R.id.btn_confirm).performClick();
        activity.findViewById(R.id.ll_container_date).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();

        activity.findViewById(R.id.btn_submit).performClick();
        assertEquals("동의항목에 체크해주세요.", toast());
        for (int id : new int[]{R.id.cb_agree, R.id.cb_agree_one, R.id.cb_agree_two}) ((CheckBox) activity.findViewById(id)).setChecked(true);
        activity.findViewById(R.id.btn_submit).performClick();

        // the gateway stand-in answers unpaid: nothing is requested
        Intent payment = shadowOf(activity).getNextStartedActivity();
        assertEquals(InicisActivity.class.getName(), payment.getComponent().getClassName());
        InicisActivity gateway = Robolectric.buildActivity(InicisActivity.class, payment).setup().get();
        shadowOf(activity).receiveResult(payment, shadowOf(gateway).getResultCode(), shadowOf(gateway).getResultIntent());
        assertEquals("결제가 완료되지 않았습니다.", toast());
        assertTrue(get("/api/fa/direct-dealing-list?uidx=555").contains("\"data\":[]"));

        // a payment set paid by this test: the house and the request land, the payment report stays unconfirmed
        shadowOf(activity).receiveResult(payment, Activity.RESULT_OK, new Intent().putExtra("result", "success")
                .putExtra("goods", "보증금안심보험").putExtra("tid", "T-1").putExtra("req_url", "https://pg.example/approve"));
        await(() -> toast().startsWith("서버 오류"));
        assertEquals(false, store.find("payment_requests", p -> "T-1".equals(p.get("tid").getAsString())).get(0).get("paid").getAsBoolean());

        FaManagementActivity management = Robolectric.buildActivity(FaManagementActivity.class).setup().get();
        await(() -> management.findViewById(R.id.tv_status) != null && ((TextView) management.findViewById(R.id.tv_status)).getText().length() > 0);
        assertEquals("안심매물 검증 중", ((TextView) management.findViewById(R.id.tv_status)).getText().toString());
        assertEquals("서울특별시 강남구 도산대로 20 101호", ((TextView) management.findViewById(com.appz.dukkuba.R.id.tv_address)).getText().toString());
        assertEquals("-", ((TextView) management.findViewById(R.id.tv_hidx)).getText().toString());
    }

    @Test
    public void aListingFoundByItsNumberFillsTheFormUnlessItIsForSale() throws Exception {
        NornetroApplication.loginData.setUidx("556");
        String rent = store.find("houses", h -> "가로수길 투룸".equals(h.get("title").getAsString())).get(0).get("hidx").getAsString();
        String sale = store.find("houses", h -> "논현동 쓰리룸".equals(h.get("title").getAsString())).get(0).get("hidx").getAsString();
        FaSafetyDealNotPeter activity = Robolectric.buildActivity(FaSafetyDealNotPeter.class).setup().get();
        EditText number = activity.findViewById(R.id.et_itemNumber);

        number.setText(sale);
        activity.findViewById(R.id.btn_itemDetail).performClick();
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("전세, 월세 매물만 신청할 수 있습니다.", toast());

        number.setText(rent);
        activity.findViewById(R.id.btn_itemDetail).performClick();
        EditText deposit = activity.findViewById(R.id.et_depo);
        await(() -> deposit.getText().length() > 0);
        assertEquals("220000000", deposit.getText().toString());
        assertEquals("서울특별시 강남구 도산대로 40", ((EditText) activity.findViewById(R.id.et_addr)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.sp_addr_result).getVisibility());
        await(() -> "220000원".equals(((TextView) activity.findViewById(R.id.tv_price)).getText().toString()));
    }
}
