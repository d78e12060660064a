/*
 * Describes one match event as Moshi decodes it from JSON. It combines nested team, player, period
 * and event-type objects with the minute, second and running home and away scores, and it keeps
 * penalty shootout scores apart from those. It is the element type of EventsMatchDto's data list.
 */
package com.weldaria.maker.repositories.remote.dto.players.events

import com.weldaria.maker.repositories.remote.dto.players.PlayerNameDto
import com.weldaria.maker.repositories.remote.dto.players.games.PeriodDto
import com.weldaria.maker.repositories.remote.dto.players.lineups.LineupPlayerDto
import com.weldaria.maker.repositories.remote.dto.players.match.TeamMatchDto
import com.squareup.moshi.Json as JsonName

/**
 * Every property is nullable, so callers must handle null for any field. Each JsonName annotation
 * repeats the property's own key, so a property can be renamed without changing the JSON key it
 * reads.
 */
data class EventsDataDto (
    @JsonName(name = "id")
    val id: String?,
    @JsonName(name = "type")
    val type: EventsTypeDto?,
    @JsonName(name = "qualificationType")
    val qualificationType: EventsTypeDto?,
    @JsonName(name = "team")
    val team: TeamMatchDto?,
    @JsonName(name = "relatedPlayer")
    val relatedPlayer: LineupPlayerDto?,
    @JsonName(name = "secondaryPlayer")
    val secondaryPlayer: LineupPlayerDto?,
    @JsonName(name = "relatedPlayerSecondary")
    val relatedPlayerSecondary: LineupPlayerDto?,
    @JsonName(name = "player")
    val player: PlayerNameDto?,
    @JsonName(name = "period")
    val period: PeriodDto?,
    @JsonName(name = "minute")
    val minute: Int?,
    @JsonName(name = "second")
    val second: Int?,
    @JsonName(name = "homeScore")
    val homeScore: Int?,
    @JsonName(name = "awayScore")
    val awayScore: Int?,
    @JsonName(name = "homePenaltyShootoutScore")
    val homePenaltyShootoutScore: Int?,
    @JsonName(name = "awayPenaltyShootoutScore")
    val awayPenaltyShootoutScore: Int?
)
