package com.nornetro.dukkubitwo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.nornetro.backend.BackendServer;
import com.nornetro.dukkubitwo.electroniccontract.ElContractActivity;
import com.nornetro.dukkubitwo.fa.FaResultWebViewActivity;
import com.nornetro.dukkubitwo.fa.FaSubmitWebActivity;
import com.nornetro.dukkubitwo.fa.SafetyChkActivity;
import com.nornetro.dukkubitwo.fa.SafetyChkInfoActivity;
import com.nornetro.dukkubitwo.fa.SafetyDealInfoActivity;
import com.nornetro.dukkubitwo.payment.DepositPaymentActivity;
import com.nornetro.dukkubitwo.payment.KgMobilliansActivity;
import com.nornetro.dukkubitwo.zeromembership.ReadingPlusActivity;
import com.nornetro.dukkubitwo.zeromembership.ZeroMemberLevelupInfoV2Activity;
import com.nornetro.dukkubitwo.zeromembership.ZeroFormTransmitActivity;
import com.nornetro.dukkubitwo.zeromembership.ZeroMemberReviewActivity;
import com.nornetro.dukkubitwo.zeromembership.ZeroMembershipIntroV2Activity;
import com.nornetro.dukkubitwo.zeromembership.ZeroPagerWebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** The safety check, a deposit payment that stays unpaid, and the electronic-contract page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SafetyPartTest.App.class)
public class SafetyPartTest {

    /**
     * The app as it starts, in a sandbox that earlier test classes share (the tests of the app's
     * packages start it so, through their robolectric.properties): Glide refuses a second
     * ViewTarget.setTagId once a request was made, which a process does only once.
     */
    public static class App extends NornetroApplication {
        @Override
        public void onCreate() {
            try {
                java.lang.reflect.Field used = com.bumptech.glide.request.target.ViewTarget.class.getDeclaredField("isTagUsedAtLeastOnce");
                used.setAccessible(true);
                used.setBoolean(null, false);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            super.onCreate();
        }
    }

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        NornetroApplication.loginData.setUidx("123");
    }

    /** Runs the main looper until the background call has answered. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Waits for the background calls made so far (AsyncTask's serial executor) and runs what they post. */
    private static void settle() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        android.os.AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void safetyCheckLoadsTheCheckPageWithATokenAndEndsWhenTheUnitIsChosen() throws Exception {
        com.google.gson.JsonObject house = new com.google.gson.JsonObject();
        house.addProperty("road_address", "서울특별시 종로구 세종대로 1");
        house.addProperty("contract_type", "전세");
        BackendServer.start().store.table("houses").put("4567", house);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SafetyChkActivity.class)
                .putExtra("zone_code", "11110").putExtra("hidx", "4567").putExtra("building_code", "B1");
        SafetyChkActivity activity = Robolectric.buildActivity(SafetyChkActivity.class, intent).setup().get();
        WebView web = activity.findViewById(R.id.fa);
        await(() -> shadowOf(web).getLastLoadedUrl() != null);

        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.contains("tw/ts110?key=") && url.contains("uidx=000123") && url.contains("hidx=4567"));
        assertTrue(url, url.matches(".*token=[0-9a-f]{32}&.*"));
        View complete = activity.findViewById(R.id.btn_complete);
        assertEquals(View.GONE, complete.getVisibility());

        // the check's page asks for the unit; sent with it, the page tells what the listing's data says of it
        String path = url.substring(url.indexOf("/fa/"));
        assertTrue(get(path).contains("서울특별시 종로구 세종대로 1</p><form method=\"get\" action=\"/fa/tw/ts110\">"));
        assertTrue(get(path + "&dong=101&ho=202").contains("세종대로 1 101동 202호"));
        shadowOf(web).getWebViewClient().onPageFinished(web, url + "&dong=101&ho=202");
        assertEquals(View.VISIBLE, complete.getVisibility());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theSafetyCheckOpensOnlyOnceTheGuideWasShared() throws Exception {
        NornetroApplication.loginData.setUidx("777");
        NornetroApplication.loginData.setLogged_in("y");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SafetyChkInfoActivity.class).putExtra("hidx", "4567");
        SafetyChkInfoActivity activity = Robolectric.buildActivity(SafetyChkInfoActivity.class, intent).setup().get();
        activity.findViewById(R.id.btn_ok).performClick();
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        activity.findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(chooser, android.app.Activity.RESULT_CANCELED, null);
        BooleanSupplier opened = () -> {
            activity.findViewById(R.id.btn_ok).performClick();
            return shadowOf(activity).peekNextStartedActivity() != null;
        };
        await(opened);
        Intent check = shadowOf(activity).getNextStartedActivity();
        assertEquals(SafetyChkActivity.class.getName(), check.getComponent().getClassName());
        assertEquals("4567", check.getStringExtra("hidx"));
    }

    @Test
    public void aSafetyDealAppliedThroughTheWebFormShowsInItsResult() throws Exception {
        NornetroApplication.loginData.setUidx("321");
        NornetroApplication.loginData.setLogged_in("y");
        NornetroApplication.loginData.setUser_type("user");
        SafetyDealInfoActivity info = Robolectric.buildActivity(SafetyDealInfoActivity.class).setup().get();
        assertTrue(shadowOf((WebView) info.findViewById(R.id.fa)).getLastLoadedUrl().endsWith("/web/mobile/safety-service-contents"));
        settle();
        info.findViewById(R.id.btn_ok).performClick();
        Intent intent = shadowOf(info).getNextStartedActivity();
        assertEquals("addr", intent.getStringExtra("faVer"));
        FaSubmitWebActivity activity = Robolectric.buildActivity(FaSubmitWebActivity.class, intent).setup().get();
        assertTrue(fetch("/web/mobile/submit-fa3-addr?uidx=321").contains("submit-fa/apply"));

        // the form as the page sends it, then the page's link to the result
        String done = fetch("/web/mobile/submit-fa/apply?uidx=321&hidx=address&type=3&name=lee&mobile_phone=01011112222"
                + "&address=seoul-1&deposit=50000000&estimate_balance_date=20270301");
        assertTrue(done, done.contains("property/insurance"));
        assertTrue(fetch("/web/mobile/submit-fa/apply?uidx=321&hidx=address&type=3&name=lee").contains("필수 항목"));
        WebView web = (WebView) ((android.view.ViewGroup) activity.findViewById(R.id.webView_container)).getChildAt(0);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://127.0.0.1/web/property/insurance?id=1");
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(FaResultWebViewActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("imCha", result.getStringExtra("assert_fa"));

        assertTrue(fetch("/web/mobile/fa-result?uidx=321&assert_fa=imCha").contains("seoul-1 · 50000000원 · 신청"));
        // with the deal under way the info screen offers its result instead of a second application
        info = Robolectric.buildActivity(SafetyDealInfoActivity.class).setup().get();
        settle();
        assertEquals(View.GONE, info.findViewById(R.id.btn_ok).getVisibility());
        info.findViewById(R.id.btn_result).performClick();
        assertEquals(FaResultWebViewActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        assertTrue(get("/api/fa/is-fa-user?uidx=321").contains("\"fa3MyDealing\":1"));
        assertTrue(get("/api/fa/direct-dealing-info?uidx=321").contains("\"anum\":null"));
        assertTrue(fetch("/web/mobile/submit-fa/apply?uidx=321&hidx=address&type=3&name=lee&mobile_phone=010&address=a&deposit=1&estimate_balance_date=1").contains("이미 진행중"));
    }

    /** The info screen shows at once and takes the user's deals when the server answers: it doesn't wait for them. */
    @Test
    public void theSafetyDealInfoDoesNotWaitForTheUsersDeals() throws Exception {
        NornetroApplication.loginData.setUidx("322");
        NornetroApplication.loginData.setLogged_in("y");
        NornetroApplication.loginData.setUser_type("user");
        fetch("/web/mobile/submit-fa/apply?uidx=322&hidx=address&type=3&name=lee&mobile_phone=01011112222"
                + "&address=seoul-2&deposit=50000000&estimate_balance_date=20270301");
        Object store = BackendServer.start().store;
        CountDownLatch held = new CountDownLatch(1), answer = new CountDownLatch(1);
        new Thread(() -> { // the server's answer is held back while the screen opens
            synchronized (store) {
                held.countDown();
                try { answer.await(5, TimeUnit.SECONDS); } catch (InterruptedException e) { }
            }
        }).start();
        held.await();
        SafetyDealInfoActivity info = Robolectric.buildActivity(SafetyDealInfoActivity.class).setup().get();
        assertEquals(View.VISIBLE, info.findViewById(R.id.btn_ok).getVisibility());
        answer.countDown();
        await(() -> info.findViewById(R.id.btn_result).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, info.findViewById(R.id.btn_ok).getVisibility());
    }

    @Test
    public void aDepositPaymentStaysUnpaid() throws Exception {
        ActivityController<DepositPaymentActivity> controller = Robolectric.buildActivity(DepositPaymentActivity.class).setup();
        DepositPaymentActivity activity = controller.get();
        TextView pay = activity.findViewById(R.id.tv_BtnPayment);
        assertTrue(!pay.isEnabled());

        activity.findViewById(R.id.cl_BtnSelectAmount).performClick();
        TextView half = activity.findViewById(R.id.tv_Half_Million);
        long t = android.os.SystemClock.uptimeMillis();
        half.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        half.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        activity.findViewById(R.id.cl_BtnVirtualaccount).performClick();
        assertTrue(pay.isEnabled());
        pay.performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(KgMobilliansActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("500000", started.getStringExtra("payment"));
        KgMobilliansActivity gateway = Robolectric.buildActivity(KgMobilliansActivity.class, started).setup().get();
        gateway.findViewById(R.id.tv_BtnClose).performClick();
        shadowOf(activity).receiveResult(started, shadowOf(gateway).getResultCode(), shadowOf(gateway).getResultIntent());

        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_message);
        assertEquals("결제가 완료되지 않았습니다.", toast.getText().toString());
        assertTrue(!pay.isEnabled());
        String deposit = get("/showDeposit?uidx=123");
        assertTrue(deposit, deposit.contains("\"deposit\":\"0\"") && deposit.contains("\"transaction\":[]"));
    }

    @Test
    public void aCardPaymentTriedAgainAfterACancelSendsTheSameAmount() throws Exception {
        DepositPaymentActivity activity = Robolectric.buildActivity(DepositPaymentActivity.class).setup().get();
        activity.findViewById(R.id.cl_BtnSelectAmount).performClick();
        TextView half = activity.findViewById(R.id.tv_Half_Million);
        long t = android.os.SystemClock.uptimeMillis();
        half.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        half.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        activity.findViewById(R.id.cl_BtnCard).performClick();
        TextView pay = activity.findViewById(R.id.tv_BtnPayment);
        for (int i = 0; i < 2; i++) {
            pay.performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals("5% of 500000", "25000", started.getStringExtra("payment"));
            shadowOf(activity).receiveResult(started, android.app.Activity.RESULT_CANCELED, null);
        }
    }

    @Test
    public void theElectronicContractPageOpensWithThePinsToken() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ElContractActivity.class).putExtra("active_token", "tok-1");
        ElContractActivity activity = Robolectric.buildActivity(ElContractActivity.class, intent).setup().get();
        WebView web = activity.findViewById(R.id.webView);
        String url = shadowOf(web).getLastLoadedUrl();
        assertNotNull(url);
        assertTrue(url, url.endsWith("/web/mobile/el-contract?active_token=tok-1"));
    }

    @Test
    public void aZeroMemberReviewUploadsTheContractThenPostsTheReview() throws Exception {
        java.io.File form = java.io.File.createTempFile("contract", ".jpg");
        java.nio.file.Files.write(form.toPath(), new byte[]{1, 2, 3});
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZeroMemberReviewActivity.class).putExtra("formPath", form.getPath());
        ZeroMemberReviewActivity activity = Robolectric.buildActivity(ZeroMemberReviewActivity.class, intent).setup().get();
        android.widget.EditText review = activity.findViewById(R.id.et_review);
        android.widget.RatingBar rating = activity.findViewById(R.id.ratingBar);

        // untouched, the field holds only its hint: no review to send
        activity.findViewById(R.id.btn_regist).performClick();
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_message);
        assertEquals("리뷰는 10자 이상 작성해주세요.", toast.getText().toString());

        review.setText("친절하게 계약을 도와주셨습니다.");
        rating.setRating(4);
        rating.getOnRatingBarChangeListener().onRatingChanged(rating, 4, true);
        activity.findViewById(R.id.btn_regist).performClick();
        await(activity::isFinishing);
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    /** A JPEG in the device's media store, with the gallery app that picks it and the storage permissions granted. */
    private static android.net.Uri aPictureInTheGallery() throws java.io.IOException {
        android.content.ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Robolectric.setupContentProvider(com.nornetro.dukkubitwo.chat.MediaProvider.class, "media");
        android.net.Uri picture = resolver.insert(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new android.content.ContentValues());
        try (java.io.OutputStream out = resolver.openOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(30, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(android.webkit.MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        android.content.pm.ResolveInfo gallery = new android.content.pm.ResolveInfo();
        gallery.activityInfo = new android.content.pm.ActivityInfo();
        gallery.activityInfo.packageName = "com.android.gallery";
        gallery.activityInfo.name = "com.android.gallery.Pick";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), gallery);
        return picture;
    }

    @Test
    public void aContractPickedOnTheMenusFormGoesToTheZeroMemberReview() throws Exception {
        android.net.Uri picture = aPictureInTheGallery();

        com.nornetro.dukkubitwo.user.MenuActivity menu = Robolectric.buildActivity(com.nornetro.dukkubitwo.user.MenuActivity.class).setup().get();
        menu.findViewById(R.id.btn_peter_commission).performClick();
        ZeroFormTransmitActivity form = Robolectric.buildActivity(ZeroFormTransmitActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        form.findViewById(R.id.ib_find_form).performClick();
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), android.app.Activity.RESULT_OK, new Intent().setData(picture));
        form.findViewById(R.id.btn_transmit).performClick();

        Intent review = shadowOf(form).getNextStartedActivity();
        assertEquals(ZeroMemberReviewActivity.class.getName(), review.getComponent().getClassName());
        assertTrue(review.getStringExtra("formPath"), new java.io.File(review.getStringExtra("formPath")).length() > 0);
    }

    @Test
    public void aContractClearedFromTheFormCanBePickedAgain() throws Exception {
        android.net.Uri picture = aPictureInTheGallery();

        ZeroFormTransmitActivity form = Robolectric.buildActivity(ZeroFormTransmitActivity.class).setup().get();
        android.widget.ImageView thumbnail = form.findViewById(R.id.thumbnail);
        // picked, shown, cleared with the find button's close, then picked again
        for (int i = 0; i < 2; i++) {
            form.findViewById(R.id.ib_find_form).performClick();
            shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), android.app.Activity.RESULT_OK, new Intent().setData(picture));
            await(() -> thumbnail.getDrawable() != null);
            if (i == 0) form.findViewById(R.id.ib_find_form).performClick();
        }
        assertTrue(form.findViewById(R.id.btn_transmit).isEnabled());
    }

    @Test
    public void theSignUpPageFollowsTheLinksTappedOnIt() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReadingPlusActivity.class).putExtra("uidx", "123");
        ReadingPlusActivity activity = Robolectric.buildActivity(ReadingPlusActivity.class, intent).setup().get();
        WebView web = activity.findViewById(R.id.mWebView);
        assertTrue(!shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://127.0.0.1:" + BackendServer.PORT + "/web/ec/about"));
    }

    @Test
    public void theZeroMembershipPagesInviteWithTheMembersCodeAndLeadToRegistering() throws Exception {
        NornetroApplication.loginData.setLogged_in("y");
        NornetroApplication.loginData.setUser_type("user");
        NornetroApplication.loginData.setLevel("p");
        ZeroMembershipIntroV2Activity intro = Robolectric.buildActivity(ZeroMembershipIntroV2Activity.class).setup().get();
        assertEquals(View.GONE, intro.findViewById(R.id.rl_Level_info).getVisibility());
        intro.findViewById(R.id.tv_btn_levelup).performClick();
        Intent started = shadowOf(intro).getNextStartedActivity();
        assertEquals(ZeroMemberLevelupInfoV2Activity.class.getName(), started.getComponent().getClassName());

        // KakaoTalk installed: the invitation goes out with the code the server gave uidx 123
        android.content.pm.ResolveInfo kakao = new android.content.pm.ResolveInfo();
        kakao.activityInfo = new android.content.pm.ActivityInfo();
        kakao.activityInfo.packageName = "com.kakao.talk";
        kakao.activityInfo.name = "com.kakao.talk.Share";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), kakao);
        ZeroMemberLevelupInfoV2Activity info = Robolectric.buildActivity(ZeroMemberLevelupInfoV2Activity.class, started).setup().get();
        BooleanSupplier invited = () -> {
            info.findViewById(R.id.tvBtnInvite).performClick();
            return shadowOf(info).peekNextStartedActivity() != null;
        };
        await(invited);
        Intent share = shadowOf(info).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("추천인코드 [Z3F]"));

        info.findViewById(R.id.tvBtnRegistHouse).performClick();
        shadowOf(intro).receiveResult(started, shadowOf(info).getResultCode(), null);
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(intro).getResultCode());
        assertTrue(intro.isFinishing());

        // the membership page: its "매물 보러가기" link leads to the map
        ZeroPagerWebViewActivity pager = Robolectric.buildActivity(ZeroPagerWebViewActivity.class).setup().get();
        WebView web = pager.findViewById(R.id.webView);
        String page = shadowOf(web).getLastLoadedUrl();
        assertTrue(page, page.startsWith("http://127.0.0.1:" + BackendServer.PORT + "/web/zero_membership_front"));
        assertTrue(get(page.substring(page.indexOf("/web/"))).contains("href=\"?type=3\""));
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, page.substring(0, page.indexOf('?')) + "?type=3");
        assertEquals(com.nornetro.dukkubitwo.maps.MainActivity.class.getName(), shadowOf(pager).getNextStartedActivity().getComponent().getClassName());
        assertTrue(pager.isFinishing());
    }

    @Test
    public void aZeroMemberSeesTheGreetingAndLevelUpDate() throws Exception {
        NornetroApplication.loginData.setLogged_in("y");
        NornetroApplication.loginData.setUser_type("user");
        NornetroApplication.loginData.setLevel("z");
        NornetroApplication.loginData.setNickname("kim");
        JsonObject member = new JsonObject();
        member.addProperty("zeroDate", "2026-03-05 10:00:00");
        BackendServer.start().store.table("zero_members").put("123", member);
        ZeroMembershipIntroV2Activity intro = Robolectric.buildActivity(ZeroMembershipIntroV2Activity.class).setup().get();
        TextView date = intro.findViewById(R.id.tv_Levelup_date);
        await(() -> date.getText().length() > 0);
        assertEquals("등업일 2026.03.05", date.getText().toString());
        assertEquals("반갑습니다. kim님", ((TextView) intro.findViewById(R.id.tv_User_name)).getText().toString());
        assertEquals(View.GONE, intro.findViewById(R.id.tv_btn_levelup).getVisibility());
    }

    private static String get(String path) throws java.io.IOException {
        return new String(new java.net.URL("http://127.0.0.1:" + BackendServer.PORT + path).openStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static String fetch(String path) throws java.io.IOException {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL("http://127.0.0.1:" + BackendServer.PORT + path).openConnection();
        c.setRequestMethod("POST");
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
