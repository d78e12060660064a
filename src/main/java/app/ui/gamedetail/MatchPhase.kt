package app.ui.gamedetail

import football.ui.games.MatchStatus

/** Whether the match has no status yet or has not started: its detail shows the preview. */
internal fun isUnset(status: String): Boolean = status.isBlank() || MatchStatus.isPreMatch(status)

/** A status that is neither before, during nor after play (postponed, cancelled …): the preview shows. */
internal fun isUnknown(status: String): Boolean =
    !isUnset(status) && !MatchStatus.isLive(status) && !MatchStatus.isPostMatch(status)

internal fun isLive(status: String): Boolean = MatchStatus.isLive(status)

internal fun isPost(status: String): Boolean = MatchStatus.isPostMatch(status)
