package com.nornetro.dukkubitwo.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.text.InputFilter;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The formats and input rules the screens show prices, dates and phone numbers with. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UtilsClassTest {

    @Test
    public void pricesReadInKoreanUnitsBySellType() {
        assertEquals("1억 5,000만원", UtilsClass.makeDepositPrice("15000"));
        assertEquals("3억", UtilsClass.makeDepositPrice("30000"));
        assertEquals("500만원", UtilsClass.makeDepositPrice("500"));
        assertEquals("1억 5,000만원", UtilsClass.makePrice("15000", "0", "전세"));
        assertEquals("1,000/50", UtilsClass.makePrice("1000", "50", "월세"));
        assertEquals("1억 2,000/70", UtilsClass.makePrice("12000", "70", "단기"));
        assertEquals("문의", UtilsClass.makePrice("null", "null", "월세"));
        assertEquals("45", UtilsClass.decimalFormat(45.0));
        assertEquals("1,234.5", UtilsClass.decimalFormat(1234.5));
        assertEquals("1,500,000", UtilsClass.moneyFormatToWon(1500000));
        assertEquals("1,500,000", UtilsClass.makeStringComma("1500000"));
    }

    @Test
    public void phoneNumbersGetHyphensByTheirPrefix() {
        assertEquals("010-1234-5678", UtilsClass.phoneNumberHyphenAdd("01012345678", false));
        assertEquals("02-123-4567", UtilsClass.phoneNumberHyphenAdd("021234567", false));
        assertEquals("0504-****-5678", UtilsClass.phoneNumberHyphenAdd("050412345678", true));
        assertEquals("1644-1234", UtilsClass.phoneNumberHyphenAdd("16441234", false));
        assertEquals("", UtilsClass.phoneNumberHyphenAdd(null, false));
        assertTrue(UtilsClass.isValidCellPhoneNumber("010-1234-5678"));
        assertFalse(UtilsClass.isValidCellPhoneNumber("02-123-4567"));
        assertFalse(UtilsClass.isValidCellPhoneNumber("010-12-345"));
    }

    @Test
    public void serverDatesTakeTheScreensForms() {
        assertEquals("2024.03.05", UtilsClass.transDateformatyyyymmdd("2024-03-05 14:20:00"));
        assertEquals("24.03.05 14:20", UtilsClass.transDateformatyymmddss("2024-03-05 14:20:00"));
        assertEquals("2024년 03월 05일", UtilsClass.transDateformathanyyyymmdd("20240305"));
        assertEquals("30일", UtilsClass.transDateTerm("2024-03-01", "2024-03-31"));
        assertEquals("2024-03-05", UtilsClass.dateAddDash("20240305"));
        assertEquals("", UtilsClass.transDateformatmmdd(null));
    }

    @Test
    public void inputRulesRejectWhatMayNotBeUsed() {
        assertTrue(UtilsClass.isRegnum("1248100232"));
        assertFalse(UtilsClass.isRegnum("1248100231"));
        assertTrue(UtilsClass.isValidPinNumber("1112"));
        assertTrue(UtilsClass.isValidPinNumber("9876"));
        assertFalse(UtilsClass.isValidPinNumber("1357"));
        assertFalse(UtilsClass.isValidPinNumber("47"));
        assertTrue(UtilsClass.isValidatePassword("abcd1234"));
        assertFalse(UtilsClass.isValidatePassword("abcdefgh"));
        assertFalse(UtilsClass.isValidatePassword("ab12"));
    }

    /** An area field (five whole digits, two decimals) goes by its text after each key: a sixth digit is refused, the decimals still come. */
    @Test
    public void anAreaFieldKeepsItsDigitLimitsAsTyped() {
        EditText area = new EditText(RuntimeEnvironment.getApplication());
        area.setFilters(new InputFilter[]{new UtilsKotlin.DecimalDigitsInputFilter(5, 2)});
        for (char key : "123456.789".toCharArray()) area.append(String.valueOf(key));
        assertEquals("12345.78", area.getText().toString());
        area.getText().replace(0, area.length(), "84");
        assertEquals("84", area.getText().toString());
    }
}
