/*
 * Pairs a success flag and message with a data string that may be null.
 */
package com.nornetro.dukkubitwo.model

data class CancelRegist(
    var success: Boolean,
    var message: String,
    var data: String?
)
