/*
 * Shows a tabbed list of houses, one tab per category, and lets the user open a house's detail
 * screen or toggle it as a favorite. Choosing a tab sets category and calls loadList, which
 * empties the shared houses list, requests that category and parses the JSON into flat string maps
 * that HouseListAdapter renders. The item click handler records the tapped index in selected and
 * opens a detail screen for result; onActivityResult then updates or reorders that same row.
 * Favorite toggles come back through onOptionClick, which calls the favorite API on a background
 * AsyncTask and updates the row's map and icon in place.
 */
package com.nornetro.dukkubitwo.user;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.appz.dukkuba.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.Utils.UtilsClass;
import com.nornetro.dukkubitwo.adapter.HouseListAdapter;
import com.nornetro.dukkubitwo.etc.NornetroToast;
import com.nornetro.dukkubitwo.house.HouseDetailV3Activity;
import com.nornetro.dukkubitwo.house.OneRoomTelDetailV2Activity;
import com.nornetro.dukkubitwo.house.ShareHouseDetailV2Activity;
import com.nornetro.dukkubitwo.http.ApiCaller;
import com.nornetro.dukkubitwo.http.RetrofitApi;
import com.nornetro.dukkubitwo.http.request.RequestApi;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;
import io.draveza.service.Draveza;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Retrofit;

/**
 * Implements OnOptionClickListener so the adapter can report favorite-icon taps on a row back to
 * onOptionClick with the row position and view.
 */
public class ContactListActivity extends NornetroAppBaseActivity implements HouseListAdapter.OnOptionClickListener {

    private LinearLayout area_back;
    private TextView btn_go;
    /**
     * Index in houses of the row whose detail screen is open, or -1 when none; set by the item
     * click handler and read then reset by onActivityResult.
     */
    private int selected = -1;
    /**
     * While true, the list's touch listener consumes every touch, so rows can be neither scrolled
     * nor tapped.
     */
    private boolean inProgress = false;
    private RequestManager mRequestManager;
    private ListView house_list;
    private HouseListAdapter house_adapter;
    private ViewGroup no_result;
    /**
     * Holds only the current list request; it is cleared before each load and in onDestroy so a
     * response for an earlier tab cannot add rows.
     */
    private CompositeDisposable disposable = new CompositeDisposable();
    private CompositeDisposable selectcompositeDisposable = new CompositeDisposable();
    private CompositeDisposable deselectcompositeDisposable = new CompositeDisposable();
    /**
     * Current tab as 1, 2 or 3 (tab position plus one); it picks both the request mode and the
     * parser.
     */
    private int category = 1;
    /**
     * The adapter receives this same list instance, so code changes rows here and then calls
     * notifyDataSetChanged instead of handing the adapter a new list.
     */
    private ArrayList<HashMap<String, String>> houses = new ArrayList<>();

    /**
     * Creates the Glide manager before viewInit, because viewInit passes it to the adapter; must
     * run after setContentView since viewInit looks up views.
     */
    private void init() {
        mRequestManager = Glide.with(this);
        viewInit();
    }

    /**
     * Requests one category and fills houses: mode 1 goes to parseOneTwoRoomData, modes 2 and 3 to
     * parseListData; any other mode leaves the list empty.
     */
    private void loadList(final int mode) {
        // Disposes the previous subscription so that after fast tab switching only the latest
        // category's response fills the list.
        disposable.clear();

        // Empties the list before the request so the old tab's rows disappear at once; the adapter
        // is notified because it shares this list.
        houses.clear();
        house_adapter.notifyDataSetChanged();

        RetrofitApi retrofitApi = RetrofitApi.getInstance();
        Retrofit retrofit = retrofitApi.getRetrofit(retrofitApi.getOkHttpClient(RetrofitApi.METHOD.GET));
        RequestApi requestApi = retrofit.create(RequestApi.class);

        // The network call runs on the io scheduler and callbacks on the main thread, so onNext
        // can mutate houses and onComplete can touch views safely.
        disposable.add(
                requestApi.requestContactList(mode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureBuffer(1)
                .subscribeWith(new DisposableSubscriber<JsonObject>() {
                    @Override
                    public void onComplete() {
                        // Shows the empty-state view only when parsing produced no rows; the null
                        // check covers houses being nulled in onDestroy.
                        no_result.setVisibility((houses != null && houses.size() > 0) ? View.GONE : View.VISIBLE);
                        house_adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable t) {
                        NornetroToast toast = new NornetroToast(getApplicationContext(), "리스트를 불러 올 수 없었습니다", Toast.LENGTH_SHORT);
                        toast.show();
                    }

                    @Override
                    public void onNext(JsonObject o) {
                        // A null payload is ignored, leaving the list empty and the empty view to
                        // onComplete.
                        if (o != null) {
                            try {
                                // Mode 1 parses the Gson object directly; modes 2 and 3 convert it
                                // to org.json through its string form first.
                                switch (mode) {
                                    case 1:
                                        parseOneTwoRoomData(o);
                                        break;
                                    case 2:
                                    case 3:
                                        parseListData(new JSONObject(o.toString()), mode);
                                        break;
                                }
                            } catch (Exception e) {
                                // Any parse exception ends up in the same error toast; rows added
                                // before the failing row stay in houses.
                                onError(e);
                            }
                        }

                    }
                })
        );
    }

    /**
     * Reads the "data" array for categories 2 and 3 and appends one map per row of type "normal";
     * getString throws on a missing key, which aborts the remaining rows.
     */
    private void parseListData(JSONObject result, int category) throws Exception {
        switch (category) {
            case 2: {
                JSONArray results = result.getJSONArray("data");
                for(int i = 0 ; i < results.length() ; i++) {
                    JSONObject row = results.getJSONObject(i);
                    // A row whose type is anything but "normal" is skipped and the loop continues
                    // with the next row.
                    if (!"normal".equals(row.getString("type"))) continue;
                    HashMap<String, String> house = new HashMap<>();
                    house.put("category", row.getString("category"));
                    house.put("user_type", row.getString("type"));
                    // A "banner" subtype overrides user_type with a category-specific banner tag;
                    // a null subtype keeps "normal".
                    if (!row.isNull("subtype")) {
                        if ("banner".equals(row.getString("subtype"))) house.put("user_type", "one_room_tel_banner");
                    }
                    // The server's "hid" is stored under "hidx", so item clicks and favorite calls
                    // read the same key in every category.
                    house.put("hidx", row.getString("hid"));
                    house.put("description", row.getString("description"));
                    house.put("img_path", row.getString("thumbnail"));
                    // Values are kept as strings because the adapter takes String maps; getString
                    // converts a JSON number such as 35 to "35".
                    house.put("price_monthly_min", row.getString("price_monthly_min"));
                    house.put("price_monthly_max", row.getString("price_monthly_max"));
                    house.put("fav", row.getString("is_favorite"));
                    house.put("recentView", row.getString("is_seen"));
                    house.put("floor_used", row.getString("floor_used"));
                    house.put("size_min", row.getString("size_min"));
                    house.put("size_max", row.getString("size_max"));
                    house.put("gtype", row.getString("gtype"));
                    house.put("name", row.getString("name"));
                    house.put("options", row.getString("options"));
                    houses.add(house);
                }
            }
            break;

            // Same shape as category 2, but with optional deposit ranges plus themes and cond_age
            // and without floor and size fields.
            case 3: {
                JSONArray results = result.getJSONArray("data");
                for(int i = 0 ; i < results.length(); i++) {
                    JSONObject row = results.getJSONObject(i);
                    if (!"normal".equals(row.getString("type"))) continue;
                    HashMap<String, String> house = new HashMap<>();
                    house.put("category", row.getString("category"));
                    house.put("user_type", row.getString("type"));
                    if (!row.isNull("subtype")) {
                        if ("banner".equals(row.getString("subtype"))) house.put("user_type", "share_house_banner");
                    }
                    house.put("hidx", row.getString("hid"));
                    house.put("img_path", row.getString("thumbnail"));

                    // When a deposit bound is JSON null the key is left out, so the adapter gets
                    // null rather than the text "null".
                    if (!row.isNull("price_deposit_min"))
                        house.put("price_deposit_min", row.getString("price_deposit_min"));
                    if (!row.isNull("price_deposit_max"))
                        house.put("price_deposit_max", row.getString("price_deposit_max"));
                    house.put("price_monthly_min", row.getString("price_monthly_min"));
                    house.put("price_monthly_max", row.getString("price_monthly_max"));
                    house.put("fav", row.getString("is_favorite"));
                    house.put("recentView", row.getString("is_seen"));
                    house.put("gtype", row.getString("gtype"));

                    house.put("themes", row.getString("themes"));
                    house.put("name", row.getString("name"));
                    house.put("cond_age", row.getString("cond_age"));
                    house.put("options", row.getString("options"));
                    house.put("description", row.getString("description"));

                    houses.add(house);
                }
            }
            break;
        }
    }

    /**
     * Flattens each entry of "results", with its nested attribute, floor, info, price and type
     * objects, into one string map for category 1.
     */
    private void parseOneTwoRoomData(JsonObject o) throws Exception {
        JSONObject finalResult = new JSONObject(o.toString());
        JSONArray results = finalResult.getJSONArray("results");

        for (int i = 0; i < results.length(); i++) {
            JSONObject row = results.getJSONObject(i);
            HashMap<String, String> house = new HashMap<>();
            house.put("hidx", row.getString("hidx"));
            // The category is fixed at "1", so the item click handler routes these rows to
            // HouseDetailV3Activity.
            house.put("category", "1");
            house.put("fav", row.getString("favorite"));
            house.put("recommended", row.getJSONObject("attribute").getString("recommended"));
            house.put("isReported", row.getJSONObject("attribute").getString("isReported"));
            house.put("naverVerification", row.getJSONObject("attribute").getString("naverVerification"));
            house.put("withoutFee", row.getJSONObject("attribute").getString("withoutFee"));
            house.put("safeDirectTrade", row.getJSONObject("attribute").getString("safeDirectTrade"));
            house.put("isFa", row.getJSONObject("attribute").getString("isFa"));
            house.put("verificationType", row.getJSONObject("attribute").getString("verificationType"));
            // Unlike its neighbours this uses optString, so a missing key stores "" instead of
            // throwing; "attribute" is already known to exist from the earlier getJSONObject
            // calls.
            house.put("peterVerified", row.optJSONObject("attribute").optString("peterVerified"));
            house.put("target", row.getJSONObject("floor").getString("target"));
            house.put("total", row.getJSONObject("floor").getString("total"));
            house.put("floor_type", row.getJSONObject("floor").getString("floor_type"));
            house.put("subject", row.getJSONObject("info").getString("subject"));
            house.put("room_count", row.getJSONObject("info").getString("room_count"));
            house.put("img_path", row.getJSONObject("info").getString("thumbnail"));
            house.put("is_octop", row.getJSONObject("info").getString("is_octop"));
            house.put("is_half_underground", row.getJSONObject("info").getString("is_half_underground"));
            house.put("deposit", row.getJSONObject("price").getString("deposit"));
            house.put("monthly_fee", row.getJSONObject("price").getString("monthly_fee"));
            house.put("maintenance_cost", row.getJSONObject("price").getString("maintenance_cost"));
            house.put("contract_type", row.getJSONObject("type").getString("contract_type"));
            house.put("building_type", row.getJSONObject("type").getString("building_type"));
            house.put("building_form", row.getJSONObject("type").getString("building_form"));
            house.put("room_type", row.getJSONObject("type").getString("room_type"));

            houses.add(house);
        }
    }

    /**
     * Looks up views, builds the tabs and list adapter, and wires all listeners; it relies on
     * mRequestManager being set first.
     */
    private void viewInit() {
        area_back = (LinearLayout) findViewById(R.id.linear_left);
        house_list = (ListView) findViewById(com.nornetro.dukkubitwo.R.id.favorite_list);
        no_result = (ViewGroup) findViewById(com.nornetro.dukkubitwo.R.id.no_result);
        btn_go = (TextView) findViewById(com.nornetro.dukkubitwo.R.id.btn_go);

        TabLayout tl = (TabLayout) findViewById(com.nornetro.dukkubitwo.R.id.tab);
        // Tab order matters: positions 0, 1 and 2 map to categories 1, 2 and 3 in onTabSelected.
        tl.addTab(tl.newTab().setText(getResources().getString(com.nornetro.dukkubitwo.R.string.onetworoom)));
        tl.addTab(tl.newTab().setText(getResources().getString(com.nornetro.dukkubitwo.R.string.oneroomtel)));
        tl.addTab(tl.newTab().setText(getResources().getString(com.nornetro.dukkubitwo.R.string.sharehouse)));
        // The listener is attached after the tabs exist; adding the first tab selects it, but with
        // no listener yet that selection triggers no load, and onCreate loads category 1 itself.
        tl.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Converts the zero-based position to a category; for example the third tab,
                // position 2, becomes category 3 and uses the share-house parser.
                switch (tab.getPosition() + 1) {
                    case 1: {
                        category = 1;
                        loadList(category);
                    }
                    break;

                    case 2: {
                        category = 2;
                        loadList(category);
                    }
                    break;

                    case 3: {
                        category = 3;
                        loadList(category);
                    }
                    break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {}

            // Reselecting the current tab does not reload.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
        });

        house_list.setDivider(null);
        // Passes the shared houses list and the Glide manager; the activity registers itself for
        // favorite-icon taps.
        house_adapter = new HouseListAdapter(this, houses, mRequestManager);
        house_adapter.setOnOptionClickListener(this);
        house_list.setAdapter(house_adapter);
        Draveza.addScrollView(house_list);
        house_list.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the event so the list never sees it; false lets normal
                // scrolling and clicks through.
                if (inProgress) return true;
                else return false;
            }
        });
        area_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        house_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selected = position;
                // Picks the detail screen from the row's category string: "2" and "3" open their
                // own screens with a "hid" extra, and anything else, including a missing value,
                // opens HouseDetailV3Activity with "hidx".
                String cat = houses.get(position).get("category");
                Intent intent;

                if (!UtilsClass.isEmpty(cat) && cat.equals("2")) {
                    intent = new Intent(ContactListActivity.this, OneRoomTelDetailV2Activity.class);
                    intent.putExtra("hid", houses.get(selected).get("hidx"));
                } else if (!UtilsClass.isEmpty(cat) && cat.equals("3")) {
                    intent = new Intent(ContactListActivity.this, ShareHouseDetailV2Activity.class);
                    intent.putExtra("hid", houses.get(selected).get("hidx"));
                } else {
                    intent = new Intent(ContactListActivity.this, HouseDetailV3Activity.class);
                    intent.putExtra("hidx", houses.get(selected).get("hidx"));
                }

                // Only parseOneTwoRoomData fills "isFa", so for categories 2 and 3 this extra is
                // null.
                intent.putExtra("isFa", houses.get(selected).get("isFa"));
                // Request code 0 is what onActivityResult matches on.
                startActivityForResult(intent, 0);
            }
        });

        btn_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 is the value of Activity.RESULT_OK, so the caller sees a success result.
                setResult(-1);
                finish();
            }
        });
    }

    @Override
    public void finish() {
        // Every finish path, including the early exit in onCreate, plays the slide-out animation.
        super.finish();
        overridePendingTransition(com.nornetro.dukkubitwo.R.anim.atv_right_in, com.nornetro.dukkubitwo.R.anim.atv_right_out);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            // An absent or empty "fav" extra is stored as "false", which onOptionClick then treats
            // as not favorited.
            houses.get(selected).put("fav", !TextUtils.isEmpty(intent.getStringExtra("fav")) ? intent.getStringExtra("fav") : "false");
            // A contacted row moves to the top: with selected 3, the row is inserted at index 0,
            // its original shifts to index 4, and removing index 4 leaves the order row3, row0,
            // row1, row2, row4 and so on.
            if (!TextUtils.isEmpty(intent.getStringExtra("contacted")) && intent.getStringExtra("contacted").equals("1")) {
                houses.add(0 , houses.get(selected));
                houses.remove(selected + 1);
            }
            // Clears the index so it cannot refer to a row after the list is reloaded.
            selected = -1;
            house_adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When recreated from saved state the activity closes at once instead of rebuilding, since
        // none of its state is saved.
        if (savedInstanceState != null) {
            finish();
            return;
        }
        setContentView(com.nornetro.dukkubitwo.R.layout.activity_contact_list);
        overridePendingTransition(com.nornetro.dukkubitwo.R.anim.atv_left_in, com.nornetro.dukkubitwo.R.anim.atv_left_out);
        // init must come before loadList because loadList notifies the adapter that viewInit
        // creates.
        init();
        loadList(category);
    }

    @Override
    protected void onDestroy() {
        // Disposes the pending request so its callbacks never touch views or houses after
        // destruction.
        disposable.clear();
        mRequestManager = null;
        houses = new ArrayList<>();
        houses = null;
        super.onDestroy();
    }

    /**
     * The lint suppression covers the anonymous AsyncTasks below, which hold references to this
     * activity and to the row's view.
     */
    @SuppressLint("StaticFieldLeak")
    @Override
    public void onOptionClick(final int position, View view) {
        // The icon is looked up in the row view passed by the adapter, so it is updated directly
        // without a full notifyDataSetChanged.
        final ImageView fav_checker = (ImageView ) view.findViewById(com.nornetro.dukkubitwo.R.id.image_favorite);

        // With no logged-in user id, only a login-required toast is built and no request is made.
        if (TextUtils.isEmpty(NornetroApplication.loginData.getUidx())) {
            NornetroToast toast = new NornetroToast(ContactListActivity.this, "찜 목록 추가는 로그인이 필요한 기능입니다.", Toast.LENGTH_SHORT);
        } else {
            final HashMap<String, String> house = houses.get(position);
            // The row counts as favorited when "fav" is non-null, passes UtilsClass.isEmpty and is
            // not "false"; that case sends deselect_favorite, otherwise select_favorite.
            if (houses.get(position).get("fav") != null && !UtilsClass.isEmpty(houses.get(position).get("fav")) && !houses.get(position).get("fav").equals("false")) {
                new AsyncTask<String, String, String>() {
                    @Override
                    protected String doInBackground(String... params) {
                        // The result is "Y" only when the response's "error" field equals "0"; any
                        // other code or any exception, such as an unparsable body, yields "N".
                        String result = "N";
                        ApiCaller deselectCaller = new ApiCaller();
                        deselectCaller.setMethod("get");
                        deselectCaller.setFunction("deselect_favorite");
                        deselectCaller.addParams("hidx", house.get("hidx"));
                        deselectCaller.addParams("uidx", NornetroApplication.loginData.getUidx());

                        try {
                            // getResponse runs the HTTP call here on the AsyncTask worker thread,
                            // off the UI thread.
                            result = deselectCaller.getResponse();
                            JSONObject response = new JSONObject(result);
                            if (response.getString("error").equals("0")) result = "Y";
                            else result = "N";
                        } catch (Exception e) {
                            e.printStackTrace();
                            result = "N";
                        }
                        return result;
                    }

                    @Override
                    protected void onPostExecute(String result) {
                        super.onPostExecute(result);
                        if (result == null) {
                            NornetroToast toast = new NornetroToast(ContactListActivity.this, "일시적인 오류가 발생했습니다. 잠시 후 다시 시도해주세요.", Toast.LENGTH_SHORT);
                        } else if (result.equals("N")) {
                            NornetroToast toast = new NornetroToast(ContactListActivity.this, "네트워크 상태를 확인해주세요.", Toast.LENGTH_SHORT);
                        } else {
                            NornetroToast toast = new NornetroToast(ContactListActivity.this, "찜한 방 목록에서 삭제되었습니다.", Toast.LENGTH_SHORT);
                            fav_checker.setVisibility(View.VISIBLE);
                            fav_checker.setImageDrawable(ContextCompat.getDrawable(ContactListActivity.this, com.nornetro.dukkubitwo.R.drawable.ic_like_gray));
                            // Stores "null" as the un-favorited marker in the shared map.
                            house.put("fav", "null");
                        }
                    }
                }.execute();
            } else {
                new AsyncTask<String, String, String>() {
                    @Override
                    protected String doInBackground(String... params) {
                        // Mirrors the deselect task, calling select_favorite with the same hidx
                        // and uidx parameters and the same "Y" or "N" result rule.
                        String result = "N";
                        ApiCaller deselectCaller = new ApiCaller();
                        deselectCaller.setMethod("get");
                        deselectCaller.setFunction("select_favorite");
                        deselectCaller.addParams("hidx", house.get("hidx"));
                        deselectCaller.addParams("uidx", NornetroApplication.loginData.getUidx());

                        try {
                            result = deselectCaller.getResponse();
                            JSONObject response = new JSONObject(result);
                            if (response.getString("error").equals("0")) result = "Y";
                            else result = "N";
                        } catch (Exception e) {
                            e.printStackTrace();
                            result = "N";
                        }
                        return result;
                    }

                    @Override
                    protected void onPostExecute(String result) {
                        super.onPostExecute(result);
                        if (result == null) {
                            NornetroToast toast = new NornetroToast(ContactListActivity.this, "일시적인 오류가 발생했습니다. 잠시 후 다시 시도해주세요.", Toast.LENGTH_SHORT);
                        } else if (result.equals("N")) {
                            NornetroToast toast = new NornetroToast(ContactListActivity.this, "네트워크 상태를 확인해주세요.", Toast.LENGTH_SHORT);
                        } else {
                            NornetroToast toast = new NornetroToast(ContactListActivity.this, "찜한 방 목록에 추가되었습니다.", Toast.LENGTH_SHORT);
                            fav_checker.setVisibility(View.VISIBLE);
                            fav_checker.setImageDrawable(ContextCompat.getDrawable(ContactListActivity.this, com.nornetro.dukkubitwo.R.drawable.ic_like_red));
                            // "1" is non-empty and not "false", so the next tap on this row takes
                            // the deselect branch.
                            house.put("fav", "1");
                        }
                    }
                }.execute();
            }
        }
    }
}
