package com.nornetro.dukkubitwo.house;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.content.ContextCompat;
import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.etc.BasicDialog;
import com.nornetro.dukkubitwo.etc.NoAdDialog;
import com.nornetro.dukkubitwo.http.ApiCaller;
import com.nornetro.dukkubitwo.http.request.RequestApi;
import com.google.gson.JsonObject;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;

import io.reactivex.Observable;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import org.json.JSONObject;

public class HouseRegistV2Activity extends NornetroAppBaseActivity{

    private LinearLayout area_not_live;

    /**
     * Sized 6 so that steps can be addressed as 1 to 5, with index 0 left unused by clearStep.
     */
    private TextView[] tv_Step = new TextView[6];
    private TextView[] img_step = new TextView[6];

    private String sido = "";
    private String sigungu = "";
    private String dong = "";
    private String ri = "";
    private String bunji = "";
    private String bunji_dash = "";
    private EditText et_Bunji2;

    private boolean bunji_mountain = false;

    // 변경 여부 확인을 위한 tmp
    private boolean sply_changed = false;
    private boolean sply_p_changed = false;
    private boolean real_changed = false;
    private boolean real_p_changed = false;
    private boolean isloadvaddr = false;

    // 정지매물 정보수정시 변경여부 확인
    private boolean is_mod_real_changed = false;
    private boolean is_mod_sply_changed = false;

    private String sigungu_code = "";
    private String zonecode = "";

    private String postcode = "";
    private String postcode1 = "";
    private String postcode2 = "";
    private String address_type = "";
    private String apartment = "";
    private String building_code = "";

    private String addr_road = ""; // road
    private String addr_jibun = ""; // jibun
    private String addr_detail = ""; // detail
    /**
     * Stored as the string "false", not as a boolean.
     */
    private String vaddr = "false";    // 가상주소 미사용

    // 네이버맵 사용여부 기본값 1
    private String naver_map = "1";

    private String buildSubNm = "";
    private String buildSubHoNm = "";
    private String dtl = "";
    /*
     * 주소 변수 선언 끝
     */

    /**
     * 계약조건
     */

    private ArrayList<String> array_contract = new ArrayList<>();   // 계약조건
    private ArrayList<String> array_loan = new ArrayList<>();   // 대출조건
    private ArrayList<String> array_parcel = new ArrayList<>();   // 분양조건
    private ArrayList<String> array_within = new ArrayList<>(); // 계약조건 > 그외 항목들 ( 짝꿍항목이 아닌 )

    private String contract_type = ""; // 계약형식
    private String deposit = ""; // 보증금
    private String fee = ""; // 월세
    private int parcel = 0; // 분양
    private String parcel_type = "";
    private String parcel_price = ""; // 분양가
    private String parcel_premium = ""; // 프리미엄
    private String parcel_real = ""; // 실입주금

    /**
     * 계약조건 :: 계약기간
     */
    private String contract_start = ""; // 계약기간 시작일
    private String contract_end = ""; // 계약기간 종료일

    /**
     * 계약조건 :: 관리비
     */
    private String maintain = ""; // 관리비
    private String beforemaintain = ""; // 관리비
    private int maintain_x = 1;
    private ArrayList<String> maintain_in = new ArrayList<>(); // 관리비 항목


    /**
     * 계약조건 :: 대출
     */
    private String loan = ""; // 대출
    private int loan_x = 1; // 대출 미확인

    /**
     * 입주조건
     */
    private String moveinNegotiable = "N"; // 즉시입주 가능 유무
    private String move_date = ""; // 입주가능일
    private int move_date_more = 0; // 날짜 상담
    private int move_deal = 0; // 일대일 거래

    private String move_month = ""; // 거주기간

    /**
     * 매물조건
     */
    private ArrayList<String> array_floor = new ArrayList<>(); // 해당층
    private ArrayList<String> array_direction = new ArrayList<>(); // 방향

    private String current_usage = ""; // 현재 건물 용도.
    private String recommended_usage = ""; // 추천 건물 용도.

    private int room_cnt = 0; // 방 개수
    private int bathroom_cnt = 0; // 욕실 개수
    private int shop_cnt = 0; // 상가 개수
    private int restroom_cnt = 0; // 화장실 개수

    private int floor = 0; // 해당층
    private int floors = 0; // 전체층
    private int duplex = 0; // 복층이 있나 없나
    private int rooftop = 0; // 옥탑이 있나 없나
    private int basement = 0; // 지하실 1층
    private int underground = 0; // 지하실 2층
    private String living_room = "오픈형"; // 거실형태
    private String direction = ""; // 방향 - 남서, 남향, 동향 등등

    private String lobby_type = "계단식"; // 세대형태

    private int parking = 0; // 주차장
    private int pet = 0; // 애완동물
    private int short_term = 0; // 단기임대
    private int full_option = 0; // 풀옵션
    private int elevator = 0; // 엘리베이터
    private int deposit_loan = 0; // 보증금대출
    private int new_building = 0; // 신축건물
    private int main_road = 0; // 대로변




    private ArrayList<String> heat = new ArrayList<>();
    private ArrayList<String> aircon = new ArrayList<>();
    private ArrayList<String> living = new ArrayList<>();
    private ArrayList<String> security = new ArrayList<>();
    private ArrayList<String> etc = new ArrayList<>();

    private String building_date_type = "";
    private String building_date_type_name = "";  // 네이버 연동용 건축년도 스트링

    private String directionBase = "";

    /**
     * 일반 or 네이버 업로드.
     */
    private boolean isNaverItem = false;

    /**
     * 층수 입력 비활성 여부
     */
    private boolean isFloorDisabled = false;

    /**
     * 준공일
     */
    private String completion_date = "";

    /**
     * 건축년도
     */
    private String building_date = "";

    /**
     * 매물 제목.
     */
    private String subject = "";

    private String description = "";
    private String memo = "";
    private String landlord_name = "";
    private String landlord_pNum = "";
    private String client_type_etc = "";
    /**
     * Starts as "NOT_LIVE" and is changed only by checkLive.
     */
    private String live = "NOT_LIVE";

    private String temp_address = ""; // 시,구,동명 임시저장 용도

    private String use_inspection_date = ""; // 사용 승인일

    private String total_parking_space = ""; // 총주차대수
    private String parking_fee = ""; // 주차비

    // 지번 주소 노출여부
    private String jibunAddrExpsYn = "Y";

    private String lawUsageCode = "";

    /**
     * 0 : 층 했음
     * 1 : 전체 안했음
     * 2 : 전체 했음
     */
    private String is_floor_type = "1";
    private String is_individual_usage = "0";
    private ArrayList<String> individual_usage_included = new ArrayList<>();
    private ArrayList<HashMap<String, String>> lawusageList = new ArrayList<>();

    /*
     * 매물 수정
     */

    // 정보수정 or 재업로드 여부 판단
    private boolean isModify = false;

    private boolean isFloorEnabled = true;  // true : 집 애 값을 저장할 수 있다


    private String depositAmount = "";
    private String feeAmount = "";
    private String readDepositAmount = "";

    private void NoAdDialog() {
        NoAdDialog dialog = new NoAdDialog(this);
        dialog.show();
    }

    /**
     * 취소 버튼 없는 다이어로그 생성
     */
    private void NoAdV2Dialog(String content, boolean isTitle, String title, String confirm) {
        BasicDialog noAdV2Dialog = new BasicDialog(this, content, isTitle, title, confirm);
        // Confirming this dialog closes the whole activity, not just the dialog.
        noAdV2Dialog.setOnConfirmClickListener(new BasicDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick() {
                finish();
            }
        });
        noAdV2Dialog.show();
    }

    private void actionCallIntent(String number){
        PermissionListener permissionlistener = new PermissionListener() {

            // Dashes are removed before building the tel: URI, so "12-34" becomes "tel:1234".
            Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number.replace("-", "")));

            @Override
            @SuppressLint("MissingPermission")
            public void onPermissionGranted() {
                startActivity(callIntent);
            }

            @Override
            public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                // Even when the permission is denied, the call is still attempted. Any exception
                // from startActivity is reported with the toast instead of ending the activity.
                try {
                    startActivity(callIntent);
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "전화를 걸 수 있는 앱이 없습니다", Toast.LENGTH_SHORT).show();
                }

            }

        };

        // CALL_PHONE is requested at run time, and the listener gets exactly one grant or deny
        // callback for this check.
        TedPermission.with(this)
                .setPermissionListener(permissionlistener)
                .setDeniedMessage("권한을 부여하지 않으면 전화걸기 기능을 사용하실 수 없습니다." +
                        "\n\n" +
                        "권한을 사용하시려면 [설정] > [권한] 에서 설정해 주세요.")
                .setPermissions("android.permission.CALL_PHONE")
                .check();
    }

    private void checkLive() {
        // Only agent accounts are checked against the live quota. Every other user type is set
        // LIVE at once, with no network call.
        if (NornetroApplication.loginData.getUser_type().equals("agent")) {
            // The quota request runs off the main thread. live and area_not_live are changed only
            // in onPostExecute, so they may still hold their old values right after checkLive
            // returns.
            new AsyncTask<String, String, String>() {

                @Override
                protected String doInBackground(String... strings) {

                    ApiCaller apiCaller = new ApiCaller();
                    apiCaller.setMethod("get");
                    apiCaller.setFunction("agency/get_summary");
                    apiCaller.addParams("uidx", NornetroApplication.loginData.getUidx());

                    try {
                        String response = apiCaller.getResponse();

                        JSONObject json = new JSONObject(response);
                        int max_live = json.getInt("max_live");
                        int live_count = json.getInt("live_count");

                        // Remaining live slots, not counting this listing if it is already LIVE.
                        // For example, max_live 10 and live_count 10 give 1 when live is "LIVE"
                        // and 0 when it is "NOT_LIVE".
                        return Integer.toString(max_live - (live_count - (live.equals("LIVE") ? 1 : 0)));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    return null;
                }

                @Override
                protected void onPostExecute(String s) {
                    super.onPostExecute(s);

                    // A null result (network, JSON or parse failure) or a result of 0 or less
                    // leaves live unchanged and shows area_not_live. Only a positive count marks
                    // the listing LIVE.
                    if (s != null && Integer.parseInt(s) > 0) {
                        if (Integer.parseInt(s) > 0) {
                            live = "LIVE";
                        }
                    } else {
                        area_not_live.setVisibility(View.VISIBLE);
                    }

                }
            }.execute();
        } else {
            live = "LIVE";
        }

    }

    /**
     * Index 0 of both step arrays is never touched. Slots 1 to 5 must already hold views before
     * this runs, or it throws.
     */
    private void clearStep() {
        tv_Step[1].setTextColor(ContextCompat.getColor(this, R.color.colorTextDark));
        tv_Step[2].setTextColor(ContextCompat.getColor(this, R.color.colorTextDark));
        tv_Step[3].setTextColor(ContextCompat.getColor(this, R.color.colorTextDark));
        tv_Step[4].setTextColor(ContextCompat.getColor(this, R.color.colorTextDark));
        tv_Step[5].setTextColor(ContextCompat.getColor(this, R.color.colorTextDark));
        img_step[1].setBackground(ContextCompat.getDrawable(this, R.drawable.background_ce5e5e5));
        img_step[2].setBackground(ContextCompat.getDrawable(this, R.drawable.background_ce5e5e5));
        img_step[3].setBackground(ContextCompat.getDrawable(this, R.drawable.background_ce5e5e5));
        img_step[4].setBackground(ContextCompat.getDrawable(this, R.drawable.background_ce5e5e5));
        img_step[5].setBackground(ContextCompat.getDrawable(this, R.drawable.background_ce5e5e5));
    }

    private Observable<JsonObject> createAuthVerify(RequestApi service) {
        // TextUtils.isEmpty is true for null as well, so a missing uidx is sent as "" rather than
        // null.
        return service.requestAuthVerify(TextUtils.isEmpty(NornetroApplication.loginData.getUidx()) ? "" : NornetroApplication.loginData.getUidx());
    }

    private Observable<JsonObject> createCheckbeforeAd(RequestApi service) {
        // As with auth verify, a null or empty uidx is sent as an empty string.
        return service.requestCheckbeforeAd(TextUtils.isEmpty(NornetroApplication.loginData.getUidx()) ? "" : NornetroApplication.loginData.getUidx());
    }

    private RequestBody createPartFromString(String descriptionString) {
        // Wraps a plain string as a multipart/form-data part for the upload request.
        return RequestBody.create(MultipartBody.FORM, descriptionString);
    }

    /**
     * 이미지 업로드 중 전송실패가 발생했을 때
     */
    @SuppressLint("StaticFieldLeak")
    private void deleteHouseWhenImageUploadFailed(String houseIdx) {
        // Fire-and-forget: there is no onPostExecute, so the "Y"/"N" result never reaches the
        // caller. Failures only print a stack trace.
        new AsyncTask<String, String, String>() {
            @Override
            protected String doInBackground(String... strings) {
                ApiCaller apiCaller = new ApiCaller();
                apiCaller.setMethod("post");
                apiCaller.setFunction("delete_house");
                apiCaller.addParams("hidx", houseIdx);

                try {
                    String response = apiCaller.getResponse();

                    JSONObject json = new JSONObject(response);
                    // Deletion counts as successful only when the server's "error" field is the
                    // string "0".
                    if (json.getString("error").equals("0")) {
                        return "Y";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return "N";
            }

        }.execute();
    }


    private String getAbsPrice(String price) {
        // Stays "0" when the input is null, empty, non-numeric or outside the long range.
        String price_ = "0";

        try {
            // Negative amounts are stored as positive, so "-500" becomes "500".
            long tempPrice = Math.abs(Long.parseLong(price));
            price_ = String.valueOf(tempPrice);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return price_;
    }

    private String getAddressQuery() {
        String query = "";
        String space = " ";

        query = sido + space + sigungu + space + dong;

        if (!ri.isEmpty()) {
            query = query + space + ri;
        }

        if (bunji_mountain) {
            query = query + space + "산";
        }

        // The query has the form "sido sigungu dong [ri] [산] bunji[-dash]". For example, A, B, C,
        // bunji 12 and dash 3 give "A B C 12-3", or "A B C 산 12-3" for a mountain lot.
        query = query + space + bunji;

        // Side effect: a non-empty second lot field overwrites bunji_dash. An empty field keeps
        // the earlier bunji_dash, which is still appended.
        if (!et_Bunji2.getText().toString().isEmpty()) {
            bunji_dash = et_Bunji2.getText().toString();
        }

        if (!bunji_dash.isEmpty()) {
            query = query + "-" + bunji_dash;
        }

        MDEBUG.d("getAddressQuery : " + query);

        return query;
    }

}
