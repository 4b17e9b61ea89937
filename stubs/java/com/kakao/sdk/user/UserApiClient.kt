/*
 * Stand-in of the Kakao SDK's user client (not served; sign-in isn't rebuilt): nobody is signed in
 * to Kakao here, so logout and unlink succeed and the profile request fails.
 */
package com.kakao.sdk.user

import com.kakao.sdk.user.model.User

class UserApiClient {

    fun logout(callback: (error: Throwable?) -> Unit) {
        callback(null)
    }

    fun unlink(callback: (error: Throwable?) -> Unit) {
        callback(null)
    }

    fun me(callback: (user: User?, error: Throwable?) -> Unit) {
        callback(null, IllegalStateException("not signed in to Kakao"))
    }

    companion object {
        @JvmStatic
        val instance: UserApiClient by lazy { UserApiClient() }
    }
}
