/*
 * Turns checkbox rows and index-based range sliders into the 0/1 flags, single-choice indices (-1
 * for none) and index ranges held by three global filter objects, one per main tab, and saves the
 * edited filter as JSON under its own preference key. The view must come from XML so that
 * onFinishInflate can find its container and buttons before any doSetupItem method runs. Each
 * setup method empties the container and rebuilds it. Setup and save share itemCategory,
 * checkBoxes in display order, itemIndex, itemTitle, isMulti and the two sliders, and a box's
 * position alone decides which filter field it writes.
 */
package com.nornetro.dukkubitwo.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.search.OneRoomTelSetFilterActivity;
import com.nornetro.dukkubitwo.search.RangeSeekBar;
import com.nornetro.dukkubitwo.search.SetFilterActivity;
import com.nornetro.dukkubitwo.search.ShareHouseSetFilterActivity;
import com.nornetro.dukkubitwo.sendbirdUtils.SharedPreferencesUtils;

import java.util.ArrayList;

/**
 * Drop-down panel that edits one search filter category at a time. A setup method builds the
 * controls from the global filters in NornetroApplication, the user edits them, and OK writes them
 * back through filterInfoUpdate and notifies the listener. The filter read and written depends on
 * NornetroApplication.mainTabSelected.
 */
public class TabItemLayoutV2 extends LinearLayout implements View.OnClickListener{

    /**
     * Category codes shared by the setup methods, filterInfoUpdate and the listener callback.
     * doSetupItemButton switches on them, and onClick passes the active one back through
     * onFilterChange. CATEGORY picks the main tab rather than a filter field, so OK skips
     * filterInfoUpdate for it. TYPE, HOUSING_TYPE, RESIDENCY_CONDITION and AGE are single-choice
     * and stored as an index. DEPOSIT and MONTHLYFREE use sliders. The rest are multi-choice, with
     * one 0/1 field per box.
     */
    public static final int TAB_ITEM_CATEGORY           = 1;
    public static final int TAB_ITEM_DEPOSIT            = 2;
    public static final int TAB_ITEM_MONTHLYFREE        = 3;
    public static final int TAB_ITEM_KIND               = 4;
    public static final int TAB_ITEM_BUILDINGFROM       = 5;
    public static final int TAB_ITEM_ROOMTYPE           = 6;
    public static final int TAB_ITEM_FLOOR              = 7;
    public static final int TAB_ITEM_SIZE               = 8;
    public static final int TAB_ITEM_OPTION             = 9;
    public static final int TAB_ITEM_TYPE               = 10;
    public static final int TAB_ITEM_HOUSING_TYPE       = 11;
    public static final int TAB_ITEM_RESIDENCY_CONDITION= 12;
    public static final int TAB_ITEM_AGE                = 13;
    public static final int TAB_ITEM_THEME              = 14;

    // 선택된 아이템의 카테고리
    private int itemCategory                    = 0;
    // 메인탭에서 선택된 탭의 타이틀
    private String itemTitle                    = "";
    // 단일 선택 항목에서 선택된 체크박스의 인덱스
    private int itemIndex                       = -1;
    /**
     * Boxes in display order. A box's position is the key filterInfoUpdate uses to pick the filter
     * field, so reordering labels in a setup method without reordering the matching switch cases
     * writes the wrong fields. Every setup method clears it except doSetupItemButtonGuide, which
     * never adds to it, and it is also cleared on detach.
     */
    private ArrayList<AppCompatCheckBox> checkBoxes = new ArrayList<>();
    /**
     * Fetched once in the constructor and used by every setup method to inflate rows with no
     * parent, so each row takes whatever LayoutParams it gets when it is added to the FlowLayout
     * or container.
     */
    private LayoutInflater inflater;
    /**
     * Maintenance-fee toggle from tab_item_monthlyfee. filterInfoUpdate reads it only for the
     * default and share-house tabs, and doSetupItemMonthlyFee hides it for the one-room-tel tab.
     */
    private AppCompatCheckBox   cb_includeMaintenanceExpence;
    /**
     * Holds the duplex checkbox of the last row built by doSetupItemFloor, because each row
     * reassigns it. The duplex value that is actually saved comes from isMulti.
     */
    private AppCompatCheckBox   cb_multilayer;
    /**
     * Both sliders work on indices into the string arrays of the filter activities, not on
     * amounts, so the span from 0 to length-1 is the full, unrestricted range.
     */
    private RangeSeekBar<Integer> seek_bar_fee;
    private RangeSeekBar<Integer> seek_bar_deposit;
    /**
     * Labels showing the chosen range as two array entries joined by " ~ ". The slider listeners
     * update them live.
     */
    private TextView            tv_monthlyFee_range;
    private TextView            tv_deposit_range;
    /**
     * Spacer next to the duplex checkbox in each floor row. Its visibility follows that checkbox
     * so the rows stay aligned.
     */
    private TextView            empty;
    /**
     * Container found in onFinishInflate. Each setup method except the guide empties it before
     * adding its own controls, so only one category is shown at a time.
     */
    private ViewGroup           layout;
    /**
     * Duplex choice for the floor panel. doSetupItemFloor loads it from defaultFilter.multilayer,
     * any row's duplex checkbox updates it, and filterInfoUpdate copies it to multilayer when the
     * category is FLOOR.
     */
    private boolean isMulti = false;
    /**
     * Receiver of change and hide events. It stays null until setOnFilterChangeListener is called
     * and is reset to null on detach, and every use checks for null first.
     */
    private FilterChangeListener listener;

    public TabItemLayoutV2(Context context) {
        this(context, null);
    }

    public TabItemLayoutV2(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here. The inflater comes from the context's system service. The
     * container and buttons are looked up later in onFinishInflate, so a view built only in code
     * has no container and the setup methods cannot run on it.
     */
    public TabItemLayoutV2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Registering the view as its own click listener makes it clickable. onClick acts on this
        // view only if its id is tl_TabItemLayout; any other id falls through the switch.
        setOnClickListener(this); // 터치 이벤트 소모
        inflater = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
    }

    /**
     * Enforces single selection after a box changes. For the tab chooser, the box whose text
     * equals itemTitle is checked. For the four index-based categories, the box at itemIndex is
     * checked and all others are cleared, and itemIndex -1 clears every box. Other categories are
     * left alone so multi-choice boxes stay independent. Each setChecked that flips another box
     * fires that box's listener, which calls back here. That nested pass sets the same values, so
     * the outer loop then finds nothing left to change.
     */
    private void updateCheckBoxStatus() {
        switch (itemCategory) {
            case TAB_ITEM_CATEGORY:
                for (CheckBox checkBox : checkBoxes) {
                    checkBox.setChecked( itemTitle.equals(checkBox.getText()) );
                }
                break;
            case TAB_ITEM_TYPE:
            case TAB_ITEM_HOUSING_TYPE:
            case TAB_ITEM_RESIDENCY_CONDITION:
            case TAB_ITEM_AGE:
                for (int i = 0; i < checkBoxes.size(); i++) {
                    checkBoxes.get(i).setChecked(itemIndex == i);
                }
                break;
        }
    }
    /**
     * Copies the open panel's controls into the filter for the current main tab, then recomputes
     * that filter's is_set and saves it. The tab is found by comparing mainTabSelected with three
     * string resources; if none matches, nothing is written or saved. Only the fields of
     * itemCategory are overwritten. A category that the tab has no case for falls into default,
     * but is_set and the save still run. It reads the controls built by the last setup call, so a
     * setup method for the same category must have run since the last detach.
     */
    private void filterInfoUpdate() {
        MDEBUG.d("filterInfoUpdate defaultFilter : " + itemCategory);
        // Default tab: every multi-choice category and both sliders have cases here; the
        // single-choice categories do not.
        if (getResources().getString(R.string.onetworoom).equals(NornetroApplication.mainTabSelected)) {
            switch (itemCategory) {
                case TAB_ITEM_BUILDINGFROM:
                    // Position i in checkBoxes picks a 0/1 field, and boxes past the listed cases
                    // are ignored. The order follows the BUILDINGFROM labels in doSetupItemButton;
                    // for example, the third box writes apart.
                    for ( int i = 0; i < checkBoxes.size(); i++) {
                        switch (i) {
                            case 0: NornetroApplication.defaultFilter.villaHouse = checkBoxes.get(i).isChecked() ? 1 : 0; break;
                            case 1: NornetroApplication.defaultFilter.op = checkBoxes.get(i).isChecked() ? 1 : 0; break;
                            case 2: NornetroApplication.defaultFilter.apart = checkBoxes.get(i).isChecked() ? 1 : 0; break;
                            case 3: NornetroApplication.defaultFilter.storeOffice = checkBoxes.get(i).isChecked() ? 1 : 0; break;
                        }
                    }

                    break;
                // Three boxes map to oneRoom, twoRoom and threeRoom in label order.
                case TAB_ITEM_ROOMTYPE:
                    for ( int i = 0; i < checkBoxes.size(); i++) {
                        switch (i) {
                            case 0: NornetroApplication.defaultFilter.oneRoom = checkBoxes.get(i).isChecked() ? 1 : 0; break;
                            case 1: NornetroApplication.defaultFilter.twoRoom = checkBoxes.get(i).isChecked() ? 1 : 0; break;
                            case 2: NornetroApplication.defaultFilter.threeRoom = checkBoxes.get(i).isChecked() ? 1 : 0; break;
                        }
                    }
                    break;
                case TAB_ITEM_DEPOSIT:
                    // Slider positions are stored as array indices. When the thumbs sit at both
                    // ends, index 0 and deposit_str_array.length-1, the stored pair is exactly the
                    // neutral pair that the is_set check below compares against; any other
                    // position is stored as selected. With a ten-entry array, 0..9 counts as
                    // unset, while 0..5 or 2..9 counts as set.
                    if (seek_bar_deposit.getSelectedMinValue() == 0){
                        if(seek_bar_deposit.getSelectedMaxValue() == SetFilterActivity.deposit_str_array.length-1){
                            NornetroApplication.defaultFilter.deposit_from = 0;
                            NornetroApplication.defaultFilter.deposit_to = SetFilterActivity.deposit_str_array.length-1;
                        }else {
                            NornetroApplication.defaultFilter.deposit_from = seek_bar_deposit.getSelectedMinValue();
                            NornetroApplication.defaultFilter.deposit_to = seek_bar_deposit.getSelectedMaxValue();
                        }
                    }else {
                        NornetroApplication.defaultFilter.deposit_from = seek_bar_deposit.getSelectedMinValue();
                        NornetroApplication.defaultFilter.deposit_to = seek_bar_deposit.getSelectedMaxValue();
                    }

                    break;
                case TAB_ITEM_MONTHLYFREE:
                    // 월세범위
                    if (seek_bar_fee.getSelectedMinValue() == 0){
                        // Same endpoint handling as the deposit case, measured against
                        // SetFilterActivity.fee_str_array.
                        if(seek_bar_fee.getSelectedMaxValue() == SetFilterActivity.fee_str_array.length-1){
                            NornetroApplication.defaultFilter.fee_from = 0;
                            NornetroApplication.defaultFilter.fee_to = SetFilterActivity.fee_str_array.length-1;
                        }else {
                            NornetroApplication.defaultFilter.fee_from = seek_bar_fee.getSelectedMinValue();
                            NornetroApplication.defaultFilter.fee_to = seek_bar_fee.getSelectedMaxValue();
                        }
                    }else {
                        NornetroApplication.defaultFilter.fee_from = seek_bar_fee.getSelectedMinValue();
                        NornetroApplication.defaultFilter.fee_to = seek_bar_fee.getSelectedMaxValue();
                    }
                    // The maintenance toggle is saved together with the fee range, so confirming
                    // the fee panel always rewrites it as well.
                    NornetroApplication.defaultFilter.includeMaintenanceExpence = (cb_includeMaintenanceExpence.isChecked() ? 1 : 0);
                    break;
                // Four boxes map to monthlyFee, jeonSe, forSale and shortTermRental in label
                // order.
                case TAB_ITEM_KIND:
                    for ( int i = 0; i < checkBoxes.size(); i++) {
                        switch (i) {
                            case 0: NornetroApplication.defaultFilter.monthlyFee = checkBoxes.get(i).isChecked() ? 1 : 0; break;
                            case 1: NornetroApplication.defaultFilter.jeonSe = checkBoxes.get(i).isChecked() ? 1 : 0; break;
                            case 2: NornetroApplication.defaultFilter.forSale = checkBoxes.get(i).isChecked() ? 1 : 0; break;
                            case 3: NornetroApplication.defaultFilter.shortTermRental = checkBoxes.get(i).isChecked() ? 1 : 0; break;
                        }
                    }

                    break;
                case TAB_ITEM_FLOOR:
                {
                    MDEBUG.d("defaultFilter cb_multilayer.isChecked() ? 1 : 0 : " + cb_multilayer.isChecked());
                    MDEBUG.d("defaultFilter cb_multilayer.isChecked() ? 1 : 0 : " + isMulti);
                    // The duplex flag comes from isMulti rather than from cb_multilayer.
                    // cb_multilayer points at the last floor row's checkbox, which is GONE, while
                    // the visible duplex box is on the first row.
                    if (isMulti)
                        NornetroApplication.defaultFilter.multilayer = 1;
                    else
                        NornetroApplication.defaultFilter.multilayer = 0;
                    // Five boxes map in the order built by doSetupItemFloor and by the FLOOR case
                    // of doSetupItemButton; both read the same five fields back when pre-checking.
                    for ( int i = 0; i < checkBoxes.size(); i++) {
                        switch (i) {
                            case 0: NornetroApplication.defaultFilter.oneToFiveFloor = checkBoxes.get(i).isChecked() ? 1 : 0; break;
                            case 1: NornetroApplication.defaultFilter.overSixFloor = checkBoxes.get(i).isChecked() ? 1 : 0; break;
                            case 2: NornetroApplication.defaultFilter.ocTop = checkBoxes.get(i).isChecked() ? 1 : 0; break;
                            case 3: NornetroApplication.defaultFilter.undeerGround = checkBoxes.get(i).isChecked() ? 1 : 0; break;
                            case 4: NornetroApplication.defaultFilter.semiGround = checkBoxes.get(i).isChecked() ? 1 : 0; break;
                        }
                    }

                    break;
                }
                // Three boxes, labelled underFive, fiveToTen and overTen, write underFive, overSix
                // and overEleven in that order.
                case TAB_ITEM_SIZE:
                    for ( int i = 0; i < checkBoxes.size(); i++) {
                        switch (i) {
                            case 0: NornetroApplication.defaultFilter.underFive = checkBoxes.get(i).isChecked() ? 1 : 0; break;
                            case 1: NornetroApplication.defaultFilter.overSix = checkBoxes.get(i).isChecked() ? 1 : 0; break;
                            case 2: NornetroApplication.defaultFilter.overEleven = checkBoxes.get(i).isChecked() ? 1 : 0; break;
                        }
                    }


                    break;
                // Eight boxes. This order must match the default-tab label list in the OPTION case
                // of doSetupItemButton, which differs from the other two tabs' lists.
                case TAB_ITEM_OPTION:
                    for ( int i = 0; i < checkBoxes.size(); i++) {
                        switch (i) {
                            case 0: NornetroApplication.defaultFilter.newBuilding = checkBoxes.get(i).isChecked() ? 1 : 0; break;
                            case 1: NornetroApplication.defaultFilter.fullOption = checkBoxes.get(i).isChecked() ? 1 : 0; break;
                            case 2: NornetroApplication.defaultFilter.parking = checkBoxes.get(i).isChecked() ? 1 : 0; break;
                            case 3: NornetroApplication.defaultFilter.elev = checkBoxes.get(i).isChecked() ? 1 : 0; break;
                            case 4: NornetroApplication.defaultFilter.pet = checkBoxes.get(i).isChecked() ? 1 : 0; break;
                            case 5: NornetroApplication.defaultFilter.loan = checkBoxes.get(i).isChecked() ? 1 : 0; break;
                            case 6: NornetroApplication.defaultFilter.bigroad = checkBoxes.get(i).isChecked() ? 1 : 0; break;
                            case 7: NornetroApplication.defaultFilter.analysis = checkBoxes.get(i).isChecked() ? 1 : 0; break;
                        }
                    }


                    break;
                default:
                    break;
            }

            // is_set is recomputed from the whole filter, not just the edited category, so
            // confirming one panel clears the flag only when every other field is also neutral.
            // Neutral means the full slider span for deposit and fee, 0 for each 0/1 field, and
            // includeMaintenanceExpence other than 1. For example, a filter with only jeonSe = 1
            // stays set even after the fee panel is confirmed at full range.
            boolean isFilterActive =
                    ( NornetroApplication.defaultFilter.deposit_from != 0
                            || NornetroApplication.defaultFilter.deposit_to != SetFilterActivity.deposit_str_array.length-1)
                            || ( NornetroApplication.defaultFilter.fee_from != 0
                            || NornetroApplication.defaultFilter.fee_to !=  SetFilterActivity.fee_str_array.length-1)
                            || NornetroApplication.defaultFilter.includeMaintenanceExpence == 1
                            || NornetroApplication.defaultFilter.monthlyFee != 0
                            || NornetroApplication.defaultFilter.jeonSe != 0
                            || NornetroApplication.defaultFilter.forSale != 0
                            || NornetroApplication.defaultFilter.shortTermRental != 0
                            || NornetroApplication.defaultFilter.villaHouse != 0
                            || NornetroApplication.defaultFilter.op != 0
                            || NornetroApplication.defaultFilter.apart != 0
                            || NornetroApplication.defaultFilter.storeOffice != 0
                            || NornetroApplication.defaultFilter.oneRoom != 0
                            || NornetroApplication.defaultFilter.twoRoom != 0
                            || NornetroApplication.defaultFilter.threeRoom != 0
                            || NornetroApplication.defaultFilter.oneToFiveFloor != 0
                            || NornetroApplication.defaultFilter.overSixFloor != 0
                            || NornetroApplication.defaultFilter.ocTop != 0
                            || NornetroApplication.defaultFilter.undeerGround != 0
                            || NornetroApplication.defaultFilter.semiGround != 0
                            || NornetroApplication.defaultFilter.multilayer != 0
                            || NornetroApplication.defaultFilter.underFive != 0
                            || NornetroApplication.defaultFilter.overSix != 0
                            || NornetroApplication.defaultFilter.overEleven != 0
                            || NornetroApplication.defaultFilter.newBuilding != 0
                            || NornetroApplication.defaultFilter.fullOption != 0
                            || NornetroApplication.defaultFilter.parking != 0
                            || NornetroApplication.defaultFilter.elev != 0
                            || NornetroApplication.defaultFilter.pet != 0
                            || NornetroApplication.defaultFilter.loan != 0
                            || NornetroApplication.defaultFilter.bigroad != 0
                            || NornetroApplication.defaultFilter.analysis != 0
            ;

                if (isFilterActive)
                    NornetroApplication.defaultFilter.is_set = 1;
                else
                    NornetroApplication.defaultFilter.is_set = 0;
            // Saved under the key default_filter, then Builder() is called on the same global
            // object. This happens on every OK for this tab, even when the category wrote nothing.
            SharedPreferencesUtils.putJson("default_filter", NornetroApplication.defaultFilter);
            NornetroApplication.defaultFilter.Builder();
        } else if(getResources().getString(R.string.oneroomtel).equals(NornetroApplication.mainTabSelected)){
            switch (itemCategory) {
                case TAB_ITEM_HOUSING_TYPE:
                    // The single-choice index is stored as is: 0-based for a checked box, -1 when
                    // none was left checked.
                    NornetroApplication.oneRoomTelFilter.housingtype = itemIndex;
                    break;

                case TAB_ITEM_OPTION:
                    // Thirteen option boxes, ordered as in the one-room-tel list of the OPTION
                    // case in doSetupItemButton.
                    for ( int i = 0; i < checkBoxes.size(); i++) {
                        switch (i) {
                            case 0: NornetroApplication.oneRoomTelFilter.newBuilding = checkBoxes.get(i).isChecked() ? 1 : 0; break;
                            case 1: NornetroApplication.oneRoomTelFilter.fullOption = checkBoxes.get(i).isChecked() ? 1 : 0; break;
                            case 2: NornetroApplication.oneRoomTelFilter.elev = checkBoxes.get(i).isChecked() ? 1 : 0; break;
                            case 3: NornetroApplication.oneRoomTelFilter.examineeonly = checkBoxes.get(i).isChecked() ? 1 : 0; break;
                            case 4: NornetroApplication.oneRoomTelFilter.deliveryfood = checkBoxes.get(i).isChecked() ? 1 : 0; break;
                            case 5: NornetroApplication.oneRoomTelFilter.parking = checkBoxes.get(i).isChecked() ? 1 : 0; break;
                            case 6: NornetroApplication.oneRoomTelFilter.outsidewindow = checkBoxes.get(i).isChecked() ? 1 : 0; break;
                            case 7: NornetroApplication.oneRoomTelFilter.insidewindow = checkBoxes.get(i).isChecked() ? 1 : 0; break;
                            case 8: NornetroApplication.oneRoomTelFilter.toilet = checkBoxes.get(i).isChecked() ? 1 : 0; break;
                            case 9: NornetroApplication.oneRoomTelFilter.showerroom = checkBoxes.get(i).isChecked() ? 1 : 0; break;
                            case 10: NornetroApplication.oneRoomTelFilter.airconditioner = checkBoxes.get(i).isChecked() ? 1 : 0; break;
                            case 11: NornetroApplication.oneRoomTelFilter.refrigerator = checkBoxes.get(i).isChecked() ? 1 : 0; break;
                            case 12: NornetroApplication.oneRoomTelFilter.wifi = checkBoxes.get(i).isChecked() ? 1 : 0; break;
                        }
                    }
                    break;
                case TAB_ITEM_MONTHLYFREE:
                    // 월세범위
                    if (seek_bar_fee.getSelectedMinValue() == 0){
                        // No maintenance toggle is read for this tab. The array length comes from
                        // the activity's companion accessor, the same one the fee setup uses.
                        if(seek_bar_fee.getSelectedMaxValue() == OneRoomTelSetFilterActivity.Companion.getFee_str_array().length-1){
                            NornetroApplication.oneRoomTelFilter.fee_from = 0;
                            NornetroApplication.oneRoomTelFilter.fee_to = OneRoomTelSetFilterActivity.Companion.getFee_str_array().length-1;
                        }else {
                            NornetroApplication.oneRoomTelFilter.fee_from = seek_bar_fee.getSelectedMinValue();
                            NornetroApplication.oneRoomTelFilter.fee_to = seek_bar_fee.getSelectedMaxValue();
                        }
                    }else {
                        NornetroApplication.oneRoomTelFilter.fee_from = seek_bar_fee.getSelectedMinValue();
                        NornetroApplication.oneRoomTelFilter.fee_to = seek_bar_fee.getSelectedMaxValue();
                    }
                    break;
                case TAB_ITEM_TYPE:
                    // Item type index from the TYPE panel, which pre-checks from this same field.
                    NornetroApplication.oneRoomTelFilter.itemtype = itemIndex;
                    break;

                default:
                    break;
            }

            // For the single-choice fields the neutral value is -1, so index 0, the first box,
            // counts as an active filter.
            boolean isFilterActive =
                    ( NornetroApplication.oneRoomTelFilter.fee_from != 0
                            || NornetroApplication.oneRoomTelFilter.fee_to != OneRoomTelSetFilterActivity.Companion.getFee_str_array().length-1)
                            || NornetroApplication.oneRoomTelFilter.itemtype != -1 || NornetroApplication.oneRoomTelFilter.housingtype != -1
                            || NornetroApplication.oneRoomTelFilter.newBuilding != 0
                            || NornetroApplication.oneRoomTelFilter.fullOption != 0
                            || NornetroApplication.oneRoomTelFilter.outsidewindow != 0
                            || NornetroApplication.oneRoomTelFilter.insidewindow != 0
                            || NornetroApplication.oneRoomTelFilter.elev != 0
                            || NornetroApplication.oneRoomTelFilter.examineeonly != 0
                            || NornetroApplication.oneRoomTelFilter.deliveryfood != 0
                            || NornetroApplication.oneRoomTelFilter.parking != 0
                            || NornetroApplication.oneRoomTelFilter.toilet != 0
                            || NornetroApplication.oneRoomTelFilter.showerroom != 0
                            || NornetroApplication.oneRoomTelFilter.airconditioner != 0
                            || NornetroApplication.oneRoomTelFilter.refrigerator != 0
                            || NornetroApplication.oneRoomTelFilter.wifi != 0 ;

                if (isFilterActive)
                    NornetroApplication.oneRoomTelFilter.is_set = 1;
                else
                    NornetroApplication.oneRoomTelFilter.is_set = 0;
            // Saved under oneroomtel_filter. Unlike the default tab, no Builder call follows.
            SharedPreferencesUtils.putJson("oneroomtel_filter", NornetroApplication.oneRoomTelFilter);
        } else if(getResources().getString(R.string.sharehouse).equals(NornetroApplication.mainTabSelected)){
            switch (itemCategory) {
                case TAB_ITEM_HOUSING_TYPE:
                    NornetroApplication.shareHouseFilter.housingtype = itemIndex;
                    break;
                case TAB_ITEM_DEPOSIT:
                    // Same endpoint handling as the default tab, measured against
                    // ShareHouseSetFilterActivity.deposit_str_array. The fee case below also saves
                    // the maintenance toggle for this tab.
                    if (seek_bar_deposit.getSelectedMinValue() == 0){
                        if(seek_bar_deposit.getSelectedMaxValue() == ShareHouseSetFilterActivity.deposit_str_array.length-1){
                            NornetroApplication.shareHouseFilter.deposit_from = 0;
                            NornetroApplication.shareHouseFilter.deposit_to = ShareHouseSetFilterActivity.deposit_str_array.length-1;
                        }else {
                            NornetroApplication.shareHouseFilter.deposit_from = seek_bar_deposit.getSelectedMinValue();
                            NornetroApplication.shareHouseFilter.deposit_to = seek_bar_deposit.getSelectedMaxValue();
                        }
                    }else {
                        NornetroApplication.shareHouseFilter.deposit_from = seek_bar_deposit.getSelectedMinValue();
                        NornetroApplication.shareHouseFilter.deposit_to = seek_bar_deposit.getSelectedMaxValue();
                    }

                    break;
                case TAB_ITEM_MONTHLYFREE:
                    // 월세범위
                    if (seek_bar_fee.getSelectedMinValue() == 0){
                        if(seek_bar_fee.getSelectedMaxValue() == ShareHouseSetFilterActivity.fee_str_array.length-1){
                            NornetroApplication.shareHouseFilter.fee_from = 0;
                            NornetroApplication.shareHouseFilter.fee_to = ShareHouseSetFilterActivity.fee_str_array.length-1;
                        }else {
                            NornetroApplication.shareHouseFilter.fee_from = seek_bar_fee.getSelectedMinValue();
                            NornetroApplication.shareHouseFilter.fee_to = seek_bar_fee.getSelectedMaxValue();
                        }
                    }else {
                        NornetroApplication.shareHouseFilter.fee_from = seek_bar_fee.getSelectedMinValue();
                        NornetroApplication.shareHouseFilter.fee_to = seek_bar_fee.getSelectedMaxValue();
                    }
                    NornetroApplication.shareHouseFilter.includeMaintenanceExpence = (cb_includeMaintenanceExpence.isChecked() ? 1 : 0);
                    break;
                case TAB_ITEM_RESIDENCY_CONDITION:
                    // Residency condition and age store the checked box index. With four labels
                    // each, the value is 0..3, or -1 when nothing is checked.
                    NornetroApplication.shareHouseFilter.residencycondition = itemIndex;
                    break;

                case TAB_ITEM_AGE:
                    NornetroApplication.shareHouseFilter.age = itemIndex;
                    break;
                // Seven boxes, ordered as in the share-house list of the OPTION case in
                // doSetupItemButton, where pet comes before the two delivery boxes.
                case TAB_ITEM_OPTION:
                    for ( int i = 0; i < checkBoxes.size(); i++) {
                        switch (i) {
                            case 0: NornetroApplication.shareHouseFilter.newBuilding = checkBoxes.get(i).isChecked() ? 1 : 0; break;
                            case 1: NornetroApplication.shareHouseFilter.fullOption = checkBoxes.get(i).isChecked() ? 1 : 0; break;
                            case 2: NornetroApplication.shareHouseFilter.elev = checkBoxes.get(i).isChecked() ? 1 : 0; break;
                            case 3: NornetroApplication.shareHouseFilter.pet = checkBoxes.get(i).isChecked() ? 1 : 0; break;
                            case 4: NornetroApplication.shareHouseFilter.deliverycourier = checkBoxes.get(i).isChecked() ? 1 : 0; break;
                            case 5: NornetroApplication.shareHouseFilter.deliveryfood = checkBoxes.get(i).isChecked() ? 1 : 0; break;
                            case 6: NornetroApplication.shareHouseFilter.parking = checkBoxes.get(i).isChecked() ? 1 : 0; break;
                        }
                    }
                    break;
                // Twelve theme boxes, indexed in the same order as the labels added in the THEME
                // case of doSetupItemButton.
                case TAB_ITEM_THEME:
                    for ( int i = 0; i < checkBoxes.size(); i++) {
                        switch (i) {
                            case 0: NornetroApplication.shareHouseFilter.multinational = checkBoxes.get(i).isChecked() ? 1 : 0; break;
                            case 1: NornetroApplication.shareHouseFilter.officeworkers = checkBoxes.get(i).isChecked() ? 1 : 0; break;
                            case 2: NornetroApplication.shareHouseFilter.newrecruits = checkBoxes.get(i).isChecked() ? 1 : 0; break;
                            case 3: NornetroApplication.shareHouseFilter.jobpreparation = checkBoxes.get(i).isChecked() ? 1 : 0; break;
                            case 4: NornetroApplication.shareHouseFilter.collegestudent = checkBoxes.get(i).isChecked() ? 1 : 0; break;
                            case 5: NornetroApplication.shareHouseFilter.youth = checkBoxes.get(i).isChecked() ? 1 : 0; break;
                            case 6: NornetroApplication.shareHouseFilter.founded = checkBoxes.get(i).isChecked() ? 1 : 0; break;
                            case 7: NornetroApplication.shareHouseFilter.culture = checkBoxes.get(i).isChecked() ? 1 : 0; break;
                            case 8: NornetroApplication.shareHouseFilter.travel = checkBoxes.get(i).isChecked() ? 1 : 0; break;
                            case 9: NornetroApplication.shareHouseFilter.healing = checkBoxes.get(i).isChecked() ? 1 : 0; break;
                            case 10: NornetroApplication.shareHouseFilter.freedom = checkBoxes.get(i).isChecked() ? 1 : 0; break;
                            case 11: NornetroApplication.shareHouseFilter.english = checkBoxes.get(i).isChecked() ? 1 : 0; break;
                        }
                    }
                    break;
                default:
                    break;
            }

            // Same whole-filter recomputation as the other tabs. residencycondition, housingtype
            // and age use -1 as neutral; the 0/1 fields use 0; deposit and fee use their full
            // span.
            boolean isFilterActive =
                    ( NornetroApplication.shareHouseFilter.deposit_from != 0
                            || NornetroApplication.shareHouseFilter.deposit_to != ShareHouseSetFilterActivity.deposit_str_array.length-1)
                            || ( NornetroApplication.shareHouseFilter.fee_from != 0
                            || NornetroApplication.shareHouseFilter.fee_to !=  ShareHouseSetFilterActivity.fee_str_array.length-1)
                            || NornetroApplication.shareHouseFilter.includeMaintenanceExpence == 1
                            || NornetroApplication.shareHouseFilter.residencycondition != -1 || NornetroApplication.shareHouseFilter.housingtype != -1
                            || NornetroApplication.shareHouseFilter.age != -1
                            || NornetroApplication.shareHouseFilter.newBuilding != 0
                            || NornetroApplication.shareHouseFilter.fullOption != 0
                            || NornetroApplication.shareHouseFilter.elev != 0
                            || NornetroApplication.shareHouseFilter.pet != 0
                            || NornetroApplication.shareHouseFilter.deliveryfood != 0
                            || NornetroApplication.shareHouseFilter.deliverycourier != 0
                            || NornetroApplication.shareHouseFilter.parking != 0
                            || NornetroApplication.shareHouseFilter.multinational != 0
                            || NornetroApplication.shareHouseFilter.jobpreparation != 0
                            || NornetroApplication.shareHouseFilter.newrecruits != 0
                            || NornetroApplication.shareHouseFilter.officeworkers != 0
                            || NornetroApplication.shareHouseFilter.collegestudent != 0
                            || NornetroApplication.shareHouseFilter.founded != 0
                            || NornetroApplication.shareHouseFilter.culture != 0
                            || NornetroApplication.shareHouseFilter.youth != 0
                            || NornetroApplication.shareHouseFilter.healing != 0
                            || NornetroApplication.shareHouseFilter.travel != 0
                            || NornetroApplication.shareHouseFilter.freedom != 0
                            || NornetroApplication.shareHouseFilter.english != 0 ;

                if (isFilterActive)
                    NornetroApplication.shareHouseFilter.is_set = 1;
                else
                    NornetroApplication.shareHouseFilter.is_set = 0;
                // Saved under sharehouse_filter.
                SharedPreferencesUtils.putJson("sharehouse_filter", NornetroApplication.shareHouseFilter);
        }
    }

    /**
     * Drops the listener and the built controls when the panel leaves the window. After a
     * reattach, the caller must set the listener again and call a setup method. Otherwise
     * checkBoxes is empty and the container has no children, so the box loops in filterInfoUpdate
     * write nothing while is_set and the save still run.
     */
    @Override
    protected void onDetachedFromWindow() {
        listener = null;
        if (checkBoxes != null) {
            checkBoxes.clear();
        }
        if (layout != null) {
            layout.removeAllViews();
        }
        super.onDetachedFromWindow();
    }

    /**
     * Runs after the XML children are inflated, so the container and both buttons exist from here
     * on. The layout must contain itemLayout, btn_Cancel and btn_Ok. Both buttons share onClick,
     * which tells them apart by id.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        layout = findViewById(R.id.itemLayout);
        findViewById(R.id.btn_Cancel).setOnClickListener(this);
        findViewById(R.id.btn_Ok).setOnClickListener(this);
    }


    /**
     * Builds the checkbox panel for a category. It resets the container, checkBoxes, itemCategory
     * and itemIndex, then adds a FlowLayout holding one tab_item_button row per label.
     * Multi-choice rows are pre-checked from the current filter by position. Single-choice rows
     * pre-check the box whose index equals the stored value, and each gets a listener that
     * maintains itemIndex. Deposit and monthly fee have no case here and leave an empty
     * FlowLayout; their own methods build them.
     */
    public void doSetupItemButton(int category) {
        layout.removeAllViews();
        checkBoxes.clear();
        itemCategory = category;
        // -1 is the no-selection value. It is overwritten below only if a single-choice box
        // matches the stored filter value.
        itemIndex = -1;

        // A fresh FlowLayout becomes the only child of the emptied container, and every row of
        // this call goes into it.
        FlowLayout flowLayout = new FlowLayout(getContext());
        layout.addView(flowLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        switch (itemCategory) {
            case TAB_ITEM_CATEGORY:
                // The tab chooser starts from the current main tab. itemTitle is what onClick
                // hands back on OK.
                itemTitle = NornetroApplication.mainTabSelected;

                ArrayList<String> tab_items = new ArrayList<>();
                tab_items.add(getResources().getString(R.string.onetworoom));
                tab_items.add(getResources().getString(R.string.oneroomtel));
                tab_items.add(getResources().getString(R.string.sharehouse));

                for (String tab_item : tab_items) {
                    View view = inflater.inflate(R.layout.tab_item_button, null);
                    AppCompatCheckBox checkBox;
                    // Labels of at most four characters use filterCheckBox and longer ones use
                    // filterCheckBox2. Both live in tab_item_button, and only the chosen one is
                    // made visible here; a five-character label, for example, goes to
                    // filterCheckBox2.
                    if (tab_item.length() <= 4)
                        checkBox = view.findViewById(R.id.filterCheckBox);
                    else
                        checkBox = view.findViewById(R.id.filterCheckBox2);
                    checkBox.setVisibility(View.VISIBLE);
                    checkBox.setText(tab_item);
                    flowLayout.addView(view);
                    checkBoxes.add(checkBox);
                    // The pre-check happens before the listener is attached, so it fires no
                    // callback and leaves itemTitle unchanged.
                    if (itemTitle.equals(tab_item)) {
                        checkBox.setChecked(true);
                    }
                    checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            // Checking a tab makes it the selection. Unchecking leaves itemTitle
                            // as is, so updateCheckBoxStatus checks that same box again and the
                            // chooser cannot be emptied. Example: with the second tab selected,
                            // tapping the third sets itemTitle to its label, and the update clears
                            // the second.
                            if (isChecked) {
                                itemTitle = buttonView.getText().toString();
                            }
                            updateCheckBoxStatus();
                        }
                    });
                }
                break;
            case TAB_ITEM_BUILDINGFROM:
                tab_items = new ArrayList<>();
                tab_items.add(getResources().getString(R.string.villaHouse));
                tab_items.add(getResources().getString(R.string.op));
                tab_items.add(getResources().getString(R.string.apart));
                tab_items.add(getResources().getString(R.string.storeOffice));

                for (String tab_item : tab_items) {
                    View view = inflater.inflate(R.layout.tab_item_button, null);
                    AppCompatCheckBox checkBox;
                    if (tab_item.length() <= 4)
                        checkBox = view.findViewById(R.id.filterCheckBox);
                    else
                        checkBox = view.findViewById(R.id.filterCheckBox2);
                    checkBox.setVisibility(View.VISIBLE);
                    checkBox.setText(tab_item);
                    flowLayout.addView(view);
                    checkBoxes.add(checkBox);
                    // checkBoxes.size() is read after the add, so case 1 is the first box. The
                    // single-choice cases compare before adding, so there the size is 0-based.
                    switch(checkBoxes.size()) {
                        case 1: checkBox.setChecked(NornetroApplication.defaultFilter.villaHouse == 1 ? true : false); break;
                        case 2: checkBox.setChecked(NornetroApplication.defaultFilter.op       == 1 ? true : false); break;
                        case 3: checkBox.setChecked(NornetroApplication.defaultFilter.apart    == 1 ? true : false); break;
                        case 4: checkBox.setChecked(NornetroApplication.defaultFilter.storeOffice == 1 ? true : false); break;
                    }
                    MDEBUG.d("TabItemLayout : "  + tab_item);
                }
                break;
            case TAB_ITEM_ROOMTYPE:
                tab_items = new ArrayList<>();
                tab_items.add(getResources().getString(R.string.oneRoom));
                tab_items.add(getResources().getString(R.string.twoRoom));
                tab_items.add(getResources().getString(R.string.ThreeRoom));

                for (String tab_item : tab_items) {
                    View view = inflater.inflate(R.layout.tab_item_button, null);
                    AppCompatCheckBox checkBox;
                    if (tab_item.length() <= 4)
                        checkBox = view.findViewById(R.id.filterCheckBox);
                    else
                        checkBox = view.findViewById(R.id.filterCheckBox2);
                    checkBox.setVisibility(View.VISIBLE);
                    checkBox.setText(tab_item);
                    flowLayout.addView(view);
                    checkBoxes.add(checkBox);

                    switch(checkBoxes.size()) {
                        case 1: checkBox.setChecked(NornetroApplication.defaultFilter.oneRoom == 1 ? true : false); break;
                        case 2: checkBox.setChecked(NornetroApplication.defaultFilter.twoRoom    == 1 ? true : false); break;
                        case 3: checkBox.setChecked(NornetroApplication.defaultFilter.threeRoom == 1 ? true : false); break;
                    }
                }
                break;
            case TAB_ITEM_SIZE:
                tab_items = new ArrayList<>();
                tab_items.add(getResources().getString(R.string.underFive));
                tab_items.add(getResources().getString(R.string.fiveToTen));
                tab_items.add(getResources().getString(R.string.overTen));

                for (String tab_item : tab_items) {
                    View view = inflater.inflate(R.layout.tab_item_button, null);
                    AppCompatCheckBox checkBox;
                    if (tab_item.length() <= 4)
                        checkBox = view.findViewById(R.id.filterCheckBox);
                    else
                        checkBox = view.findViewById(R.id.filterCheckBox2);
                    checkBox.setVisibility(View.VISIBLE);
                    checkBox.setText(tab_item);
                    flowLayout.addView(view);
                    checkBoxes.add(checkBox);

                    switch(checkBoxes.size()) {
                        case 1: checkBox.setChecked(NornetroApplication.defaultFilter.underFive == 1 ? true : false); break;
                        case 2: checkBox.setChecked(NornetroApplication.defaultFilter.overSix    == 1 ? true : false); break;
                        case 3: checkBox.setChecked(NornetroApplication.defaultFilter.overEleven == 1 ? true : false); break;
                    }
                }
                break;
            case TAB_ITEM_KIND:
                tab_items = new ArrayList<>();
                tab_items.add(getResources().getString(R.string.monthlyFee));
                tab_items.add(getResources().getString(R.string.jeonse));
                tab_items.add(getResources().getString(R.string.forSale));
                tab_items.add(getResources().getString(R.string.shortTermRental));

                for (String tab_item : tab_items) {
                    View view = inflater.inflate(R.layout.tab_item_button, null);
                    AppCompatCheckBox checkBox;
                    if (tab_item.length() <= 4)
                        checkBox = view.findViewById(R.id.filterCheckBox);
                    else
                        checkBox = view.findViewById(R.id.filterCheckBox2);
                    checkBox.setVisibility(View.VISIBLE);
                    checkBox.setText(tab_item);
                    flowLayout.addView(view);
                    checkBoxes.add(checkBox);

                    switch(checkBoxes.size()) {
                        case 1: checkBox.setChecked(NornetroApplication.defaultFilter.monthlyFee == 1 ? true : false); break;
                        case 2: checkBox.setChecked(NornetroApplication.defaultFilter.jeonSe    == 1 ? true : false); break;
                        case 3: checkBox.setChecked(NornetroApplication.defaultFilter.forSale == 1 ? true : false); break;
                        case 4: checkBox.setChecked(NornetroApplication.defaultFilter.shortTermRental == 1 ? true : false); break;
                    }
                }

                break;
            // This floor variant uses plain tab_item_button rows without the duplex checkbox.
            // doSetupItemFloor builds the variant with it, and only that method loads isMulti.
            case TAB_ITEM_FLOOR:
                tab_items = new ArrayList<>();
                tab_items.add(getResources().getString(R.string.oneToFiveFloor));
                tab_items.add(getResources().getString(R.string.overFiveFloor));
                tab_items.add(getResources().getString(R.string.ocTop));
                tab_items.add(getResources().getString(R.string.underGround));
                tab_items.add(getResources().getString(R.string.semiGround));

                for (String tab_item : tab_items) {
                    View view = inflater.inflate(R.layout.tab_item_button, null);
                    AppCompatCheckBox checkBox;
                    if (tab_item.length() <= 4)
                        checkBox = view.findViewById(R.id.filterCheckBox);
                    else
                        checkBox = view.findViewById(R.id.filterCheckBox2);
                    checkBox.setVisibility(View.VISIBLE);
                    checkBox.setText(tab_item);
                    flowLayout.addView(view);
                    checkBoxes.add(checkBox);
                    switch(checkBoxes.size()) {
                        case 1: checkBox.setChecked(NornetroApplication.defaultFilter.oneToFiveFloor == 1 ? true : false); break;
                        case 2: checkBox.setChecked(NornetroApplication.defaultFilter.overSixFloor    == 1 ? true : false); break;
                        case 3: checkBox.setChecked(NornetroApplication.defaultFilter.ocTop == 1 ? true : false); break;
                        case 4: checkBox.setChecked(NornetroApplication.defaultFilter.undeerGround == 1 ? true : false); break;
                        case 5: checkBox.setChecked(NornetroApplication.defaultFilter.semiGround == 1 ? true : false); break;
                    }

                }

                break;
            // The label list depends on the main tab. If mainTabSelected matches none of the three
            // strings, the list stays empty and the panel has no boxes.
            case TAB_ITEM_OPTION:
                tab_items = new ArrayList<>();
                if (getResources().getString(R.string.onetworoom).equals(NornetroApplication.mainTabSelected)) {
                    tab_items.add(getResources().getString(R.string.newBuilding));
                    tab_items.add(getResources().getString(R.string.fullOption));
                    tab_items.add(getResources().getString(R.string.parking));
                    tab_items.add(getResources().getString(R.string.elev));
                    tab_items.add(getResources().getString(R.string.pet));
                    tab_items.add(getResources().getString(R.string.loan));
                    tab_items.add(getResources().getString(R.string.big_road));
                    tab_items.add(getResources().getString(R.string.analysis));
                }else if(getResources().getString(R.string.oneroomtel).equals(NornetroApplication.mainTabSelected)){

                    tab_items.add(getResources().getString(R.string.newBuilding));
                    tab_items.add(getResources().getString(R.string.fullOption));
                    tab_items.add(getResources().getString(R.string.elev));
                    tab_items.add(getResources().getString(R.string.examinee_only));
                    tab_items.add(getResources().getString(R.string.delivery_food));
                    tab_items.add(getResources().getString(R.string.parking));
                    tab_items.add(getResources().getString(R.string.outside_window));
                    tab_items.add(getResources().getString(R.string.inside_window));
                    tab_items.add(getResources().getString(R.string.private_toilet));
                    tab_items.add(getResources().getString(R.string.private_shower_room));
                    tab_items.add(getResources().getString(R.string.private_air_conditioner));
                    tab_items.add(getResources().getString(R.string.private_refrigerator));
                    tab_items.add(getResources().getString(R.string.wifi));

                }else if(getResources().getString(R.string.sharehouse).equals(NornetroApplication.mainTabSelected)){

                    tab_items.add(getResources().getString(R.string.newBuilding));
                    tab_items.add(getResources().getString(R.string.fullOption));
                    tab_items.add(getResources().getString(R.string.elev));
                    tab_items.add(getResources().getString(R.string.pet));
                    tab_items.add(getResources().getString(R.string.delivery_courier));
                    tab_items.add(getResources().getString(R.string.delivery_food));
                    tab_items.add(getResources().getString(R.string.parking));

                }
                for (String tab_item : tab_items) {
                    View view = inflater.inflate(R.layout.tab_item_button, null);
                    AppCompatCheckBox checkBox;
                    if (tab_item.length() <= 4)
                        checkBox = view.findViewById(R.id.filterCheckBox);
                    else
                        checkBox = view.findViewById(R.id.filterCheckBox2);
                    checkBox.setVisibility(View.VISIBLE);
                    checkBox.setText(tab_item);
                    flowLayout.addView(view);
                    checkBoxes.add(checkBox);

                    // The pre-check uses the same tab test as the label list, so labels and stored
                    // fields come from the same filter.
                    if(getResources().getString(R.string.onetworoom).equals(NornetroApplication.mainTabSelected)){
                        switch(checkBoxes.size()) {
                            case 1: checkBox.setChecked(NornetroApplication.defaultFilter.newBuilding == 1 ? true : false); break;
                            case 2: checkBox.setChecked(NornetroApplication.defaultFilter.fullOption    == 1 ? true : false); break;
                            case 3: checkBox.setChecked(NornetroApplication.defaultFilter.parking == 1 ? true : false); break;
                            case 4: checkBox.setChecked(NornetroApplication.defaultFilter.elev == 1 ? true : false); break;
                            case 5: checkBox.setChecked(NornetroApplication.defaultFilter.pet == 1 ? true : false); break;
                            case 6: checkBox.setChecked(NornetroApplication.defaultFilter.loan == 1 ? true : false); break;
                            case 7: checkBox.setChecked(NornetroApplication.defaultFilter.bigroad == 1 ? true : false); break;
                            case 8: checkBox.setChecked(NornetroApplication.defaultFilter.analysis == 1 ? true : false); break;
                        }
                    }else if(getResources().getString(R.string.oneroomtel).equals(NornetroApplication.mainTabSelected)){
                        switch(checkBoxes.size()) {
                            case 1: checkBox.setChecked(NornetroApplication.oneRoomTelFilter.newBuilding == 1 ? true : false); break;
                            case 2: checkBox.setChecked(NornetroApplication.oneRoomTelFilter.fullOption    == 1 ? true : false); break;
                            case 3: checkBox.setChecked(NornetroApplication.oneRoomTelFilter.elev == 1 ? true : false); break;
                            case 4: checkBox.setChecked(NornetroApplication.oneRoomTelFilter.examineeonly == 1 ? true : false); break;
                            case 5: checkBox.setChecked(NornetroApplication.oneRoomTelFilter.deliveryfood == 1 ? true : false); break;
                            case 6: checkBox.setChecked(NornetroApplication.oneRoomTelFilter.parking == 1 ? true : false); break;
                            case 7: checkBox.setChecked(NornetroApplication.oneRoomTelFilter.outsidewindow == 1 ? true : false); break;
                            case 8: checkBox.setChecked(NornetroApplication.oneRoomTelFilter.insidewindow == 1 ? true : false); break;
                            case 9: checkBox.setChecked(NornetroApplication.oneRoomTelFilter.toilet == 1 ? true : false); break;
                            case 10: checkBox.setChecked(NornetroApplication.oneRoomTelFilter.showerroom == 1 ? true : false); break;
                            case 11: checkBox.setChecked(NornetroApplication.oneRoomTelFilter.airconditioner == 1 ? true : false); break;
                            case 12: checkBox.setChecked(NornetroApplication.oneRoomTelFilter.refrigerator == 1 ? true : false); break;
                            case 13: checkBox.setChecked(NornetroApplication.oneRoomTelFilter.wifi == 1 ? true : false); break;
                        }
                    }else if(getResources().getString(R.string.sharehouse).equals(NornetroApplication.mainTabSelected)) {
                        switch (checkBoxes.size()) {
                            case 1:
                                checkBox.setChecked(NornetroApplication.shareHouseFilter.newBuilding == 1 ? true : false);
                                break;
                            case 2:
                                checkBox.setChecked(NornetroApplication.shareHouseFilter.fullOption == 1 ? true : false);
                                break;
                            case 3:
                                checkBox.setChecked(NornetroApplication.shareHouseFilter.elev == 1 ? true : false);
                                break;
                            case 4:
                                checkBox.setChecked(NornetroApplication.shareHouseFilter.pet == 1 ? true : false);
                                break;
                            case 5:
                                checkBox.setChecked(NornetroApplication.shareHouseFilter.deliverycourier == 1 ? true : false);
                                break;
                            case 6:
                                checkBox.setChecked(NornetroApplication.shareHouseFilter.deliveryfood == 1 ? true : false);
                                break;
                            case 7:
                                checkBox.setChecked(NornetroApplication.shareHouseFilter.parking == 1 ? true : false);
                                break;
                        }
                    }
                }
                break;
            // Item type is single-choice and always pre-checks from oneRoomTelFilter.itemtype,
            // whichever main tab is active.
            case TAB_ITEM_TYPE:
                tab_items = new ArrayList<>();
                tab_items.add(getResources().getString(R.string.unisex));
                tab_items.add(getResources().getString(R.string.women_only));
                tab_items.add(getResources().getString(R.string.men_only));
                tab_items.add(getResources().getString(R.string.separation_of_man_and_woman));
                for (String tab_item : tab_items) {
                    View view = inflater.inflate(R.layout.tab_item_button, null);
                    AppCompatCheckBox checkBox;
                    if (tab_item.length() <= 4)
                        checkBox = view.findViewById(R.id.filterCheckBox);
                    else
                        checkBox = view.findViewById(R.id.filterCheckBox2);
                    checkBox.setVisibility(View.VISIBLE);
                    checkBox.setText(tab_item);
                    flowLayout.addView(view);
                    // Compared before the add, so checkBoxes.size() is this box's 0-based index; a
                    // stored 2 checks the third label. setChecked runs before the listener exists,
                    // so itemIndex is set here directly.
                    if(checkBoxes.size() == NornetroApplication.oneRoomTelFilter.itemtype){
                        itemIndex = checkBoxes.size();
                        checkBox.setChecked(true);
                    }
                    checkBoxes.add(checkBox);
                    checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            // Single-choice listener. Checking records the box index. Unchecking
                            // resets itemIndex only if this box was the selection, because
                            // updateCheckBoxStatus also unchecks the old box in code, and that
                            // callback must not wipe the new choice. Trace with the second box
                            // selected (itemIndex 1): tapping the fourth sets itemIndex to 3, the
                            // update unchecks box 1, and its callback sees 1 != 3 and keeps 3.
                            // Tapping the fourth again sets -1 and clears all.
                            if (isChecked) {
                                itemIndex = checkBoxes.indexOf(buttonView);
                            } else {
                                if (checkBoxes.indexOf(buttonView) == itemIndex) {
                                    itemIndex = -1;
                                }
                            }
                            updateCheckBoxStatus();
                        }
                    });
                }
            break;
            // Two labels per tab, different for one-room-tel and share-house; on any other tab the
            // list is empty. The stored housingtype of the matching filter is pre-checked.
            case TAB_ITEM_HOUSING_TYPE:
                tab_items = new ArrayList<>();
                if(getResources().getString(R.string.oneroomtel).equals(NornetroApplication.mainTabSelected)) {
                    tab_items.add(getResources().getString(R.string.single_room));
                    tab_items.add(getResources().getString(R.string.double_room));
                }else if(getResources().getString(R.string.sharehouse).equals(NornetroApplication.mainTabSelected)) {
                    tab_items.add(getResources().getString(R.string.private_room));
                    tab_items.add(getResources().getString(R.string.multi_room));
                }
                for (String tab_item : tab_items) {
                    View view = inflater.inflate(R.layout.tab_item_button, null);
                    AppCompatCheckBox checkBox;
                    if (tab_item.length() <= 4)
                        checkBox = view.findViewById(R.id.filterCheckBox);
                    else
                        checkBox = view.findViewById(R.id.filterCheckBox2);
                    checkBox.setVisibility(View.VISIBLE);
                    checkBox.setText(tab_item);
                    flowLayout.addView(view);
                    if (getResources().getString(R.string.oneroomtel).equals(NornetroApplication.mainTabSelected)) {
                        if (checkBoxes.size() == NornetroApplication.oneRoomTelFilter.housingtype){
                            itemIndex = checkBoxes.size();
                            checkBox.setChecked(true);
                        }
                    }else if(getResources().getString(R.string.sharehouse).equals(NornetroApplication.mainTabSelected)){
                        if (checkBoxes.size() == NornetroApplication.shareHouseFilter.housingtype){
                            itemIndex = checkBoxes.size();
                            checkBox.setChecked(true);
                        }
                    }

                    checkBoxes.add(checkBox);
                    checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked) {
                                itemIndex = checkBoxes.indexOf(buttonView);
                            } else {
                                if (checkBoxes.indexOf(buttonView) == itemIndex) {
                                    itemIndex = -1;
                                }
                            }
                            updateCheckBoxStatus();
                        }
                    });
                }
                break;
            // Uses the same four labels as TYPE, but pre-checks from
            // shareHouseFilter.residencycondition, and filterInfoUpdate writes back to that field.
            case TAB_ITEM_RESIDENCY_CONDITION:
                tab_items = new ArrayList<>();
                tab_items.add(getResources().getString(R.string.unisex));
                tab_items.add(getResources().getString(R.string.women_only));
                tab_items.add(getResources().getString(R.string.men_only));
                tab_items.add(getResources().getString(R.string.separation_of_man_and_woman));
                for (String tab_item : tab_items) {
                    View view = inflater.inflate(R.layout.tab_item_button, null);
                    AppCompatCheckBox checkBox;
                    if (tab_item.length() <= 4)
                        checkBox = view.findViewById(R.id.filterCheckBox);
                    else
                        checkBox = view.findViewById(R.id.filterCheckBox2);
                    checkBox.setVisibility(View.VISIBLE);
                    checkBox.setText(tab_item);
                    flowLayout.addView(view);

                    if(checkBoxes.size() == NornetroApplication.shareHouseFilter.residencycondition){
                        itemIndex = checkBoxes.size();
                        checkBox.setChecked(true);
                    }

                    checkBoxes.add(checkBox);
                    checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked) {
                                itemIndex = checkBoxes.indexOf(buttonView);
                            } else {
                                if (checkBoxes.indexOf(buttonView) == itemIndex) {
                                    itemIndex = -1;
                                }
                            }
                            updateCheckBoxStatus();
                        }
                    });
                }
                break;
            // Four age labels. Index 0..3 maps to shareHouseFilter.age, which is read regardless
            // of the main tab.
            case TAB_ITEM_AGE:
                tab_items = new ArrayList<>();
                tab_items.add(getResources().getString(R.string.age10));
                tab_items.add(getResources().getString(R.string.age20));
                tab_items.add(getResources().getString(R.string.age30));
                tab_items.add(getResources().getString(R.string.age40));
                for (String tab_item : tab_items) {
                    View view = inflater.inflate(R.layout.tab_item_button, null);
                    AppCompatCheckBox checkBox;
                    if (tab_item.length() <= 4)
                        checkBox = view.findViewById(R.id.filterCheckBox);
                    else
                        checkBox = view.findViewById(R.id.filterCheckBox2);
                    checkBox.setVisibility(View.VISIBLE);
                    checkBox.setText(tab_item);
                    flowLayout.addView(view);

                    if(checkBoxes.size() == NornetroApplication.shareHouseFilter.age){
                        itemIndex = checkBoxes.size();
                        checkBox.setChecked(true);
                    }

                    checkBoxes.add(checkBox);
                    checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked) {
                                itemIndex = checkBoxes.indexOf(buttonView);
                            } else {
                                if (checkBoxes.indexOf(buttonView) == itemIndex) {
                                    itemIndex = -1;
                                }
                            }
                            updateCheckBoxStatus();
                        }
                    });
                }
                break;
            // Multi-choice, using the share-house filter only. Box order matches the numbered list
            // in the comment below and the THEME case in filterInfoUpdate.
            case TAB_ITEM_THEME:
                MDEBUG.d("TAB_ITEM_THEME");
                tab_items = new ArrayList<>();
                tab_items.add(getResources().getString(R.string.multinational));
                tab_items.add(getResources().getString(R.string.office_workers));
                tab_items.add(getResources().getString(R.string.new_recruits));
                tab_items.add(getResources().getString(R.string.job_preparation));
                tab_items.add(getResources().getString(R.string.college_student));
                tab_items.add(getResources().getString(R.string.youth));
                tab_items.add(getResources().getString(R.string.founded));
                tab_items.add(getResources().getString(R.string.culture));
                tab_items.add(getResources().getString(R.string.travel));
                tab_items.add(getResources().getString(R.string.healing));
                tab_items.add(getResources().getString(R.string.freedom));
                tab_items.add(getResources().getString(R.string.english));
                MDEBUG.d("TAB_ITEM_THEME : " + itemTitle);
                for (String tab_item : tab_items) {
                    View view = inflater.inflate(R.layout.tab_item_button, null);
                    AppCompatCheckBox checkBox;
                    if (tab_item.length() <= 4)
                        checkBox = view.findViewById(R.id.filterCheckBox);
                    else
                        checkBox = view.findViewById(R.id.filterCheckBox2);
                    checkBox.setVisibility(View.VISIBLE);
                    checkBox.setText(tab_item);
                    flowLayout.addView(view);

                    checkBoxes.add(checkBox);

                    /**
                     * 일-다국적  이-사무직근로자 삼-신입사원
                     * 사-취업준비생 오-대학(원)생  육-젊은층(26~35세)
                     * 칠-창업자 팔- 문화공유자 구- 함께여행자
                     * 십-힐링공유자 십일-자유분방우정생활
                     * 십이-영어학습공유자
                     */
                    switch(checkBoxes.size()) {
                        case 1: checkBox.setChecked(NornetroApplication.shareHouseFilter.multinational == 1 ? true : false); break;
                        case 2: checkBox.setChecked(NornetroApplication.shareHouseFilter.officeworkers == 1 ? true : false); break;
                        case 3: checkBox.setChecked(NornetroApplication.shareHouseFilter.newrecruits == 1 ? true : false); break;
                        case 4: checkBox.setChecked(NornetroApplication.shareHouseFilter.jobpreparation == 1 ? true : false); break;
                        case 5: checkBox.setChecked(NornetroApplication.shareHouseFilter.collegestudent == 1 ? true : false); break;
                        case 6: checkBox.setChecked(NornetroApplication.shareHouseFilter.youth == 1 ? true : false); break;
                        case 7: checkBox.setChecked(NornetroApplication.shareHouseFilter.founded == 1 ? true : false); break;
                        case 8: checkBox.setChecked(NornetroApplication.shareHouseFilter.culture == 1 ? true : false); break;
                        case 9: checkBox.setChecked(NornetroApplication.shareHouseFilter.travel == 1 ? true : false); break;
                        case 10: checkBox.setChecked(NornetroApplication.shareHouseFilter.healing == 1 ? true : false); break;
                        case 11: checkBox.setChecked(NornetroApplication.shareHouseFilter.freedom == 1 ? true : false); break;
                        case 12: checkBox.setChecked(NornetroApplication.shareHouseFilter.english == 1 ? true : false); break;
                    }
                }
                break;
        }
    }

    /**
     * Builds a read-only copy of the tab chooser with the first tab checked. It does not clear the
     * container, reset checkBoxes or set itemCategory. Its boxes are not added to checkBoxes and
     * get no listener, so each extra call appends another FlowLayout, and OK acts on whatever
     * category was set before.
     */
    public void doSetupItemButtonGuide() {
        FlowLayout flowLayout = new FlowLayout(getContext());
        layout.addView(flowLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        itemTitle = getResources().getString(R.string.onetworoom);

        ArrayList<String> tab_items = new ArrayList<>();
        tab_items.add(getResources().getString(R.string.onetworoom));
        tab_items.add(getResources().getString(R.string.oneroomtel));
        tab_items.add(getResources().getString(R.string.sharehouse));


        for (String tab_item : tab_items) {
            View view = inflater.inflate(R.layout.tab_item_button, null);
            AppCompatCheckBox checkBox;
            if (tab_item.length() <= 4)
                checkBox = view.findViewById(R.id.filterCheckBox);
            else
                checkBox = view.findViewById(R.id.filterCheckBox2);
            checkBox.setVisibility(View.VISIBLE);
            checkBox.setText(tab_item);
            flowLayout.addView(view);

            // Disabled boxes cannot be toggled, so the guide keeps showing the first tab as
            // checked.
            checkBox.setEnabled(false);

            if (itemTitle.equals(tab_item)) {
                checkBox.setChecked(true);
            }
        }
    }

    /**
     * Builds the deposit slider panel from tab_item_deposit. The slider runs over indices
     * 0..length-1 of the tab's deposit string array and starts at the stored deposit_from and
     * deposit_to. These must be valid indices, because they also index the label array. Only the
     * default and share-house tabs are handled.
     */
    public void doSetupItemDeposit() {

        layout.removeAllViews();
        checkBoxes.clear();
        itemCategory = TAB_ITEM_DEPOSIT;
        View view = inflater.inflate(R.layout.tab_item_deposit, null);
        layout.addView(view);

        tv_deposit_range = (TextView) view.findViewById(R.id.tv_deposit_range);

        seek_bar_deposit =  (RangeSeekBar<Integer>) view.findViewById(R.id.seek_bar_depo);
        // Notifying while dragging lets the listener refresh the range label as a thumb moves, not
        // only when it is released.
        seek_bar_deposit.setNotifyWhileDragging(true);
        if (getResources().getString(R.string.onetworoom).equals(NornetroApplication.mainTabSelected)) {
            seek_bar_deposit.setRangeValues(0, SetFilterActivity.deposit_str_array.length - 1);
            seek_bar_deposit.setSelectedMinValue(NornetroApplication.defaultFilter.deposit_from);
            seek_bar_deposit.setSelectedMaxValue(NornetroApplication.defaultFilter.deposit_to);

            // Label for the stored range. For example, deposit_from 2 and deposit_to 5 show entry
            // 2, then " ~ ", then entry 5.
            tv_deposit_range.setText(SetFilterActivity.deposit_str_array[NornetroApplication.defaultFilter.deposit_from] + " ~ " + SetFilterActivity.deposit_str_array[NornetroApplication.defaultFilter.deposit_to]);

            seek_bar_deposit.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener<Integer>() {
                @Override
                public void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, Integer minValue, Integer maxValue) {
                    tv_deposit_range.setText(SetFilterActivity.deposit_str_array[minValue] + " ~ " + SetFilterActivity.deposit_str_array[maxValue]);
                }
            });
        }else if(getResources().getString(R.string.sharehouse).equals(NornetroApplication.mainTabSelected)) {
                // Share-house uses its own activity's deposit array, so the slider's top index
                // follows that array's length rather than the default tab's.
                seek_bar_deposit.setRangeValues(0, ShareHouseSetFilterActivity.deposit_str_array.length - 1);
                seek_bar_deposit.setSelectedMinValue(NornetroApplication.shareHouseFilter.deposit_from);
                seek_bar_deposit.setSelectedMaxValue(NornetroApplication.shareHouseFilter.deposit_to);

                tv_deposit_range.setText(ShareHouseSetFilterActivity.deposit_str_array[NornetroApplication.shareHouseFilter.deposit_from] + " ~ " + ShareHouseSetFilterActivity.deposit_str_array[NornetroApplication.shareHouseFilter.deposit_to]);

                seek_bar_deposit.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener<Integer>() {
                    @Override
                    public void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, Integer minValue, Integer maxValue) {
                        tv_deposit_range.setText(ShareHouseSetFilterActivity.deposit_str_array[minValue] + " ~ " + ShareHouseSetFilterActivity.deposit_str_array[maxValue]);
                    }
                });
            } else {
                // Any other tab leaves after the layout is added, so the slider keeps no range,
                // selection or listener, and the redraw below is skipped.
                return;
            }
        seek_bar_deposit.invalidate();

    }

    /**
     * Floor panel with the duplex option. Each of the five rows inflates tab_item_floor, which
     * holds the duplex checkbox, a spacer and the two label checkboxes. The duplex checkbox is
     * visible on the first row, invisible but still taking space on rows two to four, and gone on
     * the fifth. Every row's duplex box is pre-checked from multilayer and feeds isMulti, but only
     * the visible first one receives taps.
     */
    public void doSetupItemFloor() {
        layout.removeAllViews();
        checkBoxes.clear();
        itemCategory = TAB_ITEM_FLOOR;

        FlowLayout flowLayout = new FlowLayout(getContext());
        layout.addView(flowLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ArrayList<String> tab_items = new ArrayList<>();
        tab_items.add(getResources().getString(R.string.oneToFiveFloor));
        tab_items.add(getResources().getString(R.string.overFiveFloor));
        tab_items.add(getResources().getString(R.string.ocTop));
        tab_items.add(getResources().getString(R.string.underGround));
        tab_items.add(getResources().getString(R.string.semiGround));

        for (String tab_item : tab_items) {
            View view = inflater.inflate(R.layout.tab_item_floor, null);
            cb_multilayer = (AppCompatCheckBox) view.findViewById(R.id.cb_multilayer);
            empty =  (TextView) view.findViewById(R.id.empty);
            // 복층 체크박스는 첫 항목에만 보이고, 마지막 항목에서는 자리도 차지하지 않음
            if(checkBoxes.size()== 0){
                cb_multilayer.setVisibility(VISIBLE);
                empty.setVisibility(VISIBLE);
            }else if(checkBoxes.size()== 4){
                cb_multilayer.setVisibility(GONE);
                empty.setVisibility(GONE);
            }else {
                cb_multilayer.setVisibility(View.INVISIBLE);
                empty.setVisibility(View.INVISIBLE);
            }
            // isMulti is reloaded on every row from the same stored value, so after the loop it
            // equals defaultFilter.multilayer == 1 until the user toggles the visible box.
            cb_multilayer.setChecked(NornetroApplication.defaultFilter.multilayer == 1);
            isMulti = NornetroApplication.defaultFilter.multilayer == 1;
            cb_multilayer.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    isMulti = isChecked;
                }
            });
            AppCompatCheckBox checkBox;
            if (tab_item.length() <= 4)
                checkBox = view.findViewById(R.id.filterCheckBox);
            else
                checkBox = view.findViewById(R.id.filterCheckBox2);
            checkBox.setVisibility(View.VISIBLE);
            checkBox.setText(tab_item);
            flowLayout.addView(view);
            checkBoxes.add(checkBox);
            // After the add, the size is 1-based, so case 1 is the first row.
            switch(checkBoxes.size()) {
                case 1: checkBox.setChecked(NornetroApplication.defaultFilter.oneToFiveFloor == 1 ? true : false); break;
                case 2: checkBox.setChecked(NornetroApplication.defaultFilter.overSixFloor    == 1 ? true : false); break;
                case 3: checkBox.setChecked(NornetroApplication.defaultFilter.ocTop == 1 ? true : false); break;
                case 4: checkBox.setChecked(NornetroApplication.defaultFilter.undeerGround == 1 ? true : false); break;
                case 5: checkBox.setChecked(NornetroApplication.defaultFilter.semiGround == 1 ? true : false); break;
            }
        }
    }

    /**
     * Builds the monthly-fee slider and the maintenance toggle. The slider spans the indices of
     * the tab's fee string array and starts at the stored fee_from and fee_to. The toggle is shown
     * and pre-set for the default and share-house tabs and hidden for one-room-tel, matching the
     * tabs whose fee case in filterInfoUpdate reads it. If no tab matches, the layout is added but
     * the slider is left unconfigured.
     */
    public void doSetupItemMonthlyFee() {

        layout.removeAllViews();
        checkBoxes.clear();
        itemCategory = TAB_ITEM_MONTHLYFREE;
        View view = inflater.inflate(R.layout.tab_item_monthlyfee, null);
        layout.addView(view);
        tv_monthlyFee_range = (TextView)view.findViewById(com.appz.dukkuba.R.id.tv_monthlyFee_range);
        cb_includeMaintenanceExpence    =       (AppCompatCheckBox)view.findViewById(R.id.cb_includeMaintenanceExpence);

        seek_bar_fee =  (RangeSeekBar<Integer>) view.findViewById(com.appz.dukkuba.R.id.seek_bar_fee);
        seek_bar_fee.setNotifyWhileDragging(true);

        if (getResources().getString(R.string.onetworoom).equals(NornetroApplication.mainTabSelected)) {
            seek_bar_fee.setRangeValues(0, SetFilterActivity.fee_str_array.length - 1);
            seek_bar_fee.setSelectedMinValue(NornetroApplication.defaultFilter.fee_from);
            seek_bar_fee.setSelectedMaxValue(NornetroApplication.defaultFilter.fee_to);
            // The toggle mirrors the stored 0/1 value; any value other than 1 leaves it unchecked.
            if(NornetroApplication.defaultFilter.includeMaintenanceExpence == 1)
                cb_includeMaintenanceExpence.setChecked(true);
            else
                cb_includeMaintenanceExpence.setChecked(false);


            cb_includeMaintenanceExpence.setVisibility(View.VISIBLE);
            tv_monthlyFee_range.setText(SetFilterActivity.fee_str_array[NornetroApplication.defaultFilter.fee_from] + " ~ " + SetFilterActivity.fee_str_array[NornetroApplication.defaultFilter.fee_to]);

            seek_bar_fee.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener<Integer>() {
                @Override
                public void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, Integer minValue, Integer maxValue) {
                    tv_monthlyFee_range.setText(SetFilterActivity.fee_str_array[minValue] + " ~ " + SetFilterActivity.fee_str_array[maxValue]);
                }
            });
            seek_bar_fee.invalidate();
        }else if(getResources().getString(R.string.oneroomtel).equals(NornetroApplication.mainTabSelected)) {
            // The one-room-tel fee array is reached through a companion accessor, and its length
            // sets the slider's top index.
            seek_bar_fee.setRangeValues(0, OneRoomTelSetFilterActivity.Companion.getFee_str_array().length - 1);
            seek_bar_fee.setSelectedMinValue(NornetroApplication.oneRoomTelFilter.fee_from);
            seek_bar_fee.setSelectedMaxValue(NornetroApplication.oneRoomTelFilter.fee_to);

            // GONE, so it takes no space. filterInfoUpdate never reads it for this tab.
            cb_includeMaintenanceExpence.setVisibility(View.GONE);
            tv_monthlyFee_range.setText(OneRoomTelSetFilterActivity.Companion.getFee_str_array()[NornetroApplication.oneRoomTelFilter.fee_from] + " ~ " + OneRoomTelSetFilterActivity.Companion.getFee_str_array()[NornetroApplication.oneRoomTelFilter.fee_to]);
            seek_bar_fee.invalidate();
            seek_bar_fee.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener<Integer>() {
                @Override
                public void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, Integer minValue, Integer maxValue) {
                    tv_monthlyFee_range.setText(OneRoomTelSetFilterActivity.Companion.getFee_str_array()[minValue] + " ~ " + OneRoomTelSetFilterActivity.Companion.getFee_str_array()[maxValue]);
                }
            });
        }else if(getResources().getString(R.string.sharehouse).equals(NornetroApplication.mainTabSelected)) {
            seek_bar_fee.setRangeValues(0, ShareHouseSetFilterActivity.fee_str_array.length - 1);
            seek_bar_fee.setSelectedMinValue(NornetroApplication.shareHouseFilter.fee_from);
            seek_bar_fee.setSelectedMaxValue(NornetroApplication.shareHouseFilter.fee_to);
            if(NornetroApplication.shareHouseFilter.includeMaintenanceExpence == 1)
                cb_includeMaintenanceExpence.setChecked(true);
            else
                cb_includeMaintenanceExpence.setChecked(false);


            cb_includeMaintenanceExpence.setVisibility(View.VISIBLE);
            tv_monthlyFee_range.setText(ShareHouseSetFilterActivity.fee_str_array[NornetroApplication.shareHouseFilter.fee_from] + " ~ " + ShareHouseSetFilterActivity.fee_str_array[NornetroApplication.shareHouseFilter.fee_to]);
            seek_bar_fee.invalidate();
            seek_bar_fee.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener<Integer>() {
                @Override
                public void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, Integer minValue, Integer maxValue) {
                    tv_monthlyFee_range.setText(ShareHouseSetFilterActivity.fee_str_array[minValue] + " ~ " + ShareHouseSetFilterActivity.fee_str_array[maxValue]);
                }
            });
        }


    }


    /**
     * Only one listener is kept; a new call replaces the previous one.
     */
    public void setOnFilterChangeListener(FilterChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Cancel, and a click on a view with id tl_TabItemLayout, only ask the listener to hide the
     * panel, and nothing is saved. OK on the tab chooser reports the chosen title without touching
     * any filter. OK on any other category first writes the controls into the global filter
     * through filterInfoUpdate, then reports the category. In both OK paths the hide request comes
     * after the change report, so the listener sees the new values before the panel closes.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_Cancel: // 취소
            case R.id.tl_TabItemLayout:
                if( listener != null ) {
                    listener.onTabItemLayoutHideEvent();
                }
                break;
            case R.id.btn_Ok: // 확인
                MDEBUG.d("defaultFilter onClick itemCategory : " + itemCategory);
                MDEBUG.d("defaultFilter onClick TAB_ITEM_CATEGORY : " + TAB_ITEM_CATEGORY);
                if( itemCategory == TAB_ITEM_CATEGORY) {
                    if( listener != null ) {
                        listener.onFilterChange(itemTitle, itemCategory);
                    }
                }else {
                    filterInfoUpdate();
                    if( listener != null ) {
                        // Only the tab chooser path passes a title; for filter categories the
                        // title is null and the category code says which panel was confirmed.
                        listener.onFilterChange(null, itemCategory);
                    }
                }

                if( listener != null ) {
                    listener.onTabItemLayoutHideEvent();
                }
                break;
        }
    }

    /**
     * Callbacks to the host. onFilterChange carries the selected tab label for CATEGORY, or null
     * plus the category code otherwise. onTabItemLayoutHideEvent asks the host to close the panel
     * and follows every OK as well as Cancel.
     */
    public interface FilterChangeListener {
        void onFilterChange(String title, int category);
        void onTabItemLayoutHideEvent();
    }
}
