/*
 * Read-only holder of an integer code with nullable result and msg strings.
 */
package com.nornetro.dukkubitwo.model

data class ReportResultData (
    val code :  Int,
    val result : String?,
    val msg : String?
)
