/*
 * Pairs a path string with a link string in a mutable data class.
 */
package com.nornetro.dukkubitwo.model

data class FaDetailBanner(
	var path: String,
	var link: String
)
