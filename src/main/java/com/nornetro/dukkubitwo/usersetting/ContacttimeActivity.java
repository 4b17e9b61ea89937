/*
 * Lets the user view and edit contact-available hours: a main call window, an extra call window
 * whose day type comes from a spinner, an all-day flag for each, and a matching set of SMS
 * windows. On creation, init binds the views, copies the call values from
 * NornetroApplication.loginData into fields, renders each hour as a period label plus a 12-hour
 * time, wires the listeners and then snapshots what is on screen. Each time-picker and checkbox
 * handler updates a field and re-renders its label. For call settings it then calls checkDiffData,
 * which keeps the confirm button enabled only while something differs from the snapshot. Confirm
 * posts the call values as JSON through Retrofit and RxJava; on a "true" reply it writes them into
 * loginData, persists it and closes. SMS values live only in fields here: they are not loaded from
 * loginData, not compared by checkDiffData and not sent.
 */
package com.nornetro.dukkubitwo.usersetting;

import android.annotation.SuppressLint;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.Utils.UtilsClass;
import com.nornetro.dukkubitwo.etc.NornetroToast;
import com.nornetro.dukkubitwo.http.RetrofitApi;
import com.nornetro.dukkubitwo.http.request.RequestApi;
import com.nornetro.dukkubitwo.sendbirdUtils.SharedPreferencesUtils;
import com.nornetro.dukkubitwo.user.CustomTimePickerDialog;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Screen for editing the user's contact-available hours. Call settings are loaded from and saved
 * back to NornetroApplication.loginData. The confirm button stays disabled until a call value
 * differs from the snapshot taken once the screen is filled in.
 */
public class ContacttimeActivity extends AppCompatActivity {

    // 일반
    private ImageView iv_BtnBack;
    /**
     * Background target of the weekday all-day checkbox: grayed while cb_CallweekAllDay is checked
     * and cleared when it is unchecked.
     */
    private TextView empty;
    /**
     * Each time row pairs a period label (the 오전/오후 marker) with a 12-hour hh:mm text.
     * checkDiffData compares both texts against the snapshot, so both must be refreshed together
     * whenever an hour or minute changes.
     */
    private TextView tv_Callmorning;
    private TextView tv_Callafternoon;
    private TextView tv_CallmorningTime;
    private TextView tv_CallafternoonTime;
    private ImageView iv_CallmorningDropdown;
    private ImageView iv_CallafternoonDropdown;
    /**
     * Its selected position becomes call_opt_type: 0 turns the extra call window off, 1 and 2 turn
     * it on.
     */
    private Spinner sp_CallAddTime;
    private TextView tv_CallAddmorning;
    private TextView tv_CallAddafternoon;
    private TextView tv_CallAddTimemorning;
    private TextView tv_CallAddTimeafternoon;
    private ImageView iv_CallAddmorningDropdown;
    private ImageView iv_CallAddafternoonDropdown;
    /**
     * Sets call_is_all_day to 1 or 0 and grays out the main call rows while checked.
     */
    private CheckBox cb_CallweekAllDay;
    /**
     * Container of the extra call time rows; grayed whenever those rows are not editable.
     */
    private ConstraintLayout calllayout3;

    // 문자
    private TextView tv_Smsmorning;
    private TextView tv_Smsafternoon;
    private TextView tv_SmsmorningTime;
    private TextView tv_SmsafternoonTime;
    private ImageView iv_SmsmorningDropdown;
    private ImageView iv_Smsafternoondropdown;
    private Spinner sp_SmsAddTime;
    private TextView tv_SmsAddmorning;
    private TextView tv_SmsAddafternoon;
    private TextView tv_SmsAddTimemorning;
    private TextView tv_SmsAddTimeafternoon;
    private ImageView iv_SmsAddmorningDropdown;
    private ImageView iv_SmsAddafternoonDropdown;
    /**
     * Although declared among the SMS views, this box drives call_opt_is_all_day and the extra
     * call window, and the call spinner disables it while position 0 is selected.
     */
    private CheckBox cb_CallweekendAllDay;
    /**
     * Container grayed by the SMS spinner when position 0 is selected.
     */
    private ConstraintLayout smslayout3;

    /**
     * Enabled and colored only through setBtnConfirmEnabled; its click starts the save request.
     */
    private TextView tv_BtnConfirm;

    // 전화 일반 변수
    private int call_start_time_hour = 10;
    /**
     * Hours are 0–23 as delivered by the time picker. The 10 and 22 defaults are overwritten by
     * settimecallable before anything is shown.
     */
    private int call_start_time_minute = 0;
    private int call_end_time_hour = 22;
    private int call_end_time_minute = 0;
    /**
     * Spinner position of the extra call window, sent as call_opt_type. While both this and the
     * snapshot value are 0, checkDiffData ignores the extra call fields.
     */
    private int call_opt_type = 0;
    private int call_opt_start_time_hour = 10;
    private int call_opt_start_time_minute = 0;
    private int call_opt_end_time_hour = 22;
    private int call_opt_end_time_minute = 0;
    /**
     * Kept at 0 or 1 by the two checkbox listeners and sent unchanged in the save request.
     */
    private int call_is_all_day = 0;
    private int call_opt_is_all_day = 0;

    // 메시지 일반 변수
    private int sms_start_time_hour = 10;
    /**
     * SMS values start at these defaults and change only through the SMS pickers and spinner.
     */
    private int sms_start_time_minute = 0;
    private int sms_end_time_hour = 22;
    private int sms_end_time_minute = 0;
    /**
     * Set from the SMS spinner position; it only decides whether the extra SMS rows are grayed.
     */
    private int sms_opt_type = 0;
    private int sms_opt_start_time_hour = 10;
    private int sms_opt_start_time_minute = 0;
    private int sms_opt_end_time_hour = 22;
    private int sms_opt_end_time_minute = 0;

    // RxJava
    private CompositeDisposable contacttimeCompositeDisposable = new CompositeDisposable();

    // 저장용
    private String oldMorning = "";
    /**
     * Baseline written by saveOldData: rendered label strings plus the flag and type values. Their
     * empty initial values matter only for checks that run before the snapshot is taken, such as
     * those fired while settingview pre-checks the boxes.
     */
    private String oldMorningTime = "";
    private String oldAfternoon = "";
    private String oldAfternoonTime = "";
    private String oldAddMorning = "";
    private String oldAddMorningTime = "";
    private String oldAddAfternoon = "";
    private String oldAddAfternoonTime = "";
    private int oldOptType = 0;
    private int oldIsAllDay = 0;
    private int oldOptIsAllDay = 0;

    /**
     * Accepts a new main call start only if it is strictly before the current end, comparing hours
     * first and minutes only on an equal hour. With the end at 22:00, picks of 23:10 and 22:00 are
     * refused with a toast and the fields keep their old values. A pick of 21:59 is stored,
     * re-rendered and passed to checkDiffData.
     */
    private void onCallStartTimePicked(TimePicker view, int hourOfDay, int minute) {
        MDEBUG.d("hourOfDay : " + hourOfDay);
        MDEBUG.d("minute : " + minute);

        if (hourOfDay > call_end_time_hour) {
            new NornetroToast(this, "연락가능시간의 시작시간이 종료시간보다 늦습니다. 이경우 정보가 저장되지 않습니다.", 1);
            return;
        } else if (hourOfDay == call_end_time_hour) {
            if (minute >= call_end_time_minute) {
                new NornetroToast(this, "연락가능시간의 시작시간이 종료시간보다 같거나 늦습니다. 이경우 정보가 저장되지 않습니다.", 1);
                return;
            }
        }

        call_start_time_hour = hourOfDay;
        call_start_time_minute = minute;
        MDEBUG.d("call_start_time_hour : " + call_start_time_hour);
        MDEBUG.d("call_start_time_minute : " + call_start_time_minute);
        // The label must be refreshed before checkDiffData, because the check compares rendered
        // text, not the hour and minute fields.
        setCallMorningTimeData();
        checkDiffData();
    }

    /**
     * Applies the same start-before-end rule to the extra SMS window. A refused pick returns
     * silently. An accepted one only re-renders the label and skips checkDiffData, so the confirm
     * button does not react.
     */
    private void onSmsOptStartTimePicked(TimePicker view, int hourOfDay, int minute) {
        if (hourOfDay > sms_opt_end_time_hour) {
            return;
        } else if (hourOfDay == sms_opt_end_time_hour) {
            if (minute >= sms_opt_end_time_minute) {
                return;
            }
        }

        sms_opt_start_time_hour = hourOfDay;
        sms_opt_start_time_minute = minute;
        MDEBUG.d("sms_opt_start_time_hour : " + sms_opt_start_time_hour);
        MDEBUG.d("sms_opt_start_time_minute : " + sms_opt_start_time_minute);
        setSmsAddMorningTimeData();
    }

    /**
     * Accepts a new extra call end only if it is strictly after the extra start. With the start at
     * 10:00, 09:45 and 10:00 are refused with a toast, while 10:01 is stored, rendered and
     * checked.
     */
    private void onCallOptEndTimePicked(TimePicker view, int hourOfDay, int minute) {
        if (hourOfDay < call_opt_start_time_hour) {
            new NornetroToast(this, "연락가능시간의 종로시간이 시작시간보다 빠릅니다. 이경우 정보가 저장되지 않습니다.", 1);
            return;
        } else if (hourOfDay == call_opt_start_time_hour) {
            if (minute <= call_opt_start_time_minute) {
                new NornetroToast(this, "연락가능시간의 종로시간이 시작시간보다 같거나 빠릅니다. 이경우 정보가 저장되지 않습니다.", 1);
                return;
            }
        }

        call_opt_end_time_hour = hourOfDay;
        call_opt_end_time_minute = minute;
        setCallAddAfternoonTimeData();
        checkDiffData();
    }

    /**
     * Silent-refusal counterpart for the extra SMS end; an accepted value re-renders only the SMS
     * label.
     */
    private void onSmsOptEndTimePicked(TimePicker view, int hourOfDay, int minute) {
        if (hourOfDay < sms_opt_start_time_hour) {
            return;
        } else if (hourOfDay == sms_opt_start_time_hour) {
            if (minute <= sms_opt_start_time_minute) {
                return;
            }
        }

        sms_opt_end_time_hour = hourOfDay;
        sms_opt_end_time_minute = minute;
        setSmsAddAfternoonTimeData();
    }

    /**
     * The main SMS start must stay before sms_end_time. Refusals give no feedback, and an accepted
     * value skips checkDiffData.
     */
    private void onSmsStartTimePicked(TimePicker view, int hourOfDay, int minute) {
        MDEBUG.d("hourOfDay : " + hourOfDay);
        MDEBUG.d("minute : " + minute);

        if (hourOfDay > sms_end_time_hour) {
            return;
        } else if (hourOfDay == sms_end_time_hour) {
            if (minute >= sms_end_time_minute) {
                return;
            }
        }

        sms_start_time_hour = hourOfDay;
        sms_start_time_minute = minute;
        MDEBUG.d("sms_start_time_hour : " + sms_start_time_hour);
        MDEBUG.d("sms_start_time_minute : " + sms_start_time_minute);
        setSmsMorningTimeData();
    }

    /**
     * Mirror of the start check: the new end must be later than call_start_time, so a pick equal
     * to the start (same hour, minute not greater) is refused.
     */
    private void onCallEndTimePicked(TimePicker view, int hourOfDay, int minute) {
        if (hourOfDay < call_start_time_hour) {
            new NornetroToast(this, "연락가능시간의 종로시간이 시작시간보다 빠릅니다. 이경우 정보가 저장되지 않습니다.", 1);
            return;
        } else if (hourOfDay == call_start_time_hour) {
            if (minute <= call_start_time_minute) {
                new NornetroToast(this, "연락가능시간의 종로시간이 시작시간보다 같거나 빠릅니다. 이경우 정보가 저장되지 않습니다.", 1);
                return;
            }
        }

        call_end_time_hour = hourOfDay;
        call_end_time_minute = minute;
        setCallAfternoonTimeData();
        checkDiffData();
    }

    /**
     * The main SMS end must be after sms_start_time; it is refused silently otherwise, and
     * checkDiffData is not called.
     */
    private void onSmsEndTimePicked(TimePicker view, int hourOfDay, int minute) {
        if (hourOfDay < sms_start_time_hour) {
            return;
        } else if (hourOfDay == sms_start_time_hour) {
            if (minute <= sms_start_time_minute) {
                return;
            }
        }

        sms_end_time_hour = hourOfDay;
        sms_end_time_minute = minute;
        setSmsAfternoonTimeData();
    }

    /**
     * The extra call start must precede the extra end. Both refusal branches show the same
     * message, and only an accepted value reaches the label and the change check.
     */
    private void onCallOptStartTimePicked(TimePicker view, int hourOfDay, int minute) {
        if (hourOfDay > call_opt_end_time_hour) {
            new NornetroToast(this, "연락가능시간의 시작시간이 종료시간보다 늦습니다. 이경우 정보가 저장되지 않습니다.", 1);
            return;
        } else if (hourOfDay == call_opt_end_time_hour) {
            if (minute >= call_opt_end_time_minute) {
                new NornetroToast(this, "연락가능시간의 시작시간이 종료시간보다 늦습니다. 이경우 정보가 저장되지 않습니다.", 1);
                return;
            }
        }

        call_opt_start_time_hour = hourOfDay;
        call_opt_start_time_minute = minute;
        MDEBUG.d("call_opt_start_time_hour : " + call_opt_start_time_hour);
        MDEBUG.d("call_opt_start_time_minute : " + call_opt_start_time_minute);
        setCallAddMorningTimeData();
        checkDiffData();
    }

    /**
     * Closes without saving. Edited fields are dropped, since loginData is written only by a
     * successful save.
     */
    private void onBtnBackClick(View view) {
        finish();
    }

    /**
     * Fills the call spinner with the three array entries plus a trailing copy of the first, and
     * selects index getCount() before any listener exists. It then installs the listener and
     * finally selects the stored call_opt_type. The listener writes the chosen position straight
     * into call_opt_type, so positions 0–2 are the values later sent to the server.
     */
    private void addCalltimeSpinner() {
        final String[] calladdtimetype = {"추가 시간", "토요일", "주말, 공휴일"};

        com.nornetro.dukkubitwo.adapter.AddCallTypeAdapter calladdtimeadapter = new com.nornetro.dukkubitwo.adapter.AddCallTypeAdapter(this, android.R.layout.simple_list_item_1);
        calladdtimeadapter.addAll(calladdtimetype);
        calladdtimeadapter.add("추가 시간");

        sp_CallAddTime.setAdapter(calladdtimeadapter);
        sp_CallAddTime.setSelection(calladdtimeadapter.getCount());

        sp_CallAddTime.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 grays the extra window and disables its dropdowns and the extra
                // all-day checkbox. Other positions enable them unless that box is checked, in
                // which case the times stay grayed.
                call_opt_type = position;

                if (call_opt_type == 0) {
                    calllayout3.setBackgroundColor(getResources().getColor(R.color.bg_gray));
                    tv_CallAddTimemorning.setTextColor(getResources().getColor(R.color.font_04));
                    tv_CallAddTimeafternoon.setTextColor(getResources().getColor(R.color.font_04));
                    iv_CallAddmorningDropdown.setEnabled(false);
                    iv_CallAddafternoonDropdown.setEnabled(false);
                    cb_CallweekendAllDay.setEnabled(false);
                    cb_CallweekendAllDay.setButtonDrawable(getResources().getDrawable(R.drawable.btn_check_dis));

                    // With the box unchecked there is no flag to reset, so the change check runs
                    // and the method returns early.
                    if (!cb_CallweekendAllDay.isChecked()) {
                        checkDiffData();
                        return;
                    } else {
                        // 체크 해제 리스너가 풀어 둔 추가 시간 영역을 다시 비활성 상태로 되돌린다
                        cb_CallweekendAllDay.setChecked(false);
                        // The setChecked(false) call just above has fired the checkbox listener,
                        // which set call_opt_is_all_day to 0, re-enabled the rows and ran
                        // checkDiffData once. These lines only restore the grayed look.
                        calllayout3.setBackgroundColor(getResources().getColor(R.color.bg_gray));
                        tv_CallAddTimemorning.setTextColor(getResources().getColor(R.color.font_04));
                        tv_CallAddTimeafternoon.setTextColor(getResources().getColor(R.color.font_04));
                        iv_CallAddmorningDropdown.setEnabled(false);
                        iv_CallAddafternoonDropdown.setEnabled(false);
                    }
                } else {
                    // Box unchecked: make the extra window editable and re-enable the checkbox
                    // with its normal drawable.
                    if (!cb_CallweekendAllDay.isChecked()) {
                        calllayout3.setBackgroundColor(0);
                        tv_CallAddTimemorning.setTextColor(getResources().getColor(R.color.c000000));
                        tv_CallAddTimeafternoon.setTextColor(getResources().getColor(R.color.c000000));
                        iv_CallAddmorningDropdown.setEnabled(true);
                        iv_CallAddafternoonDropdown.setEnabled(true);
                        cb_CallweekendAllDay.setEnabled(true);
                        cb_CallweekendAllDay.setButtonDrawable(getResources().getDrawable(R.drawable.cb_check_w20));
                        checkDiffData();
                        return;
                    } else {
                        // Box checked: an all-day extra window uses no times, so the time rows
                        // stay grayed and their dropdowns disabled.
                        calllayout3.setBackgroundColor(getResources().getColor(R.color.bg_gray));
                        tv_CallAddTimemorning.setTextColor(getResources().getColor(R.color.font_04));
                        tv_CallAddTimeafternoon.setTextColor(getResources().getColor(R.color.font_04));
                        iv_CallAddmorningDropdown.setEnabled(false);
                        iv_CallAddafternoonDropdown.setEnabled(false);
                    }
                }

                // Reached from both checked-box branches, after the all-day state has been
                // handled.
                checkDiffData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Moves the spinner to the stored type. When the listener handles this position, it
        // assigns call_opt_type the value it already holds and lays out the section to match.
        sp_CallAddTime.setSelection(call_opt_type);
    }

    /**
     * Built the same way as the call spinner but with the SMS entries. Its listener records
     * sms_opt_type and toggles the extra SMS rows, but touches no checkbox and does not call
     * checkDiffData.
     */
    private void addSmstimeSpinner() {
        final String[] smsaddtimetype = {"추가 시간", "토요일", "주말"};

        com.nornetro.dukkubitwo.adapter.AddCallTypeAdapter smsaddtimeadapter = new com.nornetro.dukkubitwo.adapter.AddCallTypeAdapter(this, android.R.layout.simple_list_item_1);
        smsaddtimeadapter.addAll(smsaddtimetype);
        smsaddtimeadapter.add("추가 시간");

        sp_SmsAddTime.setAdapter(smsaddtimeadapter);
        sp_SmsAddTime.setSelection(smsaddtimeadapter.getCount());

        sp_SmsAddTime.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                sms_opt_type = position;

                if (sms_opt_type == 0) {
                    smslayout3.setBackgroundColor(getResources().getColor(R.color.bg_gray));
                    tv_SmsAddTimemorning.setTextColor(getResources().getColor(R.color.font_04));
                    tv_SmsAddTimeafternoon.setTextColor(getResources().getColor(R.color.font_04));
                    iv_SmsAddmorningDropdown.setEnabled(false);
                    iv_SmsAddafternoonDropdown.setEnabled(false);
                } else {
                    smslayout3.setBackgroundColor(0);
                    tv_SmsAddTimemorning.setTextColor(getResources().getColor(R.color.c000000));
                    tv_SmsAddTimeafternoon.setTextColor(getResources().getColor(R.color.c000000));
                    iv_SmsAddmorningDropdown.setEnabled(true);
                    iv_SmsAddafternoonDropdown.setEnabled(true);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        sp_SmsAddTime.setSelection(sms_opt_type);
    }

    /**
     * Opens a picker seeded with the current extra call start. The chosen time goes through
     * onCallOptStartTimePicked, which may refuse it.
     */
    private void onCallAddMorningDropdownClick(View view) {
        MDEBUG.d("iv_CallAddmorningDropdown onClick");

        CustomTimePickerDialog timepickerdialog = new CustomTimePickerDialog(this, TimePickerDialog.THEME_HOLO_LIGHT, (view1, hourOfDay, minute) ->
                onCallOptStartTimePicked(view1, hourOfDay, minute)
                , call_opt_start_time_hour, call_opt_start_time_minute, false);
        timepickerdialog.show();
    }

    /**
     * Picker for the extra SMS start, validated by onSmsOptStartTimePicked.
     */
    private void onSmsAddMorningDropdownClick(View view) {
        MDEBUG.d("iv_SmsAddmorningDropdown onClick");

        CustomTimePickerDialog timepickerdialog = new CustomTimePickerDialog(this, TimePickerDialog.THEME_HOLO_LIGHT, (view1, hourOfDay, minute) ->
                onSmsOptStartTimePicked(view1, hourOfDay, minute)
                , sms_opt_start_time_hour, sms_opt_start_time_minute, false);
        timepickerdialog.show();
    }

    /**
     * Sets the color and the enabled state together, so the button never looks active while it
     * ignores clicks.
     */
    private void setBtnConfirmEnabled(boolean enabled) {
        MDEBUG.d("ContactTimeActivity : setBtnConfirmEnabled = " + enabled);
        tv_BtnConfirm.setBackgroundColor(getResources().getColor(enabled ? R.color.c1db177 : R.color.cc2c2c2));
        tv_BtnConfirm.setEnabled(enabled);
    }

/*
데이터 변경사항 체크
*/
    private void checkDiffData() {
        // Texts are compared as rendered, so a change is caught even when the hh:mm part repeats.
        // Moving the end from 22:00 to 10:00 keeps "10:00" but flips the period label, which makes
        // isAfternoonDiff true.
        boolean isMorningdiff = !oldMorning.equals(tv_Callmorning.getText().toString());
        boolean isMoringTimeDiff = !oldMorningTime.equals(tv_CallmorningTime.getText().toString());
        boolean isAfternoonDiff = !oldAfternoon.equals(tv_Callafternoon.getText().toString());
        boolean isAfternoonTimediff = !oldAfternoonTime.equals(tv_CallafternoonTime.getText().toString());
        boolean isAllDayDiff = oldIsAllDay != call_is_all_day;
        boolean isOptTypeDiff = oldOptType != call_opt_type;
        boolean isOptMoringDiff = !oldAddMorning.equals(tv_CallAddmorning.getText().toString());
        boolean isOptMoringTimeDiff = !oldAddMorningTime.equals(tv_CallAddTimemorning.getText().toString());
        boolean isOptAfternoonDiff = !oldAddAfternoon.equals(tv_CallAddafternoon.getText().toString());
        boolean isOptAfternoonTimeDiff = !oldAddAfternoonTime.equals(tv_CallAddTimeafternoon.getText().toString());
        boolean isOptAllDayDiff = oldOptIsAllDay != call_opt_is_all_day;
        boolean result = false;

        // When the extra window was off in the snapshot and is still off, the extra fields are
        // ignored, since their rows are disabled. Example: the snapshot type is 0 and the user
        // selects position 1, so the else branch sees isOptTypeDiff and enables the button.
        if (oldOptType == 0 && call_opt_type == 0) {
            if (!isMorningdiff &&
                    !isMoringTimeDiff &&
                    !isAfternoonDiff &&
                    !isAfternoonTimediff &&
                    !isAllDayDiff) {
                result = true;
            }
        } else {
            if (!isMorningdiff &&
                    !isMoringTimeDiff &&
                    !isAfternoonDiff &&
                    !isAfternoonTimediff &&
                    !isAllDayDiff &&
                    !isOptTypeDiff &&
                    !isOptMoringDiff &&
                    !isOptMoringTimeDiff &&
                    !isOptAfternoonDiff &&
                    !isOptAfternoonTimeDiff &&
                    !isOptAllDayDiff) {
                result = true;
            }
        }

        // result means nothing differs, so the button is enabled exactly when something changed,
        // and reverting every change disables it again.
        setBtnConfirmEnabled(!result);
    }

    /**
     * Builds and posts the save request. Any earlier request held by the composite is disposed
     * first, so only the latest save delivers callbacks. Times go out as HH:mm:00 with two-digit
     * fields; for example, hour 9 and minute 5 give "09:05:00". call_opt_type and both flags are
     * sent as numbers.
     */
    @SuppressLint("DefaultLocale")
    private void contactTime() {
        // 저장 api 호출
        contacttimeCompositeDisposable.clear();

        JsonObject object = new JsonObject();
        // Dereferences the shared login data, so NornetroApplication.loginData must be set before
        // a save.
        object.addProperty("uidx", NornetroApplication.loginData.getUidx());

        {
            object.addProperty("column","none");
            object.addProperty("value","none");
        }
        // 일반 전화 시간
        object.addProperty("call_start_time", String.format("%02d:%02d:00", call_start_time_hour, call_start_time_minute));
        object.addProperty("call_end_time", String.format("%02d:%02d:00", call_end_time_hour, call_end_time_minute));

        // 추가 전화 시간
        object.addProperty("call_opt_type", call_opt_type);
        object.addProperty("call_opt_start_time", String.format("%02d:%02d:00", call_opt_start_time_hour, call_opt_start_time_minute));
        object.addProperty("call_opt_end_time", String.format("%02d:%02d:00", call_opt_end_time_hour, call_opt_end_time_minute));
        object.addProperty("call_is_all_day", call_is_all_day);
        object.addProperty("call_opt_is_all_day", call_opt_is_all_day);

        // A POST-configured OkHttp client backs a Retrofit RequestApi. The call runs on the io
        // scheduler and its results are observed on the Android main thread, where the toasts and
        // finish are issued.
        RequestApi requestApi = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.POST)).create(RequestApi.class);
        contacttimeCompositeDisposable.add(requestApi.requestProfile(object).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        MDEBUG.d("onNext : " + s);

                        // Only the exact body "true" counts as success. Any other body that
                        // UtilsClass.isEmpty does not treat as empty shows the error toast. An
                        // empty body gives no feedback and leaves the screen open.
                        if (!UtilsClass.isEmpty(s)) {
                            if (s.equals("true")) {
                                // Local state is updated only after the server accepts. loginData
                                // is then stored through SharedPreferencesUtils.putJson under the
                                // DAuth key.
                                NornetroApplication.loginData.setCall_start_time_hour(call_start_time_hour);
                                NornetroApplication.loginData.setCall_start_time_minute(call_start_time_minute);
                                NornetroApplication.loginData.setCall_end_time_hour(call_end_time_hour);
                                NornetroApplication.loginData.setCall_end_time_minute(call_end_time_minute);
                                NornetroApplication.loginData.setCall_opt_type(call_opt_type);
                                NornetroApplication.loginData.setCall_opt_start_time_hour(call_opt_start_time_hour);
                                NornetroApplication.loginData.setCall_opt_start_time_minute(call_opt_start_time_minute);
                                NornetroApplication.loginData.setCall_opt_end_time_hour(call_opt_end_time_hour);
                                NornetroApplication.loginData.setCall_opt_end_time_minute(call_opt_end_time_minute);
                                NornetroApplication.loginData.setCall_is_all_day(call_is_all_day);
                                NornetroApplication.loginData.setCall_opt_is_all_day(call_opt_is_all_day);
                                SharedPreferencesUtils.putJson("DAuth", NornetroApplication.loginData);

                                new NornetroToast(ContacttimeActivity.this, "프로필이 수정되었습니다.", 1);
                                // The screen closes only on success. On failure it stays open with
                                // the edits intact, so confirm can be pressed again.
                                finish();
                            } else {
                                new NornetroToast(ContacttimeActivity.this, "일시적인 오류가 발생했습니다. 잠시 후 다시 시도해주세요.", 1);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Request or parsing failures end here, and the fields and loginData are
                        // left as they were.
                        MDEBUG.d("onError : " + e.toString());
                        new NornetroToast(ContacttimeActivity.this, "일시적인 오류가 발생했습니다. 잠시 후 다시 시도해주세요.", 1);
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Opens a picker seeded with the current extra call end. The chosen time goes through
     * onCallOptEndTimePicked.
     */
    private void onCallAddAfternoonDropdownClick(View view) {
        MDEBUG.d("iv_CallAddafternoonDropdown onClick");

        CustomTimePickerDialog timepickerdialog = new CustomTimePickerDialog(this, TimePickerDialog.THEME_HOLO_LIGHT, (view1, hourOfDay, minute) ->
                onCallOptEndTimePicked(view1, hourOfDay, minute)
                , call_opt_end_time_hour, call_opt_end_time_minute, false);
        timepickerdialog.show();
    }

    /**
     * Picker for the extra SMS end, validated by onSmsOptEndTimePicked.
     */
    private void onSmsAddAfternoonDropdownClick(View view) {
        MDEBUG.d("iv_SmsAddafternoonDropdown onClick");

        CustomTimePickerDialog timepickerdialog = new CustomTimePickerDialog(this, TimePickerDialog.THEME_HOLO_LIGHT, (view1, hourOfDay, minute) ->
                onSmsOptEndTimePicked(view1, hourOfDay, minute)
                , sms_opt_end_time_hour, sms_opt_end_time_minute, false);
        timepickerdialog.show();
    }

    /**
     * Clicks arrive only while the button is enabled, that is, after checkDiffData found a change.
     */
    private void onConfirmClick(View view) {
        contactTime();
    }

    /**
     * Order matters. Views must be bound before anything touches them, and values must be loaded
     * from loginData before the labels are rendered. saveOldData runs last so the snapshot matches
     * the screen. settingview can already enable the button through the checkbox listeners, whose
     * checkDiffData compares against the empty snapshot strings; setBtnConfirmEnabled(false)
     * undoes that before the snapshot.
     */
    private void init() {
        //레이아웃 초기화
        viewInit();
        //call 값 변수처리
        settimecallable();
        //call 값 text에 추가
        setCallMorningTimeData();
        setCallAfternoonTimeData();
        setCallAddMorningTimeData();
        setCallAddAfternoonTimeData();
        settingview();

        //sms 부분 text에 추가
        setSmsMorningTimeData();
        setSmsAfternoonTimeData();
        setSmsAddMorningTimeData();
        setSmsAddAfternoonTimeData();

        setBtnConfirmEnabled(false);
        saveOldData();
    }

    /**
     * Seeds the picker with the current main call start, so the dialog opens on the saved value;
     * onCallStartTimePicked validates the result.
     */
    private void onCallMorningDropdownClick(View view) {
        MDEBUG.d("iv_CallmorningDropdown onClick");

        CustomTimePickerDialog timepickerdialog = new CustomTimePickerDialog(this, TimePickerDialog.THEME_HOLO_LIGHT, (view1, hourOfDay, minute) ->
                onCallStartTimePicked(view1, hourOfDay, minute)
                , call_start_time_hour, call_start_time_minute, false);
        timepickerdialog.show();
    }

    /**
     * Picker for the main SMS start, validated by onSmsStartTimePicked.
     */
    private void onSmsMorningDropdownClick(View view) {
        MDEBUG.d("iv_SmsmorningDropdown onClick");

        CustomTimePickerDialog timepickerdialog = new CustomTimePickerDialog(this, TimePickerDialog.THEME_HOLO_LIGHT, (view1, hourOfDay, minute) ->
                onSmsStartTimePicked(view1, hourOfDay, minute)
                , sms_start_time_hour, sms_start_time_minute, false);
        timepickerdialog.show();
    }

    /**
     * Picker for the main call end, validated by onCallEndTimePicked against the current start.
     */
    private void onCallAfternoonDropdownClick(View view) {
        MDEBUG.d("iv_CallafternoonDropdown onClick");

        CustomTimePickerDialog timepickerdialog = new CustomTimePickerDialog(this, TimePickerDialog.THEME_HOLO_LIGHT, (view1, hourOfDay, minute) ->
                onCallEndTimePicked(view1, hourOfDay, minute)
                , call_end_time_hour, call_end_time_minute, false);
        timepickerdialog.show();
    }

    /**
     * Picker for the main SMS end, validated by onSmsEndTimePicked.
     */
    private void onSmsAfternoonDropdownClick(View view) {
        MDEBUG.d("iv_Smsafternoondropdown onClick");

        CustomTimePickerDialog timepickerdialog = new CustomTimePickerDialog(this, TimePickerDialog.THEME_HOLO_LIGHT, (view1, hourOfDay, minute) ->
                onSmsEndTimePicked(view1, hourOfDay, minute)
                , sms_end_time_hour, sms_end_time_minute, false);
        timepickerdialog.show();
    }

    /**
     * Records the rendered call texts and the call flag and type values; the SMS rows are not part
     * of the baseline. It must follow any code that changes these values, or later comparisons
     * would measure against stale text.
     */
    private void saveOldData() {
        oldMorning = tv_Callmorning.getText().toString();
        oldMorningTime = tv_CallmorningTime.getText().toString();
        oldAfternoon = tv_Callafternoon.getText().toString();
        oldAfternoonTime = tv_CallafternoonTime.getText().toString();
        oldIsAllDay = call_is_all_day;
        oldOptType = call_opt_type;
        oldAddMorning = tv_CallAddmorning.getText().toString();
        oldAddMorningTime = tv_CallAddTimemorning.getText().toString();
        oldAddAfternoon = tv_CallAddafternoon.getText().toString();
        oldAddAfternoonTime = tv_CallAddTimeafternoon.getText().toString();
        oldOptIsAllDay = call_opt_is_all_day;
    }


    /**
     * Converts the 24-hour extra end into a period label and 12-hour text. Hours 12–23 get 오후,
     * with 13–23 reduced by 12. Hours 1–11 keep their value under 오전, and 0 becomes 오전 12. For
     * example, 22:05 shows 오후 10:05, 12:00 shows 오후 12:00 and 0:30 shows 오전 12:30.
     */
    @SuppressLint("DefaultLocale")
    private void setCallAddAfternoonTimeData() {
        if ((call_opt_end_time_hour != 0) && (call_opt_end_time_hour >= 12)) {
            tv_CallAddafternoon.setText("오후");

            int timetemp = 0;
            if (call_opt_end_time_hour > 12) {
                timetemp = call_opt_end_time_hour - 12;
            } else {
                timetemp = call_opt_end_time_hour;
            }

            String optafterstring = String.format("%02d:%02d", timetemp, call_opt_end_time_minute);
            tv_CallAddTimeafternoon.setText(optafterstring);
        } else {
            tv_CallAddafternoon.setText("오전");

            int timetemp = 0;
            if (call_opt_end_time_hour != 0) {
                timetemp = call_opt_end_time_hour;
            } else {
                timetemp = 12;
            }

            String optafterstring = String.format("%02d:%02d", timetemp, call_opt_end_time_minute);
            tv_CallAddTimeafternoon.setText(optafterstring);
        }
    }

    /**
     * Same conversion for the extra call start. %02d pads single digits, so 9:00 shows 오전 09:00.
     */
    @SuppressLint("DefaultLocale")
    private void setCallAddMorningTimeData() {
        if ((call_opt_start_time_hour != 0) && (call_opt_start_time_hour >= 12)) {
            tv_CallAddmorning.setText("오후");

            int timetemp = 0;
            if (call_opt_start_time_hour > 12) {
                timetemp = call_opt_start_time_hour - 12;
            } else {
                timetemp = call_opt_start_time_hour;
            }

            String optStartString = String.format("%02d:%02d", timetemp, call_opt_start_time_minute);
            tv_CallAddTimemorning.setText(optStartString);
        } else {
            tv_CallAddmorning.setText("오전");

            int timetemp = 0;
            if (call_opt_start_time_hour != 0) {
                timetemp = call_opt_start_time_hour;
            } else {
                timetemp = 12;
            }

            String optStartString = String.format("%02d:%02d", timetemp, call_opt_start_time_minute);
            tv_CallAddTimemorning.setText(optStartString);
        }
    }

    /**
     * Same conversion for the main call end; the default 22:00 shows 오후 10:00.
     */
    @SuppressLint("DefaultLocale")
    private void setCallAfternoonTimeData() {
        if ((call_end_time_hour != 0) && (call_end_time_hour >= 12)) {
            tv_Callafternoon.setText("오후");

            int timetemp = 0;
            if (call_end_time_hour > 12) {
                timetemp = call_end_time_hour - 12;
            } else {
                timetemp = call_end_time_hour;
            }

            String aftertimestring = String.format("%02d:%02d", timetemp, call_end_time_minute);
            tv_CallafternoonTime.setText(aftertimestring);
        } else {
            tv_Callafternoon.setText("오전");

            int timetemp = 0;
            if (call_end_time_hour != 0) {
                timetemp = call_end_time_hour;
            } else {
                timetemp = 12;
            }

            String amaftertimestring = String.format("%02d:%02d", timetemp, call_end_time_minute);
            tv_CallafternoonTime.setText(amaftertimestring);
        }
    }

    /**
     * Same conversion for the main call start; the default 10:00 shows 오전 10:00.
     */
    @SuppressLint("DefaultLocale")
    private void setCallMorningTimeData() {
        if ((call_start_time_hour != 0) && (call_start_time_hour >= 12)) {
            tv_Callmorning.setText("오후");

            int timetemp = 0;
            if (call_start_time_hour > 12) {
                timetemp = call_start_time_hour - 12;
            } else {
                timetemp = call_start_time_hour;
            }

            String timestring = String.format("%02d:%02d", timetemp, call_start_time_minute);
            tv_CallmorningTime.setText(timestring);
        } else {
            tv_Callmorning.setText("오전");

            int timetemp = 0;
            if (call_start_time_hour != 0) {
                timetemp = call_start_time_hour;
            } else {
                timetemp = 12;
            }

            String amtimestring = String.format("%02d:%02d", timetemp, call_start_time_minute);
            tv_CallmorningTime.setText(amtimestring);
        }
    }

    /**
     * Same conversion for the extra SMS end; for example, 13:45 shows 오후 01:45.
     */
    @SuppressLint("DefaultLocale")
    private void setSmsAddAfternoonTimeData() {
        if ((sms_opt_end_time_hour != 0) && (sms_opt_end_time_hour >= 12)) {
            tv_SmsAddafternoon.setText("오후");

            int timetemp = 0;
            if (sms_opt_end_time_hour > 12) {
                timetemp = sms_opt_end_time_hour - 12;
            } else {
                timetemp = sms_opt_end_time_hour;
            }

            String optafterstring = String.format("%02d:%02d", timetemp, sms_opt_end_time_minute);
            tv_SmsAddTimeafternoon.setText(optafterstring);
        } else {
            tv_SmsAddafternoon.setText("오전");

            int timetemp = 0;
            if (sms_opt_end_time_hour != 0) {
                timetemp = sms_opt_end_time_hour;
            } else {
                timetemp = 12;
            }

            String optafterstring = String.format("%02d:%02d", timetemp, sms_opt_end_time_minute);
            tv_SmsAddTimeafternoon.setText(optafterstring);
        }
    }

    /**
     * Same conversion for the extra SMS start; hour 0 with minute 15 shows 오전 12:15.
     */
    @SuppressLint("DefaultLocale")
    private void setSmsAddMorningTimeData() {
        if ((sms_opt_start_time_hour != 0) && (sms_opt_start_time_hour >= 12)) {
            tv_SmsAddmorning.setText("오후");

            int timetemp = 0;
            if (sms_opt_start_time_hour > 12) {
                timetemp = sms_opt_start_time_hour - 12;
            } else {
                timetemp = sms_opt_start_time_hour;
            }

            String optStartString = String.format("%02d:%02d", timetemp, sms_opt_start_time_minute);
            tv_SmsAddTimemorning.setText(optStartString);
        } else {
            tv_SmsAddmorning.setText("오전");

            int timetemp = 0;
            if (sms_opt_start_time_hour != 0) {
                timetemp = sms_opt_start_time_hour;
            } else {
                timetemp = 12;
            }

            String optStartString = String.format("%02d:%02d", timetemp, sms_opt_start_time_minute);
            tv_SmsAddTimemorning.setText(optStartString);
        }
    }

    /**
     * Same conversion for the main SMS end, driven by sms_end_time_hour and minute.
     */
    @SuppressLint("DefaultLocale")
    private void setSmsAfternoonTimeData() {
        if ((sms_end_time_hour != 0) && (sms_end_time_hour >= 12)) {
            tv_Smsafternoon.setText("오후");

            int timetemp = 0;
            if (sms_end_time_hour > 12) {
                timetemp = sms_end_time_hour - 12;
            } else {
                timetemp = sms_end_time_hour;
            }

            String aftertimestring = String.format("%02d:%02d", timetemp, sms_end_time_minute);
            tv_SmsafternoonTime.setText(aftertimestring);
        } else {
            tv_Smsafternoon.setText("오전");

            int timetemp = 0;
            if (sms_end_time_hour != 0) {
                timetemp = sms_end_time_hour;
            } else {
                timetemp = 12;
            }

            String amaftertimestring = String.format("%02d:%02d", timetemp, sms_end_time_minute);
            tv_SmsafternoonTime.setText(amaftertimestring);
        }
    }

    /**
     * Same conversion for the main SMS start, driven by sms_start_time_hour and minute.
     */
    @SuppressLint("DefaultLocale")
    private void setSmsMorningTimeData() {
        if ((sms_start_time_hour != 0) && (sms_start_time_hour >= 12)) {
            tv_Smsmorning.setText("오후");

            int timetemp = 0;
            if (sms_start_time_hour > 12) {
                timetemp = sms_start_time_hour - 12;
            } else {
                timetemp = sms_start_time_hour;
            }

            String timestring = String.format("%02d:%02d", timetemp, sms_start_time_minute);
            tv_SmsmorningTime.setText(timestring);
        } else {
            tv_Smsmorning.setText("오전");

            int timetemp = 0;
            if (sms_start_time_hour != 0) {
                timetemp = sms_start_time_hour;
            } else {
                timetemp = 12;
            }

            String amtimestring = String.format("%02d:%02d", timetemp, sms_start_time_minute);
            tv_SmsmorningTime.setText(amtimestring);
        }
    }

    /**
     * Copies every call value from loginData into the fields. It must run before the label
     * renderers and before settingview, which reads the two all-day flags to pre-check the boxes.
     */
    private void settimecallable() {
        call_start_time_hour = NornetroApplication.loginData.getCall_start_time_hour();
        call_start_time_minute = NornetroApplication.loginData.getCall_start_time_minute();
        call_end_time_hour = NornetroApplication.loginData.getCall_end_time_hour();
        call_end_time_minute = NornetroApplication.loginData.getCall_end_time_minute();
        call_opt_type = NornetroApplication.loginData.getCall_opt_type();
        call_opt_start_time_hour = NornetroApplication.loginData.getCall_opt_start_time_hour();
        call_opt_start_time_minute = NornetroApplication.loginData.getCall_opt_start_time_minute();
        call_opt_end_time_hour = NornetroApplication.loginData.getCall_opt_end_time_hour();
        call_opt_end_time_minute = NornetroApplication.loginData.getCall_opt_end_time_minute();
        call_is_all_day = NornetroApplication.loginData.getCall_is_all_day();
        call_opt_is_all_day = NornetroApplication.loginData.getCall_opt_is_all_day();

        MDEBUG.d("call_start_time_hour : " + call_start_time_hour);
        MDEBUG.d("call_start_time_minute : " + call_start_time_minute);
        MDEBUG.d("call_end_time_hour : " + call_end_time_hour);
        MDEBUG.d("call_end_time_minute : " + call_end_time_minute);
        MDEBUG.d("call_opt_type : " + call_opt_type);
        MDEBUG.d("call_opt_start_time_hour : " + call_opt_start_time_hour);
        MDEBUG.d("call_opt_start_time_minute : " + call_opt_start_time_minute);
        MDEBUG.d("call_opt_end_time_hour : " + call_opt_end_time_hour);
        MDEBUG.d("call_opt_end_time_minute : " + call_opt_end_time_minute);
        MDEBUG.d("call_is_all_day : " + call_is_all_day);
        MDEBUG.d("call_is_opt_all_day : " + call_opt_is_all_day);
    }

    private void settimesmsable() {

    }

    /**
     * Wires all click and checkbox listeners first, then pre-checks the boxes from the loaded
     * flags so their listeners apply the grayed look. Only then does it build the spinners, whose
     * call listener reads the extra all-day box state.
     */
    private void settingview() {

        iv_BtnBack.setOnClickListener(view -> onBtnBackClick(view));

        iv_CallmorningDropdown.setOnClickListener(view -> onCallMorningDropdownClick(view));

        iv_SmsmorningDropdown.setOnClickListener(view -> onSmsMorningDropdownClick(view));

        iv_CallafternoonDropdown.setOnClickListener(view -> onCallAfternoonDropdownClick(view));

        iv_Smsafternoondropdown.setOnClickListener(view -> onSmsAfternoonDropdownClick(view));

        iv_CallAddmorningDropdown.setOnClickListener(view -> onCallAddMorningDropdownClick(view));

        iv_SmsAddmorningDropdown.setOnClickListener(view -> onSmsAddMorningDropdownClick(view));

        iv_CallAddafternoonDropdown.setOnClickListener(view -> onCallAddAfternoonDropdownClick(view));

        iv_SmsAddafternoonDropdown.setOnClickListener(view -> onSmsAddAfternoonDropdownClick(view));

        // Checked grays the main call rows and the empty view and sets call_is_all_day to 1;
        // unchecked restores them and sets 0. checkDiffData runs either way, so toggling the box
        // and toggling it back leaves the button disabled.
        cb_CallweekAllDay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                MDEBUG.d("cb_CallweekAllDay click");

                if (isChecked) {
                    MDEBUG.d("cb_CallweekAllDay isChecked");

                    empty.setBackgroundColor(getResources().getColor(R.color.bg_gray));
                    tv_CallmorningTime.setTextColor(getResources().getColor(R.color.font_04));
                    tv_CallafternoonTime.setTextColor(getResources().getColor(R.color.font_04));
                    iv_CallmorningDropdown.setEnabled(false);
                    iv_CallafternoonDropdown.setEnabled(false);

                    call_is_all_day = 1;
                } else {
                    MDEBUG.d("cb_CallweekAllDay unChecked");

                    empty.setBackgroundColor(0);
                    tv_CallmorningTime.setTextColor(getResources().getColor(R.color.c000000));
                    tv_CallafternoonTime.setTextColor(getResources().getColor(R.color.c000000));
                    iv_CallmorningDropdown.setEnabled(true);
                    iv_CallafternoonDropdown.setEnabled(true);

                    call_is_all_day = 0;
                }

                checkDiffData();
            }
        });

        // Same pattern for the extra call window and call_opt_is_all_day. The call spinner's
        // position-0 branch relies on the unchecked half re-enabling the rows and then grays them
        // again.
        cb_CallweekendAllDay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                MDEBUG.d("cb_CallweekendAllDay click");

                if (isChecked) {
                    MDEBUG.d("cb_CallweekendAllDay isChecked");

                    calllayout3.setBackgroundColor(getResources().getColor(R.color.bg_gray));
                    tv_CallAddTimemorning.setTextColor(getResources().getColor(R.color.font_04));
                    tv_CallAddTimeafternoon.setTextColor(getResources().getColor(R.color.font_04));
                    iv_CallAddmorningDropdown.setEnabled(false);
                    iv_CallAddafternoonDropdown.setEnabled(false);

                    call_opt_is_all_day = 1;
                } else {
                    MDEBUG.d("cb_CallweekendAllDay unChecked");

                    calllayout3.setBackgroundColor(0);
                    tv_CallAddTimemorning.setTextColor(getResources().getColor(R.color.c000000));
                    tv_CallAddTimeafternoon.setTextColor(getResources().getColor(R.color.c000000));
                    iv_CallAddmorningDropdown.setEnabled(true);
                    iv_CallAddafternoonDropdown.setEnabled(true);

                    call_opt_is_all_day = 0;
                }

                checkDiffData();
            }
        });

        tv_BtnConfirm.setOnClickListener(view -> onConfirmClick(view));

        // setChecked(true) fires the listener above when it changes the state. This applies the
        // grayed look and sets the flag to the value it already holds, before the snapshot is
        // taken. A zero flag leaves the box as laid out.
        if (call_is_all_day == 1) {
            cb_CallweekAllDay.setChecked(true);
        }
        if (call_opt_is_all_day == 1) {
            cb_CallweekendAllDay.setChecked(true);
        }

        // The spinners come after the checkboxes because the call spinner's listener branches on
        // cb_CallweekendAllDay.isChecked().
        addCalltimeSpinner();
        addSmstimeSpinner();
    }

    /**
     * Binds every widget from activity_contacttime. All other methods assume these fields are set,
     * so this runs first in init.
     */
    private void viewInit() {
        iv_BtnBack = findViewById(R.id.iv_BtnBack);

        empty = findViewById(R.id.empty);

        tv_Callmorning = findViewById(R.id.tv_Callmorning);
        tv_Callafternoon = findViewById(R.id.tv_Callafternoon);
        tv_CallmorningTime = findViewById(R.id.tv_CallmorningTime);
        tv_CallafternoonTime = findViewById(R.id.tv_CallafternoonTime);
        iv_CallmorningDropdown = findViewById(R.id.iv_CallmorningDropdown);
        iv_CallafternoonDropdown = findViewById(R.id.iv_CallafternoonDropdown);

        sp_CallAddTime = findViewById(R.id.sp_CallAddTime);

        tv_CallAddmorning = findViewById(R.id.tv_CallAddmorning);
        tv_CallAddafternoon = findViewById(R.id.tv_CallAddafternoon);
        tv_CallAddTimemorning = findViewById(R.id.tv_CallAddTimemorning);
        tv_CallAddTimeafternoon = findViewById(R.id.tv_CallAddTimeafternoon);
        iv_CallAddmorningDropdown = findViewById(R.id.iv_CallAddmorningDropdown);
        iv_CallAddafternoonDropdown = findViewById(R.id.iv_CallAddafternoonDropdown);
        cb_CallweekAllDay = findViewById(R.id.cb_CallweekAllDay);
        calllayout3 = findViewById(R.id.calllayout3);

        tv_Smsmorning = findViewById(R.id.tv_Smsmorning);
        tv_Smsafternoon = findViewById(R.id.tv_Smsafternoon);
        tv_SmsmorningTime = findViewById(R.id.tv_SmsmorningTime);
        tv_SmsafternoonTime = findViewById(R.id.tv_SmsafternoonTime);
        iv_SmsmorningDropdown = findViewById(R.id.iv_SmsmorningDropdown);
        iv_Smsafternoondropdown = findViewById(R.id.iv_Smsafternoondropdown);

        sp_SmsAddTime = findViewById(R.id.sp_SmsAddTime);

        tv_SmsAddmorning = findViewById(R.id.tv_SmsAddmorning);
        tv_SmsAddafternoon = findViewById(R.id.tv_SmsAddafternoon);
        tv_SmsAddTimemorning = findViewById(R.id.tv_SmsAddTimemorning);
        tv_SmsAddTimeafternoon = findViewById(R.id.tv_SmsAddTimeafternoon);
        iv_SmsAddmorningDropdown = findViewById(R.id.iv_SmsAddmorningDropdown);
        iv_SmsAddafternoonDropdown = findViewById(R.id.iv_SmsAddafternoonDropdown);
        cb_CallweekendAllDay = findViewById(R.id.cb_CallweekendAllDay);
        smslayout3 = findViewById(R.id.smslayout3);

        tv_BtnConfirm = findViewById(R.id.tv_BtnConfirm);
    }

    /**
     * A recreated instance (non-null saved state) finishes at once, so edits in progress are not
     * rebuilt. Otherwise it plays the slide-in animation, sets the layout and runs init.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            finish();
        } else {
            overridePendingTransition(R.anim.atv_left_in, R.anim.atv_left_out);

            setContentView(R.layout.activity_contacttime);

            init();
        }
    }

    /**
     * Disposes a pending save, so its callbacks, which show toasts and call finish on this
     * activity, do not run after destruction.
     */
    @Override
    protected void onDestroy() {
        contacttimeCompositeDisposable.clear();
        super.onDestroy();
    }
}
