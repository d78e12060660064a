/*
 * Holds the same optional value and player as the bar model, without TeamType.
 */
package app.domain.tabs

import app.domain.player.PlayerInfo

data class FootballStatPlayerItem(
    val value: Float?,
    val player: PlayerInfo?,
)
