package com.nornetro.dukkubitwo.house;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nornetro.backend.BackendServer;
import com.nornetro.backend.Store;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.adapter.asil.danji.AsilDanjiTalkRVAdapter;
import com.nornetro.dukkubitwo.adapter.asil.trade.AsilRealTradeRVAdapter;
import com.nornetro.dukkubitwo.house.asil.danji.AsilDanjiTalkMoreActivity;
import com.nornetro.dukkubitwo.house.asil.trade.AsilRealTradeMoreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** A complex's real trades and talk, as the detail screen's "more" buttons open them. */
@RunWith(RobolectricTestRunner.class)
public class AsilTest {
    static {
        System.setProperty("java.vm.name", "Dalvik");
    }

    private static void settle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 100) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static void trade(Store store, String apt, String mode, String date) {
        JsonObject row = new JsonObject();
        row.addProperty("aptCode", apt);
        row.addProperty("aptSize", "84");
        row.addProperty("dealmode", mode);
        row.addProperty("date", date);
        row.addProperty("dong", "101");
        row.addProperty("floor", "5");
        row.addProperty("money_ko", "5억");
        store.insert("apt_trades", "tidx", row);
    }

    private static Intent more(String apt) {
        return new Intent(RuntimeEnvironment.getApplication(), AsilRealTradeMoreActivity.class)
                .putExtra("dealMode", "m").putExtra("aptCode", apt).putExtra("aptSize", "84");
    }

    @Test
    public void realTradesOfTheComplexAndDealMode() throws Exception {
        Store store = BackendServer.start().store;
        trade(store, "A1", "m", "2024.03");
        trade(store, "A1", "m", "2024.05");
        trade(store, "A1", "j", "2024.04");
        trade(store, "B2", "m", "2024.01");
        AsilRealTradeMoreActivity screen = Robolectric.buildActivity(AsilRealTradeMoreActivity.class, more("A1")).setup().get();
        settle(2000);
        assertEquals("실거래가 (2건)", ((TextView) screen.findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void aFullPageOffersMoreAndTheNextPageFollows() throws Exception {
        Store store = BackendServer.start().store;
        for (int i = 0; i < 101; i++) trade(store, "C3", "m", String.format("2023.%03d", i));
        AsilRealTradeMoreActivity screen = Robolectric.buildActivity(AsilRealTradeMoreActivity.class, more("C3")).setup().get();
        settle(2000);
        RecyclerView list = screen.getSupportFragmentManager().getFragments().get(0).requireView().findViewById(R.id.rvAsilRealTrade);
        AsilRealTradeRVAdapter adapter = (AsilRealTradeRVAdapter) list.getAdapter();
        assertEquals("100 rows and the more button", 101, adapter.getItemCount());
        adapter.getOnClickListener().invoke();
        settle(2000);
        assertEquals("the 101st row replaces the button", 101, adapter.getItemCount());
        assertEquals("실거래가 (101건)", ((TextView) screen.findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void complexTalkOfTheComplex() throws Exception {
        Store store = BackendServer.start().store;
        for (String apt : new String[] {"T1", "T1", "T2"}) {
            JsonObject row = new JsonObject();
            row.addProperty("aptCode", apt);
            row.addProperty("nickname", "이웃");
            row.addProperty("memo", "조용해요");
            row.add("photo", JsonParser.parseString("[\"http://127.0.0.1:" + BackendServer.PORT + "/static/talk1.png\"]"));
            store.insert("apt_talks", "kidx", row);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AsilDanjiTalkMoreActivity.class).putExtra("aptCode", "T1");
        AsilDanjiTalkMoreActivity screen = Robolectric.buildActivity(AsilDanjiTalkMoreActivity.class, intent).setup().get();
        settle(2000);
        assertEquals("단지톡 (2건)", ((TextView) screen.findViewById(R.id.tvTitle)).getText().toString());
        assertTrue("its rows are drawn", ((RecyclerView) screen.findViewById(R.id.recyclerView)).getChildCount() > 0);
    }

    @Test
    public void refreshingTheTalkListsItsRowsOnce() throws Exception {
        Store store = BackendServer.start().store;
        for (int i = 0; i < 2; i++) {
            JsonObject row = new JsonObject();
            row.addProperty("aptCode", "T4");
            row.addProperty("nickname", "이웃" + i);
            row.addProperty("memo", "조용해요");
            store.insert("apt_talks", "kidx", row);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AsilDanjiTalkMoreActivity.class).putExtra("aptCode", "T4");
        AsilDanjiTalkMoreActivity screen = Robolectric.buildActivity(AsilDanjiTalkMoreActivity.class, intent).setup().get();
        settle(2000);
        screen.findViewById(R.id.llBtnRefresh).performClick();
        settle(2000);
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void theNextPageOfTalkCountsAllRowsListed() throws Exception {
        Store store = BackendServer.start().store;
        for (int i = 0; i < 101; i++) {
            JsonObject row = new JsonObject();
            row.addProperty("aptCode", "T3");
            row.addProperty("nickname", "이웃" + i);
            row.addProperty("memo", "조용해요");
            store.insert("apt_talks", "kidx", row);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AsilDanjiTalkMoreActivity.class).putExtra("aptCode", "T3");
        AsilDanjiTalkMoreActivity screen = Robolectric.buildActivity(AsilDanjiTalkMoreActivity.class, intent).setup().get();
        settle(2000);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        ((AsilDanjiTalkRVAdapter) list.getAdapter()).getOnClick().invoke();
        settle(2000);
        assertEquals("단지톡 (101건)", ((TextView) screen.findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void anApartmentDetailShowsItsComplexData() throws Exception {
        Store store = DetailScreens.store();
        store.table("houses").put("80", JsonParser.parseString("{\"hidx\":\"80\",\"uidx\":\"3\",\"subject\":\"단지 안 쓰리룸\","
                + "\"contract_type\":\"매매\",\"building_type\":\"아파트\",\"room_type\":\"쓰리룸\",\"deposit\":65000,\"aptNo\":\"A9\","
                + "\"supplied_size\":\"84\",\"status\":\"LIVE\",\"is_recommend_house\":false,\"latitude\":37.51,\"longitude\":127.03,\"images\":[]}").getAsJsonObject());
        trade(store, "A9", "m", "2024.06");
        HouseDetailV3Activity screen = DetailScreens.open(HouseDetailV3Activity.class, "hidx", "80");
        settle(2000);
        assertEquals("the complex's trade, drawn", 1, ((RecyclerView) screen.findViewById(R.id.rvAsilRealTrade)).getChildCount());
        assertTrue("its schools", screen.findViewById(R.id.cvBtnAsilSchoolInfo).isShown());
    }

    @Test
    public void theSeededApartmentShowsItsComplexTalk() throws Exception {
        Store store = BackendServer.start().store;
        String hidx = store.find("houses", h -> h.has("aptNo") && "109876".equals(h.get("aptNo").getAsString())).get(0).get("hidx").getAsString();
        HouseDetailV3Activity screen = DetailScreens.open(HouseDetailV3Activity.class, "hidx", hidx);
        settle(2000);
        assertEquals("이웃", ((TextView) screen.findViewById(R.id.tvTalkNickname)).getText().toString());
    }
}
