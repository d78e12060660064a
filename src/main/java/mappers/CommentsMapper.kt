/*
 * Maps a match commentary response into CommentsMatch, with one CommentsData per commentary entry.
 * Event type and period go through toEventType and periodToModel, players through toPlayerInfo,
 * and the team through the squad TeamMapper imported as toSquadTeam. Absent scalars become 0 or
 * empty strings, and absent nested objects become blank placeholders, except the team, which stays
 * null.
 */
package mappers

import com.google.android.gms.common.internal.s_2
import app.domain.match.CommentsData
import app.domain.match.CommentsMatch
import com.weldaria.maker.repositories.remote.dto.players.comments.CommentsMatchDto
import app.content.model.Image
import app.domain.event.EventTypeInfo
import app.domain.period.MatchDetails
import matchmappers.toPlayerInfo
import app.domain.player.PlayerInfo
import playerdetail.PreferredFoot
import app.data.coroutines.TeamMapper.toTeam as toSquadTeam

/**
 * A null data list yields an empty list, while total defaults to 0 independently, so total need
 * not equal the number of entries.
 */
fun toCommentsMatch(dto: CommentsMatchDto): CommentsMatch {
    // Both player slots are always filled. A missing primary or secondary player becomes a
    // PlayerInfo with empty strings and false, so callers cannot test for null to detect a missing
    // player.
    return CommentsMatch(
        total = dto.total ?: 0,
        data = dto.data?.map { data ->
            CommentsData(
                id = data.id.orEmpty(),
                type = data.type?.let { dto -> toEventType(dto) } ?: EventTypeInfo("", "", ""),
                period = data.period?.let { dto -> periodToModel(dto) } ?: MatchDetails("", "", "", ""),
                relatedPlayer = data.relatedPlayer?.let { dto -> dto.toPlayerInfo() } ?: PlayerInfo(
                    "", "", "", "", PreferredFoot("", ""), "", "",
                    data.relatedPlayer?.image?.let { image -> s_2.l(image) } ?: Image.empty(),
                    false
                ),
                relatedPlayerSecondary = data.relatedPlayerSecondary?.let { dto ->
                    dto.toPlayerInfo()
                } ?: PlayerInfo(
                    "", "", "", "", PreferredFoot("", ""), "", "",
                    data.relatedPlayerSecondary?.image?.let { image -> s_2.l(image) } ?: Image.empty(),
                    false
                ),
                minute = data.minute ?: 0,
                second = data.second ?: 0,
                time = data.time.orEmpty(),
                content = data.content.orEmpty(),
                homeScore = data.homeScore ?: 0,
                awayScore = data.awayScore ?: 0,
                team = data.team?.let { team -> toSquadTeam(team, null) },
                homePenaltyShootoutScore = data.homePenaltyShootoutScore ?: 0,
                awayPenaltyShootoutScore = data.awayPenaltyShootoutScore ?: 0
            )
        } ?: emptyList(),
    )
}
