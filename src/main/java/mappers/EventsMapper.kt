/*
 * Converts a match's event feed into MatchEvents. toEventsMatch sends each entry through toEvent,
 * which fills type and qualification type with toEventType, team with toMatchTeam, players with
 * toPlayerInfo and period with periodToModel. toEventType is also called by the commentary mapper.
 * Absent values become 0, empty strings or blank placeholder objects, except the secondary related
 * player, which stays null.
 */
package mappers

import com.google.android.gms.common.internal.s_2
import app.content.model.Image
import app.content.model.Thumbnails
import com.weldaria.maker.repositories.remote.dto.players.events.EventsDataDto
import com.weldaria.maker.repositories.remote.dto.players.events.EventsMatchDto
import com.weldaria.maker.repositories.remote.dto.players.events.EventsTypeDto
import app.domain.event.EventTypeInfo
import app.domain.match.MatchEvent
import app.domain.match.MatchEvents
import app.domain.period.MatchDetails
import matchmappers.toMatchTeam
import matchmappers.toPlayerInfo
import app.domain.player.PlayerInfo
import rugby.RugbyTeamMatch as Team
import playerdetail.PreferredFoot

/**
 * When relatedPlayer is missing, the fallback PlayerInfo takes id, name and nickname from
 * dto.player. An event carrying only a player block therefore still names that player; with
 * neither present, these are empty strings.
 */
fun toEvent(dto: EventsDataDto): MatchEvent {
    // Type and qualification type share one converter and one blank fallback, so an absent type is
    // indistinguishable from one whose id, name and type are all empty.
    return MatchEvent(
        id = dto.id.orEmpty(),
        type = dto.type?.let { dto -> toEventType(dto) } ?: EventTypeInfo("", "", ""),
        qualificationType = dto.qualificationType?.let { dto -> toEventType(dto) } ?: EventTypeInfo("", "", ""),
        team = dto.team?.let { dto -> toMatchTeam(dto) } ?: Team(
            "", "", "", "", "", "", "",
            Image("", "", "", "", Thumbnails("", "")),
            "", "", emptyList(), false, "", "", "", "", "", null, false
        ),
        relatedPlayer = dto.relatedPlayer?.let { dto -> dto.toPlayerInfo() } ?: PlayerInfo(
            id = dto.player?.id.orEmpty(),
            positionId = "",
            name = dto.player?.name.orEmpty(),
            nickname = dto.player?.nickname.orEmpty(),
            PreferredFoot("", ""),
            "",
            "",
            dto.relatedPlayer?.image?.let { image -> s_2.l(image) } ?: Image.empty(),
            false
        ),
        relatedPlayerSecondary = dto.relatedPlayerSecondary?.let { dto -> dto.toPlayerInfo() } ,
        period = dto.period?.let { dto -> periodToModel(dto) } ?: MatchDetails("", "", "", ""),
        minute = dto.minute ?: 0,
        second = dto.second ?: 0,
        homeScore = dto.homeScore ?: 0,
        awayScore = dto.awayScore ?: 0,
        homePenaltyShootoutScore = dto.homePenaltyShootoutScore ?: 0,
        awayPenaltyShootoutScore = dto.awayPenaltyShootoutScore ?: 0
    )
}

/**
 * Events keep their source order. A null data list gives no events, while total separately
 * defaults to 0.
 */
fun toEventsMatch(dto: EventsMatchDto): MatchEvents {
    return MatchEvents(
        total = dto.total ?: 0,
        data = dto.data?.map { dto -> toEvent(dto) } ?: emptyList(),
    )

}

/**
 * Each of id, name and type falls back to an empty string.
 */
fun toEventType(dto: EventsTypeDto): EventTypeInfo {
    return EventTypeInfo(
        id = dto.id.orEmpty(),
        name = dto.name.orEmpty(),
        type = dto.type.orEmpty()
    )
}
