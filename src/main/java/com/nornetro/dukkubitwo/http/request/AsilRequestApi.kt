/*
 * Declares Retrofit endpoints for apartment talk, school, school list and real-trade price data.
 * Each call returns an RxJava Single that emits one parsed response or an error. Paths are
 * relative, so they resolve against the base URL of the Retrofit instance that builds this
 * interface. Three calls pass their query parameters as a map; the school call takes a single
 * naver value.
 */
package com.nornetro.dukkubitwo.http.request

import com.nornetro.dukkubitwo.model.asil.school.ResponseSchool
import com.nornetro.dukkubitwo.model.asil.school.ResponseSchoolList
import com.nornetro.dukkubitwo.model.asil.talk.ResponseDanjiTalk
import com.nornetro.dukkubitwo.model.asil.trade.ResponseRealTrade

import io.reactivex.Single

import kotlin.jvm.JvmSuppressWildcards

import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface AsilRequestApi {

    /**
     * 단지 톡
     */
    @GET("apt_talk_json.jsp")
    @JvmSuppressWildcards
    fun requestAPTDanjiTalk(@QueryMap request: Map<String, String?>): Single<ResponseDanjiTalk>

    /**
     * 학교
     */
    @GET("apt_school_json.jsp")
    fun requestAPTSchool(@Query("naver") naverCode: String): Single<ResponseSchool>

    /**
     * 학교 리스트
     */
    @GET("apt_school_list_json.jsp")
    @JvmSuppressWildcards
    fun requestAPTSchoolList(@QueryMap request: Map<String, String?>): Single<ResponseSchoolList>

    /**
     * 실거래가
     *
     */
    @GET("asil/apt_price")
    fun requestAPTTrade(@QueryMap request: Map<String, String?>): Single<ResponseRealTrade>

}
