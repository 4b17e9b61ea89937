/* Stand-in of the Kakao SDK's KakaoSdk (not served; Kakao sign-in isn't rebuilt): keeps the app key. */
package com.kakao.sdk.common;

import android.content.Context;

public class KakaoSdk {
    private static String appKey;

    public static void init(Context context, String key) {
        appKey = key;
    }

    public static String getAppKey() {
        return appKey;
    }
}
