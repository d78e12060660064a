/*
 * Pairs a nullable numeric stat value with the player it belongs to.
 */
package rugby

import rugby.RugbyLineupPlayer as RugbyPlayer

data class RugbyStatPlayerItem(
    val value: Float?,
    val player: RugbyPlayer?
)
