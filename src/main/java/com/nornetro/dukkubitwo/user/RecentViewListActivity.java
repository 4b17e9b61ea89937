/*
 * Shows the signed-in user's recently viewed listings in a list with three tabs, one for each
 * listing category, and lets them open a listing or toggle it as a favorite. onCreate runs init,
 * which makes the Glide request manager and then builds the views and adapter, before loadList
 * fetches the first tab. Each tab switch clears the shared houses list and refills it from the
 * server response. The adapter reads these rows directly. When a detail screen returns, the opened
 * row is moved to the top and its favorite flag is refreshed. The favorite heart runs a background
 * request and updates the row only if that row is still in the list.
 */
package com.nornetro.dukkubitwo.user;

import android.annotation.SuppressLint;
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
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;
import io.draveza.service.Draveza;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class RecentViewListActivity extends NornetroAppBaseActivity implements HouseListAdapter.OnOptionClickListener {
	/**
	 * Position in houses of the row whose detail screen was opened, or -1 when none is pending;
	 * onActivityResult reads it and then resets it.
	 */
	private int selected = -1;
	/**
	 * While true, the list's touch listener consumes every touch, so the list neither scrolls nor
	 * takes clicks.
	 */
	private boolean inProgress = false;
	private LinearLayout area_back;
	/**
	 * Category currently shown: 1, 2 or 3. These are the first, second and third tabs, and the
	 * starting value 1 matches the first tab.
	 */
	private int category = 1;
	private HouseListAdapter house_adapter;
	/**
	 * Backing rows for house_adapter; the adapter gets this same list object, so code mutates it
	 * in place and then calls notifyDataSetChanged rather than replacing it.
	 */
	private ArrayList<HashMap<String, String>> houses = new ArrayList<HashMap<String, String>>();
	private ListView house_list;
	private ViewGroup no_result;
	private TextView btn_go;
    /**
     * Holds the subscription for the list request in progress, so that loadList and onDestroy can
     * cancel it.
     */
    private CompositeDisposable disposable = new CompositeDisposable();
	private CompositeDisposable selectcompositeDisposable = new CompositeDisposable();
	private CompositeDisposable deselectcompositeDisposable = new CompositeDisposable();

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(com.nornetro.dukkubitwo.R.anim.atv_right_in, com.nornetro.dukkubitwo.R.anim.atv_right_out);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(requestCode == 0 && resultCode == RESULT_OK){
			if(selected != -1) {
				houses.get(selected).put("fav", !TextUtils.isEmpty(data.getStringExtra("fav")) ? data.getStringExtra("fav") : "false");
				houses.add(0, houses.get(selected));
				// The insert at index 0 shifted the original row one place right, so its old copy
				// is now at selected + 1.
				houses.remove(selected + 1);
				selected = -1;
				house_adapter.notifyDataSetChanged();
			}
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(savedInstanceState != null){
			finish();
			return ;
		}
		setContentView(com.nornetro.dukkubitwo.R.layout.activity_recent_view_list);

		overridePendingTransition(com.nornetro.dukkubitwo.R.anim.atv_left_in, com.nornetro.dukkubitwo.R.anim.atv_left_out);

		// init must run before loadList, because loadList calls notifyDataSetChanged on the
		// adapter that viewInit creates.
		init();
		loadList(category);
	}

	@Override
	protected void onDestroy() {
        disposable.clear();
        houses = new ArrayList<HashMap<String, String>>();
		houses = null;
        mRequestManager = null;
		super.onDestroy();
	}

    /**
     * Glide request manager tied to this activity's lifecycle; the list adapter uses it to load
     * thumbnails.
     */
    private RequestManager mRequestManager;
	private void init(){

		// Created before viewInit because the adapter constructor takes it.
		mRequestManager = Glide.with(this);
		viewInit();
	}

/**
 * 최근본매물 리스트 요청
 * @param listCategory (원투룸 or 원룸텔 또는 셰어하우스)  = 1 또는 2 또는 3
 */
	private void loadList(final int listCategory){
        // Cancels any earlier request still running, so a fast tab switch can't append a stale
        // category's rows to the new list.
        disposable.clear();
        houses.clear();
        // Clearing and notifying first blanks the list at once while the new request runs.
        house_adapter.notifyDataSetChanged();
        RequestApi retrofitInstance = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance()
                .getOkHttpClient(RetrofitApi.METHOD.GET)).create(RequestApi.class);

		// The request runs on the IO scheduler and delivers results on the main thread, so onNext
		// and onComplete may change houses and the views directly.
		disposable.add(retrofitInstance.requestRecentList(listCategory)
                .subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.onBackpressureBuffer(1)
                .subscribeWith(new DisposableSubscriber<JsonObject>() {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        if(jsonObject != null) {
                            JSONObject json_list;
                            try {
                                // The Gson tree is re-parsed as org.json so that the getX calls
                                // throw on missing keys; any such throw ends parsing of this
                                // response.
                                json_list = new JSONObject(jsonObject.toString());
                                switch (listCategory) {
                                    // One/two-room listings: the category is fixed at "1", and
                                    // nested attribute, floor, info, price and type objects are
                                    // flattened into one map. Every getString in this case is
                                    // required, so one missing key ends the whole loop.
                                    case 1: {
                                        JSONArray json_array = json_list.getJSONArray("results"); //원투룸은 json key : results
                                        for (int i = 0; i < json_array.length(); i++) {
                                            JSONObject hidx_data = json_array.getJSONObject(i);
                                            HashMap<String, String> hidx_map = new HashMap<String, String>();
                                            hidx_map.put("hidx", hidx_data.getString("hidx"));
                                            hidx_map.put("category", "1");
                                            hidx_map.put("fav", hidx_data.getString("favorite"));
                                            hidx_map.put("recommended", hidx_data.getJSONObject("attribute").getString("recommended"));
                                            hidx_map.put("isReported", hidx_data.getJSONObject("attribute").getString("isReported"));
                                            hidx_map.put("naverVerification", hidx_data.getJSONObject("attribute").getString("naverVerification"));
                                            hidx_map.put("withoutFee", hidx_data.getJSONObject("attribute").getString("withoutFee"));
                                            hidx_map.put("safeDirectTrade", hidx_data.getJSONObject("attribute").getString("safeDirectTrade"));
                                            hidx_map.put("isFa", hidx_data.getJSONObject("attribute").getString("isFa"));
                                            hidx_map.put("verificationType", hidx_data.getJSONObject("attribute").getString("verificationType"));
                                            // peterVerified is read with the opt calls, so a
                                            // missing key gives an empty string instead of a
                                            // throw; this works only if the attribute object
                                            // itself exists, as the lines above require.
                                            hidx_map.put("peterVerified", hidx_data.optJSONObject("attribute").optString("peterVerified"));
                                            hidx_map.put("target", hidx_data.getJSONObject("floor").getString("target"));
                                            hidx_map.put("total", hidx_data.getJSONObject("floor").getString("total"));
                                            hidx_map.put("floor_type", hidx_data.getJSONObject("floor").getString("floor_type"));
                                            hidx_map.put("subject", hidx_data.getJSONObject("info").getString("subject"));
                                            hidx_map.put("room_count", hidx_data.getJSONObject("info").getString("room_count"));
                                            hidx_map.put("img_path", hidx_data.getJSONObject("info").getString("thumbnail"));
                                            hidx_map.put("is_octop", hidx_data.getJSONObject("info").getString("is_octop"));
                                            hidx_map.put("is_half_underground",hidx_data.getJSONObject("info").getString("is_half_underground"));
                                            hidx_map.put("deposit", hidx_data.getJSONObject("price").getString("deposit"));
                                            hidx_map.put("monthly_fee", hidx_data.getJSONObject("price").getString("monthly_fee"));
                                            hidx_map.put("maintenance_cost", hidx_data.getJSONObject("price").getString("maintenance_cost"));
                                            hidx_map.put("contract_type", hidx_data.getJSONObject("type").getString("contract_type"));
                                            hidx_map.put("building_type", hidx_data.getJSONObject("type").getString("building_type"));
                                            hidx_map.put("building_form", hidx_data.getJSONObject("type").getString("building_form"));
                                            hidx_map.put("room_type", hidx_data.getJSONObject("type").getString("room_type"));
                                            houses.add(hidx_map);
                                        }
                                        break;
                                    }
                                    // One-room-tel listings: only items whose "type" is "normal"
                                    // become rows, the category comes from the server, and the
                                    // server's "hid" is stored under "hidx" like the other
                                    // categories.
                                    case 2: {
                                        JSONArray json_array = json_list.getJSONArray("data"); // 원룸텔은 json key : data
                                        for (int i = 0; i < json_array.length(); i++) {
                                            JSONObject hidx_data = json_array.getJSONObject(i);

                                            if ("normal".equals(hidx_data.getString("type"))) {
                                                HashMap<String, String> hidx_map = new HashMap<String, String>();
                                                hidx_map.put("category", hidx_data.getString("category"));
                                                hidx_map.put("user_type", hidx_data.getString("type"));

                                                // A non-null subtype equal to "banner" overrides
                                                // user_type, so the adapter can treat the row as a
                                                // one-room-tel banner.
                                                if (!hidx_data.isNull("subtype")) {
                                                    if ("banner".equals(hidx_data.getString("subtype"))) {
                                                        hidx_map.put("user_type", "one_room_tel_banner");
                                                    }
                                                }
                                                hidx_map.put("hidx", hidx_data.getString("hid"));
                                                hidx_map.put("description", hidx_data.getString("description"));
                                                hidx_map.put("img_path", hidx_data.getString("thumbnail"));
                                                hidx_map.put("price_monthly_min", hidx_data.getString("price_monthly_min"));
                                                hidx_map.put("price_monthly_max", hidx_data.getString("price_monthly_max"));
                                                hidx_map.put("fav", hidx_data.getString("is_favorite"));
                                                hidx_map.put("recentView", hidx_data.getString("is_seen"));
                                                hidx_map.put("floor_used", hidx_data.getString("floor_used"));
                                                hidx_map.put("size_min", hidx_data.getString("size_min"));
                                                hidx_map.put("size_max", hidx_data.getString("size_max"));
                                                hidx_map.put("gtype", hidx_data.getString("gtype"));
                                                hidx_map.put("name", hidx_data.getString("name"));
                                                hidx_map.put("options", hidx_data.getString("options"));
                                                houses.add(hidx_map);
                                            }
                                        }
                                        break;
                                    }

                                    // Share-house listings follow the same "normal" filter and
                                    // banner relabelling as case 2, but use their own set of
                                    // fields.
                                    case 3: {
                                        JSONArray json_array = json_list.getJSONArray("data"); // 셰어하우스는 json key : data
                                        for (int i = 0; i < json_array.length(); i++) {
                                            JSONObject hidx_data = json_array.getJSONObject(i);

                                            if ("normal".equals(hidx_data.getString("type"))) {
                                                HashMap<String, String> hidx_map = new HashMap<String, String>();
                                                hidx_map.put("category", hidx_data.getString("category"));
                                                hidx_map.put("user_type", hidx_data.getString("type"));

                                                if (!hidx_data.isNull("subtype")) {
                                                    if ("banner".equals(hidx_data.getString("subtype"))) {
                                                        hidx_map.put("user_type", "share_house_banner");
                                                    }
                                                }

                                                hidx_map.put("hidx", hidx_data.getString("hid"));
                                                hidx_map.put("img_path", hidx_data.getString("thumbnail"));
                                                // The deposit bounds can be JSON null, so they are
                                                // stored only when present; a row may lack either
                                                // key.
                                                if (!hidx_data.isNull("price_deposit_min")) {
                                                    hidx_map.put("price_deposit_min", hidx_data.getString("price_deposit_min"));
                                                }
                                                if (!hidx_data.isNull("price_deposit_max")) {
                                                    hidx_map.put("price_deposit_max", hidx_data.getString("price_deposit_max"));
                                                }
                                                hidx_map.put("price_monthly_min", hidx_data.getString("price_monthly_min"));
                                                hidx_map.put("price_monthly_max", hidx_data.getString("price_monthly_max"));
                                                hidx_map.put("fav", hidx_data.getString("is_favorite"));
                                                hidx_map.put("recentView", hidx_data.getString("is_seen"));
                                                hidx_map.put("gtype", hidx_data.getString("gtype"));
                                                hidx_map.put("themes", hidx_data.getString("themes"));
                                                hidx_map.put("name", hidx_data.getString("name"));
                                                hidx_map.put("cond_age", hidx_data.getString("cond_age"));
                                                hidx_map.put("options", hidx_data.getString("options"));
                                                hidx_map.put("description", hidx_data.getString("description"));
                                                houses.add(hidx_map);
                                            }
                                        }
                                        break;
                                    }
                                }
                            } catch (Exception e) {
                                onError(e);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        new NornetroToast(getApplicationContext(), "리스트를 불러 올 수 없었습니다",Toast.LENGTH_SHORT).show();
                    }

					@Override
                    public void onComplete() {
                    	if(houses != null && houses.size() > 0){
                    		no_result.setVisibility(View.GONE);
						}else{
                    		no_result.setVisibility(View.VISIBLE);
						}

                        house_adapter.notifyDataSetChanged();
                    }
                }));
	}

	/**
	 * Binds the views, builds the three tabs and attaches the adapter and listeners. The adapter
	 * is handed the houses list itself, which loadList and onActivityResult later mutate.
	 */
	private void viewInit(){
		area_back = findViewById(R.id.linear_left);
		house_list = findViewById(com.nornetro.dukkubitwo.R.id.favorite_list);
		no_result = findViewById(com.nornetro.dukkubitwo.R.id.no_result);
		btn_go = findViewById(com.nornetro.dukkubitwo.R.id.btn_go);

		TabLayout tab = findViewById(com.nornetro.dukkubitwo.R.id.tab);

		// Tabs are added in the order one/two-room, one-room-tel, share-house. Their zero-based
		// positions plus one give the category numbers 1 to 3 that requestRecentList takes.
		tab.addTab(tab.newTab().setText(getResources().getString(com.nornetro.dukkubitwo.R.string.onetworoom)));
		tab.addTab(tab.newTab().setText(getResources().getString(com.nornetro.dukkubitwo.R.string.oneroomtel)));
		tab.addTab(tab.newTab().setText(getResources().getString(com.nornetro.dukkubitwo.R.string.sharehouse)));

		// Only a change of tab reloads. Reselecting the current tab does nothing, and adding tabs
		// before the listener is attached means the initial load comes from onCreate.
		tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tabs) {
				// Example: the second tab has position 1, which maps to category 2 and loads the
				// one-room-tel list.
				switch (tabs.getPosition()+1) {
					case 1: {
						category = 1;
						loadList(category);
						break;
					}
					case 2: {
						category = 2;
						loadList(category);
						break;
					}
					case 3: {
						category = 3;
						loadList(category);
						break;
					}
				}
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tabs) {
			}

			@Override
			public void onTabReselected(TabLayout.Tab tabs) {
			}
		});

		house_list.setDivider(null);
		// This activity is registered as the option-click listener, so a tap on a row's favorite
		// control arrives at onOptionClick with the row position.
		house_adapter = new HouseListAdapter(this, houses, mRequestManager);
		house_adapter.setOnOptionClickListener(this);
		house_list.setAdapter(house_adapter);
        Draveza.addScrollView(house_list);
		house_list.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning true consumes the event, so the ListView does no scrolling or item
				// clicks while inProgress is set.
				if(inProgress){
					return true;
				}
				return false;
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
				// Remembered so that onActivityResult knows which row to update and move.
				selected = position;
				Intent go = null;
				String hidx_category = houses.get(position).get("category");
				if(!UtilsClass.isEmpty(hidx_category) && hidx_category.equals("2")){  // 원룸텔 상세
					go = new Intent(RecentViewListActivity.this, OneRoomTelDetailV2Activity.class);
					go.putExtra("hid", houses.get(selected).get("hidx"));
				} else if(!UtilsClass.isEmpty(hidx_category) && hidx_category.equals("3")){ // 셰어하우스 상세
					go = new Intent(RecentViewListActivity.this, ShareHouseDetailV2Activity.class);
					go.putExtra("hid", houses.get(selected).get("hidx"));
				}else {
					go = new Intent(RecentViewListActivity.this, HouseDetailV3Activity.class);
					go.putExtra("hidx", houses.get(selected).get("hidx"));
				}
				go.putExtra("isFa",houses.get(position).get("isFa"));
				// Request code 0 is the code that onActivityResult checks for.
				startActivityForResult(go, 0);
			}
		});

		btn_go.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MDEBUG.d("방보러가기");
				// Returns RESULT_OK to the screen that opened this list, then closes.
				setResult(RESULT_OK);
				finish();
			}
		});




	}

	@Override
	@SuppressLint("StaticFieldLeak")
	public void onOptionClick(int position, View view) {
		final int idx = position;
		final ImageView btn = (ImageView)view.findViewById(com.nornetro.dukkubitwo.R.id.image_favorite);

		// Favorites need a logged-in user id, so with no uidx nothing is sent.
		if(TextUtils.isEmpty(NornetroApplication.loginData.getUidx())){
			new NornetroToast(this, "찜 목록 추가는 로그인이 필요한 기능입니다.", Toast.LENGTH_SHORT);
			return;
		}
		// The row map is captured now, because by the time the request finishes the list may have
		// been reloaded and the position may point at a different row.
		final HashMap<String, String> row = houses.get(idx);

		if(houses.get(idx).get("fav") == null || UtilsClass.isEmpty(houses.get(idx).get("fav")) || houses.get(idx).get("fav").equals("false")){
			new AsyncTask<String, String, String>() {
				@Override
				protected String doInBackground(String... params) {
					// Defaults to "N", so any exception, unparsable response or non-"0" error code
					// is reported as a failed request.
					String result = "N";
					ApiCaller caller = new ApiCaller();
					caller.setMethod("get");
					caller.setFunction("select_favorite");
					caller.addParams("hidx", row.get("hidx"));
					caller.addParams("uidx", NornetroApplication.loginData.getUidx());
					try {
						String response = caller.getResponse();
						JSONObject json = new JSONObject(response);
						if(json.getString("error").equals("0")){
							result = "Y";
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					return result;
				}

				@Override
				protected void onPostExecute(String result) {
					super.onPostExecute(result);
					if(result == null){
						new NornetroToast(RecentViewListActivity.this, "일시적인 오류가 발생했습니다. 잠시 후 다시 시도해주세요.", Toast.LENGTH_SHORT);
					}else if(result.equals("N")){
						new NornetroToast(RecentViewListActivity.this, "네트워크 상태를 확인해주세요.", Toast.LENGTH_SHORT);
					}else{
						new NornetroToast(RecentViewListActivity.this, "찜한 방 목록에 추가되었습니다.", Toast.LENGTH_SHORT);
						// Skips the UI update when the activity has been destroyed, since houses
						// is then null, or when a tab switch has cleared the list. contains
						// compares maps by contents, so an equal row in the reloaded list also
						// passes.
						if (houses == null || !houses.contains(row)) {
							return;
						}
						btn.setVisibility(View.VISIBLE);
						btn.setImageDrawable(ContextCompat.getDrawable(RecentViewListActivity.this, com.nornetro.dukkubitwo.R.drawable.ic_like_red));
						// "1" is not null, empty or "false", so the next tap on this row takes the
						// deselect branch.
						row.put("fav", "1");
					}
				}
			}.execute();
		}else {
			new AsyncTask<String, String, String>() {
				@Override
				protected String doInBackground(String... params) {
					// Same request and result convention as the select branch, except that it
					// sends deselect_favorite.
					String result = "N";
					ApiCaller caller = new ApiCaller();
					caller.setMethod("get");
					caller.setFunction("deselect_favorite");
					caller.addParams("hidx", row.get("hidx"));
					caller.addParams("uidx", NornetroApplication.loginData.getUidx());
					try {
						String response = caller.getResponse();
						JSONObject json = new JSONObject(response);
						if (json.getString("error").equals("0")) {
							result = "Y";
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					return result;
				}

				@Override
				protected void onPostExecute(String result) {
					super.onPostExecute(result);
					if (result == null) {
						new NornetroToast(RecentViewListActivity.this, "일시적인 오류가 발생했습니다. 잠시 후 다시 시도해주세요.", Toast.LENGTH_SHORT);
					} else if (result.equals("N")) {
						new NornetroToast(RecentViewListActivity.this, "네트워크 상태를 확인해주세요.", Toast.LENGTH_SHORT);
					} else {
						new NornetroToast(RecentViewListActivity.this, "찜한 방 목록에서 삭제되었습니다.", Toast.LENGTH_SHORT);
						// Same guard as the select branch, against a destroyed activity or a
						// reloaded list.
						if (houses == null || !houses.contains(row)) {
							return;
						}
						btn.setVisibility(View.VISIBLE);
						// The gray heart shows the removed state, and the row's "fav" value is
						// then set to the string "null".
						btn.setImageDrawable(ContextCompat.getDrawable(RecentViewListActivity.this, com.nornetro.dukkubitwo.R.drawable.ic_like_gray));
						row.put("fav", "null");
					}
				}
			}.execute();
		}
	}

}
