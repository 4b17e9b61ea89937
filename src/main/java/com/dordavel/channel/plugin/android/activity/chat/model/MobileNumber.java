/*
 * Holds a calling code and a national phone number. The values are given directly, defaulted to
 * the default calling code with an empty number, or parsed from a full number string.
 */
package com.dordavel.channel.plugin.android.activity.chat.model;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.util.CountryUtils;
import com.dordavel.com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.dordavel.com.google.i18n.phonenumbers.Phonenumber;

public class MobileNumber {

    private int countryCode;
    private String phoneNumber;

    public MobileNumber() {
        this.countryCode = CountryUtils.getDefaultCallingCode();
        this.phoneNumber = "";
    }

    public MobileNumber(int countryCode, String phoneNumber) {
        this.countryCode = countryCode;
        this.phoneNumber = phoneNumber;
    }

    /**
     * Any failure, null input included, leaves the same defaults as the no-argument constructor
     * instead of throwing.
     */
    public MobileNumber(@Nullable String mobileNumber) {
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();

        try {
            if (mobileNumber == null) {
                throw new NullPointerException();
            }
            // With an empty default region, libphonenumber accepts only numbers written in
            // international form with a leading plus sign.
            Phonenumber.PhoneNumber phoneNumber = phoneUtil.parse(mobileNumber, "");
            this.countryCode = phoneNumber.getCountryCode();
            // Only hyphens are stripped, so +14155552671 gives country code 1 and "(415) 5552671".
            this.phoneNumber = phoneUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.NATIONAL)
                .replace("-", "");
        } catch (Exception e) {
            this.countryCode = CountryUtils.getDefaultCallingCode();
            this.phoneNumber = "";
        }
    }

    public int getCountryCode() {
        return countryCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setCountryCode(int countryCode) {
        this.countryCode = countryCode;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
