/*
 * Holds two phone-number strings, mobile and agency; either may be null.
 */
package com.nornetro.dukkubitwo.model

data class User (
    var mobile_phone : String?,
    var agency_telephone : String?
)
