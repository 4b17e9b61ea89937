// Stand-in of the Channel messenger SDK (outside code, not served): the calling code of the device's country (libphonenumber).
package com.dordavel.channel.plugin.android.util;

import com.dordavel.com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.Locale;

public class CountryUtils {

    public static int getDefaultCallingCode() {
        return PhoneNumberUtil.getInstance().getCountryCodeForRegion(Locale.getDefault().getCountry());
    }
}
