package com.weldaria.maker.repositories.remote.dto.players.comments

import com.weldaria.maker.repositories.remote.dto.players.events.EventsTypeDto
import com.weldaria.maker.repositories.remote.dto.players.games.PeriodDto
import com.weldaria.maker.repositories.remote.dto.players.lineups.LineupPlayerDto
import com.weldaria.maker.repositories.remote.dto.teams.TeamDto

import com.squareup.moshi.Json as k_2

/**
 * Shootout scores are kept apart from homeScore and awayScore, and relatedPlayerSecondary can be
 * set without relatedPlayer.
 */
data class CommentsDataDto(
	@k_2(name = "id")
	val id: String?,

	@k_2(name = "type")
	val type: EventsTypeDto?,

	@k_2(name = "period")
	val period: PeriodDto?,

	@k_2(name = "relatedPlayer")
	val relatedPlayer: LineupPlayerDto?,

	@k_2(name = "relatedPlayerSecondary")
	val relatedPlayerSecondary: LineupPlayerDto?,

	@k_2(name = "minute")
	val minute: Int?,

	@k_2(name = "second")
	val second: Int?,

	@k_2(name = "time")
	val time: String?,

	@k_2(name = "content")
	val content: String?,

	@k_2(name = "homeScore")
	val homeScore: Int?,

	@k_2(name = "awayScore")
	val awayScore: Int?,

	@k_2(name = "subtype")
	val subtype: String?,

	@k_2(name = "team")
	val team: TeamDto?,

	@k_2(name = "homePenaltyShootoutScore")
	val homePenaltyShootoutScore: Int?,

	@k_2(name = "awayPenaltyShootoutScore")
	val awayPenaltyShootoutScore: Int?
)
