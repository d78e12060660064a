/*
 * Groups one match event's minute, description, running scores, type and team into a single value.
 */
package rugby

import app.content.model.CommonPeriod as MatchPeriod

/**
 * As a plain class rather than a data class, instances compare by identity.
 */
class RugbyEvent(
    id: String,
    val player: RugbyEventsType,
    matchPeriod: MatchPeriod,
    val homeTeam: RugbyLineupPlayer?,
    val awayTeam: RugbyLineupPlayer?,
    val minute: String,
    val description: String,
    val homeScore: Int?,
    val awayScore: Int?,
    val eventType: RugbyEventType?,
    val team: RugbyTeamMatch?
)
