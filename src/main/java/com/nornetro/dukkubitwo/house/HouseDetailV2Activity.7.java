package com.nornetro.dukkubitwo.house;

import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.JSONGetInterface;
import com.nornetro.dukkubitwo.JSONTypes;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.Utils.UtilsClass;
import com.nornetro.dukkubitwo.interfaces.OnCallDetectListener;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;

//매물 상세 페이지
public class HouseDetailV2Activity extends NornetroAppBaseActivity implements OnCallDetectListener {

    class House {
        JSONObject json;

        /**
         * The wrapped object must be non-null; every get call reads from it.
         */
        private House(JSONObject json) {
            MDEBUG.d("House obj : " + json.toString());
            if (json == null) {
                throw new IllegalArgumentException();
            }
            this.json = json;
        }

        /**
         * Returns null for an empty key, a JSON null, or any exception (missing key, failed cast).
         * Converters from JSONTypes are tried first in list order and the first that supports the
         * type wins; only if none does is the raw value cast directly.
         */
        public <T> T get(String key, Class<T> type) {
            if (TextUtils.isEmpty(key)) return null;

            try {
                if (json.isNull(key)) return null;

                for (JSONGetInterface jsonGetInterface : JSONTypes.getInstance().getTypeList()) {
                    if (jsonGetInterface.isSupport(type)) {
                        return (T) jsonGetInterface.cast(json, key);
                    }
                }
                return type.cast(json.get(key));
            } catch (Exception e) {
                return null;
            }
        }

    }

    private void setBasicInfoApt(House house, List<Pair<String, String>> leftList, List<Pair<String, String>> rightList) {
        MDEBUG.d("setBasicInfoApt");
        //거래조건
        if (!TextUtils.isEmpty(house.get("contract_type", String.class))) {
            leftList.add(new Pair<>("계약형태", house.get("contract_type", String.class)));

            // The empty check above keeps a null out of this String switch. A contract type not
            // listed here adds only the 계약형태 row.
            switch (house.get("contract_type", String.class)) {
                case "전세":
                    leftList.add(new Pair<>("전세가", getFormatedDeposit(house)));
                    break;
                case "월세":
                    leftList.add(new Pair<>("보증금", getFormatedDeposit(house)));
                    leftList.add(new Pair<>("월세", getFormatedMonthlyFee(house)));
                    break;
                case "단기임대":
                case "단기":
                    leftList.add(new Pair<>("보증금", getFormatedDeposit(house)));
                    leftList.add(new Pair<>("월세", getFormatedMonthlyFee(house)));
                    // The term row needs both ctrtStart and ctrtEnd; if either is empty it is left
                    // out rather than shown half-filled.
                    if (!TextUtils.isEmpty(house.get("ctrtStart", String.class)) && !TextUtils.isEmpty(house.get("ctrtEnd", String.class))) {
                        leftList.add(new Pair<>("계약기간", getCtrtTerm(house)));
                    }
                    break;
                case "매매":
                    leftList.add(new Pair<>("가격정보", getFormatedDeposit(house)));
                    break;
            }
        }

        // The String read only tests that is_parcel is present. The Integer read decides the
        // value, so the parcel rows appear only when it reads as 1.
        if (!TextUtils.isEmpty(house.get("is_parcel", String.class))) {
            if (house.get("is_parcel", Integer.class) != null && house.get("is_parcel", Integer.class) == 1) {
                leftList.add(new Pair<>("분양권", house.get("parcel_type", String.class)));
                if (!TextUtils.isEmpty(house.get("parcel_price", String.class))) {
                    leftList.add(new Pair<>("분양금액", getFormatedParcelPrice(house)));
                }
                if (!TextUtils.isEmpty(house.get("premium_price", String.class))) {
                    leftList.add(new Pair<>("프리미엄", getFormatedPremiumPrice(house)));
                }
                if (!TextUtils.isEmpty(house.get("real_price", String.class))) {
                    leftList.add(new Pair<>("실입주금", getFormatedRealPrice(house)));
                }
            }
        }

        leftList.add(new Pair<>("공용 관리비", !TextUtils.isEmpty(getExpense2(house)) ? getExpense2(house) : "없음"));
        leftList.add(new Pair<>("공용 관리비 항목", getExpenseIncluded(house)));
        leftList.add(new Pair<>("개별사용료 항목", getIndividualusage(house)));

        // Only debt_type 0, 1 or 2 adds a row. For any other value the loan section is left out
        // entirely. The amount row is added only for 1 or 2, and only when debt_amount is
        // non-empty.
        if (!TextUtils.isEmpty(house.get("debt_type", String.class))) {
            if (house.get("debt_type", Integer.class) != null && house.get("debt_type", Integer.class) == 0) {
                leftList.add(new Pair<>("융자여부", "융자금 없음"));
            } else if (house.get("debt_type", Integer.class) != null && house.get("debt_type", Integer.class) == 1) {
                leftList.add(new Pair<>("융자여부", "시세대비 30% 미만"));
                if (!TextUtils.isEmpty(house.get("debt_amount", String.class))) {
                    leftList.add(new Pair<>("융자금", getLoan(house)));
                }
            } else if (house.get("debt_type", Integer.class) != null && house.get("debt_type", Integer.class) == 2) {
                leftList.add(new Pair<>("융자여부", "시세대비 30% 이상"));
                if (!TextUtils.isEmpty(house.get("debt_amount", String.class))) {
                    leftList.add(new Pair<>("융자금", getLoan(house)));
                }
            }
        }

        leftList.add(new Pair<>("입주가능일", getMoveDate(house)));

        //건물정보
        rightList.add(new Pair<>("건물유형", getLawUsage(house)));
        rightList.add(new Pair<>("건물형태", getBuildingType(house)));

        if (!TextUtils.isEmpty(house.get("building_name", String.class))) {
            rightList.add(new Pair<>("단지명", house.get("building_name", String.class)));
        }

        rightList.add(new Pair<>("방/욕실개수", getRoomCount(house) + "/" + getBathRoomCount(house)));
        rightList.add(new Pair<>("공급/전용면적", get_S_R_Size(house)));
        rightList.add(new Pair<>("해당층/전체층", getAllFloors(house)));
        rightList.add(new Pair<>("방 거실 형태", getLivingRoom(house)));
        rightList.add(new Pair<>("주실 기준/방향", getDirection(house)));
        rightList.add(new Pair<>("현관 유형", getLobbyType(house)));
        rightList.add(new Pair<>("총세대수", getTotalHouse(house)));
        rightList.add(new Pair<>("추가옵션", getAdditionalOption(house)));
        rightList.add(new Pair<>("건물 총 주차 대수", getTotalParking(house)));
        rightList.add(new Pair<>("가능 주차 대수/주차비", getParking(house)));

        //사용승인
        String approvalType = house.get("building_date_type_name", String.class);
        String approvalDate = house.get("building_date", String.class);

        // There are three outcomes. With no type, the row is labelled 사용승인일 and shown as "-". With
        // a type and a date, the type becomes the label and the date is formatted. With a type but
        // no date, the type is the label and the value is "-".
        if (UtilsClass.isEmpty(approvalType)) {
            rightList.add(new Pair<>("사용승인일", "-"));
        } else if (!UtilsClass.isEmpty(approvalDate)) {
            rightList.add(new Pair<>(approvalType, UtilsClass.transDateformathanyyyy_mm_dd(approvalDate)));
        } else {
            rightList.add(new Pair<>(approvalType, "-"));
        }
    }

    private void setBasicInfoCard(House house) {
        ViewGroup basic_info_container = (ViewGroup) findViewById(com.appz.dukkuba.R.id.basic_info_row_cont);
        ViewGroup deal_info_container = (ViewGroup) findViewById(R.id.deal_info_row_cont);
        ViewGroup room_info_container = (ViewGroup) findViewById(R.id.room_info_row_cont);

        CardView card_basic_info = findViewById(R.id.card_basic_info);
        CardView card_deal_info = findViewById(R.id.card_deal_info);
        CardView card_room_info = findViewById(R.id.card_room_info);

        List<Pair<String, String>> basic_info_list = new ArrayList<>();
        List<Pair<String, String>> deal_info_list = new ArrayList<>();
        List<Pair<String, String>> room_info_list = new ArrayList<>();

        String c_device = house.get("c_device", String.class);
        MDEBUG.d("setBasicInfoCard c_device : " + c_device);
        // A missing c_device is handled the same as "cro": only the basic card is shown and the
        // deal and room cards are hidden.
        if (c_device == null || c_device.equals("cro")) {
            MDEBUG.d("setBasicInfoCard cro : " + getBuildingType(house));

            card_basic_info.setVisibility(View.VISIBLE);

            card_deal_info.setVisibility(View.GONE);
            card_room_info.setVisibility(View.GONE);

            setBasicInfoCro(house, basic_info_list);

            // Rows are appended to the container, so calling this again on the same screen adds
            // the rows a second time.
            for (Pair info : basic_info_list) {
                View v = LayoutInflater.from(this).inflate(R.layout.house_info_row, null);
                ((TextView) v.findViewById(com.appz.dukkuba.R.id.tv_row_title)).setText((CharSequence) info.first);
                ((TextView) v.findViewById(com.appz.dukkuba.R.id.tv_row_desc)).setText((CharSequence) info.second);
                basic_info_container.addView(v);
            }
        } else {
            MDEBUG.d("setBasicInfoCard not cro : " + getBuildingType(house));
            card_basic_info.setVisibility(View.GONE);

            // 아파트 and 오피스텔 share the same row builder. Any other building_type leaves both lists
            // empty, so no rows are added.
            if (house.get("building_type", String.class).equals("빌라/주택")) {
                setBasicInfoOneTwoRoom(house, deal_info_list, room_info_list);
            } else if (house.get("building_type", String.class).equals("아파트")) {
                MDEBUG.d("setBasicInfoCard building_type in");
                setBasicInfoApt(house, deal_info_list, room_info_list);
            } else if (house.get("building_type", String.class).equals("오피스텔")) {
                setBasicInfoApt(house, deal_info_list, room_info_list);
            } else if (house.get("building_type", String.class).equals("상가/사무실")) {
                setBasicInfoOffice(house, deal_info_list, room_info_list);
            }

            for (Pair info : deal_info_list) {
                View v = LayoutInflater.from(this).inflate(R.layout.house_info_row, null);
                ((TextView) v.findViewById(com.appz.dukkuba.R.id.tv_row_title)).setText((CharSequence) info.first);
                ((TextView) v.findViewById(com.appz.dukkuba.R.id.tv_row_desc)).setText((CharSequence) info.second);
                deal_info_container.addView(v);
            }

            for (Pair info : room_info_list) {
                View v = LayoutInflater.from(this).inflate(R.layout.house_info_row, null);
                ((TextView) v.findViewById(com.appz.dukkuba.R.id.tv_row_title)).setText((CharSequence) info.first);
                ((TextView) v.findViewById(com.appz.dukkuba.R.id.tv_row_desc)).setText((CharSequence) info.second);
                room_info_container.addView(v);
            }
        }
    }

    private void setBasicInfoCro(House house, List<Pair<String, String>> leftList) {
        MDEBUG.d("setBasicInfoCro");

        //거래조건
        leftList.add(new Pair<>("건물형태", TextUtils.isEmpty(house.get("building_type", String.class)) ? (TextUtils.isEmpty(house.get("pp_house_type", String.class)) ? "문의" : house.get("pp_house_type", String.class)) : house.get("building_type", String.class)));
        // The computed floor text needs floor, floors and floor_type all set. If any one is empty,
        // the whole row falls back to pp_floor, or 문의 when that is also empty.
        if(TextUtils.isEmpty(house.get("floor", String.class)) || TextUtils.isEmpty(house.get("floors", String.class))
                || TextUtils.isEmpty(house.get("floor_type", String.class))){
            leftList.add(new Pair<>("해당층/전체층", (TextUtils.isEmpty(house.get("pp_floor", String.class))? "문의" : house.get("pp_floor", String.class))));
        }else{
            leftList.add(new Pair<>("해당층/전체층", getAllFloors(house)));
        }

        // Only for "cro" is the pp_size text shown. This method is also reached with a null
        // c_device; in that case the row appears only when both supplied_size and real_size are
        // set, otherwise it is omitted.
        if (!UtilsClass.isEmpty(house.get("c_device", String.class)) && house.get("c_device", String.class).equals("cro")) {
            leftList.add(new Pair<>("매물크기", (TextUtils.isEmpty(house.get("pp_size", String.class)) ? "문의" : house.get("pp_size", String.class))));
        } else {
            if (!TextUtils.isEmpty(house.get("supplied_size", String.class)) && !TextUtils.isEmpty(house.get("real_size", String.class))) {
                leftList.add(new Pair<>("매물크기", get_S_R_Size(house)));
            }
        }

        if(!TextUtils.isEmpty(house.get("contract_type", String.class))){
            leftList.add(new Pair<>("계약형태", house.get("contract_type", String.class)));

            switch (house.get("contract_type", String.class)) {
                case "전세":
                    leftList.add(new Pair<>("전세가", getFormatedDeposit(house)));
                    break;
                case "월세":
                    leftList.add(new Pair<>("보증금", getFormatedDeposit(house)));
                    leftList.add(new Pair<>("월세", getFormatedMonthlyFee(house)));
                    break;
                case "단기임대":
                case "단기":
                    // Unlike setBasicInfoApt, a short-term contract here adds no deposit or
                    // monthly fee rows, only the term, and only when both dates are present.
                    if(!TextUtils.isEmpty(house.get("ctrtStart", String.class)) && !TextUtils.isEmpty(house.get("ctrtEnd", String.class))){
                        leftList.add(new Pair<>("계약기간", getCtrtTerm(house)));
                    }
                    break;
                case "매매":
                    leftList.add(new Pair<>("가격정보", getFormatedDeposit(house)));
                    break;
            }
        } else {
            // When there is no contract_type, the 계약형태 label shows the pp_price text instead of a
            // contract type.
            leftList.add(new Pair<>("계약형태", TextUtils.isEmpty(house.get("pp_price", String.class)) ? "문의" : house.get("pp_price", String.class)));
        }

        leftList.add(new Pair<>("관리비", !TextUtils.isEmpty(getExpense2(house)) ? getExpense2(house) : "없음"));
        leftList.add(new Pair<>("주차", (TextUtils.isEmpty(house.get("pp_parking_lot", String.class)) ? "문의" : house.get("pp_parking_lot", String.class))));

        // The room count row is added only when bedroom_count is present; otherwise there is no
        // row at all, not even a 문의 placeholder.
        if(!TextUtils.isEmpty(house.get("bedroom_count", String.class))){
            leftList.add(new Pair<>("방 개수", getRoomCount(house)));
        }

        leftList.add(new Pair<>("추가옵션", (TextUtils.isEmpty(house.get("pp_options", String.class)) ? "문의" : house.get("pp_options", String.class))));
        leftList.add(new Pair<>("입주 가능일", !TextUtils.isEmpty(house.get("pp_move_date", String.class)) ? house.get("pp_move_date", String.class) : "문의")); //입주가능일

    }

}
