/*
 * Runs the listing filter screen. onCreate finds every view, restores each control from the three
 * static filter objects on NornetroApplication, and then wires the listeners, in that order. Three
 * mutually exclusive category checkboxes swap the visible panel and apply button, and they rewrite
 * the category flags on defaultFilter and mainTabSelected in memory. Inside each panel, several
 * checkbox groups are kept single-choice by unchecking the other boxes of the group. The range
 * seek bars pick indexes into the label arrays, and each bar's text view is rebuilt on every
 * change. Applying copies the visible panel into its filter object, saves it with
 * SharedPreferencesUtils.putJson, calls defaultFilter.Builder() and finishes; the reset link
 * clears the visible panel after a dialog confirmation and then applies it.
 */
package com.nornetro.dukkubitwo.search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.OnCheckedChanged;

import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.etc.FilterResetDialog;
import com.nornetro.dukkubitwo.sendbirdUtils.SharedPreferencesUtils;

/**
 * Filter screen for three listing categories: one/two-room, one-room-tel and share-house. Each
 * category has its own panel, its own apply button and its own global filter object on
 * NornetroApplication (defaultFilter, oneRoomTelFilter, shareHouseFilter). Only one panel and one
 * apply button are visible at a time. Applying writes the filter object, persists it as JSON and
 * closes the screen with RESULT_OK. Any other exit closes with resultCode's initial 0, which is
 * RESULT_CANCELED.
 */
public class SetFilterV2Activity extends                        NornetroAppBaseActivity implements CompoundButton.OnCheckedChangeListener{

    /**
     * Holds the 29 one/two-room option boxes, built in setupView. getCheckboxState walks this
     * array to raise the chk_ flags, and resetFilter unchecks every entry. It stays null until
     * setupView runs, so neither method may be called earlier.
     */
    private AppCompatCheckBox[] allCheckBoxs;
    /**
     * Single-choice group for the one-room-tel item type, in the order separation, unisex,
     * men-only, women-only. filterInfoUpdateTel turns a position into the stored code through the
     * table {3, 0, 2, 1}, and setupView's switch maps a code back to a position.
     */
    private AppCompatCheckBox[] tel_allItemTypeCheckBoxs;
    /**
     * Single-choice group for the one-room-tel housing type. The stored housingtype is the
     * position of the checked box (0 single room, 1 double room), or -1 when neither box is
     * checked.
     */
    private AppCompatCheckBox[] tel_allHousingTypeCheckBoxs;
    /**
     * Plain on/off one-room-tel options. When the fee range and both groups are at their defaults,
     * a single checked box here is still enough to make oneRoomTelFilter.is_set 1; resetFilter
     * clears all of them.
     */
    private AppCompatCheckBox[] tel_allCheckBoxs;
    /**
     * Share-house residency group. The stored residencycondition equals the position here (0
     * unisex, 1 women-only, 2 men-only, 3 separation), with no remapping, or -1 when nothing is
     * checked.
     */
    private AppCompatCheckBox[] shallResidencyConditionCheckBoxs;
    /**
     * Share-house room group, stored as housingtype: 0 private room, 1 multi room, -1 none.
     */
    private AppCompatCheckBox[] shallHousingTypeCheckBoxs;
    /**
     * Share-house age group in ascending order. The stored age is the position of the checked box,
     * or -1 when none is checked.
     */
    private AppCompatCheckBox[] shallAgeCheckBoxs;
    /**
     * Plain share-house options, the maintenance-expense box included. Any one of them checked
     * makes shareHouseFilter.is_set 1, even with every range and group at its default.
     */
    private AppCompatCheckBox[] shallCheckBoxs;
    private int chk_oneroomtel;
    private int chk_onetworoom;
    private int chk_sharehouse;

    /**
     * Passed to setResult in finish. Only the three apply paths set it to RESULT_OK, and each does
     * so right before calling finish.
     */
    private int resultCode                    = 0;
    /**
     * One 0/1 flag per one/two-room option box. getCheckboxState only ever raises these to 1, and
     * settingFilter turns each flag into the matching defaultFilter field. A flag therefore reads
     * 1 when its box was checked at an apply in this activity instance.
     */
    private int chk_monthlyFee                = 0;
    private int chk_forSale                   = 0;
    private int chk_jeonSe                    = 0;
    private int chk_shortTermRental           = 0;
    private int chk_includeMaintenanceExpence = 0;
    private int chk_villaHouse                = 0;
    private int chk_apart                     = 0;
    private int chk_op                        = 0;
    private int chk_storeOffice               = 0;
    private int chk_oneRoom                   = 0;
    private int chk_twoRoom                   = 0;
    private int chk_threeRoom                 = 0;
    private int chk_oneToFiveFloor            = 0;
    private int chk_overFiveFloor             = 0;
    private int chk_ocTop                     = 0;
    private int chk_underGround               = 0;
    private int chk_semiGround                = 0;
    private int chk_multilayer                = 0;
    private int chk_underFive                 = 0;
    private int chk_fiveToTen                 = 0;
    private int chk_overTen                   = 0;
    private int chk_newBuilding               = 0;
    private int chk_parking                   = 0;
    private int chk_pet                       = 0;
    private int chk_fullOption                = 0;
    private int chk_elev                      = 0;
    private int chk_loan                      = 0;
    private int chk_bigroad               = 0;
    private int chk_analysis              = 0;

    /**
     * One/two-room option boxes, found in viewInit. setFilterStates restores them from
     * defaultFilter, and getCheckboxState reads them by view id. No change listener is attached to
     * them, so restoring or clearing them triggers nothing.
     */
    AppCompatCheckBox monthlyFeeCheckBox;
    AppCompatCheckBox forSaleCheckBox;
    AppCompatCheckBox jeonSeCheckBox;
    AppCompatCheckBox shortTermRentalCheckBox;
    AppCompatCheckBox villaHouseCheckBox;
    AppCompatCheckBox apartCheckBox;
    AppCompatCheckBox opCheckBox;
    AppCompatCheckBox storeOfficeCheckBox;
    AppCompatCheckBox includeMaintenanceCheckBox;
    AppCompatCheckBox oneRoomCheckBox;
    AppCompatCheckBox twoRoomCheckBox;
    AppCompatCheckBox threeRoomCheckBox;
    AppCompatCheckBox multilayerCheckBox;
    AppCompatCheckBox oneToFiveFloorCheckBox;
    AppCompatCheckBox overFiveFloorCheckBox;
    AppCompatCheckBox ocTopCheckBox;
    AppCompatCheckBox underGroundCheckBox;
    AppCompatCheckBox semiGroundCheckBox;
    AppCompatCheckBox underFiveCheckBox;
    AppCompatCheckBox fiveToTenCheckBox;
    AppCompatCheckBox overTenCheckBox;
    AppCompatCheckBox newBuildingCheckBox;
    AppCompatCheckBox parkingCheckBox;
    AppCompatCheckBox petCheckBox;
    AppCompatCheckBox fullOptionCheckBox;
    AppCompatCheckBox elevCheckBox;
    AppCompatCheckBox loanCheckBox;
    AppCompatCheckBox bigRoadCheckBox;
    AppCompatCheckBox analysisCheckBox;

    /**
     * One-room-tel controls. The four item-type boxes and the two housing-type boxes have this
     * activity as their listener, which keeps each group single-choice. The other boxes are plain
     * toggles.
     */
    AppCompatCheckBox telSeparationCheckBox;
    AppCompatCheckBox telUnisexCheckBox;
    AppCompatCheckBox telMenOnlyCheckBox;
    AppCompatCheckBox telWomenOnlyCheckBox;
    AppCompatCheckBox telNewBuildingCheckBox;
    AppCompatCheckBox telFullOptionCheckBox;
    AppCompatCheckBox telOutsideWindowCheckBox;
    AppCompatCheckBox telInsideWindowCheckBox;
    AppCompatCheckBox telElevCheckBox;
    AppCompatCheckBox telExamineeOnlyCheckBox;
    AppCompatCheckBox telDeliveryFoodCheckBox;
    AppCompatCheckBox telParkingCheckBox;
    AppCompatCheckBox telToiletCheckBox;
    AppCompatCheckBox telShowerRoomCheckBox;
    AppCompatCheckBox telAirConditionerCheckBox;
    AppCompatCheckBox telRefrigeratorCheckBox;
    AppCompatCheckBox telWifiCheckBox;
    AppCompatCheckBox telSingleRoomCheckBox;
    AppCompatCheckBox telDoubleRoomCheckBox;

    /**
     * Share-house controls. The residency and room boxes are handled by onCheckedChanged. The age
     * boxes are handled by the annotated onAgeCheckedChanged.
     */
    AppCompatCheckBox shUnisexCheckBox;
    AppCompatCheckBox shWomenOnlyCheckBox;
    AppCompatCheckBox shMenOnlyCheckBox;
    AppCompatCheckBox shSeparationCheckBox;
    AppCompatCheckBox shPrivateRoomCheckBox;
    AppCompatCheckBox shMultiRoomCheckBox;
    AppCompatCheckBox shNewBuildingCheckBox;
    AppCompatCheckBox shFullOptionCheckBox;
    AppCompatCheckBox shIncludeMaintenanceCheckBox;
    AppCompatCheckBox shElevCheckBox;
    AppCompatCheckBox shPetCheckBox;
    AppCompatCheckBox shDeliveryFoodCheckBox;
    AppCompatCheckBox shParkingCheckBox;
    AppCompatCheckBox shDeliveryCourierCheckBox;
    AppCompatCheckBox shMultinationalCheckBox;
    AppCompatCheckBox shJobPreparationCheckBox;
    AppCompatCheckBox shNewRecruitsCheckBox;
    AppCompatCheckBox shOfficeWorkersCheckBox;
    AppCompatCheckBox shCollegeStudentCheckBox;
    AppCompatCheckBox shFoundedCheckBox;
    AppCompatCheckBox shCultureCheckBox;
    AppCompatCheckBox shYouthCheckBox;
    AppCompatCheckBox shHealingCheckBox;
    AppCompatCheckBox shTravelCheckBox;
    AppCompatCheckBox shFreedomCheckBox;
    AppCompatCheckBox shEnglishCheckBox;
    AppCompatCheckBox shAge10CheckBox;
    AppCompatCheckBox shAge20CheckBox;
    AppCompatCheckBox shAge30CheckBox;
    AppCompatCheckBox shAge40CheckBox;


    /**
     * Category selectors. The checked box is disabled so that tapping it again cannot uncheck it.
     * As a result, after any switch one category stays checked and its panel stays shown.
     */
    AppCompatCheckBox oneTwoRoomCheckBox;
    AppCompatCheckBox oneRoomTelCheckBox;
    AppCompatCheckBox shareHouseCheckBox;
    private LinearLayout llOneTwoRoom;
    private LinearLayout llOneRoomtel;
    private LinearLayout llShareHouse;
    AppCompatButton applyButton;
    AppCompatButton telApplyButton;
    AppCompatButton shApplyButton;

    /**
     * Each flag records whether a one/two-room section differs from its defaults. settingFilter
     * only ever sets these to true, and isFilterSet ORs them into defaultFilter.is_set. They start
     * false in every new instance.
     */
    private boolean isContractSet            = false;
    private boolean isBuildingSet            = false;
    private boolean isDepoSet                = false;
    private boolean isFeeSet                 = false;
    private boolean isIncludeMaintenanceExpenceSet = false;
    private boolean isRoomTypeSet            = false;
    private boolean isFloorTypeSet           = false;
    private boolean isRoomSizeSet            = false;
    private boolean isOptionSet              = false;

    /**
     * Range labels, each written as the min label, " ~ ", and the max label, taken from the
     * matching label array.
     */
    private TextView tv_deposit_range;
    private TextView tv_monthlyFee_range;
    private TextView tv_reset;
    private TextView tv_sh_deposit_range;
    private TextView tv_sh_monthlyFee_range;
    private TextView tv_tel_monthlyFee_range;

    /**
     * The range bars hold positions in their label arrays, not amounts. seek_bar_deposit and
     * seek_bar_fee span 0..19, and rangeSeekBar, the one-room-tel fee bar, spans 0..21.
     */
    private RangeSeekBar<Integer> seek_bar_deposit;
    private RangeSeekBar<Integer> seek_bar_fee;
    private RangeSeekBar<Integer> rangeSeekBar;

    /**
     * Share-house bars: the deposit bar spans 0..13 and the fee bar 0..21. viewInit derives both
     * spans from the array lengths.
     */
    private RangeSeekBar<Integer> sh_seek_bar_deposit;
    private RangeSeekBar<Integer> sh_seek_bar_fee;

    /**
     * Twenty deposit labels, indexes 0..19. They match the literal 19 used for the deposit bar's
     * range, its full-range check in settingFilter and its reset. The last entry is the label for
     * the open top end. Adding or removing a label means changing those literals as well.
     */
    public static final String deposit_str_array[]    = {"0원", "100 만원", "500 만원", "1000 만원", "2000 만원", "3000 만원", "4000 만원",
            "5000 만원", "6000 만원", "7000 만원", "8000 만원", "9000 만원","1 억원", "1억 2천","1억 4천","1억 8천","2 억원", "2억 5천", "3 억원", "전체"};

    /**
     * Also twenty labels, indexes 0..19, tied to the literal 19 in viewInit, settingFilter and
     * resetFilter. The step widens toward the top: 10 up to 140, then 20 up to 200, then 50.
     */
    public static final String fee_str_array[]        = {  "0원",  "10 만원",  "20 만원",  "30 만원",  "40 만원",  "50 만원",  "60 만원",
            "70 만원",  "80 만원",  "90 만원",  "100 만원",  "110 만원",  "120 만원",  "130 만원",  "140 만원",
            "160 만원",  "180 만원",  "200 만원",  "250 만원","전체"};

    /**
     * 22 labels in steps of 5, indexes 0..21. Unlike the one/two-room arrays, every use derives
     * the top index from length - 1.
     */
    public static final String tel_fee_str_array[] = {  "0원",  "5 만원",  "10 만원",  "15 만원",  "20 만원",  "25 만원",  "30 만원",
            "35 만원",  "40 만원",  "45 만원",  "50 만원",  "55 만원",  "60 만원",  "65 만원",
            "70 만원",  "75 만원",  "80 만원",  "85 만원",  "90 만원",  "95 만원",  "100 만원",  "전체"};

    /**
     * 14 labels, indexes 0..13, with uneven steps. The top index is taken from the array length
     * wherever it is used.
     */
    public static final String sh_deposit_str_array[]        = { "0원", "30 만원", "50 만원", "60 만원",  "70 만원",  "80 만원",  "90 만원",
            "100 만원", "200 만원", "300 만원", "500 만원",  "700 만원", "1000 만원", "전체"};

    /**
     * The same 22 labels as tel_fee_str_array, indexes 0..21, used by the share-house fee bar.
     */
    public static final String sh_fee_str_array[] = {  "0원",  "5 만원",  "10 만원",  "15 만원",  "20 만원",  "25 만원",  "30 만원",
            "35 만원",  "40 만원",  "45 만원",  "50 만원",  "55 만원",  "60 만원",  "65 만원",
            "70 만원",  "75 만원",  "80 만원",  "85 만원",  "90 만원",  "95 만원",  "100 만원",  "전체"};
    /**
     * Mirrors defaultFilter.is_set and is written only by isFilterSet.
     */
    private int is_Set = 0;

    /**
     * Written only by the category cases of getCheckboxState, with the category's resource label.
     */
    public String data = "";

    /**
     * ORs the nine section flags into 0 or 1 and stores the result in defaultFilter.is_set. It
     * only reads flags, so settingFilter calls it after every flag update. Example: if only the
     * deposit bar was narrowed, isDepoSet is the sole true flag and is_set becomes 1.
     */
    private void isFilterSet() {
        if (isContractSet || isBuildingSet || isDepoSet || isFeeSet || isRoomSizeSet || isFloorTypeSet || isRoomTypeSet || isIncludeMaintenanceExpenceSet || isOptionSet)
            is_Set = 1;
        else
            is_Set = 0;

        NornetroApplication.defaultFilter.is_set = is_Set;
    }

    /**
     * Renders the thumb_filter layout off-screen into a bitmap. The view is inflated with no
     * parent, measured and laid out against the display's pixel size, and then drawn onto a Canvas
     * backed by an ARGB_8888 bitmap of its measured width and height. The returned bitmap belongs
     * to the caller.
     */
    private Bitmap makeFilterThumb() {
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View ll = inflater.inflate(R.layout.thumb_filter, null);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        ll.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ll.measure(metrics.widthPixels, metrics.heightPixels);
        ll.layout(0,0,metrics.widthPixels, metrics.heightPixels);
        Bitmap bit = Bitmap.createBitmap(ll.getMeasuredWidth(), ll.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas=new Canvas(bit);

        ll.draw(canvas);

        return bit;
    }

    /**
     * Shows the panel for the category named by NornetroApplication.mainTabSelected. It also
     * restores the one-room-tel and share-house controls from their filter objects, builds the
     * checkbox group arrays and attaches listeners. viewInit must have run first. If
     * mainTabSelected matches none of the three strings, no panel or category checkbox is changed
     * here.
     */
    private void setupView(){

        // The comparison is against the localized resource string, so mainTabSelected must hold
        // exactly that label. A null mainTabSelected matches no branch, because equals(null)
        // returns false.
        if(getResources().getString(R.string.onetworoom).equals(NornetroApplication.mainTabSelected)) {
            // Only the matching category flag is raised here. The other two flags keep whatever
            // defaultFilter already held.
            NornetroApplication.defaultFilter.onetworoom = 1;
            llOneTwoRoom.setVisibility(View.VISIBLE);
            llOneRoomtel.setVisibility(View.GONE);
            llShareHouse.setVisibility(View.GONE);

            applyButton.setVisibility(View.VISIBLE);
            telApplyButton.setVisibility(View.GONE);
            shApplyButton.setVisibility(View.GONE);

            // These setChecked calls run before this activity becomes the listener of the category
            // boxes further down. onCheckedChanged therefore does not fire, and the visibility
            // changes above are the only effect.
            oneTwoRoomCheckBox.setChecked(true);
            oneRoomTelCheckBox.setChecked(false);
            shareHouseCheckBox.setChecked(false);

            // The active category box is disabled, so the user can leave this category only by
            // checking another one.
            oneTwoRoomCheckBox.setEnabled(false);
        } else if(getResources().getString(R.string.oneroomtel).equals(NornetroApplication.mainTabSelected)) {
            NornetroApplication.defaultFilter.oneroomtel = 1;
            llOneTwoRoom.setVisibility(View.GONE);
            llOneRoomtel.setVisibility(View.VISIBLE);
            llShareHouse.setVisibility(View.GONE);

            applyButton.setVisibility(View.GONE);
            telApplyButton.setVisibility(View.VISIBLE);
            shApplyButton.setVisibility(View.GONE);

            oneTwoRoomCheckBox.setChecked(false);
            oneRoomTelCheckBox.setChecked(true);
            shareHouseCheckBox.setChecked(false);

            oneRoomTelCheckBox.setEnabled(false);
        } else if(getResources().getString(R.string.sharehouse).equals(NornetroApplication.mainTabSelected)) {
            NornetroApplication.defaultFilter.sharehouse = 1;
            llOneTwoRoom.setVisibility(View.GONE);
            llOneRoomtel.setVisibility(View.GONE);
            llShareHouse.setVisibility(View.VISIBLE);

            applyButton.setVisibility(View.GONE);
            telApplyButton.setVisibility(View.GONE);
            shApplyButton.setVisibility(View.VISIBLE);

            oneTwoRoomCheckBox.setChecked(false);
            oneRoomTelCheckBox.setChecked(false);
            shareHouseCheckBox.setChecked(true);

            shareHouseCheckBox.setEnabled(false);
        }

        // The order of entries does not matter to getCheckboxState, which dispatches on view id.
        // The array must still hold every one/two-room box, or that box is neither read on apply
        // nor cleared on reset.
        allCheckBoxs = new AppCompatCheckBox[]{
                monthlyFeeCheckBox,             forSaleCheckBox,                    jeonSeCheckBox,
                shortTermRentalCheckBox,        villaHouseCheckBox,                 apartCheckBox,
                opCheckBox,                     storeOfficeCheckBox,
                includeMaintenanceCheckBox,     oneRoomCheckBox,                    twoRoomCheckBox,
                threeRoomCheckBox,              multilayerCheckBox,
                oneToFiveFloorCheckBox,         overFiveFloorCheckBox,              ocTopCheckBox,
                underGroundCheckBox,            semiGroundCheckBox,
                underFiveCheckBox,              fiveToTenCheckBox,                  overTenCheckBox,
                newBuildingCheckBox,            fullOptionCheckBox,                 parkingCheckBox,
                elevCheckBox,                   petCheckBox,
                loanCheckBox,                   bigRoadCheckBox,                        analysisCheckBox
        };

        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                applyFilter();
            }
        });

        // Rebuilds the deposit label from the two indexes. For example, min 2 and max 4 gives "500
        // 만원 ~ 2000 만원".
        seek_bar_deposit.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener<Integer>() {
            @Override
            public void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, Integer minValue, Integer maxValue) {
                // handle changed range values
                tv_deposit_range.setText(deposit_str_array[minValue] + " ~ " + deposit_str_array[maxValue]);
            }
        });
        // Fee label from indexes. For example, min 1 and max 3 gives "10 만원 ~ 30 만원".
        seek_bar_fee.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener<Integer>() {
            @Override
            public void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, Integer minValue, Integer maxValue) {
                tv_monthlyFee_range.setText(fee_str_array[minValue] + " ~ " + fee_str_array[maxValue]);
            }
        });

        /*
        ----------------------------원룸텔----------------------------
         */

        telNewBuildingCheckBox.setChecked((NornetroApplication.oneRoomTelFilter.newBuilding == 1));
        telFullOptionCheckBox.setChecked((NornetroApplication.oneRoomTelFilter.fullOption == 1));
        telOutsideWindowCheckBox.setChecked((NornetroApplication.oneRoomTelFilter.outsidewindow == 1));
        telInsideWindowCheckBox.setChecked((NornetroApplication.oneRoomTelFilter.insidewindow == 1));
        telElevCheckBox.setChecked((NornetroApplication.oneRoomTelFilter.elev == 1));
        telExamineeOnlyCheckBox.setChecked((NornetroApplication.oneRoomTelFilter.examineeonly == 1));
        telDeliveryFoodCheckBox.setChecked((NornetroApplication.oneRoomTelFilter.deliveryfood == 1));
        telParkingCheckBox.setChecked((NornetroApplication.oneRoomTelFilter.parking == 1));
        telToiletCheckBox.setChecked((NornetroApplication.oneRoomTelFilter.toilet == 1));
        telShowerRoomCheckBox.setChecked((NornetroApplication.oneRoomTelFilter.showerroom == 1));
        telAirConditionerCheckBox.setChecked((NornetroApplication.oneRoomTelFilter.airconditioner == 1));
        telRefrigeratorCheckBox.setChecked((NornetroApplication.oneRoomTelFilter.refrigerator == 1));
        telWifiCheckBox.setChecked((NornetroApplication.oneRoomTelFilter.wifi == 1));

        // Holds the thirteen plain options: every tel box except the item-type and housing-type
        // groups. filterInfoUpdateTel scans them only when the fee range and both groups are at
        // their defaults.
        tel_allCheckBoxs = new AppCompatCheckBox[]{
                telNewBuildingCheckBox,        telFullOptionCheckBox,                  telElevCheckBox,
                telExamineeOnlyCheckBox,       telDeliveryFoodCheckBox,     telParkingCheckBox,
                telOutsideWindowCheckBox, telInsideWindowCheckBox,
                telToiletCheckBox,     telShowerRoomCheckBox,                   telAirConditionerCheckBox,
                telRefrigeratorCheckBox,                telWifiCheckBox
        };

        tel_allItemTypeCheckBoxs = new AppCompatCheckBox[]{
                telSeparationCheckBox,      telUnisexCheckBox,
                telMenOnlyCheckBox, telWomenOnlyCheckBox
        };

        tel_allHousingTypeCheckBoxs = new AppCompatCheckBox[]{
                telSingleRoomCheckBox,             telDoubleRoomCheckBox
        };

        // Turns the stored code back into a box position, the inverse of the {3, 0, 2, 1} table in
        // filterInfoUpdateTel. Code 0 goes to position 1, 1 to 3, 2 to 2, and 3 to 0. Any other
        // code, -1 included, leaves every box unchecked.
        switch (NornetroApplication.oneRoomTelFilter.itemtype) {
            case 0:
                tel_allItemTypeCheckBoxs[1].setChecked(true);
                break;
            case 1:
                tel_allItemTypeCheckBoxs[3].setChecked(true);
                break;
            case 2:
                tel_allItemTypeCheckBoxs[2].setChecked(true);
                break;
            case 3:
                tel_allItemTypeCheckBoxs[0].setChecked(true);
                break;
        }

        // Here housingtype is the box position itself. A value of -1, or any value other than 0 or
        // 1, checks nothing.
        switch (NornetroApplication.oneRoomTelFilter.housingtype) {
            case 0:
                tel_allHousingTypeCheckBoxs[0].setChecked(true);
                break;
            case 1:
                tel_allHousingTypeCheckBoxs[1].setChecked(true);
                break;
        }

        MDEBUG.d("cb_tel_newBuilding : " + telNewBuildingCheckBox.isChecked());
        MDEBUG.d("cb_tel_newBuilding NornetroApplication.oneRoomTelFilter.newBuilding : " + NornetroApplication.oneRoomTelFilter.newBuilding);

        // Sets mainTabSelected, saves the tel panel, then closes with RESULT_OK. resetFilter
        // reuses this exact path through performClick after clearing the panel.
        telApplyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NornetroApplication.mainTabSelected = getResources().getString(R.string.oneroomtel);
                filterInfoUpdateTel();
                resultCode = RESULT_OK;
                finish();
            }
        });

        /*
        ----------------------------셰어하우스----------------------------
         */

        shApplyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves the share-house panel before setting mainTabSelected. filterInfoUpdateSh
                // does not read mainTabSelected, so this order and the tel handler's opposite
                // order give the same result. resetFilter also reaches this through performClick.
                filterInfoUpdateSh();
                NornetroApplication.mainTabSelected = getResources().getString(R.string.sharehouse);
                resultCode = RESULT_OK;
                finish();
            }
        });


        // Opens the confirmation dialog. Nothing is cleared until its reset button is pressed.
        tv_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MDEBUG.d("초기화");
                resetFilter();
            }
        });

        // Tel fee label. For example, min 2 and max 21 gives "10 만원 ~ 전체".
        rangeSeekBar.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener<Integer>() {
            @Override
            public void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, Integer minValue, Integer maxValue) {
                tv_tel_monthlyFee_range.setText(tel_fee_str_array[minValue] + " ~ " + tel_fee_str_array[maxValue]);
            }
        });

        // From this point on, checking a group box fires onCheckedChanged, which unchecks its
        // siblings. The restore switches above ran earlier, so they triggered no listener.
        telSeparationCheckBox.    setOnCheckedChangeListener(this);
        telUnisexCheckBox.setOnCheckedChangeListener(this);
        telMenOnlyCheckBox.       setOnCheckedChangeListener(this);
        telWomenOnlyCheckBox.          setOnCheckedChangeListener(this);
        telSingleRoomCheckBox.        setOnCheckedChangeListener(this);
        telDoubleRoomCheckBox.             setOnCheckedChangeListener(this);

        // Attached after setupView has checked the initial category. That first selection
        // therefore does not rerun the panel switch in onCheckedChanged.
        oneTwoRoomCheckBox.setOnCheckedChangeListener(this);
        oneRoomTelCheckBox    .     setOnCheckedChangeListener(this);
        shareHouseCheckBox.          setOnCheckedChangeListener(this);

        /*
        ----------------------------셰어하우스----------------------------
         */

        sh_seek_bar_deposit.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener<Integer>() {
            @Override
            public void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, Integer minValue, Integer maxValue) {
                tv_sh_deposit_range.setText(sh_deposit_str_array[minValue] + " ~ " + sh_deposit_str_array[maxValue]);
            }
        });
        sh_seek_bar_fee.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener<Integer>() {
            @Override
            public void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, Integer minValue, Integer maxValue) {
                tv_sh_monthlyFee_range.setText(sh_fee_str_array[minValue] + " ~ " + sh_fee_str_array[maxValue]);
            }
        });

        // Restored from the share-house filter's own includeMaintenanceExpence, which is separate
        // from the field of the same name on defaultFilter.
        shIncludeMaintenanceCheckBox.setChecked((NornetroApplication.shareHouseFilter.includeMaintenanceExpence == 1));

        shallResidencyConditionCheckBoxs = new AppCompatCheckBox[]{
                shUnisexCheckBox, shWomenOnlyCheckBox,
                shMenOnlyCheckBox, shSeparationCheckBox
        };

        // Attached before the restore switch below. Checking the stored box there goes through
        // onCheckedChanged and also unchecks the other three.
        shUnisexCheckBox.         setOnCheckedChangeListener(this);
        shWomenOnlyCheckBox.        setOnCheckedChangeListener(this);
        shMenOnlyCheckBox.            setOnCheckedChangeListener(this);
        shSeparationCheckBox.   setOnCheckedChangeListener(this);


        // The position equals the stored code here, unlike the remapped tel item type. A value of
        // -1 or any unknown code checks nothing.
        switch (NornetroApplication.shareHouseFilter.residencycondition) {
            case 0:
                shallResidencyConditionCheckBoxs[0].setChecked(true);
                break;
            case 1:
                shallResidencyConditionCheckBoxs[1].setChecked(true);
                break;
            case 2:
                shallResidencyConditionCheckBoxs[2].setChecked(true);
                break;
            case 3:
                shallResidencyConditionCheckBoxs[3].setChecked(true);
                break;
        }

        shallHousingTypeCheckBoxs = new AppCompatCheckBox[]{
                shPrivateRoomCheckBox, shMultiRoomCheckBox
        };

        shPrivateRoomCheckBox.    setOnCheckedChangeListener(this);
        shMultiRoomCheckBox.        setOnCheckedChangeListener(this);

        switch (NornetroApplication.shareHouseFilter.housingtype) {
            case 0:
                shallHousingTypeCheckBoxs[0].setChecked(true);
                break;
            case 1:
                shallHousingTypeCheckBoxs[1].setChecked(true);
                break;
        }

        // No listener is attached to these boxes in this method. Their single-choice rule is in
        // onAgeCheckedChanged.
        shallAgeCheckBoxs = new AppCompatCheckBox[]{
                shAge10CheckBox, shAge20CheckBox,
                shAge30CheckBox, shAge40CheckBox
        };

        switch (NornetroApplication.shareHouseFilter.age) {
            case 0:
                shallAgeCheckBoxs[0].setChecked(true);
                break;
            case 1:
                shallAgeCheckBoxs[1].setChecked(true);
                break;
            case 2:
                shallAgeCheckBoxs[2].setChecked(true);
                break;
            case 3:
                shallAgeCheckBoxs[3].setChecked(true);
                break;
        }

        shNewBuildingCheckBox.setChecked((NornetroApplication.shareHouseFilter.newBuilding == 1));
        shFullOptionCheckBox.setChecked((NornetroApplication.shareHouseFilter.fullOption == 1));
        shElevCheckBox.setChecked((NornetroApplication.shareHouseFilter.elev == 1));
        shPetCheckBox.setChecked((NornetroApplication.shareHouseFilter.pet == 1));
        shDeliveryFoodCheckBox.setChecked((NornetroApplication.shareHouseFilter.deliveryfood == 1));
        shDeliveryCourierCheckBox.setChecked((NornetroApplication.shareHouseFilter.deliverycourier == 1));
        shParkingCheckBox.setChecked((NornetroApplication.shareHouseFilter.parking == 1));
        shMultinationalCheckBox.setChecked((NornetroApplication.shareHouseFilter.multinational == 1));
        shOfficeWorkersCheckBox.setChecked((NornetroApplication.shareHouseFilter.officeworkers == 1));
        shNewRecruitsCheckBox.setChecked((NornetroApplication.shareHouseFilter.newrecruits == 1));
        shJobPreparationCheckBox.setChecked((NornetroApplication.shareHouseFilter.jobpreparation == 1));
        shCollegeStudentCheckBox.setChecked((NornetroApplication.shareHouseFilter.collegestudent == 1));
        shYouthCheckBox.setChecked((NornetroApplication.shareHouseFilter.youth == 1));
        shFoundedCheckBox.setChecked((NornetroApplication.shareHouseFilter.founded == 1));
        shCultureCheckBox.setChecked((NornetroApplication.shareHouseFilter.culture == 1));
        shTravelCheckBox.setChecked((NornetroApplication.shareHouseFilter.travel == 1));
        shHealingCheckBox.setChecked((NornetroApplication.shareHouseFilter.healing == 1));
        shFreedomCheckBox.setChecked((NornetroApplication.shareHouseFilter.freedom == 1));
        shEnglishCheckBox.setChecked((NornetroApplication.shareHouseFilter.english == 1));

        // Holds the twenty plain share-house options. filterInfoUpdateSh uses them for is_set and
        // resetFilter uses them for clearing; the group boxes live in their own arrays and are
        // handled separately.
        shallCheckBoxs = new AppCompatCheckBox[]{
                shIncludeMaintenanceCheckBox, shNewBuildingCheckBox,                  shFullOptionCheckBox,
                shElevCheckBox,         shPetCheckBox,     shDeliveryFoodCheckBox,
                shDeliveryCourierCheckBox, shParkingCheckBox,
                shMultinationalCheckBox,     shOfficeWorkersCheckBox,                   shNewRecruitsCheckBox,
                shJobPreparationCheckBox,                shCollegeStudentCheckBox
                ,shYouthCheckBox,   shFoundedCheckBox,shCultureCheckBox,shTravelCheckBox,shHealingCheckBox,shFreedomCheckBox,shEnglishCheckBox
        };

    }

    /**
     * Finds every view and restores the range bars and their labels from the static filters. It
     * attaches no checkbox listeners, because setupView does that. It must run first, since
     * setupView and setFilterStates use the fields it assigns.
     */
    @SuppressLint("SetTextI18n")
    private void viewInit(){
        oneTwoRoomCheckBox = findViewById(R.id.cb_onetworoom);
        oneRoomTelCheckBox = findViewById(R.id.cb_oneroomtel);
        shareHouseCheckBox = findViewById(R.id.cb_sharehouse);

        llOneTwoRoom = findViewById(R.id.llOneTwoRoom);
        llOneRoomtel = findViewById(R.id.llOneRoomtel);
        llShareHouse = findViewById(R.id.llShareHouse);

        monthlyFeeCheckBox = findViewById(R.id.cb_monthlyFee);
        forSaleCheckBox = findViewById(R.id.cb_forSale);
        jeonSeCheckBox = findViewById(R.id.cb_jeonSe);
        shortTermRentalCheckBox = findViewById(R.id.cb_shortTermRental);
        villaHouseCheckBox = findViewById(R.id.cb_villaHouse);
        apartCheckBox = findViewById(R.id.cb_apart);
        opCheckBox = findViewById(R.id.cb_op);
        storeOfficeCheckBox = findViewById(R.id.cb_storeOffice);
        includeMaintenanceCheckBox = findViewById(R.id.cb_includeMaintenanceExpence);
        oneRoomCheckBox = findViewById(R.id.cb_oneRoom);
        twoRoomCheckBox = findViewById(R.id.cb_twoRoom);
        threeRoomCheckBox = findViewById(R.id.cb_threeRoom);
        multilayerCheckBox = findViewById(R.id.cb_multilayer);
        oneToFiveFloorCheckBox = findViewById(R.id.cb_oneToFiveFloor);
        overFiveFloorCheckBox = findViewById(R.id.cb_overFiveFloor);
        ocTopCheckBox = findViewById(R.id.cb_ocTop);
        underGroundCheckBox = findViewById(R.id.cb_underGround);
        semiGroundCheckBox = findViewById(R.id.cb_semiGround);
        underFiveCheckBox = findViewById(R.id.cb_underFive);
        fiveToTenCheckBox = findViewById(R.id.cb_fiveToTen);
        overTenCheckBox = findViewById(R.id.cb_overTen);
        newBuildingCheckBox = findViewById(com.appz.dukkuba.R.id.cb_newBuilding);
        parkingCheckBox = findViewById(com.appz.dukkuba.R.id.cb_parking);
        petCheckBox = findViewById(R.id.cb_pet);
        fullOptionCheckBox = findViewById(com.appz.dukkuba.R.id.cb_fullOption);
        elevCheckBox = findViewById(com.appz.dukkuba.R.id.cb_elev);
        loanCheckBox = findViewById(R.id.cb_loan);
        bigRoadCheckBox = findViewById(R.id.cb_bigroad);
        analysisCheckBox = findViewById(R.id.cb_analysis);
        applyButton = findViewById(com.appz.dukkuba.R.id.btn_applyFilter);

        tv_deposit_range = findViewById(R.id.tv_deposit_range);
        tv_monthlyFee_range = findViewById(com.appz.dukkuba.R.id.tv_monthlyFee_range);

        // setRangeValues runs before the selected values are set, so those values land inside
        // 0..19. The stored deposit_from and deposit_to index deposit_str_array directly. Each
        // must lie in 0..19, or building the label throws ArrayIndexOutOfBoundsException.
        seek_bar_deposit = findViewById(R.id.seek_bar_depo);
        seek_bar_deposit.setNotifyWhileDragging(true);
        seek_bar_deposit.setRangeValues(0, 19);
        seek_bar_deposit.setSelectedMinValue(NornetroApplication.defaultFilter.deposit_from);
        seek_bar_deposit.setSelectedMaxValue(NornetroApplication. defaultFilter.deposit_to);
        tv_deposit_range.setText(deposit_str_array[NornetroApplication.defaultFilter.deposit_from] + " ~ " + deposit_str_array[NornetroApplication.defaultFilter.deposit_to]);
        seek_bar_deposit.invalidate();

        seek_bar_fee = findViewById(com.appz.dukkuba.R.id.seek_bar_fee);
        seek_bar_fee.setNotifyWhileDragging(true);
        seek_bar_fee.setRangeValues(0, 19);
        // Same pattern for the fee bar: the stored fee_from and fee_to must lie in 0..19 for the
        // label lookup.
        seek_bar_fee.setSelectedMinValue(NornetroApplication.defaultFilter.fee_from);
        seek_bar_fee.setSelectedMaxValue(NornetroApplication.defaultFilter.fee_to);
        tv_monthlyFee_range.setText(fee_str_array[NornetroApplication.defaultFilter.fee_from] + " ~ " + fee_str_array[NornetroApplication.defaultFilter.fee_to]);
        seek_bar_fee.invalidate();

        // The up control closes without writing any filter or preference.
        findViewById(com.appz.dukkuba.R.id.ll_up).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        /*
        ----------------------------원룸텔----------------------------
         */

        telNewBuildingCheckBox = findViewById(R.id.cb_tel_newBuilding);
        telFullOptionCheckBox =  findViewById(R.id.cb_tel_fullOption);
        telOutsideWindowCheckBox =  findViewById(R.id.cb_tel_outsidewindow);
        telInsideWindowCheckBox = findViewById(R.id.cb_tel_insidewindow);
        telElevCheckBox = findViewById(R.id.cb_tel_elev);
        telExamineeOnlyCheckBox =  findViewById(R.id.cb_tel_examineeonly);
        telDeliveryFoodCheckBox = findViewById(R.id.cb_tel_deliveryfood);
        telParkingCheckBox =  findViewById(R.id.cb_tel_parking);
        telToiletCheckBox = findViewById(R.id.cb_tel_toilet);
        telShowerRoomCheckBox = findViewById(R.id.cb_tel_showerroom);
        telAirConditionerCheckBox =  findViewById(R.id.cb_tel_airconditioner);
        telRefrigeratorCheckBox= findViewById(R.id.cb_tel_refrigerator);
        telWifiCheckBox = findViewById(R.id.cb_tel_wifi);

        tv_tel_monthlyFee_range = findViewById(R.id.tv_tel_monthlyFee_range);

        telUnisexCheckBox = findViewById(R.id.cb_tel_unisex);
        telWomenOnlyCheckBox = findViewById(R.id.cb_tel_womenonly);
        telMenOnlyCheckBox = findViewById(R.id.cb_tel_menonly);
        telSeparationCheckBox = findViewById(R.id.cb_tel_separation);

        telSingleRoomCheckBox = findViewById(R.id.cb_tel_singleroom);
        telDoubleRoomCheckBox = findViewById(R.id.cb_tel_doubleroom);

        rangeSeekBar = findViewById(R.id.tel_seek_bar_fee);
        rangeSeekBar.setNotifyWhileDragging(true);
        // The top index comes from the array length: 21 for 22 labels. The full-range check in
        // filterInfoUpdateTel uses the same bound, so the two stay in step.
        rangeSeekBar.setRangeValues(0, tel_fee_str_array.length -1);
        rangeSeekBar.setSelectedMinValue(NornetroApplication.oneRoomTelFilter.fee_from);
        rangeSeekBar.setSelectedMaxValue( NornetroApplication.oneRoomTelFilter.fee_to);

        telApplyButton = findViewById(R.id.btn_tel_applyFilter);
        shApplyButton = findViewById(R.id.btn_sh_applyFilter);

        // Built after the bar is configured. The stored tel fee_from and fee_to must lie in 0..21.
        tv_tel_monthlyFee_range.setText(tel_fee_str_array[NornetroApplication.oneRoomTelFilter.fee_from] + " ~ " + tel_fee_str_array[NornetroApplication.oneRoomTelFilter.fee_to]);
        rangeSeekBar.invalidate();
        tv_reset = findViewById(com.appz.dukkuba.R.id.tv_reset);

        /*
        ----------------------------셰어하우스----------------------------
         */

        shIncludeMaintenanceCheckBox = findViewById(R.id.cb_sh_includeMaintenanceExpence);

        shUnisexCheckBox = findViewById(R.id.cb_sh_unisex);
        shWomenOnlyCheckBox = findViewById(R.id.cb_sh_womenonly);
        shMenOnlyCheckBox = findViewById(R.id.cb_sh_menonly);
        shSeparationCheckBox = findViewById(R.id.cb_sh_separation);

        shAge10CheckBox= findViewById(R.id.cb_sh_age10);
        shAge20CheckBox= findViewById(R.id.cb_sh_age20);
        shAge30CheckBox= findViewById(R.id.cb_sh_age30);
        shAge40CheckBox= findViewById(R.id.cb_sh_age40);

        shPrivateRoomCheckBox = findViewById(R.id.cb_sh_private_room);
        shMultiRoomCheckBox = findViewById(R.id.cb_sh_multi_room);

        shNewBuildingCheckBox = findViewById(R.id.cb_sh_newBuilding);
        shFullOptionCheckBox = findViewById(R.id.cb_sh_fullOption);
        shElevCheckBox = findViewById(R.id.cb_sh_elev);
        shPetCheckBox = findViewById(R.id.cb_sh_pet);
        shDeliveryFoodCheckBox =  findViewById(R.id.cb_sh_deliveryfood);
        shDeliveryCourierCheckBox=  findViewById(R.id.cb_sh_deliverycourier);
        shParkingCheckBox = findViewById(R.id.cb_sh_parking);
        shMultinationalCheckBox= findViewById(R.id.cb_sh_multinational);
        shJobPreparationCheckBox=  findViewById(R.id.cb_sh_jobpreparation);
        shNewRecruitsCheckBox=  findViewById(R.id.cb_sh_newrecruits);
        shOfficeWorkersCheckBox= findViewById(R.id.cb_sh_officeworkers);
        shCollegeStudentCheckBox=  findViewById(R.id.cb_sh_collegestudent);

        shFoundedCheckBox=  findViewById(R.id.cb_sh_founded);
        shCultureCheckBox = findViewById(R.id.cb_sh_culture);
        shYouthCheckBox = findViewById(R.id.cb_sh_youth);
        shHealingCheckBox = findViewById(R.id.cb_sh_healing);
        shTravelCheckBox = findViewById(R.id.cb_sh_travel);
        shFreedomCheckBox =  findViewById(R.id.cb_sh_freedom);
        shEnglishCheckBox=  findViewById(R.id.cb_sh_english);

        tv_sh_deposit_range = findViewById(R.id.tv_sh_deposit_range);
        tv_sh_monthlyFee_range = findViewById(R.id.tv_sh_monthlyFee_range);

        // The share-house deposit bar spans 0..13. The stored indexes must fit that range for the
        // label lookup below.
        sh_seek_bar_deposit = findViewById(R.id.sh_seek_bar_depo);
        sh_seek_bar_deposit.setNotifyWhileDragging(true);
        sh_seek_bar_deposit.setRangeValues(0, sh_deposit_str_array.length - 1);
        sh_seek_bar_deposit.setSelectedMinValue(NornetroApplication.shareHouseFilter.deposit_from);
        sh_seek_bar_deposit.setSelectedMaxValue(NornetroApplication.shareHouseFilter.deposit_to);
        tv_sh_deposit_range.setText(sh_deposit_str_array[NornetroApplication.shareHouseFilter.deposit_from] + " ~ " + sh_deposit_str_array[NornetroApplication.shareHouseFilter.deposit_to]);
        sh_seek_bar_deposit.invalidate();

        // The share-house fee bar spans 0..21, with the same index rule.
        sh_seek_bar_fee = findViewById(R.id.sh_seek_bar_fee);
        sh_seek_bar_fee.setNotifyWhileDragging(true);
        sh_seek_bar_fee.setRangeValues(0, sh_fee_str_array.length - 1);
        sh_seek_bar_fee.setSelectedMinValue(NornetroApplication.shareHouseFilter.fee_from);
        sh_seek_bar_fee.setSelectedMaxValue(NornetroApplication.shareHouseFilter.fee_to);
        tv_sh_monthlyFee_range.setText(sh_fee_str_array[NornetroApplication.shareHouseFilter.fee_from] + " ~ " + sh_fee_str_array[NornetroApplication.shareHouseFilter.fee_to]);
        sh_seek_bar_fee.invalidate();
    }

    /**
     * The one/two-room apply. getCheckboxState must run before settingFilter, which reads the chk_
     * flags that step fills, together with the two bars. The screen then closes with RESULT_OK, so
     * resetFilter's call to this method closes it as well.
     */
    public void applyFilter() {
        getCheckboxState();   // 체크 된 채크박스 확인
        NornetroApplication.mainTabSelected = getResources().getString(R.string.onetworoom);
        settingFilter();

        resultCode = RESULT_OK;
        finish();
    }

    /**
     * Copies the share-house panel into shareHouseFilter and saves it. Each group value is the
     * position of the first checked box in its array, or -1 when none is checked. The bars store
     * label indexes, not amounts.
     */
    public void filterInfoUpdateSh() {
        int is_set = 0;

        int residencycondition = -1;
        // The break keeps the first checked box if more than one is checked. The single-choice
        // listeners normally leave at most one.
        for (int i = 0; i < shallResidencyConditionCheckBoxs.length; i++) {
            if (shallResidencyConditionCheckBoxs[i].isChecked()) {
                residencycondition = i;
                break;
            }
        }

        NornetroApplication.shareHouseFilter.residencycondition = residencycondition;

        int housingtype = -1;
        for (int i = 0; i < shallHousingTypeCheckBoxs.length; i++) {
            if (shallHousingTypeCheckBoxs[i].isChecked()) {
                housingtype = i;
                break;
            }
        }

        NornetroApplication.shareHouseFilter.housingtype = housingtype;

        int age = -1;
        for (int i = 0; i < shallAgeCheckBoxs.length; i++) {
            if (shallAgeCheckBoxs[i].isChecked()) {
                age = i;
                break;
            }
        }

        NornetroApplication.shareHouseFilter.age = age;

        NornetroApplication.shareHouseFilter.newBuilding = (shNewBuildingCheckBox.isChecked() ? 1 : 0);
        NornetroApplication.shareHouseFilter.fullOption = (shFullOptionCheckBox.isChecked() ? 1 : 0);
        NornetroApplication.shareHouseFilter.includeMaintenanceExpence = (shIncludeMaintenanceCheckBox.isChecked() ? 1 : 0);
        NornetroApplication.shareHouseFilter.elev = (shElevCheckBox.isChecked() ? 1 : 0);
        NornetroApplication.shareHouseFilter.pet = (shPetCheckBox.isChecked() ? 1 : 0);
        NornetroApplication.shareHouseFilter.deliveryfood = (shDeliveryFoodCheckBox.isChecked() ? 1 : 0);
        NornetroApplication.shareHouseFilter.parking = (shParkingCheckBox.isChecked() ? 1 : 0);
        NornetroApplication.shareHouseFilter.deliverycourier = (shDeliveryCourierCheckBox.isChecked() ? 1 : 0);
        NornetroApplication.shareHouseFilter.multinational = (shMultinationalCheckBox.isChecked() ? 1 : 0);
        NornetroApplication.shareHouseFilter.officeworkers = (shOfficeWorkersCheckBox.isChecked() ? 1 : 0);
        NornetroApplication.shareHouseFilter.newrecruits = (shNewRecruitsCheckBox.isChecked() ? 1 : 0);
        NornetroApplication.shareHouseFilter.jobpreparation = (shJobPreparationCheckBox.isChecked() ? 1 : 0);
        NornetroApplication.shareHouseFilter.collegestudent = (shCollegeStudentCheckBox.isChecked() ? 1 : 0);
        NornetroApplication.shareHouseFilter.youth = (shYouthCheckBox.isChecked() ? 1 : 0);
        NornetroApplication.shareHouseFilter.founded = (shFoundedCheckBox.isChecked() ? 1 : 0);
        NornetroApplication.shareHouseFilter.culture = (shCultureCheckBox.isChecked() ? 1 : 0);
        NornetroApplication.shareHouseFilter.travel = (shTravelCheckBox.isChecked() ? 1 : 0);
        NornetroApplication.shareHouseFilter.healing = (shHealingCheckBox.isChecked() ? 1 : 0);
        NornetroApplication.shareHouseFilter.freedom = (shFreedomCheckBox.isChecked() ? 1 : 0);
        NornetroApplication.shareHouseFilter.english = (shEnglishCheckBox.isChecked() ? 1 : 0);

        NornetroApplication.shareHouseFilter.deposit_from = sh_seek_bar_deposit.getSelectedMinValue();
        NornetroApplication.shareHouseFilter.deposit_to = sh_seek_bar_deposit.getSelectedMaxValue();
        NornetroApplication.shareHouseFilter.fee_from = sh_seek_bar_fee.getSelectedMinValue();
        NornetroApplication.shareHouseFilter.fee_to = sh_seek_bar_fee.getSelectedMaxValue();

        // The filter counts as set when any range differs from its full span (0..13 for deposit,
        // 0..21 for fee) or any group has a selection. For example, fee_to 20 alone makes it set.
        // Only when all of these are at their defaults are the plain boxes scanned.
        if ((NornetroApplication.shareHouseFilter.deposit_from != 0) || (NornetroApplication.shareHouseFilter.deposit_to != sh_deposit_str_array.length - 1) ||
                (NornetroApplication.shareHouseFilter.fee_from != 0) || (NornetroApplication.shareHouseFilter.fee_to != sh_fee_str_array.length - 1) ||
                (NornetroApplication.shareHouseFilter.residencycondition != -1) || (NornetroApplication.shareHouseFilter.housingtype != -1) ||
                (NornetroApplication.shareHouseFilter.age != -1)) {
            is_set = 1;
        } else {
            for (AppCompatCheckBox cb : shallCheckBoxs) {
                if (cb.isChecked()) {
                    is_set = 1;
                    break;
                }
            }
        }

        // is_set holds only 0 or 1 at this point, so this copies it unchanged.
        if (is_set != 0) {
            NornetroApplication.shareHouseFilter.is_set = 1;
        } else {
            NornetroApplication.shareHouseFilter.is_set = 0;
        }

        // All three category flags on defaultFilter are cleared before default_filter is saved.
        NornetroApplication.defaultFilter.onetworoom = 0;
        NornetroApplication.defaultFilter.oneroomtel = 0;
        NornetroApplication.defaultFilter.sharehouse = 0;

        // Both objects are written under their preference keys before Builder() is called on
        // defaultFilter.
        SharedPreferencesUtils.putJson("sharehouse_filter", NornetroApplication.shareHouseFilter);
        SharedPreferencesUtils.putJson("default_filter", NornetroApplication.defaultFilter);

        NornetroApplication.defaultFilter.Builder();

    }

    /**
     * Copies the one-room-tel panel into oneRoomTelFilter and saves it together with
     * defaultFilter. Group values are the index of the first checked box in their array (the
     * item type as its code: 0 unisex, 1 women-only, 2 men-only, 3 separation), or -1 when none
     * is checked.
     */
    public void filterInfoUpdateTel() {
        int itemtype = -1;

        for (int i = 0; i < tel_allItemTypeCheckBoxs.length; i++) {
            if (tel_allItemTypeCheckBoxs[i].isChecked()) {
                // Maps position to stored code: separation (0) gives 3, unisex (1) gives 0,
                // men-only (2) gives 2 and women-only (3) gives 1.
                itemtype = new int[]{3, 0, 2, 1}[i];
                break;
            }
        }

        NornetroApplication.oneRoomTelFilter.itemtype = itemtype;

        int housingtype = -1;
        // Housing type stores the position itself: 0 single room, 1 double room, -1 none.
        for (int i = 0; i < tel_allHousingTypeCheckBoxs.length; i++) {
            if (tel_allHousingTypeCheckBoxs[i].isChecked()) {
                housingtype = i;
                break;
            }
        }

        NornetroApplication.oneRoomTelFilter.housingtype = housingtype;

        NornetroApplication.oneRoomTelFilter.newBuilding = (telNewBuildingCheckBox.isChecked() ? 1 : 0);
        NornetroApplication.oneRoomTelFilter.fullOption = (telFullOptionCheckBox.isChecked() ? 1 : 0);
        NornetroApplication.oneRoomTelFilter.elev = (telElevCheckBox.isChecked() ? 1 : 0);
        NornetroApplication.oneRoomTelFilter.examineeonly = (telExamineeOnlyCheckBox.isChecked() ? 1 : 0);
        NornetroApplication.oneRoomTelFilter.deliveryfood = (telDeliveryFoodCheckBox.isChecked() ? 1 : 0);
        NornetroApplication.oneRoomTelFilter.parking = (telParkingCheckBox.isChecked() ? 1 : 0);
        NornetroApplication.oneRoomTelFilter.outsidewindow = (telOutsideWindowCheckBox.isChecked() ? 1 : 0);
        NornetroApplication.oneRoomTelFilter.insidewindow = (telInsideWindowCheckBox.isChecked() ? 1 : 0);
        NornetroApplication.oneRoomTelFilter.toilet = (telToiletCheckBox.isChecked() ? 1 : 0);
        NornetroApplication.oneRoomTelFilter.showerroom = (telShowerRoomCheckBox.isChecked() ? 1 : 0);
        NornetroApplication.oneRoomTelFilter.airconditioner = (telAirConditionerCheckBox.isChecked() ? 1 : 0);
        NornetroApplication.oneRoomTelFilter.refrigerator = (telRefrigeratorCheckBox.isChecked() ? 1 : 0);
        NornetroApplication.oneRoomTelFilter.wifi = (telWifiCheckBox.isChecked() ? 1 : 0);

        // Fee bounds are stored as label indexes 0..21, not amounts. For example, 2 and 21 read
        // back as "10 만원 ~ 전체".
        NornetroApplication.oneRoomTelFilter.fee_from = rangeSeekBar.getSelectedMinValue();
        NornetroApplication.oneRoomTelFilter.fee_to = rangeSeekBar.getSelectedMaxValue();

        // The filter counts as set when the fee range differs from the full range, a
        // single-choice group has a selection, or any plain option is checked.
        int is_set = 0;
        if ((NornetroApplication.oneRoomTelFilter.fee_from != 0) || (NornetroApplication.oneRoomTelFilter.fee_to != tel_fee_str_array.length - 1) ||
                (itemtype != -1) || (housingtype != -1)) {
            is_set = 1;
        } else {
            for (AppCompatCheckBox cb : tel_allCheckBoxs) {
                if (cb.isChecked()) {
                    is_set = 1;
                    break;
                }
            }
        }
        MDEBUG.d("filterInfoUpdateTel filterset : " + is_set);

        NornetroApplication.oneRoomTelFilter.is_set = is_set;

        // Only the one-room-tel category flag is set before default_filter is saved.
        NornetroApplication.defaultFilter.onetworoom = 0;
        NornetroApplication.defaultFilter.oneroomtel = 1;
        NornetroApplication.defaultFilter.sharehouse = 0;

        SharedPreferencesUtils.putJson("oneroomtel_filter", NornetroApplication.oneRoomTelFilter);
        SharedPreferencesUtils.putJson("default_filter", NornetroApplication.defaultFilter);

        // Called after both objects are saved, as in the other two apply paths.
        NornetroApplication.defaultFilter.Builder();

    }

    /**
     * Every close passes through here, including the early one in onCreate. setResult must precede
     * super.finish so that the result is delivered. The slide-out animation is chosen right after
     * finishing.
     */
    @Override
    public void finish() {
        setResult(resultCode);
        super.finish();
        overridePendingTransition(R.anim.atv_right_in, R.anim.atv_right_out);
    }

    /**
     * Raises the chk_ flag for each checked box in allCheckBoxs, matching by view id. Flags are
     * never lowered here, so a flag keeps its 0 start value only for boxes never seen checked.
     * setupView must have built allCheckBoxs first.
     */
    public void getCheckboxState() {
        MDEBUG.d("getCheckboxState");
        for (AppCompatCheckBox cb : allCheckBoxs) {
            MDEBUG.d("getCheckboxState allCheckBoxs");

                if (cb.isChecked()) {
                MDEBUG.d("getCheckboxState allCheckBoxs if (cb.isChecked())");
                switch (cb.getId()) {
                    case R.id.cb_onetworoom:
                        chk_onetworoom = 1;
                        data = getResources().getString(R.string.onetworoom);
                        break;
                    case R.id.cb_sharehouse:
                        chk_sharehouse = 1;
                        data = getResources().getString(R.string.sharehouse);
                        break;
                    case R.id.cb_oneroomtel:
                        chk_oneroomtel = 1;
                        data = getResources().getString(R.string.oneroomtel);
                        break;
                    case R.id.cb_monthlyFee:
                        chk_monthlyFee = 1;
                        break;
                    case R.id.cb_forSale:
                        chk_forSale = 1;
                        break;
                    case R.id.cb_jeonSe:
                        chk_jeonSe = 1;
                        break;
                    case R.id.cb_shortTermRental:
                        chk_shortTermRental = 1;
                        break;
                    case R.id.cb_villaHouse:
                        chk_villaHouse = 1;
                        break;
                    case R.id.cb_apart:
                        chk_apart = 1;
                        break;
                    case R.id.cb_op:
                        chk_op = 1;
                        break;
                    case R.id.cb_storeOffice:
                        chk_storeOffice = 1;
                        break;
                    case R.id.cb_includeMaintenanceExpence:
                        chk_includeMaintenanceExpence = 1;
                        break;
                    case R.id.cb_oneRoom:
                        chk_oneRoom = 1;
                        break;
                    case R.id.cb_twoRoom:
                        chk_twoRoom = 1;
                        break;
                    case R.id.cb_threeRoom:
                        chk_threeRoom = 1;
                        break;
                    case R.id.cb_multilayer:
                        chk_multilayer = 1;
                        break;
                    case R.id.cb_oneToFiveFloor:
                        chk_oneToFiveFloor = 1;
                        break;
                    case R.id.cb_overFiveFloor:
                        chk_overFiveFloor = 1;
                        break;
                    case R.id.cb_ocTop:
                        chk_ocTop = 1;
                        break;
                    case R.id.cb_underGround:
                        chk_underGround = 1;
                        break;
                    case R.id.cb_semiGround:
                        chk_semiGround = 1;
                        break;
                    case R.id.cb_underFive:
                        chk_underFive = 1;
                        break;
                    case R.id.cb_fiveToTen:
                        chk_fiveToTen = 1;
                        break;
                    case R.id.cb_overTen:
                        chk_overTen = 1;
                        break;
                    case com.appz.dukkuba.R.id.cb_newBuilding:
                        chk_newBuilding = 1;
                        break;
                    case com.appz.dukkuba.R.id.cb_parking:
                        chk_parking = 1;
                        break;
                    case R.id.cb_pet:
                        chk_pet = 1;
                        break;
                    case com.appz.dukkuba.R.id.cb_fullOption:
                        chk_fullOption = 1;
                        break;
                    case com.appz.dukkuba.R.id.cb_elev:
                        chk_elev = 1;
                        break;
                    case R.id.cb_loan:
                        chk_loan = 1;
                        break;
                    case R.id.cb_bigroad:
                        chk_bigroad = 1;
                        break;
                    case R.id.cb_analysis:
                        chk_analysis = 1;
                        break;
                }
            }
        }
    }

    /**
     * When an age box becomes checked, the other three are unchecked. Each of those unchecks calls
     * back with checked false, which does nothing, so the loop does not cascade.
     */
    @OnCheckedChanged({R.id.cb_sh_age10, R.id.cb_sh_age20, R.id.cb_sh_age30, R.id.cb_sh_age40})
    public void onAgeCheckedChanged(CompoundButton cb, boolean checked) {
        if (checked) {
            for (AppCompatCheckBox cb2 : shallAgeCheckBoxs) {
                if (cb != cb2) {
                    cb2.setChecked(false);
                }
            }
        }
    }

    /**
     * Handles the category switch and the single-choice groups of both panels. Each group case
     * unchecks the other boxes of its array when its own box becomes checked. Those calls re-enter
     * with checked false and stop at the if. A user may uncheck the last checked box, leaving the
     * group empty, which is stored as -1.
     */
    @Override
    public void onCheckedChanged(CompoundButton cb, boolean checked) {
        switch (cb.getId()) {
            // Switching category disables the chosen box, then re-enables and unchecks the other
            // two. It also swaps the panel and apply button and rewrites the category flags and
            // mainTabSelected. These flags change only in memory until an apply saves
            // default_filter.
            case R.id.cb_onetworoom:
                if (checked) {
                    MDEBUG.d("원투룸 선택");
                    oneTwoRoomCheckBox.setEnabled(false);
                    oneRoomTelCheckBox.setEnabled(true);
                    shareHouseCheckBox.setEnabled(true);

                    oneRoomTelCheckBox.setChecked(false);
                    shareHouseCheckBox.setChecked(false);

                    llOneTwoRoom.setVisibility(View.VISIBLE);
                    llOneRoomtel.setVisibility(View.GONE);
                    llShareHouse.setVisibility(View.GONE);

                    applyButton.setVisibility(View.VISIBLE);
                    telApplyButton.setVisibility(View.GONE);
                    shApplyButton.setVisibility(View.GONE);

                    NornetroApplication.defaultFilter.onetworoom = 1;
                    NornetroApplication.defaultFilter.oneroomtel = 0;
                    NornetroApplication.defaultFilter.sharehouse = 0;
                    NornetroApplication.mainTabSelected = getResources().getString(R.string.onetworoom);
                }
                break;
            case R.id.cb_oneroomtel:
                if (checked) {
                    MDEBUG.d("원룸텔");
                    oneTwoRoomCheckBox.setEnabled(true);
                    oneRoomTelCheckBox.setEnabled(false);
                    shareHouseCheckBox.setEnabled(true);

                    oneTwoRoomCheckBox.setChecked(false);
                    shareHouseCheckBox.setChecked(false);

                    llOneTwoRoom.setVisibility(View.GONE);
                    llOneRoomtel.setVisibility(View.VISIBLE);
                    llShareHouse.setVisibility(View.GONE);

                    applyButton.setVisibility(View.GONE);
                    telApplyButton.setVisibility(View.VISIBLE);
                    shApplyButton.setVisibility(View.GONE);

                    NornetroApplication.defaultFilter.onetworoom = 0;
                    NornetroApplication.defaultFilter.oneroomtel = 1;
                    NornetroApplication.defaultFilter.sharehouse = 0;
                    NornetroApplication.mainTabSelected = getResources().getString(R.string.oneroomtel);
                }
                break;
            case R.id.cb_sharehouse:
                if (checked) {
                    MDEBUG.d("셰어하우스");
                    oneTwoRoomCheckBox.setEnabled(true);
                    oneRoomTelCheckBox.setEnabled(true);
                    shareHouseCheckBox.setEnabled(false);

                    oneTwoRoomCheckBox.setChecked(false);
                    oneRoomTelCheckBox.setChecked(false);

                    llOneTwoRoom.setVisibility(View.GONE);
                    llOneRoomtel.setVisibility(View.GONE);
                    llShareHouse.setVisibility(View.VISIBLE);

                    applyButton.setVisibility(View.GONE);
                    telApplyButton.setVisibility(View.GONE);
                    shApplyButton.setVisibility(View.VISIBLE);

                    NornetroApplication.defaultFilter.onetworoom = 0;
                    NornetroApplication.defaultFilter.oneroomtel = 0;
                    NornetroApplication.defaultFilter.sharehouse = 1;
                    NornetroApplication.mainTabSelected = getResources().getString(R.string.sharehouse);
                }
                break;
            // The four tel item-type cases share one body. The cb != cb2 check keeps the newly
            // checked box itself checked.
            case R.id.cb_tel_unisex:
                if (checked) {
                    for (AppCompatCheckBox cb2 : tel_allItemTypeCheckBoxs) {
                        if (cb != cb2) {
                            cb2.setChecked(false);
                        }
                    }
                }
                break;
            case R.id.cb_tel_womenonly:
                if (checked) {
                    for (AppCompatCheckBox cb2 : tel_allItemTypeCheckBoxs) {
                        if (cb != cb2) {
                            cb2.setChecked(false);
                        }
                    }
                }
                break;
            case R.id.cb_tel_menonly:
                if (checked) {
                    for (AppCompatCheckBox cb2 : tel_allItemTypeCheckBoxs) {
                        if (cb != cb2) {
                            cb2.setChecked(false);
                        }
                    }
                }
                break;
            case R.id.cb_tel_separation:
                if (checked) {
                    for (AppCompatCheckBox cb2 : tel_allItemTypeCheckBoxs) {
                        if (cb != cb2) {
                            cb2.setChecked(false);
                        }
                    }
                }
                break;
            // Single room or double room, at most one of them checked.
            case R.id.cb_tel_singleroom:
                if (checked) {
                    for (AppCompatCheckBox cb2 : tel_allHousingTypeCheckBoxs) {
                        if (cb != cb2) {
                            cb2.setChecked(false);
                        }
                    }
                }
                break;
            case R.id.cb_tel_doubleroom:
                if (checked) {
                    for (AppCompatCheckBox cb2 : tel_allHousingTypeCheckBoxs) {
                        if (cb != cb2) {
                            cb2.setChecked(false);
                        }
                    }
                }
                break;
            // Share-house residency cases follow the same pattern against
            // shallResidencyConditionCheckBoxs.
            case R.id.cb_sh_unisex:
                if (checked) {
                    for (AppCompatCheckBox cb2 : shallResidencyConditionCheckBoxs) {
                        if (cb != cb2) {
                            cb2.setChecked(false);
                        }
                    }
                }
                break;
            case R.id.cb_sh_womenonly:
                if (checked) {
                    for (AppCompatCheckBox cb2 : shallResidencyConditionCheckBoxs) {
                        if (cb != cb2) {
                            cb2.setChecked(false);
                        }
                    }
                }
                break;
            case R.id.cb_sh_menonly:
                if (checked) {
                    for (AppCompatCheckBox cb2 : shallResidencyConditionCheckBoxs) {
                        if (cb != cb2) {
                            cb2.setChecked(false);
                        }
                    }
                }
                break;
            case R.id.cb_sh_separation:
                MDEBUG.d("cb_sh_separation");
                if (checked) {
                    for (AppCompatCheckBox cb2 : shallResidencyConditionCheckBoxs) {
                        if (cb != cb2) {
                            cb2.setChecked(false);
                        }
                    }
                }
                break;
            // Private room or multi room, at most one of them checked.
            case R.id.cb_sh_private_room:
                if (checked) {
                    for (AppCompatCheckBox cb2 : shallHousingTypeCheckBoxs) {
                        if (cb != cb2) {
                            cb2.setChecked(false);
                        }
                    }
                }
                break;
            case R.id.cb_sh_multi_room:
                if (checked) {
                    for (AppCompatCheckBox cb2 : shallHousingTypeCheckBoxs) {
                        if (cb != cb2) {
                            cb2.setChecked(false);
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A non-null bundle means the activity is being recreated. It closes at once through
        // finish, with resultCode still 0, before any layout is set or any view is looked up.
        if (savedInstanceState != null) {
            finish();
            return;
        }
        // 애니메이션 설정
        overridePendingTransition(R.anim.atv_left_in, R.anim.atv_left_out);

        setContentView(R.layout.activity_set_filter_v2);

        // Order matters here. viewInit assigns the views, and setupView needs them to build the
        // groups and attach listeners. setFilterStates then restores the one/two-room boxes, which
        // have no change listener, so restoring them triggers nothing.
        viewInit();
        setupView();
        setFilterStates();


        MDEBUG.d("NornetroApplication.mainTabSelected : " + NornetroApplication.mainTabSelected);
    }

    /**
     * Asks for confirmation, then clears only the panel whose category box is checked and applies
     * it. Applying saves the cleared filter and closes the screen with RESULT_OK. If no category
     * box is checked, confirming leaves everything as it is.
     */
    public void resetFilter() {
        FilterResetDialog dialog = new FilterResetDialog(this);
        dialog.setOnClickResetBtnListener(new FilterResetDialog.ClickResetBtn() {
            @Override
            public void onClickResetBtn() {
                if (oneTwoRoomCheckBox.isChecked()) {
                    for (AppCompatCheckBox cb : allCheckBoxs) {
                        cb.setChecked(false);
                    }
                    // The full span for both one/two-room bars is 0..19. With these values,
                    // settingFilter leaves isDepoSet and isFeeSet false.
                    seek_bar_deposit.setSelectedMinValue(0);
                    seek_bar_deposit.setSelectedMaxValue(19);
                    seek_bar_fee.setSelectedMinValue(0);
                    seek_bar_fee.setSelectedMaxValue(19);

                    seek_bar_deposit.invalidate();
                    seek_bar_fee.invalidate();

                    // The labels are written directly and equal the first and last entries of the
                    // label arrays.
                    tv_deposit_range.setText("0원 ~ 전체");
                    tv_monthlyFee_range.setText("0원 ~ 전체");

                    // Runs getCheckboxState on the cleared boxes, so this pass raises no flag,
                    // then saves and closes.
                    applyFilter();
                } else if (oneRoomTelCheckBox.isChecked()) {
                    for (AppCompatCheckBox cb : tel_allCheckBoxs) {
                        cb.setChecked(false);
                    }

                    for (AppCompatCheckBox cb : tel_allItemTypeCheckBoxs) {
                        cb.setChecked(false);
                    }

                    for (AppCompatCheckBox cb : tel_allHousingTypeCheckBoxs) {
                        cb.setChecked(false);
                    }

                    rangeSeekBar.setSelectedMinValue(0);
                    rangeSeekBar.setSelectedMaxValue(tel_fee_str_array.length - 1);
                    rangeSeekBar.invalidate();

                    tv_tel_monthlyFee_range.setText("0원 ~ 전체");

                    // Goes through the tel apply listener, so mainTabSelected is set and the
                    // cleared panel is saved. With fee 0..21 and both groups empty,
                    // filterInfoUpdateTel stores is_set 0 before the screen closes.
                    telApplyButton.performClick();
                } else if (shareHouseCheckBox.isChecked()) {
                    for (AppCompatCheckBox cb : shallCheckBoxs) {
                        cb.setChecked(false);
                    }
                    for (AppCompatCheckBox cb : shallResidencyConditionCheckBoxs) {
                        cb.setChecked(false);
                    }
                    for (AppCompatCheckBox cb : shallHousingTypeCheckBoxs) {
                        cb.setChecked(false);
                    }
                    for (AppCompatCheckBox cb : shallAgeCheckBoxs) {
                        cb.setChecked(false);
                    }

                    sh_seek_bar_deposit.setSelectedMinValue(0);
                    sh_seek_bar_deposit.setSelectedMaxValue(sh_deposit_str_array.length - 1);
                    sh_seek_bar_deposit.invalidate();
                    sh_seek_bar_fee.setSelectedMinValue(0);
                    sh_seek_bar_fee.setSelectedMaxValue(sh_fee_str_array.length - 1);
                    sh_seek_bar_fee.invalidate();

                    tv_sh_deposit_range.setText("0원 ~ 전체");
                    tv_sh_monthlyFee_range.setText("0원 ~ 전체");

                    // Share house follows the same path. With every group empty and both bars at
                    // full span, filterInfoUpdateSh stores is_set 0.
                    shApplyButton.performClick();
                }
            }
        });

        dialog.show();
    }

    /**
     * Restores the 29 one/two-room boxes from defaultFilter, checking each box when its field is 1
     * and unchecking it otherwise. Some boxes read fields under other names: overFiveFloor from
     * overSixFloor, underGround from undeerGround, fiveToTen from overSix and overTen from
     * overEleven. settingFilter writes the same pairs, so a save followed by a restore
     * round-trips.
     */
    public void setFilterStates() {
        MDEBUG.d("setFilterStates cb_villaHouse : " + bigRoadCheckBox);
        MDEBUG.d("setFilterStates NornetroApplication.defaultFilter.bigroad : " + NornetroApplication.defaultFilter.bigroad);
        MDEBUG.d("setFilterStates NornetroApplication.defaultFilter.parking : " + NornetroApplication.defaultFilter.parking);

        if(NornetroApplication.defaultFilter.monthlyFee == 1) {
            monthlyFeeCheckBox.setChecked(true);
        } else {
            monthlyFeeCheckBox.setChecked(false);
        }

        if(NornetroApplication.defaultFilter.forSale == 1) {
            forSaleCheckBox.setChecked(true);
        } else {
            forSaleCheckBox.setChecked(false);
        }

        if(NornetroApplication.defaultFilter.jeonSe == 1) {
            jeonSeCheckBox.setChecked(true);
        } else {
            jeonSeCheckBox.setChecked(false);
        }

        if(NornetroApplication.defaultFilter.shortTermRental == 1) {
            shortTermRentalCheckBox.setChecked(true);
        } else {
            shortTermRentalCheckBox.setChecked(false);
        }

        if(NornetroApplication.defaultFilter.villaHouse == 1) {
            villaHouseCheckBox.setChecked(true);
        } else {
            villaHouseCheckBox.setChecked(false);
        }

        if(NornetroApplication.defaultFilter.apart == 1) {
            apartCheckBox.setChecked(true);
        } else {
            apartCheckBox.setChecked(false);
        }

        if(NornetroApplication.defaultFilter.op == 1) {
            opCheckBox.setChecked(true);
        } else {
            opCheckBox.setChecked(false);
        }

        if(NornetroApplication.defaultFilter.storeOffice == 1) {
            storeOfficeCheckBox.setChecked(true);
        } else {
            storeOfficeCheckBox.setChecked(false);
        }

        if(NornetroApplication.defaultFilter.includeMaintenanceExpence == 1) {
            includeMaintenanceCheckBox.setChecked(true);
        } else {
            includeMaintenanceCheckBox.setChecked(false);
        }

        if(NornetroApplication.defaultFilter.oneRoom == 1) {
            oneRoomCheckBox.setChecked(true);
        } else {
            oneRoomCheckBox.setChecked(false);
        }

        if(NornetroApplication.defaultFilter.twoRoom == 1) {
            twoRoomCheckBox.setChecked(true);
        } else {
            twoRoomCheckBox.setChecked(false);
        }

        if(NornetroApplication.defaultFilter.threeRoom == 1) {
            threeRoomCheckBox.setChecked(true);
        } else {
            threeRoomCheckBox.setChecked(false);
        }

        if(NornetroApplication.defaultFilter.multilayer == 1) {
            multilayerCheckBox.setChecked(true);
        } else {
            multilayerCheckBox.setChecked(false);
        }

        if(NornetroApplication.defaultFilter.oneToFiveFloor == 1) {
            oneToFiveFloorCheckBox.setChecked(true);
        } else {
            oneToFiveFloorCheckBox.setChecked(false);
        }

        if(NornetroApplication.defaultFilter.overSixFloor == 1) {
            overFiveFloorCheckBox.setChecked(true);
        } else {
            overFiveFloorCheckBox.setChecked(false);
        }

        if(NornetroApplication.defaultFilter.ocTop == 1) {
            ocTopCheckBox.setChecked(true);
        } else {
            ocTopCheckBox.setChecked(false);
        }

        if(NornetroApplication.defaultFilter.undeerGround == 1) {
            underGroundCheckBox.setChecked(true);
        } else {
            underGroundCheckBox.setChecked(false);
        }

        if(NornetroApplication.defaultFilter.semiGround == 1) {
            semiGroundCheckBox.setChecked(true);
        } else {
            semiGroundCheckBox.setChecked(false);
        }

        if(NornetroApplication.defaultFilter.underFive == 1) {
            underFiveCheckBox.setChecked(true);
        } else {
            underFiveCheckBox.setChecked(false);
        }

        if(NornetroApplication.defaultFilter.overSix == 1) {
            fiveToTenCheckBox.setChecked(true);
        } else {
            fiveToTenCheckBox.setChecked(false);
        }

        if(NornetroApplication.defaultFilter.overEleven == 1) {
            overTenCheckBox.setChecked(true);
        } else {
            overTenCheckBox.setChecked(false);
        }

        if(NornetroApplication.defaultFilter.newBuilding == 1) {
            newBuildingCheckBox.setChecked(true);
        } else {
            newBuildingCheckBox.setChecked(false);
        }

        if(NornetroApplication.defaultFilter.fullOption == 1) {
            fullOptionCheckBox.setChecked(true);
        } else {
            fullOptionCheckBox.setChecked(false);
        }

        if(NornetroApplication.defaultFilter.parking == 1) {
            parkingCheckBox.setChecked(true);
        } else {
            parkingCheckBox.setChecked(false);
        }

        if(NornetroApplication.defaultFilter.elev == 1) {
            elevCheckBox.setChecked(true);
        } else {
            elevCheckBox.setChecked(false);
        }

        if(NornetroApplication.defaultFilter.pet == 1) {
            petCheckBox.setChecked(true);
        } else {
            petCheckBox.setChecked(false);
        }

        if(NornetroApplication.defaultFilter.loan == 1) {
            loanCheckBox.setChecked(true);
        } else {
            loanCheckBox.setChecked(false);
        }

        if(NornetroApplication.defaultFilter.bigroad == 1) {
            bigRoadCheckBox.setChecked(true);
        } else {
            bigRoadCheckBox.setChecked(false);
        }

        if(NornetroApplication.defaultFilter.analysis == 1) {
            analysisCheckBox.setChecked(true);
        } else {
            analysisCheckBox.setChecked(false);
        }

    }

    /**
     * Writes each one/two-room chk_ flag to its defaultFilter field as 1 or 0, and raises the
     * section flag for any option that is set. Then it marks the one/two-room category, computes
     * is_set, saves default_filter and calls Builder().
     */
    public void settingFilter() {
        if (chk_monthlyFee != 0) {
            NornetroApplication.defaultFilter.monthlyFee =  1;
            isContractSet = true;
        } else {
            NornetroApplication.defaultFilter.monthlyFee = 0;
        }

        if (chk_jeonSe != 0) {
            NornetroApplication.defaultFilter.jeonSe =  1;
            isContractSet = true;
        } else {
            NornetroApplication.defaultFilter.jeonSe = 0;
        }

        if (chk_forSale != 0) {
            NornetroApplication.defaultFilter.forSale = 1;
            isContractSet = true;
        } else {
            NornetroApplication.defaultFilter.forSale = 0;
        }
        if (chk_shortTermRental != 0) {
            NornetroApplication.defaultFilter.shortTermRental = 1;
            isContractSet = true;
        } else {
            NornetroApplication.defaultFilter.shortTermRental = 0;
        }

        if (chk_villaHouse != 0) {
            NornetroApplication.defaultFilter.villaHouse =  1;
            isBuildingSet = true;
        } else {
            NornetroApplication.defaultFilter.villaHouse = 0;
        }

        if (chk_op != 0) {
            NornetroApplication.defaultFilter.op = 1;
            isBuildingSet = true;
        } else {
            NornetroApplication.defaultFilter.op = 0;
        }

        if (chk_apart != 0) {
            NornetroApplication.defaultFilter.apart =  1;
            isBuildingSet = true;
        } else {
            NornetroApplication.defaultFilter.apart = 0;
        }

        if (chk_storeOffice != 0) {
            NornetroApplication.defaultFilter.storeOffice = 1;
            isBuildingSet = true;
        } else {
            NornetroApplication.defaultFilter.storeOffice = 0;
        }

        // The bar counts as set unless it spans the full 0..19. For example, min 0 and max 18
        // stores 0 and 18 and marks isDepoSet. In the full case the same bounds are stored, so
        // only the flag differs.
        if ((seek_bar_deposit.getSelectedMinValue() == 0) && (seek_bar_deposit.getSelectedMaxValue() == 19)) {
            NornetroApplication.defaultFilter.deposit_from = 0;
            NornetroApplication.defaultFilter.deposit_to = 19;
        } else {
            NornetroApplication.defaultFilter.deposit_from = seek_bar_deposit.getSelectedMinValue();
            NornetroApplication.defaultFilter.deposit_to = seek_bar_deposit.getSelectedMaxValue();
            isDepoSet = true;
        }

        // Same rule for the fee bar, with the same literal 19 as its top index.
        if ((seek_bar_fee.getSelectedMinValue() == 0) && (seek_bar_fee.getSelectedMaxValue() == 19)) {
            NornetroApplication.defaultFilter.fee_from = 0;
            NornetroApplication.defaultFilter.fee_to = 19;
        } else {
            NornetroApplication.defaultFilter.fee_from = seek_bar_fee.getSelectedMinValue();
            NornetroApplication.defaultFilter.fee_to = seek_bar_fee.getSelectedMaxValue();
            isFeeSet = true;
        }

        if (chk_includeMaintenanceExpence != 0) {
            NornetroApplication. defaultFilter.includeMaintenanceExpence = 1;
            isIncludeMaintenanceExpenceSet = true;
        } else {
            NornetroApplication.defaultFilter.includeMaintenanceExpence = 0;
        }

        if (chk_oneRoom != 0) {
            NornetroApplication.defaultFilter.oneRoom = 1;
            isRoomTypeSet = true;
        } else {
            NornetroApplication.defaultFilter.oneRoom = 0;
        }

        if (chk_twoRoom != 0) {
            NornetroApplication.defaultFilter.twoRoom = (1);
            isRoomTypeSet = true;
        } else {
            NornetroApplication.defaultFilter.twoRoom = (0);
        }

        if (chk_threeRoom != 0) {
            NornetroApplication.defaultFilter.threeRoom = 1;
            isRoomTypeSet = true;
        } else {
            NornetroApplication.defaultFilter.threeRoom = 0;
        }

        if (chk_oneToFiveFloor != 0) {
            NornetroApplication.defaultFilter.oneToFiveFloor =  1;
            isFloorTypeSet = true;
        } else {
            NornetroApplication.defaultFilter.oneToFiveFloor = 0;
        }

        // The box name and the field name differ here (overFiveFloor is stored as overSixFloor).
        // setFilterStates reads the same field back.
        if (chk_overFiveFloor != 0) {
            NornetroApplication.defaultFilter.overSixFloor = 1;
            isFloorTypeSet = true;
        } else {
            NornetroApplication.defaultFilter.overSixFloor = 0;
        }

        if (chk_semiGround != 0) {
            NornetroApplication.defaultFilter.semiGround = 1;
            isFloorTypeSet = true;
        } else {
            NornetroApplication.defaultFilter.semiGround = 0;
        }

        // underGround is stored in the field spelled undeerGround, which setFilterStates reads
        // back.
        if (chk_underGround != 0) {
            NornetroApplication.defaultFilter.undeerGround = 1;
            isFloorTypeSet = true;
        } else {
            NornetroApplication.defaultFilter.undeerGround = 0;
        }

        if (chk_ocTop != 0) {
            NornetroApplication.defaultFilter.ocTop = 1;
            isFloorTypeSet = true;
        } else {
            NornetroApplication. defaultFilter.ocTop = 0;
        }

        if (chk_multilayer != 0) {
            NornetroApplication.defaultFilter.multilayer = 1;
            isFloorTypeSet = true;
        } else {
            NornetroApplication.defaultFilter.multilayer = 0;
        }

        if (chk_underFive != 0) {
            NornetroApplication.defaultFilter.underFive = 1;
            isRoomSizeSet = true;
        } else {
            NornetroApplication. defaultFilter.underFive = 0;
        }

        // fiveToTen is stored as overSix, and overTen is stored as overEleven below.
        // setFilterStates uses the same pairs.
        if (chk_fiveToTen != 0) {
            NornetroApplication.defaultFilter.overSix =  1;
            isRoomSizeSet = true;
        } else {
            NornetroApplication.defaultFilter.overSix = 0;
        }

        if (chk_overTen != 0) {
            NornetroApplication.defaultFilter.overEleven = 1;
            isRoomSizeSet = true;
        } else {
            NornetroApplication.defaultFilter.overEleven = 0;
        }

        if (chk_newBuilding != 0) {
            NornetroApplication.defaultFilter.newBuilding = 1;
            isOptionSet = true;
        } else {
            NornetroApplication.defaultFilter.newBuilding = 0;
        }

        if (chk_parking != 0) {
            NornetroApplication.defaultFilter.parking = 1;
            isOptionSet = true;
        } else {
            NornetroApplication.defaultFilter.parking = 0;
        }

        if (chk_pet != 0) {
            NornetroApplication.defaultFilter.pet = 1;
            isOptionSet = true;
        } else {
            NornetroApplication.defaultFilter.pet = 0;
        }

        if (chk_fullOption != 0) {
            NornetroApplication.defaultFilter.fullOption = 1;
            isOptionSet = true;
        } else {
            NornetroApplication.defaultFilter.fullOption = 0;
        }

        if (chk_elev != 0) {
            NornetroApplication.defaultFilter.elev = 1;
            isOptionSet = true;
        } else {
            NornetroApplication.defaultFilter.elev = 0;
        }

        if (chk_loan != 0) {
            NornetroApplication.defaultFilter.loan = 1;
            isOptionSet = true;
        } else {
            NornetroApplication.defaultFilter.loan = 0;
        }

        if (chk_bigroad != 0) {
            NornetroApplication.defaultFilter.bigroad = 1;
            isOptionSet = true;
        } else {
            NornetroApplication.defaultFilter.bigroad = 0;
        }

        if (chk_analysis != 0) {
            NornetroApplication.defaultFilter.analysis = 1;
            isOptionSet = true;
        } else {
            NornetroApplication.defaultFilter.analysis = 0;
        }

        // Marks one/two-room as the saved category before is_set is computed and the filter is
        // saved.
        NornetroApplication.defaultFilter.onetworoom = 1;
        NornetroApplication.defaultFilter.oneroomtel = 0;
        NornetroApplication.defaultFilter.sharehouse = 0;

        // Must follow every flag update above, since it only reads the section flags.
        isFilterSet();

        SharedPreferencesUtils.putJson("default_filter", NornetroApplication.defaultFilter);

        // Called after default_filter is saved, as in the tel and share-house paths.
        NornetroApplication.defaultFilter.Builder();
    }

}
