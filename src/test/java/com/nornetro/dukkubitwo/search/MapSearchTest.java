package com.nornetro.dukkubitwo.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.request.target.ViewTarget;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.JsonParser;
import com.google.android.gms.maps.model.CameraPosition;
import com.nornetro.backend.BackendServer;
import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.adapter.MapAutocompleteAdapter;
import com.nornetro.dukkubitwo.house.HouseDetailV3Activity;
import com.nornetro.dukkubitwo.house.HouseListActivity;
import com.nornetro.dukkubitwo.house.OneRoomTelDetailV2Activity;
import com.nornetro.dukkubitwo.maps.MainActivity;
import com.nornetro.dukkubitwo.user.MenuActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/** From the main map: the list of the area, the place search and the filter that the map and list share. */
@RunWith(RobolectricTestRunner.class)
public class MapSearchTest {
    static {
        System.setProperty("java.vm.name", "Dalvik");
    }

    private MainActivity main;

    private static void settle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 100) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private GoogleMap map() throws Exception {
        Field f = MainActivity.class.getDeclaredField("mMap");
        f.setAccessible(true);
        return (GoogleMap) f.get(main);
    }

    private Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private StickyListHeadersListView openList() throws Exception {
        main.findViewById(R.id.btn_list).performClick();
        Intent list = nextStarted();
        assertEquals(HouseListActivity.class.getName(), list.getComponent().getClassName());
        HouseListActivity activity = Robolectric.buildActivity(HouseListActivity.class, list).setup().get();
        StickyListHeadersListView houses = activity.findViewById(R.id.list_house);
        for (int i = 0; i < 50 && houses.getAdapter().getCount() == 0; i++) settle(200);
        return houses;
    }

    @Before
    public void startMap() throws Exception {
        BackendServer.start();
        NornetroApplication.locationData = null; // the map starts where the preferences say, as after a restart
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(1500);
        nextStarted(); // the first start's onboarding
    }

    /**
     * The app sets Glide's view tag id once per process; this JVM goes on to the next test's app
     * (and the restart below) in the same class loader, so it is freed, and the tab forgotten, as in a
     * new process.
     */
    @After
    public void newProcess() throws Exception {
        Field used = ViewTarget.class.getDeclaredField("isTagUsedAtLeastOnce");
        used.setAccessible(true);
        used.setBoolean(null, false);
        NornetroApplication.mainTabSelected = "";
        NornetroApplication.loginData.setUidx("");
    }

    @Test
    public void theListShowsTheAreasHousesAndTheFilterStaysSetAfterARestart() throws Exception {
        StickyListHeadersListView houses = openList();
        int all = houses.getAdapter().getCount();
        assertTrue("the 원투룸 listings around 신사동", all > 1);
        View row = houses.getAdapter().getView(0, null, houses);
        boolean banner = true;
        for (View v = row.findViewById(R.id.tv_ReportBack); v != row; v = (View) v.getParent()) banner &= v.getVisibility() == View.VISIBLE;
        assertFalse("an unreported listing's row shows no report banner", banner);

        main.findViewById(R.id.btn_filter).performClick();
        Intent filter = nextStarted();
        ActivityController<SetFilterV2Activity> setFilter = Robolectric.buildActivity(SetFilterV2Activity.class, filter).setup();
        setFilter.get().findViewById(R.id.cb_jeonSe).performClick();
        setFilter.get().findViewById(R.id.btn_applyFilter).performClick();
        assertTrue(setFilter.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(setFilter.get()).getResultCode());

        assertTrue(map().getMarkers().size() > 1);
        shadowOf(main).receiveResult(filter, Activity.RESULT_OK, null);
        for (int i = 0; i < 50 && map().getMarkers().size() != 1; i++) settle(200);
        assertEquals("the map keeps the one 전세 listing", 1, map().getMarkers().size());
        assertEquals(37.5185, map().getMarkers().get(0).getPosition().latitude, 1e-6);

        StickyListHeadersListView jeonse = openList();
        assertEquals(1, jeonse.getAdapter().getCount());
        assertEquals("전세", ((java.util.HashMap<?, ?>) jeonse.getAdapter().getItem(0)).get("contract_type"));

        // a restart loads the filter again from the preferences
        NornetroApplication.defaultFilter = null;
        newProcess();
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals(1, NornetroApplication.defaultFilter.jeonSe);
        assertEquals(1, openList().getAdapter().getCount());
    }

    /** The titles of the 원룸텔 markers around 신사동 under the filter's gender (itemtype) and room type (housingtype). */
    private java.util.Set<String> oneRoomTels(int itemtype, int housingtype) throws Exception {
        NornetroApplication.oneRoomTelFilter.itemtype = itemtype;
        NornetroApplication.oneRoomTelFilter.housingtype = housingtype;
        map().moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(new com.google.android.gms.maps.model.LatLng(37.5155, 127.0225), 15));
        settle(1500);
        java.util.Set<String> titles = new java.util.TreeSet<>();
        for (com.google.android.gms.maps.model.Marker m : map().getMarkers()) titles.add(m.getTitle());
        return titles;
    }

    @Test
    public void the원룸텔FiltersGenderAndRoomTypeNarrowTheMarkers() throws Exception {
        main.findViewById(R.id.tab_oneroomtel).performClick();
        try {
            assertEquals("[논현 하우스텔]", oneRoomTels(1, -1).toString()); // 여성전용
            assertEquals("[신사 맨션텔]", oneRoomTels(2, -1).toString()); // 남성전용
            assertEquals("[논현 스테이텔, 신사 리빙텔, 신사 맨션텔]", oneRoomTels(-1, 0).toString()); // 1인실
            assertEquals("[논현 스테이텔]", oneRoomTels(3, 1).toString()); // 남녀층분리, 2인실
        } finally {
            NornetroApplication.oneRoomTelFilter.itemtype = -1;
            NornetroApplication.oneRoomTelFilter.housingtype = -1;
        }
    }

    private ListView search(String key) throws Exception {
        main.findViewById(R.id.btn_search).performClick();
        settle(300);
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("search_dialog_fragment");
        assertNotNull(dialog);
        ((EditText) dialog.getView().findViewById(R.id.text_search)).setText(key);
        ListView results = dialog.getView().findViewById(R.id.list_autocomplete);
        for (int i = 0; i < 50 && results.getAdapter().getCount() == 0; i++) settle(200);
        return results;
    }

    @Test
    public void aSearchedPlaceMovesTheMapThere() throws Exception {
        ListView results = search("신논현");
        assertEquals(1, results.getAdapter().getCount());
        assertTrue(((TextView) results.getAdapter().getView(0, null, results).findViewById(R.id.text_entry)).getText().toString().contains("신논현역"));

        results.performItemClick(null, 0, 0);
        settle(2500);
        assertTrue("the dialog closes", main.getSupportFragmentManager().findFragmentByTag("search_dialog_fragment") == null);
        CameraPosition camera = map().getCameraPosition();
        assertEquals(37.5045, camera.target.latitude, 1e-6);
        assertEquals(127.0250, camera.target.longitude, 1e-6);
        assertEquals(15f, camera.zoom, 0);
    }

    @Test
    public void aDongIsFoundByItsLegalCodeAwayFromThe원투룸Tab() throws Exception {
        MapAutocompleteAdapter onetworoom = (MapAutocompleteAdapter) search("신사").getAdapter();
        assertEquals("동 검색", onetworoom.getType(0));
        assertEquals("서울특별시 강남구", onetworoom.getParent(0));
        assertTrue(!onetworoom.getId(0).equals("1168010700"));
        ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("search_dialog_fragment")).getView().findViewById(R.id.area_cancel).performClick();
        settle(300);
        main.findViewById(R.id.tab_oneroomtel).performClick();
        MapAutocompleteAdapter oneroomtel = (MapAutocompleteAdapter) search("신사").getAdapter();
        assertEquals("1168010700", oneroomtel.getId(0));
        assertEquals("지하철 검색", oneroomtel.getType(1));
    }

    @Test
    public void anAddressPickedOnTheSearchPageGoesBackToTheCaller() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchAddressActivity.class).putExtra("query", "신사동");
        SearchAddressActivity activity = Robolectric.buildActivity(SearchAddressActivity.class, intent).setup().get();
        WebView page = activity.findViewById(R.id.address);
        String url = new java.net.URI(shadowOf(page).getLastLoadedUrl()).toASCIIString();
        assertTrue(url.startsWith(activity.getString(R.string.server_address) + "find_address/"));
        String html = new String(new java.net.URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
        Matcher item = Pattern.compile("data-address='([^']*)'").matcher(html);
        assertTrue("the page lists 신사동", item.find());

        // the page's tap hands the address to the app's bridge
        Object bridge = shadowOf(page).getJavascriptInterface("NornetroAndroid");
        Method returnAddress = bridge.getClass().getDeclaredMethod("returnAddress", String.class);
        returnAddress.setAccessible(true);
        returnAddress.invoke(bridge, item.group(1).replace("&#39;", "'").replace("&amp;", "&"));
        settle(200);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        JSONObject address = new JSONObject(shadowOf(activity).getResultIntent().getStringExtra("result"));
        assertEquals("서울특별시 강남구 신사동", address.getString("jibunAddress"));
        assertEquals("11680", address.getString("sigunguCode"));
    }

    @Test
    public void theListLoadsItsNextPageWhenItsLastRowShows() throws Exception {
        BackendServer server = BackendServer.start();
        for (int i = 0; i < 25; i++) {
            server.store.insert("houses", "id", JsonParser.parseString("{\"category\":\"onetworoom\",\"title\":\"해운대 원룸 " + i
                    + "\",\"lat\":35.16,\"lng\":129.16,\"contract_type\":\"월세\",\"deposit\":300,\"monthly_fee\":40,\"manager_fee\":0,\"size\":6,\"options\":[]}").getAsJsonObject());
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HouseListActivity.class)
                .putExtra("sw_lat", 35.15).putExtra("sw_lng", 129.15).putExtra("ne_lat", 35.17).putExtra("ne_lng", 129.17);
        ActivityController<HouseListActivity> list = Robolectric.buildActivity(HouseListActivity.class, intent).setup().visible();
        StickyListHeadersListView houses = list.get().findViewById(R.id.list_house);
        for (int i = 0; i < 50 && houses.getAdapter().getCount() == 0; i++) settle(200);
        assertEquals(20, houses.getAdapter().getCount());
        assertEquals("매물 25개", ((TextView) list.get().findViewById(R.id.tv_count)).getText().toString());

        houses.setSelection(19);
        for (int i = 0; i < 50 && houses.getAdapter().getCount() == 20; i++) settle(200);
        assertEquals(25, houses.getAdapter().getCount());
    }

    @Test
    public void aRowOpensItsListingAndItsHeartKeepsItAsAFavourite() throws Exception {
        NornetroApplication.loginData.setUidx("9");
        StickyListHeadersListView list = openList();
        String hidx = ((HashMap<?, ?>) list.getAdapter().getItem(0)).get("hidx").toString();
        assertEquals("false", ((HashMap<?, ?>) list.getAdapter().getItem(0)).get("fav"));
        list.getWrappedList().performItemClick(null, 0, 0);
        Intent detail = nextStarted();
        assertEquals(HouseDetailV3Activity.class.getName(), detail.getComponent().getClassName());
        assertEquals(hidx, detail.getStringExtra("hidx"));

        list.getAdapter().getView(0, null, list.getWrappedList()).findViewById(R.id.btn_favorite).performClick();
        settle(1500);
        assertEquals("true", ((HashMap<?, ?>) openList().getAdapter().getItem(0)).get("fav"));
    }

    private void searchNumber(SearchSaleNumberActivity screen, String number) throws Exception {
        ((EditText) screen.findViewById(R.id.text_search)).setText(number);
        screen.findViewById(R.id.btn_search).performClick();
        settle(1500);
    }

    @Test
    public void aListingIsFoundByItsNumberFromTheMenu() throws Exception {
        main.findViewById(R.id.btn_menu).performClick();
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, nextStarted()).setup().get();
        menu.findViewById(R.id.btn_search_number).performClick();
        Intent search = nextStarted();
        SearchSaleNumberActivity screen = Robolectric.buildActivity(SearchSaleNumberActivity.class, search).setup().get();

        BackendServer server = BackendServer.start();
        String oneroomtel = server.store.find("houses", h -> "oneroomtel".equals(h.get("category").getAsString())).get(0).get("hidx").getAsString();
        searchNumber(screen, oneroomtel);
        Intent detail = nextStarted();
        assertEquals(OneRoomTelDetailV2Activity.class.getName(), detail.getComponent().getClassName());
        assertEquals(oneroomtel, detail.getStringExtra("hid"));

        // an unknown number, and a listing that is no longer live, show the screen's "none" state
        searchNumber(screen, "99999999");
        TextView none = screen.findViewById(R.id.text_nil);
        assertTrue(none.getText().toString().startsWith("등록되지 않았거나"));
        server.store.get("houses", oneroomtel).addProperty("status", "DONE");
        searchNumber(screen, oneroomtel);
        assertTrue(none.getText().toString().startsWith("등록되지 않았거나"));
        assertTrue(nextStarted() == null);
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    public void aClusterTapZoomsInUntilItsListingsComeApartOnTheScreenAndEachOpensItsDetail() throws Exception {
        // the cluster of the two 논현 listings, 1000003 and 1000005
        java.util.List<Double> listings = java.util.Arrays.asList(37.5113, 37.5110);
        Marker cluster = null;
        for (Marker m : map().getMarkers()) if (listings.contains(m.getPosition().latitude)) cluster = m;
        assertTrue(map().clickMarker(cluster));
        settle(2000);
        assertNull("no detail opens for the cluster", nextStarted());
        java.util.Map<Double, Marker> shown = new java.util.HashMap<>();
        for (Marker m : map().getMarkers()) shown.put(m.getPosition().latitude, m);
        assertTrue("the 논현 listings stand apart on the screen: " + shown.keySet(), shown.keySet().containsAll(listings));
        for (String subject : new String[]{"논현역 원룸", "논현동 매매 투룸"}) {
            com.google.gson.JsonObject house = BackendServer.start().store.find("houses", h -> h.has("subject") && subject.equals(h.get("subject").getAsString())).get(0);
            assertTrue(map().clickMarker(shown.get(house.get("latitude").getAsDouble())));
            Intent detail = nextStarted();
            assertEquals(HouseDetailV3Activity.class.getName(), detail.getComponent().getClassName());
            assertEquals(house.get("hidx").getAsString(), detail.getStringExtra("hidx"));
        }
    }

    @Test
    public void aClusterOfListingsOnOneSpotOpensTheListOfThatSpot() throws Exception {
        BackendServer server = BackendServer.start();
        for (int i = 0; i < 2; i++) {
            server.store.insert("houses", "id", JsonParser.parseString("{\"category\":\"onetworoom\",\"title\":\"남포동 원룸 " + i
                    + "\",\"lat\":35.1,\"lng\":129.03,\"contract_type\":\"월세\",\"deposit\":300,\"monthly_fee\":40,\"manager_fee\":0,\"size\":6,\"options\":[]}").getAsJsonObject());
        }
        map().moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(new com.google.android.gms.maps.model.LatLng(35.1, 129.03), 16));
        Marker cluster = null;
        for (int i = 0; i < 50 && cluster == null; i++) {
            settle(200);
            for (Marker m : map().getMarkers()) if (m.getPosition().latitude == 35.1) cluster = m;
        }
        assertTrue(map().clickMarker(cluster));
        Intent list = nextStarted();
        assertEquals(HouseListActivity.class.getName(), list.getComponent().getClassName());
        StickyListHeadersListView houses = Robolectric.buildActivity(HouseListActivity.class, list).setup().get().findViewById(R.id.list_house);
        for (int i = 0; i < 50 && houses.getAdapter().getCount() == 0; i++) settle(200);
        assertEquals("both listings of the spot", 2, houses.getAdapter().getCount());
    }

    @Test
    public void theOneRoomTelGenderTickedIsStoredAsTheCodeTheMapSendsAndIsTickedAgain() throws Exception {
        main.findViewById(R.id.btn_filter).performClick();
        Intent filter = nextStarted();
        SetFilterV2Activity setFilter = Robolectric.buildActivity(SetFilterV2Activity.class, filter).setup().get();
        setFilter.findViewById(R.id.cb_oneroomtel).performClick();
        setFilter.findViewById(R.id.cb_tel_unisex).performClick();
        setFilter.findViewById(R.id.btn_tel_applyFilter).performClick();
        assertEquals("남녀공용 is code 0", 0, NornetroApplication.oneRoomTelFilter.itemtype);

        SetFilterV2Activity again = Robolectric.buildActivity(SetFilterV2Activity.class, filter).setup().get();
        assertTrue(((CheckBox) again.findViewById(R.id.cb_tel_unisex)).isChecked());
        assertFalse(((CheckBox) again.findViewById(R.id.cb_tel_womenonly)).isChecked());
    }
}
