/*
 * Wraps one non-null string result and nothing else.
 */
package com.nornetro.dukkubitwo.model

data class SendSms(
        var result: String
)
