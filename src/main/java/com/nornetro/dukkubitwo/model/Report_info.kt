/*
 * Mutable pair of non-null status_value and status_message strings.
 */
package com.nornetro.dukkubitwo.model

data class Report_info(
    var status_value: String,
    var status_message: String
)
