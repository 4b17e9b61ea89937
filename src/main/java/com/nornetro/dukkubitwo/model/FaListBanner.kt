/*
 * Has the same path-and-link shape as FaDetailBanner but is a separate type.
 */
package com.nornetro.dukkubitwo.model

data class FaListBanner(
	var path: String,
	var link: String
)
