/*
 * Wraps a nullable total alongside a nullable list of CommentsDataDto entries.
 */
package com.weldaria.maker.repositories.remote.dto.players.comments

import com.squareup.moshi.Json

data class CommentsMatchDto(
	@Json(name = "total")
	val total: Int?,

	@Json(name = "data")
	val data: List<CommentsDataDto>?
)
