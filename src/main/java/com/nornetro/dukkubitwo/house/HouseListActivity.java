package com.nornetro.dukkubitwo.house;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.adapter.HouseListAdapter;
import com.nornetro.dukkubitwo.etc.NornetroToast;
import com.nornetro.dukkubitwo.http.ApiCaller;
import com.nornetro.dukkubitwo.model.Banners;
import com.nornetro.dukkubitwo.sharedpreferences.DefaultFilter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * The list of the houses in the main map's area (the bounds it passes as extras) under the 원투룸
 * filter, 20 a page: the next page loads when the last row shows. A row opens the listing's detail;
 * its heart marks the listing as a favourite or takes the mark off. The list's zero banner takes
 * its image and link from the intro's banners.
 */
public class HouseListActivity extends NornetroAppBaseActivity implements HouseListAdapter.OnOptionClickListener {

    public static String zero_banner_path = "";
    public static String zero_banner_link = "";

    private final ArrayList<HashMap<String, String>> houses = new ArrayList<>();
    private HouseListAdapter adapter;
    private TextView tv_count;
    private int total = 0;
    private int page = 0;
    private boolean loading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_list);

        Banners.BannerData zeroBanner = Banners.getInstance().getBanner("zero_list_banner");
        if (zeroBanner != null) {
            zero_banner_path = zeroBanner.getPath();
            zero_banner_link = zeroBanner.getLink();
        }

        findViewById(com.appz.dukkuba.R.id.linear_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_count = findViewById(R.id.tv_count);
        StickyListHeadersListView list = findViewById(R.id.list_house);
        adapter = new HouseListAdapter(this, houses, Glide.with(this));
        adapter.setOnOptionClickListener(this);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(HouseListActivity.this, HouseDetailV3Activity.class);
                intent.putExtra("hidx", houses.get(position).get("hidx"));
                startActivity(intent);
            }
        });
        list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (!loading && page > 0 && houses.size() < total && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    loadPage(page + 1);
                }
            }
        });
        loadPage(1);
    }

    @SuppressLint("StaticFieldLeak")
    private void loadPage(final int pageIndex) {
        loading = true;
        final DefaultFilter f = NornetroApplication.defaultFilter;
        final ApiCaller apiCaller = new ApiCaller();
        apiCaller.setMethod("get");
        for (String bound : new String[]{"sw_lat", "sw_lng", "ne_lat", "ne_lng"}) {
            apiCaller.addParams(bound, getIntent().getDoubleExtra(bound, 0));
        }
        apiCaller.addParams("deposit_from", f.getDepositFrom());
        apiCaller.addParams("deposit_to", f.getDepositTo());
        apiCaller.addParams("monthly_fee_from", f.getFeeFrom());
        apiCaller.addParams("monthly_fee_to", f.getFeeTo());
        apiCaller.addParams("isManagerFee", f.includeMaintenanceExpence);
        apiCaller.addParams("building_type", f.getBuildingTypeRow());
        apiCaller.addParams("contract_type", f.getContractTypeRow());
        apiCaller.addParams("room_type", f.getRoomTypeRow());
        apiCaller.addParams("room_size", f.getRoomSizeRow());
        apiCaller.addParams("option", f.getOptionRow());
        apiCaller.addParams("floor", f.getFloorTypeRow());
        apiCaller.addParams("page_id", pageIndex);
        apiCaller.addParams("build", true);

        new AsyncTask<Void, Void, JSONObject>() {
            @Override
            protected JSONObject doInBackground(Void... voids) {
                try {
                    return new JSONObject(apiCaller.getResponse());
                } catch (Exception e) {
                    return null;
                }
            }

            @Override
            protected void onPostExecute(JSONObject result) {
                loading = false;
                if (result == null) {
                    return;
                }
                try {
                    total = result.getInt("total");
                    page = pageIndex;
                    JSONArray rows = result.getJSONArray("houses");
                    for (int i = 0; i < rows.length(); i++) {
                        JSONObject row = rows.getJSONObject(i);
                        HashMap<String, String> house = new HashMap<>();
                        for (Iterator<String> keys = row.keys(); keys.hasNext(); ) {
                            String key = keys.next();
                            house.put(key, row.getString(key));
                        }
                        houses.add(house);
                    }
                    tv_count.setText(getString(R.string.house_list_count, total));
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.execute();
    }

    @Override
    @SuppressLint("StaticFieldLeak")
    public void onOptionClick(int position, View view) {
        if (TextUtils.isEmpty(NornetroApplication.loginData.getUidx())) {
            new NornetroToast(this, "찜 목록 추가는 로그인이 필요한 기능입니다.", Toast.LENGTH_SHORT);
            return;
        }
        final HashMap<String, String> house = houses.get(position);
        final boolean select = !"true".equals(house.get("fav"));
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... voids) {
                ApiCaller api = new ApiCaller();
                api.setMethod("get");
                api.setFunction(select ? "select_favorite" : "deselect_favorite");
                api.addParams("hidx", house.get("hidx"));
                api.addParams("uidx", NornetroApplication.loginData.getUidx());
                try {
                    return new JSONObject(api.getResponse()).getString("error").equals("0");
                } catch (Exception e) {
                    return false;
                }
            }

            @Override
            protected void onPostExecute(Boolean done) {
                if (!done) {
                    new NornetroToast(HouseListActivity.this, "네트워크 상태를 확인해주세요.", Toast.LENGTH_SHORT);
                    return;
                }
                new NornetroToast(HouseListActivity.this, select ? "찜한 방 목록에 추가되었습니다." : "찜한 방 목록에서 삭제되었습니다.", Toast.LENGTH_SHORT);
                house.put("fav", String.valueOf(select));
                adapter.notifyDataSetChanged();
            }
        }.execute();
    }
}
