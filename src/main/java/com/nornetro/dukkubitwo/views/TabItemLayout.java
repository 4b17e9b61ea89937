/*
 * Builds a drop-down panel of filter controls for one search setting at a time, and writes the
 * chosen values into the filter objects held on NornetroApplication. A host inflates the view from
 * XML, sets a FilterChangeListener, then calls one doSetup method. That method empties the inner
 * container, builds check boxes or a range seek bar from the current tab's stored filter, and
 * records the setting in itemCategory. While the panel is open, check-box listeners keep itemTitle
 * or itemIndex current for single-choice groups. Pressing OK on any setting except the category
 * chooser copies the widgets into defaultFilter, oneRoomTelFilter or shareHouseFilter (chosen by
 * NornetroApplication.mainTabSelected), recomputes is_set, stores the filter as JSON, then
 * notifies the listener and asks it to hide the panel.
 */
package com.nornetro.dukkubitwo.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * The view is its own click listener. The constructor registers it on the view itself and
 * onFinishInflate registers it on the cancel and OK buttons, so all three routes arrive at onClick
 * and are told apart there by view id.
 */
public class TabItemLayout extends LinearLayout implements View.OnClickListener
{
    /**
     * These values tell which panel a doSetup method built. filterInfoUpdate, updateCheckBoxStatus
     * and doSetupItemButton branch on them, and onClick compares only against TAB_ITEM_CATEGORY.
     * Each is a plain int, so a value that no switch lists builds nothing and copies nothing.
     */
    public static final int TAB_ITEM_CATEGORY = 1;
    public static final int TAB_ITEM_DEPOSIT = 2;
    public static final int TAB_ITEM_MONTHLYFREE = 3;
    public static final int TAB_ITEM_KIND = 4;
    public static final int TAB_ITEM_BUILDINGFROM = 5;
    public static final int TAB_ITEM_ROOMTYPE = 6;
    public static final int TAB_ITEM_FLOOR = 7;
    public static final int TAB_ITEM_SIZE = 8;
    public static final int TAB_ITEM_OPTION = 9;
    // 원탭&전화 : 방정보
    public static final int TAB_ITEM_TYPE = 10;
    // 원탭&전화 : 주택형태
    public static final int TAB_ITEM_HOUSING_TYPE = 11;
    // 셰어하우스 : 나이
    public static final int TAB_ITEM_AGE = 13;
    // 셰어하우스 : 입주조건
    public static final int TAB_ITEM_RESIDENCY_CONDITION = 12;
    // 셰어하우스 : 테마
    public static final int TAB_ITEM_THEME = 14;

    /**
     * Inner container found by the id itemLayout in onFinishInflate. All five doSetup methods put
     * their content here, and all except doSetupItemButtonGuide empty it first. It stays null
     * until inflation finishes, so a view created only through the constructors cannot run a
     * doSetup method.
     */
    private ViewGroup layout;
    /**
     * Receives the hide and change events from onClick. It may be null: OK then still saves the
     * filter, but nobody is told. It is cleared on detach, so it has to be set again after the
     * view is reattached.
     */
    private FilterChangeListener listener;
    /**
     * Deposit and fee range bars, assigned only by doSetupItemDeposit and doSetupItemMonthlyFee.
     * Their selected min and max are indexes into a label array, not amounts. filterInfoUpdate
     * reads them on OK only for the matching category.
     */
    private RangeSeekBar<Integer> seek_bar_deposit, seek_bar_fee;
    /**
     * The two range labels show the array strings at the selected indexes as "min ~ max". empty is
     * the spacer next to each floor row's multilayer box; like cb_multilayer, it ends up referring
     * to the last row built.
     */
    private TextView tv_deposit_range, tv_monthlyFee_range, empty;
    /**
     * cb_includeMaintenanceExpence is read on OK only for the monthly fee setting of the first and
     * share-house tabs; the one-room-tel branch neither seeds nor reads it.
     */
    private AppCompatCheckBox cb_includeMaintenanceExpence, cb_multilayer;
    /**
     * The setting the panel currently shows, as one of the TAB_ITEM constants. It is 0 until a
     * doSetup method runs and must match the controls in layout, because OK uses it to decide
     * which fields to copy.
     */
    private int itemCategory = 0;
    /**
     * Label of the main tab picked in the category chooser. It starts as mainTabSelected, follows
     * the box the user checks, and is passed to the listener on OK. No other setting reads it.
     */
    private String itemTitle = "";

    /**
     * Zero-based position of the checked box in a single-choice group (type, housing type,
     * residency condition, age), or -1 when none is checked. It is stored into the filter as is,
     * and is_set counts -1 as unset.
     */
    private int itemIndex = -1;
    /**
     * Check boxes of the current panel, in the order their labels were added. filterInfoUpdate
     * maps position i to a filter field by that order, so the label lists in the setup methods
     * must stay in the same order as the switch cases there.
     */
    private ArrayList<AppCompatCheckBox> checkBoxes = new ArrayList<AppCompatCheckBox>();
    /**
     * Taken from the constructor's context and reused by every setup method to create one row per
     * label.
     */
    private LayoutInflater inflater;
    /**
     * Set from the stored filter in doSetupItemFloor, then written by its multilayer checkbox listeners.
     */
    private boolean isMulti = false;

    public TabItemLayout(Context context)
    {
        // Chains to the three-argument constructor, so every construction path registers the click
        // listener and obtains the inflater.
        this(context, null);
    }

    public TabItemLayout(Context context, @Nullable AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public TabItemLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        // With the view itself registered for clicks, a tap on its background reaches onClick. It
        // hides the panel only if this view's id is R.id.tabItemLayout; any other id falls through
        // the switch.
        this.setOnClickListener(this);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Copies the current panel's widgets into the selected tab's filter, then recomputes that
     * filter's is_set and saves it. The tab is found by comparing mainTabSelected with the three
     * tab label resources; if none matches, nothing is written. Only fields belonging to
     * itemCategory are copied and all others keep their stored values, so is_set reflects every
     * setting, not just this one. A category that a branch does not list, such as TAB_ITEM_KIND on
     * the one-room-tel tab, copies nothing but still triggers the recompute and the save.
     */
    private void filterInfoUpdate()
    {
        MDEBUG.d("filterInfoUpdate defaultFilter : " + itemCategory);
        // Branch for the first main tab. Its filter is saved under default_filter and is the only
        // one passed to Builder afterwards.
        if (this.getResources().getString(R.string.onetworoom).equals(NornetroApplication.mainTabSelected)) {
            switch (itemCategory) {
                case TAB_ITEM_DEPOSIT:
                    // Selected values are indexes into deposit_str_array. With 10 labels, a bar
                    // left at 0 and 9 stores 0 and 9, which are the bounds is_set treats as unset.
                    // Any other pair, such as 2 and 7, is stored as picked and makes is_set 1.
                    // Both branches store the same numbers; the first just spells out the
                    // full-range case.
                    if (seek_bar_deposit.getSelectedMinValue() == 0 && seek_bar_deposit.getSelectedMaxValue() == SetFilterActivity.deposit_str_array.length - 1) {
                        NornetroApplication.defaultFilter.deposit_from = 0;
                        NornetroApplication.defaultFilter.deposit_to = SetFilterActivity.deposit_str_array.length - 1;
                    } else {
                        NornetroApplication.defaultFilter.deposit_from = seek_bar_deposit.getSelectedMinValue();
                        NornetroApplication.defaultFilter.deposit_to = seek_bar_deposit.getSelectedMaxValue();
                    }
                    break;
                case TAB_ITEM_MONTHLYFREE:
                    // Same full-range rule as the deposit bar, with the upper bound taken from
                    // fee_str_array's length.
                    if (seek_bar_fee.getSelectedMinValue() == 0 && seek_bar_fee.getSelectedMaxValue() == SetFilterActivity.fee_str_array.length - 1) {
                        NornetroApplication.defaultFilter.fee_from = 0;
                        NornetroApplication.defaultFilter.fee_to = SetFilterActivity.fee_str_array.length - 1;
                    } else {
                        NornetroApplication.defaultFilter.fee_from = seek_bar_fee.getSelectedMinValue();
                        NornetroApplication.defaultFilter.fee_to = seek_bar_fee.getSelectedMaxValue();
                    }
                    // The maintenance flag is saved together with the fee range, so it only
                    // changes when OK is pressed on the monthly fee panel.
                    NornetroApplication.defaultFilter.includeMaintenanceExpence = cb_includeMaintenanceExpence.isChecked() ? 1 : 0;
                    break;
                case TAB_ITEM_KIND:
                    // Position i is the order in which doSetupItemButton adds the TAB_ITEM_KIND
                    // labels: box 0 goes to monthlyFee and box 3 to shortTermRental. A checked box
                    // stores 1 and an unchecked one 0, so each stored flag is overwritten either
                    // way.
                    for (int i = 0; i < checkBoxes.size(); i++) {
                        switch (i) {
                            case 0:
                                NornetroApplication.defaultFilter.monthlyFee = checkBoxes.get(i).isChecked() ? 1 : 0;
                                break;
                            case 1:
                                NornetroApplication.defaultFilter.jeonSe = checkBoxes.get(i).isChecked() ? 1 : 0;
                                break;
                            case 2:
                                NornetroApplication.defaultFilter.forSale = checkBoxes.get(i).isChecked() ? 1 : 0;
                                break;
                            case 3:
                                NornetroApplication.defaultFilter.shortTermRental = checkBoxes.get(i).isChecked() ? 1 : 0;
                                break;
                        }
                    }
                    break;
                case TAB_ITEM_BUILDINGFROM:
                    // Four boxes in the order villaHouse, op, apart, storeOffice, matching the
                    // order in which doSetupItemButton adds their labels.
                    for (int i = 0; i < checkBoxes.size(); i++) {
                        switch (i) {
                            case 0:
                                NornetroApplication.defaultFilter.villaHouse = checkBoxes.get(i).isChecked() ? 1 : 0;
                                break;
                            case 1:
                                NornetroApplication.defaultFilter.op = checkBoxes.get(i).isChecked() ? 1 : 0;
                                break;
                            case 2:
                                NornetroApplication.defaultFilter.apart = checkBoxes.get(i).isChecked() ? 1 : 0;
                                break;
                            case 3:
                                NornetroApplication.defaultFilter.storeOffice = checkBoxes.get(i).isChecked() ? 1 : 0;
                                break;
                        }
                    }
                    break;
                case TAB_ITEM_ROOMTYPE:
                    // Three boxes map to oneRoom, twoRoom and threeRoom by position only.
                    for (int i = 0; i < checkBoxes.size(); i++) {
                        switch (i) {
                            case 0:
                                NornetroApplication.defaultFilter.oneRoom = checkBoxes.get(i).isChecked() ? 1 : 0;
                                break;
                            case 1:
                                NornetroApplication.defaultFilter.twoRoom = checkBoxes.get(i).isChecked() ? 1 : 0;
                                break;
                            case 2:
                                NornetroApplication.defaultFilter.threeRoom = checkBoxes.get(i).isChecked() ? 1 : 0;
                                break;
                        }
                    }
                    break;
                case TAB_ITEM_FLOOR:
                    MDEBUG.d("defaultFilter cb_multilayer.isChecked() ? 1 : 0 : " + cb_multilayer.isChecked());
                    MDEBUG.d("defaultFilter cb_multilayer.isChecked() ? 1 : 0 : " + isMulti);
                    // multilayer is taken from isMulti, not from a checkbox. doSetupItemFloor sets
                    // isMulti from the stored filter, and its listeners update it.
                    // cb_multilayer holds the checkbox of the last floor row built, which is the
                    // row made GONE.
                    if (isMulti) {
                        NornetroApplication.defaultFilter.multilayer = 1;
                    } else {
                        NornetroApplication.defaultFilter.multilayer = 0;
                    }

                    // Floor box positions follow the five labels in the order used by both
                    // doSetupItemFloor and the floor case of doSetupItemButton; inserting a label
                    // in one list without the other shifts every later field.
                    for (int i = 0; i < checkBoxes.size(); i++) {
                        switch (i) {
                            case 0:
                                NornetroApplication.defaultFilter.oneToFiveFloor = checkBoxes.get(i).isChecked() ? 1 : 0;
                                break;
                            case 1:
                                NornetroApplication.defaultFilter.overSixFloor = checkBoxes.get(i).isChecked() ? 1 : 0;
                                break;
                            case 2:
                                NornetroApplication.defaultFilter.ocTop = checkBoxes.get(i).isChecked() ? 1 : 0;
                                break;
                            case 3:
                                NornetroApplication.defaultFilter.undeerGround = checkBoxes.get(i).isChecked() ? 1 : 0;
                                break;
                            case 4:
                                NornetroApplication.defaultFilter.semiGround = checkBoxes.get(i).isChecked() ? 1 : 0;
                                break;
                        }
                    }
                    break;
                case TAB_ITEM_SIZE:
                    // The three size boxes are stored into underFive, overSix and overEleven
                    // purely by position, not by label text or field name, so the label list and
                    // these cases must be changed together.
                    for (int i = 0; i < checkBoxes.size(); i++) {
                        switch (i) {
                            case 0:
                                NornetroApplication.defaultFilter.underFive = checkBoxes.get(i).isChecked() ? 1 : 0;
                                break;
                            case 1:
                                NornetroApplication.defaultFilter.overSix = checkBoxes.get(i).isChecked() ? 1 : 0;
                                break;
                            case 2:
                                NornetroApplication.defaultFilter.overEleven = checkBoxes.get(i).isChecked() ? 1 : 0;
                                break;
                        }
                    }
                    break;
                case TAB_ITEM_OPTION:
                    // Eight option boxes on this tab, in the order newBuilding, fullOption,
                    // parking, elev, pet, loan, bigroad, analysis, as doSetupItemButton builds
                    // them here. The other two tabs use different lists and orders under the same
                    // category constant.
                    for (int i = 0; i < checkBoxes.size(); i++) {
                        switch (i) {
                            case 0:
                                NornetroApplication.defaultFilter.newBuilding = checkBoxes.get(i).isChecked() ? 1 : 0;
                                break;
                            case 1:
                                NornetroApplication.defaultFilter.fullOption = checkBoxes.get(i).isChecked() ? 1 : 0;
                                break;
                            case 2:
                                NornetroApplication.defaultFilter.parking = checkBoxes.get(i).isChecked() ? 1 : 0;
                                break;
                            case 3:
                                NornetroApplication.defaultFilter.elev = checkBoxes.get(i).isChecked() ? 1 : 0;
                                break;
                            case 4:
                                NornetroApplication.defaultFilter.pet = checkBoxes.get(i).isChecked() ? 1 : 0;
                                break;
                            case 5:
                                NornetroApplication.defaultFilter.loan = checkBoxes.get(i).isChecked() ? 1 : 0;
                                break;
                            case 6:
                                NornetroApplication.defaultFilter.bigroad = checkBoxes.get(i).isChecked() ? 1 : 0;
                                break;
                            case 7:
                                NornetroApplication.defaultFilter.analysis = checkBoxes.get(i).isChecked() ? 1 : 0;
                                break;
                        }
                    }
                    break;
            }
            // is_set is 1 if any field differs from its unset value. Range bounds are unset at 0
            // and at array length minus 1, the maintenance flag at anything other than 1, and each
            // check-box flag at 0. For example, a stored deposit range of 0 to 9 with ten labels
            // and all flags 0 gives is_set 0, while checking only the pet box gives 1.
            boolean isset = (NornetroApplication.defaultFilter.deposit_from != 0) ||
                    (NornetroApplication.defaultFilter.deposit_to != SetFilterActivity.deposit_str_array.length - 1) ||
                    (NornetroApplication.defaultFilter.fee_from != 0) ||
                    (NornetroApplication.defaultFilter.fee_to != SetFilterActivity.fee_str_array.length - 1) ||
                    (NornetroApplication.defaultFilter.includeMaintenanceExpence == 1) ||
                    (NornetroApplication.defaultFilter.monthlyFee != 0) ||
                    (NornetroApplication.defaultFilter.jeonSe != 0) ||
                    (NornetroApplication.defaultFilter.forSale != 0) ||
                    (NornetroApplication.defaultFilter.shortTermRental != 0) ||
                    (NornetroApplication.defaultFilter.villaHouse != 0) ||
                    (NornetroApplication.defaultFilter.op != 0) ||
                    (NornetroApplication.defaultFilter.apart != 0) ||
                    (NornetroApplication.defaultFilter.storeOffice != 0) ||
                    (NornetroApplication.defaultFilter.oneRoom != 0) ||
                    (NornetroApplication.defaultFilter.twoRoom != 0) ||
                    (NornetroApplication.defaultFilter.threeRoom != 0) ||
                    (NornetroApplication.defaultFilter.oneToFiveFloor != 0) ||
                    (NornetroApplication.defaultFilter.overSixFloor != 0) ||
                    (NornetroApplication.defaultFilter.ocTop != 0) ||
                    (NornetroApplication.defaultFilter.undeerGround != 0) ||
                    (NornetroApplication.defaultFilter.semiGround != 0) ||
                    (NornetroApplication.defaultFilter.multilayer != 0) ||
                    (NornetroApplication.defaultFilter.underFive != 0) ||
                    (NornetroApplication.defaultFilter.overSix != 0) ||
                    (NornetroApplication.defaultFilter.overEleven != 0) ||
                    (NornetroApplication.defaultFilter.newBuilding != 0) ||
                    (NornetroApplication.defaultFilter.fullOption != 0) ||
                    (NornetroApplication.defaultFilter.parking != 0) ||
                    (NornetroApplication.defaultFilter.elev != 0) ||
                    (NornetroApplication.defaultFilter.pet != 0) ||
                    (NornetroApplication.defaultFilter.loan != 0) ||
                    (NornetroApplication.defaultFilter.bigroad != 0) ||
                    (NornetroApplication.defaultFilter.analysis != 0);

            NornetroApplication.defaultFilter.is_set = isset ? 1 : 0;
            // The whole filter object is stored as JSON after each OK, even when only one setting
            // changed, so the stored copy matches the in-memory one. Builder is called only after
            // the save, and only on this tab's filter.
            SharedPreferencesUtils.putJson("default_filter", NornetroApplication.defaultFilter);
            NornetroApplication.defaultFilter.Builder();
        } else if (this.getResources().getString(R.string.oneroomtel).equals(NornetroApplication.mainTabSelected)) {
            switch (itemCategory) {
                case TAB_ITEM_HOUSING_TYPE:
                    // itemIndex is the position kept current by the housing-type listeners. For
                    // the two labels built on this tab it is 0, 1 or -1.
                    NornetroApplication.oneRoomTelFilter.housingtype = itemIndex;
                    break;
                case TAB_ITEM_MONTHLYFREE:
                    // The fee label array lives on the Kotlin companion of
                    // OneRoomTelSetFilterActivity and is reached through its generated getter. The
                    // full-range rule is the same as on the first tab.
                    if (seek_bar_fee.getSelectedMinValue() == 0 && seek_bar_fee.getSelectedMaxValue() ==
                            OneRoomTelSetFilterActivity.Companion.getFee_str_array().length - 1) {
                        NornetroApplication.oneRoomTelFilter.fee_from = 0;
                        NornetroApplication.oneRoomTelFilter.fee_to = OneRoomTelSetFilterActivity.Companion.getFee_str_array().length - 1;
                    } else {
                        NornetroApplication.oneRoomTelFilter.fee_from = seek_bar_fee.getSelectedMinValue();
                        NornetroApplication.oneRoomTelFilter.fee_to = seek_bar_fee.getSelectedMaxValue();
                    }
                    break;
                // itemtype receives the type group's position: 0 to 3 for its four labels, or -1
                // when none is checked.
                case TAB_ITEM_TYPE:
                    NornetroApplication.oneRoomTelFilter.itemtype = itemIndex;
                    break;
                case TAB_ITEM_OPTION:
                    // Thirteen option boxes, in the order doSetupItemButton adds them for this
                    // tab: elev at 2, examineeonly at 3, parking at 5, then the two window flags,
                    // and wifi last at 12.
                    for (int i = 0; i < checkBoxes.size(); i++) {
                        switch (i) {
                            case 0:
                                NornetroApplication.oneRoomTelFilter.newBuilding = checkBoxes.get(i).isChecked() ? 1 : 0;
                                break;
                            case 1:
                                NornetroApplication.oneRoomTelFilter.fullOption = checkBoxes.get(i).isChecked() ? 1 : 0;
                                break;
                            case 2:
                                NornetroApplication.oneRoomTelFilter.elev = checkBoxes.get(i).isChecked() ? 1 : 0;
                                break;
                            case 3:
                                NornetroApplication.oneRoomTelFilter.examineeonly = checkBoxes.get(i).isChecked() ? 1 : 0;
                                break;
                            case 4:
                                NornetroApplication.oneRoomTelFilter.deliveryfood = checkBoxes.get(i).isChecked() ? 1 : 0;
                                break;
                            case 5:
                                NornetroApplication.oneRoomTelFilter.parking = checkBoxes.get(i).isChecked() ? 1 : 0;
                                break;
                            case 6:
                                NornetroApplication.oneRoomTelFilter.outsidewindow = checkBoxes.get(i).isChecked() ? 1 : 0;
                                break;
                            case 7:
                                NornetroApplication.oneRoomTelFilter.insidewindow = checkBoxes.get(i).isChecked() ? 1 : 0;
                                break;
                            case 8:
                                NornetroApplication.oneRoomTelFilter.toilet = checkBoxes.get(i).isChecked() ? 1 : 0;
                                break;
                            case 9:
                                NornetroApplication.oneRoomTelFilter.showerroom = checkBoxes.get(i).isChecked() ? 1 : 0;
                                break;
                            case 10:
                                NornetroApplication.oneRoomTelFilter.airconditioner = checkBoxes.get(i).isChecked() ? 1 : 0;
                                break;
                            case 11:
                                NornetroApplication.oneRoomTelFilter.refrigerator = checkBoxes.get(i).isChecked() ? 1 : 0;
                                break;
                            case 12:
                                NornetroApplication.oneRoomTelFilter.wifi = checkBoxes.get(i).isChecked() ? 1 : 0;
                                break;
                        }
                    }
                    break;
            }
            // The single-choice settings count as unset at -1 rather than 0, because 0 is the
            // first valid position. A stored itemtype of 0 therefore makes is_set 1.
            boolean isset = (NornetroApplication.oneRoomTelFilter.fee_from != 0) ||
                    (NornetroApplication.oneRoomTelFilter.fee_to != OneRoomTelSetFilterActivity.Companion.getFee_str_array().length - 1) ||
                    (NornetroApplication.oneRoomTelFilter.itemtype != -1) ||
                    (NornetroApplication.oneRoomTelFilter.housingtype != -1) ||
                    (NornetroApplication.oneRoomTelFilter.newBuilding != 0) ||
                    (NornetroApplication.oneRoomTelFilter.fullOption != 0) ||
                    (NornetroApplication.oneRoomTelFilter.outsidewindow != 0) ||
                    (NornetroApplication.oneRoomTelFilter.insidewindow != 0) ||
                    (NornetroApplication.oneRoomTelFilter.elev != 0) ||
                    (NornetroApplication.oneRoomTelFilter.examineeonly != 0) ||
                    (NornetroApplication.oneRoomTelFilter.deliveryfood != 0) ||
                    (NornetroApplication.oneRoomTelFilter.parking != 0) ||
                    (NornetroApplication.oneRoomTelFilter.toilet != 0) ||
                    (NornetroApplication.oneRoomTelFilter.showerroom != 0) ||
                    (NornetroApplication.oneRoomTelFilter.airconditioner != 0) ||
                    (NornetroApplication.oneRoomTelFilter.refrigerator != 0) ||
                    (NornetroApplication.oneRoomTelFilter.wifi != 0);

            NornetroApplication.oneRoomTelFilter.is_set = isset ? 1 : 0;
            // Saved under its own key, oneroomtel_filter. Unlike the first tab, no Builder call
            // follows.
            SharedPreferencesUtils.putJson("oneroomtel_filter", NornetroApplication.oneRoomTelFilter);
        } else if (this.getResources().getString(R.string.sharehouse).equals(NornetroApplication.mainTabSelected)) {
            // The share-house tab combines a deposit range, a fee range with the maintenance flag,
            // three single-choice settings and two multi-choice groups.
            switch (itemCategory) {
                case TAB_ITEM_HOUSING_TYPE:
                    // Comes from the housing-type group built with the share-house labels, so the
                    // position refers to those two labels rather than the one-room-tel ones.
                    NornetroApplication.shareHouseFilter.housingtype = itemIndex;
                    break;
                case TAB_ITEM_DEPOSIT:
                    if (seek_bar_deposit.getSelectedMinValue() == 0 && seek_bar_deposit.getSelectedMaxValue() == ShareHouseSetFilterActivity.deposit_str_array.length - 1) {
                        NornetroApplication.shareHouseFilter.deposit_from = 0;
                        NornetroApplication.shareHouseFilter.deposit_to = ShareHouseSetFilterActivity.deposit_str_array.length - 1;
                    } else {
                        NornetroApplication.shareHouseFilter.deposit_from = seek_bar_deposit.getSelectedMinValue();
                        NornetroApplication.shareHouseFilter.deposit_to = seek_bar_deposit.getSelectedMaxValue();
                    }
                    break;
                case TAB_ITEM_MONTHLYFREE:
                    if (seek_bar_fee.getSelectedMinValue() == 0 && seek_bar_fee.getSelectedMaxValue() == ShareHouseSetFilterActivity.fee_str_array.length - 1) {
                        NornetroApplication.shareHouseFilter.fee_from = 0;
                        NornetroApplication.shareHouseFilter.fee_to = ShareHouseSetFilterActivity.fee_str_array.length - 1;
                    } else {
                        NornetroApplication.shareHouseFilter.fee_from = seek_bar_fee.getSelectedMinValue();
                        NornetroApplication.shareHouseFilter.fee_to = seek_bar_fee.getSelectedMaxValue();
                    }
                    NornetroApplication.shareHouseFilter.includeMaintenanceExpence = cb_includeMaintenanceExpence.isChecked() ? 1 : 0;
                    break;
                case TAB_ITEM_RESIDENCY_CONDITION:
                    // Residency condition and age each take the index of their own single-choice
                    // group, -1 when nothing is checked.
                    NornetroApplication.shareHouseFilter.residencycondition = itemIndex;
                    break;
                case TAB_ITEM_AGE:
                    NornetroApplication.shareHouseFilter.age = itemIndex;
                    break;
                case TAB_ITEM_OPTION:
                    // Seven share-house options, with pet at 3 and the courier and food delivery
                    // flags at 4 and 5, in the order doSetupItemButton adds them for this tab.
                    for (int i = 0; i < checkBoxes.size(); i++) {
                        switch (i) {
                            case 0:
                                NornetroApplication.shareHouseFilter.newBuilding = checkBoxes.get(i).isChecked() ? 1 : 0;
                                break;
                            case 1:
                                NornetroApplication.shareHouseFilter.fullOption = checkBoxes.get(i).isChecked() ? 1 : 0;
                                break;
                            case 2:
                                NornetroApplication.shareHouseFilter.elev = checkBoxes.get(i).isChecked() ? 1 : 0;
                                break;
                            case 3:
                                NornetroApplication.shareHouseFilter.pet = checkBoxes.get(i).isChecked() ? 1 : 0;
                                break;
                            case 4:
                                NornetroApplication.shareHouseFilter.deliverycourier = checkBoxes.get(i).isChecked() ? 1 : 0;
                                break;
                            case 5:
                                NornetroApplication.shareHouseFilter.deliveryfood = checkBoxes.get(i).isChecked() ? 1 : 0;
                                break;
                            case 6:
                                NornetroApplication.shareHouseFilter.parking = checkBoxes.get(i).isChecked() ? 1 : 0;
                                break;
                        }
                    }
                    break;
                case TAB_ITEM_THEME:
                    // Twelve theme boxes, from multinational at 0 to english at 11, matching the
                    // order of the TAB_ITEM_THEME labels.
                    for (int i = 0; i < checkBoxes.size(); i++) {
                        switch (i) {
                            case 0:
                                NornetroApplication.shareHouseFilter.multinational = checkBoxes.get(i).isChecked() ? 1 : 0;
                                break;
                            case 1:
                                NornetroApplication.shareHouseFilter.officeworkers = checkBoxes.get(i).isChecked() ? 1 : 0;
                                break;
                            case 2:
                                NornetroApplication.shareHouseFilter.newrecruits = checkBoxes.get(i).isChecked() ? 1 : 0;
                                break;
                            case 3:
                                NornetroApplication.shareHouseFilter.jobpreparation = checkBoxes.get(i).isChecked() ? 1 : 0;
                                break;
                            case 4:
                                NornetroApplication.shareHouseFilter.collegestudent = checkBoxes.get(i).isChecked() ? 1 : 0;
                                break;
                            case 5:
                                NornetroApplication.shareHouseFilter.youth = checkBoxes.get(i).isChecked() ? 1 : 0;
                                break;
                            case 6:
                                NornetroApplication.shareHouseFilter.founded = checkBoxes.get(i).isChecked() ? 1 : 0;
                                break;
                            case 7:
                                NornetroApplication.shareHouseFilter.culture = checkBoxes.get(i).isChecked() ? 1 : 0;
                                break;
                            case 8:
                                NornetroApplication.shareHouseFilter.travel = checkBoxes.get(i).isChecked() ? 1 : 0;
                                break;
                            case 9:
                                NornetroApplication.shareHouseFilter.healing = checkBoxes.get(i).isChecked() ? 1 : 0;
                                break;
                            case 10:
                                NornetroApplication.shareHouseFilter.freedom = checkBoxes.get(i).isChecked() ? 1 : 0;
                                break;
                            case 11:
                                NornetroApplication.shareHouseFilter.english = checkBoxes.get(i).isChecked() ? 1 : 0;
                                break;
                        }
                    }
                    break;
            }
            // Share-house is_set mixes both rules: ranges at their full bounds, the three
            // single-choice fields at -1 and the other flags at 0 count as unset.
            boolean isset = (NornetroApplication.shareHouseFilter.deposit_from != 0) ||
                    (NornetroApplication.shareHouseFilter.deposit_to != ShareHouseSetFilterActivity.deposit_str_array.length - 1) ||
                    (NornetroApplication.shareHouseFilter.fee_from != 0) ||
                    (NornetroApplication.shareHouseFilter.fee_to != ShareHouseSetFilterActivity.fee_str_array.length - 1) ||
                    (NornetroApplication.shareHouseFilter.includeMaintenanceExpence == 1) ||
                    (NornetroApplication.shareHouseFilter.residencycondition != -1) ||
                    (NornetroApplication.shareHouseFilter.housingtype != -1) ||
                    (NornetroApplication.shareHouseFilter.age != -1) ||
                    (NornetroApplication.shareHouseFilter.newBuilding != 0) ||
                    (NornetroApplication.shareHouseFilter.fullOption != 0) ||
                    (NornetroApplication.shareHouseFilter.elev != 0) ||
                    (NornetroApplication.shareHouseFilter.pet != 0) ||
                    (NornetroApplication.shareHouseFilter.deliveryfood != 0) ||
                    (NornetroApplication.shareHouseFilter.deliverycourier != 0) ||
                    (NornetroApplication.shareHouseFilter.parking != 0) ||
                    (NornetroApplication.shareHouseFilter.multinational != 0) ||
                    (NornetroApplication.shareHouseFilter.jobpreparation != 0) ||
                    (NornetroApplication.shareHouseFilter.newrecruits != 0) ||
                    (NornetroApplication.shareHouseFilter.officeworkers != 0) ||
                    (NornetroApplication.shareHouseFilter.collegestudent != 0) ||
                    (NornetroApplication.shareHouseFilter.founded != 0) ||
                    (NornetroApplication.shareHouseFilter.culture != 0) ||
                    (NornetroApplication.shareHouseFilter.youth != 0) ||
                    (NornetroApplication.shareHouseFilter.healing != 0) ||
                    (NornetroApplication.shareHouseFilter.travel != 0) ||
                    (NornetroApplication.shareHouseFilter.freedom != 0) ||
                    (NornetroApplication.shareHouseFilter.english != 0);

            NornetroApplication.shareHouseFilter.is_set = isset ? 1 : 0;
            // Saved under sharehouse_filter. Like the one-room-tel tab, it is not passed to
            // Builder.
            SharedPreferencesUtils.putJson("sharehouse_filter", NornetroApplication.shareHouseFilter);
        }
    }

    /**
     * Enforces single choice inside a group by deriving every box's state again from itemTitle or
     * itemIndex. setChecked calls a listener only when the state actually changes, so the nested
     * calls end after one round. Example: checking box 2 of four sets itemIndex to 2; this method
     * unchecks the box that was on; that box's listener sees itemIndex 2 and leaves it; its own
     * call here changes nothing. Multi-choice categories are not listed and are left alone.
     */
    private void updateCheckBoxStatus()
    {
        switch (itemCategory) {
            case TAB_ITEM_CATEGORY:
                for (AppCompatCheckBox checkBox : checkBoxes) {
                    // Text equality decides which box is the selected tab. Unchecking the selected
                    // box leaves itemTitle unchanged, so this call checks it again: the chooser
                    // can move between tabs but cannot be emptied.
                    checkBox.setChecked(itemTitle.equals(checkBox.getText()));
                }
                break;

            case TAB_ITEM_TYPE:
                // Unchecking the selected box first sets itemIndex to -1 in its listener, so here
                // every box ends unchecked and the setting can be cleared entirely.
                for (int i = 0; i < checkBoxes.size(); i++) {
                    if (itemIndex == i) {
                        checkBoxes.get(i).setChecked(true);
                    } else {
                        checkBoxes.get(i).setChecked(false);
                    }
                }
                break;
            // 원탭 & 전화 : 주택형태, 셰어하우스 : 입주조건, 셰어하우스 : 연령
            case TAB_ITEM_HOUSING_TYPE:
            case TAB_ITEM_RESIDENCY_CONDITION:
            case TAB_ITEM_AGE:
                // Same rule as the type group, shared by the housing type, residency condition and
                // age settings.
                for (int i = 0; i < checkBoxes.size(); i++) {
                    if (itemIndex == i) {
                        checkBoxes.get(i).setChecked(true);
                    } else {
                        checkBoxes.get(i).setChecked(false);
                    }
                }
                break;
        }
    }

    /**
     * Builds a FlowLayout of check-box buttons for any check-box setting, with labels from string
     * resources and starting states from the current tab's filter. The panel is emptied and
     * itemIndex reset to -1 first, so a previous panel's widgets and selection do not carry over.
     * Deposit and monthly fee have no case here; for them only the empty FlowLayout is added.
     */
    public void doSetupItemButton(int category)
    {
        layout.removeAllViews();
        this.checkBoxes.clear();
        itemCategory = category;
        itemIndex = -1;

        FlowLayout flowLayout = new FlowLayout(getContext());
        layout.addView(flowLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));

        switch (itemCategory) {
            case TAB_ITEM_CATEGORY:
                itemTitle = NornetroApplication.mainTabSelected;
                ArrayList<String> items = new ArrayList<>();
                items.add(this.getResources().getString(R.string.onetworoom));
                items.add(this.getResources().getString(R.string.oneroomtel));
                items.add(this.getResources().getString(R.string.sharehouse));

                for (String label : items) {
                    // Each label gets its own tab_item_button, which contains both filterCheckBox
                    // and filterCheckBox2. A label of up to four characters uses the first and
                    // longer labels use the second; the chosen one is made visible and used, and
                    // the other keeps the layout's own visibility.
                    View view = inflater.inflate(R.layout.tab_item_button, null);
                    AppCompatCheckBox tmpButton = null;
                    if (label.length() <= 4) {
                        tmpButton = (AppCompatCheckBox) view.findViewById(R.id.filterCheckBox);
                    } else {
                        tmpButton = (AppCompatCheckBox) view.findViewById(R.id.filterCheckBox2);
                    }
                    tmpButton.setVisibility(VISIBLE);
                    tmpButton.setText(label);
                    flowLayout.addView(view);
                    checkBoxes.add(tmpButton);

                    // The box for the current main tab starts checked. This happens before the
                    // listener is attached, so setup fires no listener and itemTitle stays as set
                    // above.
                    if (itemTitle.equals(label)) {
                        tmpButton.setChecked(true);
                    }
                    tmpButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                            // Only a check moves itemTitle; an uncheck still calls
                            // updateCheckBoxStatus, which restores the box matching the unchanged
                            // title.
                            if (isChecked)
                                itemTitle = compoundButton.getText().toString();
                            updateCheckBoxStatus();
                        }
                    });
                }
                break;
            case TAB_ITEM_KIND:
                ArrayList<String> list4 = new ArrayList<>();
                list4.add(this.getResources().getString(R.string.monthlyFee));
                list4.add(this.getResources().getString(R.string.jeonse));
                list4.add(this.getResources().getString(R.string.forSale));
                list4.add(this.getResources().getString(R.string.shortTermRental));

                for (String label : list4) {
                    View view = inflater.inflate(R.layout.tab_item_button, null);
                    AppCompatCheckBox tmpButton = null;
                    if (label.length() <= 4) {
                        tmpButton = (AppCompatCheckBox) view.findViewById(R.id.filterCheckBox);
                    } else {
                        tmpButton = (AppCompatCheckBox) view.findViewById(R.id.filterCheckBox2);
                    }
                    tmpButton.setVisibility(VISIBLE);
                    tmpButton.setText(label);
                    flowLayout.addView(view);
                    checkBoxes.add(tmpButton);

                    // checkBoxes.size() right after the add is this box's 1-based position, so
                    // case 1 is the first label. The stored flag must equal exactly 1 for the box
                    // to start checked.
                    switch (checkBoxes.size()) {
                        case 1:
                            tmpButton.setChecked(NornetroApplication.defaultFilter.monthlyFee == 1);
                            break;
                        case 2:
                            tmpButton.setChecked(NornetroApplication.defaultFilter.jeonSe == 1);
                            break;
                        case 3:
                            tmpButton.setChecked(NornetroApplication.defaultFilter.forSale == 1);
                            break;
                        case 4:
                            tmpButton.setChecked(NornetroApplication.defaultFilter.shortTermRental == 1);
                            break;
                    }
                }
                break;
            case TAB_ITEM_BUILDINGFROM:
                ArrayList<String> list5 = new ArrayList<>();
                list5.add(this.getResources().getString(R.string.villaHouse));
                list5.add(this.getResources().getString(R.string.op));
                list5.add(this.getResources().getString(R.string.apart));
                list5.add(this.getResources().getString(R.string.storeOffice));

                for (String label : list5) {
                    View view = inflater.inflate(R.layout.tab_item_button, null);
                    AppCompatCheckBox tmpButton = null;
                    if (label.length() <= 4) {
                        tmpButton = (AppCompatCheckBox) view.findViewById(R.id.filterCheckBox);
                    } else {
                        tmpButton = (AppCompatCheckBox) view.findViewById(R.id.filterCheckBox2);
                    }
                    tmpButton.setVisibility(VISIBLE);
                    tmpButton.setText(label);
                    flowLayout.addView(view);
                    checkBoxes.add(tmpButton);
                    switch (checkBoxes.size()) {
                        case 1:
                            tmpButton.setChecked(NornetroApplication.defaultFilter.villaHouse == 1);
                            break;
                        case 2:
                            tmpButton.setChecked(NornetroApplication.defaultFilter.op == 1);
                            break;
                        case 3:
                            tmpButton.setChecked(NornetroApplication.defaultFilter.apart == 1);
                            break;
                        case 4:
                            tmpButton.setChecked(NornetroApplication.defaultFilter.storeOffice == 1);
                            break;
                    }
                    MDEBUG.d("TabItemLayout : " + label);
                }
                break;
            case TAB_ITEM_ROOMTYPE:
                ArrayList<String> list6 = new ArrayList<>();
                list6.add(this.getResources().getString(R.string.oneRoom));
                list6.add(this.getResources().getString(R.string.twoRoom));
                list6.add(this.getResources().getString(R.string.ThreeRoom));

                for (String label : list6) {
                    View view = inflater.inflate(R.layout.tab_item_button, null);
                    AppCompatCheckBox tmpButton = null;
                    if (label.length() <= 4) {
                        tmpButton = (AppCompatCheckBox) view.findViewById(R.id.filterCheckBox);
                    } else {
                        tmpButton = (AppCompatCheckBox) view.findViewById(R.id.filterCheckBox2);
                    }
                    tmpButton.setVisibility(VISIBLE);
                    tmpButton.setText(label);
                    flowLayout.addView(view);
                    checkBoxes.add(tmpButton);
                    switch (checkBoxes.size()) {
                        case 1:
                            tmpButton.setChecked(NornetroApplication.defaultFilter.oneRoom == 1);
                            break;
                        case 2:
                            tmpButton.setChecked(NornetroApplication.defaultFilter.twoRoom == 1);
                            break;
                        case 3:
                            tmpButton.setChecked(NornetroApplication.defaultFilter.threeRoom == 1);
                            break;
                    }
                }
                break;
            // Same five labels and stored flags as doSetupItemFloor, but built from plain buttons
            // with no multilayer box.
            case TAB_ITEM_FLOOR:
                ArrayList<String> list7 = new ArrayList<>();
                list7.add(this.getResources().getString(R.string.oneToFiveFloor));
                list7.add(this.getResources().getString(R.string.overFiveFloor));
                list7.add(this.getResources().getString(R.string.ocTop));
                list7.add(this.getResources().getString(R.string.underGround));
                list7.add(this.getResources().getString(R.string.semiGround));

                for (String label : list7) {
                    View view = inflater.inflate(R.layout.tab_item_button, null);
                    AppCompatCheckBox tmpButton = null;
                    if (label.length() <= 4) {
                        tmpButton = (AppCompatCheckBox) view.findViewById(R.id.filterCheckBox);
                    } else {
                        tmpButton = (AppCompatCheckBox) view.findViewById(R.id.filterCheckBox2);
                    }
                    tmpButton.setVisibility(VISIBLE);
                    tmpButton.setText(label);
                    flowLayout.addView(view);
                    checkBoxes.add(tmpButton);

                    switch (checkBoxes.size()) {
                        case 1:
                            tmpButton.setChecked(NornetroApplication.defaultFilter.oneToFiveFloor == 1);
                            break;
                        case 2:
                            tmpButton.setChecked(NornetroApplication.defaultFilter.overSixFloor == 1);
                            break;
                        case 3:
                            tmpButton.setChecked(NornetroApplication.defaultFilter.ocTop == 1);
                            break;
                        case 4:
                            tmpButton.setChecked(NornetroApplication.defaultFilter.undeerGround == 1);
                            break;
                        case 5:
                            tmpButton.setChecked(NornetroApplication.defaultFilter.semiGround == 1);
                            break;
                    }
                }
                break;
            case TAB_ITEM_SIZE:
                ArrayList<String> list8 = new ArrayList<>();
                list8.add(this.getResources().getString(R.string.underFive));
                list8.add(this.getResources().getString(R.string.fiveToTen));
                list8.add(this.getResources().getString(R.string.overTen));

                for (String label : list8) {

                    View view = inflater.inflate(R.layout.tab_item_button, null);
                    AppCompatCheckBox tmpButton = null;
                    if (label.length() <= 4) {
                        tmpButton = (AppCompatCheckBox) view.findViewById(R.id.filterCheckBox);
                    } else {
                        tmpButton = (AppCompatCheckBox) view.findViewById(R.id.filterCheckBox2);
                    }
                    tmpButton.setVisibility(VISIBLE);
                    tmpButton.setText(label);
                    flowLayout.addView(view);
                    checkBoxes.add(tmpButton);

                    switch (checkBoxes.size()) {
                        case 1:
                            tmpButton.setChecked(NornetroApplication.defaultFilter.underFive == 1);
                            break;
                        case 2:
                            tmpButton.setChecked(NornetroApplication.defaultFilter.overSix == 1);
                            break;
                        case 3:
                            tmpButton.setChecked(NornetroApplication.defaultFilter.overEleven == 1);
                            break;
                    }
                }
                break;
            case TAB_ITEM_OPTION:
                ArrayList<String> list9 = new ArrayList<>();
                // The option labels depend on the main tab. If mainTabSelected matches none of the
                // three, the list stays empty and no boxes are built.
                if (this.getResources().getString(R.string.onetworoom).equals(NornetroApplication.mainTabSelected)) {
                    list9.add(this.getResources().getString(R.string.newBuilding));
                    list9.add(this.getResources().getString(R.string.fullOption));
                    list9.add(this.getResources().getString(R.string.parking));
                    list9.add(this.getResources().getString(R.string.elev));
                    list9.add(this.getResources().getString(R.string.pet));
                    list9.add(this.getResources().getString(R.string.loan));
                    list9.add(this.getResources().getString(R.string.big_road));
                    list9.add(this.getResources().getString(R.string.analysis));
                } else if (this.getResources().getString(R.string.oneroomtel).equals(NornetroApplication.mainTabSelected)) {
                    list9.add(this.getResources().getString(R.string.newBuilding));
                    list9.add(this.getResources().getString(R.string.fullOption));
                    list9.add(this.getResources().getString(R.string.elev));
                    list9.add(this.getResources().getString(R.string.examinee_only));
                    list9.add(this.getResources().getString(R.string.delivery_food));
                    list9.add(this.getResources().getString(R.string.parking));
                    list9.add(this.getResources().getString(R.string.outside_window));
                    list9.add(this.getResources().getString(R.string.inside_window));
                    list9.add(this.getResources().getString(R.string.private_toilet));
                    list9.add(this.getResources().getString(R.string.private_shower_room));
                    list9.add(this.getResources().getString(R.string.private_air_conditioner));
                    list9.add(this.getResources().getString(R.string.private_refrigerator));
                    list9.add(this.getResources().getString(R.string.wifi));
                } else if (this.getResources().getString(R.string.sharehouse).equals(NornetroApplication.mainTabSelected)) {
                    list9.add(this.getResources().getString(R.string.newBuilding));
                    list9.add(this.getResources().getString(R.string.fullOption));
                    list9.add(this.getResources().getString(R.string.elev));
                    list9.add(this.getResources().getString(R.string.pet));
                    list9.add(this.getResources().getString(R.string.delivery_courier));
                    list9.add(this.getResources().getString(R.string.delivery_food));
                    list9.add(this.getResources().getString(R.string.parking));
                }

                for (String label : list9) {
                    View view = inflater.inflate(R.layout.tab_item_button, null);
                    AppCompatCheckBox tmpButton = null;
                    if (label.length() <= 4) {
                        tmpButton = (AppCompatCheckBox) view.findViewById(R.id.filterCheckBox);
                    } else {
                        tmpButton = (AppCompatCheckBox) view.findViewById(R.id.filterCheckBox2);
                    }
                    tmpButton.setVisibility(VISIBLE);
                    tmpButton.setText(label);
                    flowLayout.addView(view);
                    checkBoxes.add(tmpButton);

                    // The tab test is repeated for each box, so each label is paired with the flag
                    // from its own tab's filter. The case numbers are the 1-based positions in the
                    // list built above.
                    if (this.getResources().getString(R.string.onetworoom).equals(NornetroApplication.mainTabSelected)) {
                        switch (checkBoxes.size()) {
                            case 1:
                                tmpButton.setChecked(NornetroApplication.defaultFilter.newBuilding == 1);
                                break;
                            case 2:
                                tmpButton.setChecked(NornetroApplication.defaultFilter.fullOption == 1);
                                break;
                            case 3:
                                tmpButton.setChecked(NornetroApplication.defaultFilter.parking == 1);
                                break;
                            case 4:
                                tmpButton.setChecked(NornetroApplication.defaultFilter.elev == 1);
                                break;
                            case 5:
                                tmpButton.setChecked(NornetroApplication.defaultFilter.pet == 1);
                                break;
                            case 6:
                                tmpButton.setChecked(NornetroApplication.defaultFilter.loan == 1);
                                break;
                            case 7:
                                tmpButton.setChecked(NornetroApplication.defaultFilter.bigroad == 1);
                                break;
                            case 8:
                                tmpButton.setChecked(NornetroApplication.defaultFilter.analysis == 1);
                                break;
                        }
                    } else if (this.getResources().getString(R.string.oneroomtel).equals(NornetroApplication.mainTabSelected)) {
                        switch (checkBoxes.size()) {
                            case 1:
                                tmpButton.setChecked(NornetroApplication.oneRoomTelFilter.newBuilding == 1);
                                break;
                            case 2:
                                tmpButton.setChecked(NornetroApplication.oneRoomTelFilter.fullOption == 1);
                                break;
                            case 3:
                                tmpButton.setChecked(NornetroApplication.oneRoomTelFilter.elev == 1);
                                break;
                            case 4:
                                tmpButton.setChecked(NornetroApplication.oneRoomTelFilter.examineeonly == 1);
                                break;
                            case 5:
                                tmpButton.setChecked(NornetroApplication.oneRoomTelFilter.deliveryfood == 1);
                                break;
                            case 6:
                                tmpButton.setChecked(NornetroApplication.oneRoomTelFilter.parking == 1);
                                break;
                            case 7:
                                tmpButton.setChecked(NornetroApplication.oneRoomTelFilter.outsidewindow == 1);
                                break;
                            case 8:
                                tmpButton.setChecked(NornetroApplication.oneRoomTelFilter.insidewindow == 1);
                                break;
                            case 9:
                                tmpButton.setChecked(NornetroApplication.oneRoomTelFilter.toilet == 1);
                                break;
                            case 10:
                                tmpButton.setChecked(NornetroApplication.oneRoomTelFilter.showerroom == 1);
                                break;
                            case 11:
                                tmpButton.setChecked(NornetroApplication.oneRoomTelFilter.airconditioner == 1);
                                break;
                            case 12:
                                tmpButton.setChecked(NornetroApplication.oneRoomTelFilter.refrigerator == 1);
                                break;
                            case 13:
                                tmpButton.setChecked(NornetroApplication.oneRoomTelFilter.wifi == 1);
                                break;
                        }
                    } else if (this.getResources().getString(R.string.sharehouse).equals(NornetroApplication.mainTabSelected)) {
                        switch (checkBoxes.size()) {
                            case 1:
                                tmpButton.setChecked(NornetroApplication.shareHouseFilter.newBuilding == 1);
                                break;
                            case 2:
                                tmpButton.setChecked(NornetroApplication.shareHouseFilter.fullOption == 1);
                                break;
                            case 3:
                                tmpButton.setChecked(NornetroApplication.shareHouseFilter.elev == 1);
                                break;
                            case 4:
                                tmpButton.setChecked(NornetroApplication.shareHouseFilter.pet == 1);
                                break;
                            case 5:
                                tmpButton.setChecked(NornetroApplication.shareHouseFilter.deliverycourier == 1);
                                break;
                            case 6:
                                tmpButton.setChecked(NornetroApplication.shareHouseFilter.deliveryfood == 1);
                                break;
                            case 7:
                                tmpButton.setChecked(NornetroApplication.shareHouseFilter.parking == 1);
                                break;
                        }
                    }
                }
                break;
            case TAB_ITEM_TYPE:
                ArrayList<String> list10 = new ArrayList<>();
                list10.add(this.getResources().getString(R.string.unisex));
                list10.add(this.getResources().getString(R.string.women_only));
                list10.add(this.getResources().getString(R.string.men_only));
                list10.add(this.getResources().getString(R.string.separation_of_man_and_woman));

                for (String label : list10) {
                    View view = inflater.inflate(R.layout.tab_item_button, null);
                    AppCompatCheckBox tmpButton = null;
                    if (label.length() <= 4) {
                        tmpButton = (AppCompatCheckBox) view.findViewById(R.id.filterCheckBox);
                    } else {
                        tmpButton = (AppCompatCheckBox) view.findViewById(R.id.filterCheckBox2);
                    }
                    tmpButton.setVisibility(VISIBLE);
                    tmpButton.setText(label);
                    flowLayout.addView(view);

                    // Here size() is read before the add, giving the 0-based position that is
                    // compared with the stored itemtype. With itemtype 2, the third box starts
                    // checked and itemIndex becomes 2. A stored -1 matches nothing, so all boxes
                    // start unchecked and itemIndex stays -1.
                    if (checkBoxes.size() == NornetroApplication.oneRoomTelFilter.itemtype) {
                        itemIndex = checkBoxes.size();
                        tmpButton.setChecked(true);
                    }
                    checkBoxes.add(tmpButton);

                    tmpButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                            if (isChecked) {
                                // indexOf looks the box up in checkBoxes, giving the same position
                                // the label had in the list.
                                itemIndex = checkBoxes.indexOf(compoundButton);
                            } else {
                                // Unchecking clears itemIndex only for the selected box. The
                                // unchecks that updateCheckBoxStatus makes on other boxes pass
                                // through here without changing it.
                                if (checkBoxes.indexOf(compoundButton) == itemIndex) {
                                    itemIndex = -1;
                                }
                            }
                            updateCheckBoxStatus();
                        }
                    });
                }
                break;
            case TAB_ITEM_HOUSING_TYPE:
                ArrayList<String> list11 = new ArrayList<>();
                // Housing labels depend on the tab. On the first tab neither branch runs, so the
                // panel stays empty and OK copies nothing for it.
                if (this.getResources().getString(R.string.oneroomtel).equals(NornetroApplication.mainTabSelected)) {
                    list11.add(this.getResources().getString(R.string.single_room));
                    list11.add(this.getResources().getString(R.string.double_room));
                } else if (this.getResources().getString(R.string.sharehouse).equals(NornetroApplication.mainTabSelected)) {
                    list11.add(this.getResources().getString(R.string.private_room));
                    list11.add(this.getResources().getString(R.string.multi_room));
                }

                for (String label : list11) {
                    View view = inflater.inflate(R.layout.tab_item_button, null);
                    AppCompatCheckBox tmpButton = null;
                    if (label.length() <= 4) {
                        tmpButton = (AppCompatCheckBox) view.findViewById(R.id.filterCheckBox);
                    } else {
                        tmpButton = (AppCompatCheckBox) view.findViewById(R.id.filterCheckBox2);
                    }
                    tmpButton.setVisibility(VISIBLE);
                    tmpButton.setText(label);
                    flowLayout.addView(view);

                    // The check is made against the housingtype of the tab that supplied the
                    // labels, so each tab keeps its own selection.
                    if (this.getResources().getString(R.string.oneroomtel).equals(NornetroApplication.mainTabSelected)) {
                        if (checkBoxes.size() == NornetroApplication.oneRoomTelFilter.housingtype) {
                            itemIndex = checkBoxes.size();
                            tmpButton.setChecked(true);
                        }
                    } else if (this.getResources().getString(R.string.sharehouse).equals(NornetroApplication.mainTabSelected)) {
                        if (checkBoxes.size() == NornetroApplication.shareHouseFilter.housingtype) {
                            itemIndex = checkBoxes.size();
                            tmpButton.setChecked(true);
                        }
                    }
                    checkBoxes.add(tmpButton);

                    tmpButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                            if (isChecked) {
                                itemIndex = checkBoxes.indexOf(compoundButton);
                            } else {
                                if (checkBoxes.indexOf(compoundButton) == itemIndex) {
                                    itemIndex = -1;
                                }
                            }
                            updateCheckBoxStatus();
                        }
                    });
                }
                break;
            case TAB_ITEM_RESIDENCY_CONDITION:
                ArrayList<String> list12 = new ArrayList<>();
                list12.add(this.getResources().getString(R.string.unisex));
                list12.add(this.getResources().getString(R.string.women_only));
                list12.add(this.getResources().getString(R.string.men_only));
                list12.add(this.getResources().getString(R.string.separation_of_man_and_woman));

                for (String label : list12) {
                    View view = inflater.inflate(R.layout.tab_item_button, null);
                    AppCompatCheckBox tmpButton = null;
                    if (label.length() <= 4) {
                        tmpButton = (AppCompatCheckBox) view.findViewById(R.id.filterCheckBox);
                    } else {
                        tmpButton = (AppCompatCheckBox) view.findViewById(R.id.filterCheckBox2);
                    }
                    tmpButton.setVisibility(VISIBLE);
                    tmpButton.setText(label);
                    flowLayout.addView(view);

                    // Residency condition is seeded from shareHouseFilter whatever tab is
                    // selected, using the same before-add position as the type group.
                    if (checkBoxes.size() == NornetroApplication.shareHouseFilter.residencycondition) {
                        itemIndex = checkBoxes.size();
                        tmpButton.setChecked(true);
                    }
                    checkBoxes.add(tmpButton);

                    tmpButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                            if (isChecked) {
                                itemIndex = checkBoxes.indexOf(compoundButton);
                            } else {
                                if (checkBoxes.indexOf(compoundButton) == itemIndex) {
                                    itemIndex = -1;
                                }
                            }
                            updateCheckBoxStatus();
                        }
                    });
                }
                break;
            case TAB_ITEM_AGE:
                ArrayList<String> list13 = new ArrayList<>();
                list13.add(this.getResources().getString(R.string.age10));
                list13.add(this.getResources().getString(R.string.age20));
                list13.add(this.getResources().getString(R.string.age30));
                list13.add(this.getResources().getString(R.string.age40));

                for (String label : list13) {
                    View view = inflater.inflate(R.layout.tab_item_button, null);
                    AppCompatCheckBox tmpButton = null;
                    if (label.length() <= 4) {
                        tmpButton = (AppCompatCheckBox) view.findViewById(R.id.filterCheckBox);
                    } else {
                        tmpButton = (AppCompatCheckBox) view.findViewById(R.id.filterCheckBox2);
                    }
                    tmpButton.setVisibility(VISIBLE);
                    tmpButton.setText(label);
                    flowLayout.addView(view);

                    // Four age labels, seeded from shareHouseFilter.age by 0-based position. For
                    // example, age 1 checks the second box.
                    if (checkBoxes.size() == NornetroApplication.shareHouseFilter.age) {
                        itemIndex = checkBoxes.size();
                        tmpButton.setChecked(true);
                    }
                    checkBoxes.add(tmpButton);

                    tmpButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                            if (isChecked) {
                                itemIndex = checkBoxes.indexOf(compoundButton);
                            } else {
                                if (checkBoxes.indexOf(compoundButton) == itemIndex) {
                                    itemIndex = -1;
                                }
                            }
                            updateCheckBoxStatus();
                        }
                    });
                }
                break;
            case TAB_ITEM_THEME:
                MDEBUG.d("TAB_ITEM_THEME");
                ArrayList<String> list14 = new ArrayList<>();
                list14.add(this.getResources().getString(R.string.multinational));
                list14.add(this.getResources().getString(R.string.office_workers));
                list14.add(this.getResources().getString(R.string.new_recruits));
                list14.add(this.getResources().getString(R.string.job_preparation));
                list14.add(this.getResources().getString(R.string.college_student));
                list14.add(this.getResources().getString(R.string.youth));
                list14.add(this.getResources().getString(R.string.founded));
                list14.add(this.getResources().getString(R.string.culture));
                list14.add(this.getResources().getString(R.string.travel));
                list14.add(this.getResources().getString(R.string.healing));
                list14.add(this.getResources().getString(R.string.freedom));
                list14.add(this.getResources().getString(R.string.english));

                MDEBUG.d("TAB_ITEM_THEME : " + itemTitle);
                for (String label : list14) {
                    View view = inflater.inflate(R.layout.tab_item_button, null);
                    AppCompatCheckBox tmpButton = null;
                    if (label.length() <= 4) {
                        tmpButton = (AppCompatCheckBox) view.findViewById(R.id.filterCheckBox);
                    } else {
                        tmpButton = (AppCompatCheckBox) view.findViewById(R.id.filterCheckBox2);
                    }
                    tmpButton.setVisibility(VISIBLE);
                    tmpButton.setText(label);
                    flowLayout.addView(view);
                    checkBoxes.add(tmpButton);

                    // 1-based positions after the add. The field order here matches the theme
                    // order filterInfoUpdate uses.
                    switch (checkBoxes.size()) {
                        case 1:
                            tmpButton.setChecked(NornetroApplication.shareHouseFilter.multinational == 1);
                            break;
                        case 2:
                            tmpButton.setChecked(NornetroApplication.shareHouseFilter.officeworkers == 1);
                            break;
                        case 3:
                            tmpButton.setChecked(NornetroApplication.shareHouseFilter.newrecruits == 1);
                            break;
                        case 4:
                            tmpButton.setChecked(NornetroApplication.shareHouseFilter.jobpreparation == 1);
                            break;
                        case 5:
                            tmpButton.setChecked(NornetroApplication.shareHouseFilter.collegestudent == 1);
                            break;
                        case 6:
                            tmpButton.setChecked(NornetroApplication.shareHouseFilter.youth == 1);
                            break;
                        case 7:
                            tmpButton.setChecked(NornetroApplication.shareHouseFilter.founded == 1);
                            break;
                        case 8:
                            tmpButton.setChecked(NornetroApplication.shareHouseFilter.culture == 1);
                            break;
                        case 9:
                            tmpButton.setChecked(NornetroApplication.shareHouseFilter.travel == 1);
                            break;
                        case 10:
                            tmpButton.setChecked(NornetroApplication.shareHouseFilter.healing == 1);
                            break;
                        case 11:
                            tmpButton.setChecked(NornetroApplication.shareHouseFilter.freedom == 1);
                            break;
                        case 12:
                            tmpButton.setChecked(NornetroApplication.shareHouseFilter.english == 1);
                            break;
                    }
                }
                break;
        }
    }

    /**
     * Shows the three main tab labels as disabled boxes with the first tab checked. It does not
     * empty layout, so each call adds another set of rows. The boxes are not added to checkBoxes
     * and get no listeners, so OK and updateCheckBoxStatus ignore them. itemTitle is set to the
     * first tab's label, which onClick passes on only when itemCategory is TAB_ITEM_CATEGORY.
     */
    public void doSetupItemButtonGuide()
    {
        FlowLayout flowLayout = new FlowLayout(getContext());
        layout.addView(flowLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));

        itemTitle = this.getResources().getString(R.string.onetworoom);
        ArrayList<String> items = new ArrayList<>();
        items.add(this.getResources().getString(R.string.onetworoom));
        items.add(this.getResources().getString(R.string.oneroomtel));
        items.add(this.getResources().getString(R.string.sharehouse));

        for (String label : items) {
            View view = inflater.inflate(R.layout.tab_item_button, null);
            AppCompatCheckBox tmpButton = null;
            if (label.length() <= 4) {
                tmpButton = view.findViewById(R.id.filterCheckBox);
            } else {
                tmpButton = view.findViewById(R.id.filterCheckBox2);
            }
            tmpButton.setVisibility(VISIBLE);
            tmpButton.setText(label);
            flowLayout.addView(view);
            // Disabled boxes cannot be toggled by the user, so the checked state set below is
            // purely for display.
            tmpButton.setEnabled(false);

            if (itemTitle.equals(label)) {
                tmpButton.setChecked(true);
            }
        }
    }

    /**
     * Shows the deposit range bar for the first or share-house tab. The bounds run from 0 to the
     * last index of that tab's deposit label array, and the stored from and to set the starting
     * thumbs. The bar's listener only rewrites the label; the selection reaches the filter when
     * filterInfoUpdate reads the bar on OK. itemIndex is not reset. On the one-room-tel tab
     * neither branch runs, so the bar keeps whatever the layout gives it.
     */
    public void doSetupItemDeposit()
    {
        layout.removeAllViews();
        this.checkBoxes.clear();
        itemCategory = TAB_ITEM_DEPOSIT;

        View view = inflater.inflate(R.layout.tab_item_deposit, null);
        layout.addView(view);

        tv_deposit_range = view.findViewById(R.id.tv_deposit_range);
        seek_bar_deposit = view.findViewById(R.id.seek_bar_depo);
        // Turned on so the range label set below can follow the thumbs while they are dragged.
        seek_bar_deposit.setNotifyWhileDragging(true);

        if (this.getResources().getString(R.string.onetworoom).equals(NornetroApplication.mainTabSelected)) {
            // Bounds are indexes into deposit_str_array. With 12 labels the bar spans 0 to 11, and
            // a stored deposit_to of 11 puts the right thumb at the end.
            this.seek_bar_deposit.setRangeValues(0, SetFilterActivity.deposit_str_array.length - 1);
            this.seek_bar_deposit.setSelectedMinValue(NornetroApplication.defaultFilter.deposit_from);
            this.seek_bar_deposit.setSelectedMaxValue(NornetroApplication.defaultFilter.deposit_to);
            // The stored indexes are used directly as array positions, so they must lie between 0
            // and the array's last index.
            tv_deposit_range.setText(SetFilterActivity.deposit_str_array[NornetroApplication.defaultFilter.deposit_from] + " ~ " +
                    SetFilterActivity.deposit_str_array[NornetroApplication.defaultFilter.deposit_to]);
            this.seek_bar_deposit.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener<Integer>() {
                @Override
                public void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, Integer minValue, Integer maxValue) {
                    tv_deposit_range.setText(SetFilterActivity.deposit_str_array[minValue] + " ~ " + SetFilterActivity.deposit_str_array[maxValue]);
                }
            });
            this.seek_bar_deposit.invalidate();
        } else if (this.getResources().getString(R.string.sharehouse).equals(NornetroApplication.mainTabSelected)) {
            // Same setup as above, but both the bounds and the label text come from the
            // share-house deposit array and filter.
            this.seek_bar_deposit.setRangeValues(0, ShareHouseSetFilterActivity.deposit_str_array.length - 1);
            this.seek_bar_deposit.setSelectedMinValue(NornetroApplication.shareHouseFilter.deposit_from);
            this.seek_bar_deposit.setSelectedMaxValue(NornetroApplication.shareHouseFilter.deposit_to);
            tv_deposit_range.setText(ShareHouseSetFilterActivity.deposit_str_array[NornetroApplication.shareHouseFilter.deposit_from] + " ~ " +
                    ShareHouseSetFilterActivity.deposit_str_array[NornetroApplication.shareHouseFilter.deposit_to]);
            this.seek_bar_deposit.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener<Integer>() {
                @Override
                public void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, Integer minValue, Integer maxValue) {
                    tv_deposit_range.setText(ShareHouseSetFilterActivity.deposit_str_array[minValue] + " ~ " + ShareHouseSetFilterActivity.deposit_str_array[maxValue]);
                }
            });
            this.seek_bar_deposit.invalidate();
        }
    }

    /**
     * Builds the floor panel from tab_item_floor rows, each holding a multilayer box, a spacer and
     * a floor check box, and seeds them only from defaultFilter. Rows at positions 1 to 3 keep
     * their multilayer box and spacer INVISIBLE, which keeps the space they take so the floor
     * boxes line up with the first row. The last row's are GONE and take no space.
     */
    public void doSetupItemFloor()
    {
        layout.removeAllViews();
        this.checkBoxes.clear();
        itemCategory = TAB_ITEM_FLOOR;

        FlowLayout flowLayout = new FlowLayout(getContext());
        layout.addView(flowLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));

        ArrayList<String> list = new ArrayList<>();
        list.add(this.getResources().getString(R.string.oneToFiveFloor));
        list.add(this.getResources().getString(R.string.overFiveFloor));
        list.add(this.getResources().getString(R.string.ocTop));
        list.add(this.getResources().getString(R.string.underGround));
        list.add(this.getResources().getString(R.string.semiGround));

        // only the first row shows the multilayer checkbox; the last row hides it entirely
        isMulti = NornetroApplication.defaultFilter.multilayer == 1;
        // Row counter, used only to pick the visibility of each row's multilayer box and spacer.
        int pos = 0;
        for (String label : list) {
            View view = inflater.inflate(R.layout.tab_item_floor, null);
            cb_multilayer = (AppCompatCheckBox) view.findViewById(R.id.cb_multilayer);
            empty = (TextView) view.findViewById(R.id.empty);
            if (pos == 0) {
                cb_multilayer.setVisibility(VISIBLE);
                empty.setVisibility(VISIBLE);
            } else if (pos == 4) {
                cb_multilayer.setVisibility(GONE);
                empty.setVisibility(GONE);
            } else {
                cb_multilayer.setVisibility(INVISIBLE);
                empty.setVisibility(INVISIBLE);
            }

            // Every row's multilayer box is checked from the stored flag and wired to isMulti,
            // though only the first row's is visible for the user to toggle. Because the listener
            // is set after setChecked, building the rows does not write isMulti.
            cb_multilayer.setChecked(NornetroApplication.defaultFilter.multilayer == 1);
            cb_multilayer.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    isMulti = isChecked;
                }
            });

            // Same length rule as the button rows: labels of up to four characters use
            // filterCheckBox, longer ones filterCheckBox2.
            AppCompatCheckBox tmpButton = view.findViewById(label.length() <= 4 ? R.id.filterCheckBox : R.id.filterCheckBox2);
            tmpButton.setVisibility(VISIBLE);
            tmpButton.setText(label);
            flowLayout.addView(view);
            checkBoxes.add(tmpButton);

            // 1-based positions after the add. The fields match the floor order filterInfoUpdate
            // uses.
            switch (checkBoxes.size()) {
                case 1:
                    tmpButton.setChecked(NornetroApplication.defaultFilter.oneToFiveFloor == 1);
                    break;
                case 2:
                    tmpButton.setChecked(NornetroApplication.defaultFilter.overSixFloor == 1);
                    break;
                case 3:
                    tmpButton.setChecked(NornetroApplication.defaultFilter.ocTop == 1);
                    break;
                case 4:
                    tmpButton.setChecked(NornetroApplication.defaultFilter.undeerGround == 1);
                    break;
                case 5:
                    tmpButton.setChecked(NornetroApplication.defaultFilter.semiGround == 1);
                    break;
            }
            pos++;
        }
    }

    /**
     * Shows the fee range bar for whichever tab is selected, using that tab's fee label array for
     * both the bounds and the text. The maintenance box is shown and seeded on the first and
     * share-house tabs and hidden on the one-room-tel tab, which matches filterInfoUpdate reading
     * it only for the first two.
     */
    public void doSetupItemMonthlyFee()
    {
        layout.removeAllViews();
        this.checkBoxes.clear();
        itemCategory = TAB_ITEM_MONTHLYFREE;

        View view = inflater.inflate(R.layout.tab_item_monthlyfee, null);
        layout.addView(view);

        tv_monthlyFee_range = view.findViewById(com.appz.dukkuba.R.id.tv_monthlyFee_range);
        cb_includeMaintenanceExpence = view.findViewById(R.id.cb_includeMaintenanceExpence);
        seek_bar_fee = view.findViewById(com.appz.dukkuba.R.id.seek_bar_fee);
        seek_bar_fee.setNotifyWhileDragging(true);

        if (this.getResources().getString(R.string.onetworoom).equals(NornetroApplication.mainTabSelected)) {
            this.seek_bar_fee.setRangeValues(0, SetFilterActivity.fee_str_array.length - 1);
            this.seek_bar_fee.setSelectedMinValue(NornetroApplication.defaultFilter.fee_from);
            this.seek_bar_fee.setSelectedMaxValue(NornetroApplication.defaultFilter.fee_to);
            // The checkbox is seeded from the stored flag, so pressing OK without touching it
            // writes the same value back.
            cb_includeMaintenanceExpence.setChecked(NornetroApplication.defaultFilter.includeMaintenanceExpence == 1);
            cb_includeMaintenanceExpence.setVisibility(VISIBLE);
            tv_monthlyFee_range.setText(SetFilterActivity.fee_str_array[NornetroApplication.defaultFilter.fee_from] + " ~ " + SetFilterActivity.fee_str_array[NornetroApplication.defaultFilter.fee_to]);
            this.seek_bar_fee.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener<Integer>() {
                @Override
                public void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, Integer minValue, Integer maxValue) {
                    tv_monthlyFee_range.setText(SetFilterActivity.fee_str_array[minValue] + " ~ " + SetFilterActivity.fee_str_array[maxValue]);
                }
            });
            this.seek_bar_fee.invalidate();
        } else if (this.getResources().getString(R.string.oneroomtel).equals(NornetroApplication.mainTabSelected)) {
            this.seek_bar_fee.setRangeValues(0, OneRoomTelSetFilterActivity.Companion.getFee_str_array().length - 1);
            this.seek_bar_fee.setSelectedMinValue(NornetroApplication.oneRoomTelFilter.fee_from);
            this.seek_bar_fee.setSelectedMaxValue(NornetroApplication.oneRoomTelFilter.fee_to);
            // Hidden with GONE and not seeded. Its state is not read for this tab.
            cb_includeMaintenanceExpence.setVisibility(GONE);
            tv_monthlyFee_range.setText(OneRoomTelSetFilterActivity.Companion.getFee_str_array()[NornetroApplication.oneRoomTelFilter.fee_from] + " ~ " + OneRoomTelSetFilterActivity.Companion.getFee_str_array()[NornetroApplication.oneRoomTelFilter.fee_to]);
            this.seek_bar_fee.invalidate();
            this.seek_bar_fee.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener<Integer>() {
                @Override
                public void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, Integer minValue, Integer maxValue) {
                    tv_monthlyFee_range.setText(OneRoomTelSetFilterActivity.Companion.getFee_str_array()[minValue] + " ~ " + OneRoomTelSetFilterActivity.Companion.getFee_str_array()[maxValue]);
                }
            });
        } else if (this.getResources().getString(R.string.sharehouse).equals(NornetroApplication.mainTabSelected)) {
            this.seek_bar_fee.setRangeValues(0, ShareHouseSetFilterActivity.fee_str_array.length - 1);
            this.seek_bar_fee.setSelectedMinValue(NornetroApplication.shareHouseFilter.fee_from);
            this.seek_bar_fee.setSelectedMaxValue(NornetroApplication.shareHouseFilter.fee_to);
            cb_includeMaintenanceExpence.setChecked(NornetroApplication.shareHouseFilter.includeMaintenanceExpence == 1);
            cb_includeMaintenanceExpence.setVisibility(VISIBLE);
            tv_monthlyFee_range.setText(ShareHouseSetFilterActivity.fee_str_array[NornetroApplication.shareHouseFilter.fee_from] + " ~ " + ShareHouseSetFilterActivity.fee_str_array[NornetroApplication.shareHouseFilter.fee_to]);
            this.seek_bar_fee.invalidate();
            this.seek_bar_fee.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener<Integer>() {
                @Override
                public void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, Integer minValue, Integer maxValue) {
                    tv_monthlyFee_range.setText(ShareHouseSetFilterActivity.fee_str_array[minValue] + " ~ " + ShareHouseSetFilterActivity.fee_str_array[maxValue]);
                }
            });
        }
    }

    /**
     * Cancel, or a tap on the view whose id is tabItemLayout, only hides the panel. Nothing is
     * saved, and the filters keep their earlier values, though the widgets may show other values
     * until they are rebuilt.
     */
    @Override
    public void onClick(View view)
    {
        switch (view.getId()) {
            case R.id.itemcancel:
            case R.id.tabItemLayout:
                if (listener != null) {
                    listener.onTabItemLayoutHideEvent();
                }
                break;
            case R.id.itemok:
                MDEBUG.d("defaultFilter onClick itemCategory : " + itemCategory);
                MDEBUG.d("defaultFilter onClick TAB_ITEM_CATEGORY : " + TAB_ITEM_CATEGORY);
                // The category chooser saves nothing itself: it passes the chosen tab label to the
                // listener, which must act on it. Any other setting first writes and saves its
                // filter, then reports with a null label.
                if (itemCategory == TAB_ITEM_CATEGORY) {
                    if (listener != null) {
                        listener.onFilterChange(itemTitle, itemCategory);
                    }
                } else {
                    filterInfoUpdate();
                    if (listener != null) {
                        listener.onFilterChange(null, itemCategory);
                    }
                }
                // On OK, the hide event is sent after the change event, so the listener sees the
                // updated filter before it closes the panel.
                if (listener != null) {
                    listener.onTabItemLayoutHideEvent();
                }
                break;
        }
    }

    /**
     * Drops the listener, the check-box references and the built content when the view leaves the
     * window; the seek bar and label fields stay set. After reattaching, a doSetup method must run
     * again to rebuild content, and setOnFilterChangeListener must be called again for events to
     * be delivered.
     */
    @Override
    protected void onDetachedFromWindow()
    {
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
     * Runs once the XML children exist, so the container and the two buttons are looked up here.
     * The layout must contain itemLayout, itemcancel and itemok; otherwise the lookups come back
     * empty and the listener setup fails.
     */
    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();

        layout = findViewById(R.id.itemLayout);
        findViewById(R.id.itemcancel).setOnClickListener(this);
        findViewById(R.id.itemok).setOnClickListener(this);
    }

    public void setOnFilterChangeListener(FilterChangeListener l)
    {
        // Replaces any earlier listener; passing null stops events while OK still saves filters.
        listener = l;
    }

    /**
     * onFilterChange receives the chosen tab label with TAB_ITEM_CATEGORY from the category
     * chooser, or null with the category constant after another setting's filter was saved.
     * onTabItemLayoutHideEvent asks the host to close the panel after cancel, a background tap, or
     * OK.
     */
    public interface FilterChangeListener
    {
        void onTabItemLayoutHideEvent();

        void onFilterChange(String filter, int category);
    }
}
