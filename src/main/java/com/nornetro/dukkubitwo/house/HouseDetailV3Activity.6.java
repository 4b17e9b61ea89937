package com.nornetro.dukkubitwo.house;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.JSONGetInterface;
import com.nornetro.dukkubitwo.JSONTypes;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.Utils.UtilsClass;
import com.nornetro.dukkubitwo.adapter.GridOptionV2Adapter;
import com.nornetro.dukkubitwo.agency.AgencyHouseListV2Activity;
import com.nornetro.dukkubitwo.views.AdaptableGridView;
import org.json.JSONException;
import org.json.JSONObject;

public class HouseDetailV3Activity extends NornetroAppBaseActivity {
    private ConstraintLayout clRegistrationNumberSec, clContactTime;
    private ConstraintLayout clBtnReport, clCenterQuestion;
    private ViewGroup layout_house_detail_addoption_info;
    private LinearLayout llAgencyInfo;
    private AdaptableGridView gvAddOption;
    //Data
    private House mHouse;
    private Agency mAgency = null;
    private User mUser;
    private JSONObject house_obj;
    private int hidx;
    //View
    private ImageView ivProfileImg;
    private TextView tvProfileTitleName, tvProfileName, tvProfileTelePhone, tvProfileAgencyName, tvProfileCeoName, tvProfileTelePhoneLabel
            , tvProfileRegistrationNumber, tvBtnMoreRoom, tvProfileAddress, tvProfileDescription,
                     tvOperatingTime;
    private TextView tvBottomTitle,tvBottomName;
    private TextView tvTopTitle,tvRegistrationLabel,tvRegistration,tvTransactionCompleted;

    /**
     * Wraps the listing JSON. The constructor rejects null, and get returns null instead of
     * throwing.
     */
    class House {
        JSONObject houseJson;

        private House(JSONObject json) {
            MDEBUG.d("House obj : " + json.toString());
            if(json == null) {
                throw new IllegalArgumentException();
            }
            this.houseJson = json;
        }

        /**
         * Lookup order is: empty key gives null; a key that is missing or JSON null gives null;
         * otherwise the first converter in JSONTypes that supports the type wins; otherwise a
         * plain cast. Any exception, including a failed cast, is turned into null, so every caller
         * must be ready for null.
         */
        public <T> T get(String key, Class<T> type) {
            if(TextUtils.isEmpty(key)) return null;
            try {
                if(houseJson.isNull(key)) return null;
                for(JSONGetInterface jsonget : JSONTypes.getInstance().getTypeList()) {
                    if(jsonget.isSupport(type)) {
                        return (T)jsonget.cast(houseJson, key);
                    }
                }
                return type.cast(houseJson.get(key));
            } catch (Exception e) {
                return null;
            }
        }
    }

    /**
     * Same lookup rules as House, applied to the user JSON.
     */
    class User {
        JSONObject userJson;

        private User(JSONObject json) {
            if(json == null) {
                throw new IllegalArgumentException();
            }
            this.userJson = json;
        }

        public <T> T get(String key, Class<T> type) {
            if(TextUtils.isEmpty(key)) return null;
            try {
                if(userJson.isNull(key)) return null;
                for(JSONGetInterface jsonget : JSONTypes.getInstance().getTypeList()) {
                    if(jsonget.isSupport(type)) {
                        return (T)jsonget.cast(userJson, key);
                    }
                }
                return type.cast(userJson.get(key));
            } catch (Exception e) {
                return null;
            }
        }
    }

    /**
     * Same lookup rules as House, applied to the agency JSON.
     */
    class Agency {
        JSONObject agencyJson;

        private Agency(JSONObject json) {
            if(json == null) {
                throw new IllegalArgumentException();
            }
            this.agencyJson = json;
        }

        public <T> T get(String key, Class<T> type) {
            if(TextUtils.isEmpty(key)) return null;
            try {
                if(agencyJson.isNull(key)) return null;
                for(JSONGetInterface jsonget : JSONTypes.getInstance().getTypeList()) {
                    if(jsonget.isSupport(type)) {
                        return (T)jsonget.cast(agencyJson, key);
                    }
                }
                return type.cast(agencyJson.get(key));
            } catch (Exception e) {
                return null;
            }
        }
    }

    //추가 옵션 그리드 뷰 설정
    private void setAddOptionGrid(House house) {
        // c_device is read from mHouse, not from the house argument, so mHouse must be set before
        // this runs.
        String c_device = mHouse.get("c_device", String.class);
        if(!TextUtils.isEmpty(c_device) && c_device.equals("cro")) { // c_device가 cro이면 추가 옵션 영역을 숨긴다.
            layout_house_detail_addoption_info.setVisibility(View.GONE);
            return;
        }
        GridOptionV2Adapter gridOptionAdapter = new GridOptionV2Adapter(this);
        Integer tmp = null;
        // smart_contract is shown only for values above 1, while every other flag needs exactly 1.
        // A missing or null flag never adds a chip.
        if((tmp = house.get("smart_contract", Integer.class)) != null && tmp > 1) {
            gridOptionAdapter.addData(new GridOption("smart_contract", "전자계약"));
        }
        if((tmp = house.get("is_new_building", Integer.class)) != null && tmp == 1) {
            gridOptionAdapter.addData(new GridOption("is_new_building", "신축"));
        }
        if((tmp = house.get("is_full_option", Integer.class)) != null && tmp == 1) {
            gridOptionAdapter.addData(new GridOption("is_full_option", "풀옵션"));
        }
        if((tmp = house.get("is_main_road", Integer.class)) != null && tmp == 1) {
            gridOptionAdapter.addData(new GridOption("is_main_road", "큰 길가"));
        }
        if((tmp = house.get("have_elevator", Integer.class)) != null && tmp == 1) {
            gridOptionAdapter.addData(new GridOption("have_elevator", "엘리베이터"));
        }
        if((tmp = house.get("allow_pet", Integer.class)) != null && tmp == 1) {
            gridOptionAdapter.addData(new GridOption("allow_pet", "반려동물"));
        }
        if((tmp = house.get("support_loan", Integer.class)) != null && tmp == 1) {
            gridOptionAdapter.addData(new GridOption("support_loan", "전세자금대출"));
        }
        if((tmp = house.get("have_parking_lot", Integer.class)) != null) {
            if(tmp == 1) {
                gridOptionAdapter.addData(new GridOption("have_parking_lot", "주차가능"));
            }
        }
        //추가옵션 데이터 없을 때 영역 안 보이게끔 처리
        if(gridOptionAdapter.getCount() == 0) {
            // The whole section is hidden when no flag qualified, and the adapter is attached only
            // when there is at least one chip.
            layout_house_detail_addoption_info.setVisibility(View.GONE);
        } else {
            gvAddOption.setAdapter(gridOptionAdapter);
        }
    }


    //중개사 주소 설정
    private void setAgencyAddress(Agency agency) {

        try {
            // If peterVerified is missing or not a boolean, the exception is caught and the
            // address text is left unchanged.
            Boolean isPeter = this.house_obj.getBoolean("peterVerified");

            if(isPeter){
                tvProfileAddress.setText("서울특별시 예시구 예시로 100, 1층 101호(예시동,예시빌딩)");
            }else{
                tvProfileAddress.setText(getAgencyAddress(agency));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }



    //에이전시 정보 설정(등록매물,거래완료,리포트카운트,등록확인매물)
    private void setAgencyCountInfo(Agency agency) {
        String live_count,complete_count,report_count;
        live_count = agency.get("live_count", String.class);
        complete_count = agency.get("house_deal_complete_count", String.class);
        report_count = agency.get("report_count", String.class);

        MDEBUG.d("live_count : "+live_count);
        MDEBUG.d("complete_count : "+complete_count);
        MDEBUG.d("reportcount : "+report_count);

        // Empty, null and "0" all print "0건", and any other value is shown as it stands, for
        // example "12" gives "12건". report_count is only logged.
        if(UtilsClass.isEmpty(live_count) || live_count.equals("0")) {
            tvRegistration.setText("0건");
        }else {
            tvRegistration.setText(live_count+"건");
        }

        if(UtilsClass.isEmpty(complete_count) || complete_count.equals("0")) {
            tvTransactionCompleted.setText("0건");
        }else {
            tvTransactionCompleted.setText(complete_count+"건");
        }

        // The label depends on text already in tvTopTitle, which this class never sets, so the top
        // title must be filled before this runs or the label keeps its default.
        String titlename = this.tvTopTitle.getText().toString();

        if(titlename.contains("새봄 확인")){
            tvRegistrationLabel.setText("등록 확인매물");
        }
    }

    //에이전시 정보 설정
    private void setAgencyInfo(Agency agency) {
        // Any failure while reading or setting the description hides the view rather than leaving
        // stale text.
        try {
            String description = agency.get("description", String.class);
            if (TextUtils.isEmpty(description)) {
                tvProfileDescription.setVisibility(View.GONE);
            } else {
                tvProfileDescription.setText(description);
            }
        } catch (Exception e) {
            tvProfileDescription.setVisibility(View.GONE);
        }
    }

    //에이전시 정보 카드 설정
    private void setAgencyInfoCard(final House house, final User user, final Agency agency) {
        //에이전트가 등록한 매물만 리포트 버튼 표시
        final String type = house.get("user_type", String.class);

        // Only listings with user_type "agent" make the report button visible. It is never hidden
        // here, so it keeps its layout default otherwise.
        if (type.equals("agent")) {
            clBtnReport.setVisibility(View.VISIBLE);

        }
        llAgencyInfo.setVisibility(View.VISIBLE);
        // The contact-time row is always hidden once the agency card is shown.
        clContactTime.setVisibility(View.GONE);
        setAgencyProfileImage(agency);
        setSafeNumber(agency, house, user);
        setAgencyName(agency, user);
        setAgencyAddress(agency);
        // Must stay after setAgencyName. In the peterVerified case setAgencyName hides
        // tvProfileDescription, and setAgencyInfo only sets its text and never makes it visible
        // again, so the description stays hidden.
        setAgencyInfo(agency);
        setAgencyCountInfo(agency);

        if(agency != null){
            try {
                // peterVerified is read again here, so a missing value skips both hiding the
                // button and attaching its click handler.
                Boolean isPeter = this.house_obj.getBoolean("peterVerified");

                if(isPeter){
                    tvBtnMoreRoom.setVisibility(View.GONE);
                }

                // This listener is attached only when agency is not null and peterVerified was
                // read without error. In the peterVerified case the button is hidden but still
                // gets the listener.
                tvBtnMoreRoom.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(HouseDetailV3Activity.this, AgencyHouseListV2Activity.class);
                        String midx = "";
                        // The click handler reads the mUser, mAgency and mHouse fields at click
                        // time, not the arguments of setAgencyInfoCard, so those fields must be
                        // set before the button can be tapped. A master passes its own uidx and
                        // anyone else passes master_id.
                        if(mUser.get("is_master", String.class).equals("1")) { // 마스터면 그냥 본 유저의 uidx 넘기고
                            midx = mUser.get("uidx", String.class);
                        } else { // 마스터가 아니면 마스터의 uidx 넘긴다
                            midx = mUser.get("master_id", String.class);
                        }
                        intent.putExtra("midx", midx);
                        intent.putExtra("hidx", mHouse.get("hidx", String.class));

                        // Every occurrence of "thumb_" is removed, so a thumbnail path points at
                        // the full-size image, and the profile comes from the user, not the
                        // agency. An empty path is passed as null.
                        String profile_path = !TextUtils.isEmpty(mUser.get("profile_img_path", String.class)) ? mUser.get("profile_img_path", String.class).replace("thumb_","") : null; // 프로필 이미지는 유저껄 쓰도록 한다.

                        intent.putExtra("profile_path", profile_path);

                        intent.putExtra("agency_name", mAgency.get("agency_name", String.class));

                        intent.putExtra("master_name", mAgency.get("ceo_name", String.class));
                        String address = "";
                        // road_address is preferred, then jibun_address. If both are empty, an
                        // empty string is sent.
                        if(!UtilsClass.isEmpty(mAgency.get("road_address", String.class))) address = mAgency.get("road_address", String.class);
                        else if(!UtilsClass.isEmpty(mAgency.get("jibun_address", String.class))) address = mAgency.get("jibun_address", String.class);
                        intent.putExtra("agency_addr", address);
                        intent.putExtra("location", "새봄");
                        intent.putExtra("telephone", mAgency.get("telephone", String.class));
                        intent.putExtra("banner_gu", mAgency.get("banner_gu", String.class));
                        intent.putExtra("banner_gu_code", mAgency.get("banner_gu_code", String.class));
                        intent.putExtra("banner_img", mAgency.get("banner_img", String.class));
                        intent.putExtra("banner_text", mAgency.get("banner_text", String.class));
                        intent.putExtra("banner_color", mAgency.get("banner_color", String.class));
                        intent.putExtra("banner_status", mAgency.get("banner_status", String.class));
                        intent.putExtra("description", mAgency.get("description", String.class));
                        intent.putExtra("detail", "housedetail");
                        startActivity(intent);
                    }
                });

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The report handler is attached even when the button stays hidden. It reads the house and
        // agency arguments captured at setup, not the fields.
        clBtnReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                String sido = house.get("sido", String.class);
                String gugun = house.get("sigungu", String.class);
                String dong = house.get("dong", String.class);
                String address2a = house.get("address2a", String.class);
                String full_address = sido + " " + gugun + " " + dong + " " + address2a;
                // Example: supplied_size 84 and real_size 59 give "공급:84㎥/전용:59㎥".
                String area = "공급:" + house.get("supplied_size", String.class) + "㎥/전용:" + house.get("real_size", String.class) + "㎥";
                String url = "https://www.housing.example/house/" + hidx;

                String address2 = house.get("address2b", String.class);

                Intent intent = new Intent(HouseDetailV3Activity.this, KisoReportActvity.class);
                // The listing id hidx is sent both as atclNo and as cpAtclNo.
                intent.putExtra("atclNo", String.valueOf(hidx));
                intent.putExtra("cpAtclNo", String.valueOf(hidx));
                // Hyphens are stripped before sending, so a registration code of 123-45-67890 is
                // sent as 1234567890.
                intent.putExtra("bizNo", agency.get("registration_code", String.class).replaceAll("-", ""));
                intent.putExtra("rname", agency.get("agency_name", String.class).replaceAll("-", ""));
                intent.putExtra("rphone", agency.get("telephone", String.class).replaceAll("-", ""));
                intent.putExtra("raddr", agency.get("jibun_address", String.class));
                intent.putExtra("address1", full_address);
                intent.putExtra("address2", address2);
                intent.putExtra("atclName", house.get("subject", String.class).replaceAll("-", ""));
                intent.putExtra("atclType", house.get("building_type", String.class).replaceAll("-", ""));
                intent.putExtra("tradeType", house.get("contract_type", String.class));
                intent.putExtra("atclExpsYmdt", house.get("live_start_date", String.class));
                intent.putExtra("price", getPriceReport(house));
                intent.putExtra("space", area);
                intent.putExtra("articleDetailUrl", url);

                MDEBUG.d("address1 : "+full_address);
                MDEBUG.d("address2 : "+address2);

                startActivity(intent);
            }
        });
    }

    //에이전시 이름 설정
    private void setAgencyName(Agency agency, User user) {


        try {

            // If peterVerified is missing or not a boolean, nothing in either branch runs and
            // every profile and bottom text keeps its previous value.
            Boolean isPeter = this.house_obj.getBoolean("peterVerified");

            if(isPeter){
                tvProfileName.setText("홍길동 센터장");
                tvProfileTitleName.setText("새봄 확인매물 관리센터");
                tvProfileAgencyName.setText("주식회사 새봄공인중개");
                tvProfileDescription.setVisibility(View.GONE);
                tvProfileCeoName.setText("대표 홍길동");
                this.tvProfileTelePhone.setText("02-0000-0000");
                tvProfileRegistrationNumber.setText("00000-0000-00000");

                tvBottomName.setText("홍길동 센터장");
                tvBottomTitle.setText("주식회사 새봄공인중개");

                clCenterQuestion.setVisibility(View.GONE);
                tvOperatingTime.setVisibility(View.GONE);

            }else{
                // A gosin user always shows their own name, position and title, whatever is_master
                // says.
                if (!UtilsClass.isEmpty(user.get("user_type", String.class)) && user.get("user_type", String.class).equals("gosin")) {
                    MDEBUG.d("setAgencyName 여기 1");
                    tvProfileName.setText(user.get("name", String.class));
                    if(!UtilsClass.isEmpty(user.get("position", String.class))) {
                        tvProfileName.append(" " + user.get("position", String.class));
                    }

                    tvBottomName.setText(user.get("name", String.class));
                    if(!UtilsClass.isEmpty(user.get("position", String.class))) {
                        tvBottomName.append(" " + user.get("position", String.class));
                    }

                    tvProfileTitleName.setText(user.get("title", String.class));

                    tvBottomTitle.setText(agency.get("agency_name", String.class));
                } else {
                    MDEBUG.d("setAgencyName 여기 2");

                    if(!UtilsClass.isEmpty(user.get("is_master", String.class)) && !UtilsClass.isEmpty(user.get("title", String.class))) {

                        MDEBUG.d("position : "+ user.get("position", String.class));

                        MDEBUG.d("setAgencyName 여기 3");
                        // Only a non-master (is_master "0") whose title is 중개보조원 or 소속공인중개사 is
                        // shown under the agency CEO's name and the agency title. Every other case
                        // shows the user's own name and position.
                        if (user.get("is_master", String.class).equals("0") && (user.get("title", String.class).equals("중개보조원") || user.get("title", String.class).equals("소속공인중개사"))) {
                            MDEBUG.d("setAgencyName 여기 4");
                            tvProfileName.setText(agency.get("ceo_name", String.class));
                            if(!UtilsClass.isEmpty(agency.get("title", String.class))) {
                                tvProfileName.append(" " + agency.get("title", String.class));
                            }

                            tvProfileTitleName.setText(agency.get("title", String.class));

                            tvBottomName.setText(agency.get("ceo_name", String.class));
                            if(!UtilsClass.isEmpty(agency.get("title", String.class))) {
                                tvBottomName.append(" " + agency.get("title", String.class));
                            }

                            tvBottomTitle.setText(agency.get("agency_name", String.class));
                        } else {
                            MDEBUG.d("setAgencyName 여기 5");
                            tvProfileName.setText(user.get("name", String.class));
                            if(!UtilsClass.isEmpty(user.get("position", String.class))) {
                                tvProfileName.append(" " + user.get("position", String.class));
                            }
                            tvProfileTitleName.setText(user.get("title", String.class));

                            tvBottomName.setText(user.get("name", String.class));
                            if(!UtilsClass.isEmpty(user.get("position", String.class))) {
                                tvBottomName.append(" " + user.get("position", String.class));
                            }

                            tvBottomTitle.setText(agency.get("agency_name", String.class));
                        }
                    } else {
                        MDEBUG.d("setAgencyName 여기 6");
                        tvProfileName.setText(user.get("name", String.class));
                        if(!UtilsClass.isEmpty(user.get("position", String.class))) {
                            tvProfileName.append(" " + user.get("position", String.class));
                        }
                        tvProfileTitleName.setText(user.get("title", String.class));

                        tvBottomName.setText(user.get("name", String.class));
                        if(!UtilsClass.isEmpty(user.get("position", String.class))) {
                            tvBottomName.append(" " + user.get("position", String.class));
                        }

                        tvBottomTitle.setText(agency.get("agency_name", String.class));
                    }
                }


                if(!TextUtils.isEmpty(agency.get("agency_name", String.class))) {
                    tvProfileAgencyName.setVisibility(View.VISIBLE);
                    tvProfileAgencyName.setText(agency.get("agency_name", String.class));
                } else {
                    tvProfileAgencyName.setVisibility(View.GONE);
                }

                if(!TextUtils.isEmpty(agency.get("ceo_name", String.class))) {
                    tvProfileCeoName.setVisibility(View.VISIBLE);
                    tvProfileCeoName.setText("대표 " + agency.get("ceo_name", String.class));
                } else {
                    tvProfileCeoName.setVisibility(View.GONE);
                }

                // The phone falls back in order: agency telephone, then the user's office_phone,
                // then mobile_phone. When all three are empty, both the label and the number are
                // hidden.
                String tel = agency.get("telephone", String.class);
                if(!UtilsClass.isEmpty(tel)) {
                    tvProfileTelePhoneLabel.setVisibility(View.VISIBLE);
                    tvProfileTelePhone.setVisibility(View.VISIBLE);
                    tvProfileTelePhone.setText(UtilsClass.phoneNumberHyphenAdd(tel, false));
                } else {
                    tel = user.get("office_phone", String.class);
                    String mobile = user.get("mobile_phone", String.class);
                    if(UtilsClass.isEmpty(tel)) { // 전화번호 없을 때
                        if(!UtilsClass.isEmpty(mobile)) { // 핸드폰이라도 있으면 핸드폰 전화번호를 표시한다.
                            tvProfileTelePhoneLabel.setVisibility(View.VISIBLE);
                            tvProfileTelePhone.setVisibility(View.VISIBLE);
                            tvProfileTelePhone.setText(UtilsClass.phoneNumberHyphenAdd(mobile, false));
                        } else { // 핸드폰도 없으면 안 보여준다.
                            tvProfileTelePhone.setVisibility(View.GONE);
                            tvProfileTelePhoneLabel.setVisibility(View.GONE);
                        }
                    } else {
                        tvProfileTelePhoneLabel.setVisibility(View.VISIBLE);
                        tvProfileTelePhone.setVisibility(View.VISIBLE);
                        tvProfileTelePhone.setText(UtilsClass.phoneNumberHyphenAdd(tel, false));
                    }
                }

                // The whole registration section is hidden when agency_reg_code is empty. Only the
                // text is set otherwise, so the section is never made visible here.
                if(!UtilsClass.isEmpty(agency.get("agency_reg_code", String.class))) {
                    tvProfileRegistrationNumber.setText(agency.get("agency_reg_code", String.class));
                } else {
                    clRegistrationNumberSec.setVisibility(View.GONE);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    private void setAgencyProfileImage(Agency agency){
        try {
            // If peterVerified is missing or not a boolean, the exception is thrown here before
            // any Glide call, so no image and no placeholder are loaded.
            Boolean isPeter = this.house_obj.getBoolean("peterVerified");

            RequestOptions profileImgRO = new RequestOptions()
                    .error(R.drawable.icon_user_empty)
                    .dontAnimate()
                    .centerCrop()
                    .circleCrop();

            Glide.with(this)
                    .load(agency.get("profile_img", String.class))
                    .apply(profileImgRO)
                    .into(ivProfileImg);

            // This second load targets the same ImageView, so Glide replaces the agency photo
            // request with the fixed drawable. It must stay after the first load for the drawable
            // to win.
            if(isPeter)
                Glide.with(this).load(R.drawable.icon_peter_w80).into((ivProfileImg));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }



}
