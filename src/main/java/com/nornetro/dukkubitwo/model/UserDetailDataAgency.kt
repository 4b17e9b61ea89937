/*
 * Holds one agency account's detail record as a flat set of mutable properties. Counts,
 * coordinates and dates are all kept as strings, so callers must parse them before doing
 * arithmetic or comparisons.
 */
package com.nornetro.dukkubitwo.model

/**
 * As a data class, its equality, hashCode, toString and copy are generated from every constructor
 * property. Only the String? properties may hold null, so every other property must be given a
 * value when it is constructed.
 */
data class UserDetailDataAgency(
	var aidx: String,
	var uidx: String,
	var type: String,

	var agency_name: String,
	var ceo_name: String,
	var registration_code: String,
	var agency_reg_code: String,
	var telephone: String?,
	var fax: String?,
	var zone_code: String,
	var address_type: String,
	var address: String,
	var road_address: String,
	var jibun_address: String,
	var building_code: String,
	var building_name: String,
	var apartment: String?,
	var sido: String,
	var sigungu: String,
	var sigungu_code: String,
	var postcode: String?,
	var postcode1: String?,
	var postcode2: String?,
	var latitude: String,
	var longitude: String,
	var bank: String?,

	var profile_img: String,
	var account_number: String?,
	var account_owner: String?,

	var c_date: String,
	var m_date: String,
	var warning_count: String,
	var report_count: String,
	var description: String,
	var completed_house_count: String,
	var banner_img: String?,
	var banner_color: String?,
	var banner_gu: String?,
	var banner_gu_code: String?,
	var banner_text: String?,
	var banner_img_small: String?,
	var banner_imgs: String?,
	var banner_sido: String?,
	var deleted_at: String?,
	var is_agency_reg_code: String,

	var level_code: String,
	var level_name: String,
	var purchase_status: String
)
