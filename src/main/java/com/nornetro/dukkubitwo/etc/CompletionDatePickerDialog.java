/*
 * Lets the user pick a year and month in a non-cancelable dialog with two number pickers and
 * reports the choice through a DatePickerDialog.OnDateSetListener. Both pickers start at the
 * current year and month, and years run from fifty years back up to the current year. On confirm,
 * a choice later than now is rejected with a toast and the dialog stays open. Otherwise the
 * listener gets the year and month and the dialog closes. Cancel calls its own optional callback
 * and closes.
 */
package com.nornetro.dukkubitwo.etc;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.UtilsClass;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CompletionDatePickerDialog extends Dialog {
    private NumberPicker picker_year,picker_month;
    private TextView tv_BtnConfirm,tv_BtnCancel;

    private static final int MAX_YEAR = 2099;
    private static final int MIN_YEAR = 1960;

    private DatePickerDialog.OnDateSetListener listener;

    /**
     * Captured when the dialog object is built; onCreate takes the picker defaults and year range
     * from it.
     */
    private Calendar cal = Calendar.getInstance();

    private Activity mActivity;

    public CompletionDatePickerDialog(@NonNull Activity activity) {
        super(activity);
        this.mActivity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.picker_year_month);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setCancelable(false);
        if (mActivity != null) {
            WindowManager.LayoutParams lpWindow = getWindow().getAttributes();
            DisplayMetrics displayMetrics = UtilsClass.getDeviceMetrics(mActivity);
            lpWindow.width = (int) (displayMetrics.widthPixels * 0.85);
            getWindow().setAttributes(lpWindow);
        }

        picker_year = findViewById(R.id.picker_year);
        picker_month = findViewById(R.id.picker_month);

        tv_BtnCancel = findViewById(R.id.tv_BtnCancel);
        tv_BtnConfirm = findViewById(R.id.tv_BtnConfirm);

        picker_month.setMinValue(1);
        picker_month.setMaxValue(12);
        // Calendar.MONTH is zero-based, so one is added to match the picker's range of 1 to 12.
        picker_month.setValue(cal.get(Calendar.MONTH) + 1);

        int year = cal.get(Calendar.YEAR);
        // The range is fixed relative to the current year Y: from Y-50 to Y.
        picker_year.setMinValue(year - 50);
        picker_year.setMaxValue(year);
        picker_year.setValue(year);

        tv_BtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onCancelClickListener != null) {
                    onCancelClickListener.onCancelClick();
                }
                dismiss();
            }
        });

        tv_BtnConfirm.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SimpleDateFormat")
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    String stryear = String.valueOf(picker_year.getValue());
                    String strmonth = String.valueOf(picker_month.getValue());
                    Date dateSelect;
                    try {
                        // The month is appended without zero padding, e.g. the year digits then
                        // "3". The four-digit year field takes the first four digits and the month
                        // field takes the rest, and the missing day and time default to the first
                        // of the month at midnight.
                        dateSelect = new SimpleDateFormat("yyyyMM").parse(stryear+strmonth);
                        SimpleDateFormat dateformat = new SimpleDateFormat("yyyMM");
                        Date cal = Calendar.getInstance().getTime();
                        // Fires only for a month after the current one. The current month's first
                        // day has already passed, and the year picker stops at the current year,
                        // so only later months of this year are rejected; returning here skips
                        // dismiss and leaves the dialog open.
                        if(cal.compareTo(dateSelect) < 0)
                        {
                            Toast.makeText(mActivity, "준공 일자를 확인해주세요.", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } catch (ParseException e) {
                        // On a parse failure the check is skipped and the listener is still
                        // called.
                        e.printStackTrace();
                    }
                    // No view is passed, the month is 1 to 12 as shown on the picker, and the day
                    // is 0.
                    listener.onDateSet(null, picker_year.getValue(),picker_month.getValue(), 0);
                }
                // Also reached with no listener set, so confirm then just closes.
                dismiss();
            }
        });
    }


    public void setListener(DatePickerDialog.OnDateSetListener listener) {
        this.listener = listener;
    }

    private OnCancelClickListener onCancelClickListener;
    public void setOnCancelClickListener(OnCancelClickListener onCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener;
    }

    public interface OnCancelClickListener {
        void onCancelClick();
    }
}
