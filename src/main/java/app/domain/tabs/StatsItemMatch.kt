package app.domain.tabs

import app.domain.player.PlayerInfo

/**
 * player is non-null here, unlike the nullable player in FootballStatPlayerItem; stats is Any.
 */
data class StatsItemMatch(
    val id: String,
    val player: PlayerInfo,
    val stats: Any,
) {
    /** Whose entry this is: a team's own entry has a player without a name. */
    val period: PlayerInfo get() = player

    /** The entry's raw stats. */
    val values: Any get() = stats
}
