/*
 * Pairs a code string with a UserDetailResult; neither may be null.
 */
package com.nornetro.dukkubitwo.model

data class UserDetail(
    var code: String,
    var result: UserDetailResult
)
