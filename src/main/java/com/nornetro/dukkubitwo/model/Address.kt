/*
 * Value holder for a three-level region: sido, sigungu and dong strings.
 */
package com.nornetro.dukkubitwo.model

data class Address(
    var sido: String,
    var sigungu: String,
    var dong: String
)
