/*
 * Groups six status, code and id strings, each declared nullable so absent values can stay null.
 */
package com.nornetro.dukkubitwo.model

data class Status(
        var status: String?,
        var status_code: String?,
        var naver_status_code: String?,
        var process_step_code: String?,
        var naver_id: String?,
        var naver_cafe_id: String?
)
