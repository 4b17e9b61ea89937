package com.nornetro.dukkubitwo.model

/**
 * The user part of a user's detail: role, contact numbers, profile picture and call hours. Each
 * field may be missing (null).
 */
data class UserDetailDataUser(
    var user_type: String?,
    var position: String?,
    var mobile_phone: String?,
    var office_phone: String?,
    var profile_img: String?,
    var profile_img_path: String?,
    var call_start_time: String?,
    var call_end_time: String?,
    var call_opt_type: String?,
    var call_opt_start_time: String?,
    var call_opt_end_time: String?
)
