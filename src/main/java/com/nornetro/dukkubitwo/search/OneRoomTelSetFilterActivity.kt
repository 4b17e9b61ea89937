/*
 * Lets the user edit the one-room/officetel listing filter held in
 * NornetroApplication.oneRoomTelFilter. onCreate copies the stored values into a fee range seek
 * bar and checkbox groups and wires their listeners. Only the apply button (or reset, which clicks
 * apply) calls filterInfoUpdate, which writes the widget state back to the shared filter, persists
 * it, and finishes with RESULT_OK. Leaving any other way finishes with RESULT_CANCELED and leaves
 * the filter untouched. The item-type and housing-type groups are kept single-select by
 * onCheckedChanged.
 */
package com.nornetro.dukkubitwo.search

import android.app.Activity
import android.os.Bundle
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox

import com.nornetro.dukkubitwo.NornetroAppBaseActivity
import com.nornetro.dukkubitwo.NornetroApplication
import com.nornetro.dukkubitwo.R
import com.nornetro.dukkubitwo.Utils.MDEBUG
import com.nornetro.dukkubitwo.etc.FilterResetDialog
import com.nornetro.dukkubitwo.sendbirdUtils.SharedPreferencesUtils

/**
 * Filter screen for one-room/officetel listings. It edits the shared
 * NornetroApplication.oneRoomTelFilter and persists it only when the apply button is pressed.
 */
class OneRoomTelSetFilterActivity : NornetroAppBaseActivity(), CompoundButton.OnCheckedChangeListener {
    companion object {
        /**
         * Labels for the fee seek bar, which works in indices 0..21 rather than amounts; for
         * example, index 3 shows "15 만원". The last index is the default upper bound, and
         * filterInfoUpdate compares against it.
         */
        val fee_str_array = arrayOf("0원", "5 만원", "10 만원", "15 만원", "20 만원", "25 만원", "30 만원", "35 만원",
            "40 만원", "45 만원", "50 만원", "55 만원", "60 만원", "65 만원", "70 만원", "75 만원", "80 만원", "85 만원",
            "90 만원", "95 만원", "100 만원", "전체")
    }

    /**
     * The 13 amenity checkboxes. They are used to decide is_set and to clear everything on reset.
     */
    private lateinit var allCheckBoxs : Array<AppCompatCheckBox>
    /**
     * The array order defines the stored itemtype index (cb_unisex is 0 through cb_separation is
     * 3). It must match the when block that restores it in onCreate.
     */
    private lateinit var allItemTypeCheckBoxs: Array<AppCompatCheckBox>
    /**
     * The array order defines the stored housingtype index: cb_singleroom is 0 and cb_doubleroom
     * is 1.
     */
    private lateinit var allHousingTypeCheckBoxs: Array<AppCompatCheckBox>
    private lateinit var rangeSeekBar: RangeSeekBar<Int>

    /**
     * This stays RESULT_CANCELED unless the apply button sets it. finish() reads it.
     */
    private var resultCode = Activity.RESULT_CANCELED

    /**
     * Copies the widget state into the shared filter and saves it. It relies on the lateinit
     * fields set in onCreate, so it may only run after the layout has been built.
     */
    private fun filterInfoUpdate() {
        // onCheckedChanged keeps at most one box checked, so the first checked box is the
        // selection. For example, with only cb_womenonly checked, itemtype becomes 1, and with
        // none checked it becomes -1.
        if (allItemTypeCheckBoxs.any { it.isChecked }) NornetroApplication.oneRoomTelFilter.itemtype =
            allItemTypeCheckBoxs.indexOf(allItemTypeCheckBoxs.first { it.isChecked })
        else NornetroApplication.oneRoomTelFilter.itemtype = -1

        if (allHousingTypeCheckBoxs.any { it.isChecked }) NornetroApplication.oneRoomTelFilter.housingtype =
            allHousingTypeCheckBoxs.indexOf(allHousingTypeCheckBoxs.first { it.isChecked })
        else NornetroApplication.oneRoomTelFilter.housingtype = -1

        // Each amenity flag is stored as an Int: 1 when checked and 0 otherwise.
        NornetroApplication.oneRoomTelFilter.newBuilding = if (findViewById<AppCompatCheckBox>(R.id.cb_newBuilding).isChecked) 1 else 0
        NornetroApplication.oneRoomTelFilter.fullOption = if (findViewById<AppCompatCheckBox>(R.id.cb_fullOption).isChecked) 1 else 0
        NornetroApplication.oneRoomTelFilter.outsidewindow = if (findViewById<AppCompatCheckBox>(R.id.cb_outsidewindow).isChecked) 1 else 0
        NornetroApplication.oneRoomTelFilter.insidewindow = if (findViewById<AppCompatCheckBox>(R.id.cb_insidewindow).isChecked) 1 else 0
        NornetroApplication.oneRoomTelFilter.elev = if (findViewById<AppCompatCheckBox>(R.id.cb_elev).isChecked) 1 else 0
        NornetroApplication.oneRoomTelFilter.examineeonly = if (findViewById<AppCompatCheckBox>(R.id.cb_examineeonly).isChecked) 1 else 0
        NornetroApplication.oneRoomTelFilter.deliveryfood = if (findViewById<AppCompatCheckBox>(R.id.cb_deliveryfood).isChecked) 1 else 0
        NornetroApplication.oneRoomTelFilter.parking = if (findViewById<AppCompatCheckBox>(R.id.cb_parking).isChecked) 1 else 0
        NornetroApplication.oneRoomTelFilter.toilet = if (findViewById<AppCompatCheckBox>(R.id.cb_toilet).isChecked) 1 else 0
        NornetroApplication.oneRoomTelFilter.showerroom = if (findViewById<AppCompatCheckBox>(R.id.cb_showerroom).isChecked) 1 else 0
        NornetroApplication.oneRoomTelFilter.airconditioner = if (findViewById<AppCompatCheckBox>(R.id.cb_airconditioner).isChecked) 1 else 0
        NornetroApplication.oneRoomTelFilter.refrigerator = if (findViewById<AppCompatCheckBox>(R.id.cb_refrigerator).isChecked) 1 else 0
        NornetroApplication.oneRoomTelFilter.wifi = if (findViewById<AppCompatCheckBox>(R.id.cb_wifi).isChecked) 1 else 0

        // These are seek bar indices into fee_str_array, not money amounts.
        NornetroApplication.oneRoomTelFilter.fee_from = rangeSeekBar.selectedMinValue.toInt()
        NornetroApplication.oneRoomTelFilter.fee_to = rangeSeekBar.selectedMaxValue.toInt()

        // The filter counts as set when the fee range is narrower than the full 0..21, any amenity
        // is checked, or a type is chosen. For example, fee 0..21 with no boxes checked and both
        // types at -1 gives 0.
        NornetroApplication.oneRoomTelFilter.is_set = if (NornetroApplication.oneRoomTelFilter.fee_from != 0 ||
            NornetroApplication.oneRoomTelFilter.fee_to != fee_str_array.size-1) 1
        else if (allCheckBoxs.any { it.isChecked }||
            NornetroApplication.oneRoomTelFilter.itemtype != -1 || NornetroApplication.oneRoomTelFilter.housingtype != -1) 1
        else 0

        // The filter is persisted only here, so the apply path is the only one that saves changes.
        SharedPreferencesUtils.putJson("oneroomtel_filter", NornetroApplication.oneRoomTelFilter)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The UI is built only on a fresh start. A recreated instance finishes at once with its
        // fresh RESULT_CANCELED.
        if (savedInstanceState == null) {
            overridePendingTransition(R.anim.atv_left_in, R.anim.atv_left_out)
            setContentView(R.layout.activity_oneroomtel_set_filter)

            rangeSeekBar = findViewById(R.id.seek_bar_fee)
            rangeSeekBar.setNotifyWhileDragging(true)
            // This limits selection to valid indices of fee_str_array.
            rangeSeekBar.setRangeValues(0, fee_str_array.size-1)
            // The stored fee_from and fee_to must lie within 0..21. The label lookup below indexes
            // fee_str_array with them directly.
            rangeSeekBar.setSelectedMinValue(NornetroApplication.oneRoomTelFilter.fee_from)
            rangeSeekBar.setSelectedMaxValue(NornetroApplication.oneRoomTelFilter.fee_to)
            findViewById<TextView>(R.id.tv_monthlyFee_range).text = fee_str_array[NornetroApplication.oneRoomTelFilter.fee_from] + " ~ " + fee_str_array[NornetroApplication.oneRoomTelFilter.fee_to]
            rangeSeekBar.invalidate()
            // Because notifyWhileDragging is on, the label follows the thumbs during a drag, not
            // only on release.
            rangeSeekBar.setOnRangeSeekBarChangeListener { bar, minValue, maxValue ->
                findViewById<TextView>(R.id.tv_monthlyFee_range).text = fee_str_array[minValue] + " ~ " + fee_str_array[maxValue]
            }

            // Stored flags are restored before any checkbox listener is registered, so restoring
            // triggers no group logic.
            findViewById<AppCompatCheckBox>(R.id.cb_newBuilding).isChecked = (NornetroApplication.oneRoomTelFilter.newBuilding == 1)
            findViewById<AppCompatCheckBox>(R.id.cb_fullOption).isChecked = (NornetroApplication.oneRoomTelFilter.fullOption == 1)
            findViewById<AppCompatCheckBox>(R.id.cb_outsidewindow).isChecked = (NornetroApplication.oneRoomTelFilter.outsidewindow == 1)
            findViewById<AppCompatCheckBox>(R.id.cb_insidewindow).isChecked = (NornetroApplication.oneRoomTelFilter.insidewindow == 1)
            findViewById<AppCompatCheckBox>(R.id.cb_elev).isChecked = (NornetroApplication.oneRoomTelFilter.elev == 1)
            findViewById<AppCompatCheckBox>(R.id.cb_examineeonly).isChecked = (NornetroApplication.oneRoomTelFilter.examineeonly == 1)
            findViewById<AppCompatCheckBox>(R.id.cb_deliveryfood).isChecked = (NornetroApplication.oneRoomTelFilter.deliveryfood == 1)
            findViewById<AppCompatCheckBox>(R.id.cb_parking).isChecked = (NornetroApplication.oneRoomTelFilter.parking == 1)
            findViewById<AppCompatCheckBox>(R.id.cb_toilet).isChecked = (NornetroApplication.oneRoomTelFilter.toilet == 1)
            findViewById<AppCompatCheckBox>(R.id.cb_showerroom).isChecked = (NornetroApplication.oneRoomTelFilter.showerroom == 1)
            findViewById<AppCompatCheckBox>(R.id.cb_airconditioner).isChecked = (NornetroApplication.oneRoomTelFilter.airconditioner == 1)
            findViewById<AppCompatCheckBox>(R.id.cb_refrigerator).isChecked = (NornetroApplication.oneRoomTelFilter.refrigerator == 1)
            findViewById<AppCompatCheckBox>(R.id.cb_wifi).isChecked = (NornetroApplication.oneRoomTelFilter.wifi == 1)
            MDEBUG.d("isChecked : " + findViewById<AppCompatCheckBox>(R.id.cb_wifi).isChecked)
            MDEBUG.d("NornetroApplication.oneRoomTelFilter.wifi : " + NornetroApplication.oneRoomTelFilter.wifi)
            // The three arrays are built after restoring values. Reset and filterInfoUpdate depend
            // on them holding exactly these views.
            allCheckBoxs = arrayOf(
                findViewById(R.id.cb_newBuilding)
                , findViewById(R.id.cb_fullOption)
                , findViewById(R.id.cb_outsidewindow)
                , findViewById(R.id.cb_insidewindow)
                , findViewById(R.id.cb_elev)
                , findViewById(R.id.cb_examineeonly)
                , findViewById(R.id.cb_deliveryfood)
                , findViewById(R.id.cb_parking)
                , findViewById(R.id.cb_toilet)
                , findViewById(R.id.cb_showerroom)
                , findViewById(R.id.cb_airconditioner)
                , findViewById(R.id.cb_refrigerator)
                , findViewById(R.id.cb_wifi)
            )

            allItemTypeCheckBoxs = arrayOf(
                findViewById(R.id.cb_unisex)
                , findViewById(R.id.cb_womenonly)
                , findViewById(R.id.cb_menonly)
                , findViewById(R.id.cb_separation)
            )

            allHousingTypeCheckBoxs = arrayOf(
                findViewById(R.id.cb_singleroom)
                , findViewById(R.id.cb_doubleroom)
            )

            // An itemtype of -1, or any value outside 0..3, leaves the whole group unchecked.
            when (NornetroApplication.oneRoomTelFilter.itemtype) {
                0 -> findViewById<AppCompatCheckBox>(R.id.cb_unisex).isChecked = true
                1 -> findViewById<AppCompatCheckBox>(R.id.cb_womenonly).isChecked = true
                2 -> findViewById<AppCompatCheckBox>(R.id.cb_menonly).isChecked = true
                3 -> findViewById<AppCompatCheckBox>(R.id.cb_separation).isChecked = true
            }

            // Likewise, a housingtype outside 0..1 leaves both boxes unchecked.
            when (NornetroApplication.oneRoomTelFilter.housingtype) {
                0 -> findViewById<AppCompatCheckBox>(R.id.cb_singleroom).isChecked = true
                1 -> findViewById<AppCompatCheckBox>(R.id.cb_doubleroom).isChecked = true
            }

            findViewById<TextView>(R.id.tv_reset).setOnClickListener {
                val dialog = FilterResetDialog(this@OneRoomTelSetFilterActivity)
                // Reset clears every box and widens the fee range to 0..21, then clicks apply. The
                // cleared filter is therefore saved at once and the screen closes with RESULT_OK.
                dialog.setOnClickResetBtnListener {
                    allCheckBoxs.forEach { cb ->  cb.isChecked = false }
                    allItemTypeCheckBoxs.forEach { cb ->  cb.isChecked = false }
                    allHousingTypeCheckBoxs.forEach { cb ->  cb.isChecked = false }
                    rangeSeekBar.setSelectedMinValue(0)
                    rangeSeekBar.setSelectedMaxValue(fee_str_array.size-1)
                    rangeSeekBar.invalidate()
                    // This equals fee_str_array[0] + " ~ " + the last entry, which is the label
                    // for the full range.
                    findViewById<TextView>(R.id.tv_monthlyFee_range).text = "0원 ~ 전체"
                    findViewById<AppCompatButton>(R.id.btn_applyFilter).performClick()
                }
                dialog.show()
            }

            // The listeners are attached only after the restored selection is in place, so the
            // exclusivity handler does not run during setup.
            findViewById<AppCompatCheckBox>(R.id.cb_separation).setOnCheckedChangeListener(this)
            findViewById<AppCompatCheckBox>(R.id.cb_unisex).setOnCheckedChangeListener(this)
            findViewById<AppCompatCheckBox>(R.id.cb_menonly).setOnCheckedChangeListener(this)
            findViewById<AppCompatCheckBox>(R.id.cb_womenonly).setOnCheckedChangeListener(this)

            findViewById<AppCompatCheckBox>(R.id.cb_singleroom).setOnCheckedChangeListener(this)
            findViewById<AppCompatCheckBox>(R.id.cb_doubleroom).setOnCheckedChangeListener(this)

            // The up button finishes without calling filterInfoUpdate, so the shared filter is not
            // modified and the result stays RESULT_CANCELED.
            findViewById<FrameLayout>(R.id.ll_up).setOnClickListener {
                finish()
            }

            // The order matters: save first, then mark success, then finish() so that setResult
            // sees RESULT_OK.
            findViewById<AppCompatButton>(R.id.btn_applyFilter).setOnClickListener{
                filterInfoUpdate()
                resultCode = Activity.RESULT_OK
                finish()
            }
        } else finish()
    }

    /**
     * setResult must run before super.finish() for the caller to receive the code. The exit
     * animation is applied after finishing.
     */
    override fun finish() {
        setResult(resultCode)
        super.finish()
        overridePendingTransition(R.anim.atv_right_in, R.anim.atv_right_out)
    }

    /**
     * Makes each type group single-select. Checking one box unchecks the others in its group.
     * Those unchecks call back here with isChecked false, which does nothing, so there is no chain
     * of calls. Unchecking the selected box leaves the group empty, and it is stored as -1.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (buttonView?.id) {
            R.id.cb_menonly, R.id.cb_womenonly, R.id.cb_unisex, R.id.cb_separation -> {
                if (isChecked) allItemTypeCheckBoxs.forEach { cb ->
                    if (buttonView != cb) cb.isChecked = false
                }
            }
            R.id.cb_singleroom, R.id.cb_doubleroom -> {
                if (isChecked) allHousingTypeCheckBoxs.forEach { cb ->
                    if (buttonView != cb) cb.isChecked = false
                }
            }
        }
    }
}
