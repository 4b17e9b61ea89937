/*
 * Groups user, agency and verification objects, none of which may be null.
 */
package com.nornetro.dukkubitwo.model

data class UserDetailData(
    var user: UserDetailDataUser,
    var agency: UserDetailDataAgency,
    var is_verification: UserDetailDataVerification
)
