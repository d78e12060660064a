/*
 * Another shared Player2 callback; invoking it leaves the player untouched.
 */
package app.navigation

import app.rugby.position.Player2

val NoOpItemHandler: (Player2) -> Unit = object : (Player2) -> Unit {
    override fun invoke(it: Player2) {

    }
}
