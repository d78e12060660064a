package app.domain.match

import app.domain.event.EventTypeInfo
import app.domain.period.MatchDetails
import app.domain.player.PlayerInfo
import app.football.squad.Team

/**
 * One commentary entry. Team is the only nullable field, and both player slots are always present.
 */
data class CommentsData(
    val id: String,
    val type: EventTypeInfo,
    val period: MatchDetails,
    val relatedPlayer: PlayerInfo,
    val relatedPlayerSecondary: PlayerInfo,
    val minute: Int,
    val second: Int,
    val time: String,
    val content: String,
    val homeScore: Int,
    val awayScore: Int,
    val team: Team?,
    val homePenaltyShootoutScore: Int,
    val awayPenaltyShootoutScore: Int
) {
    /** The home team's shoot-out score after this comment. */
    val homePenaltyScore: Int get() = homePenaltyShootoutScore
    /** The away team's shoot-out score after this comment. */
    val awayPenaltyScore: Int get() = awayPenaltyShootoutScore
}
