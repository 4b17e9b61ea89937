package com.nornetro.dukkubitwo.Utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Calendar;
import java.util.GregorianCalendar;

/** Whether a listing's owner takes calls now: the call and SMS buttons of the detail screens. */
public class CallableTimeTest {
    // 2024-06-03 is a Monday, 06-08 a Saturday, 06-09 a Sunday
    private static Calendar at(int day, int hour, int minute) {
        return new GregorianCalendar(2024, Calendar.JUNE, day, hour, minute);
    }

    @Test
    public void weekdayHoursIncludeTheStartAndExcludeTheEnd() {
        assertTrue(UtilsClass.isCallableNow("09:00", "18:00", 0, null, null, 0, 0, at(3, 9, 0)));
        assertFalse(UtilsClass.isCallableNow("09:00", "18:00", 0, null, null, 0, 0, at(3, 18, 0)));
        assertTrue("all day", UtilsClass.isCallableNow("09:00", "18:00", 0, null, null, 1, 0, at(3, 23, 0)));
        assertTrue("past midnight", UtilsClass.isCallableNow("20:00", "02:00", 0, null, null, 0, 0, at(3, 1, 30)));
        assertFalse("past midnight", UtilsClass.isCallableNow("20:00", "02:00", 0, null, null, 0, 0, at(3, 12, 0)));
    }

    @Test
    public void weekendsTakeTheOptionalHoursOfTheirType() {
        assertFalse("no weekend calls", UtilsClass.isCallableNow("09:00", "18:00", 0, null, null, 0, 0, at(8, 10, 0)));
        assertTrue("type 1: Saturday", UtilsClass.isCallableNow("09:00", "18:00", 1, "10:00", "12:00", 0, 0, at(8, 11, 0)));
        assertFalse("type 1: Saturday hours", UtilsClass.isCallableNow("09:00", "18:00", 1, "10:00", "12:00", 0, 0, at(8, 13, 0)));
        assertFalse("type 1: not Sunday", UtilsClass.isCallableNow("09:00", "18:00", 1, "10:00", "12:00", 0, 0, at(9, 11, 0)));
        assertTrue("type 2: Sunday", UtilsClass.isCallableNow("09:00", "18:00", 2, "10:00", "12:00", 0, 0, at(9, 11, 0)));
    }
}
