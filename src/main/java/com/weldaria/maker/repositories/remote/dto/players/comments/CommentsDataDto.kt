/*
 * Moshi decodes one match commentary entry into this record. The entry holds the event type, the
 * period, up to two related players and the team. It also holds the minute, second, time text and
 * content, the running home and away score and the penalty shootout scores. Every field is
 * nullable, so an entry lacking any key still decodes, with null in that slot. CommentsMatchDto
 * carries these entries as its data list.
 */
package com.weldaria.maker.repositories.remote.dto.players.comments

import com.weldaria.maker.repositories.remote.dto.players.events.EventsTypeDto
import com.weldaria.maker.repositories.remote.dto.players.games.PeriodDto
import com.weldaria.maker.repositories.remote.dto.players.lineups.LineupPlayerDto
import com.weldaria.maker.repositories.remote.dto.teams.TeamDto

import com.squareup.moshi.Json

data class CommentsDataDto(
	@Json(name = "id")
	val id: String?,

	@Json(name = "type")
	val type: EventsTypeDto?,

	@Json(name = "period")
	val period: PeriodDto?,

	@Json(name = "relatedPlayer")
	val relatedPlayer: LineupPlayerDto?,

	@Json(name = "relatedPlayerSecondary")
	val relatedPlayerSecondary: LineupPlayerDto?,

	@Json(name = "minute")
	val minute: Int?,

	@Json(name = "second")
	val second: Int?,

	@Json(name = "time")
	val time: String?,

	@Json(name = "content")
	val content: String?,

	@Json(name = "homeScore")
	val homeScore: Int?,

	@Json(name = "awayScore")
	val awayScore: Int?,

	@Json(name = "subtype")
	val subtype: String?,

	@Json(name = "team")
	val team: TeamDto?,

	@Json(name = "homePenaltyShootoutScore")
	val homePenaltyShootoutScore: Int?,

	@Json(name = "awayPenaltyShootoutScore")
	val awayPenaltyShootoutScore: Int?
)
