package com.nornetro.dukkubitwo.house;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.Utils.UtilsClass;
import com.nornetro.dukkubitwo.adapter.UploadPhotov2Adapter;
import com.nornetro.dukkubitwo.etc.NornetroPager;
import com.nornetro.dukkubitwo.etc.NornetroToast;
import com.nornetro.dukkubitwo.etc.YearMonthPickerDialog;
import com.nornetro.dukkubitwo.http.ImageUploader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import org.json.JSONException;
import org.json.JSONObject;

// This file covers view setup, the photo upload flow, price checks and the result handling
// for the address search and photo picker screens.
// Members declared in other parts of the class and used here:
//   private void deleteHouseWhenImageUploadFailed(String houseIdx)
//   public void requestCheckbeforeAdStart(String houseIdx)
//   public void setStaticMapLocation(double lat, double lng)
public class HouseRegistV2Activity extends NornetroAppBaseActivity{

	private ImageView iv_back, iv_BtnClose, iv_BannerBack;
	private TextView tv_Title;
	private ConstraintLayout cl_AreaStep;
	private ConstraintLayout[] btn_Step = new ConstraintLayout[6];
	private TextView[] tv_Step = new TextView[6];
	private TextView[] img_step = new TextView[6];

	private ConstraintLayout regist_banner_user;
	private LinearLayout regist_banner_agent;
	private LinearLayout btn_house;
	private LinearLayout btn_officetel;
	private LinearLayout btn_apart;
	private LinearLayout btn_shop;

	private ViewGroup layout_house_regist_select_type;
	private ViewGroup layout_fakeaddress;
	private RequestManager mRequestManager;
	private TextView text_upload;
	private LinearLayout shade;
	private ViewGroup layout_location_info;
	/**
	 * An empty hidx means a new registration and a set one means an edit; the upload result
	 * handling branches on this.
	 */
	private String hidx = "";
	private String building_type = "";
	private String building_name = "";
	private boolean finding = false;
	private boolean uploading = false;
	private ConstraintLayout cl_BtnAddphoto;

	private String sigungu_code = "";
	private String zonecode = "";
	private String address_type = "";
	private String building_code = "";
	private String addr_road = "";
	private String addr_jibun = "";
	private double lat = 0.0;
	private double lng = 0.0;

	private ConstraintLayout cl_LawList;
	private ListView mListView;
	private ConstraintLayout cl_BuildingNameSec;
	private NornetroPager mNornetroPager;
	private UploadPhotov2Adapter photo_adapter;

	private EditText et_BuildingName;
	private EditText et_Bunji1;
	private EditText et_Bunji2;
	private TextView tv_BtnAddress;

	private TextView tv_BtnYearMonth;

	/**
	 * contract_type and the four price strings hold the stored values that verifyNaverPrice
	 * compares the edited fields against.
	 */
	private String contract_type = "";
	private String deposit = "";
	private String parcel_price = "";
	private String parcel_premium = "";
	private String parcel_real = "";
	private EditText et_Deposit, et_Parcelprice, et_Parcelpricepremium, et_Parcelpricereal;

	/**
	 * Holds the chosen month as yyyyMMdd with the day fixed to 01, and stays empty until a month
	 * is picked.
	 */
	private String move_date = "";

	private void showYearMonthDialog() {
		YearMonthPickerDialog pd = new YearMonthPickerDialog (HouseRegistV2Activity.this);
		pd.setListener(new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
				MDEBUG.d("showYearMonthDialog year : " + year);
				MDEBUG.d("showYearMonthDialog month : " + month);
				// The month is zero-padded and the day pinned to 01, e.g. year 2023 and month 3
				// give "20230301".
				String date = String.valueOf(year) + (month < 10 ? "0" + String.valueOf(month) : String.valueOf(month)) + "01";

				try{
					// SimpleDateFormat is lenient by default, so an out-of-range month rolls into
					// the next year instead of throwing.
					SimpleDateFormat originalFormat = new SimpleDateFormat("yyyyMMdd");
					Date date1 = originalFormat.parse(date);
					SimpleDateFormat newFormat = new SimpleDateFormat("yyyy년 MM월");
					SimpleDateFormat newFormat1 = new SimpleDateFormat("yyyyMMdd");
					String date2 = newFormat.format(date1);
					String date3 = newFormat1.format(date1);
					MDEBUG.d("showYearMonthDialog trance date1 : " + date2);
					MDEBUG.d("showYearMonthDialog trance date2 : " + date3);
					tv_BtnYearMonth.setText(date2);
					move_date = date3;
				}catch (ParseException e){
					e.printStackTrace();
				}
			}
		});
		pd.show();

	}

	@SuppressLint("StaticFieldLeak")
	private void uploadImage(final String houseIdx) {

		// doInBackground reports its outcome as a string: houseIdx on success, "file_size_over"
		// for that server error, and "N" for any other error or exception.
		AsyncTask<String, String, String> task = new AsyncTask<String, String, String>() {
			@Override
			protected String doInBackground(String... params) {
				try {
					ImageUploader uploader = new ImageUploader(houseIdx, photo_adapter.getPhotoList());

					uploader.setFunction("image_upload");

					MDEBUG.d("uploadImage uploader : "+uploader.toString());
					String response = uploader.uploadImage();
					MDEBUG.d("uploadImage response : "+response.toString());
					JSONObject jsonObject = new JSONObject(response);
					MDEBUG.d("uploadImage result : "+jsonObject.toString());

					if(jsonObject.getString("error").equals("0")){
						return houseIdx;
					}else{
						if(jsonObject.getString("error").equals("file size over")){
							return "file_size_over";
						}else{
							return "N";
						}
					}

				} catch (Exception e) {
					e.printStackTrace();
					return "N";
				}
			}

			@Override
			protected void onPostExecute(final String s) {
				super.onPostExecute(s);
				MDEBUG.d("uploadImage onPostExecute s : "+s.toString());
				if(s == null){
					shade.setVisibility(View.GONE);
					uploading = false;
					new NornetroToast(HouseRegistV2Activity.this, "서버와 통신중 오류가 발생하였습니다", 1);
					// On every failure an edit returns here with the house kept, while a new
					// registration falls through to the delete below; uploading is cleared only on
					// failure.
					if(!hidx.isEmpty())
						return;
				}else if(s.equals("N")) {
					shade.setVisibility(View.GONE);
					uploading = false;
					new NornetroToast(HouseRegistV2Activity.this, "네트워크 상태를 확인해주세요.", 1);
					if(!hidx.isEmpty())
						return;
				}else{
					if(s.equals("file_size_over")){
						shade.setVisibility(View.GONE);
						uploading = false;
						new NornetroToast(HouseRegistV2Activity.this, "용량이 너무 큰 사진입니다.\n사진의 용량을 조절해서 다시 올려주세요.", 1);
						if(!hidx.isEmpty())
							return;

					}else{

						// Success for a new house goes on to the ad pre-check, while success for
						// an edit opens the detail screen and closes this one.
						if(hidx.isEmpty()){
							MDEBUG.d("방 새로 등록 사진포함");
							requestCheckbeforeAdStart(houseIdx);
							return;
						}
						else{
							new NornetroToast(HouseRegistV2Activity.this, "방이 등록되었습니다.", 1);
							MDEBUG.d("방 수정 사진포함");
							Intent intent = new Intent(HouseRegistV2Activity.this, HouseDetailV3Activity.class);
							intent.putExtra("hidx", houseIdx);
							startActivity(intent);
							finish();
							return;
						}
					}

				}

				// A new house whose photos failed to upload is removed again
				deleteHouseWhenImageUploadFailed(houseIdx);

			}

			@Override
			protected void onPreExecute() {
				text_upload.setText("매물 사진 업로드중...");
				// 1*60*1000 ms is one minute; after that the text changes to warn that large
				// photos are slow.
				text_upload.postDelayed(new Runnable() {
					@Override
					public void run() {
						text_upload.setText("사진 용량이 클 경우 다소 시간이 소요됩니다...");
					}
				}, 1*60*1000);

			}
		};

		task.execute();
	}

	/**
	 * Only 전세 and 매매 listings are checked and every other contract type passes. Each edited price
	 * must lie between 0.9x and 2.1x of its stored value, e.g. a stored 10000 allows 9000 to
	 * 21000. The first field out of range is reset to its stored value and false is returned.
	 */
	private boolean verifyNaverPrice(){
		try{
			if(contract_type.equals("전세") || contract_type.equals("매매")){

				MDEBUG.d("oriDeposit : "+deposit);
				int oriDepo = Integer.parseInt(deposit);
				// Commas are stripped only from the deposit field before parsing.
				String modifiedDepo = et_Deposit.getText().toString().trim().replaceAll(",", "");
				MDEBUG.d("modifiedDepo : "+modifiedDepo);
				double midi = Integer.parseInt(modifiedDepo);

				if(midi >= (oriDepo * 0.9) && midi <= (oriDepo*2.1)){

					// A parcel price whose stored value is empty or "0" is not checked at all.
					if(!TextUtils.isEmpty(parcel_price) && !parcel_price.equals("0")){
						midi = Integer.parseInt(et_Parcelprice.getText().toString().trim());
						if(midi >= (Integer.parseInt(parcel_price) * 0.9) && midi <= (Integer.parseInt(parcel_price)*2.1)) {

						}else{
							new NornetroToast(HouseRegistV2Activity.this, "가격정보는 기존가격정보의 20% 이내에서 수정가능합니다.", 0);
							et_Parcelprice.setText(parcel_price);
							return false;
						}
					}

					if(!TextUtils.isEmpty(parcel_premium) && !parcel_premium.equals("0")){
						midi = Integer.parseInt(et_Parcelpricepremium.getText().toString().trim());
						if(midi >= (Integer.parseInt(parcel_premium) * 0.9) && midi <= (Integer.parseInt(parcel_premium)*2.1)) {

						}else{
							new NornetroToast(HouseRegistV2Activity.this, "가격정보는 기존가격정보의 20% 이내에서 수정가능합니다.", 0);
							et_Parcelpricepremium.setText(parcel_premium);
							return false;
						}
					}

					if(!TextUtils.isEmpty(parcel_real) && !parcel_real.equals("0")){
						midi = Integer.parseInt(et_Parcelpricereal.getText().toString().trim());
						if(midi >= (Integer.parseInt(parcel_real) * 0.9) && midi <= (Integer.parseInt(parcel_real)*2.1)) {

						}else{
							new NornetroToast(HouseRegistV2Activity.this, "가격정보는 기존가격정보의 20% 이내에서 수정가능합니다.", 0);
							et_Parcelpricereal.setText(parcel_real);
							return false;
						}
					}
					return true;
				}else{
					new NornetroToast(HouseRegistV2Activity.this, "가격정보는 기존가격정보의 20% 이내에서 수정가능합니다.", 0);
					et_Deposit.setText(""+oriDepo);
					return false;
				}

			}
			return true;
		}catch (Exception e){
			e.printStackTrace();
			et_Deposit.setText(deposit);
			et_Parcelprice.setText(parcel_price);
			et_Parcelpricepremium.setText(parcel_premium);
			et_Parcelpricereal.setText(parcel_real);
			new NornetroToast(HouseRegistV2Activity.this, "유효하지 않은 가격정보입니다.", 0).show();
			return false;
		}
	}

	private void viewInit(){
		mRequestManager = Glide.with(this);
		iv_back = findViewById(R.id.iv_back);
		tv_Title = findViewById(R.id.tv_Title);
		// Index 0 of the step arrays is never filled; steps use slots 1 to 5.
		btn_Step[1] = findViewById(R.id.cl_Btn01);
		btn_Step[2] = findViewById(R.id.cl_Btn02);
		btn_Step[3] = findViewById(R.id.cl_Btn03);
		btn_Step[4] = findViewById(R.id.cl_Btn04);
		btn_Step[5] = findViewById(R.id.cl_Btn05);
		tv_Step[1] = findViewById(R.id.tv_Step01);
		tv_Step[2] = findViewById(R.id.tv_Step02);
		tv_Step[3] = findViewById(R.id.tv_Step03);
		tv_Step[4] = findViewById(R.id.tv_Step04);
		tv_Step[5] = findViewById(R.id.tv_Step05);
		img_step[1] = findViewById(R.id.iv_Step01);
		img_step[2] = findViewById(R.id.iv_Step02);
		img_step[3] = findViewById(R.id.iv_Step03);
		img_step[4] = findViewById(R.id.iv_Step04);
		img_step[5] = findViewById(R.id.iv_Step05);
		cl_AreaStep = findViewById(R.id.cl_AreaStep);

		mNornetroPager = findViewById(R.id.mNornetroPager);

		regist_banner_user = findViewById(R.id.regist_banner_user);
		regist_banner_agent = findViewById(R.id.regist_banner_agent);
		btn_house = findViewById(R.id.btn_house);
		btn_officetel = findViewById(R.id.btn_officetel);
		btn_apart = findViewById(R.id.btn_apart);
		btn_shop = findViewById(R.id.btn_shop);

		layout_house_regist_select_type = findViewById(R.id.layout_house_regist_select_type);

		text_upload = findViewById(R.id.text_upload);
		shade = (LinearLayout) findViewById(R.id.shade);

		cl_LawList = findViewById(R.id.cl_LawList);
		iv_BtnClose = findViewById(R.id.iv_BtnClose);
		mListView = findViewById(R.id.mListView);
		iv_BannerBack = findViewById(R.id.iv_BannerBack);

	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode==RESULT_OK){
			switch (requestCode){
				// Request code 0 returns the address search result as a JSON string under
				// "result".
				case 0:
					if(data != null && !TextUtils.isEmpty(data.getStringExtra("result"))){
						String result =  data.getStringExtra("result");

						try{
							JSONObject jsonObject = new JSONObject(result);
							// For 아파트 and 오피스텔 the building name is not taken from the address
							// result and the field stays editable.
							if(!building_type.equals("아파트") && !building_type.equals("오피스텔")){
								building_name = jsonObject.getString("buildingName");
								et_BuildingName.setText(building_name);
								et_BuildingName.setTextColor(getResources().getColor(R.color.c818181));
								et_BuildingName.setEnabled(false);
								cl_BuildingNameSec.setBackgroundResource(R.drawable.background_cfafafa_st_ceaeaea);
							}

							zonecode = jsonObject.getString("zonecode");
							building_code = jsonObject.getString("buildingCode");
							sigungu_code = jsonObject.getString("sigunguCode");
							lat = jsonObject.getDouble("lat");
							lng = jsonObject.getDouble("lng");
							address_type = jsonObject.getString("addressType");
							// An empty road or lot-number address falls back to its "auto"
							// variant.
							addr_road = ((!jsonObject.getString("roadAddress").isEmpty()) ? jsonObject.getString("roadAddress") : jsonObject.getString("autoRoadAddress"));
							addr_jibun = (!(jsonObject.getString("jibunAddress").isEmpty()) ? jsonObject.getString("jibunAddress") : jsonObject.getString("autoJibunAddress"));
							// The last word of the lot-number address holds the lot number, e.g. "123-4"
							String _result = addr_jibun.substring(addr_jibun.lastIndexOf(" ") + 1);

							MDEBUG.d("onActivityResult _result : "+_result);
							MDEBUG.d("onActivityResult _result : "+_result.contains("-"));
							// "123-4" fills both lot-number fields with "123" and "4"; without a
							// hyphen only the first field is set and the second keeps its text. An
							// address with no space yields the whole string.
							if(!UtilsClass.isEmpty(_result)){
								if(_result.contains("-")){
									String[] getBunji = _result.split("-");
									et_Bunji1.setText(getBunji[0]);
									et_Bunji2.setText(getBunji[1]);
								}else{
									et_Bunji1.setText(_result);
								}

							}
							MDEBUG.d("register_house onActivityResult address_type : "+address_type);
							MDEBUG.d("register_house onActivityResult addr_road : "+addr_road);
							MDEBUG.d("register_house onActivityResult addr_jibun : "+addr_jibun);

						}catch (JSONException e){
							e.printStackTrace();
						}
						// This runs even when the JSON parse failed partway, so the map uses
						// whatever lat and lng held before.
						setStaticMapLocation(lat, lng);

						if(building_type.equals("아파트") || building_type.equals("오피스텔")){
							layout_fakeaddress.setVisibility(View.GONE);
						}else{
							layout_fakeaddress.setVisibility(View.VISIBLE);
							// Only accounts whose user type is not "user" see the location info
							// section.
							if(!NornetroApplication.loginData.getUser_type().equals("user")){
								layout_location_info.setVisibility(View.VISIBLE);
							}
						}
						tv_BtnAddress.setBackgroundColor(ContextCompat.getColor(this, R.color.colorAccent));
						tv_BtnAddress.setText("위치 확인");
						finding = false;


					}else{
						new NornetroToast(HouseRegistV2Activity.this, "일시적인 오류가 발생했습니다. 다시한번 시도해주세요.", 1);
					}

					break;

				// Request code 1 is the photo picker, and its list replaces the adapter contents
				// instead of adding to them.
				case 1:
					ArrayList<Uri> temp = data.getParcelableArrayListExtra("images");
					MDEBUG.d("temp : "+temp.toString());

					try{
						photo_adapter.clear();
						for (int i=0; i < temp.size(); i++) {
							photo_adapter.addImage(temp.get(i));
						}

						photo_adapter.notifyDataSetChanged();
						// The add-photo button is hidden when photos are returned but is not shown
						// again for an empty list.
						if(temp.size() > 0){
							cl_BtnAddphoto.setVisibility(View.GONE);
						}
					}catch (Exception e){
						e.printStackTrace();
					}
				break;

			}
		}
	}
}
