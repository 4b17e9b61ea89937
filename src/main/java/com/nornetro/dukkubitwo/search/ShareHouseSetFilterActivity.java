/*
 * Edits the app-wide share-house search filter held in NornetroApplication.shareHouseFilter.
 * onCreate copies that object's stored values into two range seek bars and a set of checkboxes;
 * pressing apply runs filterInfoUpdate, which reads the widgets back into the same object, marks
 * it set or unset, saves it as JSON and closes with RESULT_OK. Three checkbox groups (residency
 * condition, housing type, age) allow at most one checked box each and are stored as the checked
 * box's position, or -1 for none. Leaving by the back control or any other route returns
 * RESULT_CANCELED, and the reset dialog clears every control and then applies.
 */
package com.nornetro.dukkubitwo.search;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.appz.dukkuba.R;
import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.etc.FilterResetDialog;
import com.nornetro.dukkubitwo.sendbirdUtils.SharedPreferencesUtils;
import com.nornetro.dukkubitwo.sharedpreferences.ShareHouseFilter;

public class ShareHouseSetFilterActivity extends NornetroAppBaseActivity {
    @BindView(R.id.btn_applyFilter)
    AppCompatButton btn_applyFilter;
    @BindView(com.nornetro.dukkubitwo.R.id.seek_bar_depo)
    RangeSeekBar<Integer> seek_bar_deposit;
    @BindView(R.id.seek_bar_fee)
    RangeSeekBar<Integer> seek_bar_fee;
    @BindView(com.nornetro.dukkubitwo.R.id.tv_deposit_range)
    TextView tv_deposit_range;
    @BindView(R.id.tv_monthlyFee_range)
    TextView tv_monthlyFee_range;

    @BindView(com.nornetro.dukkubitwo.R.id.cb_includeMaintenanceExpence)
    AppCompatCheckBox cb_includeMaintenanceExpence;
    /**
     * Deposit labels indexed by the deposit seek bar position: 14 entries, so positions run 0..13
     * and position 13 is the last label, which means the upper end is unbounded. Stored
     * deposit_from and deposit_to must lie in 0..13 or the label lookup in onCreate throws.
     */
    public static final String[] deposit_str_array = new String[] {
            "0원", "30 만원", "50 만원", "60 만원", "70 만원", "80 만원",
            "90 만원", "100 만원", "200 만원", "300 만원", "500 만원", "700 만원", "1000 만원", "전체"
    };
    /**
     * Fee labels with 22 entries (0 to 100 in steps of 5, then a final open-ended label), so the
     * fee bar runs 0..21 and fee_from and fee_to must stay in that range.
     */
    public static final String[] fee_str_array = new String[] { "0원", "5 만원",
            "10 만원", "15 만원", "20 만원", "25 만원", "30 만원", "35 만원", "40 만원", "45 만원", "50 만원", "55 만원",
            "60 만원", "65 만원", "70 만원", "75 만원", "80 만원", "85 만원", "90 만원", "95 만원", "100 만원", "전체"
    };

    @BindView(R.id.cb_unisex)
    AppCompatCheckBox cb_unisex;
    @BindView(R.id.cb_womenonly)
    AppCompatCheckBox cb_womenonly;
    @BindView(R.id.cb_menonly)
    AppCompatCheckBox cb_menonly;
    @BindView(R.id.cb_separation)
    AppCompatCheckBox cb_separation;
    /**
     * Array position is the stored residencycondition code: 0 unisex, 1 women only, 2 men only, 3
     * separation; reordering it changes what saved codes mean.
     */
    private AppCompatCheckBox[] allResidencyConditionCheckBoxs;

    @BindView(com.nornetro.dukkubitwo.R.id.cb_private_room)
    AppCompatCheckBox cb_private_room;
    @BindView(com.nornetro.dukkubitwo.R.id.cb_multi_room)
    AppCompatCheckBox cb_multi_room;
    /**
     * Position 0 private room and 1 multi room become housingtype 0 and 1.
     */
    private AppCompatCheckBox[] allHousingTypeCheckBoxs;


    @BindView(com.nornetro.dukkubitwo.R.id.cb_age10)
    AppCompatCheckBox cb_age10;
    @BindView(com.nornetro.dukkubitwo.R.id.cb_age20)
    AppCompatCheckBox cb_age20;
    @BindView(com.nornetro.dukkubitwo.R.id.cb_age30)
    AppCompatCheckBox cb_age30;
    @BindView(com.nornetro.dukkubitwo.R.id.cb_age40)
    AppCompatCheckBox cb_age40;
    /**
     * Positions 0..3 (age10 to age40) become the stored age code, so the order must match the
     * switch in onCreate.
     */
    private AppCompatCheckBox[] allAgeCheckBoxs;


    @BindView(R.id.cb_newBuilding)
    AppCompatCheckBox cb_newBuilding;

    @BindView(R.id.cb_fullOption)
    AppCompatCheckBox cb_fullOption;

    @BindView(R.id.cb_elev)
    AppCompatCheckBox cb_elev;
    @BindView(com.nornetro.dukkubitwo.R.id.cb_pet)
    AppCompatCheckBox cb_pet;
    @BindView(R.id.cb_deliveryfood)
    AppCompatCheckBox cb_deliveryfood;
    @BindView(com.nornetro.dukkubitwo.R.id.cb_deliverycourier)
    AppCompatCheckBox cb_deliverycourier;
    @BindView(R.id.cb_parking)
    AppCompatCheckBox cb_parking;
    @BindView(com.nornetro.dukkubitwo.R.id.cb_multinational)
    AppCompatCheckBox cb_multinational;
    @BindView(com.nornetro.dukkubitwo.R.id.cb_jobpreparation)
    AppCompatCheckBox cb_jobpreparation;
    @BindView(com.nornetro.dukkubitwo.R.id.cb_newrecruits)
    AppCompatCheckBox cb_newrecruits;
    @BindView(com.nornetro.dukkubitwo.R.id.cb_officeworkers)
    AppCompatCheckBox cb_officeworkers;
    @BindView(com.nornetro.dukkubitwo.R.id.cb_collegestudent)
    AppCompatCheckBox cb_collegestudent;
    @BindView(com.nornetro.dukkubitwo.R.id.cb_founded)
    AppCompatCheckBox cb_founded;
    @BindView(com.nornetro.dukkubitwo.R.id.cb_culture)
    AppCompatCheckBox cb_culture;
    @BindView(com.nornetro.dukkubitwo.R.id.cb_youth)
    AppCompatCheckBox cb_youth;
    @BindView(com.nornetro.dukkubitwo.R.id.cb_healing)
    AppCompatCheckBox cb_healing;
    @BindView(com.nornetro.dukkubitwo.R.id.cb_travel)
    AppCompatCheckBox cb_travel;
    @BindView(com.nornetro.dukkubitwo.R.id.cb_freedom)
    AppCompatCheckBox cb_freedom;
    @BindView(com.nornetro.dukkubitwo.R.id.cb_english)
    AppCompatCheckBox cb_english;

    /**
     * Holds only the independent yes/no options; the three exclusive groups are left out because
     * their state is judged through the -1 codes in filterInfoUpdate.
     */
    private AppCompatCheckBox[] allCheckBoxs;

    /**
     * Stays RESULT_CANCELED until the apply click sets RESULT_OK right before finishing, so the
     * back control and any other exit report a cancel.
     */
    private int resultCode = RESULT_CANCELED;

    @OnClick(R.id.iv_back_ShareHouseSetFilter)
    public void backButton() {
        finish();
    }

    /**
     * Converts the current widget state into shareHouseFilter fields and saves it; it relies on
     * the group arrays and allCheckBoxs built in onCreate, so it can only run after onCreate
     * completes.
     */
    private void filterInfoUpdate() {
        int i = 0;
        // Finds the first checked box in the group; because the group listeners keep at most one
        // box checked, that is the only one, e.g. cb_menonly checked gives i = 2.
        while (i < allResidencyConditionCheckBoxs.length) {
            if (allResidencyConditionCheckBoxs[i].isChecked()) break;
            i++;
        }
        // i equals the length only when the loop found no checked box, which is stored as -1
        // meaning no condition.
        if (i == allResidencyConditionCheckBoxs.length)
            NornetroApplication.shareHouseFilter.residencycondition = -1;
        else
            NornetroApplication.shareHouseFilter.residencycondition = i;

        i = 0;
        while (i < allHousingTypeCheckBoxs.length) {
            if (allHousingTypeCheckBoxs[i].isChecked()) break;
            i++;
        }
        if (i == allHousingTypeCheckBoxs.length)
            NornetroApplication.shareHouseFilter.housingtype = -1;
        else
            NornetroApplication.shareHouseFilter.housingtype = i;


        i = 0;
        while (i < allAgeCheckBoxs.length) {
            if (allAgeCheckBoxs[i].isChecked()) break;
            i++;
        }
        if (i == allAgeCheckBoxs.length)
            NornetroApplication.shareHouseFilter.age = -1;
        else
            NornetroApplication.shareHouseFilter.age = i;


        // Each independent option is stored as 1 for checked and 0 for unchecked, matching the ==
        // 1 tests used to restore them in onCreate.
        NornetroApplication.shareHouseFilter.newBuilding = cb_newBuilding.isChecked() ? 1 : 0;
        NornetroApplication.shareHouseFilter.fullOption = cb_fullOption.isChecked() ? 1 : 0;
        NornetroApplication.shareHouseFilter.includeMaintenanceExpence = cb_includeMaintenanceExpence.isChecked() ? 1 : 0;
        NornetroApplication.shareHouseFilter.elev = cb_elev.isChecked() ? 1 : 0;
        NornetroApplication.shareHouseFilter.pet = cb_pet.isChecked() ? 1 : 0;
        NornetroApplication.shareHouseFilter.deliveryfood = cb_deliveryfood.isChecked() ? 1 : 0;
        NornetroApplication.shareHouseFilter.parking = cb_parking.isChecked() ? 1 : 0;
        NornetroApplication.shareHouseFilter.deliverycourier = cb_deliverycourier.isChecked() ? 1 : 0;
        NornetroApplication.shareHouseFilter.multinational = cb_multinational.isChecked() ? 1 : 0;
        NornetroApplication.shareHouseFilter.jobpreparation = cb_jobpreparation.isChecked() ? 1 : 0;
        NornetroApplication.shareHouseFilter.newrecruits = cb_newrecruits.isChecked() ? 1 : 0;
        NornetroApplication.shareHouseFilter.officeworkers = cb_officeworkers.isChecked() ? 1 : 0;
        NornetroApplication.shareHouseFilter.collegestudent = cb_collegestudent.isChecked() ? 1 : 0;
        NornetroApplication.shareHouseFilter.founded = cb_founded.isChecked() ? 1 : 0;
        NornetroApplication.shareHouseFilter.culture = cb_culture.isChecked() ? 1 : 0;
        NornetroApplication.shareHouseFilter.youth = cb_youth.isChecked() ? 1 : 0;
        NornetroApplication.shareHouseFilter.healing = cb_healing.isChecked() ? 1 : 0;
        NornetroApplication.shareHouseFilter.travel = cb_travel.isChecked() ? 1 : 0;
        NornetroApplication.shareHouseFilter.freedom = cb_freedom.isChecked() ? 1 : 0;
        NornetroApplication.shareHouseFilter.english = cb_english.isChecked() ? 1 : 0;

        // Seek bar values are label positions, not amounts: deposit min 2 and max 7 stores 2 and
        // 7, which onCreate shows again as "50 만원 ~ 100 만원".
        NornetroApplication.shareHouseFilter.deposit_from = seek_bar_deposit.getSelectedMinValue();
        NornetroApplication.shareHouseFilter.deposit_to = seek_bar_deposit.getSelectedMaxValue();
        NornetroApplication.shareHouseFilter.fee_from = seek_bar_fee.getSelectedMinValue();
        NornetroApplication.shareHouseFilter.fee_to = seek_bar_fee.getSelectedMaxValue();

        // The filter counts as set unless every range and option is at its default
        boolean isChange = true;
        // Only a full-range selection on both bars (deposit 0..13, fee 0..21) can leave the filter
        // unset; any narrowed bar keeps isChange true without looking at the checkboxes.
        if( NornetroApplication.shareHouseFilter.deposit_from == 0 && NornetroApplication.shareHouseFilter.deposit_to == deposit_str_array.length - 1 &&
                NornetroApplication.shareHouseFilter.fee_from == 0 && NornetroApplication.shareHouseFilter.fee_to == fee_str_array.length - 1
        ){
            // With both ranges at full width, the filter is unset only if no independent option is
            // checked and all three group codes are -1; any one of these sets isChange back to
            // true.
            isChange = false;
            for(AppCompatCheckBox cb : allCheckBoxs){
                if(cb.isChecked()){
                    isChange = true;
                    break;
                }
            }
            if(isChange == false && NornetroApplication.shareHouseFilter.residencycondition != -1) {
                isChange = true;
            }
            if(isChange == false && NornetroApplication.shareHouseFilter.housingtype != -1) {
                isChange = true;
            }
            if(isChange == false && NornetroApplication.shareHouseFilter.age != -1) {
                isChange = true;
            }
        }
        // is_set is 1 when something differs from the defaults, e.g. deposit 0..13, fee 0..21 and
        // only cb_pet checked gives 1, while the same ranges with nothing checked give 0.
        if (isChange)
            NornetroApplication.shareHouseFilter.is_set = 1;
        else
            NornetroApplication.shareHouseFilter.is_set = 0;
        // Persisting here lets the next onCreate restore the same selection from
        // NornetroApplication.shareHouseFilter.
        SharedPreferencesUtils.putJson("sharehouse_filter", NornetroApplication.shareHouseFilter);
    }

    @Override
    public void finish() {
        // setResult has to come before super.finish so the caller receives resultCode.
        setResult(resultCode);
        super.finish();
        // Called after super.finish so the exit uses the right-side animations, mirroring the
        // left-side ones set when the screen opens.
        overridePendingTransition(com.nornetro.dukkubitwo.R.anim.atv_right_in, com.nornetro.dukkubitwo.R.anim.atv_right_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A non-null state means the activity is being recreated; it closes at once, before any
        // view is bound, and so reports RESULT_CANCELED.
        if (savedInstanceState != null) {
            finish();
            return;
        }
        overridePendingTransition(com.nornetro.dukkubitwo.R.anim.atv_left_in, com.nornetro.dukkubitwo.R.anim.atv_left_out);

        setContentView(com.nornetro.dukkubitwo.R.layout.activity_sharehouse_set_filter);
        // Binding also attaches the OnClick and OnCheckedChanged handlers below, so setChecked
        // calls made after this point run the group listeners.
        ButterKnife.bind(this);

        seek_bar_deposit.setNotifyWhileDragging(true);
        // The range is set before the selected values so that stored positions fall inside 0..13
        // when applied.
        seek_bar_deposit.setRangeValues(0, deposit_str_array.length - 1);
        seek_bar_deposit.setSelectedMinValue(NornetroApplication.shareHouseFilter.deposit_from);
        seek_bar_deposit.setSelectedMaxValue(NornetroApplication.shareHouseFilter.deposit_to);
        // The label is written directly here because it is filled from the stored positions, not
        // from a listener call.
        tv_deposit_range.setText(deposit_str_array[NornetroApplication.shareHouseFilter.deposit_from] + " ~ "
                + deposit_str_array[NornetroApplication.shareHouseFilter.deposit_to]);
        seek_bar_deposit.invalidate();
        seek_bar_deposit.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener<Integer>() {
            @Override
            public void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, Integer minValue, Integer maxValue) {
                // Rewrites the label from the two positions on every change, e.g. min 0 and max 13
                // shows the first and last deposit labels.
                tv_deposit_range.setText(deposit_str_array[minValue] + " ~ "
                        + deposit_str_array[maxValue]);
            }
        });

        seek_bar_fee.setNotifyWhileDragging(true);
        // Fee bar positions 0..21 map into fee_str_array; e.g. min 4 and max 21 shows "20 만원" to
        // the last label.
        seek_bar_fee.setRangeValues(0, fee_str_array.length - 1);
        seek_bar_fee.setSelectedMinValue(NornetroApplication.shareHouseFilter.fee_from);
        seek_bar_fee.setSelectedMaxValue(NornetroApplication.shareHouseFilter.fee_to);
        tv_monthlyFee_range.setText(fee_str_array[NornetroApplication.shareHouseFilter.fee_from] + " ~ "
                + fee_str_array[NornetroApplication.shareHouseFilter.fee_to]);
        seek_bar_fee.invalidate();
        seek_bar_fee.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener<Integer>() {
            @Override
            public void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, Integer minValue, Integer maxValue) {
                tv_monthlyFee_range.setText(fee_str_array[minValue] + " ~ "
                        + fee_str_array[maxValue]);
            }
        });

        cb_includeMaintenanceExpence.setChecked(NornetroApplication.shareHouseFilter.includeMaintenanceExpence == 1);

        // The array must be filled before the switch below, because checking a box fires
        // onResidencyConditionCheckedChanged, which loops over this array.
        allResidencyConditionCheckBoxs = new AppCompatCheckBox[4];
        allResidencyConditionCheckBoxs[0] = cb_unisex;
        allResidencyConditionCheckBoxs[1] = cb_womenonly;
        allResidencyConditionCheckBoxs[2] = cb_menonly;
        allResidencyConditionCheckBoxs[3] = cb_separation;

        // A code outside 0..3, including -1, matches no case and leaves every box in the group
        // unchecked.
        switch (NornetroApplication.shareHouseFilter.residencycondition){
            case 0:{
                cb_unisex.setChecked(true);
            }break;
            case 1:{
                cb_womenonly.setChecked(true);
            }break;
            case 2:{
                cb_menonly.setChecked(true);
            } break;
            case 3:{
                cb_separation.setChecked(true);
            }break;
        }

        allHousingTypeCheckBoxs = new AppCompatCheckBox[2];
        allHousingTypeCheckBoxs[0] = cb_private_room;
        allHousingTypeCheckBoxs[1] = cb_multi_room;

        // housingtype 0 or 1 checks one box; -1 or any other value checks none.
        switch (NornetroApplication.shareHouseFilter.housingtype){
            case 0 :{
                cb_private_room.setChecked(true);
            }break;
            case 1:{
                cb_multi_room.setChecked(true);
            }break;
        }

        allAgeCheckBoxs = new AppCompatCheckBox[4];
        allAgeCheckBoxs[0] = cb_age10;
        allAgeCheckBoxs[1] = cb_age20;
        allAgeCheckBoxs[2] = cb_age30;
        allAgeCheckBoxs[3] = cb_age40;

        // age codes 0..3 map to cb_age10 through cb_age40; -1 leaves the group empty.
        switch (NornetroApplication.shareHouseFilter.age){
            case 0:{
                cb_age10.setChecked(true);
            }break;
            case 1:{
                cb_age20.setChecked(true);
            }break;
            case 2:{
                cb_age30.setChecked(true);
            }break;
            case 3:{
                cb_age40.setChecked(true);
            }break;
        }

        // These boxes have no bound change handler, so restoring them has no side effects.
        cb_newBuilding.setChecked(NornetroApplication.shareHouseFilter.newBuilding == 1);
        cb_fullOption.setChecked(NornetroApplication.shareHouseFilter.fullOption == 1);
        cb_elev.setChecked(NornetroApplication.shareHouseFilter.elev == 1);
        cb_pet.setChecked(NornetroApplication.shareHouseFilter.pet == 1);
        cb_deliveryfood.setChecked(NornetroApplication.shareHouseFilter.deliveryfood == 1);
        cb_deliverycourier.setChecked(NornetroApplication.shareHouseFilter.deliverycourier == 1);
        cb_parking.setChecked(NornetroApplication.shareHouseFilter.parking == 1);
        cb_multinational.setChecked(NornetroApplication.shareHouseFilter.multinational == 1);
        cb_jobpreparation.setChecked(NornetroApplication.shareHouseFilter.jobpreparation == 1);
        cb_newrecruits.setChecked(NornetroApplication.shareHouseFilter.newrecruits == 1);
        cb_officeworkers.setChecked(NornetroApplication.shareHouseFilter.officeworkers == 1);
        cb_collegestudent.setChecked(NornetroApplication.shareHouseFilter.collegestudent == 1);
        cb_founded.setChecked(NornetroApplication.shareHouseFilter.founded == 1);
        cb_culture.setChecked(NornetroApplication.shareHouseFilter.culture == 1);
        cb_youth.setChecked(NornetroApplication.shareHouseFilter.youth == 1);
        cb_healing.setChecked(NornetroApplication.shareHouseFilter.healing == 1);
        cb_travel.setChecked(NornetroApplication.shareHouseFilter.travel == 1);
        cb_freedom.setChecked(NornetroApplication.shareHouseFilter.freedom == 1);
        cb_english.setChecked(NornetroApplication.shareHouseFilter.english == 1);

        // Built last, after every box is restored; resetFilter and filterInfoUpdate both loop over
        // it.
        allCheckBoxs = new AppCompatCheckBox[]{
          cb_includeMaintenanceExpence, cb_newBuilding, cb_fullOption, cb_elev, cb_pet,
          cb_deliveryfood, cb_deliverycourier, cb_parking, cb_multinational, cb_jobpreparation,
          cb_newrecruits, cb_officeworkers, cb_collegestudent, cb_founded, cb_culture, cb_youth,
          cb_healing, cb_travel, cb_freedom, cb_english
        };
        // Apply stores the selection before switching resultCode to RESULT_OK, so the caller sees
        // the updated shareHouseFilter when it gets the result.
        btn_applyFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filterInfoUpdate();
                resultCode = RESULT_OK;
                finish();
            }
        });

    }

    /**
     * Opens a confirmation dialog; nothing changes unless its reset button is pressed.
     */
    @OnClick(R.id.tv_resetFilter_ShareHouseSetFilter)
    public void resetFilter(){
        FilterResetDialog filterResetDialog = new FilterResetDialog(this);
        filterResetDialog.setOnClickResetBtnListener(new FilterResetDialog.ClickResetBtn() {
            @Override
            public void onClickResetBtn() {
                // Unchecking fires the group listeners with isChecked false, which return at once,
                // so clearing in any order is harmless.
                for(AppCompatCheckBox cb : allCheckBoxs){
                    cb.setChecked(false);
                }
                for(AppCompatCheckBox cb : allResidencyConditionCheckBoxs){
                    cb.setChecked(false);
                }
                for(AppCompatCheckBox cb : allHousingTypeCheckBoxs){
                    cb.setChecked(false);
                }
                for(AppCompatCheckBox cb : allAgeCheckBoxs){
                    cb.setChecked(false);
                }
                // Moves both bars back to their full ranges, the one state filterInfoUpdate can
                // treat as unset.
                seek_bar_deposit.setSelectedMinValue(0);
                seek_bar_deposit.setSelectedMaxValue(deposit_str_array.length - 1);
                seek_bar_deposit.invalidate();
                seek_bar_fee.setSelectedMinValue(0);
                seek_bar_fee.setSelectedMaxValue(fee_str_array.length - 1);
                seek_bar_fee.invalidate();
                // Labels are set directly because the values were changed in code, and the text
                // equals the first and last label of each array.
                tv_deposit_range.setText("0원 ~ 전체");
                tv_monthlyFee_range.setText("0원 ~ 전체");
                // Clicking apply runs filterInfoUpdate, which with everything cleared saves is_set
                // 0, then sets RESULT_OK and finishes, so a confirmed reset also closes the
                // screen.
                btn_applyFilter.performClick();
            }
        });
        filterResetDialog.show();
    }

    @OnCheckedChanged({R.id.cb_unisex, R.id.cb_womenonly, R.id.cb_menonly, R.id.cb_separation})
    public void onResidencyConditionCheckedChanged(CompoundButton compoundButton, boolean isChecked){
        // Unchecks are ignored, so a user can clear the group entirely, leaving residencycondition
        // at -1 on apply.
        if(isChecked == false)
            return;

        // Unchecking the other boxes re-enters this method with isChecked false, which returns at
        // once, so it cannot recurse further.
        for(CheckBox checkBox : allResidencyConditionCheckBoxs){
            if(compoundButton != checkBox){
                checkBox.setChecked(false);
            }
        }
    }

    @OnCheckedChanged({com.nornetro.dukkubitwo.R.id.cb_private_room, com.nornetro.dukkubitwo.R.id.cb_multi_room})
    public void onHousingTypeCheckedChanged(CompoundButton compoundButton, boolean isChecked){
        // Same single-choice rule for housing type: checking one box clears the other, unchecking
        // leaves none.
        if(isChecked == false)
            return;

        for(CheckBox checkBox : allHousingTypeCheckBoxs){
            if(compoundButton != checkBox){
                checkBox.setChecked(false);
            }
        }
    }

    @OnCheckedChanged({com.nornetro.dukkubitwo.R.id.cb_age10, com.nornetro.dukkubitwo.R.id.cb_age20,
            com.nornetro.dukkubitwo.R.id.cb_age30, com.nornetro.dukkubitwo.R.id.cb_age40})
    public void onAgeCheckedChanged(CompoundButton compoundButton, boolean isChecked){
        // Same rule for the four age boxes; at most one stays checked, and the first-match loop in
        // filterInfoUpdate depends on this.
        if(isChecked == false)
            return;

        for(CheckBox checkBox : allAgeCheckBoxs){
            if(compoundButton != checkBox){
                checkBox.setChecked(false);
            }
        }
    }
}
