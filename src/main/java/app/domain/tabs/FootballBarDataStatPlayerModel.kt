/*
 * Carries an optional value and player, tagged with the TeamType they belong to.
 */
package app.domain.tabs

import app.domain.player.PlayerInfo

data class FootballBarDataStatPlayerModel(
    val value: Float?,
    val player: PlayerInfo?,
    val teamType: TeamType,
)
