/*
 * Shows the listings returned by the favorite-list API in a three-tab list, and lets the user
 * remove one. onCreate loads category 1, and each tab selection loads its own category. loadList
 * empties the shared houses list, fetches that category off the main thread with RxJava, and fills
 * houses on the main thread through parseOneTwoRoomData (category 1) or parseListData (categories
 * 2 and 3). HouseListAdapter was built with that same houses list, so each load or removal changes
 * it in place and then calls notifyDataSetChanged. A row's option button runs a background
 * deselect request, and on success animates the row out and removes it, with the inProgress flag
 * blocking touches while this runs.
 */
package com.nornetro.dukkubitwo.user;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.appz.dukkuba.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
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
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.draveza.service.Draveza;

import java.util.ArrayList;
import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Retrofit;

public class FavoriteListActivity extends NornetroAppBaseActivity implements HouseListAdapter.OnOptionClickListener {
    /**
     * Created in init before viewInit runs, because viewInit hands it to the adapter's
     * constructor.
     */
    private RequestManager mRequestManager;
    private ViewGroup no_result;
    private TextView btn_go;
    private ListView house_list;
    private LinearLayout area_back;
    private HouseListAdapter house_adapter;
    /**
     * Index of the row last tapped; the item click handler sets it first and then reads the row's
     * data through it.
     */
    private int selected = -1;
    /**
     * True while a deselect is running; the list's touch listener and onOptionClick both check it
     * and ignore input while it is set.
     */
    private boolean inProgress = false;

    /**
     * Holds 1, 2 or 3, which is the selected tab position plus one; it starts at 1 to match the
     * first tab, which onCreate loads.
     */
    private int category = 1;

    /**
     * Passed to the adapter at construction; loading, parsing and removal all change this list in
     * place and are followed by notifyDataSetChanged.
     */
    private ArrayList<HashMap<String, String>> houses = new ArrayList<>();

    /**
     * Holds only the current list request; clearing it disposes a pending response, so rows from
     * an earlier tab cannot be added after a switch.
     */
    private CompositeDisposable disposable = new CompositeDisposable();
    private CompositeDisposable deselectcompositeDisposable = new CompositeDisposable();

    /**
     * Glide must be set up before viewInit, because the adapter is built there with
     * mRequestManager.
     */
    private void init(){
        mRequestManager = Glide.with(this);
        viewInit();
    }

    /**
     * Disposes any earlier request, then empties the list and refreshes the adapter before the new
     * request, so the old tab's rows disappear at once instead of mixing with the new ones.
     */
    private void loadList(final int category){
        disposable.clear();
        houses.clear();
        house_adapter.notifyDataSetChanged();
        // A Retrofit instance is built on each call using the OkHttp client configured for GET.
        Retrofit mRetrofit = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET));
        RequestApi mRequestApi = mRetrofit.create(RequestApi.class);

        // The request runs on the IO scheduler, and every callback runs on the main thread, so the
        // callbacks can change houses and the views directly.
        disposable.add(mRequestApi.requestFavoriteList2(category)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonObject>() {
                    @Override
                    public void onComplete() {
                        // Visibility is decided when the request completes or fails.
                        if (houses != null && houses.size() > 0)
                            no_result.setVisibility(View.GONE);
                        else
                            no_result.setVisibility(View.VISIBLE);

                        house_adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        // The error path sets no_result the same way as onComplete, so rows parsed
                        // before the failure still hide the empty view; it then shows a toast.
                        MDEBUG.d("onError : " + e.toString());
                        if (houses != null && houses.size() > 0)
                            no_result.setVisibility(View.GONE);
                        else
                            no_result.setVisibility(View.VISIBLE);

                        house_adapter.notifyDataSetChanged();
                        new NornetroToast(FavoriteListActivity.this, "일시적인 오류가 발생했습니다.", 0);
                    }

                    @Override
                    public void onNext(@NotNull JsonObject jsonObject) {
                        if (jsonObject != null){
                            try{
                                // Category 1 is parsed straight from the Gson object, while 2 and
                                // 3 are turned into an org.json object first; any other value adds
                                // no rows and onComplete then shows no_result.
                                switch (category){

                                    case 1:
                                        parseOneTwoRoomData(jsonObject);
                                        break;
                                    case 2:
                                    case 3:
                                        parseListData(new JSONObject(jsonObject.toString()), category);
                                        break;
                                }
                            } catch (Exception e){
                                // onError here does not end the stream, so
                                // onComplete still runs and any rows added before the failing
                                // entry stay on screen.
                                onError(e);
                            }
                        }
                    }
                }));
    }

    /**
     * Reads the "data" array and keeps only entries whose "type" is "normal", turning each into a
     * string map for the adapter. A missing required key makes getString throw, which stops the
     * loop; rows added before it stay in houses.
     */
    private void parseListData(JSONObject jObj, int category) throws Exception {
        HashMap<String, String> hashList;

        switch (category) {
            case 3 : {
                JSONArray jArr = jObj.getJSONArray("data");
                for (int i = 0; i < jArr.length(); i++) {
                    JSONObject js = jArr.getJSONObject(i);
                    // Because only "normal" entries pass this test, user_type starts as "normal"
                    // and is replaced by the banner marker only when subtype is the string
                    // "banner".
                    if("normal".equals(js.getString("type"))){
                        hashList = new HashMap<String, String>();
                        hashList.put("category", js.getString("category"));
                        hashList.put("user_type", js.getString("type"));
                        // isNull is checked first because subtype may be missing or JSON null; in
                        // both cases the row keeps user_type "normal".
                        if(!js.isNull("subtype") &&"banner".equals(js.getString("subtype")))
                            hashList.put("user_type", "share_house_banner");

                        hashList.put("hidx", js.getString("hid"));
                        hashList.put("img_path", js.getString("thumbnail"));
                        // The deposit bounds are optional for category 3; when absent, the map has
                        // no such key and a lookup returns null.
                        if(!js.isNull("price_deposit_min"))
                            hashList.put("price_deposit_min", js.getString("price_deposit_min"));
                        if(!js.isNull("price_deposit_max"))
                            hashList.put("price_deposit_max", js.getString("price_deposit_max"));
                        hashList.put("price_monthly_min", js.getString("price_monthly_min"));
                        hashList.put("price_monthly_max", js.getString("price_monthly_max"));
                        // Every parser sets "fav" to "list" on each row.
                        hashList.put("fav", "list");
                        hashList.put("recentView", js.getString("is_seen"));
                        hashList.put("gtype", js.getString("gtype"));
                        hashList.put("themes", js.getString("themes"));
                        hashList.put("name", js.getString("name"));
                        hashList.put("cond_age", js.getString("cond_age"));
                        hashList.put("options", js.getString("options"));
                        hashList.put("description", js.getString("description"));
                        houses.add(hashList);
                    }
                }
                break;
            }
            // Category 2 follows the same filter and banner rule as category 3, but stores size
            // and floor fields instead of deposit, theme and age fields.
            case 2 : {
                JSONArray jArr = jObj.getJSONArray("data");
                for (int i = 0; i < jArr.length(); i++) {
                    JSONObject js = jArr.getJSONObject(i);
                    if("normal".equals(js.getString("type"))){
                        hashList = new HashMap<String, String>();
                        hashList.put("category", js.getString("category"));
                        hashList.put("user_type", js.getString("type"));
                        if(!js.isNull("subtype") &&"banner".equals(js.getString("subtype")))
                            hashList.put("user_type", "one_room_tel_banner");

                        hashList.put("hidx", js.getString("hid"));
                        hashList.put("description", js.getString("description"));
                        hashList.put("img_path", js.getString("thumbnail"));
                        hashList.put("price_monthly_min", js.getString("price_monthly_min"));
                        hashList.put("price_monthly_max", js.getString("price_monthly_max"));
                        hashList.put("fav", "list");
                        hashList.put("recentView", js.getString("is_seen"));
                        hashList.put("floor_used", js.getString("floor_used"));
                        hashList.put("size_min", js.getString("size_min"));
                        hashList.put("size_max", js.getString("size_max"));
                        hashList.put("gtype", js.getString("gtype"));
                        hashList.put("name", js.getString("name"));
                        hashList.put("options", js.getString("options"));
                        houses.add(hashList);
                    }
                }
                break;
            }
        }

    }

    /**
     * Unlike parseListData, this reads the "results" array and adds every entry without a type
     * filter, flattening the nested attribute, floor, info, price and type objects into one map.
     * Category is fixed to "1", so the item click handler opens HouseDetailV3Activity for these
     * rows.
     */
    private void parseOneTwoRoomData(JsonObject data) throws Exception {

        HashMap<String, String> hashList;

        JSONObject retJs = new JSONObject(data.toString());
        JSONArray jArr = retJs.getJSONArray("results");
        for (int i = 0; i < jArr.length(); i++) {
            JSONObject js = jArr.getJSONObject(i);
            hashList = new HashMap<String, String>();
            hashList.put("hidx", js.getString("hidx"));
            hashList.put("category", "1");
            hashList.put("fav", "list");
            hashList.put("recommended", js.getJSONObject("attribute").getString("recommended"));
            hashList.put("naverVerification", js.getJSONObject("attribute").getString("naverVerification"));
            hashList.put("isReported", js.getJSONObject("attribute").getString("isReported"));
            hashList.put("withoutFee", js.getJSONObject("attribute").getString("withoutFee"));
            hashList.put("safeDirectTrade", js.getJSONObject("attribute").getString("safeDirectTrade"));
            hashList.put("isFa", js.getJSONObject("attribute").getString("isFa"));
            hashList.put("verificationType", js.getJSONObject("attribute").getString("verificationType"));
            // The getJSONObject calls above have already required "attribute", so only a missing
            // peterVerified is tolerated here; optString stores an empty string instead of
            // throwing.
            hashList.put("peterVerified", js.optJSONObject("attribute").optString("peterVerified"));

            hashList.put("target", js.getJSONObject("floor").getString("target"));
            hashList.put("total", js.getJSONObject("floor").getString("total"));
            hashList.put("floor_type", js.getJSONObject("floor").getString("floor_type"));
            hashList.put("subject", js.getJSONObject("info").getString("subject"));
            hashList.put("room_count", js.getJSONObject("info").getString("room_count"));
            hashList.put("img_path", js.getJSONObject("info").getString("thumbnail"));
            hashList.put("is_octop", js.getJSONObject("info").getString("is_octop"));
            hashList.put("is_half_underground", js.getJSONObject("info").getString("is_half_underground"));
            hashList.put("deposit", js.getJSONObject("price").getString("deposit"));
            hashList.put("monthly_fee", js.getJSONObject("price").getString("monthly_fee"));
            hashList.put("maintenance_cost", js.getJSONObject("price").getString("maintenance_cost"));
            hashList.put("contract_type", js.getJSONObject("type").getString("contract_type"));
            hashList.put("building_type", js.getJSONObject("type").getString("building_type"));
            hashList.put("building_form", js.getJSONObject("type").getString("building_form"));
            hashList.put("room_type", js.getJSONObject("type").getString("room_type"));
            houses.add(hashList);

        }

    }

    /**
     * Binds the views, adds the tabs, and wires the tab, back, list and button handlers. It needs
     * mRequestManager to be set already.
     */
    private void viewInit() {
        area_back = (LinearLayout) findViewById(R.id.linear_left);
        house_list = (ListView) findViewById(com.nornetro.dukkubitwo.R.id.favorite_list);
        no_result = (ViewGroup) findViewById(com.nornetro.dukkubitwo.R.id.no_result);
        btn_go = (TextView) findViewById(com.nornetro.dukkubitwo.R.id.btn_go);

        TabLayout tabs = (TabLayout) findViewById(com.nornetro.dukkubitwo.R.id.tab);
        // The tab order fixes the category mapping: position 0 is category 1, position 1 is 2, and
        // position 2 is 3.
        tabs.addTab(tabs.newTab().setText(getResources().getString(com.nornetro.dukkubitwo.R.string.onetworoom)));
        tabs.addTab(tabs.newTab().setText(getResources().getString(com.nornetro.dukkubitwo.R.string.oneroomtel)));
        tabs.addTab(tabs.newTab().setText(getResources().getString(com.nornetro.dukkubitwo.R.string.sharehouse)));
        // The listener is registered after the tabs are added, so the first tab's initial
        // selection triggers no load; onCreate loads category 1 itself.
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab position plus one gives the category; for example, the third tab has
                // position 2 and loads category 3. Any other position is ignored.
                switch (tab.getPosition() + 1) {
                    case 1:
                    case 2:
                    case 3:
                        category = tab.getPosition() + 1;
                        loadList(category);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Tapping the current tab again does nothing, so it does not reload the list.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        area_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        house_list.setDivider(null);
        house_adapter = new HouseListAdapter(FavoriteListActivity.this, houses, mRequestManager);
        house_adapter.setOnOptionClickListener(this);
        house_list.setAdapter(house_adapter);
        Draveza.addScrollView(house_list);
        // Returning true consumes the touch, so the list cannot be scrolled or tapped while a
        // removal is running.
        house_list.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (inProgress) {
                    return true;
                }
                return false;
            }
        });

        house_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> a, View v, int position, long id) {
                selected = position;

                Intent intent;
                // Category "2" opens OneRoomTelDetailV2Activity and "3" opens
                // ShareHouseDetailV2Activity, both with a "hid" extra. Any other value, including
                // "1" or a missing one, opens HouseDetailV3Activity with a "hidx" extra.
                String chk_category = houses.get(position).get("category");
                if (!UtilsClass.isEmpty(chk_category) && chk_category.equals("2")) {
                    MDEBUG.d("setOnItemClickListener OneRoomTelDetailActivity");
                    intent = new Intent(FavoriteListActivity.this, OneRoomTelDetailV2Activity.class);
                    intent.putExtra("hid", houses.get(selected).get("hidx"));
                } else {
                    if (!UtilsClass.isEmpty(chk_category) && chk_category.equals("3")) {
                        MDEBUG.d("setOnItemClickListener ShareHouseDetailActivity");
                        intent = new Intent(FavoriteListActivity.this, ShareHouseDetailV2Activity.class);
                        intent.putExtra("hid", houses.get(selected).get("hidx"));
                    } else {
                        MDEBUG.d("setOnItemClickListener HouseDetailV2Activity");
                        intent = new Intent(FavoriteListActivity.this, HouseDetailV3Activity.class);
                        intent.putExtra("hidx", houses.get(selected).get("hidx"));
                    }
                }
                // Only rows from parseOneTwoRoomData have "isFa"; for category 2 and 3 rows this
                // extra is null.
                intent.putExtra("isFa", houses.get(selected).get("isFa"));
                // Request code 0 is the one onActivityResult looks for.
                startActivityForResult(intent, 0);
            }
        });

        // Sends RESULT_OK back to the caller before closing.
        btn_go.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    /**
     * Every exit plays the right-slide transition, including the back area, btn_go and the early
     * finish in onCreate.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(com.nornetro.dukkubitwo.R.anim.atv_right_in, com.nornetro.dukkubitwo.R.anim.atv_right_out);
    }

    /**
     * Acts only on request code 0 with RESULT_OK: it refreshes the adapter unless the "favorite"
     * extra equals "true", and logs in that case instead.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && resultCode == RESULT_OK) {
            String _data = data.getStringExtra("favorite");
            MDEBUG.d("_data : " + _data);
            if (_data == null || !data.getStringExtra("favorite").equals("true")) {
                house_adapter.notifyDataSetChanged();
            } else
                MDEBUG.d("액션 없음");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the activity is being recreated from saved state, it closes at once and returns
        // before setContentView, so no views are looked up and no request is made.
        if (savedInstanceState != null) {
            finish();
            return;
        }

        setContentView(com.nornetro.dukkubitwo.R.layout.activity_favorite_list);
        overridePendingTransition(com.nornetro.dukkubitwo.R.anim.atv_left_in, com.nornetro.dukkubitwo.R.anim.atv_left_out);
        // init must come before loadList, because loadList uses house_adapter, which viewInit
        // creates.
        init();
        loadList(category);
    }

    @Override
    protected void onDestroy() {
        // Disposing the pending request stops its callbacks from touching views after destroy;
        // later callbacks that check houses for null skip their work once it is null.
        disposable.clear();
        houses = new ArrayList<>();
        houses = null;
        mRequestManager = null;
        super.onDestroy();
    }

    /**
     * Sends the deselect request for the row at position in an AsyncTask, and on success slides
     * the row's view out and removes the row from houses.
     */
    @Override
    @SuppressLint("StaticFieldLeak")
    public void onOptionClick(final int position, final View view) {
        // A second option click is ignored while a removal is running.
        if (inProgress) return;
        // The bounds check skips positions that no longer exist, for example when the list was
        // reloaded or emptied after the adapter reported the click.
        if (houses != null && houses.size() > position) {
            // The row map is captured now and later removed with houses.remove(row), which removes
            // the first map equal to it, even if positions have shifted in the meantime.
            final HashMap<String, String> row = houses.get(position);
            new AsyncTask<String, String, String>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    inProgress = true;
                }
                @Override
                protected String doInBackground(String... params) {
                    // Returns "Y" only when the response parses and its "error" field is "0"; any
                    // other value or any exception gives "N".
                    String result = "N";
                    ApiCaller api = new ApiCaller();
                    api.setMethod("get");
                    api.setFunction("deselect_favorite");
                    api.addParams("hidx", row.get("hidx"));
                    // The user id comes from NornetroApplication.loginData, which must be set when
                    // this runs.
                    api.addParams("uidx", NornetroApplication.loginData.getUidx());

                    try {
                        String _data = api.getResponse();
                        JSONObject jObj = new JSONObject(_data);
                        if (jObj.getString("error").equals("0")) {
                            result = "Y";
                        } else {
                            result = "N";
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        result = "N";
                    }
                    return result;
                }

                protected void onPostExecute(String _result) {
                    super.onPostExecute(_result);

                    if (_result == null) {
                        new NornetroToast(FavoriteListActivity.this, "일시적인 오류가 발생했습니다. 잠시 후 다시 시도해주세요.", 0);
                    } else {
                        // On "N" the row stays in the list and only a toast is shown.
                        if (_result.equals("N")) {
                            new NornetroToast(FavoriteListActivity.this, "네트워크 상태를 확인해주세요.", 0);
                        } else {
                            try {
                                inProgress = true;
                                Animation img_ani = AnimationUtils.loadAnimation(FavoriteListActivity.this, com.nornetro.dukkubitwo.R.anim.img_to_right);
                                // The slide animation starts on the row's view, and the row is
                                // removed from houses 100 ms later in the posted Runnable.
                                view.startAnimation(img_ani);
                                view.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            houses.remove(row);
                                            house_adapter.notifyDataSetChanged();

                                            // After the removal, an empty list shows the no_result
                                            // view again.
                                            if (houses.size() <= 0)
                                                no_result.setVisibility(View.VISIBLE);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        } finally {
                                            // The finally block clears the flag even when the
                                            // removal throws.
                                            inProgress = false;
                                        }
                                    }
                                }, 100);

                                // This toast is shown right away, before the delayed removal runs.
                                new NornetroToast(FavoriteListActivity.this, "찜한 방 목록에서 삭제되었습니다.", 0);
                            } catch (ArrayIndexOutOfBoundsException e) {
                                // If the animation setup throws, the activity shows a toast and
                                // closes instead of leaving the list half updated.
                                e.printStackTrace();
                                new NornetroToast(FavoriteListActivity.this, "일시적인 오류가 발생했습니다.", 0);
                                finish();
                            } catch (Exception e) {
                                e.printStackTrace();
                                new NornetroToast(FavoriteListActivity.this, "일시적인 오류가 발생했습니다.", 0);
                                finish();
                            }
                        }
                    }
                    inProgress = false;
                }
            }.execute();
        }
    }
}
