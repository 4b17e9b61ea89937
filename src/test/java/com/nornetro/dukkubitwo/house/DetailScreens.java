package com.nornetro.dukkubitwo.house;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.nornetro.backend.BackendServer;
import com.nornetro.backend.Store;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The listings and steps that the detail screens' tests share. */
public final class DetailScreens {

    static final String OWNER = "\"user\":{\"uid\":3,\"type\":\"일반\",\"call_opt_type\":0,\"call_is_all_day\":1,\"call_opt_is_all_day\":0}";

    static void settle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 100) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    public static List<String> shownTexts(View v, List<String> out) {
        if (v instanceof TextView && v.isShown()) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) shownTexts(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    static Store store() throws Exception {
        Store store = BackendServer.start().store;
        store.table("houses").put("50", JsonParser.parseString("{\"hidx\":\"50\",\"uidx\":\"3\",\"subject\":\"햇살 드는 투룸\","
                + "\"contract_type\":\"월세\",\"trade_type\":\"직거래\",\"building_type\":\"빌라\",\"room_type\":\"투룸\",\"deposit\":1000,"
                + "\"monthly_fee\":50,\"sido\":\"서울특별시\",\"sigungu\":\"강남구\",\"dong\":\"신사동\",\"floor\":\"3\",\"floors\":\"5\","
                + "\"status\":\"LIVE\",\"is_recommend_house\":false,\"latitude\":37.5168,\"longitude\":127.0208,\"images\":[]}").getAsJsonObject());
        store.table("users").put("3", JsonParser.parseString("{\"uidx\":\"3\",\"nickname\":\"집주인\",\"user_type\":\"일반\",\"call_opt_type\":0}").getAsJsonObject());
        store.table("houses").put("60", JsonParser.parseString("{\"category\":2,\"name\":\"신사 리빙텔\",\"lat\":37.5172,\"lng\":127.0215,"
                + "\"images\":[],\"address\":\"서울특별시 강남구 신사동 1\",\"manager_name\":\"관리인\",\"price_monthly_min\":38,"
                + "\"price_monthly_max\":42,\"floor_all\":5,\"floor_used\":\"2\",\"room\":20,\"description\":\"조용한 리빙텔\",\"rooms\":[]," + OWNER + "}").getAsJsonObject());
        store.table("houses").put("70", JsonParser.parseString("{\"category\":3,\"name\":\"압구정 셰어하우스\",\"lat\":37.5262,\"lng\":127.0270,"
                + "\"images\":[],\"address\":\"서울특별시 강남구 압구정동 2\",\"description\":\"함께 사는 집\",\"rooms\":[],\"person\":6,\"parking\":1,"
                + "\"price_monthly_min\":550000,\"price_monthly_max\":550000,\"cond_age\":[],\"si_gun_dong\":{\"sido\":\"서울특별시\",\"gugun\":\"강남구\",\"dong\":\"압구정동\"}," + OWNER + "}").getAsJsonObject());
        return store;
    }

    static <T extends Activity> T open(Class<T> screen, String key, String id) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(key, id);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle(2500);
        return activity;
    }
}
