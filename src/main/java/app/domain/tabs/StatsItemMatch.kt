package app.domain.tabs

import app.domain.player.PlayerInfo

/**
 * player is non-null here, unlike the nullable player in FootballStatPlayerItem; stats is Any.
 */
data class StatsItemMatch(
    val id: String,
    val player: PlayerInfo,
    val stats: Any,
)
