package com.nornetro.dukkubitwo.model

/**
 *  used when Handling Server API (promotion popup result)
 */
data class PromotionPopuplist(
    var code: Int,
    var success: Boolean,
    var data: List<PopupsData>
)
