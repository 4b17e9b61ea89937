package com.nornetro.dukkubitwo.model.asil

// 아실부동산 요청 Model
data class Request(
    val dealmode: String? = null,
    val apt:String? = null,
    val naver:String? = null,
    val py:Int? = null,
    val m2: String? = null,
    val year:String? = null,
    val start:Int? = null,
    val row_count:Int? = null,
    val type: String? = null,
    val area:Int? = null,
    val subtype:Int? = null,
)
