package app.domain.match

import app.domain.event.EventTypeInfo
import app.domain.period.MatchDetails
import app.domain.player.PlayerInfo
import rugby.RugbyTeamMatch

/** One event of a match (goal, card, substitution…): who, for which team, when and the score after it. */
data class MatchEvent(
    val id: String,
    val type: EventTypeInfo,
    val qualificationType: EventTypeInfo,
    val team: RugbyTeamMatch,
    val relatedPlayer: PlayerInfo,
    val relatedPlayerSecondary: PlayerInfo?,
    val period: MatchDetails,
    val minute: Int,
    val second: Int,
    val homeScore: Int,
    val awayScore: Int,
    val homePenaltyShootoutScore: Int,
    val awayPenaltyShootoutScore: Int,
) {
    /** Where the event falls in the match, in seconds of play: events sort by it. */
    val order: Int get() = minute * 60 + second
}
