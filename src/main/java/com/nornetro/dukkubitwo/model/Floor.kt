/*
 * Holds target, total and floor_type values, all as mutable strings.
 */
package com.nornetro.dukkubitwo.model

data class Floor(
	var target: String,
	var total: String,
	var floor_type: String
)
