/*
 * Click callback for a player item that passes the item's id to onClick only when the item is
 * clickable.
 */
package app.ui.stats2

import app.content.model.CommonPlayer

internal class ItemClickAction(
    private val item: CommonPlayer,
    private val onClick: (String) -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (item.isClickable) {
            onClick(item.id)
        }
    }
}
