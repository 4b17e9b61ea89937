package com.nornetro.dukkubitwo.model

//신고 목록
data class PenaltyList(
    var reportDate: String,
    var cpNm: String,
    var cpAtclNo: String,
    var startDate: String,
    var endDate: String,
    var reason: String,
    var penalty: String
)
