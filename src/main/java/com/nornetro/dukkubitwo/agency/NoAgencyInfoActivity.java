package com.nornetro.dukkubitwo.agency;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.Utils.UtilsClass;
import com.nornetro.dukkubitwo.etc.BasicDialog;
import com.nornetro.dukkubitwo.etc.NornetroToast;
import com.nornetro.dukkubitwo.http.RetrofitApi;
import com.nornetro.dukkubitwo.http.request.RequestApi;
import com.nornetro.dukkubitwo.search.SearchAddressActivity;
import com.google.gson.JsonObject;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 중개사무소 신청
 */
public class NoAgencyInfoActivity extends NornetroAppBaseActivity {

//	검색 - 주소검색 화면에서 called
	private static final int SEARCH_ADDRESS = 3001;
	/**
	 * Request code for ApprovalWaitingActivity; whether it returns OK or canceled, this screen
	 * finishes with RESULT_OK.
	 */
	private static final int ACTIVITY_END = 5001;
	/**
	 * Used as request codes by selectFile, so the picker result tells onActivityResult which
	 * document slot the chosen images belong to.
	 */
	private static final int SELECT_BIZ_REGCODE_FILE = 2001;
	private static final int SELECT_BROKER_REGCODE_FILE = 2002;
	private TextView tv_BtnBack;
	private EditText et_Operatorname;
	private EditText et_Mastername;
	private EditText et_BrokerregCode;
	private TextView tv_BtnBrokerDoubleCheck;
	private EditText et_AgencyregCode;
	private TextView tv_BtnDoubleCheck;
	private TextView tv_BtnSearchAddr;
	private TextView tv_SearchAddr2;
	private TextView tv_Address;
	private EditText et_AddressDetail;
	private TextView tv_BtnBizRegCodefile;
	private TextView tv_RegCodefile;
	private ConstraintLayout cl_RegCodeSec;
	private ImageView iv_RegCodefile;
	private TextView tv_RegCodeFileName;
	private TextView tv_BtnBrokerRegCodefile;
	private TextView tv_BrokerRegCodefile;
	private ConstraintLayout cl_BrokerRegCodeSec;
	private ImageView iv_BrokerRegCodefile;
	private TextView tv_BrokerRegCodeFileName;
	private TextView tv_BtnNext;

	/**
	 * Ids read from the launching intent; aidx is added to both verification requests and uidx is
	 * sent with the final submission.
	 */
	private String uidx = "";
	private String aidx = "";

	/**
	 * Holds the in-flight business-number check; it is cleared before each new check and on every
	 * edit of et_AgencyregCode, so a late reply for an older number cannot set isAbleregCode.
	 */
	private CompositeDisposable regcodecompositeDisposable = new CompositeDisposable();
	/**
	 * Holds the final submission request; cleared at the start of registerAgencyV3.
	 */
	private CompositeDisposable compositeDisposable = new CompositeDisposable();
	/**
	 * Holds the in-flight broker registration check; cleared at the start of each new check.
	 */
	private CompositeDisposable checkAgencyRegCodeDisposable = new CompositeDisposable();
	/**
	 * Set true only when a doubleCheck reply has code "200" and a non-null result.
	 */
	private boolean isAbleregCode = false;
	/**
	 * Marks which slot the current picker result is for; set in onActivityResult just before
	 * afterImageImported, and cleared once an image is shown or rejected.
	 */
	private boolean isRegcodefile = false;
	private boolean isBrokerRegcodefile = false;
	private boolean isSearchlist = false;
	private boolean isInput = false;
	/**
	 * True once that slot holds an accepted image; reset when a new pick for the slot begins.
	 */
	private boolean isRegcode = false;
	private boolean isBrokerRegcode = false;
	/**
	 * Set by the broker check and reset by edits to the office name, representative name or broker
	 * number.
	 */
	private boolean isAgencyregCode = false;
	/**
	 * Resolved file paths of accepted images, wrapped as Uri; registerAgencyV3 uploads only the
	 * first entry of each list.
	 */
	private ArrayList<Uri> regcode_file = null;
	private ArrayList<Uri> brokerregcode_file = null;
	/**
	 * Address parts copied from the SearchAddressActivity JSON; sigungu_code also gates
	 * getValidate and is sent with the broker check.
	 */
	private String address = "";
	private String sido = "";
	private String sigungu = "";
	private String sigungu_code="";
	private String zone_code = "";
	private String postcode = "";
	private String postcode1 = "";
	private String postcode2 = "";
	private String apartment = "";
	private String building_code="";
	private String building_name="";
	private String addr_type = "";
	private String bname = "";
	private String bcode = "";
	private String addr_road = "";
	private String addr_jibun="";
	private String lat="";
	private String lng="";

	private String NSDI_OfficeName = "";//업체명
	private String NSDI_OfficeCEOName = "";
	private String NSDI_OfficeRegId = "";
	private String NSDI_Address = "";

	private String officeName="";
	private String officeCEOName="";
	private String officeRegId = "";
	private String officeBusinessId="";

	/**
	 * Last parsed reply of each check, written in onNext and read in onComplete.
	 */
	private JSONObject regCodeJson;
	private JSONObject brokerregCodeJson;

	private boolean isSearchAddr = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Applies the slide-in animation pair before the layout is shown.
		overridePendingTransition(R.anim.atv_left_in, R.anim.atv_left_out);
		setContentView(R.layout.activity_no_agency_info);
		Intent intent = getIntent();
		uidx = intent.getStringExtra("uidx");
		aidx = intent.getStringExtra("aidx");
		MDEBUG.d("uidx : " + uidx);
		MDEBUG.d("aidx : " + aidx);
		// init binds the views and then attaches their listeners.
		init();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		MDEBUG.d("requestCode : " + requestCode);
		MDEBUG.d("isSearchlist : " + isSearchlist);
		// Results are handled only on RESULT_OK, except the ACTIVITY_END return, which the else
		// branch treats the same way.
		if (resultCode == RESULT_OK) {
			if (requestCode == SELECT_BIZ_REGCODE_FILE) {
				if (regcode_file == null) {
					regcode_file = new ArrayList<>();
				}
				isRegcodefile = true;
				isBrokerRegcodefile = false;
				// The list is emptied and the slot flag reset before importing, so a new pick
				// replaces the earlier image rather than adding to it; the next button stays off
				// until getValidate passes again.
				regcode_file.clear();
				isRegcode = false;
				tv_BtnNext.setEnabled(false);
				// At most two images are accepted per pick for this slot.
				afterImageImported(data, regcode_file, 2, 1);
			} else if (requestCode == SELECT_BROKER_REGCODE_FILE) {
				if (brokerregcode_file == null) {
					brokerregcode_file = new ArrayList<>();
				}
				isBrokerRegcodefile = true;
				isRegcodefile = false;
				brokerregcode_file.clear();
				isBrokerRegcode = false;
				tv_BtnNext.setEnabled(false);
				// Same steps as the business-document slot, applied to the broker-document list
				// and flags.
				afterImageImported(data, brokerregcode_file, 2, 2);
			} else if (requestCode == SEARCH_ADDRESS) {
				// The search screen returns its selection as a JSON string under "result"; a
				// missing or empty value shows an error toast and leaves the stored address
				// unchanged.
				if (data != null && !TextUtils.isEmpty(data.getStringExtra("result"))) {
					String result = data.getStringExtra("result");
					try {
						JSONObject jsonObject = new JSONObject(result);
						MDEBUG.d("result : " + result);

						// getString throws JSONException for a missing key, so a reply lacking one
						// of these keys stops here: fields read so far keep the new values and the
						// rest keep the old ones.
						zone_code = jsonObject.getString("zonecode");
						addr_type = jsonObject.getString("addressType");
						address = jsonObject.getString("address");
						// Empty road and lot-number addresses fall back to the auto variants, e.g.
						// roadAddress "" with autoRoadAddress "X" stores "X".
						addr_road = (jsonObject.getString("roadAddress").isEmpty()? jsonObject.getString("autoRoadAddress") : jsonObject.getString("roadAddress"));
						addr_jibun = (jsonObject.getString("jibunAddress").isEmpty()? jsonObject.getString("autoJibunAddress") : jsonObject.getString("jibunAddress"));
						building_code = jsonObject.getString("buildingCode");
						building_name = jsonObject.getString("buildingName");
						sido = jsonObject.getString("sido");
						sigungu = jsonObject.getString("sigungu");
						sigungu_code = jsonObject.getString("sigunguCode");
						lat = jsonObject.getString("lat");
						lng = jsonObject.getString("lng");

						// Only the lot-number address and the zone code are displayed; the
						// "address" value is what registerAgencyV3 submits.
						if (!TextUtils.isEmpty(addr_jibun)) {
							tv_Address.setText(addr_jibun);
						}

						if (!TextUtils.isEmpty(zone_code)) {
							tv_SearchAddr2.setText(zone_code);

						}

						// Picking an address fills sigungu_code, which may be the last missing
						// piece for getValidate.
						if (getValidate()) {
							tv_BtnNext.setEnabled(true);
							tv_BtnNext.setBackground(getResources().getDrawable(R.drawable.round_background_c1db177_r2));
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}

				} else {
					new NornetroToast(this, "일시적인 오류가 발생했습니다. 다시한번 시도해주세요.", 1);
				}

			} else if(requestCode == ACTIVITY_END) {
				// Both OK and canceled returns from ApprovalWaitingActivity close this screen and
				// report RESULT_OK to its own caller.
				setResult(RESULT_OK);
				finish();
			}

		} else{

			if(resultCode == RESULT_CANCELED && requestCode == ACTIVITY_END) {
				setResult(RESULT_OK);
				finish();
			}

		}
	}
	/**
	 * Gathers the picked URIs into temp, taking a single result from getData and several from
	 * ClipData. The whole batch is rejected if its count, or its count plus the existing entries,
	 * exceeds limit, or if the size check fails. Otherwise each URI is accepted when its MIME type
	 * maps to jpg, jpeg or png.
	 */
	private void afterImageImported(Intent data, ArrayList<Uri> uris, int limit, int kind) {
		ClipData clipData = data.getClipData();
		if (data.getData() == null && clipData == null) {
			Toast.makeText(NoAgencyInfoActivity.this, "파일을 가져올 수 없었습니다", Toast.LENGTH_SHORT).show();
		} else {
			ArrayList<Uri> temp = new ArrayList<>();
			if(data.getData() != null) temp.add(data.getData());
			if(data.getClipData() != null) {
				for (int i = 0; i < data.getClipData().getItemCount(); i++) {
					temp.add(data.getClipData().getItemAt(i).getUri());
				}
			}
			MDEBUG.d("afterImageImported limit : " + limit);
			MDEBUG.d("afterImageImported temp : " + temp.size());
			MDEBUG.d("afterImageImported uris : " + uris.size());
			MDEBUG.d("afterImageImported uris + temp : " + (uris.size()+temp.size()));
			// Because the list was just cleared, uris.size() is 0 here; with limit 2, picking
			// three images gives 3 > 2, so only the count toast appears and nothing is added.
			if(temp.size() <= limit && uris.size()+temp.size() <= limit) {
				// When UtilsClass.assertFilesSizeFromUri returns false, no file from the batch is
				// kept.
				if(UtilsClass.assertFilesSizeFromUri(this, 10, temp)) {
					for(int i = 0; i < temp.size(); i++) {
						Uri uri = temp.get(i);
						// The extension comes from the content resolver's MIME type, not the file
						// name; an unknown or null type yields null and the item is rejected.
						String file_ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(uri));
						if (file_ext != null && (file_ext.toLowerCase().equals("jpg") || file_ext.toLowerCase().equals("png") || file_ext.toLowerCase().equals("jpeg"))) {
							// Stores the resolved file path instead of the content URI, because
							// registerAgencyV3 builds a File from the path.
							uris.add(Uri.parse(UtilsClass.getRealPath(this, uri)));
							String path = uri.toString();
							// The slot flag is cleared after the first accepted image, so further
							// images from the same pick are still added to uris but do not change
							// the preview.
							if (isRegcodefile) {

								tv_RegCodefile.setVisibility(View.GONE);
								cl_RegCodeSec.setVisibility(View.VISIBLE);
								tv_RegCodeFileName.setVisibility(View.VISIBLE);
								tv_RegCodeFileName.setText(UtilsClass.shrinkFileName(20, UtilsClass.getFileNameFromPath(path), "." + file_ext));
								iv_RegCodefile.setImageURI(uri);

								isRegcodefile = false;
								isRegcode = true;
								if (getValidate()) {
									tv_BtnNext.setEnabled(true);
									tv_BtnNext.setBackground(getResources().getDrawable(R.drawable.round_background_c1db177_r2));
								}
							}

							if (isBrokerRegcodefile) {

								tv_BrokerRegCodefile.setVisibility(View.GONE);
								cl_BrokerRegCodeSec.setVisibility(View.VISIBLE);
								tv_BrokerRegCodeFileName.setVisibility(View.VISIBLE);
								tv_BrokerRegCodeFileName.setText(UtilsClass.shrinkFileName(20, UtilsClass.getFileNameFromPath(path), "." + file_ext));
								iv_BrokerRegCodefile.setImageURI(uri);

								isBrokerRegcodefile = false;
								isBrokerRegcode = true;
								if (getValidate()) {
									tv_BtnNext.setEnabled(true);
									tv_BtnNext.setBackground(getResources().getDrawable(R.drawable.round_background_c1db177_r2));
								}
							}

						} else {
							// Clearing the slot flag means a valid image later in the same batch
							// is added to uris but does not update the preview or set the slot's
							// ready flag.
							Toast.makeText(getApplicationContext(), "jpg, gif, png의 확장자명을 가진 파일을 업로드 해주세요.", Toast.LENGTH_SHORT).show();
							if (isRegcodefile) {
								isRegcodefile = false;
							}
							if (isBrokerRegcodefile) {
								isBrokerRegcodefile = false;
							}
						}
					}
				}else{
					Toast.makeText(NoAgencyInfoActivity.this, "파일용량은 개당 10MB 까지 가능합니다", Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(NoAgencyInfoActivity.this, "업로드 가능한 파일개수는 최대 " + limit + "개 입니다", Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Sends the business registration number, plus aidx when present, to requestRegNoCheck. onNext
	 * keeps the parsed reply and onComplete reads it. Code "200" with a result sets isAbleregCode;
	 * code "200" without one clears it; any other code leaves it unchanged. On error only a toast
	 * appears, since RxJava does not call onComplete after onError.
	 */
	private void doubleCheck(){
		regcodecompositeDisposable.clear();
		JsonObject jsonObject = new JsonObject();
		jsonObject.addProperty("reg_no", et_AgencyregCode.getText().toString());
		if(!UtilsClass.isEmpty(aidx)){
			jsonObject.addProperty("aidx", aidx);
		}
		RequestApi requestApi = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.POST)).create(RequestApi.class);
		regcodecompositeDisposable.add(requestApi.requestRegNoCheck(jsonObject)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeWith(new DisposableObserver<JsonObject>() {
					@Override
					public void onNext(JsonObject jsonObjectParent) {
						if(jsonObjectParent != null){
							MDEBUG.d("regcode : " + jsonObjectParent.toString());
							try {
								regCodeJson = new JSONObject(jsonObjectParent.toString());
							} catch (JSONException e) {
								e.printStackTrace();
							}

						}
					}

					@Override
					public void onError(Throwable e) {
						new NornetroToast(NoAgencyInfoActivity.this, "처리중 오류가 발생했습니다. 다시 한 번 시도해주세요.", 1);
					}

					@Override
					public void onComplete() {
						try {
							if(!UtilsClass.isEmpty(regCodeJson.getString("code"))) {
								String code = regCodeJson.getString("code");
								if(code.equals("200")) {
									// 1. 성공 여부
									if(!regCodeJson.isNull("result")) {
										// 성공
										new NornetroToast(NoAgencyInfoActivity.this, regCodeJson.getJSONObject("result").getString("message"), 1);
										isAbleregCode = true;
										officeBusinessId = et_BrokerregCode.getText().toString();

									} else {
										// error
										new NornetroToast(NoAgencyInfoActivity.this, regCodeJson.getJSONObject("error").getString("message"), 1);
										isAbleregCode = false;
										officeBusinessId = "";
									}
								}
							}

							// getValidate runs for every reply, so the button turns on as soon as
							// this check completes the set.
							MDEBUG.d("getValidate : " + getValidate());
							if (getValidate()) {
								tv_BtnNext.setEnabled(true);
								tv_BtnNext.setBackground(getResources().getDrawable(R.drawable.round_background_c1db177_r2));
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}));

	}



	private void init(){
		viewInit();
		settingview();
	}

	/**
	 * Sends aidx, sigungu_code, office name, representative name and broker number as a GET. Those
	 * three text fields are the ones whose watchers reset isAgencyregCode, so a passed check
	 * always matches the current text. Code "200" with a result sets the flag; with an error it
	 * clears the flag; other reply shapes leave it unchanged.
	 */
	private void checkAgencyRegCode(){

		checkAgencyRegCodeDisposable.clear();
		RequestApi requestApi = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET)).create(RequestApi.class);



		checkAgencyRegCodeDisposable.add(
				requestApi.requestModifyAgencyRegCode(aidx,sigungu_code,et_Operatorname.getText().toString(),et_Mastername.getText().toString(),et_BrokerregCode.getText().toString())
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribeWith(new DisposableObserver<JsonObject>() {
							@Override
							public void onNext(JsonObject jsonObject) {
								if(jsonObject != null){
									MDEBUG.d("jsonObject : " + jsonObject.toString());
									try {
										brokerregCodeJson = new JSONObject(jsonObject.toString());
									} catch (JSONException e) {
										e.printStackTrace();
									}
								}

							}

							@Override
							public void onError(Throwable e) {
								new NornetroToast(NoAgencyInfoActivity.this, "처리중 오류가 발생했습니다. 다시 한 번 시도해주세요.", 0);
								// Returns focus to the broker number so it can be corrected and
								// checked again.
								et_BrokerregCode.requestFocus();
							}

							@Override
							public void onComplete() {
								try {
									if(!UtilsClass.isEmpty(brokerregCodeJson.getString("code"))) {
										String code = brokerregCodeJson.getString("code");
										if(code.equals("200")) {
											// 1. 성공 여부
											if (!brokerregCodeJson.isNull("result")) {
												// 성공
												new NornetroToast(NoAgencyInfoActivity.this, brokerregCodeJson.getJSONObject("result").getString("message"), Toast.LENGTH_SHORT);
												isAgencyregCode = true;
												if (getValidate()) {
													tv_BtnNext.setEnabled(true);
													tv_BtnNext.setBackground(getResources().getDrawable(R.drawable.round_background_c1db177_r2));
												}

											} else if (!brokerregCodeJson.isNull("error")) {
												// error
												new NornetroToast(NoAgencyInfoActivity.this, brokerregCodeJson.getJSONObject("error").getString("message"), Toast.LENGTH_SHORT);
												isAgencyregCode = false;
												if (getValidate()) {
													tv_BtnNext.setEnabled(true);
													tv_BtnNext.setBackground(getResources().getDrawable(R.drawable.round_background_c1db177_r2));
												}
											}
										}
									}
								} catch (JSONException e) {
									e.printStackTrace();
								}
							}
						}));
	}

	/**
	 * 중개사무소 신청 정보와 첨부 파일(사업자 등록증, 중개사 등록증)을 multipart로 전송
	 */
	private void registerAgencyV3(){
		// Reads the first entry of both file lists, so both documents must have been imported
		// before this runs; the progress indicator stays up until a callback cancels it.
		compositeDisposable.clear();
		mShowProgress();



		// These paths come from UtilsClass.getRealPath in afterImageImported, not from content
		// URIs.
		File _businessDoc = new File(regcode_file.get(0).getPath());
		File _officeDoc = new File(brokerregcode_file.get(0).getPath());

		RequestBody businessDocBody = RequestBody.create(MediaType.parse("multipart/form-data"),_businessDoc);
		RequestBody officeDocBody = RequestBody.create(MediaType.parse("multipart/form-data"),_officeDoc);

		// The part names businessDoc and officeDoc are the server's field names; each file keeps
		// its own name.
		MultipartBody.Part businessDoc = MultipartBody.Part.createFormData("businessDoc", _businessDoc.getName(), businessDocBody);
		MultipartBody.Part officeDoc = MultipartBody.Part.createFormData("officeDoc", _officeDoc.getName(), officeDocBody);

		MDEBUG.d("File _businessDoc : " + _businessDoc);
		MDEBUG.d("File _officeDoc : " + _officeDoc);
		MDEBUG.d("MultipartBody.Part businessDocBody : " + businessDoc);
		MDEBUG.d("MultipartBody.Part officeDoc : " + officeDoc);

		RequestBody officeName      = createPartFromString(et_Operatorname.getText().toString());        //중개사무소명
		RequestBody officeCEOName   = createPartFromString(et_Mastername.getText().toString());         //대표자명
		RequestBody officeRegId     = createPartFromString(et_BrokerregCode.getText().toString());      //중개사무소 등록번호
		RequestBody zone_Code    = createPartFromString(zone_code);          //우편번호
		RequestBody addressType     = createPartFromString(addr_type);         //도로명 + 지번
		// The detail text is appended after a space only when present, e.g. address "A" with
		// detail "101" sends "A 101", and an empty detail sends "A".
		RequestBody address         = createPartFromString(!TextUtils.isEmpty(et_AddressDetail.getText().toString()) ?
				this.address + " " + et_AddressDetail.getText().toString() : this.address);              //도로명 || 지번주소
		RequestBody road_address    = createPartFromString(addr_road);         //도로명
		RequestBody jibun_address   = createPartFromString(addr_jibun);        //지번
		RequestBody building_Code   = createPartFromString(building_code);                //건물관리번호
		RequestBody building_Name   = createPartFromString(building_name);         //아파트 || 건물명
		RequestBody sidoName        = createPartFromString(sido);                    //시도
		RequestBody sigunguName     = createPartFromString(sigungu) ;                     //시군구
		RequestBody sigungu_Code    = createPartFromString(sigungu_code);               //시군구 코드
		RequestBody latitude        = createPartFromString(lat);                     //위도
		RequestBody longitude       = createPartFromString(lng);                    //경도
		// This local shadows the field of the same name; its value is the business number checked
		// by doubleCheck, while officeRegId carries the broker number.
		RequestBody officeBusinessId = createPartFromString(et_AgencyregCode.getText().toString());		//사업자등록번호 *
		RequestBody uidxBody        = createPartFromString(uidx);

		// The map keys become the multipart field names of the text parts sent alongside the two
		// files.
		Map<String, RequestBody> _params               = new HashMap<>();

		_params.put("officeName"  	    , officeName);
		_params.put("officeCEOName"     , officeCEOName);
		_params.put("officeRegId"  	    , officeRegId);
		_params.put("zone_code"  	    , zone_Code);
		_params.put("address_type"  	, addressType);
		_params.put("address"  	        , address);
		_params.put("road_address" 	    , road_address);
		_params.put("jibun_address"     , jibun_address);
		_params.put("building_code"  	, building_Code);
		_params.put("building_name"  	, building_Name);
		_params.put("sido"  	        , sidoName);
		_params.put("sigungu" 	        , sigunguName);
		_params.put("sigungu_code"      , sigungu_Code);
		_params.put("latitude"  	    , latitude);
		_params.put("longitude"  	    , longitude);
		_params.put("officeBusinessId"  , officeBusinessId);
		_params.put("uidx"              , uidxBody);

		RequestApi requestApi = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.POST)).create(RequestApi.class);

		compositeDisposable.add(requestApi.requestUpdateExisting(_params,businessDoc,officeDoc)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeWith(new DisposableObserver<JsonObject>(){
					@Override
					public void onNext(JsonObject jsonObject) {
						if(jsonObject != null){
							MDEBUG.d("registerAgencyV3 onNext : " + jsonObject.toString());
							try {
								JSONObject jsonObject1 = new JSONObject(jsonObject.toString());
								// Success means resultCode "200" and opens the confirmation
								// dialog; any other code shows the server's resultMessage. The
								// button is re-enabled in both cases so the user can retry.
								if(jsonObject1.getString("resultCode").equals("200")){
									showBasicDialog();
									tv_BtnNext.setEnabled(true);
								}else{
									new NornetroToast(NoAgencyInfoActivity.this , jsonObject1.getString("resultMessage"),1);
									tv_BtnNext.setEnabled(true);
								}
								mCancelProgress();
							} catch (JSONException e) {
								e.printStackTrace();
							}
							mCancelProgress();
						}
					}

					@Override
					public void onError(Throwable e) {
						// A failed request also restores the button and hides the progress
						// indicator.
						MDEBUG.d("registerAgencyV3 onError : " + e.toString());
						tv_BtnNext.setEnabled(true);
						mCancelProgress();
					}

					@Override
					public void onComplete() {
						tv_BtnNext.setEnabled(true);
						mCancelProgress();
					}
				}));
	}

	/**
	 * Wraps a plain string as a form-data text part for the multipart map.
	 */
	private RequestBody createPartFromString(String descriptionString) {
		return RequestBody.create(MultipartBody.FORM, descriptionString);
	}

	/**
	 * Strips hyphens before validating, so "123-45-67890" becomes "1234567890" and is then passed
	 * to UtilsClass.isRegnum. Each failure shows its own toast and returns false.
	 */
	private boolean getRegNum(String num){
		// < 사업자 등록 번호 유효성체크 >
		String regNum = num.replace("-", "");
		if (TextUtils.isEmpty(regNum)) {
			// 1. 입력하였는지 확인
			new NornetroToast(this, "사업자 등록번호를 입력하세요.", 1);
			return false;
		} else if (!UtilsClass.isRegnum(regNum)) {
			// 2. 정확하게 입력하였는지 확인
			MDEBUG.d("뭐냐 값이2 : " + UtilsClass.isRegnum(regNum));
			new NornetroToast(this, "사업자 등록번호를 잘 못 입력하였습니다. 다시 한번 확인해 주세요", 1);
			return false;

		} else {
			return true;
		}
	}

	/**
	 * Returns true only when both checks have passed, both documents have an image and an address
	 * with a sigungu code has been picked; the first false condition stops the check.
	 */
	private boolean getValidate() {
		if(!isAbleregCode) return false;
		if(!isAgencyregCode) return false;
		if(!isRegcode) return false;
		if(!isBrokerRegcode) return false;
		return !UtilsClass.isEmpty(sigungu_code);
	}


	private void selectFile(int type) {
		String[] mimeTypes = {"image/jpeg", "image/png"};
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes).putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
		if(intent.resolveActivity(getPackageManager()) != null) {
			try {
				startActivityForResult(intent, type);
			} catch(ActivityNotFoundException e) {
				new NornetroToast(this, "파일을 읽을 수 없습니다", Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Must run before settingview, because the listeners attached there use these fields.
	 */
	private void viewInit() {
		tv_BtnBack = findViewById(R.id.tv_BtnBack);
		et_Operatorname = findViewById(R.id.et_Operatorname);
		et_Mastername = findViewById(R.id.et_Mastername);
		et_BrokerregCode = findViewById(R.id.et_BrokerregCode);
		tv_BtnBrokerDoubleCheck = findViewById(R.id.tv_BtnBrokerDoubleCheck);
		et_AgencyregCode = findViewById(R.id.et_AgencyregCode);
		tv_BtnDoubleCheck = findViewById(R.id.tv_BtnDoubleCheck);
		tv_BtnSearchAddr = findViewById(R.id.tv_BtnSearchAddr);
		tv_SearchAddr2 = findViewById(R.id.tv_SearchAddr2);
		tv_Address = findViewById(R.id.tv_Address);
		et_AddressDetail = findViewById(R.id.et_AddressDetail);
		tv_BtnBizRegCodefile = findViewById(R.id.tv_BtnBizRegCodefile);
		tv_RegCodefile = findViewById(R.id.tv_RegCodefile);
		cl_RegCodeSec = findViewById(R.id.cl_RegCodeSec);
		iv_RegCodefile = findViewById(R.id.iv_RegCodefile);
		tv_RegCodeFileName = findViewById(R.id.tv_RegCodeFileName);
		tv_BtnBrokerRegCodefile = findViewById(R.id.tv_BtnBrokerRegCodefile);
		tv_BrokerRegCodefile = findViewById(R.id.tv_BrokerRegCodefile);
		cl_BrokerRegCodeSec = findViewById(R.id.cl_BrokerRegCodeSec);
		iv_BrokerRegCodefile = findViewById(R.id.iv_BrokerRegCodefile);
		tv_BrokerRegCodeFileName = findViewById(R.id.tv_BrokerRegCodeFileName);
		tv_BtnNext = findViewById(R.id.tv_BtnNext);

	}


	private void settingview() {
		// The office name, representative name and broker number are all sent by
		// checkAgencyRegCode, so changing any of them invalidates a passed broker check.
		et_Operatorname.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

			@Override
			public void onTextChanged(CharSequence sequence, int start, int before, int count) {}

			@Override
			public void afterTextChanged(Editable s) {
				if (isAgencyregCode) {
					isAgencyregCode = false;
					tv_BtnNext.setEnabled(false);
				}
			}
		});

		et_Mastername.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

			@Override
			public void onTextChanged(CharSequence sequence, int start, int before, int count) {}

			@Override
			public void afterTextChanged(Editable s) {
				if (isAgencyregCode) {
					isAgencyregCode = false;
					tv_BtnNext.setEnabled(false);
				}
			}
		});

		et_BrokerregCode.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

			@Override
			public void onTextChanged(CharSequence sequence, int start, int before, int count) {}

			@Override
			public void afterTextChanged(Editable s) {
				if (isAgencyregCode) {
					isAgencyregCode = false;
					tv_BtnNext.setEnabled(false);
				}
			}
		});

		et_AgencyregCode.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

			@Override
			public void onTextChanged(CharSequence sequence, int start, int before, int count) {}

			@Override
			public void afterTextChanged(Editable s) {
				// A check still in flight was for the number before this edit.
				regcodecompositeDisposable.clear();
				// A completed pass no longer matches the edited text, so the flag and the button
				// are reset.
				if (isAbleregCode) {
					isAbleregCode = false;
					tv_BtnNext.setEnabled(false);
				}
			}
		});

		tv_BtnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				finish();
			}
		});


		// The broker check requires non-empty office and representative names, because both are
		// sent with the request; an empty broker number shows its own toast.
		tv_BtnBrokerDoubleCheck.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(et_Operatorname.getText().toString().isEmpty()){
					new NornetroToast(NoAgencyInfoActivity.this,"중개사무소 이름을 입력하세요.", 1);
					et_Operatorname.requestFocus();
				}else if(et_Mastername.getText().toString().isEmpty()){
					new NornetroToast(NoAgencyInfoActivity.this,"중개사 대표자 이름을 입력하세요.", 1);
					et_Mastername.requestFocus();
				}else if(et_BrokerregCode.getText().length() > 0) {
					checkAgencyRegCode();
				}else{
					new NornetroToast(NoAgencyInfoActivity.this,"중개사 등록번호를 입력하세요.", Toast.LENGTH_SHORT);
				}
			}
		});

		tv_BtnDoubleCheck.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Length is tested on the raw text before hyphens are stripped, so "123-45-67890",
				// which is 12 characters, is stopped here even though getRegNum would reduce it to
				// 10 digits.
				if (et_AgencyregCode.getText().length() > 10) {
					new NornetroToast(NoAgencyInfoActivity.this, "사업자 등록번호는 10자리만 입력 가능합니다.", 1);
				}else {
					boolean result = getRegNum(et_AgencyregCode.getText().toString());
					if (result) {
						doubleCheck();
					}
				}
			}
		});


		tv_BtnSearchAddr.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				isSearchAddr = false;
				Intent intent =  new Intent(NoAgencyInfoActivity.this, SearchAddressActivity.class);
				intent.putExtra("query","");
				// The empty query opens the search screen blank; its selection comes back under
				// SEARCH_ADDRESS.
				startActivityForResult(intent, SEARCH_ADDRESS);
			}
		});

		tv_BtnBizRegCodefile.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				MDEBUG.d("사업자등록번호 파일 첨부");
				PermissionListener registerFileListener = new PermissionListener() {
					@Override
					public void onPermissionGranted() {
						selectFile(SELECT_BIZ_REGCODE_FILE);
					}

					@Override
					public void onPermissionDenied(ArrayList<String> deniedPermissions) {

					}
				};
				// Both storage permissions are requested, and the picker opens only once they are
				// granted; a denial does nothing beyond the denied message TedPermission shows.
				TedPermission.with(NoAgencyInfoActivity.this)
						.setPermissionListener(registerFileListener)
						.setDeniedMessage("권한을 부여하지 않으면 파일첨부를 하실 수 없습니다.\n\n권한을 사용하시려면 [설정] > [권한] 에서 설정해 주세요.")
						.setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
						.check();

			}
		});

		tv_BtnBrokerRegCodefile.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PermissionListener registerFileListener = new PermissionListener() {
					@Override
					public void onPermissionGranted() {
						// Opens the picker for the broker-document slot after the same permission
						// request.
						selectFile(SELECT_BROKER_REGCODE_FILE);
					}

					@Override
					public void onPermissionDenied(ArrayList<String> deniedPermissions) {

					}
				};
				TedPermission.with(NoAgencyInfoActivity.this)
						.setPermissionListener(registerFileListener)
						.setDeniedMessage("권한을 부여하지 않으면 파일첨부를 하실 수 없습니다.\n\n권한을 사용하시려면 [설정] > [권한] 에서 설정해 주세요.")
						.setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
						.check();

			}
		});


		tv_BtnNext.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Disabled before sending so a second tap cannot submit twice; the request
				// callbacks turn it back on.
				tv_BtnNext.setEnabled(false);
				registerAgencyV3();
			}
		});

	}

	/**
	 * On confirm, passes the entered office name, representative name and broker number to
	 * ApprovalWaitingActivity. It is started for ACTIVITY_END, so its return closes this screen.
	 */
	private void showBasicDialog() {
		BasicDialog basicDialog = new BasicDialog(NoAgencyInfoActivity.this, "접수가 완료 되었습니다.\n빠른 시일 내로 등록해 드리겠습니다.", false,"","확인");
		basicDialog.setOnConfirmClickListener(new BasicDialog.OnConfirmClickListener() {
			@Override
			public void onConfirmClick() {
				Intent intent = new Intent(NoAgencyInfoActivity.this, ApprovalWaitingActivity.class);
				intent.putExtra("bsnmCmpnm",et_Operatorname.getText().toString());
				intent.putExtra("brkrNm",et_Mastername.getText().toString());
				intent.putExtra("id",et_BrokerregCode.getText().toString());

				startActivityForResult(intent,ACTIVITY_END);
			}
		});

		basicDialog.show();
	}

}
