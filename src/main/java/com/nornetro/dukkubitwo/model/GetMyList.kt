/*
 * Groups penalty_info, a results list and a pager into one mutable data class.
 */
package com.nornetro.dukkubitwo.model

data class GetMyList(
		var penalty_info: PenaltyInfo,
		var results: List<Results>,
		var pager: Pager
)
