/*
 * Stand-in of the Kakao SDK's login client (not served; sign-in isn't rebuilt): there is no
 * KakaoTalk app and no Kakao account service here, so a login ends with an error.
 */
package com.kakao.sdk.auth

import android.content.Context
import com.kakao.sdk.auth.model.OAuthToken

class LoginClient {

    fun isKakaoTalkLoginAvailable(context: Context): Boolean = false

    fun loginWithKakaoTalk(context: Context, callback: (token: OAuthToken?, error: Throwable?) -> Unit) {
        callback(null, IllegalStateException("KakaoTalk is not installed"))
    }

    fun loginWithKakaoAccount(context: Context, callback: (token: OAuthToken?, error: Throwable?) -> Unit) {
        callback(null, IllegalStateException("Kakao account login is not available here"))
    }

    companion object {
        @JvmStatic
        val instance: LoginClient by lazy { LoginClient() }
    }
}
