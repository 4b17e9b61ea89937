/*
 * Stand-in of Naver login's OAuthLogin (not served; sign-in isn't rebuilt). It keeps the client
 * settings and the access token in the app's preferences; with no Naver service here nothing ever
 * signs in, so the token stays empty until the app's own code stores one.
 */
package com.nhn.android.naverlogin;

import android.content.Context;

public class OAuthLogin {
    private static final OAuthLogin instance = new OAuthLogin();
    private static final String PREFS = "naver_oauth_login";
    private String clientId, clientSecret, clientName;

    public static OAuthLogin getInstance() {
        return instance;
    }

    public void init(Context context, String clientId, String clientSecret, String clientName) {
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.clientName = clientName;
    }

    public String getAccessToken(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("access_token", null);
    }

    public void logout(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().remove("access_token").apply();
    }

    public boolean logoutAndDeleteToken(Context context) {
        logout(context);
        return true;
    }

    /** A Naver API request (the profile): with no Naver service here it has no answer. */
    public String requestApi(Context context, String accessToken, String url) {
        return null;
    }
}
