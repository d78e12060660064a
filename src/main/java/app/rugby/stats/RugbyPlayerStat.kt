package app.rugby.stats

import rugby.RugbyLineupPlayer

/** One player's value of one stat in a rugby match, with the side the player played for. */
data class RugbyPlayerStat(
    val player: RugbyLineupPlayer,
    val value: Float?,
    val playerTeamSide: PlayerTeamSide
) {
    enum class PlayerTeamSide { HOME, AWAY }
}
