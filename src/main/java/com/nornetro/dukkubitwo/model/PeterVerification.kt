package com.nornetro.dukkubitwo.model

//  피터팬 피터인증

data class PeterVerification(var result: String, //true,false
                             var message: String, //텍스트
                             var naver_id: String)
