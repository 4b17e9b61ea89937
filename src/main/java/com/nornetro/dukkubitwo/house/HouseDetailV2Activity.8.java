package com.nornetro.dukkubitwo.house;

import android.text.TextUtils;
import android.util.Pair;
import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.JSONGetInterface;
import com.nornetro.dukkubitwo.JSONTypes;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.Utils.UtilsClass;
import com.nornetro.dukkubitwo.interfaces.OnCallDetectListener;
import java.util.List;
import org.json.JSONObject;

/**
 * Each setBasicInfo* method appends label/value rows to the given lists. The order of the add
 * calls is the row order, so moving a call moves its row.
 */
public class HouseDetailV2Activity extends NornetroAppBaseActivity implements OnCallDetectListener {
    /**
     * Wraps one listing's JSON and gives typed reads that return null instead of throwing.
     */
    class House {
        JSONObject json;

        private House(JSONObject json) {
            MDEBUG.d("House obj : " + json.toString());
            if (json == null) {
                throw new IllegalArgumentException();
            }
            this.json = json;
        }

        /**
         * Returns null for an empty or null key, a missing key, a JSON null, or a value that
         * cannot be converted. Callers cannot tell these cases apart.
         */
        public <T> T get(String key, Class<T> type) {
            if (TextUtils.isEmpty(key)) return null;
            try {
                if (json.isNull(key)) return null;
                // The first converter whose isSupport accepts the type is used, so the order of
                // JSONTypes' list decides which conversion applies.
                for (JSONGetInterface jsonGetInterface : JSONTypes.getInstance().getTypeList()) {
                    if (jsonGetInterface.isSupport(type)) return (T) jsonGetInterface.cast(json, key);
                }
                // Fallback for types no converter supports. A type mismatch throws
                // ClassCastException, which the catch below turns into null.
                return type.cast(json.get(key));
            } catch (Exception e) {
                return null;
            }
        }
    }

    /**
     * Fills the office variant. Summary rows go to basicInfoList and building details to
     * detailBasicInfoList.
     */
    private void setBasicInfoOffice(final House house, List<Pair<String, String>> basicInfoList, List<Pair<String, String>> detailBasicInfoList) {
        MDEBUG.d("setBasicInfoOffice");
        // This guard keeps the switch below from getting null. A switch on a null String throws
        // NullPointerException, and TextUtils.isEmpty is true for null as well as "".
        if (!TextUtils.isEmpty(house.get("contract_type", String.class))) {
            basicInfoList.add(new Pair<>("계약형태", house.get("contract_type", String.class)));
            // A contract type not listed in the cases adds only the 계약형태 row.
            switch (house.get("contract_type", String.class)) {
                case "매매":
                    basicInfoList.add(new Pair<>("가격정보", getFormatedDeposit(house)));
                    break;
                case "전세":
                    basicInfoList.add(new Pair<>("전세가", getFormatedDeposit(house)));
                    break;
            case "월세":
                basicInfoList.add(new Pair<>("보증금", getFormatedDeposit(house)));
                basicInfoList.add(new Pair<>("월세", getFormatedMonthlyFee(house)));
                break;
            // Both spellings of short-term lease produce the same rows.
            case "단기임대":
            case "단기":
                basicInfoList.add(new Pair<>("보증금", getFormatedDeposit(house)));
                basicInfoList.add(new Pair<>("월세", getFormatedMonthlyFee(house)));
                // The term row needs both ctrtStart and ctrtEnd. Having only one of them shows no
                // term.
                if(!TextUtils.isEmpty(house.get("ctrtStart", String.class)) && !TextUtils.isEmpty(house.get("ctrtEnd", String.class)))
                    basicInfoList.add(new Pair<>("계약기간", getCtrtTerm(house)));
                break;
            }
        }
        // The Integer read must be non-null before the == 1 below, because that comparison
        // unboxes. A value that does not convert to Integer skips the whole parcel block. Only the
        // value 1 shows parcel rows.
        if(!TextUtils.isEmpty(house.get("is_parcel", String.class)) && house.get("is_parcel", Integer.class) != null) {
            if (house.get("is_parcel", Integer.class) == 1) {
                basicInfoList.add(new Pair<>("분양권", house.get("parcel_type", String.class)));
                if(!TextUtils.isEmpty(house.get("parcel_price", String.class))) basicInfoList.add(new Pair<>("분양금액", getFormatedParcelPrice(house)));
                if(!TextUtils.isEmpty(house.get("premium_price", String.class))) basicInfoList.add(new Pair<>("프리미엄", getFormatedPremiumPrice(house)));
                if(!TextUtils.isEmpty(house.get("real_price", String.class))) basicInfoList.add(new Pair<>("실입주금", getFormatedRealPrice(house)));
            }
        }
        // An empty or null fee is shown as "없음" rather than left blank.
        basicInfoList.add(new Pair<>("공용 관리비", !TextUtils.isEmpty(getExpense2(house)) ? getExpense2(house) : "없음"));
        basicInfoList.add(new Pair<>("공용 관리비 항목", getExpenseIncluded(house)));
        basicInfoList.add(new Pair<>("개별사용료 항목", getIndividualusage(house)));
        // Only codes 0, 1 and 2 add a 융자여부 row; any other code adds nothing. The 융자금 row also
        // needs a non-empty debt_amount, and it appears only for codes 1 and 2.
        if(!TextUtils.isEmpty(house.get("debt_type", String.class)) && house.get("debt_type", Integer.class) != null) {
            if (house.get("debt_type", Integer.class) == 0) {
                basicInfoList.add(new Pair<>("융자여부", "융자금 없음"));
            } else if (house.get("debt_type", Integer.class) == 1) {
                basicInfoList.add(new Pair<>("융자여부", "시세대비 30% 미만"));
                if(!TextUtils.isEmpty(house.get("debt_amount", String.class))) basicInfoList.add(new Pair<>("융자금", getLoan(house)));
            } else if (house.get("debt_type", Integer.class) == 2) {
                basicInfoList.add(new Pair<>("융자여부", "시세대비 30% 이상"));
                if(!TextUtils.isEmpty(house.get("debt_amount", String.class))) basicInfoList.add(new Pair<>("융자금", getLoan(house)));
            }
        }
        basicInfoList.add(new Pair<>("입주가능일", getMoveDate(house)));

        detailBasicInfoList.add(new Pair<>("건물유형", getLawUsage(house)));
        detailBasicInfoList.add(new Pair<>("건물형태", getBuildingType(house)));
        if (!UtilsClass.isEmpty(house.get("now_object", String.class))) detailBasicInfoList.add(new Pair<>("현재용도", house.get("now_object", String.class)));
        if (!UtilsClass.isEmpty(house.get("rec_object", String.class))) detailBasicInfoList.add(new Pair<>("추천용도", house.get("rec_object", String.class)));
        // The two counts are joined with a slash, e.g. 3 and 1 give "3/1".
        detailBasicInfoList.add(new Pair<>("점포/화장실 개수", getRoomCount(house) + "/" + getBathRoomCount(house)));
        detailBasicInfoList.add(new Pair<>("공급/전용면적", get_S_R_Size(house)));
        detailBasicInfoList.add(new Pair<>("해당층/전체층", getAllFloors(house)));
        detailBasicInfoList.add(new Pair<>("방 거실 형태", getLivingRoom(house)));
        detailBasicInfoList.add(new Pair<>("주실 기준/방향", getDirection(house)));
        detailBasicInfoList.add(new Pair<>("현관 유형", getLobbyType(house)));
        detailBasicInfoList.add(new Pair<>("추가옵션", getAdditionalOption(house)));
        detailBasicInfoList.add(new Pair<>("건물 총 주차 대수", getTotalParking(house)));
        detailBasicInfoList.add(new Pair<>("가능 주차 대수/주차비", getParking(house)));
        String building_date_type_name = house.get("building_date_type_name", String.class);
        String building_date = house.get("building_date", String.class);
        // When a label is given, it becomes the row title and the date is shown formatted, or "-"
        // if absent. Without a label the row is "사용승인일" with "-", even when building_date is set.
        if (!UtilsClass.isEmpty(building_date_type_name)) {
            if (UtilsClass.isEmpty(building_date))
                detailBasicInfoList.add(new Pair<>(building_date_type_name, "-"));
            else detailBasicInfoList.add(new Pair<>(building_date_type_name, UtilsClass.transDateformathanyyyy_mm_dd(building_date)));
        } else detailBasicInfoList.add(new Pair<>("사용승인일", "-"));
    }

    /**
     * Fills the officetel variant into a single list. There are no detail rows and no 개별사용료 row,
     * and the fee labels differ from the other two variants.
     */
    private void setBasicInfoOfficetel(final House house, List<Pair<String, String>> basicInfoList) {
        MDEBUG.d("setBasicInfoOfficetel");
        basicInfoList.add(new Pair<>("건물형태", getBuildingType(house)));
        if (!TextUtils.isEmpty(house.get("building_name", String.class))) basicInfoList.add(new Pair<>("오피스텔명", house.get("building_name", String.class)));
        basicInfoList.add(new Pair<>("해당층/전체층", getAllFloors(house)));
        basicInfoList.add(new Pair<>("공급/전용면적", get_S_R_Size(house)));
        if (!TextUtils.isEmpty(house.get("contract_type", String.class))) {
            basicInfoList.add(new Pair<>("계약형태", house.get("contract_type", String.class)));
            switch (house.get("contract_type", String.class)) {
                case "매매":
                    basicInfoList.add(new Pair<>("가격정보", getFormatedDeposit(house)));
                    break;
                case "전세":
                    basicInfoList.add(new Pair<>("전세가", getFormatedDeposit(house)));
                    break;
                case "월세":
                    basicInfoList.add(new Pair<>("보증금", getFormatedDeposit(house)));
                    basicInfoList.add(new Pair<>("월세", getFormatedMonthlyFee(house)));
                    break;
                case "단기임대":
                // Unlike the other variants, short-term here adds no deposit or monthly fee rows,
                // only the term row when both dates exist.
                case "단기":
                    if(!TextUtils.isEmpty(house.get("ctrtStart", String.class)) && !TextUtils.isEmpty(house.get("ctrtEnd", String.class)))
                        basicInfoList.add(new Pair<>("계약기간", getCtrtTerm(house)));
                    break;
            }
        }
        if(!TextUtils.isEmpty(house.get("is_parcel", String.class)) && house.get("is_parcel", Integer.class) != null) {
            if (house.get("is_parcel", Integer.class) == 1) {
                basicInfoList.add(new Pair<>("분양권", house.get("parcel_type", String.class)));
                if(!TextUtils.isEmpty(house.get("parcel_price", String.class))) basicInfoList.add(new Pair<>("분양금액", getFormatedParcelPrice(house)));
                if(!TextUtils.isEmpty(house.get("premium_price", String.class))) basicInfoList.add(new Pair<>("프리미엄", getFormatedPremiumPrice(house)));
                if(!TextUtils.isEmpty(house.get("real_price", String.class))) basicInfoList.add(new Pair<>("실입주금", getFormatedRealPrice(house)));
            }
        }
        // In this variant the loan rows come before the fee rows. In the office and one/two-room
        // variants they come after.
        if(!TextUtils.isEmpty(house.get("debt_type", String.class)) && house.get("debt_type", Integer.class) != null) {
            if (house.get("debt_type", Integer.class) == 0) {
                basicInfoList.add(new Pair<>("융자여부", "융자금 없음"));
            } else if (house.get("debt_type", Integer.class) == 1) {
                basicInfoList.add(new Pair<>("융자여부", "시세대비 30% 미만"));
                if(!TextUtils.isEmpty(house.get("debt_amount", String.class))) basicInfoList.add(new Pair<>("융자금", getLoan(house)));
            } else if (house.get("debt_type", Integer.class) == 2) {
                basicInfoList.add(new Pair<>("융자여부", "시세대비 30% 이상"));
                if(!TextUtils.isEmpty(house.get("debt_amount", String.class))) basicInfoList.add(new Pair<>("융자금", getLoan(house)));
            }
        }
        basicInfoList.add(new Pair<>("관리비", !TextUtils.isEmpty(getExpense2(house)) ? getExpense2(house) : "없음"));
        basicInfoList.add(new Pair<>("관리비포함내역", getExpenseIncluded(house)));
        basicInfoList.add(new Pair<>("주차", getParking(house)));
        basicInfoList.add(new Pair<>("방/욕실개수", getRoomCount(house) + "/" + getBathRoomCount(house)));
        basicInfoList.add(new Pair<>("추가옵션", getAdditionalOption(house)));
        // completion_date is shown exactly as stored, without the date formatting used for
        // building_date.
        if (!TextUtils.isEmpty(house.get("completion_date", String.class))) basicInfoList.add(new Pair<>("준공년월", house.get("completion_date", String.class)));
        basicInfoList.add(new Pair<>("입주가능일", getMoveDate(house)));
    }

    /**
     * Fills the one/two-room variant. It matches the office layout except for these differences:
     * it labels the count row 방/욕실개수, adds 총세대수, and has no 현재용도 or 추천용도 rows.
     */
    private void setBasicInfoOneTwoRoom(final House house, List<Pair<String, String>> basicInfoList, List<Pair<String, String>> detailBasicInfoList) {
        MDEBUG.d("setBasicInfoOneTwoRoom");
        if (!TextUtils.isEmpty(house.get("contract_type", String.class))) {
            basicInfoList.add(new Pair<>("계약형태", house.get("contract_type", String.class)));
            switch (house.get("contract_type", String.class)) {
                case "매매":
                    basicInfoList.add(new Pair<>("가격정보", getFormatedDeposit(house)));
                    break;
                case "전세":
                    basicInfoList.add(new Pair<>("전세가", getFormatedDeposit(house)));
                    break;
                case "월세":
                    basicInfoList.add(new Pair<>("보증금", getFormatedDeposit(house)));
                    basicInfoList.add(new Pair<>("월세", getFormatedMonthlyFee(house)));
                    break;
            case "단기임대":
            case "단기":
                basicInfoList.add(new Pair<>("보증금", getFormatedDeposit(house)));
                basicInfoList.add(new Pair<>("월세", getFormatedMonthlyFee(house)));
                if(!TextUtils.isEmpty(house.get("ctrtStart", String.class)) && !TextUtils.isEmpty(house.get("ctrtEnd", String.class)))
                    basicInfoList.add(new Pair<>("계약기간", getCtrtTerm(house)));
                break;
            }
        }
        if(!TextUtils.isEmpty(house.get("is_parcel", String.class)) && house.get("is_parcel", Integer.class) != null) {
            if (house.get("is_parcel", Integer.class) == 1) {
                basicInfoList.add(new Pair<>("분양권", house.get("parcel_type", String.class)));
                if(!TextUtils.isEmpty(house.get("parcel_price", String.class))) basicInfoList.add(new Pair<>("분양금액", getFormatedParcelPrice(house)));
                if(!TextUtils.isEmpty(house.get("premium_price", String.class))) basicInfoList.add(new Pair<>("프리미엄", getFormatedPremiumPrice(house)));
                if(!TextUtils.isEmpty(house.get("real_price", String.class))) basicInfoList.add(new Pair<>("실입주금", getFormatedRealPrice(house)));
            }
        }
        MDEBUG.d("setBasicInfoOneTwoRoom debt_type : 관리비");
        basicInfoList.add(new Pair<>("공용 관리비", !TextUtils.isEmpty(getExpense2(house)) ? getExpense2(house) : "없음"));
        MDEBUG.d("setBasicInfoOneTwoRoom debt_type : 관리비포함내역");
        basicInfoList.add(new Pair<>("공용 관리비 항목", getExpenseIncluded(house)));
        basicInfoList.add(new Pair<>("개별사용료 항목", getIndividualusage(house)));
        if(!TextUtils.isEmpty(house.get("debt_type", String.class)) && house.get("debt_type", Integer.class) != null) {
            if (house.get("debt_type", Integer.class) == 0) {
                basicInfoList.add(new Pair<>("융자여부", "융자금 없음"));
            } else if (house.get("debt_type", Integer.class) == 1) {
                basicInfoList.add(new Pair<>("융자여부", "시세대비 30% 미만"));
                if(!TextUtils.isEmpty(house.get("debt_amount", String.class))) basicInfoList.add(new Pair<>("융자금", getLoan(house)));
            } else if (house.get("debt_type", Integer.class) == 2) {
                basicInfoList.add(new Pair<>("융자여부", "시세대비 30% 이상"));
                if(!TextUtils.isEmpty(house.get("debt_amount", String.class))) basicInfoList.add(new Pair<>("융자금", getLoan(house)));
            }
        }
        basicInfoList.add(new Pair<>("입주가능일", getMoveDate(house)));

        detailBasicInfoList.add(new Pair<>("건물유형", getLawUsage(house)));
        detailBasicInfoList.add(new Pair<>("건물형태", getBuildingType(house)));
        MDEBUG.d("setBasicInfoOneTwoRoom debt_type : 욕실갯수");
        detailBasicInfoList.add(new Pair<>("방/욕실개수", getRoomCount(house) + "/" + getBathRoomCount(house)));
        detailBasicInfoList.add(new Pair<>("공급/전용면적", get_S_R_Size(house)));
        detailBasicInfoList.add(new Pair<>("해당층/전체층", getAllFloors(house)));
        detailBasicInfoList.add(new Pair<>("방 거실 형태", getLivingRoom(house)));
        detailBasicInfoList.add(new Pair<>("주실 기준/방향", getDirection(house)));
        detailBasicInfoList.add(new Pair<>("현관 유형", getLobbyType(house)));
        // Only this variant shows the total household count.
        detailBasicInfoList.add(new Pair<>("총세대수", getTotalHouse(house)));
        MDEBUG.d("setBasicInfoOneTwoRoom debt_type : 추가옵션");
        detailBasicInfoList.add(new Pair<>("추가옵션", getAdditionalOption(house)));
        detailBasicInfoList.add(new Pair<>("건물 총 주차 대수", getTotalParking(house)));
        detailBasicInfoList.add(new Pair<>("가능 주차 대수/주차비", getParking(house)));
        String building_date_type_name = house.get("building_date_type_name", String.class);
        String building_date = house.get("building_date", String.class);
        if (!UtilsClass.isEmpty(building_date_type_name)) {
            if (UtilsClass.isEmpty(building_date))
                detailBasicInfoList.add(new Pair<>(building_date_type_name, "-"));
            else detailBasicInfoList.add(new Pair<>(building_date_type_name, UtilsClass.transDateformathanyyyy_mm_dd(building_date)));
        } else detailBasicInfoList.add(new Pair<>("사용승인일", "-"));
    }
}
