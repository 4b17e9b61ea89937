/*
 * Runs a filter screen of 25 checkboxes and two range sliders that read and write the app-wide
 * NornetroApplication.defaultFilter object. On a fresh start it binds the views, attaches
 * listeners, and loads the sliders and then the checkboxes from defaultFilter. Applying copies
 * checkbox states into the chk_ fields and then writes them and the slider indices back into
 * defaultFilter. It then derives is_set, stores the object as JSON under "default_filter" and
 * finishes with RESULT_OK. Closing through the up control finishes with result 0 and leaves
 * defaultFilter untouched.
 */
package com.nornetro.dukkubitwo.search;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.etc.FilterResetDialog;
import com.nornetro.dukkubitwo.sendbirdUtils.SharedPreferencesUtils;

/**
 * Each open of the screen handles at most one apply, because applyFilter ends in finish; the
 * one-way chk_ and is...Set flags therefore start from their declared defaults each time.
 */
public class SetFilterActivity extends NornetroAppBaseActivity {

    /**
     * Assigned by view id in viewInit. Three field names do not match the defaultFilter fields
     * they are paired with, both when loading and when saving: overFiveFloorCheckBox pairs with
     * overSixFloor, fiveToTenCheckBox with overSix, and overTenCheckBox with overEleven.
     */
    AppCompatCheckBox monthlyFeeCheckBox, forSaleCheckBox, jeonSeCheckBox, shortTermRentalCheckBox, // 계약방식
            villaHouseCheckBox, apartCheckBox, opCheckBox, // 건물형태
            includeMaintenanceExpenceCheckBox, // 관리비포함
            oneRoomCheckBox, twoRoomCheckBox, threeRoomCheckBox, // 방갯수
            oneToFiveFloorCheckBox, semiGroundCheckBox, overFiveFloorCheckBox, // 완전지상/옥상
            ocTopCheckBox, underFiveCheckBox, fiveToTenCheckBox, overTenCheckBox, // 크기
            newBuildingCheckBox, parkingCheckBox, petCheckBox, fullOptionCheckBox, // 기타 옵션
            elevCheckBox, loanCheckBox, bigroadCheckBox; // 옵션 2
    AppCompatButton applyFilterButton;

    /**
     * Holds the same 25 references as the fields, in declaration order. It is filled in setupView,
     * so it stays null until then, and both loops over it (getCheckboxState and the reset handler)
     * need setupView to have run first.
     */
    private AppCompatCheckBox[] allCheckBoxs;

    /**
     * Passed to setResult in finish. It stays 0, which is Activity.RESULT_CANCELED, unless
     * applyFilter sets it to -1, which is Activity.RESULT_OK.
     */
    private int resultCode = 0;

    private TextView tv_deposit_range, tv_monthlyFee_range;
    /**
     * Both bars hold array indices, not amounts: position i stands for label i of the matching
     * string array.
     */
    private RangeSeekBar<Integer> seek_bar_deposit;
    private RangeSeekBar<Integer> seek_bar_fee;

    /**
     * Holds 20 labels, indexes 0 to 19, and the last label, 전체, marks an open top. settingFilter
     * compares against the literal 19, which matches the last index only while the array holds 20
     * labels.
     */
    public static final String[] deposit_str_array = {"0원", "100 만원", "500 만원", "1000 만원",
            "2000 만원", "3000 만원", "4000 만원", "5000 만원",
            "6000 만원", "7000 만원", "8000 만원", "9000 만원",
            "1 억원", "1억 2천", "1억 4천", "1억 8천",
            "2 억원", "2억 5천", "3 억원", "전체"};
    /**
     * Also holds 20 labels, so the fee bar shares the 0 to 19 index range and the same literal 19
     * check in settingFilter.
     */
    public static final String[] fee_str_array = {"0원", "10 만원", "20 만원", "30 만원",
            "40 만원", "50 만원", "60 만원", "70 만원", "80 만원", "90 만원",
            "100 만원", "110 만원", "120 만원", "130 만원", "140 만원",
            "160 만원", "180 만원", "200 만원", "250 만원", "전체"};

    /**
     * getCheckboxState sets a flag to 1 for each checked box, and settingFilter reads the flags.
     * Nothing in the class sets one back to 0, so each flag is 1 exactly when its box was checked,
     * given that the flags start at 0.
     */
    private int chk_monthlyFee = 0,
            chk_forSale = 0,
            chk_jeonSe = 0,
            chk_shortTermRental = 0, // 계약방식
            chk_villaHouse = 0, // 건물 형태
            chk_apart = 0,
            chk_op = 0,
            chk_includeMaintenanceExpence = 0, // 관리비 포함
            chk_oneRoom = 0,
            chk_twoRoom = 0,
            chk_threeRoom = 0, // 방갯수
            chk_oneToFiveFloor = 0,
            chk_overFiveFloor = 0,
            chk_semiGround = 0,
            chk_ocTop = 0, // 완전지하/옥상
            chk_underFive = 0,
            chk_fiveToTen = 0,
            chk_overTen = 0, // 크기
            chk_newBuilding = 0,
            chk_parking = 0,
            chk_pet = 0,
            chk_fullOption = 0,
            chk_elev = 0,
            chk_loan = 0,
            chk_bigroad = 0;


    // Set Filter 를 설정 했는지 여부
    private boolean
            isContractSet = false,  // 계약방식
            isBuildingSet = false,  // 건물종류
            isDepoSet = false,      // 보증금 범위 설정
            isFeeSet = false,       // 월세금 범위 설정
            isIncludeMaintenanceExpenceSet = false, // & 관리비 포함 설정
            isRoomTypeSet = false,  // 방갯수 설정
            isFloorTypeSet = false, // & 층수 설정
            isRoomSizeSet = false,  // & 방크기 설정
            isOptionSet = false;    // 기타 설정
    // 위 조건들 중 하나라도 true 인 경우 is_set = 1

    private int is_Set = 0;
    /**
     * Collapses the nine group flags into 1 or 0 and writes the result into the shared
     * defaultFilter.is_set, which resetFilter later reads. For example, if only the deposit range
     * was narrowed, isDepoSet alone is true and is_set becomes 1. It must run after settingFilter
     * has updated every group flag.
     */
    private void isFilterSet(){
        is_Set = (isContractSet || isBuildingSet || isDepoSet || isFeeSet
                      || isRoomSizeSet || isFloorTypeSet || isRoomTypeSet
                      || isIncludeMaintenanceExpenceSet || isOptionSet) ?
                1 : 0;   // 위 조건들 중 하나라도 true 인 경우 is_set = 1
        // is_set 설정해주기
        NornetroApplication.defaultFilter.is_set = is_Set;
    }

    /**
     * Builds a bitmap from the thumb_filter layout. The view is inflated without a parent and
     * never attached to a window, so the explicit measure and layout calls below are what give it
     * a size before it is drawn onto a canvas backed by the bitmap.
     */
    private Bitmap makeFilterThumb(){
        LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View filter_thumb = inflater.inflate(R.layout.thumb_filter, null);

        DisplayMetrics display_metrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(display_metrics);

        // Layout params are set by hand because inflating with a null root leaves the view without
        // any.
        filter_thumb.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // The screen's pixel width and height are passed straight in as the measure arguments, and
        // the view is laid out over the full screen rectangle.
        filter_thumb.measure(display_metrics.widthPixels, display_metrics.heightPixels);
        filter_thumb.layout(0, 0, display_metrics.widthPixels, display_metrics.heightPixels);

        // The bitmap takes the measured size at four bytes per pixel; a view measured at 1080 by
        // 600 needs 1080*600*4 = 2,592,000 bytes.
        Bitmap filter_thumb_bitmap = Bitmap.createBitmap(filter_thumb.getMeasuredWidth(),filter_thumb.getMeasuredHeight(),Bitmap.Config.ARGB_8888);
        Canvas filter_thumb_canvas = new Canvas(filter_thumb_bitmap);
        filter_thumb.draw(filter_thumb_canvas);

        return filter_thumb_bitmap;
    }

    /**
     * Must run after viewInit, because the array and the three listeners use fields that viewInit
     * assigns. With the order reversed, the array would hold nulls and the listener calls would
     * fail on null bars and button.
     */
    private void setupView() {
        allCheckBoxs = new AppCompatCheckBox[]{monthlyFeeCheckBox, forSaleCheckBox, jeonSeCheckBox, shortTermRentalCheckBox, villaHouseCheckBox,
        apartCheckBox, opCheckBox, includeMaintenanceExpenceCheckBox, oneRoomCheckBox, twoRoomCheckBox, threeRoomCheckBox, oneToFiveFloorCheckBox,
        semiGroundCheckBox, overFiveFloorCheckBox, ocTopCheckBox, underFiveCheckBox, fiveToTenCheckBox, overTenCheckBox, newBuildingCheckBox, parkingCheckBox,
        petCheckBox, fullOptionCheckBox, elevCheckBox, loanCheckBox, bigroadCheckBox};

        applyFilterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                applyFilter();
            }
        });

        seek_bar_deposit.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener<Integer>() {
            @Override
            public void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, Integer minValue, Integer maxValue) {
                // Turns the selected indices into text. For example, minValue 3 and maxValue 12
                // display "1000 만원 ~ 1 억원".
                tv_deposit_range.setText(deposit_str_array[minValue] + " ~ " + deposit_str_array[maxValue]);
            }
        });

        seek_bar_fee.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener<Integer>() {
            @Override
            public void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, Integer minValue, Integer maxValue) {
                // Uses the same index lookup on the fee labels. For example, minValue 2 and
                // maxValue 10 display "20 만원 ~ 100 만원".
                tv_monthlyFee_range.setText(fee_str_array[minValue] + " ~ " + fee_str_array[maxValue]);
            }
        });
    }

    /**
     * Binds the views and loads both sliders and their range labels from defaultFilter; the
     * checkboxes are loaded separately by setFilterStates.
     */
    private void viewInit() {
        // id 연결
        monthlyFeeCheckBox = findViewById(R.id.cb_monthlyFee);
        forSaleCheckBox = findViewById(R.id.cb_forSale);
        jeonSeCheckBox = findViewById(R.id.cb_jeonSe);
        shortTermRentalCheckBox = findViewById(R.id.cb_shortTermRental);
        villaHouseCheckBox = findViewById(R.id.cb_villaHouse);
        apartCheckBox = findViewById(R.id.cb_apart);
        opCheckBox = findViewById(R.id.cb_op);
        includeMaintenanceExpenceCheckBox = findViewById(R.id.cb_includeMaintenanceExpence);
        oneRoomCheckBox = findViewById(R.id.cb_oneRoom);
        twoRoomCheckBox = findViewById(R.id.cb_twoRoom);
        threeRoomCheckBox = findViewById(R.id.cb_threeRoom);
        oneToFiveFloorCheckBox = findViewById(R.id.cb_oneToFiveFloor);
        semiGroundCheckBox = findViewById(R.id.cb_semiGround);
        overFiveFloorCheckBox = findViewById(R.id.cb_overFiveFloor);
        ocTopCheckBox = findViewById(R.id.cb_ocTop);
        underFiveCheckBox = findViewById(R.id.cb_underFive);
        fiveToTenCheckBox = findViewById(R.id.cb_fiveToTen);
        overTenCheckBox = findViewById(R.id.cb_overTen);
        newBuildingCheckBox = findViewById(com.appz.dukkuba.R.id.cb_newBuilding);
        parkingCheckBox = findViewById(com.appz.dukkuba.R.id.cb_parking);
        petCheckBox = findViewById(R.id.cb_pet);
        fullOptionCheckBox = findViewById(com.appz.dukkuba.R.id.cb_fullOption);
        elevCheckBox = findViewById(com.appz.dukkuba.R.id.cb_elev);
        loanCheckBox = findViewById(R.id.cb_loan);
        bigroadCheckBox = findViewById(R.id.cb_bigroad);
        applyFilterButton = findViewById(com.appz.dukkuba.R.id.btn_applyFilter);

        tv_deposit_range = findViewById(R.id.tv_deposit_range);
        tv_monthlyFee_range = findViewById(com.appz.dukkuba.R.id.tv_monthlyFee_range);

        seek_bar_deposit = findViewById(R.id.seek_bar_depo);
        seek_bar_deposit.setNotifyWhileDragging(true);
        // Sets the range from 0 to length-1, which is 0 to 19, so every position is a valid index
        // into deposit_str_array.
        seek_bar_deposit.setRangeValues(0, deposit_str_array.length-1);
        // The saved deposit_from and deposit_to are used both as slider positions and as array
        // indices in the text below, so they must lie within 0 to 19 or the lookup throws
        // ArrayIndexOutOfBoundsException.
        seek_bar_deposit.setSelectedMinValue(NornetroApplication.defaultFilter.deposit_from);
        seek_bar_deposit.setSelectedMaxValue(NornetroApplication.defaultFilter.deposit_to);
        tv_deposit_range.setText(deposit_str_array[NornetroApplication.defaultFilter.deposit_from]
                + " ~ " + deposit_str_array[NornetroApplication.defaultFilter.deposit_to]);
        // Redraws the bar after its selection was changed in code.
        seek_bar_deposit.invalidate();

        seek_bar_fee = findViewById(com.appz.dukkuba.R.id.seek_bar_fee);
        seek_bar_fee.setNotifyWhileDragging(true);
        // Uses the same 0 to 19 range, and the saved fee_from and fee_to carry the same index
        // bound as the deposit values.
        seek_bar_fee.setRangeValues(0, fee_str_array.length-1);
        seek_bar_fee.setSelectedMinValue(NornetroApplication.defaultFilter.fee_from);
        seek_bar_fee.setSelectedMaxValue(NornetroApplication.defaultFilter.fee_to);
        tv_monthlyFee_range.setText(fee_str_array[NornetroApplication.defaultFilter.fee_from]
                + " ~ " + fee_str_array[NornetroApplication.defaultFilter.fee_to]);
        seek_bar_fee.invalidate();

        // The up control closes the screen without changing resultCode, so the caller receives 0
        // and defaultFilter keeps its earlier values.
        findViewById(com.appz.dukkuba.R.id.ll_up).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void finish() {
        // The result is set before super.finish so that it is attached before the activity ends.
        // The exit transition is overridden right after finish, mirroring the entry animation set
        // in onCreate.
        setResult(resultCode);

        super.finish();
        //오른쪽으로 나가는 애니메이션
        overridePendingTransition(R.anim.atv_right_in, R.anim.atv_right_out);
    }

    /**
     * The order of steps matters. getCheckboxState fills the chk_ fields that settingFilter reads,
     * and resultCode is set before finish because finish hands it to setResult.
     */
    public void applyFilter() {
        getCheckboxState();     // 체크된 항목들의 상태 값 저장
        settingFilter();        // 적용버튼을 눌러 필터링한 조건들을 Preference에 저장
        resultCode = -1;
        finish();
    }

    public void getCheckboxState() {
        for (CheckBox c : allCheckBoxs) {
            if (c.isChecked()) {
                // Maps each checked box to its chk_ flag by view id. Unchecked boxes are skipped,
                // so their flags keep the value they already hold, and an id with no matching case
                // changes nothing.
                switch (c.getId()) {
                    // 계약방식
                    case R.id.cb_monthlyFee: { chk_monthlyFee = 1; break; }
                    case R.id.cb_forSale: { chk_forSale = 1; break; }
                    case R.id.cb_jeonSe: { chk_jeonSe = 1; break; }
                    case R.id.cb_shortTermRental: { chk_shortTermRental = 1; break; }
                    // 건물형태
                    case R.id.cb_villaHouse: { chk_villaHouse = 1; break; }
                    case R.id.cb_apart: { chk_apart = 1; break; }
                    case R.id.cb_op: { chk_op = 1; break; }
                    case R.id.cb_includeMaintenanceExpence: { chk_includeMaintenanceExpence = 1; break; }
                    // 방갯수
                    case R.id.cb_oneRoom: { chk_oneRoom = 1; break; }
                    case R.id.cb_twoRoom: { chk_twoRoom = 1; break; }
                    case R.id.cb_threeRoom: { chk_threeRoom = 1; break; }
                    // 완전지상/옥탑/반지하
                    case R.id.cb_oneToFiveFloor: { chk_oneToFiveFloor = 1; break; }
                    case R.id.cb_overFiveFloor: { chk_overFiveFloor = 1; break; }
                    case R.id.cb_semiGround: { chk_semiGround = 1; break; }
                    case R.id.cb_ocTop: { chk_ocTop = 1; break; }
                    // 방 크기
                    case R.id.cb_underFive: { chk_underFive = 1; break; }
                    case R.id.cb_fiveToTen: { chk_fiveToTen = 1; break; }
                    case R.id.cb_overTen: { chk_overTen = 1; break; }
                    // 기타 옵션
                    case com.appz.dukkuba.R.id.cb_newBuilding: { chk_newBuilding = 1; break; }
                    case com.appz.dukkuba.R.id.cb_parking: { chk_parking = 1; break; }
                    case R.id.cb_pet: { chk_pet = 1; break; }
                    case com.appz.dukkuba.R.id.cb_fullOption: { chk_fullOption = 1; break; }
                    case com.appz.dukkuba.R.id.cb_elev: { chk_elev = 1; break; }
                    case R.id.cb_loan: { chk_loan = 1; break; }
                    case R.id.cb_bigroad: { chk_bigroad = 1; break; }
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 저장된 상태로 다시 생성된 경우 바로 종료
        if (savedInstanceState != null) {
            // When the activity is recreated with saved state, it closes at once with result 0
            // instead of rebuilding the form, so everything below runs only on a fresh start.
            finish();
            return;
        }

        // 진입 애니메이션
        overridePendingTransition(R.anim.atv_left_in, R.anim.atv_left_out);
        setContentView(R.layout.activity_set_filter);

        // The three calls must run in this order: viewInit assigns the views, setupView builds the
        // array and listeners from them, and setFilterStates then checks boxes that must already
        // be bound.
        viewInit();
        setupView();

        // 현재 필터 값들로 체크박스 세팅
        setFilterStates();
    }

    /**
     * Does nothing while the shared filter is marked unset. Otherwise, the dialog's reset button
     * clears every box, returns both sliders to the full 0 to 19 range, and calls applyFilter,
     * which saves the cleared filter and closes the screen with RESULT_OK.
     */
    public void resetFilter(View v) {
        // 설정된 필터가 없으면 초기화하지 않음
        if (NornetroApplication.defaultFilter.is_set == 0 ) {
            return;
        }

        FilterResetDialog dialog = new FilterResetDialog(SetFilterActivity.this);
        dialog.setOnClickResetBtnListener(new FilterResetDialog.ClickResetBtn() {
            @Override
            public void onClickResetBtn() {
                for (CheckBox c : allCheckBoxs) {
                    c.setChecked(false);
                }

                // The full 0 to 19 range is exactly what settingFilter treats as unset, so
                // isDepoSet and isFeeSet stay false. With every box also cleared, is_set ends up
                // 0.
                seek_bar_deposit.setSelectedMinValue(0);
                seek_bar_deposit.setSelectedMaxValue(deposit_str_array.length-1);

                seek_bar_fee.setSelectedMinValue(0);
                seek_bar_fee.setSelectedMaxValue(fee_str_array.length-1);

                seek_bar_deposit.invalidate();
                seek_bar_fee.invalidate();

                // The texts match the labels at index 0 and at index 19 of both arrays, the ends
                // of the range just selected.
                tv_deposit_range.setText("0원" + " ~ " + "전체");
                tv_monthlyFee_range.setText("0원" + " ~ " + "전체");

                applyFilter();
            }
        });
        dialog.show();
    }

    /**
     * Copies each 0/1 field of defaultFilter onto its checkbox. A field equal to 1 checks its box,
     * and any other value, not only 0, unchecks it.
     */
    public void setFilterStates() {
        // 계약방식
        if (NornetroApplication.defaultFilter.monthlyFee == 1) { monthlyFeeCheckBox.setChecked(true); } else { monthlyFeeCheckBox.setChecked(false); }
        if (NornetroApplication.defaultFilter.forSale == 1) { forSaleCheckBox.setChecked(true); } else { forSaleCheckBox.setChecked(false); }
        if (NornetroApplication.defaultFilter.jeonSe == 1) { jeonSeCheckBox.setChecked(true); } else { jeonSeCheckBox.setChecked(false); }
        if (NornetroApplication.defaultFilter.shortTermRental == 1) { shortTermRentalCheckBox.setChecked(true); } else { shortTermRentalCheckBox.setChecked(false); }
        // 건물형태
        if (NornetroApplication.defaultFilter.villaHouse == 1) { villaHouseCheckBox.setChecked(true); } else { villaHouseCheckBox.setChecked(false); }
        if (NornetroApplication.defaultFilter.apart == 1) { apartCheckBox.setChecked(true); } else { apartCheckBox.setChecked(false); }
        if (NornetroApplication.defaultFilter.op == 1) { opCheckBox.setChecked(true); } else { opCheckBox.setChecked(false); }
        if (NornetroApplication.defaultFilter.includeMaintenanceExpence == 1) { includeMaintenanceExpenceCheckBox.setChecked(true); } else { includeMaintenanceExpenceCheckBox.setChecked(false); }
        // 방갯수
        if (NornetroApplication.defaultFilter.oneRoom == 1) { oneRoomCheckBox.setChecked(true); } else { oneRoomCheckBox.setChecked(false); }
        if (NornetroApplication.defaultFilter.twoRoom == 1) { twoRoomCheckBox.setChecked(true); } else { twoRoomCheckBox.setChecked(false); }
        if (NornetroApplication.defaultFilter.threeRoom == 1) { threeRoomCheckBox.setChecked(true); } else { threeRoomCheckBox.setChecked(false); }
        // 완전지상/옥탑/반지하
        if (NornetroApplication.defaultFilter.oneToFiveFloor == 1) { oneToFiveFloorCheckBox.setChecked(true); } else { oneToFiveFloorCheckBox.setChecked(false); }
        if (NornetroApplication.defaultFilter.semiGround == 1) { semiGroundCheckBox.setChecked(true); } else { semiGroundCheckBox.setChecked(false); }
        // Uses the mismatched pairing: overSixFloor drives overFiveFloorCheckBox, the same pairing
        // that settingFilter writes back.
        if (NornetroApplication.defaultFilter.overSixFloor == 1) { overFiveFloorCheckBox.setChecked(true); } else { overFiveFloorCheckBox.setChecked(false); }
        if (NornetroApplication.defaultFilter.ocTop == 1) { ocTopCheckBox.setChecked(true); } else { ocTopCheckBox.setChecked(false); }
        // 방 크기
        if (NornetroApplication.defaultFilter.underFive == 1) { underFiveCheckBox.setChecked(true); } else { underFiveCheckBox.setChecked(false); }
        // overSix drives fiveToTenCheckBox, and on the next line overEleven drives
        // overTenCheckBox, matching how settingFilter stores them.
        if (NornetroApplication.defaultFilter.overSix == 1) { fiveToTenCheckBox.setChecked(true); } else { fiveToTenCheckBox.setChecked(false); }
        if (NornetroApplication.defaultFilter.overEleven == 1) { overTenCheckBox.setChecked(true); } else { overTenCheckBox.setChecked(false); }
        // 기타 옵션
        if (NornetroApplication.defaultFilter.newBuilding == 1) { newBuildingCheckBox.setChecked(true); } else { newBuildingCheckBox.setChecked(false); }
        if (NornetroApplication.defaultFilter.parking == 1) { parkingCheckBox.setChecked(true); } else { parkingCheckBox.setChecked(false); }
        if (NornetroApplication.defaultFilter.pet == 1) { petCheckBox.setChecked(true); } else { petCheckBox.setChecked(false); }
        if (NornetroApplication.defaultFilter.fullOption == 1) { fullOptionCheckBox.setChecked(true); } else { fullOptionCheckBox.setChecked(false); }
        if (NornetroApplication.defaultFilter.elev == 1) { elevCheckBox.setChecked(true); } else { elevCheckBox.setChecked(false); }
        if (NornetroApplication.defaultFilter.loan == 1) { loanCheckBox.setChecked(true); } else { loanCheckBox.setChecked(false); }
        if (NornetroApplication.defaultFilter.bigroad == 1) { bigroadCheckBox.setChecked(true); } else { bigroadCheckBox.setChecked(false); }
    }

    /**
     * Writes each chk_ flag into its defaultFilter field as 1 or 0, and sets a group's flag when
     * any box in that group is 1. A slider counts as set only if its selection differs from the
     * full 0 to 19 range. For example, a deposit selection of 2 to 19 stores deposit_from 2 and
     * deposit_to 19 and sets isDepoSet, while 0 to 19 stores 0 and 19 and leaves it false.
     */
    public void settingFilter() {
        // 계약방식
        if (chk_monthlyFee == 1) { NornetroApplication.defaultFilter.monthlyFee = 1; isContractSet = true; } else { NornetroApplication.defaultFilter.monthlyFee = 0; }
        if (chk_jeonSe == 1) { NornetroApplication.defaultFilter.jeonSe = 1; isContractSet = true; } else { NornetroApplication.defaultFilter.jeonSe = 0; }
        if (chk_forSale == 1) { NornetroApplication.defaultFilter.forSale = 1; isContractSet = true; } else { NornetroApplication.defaultFilter.forSale = 0; }
        if (chk_shortTermRental == 1) { NornetroApplication.defaultFilter.shortTermRental = 1; isContractSet = true; } else { NornetroApplication.defaultFilter.shortTermRental = 0; }

        // 건물형태
        if (chk_villaHouse == 1) { NornetroApplication.defaultFilter.villaHouse = 1; isBuildingSet = true; } else { NornetroApplication.defaultFilter.villaHouse = 0; }
        if (chk_op == 1) { NornetroApplication.defaultFilter.op = 1; isBuildingSet = true; } else { NornetroApplication.defaultFilter.op = 0; }
        if (chk_apart == 1) { NornetroApplication.defaultFilter.apart = 1; isBuildingSet = true; } else { NornetroApplication.defaultFilter.apart = 0; }

        // 보증금
        if (seek_bar_deposit.getSelectedMinValue() == 0 && seek_bar_deposit.getSelectedMaxValue() == 19) { NornetroApplication.defaultFilter.deposit_from = 0; NornetroApplication.defaultFilter.deposit_to = 19; }
        else { NornetroApplication.defaultFilter.deposit_from = seek_bar_deposit.getSelectedMinValue(); NornetroApplication.defaultFilter.deposit_to = seek_bar_deposit.getSelectedMaxValue(); isDepoSet = true; }
        // 월세
        if (seek_bar_fee.getSelectedMinValue() == 0 && seek_bar_fee.getSelectedMaxValue() == 19) { NornetroApplication.defaultFilter.fee_from = 0; NornetroApplication.defaultFilter.fee_to = 19; }
        else { NornetroApplication.defaultFilter.fee_from = seek_bar_fee.getSelectedMinValue(); NornetroApplication.defaultFilter.fee_to = seek_bar_fee.getSelectedMaxValue(); isFeeSet = true; }

        // 관리비 포함
        if (chk_includeMaintenanceExpence == 1) { NornetroApplication.defaultFilter.includeMaintenanceExpence = 1; isIncludeMaintenanceExpenceSet = true; }else { NornetroApplication.defaultFilter.includeMaintenanceExpence = 0; }

        // 방 갯수
        if (chk_oneRoom == 1) { NornetroApplication.defaultFilter.oneRoom = 1; isRoomTypeSet = true; } else { NornetroApplication.defaultFilter.oneRoom = 0; }
        if (chk_twoRoom == 1) { NornetroApplication.defaultFilter.twoRoom = 1; isRoomTypeSet = true;} else { NornetroApplication.defaultFilter.twoRoom = 0; }
        if (chk_threeRoom == 1) { NornetroApplication.defaultFilter.threeRoom = 1; isRoomTypeSet = true; } else { NornetroApplication.defaultFilter.threeRoom = 0; }
        // 완전지상/옥탑/반지하
        if (chk_oneToFiveFloor == 1) { NornetroApplication.defaultFilter.oneToFiveFloor = 1; isFloorTypeSet = true; } else { NornetroApplication.defaultFilter.oneToFiveFloor = 0; }
        // chk_overFiveFloor is saved into overSixFloor, the field that setFilterStates reads back
        // for the same box.
        if (chk_overFiveFloor == 1) { NornetroApplication.defaultFilter.overSixFloor = 1; isFloorTypeSet = true; } else { NornetroApplication.defaultFilter.overSixFloor = 0; }
        if (chk_semiGround == 1) { NornetroApplication.defaultFilter.semiGround = 1; isFloorTypeSet = true; } else { NornetroApplication.defaultFilter.semiGround = 0; }
        if (chk_ocTop == 1) { NornetroApplication.defaultFilter.ocTop = 1; isFloorTypeSet = true; } else { NornetroApplication.defaultFilter.ocTop = 0; }

        // 방 크기
        if (chk_underFive == 1) { NornetroApplication.defaultFilter.underFive = 1; isRoomSizeSet = true; } else { NornetroApplication.defaultFilter.underFive = 0; }
        // chk_fiveToTen goes to overSix, and on the next line chk_overTen goes to overEleven, so
        // the round trip through setFilterStates restores the same boxes.
        if (chk_fiveToTen == 1) { NornetroApplication.defaultFilter.overSix = 1; isRoomSizeSet = true; } else { NornetroApplication.defaultFilter.overSix = 0; }
        if (chk_overTen == 1) { NornetroApplication.defaultFilter.overEleven = 1; isRoomSizeSet = true; } else { NornetroApplication.defaultFilter.overEleven = 0; }

        // 기타 옵션
        if (chk_newBuilding == 1) { NornetroApplication.defaultFilter.newBuilding = 1; isOptionSet = true; } else { NornetroApplication.defaultFilter.newBuilding = 0; }
        if (chk_parking == 1) { NornetroApplication.defaultFilter.parking = 1; isOptionSet = true; } else { NornetroApplication.defaultFilter.parking = 0; }
        if (chk_pet == 1) { NornetroApplication.defaultFilter.pet = 1; isOptionSet = true; } else { NornetroApplication.defaultFilter.pet = 0; }
        if (chk_fullOption == 1) { NornetroApplication.defaultFilter.fullOption = 1; isOptionSet = true; } else { NornetroApplication.defaultFilter.fullOption = 0; }
        if (chk_elev == 1) { NornetroApplication.defaultFilter.elev = 1; isOptionSet = true; } else { NornetroApplication.defaultFilter.elev = 0; }
        if (chk_loan == 1) { NornetroApplication.defaultFilter.loan = 1; isOptionSet = true; } else { NornetroApplication.defaultFilter.loan = 0; }
        if (chk_bigroad == 1) { NornetroApplication.defaultFilter.bigroad = 1; isOptionSet = true; } else { NornetroApplication.defaultFilter.bigroad = 0; }

        //isSet 설정해주기
        isFilterSet();

        // Saved after isFilterSet so the stored JSON carries the updated is_set. Builder() runs on
        // the shared object only after saving, so any change it makes to that object is not part
        // of the stored JSON.
        SharedPreferencesUtils.putJson("default_filter", NornetroApplication.defaultFilter);
        NornetroApplication.defaultFilter.Builder();
    }
}
