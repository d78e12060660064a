/*
 * Handler object that accepts any Player2 and does nothing with it.
 */
package app.navigation

import app.rugby.position.Player2

object IgnoreEventConsumerTwo : (Player2) -> Unit {
    override fun invoke(player: Player2) {}
}
