/*
 * Keeps four verification values as nullable strings rather than booleans.
 */
package com.nornetro.dukkubitwo.model

data class UserDetailDataVerification(
    var has_realtor_no: String?,
    var has_reg_no: String?,
    var agency_office_certification_status: String?,
    var isNewAgency: String?
)
