package com.nornetro.dukkubitwo.user;

import android.app.TimePickerDialog;
import android.content.Context;

/**
 * The time picker that the contact time screen opens: the platform picker in the theme it is
 * given, starting at the hour and minute passed in.
 */
public class CustomTimePickerDialog extends TimePickerDialog {

    public CustomTimePickerDialog(Context context, int themeResId, OnTimeSetListener listener, int hourOfDay, int minute, boolean is24HourView) {
        super(context, themeResId, listener, hourOfDay, minute, is24HourView);
    }
}
