/*
 * Lets the user pick a year and a month on two NumberPickers and reports the choice through the
 * DatePickerDialog.OnDateSetListener given to setListener. Years run from the current year to five
 * years ahead, and the month starts at the current month. Confirm rejects a chosen month that has
 * already begun, shows a toast and keeps the dialog open. Otherwise it passes the year and the
 * 1-based month to the listener and closes. Cancel runs an optional cancel listener and then
 * closes.
 */
package com.nornetro.dukkubitwo.etc;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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

public class YearMonthPickerDialog extends Dialog {

    // 독자적인 레이아웃으로 구성하기 위해 새로운 datepickerDialog를 구성
    private DatePickerDialog.OnDateSetListener listener;
    /**
     * The calendar is taken when the dialog is built, and it supplies the default year and month.
     */
    private Calendar cal = Calendar.getInstance();
    private Activity mActivity;
    private NumberPicker picker_year, picker_month;
    private TextView tv_BtnCancel, tv_BtnConfirm;
    private static final int MAX_YEAR = 2099;
    private static final int MIN_YEAR = 1960;

    public YearMonthPickerDialog(@NonNull Activity mActivity) {
        super(mActivity);
        this.mActivity = mActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate ( savedInstanceState );
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.picker_year_month);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Back and outside touches are blocked, so only the two buttons close the dialog.
        setCancelable(false);

        if (mActivity != null) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            int width = (int) (UtilsClass.getDeviceMetrics(mActivity).widthPixels * 0.85);
            lp.width = width;
            getWindow().setAttributes(lp);
        }

        picker_year = (NumberPicker) findViewById(R.id.picker_year);
        picker_month = (NumberPicker) findViewById(R.id.picker_month);
        tv_BtnCancel = findViewById(R.id.tv_BtnCancel);
        tv_BtnConfirm = findViewById(R.id.tv_BtnConfirm);

        //월 선택
        picker_month.setMinValue(1);
        picker_month.setMaxValue(12);

        //디폴트로 현재 월로 설정
        picker_month.setValue(cal.get(Calendar.MONTH)+1);

        //년 선택
        int year = cal.get(Calendar.YEAR);
        picker_year.setMinValue(year);
        // For example, in 2025 the picker offers 2025 to 2030.
        picker_year.setMaxValue(year+5);
        picker_year.setValue(year);

        tv_BtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a cancel listener, the cancel button still closes the dialog.
                if(onCancelClickListener != null) {
                    onCancelClickListener.onCancelClick();
                }
                dismiss();
            }
        });

        tv_BtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null) {

                    // The month is not zero-padded. For example, 2025 and 3 make "20253", and
                    // "yyyyMM" reads the first four digits as the year and the rest as the month,
                    // giving 1 March 2025 at 00:00.
                    String ymStr = String.valueOf(picker_year.getValue()) + String.valueOf(picker_month.getValue());
                    try {
                        Date selectDateFormat = new SimpleDateFormat("yyyyMM").parse(ymStr);
                        SimpleDateFormat transFormat = new SimpleDateFormat("yyyMM");
                        // The parsed date is the first moment of the chosen month, so the current
                        // month, which is the default, also counts as past and is refused.
                        if (new Date().compareTo(selectDateFormat) > 0) {
                            // 선택된 날짜가 현재보다 이전일 때
                            Toast.makeText(mActivity, "이사 가능 날짜를 확인해주세요.", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } catch (ParseException e) {
                        // On a parse failure the check is skipped and the choice is still
                        // reported.
                        e.printStackTrace();
                    }

                    // The view is null, the month is passed as 1 to 12 rather than the 0-based
                    // value DatePickerDialog uses, and the day is always 0.
                    listener.onDateSet(null, picker_year.getValue(), picker_month.getValue(), 0);


                }
                // Reached after a valid choice or when no listener is set; a refused date returns
                // earlier and leaves the dialog open.
                dismiss();
            }
        });
    }

    public void setListener(DatePickerDialog.OnDateSetListener listener) {
        this.listener = listener;
    }

    // 버튼 클릭 인터페이스
    public interface OnCancelClickListener {
        void onCancelClick();
    }

    // 클릭 리스너 전달
    private OnCancelClickListener onCancelClickListener;
    public void setOnCancelClickListener(OnCancelClickListener onCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener;
    }
}
