package com.nornetro.dukkubitwo.house;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.webkit.MimeTypeMap;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.maps.android.clustering.ClusterManager;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.nornetro.backend.BackendServer;
import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.adapter.UploadPhotov2Adapter;
import com.nornetro.dukkubitwo.chat.MediaProvider;
import com.nornetro.dukkubitwo.etc.BasicDialog;
import com.nornetro.dukkubitwo.maps.MainActivity;
import com.nornetro.dukkubitwo.maps.MarkerClass;
import com.nornetro.dukkubitwo.payment.PayBackResultActivity;
import com.nornetro.dukkubitwo.search.SearchAddressActivity;
import com.nornetro.dukkubitwo.sharedpreferences.LoginData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** A user registers a listing in the five-page form, by its address, finds it on the main map and edits it. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    static {
        System.setProperty("java.vm.name", "Dalvik");
    }

    private BackendServer server;
    private String uidx;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        assertNotNull("this sandbox serves the backend replacement", server);
        uidx = "owner" + System.nanoTime();
        NornetroApplication.loginData = new LoginData();
        NornetroApplication.loginData.setUidx(uidx);
        NornetroApplication.loginData.setUser_type("user");
        NornetroApplication.loginData.setMobile_phone("01055556666");
        // the owner's phone went through the auth flow
        JsonObject user = new JsonObject();
        user.addProperty("mobile_phone", "01055556666");
        server.store.table("users").put(uidx, user);
        JsonObject auth = new JsonObject();
        auth.addProperty("verified", true);
        server.store.table("auth_numbers").put("01055556666", auth);
    }

    /** A view of one of the form's pages, as the form holds it. */
    private static <T extends View> T field(Activity form, String name) throws Exception {
        Field f = HouseRegistV2Activity.class.getDeclaredField(name);
        f.setAccessible(true);
        @SuppressWarnings("unchecked") T view = (T) f.get(form);
        return view;
    }

    /** Picks an item of one of the form's spinners, as a user's tap does. */
    private static void pick(Activity form, String name, int position) throws Exception {
        Spinner s = field(form, name);
        s.setSelection(position);
        s.getOnItemSelectedListener().onItemSelected(s, null, position, position);
        ReportTest.settle(500);
    }

    private static void type(Activity form, String name, String text) throws Exception {
        EditText e = field(form, name);
        e.setText(text);
    }

    /** 위치 확인: the address search hands its lot-number address back to the form. */
    private static void locate(HouseRegistV2Activity form, String jibunAddress) throws Exception {
        ((View) field(form, "tv_BtnAddress")).performClick();
        Intent search = shadowOf(form).getNextStartedActivity();
        JsonObject address = new JsonObject();
        for (String k : new String[]{"zonecode", "buildingCode", "sigunguCode", "addressType", "roadAddress", "autoRoadAddress", "autoJibunAddress"}) address.addProperty(k, "");
        address.addProperty("buildingName", "신사빌라");
        address.addProperty("jibunAddress", jibunAddress);
        address.addProperty("lat", 37.5170);
        address.addProperty("lng", 127.0210);
        shadowOf(form).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("result", address.toString()));
    }

    /** Fills the form as a user would, up to the title (page 4), which the test types itself. */
    private HouseRegistV2Activity fillForm() throws Exception {
        HouseRegistV2Activity form = Robolectric.buildActivity(HouseRegistV2Activity.class, new Intent().putExtra("hidx", "")).setup().get();
        ReportTest.settle(500);
        form.findViewById(R.id.btn_house).performClick();
        ReportTest.settle(1000);
        // page 1: the building's use, its form and its address
        form.<View>findViewById(R.id.tv_Buildingtype).performClick();
        ReportTest.settle(1000);
        ListView uses = form.findViewById(R.id.mListView);
        uses.performItemClick(null, 1, 1);
        pick(form, "sp_Buildingform", 2);
        pick(form, "sp_Sido", 1);
        pick(form, "sp_Sigugun", 1);
        pick(form, "sp_Dong", 1);
        type(form, "et_Bunji1", "123");
        locate(form, "서울 강남구 신사동 123");
        type(form, "et_EtcAddress", "2층");
        // page 2: the deal
        pick(form, "sp_Contract", 2);
        type(form, "et_Deposit", "1000");
        type(form, "et_Fee", "50");
        ((RadioButton) field(form, "rb_BtnMoveimmediate")).setChecked(true);
        // page 3: the room
        type(form, "et_Splywidth", "33");
        type(form, "et_Realwidth", "26");
        type(form, "et_Roomcount", "1");
        type(form, "et_Bathroomcount", "1");
        type(form, "et_Floors", "5");
        type(form, "et_Floor", "2");
        pick(form, "sp_Direction", 1);
        type(form, "et_Totalpark", "0");
        ReportTest.settle(300);
        return form;
    }

    /** A photo dragged to the front and then removed is the one that leaves the form. */
    @Test
    public void theRemoveButtonOfAPhotoMovedByADragRemovesThatPhoto() throws Exception {
        HouseRegistV2Activity form = Robolectric.buildActivity(HouseRegistV2Activity.class, new Intent().putExtra("hidx", "")).setup().get();
        ReportTest.settle(500);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        java.util.ArrayList<Uri> picked = new java.util.ArrayList<>();
        picked.add(Uri.parse("http://127.0.0.1:" + BackendServer.PORT + "/static/first.png"));
        picked.add(Uri.parse("http://127.0.0.1:" + BackendServer.PORT + "/static/second.png"));
        ((View) field(form, "cl_BtnAddphoto")).performClick();
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("images", picked));
        Field f = HouseRegistV2Activity.class.getDeclaredField("photo_adapter");
        f.setAccessible(true);
        UploadPhotov2Adapter photos = (UploadPhotov2Adapter) f.get(form);
        RecyclerView grid = field(form, "grid_photo");
        grid.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());
        // the drag drops the second photo in front of the first
        photos.onMoveItem(1, 0);
        grid.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_remove).performClick();
        assertEquals(java.util.Collections.singletonList(picked.get(0)), photos.getCurrentList());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void registerAndFindOnTheMap() throws Exception {
        HouseRegistV2Activity form = fillForm();
        type(form, "text_title", "신사역 앞 원룸");
        ((View) field(form, "tv_BtnSubmit05")).performClick();
        ReportTest.settle(2000);
        List<JsonObject> mine = server.store.find("houses", h -> h.has("uidx") && h.get("uidx").getAsString().equals(uidx));
        assertEquals(1, mine.size());
        assertEquals("신사역 앞 원룸", mine.get(0).get("subject").getAsString());
        assertEquals(HouseAdV2Activity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ReportTest.settle(2000);
        Field f = MainActivity.class.getDeclaredField("mClusterManager");
        f.setAccessible(true);
        boolean shown = false;
        for (MarkerClass m : ((ClusterManager<MarkerClass>) f.get(main)).getItems()) {
            shown |= m.getId().equals(mine.get(0).get("hidx").getAsString()) && m.getPrice().equals("1000/50");
        }
        assertTrue("the main map shows the new listing", shown);
    }

    @Test
    public void aListingWithoutTitleIsRefused() throws Exception {
        HouseRegistV2Activity form = fillForm();
        ((View) field(form, "tv_BtnSubmit05")).performClick();
        ReportTest.settle(1000);
        assertEquals("방 목록에 표시될 제목을 확인해주세요.", ReportTest.toast());
        assertTrue(server.store.find("houses", h -> h.has("uidx") && h.get("uidx").getAsString().equals(uidx)).isEmpty());
    }

    @Test
    public void aThirdLiveListingOfAPlainUserAsksFirst() throws Exception {
        for (int i = 0; i < 2; i++) {
            JsonObject live = new JsonObject();
            live.addProperty("uidx", uidx);
            live.addProperty("status", "LIVE");
            server.store.insert("houses", "hidx", live);
        }
        HouseRegistV2Activity form = Robolectric.buildActivity(HouseRegistV2Activity.class, new Intent().putExtra("hidx", "")).setup().get();
        ReportTest.settle(500);
        form.findViewById(R.id.btn_house).performClick();
        ReportTest.settle(1000);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof BasicDialog && ask.isShowing());
        assertEquals(View.VISIBLE, ((View) field(form, "layout_house_regist_select_type")).getVisibility());
        ask.findViewById(R.id.tv_BtnRight).performClick();
        assertEquals(View.GONE, ((View) field(form, "layout_house_regist_select_type")).getVisibility());
    }

    @Test
    public void paybackAmountOfAZeroListing() throws Exception {
        JsonObject zero = new JsonObject();
        zero.addProperty("commission", 500000);
        zero.addProperty("zero_discount", 40);
        server.store.table("houses").put("3000001", zero);
        server.store.table("houses").put("3000002", new JsonObject());
        PaybackRegisterActivity screen = Robolectric.buildActivity(PaybackRegisterActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_InputHidx)).setText("3000001");
        screen.findViewById(R.id.tv_BtnInquireamount).performClick();
        ReportTest.settle(1000);
        assertEquals("300000", ((TextView) screen.findViewById(R.id.tv_PayBackAmount)).getText().toString());

        ((EditText) screen.findViewById(R.id.et_InputHidx)).setText("3000002");
        screen.findViewById(R.id.tv_BtnInquireamount).performClick();
        ReportTest.settle(1000);
        assertEquals("페이백 대상 매물이 아닙니다.", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_Message)).getText().toString());
    }

    @Test
    public void aNewUserWithoutAPhoneIsAskedToCheckOne() throws Exception {
        JsonObject user = new JsonObject();
        user.add("mobile_phone", JsonNull.INSTANCE); // as a new account is kept
        server.store.table("users").put(uidx, user);
        HouseRegistV2Activity form = Robolectric.buildActivity(HouseRegistV2Activity.class, new Intent().putExtra("hidx", "")).setup().get();
        ReportTest.settle(500);
        form.findViewById(R.id.btn_house).performClick();
        ReportTest.settle(1000);
        assertEquals("매물등록을 하려면 휴대폰 인증이 필요합니다.\n휴대폰 인증 페이지로 이동하시겠습니까?",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_Title)).getText().toString());
    }

    private static String fetch(String url) throws Exception {
        int path = url.indexOf('/', url.indexOf("//") + 2);
        StringBuilder encoded = new StringBuilder(url.substring(0, path));
        for (String segment : url.substring(path + 1).split("/")) encoded.append('/').append(URLEncoder.encode(segment, "UTF-8").replace("+", "%20"));
        try (java.io.InputStream in = new URL(encoded.toString()).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void registerByTheAddressSearchThenEdit() throws Exception {
        HouseRegistV2Activity form = fillForm();
        // 위치 확인 searches the picked dong with the typed 번지; the page's address comes back to the form
        type(form, "et_Bunji2", "4");
        ((View) field(form, "tv_BtnAddress")).performClick();
        Intent search = shadowOf(form).getNextStartedActivity();
        SearchAddressActivity page = Robolectric.buildActivity(SearchAddressActivity.class, search).setup().get();
        WebView web = page.findViewById(R.id.address);
        String html = fetch(shadowOf(web).getLastLoadedUrl());
        int at = html.indexOf("data-address='") + 14;
        Object bridge = shadowOf(web).getJavascriptInterface("NornetroAndroid");
        Method returnAddress = bridge.getClass().getMethod("returnAddress", String.class);
        returnAddress.setAccessible(true);
        returnAddress.invoke(bridge, html.substring(at, html.indexOf('\'', at)).replace("&#39;", "'").replace("&amp;", "&"));
        ReportTest.settle(300);
        shadowOf(form).receiveResult(search, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        assertEquals("123", ((EditText) field(form, "et_Bunji1")).getText().toString());
        assertEquals("4", ((EditText) field(form, "et_Bunji2")).getText().toString());
        type(form, "text_title", "신사역 앞 원룸");
        // two pictures of the gallery, picked in the form's album screen
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        java.util.ArrayList<Uri> picked = new java.util.ArrayList<>();
        for (int i = 0; i < 2; i++) {
            picked.add(resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues()));
            try (OutputStream out = resolver.openOutputStream(picked.get(i))) {
                out.write(new byte[]{(byte) i, 1, 2});
            }
        }
        ((View) field(form, "cl_BtnAddphoto")).performClick();
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("images", picked));
        ((View) field(form, "tv_BtnSubmit05")).performClick();
        ReportTest.settle(2000);
        JsonObject kept = server.store.find("houses", h -> h.has("uidx") && h.get("uidx").getAsString().equals(uidx)).get(0);
        assertEquals("서울특별시 강남구 신사동 123-4", kept.get("jibun_address").getAsString());
        // the photos are kept where the server serves them, the first as the picture sent
        try (java.io.InputStream photo = new URL(kept.getAsJsonArray("images").get(0).getAsString()).openStream()) {
            assertTrue(java.util.Arrays.equals(new byte[]{0, 1, 2}, photo.readAllBytes()));
        }

        // the edit form opens with what was registered, its photos too, and saves a change
        HouseRegistV2Activity edit = Robolectric.buildActivity(HouseRegistV2Activity.class, new Intent().putExtra("hidx", kept.get("hidx").getAsString())).setup().get();
        ReportTest.settle(2000);
        assertEquals("신사역 앞 원룸", ((EditText) field(edit, "text_title")).getText().toString());
        type(edit, "text_title", "신사역 앞 넓은 원룸");
        ((View) field(edit, "tv_BtnSubmit05")).performClick();
        ReportTest.settle(2000);
        assertEquals("신사역 앞 넓은 원룸", kept.get("subject").getAsString());
        // saved, the form opens the listing's detail, filled as the server answers a registered listing
        HouseDetailV3Activity detail = Robolectric.buildActivity(HouseDetailV3Activity.class, shadowOf(edit).getNextStartedActivity()).setup().get();
        ReportTest.settle(2000);
        assertEquals("신사역 앞 넓은 원룸", ((TextView) detail.findViewById(R.id.tvSubject)).getText().toString());
        assertEquals("its deal, as a listing of the app", View.VISIBLE, detail.findViewById(R.id.layout_house_detail_transaction_info).getVisibility());
    }

    /** A seeded listing opens in the edit form with its address pickers, building form and options, as the form sent them. */
    @Test
    public void aSeededListingOpensFilledInTheEditForm() throws Exception {
        JsonObject seeded = server.store.find("houses", h -> h.has("title") && "신사역 도보 3분 원룸".equals(h.get("title").getAsString())).get(0);
        HouseRegistV2Activity edit = Robolectric.buildActivity(HouseRegistV2Activity.class, new Intent().putExtra("hidx", seeded.get("hidx").getAsString())).setup().get();
        ReportTest.settle(2000);
        assertEquals("신사역 도보 3분 원룸", ((EditText) field(edit, "text_title")).getText().toString());
        assertEquals("신사동", ((Spinner) field(edit, "sp_Dong")).getSelectedItem());
        assertEquals("빌라", ((Spinner) field(edit, "sp_Buildingform")).getSelectedItem());
        assertEquals("its 50,000원 maintenance fee in 만원", "5", ((EditText) field(edit, "et_Maintain")).getText().toString());
        assertEquals(0, ShadowToast.shownToastCount());
        Field living = HouseRegistV2Activity.class.getDeclaredField("living");
        living.setAccessible(true);
        assertTrue(((List<?>) living.get(edit)).contains("\"냉장고\""));
    }

    /** An officetel's complex and plan type: a new one is registered by picking them, and the seeded one (a copy) is edited and saved. */
    @Test
    public void anOfficetelByItsComplexAndPlanType() throws Exception {
        HouseRegistV2Activity form = Robolectric.buildActivity(HouseRegistV2Activity.class, new Intent().putExtra("hidx", "")).setup().get();
        ReportTest.settle(500);
        form.findViewById(R.id.btn_officetel).performClick();
        ReportTest.settle(1000);
        form.<View>findViewById(R.id.tv_Buildingtype).performClick();
        ReportTest.settle(1000);
        ((ListView) form.findViewById(R.id.mListView)).performItemClick(null, 2, 2);
        pick(form, "sp_Sido", 1);
        pick(form, "sp_Sigugun", 1);
        pick(form, "sp_Dong", 1);
        ReportTest.settle(1000);
        assertEquals("신사 스카이오피스텔", ((Spinner) field(form, "sp_Danji")).getItemAtPosition(1));
        pick(form, "sp_Danji", 1);
        pick(form, "sp_Size", 2);
        type(form, "et_Aptho", "1203");
        locate(form, "서울 강남구 신사동 523");
        pick(form, "sp_Contract", 2);
        type(form, "et_Deposit", "1000");
        type(form, "et_Fee", "60");
        ((RadioButton) field(form, "rb_BtnMoveimmediate")).setChecked(true);
        type(form, "et_Roomcount", "1");
        type(form, "et_Bathroomcount", "1");
        type(form, "et_Floors", "15");
        type(form, "et_Floor", "12");
        pick(form, "sp_Direction", 1);
        type(form, "et_Totalpark", "0");
        type(form, "text_title", "신사 스카이오피스텔 원룸");
        ((View) field(form, "tv_BtnSubmit05")).performClick();
        ReportTest.settle(2000);
        JsonObject kept = server.store.find("houses", h -> h.has("uidx") && h.get("uidx").getAsString().equals(uidx)).get(0);
        assertEquals("209001", kept.get("aptNo").getAsString());
        assertEquals("the plan type's supply area", "45", kept.get("supplied_size").getAsString());
        HouseDetailV3Activity detail = Robolectric.buildActivity(HouseDetailV3Activity.class, new Intent().putExtra("hidx", kept.get("hidx").getAsString())).setup().get();
        ReportTest.settle(2000);
        assertEquals("신사 스카이오피스텔", ((TextView) detail.findViewById(R.id.tvDanjiName)).getText().toString());

        JsonObject seeded = server.store.find("houses", h -> "209001".equals(h.has("aptNo") ? h.get("aptNo").getAsString() : "") && !h.equals(kept)).get(0).deepCopy();
        seeded.addProperty("hidx", "3000010");
        server.store.table("houses").put("3000010", seeded);
        HouseRegistV2Activity edit = Robolectric.buildActivity(HouseRegistV2Activity.class, new Intent().putExtra("hidx", "3000010")).setup().get();
        ReportTest.settle(2000);
        type(edit, "text_title", "신사동 신축 오피스텔 7층");
        ((View) field(edit, "tv_BtnSubmit05")).performClick();
        ReportTest.settle(2000);
        assertEquals("신사동 신축 오피스텔 7층", seeded.get("subject").getAsString());
    }

    /** A 전세 sends no monthly fee and its maintenance fee in 만원: its detail opens with the fee and the building use, and the edit form shows the fee again. */
    @Test
    public void aJeonseOpensWithItsMaintenanceFeeAndBuildingUse() throws Exception {
        HouseRegistV2Activity form = fillForm();
        pick(form, "sp_Contract", 1);
        type(form, "et_Deposit", "20000");
        type(form, "et_Fee", "");
        ((RadioButton) field(form, "rb_BtnHas")).setChecked(true);
        type(form, "et_Maintain", "6");
        type(form, "text_title", "신사동 전세 투룸");
        ((View) field(form, "tv_BtnSubmit05")).performClick();
        ReportTest.settle(2000);
        String hidx = server.store.find("houses", h -> h.has("uidx") && h.get("uidx").getAsString().equals(uidx)).get(0).get("hidx").getAsString();
        HouseDetailV3Activity detail = Robolectric.buildActivity(HouseDetailV3Activity.class, new Intent().putExtra("hidx", hidx)).setup().get();
        ReportTest.settle(2000);
        assertEquals("신사동 전세 투룸", ((TextView) detail.findViewById(R.id.tvSubject)).getText().toString());
        assertEquals("6만원", ((TextView) detail.findViewById(R.id.tvDealExpenses)).getText().toString());
        assertEquals("공동주택", ((TextView) detail.findViewById(R.id.tvLawUsageName)).getText().toString());
        HouseRegistV2Activity edit = Robolectric.buildActivity(HouseRegistV2Activity.class, new Intent().putExtra("hidx", hidx)).setup().get();
        ReportTest.settle(2000);
        assertEquals("6", ((EditText) field(edit, "et_Maintain")).getText().toString());
        assertEquals("its price in 만원", "20,000", ((EditText) field(edit, "et_Deposit")).getText().toString());
    }

    /** The seeded 전세 and 매매 (copies) open in the edit form with their price and parking, as the form sends them, and save. */
    @Test
    public void aSeededJeonseAndSaleOpenWithTheirPriceAndParkingAndSave() throws Exception {
        for (String[] seeded : new String[][]{{"가로수길 투룸", "22,000", "3000020"}, {"논현동 쓰리룸", "65,000", "3000021"}}) {
            JsonObject copy = server.store.find("houses", h -> h.has("title") && seeded[0].equals(h.get("title").getAsString())).get(0).deepCopy();
            copy.addProperty("hidx", seeded[2]);
            server.store.table("houses").put(seeded[2], copy);
            HouseRegistV2Activity edit = Robolectric.buildActivity(HouseRegistV2Activity.class, new Intent().putExtra("hidx", seeded[2])).setup().get();
            ReportTest.settle(2000);
            assertEquals(seeded[1], ((EditText) field(edit, "et_Deposit")).getText().toString());
            assertEquals("its parking space", "1", ((EditText) field(edit, "et_Ablepark")).getText().toString());
            type(edit, "text_title", seeded[0] + " 수리");
            ((View) field(edit, "tv_BtnSubmit05")).performClick();
            ReportTest.settle(2000);
            assertEquals(seeded[0] + " 수리", copy.get("subject").getAsString());
        }
    }

    @Test
    public void aListingAtAFakeAddressIsEditedAndSaved() throws Exception {
        HouseRegistV2Activity form = fillForm();
        ((View) field(form, "cb_FakeAddress")).performClick();
        Dialog info = ShadowDialog.getLatestDialog();
        info.<android.widget.CheckBox>findViewById(R.id.cb_GuidanceConsent).setChecked(true);
        info.<android.widget.CheckBox>findViewById(R.id.cb_UnregisteredTransfer).setChecked(true);
        info.findViewById(R.id.tv_BtnRegister).performClick();
        type(form, "text_title", "신사역 가주소 원룸");
        ((View) field(form, "tv_BtnSubmit05")).performClick();
        ReportTest.settle(2000);
        JsonObject kept = server.store.find("houses", h -> h.has("uidx") && h.get("uidx").getAsString().equals(uidx)).get(0);

        // the edit form opens in its fake-address mode and saves a change
        HouseRegistV2Activity edit = Robolectric.buildActivity(HouseRegistV2Activity.class, new Intent().putExtra("hidx", kept.get("hidx").getAsString())).setup().get();
        ReportTest.settle(2000);
        assertTrue("the form restores its fake address", ((android.widget.CheckBox) field(edit, "cb_FakeAddress")).isChecked());
        type(edit, "text_title", "신사역 앞 가주소 원룸");
        ((View) field(edit, "tv_BtnSubmit05")).performClick();
        ReportTest.settle(2000);
        assertEquals("신사역 앞 가주소 원룸", kept.get("subject").getAsString());
    }

    @Test
    public void aPaybackRequestShowsInThePaybackResultsAndIsCancelled() throws Exception {
        JsonObject zero = new JsonObject();
        zero.addProperty("commission", 500000);
        zero.addProperty("zero_discount", 40);
        zero.addProperty("contract_type", "월세");
        server.store.table("houses").put("3000003", zero);
        // the gallery the form picks its three pictures from
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ComponentName gallery = new ComponentName("com.example.gallery", "com.example.gallery.Pick");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(gallery);
        IntentFilter pick = new IntentFilter(Intent.ACTION_GET_CONTENT);
        pick.addCategory(Intent.CATEGORY_DEFAULT);
        pick.addDataType("image/*");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(gallery, pick);

        PaybackRegisterActivity screen = Robolectric.buildActivity(PaybackRegisterActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_InputHidx)).setText("3000003");
        screen.findViewById(R.id.tv_BtnInquireamount).performClick();
        ReportTest.settle(1000);
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        int size = 100;
        for (int button : new int[]{R.id.tv_BtnContractFile, R.id.tv_BtnKakaoAlimtalkFile, R.id.tv_BtnBankBookCopyFile}) {
            screen.findViewById(button).performClick();
            ReportTest.settle(300);
            Uri picture = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
            try (OutputStream out = resolver.openOutputStream(picture)) {
                out.write(new byte[size++]);
            }
            shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(picture));
        }
        Spinner bank = screen.findViewById(R.id.sp_BankSelect);
        bank.setSelection(1);
        bank.getOnItemSelectedListener().onItemSelected(bank, null, 1, 1);
        ((EditText) screen.findViewById(R.id.et_AccountHolder)).setText("김철수");
        ((EditText) screen.findViewById(R.id.et_AccountNumber)).setText("1234567890");
        screen.findViewById(R.id.tv_BtnPayBackRegister).performClick();
        ReportTest.settle(1500);
        assertEquals("신청이 완료되었습니다.", ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.tv_BtnResult).performClick();
        Activity results = Robolectric.buildActivity(PayBackResultActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        ReportTest.settle(1500);
        ListView list = results.findViewById(R.id.mListView);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("300,000 원", ((TextView) row.findViewById(R.id.tv_Price)).getText().toString());
        // 계약서 보기 opens the contract's picture where the server keeps it
        row.findViewById(R.id.cl_BtnContractView).performClick();
        Intent view = shadowOf(results).getNextStartedActivity();
        assertEquals("image/*", view.getType());
        try (java.io.InputStream in = new URL(view.getDataString()).openStream()) {
            assertEquals(100, in.readAllBytes().length);
        }

        // the request waits: its cancel is confirmed, the list is fetched again and shows it cancelled
        row.findViewById(R.id.cl_Waiting).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_BtnConfirm).performClick();
        ReportTest.settle(1500);
        assertEquals("페이백 신청이 취소되었습니다.", ReportTest.toast());
        row = list.getAdapter().getView(0, null, list);
        assertEquals("취소", ((TextView) row.findViewById(R.id.tv_PayBack)).getText().toString());
    }
}
