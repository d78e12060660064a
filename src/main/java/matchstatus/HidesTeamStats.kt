package matchstatus

import football.ui.games.MatchStatus

/** A match with no team statistics yet: one not started, or not played. */
fun hidesTeamStats(status: String): Boolean = MatchStatus.isScheduled(status) || MatchStatus.isError(status)
