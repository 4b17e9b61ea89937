/*
 * String constants for external payment apps: the PACKAGE_ values are Android package names, and
 * the others are short identifiers for ISP, card-app and bank-transfer payments.
 */
package com.nornetro.dukkubitwo.payment;

public class PaymentScheme {
    // KVP
    public static final String PACKAGE_ISP = "kvp.jjy.MispAndroid320";
    public static final String ISP = "ispmobile";
    // KB 국민카드
    public static final String KB_APPCARD = "kb-acp";
    // 현대 안심클릭
    public static final String HYUNDAI_APPCARD = "hdcardappcardansimclick";
    // 계좌이체
    public static final String PACKAGE_BANKPAY = "com.kftc.bankpay.android";
    public static final String BANKPAY = "kftc-bankpay";
}
