/*
 * Models a listing search filter as integer flags, where 1 means selected, plus index fields into
 * fixed deposit and fee tables. Builder() turns the flags into six comma-joined lists of quoted
 * labels (contract, building, room, floor, size, option). The row getters return these lists with
 * double quotes, and the _old getters return them with single quotes. Rows are built only on
 * demand, so Builder() must run after flags change or the getters return stale or empty text. The
 * Parcelable methods write and read every int field in one fixed order, but the rows are not
 * parceled.
 */
package com.nornetro.dukkubitwo.sharedpreferences;

import android.os.Parcel;
import android.os.Parcelable;

import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.sendbirdUtils.SharedPreferencesUtils;

import java.util.ArrayList;

public class DefaultFilter implements Parcelable {
    // Deposit values, selected by the deposit_from / deposit_to index

    private int[] deposit_array = {0, 100, 500, 1000, 2000, 3000, 4000,
            5000, 6000, 7000, 8000, 9000, 10000,
            12000, 14000, 18000, 20000, 25000, 30000, 999};

    // Monthly fee values, selected by the fee_from / fee_to index

    private int[] fee_array = {0, 10, 20, 30, 40, 50, 60,
            70, 80, 90, 100, 110, 120,
            130, 140, 160, 180, 200, 250, 999};

    /**
     * Preference key under which this filter's JSON is kept; reset() clears that entry.
     */
    public final static String KEY = "default_filter";

    /**
     * Each row holds Builder()'s output for one group. It stays empty until Builder() runs, and
     * also when no flag in its group equals 1.
     */
    private StringBuilder contract_type_row;
    private StringBuilder building_type_row;
    private StringBuilder room_type_row;
    private StringBuilder floor_type_row;
    private StringBuilder size_row;
    private StringBuilder option_row;

    /**
     * Allocates all six builders so the getters and Builder() never meet a null row; the Parcel
     * constructor calls this() for the same reason.
     */
    public DefaultFilter() {
        contract_type_row = new StringBuilder();
        building_type_row = new StringBuilder();
        room_type_row = new StringBuilder();
        floor_type_row = new StringBuilder();
        size_row = new StringBuilder();
        option_row = new StringBuilder();
    }

    /**
     * Reads the ints in exactly the order writeToParcel writes them, from
     * includeMaintenanceExpence to is_set; adding or moving a field on one side only would shift
     * every later value. Rows start empty here, so Builder() is needed before the row getters
     * return anything.
     */
    protected DefaultFilter(Parcel in) {
        this();
        includeMaintenanceExpence = in.readInt();
        onetworoom = in.readInt();
        oneroomtel = in.readInt();

        sharehouse = in.readInt();
        monthlyFee = in.readInt();
        jeonSe = in.readInt();
        forSale = in.readInt();
        shortTermRental = in.readInt();
        villaHouse = in.readInt();
        op = in.readInt();

        apart = in.readInt();
        storeOffice = in.readInt();
        oneRoom = in.readInt();
        twoRoom = in.readInt();
        threeRoom = in.readInt();
        oneToFiveFloor = in.readInt();
        overSixFloor = in.readInt();
        ocTop = in.readInt();
        semiGround = in.readInt();
        undeerGround = in.readInt();
        multilayer = in.readInt();
        underFive = in.readInt();

        overSix = in.readInt();
        overEleven = in.readInt();
        newBuilding = in.readInt();
        fullOption = in.readInt();
        parking = in.readInt();
        elev = in.readInt();
        pet = in.readInt();
        loan = in.readInt();
        bigroad = in.readInt();
        analysis = in.readInt();
        deposit_from = in.readInt();
        deposit_to = in.readInt();
        fee_from = in.readInt();
        fee_to = in.readInt();
        is_set = in.readInt();
    }


    /**
     * These are indexes into deposit_array, not amounts. The defaults 0 and 19 pick its first and
     * last entries, so getDepositFrom() returns 0 and getDepositTo() returns 999. Valid indexes
     * are 0 to 19.
     */
    public int deposit_from = 0;        // 보증금
    public int deposit_to = 19;         // 보증금

    /**
     * Indexes into fee_array in the same way; with the defaults 0 and 19, getFeeFrom() returns 0
     * and getFeeTo() returns 999.
     */
    public int fee_from = 0;            // 월세
    public int fee_to = 19;             // 월세

    // 매물타입
    public int includeMaintenanceExpence = 0;    // 관리비별도
    /**
     * Builder() treats a flag as selected only when it equals 1; 0, 2 or any other value leaves
     * its label out.
     */
    public int onetworoom = 0;                   // 원룸
    public int oneroomtel = 0;                   // 원룸텔
    public int sharehouse = 0;                   // 셰어하우스

    // 계약타입
    public int monthlyFee = 0;                   // 월세
    public int forSale = 0;                      // 매매
    public int jeonSe = 0;                       // 전세
    public int shortTermRental = 0;              // 단기임대

    // 건물타입
    public int villaHouse = 0;                   // 빌라/주택
    public int op = 0;                           // 오피스텔
    public int apart = 0;                        // 아파트
    public int storeOffice = 0;                  // 상가/사무실

    // 방종류
    public int oneRoom = 0;                      // 원룸
    public int twoRoom = 0;                      // 투룸
    public int threeRoom = 0;                    // 쓰리룸

    // 층필터
    public int multilayer = 0;                   // 복층
    public int oneToFiveFloor = 0;               // 1~5층
    public int overSixFloor = 0;                 // 6층이상
    public int ocTop = 0;                        // 옥탑
    public int undeerGround = 0;                 // 지하
    public int semiGround = 0;                   // 반지하

    // 평수
    public int underFive = 0;                    // 5평이하
    public int overSix = 0;                      // 6평~10평
    public int overEleven = 0;                   // 11평이상

    // 옵션
    public int newBuilding = 0;                  // 신축
    public int parking = 0;                      // 주차가능
    public int pet = 0;                          // 반려동물
    public int fullOption = 0;                   // 풀옵션
    public int elev = 0;                         // 엘리베이터

    public int loan = 0;                         // 전세자금대출
    public int bigroad = 0;                      // 큰길가
    public int analysis = 0;                     // 권리분석

    /**
     * reset() sets this back to 0. The class itself never sets it to 1, and the value travels with
     * the other fields through the Parcel.
     */
    public int is_set = 0;

    /**
     * For each group in turn, this collects the quoted label of every flag equal to 1, in the
     * order of the if-blocks, then clears the group's row and joins the labels with commas. For
     * example, monthlyFee = 1 and forSale = 1 give the contract row "월세","매매", and jeonSe is
     * skipped when it is 0. One shared list is cleared between groups so labels never leak into
     * the next row.
     */
    public void Builder() {

        ArrayList<String> array_list = new ArrayList<>();

        if (monthlyFee == 1) {
            array_list.add("\"월세\"");
        }

        if (jeonSe == 1) {
            array_list.add("\"전세\"");
        }

        if (forSale == 1) {
            array_list.add("\"매매\"");
        }

        if (shortTermRental == 1) {
            array_list.add("\"단기임대\"");
        }

        // Truncating first makes repeated Builder() calls replace the row instead of appending to
        // the previous result.
        contract_type_row.setLength(0);

        // Writing the first label alone and prefixing the rest with a comma leaves no leading or
        // trailing comma; an empty list leaves the row as empty text.
        if (array_list.size() > 0) {
            contract_type_row.append(array_list.get(0));
            for (int i = 1; i < array_list.size(); i++) {
                contract_type_row.append(",");
                contract_type_row.append(array_list.get(i));
            }
        }

        array_list.clear();

        // The single villaHouse flag contributes three labels, so the building row gets three
        // entries from one choice.
        if (villaHouse == 1) {
            array_list.add("\"주택\"");
            array_list.add("\"빌라\"");
            array_list.add("\"빌라/주택\"");
        }

        if (op == 1) {
            array_list.add("\"오피스텔\"");
        }

        if (apart == 1) {
            array_list.add("\"아파트\"");
        }

        if (storeOffice == 1) {
            array_list.add("\"상가/사무실\"");
        }

        building_type_row.setLength(0);

        if (array_list.size() > 0) {
            building_type_row.append(array_list.get(0));
            for (int i = 1; i < array_list.size(); i++) {
                building_type_row.append(",");
                building_type_row.append(array_list.get(i));
            }
        }

        array_list.clear();

        if (oneRoom == 1) {
            array_list.add("\"원룸\"");
        }

        if (twoRoom == 1) {
            array_list.add("\"투룸\"");
        }

        // threeRoom adds both the plain label and the "+" label, so the room row holds four
        // entries when all three flags are set.
        if (threeRoom == 1) {
            array_list.add("\"쓰리룸\"");
            array_list.add("\"쓰리룸+\"");
        }

        room_type_row.setLength(0);

        if (array_list.size() > 0) {
            room_type_row.append(array_list.get(0));
            for (int i = 1; i < array_list.size(); i++) {
                room_type_row.append(",");
                room_type_row.append(array_list.get(i));
            }
        }

        array_list.clear();

        // Labels enter the floor row in this if-block order, with multilayer first, whatever order
        // the flags were set in.
        if (multilayer == 1) {
            array_list.add("\"복층\"");
        }

        if (oneToFiveFloor == 1) {
            array_list.add("\"1층 ~ 5층\"");
        }

        if (overSixFloor == 1) {
            array_list.add("\"6층 이상\"");
        }

        if (ocTop == 1) {
            array_list.add("\"옥탑\"");
        }

        if (undeerGround == 1) {
            array_list.add("\"지하\"");
        }

        if (semiGround == 1) {
            array_list.add("\"반지하\"");
        }

        floor_type_row.setLength(0);
        if (array_list.size() > 0) {
            floor_type_row.append(array_list.get(0));
            for (int i = 1; i < array_list.size(); i++) {
                floor_type_row.append(",");
                floor_type_row.append(array_list.get(i));
            }
        }

        array_list.clear();

        if (underFive == 1) {
            array_list.add("\"5평 이하\"");
        }

        if (overSix == 1) {
            array_list.add("\"6~10평\"");
        }

        if (overEleven == 1) {
            array_list.add("\"11평 이상\"");
        }

        size_row.setLength(0);

        if (array_list.size() > 0) {
            size_row.append(array_list.get(0));
            for (int i = 1; i < array_list.size(); i++) {
                size_row.append(",");
                size_row.append(array_list.get(i));
            }
        }

        array_list.clear();

        // Option labels are joined in this fixed order; for example, pet and newBuilding give
        // "신축","반려동물".
        if (newBuilding == 1) {
            array_list.add("\"신축\"");
        }

        if (fullOption == 1) {
            array_list.add("\"풀옵션\"");
        }

        if (parking == 1) {
            array_list.add("\"주차가능\"");
        }

        if (elev == 1) {
            array_list.add("\"엘리베이터\"");
        }

        if (pet == 1) {
            array_list.add("\"반려동물\"");
        }

        if (loan == 1) {
            array_list.add("\"전세자금대출\"");
        }

        if (bigroad == 1) {
            array_list.add("\"큰길가\"");
        }

        if (analysis == 1) {
            array_list.add("\"권리분석\"");
        }

        option_row.setLength(0);

        if (array_list.size() > 0) {
            option_row.append(array_list.get(0));
            for (int i = 1; i < array_list.size(); i++) {
                option_row.append(",");
                option_row.append(array_list.get(i));
            }
        }

        array_list.clear();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    public int getDepositFrom() {
        // Looks up the amount by index; for example, deposit_from = 3 gives 1000. An index outside
        // 0 to 19 throws ArrayIndexOutOfBoundsException.
        return deposit_array[deposit_from];
    }

    public int getDepositTo() {
        return deposit_array[deposit_to];
    }

    public int getFeeFrom() {
        // Same lookup in fee_array; for example, fee_from = 5 gives 50.
        return fee_array[fee_from];
    }

    public int getFeeTo() {
        return fee_array[fee_to];
    }

    /**
     * Returns the text from the last Builder() call, or empty text if Builder() has not run.
     */
    public String getContractTypeRow() {
        return contract_type_row.toString();
    }

    public String getBuildingTypeRow() {
        return building_type_row.toString();
    }

    public String getRoomTypeRow() {
        return room_type_row.toString();
    }

    public String getFloorTypeRow() {
        // Logs the floor row through MDEBUG before returning it.
        MDEBUG.d("floor_type_row : " + floor_type_row.toString());
        return floor_type_row.toString();
    }

    public String getRoomSizeRow() {
        return size_row.toString();
    }

    public String getOptionRow() {
        return option_row.toString();
    }

    // Same rows with single quotes instead of double quotes
    public String getContractType_old(){
        // Turns every double quote into a single quote, so "월세","전세" becomes '월세','전세'. replaceAll
        // takes a regex here, but a quote has no special meaning in a regex, so it matches the
        // replace() calls below.
        return contract_type_row.toString().replaceAll("\"", "'");
    }

    public String getBuildingTypeRow_old(){
        return building_type_row.toString().replace("\"","'");
    }

    public String getRoomTypeRow_old(){
        return room_type_row.toString().replace("\"", "'");
    }

    public String getFloorTypeRow_old(){
        return floor_type_row.toString().replace("\"","'");
    }

    public String getRoomSizeRow_old(){
        return size_row.toString().replace("\"", "'");
    }

    public String getOptionRow_old(){
        return option_row.toString().replace("\"", "'");
    }

    /**
     * Works on the shared NornetroApplication.defaultFilter, not necessarily this instance. It
     * drops the JSON stored under KEY, rebuilds that instance's rows from its current flags, then
     * marks it unset. The flag and index fields keep their values.
     */
    public void reset() {
        SharedPreferencesUtils.putJson(KEY, null);
        NornetroApplication.defaultFilter.Builder();
        NornetroApplication.defaultFilter.is_set = 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the ints in the order the Parcel constructor reads them; the two lists must stay
        // in step, field for field.
        dest.writeInt(includeMaintenanceExpence);
        dest.writeInt(onetworoom);
        dest.writeInt(oneroomtel);

        dest.writeInt(sharehouse);
        dest.writeInt(monthlyFee);
        dest.writeInt(jeonSe);
        dest.writeInt(forSale);
        dest.writeInt(shortTermRental);
        dest.writeInt(villaHouse);
        dest.writeInt(op);

        dest.writeInt(apart);
        dest.writeInt(storeOffice);
        dest.writeInt(oneRoom);
        dest.writeInt(twoRoom);
        dest.writeInt(threeRoom);
        dest.writeInt(oneToFiveFloor);
        dest.writeInt(overSixFloor);
        dest.writeInt(ocTop);
        dest.writeInt(semiGround);
        dest.writeInt(undeerGround);
        dest.writeInt(multilayer);
        dest.writeInt(underFive);

        dest.writeInt(overSix);
        dest.writeInt(overEleven);
        dest.writeInt(newBuilding);
        dest.writeInt(fullOption);
        dest.writeInt(parking);
        dest.writeInt(elev);
        dest.writeInt(pet);
        dest.writeInt(loan);
        dest.writeInt(bigroad);
        dest.writeInt(analysis);
        dest.writeInt(deposit_from);
        dest.writeInt(deposit_to);
        dest.writeInt(fee_from);
        dest.writeInt(fee_to);
        dest.writeInt(is_set);
    }

    /**
     * Android uses this to rebuild a DefaultFilter from a Parcel through the protected
     * constructor; newArray returns an array of nulls.
     */
    public static final Creator<DefaultFilter> CREATOR = new Creator<DefaultFilter>() {
        @Override
        public DefaultFilter createFromParcel(Parcel in) {
            return new DefaultFilter(in);
        }

        @Override
        public DefaultFilter[] newArray(int size) {
            return new DefaultFilter[size];
        }
    };
}
