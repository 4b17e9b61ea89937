package com.nornetro.dukkubitwo.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import java.io.ByteArrayOutputStream;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.sendbird.android.SendBird;
import com.nornetro.dukkubitwo.house.HouseDetailV2Activity;
import com.nornetro.dukkubitwo.house.HouseDetailV3Activity;

/**
 * Helpers shared by the screens: text checks, price, date and phone-number formats, files, screen
 * metrics and the status bar.
 */
public class UtilsClass {

    /** The date forms the server sends, longest first. */
    private static final String[] SERVER_DATE_FORMATS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyyMMddHHmmss", "yyyyMMdd"};

    private static final Pattern PHONE_NUMBER = Pattern.compile("^(02|050\\d|0\\d{2}|1\\d{3})(\\d{3,4})?(\\d{4})$");

    private static final Random RANDOM = new Random();

    /** Null or no characters. */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    // ---- numbers and prices ----

    /** 100.0 gives "100", 45.5 gives "45.5", 1234.0 gives "1,234". */
    public static String decimalFormat(double value) {
        return new DecimalFormat("#,##0.##").format(value);
    }

    /** An integer amount with thousands commas: 1500000 gives "1,500,000". */
    public static String moneyFormatToWon(int money) {
        return new DecimalFormat("#,##0").format(money);
    }

    /** An amount in 원 as the form's fields take it back, in 만원: 50000 gives "5", 55000 "5.5". */
    public static String moneyFormatToWon3(int money) {
        return new DecimalFormat("0.#").format(money / 10000.0);
    }

    /** A number in text with thousands commas: "1500000" gives "1,500,000"; other text stays. */
    public static String makeStringComma(String str) {
        if (isEmpty(str)) return "";
        try {
            return new DecimalFormat("#,##0.##").format(Double.parseDouble(str.replace(",", "").trim()));
        } catch (NumberFormatException e) {
            return str;
        }
    }

    /**
     * An amount in units of 만원 read in Korean units: "15000" gives "1억 5,000만원", "30000" gives
     * "3억", "500" gives "500만원". Text that is not a number throws NumberFormatException.
     */
    public static String makeDepositPrice(String price) {
        long amount = Long.parseLong(price.replace(",", "").trim());
        long eok = amount / 10000;
        long man = amount % 10000;
        if (eok > 0 && man > 0) return eok + "억 " + moneyFormatToWon((int) man) + "만원";
        if (eok > 0) return eok + "억";
        return moneyFormatToWon((int) man) + "만원";
    }

    /**
     * The price line of a listing by its sell type: 매매 and 전세 show the deposit alone ("1억 5,000만원"),
     * 월세 and 단기 show deposit/monthly fee without the 만원 unit ("1,000/50"). A deposit that is not a
     * number gives "문의".
     */
    public static String makePrice(String deposit, String monthlyFee, String sellType) {
        try {
            String depositText = makeDepositPrice(deposit);
            if ("매매".equals(sellType) || "전세".equals(sellType)) return depositText;
            String fee;
            try {
                fee = makeDepositPrice(monthlyFee);
            } catch (RuntimeException e) {
                fee = "0";
            }
            return withoutManwon(depositText) + "/" + withoutManwon(fee);
        } catch (RuntimeException e) {
            return "문의";
        }
    }

    private static String withoutManwon(String price) {
        return price.endsWith("만원") ? price.substring(0, price.length() - 2) : price;
    }

    public static float convertDpToPixel(float dp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static DisplayMetrics getDeviceMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /** A random whole number from min to max, both included. */
    public static int randInt(int min, int max) {
        return RANDOM.nextInt(max - min + 1) + min;
    }

    /** A random whole number from min to max, both included. */
    public static int randomRange(int min, int max) {
        return randInt(min, max);
    }

    // ---- dates ----

    /** Today as a number: 2024-03-05 gives 20240305. */
    public static int getCurrentDate() {
        return Integer.parseInt(new SimpleDateFormat("yyyyMMdd", Locale.KOREA).format(new Date()));
    }

    private static Date parseServerDate(String date) {
        for (String format : SERVER_DATE_FORMATS) {
            SimpleDateFormat parser = new SimpleDateFormat(format, Locale.KOREA);
            parser.setLenient(false);
            try {
                return parser.parse(date.trim());
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    /** A server date in another form: "" for none, the text as it came if it isn't a date. */
    private static String transDate(String date, String format) {
        if (isEmpty(date)) return "";
        Date parsed = parseServerDate(date);
        return parsed == null ? date : new SimpleDateFormat(format, Locale.KOREA).format(parsed);
    }

    /** "2024-03-05 14:20:00" gives "2024.03.05". */
    public static String transDateformat(String date) {
        return transDate(date, "yyyy.MM.dd");
    }

    /** "2024-03-05 14:20:00" gives "2024.03.05". */
    public static String transDateformatyyyymmdd(String date) {
        return transDate(date, "yyyy.MM.dd");
    }

    /** "20240305" (the penalty lookup's dates) gives "2024.03.05". */
    public static String transDateformatyyyymmdd2(String date) {
        return transDate(date, "yyyy.MM.dd");
    }

    /** "2024-03-05 14:20:00" gives "2024.03.05 14:20". */
    public static String transDateformatyyyymmddss(String date) {
        return transDate(date, "yyyy.MM.dd HH:mm");
    }

    /** "2024-03-05 14:20:00" gives "24.03.05 14:20". */
    public static String transDateformatyymmddss(String date) {
        return transDate(date, "yy.MM.dd HH:mm");
    }

    /** "2024-03-05 14:20:00" gives "24.03.05 14:20". */
    public static String transDateformatyymmddHHss(String date) {
        return transDate(date, "yy.MM.dd HH:mm");
    }

    /** "2024-03-05 14:20:00" gives "03.05". */
    public static String transDateformatmmdd(String date) {
        return transDate(date, "MM.dd");
    }

    /** "2024-03-05 14:20:00" gives "14:20". */
    public static String transDateformatHHmm(String date) {
        return transDate(date, "HH:mm");
    }

    /** "2024-03-05" gives "2024년 03월 05일". */
    public static String transDateformathanyyyy_mm_dd(String date) {
        return transDate(date, "yyyy년 MM월 dd일");
    }

    /** "20240305" gives "2024년 03월 05일". */
    public static String transDateformathanyyyymmdd(String date) {
        return transDate(date, "yyyy년 MM월 dd일");
    }

    /** The days from start to end: "2024-03-01" to "2024-03-31" gives "30일"; "" if either is no date. */
    public static String transDateTerm(String start, String end) {
        if (isEmpty(start) || isEmpty(end)) return "";
        Date from = parseServerDate(start);
        Date to = parseServerDate(end);
        if (from == null || to == null) return "";
        return TimeUnit.MILLISECONDS.toDays(to.getTime() - from.getTime()) + "일";
    }

    /** "20240305" gives "2024-03-05"; text of another length stays as it is. */
    public static String dateAddDash(String date) {
        if (isEmpty(date) || date.length() != 8) return date;
        return date.substring(0, 4) + "-" + date.substring(4, 6) + "-" + date.substring(6);
    }

    /** How long ago a time (ms) was: "방금 전", "5분 전", "3시간 전", "2일 전", "4달 전", "1년 전". */
    public static String formatTimeString(long time) {
        long diff = (System.currentTimeMillis() - time) / 1000;
        if (diff < 60) return "방금 전";
        if ((diff /= 60) < 60) return diff + "분 전";
        if ((diff /= 60) < 24) return diff + "시간 전";
        if ((diff /= 24) < 30) return diff + "일 전";
        if ((diff /= 30) < 12) return diff + "달 전";
        return (diff / 12) + "년 전";
    }

    // ---- phone numbers and input rules ----

    /**
     * Hyphens by the Korean numbering plan: "01012345678" gives "010-1234-5678", "0212345678" gives
     * "02-1234-5678", "050412345678" gives "0504-1234-5678", "16441234" gives "1644-1234". With
     * mask the middle group shows as "****". A number of another form comes back as it is.
     */
    public static String phoneNumberHyphenAdd(String num, boolean mask) {
        if (isEmpty(num)) return "";
        Matcher m = PHONE_NUMBER.matcher(num.replace("-", "").trim());
        if (!m.matches()) return num;
        if (m.group(2) == null) {
            return m.group(1).startsWith("0") ? num : m.group(1) + "-" + m.group(3);
        }
        String middle = mask ? "****" : m.group(2);
        return m.group(1) + "-" + middle + "-" + m.group(3);
    }

    /** A phone number with hyphens, like phoneNumberHyphenAdd without the mask. */
    public static String pNumAddDash(String num) {
        return phoneNumberHyphenAdd(num, false);
    }

    /** A mobile number, with or without hyphens: 010, 011, 016-019, then 3 or 4 and 4 digits. */
    public static boolean isValidCellPhoneNumber(String num) {
        return num != null && num.matches("^01[016789]-?\\d{3,4}-?\\d{4}$");
    }

    /** A mobile number as typed into a form: digits only, 010, 011, 016-019, then 3 or 4 and 4 digits. */
    public static boolean isValidCellPhoneNumber2(String num) {
        return num != null && num.matches("^01[016789]\\d{3,4}\\d{4}$");
    }

    /** A mobile or a wired number with its area code, with or without hyphens. */
    public static boolean isValidPhoneNumber(String num) {
        return num != null && num.matches("^(02|0\\d{2,3})-?\\d{3,4}-?\\d{4}$");
    }

    /**
     * True for a PIN that may not be used: the same digit three times in a row ("111") or three
     * digits in a row up or down ("123", "987").
     */
    public static boolean isValidPinNumber(String pin) {
        if (pin == null) return false;
        for (int i = 0; i + 2 < pin.length(); i++) {
            int a = pin.charAt(i), b = pin.charAt(i + 1), c = pin.charAt(i + 2);
            if (a == b && b == c) return true;
            if (b - a == c - b && Math.abs(b - a) == 1) return true;
        }
        return false;
    }

    /** A business registration number (10 digits) whose check digit holds. */
    public static boolean isRegnum(String regNum) {
        if (regNum == null || !regNum.matches("^\\d{10}$")) return false;
        int[] weights = {1, 3, 7, 1, 3, 7, 1, 3, 5};
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += (regNum.charAt(i) - '0') * weights[i];
        }
        sum += ((regNum.charAt(8) - '0') * 5) / 10;
        return (10 - sum % 10) % 10 == regNum.charAt(9) - '0';
    }

    /** At least 8 characters with both a letter and a digit. */
    public static boolean isValidatePassword(String password) {
        return password != null && password.length() >= 8
                && password.matches(".*[a-zA-Z].*") && password.matches(".*[0-9].*");
    }

    public static void setUseableEditText(EditText editText, boolean useable) {
        editText.setEnabled(useable);
        editText.setFocusable(useable);
        editText.setFocusableInTouchMode(useable);
        editText.setClickable(useable);
    }

    // ---- files ----

    /** The file path behind a content or file uri; the uri's own path where none is known. */
    public static String getRealPath(Context context, Uri uri) {
        if ("content".equals(uri.getScheme())) {
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    String path = cursor.getString(0);
                    if (path != null) return path;
                }
            } catch (RuntimeException ignored) {
            }
        }
        return uri.getPath();
    }

    /** True when every file is at most maxMb megabytes; false if one is larger or can't be read. */
    public static boolean assertFilesSizeFromUri(Context context, int maxMb, List<Uri> uris) {
        for (Uri uri : uris) {
            try (AssetFileDescriptor fd = context.getContentResolver().openAssetFileDescriptor(uri, "r")) {
                if (fd == null || fd.getLength() > maxMb * 1024L * 1024L) return false;
            } catch (Exception e) {
                return false;
            }
        }
        return true;
    }

    /** The last path segment without its extension: "/a/b/photo.jpg" gives "photo". */
    public static String getFileNameFromPath(String path) {
        if (isEmpty(path)) return "";
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /** The extension with its dot: "https://x/y/form.pdf?v=1" gives ".pdf"; "" where there is none. */
    public static String getFileExtension(String url) {
        if (isEmpty(url)) return "";
        String path = url.split("[?#]")[0];
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot >= 0 ? name.substring(dot) : "";
    }

    /** A name cut to maxLength characters with "..." where longer, then the extension. */
    public static String shrinkFileName(int maxLength, String name, String extension) {
        if (name == null) name = "";
        if (name.length() > maxLength) name = name.substring(0, maxLength) + "...";
        return name + extension;
    }

    public static byte[] bitmapToByteArray(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        return stream.toByteArray();
    }

    // ---- screen ----

    /** Shows the title as a bold text view in the action bar. */
    public static void makeTitleText(ActionBar actionBar, String title) {
        TextView titleView = new TextView(actionBar.getThemedContext());
        titleView.setText(title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setCustomView(titleView);
    }

    public static void changeStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /** light: dark icons for a light status bar; otherwise light icons. */
    public static void changeStatusBarIconColorLight(Activity activity, boolean light) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (light) flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        else flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }

    /** Gives the connected SendBird user the app's nickname and profile image. */
    public static void updateCurrentUserInfo(String nickname, String profileUrl) {
        SendBird.updateCurrentUserInfo(nickname, profileUrl, new SendBird.UserInfoUpdateHandler() {
            @Override
            public void onUpdated(com.sendbird.android.SendBirdException e) {
                if (e != null) MDEBUG.d("updateCurrentUserInfo : " + e);
            }
        });
    }

    /** Closes the SendBird connection. */
    public static void sendBirdDisconnect() {
        SendBird.disconnect(new SendBird.DisconnectHandler() {
            @Override
            public void onDisconnected() {
                MDEBUG.d("SendBird disconnected");
            }
        });
    }

    public static boolean assertCallableTime(HouseDetailV2Activity.CallableTime t) {
        return isCallableNow(t.call_start_time, t.call_end_time, t.call_opt_type, t.call_opt_start_time, t.call_opt_end_time, t.call_is_all_day, t.call_opt_is_all_day, Calendar.getInstance());
    }

    public static boolean assertCallableTime(HouseDetailV3Activity.CallableTime t) {
        return assertCallableTimeHouseDetail(t);
    }

    public static boolean assertCallableTimeHouseDetail(HouseDetailV3Activity.CallableTime t) {
        return isCallableNow(t.call_start_time, t.call_end_time, t.call_opt_type, t.call_opt_start_time, t.call_opt_end_time, t.call_is_all_day, t.call_opt_is_all_day, Calendar.getInstance());
    }

    /** Whether the other side of a chat takes calls now: the same rule as a listing's owner. */
    public static boolean assertCallableTime3(com.nornetro.dukkubitwo.chat.ChatRoomActivity.ChatCallableTime t) {
        return isCallableNow(t.call_start_time, t.call_end_time, t.call_opt_type, t.call_opt_start_time, t.call_opt_end_time, t.call_is_all_day, t.call_opt_is_all_day, Calendar.getInstance());
    }

    public static boolean assertCallableTime2(com.nornetro.dukkubitwo.agency.AgencyHouseListActivity.CallTime t) {
        return isCallableNow(t.call_start_time, t.call_end_time, t.call_opt_type, t.call_opt_start_time, t.call_opt_end_time, 0, 0, Calendar.getInstance());
    }

    public static boolean assertCallableTime3(com.nornetro.dukkubitwo.agency.AgencyHouseListV2Activity.CallTime t) {
        return isCallableNow(t.call_start_time, t.call_end_time, t.call_opt_type, t.call_opt_start_time, t.call_opt_end_time, 0, 0, Calendar.getInstance());
    }

    /**
     * Weekdays use the call hours; Saturday the optional hours when call_opt_type is 1 or 2, Sunday
     * when it is 2. No hours set, equal start and end, or the all-day flag mean the whole day. An
     * end before the start runs past midnight.
     */
    static boolean isCallableNow(String start, String end, int optType, String optStart, String optEnd, int allDay, int optAllDay, Calendar now) {
        int day = now.get(Calendar.DAY_OF_WEEK);
        if (day == Calendar.SATURDAY || day == Calendar.SUNDAY) {
            if (optType != 2 && (optType != 1 || day == Calendar.SUNDAY)) return false;
            start = optStart;
            end = optEnd;
            allDay = optAllDay;
        }
        if (start == null || end == null || start.equals(end) || allDay == 1) return true;
        int minute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        int from = minutesOf(start), to = minutesOf(end);
        return from <= to ? minute >= from && minute < to : minute >= from || minute < to;
    }

    private static int minutesOf(String hhmm) {
        String[] parts = hhmm.split(":");
        return Integer.parseInt(parts[0].trim()) * 60 + Integer.parseInt(parts[1].trim());
    }
}
