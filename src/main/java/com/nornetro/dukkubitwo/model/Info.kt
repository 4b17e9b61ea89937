/*
 * Groups fourteen mutable string fields; only temp_address and vaddr may be null.
 */
package com.nornetro.dukkubitwo.model

/**
 * Flag and size fields stay strings, so callers must parse them.
 */
data class Info(
    var temp_address: String?,
    var vaddr: String?,
    var subject: String,
    var room_count: String,
    var bedroom_count: String,
    var thumbnail: String,
    var created_at: String,
    var live_start_date: String,
    var is_octop: String,
    var is_half_underground: String,
    var is_multilayer: String,
    var supplied_size: String,
    var memo: String,
    var real_size: String
)
