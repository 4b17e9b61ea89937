/*
 * Holds a required penalty_count; both date fields are nullable strings.
 */
package com.nornetro.dukkubitwo.model

data class PenaltyInfo (
    var penalty_count: Int,
    var penalty_start_date: String?,
    var penalty_finish_date: String?
)
