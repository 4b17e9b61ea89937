/*
 * Carries non-null data and error objects, plus an optional message.
 */
package com.nornetro.dukkubitwo.model

data class UserDetailResult(
    var data: UserDetailData,
    var message: String?,
    var error: UserDetailError
)
