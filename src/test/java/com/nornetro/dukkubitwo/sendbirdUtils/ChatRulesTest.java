package com.nornetro.dukkubitwo.sendbirdUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.Hashtable;

/** The rules the chat rows rest on: when a time or a date line is shown, and what a sent file is. */
@RunWith(RobolectricTestRunner.class)
public class ChatRulesTest {

    private static long at(int day, int hour, int minute, int second) {
        Calendar c = Calendar.getInstance();
        c.set(2026, Calendar.DECEMBER, day, hour, minute, second);
        return c.getTimeInMillis();
    }

    @Test
    public void messagesShareATimeWithinTheSameClockMinuteAndADateLineWithinTheSameDay() {
        assertTrue(DateUtils.hasSameMinute(at(16, 15, 5, 0), at(16, 15, 5, 59)));
        assertFalse("a second apart across the minute", DateUtils.hasSameMinute(at(16, 15, 5, 59), at(16, 15, 6, 0)));
        assertFalse("the same time a day apart", DateUtils.hasSameMinute(at(16, 15, 5, 0), at(17, 15, 5, 0)));
        assertTrue(DateUtils.hasSameDate(at(16, 0, 0, 0), at(16, 23, 59, 59)));
        assertFalse("a second apart across midnight", DateUtils.hasSameDate(at(16, 23, 59, 59), at(17, 0, 0, 0)));
        assertEquals("오후 3:05", DateUtils.formatTime(at(16, 15, 5, 0)));
        assertEquals("오전 12:30", DateUtils.formatTime(at(16, 0, 30, 0)));
        assertEquals("2026년 12월 16일 수요일", DateUtils.formatDate(at(16, 9, 0, 0)));
    }

    @Test
    public void aSentFileIsDescribedByItsPathTypeAndSize() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File photo = new File(context.getCacheDir(), "room.JPG");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[1234]);
        }
        Hashtable<String, Object> info = FileUtils.getFileInfo(context, Uri.fromFile(photo));
        assertEquals(photo.getPath(), info.get("path"));
        assertEquals("image/jpeg", info.get("mime"));
        assertEquals(1234, info.get("size"));
        assertNull("a file that isn't there", FileUtils.getFileInfo(context, Uri.fromFile(new File(context.getCacheDir(), "gone.jpg"))));
    }
}
