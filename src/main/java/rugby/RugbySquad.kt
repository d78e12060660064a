/*
 * Wraps a list of squad players with a separately supplied total count.
 */
package rugby

import app.rugby.position.Player2 as SquadPlayer

data class RugbySquad(
    val total: Int,
    val data: List<SquadPlayer>
)
