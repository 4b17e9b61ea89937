package com.nornetro.dukkubitwo.sendbirdUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates and times of chat messages, in the device's time zone: the date line between days and the
 * time beside each message.
 */
public class DateUtils {

    /** The date line, e.g. "2026년 12월 16일 수요일". */
    public static String formatDate(long timeInMillis) {
        return new SimpleDateFormat("yyyy년 M월 d일 EEEE", Locale.KOREA).format(new Date(timeInMillis));
    }

    /** The time of a message, e.g. "오후 3:05". */
    public static String formatTime(long timeInMillis) {
        return new SimpleDateFormat("a h:mm", Locale.KOREA).format(new Date(timeInMillis));
    }

    public static boolean hasSameDate(long millisFirst, long millisSecond) {
        Calendar first = Calendar.getInstance();
        first.setTimeInMillis(millisFirst);
        Calendar second = Calendar.getInstance();
        second.setTimeInMillis(millisSecond);
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
    }

    /** Same date, hour and minute of the clock (not merely less than a minute apart). */
    public static boolean hasSameMinute(long millisFirst, long millisSecond) {
        Calendar first = Calendar.getInstance();
        first.setTimeInMillis(millisFirst);
        Calendar second = Calendar.getInstance();
        second.setTimeInMillis(millisSecond);
        return hasSameDate(millisFirst, millisSecond)
                && first.get(Calendar.HOUR_OF_DAY) == second.get(Calendar.HOUR_OF_DAY)
                && first.get(Calendar.MINUTE) == second.get(Calendar.MINUTE);
    }
}
