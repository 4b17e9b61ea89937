package com.nornetro.dukkubitwo.house;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import com.bumptech.glide.request.target.ViewTarget;
import com.google.gson.JsonObject;
import com.nornetro.backend.BackendServer;
import com.nornetro.backend.Store;
import com.nornetro.dukkubitwo.agency.AgencyHouseListActivity;
import com.nornetro.dukkubitwo.chat.ChatRoomActivity;
import com.nornetro.dukkubitwo.etc.ReportEvaluationDialog;
import com.nornetro.dukkubitwo.fa.SafetyDealInfoActivity;
import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTelephonyManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** A listing of each kind, opened as the lists open it (extra hidx or hid), shows its facts. */
@RunWith(RobolectricTestRunner.class)
public class DetailFactsTest {
    static {
        System.setProperty("java.vm.name", "Dalvik");
    }

    /** The app sets Glide's view tag id once per process: freed for the next test's app, as a new process would be. */
    @After
    public void newProcess() throws Exception {
        Field used = ViewTarget.class.getDeclaredField("isTagUsedAtLeastOnce");
        used.setAccessible(true);
        used.setBoolean(null, false);
        NornetroApplication.loginData.setUidx("");
    }

    @Test
    public void eachKindOfListingShowsItsFacts() throws Exception {
        DetailScreens.store();
        List<String> house = DetailScreens.shownTexts(DetailScreens.open(HouseDetailV3Activity.class, "hidx", "50").getWindow().getDecorView(), new ArrayList<>());
        assertTrue(house.toString(), house.contains("햇살 드는 투룸") && house.contains("1,000/50") && house.contains("투룸"));
        List<String> oneRoomTel = DetailScreens.shownTexts(DetailScreens.open(OneRoomTelDetailV2Activity.class, "hid", "60").getWindow().getDecorView(), new ArrayList<>());
        assertTrue(oneRoomTel.toString(), oneRoomTel.contains("신사 리빙텔") && oneRoomTel.contains("방 20개") && oneRoomTel.contains("조용한 리빙텔"));
        List<String> shareHouse = DetailScreens.shownTexts(DetailScreens.open(ShareHouseDetailV2Activity.class, "hid", "70").getWindow().getDecorView(), new ArrayList<>());
        assertTrue(shareHouse.toString(), shareHouse.contains("압구정 셰어하우스") && shareHouse.contains("서울특별시 강남구 압구정동 2"));
        // each labelled row shows its own value
        assertEquals("6명", shareHouse.get(shareHouse.indexOf("인원") + 1));
        assertEquals("가능(1대)", shareHouse.get(shareHouse.indexOf("주차") + 1));
    }

    /** The seeded 직거래 listing, as a live server holds it: its facts show and its chat opens with its owner. */
    @Test
    public void aSeededDirectDealShowsItsFactsAndItsChatOpensWithTheOwner() throws Exception {
        Store store = BackendServer.start().store;
        JsonObject house = store.find("houses", h -> h.has("title") && "신사역 도보 3분 원룸".equals(h.get("title").getAsString())).get(0);
        NornetroApplication.loginData.setUidx(store.find("users", u -> u.has("email") && "owner@nornetro.test".equals(u.get("email").getAsString())).get(0).get("uidx").getAsString());
        NornetroApplication.loginData.setLogged_in("nornetro");
        HouseDetailV3Activity detail = DetailScreens.open(HouseDetailV3Activity.class, "hidx", house.get("hidx").getAsString());
        List<String> shown = DetailScreens.shownTexts(detail.getWindow().getDecorView(), new ArrayList<>());
        assertTrue(shown.toString(), shown.contains("직거래매물 " + house.get("hidx").getAsString()) && shown.contains("빌라/주택 > 빌라")
                && shown.contains("2층/5층") && shown.contains("즉시입주 (협의가능)"));
        detail.findViewById(R.id.clBtnChat).performClick();
        DetailScreens.settle(1500);
        Intent chat = shadowOf(detail).getNextStartedActivity();
        assertEquals(ChatRoomActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(house.get("uidx").getAsString(), chat.getStringExtra("uidx"));
        assertEquals("박집주", chat.getStringExtra("otherUserNickname"));
    }

    /** The verified 직거래 listing offers its inquiry only: no chat to an agency it hasn't, no report button without a listener. */
    @Test
    public void aVerifiedDirectDealOffersItsInquiryOnly() throws Exception {
        Store store = BackendServer.start().store;
        JsonObject house = store.find("houses", h -> h.has("title") && "가로수길 투룸".equals(h.get("title").getAsString())).get(0);
        HouseDetailV3Activity detail = DetailScreens.open(HouseDetailV3Activity.class, "hidx", house.get("hidx").getAsString());
        assertTrue(detail.findViewById(R.id.llBtnConsultationReservation).isShown());
        for (int hidden : new int[]{R.id.clBtnChat, R.id.clBtnConfirmChat, R.id.clBtnConnectCall, R.id.clBtnElectronicContract, R.id.clBtnReport}) {
            assertFalse(detail.getResources().getResourceEntryName(hidden), detail.findViewById(hidden).isShown());
        }
        assertTrue(DetailScreens.shownTexts(detail.getWindow().getDecorView(), new ArrayList<>()).contains("문의하기"));
    }

    /** An agency's listing opens the agency's listings: the live ones of its agents. */
    @Test
    public void anAgencyListingOpensTheAgencysListings() throws Exception {
        Store store = BackendServer.start().store;
        JsonObject house = store.find("houses", h -> h.has("title") && "논현동 쓰리룸".equals(h.get("title").getAsString())).get(0);
        HouseDetailV2Activity detail = DetailScreens.open(HouseDetailV2Activity.class, "hidx", house.get("hidx").getAsString());
        detail.findViewById(R.id.btn_agency_list).performClick();
        AgencyHouseListActivity list = org.robolectric.Robolectric.buildActivity(AgencyHouseListActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        DetailScreens.settle(1500);
        int live = store.find("houses", h -> house.get("uidx").equals(h.get("uidx")) && h.has("status") && "LIVE".equals(h.get("status").getAsString())).size();
        assertEquals(live + "개", ((android.widget.TextView) list.findViewById(R.id.text_list_count)).getText().toString());
    }

    /** The safety-deal button takes the user's deal count when the server answers: the tap doesn't wait for it. */
    @Test
    public void theSafetyDealButtonDoesNotWaitForTheUsersDeals() throws Exception {
        Store store = BackendServer.start().store;
        JsonObject house = store.find("houses", h -> h.has("title") && "가로수길 투룸".equals(h.get("title").getAsString())).get(0).deepCopy();
        house.addProperty("hidx", "1900001");
        house.addProperty("building_code", "1168010700100050000000001"); // a listing that the safety deal takes
        store.table("houses").put("1900001", house);
        String userType = NornetroApplication.loginData.getUser_type();
        NornetroApplication.loginData.setUidx("902");
        NornetroApplication.loginData.setUser_type("user");
        try {
            HouseDetailV2Activity detail = DetailScreens.open(HouseDetailV2Activity.class, "hidx", "1900001");
            CountDownLatch held = new CountDownLatch(1), answer = new CountDownLatch(1);
            new Thread(() -> { // the server's answer is held back while the button is tapped
                synchronized (store) {
                    held.countDown();
                    try { answer.await(5, TimeUnit.SECONDS); } catch (InterruptedException e) { }
                }
            }).start();
            held.await();
            detail.findViewById(R.id.btn_fa_submit).performClick();
            assertEquals(null, shadowOf(detail).peekNextStartedActivity());
            answer.countDown();
            for (int i = 0; i < 50 && shadowOf(detail).peekNextStartedActivity() == null; i++) DetailScreens.settle(100);
            assertEquals(SafetyDealInfoActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        } finally {
            store.table("houses").remove("1900001");
            NornetroApplication.loginData.setUser_type(userType);
        }
    }

    /** The bottom bar's profile picture scrolls the page to the owner's card. */
    @Test
    public void theBottomProfileScrollsToTheOwnersCard() throws Exception {
        BackendServer.start();
        HouseDetailV2Activity detail = DetailScreens.open(HouseDetailV2Activity.class, "hidx", "1000003");
        View card = detail.findViewById(R.id.card_user_info);
        ScrollView page = (ScrollView) card.getParent().getParent();
        detail.findViewById(R.id.iv_profile_bottom).performClick();
        View screen = detail.getWindow().getDecorView();
        for (int frame = 0; frame < 20; frame++) { // the frames drawn while the page scrolls
            DetailScreens.settle(100);
            screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
        }
        assertEquals(Math.min(card.getBottom(), page.getChildAt(0).getHeight() - page.getHeight()), page.getScrollY());
    }

    /** A call placed from the detail asks for its evaluation when it ends, only if it was taken. */
    @Test
    public void aTakenCallAsksForItsEvaluation() throws Exception {
        BackendServer.start();
        HouseDetailV2Activity detail = DetailScreens.open(HouseDetailV2Activity.class, "hidx", "1000000");
        detail.sendBroadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL));
        DetailScreens.settle(100);
        ShadowTelephonyManager phone = shadowOf(detail.getSystemService(TelephonyManager.class));
        phone.setCallState(TelephonyManager.CALL_STATE_RINGING);
        phone.setCallState(TelephonyManager.CALL_STATE_IDLE);
        assertFalse(ShadowDialog.getLatestDialog() instanceof ReportEvaluationDialog);

        phone.setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        phone.setCallState(TelephonyManager.CALL_STATE_IDLE);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ReportEvaluationDialog);
    }

    /** A second call from the same detail asks for its evaluation once, as the first did. */
    @Test
    public void aSecondCallAsksForItsEvaluationOnce() throws Exception {
        BackendServer.start();
        HouseDetailV2Activity detail = DetailScreens.open(HouseDetailV2Activity.class, "hidx", "1000000");
        ShadowTelephonyManager phone = shadowOf(detail.getSystemService(TelephonyManager.class));
        for (int call = 1; call <= 2; call++) {
            detail.sendBroadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL));
            DetailScreens.settle(100);
            phone.setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
            phone.setCallState(TelephonyManager.CALL_STATE_IDLE);
            assertEquals(call, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ReportEvaluationDialog).count());
        }
    }

    /** A tap on a listing's first photo opens the photo list at that photo, and back returns its index. */
    @Test
    public void thePhotoListReturnsThePhotoItWasOpenedAt() throws Exception {
        BackendServer.start();
        HouseDetailV2Activity detail = DetailScreens.open(HouseDetailV2Activity.class, "hidx", "1000000");
        View pager = detail.findViewById(R.id.image_pager);
        pager.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        ShowImageListActivity list = Robolectric.buildActivity(ShowImageListActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        list.findViewById(R.id.back).performClick();
        assertEquals(0, shadowOf(list).getResultIntent().getIntExtra("position", -1));
    }
}
