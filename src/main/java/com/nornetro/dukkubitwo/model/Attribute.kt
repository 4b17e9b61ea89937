/*
 * Carries one item's attribute values as mutable properties, mixing Boolean flags with
 * String-typed ones such as isReported and isFa.
 */
package com.nornetro.dukkubitwo.model

/**
 * Only the nullable properties accept null, and no defaults exist, so every argument must be
 * passed.
 */
data class Attribute (
    var created_device: String,
    var naverVerification: String,
    var safeDirectTrade: Boolean,
    var withoutFee: Boolean,
    var withoutFeeDiscount: String,
    var isZero: Boolean,
    var recommend: Boolean,
    var isFa: String?,
    var verificationType: String,
    var isReported: String, // 이 매물을 신고했는지
    var isMyReport: String?, // 내매물 신고됨 했는지
    var smartContract: String, // 스마트 계약
    var userType: String, // 사용자 계정 구분
    var status_code: String?,
    var isOwnerConfirm: String?,
    var naverUpdatedAt: String?,
    var peterVerified: Boolean,
    var peterVerifiedCheckVacancyDate: String?,
    var peterOwnerCheckedAt: String?
)
