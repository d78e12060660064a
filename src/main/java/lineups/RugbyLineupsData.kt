/*
 * Groups a fifteen-player rugby lineup into forward and back units, with each position slot
 * holding one Player2.
 */
package lineups

import app.rugby.position.Player2

data class RugbyLineupsData(
    val forwardPlayers: RugbyForwardPlayers,
    val backPlayers: RugbyBackPlayers
) {
    /**
     * Seven backs: four single positions plus the back three as a Triple.
     */
    data class RugbyBackPlayers(
        val scrumHalfPlayer: Player2,
        val flyHalfPlayer: Player2,
        val insideCentrePlayer: Player2,
        val outsideCentrePlayer: Player2,
        val backThreePlayers: Triple<Player2, Player2, Player2>
    )
    /**
     * Eight forwards: three front row, two second row and three back row.
     */
    data class RugbyForwardPlayers(
        val frontRowPlayers: Triple<Player2, Player2, Player2>,
        val secondRowPlayers: Pair<Player2, Player2>,
        val backRowPlayers: Triple<Player2, Player2, Player2>
    )
}
