package com.nornetro.dukkubitwo.house;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.content.ContextCompat;
import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.Utils.UtilsClass;
import com.nornetro.dukkubitwo.adapter.UploadPhotov2Adapter;
import com.nornetro.dukkubitwo.etc.NornetroToast;
import com.nornetro.dukkubitwo.http.ApiCaller;
import java.util.ArrayList;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This screen collects listing fields into the fields below and posts them to register_house, or
 * to modify_house when hidx is set.
 */
public class HouseRegistV2Activity extends NornetroAppBaseActivity {

  /**
   * Every String field defaults to "" and is sent as-is when never filled in.
   */
  private String hidx = "", client_type = "",
                  building_form = "", sido = "", sigungu = "", dong = "", ri = "",
                  apt_no = "", buildSubNm = "", buildSubHoNm = "", bunji = "", apt_dong = "",
                  apt_ho = "",  sply_width = "", real_width = "",
                   cortar_no = "", dtl = "",  building_type = "", bunji_dash = "",
                   building_name = "";
  private int ptp_no = 1;

  private LinearLayout  shade;
  private TextView text_upload;
  private TextView tv_BtnSubmit05;
  private UploadPhotov2Adapter photo_adapter;

  private EditText et_Bunji1, et_Bunji2, et_Maintain, et_TotalHouse, et_Totalpark, et_Ablepark;

  private boolean  uploading = false,  bunji_mountain = false;
  private double lat, lng;

  private CheckBox   cb_UnregisteredTransfer, cb_UnregisteredofPartition, cb_buildingRegister;

  private String  sigungu_code = "", zonecode = "", postcode = "", postcode1 = "", postcode2 = "",
                  address_type = "",apartment = "",
                  building_code = "", addr_road = "", addr_jibun = "", vaddr = "false",
                  naver_map = "1";

  // 거래정보
  private String   contract_type = "", deposit = "", fee = "";

  // 매물이력정보
  private int  parcel = 0;
  private String  parcel_type = "", parcel_price = "", parcel_premium = "", parcel_real = "",
  contract_start = "", contract_end = "";

  // 관리비정보
  private ArrayList<String> maintain_in = new ArrayList<>();
  private String loan = "", moveinNegotiable = "N", move_date = "", move_month = "";
  private int loan_x = 1, move_date_more = 0, move_deal = 0;

  // 방구조
  private String current_usage = "",   recommended_usage = "",  living_room = "오픈형", direction = "";
  private int room_cnt = 0, bathroom_cnt = 0;
  private int shop_cnt = 0,     restroom_cnt = 0;

  // 건물정보
  private int floor = 0, floors = 0, duplex = 0, rooftop = 0, basement = 0, underground = 0;

  // 기타정보
  private String lobby_type = "계단식";
  private int parking = 0, pet = 0,  short_term = 0,  full_option = 0, elevator = 0, deposit_loan = 0,
      new_building = 0, main_road = 0;

  // 옵션
  private ArrayList<String> heat = new ArrayList<>(), aircon= new ArrayList<>(),
                            living= new ArrayList<>(), security= new ArrayList<>(), etc= new ArrayList<>();

  // 추가항목
  private String building_date_type = "", building_date_type_name="";
  private String   directionBase = "",  completion_date = "", building_date = "",  subject = "";

  // 설명
  private String description = "";

  // 메모
  private String memo = "";

  // 임대인
  private String landlord_name = "", landlord_pNum = "", client_type_etc = "";

  private String live = "NOT_LIVE";

  private String temp_address = "";

  private String     use_inspection_date = "";

  private String parking_fee = "";

  private String jibunAddrExpsYn = "Y";

  private String lawUsageCode = "";

  private String is_floor_type = "1";
  private String is_individual_usage = "0";
  private ArrayList<String> individual_usage_included = new ArrayList<>();

  /**
   * The anonymous AsyncTask holds a reference to this activity until the request finishes.
   */
  @SuppressLint("StaticFieldLeak")
  private void registRoom()
  {
    // This guard blocks a second submit while a request is in flight. The flag is set in
    // onPreExecute and cleared only on failure.
    if (!uploading)
    {
      if (!getAndValidateFields())
        return;

      // Lifecycle order matters here: onPreExecute runs on the UI thread before doInBackground.
      // That is where callIntent switches to "modify_house" and where bunji is read, so
      // doInBackground sees the final values.
      new AsyncTask<String, String, String>() {
        String callIntent = "register_house";

        // WrongThread is suppressed because this method reads CheckBox and EditText state from the
        // background thread.
        @Override
        @SuppressLint("WrongThread")
        protected String doInBackground(String... strings) {

          ApiCaller apiCaller = new ApiCaller();
          apiCaller.setMethod("post");
          apiCaller.setFunction(callIntent);



          // 공통
          apiCaller.addParams("uidx",NornetroApplication.loginData.getUidx());


          // 물건타입
          apiCaller.addParams("building_type", building_type);
          // 방구조
          apiCaller.addParams("building_form", building_form);

          // 주소
          apiCaller.addParams("zone_code", zonecode);
          apiCaller.addParams("address_type", address_type);
          apiCaller.addParams("road_address", addr_road);

          apiCaller.addParams("jibun_address", addr_jibun);
          MDEBUG.d("register_house road_address : " + addr_road);
          MDEBUG.d("register_house addr_jibun : " + addr_jibun);
          apiCaller.addParams("building_code", building_code);
          apiCaller.addParams("building_name", building_name);
          apiCaller.addParams("apartment", apartment);
          apiCaller.addParams("sido", sido);
          apiCaller.addParams("sigungu", sigungu);
          apiCaller.addParams("dong", dong);
          apiCaller.addParams("sigungu_code", sigungu_code);

          apiCaller.addParams("postcode", postcode);
          apiCaller.addParams("postcode1", postcode1);
          apiCaller.addParams("postcode2", postcode2);
          apiCaller.addParams("address", dtl);

          //집주인 입력
          apiCaller.addParams("client_type", client_type);
          apiCaller.addParams("client_type_etc", client_type_etc);
          apiCaller.addParams("landlord_name", landlord_name);
          apiCaller.addParams("landlord_phone",landlord_pNum);


          apiCaller.addParams("ri",ri);
          // A mountain lot is marked by sending "산" as addrt_abr. Otherwise an empty value is
          // still sent.
          if(bunji_mountain){
            apiCaller.addParams("addrt_abr","산");
          }else{
            apiCaller.addParams("addrt_abr","");
          }
          apiCaller.addParams("bunji1", bunji);
          apiCaller.addParams("bunji2", bunji_dash);
          apiCaller.addParams("dtl", dtl);
          apiCaller.addParams("buildSubNm", buildSubNm);
          apiCaller.addParams("buildSubHoNm", buildSubHoNm);
          apiCaller.addParams("building_date_type",building_date_type);
          apiCaller.addParams("building_date_type_name",building_date_type_name);
          // Whatever UtilsClass.isEmpty accepts is sent as "".
          if(UtilsClass.isEmpty(building_date)){
            building_date = "";
          }
          apiCaller.addParams("building_date", building_date);


          // Shop/office listings never send directionBase.
          if(!building_type.equals("상가/사무실")) {
            apiCaller.addParams("directionBase", directionBase);
          }

          apiCaller.addParams("moveinNegotiable",moveinNegotiable);

          // 시세정보
          apiCaller.addParams("ptpNo", ptp_no);
          apiCaller.addParams("cortarNo", cortar_no);
          apiCaller.addParams("aptNo", apt_no);
          apiCaller.addParams("apt_dong", apt_dong);
          apiCaller.addParams("apt_ho", apt_ho);




          apiCaller.addParams("latitude", lat);
          apiCaller.addParams("longitude", lng);

          apiCaller.addParams("contract_type", contract_type);
          apiCaller.addParams("deposit", deposit);
          apiCaller.addParams("monthly_fee",fee);

          apiCaller.addParams("deposit_memo", "없음");
          apiCaller.addParams("naver_map", naver_map);
          apiCaller.addParams("vaddr", vaddr);
          MDEBUG.d("naver_map : " + naver_map);


          MDEBUG.d("cb_UnregisteredTransfer : " + cb_UnregisteredTransfer.isChecked());
          MDEBUG.d("cb_UnregisteredofPartition : " + cb_UnregisteredofPartition.isChecked() );
          MDEBUG.d("cb_buildingRegister : " + cb_buildingRegister.isChecked() );

          String fake_addr_option1 = getResources().getString(R.string.fake_addr_option1);
          String fake_addr_option2 = getResources().getString(R.string.fake_addr_option2);
          String fake_addr_option3 = getResources().getString(R.string.fake_addr_option3);

          MDEBUG.d("fake_addr_option1 : " + fake_addr_option1);
          MDEBUG.d("fake_addr_option2 : " + fake_addr_option2);
          MDEBUG.d("fake_addr_option3 : " + fake_addr_option3);
          MDEBUG.d("vaddr : " + vaddr);

          // Checked options are joined with "," in the fixed order 1, 2, 3, e.g. boxes 1 and 3
          // give option1 + "," + option3. With no box checked, temp_address keeps its current
          // value.
          if(cb_UnregisteredTransfer.isChecked() && cb_UnregisteredofPartition.isChecked() && cb_buildingRegister.isChecked()){
            temp_address = fake_addr_option1 + "," + fake_addr_option2+","+fake_addr_option3;
            MDEBUG.d("option1 + option2 + option3 : " + temp_address);
          }else if(cb_UnregisteredTransfer.isChecked() && cb_UnregisteredofPartition.isChecked()){
            temp_address = fake_addr_option1 + "," + fake_addr_option2;
            MDEBUG.d("option1 + option2 : " + temp_address);
          }
          else if(cb_UnregisteredTransfer.isChecked() && cb_buildingRegister.isChecked()){
            temp_address = fake_addr_option1 + "," + fake_addr_option3;
            MDEBUG.d("option1 + option3 : " + temp_address);
          }
          else if(cb_UnregisteredofPartition.isChecked() && cb_buildingRegister.isChecked() ){
            temp_address = fake_addr_option2 + "," + fake_addr_option3;
            MDEBUG.d("option2 + option3 : " + temp_address);
          }
          else {
            if(cb_buildingRegister.isChecked()){
              temp_address = getResources().getString(R.string.fake_addr_option3);
              MDEBUG.d("option3 : " + temp_address);
            }else if(cb_UnregisteredofPartition.isChecked()){
              temp_address = getResources().getString(R.string.fake_addr_option2);
              MDEBUG.d("option2 : " + temp_address);
            }
            else if(cb_UnregisteredTransfer.isChecked()){
              temp_address = getResources().getString(R.string.fake_addr_option1);
              MDEBUG.d("option1 : " + temp_address);
            }
          }


          MDEBUG.d("temp_address : " + temp_address);
          apiCaller.addParams("temp_address",temp_address);


          // 계약 종류에 따라 위에서부터 이어서 추가된다 (break 없음)
          switch(contract_type) {
            // Example of the fall-through: "단기임대" sends ctrtStart/ctrtEnd, the parcel fields,
            // sale_price and charter_price. "매매" starts at the parcel fields. "전세" sends only
            // charter_price. Any other contract_type sends none of these. deposit is reused as
            // both sale_price and charter_price.
            case "단기임대":
              apiCaller.addParams("ctrtStart", contract_start);
              apiCaller.addParams("ctrtEnd", contract_end);
            case "매매":
              apiCaller.addParams("is_parcel", parcel);
              MDEBUG.d("parcel : " + parcel);
              apiCaller.addParams("parcel_price", parcel_price);
              apiCaller.addParams("parcel_type", parcel_type);
              apiCaller.addParams("premium_price", parcel_premium);
              apiCaller.addParams("real_price", parcel_real);
              apiCaller.addParams("sale_price", deposit);
            case "전세":
              apiCaller.addParams("charter_price", deposit);
              break;
          }

          // 거래정보
          apiCaller.addParams("maintenance_cost", et_Maintain.getText().toString());
          MDEBUG.d("==================maintenance_cost : " + et_Maintain.getText().toString());
          apiCaller.addParams("_maintain_included", maintain_in);
          apiCaller.addParams("debt_type", loan_x);
          // debt_amount is always present, as "" when no loan amount was entered.
          if(!TextUtils.isEmpty(loan))
            apiCaller.addParams("debt_amount",loan);
          else
            apiCaller.addParams("debt_amount","");

          // 입주일
          apiCaller.addParams("move_date", move_date);
          apiCaller.addParams("move_cond", move_date_more);
          apiCaller.addParams("move_month", move_month);
          apiCaller.addParams("move_deal", move_deal);

          // completion_date and use_inspection_date are left out entirely when empty, not sent as
          // "".
          if(!completion_date.isEmpty())
            apiCaller.addParams("completion_date",completion_date);

          MDEBUG.d("방등록 입주일 관련 move_date " + move_date);
          MDEBUG.d("방등록 입주일 관련 move_cond " + move_date_more);
          MDEBUG.d("방등록 입주일 관련 move_month " + move_month);
          MDEBUG.d("방등록 입주일 관련 move_deal " + move_deal);

          // 방구조
          apiCaller.addParams("bedroom_count", room_cnt);
          apiCaller.addParams("bathroom_count", bathroom_cnt);

          if(!use_inspection_date.isEmpty())
            apiCaller.addParams("use_inspection_date",use_inspection_date);

          // household is omitted when the field is blank. The parking counts below are always
          // sent, trimmed.
          if(!TextUtils.isEmpty(et_TotalHouse.getText().toString())){
            apiCaller.addParams("household", et_TotalHouse.getText().toString());
          }


          apiCaller.addParams("total_parking_space", et_Totalpark.getText().toString().trim());
          apiCaller.addParams("parking_space", et_Ablepark.getText().toString().trim());

          apiCaller.addParams("parking_fee",parking_fee);
          MDEBUG.d("parking_fee : " + parking_fee);

          apiCaller.addParams("jibunAddrExpsYn",jibunAddrExpsYn);



          apiCaller.addParams("lawUsageCode",lawUsageCode);

          apiCaller.addParams("is_floor_type",is_floor_type);


          apiCaller.addParams("is_individual_usage",is_individual_usage);

          apiCaller.addParams("_individual_usage_included",individual_usage_included);


          apiCaller.addParams("is_octop", rooftop);

          // 반지하.......
          if(underground == 1){
            apiCaller.addParams("is_half_underground", 0);
            String minus = "-"+String.valueOf(floor);

            apiCaller.addParams("floor",minus);
          }else{
            apiCaller.addParams("is_half_underground", basement);
            apiCaller.addParams("floor", floor);
          }
          MDEBUG.d("================= : " + floor);

          apiCaller.addParams("floors", floors);
          apiCaller.addParams("is_multilayer", duplex);
          apiCaller.addParams("livingroom_form", living_room);
          apiCaller.addParams("direction", direction);
          // door_type is sent as "" for anything UtilsClass.isEmpty accepts.
          if(UtilsClass.isEmpty(lobby_type))
            lobby_type = "";
          apiCaller.addParams("door_type", lobby_type);

          apiCaller.addParams("is_new_building",new_building);
          apiCaller.addParams("is_full_option",full_option);
          apiCaller.addParams("is_main_road",main_road);
          apiCaller.addParams("have_parking_lot",parking);
          apiCaller.addParams("have_elevator",elevator);
          apiCaller.addParams("allow_pet",pet);
          apiCaller.addParams("support_loan",deposit_loan);
          apiCaller.addParams("shorterm_contract",short_term);
          apiCaller.addParams("req_agent_contact", 0);
          apiCaller.addParams("option_heat_android",heat);
          apiCaller.addParams("option_aircon_android",aircon);
          apiCaller.addParams("option_living_android",living);
          apiCaller.addParams("option_security_android",security);
          apiCaller.addParams("option_etc_android",etc);
          apiCaller.addParams("supplied_size",sply_width);
          apiCaller.addParams("real_size",real_width);

          // 상가정보
          if(building_type.equals("상가/사무실")) {
            apiCaller.addParams("now_object", current_usage);
            apiCaller.addParams("rec_object", recommended_usage);
            apiCaller.addParams("bedroom_count", shop_cnt);
            apiCaller.addParams("bathroom_count", restroom_cnt);
          }

          apiCaller.addParams("subject", subject);
          apiCaller.addParams("description", description);
          apiCaller.addParams("memo",memo);
          apiCaller.addParams("contact_phone_num","");

          apiCaller.addParams("live", live);

          // Example: room_cnt 0 or 1 gives "원룸" with an open living room and "1.5룸" otherwise. 2
          // gives "투룸", and 3 or more gives "쓰리룸+". A negative count also falls into the first
          // branch.
          if(room_cnt < 2) {
            String room_type;
            if (living_room.equals("오픈형"))
              room_type = "원룸";
            else
              room_type = "1.5룸";
            apiCaller.addParams("room_type", room_type);
          }
          else if(room_cnt == 2) {
            String room_type = "투룸";
            apiCaller.addParams("room_type", room_type);
          }
          else if(room_cnt > 2) {
            String room_type = "쓰리룸+";
            apiCaller.addParams("room_type", room_type);
          }


          // hidx is sent only when editing, matching the modify_house call chosen in onPreExecute.
          if(!hidx.isEmpty())
            apiCaller.addParams("hidx",hidx);

          try {
            String response = apiCaller.getResponse();
            JSONObject resObj = new JSONObject(response);

            MDEBUG.d("response register_house : " + response);

            // The result is the new or existing hidx on error "0", "N" plus the raw response on a
            // server error, and plain "N" when the call or parsing throws.
            if(resObj.getString("error").equals("0"))
              return resObj.getString("hidx");
            else
              return "N" + response;

          } catch (Exception e) {
            e.printStackTrace();
            MDEBUG.d("response register_house e : " + e.toString());
          }

          return "N";
        }

        // doInBackground()가 끝난 직후 호출되는 함수
        @Override
        protected void onPostExecute(String s) {
          super.onPostExecute(s);

          MDEBUG.d("onPostExecute response register s : " + s);
          // Every failure result from doInBackground contains "N", so the success path relies on
          // the returned hidx never containing "N".
          if (s.contains("N")) {
            // On failure the shade is hidden, the flag is reset and the button restored, so the
            // user can submit again. The label depends on whether this is an edit.
            shade.setVisibility(View.GONE);
            uploading = false;

            tv_BtnSubmit05.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this,R.color.colorAccent));
            tv_BtnSubmit05.setText(hidx.isEmpty()? "매물 등록":"방 정보 수정");
            try {
              // The leading "N" is stripped before parsing. For the bare "N" from the exception
              // path the text is empty, the JSONException is caught, and no toast is shown.
              JSONObject resObj = new JSONObject(s.substring(1, s.length()));
              if(!UtilsClass.isEmpty(resObj.getString("errorMessage"))){
                new NornetroToast(HouseRegistV2Activity.this,resObj.getString("errorMessage"), Toast.LENGTH_LONG);
              }else{
                new NornetroToast(HouseRegistV2Activity.this,"네트워크 상태를 확인해주세요.", Toast.LENGTH_LONG);
              }

            } catch (JSONException e) {
              e.printStackTrace();
            }
          } else {
            // The new hidx is passed on. With photos, the image upload continues with it. Without
            // photos, a new listing goes to the ad pre-check and an edit opens the detail screen
            // and closes this one.
            if(photo_adapter.getRealCount()>0){
              uploadImage(s);
            }else{
              if(hidx.isEmpty()){
                MDEBUG.d("방 새로 등록1");
                requestCheckbeforeAdStart(s);
              }else{
                new NornetroToast(HouseRegistV2Activity.this, "방이 등록되었습니다.", Toast.LENGTH_LONG);
                Intent intent = new Intent(HouseRegistV2Activity.this , HouseDetailV3Activity.class);
                intent.putExtra("hidx",s);
                startActivity(intent);
                finish();
              }


            }
          }

        }

        @Override
        protected void onPreExecute() {
          shade.setVisibility(View.VISIBLE);
          uploading = true;

          // For these two types bunji and bunji_dash come from the EditTexts. For 오피스텔 and 아파트
          // they keep the values already set on the fields.
          if (!building_type.equals("오피스텔") && !building_type.equals("아파트")) {
            bunji = et_Bunji1.getText().toString();
            bunji_dash = et_Bunji2.getText().toString();
          }
          // A non-empty hidx means the listing already exists, so the same form updates it instead
          // of creating one.
          if(!hidx.isEmpty()) {
            callIntent = "modify_house";
            text_upload.setText("매물 정보 수정중...");
          }
        }
      }.execute();
    }

  }
}
