/*
 * Binds one item to a click callback as a no-argument function that calls the callback with that
 * item.
 */
package stats.ui

import games.GamesItem

internal class ItemClickAction(
    private val item: GamesItem,
    private val onClick: (GamesItem) -> Unit
) : () -> Unit {
    override fun invoke() {
        onClick(item)
    }
}
