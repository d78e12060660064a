/*
 * Binds one player to a click callback so that invoking it passes the player's id.
 */
package app.ui.teamstats

import app.content.model.CommonPlayer

class ItemClickAction(private val item: CommonPlayer, private val onClick: (String) -> Unit) :
    () -> Unit {
    override fun invoke(): Unit = onClick(item.id)
}
