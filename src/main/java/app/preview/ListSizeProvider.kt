/*
 * Reports the current number of tabs in the given ComparatorData on each call.
 */
package app.preview

import app.domain.grid.ComparatorData

class ListSizeProvider(private val source: ComparatorData) : () -> Int {
    override fun invoke(): Int = source.tabs.size
}
