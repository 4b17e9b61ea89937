package com.nornetro.dukkubitwo.model

// zerolist 용 배너 Data
data class ZeroListBanner(
    var path: String,
    var link: String
)
