/*
 * Returns the current number of pages in comparatorData, read fresh at each call rather than
 * captured once.
 */
package app.comparator.ui

import app.domain.grid.ComparatorData
import kotlin.jvm.internal.Lambda

class ModuleCountProvider(val comparatorData: ComparatorData) : Lambda<Int>(0), () -> Int {
    override fun invoke(): Int = comparatorData.pages.size
}
