// Renamed copy in the Channel messenger SDK (outside code): hands on to libphonenumber's Phonenumber.
package com.dordavel.com.google.i18n.phonenumbers;

public final class Phonenumber {

    private Phonenumber() {
    }

    public static class PhoneNumber extends com.google.i18n.phonenumbers.Phonenumber.PhoneNumber {
    }
}
