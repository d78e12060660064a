/*
 * Holds one ranked entry: a team, a player and their Top10Ranking.
 */
package topplayers

import app.football.squad.Player as Player2
import app.football.squad.Team

data class Top10Item(
    val id: String,
    val team: Team,
    val player: Player2,
    val ranking: Top10Ranking
)
