package com.weldaria.maker.repositories.remote.dto.players.comments

import com.squareup.moshi.Json as k_2

/**
 * Nothing ties total to the size of data; either may be null.
 */
data class CommentsMatchDto(
	@k_2(name = "total")
	val total: Int?,

	@k_2(name = "data")
	val data: List<CommentsDataDto>?
)
