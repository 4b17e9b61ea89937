/*
 * Combines an integer error value, a VersionResult and banners, all non-null.
 */
package com.nornetro.dukkubitwo.model

data class VersionData(
    var error: Int,
    var result: VersionResult,
    var banners: BannersData
)
