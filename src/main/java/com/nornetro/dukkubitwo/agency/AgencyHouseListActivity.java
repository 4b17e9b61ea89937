/*
 * Shows every listing of one agent or agency, whose index arrives as the "midx" extra, beneath a
 * header that is either a banner or a profile block, and lets the user dial that agent. onCreate
 * reads the extras, builds the header and calls loadAgencyListV2. That call fills the houses rows,
 * builds the adapter and stores the first row's hidx in mUidx before calling loadHouseDetail. The
 * detail response becomes the House, User and Agency wrappers, which supply the safe-number label
 * and the contact dialog, and call() dials and then records the contact in preferences, Adjust and
 * the server.
 */
package com.nornetro.dukkubitwo.agency;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.appz.dukkuba.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.JSONGetInterface;
import com.nornetro.dukkubitwo.JSONTypes;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.Utils.UtilsClass;
import com.nornetro.dukkubitwo.Utils.UtilsKotlin;
import com.nornetro.dukkubitwo.adapter.HouseListAdapter;
import com.nornetro.dukkubitwo.etc.ContactAgencyDialog;
import com.nornetro.dukkubitwo.etc.NornetroToast;
import com.nornetro.dukkubitwo.house.HouseDetailV2Activity;
import com.nornetro.dukkubitwo.house.OneRoomTelDetailActivity;
import com.nornetro.dukkubitwo.house.ShareHouseDetailActivity;
import com.nornetro.dukkubitwo.house.ShowImageActivity;
import com.nornetro.dukkubitwo.http.ApiCaller;
import com.nornetro.dukkubitwo.http.RetrofitApi;
import com.nornetro.dukkubitwo.http.request.RequestApi;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.draveza.service.Draveza;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AgencyHouseListActivity extends NornetroAppBaseActivity implements
		HouseListAdapter.OnOptionClickListener {
	private ListView list_agency;
	/**
	 * Index into houses of the row whose detail screen was opened with startActivityForResult; -1
	 * means no row is open. onActivityResult reads it and then resets it, and the state bundle
	 * keeps it.
	 */
	private int selected = -1;
	private static final int FLING_JUMP_HIGH_THRESHOLD = 120;
	private static final int FLING_JUMP_LOW_THRESHOLD = 80;
	private boolean dragging = false;
	/**
	 * Row data shared by reference with HouseListAdapter. Each map holds string fields keyed as in
	 * the parsers, for example "hidx", "category" and "fav". Parsers append to it and the
	 * favourite and result handlers change rows in place before notifying the adapter.
	 */
	private ArrayList<HashMap<String, String>> houses = new ArrayList<HashMap<String, String>>();
	private HouseListAdapter house_adapter;
	public String agency_name = "";
	public String master_idx = "";
	/**
	 * hidx of the first listed house, or empty when the list is empty. It drives the detail
	 * request, the SMS level call, the Adjust sale number and the note_contact call, and
	 * Integer.parseInt on it throws when it is empty.
	 */
	public String mUidx = "";
	public String image_profile_path = "";
	public String telephone = "";
	/**
	 * Becomes "1" once call() has started a dial intent.
	 */
	private String contacted = "";
	private TextView text_count;
	private TextView text_agency_name;
	private TextView text_master_and_addr;
	private TextView text_list_count;
	private TextView text_area;
	private LinearLayout area_back;

	private ImageView image_profile;
	private String master_name = "";

	private RequestManager mRequestManager;
	private Target<Drawable> target;
	private ConstraintLayout clBanner;
	private ImageView ivBannerImg;
	private TextView tvGu;
	private TextView tvLeftGu;
	private TextView tvStoreName;
	private TextView tvBannerInfo;
	private RelativeLayout rlBtnCall;
	private LinearLayout llBtn_call;
	private TextView tvGreeting;
	private RelativeLayout rlBanner;
	private String banner_img = "";
	private String banner_status = "";
	private String description = "";
	private String banner_sido = "";
	private String banner_gu = "";
	private String banner_img_agency = "";
	private TextView text_list_count_banner;
	private RelativeLayout rlGreetingsTitle;
	private ConstraintLayout clGreeting;
	private TextView tvLine2;

	private LinearLayout llPremium;

	/**
	 * The "detail" intent extra. The value "housedetail" selects the agency-house request and the
	 * "results" array, and any other value selects the agent request and the "list" array.
	 */
	private String detail = "";


	/**
	 * Holds the single live house-detail subscription. loadHouseDetail clears it before
	 * subscribing and onDestroy disposes it.
	 */
	private CompositeDisposable compositeDisposable = new CompositeDisposable();
	private CompositeDisposable agencyhouselistcompositeDisposable = new CompositeDisposable();
	private CompositeDisposable selectcompositeDisposable = new CompositeDisposable();
	private CompositeDisposable deselectcompositeDisposable = new CompositeDisposable();
	private CompositeDisposable sendsmslevelcompositeDisposable = new CompositeDisposable();
	/**
	 * Holds the list subscription of loadAgencyListV2, cleared on each call so that an earlier
	 * request is dropped, and disposed in onDestroy.
	 */
	private CompositeDisposable agentListDisposable = new CompositeDisposable();
	/**
	 * The full detail response from loadHouseDetail. getSafeNumber reads pp_safe_number from this
	 * field, not from a parameter, and the banner and call clicks pass it to showContactDialog.
	 */
	JSONObject houseDetail;
	House house;
	User user;
	Agency agency = null;


	/**
	 * Read-only wrapper around the "house" object of the detail response. The constructor rejects
	 * null with IllegalArgumentException.
	 */
	class House {
		JSONObject json;
		private House(JSONObject obj) {
			MDEBUG.d("House obj : " + obj.toString());
			if (obj == null) throw new IllegalArgumentException();
			this.json = obj;
		}

		/**
		 * Typed lookup used by all three wrappers in the same way. An empty key, a missing key and
		 * a JSON null all give null. Otherwise the first converter in JSONTypes that supports the
		 * type does the read, and failing that the raw value is cast. Any exception, such as a
		 * ClassCastException when a String value is asked for as Integer with no matching
		 * converter, also yields null.
		 */
		public <T> T get(String key, Class<T> type) {
			if (TextUtils.isEmpty(key)) return null;
			try {
				if (json.isNull(key)) return null;
				for (JSONGetInterface jsongi : JSONTypes.getInstance().getTypeList()) {
					if (jsongi.isSupport(type)) return (T) jsongi.cast(json, key);
				}
				return (T) type.cast(json.get(key));
			} catch (Exception e) {
				return null;
			}
		}

	}

	/**
	 * Wrapper around the "user" object of the detail response, with the same null-rejecting
	 * constructor and lookup rules as House.
	 */
	class User {
		JSONObject json;
		private User(JSONObject obj) {
			if (obj == null) throw new IllegalArgumentException();
			this.json = obj;
		}

		public <T> T get(String key, Class<T> type) {
			if (TextUtils.isEmpty(key)) return null;
			try {
				if (json.isNull(key)) return null;
				for (JSONGetInterface jsongi : JSONTypes.getInstance().getTypeList()) {
					if (jsongi.isSupport(type)) return (T) jsongi.cast(json, key);
				}
				return (T) type.cast(json.get(key));
			} catch (Exception e) {
				return null;
			}
		}

	}

	/**
	 * Wrapper around the optional "agency" object of the detail response. loadHouseDetail builds
	 * it only when that key is present and non-null.
	 */
	class Agency {
		JSONObject json;
		private Agency(JSONObject obj) {
			if (obj == null) throw new IllegalArgumentException();
			this.json = obj;
		}

		public <T> T get(String key, Class<T> type) {
			if (TextUtils.isEmpty(key)) return null;
			try {
				if (json.isNull(key)) return null;
				for (JSONGetInterface jsongi : JSONTypes.getInstance().getTypeList()) {
					if (jsongi.isSupport(type)) return (T) jsongi.cast(json, key);
				}
				return (T) type.cast(json.get(key));
			} catch (Exception e) {
				return null;
			}
		}

	}

	/**
	 * Dials the number held by the dialog, then records the contact. When no app accepts
	 * ACTION_DIAL the method shows a toast and returns before any tracking. After a successful
	 * start it sends the SMS level, sets the first-call flag, fires the Adjust and tracking calls
	 * and, for a logged-in user, posts note_contact.
	 */
	@SuppressLint("StaticFieldLeak")
	private void call(ContactAgencyDialog dialog) {
		// Hyphens are stripped before the number goes into the tel: URI, so a contact of 12-34
		// dials tel:1234.
		Intent i = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
				+ dialog.getContact().replace("-", "")));

		try {
			startActivity(i);
		} catch (Exception e) {
			new NornetroToast(AgencyHouseListActivity.this, "전화를 걸 수 있는 앱이 없습니다", 0);
			return;
		}

		// The SMS level notice is sent only for a plain "user" account or an account with no type,
		// and only when a house is loaded.
		if (("user".equals(NornetroApplication.loginData.getUser_type())
				|| TextUtils.isEmpty(NornetroApplication.loginData.getUser_type())) && !TextUtils.isEmpty(mUidx)) {
			sendSmsLevel(Integer.parseInt(mUidx));
		}

		// Set only after startActivity succeeded, since the failure path returns above.
		contacted = "1";

		try{
			// The isFirstCall flag goes from 0 to 1 on the first successful call and is never
			// written again here. It is stored before the parse below, so it is set even when
			// mUidx is empty.
			SharedPreferences cPrefs = getSharedPreferences("adjustCallSms", MODE_PRIVATE);
			int first = cPrefs.getInt("isFirstCall", 0);
			if(first == 0){
				SharedPreferences.Editor ed = cPrefs.edit();
				ed.putInt("isFirstCall",1);
				ed.apply();
			}


			// Integer.parseInt(mUidx) throws on an empty mUidx. The catch then skips this event
			// and every track call after it, because they all sit in the same try.
			callbackAdjust(1, Integer.parseInt(mUidx));
			trackFirstCall();
			trackFirstAction();
			trackFirstSmsAndCallPerDate();
			trackFirstCallPerDate();
			trackFirstConversion();
		}catch (Exception e){
			e.printStackTrace();
		}

		// note_contact runs only for a logged-in user. It sends hidx = mUidx and type "2", and its
		// Y/N result is computed but not used by anything.
		if(!TextUtils.isEmpty(NornetroApplication.loginData.getUidx())){
			// records the contact on the server
			new AsyncTask<String, String, String>() {
				@Override
				protected String doInBackground(String... arg0) {
					ApiCaller api = new ApiCaller();
					api.setMethod("get");
					api.setFunction("note_contact");
					api.addParams("hidx", mUidx);
					api.addParams("uidx", NornetroApplication.loginData.getUidx());
					api.addParams("type", "2");

					String res = "N";
					try {
						String result = api.getResponse();
						JSONObject obj = new JSONObject(result);
						if (obj.getString("error").equals("0")) {
							res = "Y";
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

					return res;
				}
			}.execute();
		}
	}

	/**
	 * Sends one Adjust event whose callback parameters are sale_num, fcm_token, date and type,
	 * plus utm_source when it is set. what picks the event token and type: 0 gives browse, 1 gives
	 * call and every other value gives sms. It is public and static, so other screens can call it
	 * with their own sale number.
	 */
	public static void callbackAdjust(int what, int num) throws Exception{

		String saleNum = ""+num;
		String fcm_token = NornetroApplication.pushToken;
		Date currentTime = Calendar.getInstance().getTime();
		// The date is local time rendered as 14 digits, in the order year, month, day, hour,
		// minute and second.
		String date = new SimpleDateFormat("yyyyMMddHHmmss").format(currentTime);


		AdjustEvent adjustEvent;
		Map<String, String> params2 = new HashMap<>();
		params2.put("sale_num", saleNum);
		params2.put("fcm_token", fcm_token);
		params2.put("date", date);
		if(what==0){
			adjustEvent = new AdjustEvent("2duei1"); //browse
			params2.put("type", "browse");
		}else if(what==1){
			adjustEvent = new AdjustEvent("71vn90"); //call
			params2.put("type", "call");
		}else {
			adjustEvent = new AdjustEvent("f2zenm"); //SMS
			params2.put("type", "sms");
		}


		// utm_source is added only when UtilsClass.isEmpty reports it non-empty, so the event
		// never carries an empty campaign value.
		if(!UtilsClass.isEmpty(NornetroApplication.utm_source)){
			params2.put("utm_source", NornetroApplication.utm_source);
		}

		for (String key : params2.keySet()) {
			adjustEvent.addCallbackParameter(key, params2.get(key));
		}
		Adjust.trackEvent(adjustEvent);
	}



	/**
	 * Builds the detail request from mUidx and master_idx. An empty mUidx throws
	 * NumberFormatException here, before any network work starts.
	 */
	private Observable<JsonObject> createDetailObservable(RequestApi api) {
		return api
				.requestHouseDetail(Integer.parseInt(mUidx), master_idx);
	}

	/**
	 * Formats the callable hours by passing the user's call-time fields, wrapped in CallTime, to
	 * UtilsKotlin.getCallableTime2.
	 */
	private String getCallableTime(User user) {
		return UtilsKotlin.getCallableTime2(new CallTime(user));

	}

	/**
	 * Plain holder of the call-time fields. It is fed both to UtilsKotlin.getCallableTime2 and to
	 * UtilsClass.assertCallableTime2, which decides whether the dialog shows the agent as callable
	 * now.
	 */
	public static class CallTime {
		public String call_start_time;
		public String call_end_time;
		public int call_opt_type;
		public String call_opt_start_time;
		public String call_opt_end_time;

		private CallTime(User user) {
			if (user == null) throw new IllegalArgumentException();
			this.call_start_time = user.get("call_start_time", String.class);
			this.call_end_time = user.get("call_end_time", String.class);
			// get returns null for a missing or null call_opt_type; the field then keeps 0.
			Integer opt_type = user.get("call_opt_type", Integer.class);
			this.call_opt_type = opt_type != null ? opt_type : 0;
			this.call_opt_start_time = user.get("call_opt_start_time", String.class);
			this.call_opt_end_time = user.get("call_opt_end_time", String.class);
		}

		/**
		 * Public constructor for callers that already hold the five values and have no User
		 * wrapper.
		 */
		public CallTime(String call_start_time, String call_end_time, int call_opt_type, String call_opt_start_time, String call_opt_end_time) {
			this.call_start_time = call_start_time;
			this.call_end_time = call_end_time;
			this.call_opt_type = call_opt_type;
			this.call_opt_start_time = call_opt_start_time;
			this.call_opt_end_time = call_opt_end_time;
		}


	}

	/**
	 * The first non-empty source wins, in the order of the comment below. The cro-device safe
	 * number counts only when c_device is exactly "cro". Any exception, such as a missing
	 * pp_safe_number key in obj, makes the whole lookup return an empty string, even if a later
	 * source has a value.
	 */
	private String getContact(JSONObject obj, House house, User user) {
		//전화번호 : 매칭 팀장님 콜 안심번호 > 팀장님 프로필 안심번호 > 매물전화번호 > 팀장님 프로필 전화번호
		String contact = "";
		try {
			String c_device = house.get("c_device", String.class);
			// contact is still empty at this point, so the isEmpty test always passes and the
			// result hinges on c_device and pp_safe_number.
			if (c_device != null && (c_device.equals("cro")) && TextUtils.isEmpty(contact)
					&& !UtilsClass.isEmpty(obj.getString("pp_safe_number"))) {
				contact = obj.getString("pp_safe_number");
			}
			if (TextUtils.isEmpty(contact) && !TextUtils.isEmpty(user.get("safe_number", String.class))) {
				contact = user.get("safe_number", String.class);
			}
			if (TextUtils.isEmpty(contact) && !TextUtils.isEmpty(house.get("contact_phone_num", String.class))) {
				contact = house.get("contact_phone_num", String.class);
			}
			if (TextUtils.isEmpty(contact) && !TextUtils.isEmpty(user.get("mobile_phone", String.class))) {
				contact =  user.get("mobile_phone", String.class);
			}
		} catch (Exception e) {
			return "";
		}

		return  contact;
	}

	/**
	 * Label number for the call button. A "cro" house with a non-empty pp_safe_number in
	 * houseDetail wins. An exception while reading it falls through to the user's safe_number.
	 * When that is empty too, a fixed string is used. The result is always passed through
	 * phoneNumberHyphenAdd with false.
	 */
	private String getSafeNumber(House house, User user) {
		String c_device = house.get("c_device", String.class);
		if (c_device != null) {
			try {
				if (c_device.equals("cro") && !UtilsClass.isEmpty(houseDetail.getString("pp_safe_number"))) {
					return UtilsClass.phoneNumberHyphenAdd(houseDetail.getString("pp_safe_number"), false);
				}
			} catch (Exception e) {

			}
		}
		// user.get returns null for a missing key, and TextUtils.isEmpty treats null as empty, so
		// both cases reach the fixed string.
		String safe_number = user.get("safe_number", String.class);
		if (TextUtils.isEmpty(safe_number)) {
			safe_number = "0000-0000-0000";
		}
		return UtilsClass.phoneNumberHyphenAdd(safe_number, false);
	}

	/**
	 * Reads registrant.client_type from the detail response. A missing registrant, a missing field
	 * and an empty value all give null, and the only exception comes from getJSONObject.
	 */
	private String getClientType(JSONObject obj) throws JSONException {
		String client_type = null;
		if (!obj.isNull("registrant")) {
			client_type = obj.getJSONObject("registrant").optString("client_type", null);
		}
		return UtilsClass.isEmpty(client_type) ? null : client_type;
	}

	/**
	 * Picks the name for the contact dialog. The order is the house's pp_user_id, then the agency
	 * ceo_name (or user name when that is empty), then user name, then email, then the master_name
	 * extra. For example, with no pp_user_id and an empty ceo_name, the user's name is used, and
	 * if that is also empty the email is used.
	 */
	private String getUserName(User user, House house, Agency agency) {
		if (!UtilsClass.isEmpty(house.get("pp_user_id", String.class))){
			return house.get("pp_user_id", String.class);
		}
		// The agency is dereferenced here without a null check, so the caller's try/catch decides
		// what happens when the response carried no agency.
		String name = UtilsClass.isEmpty(agency.get("ceo_name", String.class)) ? user.get("name", String.class)
				: agency.get("ceo_name", String.class);
		MDEBUG.d("getUserName : "+name);
		if (TextUtils.isEmpty(name)) {
			name = user.get("name", String.class);
		}
		if (TextUtils.isEmpty(name)) {
			name = user.get("email", String.class);
		}
		if (TextUtils.isEmpty(name)) {
			name = master_name;
		}
		return name;
	}

	/**
	 * Puts the safe-number label on btn_contact and wires its click. Each click opens the contact
	 * dialog and logs a Firebase "agent_list" event with the good_agency category, the call item
	 * name and value 1.
	 */
	private void setCallButton(final JSONObject obj, final House house, final User user, final Agency agency) {
		View view = findViewById(R.id.btn_contact);
		setSafeNumber((TextView) view, house, user);
		findViewById(R.id.btn_contact).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				showContactDialog(obj, house, user, agency);
				Bundle bundle = new Bundle();
				bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "good_agency");
				bundle.putString(FirebaseAnalytics.Param.ITEM_NAME,"call");
				bundle.putInt(FirebaseAnalytics.Param.VALUE, 1);
				mFirebaseAnalytics.logEvent("agent_list", bundle);
			}
		});
	}




	/**
	 * Only step run after each detail load. It rebinds the call button with the newest wrappers,
	 * so earlier click listeners are replaced.
	 */
	private void setDialogView(final JSONObject obj, final House house, final User user, final Agency agency) {
		//안심번호
		setCallButton(obj, house, user, agency);
	}

	/**
	 * The label is the fixed prefix followed by the formatted number from getSafeNumber.
	 */
	private void setSafeNumber(TextView view, House house, User user) {
		view.setText("안심번호 " + getSafeNumber(house, user));
	}

	/**
	 * Builds and shows the contact dialog. When the list holds houses, the name, client type and
	 * callable window come from the detail wrappers. Otherwise the master_name extra, the
	 * telephone extra and an always-callable state are used. The profile image and phone shown
	 * always come from the intent extras. Any exception, including one from null wrappers, is
	 * printed and the dialog is not shown.
	 */
	private void showContactDialog(JSONObject obj, House house, User user, Agency agency) {
		try {
			final ContactAgencyDialog dialog = new ContactAgencyDialog(this);
			String imgURL = image_profile_path;
			String phoneNum = telephone;
			String clientType;
			String callableTime;
			String name;
			boolean callable;

			MDEBUG.d("showContactDialog houses.size() : "+houses.size());
			// An empty list means loadHouseDetail never produced wrappers, because mUidx was
			// empty. The else branch therefore needs no House or User.
			if(houses.size() != 0){
				name = getUserName(user, house, agency);
				clientType = getClientType(obj);
				callable = UtilsClass.assertCallableTime2(new CallTime(user));
				callableTime = getCallableTime(user);
			}else{
				name = master_name;
				dialog.setAgency("", telephone);
				clientType = "";
				callableTime="";
				callable = true;
			}

			if(!TextUtils.isEmpty(imgURL)){
				dialog.setInfo(imgURL, name, phoneNum, clientType, callableTime,callable);
			}else{
				dialog.setInfo("", name, phoneNum, clientType, callableTime,callable);
			}

			//대표전화(회사번호)
			if(agency != null){
				MDEBUG.d("agency not null");
				// An agency from the detail response overrides the setAgency("", telephone) values
				// set in the empty-list branch, so its name and telephone number win.
				String agencyName = agency.get("agency_name", String.class);
				String masterName = agency.get("ceo_name", String.class);
				String agencyNumber = agency.get("telephone", String.class);

				MDEBUG.d("showContactDialog : "+agencyName);
				MDEBUG.d("showContactDialog : "+masterName);
				MDEBUG.d("showContactDialog : "+agencyNumber);

				dialog.setAgency(agencyName,agencyNumber);
			}

			//콜 클릭
			dialog.setOnCallClickListener(new ContactAgencyDialog.OnCallClickListener() {
				@Override
				public void onCallClick() {
					call(dialog);
				}
			});
			//팝업 노출
			dialog.show();

			// Registers the dialog with Draveza under the name "ContactDialog" after it has been
			// shown.
			Draveza.setScreen(dialog, "ContactDialog");
		}catch (Exception e){
			e.printStackTrace();
		}

	}

	/**
	 * Pairs the closing transition with the left-in/left-out animation applied in onCreate.
	 */
	@Override
	public void finish(){
		super.finish();
		overridePendingTransition(com.nornetro.dukkubitwo.R.anim.atv_right_in,
				com.nornetro.dukkubitwo.R.anim.atv_right_out);
	}

	/**
	 * AsyncTask form of the list load. It posts to map_view/get_agency_house_list, adds one row
	 * per element of "results" and then builds the adapter and starts the detail load, like the V2
	 * path. It carries the real category and the attribute fields recommended and withoutFee.
	 */
	@SuppressLint("StaticFieldLeak")
	public void loadAgencyList() {
		new AsyncTask<String, String, String>() {
			@Override
			protected String doInBackground(String... arg0) {
				MDEBUG.d("NornetroApplication.loginData.getUidx() : "+NornetroApplication.loginData.getUidx());
				ApiCaller api = new ApiCaller();
				api.setMethod("post");
				api.setFunction("map_view/get_agency_house_list");
				api.addParams("midx", master_idx);
				api.addParams("uidx", NornetroApplication.loginData.getUidx());
				api.addParams("v2", Boolean.TRUE);

				try {
					String result = api.getResponse();
					// A response of "fail" only shows a toast on the UI thread. onPostExecute
					// still runs and binds whatever houses already holds.
					if(result.equals("fail")){
						runOnUiThread(new Runnable() {
							@Override
							public void run() { 
								new NornetroToast(
										AgencyHouseListActivity.this,
										"네트워크 상태를 확인하세요.",
										1);
							}
						});
					}else{
						JSONObject obj = new JSONObject(result);
						JSONArray tempHouses = obj.getJSONArray("results");

						for (int i = 0; i < tempHouses.length(); i++) {
							JSONObject house = tempHouses.getJSONObject(i);

							HashMap<String, String> map = new HashMap<String, String>();
							map.put("hidx", house.getString("hidx"));
							map.put("category", house.getString("category"));
							map.put("recommended",
									house.getJSONObject("attribute").getString(
											"recommended"));
							map.put("naverVerification",
									house.getJSONObject("attribute").getString(
											"naverVerification"));
							map.put("withoutFee", house.getJSONObject("attribute").getString(
									"withoutFee"));
							map.put("safeDirectTrade",
									house.getJSONObject("attribute").getString(
											"safeDirectTrade"));
							map.put("verificationType",
									house.getJSONObject("attribute").getString(
											"verificationType"));
							map.put("target",
									house.getJSONObject("floor").getString("target"));
							map.put("subject",
									house.getJSONObject("info").getString("subject"));
							map.put("room_count",
									house.getJSONObject("info").getString("room_count"));
							map.put("img_path",
									house.getJSONObject("info").getString("thumbnail"));
							map.put("is_octop",
									house.getJSONObject("info").getString("is_octop"));
							map.put("is_half_underground", house.getJSONObject("info").getString(
									"is_half_underground"));
							map.put("deposit",
									house.getJSONObject("price").getString("deposit"));
							map.put("monthly_fee",
									house.getJSONObject("price").getString("monthly_fee"));
							map.put("maintenance_cost",
									house.getJSONObject("price").getString("maintenance_cost"));
							map.put("contract_type",
									house.getJSONObject("type").getString("contract_type"));
							map.put("building_type",
									house.getJSONObject("type").getString("building_type"));
							map.put("building_form",
									house.getJSONObject("type").getString("building_form"));
							map.put("room_type",
									house.getJSONObject("type").getString("room_type"));
							// fav and recentView are read from the response only for a logged-in
							// user. A guest gets "" and "false", which onOptionClick and the
							// adapter see as not favourited and not viewed.
							map.put("fav", TextUtils.isEmpty(NornetroApplication.loginData.getUidx()) ? "" : house.getString("favorite"));
							map.put("recentView", TextUtils.isEmpty(NornetroApplication.loginData.getUidx()) ? "false" : house.getString("recentView"));

							houses.add(map);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				return null;
			}

			@Override
			protected void onPostExecute(String result) {
				MDEBUG.d("onPostExecute : "+result);

				// Runs on the main thread after doInBackground, so the adapter, the count labels
				// and mUidx are set only after every row is added.
				house_adapter = new HouseListAdapter(AgencyHouseListActivity.this,
						houses,mRequestManager);
				house_adapter.setOnOptionClickListener(AgencyHouseListActivity.this);
				list_agency.setAdapter(house_adapter);
				Draveza.addScrollView(list_agency);
				text_list_count.setText(Integer.toString(houses.size())+"개");
				text_list_count_banner.setText(Integer.toString(houses.size())+"개");
				// The first row becomes the detail target. The detail load that follows depends on
				// this value.
				mUidx = houses.size() > 0 ? houses.get(0).get("hidx") : "";
				MDEBUG.d("AgencyHouseListActivity master_idx : "+master_idx);

				try{
					loadHouseDetail();
				}catch (Exception e){
					e.printStackTrace();
				}

			}
		}.execute();
	}

	/**
	 * Converts one list response into rows appended to houses. Unlike loadAgencyList, category is
	 * always "1", so onItemClick opens HouseDetailV2Activity with the "hidx" key for every row.
	 * Missing scalar fields become "" through optString. The attribute, info, type, price and
	 * floor objects are read without null checks, so a row lacking one ends the loop through an
	 * exception.
	 */
	private void parseAgentHouseList(JsonObject rawJson) throws Exception {
		JSONObject json = new JSONObject(rawJson.toString());
		// The array key follows the same detail switch as the request in loadAgencyListV2:
		// "results" for the housedetail request and "list" otherwise.
		JSONArray array = detail.equals("housedetail")?json.getJSONArray("results"):json.getJSONArray("list");

		for (int i = 0; i < array.length(); i++) {
			JSONObject item = array.getJSONObject(i);
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("hidx", item.getString("hidx"));
			map.put("category", "1");
			JSONObject attribute = array.optJSONObject(i).optJSONObject("attribute");
			map.put("created_device", attribute.optString("created_device"));
			map.put("naverVerification", attribute.optString("naverVerification"));
			map.put("safeDirectTrade", attribute.optString("safeDirectTrade"));
			map.put("withoutFee", attribute.optString("withoutFee"));
			map.put("withoutFeeDiscount", attribute.optString("withoutFeeDiscount"));
			map.put("isZero", attribute.optString("isZero"));
			map.put("recommend", attribute.optString("recommend"));
			map.put("isFa", attribute.optString("isFa"));
			map.put("verificationType", attribute.optString("verificationType"));
			map.put("isReported", attribute.optString("isReported"));
			map.put("isMyReport", attribute.optString("isMyReport"));
			map.put("smartContract", attribute.optString("smartContract"));
			map.put("userType", attribute.optString("userType"));
			map.put("status_code", attribute.optString("status_code"));
			map.put("isOwnerConfirm", attribute.optString("isOwnerConfirm"));
			JSONObject info = array.optJSONObject(i).optJSONObject("info");
			map.put("subject", info.optString("subject"));
			map.put("room_count", info.optString("room_count"));
			map.put("bedroom_count", info.optString("bedroom_count"));
			map.put("img_path", info.optString("thumbnail"));
			map.put("created_at", info.optString("created_at"));
			map.put("live_start_date", info.optString("live_start_date"));
			map.put("is_octop", info.optString("is_octop"));
			map.put("is_half_underground", info.optString("is_half_underground"));
			map.put("is_multilayer", info.optString("is_multilayer"));
			JSONObject type = array.optJSONObject(i).optJSONObject("type");
			map.put("contract_type", type.optString("contract_type"));
			map.put("trade_type", type.optString("trade_type"));
			map.put("building_form", type.optString("building_form"));
			map.put("building_type", type.optString("building_type"));
			map.put("building_code", type.optString("building_code"));
			map.put("isCafe", type.optString("isCafe"));
			map.put("fa3Code", type.optString("fa3Code"));
			JSONObject price = array.optJSONObject(i).optJSONObject("price");
			map.put("monthly_fee", price.optString("monthly_fee"));
			map.put("deposit", price.optString("deposit"));
			map.put("maintenance_cost", price.optString("maintenance_cost"));
			JSONObject floor = array.optJSONObject(i).optJSONObject("floor");
			map.put("target", floor.optString("target"));
			map.put("total", floor.optString("total"));
			map.put("floor_type", floor.optString("floor_type"));
			houses.add(map);
		}
	}

	private void loadAgencyListV2() {

		// Clearing first disposes any list request still in flight, so two responses cannot both
		// append to houses.
		agentListDisposable.clear();

		JsonObject postParam = new JsonObject();
		postParam.addProperty("midx", master_idx);
		postParam.addProperty("uidx", NornetroApplication.loginData.getUidx());
		postParam.addProperty("v2", true);

		RetrofitApi retrofitApi = RetrofitApi.getInstance();
		RequestApi api = retrofitApi.getRetrofit(retrofitApi.getOkHttpClient(RetrofitApi.METHOD.GET)).create(RequestApi.class);
		// Both branches share parsing and completion. They differ only in the request: the
		// housedetail path sends midx, uidx and v2 in a JSON body, while the other path passes
		// master_idx with the application's current location and zoom.
		if(detail.equals("housedetail")){
			agentListDisposable.add(api.requestAgencyHouseList(postParam)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribeWith(new DisposableObserver<JsonObject>() {
						@Override
						public void onNext(JsonObject rawJson) {
							if (rawJson != null) {
								MDEBUG.d("jsonObject : "+rawJson.toString());
								try {
									// A parse exception is printed and swallowed, and onComplete
									// still follows. The rows added before the failure are then
									// shown with their count.
									parseAgentHouseList(rawJson);
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						}

						@Override
						public void onError(Throwable e) {
							new NornetroToast(
									AgencyHouseListActivity.this,
									"네트워크 상태를 확인하세요.",
									1);
						}

						// Completion is where the adapter is created, so the list appears only
						// once the response is fully parsed. onError does not run this code, which
						// leaves the list without an adapter after a network error.
						@Override
						public void onComplete() {
							house_adapter = new HouseListAdapter(AgencyHouseListActivity.this,
									houses,mRequestManager);
							house_adapter.setOnOptionClickListener(AgencyHouseListActivity.this);
							list_agency.setAdapter(house_adapter);
							Draveza.addScrollView(list_agency);
							text_list_count.setText(Integer.toString(houses.size())+"개");
							text_list_count_banner.setText(Integer.toString(houses.size())+"개");
							mUidx = houses.size() > 0 ? houses.get(0).get("hidx") : "";
							MDEBUG.d("master_idx : "+master_idx);
							MDEBUG.d("mUidx : "+mUidx);

							try{
								loadHouseDetail();
							}catch (Exception e){
								e.printStackTrace();
							}
						}
					}));
		}else{
			// requestAgentHouseList receives master_idx together with NornetroApplication.location
			// and zoom, the same values onCreate logs.
			agentListDisposable.add(api.requestAgentHouseList(master_idx, NornetroApplication.location, NornetroApplication.zoom)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribeWith(new DisposableObserver<JsonObject>() {

						@Override
						public void onNext(JsonObject jsonObject) {
							if (jsonObject != null) {
								MDEBUG.d("jsonObject : "+jsonObject.toString());
								try {
									parseAgentHouseList(jsonObject);
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						}

						@Override
						public void onError(Throwable e) {
							new NornetroToast(
									AgencyHouseListActivity.this,
									"네트워크 상태를 확인하세요.",
									1);
						}

						@Override
						public void onComplete() {
							house_adapter = new HouseListAdapter(AgencyHouseListActivity.this,
									houses,mRequestManager);
							house_adapter.setOnOptionClickListener(AgencyHouseListActivity.this);
							list_agency.setAdapter(house_adapter);
							Draveza.addScrollView(list_agency);
							text_list_count.setText(Integer.toString(houses.size())+"개");
							text_list_count_banner.setText(Integer.toString(houses.size())+"개");
							mUidx = houses.size() > 0 ? houses.get(0).get("hidx") : "";
							MDEBUG.d("master_idx : "+master_idx);
							MDEBUG.d("mUidx : "+mUidx);

							try{
								loadHouseDetail();
							}catch (Exception e){
								e.printStackTrace();
							}

						}
					})
			);
		}

	}

	/**
	 * Fetches the detail of house mUidx for agency master_idx and turns it into the House, User
	 * and optional Agency wrappers used by the call button and dialog. An empty mUidx throws from
	 * createDetailObservable before subscribing, and the callers catch that.
	 */
	private void loadHouseDetail() throws Exception {
		// Clearing drops an earlier detail request, so only the newest response can overwrite the
		// shared wrapper fields.
		compositeDisposable.clear();
		RetrofitApi retrofitApi = RetrofitApi.getInstance();
		RequestApi api = retrofitApi.getRetrofit(retrofitApi.getOkHttpClient(RetrofitApi.METHOD.GET)).create(RequestApi.class);
		compositeDisposable.add(createDetailObservable(api)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeWith(new DisposableObserver<JsonObject>() {
					@Override
					public void onNext(JsonObject jsonObject) {
						try {
							houseDetail = new JSONObject(jsonObject.toString());
							house = new House(houseDetail.getJSONObject("house"));
							user = new User(houseDetail.getJSONObject("user"));
							// When the response has no agency, the agency field keeps its previous
							// value, which is null on the first load.
							if (!houseDetail.isNull("agency"))
								agency = new Agency(houseDetail.getJSONObject("agency"));


							// The call button is bound only after house and user parse without
							// error. Any earlier failure goes to onError below, which leaves the
							// button unbound.
							setDialogView(houseDetail, house, user, agency);


						} catch (Exception e) {
							// Parse failures are routed to onError, which has an empty body, so
							// they end silently without a toast.
							onError(e);
						}
					}

					@Override
					public void onError(Throwable e) {

					}

					@Override
					public void onComplete() {
						compositeDisposable.clear();
					}
				}));
	}

	/**
	 * Handles the return from a detail screen opened by onItemClick with request code 0. The
	 * update needs RESULT_OK, a recorded row and a non-empty list, and it marks the row through
	 * selected before clearing it.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		if (requestCode == 0 && resultCode == RESULT_OK && selected != -1 && houses.size() != 0) {
			// recentView is marked only for a logged-in user. fav falls back to "null" when the
			// detail screen returns none.
			if (!TextUtils.isEmpty(NornetroApplication.loginData.getUidx()))
				houses.get(selected).put("recentView", "true");
			// The "null" string matches the test in onOptionClick, so the next tap on this row's
			// heart adds a favourite.
			houses.get(selected).put("fav", !TextUtils.isEmpty(data.getStringExtra("fav")) ? data.getStringExtra("fav") : "null");
			house_adapter.notifyDataSetChanged();
			selected = -1;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	/**
	 * Builds the screen from intent extras and starts the list load. The header is one inflated
	 * view, and banner_status selects between its banner part and its profile part. Only the
	 * banner is shown when the status is "true", and only the profile is shown otherwise.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// agency_name and master_idx restored here are overwritten by the intent extras read
		// below, so of the saved values only selected survives.
		if (savedInstanceState != null) {
			selected = savedInstanceState.getInt("selected");
			agency_name = savedInstanceState.getString("agency_name");
			master_idx = savedInstanceState.getString("master_idx");
		}
		overridePendingTransition(com.nornetro.dukkubitwo.R.anim.atv_left_in, com.nornetro.dukkubitwo.R.anim.atv_left_out);
		setContentView(com.nornetro.dukkubitwo.R.layout.activity_agency_house_list);

		area_back = (LinearLayout) findViewById(R.id.linear_left);
        text_count = (TextView) findViewById(com.nornetro.dukkubitwo.R.id.text_count);
        list_agency = (ListView) findViewById(com.nornetro.dukkubitwo.R.id.agency_list);


		Intent intent = getIntent();

		// getStringExtra returns null for an absent extra, so every field below may be null, not
		// only empty.
		agency_name = intent.getStringExtra("agency_name");
		master_idx = intent.getStringExtra("midx");
		telephone = intent.getStringExtra("telephone");
		master_name = intent.getStringExtra("master_name");
		banner_gu = intent.getStringExtra("banner_gu");
		banner_img = intent.getStringExtra("banner_img");
		banner_status = intent.getStringExtra("banner_status");
		description = intent.getStringExtra("description");
		image_profile_path = intent.getStringExtra("profile_path");
		banner_sido = intent.getStringExtra("banner_sido");
		banner_img_agency = intent.getStringExtra("banner_img_agency");
		detail = intent.getStringExtra("detail");

		MDEBUG.d("AgencyHouseListActivity agency_name : "+agency_name);
		MDEBUG.d("AgencyHouseListActivity master_idx : "+master_idx);
		MDEBUG.d("AgencyHouseListActivity telephone : "+telephone);
		MDEBUG.d("AgencyHouseListActivity banner_gu : "+banner_gu);
		MDEBUG.d("AgencyHouseListActivity banner_img : "+banner_img);
		MDEBUG.d("AgencyHouseListActivity banner_status : "+banner_status);
		MDEBUG.d("AgencyHouseListActivity description : "+description);
		MDEBUG.d("AgencyHouseListActivity image_profile_path : "+image_profile_path);
		MDEBUG.d("AgencyHouseListActivity banner_sido : "+banner_sido);
		MDEBUG.d("AgencyHouseListActivity banner_img_agency : "+banner_img_agency);
		MDEBUG.d("AgencyHouseListActivity NornetroApplication.location : "+NornetroApplication.location);
		MDEBUG.d("AgencyHouseListActivity NornetroApplication.zoom : "+NornetroApplication.zoom);

		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// 위에 있는 프로필 영역
		View v= inflater.inflate(com.nornetro.dukkubitwo.R.layout.agency_list_header, null);

		// All header views come from the single inflated layout v, which becomes list header 0 in
		// both branches. That is why onItemClick subtracts one from the position.
		llPremium = v.findViewById(com.nornetro.dukkubitwo.R.id.llPremium);
		// (상단) 프로필 사진
		image_profile = (ImageView) v.findViewById(com.nornetro.dukkubitwo.R.id.image_profile_header);

		// (상단) 'OOO 팀장님'
		text_agency_name = (TextView) v.findViewById(com.nornetro.dukkubitwo.R.id.text_agency_name);
		// (상단) 주소 및 대표
		text_master_and_addr = (TextView) v.findViewById(com.nornetro.dukkubitwo.R.id.text_master_and_addr);
		// (상단) 매물 개수
		text_list_count = (TextView) v.findViewById(com.nornetro.dukkubitwo.R.id.text_list_count);
		text_area = (TextView) v.findViewById(com.nornetro.dukkubitwo.R.id.text_area);
		// (상단) 전화(잠시만요) 버튼
		llBtn_call = (LinearLayout) v.findViewById(com.nornetro.dukkubitwo.R.id.llBtn_call);

		//배너
		rlBanner = (RelativeLayout) v.findViewById(com.nornetro.dukkubitwo.R.id.rlBanner);
		clBanner = (ConstraintLayout) v.findViewById(com.nornetro.dukkubitwo.R.id.clBanner);
		ivBannerImg = (ImageView) v.findViewById(com.nornetro.dukkubitwo.R.id.ivBannerImg);
		tvGu  = (TextView) v.findViewById(com.nornetro.dukkubitwo.R.id.tvGu);
		tvLeftGu = (TextView) v.findViewById(com.nornetro.dukkubitwo.R.id.tvLeftGu);
		tvStoreName = (TextView) v.findViewById(com.nornetro.dukkubitwo.R.id.tvStoreName);
		tvBannerInfo = (TextView) v.findViewById(com.nornetro.dukkubitwo.R.id.tvBannerInfo);
		rlBtnCall = (RelativeLayout) v.findViewById(com.nornetro.dukkubitwo.R.id.rlBtnCall);
		tvGreeting = (TextView) v.findViewById(com.nornetro.dukkubitwo.R.id.tvGreeting);
		text_list_count_banner = (TextView) v.findViewById(com.nornetro.dukkubitwo.R.id.text_list_count_banner);
		rlGreetingsTitle = (RelativeLayout) v.findViewById(com.nornetro.dukkubitwo.R.id.rlGreetingsTitle);
		clGreeting = (ConstraintLayout) v.findViewById(com.nornetro.dukkubitwo.R.id.clGreeting);
		tvLine2 = (TextView) v.findViewById(com.nornetro.dukkubitwo.R.id.tvLine2);

		// A null or empty status becomes "false", so the check below always passes and a missing
		// status shows the profile header.
		if((banner_status==null) || (TextUtils.isEmpty(banner_status))){
			banner_status="false";
		}
		if(banner_status!=null && !TextUtils.isEmpty(banner_status)) {
			MDEBUG.d("banner_status : "+banner_status);
			// Banner header: banner visible and premium profile hidden. A tap on the banner image
			// opens the same contact dialog as the profile call button.
			if(banner_status.equals("true")){
				rlBanner.setVisibility(View.VISIBLE);
				llPremium.setVisibility(View.GONE);
				if(!TextUtils.isEmpty(banner_img_agency)&&banner_img_agency!=null){
					if(!banner_img_agency.equals("")&&!banner_img_agency.equals("null")){
						MDEBUG.d("banner_img");
						mRequestManager = Glide.with(this);
						mRequestManager.load(banner_img_agency).apply(new RequestOptions()
										.dontAnimate())
								.into(ivBannerImg);
					}
				}
				// The listener passes the fields as they are when tapped, so a tap before
				// loadHouseDetail finishes passes null wrappers.
				ivBannerImg.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						showContactDialog(houseDetail, house, user, agency);
					}
				});

				//배너상단 text
				text_count.setText(agency_name);

				//인삿말
				if(!TextUtils.isEmpty(description)){
					// The greeting title, body and divider are hidden together when the
					// description is empty or the literal "null".
					if(description!=null&&!description.equals("")&&!description.equals("null")){
						tvGreeting.setText(description);
					}else{
						rlGreetingsTitle.setVisibility(View.GONE);
						clGreeting.setVisibility(View.GONE);
						tvLine2.setVisibility(View.GONE);
					}
				}else{
					rlGreetingsTitle.setVisibility(View.GONE);
					clGreeting.setVisibility(View.GONE);
					tvLine2.setVisibility(View.GONE);
				}

				// Header added in this branch before any adapter is set. loadAgencyListV2 is
				// called below, so the adapter always comes after the header.
				list_agency.addHeaderView(v);
			}else{
				rlBanner.setVisibility(View.GONE);
				llPremium.setVisibility(View.VISIBLE);
				String profile_pic = "";
				mRequestManager = Glide.with(this);

				//default 이미지 적용
				if(!TextUtils.isEmpty(intent.getStringExtra("profile_path"))){
					// A non-empty profile_path extra is the picture URL. Without one, profile_pic
					// holds the default drawable's toString text, which is never loaded below.
					profile_pic = intent.getStringExtra("profile_path");
				}else{
					profile_pic = ContextCompat.getDrawable(AgencyHouseListActivity.this, com.nornetro.dukkubitwo.R.drawable.default_agency_profile_img).toString();
				}

                // image_profile_path holds the same profile_path extra, so Glide loads profile_pic
                // only when it is that URL, and it crops it to a circle.
                if(!TextUtils.isEmpty(image_profile_path)) {
                    mRequestManager.load(profile_pic).apply(new RequestOptions()
                                    .dontAnimate().circleCrop())
                            .into(image_profile);
                }
                // The full-screen viewer is wired only for a real path. A toString text that names
                // BitmapDrawable leaves the picture without a tap action.
                if (!TextUtils.isEmpty(profile_pic) && !profile_pic.contains("BitmapDrawable")) {
					String path = profile_pic;
                    image_profile.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MDEBUG.d("이미지 클릭");
                            ArrayList<String> path_list = new ArrayList<>();
                            path_list.add(path);
                            Intent imageIntent = new Intent(AgencyHouseListActivity.this, ShowImageActivity.class);
							imageIntent.putExtra("isWaterMarkNeeded", false);
                            imageIntent.putStringArrayListExtra("pathes", path_list);
                            startActivity(imageIntent);
                        }
                    });
                }


				// The profile-header call button opens the dialog with the current detail
				// wrappers, exactly like the banner image tap.
				llBtn_call.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						showContactDialog(houseDetail, house, user, agency);
					}
				});

				text_agency_name.setText(agency_name);

				String agencyInfo = "대표 : " +intent.getStringExtra("master_name");
				// The address and master line appear only when agency_addr is not null, empty,
				// "null", a single space or "-". For example, an address of "-" leaves the text
				// empty, and the "대표" line with master_name is hidden with it.
				String _agency = (intent.getStringExtra("agency_addr")!=null
						&& !intent.getStringExtra("agency_addr").isEmpty()
						&& !intent.getStringExtra("agency_addr").equals("null")
						&& !intent.getStringExtra("agency_addr").equals(" ")
						&& !intent.getStringExtra("agency_addr").equals("-"))
						? intent.getStringExtra("agency_addr")+"\n"+agencyInfo
						: "";

				text_master_and_addr.setText(_agency);

				// The location extra is read but its value is not stored.
				if (!TextUtils.isEmpty(intent.getStringExtra("location"))) {
					intent.getStringExtra("location");
				}
				list_agency.addHeaderView(v);

				text_count.setText(agency_name);

			}
		}


		// Started after the header is in place. Its completion sets the adapter, the counts and
		// mUidx, and triggers loadHouseDetail.
		loadAgencyListV2();

		list_agency.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position,
									long id) {
				MDEBUG.d("setOnItemClickListener : "+position);
				MDEBUG.d("setOnItemClickListener houses.size() > 0 : "+houses.size());
				MDEBUG.d("setOnItemClickListener list_agency.getHeaderViewsCount : "+list_agency.getHeaderViewsCount());
				// Positions count the header as 0, so position 3 maps to houses index 2. The guard
				// stops a tap on the header, or on an empty list, from opening a detail screen.
				if (houses.size() > 0&&position!=0) {
					// position 0 is the header view
					selected = position-1;
					String category = houses.get(selected).get("category");

					MDEBUG.d("setOnItemClickListener category : "+selected);
					MDEBUG.d("setOnItemClickListener houses.get(selected).get(hidx) : "+houses.get(selected).get("hidx"));

					Intent i;
					// Category "2" opens OneRoomTelDetailActivity and "3" opens
					// ShareHouseDetailActivity. Every other value, including the "1" set by
					// parseAgentHouseList, opens HouseDetailV2Activity.
					if (!UtilsClass.isEmpty(category) && category.equals("2")) {
						i = new Intent(AgencyHouseListActivity.this, OneRoomTelDetailActivity.class);
					} else if (!UtilsClass.isEmpty(category) && category.equals("3")) {
						i = new Intent(AgencyHouseListActivity.this, ShareHouseDetailActivity.class);
					} else {
						i = new Intent(AgencyHouseListActivity.this, HouseDetailV2Activity.class);
					}
					// The two category-specific screens take the index under "hid", and
					// HouseDetailV2Activity takes it under "hidx".
					i.putExtra("2".equals(category) || "3".equals(category) ? "hid" : "hidx", houses.get(selected).get("hidx"));
					i.putExtra("naver_verified",
							houses.get(selected).get("naverVerification"));
					// Request code 0 is the one onActivityResult accepts for the recentView and
					// fav update.
					startActivityForResult(i, 0);

				}
			}
		});

		area_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		MDEBUG.d("list_agency : "+list_agency);
		MDEBUG.d("mRequestManager : "+mRequestManager);

	}

	/**
	 * Disposes the detail and list subscriptions so their callbacks cannot touch views after
	 * destruction.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		compositeDisposable.dispose();
		agentListDisposable.dispose();
		Runtime.getRuntime().gc();
	}



	/**
	 * The hidx and naver_verified extras of a reused intent are read but not stored, so the screen
	 * keeps showing its current agency.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		try {
			intent.getStringExtra("hidx");
			intent.getStringExtra("naver_verified");
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Toggles the favourite of row position through the heart icon in the row view v. position
	 * indexes houses directly, with no header offset. Guests only get a login toast. A fav of
	 * null, "null" or "" calls select_favorite, and any other value calls deselect_favorite.
	 */
	@Override
	@SuppressLint("StaticFieldLeak")
	public void onOptionClick(final int position, View v) {
		final ImageView icon = (ImageView) v.findViewById(com.nornetro.dukkubitwo.R.id.image_favorite);
		// Without a logged-in uidx no request is made and the row is left unchanged.
		if (TextUtils.isEmpty(NornetroApplication.loginData.getUidx())) {
			new NornetroToast(
					AgencyHouseListActivity.this,
					"찜 목록 추가는 로그인이 필요한 기능입니다.",
					0);
		} else if (houses.get(position).get("fav") == null
				|| houses.get(position).get("fav").equals("null")
				|| houses.get(position).get("fav").isEmpty()) {
			// The task yields "Y" only when the response's error field is "0". A network or parse
			// exception gives "N", which shows the network toast.
			new AsyncTask<String, String, String>() {
				@Override
				protected String doInBackground(String... arg0) {
					ApiCaller api = new ApiCaller();
					api.setMethod("get");
					api.setFunction("select_favorite");
					api.addParams("hidx", houses.get(position).get("hidx"));
					api.addParams("uidx", NornetroApplication.loginData.getUidx());

					String res = "N";
					try {
						String result = api.getResponse();
						JSONObject obj = new JSONObject(result);
						if (obj.getString("error").equals("0")) {
							res = "Y";
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

					return res;
				}

				@Override
				protected void onPostExecute(String result) {
					super.onPostExecute(result);
					if (result == null) {
						new NornetroToast(
								AgencyHouseListActivity.this,
								"일시적인 오류가 발생했습니다. 잠시 후 다시 시도해주세요.",
								0);
					} else if (result.equals("N")) {
						new NornetroToast(
								AgencyHouseListActivity.this,
								"네트워크 상태를 확인해주세요.",
								0);
					} else {
						new NornetroToast(
								AgencyHouseListActivity.this,
								"찜한 방 목록에 추가되었습니다.",
								0);
						icon.setImageDrawable(ContextCompat
								.getDrawable(
										AgencyHouseListActivity.this,
										com.nornetro.dukkubitwo.R.drawable.ic_like_red));
						icon.setVisibility(View.VISIBLE);
						// "1" makes the next tap take the deselect branch. The deselect path
						// writes "null", which sends the following tap back here, so repeated taps
						// alternate.
						houses.get(position).put("fav", "1");
					}
				}
			}.execute();
		} else {
			new AsyncTask<String, String, String>() {
				@Override
				protected String doInBackground(String... arg0) {
					ApiCaller api = new ApiCaller();
					api.setMethod("get");
					api.setFunction("deselect_favorite");
					api.addParams("hidx", houses.get(position).get("hidx"));
					api.addParams("uidx", NornetroApplication.loginData.getUidx());

					String res = "N";
					try {
						String result = api.getResponse();
						JSONObject obj = new JSONObject(result);
						if (obj.getString("error").equals("0")) {
							res = "Y";
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

					return res;
				}

				@Override
				protected void onPostExecute(String result) {
					super.onPostExecute(result);
					if (result == null) {
						new NornetroToast(
								AgencyHouseListActivity.this,
								"일시적인 오류가 발생했습니다. 잠시 후 다시 시도해주세요.",
								0);
					} else if (result.equals("N")) {
						new NornetroToast(
								AgencyHouseListActivity.this,
								"네트워크 상태를 확인해주세요.",
								0);
					} else {
						new NornetroToast(
								AgencyHouseListActivity.this,
								"찜한 방 목록에서 삭제되었습니다.",
								0);
						icon.setVisibility(View.GONE);
						// Icon hidden and fav reset to "null", the value onActivityResult also
						// uses for not favourited.
						houses.get(position).put("fav", "null");
					}
				}
			}.execute();
		}
	}



	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Saves the same three keys that onCreate restores, and the overload below writes them the
	 * same way.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("selected", selected);
		outState.putString("agency_name", agency_name);
		outState.putString("master_idx", master_idx);
	}

	/**
	 * Overload for persistable state. It stores the same keys in outState and nothing in
	 * outPersistentState.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState,
			PersistableBundle outPersistentState) {
		super.onSaveInstanceState(outState, outPersistentState);
		outState.putInt("selected", selected);
		outState.putString("agency_name", agency_name);
		outState.putString("master_idx", master_idx);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	}

	/**
	 * Posts send_sms_level for house houseIdx with the logged-in user's uidx, level and nickname.
	 * call() uses it only for user-type or untyped accounts.
	 */
	@SuppressLint("StaticFieldLeak")
	public void sendSmsLevel(final int houseIdx) {
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... arg0) {
				ApiCaller api = new ApiCaller();
				api.setMethod("post");
				api.setFunction("send_sms_level");
				api.addParams("uidx",
						NornetroApplication.loginData.getUidx());
				api.addParams("hidx", houseIdx);
				api.addParams("level",
						NornetroApplication.loginData.getLevel());
				api.addParams("name",
						NornetroApplication.loginData.getNickname());

				try {
					// The response is not read, and a failure is only printed, so the caller is
					// never told how the request ended.
					api.getResponse();
				} catch (Exception e) {
					e.printStackTrace();
				}

				return null;
			}
		}.execute();
	}
}
