/*
 * Wraps a single message string, which may be null.
 */
package com.nornetro.dukkubitwo.model

data class UserDetailError(
    var message: String?
)
