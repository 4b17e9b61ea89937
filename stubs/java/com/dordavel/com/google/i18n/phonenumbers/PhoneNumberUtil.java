// Renamed copy in the Channel messenger SDK (outside code): hands on to libphonenumber's PhoneNumberUtil.
package com.dordavel.com.google.i18n.phonenumbers;

import com.google.i18n.phonenumbers.NumberParseException;

public class PhoneNumberUtil {

    public enum PhoneNumberFormat { NATIONAL }

    private static final PhoneNumberUtil INSTANCE = new PhoneNumberUtil();

    private final com.google.i18n.phonenumbers.PhoneNumberUtil util =
            com.google.i18n.phonenumbers.PhoneNumberUtil.getInstance();

    public static PhoneNumberUtil getInstance() {
        return INSTANCE;
    }

    public Phonenumber.PhoneNumber parse(CharSequence number, String defaultRegion)
            throws NumberParseException {
        Phonenumber.PhoneNumber phoneNumber = new Phonenumber.PhoneNumber();
        util.parse(number, defaultRegion, phoneNumber);
        return phoneNumber;
    }

    public String format(Phonenumber.PhoneNumber number, PhoneNumberFormat format) {
        return util.format(number,
                com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat.valueOf(format.name()));
    }

    public int getCountryCodeForRegion(String region) {
        return util.getCountryCodeForRegion(region);
    }
}
