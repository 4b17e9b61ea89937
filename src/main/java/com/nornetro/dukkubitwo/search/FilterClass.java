/*
 * Holds the search filter state as a single shared instance, loaded once from the "filterStates"
 * shared preferences when that instance is first created. Construction reads each on/off flag. For
 * every flag stored as 1 it adds quoted labels to a category list, then passes that list to the
 * matching setter, which rebuilds a comma-joined row string. Deposit and fee ranges are kept as
 * indices into two fixed 20-entry tables and turned into amounts only when asked for. getInstance
 * must receive a usable context before any other access, because the preferences handle is taken
 * from the static context during construction.
 */
package com.nornetro.dukkubitwo.search;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

public class FilterClass {
    /**
     * Static so the instance initializer can read it. getInstance assigns it before the holder
     * class is touched. Later calls overwrite it but do not affect the preferences handle that
     * already exists.
     */
    static Context appContext;
    /**
     * Twenty amounts, indexed 0 to 19 by deposit_from and deposit_to; index 3, for example, yields
     * 1000. Both tables hold 999 at index 19.
     */
    private int[] deposit_array = {0, 100, 500, 1000, 2000,
            3000, 4000, 5000, 6000, 7000,
            8000, 9000, 10000, 12000, 14000,
            18000, 20000, 25000, 30000, 999};
    /**
     * Same layout as deposit_array, indexed by fee_from and fee_to; index 10 yields 100.
     */
    private int[] fee_array = {0, 10, 20, 30, 40,
            50, 60, 70, 80, 90,
            100, 110, 120, 130, 140,
            160, 180, 200, 250, 999};
    /**
     * The range fields hold table indices, not amounts, and default to the full span 0..19. Each
     * flag field stays 0 unless setup finds 1 stored under the key of the same name. Nothing in
     * this class writes these values back to preferences.
     */
    public int deposit_from = 0, deposit_to = 19, fee_from = 0, fee_to = 19,
            monthlyFee=0, forSale=0, jeonSe=0, shortTermRental=0, //contractType
            villaHouse=0, apart=0, op=0, //buildingType
            includeMaintenanceExpence=0, oneRoom=0, twoRoom=0, threeRoom=0, //roomType

            oneToFiveFloor=0,	semiGround=0, overFiveFloor=0, ocTop=0,
            multilayer=0, //floorType

            underFive=0, fiveToTen=0, overTen=0, //roomSize

            newBuilding=0, parking=0, pet=0, fullOption=0,//option
            elev=0, loan=0, bigroad=0 ,//option

            is_set = 0;

    /**
     * Field initializers run before the constructor body, so this handle exists by the time
     * setup() reads from it. If appContext is null here, creating the instance fails.
     */
    SharedPreferences filterPrefs = appContext.getSharedPreferences("filterStates",0);


    /**
     * Each category pairs a list of quoted labels with a row string that mirrors it. The row is
     * rebuilt only by the matching setter, so both stay in step only when changed through that
     * setter.
     */
    private ArrayList<String> contract_type = new ArrayList<>();
    private StringBuilder contract_type_row = new StringBuilder();

    private ArrayList<String> building_type = new ArrayList<>();
    private StringBuilder building_type_row = new StringBuilder();

    private ArrayList<String> room_type = new ArrayList<>();
    private StringBuilder room_type_row = new StringBuilder();

    private ArrayList<String> floor_type = new ArrayList<>();
    private StringBuilder floor_type_row = new StringBuilder();

    private ArrayList<String> room_size = new ArrayList<>();
    private StringBuilder size_row = new StringBuilder();

    private ArrayList<String> option = new ArrayList<>();
    private StringBuilder option_row = new StringBuilder();

    /**
     * The holder class is initialized on first access to INSTANCE, which the JVM does once and
     * thread-safely. So the context passed on the first call is the one used to load preferences.
     */
    public static FilterClass getInstance(Context context){
        appContext = context;
        return LazyHolder.INSTANCE;
    }

    public static class LazyHolder{
        private static final FilterClass INSTANCE = new FilterClass();
    }

    private FilterClass(){
        setup();
    }

    /**
     * Category lists are built first; the four range indices and the is_set value are read
     * afterwards.
     */
    private void setup(){
        setupContractType();
        setupBuildingType();
        // Unlike the other flags, this one is copied as stored with no check for 1, so any stored
        // int ends up in the field.
        includeMaintenanceExpence = filterPrefs.getInt("includeMaintenanceExpence", 0);
        setupRoomType();
        setupFloorType();
        setupRoomSize();
        setupOption();

        // A stored index of 20 is one past the last table slot, so it is mapped back to the
        // default: 20 under depoMin becomes 0, and 20 under depoMax becomes 19. Any other value,
        // including one outside the table, passes through unchanged.
        deposit_from = filterPrefs.getInt("depoMin",0) == 20? 0: filterPrefs.getInt("depoMin",0);
        deposit_to = filterPrefs.getInt("depoMax",19) == 20? 19: filterPrefs.getInt("depoMax",19);
        fee_from = filterPrefs.getInt("feeMin",0) == 20? 0: filterPrefs.getInt("feeMin",0);
        fee_to = filterPrefs.getInt("feeMax",19) == 20? 19: filterPrefs.getInt("feeMax",19);

        // Read from the key "is_Set", whose capitalization differs from the field name.
        is_set = filterPrefs.getInt("is_Set",0);
    }

    /**
     * A flag counts only when stored as exactly 1. The villaHouse flag adds three labels, so one
     * flag can match three building-type values.
     */
    private void setupBuildingType(){
        ArrayList<String> temp = new ArrayList<>();

        if(filterPrefs.getInt("villaHouse",0) == 1) {
            villaHouse = filterPrefs.getInt("villaHouse",0);

            temp.add("\"주택\"");
            temp.add("\"빌라\"");
            temp.add("\"빌라/주택\"");
        }
        if(filterPrefs.getInt("op",0) == 1) {
            op = filterPrefs.getInt("op",0);
            temp.add("\"오피스텔\"");
        }
        if(filterPrefs.getInt("apart",0) == 1) {
            apart = filterPrefs.getInt("apart",0);
            temp.add("\"아파트\"");
        }
        setBuildingType(temp);
    }

    /**
     * Labels are added in a fixed order, and that order carries into the row string. With
     * monthlyFee and forSale both set, the row is the monthlyFee label, a comma, then the forSale
     * label, each still wrapped in double quotes.
     */
    private void setupContractType(){
        ArrayList<String> temp = new ArrayList<>();
        if(filterPrefs.getInt("monthlyFee",0) == 1) {
            monthlyFee = filterPrefs.getInt("monthlyFee",0);
            temp.add("\"월세\"");
        }
        if(filterPrefs.getInt("jeonSe",0) == 1) {
            jeonSe = filterPrefs.getInt("jeonSe",0);
            temp.add("\"전세\"");
        }
        if(filterPrefs.getInt("forSale",0) == 1) {
            forSale = filterPrefs.getInt("forSale",0);
            temp.add("\"매매\"");
        }
        if(filterPrefs.getInt("shortTermRental",0) == 1) {
            shortTermRental = filterPrefs.getInt("shortTermRental",0);
            temp.add("\"단기임대\"");
        }
        setContractType(temp);
    }
    /**
     * Five independent flags, each adding one label when stored as 1. With none set, the list and
     * row stay empty.
     */
    private void setupFloorType(){
        ArrayList<String> temp = new ArrayList<>();
        if(filterPrefs.getInt("oneToFiveFloor",0) == 1) {
            oneToFiveFloor = filterPrefs.getInt("oneToFiveFloor",0);
            temp.add("\"1층 ~ 5층\"");
        }
        if(filterPrefs.getInt("overFiveFloor",0) == 1) {
            overFiveFloor = filterPrefs.getInt("overFiveFloor",0);
            temp.add("\"5층 이상\"");
        }
        if(filterPrefs.getInt("semiGround",0) == 1) {
            semiGround = filterPrefs.getInt("semiGround",0);
            temp.add("\"반지하\"");
        }
        if(filterPrefs.getInt("ocTop",0) == 1) {
            ocTop = filterPrefs.getInt("ocTop",0);
            temp.add("\"옥탑\"");
        }
        if(filterPrefs.getInt("multilayer",0) == 1) {
            multilayer = filterPrefs.getInt("multilayer",0);
            temp.add("\"복층\"");
        }
        setFloorType(temp);
    }
    /**
     * Seven flags, each adding one label when stored as 1. If none is set, setOption receives an
     * empty list and option_row ends up empty.
     */
    private void setupOption(){
        ArrayList<String> temp = new ArrayList<>();
        if(filterPrefs.getInt("newBuilding",0) == 1) {
            newBuilding = filterPrefs.getInt("newBuilding",0);
            temp.add("\"신축\"");
        }
        if(filterPrefs.getInt("parking",0) == 1) {
            parking = filterPrefs.getInt("parking",0);
            temp.add("\"주차가능\"");
        }
        if(filterPrefs.getInt("pet",0) == 1) {
            pet = filterPrefs.getInt("pet",0);
            temp.add("\"반려동물\"");
        }
        if(filterPrefs.getInt("fullOption",0) == 1) {
            fullOption = filterPrefs.getInt("fullOption",0);
            temp.add("\"풀옵션\"");
        }
        if(filterPrefs.getInt("elev",0) == 1) {
            elev = filterPrefs.getInt("elev",0);
            temp.add("\"엘리베이터\"");
        }
        if(filterPrefs.getInt("loan",0) == 1) {
            loan = filterPrefs.getInt("loan",0);
            temp.add("\"전세자금대출\"");
        }
        if(filterPrefs.getInt("bigroad",0) == 1) {
            bigroad = filterPrefs.getInt("bigroad",0);
            temp.add("\"큰길가\"");
        }
        setOption(temp);
    }
    /**
     * Three flags, each adding a single label; they are not exclusive, so all three can be present
     * at once.
     */
    private void setupRoomSize(){
        ArrayList<String> temp = new ArrayList<>();
        if(filterPrefs.getInt("underFive",0) == 1) {
            underFive = filterPrefs.getInt("underFive",0);
            temp.add("\"5평 이하\"");
        }
        if(filterPrefs.getInt("fiveToTen",0) == 1) {
            fiveToTen = filterPrefs.getInt("fiveToTen",0);
            temp.add("\"5평 ~ 10평\"");
        }
        if(filterPrefs.getInt("overTen",0) == 1) {
            overTen = filterPrefs.getInt("overTen",0);
            temp.add("\"10평 이상\"");
        }
        setRoomSize(temp);
    }

    private void setupRoomType(){
        ArrayList<String> temp = new ArrayList<>();
        if(filterPrefs.getInt("oneRoom",0) == 1) {
            oneRoom = filterPrefs.getInt("oneRoom",0);
            temp.add("\"원룸\"");
        }
        if(filterPrefs.getInt("twoRoom",0) == 1) {
            twoRoom = filterPrefs.getInt("twoRoom",0);
            temp.add("\"투룸\"");
        }
        // threeRoom adds two labels, so a row built with only this flag has two comma-separated
        // entries.
        if(filterPrefs.getInt("threeRoom",0) == 1) {
            threeRoom = filterPrefs.getInt("threeRoom",0);
            temp.add("\"쓰리룸\"");
            temp.add("\"쓰리룸+\"");
        }
        setRoomType(temp);
    }

    public int getDepositFromIdx(){
        return deposit_from;
    }
    public int getDepositToIdx(){
        return deposit_to;
    }
    public int getFeeToIdx(){
        return fee_to;
    }
    public int getFeeFromIdx(){
        return fee_from;
    }
    /**
     * Converts the stored index to an amount. An index outside 0..19, set through a setter or a
     * stored preference, throws ArrayIndexOutOfBoundsException here.
     */
    public int getDepositFrom(){
        return deposit_array[deposit_from];

    }
    public int getDepositTo(){
        return deposit_array[deposit_to];
    }
    public int getFeeFrom(){
        return fee_array[fee_from];
    }
    public int getFeeTo(){
        return fee_array[fee_to];
    }
    /**
     * Same text as getRoomTypeRow but with every double quote turned into a single quote, so
     * "a","b" becomes 'a','b'.
     */
    public String getRoomTypeRow_old(){
        return room_type_row.toString().replace("\"","'");
    }
    public String getRoomTypeRow(){
        return room_type_row.toString();
    }
    /**
     * Returns the live list, not a copy. Changes made through it do not reach room_type_row until
     * setRoomType is called again.
     */
    public ArrayList<String> getRoomType(){
        return room_type;
    }
    public String getFloorTypeRow_old(){
        return floor_type_row.toString().replace("\"","'");
    }
    public String getFloorTypeRow(){
        return floor_type_row.toString();
    }
    public ArrayList<String> getFloorType(){
        return floor_type;
    }
    public String getOptionRow(){
        return option_row.toString();
    }
    public String getOptionRow_old(){
        return option_row.toString().replace("\"","'");
    }
    public ArrayList<String> getOption(){
        return option;
    }
    public String getRoomSizeRow_old(){
        return size_row.toString().replace("\"","'");
    }
    public String getRoomSizeRow(){
        return size_row.toString();
    }
    public ArrayList<String> getRoomSize(){
        return room_size;
    }
    public String getBuildingTypeRow_old(){
        return building_type_row.toString().replace("\"","'");
    }

    public String getBuildingTypeRow(){
        return building_type_row.toString();


    }

    public ArrayList<String> getBuildingType(){
        return building_type;
    }
    /**
     * replaceAll treats its first argument as a regular expression. A lone double quote matches
     * only itself, so the result equals the plain replace used by the other _old getters.
     */
    public String getContractType_old(){
        return contract_type_row.toString().replaceAll("\"","'");
    }
    public String getContractTypeRow() {
        return contract_type_row.toString();
    }

    public ArrayList<String> getContractType(){
        return contract_type;
    }
    /**
     * Stores the index with no range check; getDepositFrom is where a bad index fails.
     */
    public void setDepositFrom(int value){
        deposit_from = value;
    }
    public void setDepositTo(int value){
        deposit_to = value;
    }
    public void setFeeFrom(int value){
        fee_from = value;
    }
    public void setFeeTo(int value){
        fee_to = value;
    }
    /**
     * Rebuilds the row from scratch. The row is truncated, the first label is written, and each
     * further label is preceded by a comma. A one-item list therefore gives that label alone, and
     * an empty list leaves the row empty.
     */
    public void setBuildingType(ArrayList<String> list){
        // The old list is emptied before being dropped, so any list a caller received earlier from
        // getBuildingType becomes empty here, unless that same list is the one passed in.
        if (building_type != list) building_type.clear();
        // Passing null throws NullPointerException at the size check below, after the previous
        // list has already been cleared and replaced.
        building_type = list;
        if(building_type_row.length()>0){
            building_type_row.setLength(0);
        }
        if(building_type.size()>0) {
            building_type_row.append(building_type.get(0));
            for (int i = 1; i < list.size(); i++) {
                building_type_row.append(",");
                building_type_row.append(list.get(i));
            }
        }
    }
    /**
     * Same steps as setBuildingType, applied to room_type and room_type_row.
     */
    public void setRoomType(ArrayList<String> list){
        if (room_type != list) room_type.clear();
        room_type=list;
        if(room_type_row.length()>0){
            room_type_row.setLength(0);
        }
        if(room_type.size()>0) {
            room_type_row.append(room_type.get(0));
            for (int i = 1; i < list.size(); i++) {
                room_type_row.append(",");
                room_type_row.append(list.get(i));
            }
        }
    }
    public void setFloorType(ArrayList<String> list){
        if (floor_type != list) floor_type.clear();
        floor_type=list;
        if(floor_type_row.length()>0){
            floor_type_row.setLength(0);
        }
        if(floor_type.size()>0) {
            floor_type_row.append(floor_type.get(0));
            for (int i = 1; i < list.size(); i++) {
                floor_type_row.append(",");
                floor_type_row.append(list.get(i));
            }
        }
    }
    public void setRoomSize(ArrayList<String> list){
        if (room_size != list) room_size.clear();
        room_size=list;
        if(size_row.length()>0){
            size_row.setLength(0);
        }
        if(room_size.size()>0) {
            size_row.append(room_size.get(0));
            for (int i = 1; i < list.size(); i++) {
                size_row.append(",");
                size_row.append(list.get(i));
            }
        }
    }
    public void setOption(ArrayList<String> list){
        if (option != list) option.clear();
        option=list;
        if(option_row.length()>0){
            option_row.setLength(0);
        }
        if(option.size()>0) {
            option_row.append(option.get(0));
            for (int i = 1; i < list.size(); i++) {
                option_row.append(",");
                option_row.append(list.get(i));
            }
        }
    }
    /**
     * Same steps as setBuildingType. The list becomes shared with the caller, so later changes by
     * the caller show through getContractType but not in the row.
     */
    public void setContractType(ArrayList<String> list){
        if (contract_type != list) contract_type.clear();
        contract_type = list;
        if(contract_type_row.length()>0){
            contract_type_row.setLength(0);
        }
        if(contract_type.size()>0) {
            contract_type_row.append(contract_type.get(0));
            for (int i = 1; i < list.size(); i++) {
                contract_type_row.append(",");
                contract_type_row.append(list.get(i));
            }
        }
    }

    /**
     * Returns the value read from "is_Set" at construction; no method in this class changes it
     * afterwards.
     */
    public int isSet(){
        return is_set;
    }
}
