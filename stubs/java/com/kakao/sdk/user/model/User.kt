/* Stand-in of the Kakao SDK's user profile (see UserApiClient). */
package com.kakao.sdk.user.model

data class User(val id: Long?, val kakaoAccount: Account?)

data class Account(
    val email: String?,
    val profile: Profile?,
    val profileNeedsAgreement: Boolean?,
    val emailNeedsAgreement: Boolean?,
    val legalNameNeedsAgreement: Boolean?,
    val legalName: String?
)

data class Profile(val nickname: String?)
