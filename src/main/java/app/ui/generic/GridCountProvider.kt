/*
 * Reports the page count as the number of tabs in the grid state.
 */
package app.ui.generic

import app.domain.grid.ComparatorData

private class GridCountProvider(
    private val gridsState: ComparatorData,
) : () -> Int {
    override fun invoke(): Int = gridsState.tabs.size
}
