/*
 * Holds three mutable Int values, offset, limit and totalCount, none nullable.
 */
package com.nornetro.dukkubitwo.model

data class Pager (
    var offset: Int,
    var limit: Int,
    var totalCount: Int
)
