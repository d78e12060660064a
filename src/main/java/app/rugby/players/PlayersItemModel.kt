/*
 * One numbered row pairing a player and a rival, each nullable, plus a substitute flag.
 */
package app.rugby.players

import app.rugby.position.Player

data class PlayersItemModel(
    val playersNumber: String,
    val playerData: Player?,
    val rivalData: Player?,
    val isSubstitute: Boolean
)
