/*
 * Mutable holder of success and message strings plus a RejectReasonData payload.
 */
package com.nornetro.dukkubitwo.model

data class RejectReason (
    var success : String,
    var message : String,
    var data : RejectReasonData
)
