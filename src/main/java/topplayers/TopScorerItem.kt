/*
 * Holds one top-scorer entry, with rank and value stored directly.
 */
package topplayers

import app.football.squad.Player as Player2
import app.football.squad.Team

data class TopScorerItem(
    val id: String,
    val team: Team,
    val player: Player2,
    val ranking: Int,
    val value: Int
)
