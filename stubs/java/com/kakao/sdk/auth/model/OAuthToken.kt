/* Stand-in of the Kakao SDK's token (see LoginClient). */
package com.kakao.sdk.auth.model

data class OAuthToken(val accessToken: String)
