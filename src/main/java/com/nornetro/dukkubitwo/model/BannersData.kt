/*
 * Groups three banner objects, each of which may independently be null.
 */
package com.nornetro.dukkubitwo.model

data class BannersData (
    var fa_list_banner: FaListBanner?,
    var fa_detail_banner: FaDetailBanner?,
    var zero_list_banner: ZeroListBanner?
)
