/*
 * Holds one version record; force_update is an Int, not a Boolean.
 */
package com.nornetro.dukkubitwo.model

data class VersionResult(
    var version_idx: Int,
    var os: String,
    var version_code: Int,
    var version_name: String,
    var force_update: Int,
    var update_date: String
)
