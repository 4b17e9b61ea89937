/*
 * Pairs a list of main strings with one non-null optional string.
 */
package com.nornetro.dukkubitwo.model

data class RejectReasonData (
    var main : List<String>,
    var optional : String
)
